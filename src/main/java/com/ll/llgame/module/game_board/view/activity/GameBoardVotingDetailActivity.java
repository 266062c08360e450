/*
 * Shows a game board's voting list in a RecyclerView whose pages come from a presenter, and reacts
 * to EventBus events posted from the list. The presenter pushes the board cover through setData
 * and the header entries through showItems. The stored cover gates the statistics reports, comment
 * jump and share made here. Vote and share events are acted on only while the activity is resumed,
 * while a pinned share event is kept in two fields and replayed in onResume. Registration with
 * EventBus and the presenter is made in onCreate and undone in onDestroy.
 */
package com.ll.llgame.module.game_board.view.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.d.e_2;
import com.chad.library.a.a.f_2;
import com.veltevio.share.model.ShareContent;
import com.veltevio.stat.core.StatManager;
import com.common.proto.AppInfoProto;
import com.game.proto.BoardProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;
import com.app.proto.net.ActivityHost;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.ActivityGameBoardVotingDetailBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_board.adapter.GameBoardAdapter;
import com.ll.llgame.module.game_board.contract.ListContract;
import com.ll.llgame.module.game_board.item.DownloadEntry;
import com.ll.llgame.module.game_board.item.DownloadItem;
import com.ll.llgame.module.game_board.presenter.GameBoardVotingPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.share.ShareDialogHelper;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.StringUtils2;
import app.config.UrlConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 榜单投票详情界面
 */
public final class GameBoardVotingDetailActivity extends BaseActivity implements ListContract.ListView {
    public static final class Companion {
        private Companion() {
        }
    }
    public static final Companion companion = new Companion();
    private ActivityGameBoardVotingDetailBinding binding;
    private ListContract.ListPresenter presenter;
    private GameBoardAdapter adapter;
    /**
     * Null until the presenter calls setData; each method here that reads it checks for null first
     * and does nothing without it.
     */
    private BoardProto.BoardCover gameBoardInfo;
    /**
     * Armed by a pinned-board event and used once in onResume, which clears it;
     * shareWhenAfterResumeEvent is assigned in the same handler, so it is non-null whenever this
     * flag is true.
     */
    private boolean shareAfterResume;
    /**
     * True between onResume and onPause; the vote and share handlers drop events that arrive while
     * it is false.
     */
    private boolean isResumed;
    private GameModels.PinnedBoardRecord shareWhenAfterResumeEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGameBoardVotingDetailBinding inflate = ActivityGameBoardVotingDetailBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView((View) inflate.getRoot());
        // Matched by unregister in onDestroy; without this call none of the @Subscribe handlers
        // below runs.
        EventBus.getDefault().register(this);
        GameBoardVotingPresenter gameBoardVotingPresenter = new GameBoardVotingPresenter();
        presenter = gameBoardVotingPresenter;
        // The presenter is assigned and attached before initViews, because the adapter's load
        // callback set up there calls it.
        gameBoardVotingPresenter.attachView(this);
        initViews();
        // Reports only if setData has already stored the board by this point; otherwise nothing is
        // reported.
        reportBoardEntry();
    }

    private final void reportBoardEntry() {
        if (gameBoardInfo != null) {
            StatManager.StatisticsEvent statisticsEvent = StatManager.getInstance().newEvent();
            StatManager.StatisticsEvent boardEvent = statisticsEvent.addParam("gameBoardID", String.valueOf(gameBoardInfo.getId()));
            boardEvent.addParam("gameBoardName", gameBoardInfo.getName()).report(101027);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // A pinned share event received while paused is replayed here, reading the stored record's
        // fields; clearing the flag afterwards keeps the share dialog from reopening on every
        // later resume.
        if (shareAfterResume) {
            GameModels.PinnedBoardRecord pinnedBoardRecord = shareWhenAfterResumeEvent;
            DownloadItem boardInfo = pinnedBoardRecord.getBoardInfo();
            String appName = pinnedBoardRecord.getAppName();
            String pkgName = pinnedBoardRecord.getPkgName();
            shareComment(boardInfo, appName, pkgName, pinnedBoardRecord.getRanker());
            shareAfterResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, vote and share events are ignored until the next onResume.
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Undoes the attach from onCreate so the presenter stops referring to this destroyed view.
        presenter.detachView();
    }

    private final void initViews() {
        GPGameTitleBar titleBar = binding.titleBar;
        titleBar.setTitle(R.string.game_board);
        titleBar.setRightText(R.string.previous_game_board);
        // Reports a statistics event and opens the previous boards list through a shared stateless
        // listener.
        titleBar.setRightTextOnClickListener(PreviousBoardClickListener.INSTANCE);
        titleBar.setLeftImage(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameBoardVotingDetailActivity.this.onBackPressed();
            }
        });
        GameBoardVotingDetailActivity gameBoardVotingDetailActivity = this;
        adapter = new GameBoardAdapter();
        b_2 statusView = new b_2();
        statusView.a((Context) gameBoardVotingDetailActivity);
        statusView.a((CharSequence) getString(R.string.game_board_no_exist));
        adapter.a((e_2) statusView);
        adapter.a((f_2) new f_2<com.chad.library.a.a.c.c_2>() {
            @Override
            public void onRequestData(int offset, int count, com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback) {
                // 偏移量大于 0 时加载后续数据，否则加载首页
                if (offset > 0) {
                    presenter.requestData(offset, count, callback);
                } else {
                    presenter.requestFirstPage(callback);
                }
            }
        });
        adapter.c(true);
        adapter.d(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(gameBoardVotingDetailActivity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp bottom gap to every item except adapter position 0; for example
                // positions 1 and 2 each get the gap and position 0 gets none. A view with
                // position -1 also gets the gap, since -1 is not 0.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(0, 0, 0, DensityUtils.dpToPx((Context) GameBoardVotingDetailActivity.this, 10.0f));
                }
            }
        });
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClickToCommentVoteEvent(GameModels.SequenceRecord sequenceRecord) {
        // Taps arriving while another screen is in front are dropped.
        if (!isResumed) {
            return;
        }
        if (gameBoardInfo != null) {
            StatManager.StatisticsEvent statisticsEvent = StatManager.getInstance().newEvent();
            StatManager.StatisticsEvent boardEvent = statisticsEvent.addParam("gameBoardID", String.valueOf(gameBoardInfo.getId()));
            boardEvent.addParam("gameBoardName", gameBoardInfo.getName()).addParam("appName", sequenceRecord.getAppName()).addParam("pkgName", sequenceRecord.getPkgName()).addParam("ranker", sequenceRecord.getRanker()).report(103113);
            long sequence = sequenceRecord.getSequence();
            long sequence2 = sequenceRecord.getSequence();
            // The record's sequence is passed as both of the first two arguments, the board name
            // third, and null for the last two.
            ViewJumpManager.openCommentPage(sequence, sequence2, gameBoardInfo.getName(), null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClickToCommentShareWhenAfterResumeEvent(GameModels.PinnedBoardRecord pinnedBoardRecord) {
        // Stored without the isResumed check, so an event posted while paused still takes effect
        // at the next resume; only a pinned record arms the share, and a non-pinned one disarms
        // any pending one.
        shareAfterResume = pinnedBoardRecord.isPinned();
        shareWhenAfterResumeEvent = pinnedBoardRecord;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClickToCommentShareEvent(GameModels.BoardRecord boardRecord) {
        if (!isResumed) {
            return;
        }
        DownloadItem boardInfo = boardRecord.getBoardInfo();
        String appName = boardRecord.getAppName();
        String pkgName = boardRecord.getPkgName();
        // Shares at once, unlike the pinned event, which waits for onResume.
        shareComment(boardInfo, appName, pkgName, boardRecord.getRanker());
    }

    private final void shareComment(DownloadItem downloadItem, String appName, String pkgName, String ranker) {
        if (gameBoardInfo != null) {
            StatManager.StatisticsEvent statisticsEvent = StatManager.getInstance().newEvent();
            StatManager.StatisticsEvent boardEvent = statisticsEvent.addParam("gameBoardID", String.valueOf(gameBoardInfo.getId()));
            boardEvent.addParam("gameBoardName", gameBoardInfo.getName()).addParam("appName", appName).addParam("pkgName", pkgName).addParam("ranker", ranker).report(103114);
            GameProto2.FuzzyData softData = downloadItem.getGameInfo();
            Object[] objArr = new Object[1];
            SoftProto.SoftBase base = softData.getBase();
            // Falls back to the literal "游戏" when the game's app name is empty, so an empty name
            // still yields a full title.
            objArr[0] = TextUtils.isEmpty(base.getAppName()) ? "游戏" : softData.getBase().getAppName();
            String string = getString(R.string.share_comment_title, objArr);
            Object[] objArr2 = new Object[2];
            objArr2[0] = gameBoardInfo.getName();
            SoftProto.SoftBase base2 = softData.getBase();
            objArr2[1] = TextUtils.isEmpty(base2.getAppName()) ? "游戏" : softData.getBase().getAppName();
            // The content takes the board name first and the same app-name fallback second.
            String string2 = getString(R.string.share_comment_content, objArr2);
            SoftProto.SoftBase base3 = softData.getBase();
            AppInfoProto.IconInfo thumbnail = base3.getThumbnail();
            // The link fills UrlConfig.communityUrl with the board id, the game id and the current
            // user's uin, in that order; an empty thumbnail URL is passed as null rather than as
            // an empty string.
            ShareContent shareContent = ShareContent.create(StringUtils2.format(UrlConfig.communityUrl, new Object[]{gameBoardInfo.getId(), softData.getId(), UserInfoManager.getUserInfo().getUin()}), string, TextUtils.isEmpty(thumbnail.getUrl()) ? null : softData.getBase().getThumbnail().getUrl(), string2, null);
            ShareDialogHelper.create((Activity) this, shareContent).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClickGameBoardVotingDetailHolder(GameModels.AltText altText) {
        // Not gated by isResumed, unlike the vote and share handlers, so it reports even while
        // paused, provided the board is known.
        if (gameBoardInfo != null) {
            StatManager.StatisticsEvent statisticsEvent = StatManager.getInstance().newEvent();
            StatManager.StatisticsEvent boardEvent = statisticsEvent.addParam("gameBoardID", String.valueOf(gameBoardInfo.getId()));
            boardEvent.addParam("gameBoardName", gameBoardInfo.getName()).addParam("appName", altText.getAppName()).addParam("pkgName", altText.getPkgName()).addParam("ranker", altText.getRanker()).report(103112);
        }
    }

    @Override // com.ll.llgame.module.game_board.contract.ListContract.ListView
    public void setData(BoardProto.BoardCover boardInfo) {
        // Only stores the cover and refreshes no view; the later reports and shares read it from
        // here.
        gameBoardInfo = boardInfo;
    }

    @Override // com.ll.llgame.module.game_board.contract.ListContract.ListView
    public void showItems(List<DownloadEntry> list) {
        // A null or empty list leaves the header showing its current data.
        if (!(list == null || list.isEmpty())) {
            binding.headerView.setData(list);
        }
    }

    @Override // com.ll.llgame.module.game_board.contract.ListContract.ListView
    public ActivityHost getRequest() {
        // Returns the activity itself as the ActivityHost the presenter is given.
        return this;
    }
}
