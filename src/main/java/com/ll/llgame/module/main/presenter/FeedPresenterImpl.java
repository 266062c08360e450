/*
 * Presenter for the main feed. Both entry points send MainRequests.requestMainFeed and accept a
 * MainFeedRes only when its result is zero. bindAdapter turns the full FeedRes into adapter rows
 * through buildRows and moduleRow. It then seeds CategoryManager from the feed's categories once,
 * rebuilding the parent MainCategoryFragment's pager when it does. loadData uses only the
 * guess-you-like games and hands them to the view. Every game row gets a click listener that opens
 * its detail page through openGame, and the view field supplies the request host at send time.
 */
package com.ll.llgame.module.main.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.app.proto.BannerProto;
import com.app.proto.MainFeedProto;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.CategoryManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection;
import com.ll.llgame.module.main.contract.MainFeedContract;
import com.ll.llgame.module.main.item.AppListItem;
import com.ll.llgame.module.main.item.ImportantGameItem;
import com.ll.llgame.module.main.item.MainItemModel;
import com.ll.llgame.module.main.item.RecommendCategoryItemModel;
import com.ll.llgame.module.main.item.RecommendModuleBannerGameData;
import com.ll.llgame.module.main.item.RecommendModuleItemModel;
import com.ll.llgame.module.main.item.RecommendModuleNormalGameData;
import com.ll.llgame.module.main.item.RecommendModuleTitleData;
import com.ll.llgame.module.main.item.ReservationItem;
import com.ll.llgame.module.main.item.TitleData;
import com.ll.llgame.module.main.item.TitleItem;
import com.ll.llgame.module.main.view.fragment.MainCategoryFragment;
import com.ll.llgame.module.request.api.MainRequests;
import com.proto.data.QqGroupProto;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The 推荐 feed of the game tab. bindAdapter asks the server for the feed and hands the adapter its
 * rows in this order: banner, quick entrances, important game, recommend modules, category chips,
 * guess-you-like grid, reservations and the end line. loadData asks again and passes only a new
 * guess-you-like batch to the view.
 */
public class FeedPresenterImpl implements MainFeedContract.FeedPresenter {

    /**
     * May be null; callbacks check it, and the request host then falls back to null.
     */
    private MainFeedContract.FeedView view;

    @Override
    public void attachView(MainFeedContract.FeedView view) {
        this.view = view;
    }

    @Override
    public void bindAdapter(final e_2 adapter) {
        boolean sent = MainRequests.requestMainFeed(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null response or a non-zero result is handled like a network failure, so the
                // adapter always receives one of its two calls.
                MainFeedProto.MainFeedRes res = response == null ? null : (MainFeedProto.MainFeedRes) response.getData();
                if (res == null || res.getResult() != 0) {
                    onFailure(response);
                    return;
                }
                // Rows go to the adapter before categories are filled, so any pager rebuild in
                // fillCategories happens after the list is set.
                adapter.a(buildRows(res.getFeedRes()));
                fillCategories(res.getFeedRes().getCategoriesList());
            }

            @Override
            public void onFailure(ApiResponse response) {
                adapter.a();
            }
        }, view == null ? null : view.getRequest()));
        // A request that was not sent gets the same adapter.a() call as a failed one.
        if (!sent) {
            adapter.a();
        }
    }

    @Override
    public void loadData() {
        MainRequests.requestMainFeed(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                MainFeedProto.MainFeedRes res = response == null ? null : (MainFeedProto.MainFeedRes) response.getData();
                // A failed or non-zero reply is dropped silently here, and nothing is shown while
                // no view is attached. The adapter plays no part in this path.
                if (res != null && res.getResult() == 0 && view != null) {
                    view.showList(guessItems(res.getFeedRes().getGuessGamesList()));
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
            }
        }, view == null ? null : view.getRequest()));
    }

    /**
     * The game tab builds one tab per CategoryManager category when it first shows, before any
     * feed reply: the first reply's categories (the feed's category chips) fill it, and the game
     * tab builds its tabs again with them.
     */
    private void fillCategories(List<QqGroupProto.Category> categories) {
        // Runs only when the feed has categories and the manager is still empty. Only the first
        // non-empty reply seeds it, and later replies never replace categories already set.
        if (categories.isEmpty() || !CategoryManager.Companion.getInstance().getCategories().isEmpty()) {
            return;
        }
        List<CategoryManager.Category> list = new ArrayList<>();
        for (QqGroupProto.Category category : categories) {
            list.add(new CategoryManager.Category(category.getId(), category.getName()));
        }
        CategoryManager.Companion.getInstance().setCategories(list);
        // The pager rebuild applies only when the view is a fragment nested in a
        // MainCategoryFragment whose view exists. Otherwise only the manager is updated.
        Fragment host = view instanceof Fragment ? ((Fragment) view).getParentFragment() : null;
        if (host instanceof MainCategoryFragment && host.getView() != null) {
            ViewPager pager = host.getView().findViewById(R.id.discover_fragment_view_pager);
            pager.removeOnPageChangeListener((MainCategoryFragment) host);
            // the pages are listed while attached: a page the pager detaches is listed no more, and
            // the new adapter would take it back by its tag instead of the tab list's new page
            FragmentTransaction pages = host.getChildFragmentManager().beginTransaction();
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                pages.remove(page);
            }
            // The adapter is cleared before the removals are committed, so the pager no longer
            // holds the pages when they go.
            pager.setAdapter(null);
            // commitNowAllowingStateLoss runs the removals synchronously, even after state is
            // saved, so the old pages are gone before onPageLazyStart runs.
            pages.commitNowAllowingStateLoss();
            ((MainCategoryFragment) host).onPageLazyStart();
        }
    }

    /**
     * Sections with no data are left out, but the end line is always added last. Module and
     * reservation rows appear once per entry, in feed order.
     */
    private List<c_2> buildRows(MainFeedProto.FeedRes feed) {
        List<c_2> rows = new ArrayList<>();
        if (feed.getBannersCount() > 0) {
            rows.add(new AppListItem().setItems(new ArrayList<>(feed.getBannersList())));
        }
        if (feed.getQuickEntrancesCount() > 0) {
            // The container and each entrance are built with the same value 1002. Each child wraps
            // one BannerItem.
            MainItemModel entrances = new MainItemModel(1002);
            for (BannerProto.BannerItem entrance : feed.getQuickEntrancesList()) {
                entrances.getItems().add(new MainItemModel(1002).setBanner(entrance));
            }
            rows.add(entrances);
        }
        if (feed.hasImportantGame()) {
            rows.add(new ImportantGameItem(feed.getImportantGame()));
        }
        for (MainFeedProto.RecommendModule module : feed.getModulesList()) {
            rows.add(moduleRow(module));
        }
        if (feed.getCategoriesCount() > 0) {
            rows.add(new RecommendCategoryItemModel(feed.getCategoriesList()));
        }
        if (feed.getGuessGamesCount() > 0) {
            GuessYouLikeSection section = new GuessYouLikeSection();
            // The section uses item type 1 and span count 4. Its items are built by guessItems,
            // the same way as the refreshed batch in loadData.
            section.setItemType(1);
            section.setSpanCount(4);
            section.setTitle(new TitleData("猜你喜欢"));
            section.setItems(guessItems(feed.getGuessGamesList()));
            rows.add(section);
        }
        for (MainFeedProto.ReservationData reservation : feed.getReservationsList()) {
            rows.add(new ReservationItem(reservation));
        }
        TitleItem end = new TitleItem();
        // The count is 25dp converted to pixels for the screen density, about 75 px at density 3.
        end.setCount(DensityUtils.dip2px(AppContext.getContext(), 25f));
        end.setTitle("我也是有底线的");
        rows.add(end);
        return rows;
    }

    private RecommendModuleItemModel moduleRow(MainFeedProto.RecommendModule module) {
        RecommendModuleItemModel row = new RecommendModuleItemModel()
                .setTitleData(new RecommendModuleTitleData().setTitle(module.getTitle()).setMoreText(module.getDesc()));
        // A module's banner game, when present, is added before its normal games. It takes its
        // description from the game's base short description.
        if (module.hasBannerGame()) {
            final GameProto2.FuzzyData soft = module.getBannerGame();
            row.getBannerGameList().add(new RecommendModuleBannerGameData(soft)
                    .setBanner(module.getBannerImage())
                    .setDesc(soft.getBase().getShortDesc())
                    .setClickListener(v -> openGame(soft)));
        }
        // Each lambda captures its own loop variable, so every row opens the game it shows.
        for (final GameProto2.FuzzyData soft : module.getGamesList()) {
            row.getNormalGameList().add(new RecommendModuleNormalGameData(soft)
                    .setClickListener(v -> openGame(soft)));
        }
        return row;
    }

    private ArrayList<GuessYouLikeItem> guessItems(List<GameProto2.FuzzyData> games) {
        ArrayList<GuessYouLikeItem> items = new ArrayList<>();
        for (final GameProto2.FuzzyData soft : games) {
            items.add(new GuessYouLikeItem().setGameData(soft).setListener(v -> openGame(soft)));
        }
        return items;
    }

    /**
     * Opens the detail page by app name, package name and id, using the application context rather
     * than an activity.
     */
    private static void openGame(GameProto2.FuzzyData soft) {
        ViewJumpManager.openGameDetail(AppContext.getContext(), soft.getBase().getAppName(),
                soft.getBase().getPkgName(), soft.getId());
    }
}
