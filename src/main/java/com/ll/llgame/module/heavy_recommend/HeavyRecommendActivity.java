/*
 * Shows a recommendation screen for a single game whose protobuf record arrives as bytes in the
 * launching Intent. Companion.start serializes the record, and parseIntentData restores it into
 * softData. createRecyclerView reads softData to set up the download bar, the click handlers and a
 * HeavyRecommendDataSource for the list. The download and detail bar stays hidden until loaded
 * data contains items. The activity registers for login-state changes in onCreate, removes itself
 * in onDestroy, and empties the list whenever the state changes.
 */
package com.ll.llgame.module.heavy_recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d.b_2;
import com.veltevio.stat.core.StatManager;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.module.heavy_recommend.adapter.HeavyRecommendAdapter;
import com.ll.llgame.module.heavy_recommend.widget.HeavyStatusViewConfig;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.decoration.SpaceItemDecoration;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.DataLoader;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto.SoftBase;

import java.util.ArrayList;

public final class HeavyRecommendActivity extends BaseSingleRecyclerViewActivity implements LoginStateListener {
    /**
     * Holds start, the entry point that packs the game record into the Intent extra that
     * parseIntentData reads.
     */
    public static final Companion companion = new Companion();
    /**
     * Game record parsed from the Intent; it stays null if parsing throws
     * InvalidProtocolBufferException.
     */
    private GameProto2.FuzzyData softData;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // The custom status bar colour is applied only on API level M and above; older devices
        // keep whatever the base class set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#FFA73E"));
        }
    }

    @Override
    protected void parseIntentData() {
        super.parseIntentData();
        try {
            // The extra key must match the one Companion.start writes, or no bytes are found.
            softData = GameProto2.FuzzyData.parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_SOFT_DATA"));
        } catch (final InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CommonRecyclerView<?> createRecyclerView() {
        // The status view config is bound to this activity as its context before it is handed to
        // the list builder.
        final b_2 statusViewConfig = new HeavyStatusViewConfig();
        final Context context = this;
        statusViewConfig.a(context);
        // The layout is inflated without a parent because the ViewProvider below returns it as the
        // whole root view.
        final View view = LayoutInflater.from(context).inflate(R.layout.activity_heavy_recommend, null, false);
        view.findViewById(R.id.iv_heavy_recommend_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                HeavyRecommendActivity.this.onBackPressed();
            }
        });
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_download_and_game_detail);
        // The bar starts hidden, and the data callback decides its visibility once the list has
        // loaded.
        layout.setVisibility(View.GONE);
        final View progressBarView = view.findViewById(R.id.download_progress_bar_heavy_recommend);
        final DownloadProgressBar bar = (DownloadProgressBar) progressBarView;
        // A large button bound to softData, so downloads started here act on this game.
        bar.setButtonTextSize(17);
        bar.setIsLargeBtn(true);
        bar.setSoftData(softData);
        bar.setOnButtonClickListener(new DownloadProgressBar.OnButtonClickListener() {

            @Override
            public final void onClick(final int buttonId) {
                // Only button id 2002 sends event 101534 with the app and package names; other ids
                // are ignored here.
                if (buttonId == 2002) {
                    final StatManager.StatisticsEvent statEvent = StatManager.getInstance().newEvent();
                    final GameProto2.FuzzyData softData = HeavyRecommendActivity.this.softData;
                    final SoftBase base = softData.getBase();
                    final StatManager.StatisticsEvent withAppName = statEvent.put("appName", base.getAppName());
                    final GameProto2.FuzzyData softDataForPkg = HeavyRecommendActivity.this.softData;
                    final SoftBase pkgBase = softDataForPkg.getBase();
                    withAppName.put("pkgName", pkgBase.getPkgName()).send(101534);
                }
            }
        });
        view.findViewById(R.id.tv_game_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Opens the game detail screen using the name, package and id from softData, then
                // sends event 101535 with the same name and package.
                final HeavyRecommendActivity activity = HeavyRecommendActivity.this;
                final Context context = activity;
                final GameProto2.FuzzyData softDataForName = activity.softData;
                final SoftBase baseForName = softDataForName.getBase();
                final String appName = baseForName.getAppName();
                final GameProto2.FuzzyData softDataForPkg = HeavyRecommendActivity.this.softData;
                final SoftBase basePkg = softDataForPkg.getBase();
                final String pkgName = basePkg.getPkgName();
                final GameProto2.FuzzyData softDataForDetail = HeavyRecommendActivity.this.softData;
                ViewJumpManager.openGameDetail(context, appName, pkgName, softDataForDetail.getId());
                final StatManager.StatisticsEvent statEvent = StatManager.getInstance().newEvent();
                final GameProto2.FuzzyData softDataForStat = HeavyRecommendActivity.this.softData;
                final SoftBase statBase = softDataForStat.getBase();
                final StatManager.StatisticsEvent statWithName = statEvent.put("appName", statBase.getAppName());
                final GameProto2.FuzzyData softDataForStatPkg = HeavyRecommendActivity.this.softData;
                final SoftBase statBasePkg = softDataForStatPkg.getBase();
                statWithName.put("pkgName", statBasePkg.getPkgName()).send(101535);
            }
        });
        final GameProto2.FuzzyData data = this.softData;
        final DataLoader.Source source = new HeavyRecommendDataSource(data);
        // Pull-to-refresh and load-more are both turned off, so the list shows what
        // HeavyRecommendDataSource returns for softData. Rows are spaced 10 apart with decoration
        // colour 0.
        final CommonRecyclerView<?> commonRecyclerView = new CommonRecyclerView.Builder(context, source, HeavyRecommendAdapter.class).setLayoutManager(new LinearLayoutManager(context)).setStatusView(statusViewConfig).setRefreshEnabled(false).setLoadMoreEnabled(false).setViewProvider(new CommonRecyclerView.ViewProvider() {
            @Override
            public View getRootView() {
                return view;
            }

            @Override
            public RecyclerView getRecyclerView() {
                // The RecyclerView is looked up in the inflated root on each call rather than
                // cached.
                final View recyclerView = view.findViewById(R.id.rv_heavy_recommend);
                return (RecyclerView) recyclerView;
            }
        }).setRefreshColor(Color.parseColor("#FFA73E")).setItemDecoration(new SpaceItemDecoration.Builder(context).setSpace(10.0F).setColor(0).build()).setDataCallback(new CommonRecyclerView.DataCallback() {

            @Override
            public void onDataLoaded(final c_2<?, ?> adapter) {
                super.onDataLoaded(adapter);
                // With zero items the bar stays GONE; with one or more, for example a single tips
                // row, it becomes VISIBLE.
                if (adapter.o().size() > 0) {
                    final LinearLayout layoutDownloadRoot = layout;
                    layoutDownloadRoot.setVisibility(View.VISIBLE);
                } else {
                    final LinearLayout layoutDownloadRoot = layout;
                    layoutDownloadRoot.setVisibility(View.GONE);
                }

            }
        }).build();
        return commonRecyclerView;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's own back button replaces the base class title bar, which is hidden here.
        final GPGameTitleBar titleBar = super.mTitleBar;
        titleBar.setVisibility(View.GONE);
        // Registration lets login changes clear the list. It is paired with the removal in
        // onDestroy.
        AccountManager.getInstance().addStateListener(this);
    }

    @Override
    public String getTitleText() {
        // The title is empty because the title bar is hidden in onCreate.
        return "";
    }

    @Override
    public void onStateChanged(final int logout) {
        // Every state change, whatever value is passed, replaces the adapter's items with an empty
        // list before the two adapter calls that follow.
        final CommonRecyclerView recyclerView = super.mView;
        final c_2 adapter = recyclerView.getAdapter();
        adapter.a(new ArrayList());
        adapter.d();
        adapter.v();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches addStateListener in onCreate so the account manager stops calling back into a
        // destroyed activity.
        AccountManager.getInstance().removeStateListener(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(final Context context, final GameProto2.FuzzyData softData) {
            final Intent intent = new Intent(context, HeavyRecommendActivity.class);
            // The record is stored as raw protobuf bytes under the key parseIntentData reads back
            // with parseFrom.
            intent.putExtra("INTENT_KEY_SOFT_DATA", softData.toByteArray());
            context.startActivity(intent);
        }
    }
}
