/*
 * Draws one fuzzy-match game row and wires its clicks. The constructor attaches two listeners once
 * per holder, and they read the bound item through mData when clicked. Each bind sets the name,
 * icon and row click for the given item, then picks one of two action buttons by soft type. Type
 * 103 shows a text button that opens the package file URL in a simple web view; any other type
 * shows a download bar fed with the game record. Every access to the record asserts it is
 * non-null, so binding or clicking an item whose record was never set throws.
 */
package com.ll.llgame.module.search.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.HolderFuzzySearchGameBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.search.model.FuzzyGameItem;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.xxlib.utils.log.Logger;

public final class FuzzyGameHolder extends com.chad.library.a.a.d_2<FuzzyGameItem> {

    /**
     * Log tag for the two debug lines written on each bind.
     */
    private final String TAG = "HolderFuzzyGame";
    private final HolderFuzzySearchGameBinding binding;

    public FuzzyGameHolder(View itemView) {
        super(itemView);
        HolderFuzzySearchGameBinding fuzzySearchGameBinding = HolderFuzzySearchGameBinding.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fuzzySearchGameBinding, "HolderFuzzySearchGameBinding.bind(itemView)");
        binding = fuzzySearchGameBinding;
        // Set once here rather than on each bind. The listener finds the game through mData at
        // click time, so it reports whichever item is bound when the click happens.
        fuzzySearchGameBinding.fuzzySearchBtn.setOnButtonClickListener(new DownloadProgressBar.OnButtonClickListener() {

            @Override
            public final void onClick(int state) {
                // Only state 2002 of the download bar is reported, as event 101203 with the game's
                // app and package names; any other state reports nothing here.
                if (state == 2002) {
                    StatManager.StatisticsEvent event = StatManager.getInstance().createEvent();
                    FuzzyGameItem fuzzyGameItem = (FuzzyGameItem) FuzzyGameHolder.this.mData;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyGameItem);
                    GameProto2.FuzzyData fuzzyData = fuzzyGameItem.getGameData();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData);
                    SoftProto.SoftBase base = fuzzyData.getBase();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base, "mData!!.fuzzyData!!.base");
                    // put returns the event, so the package name is added to the same event before
                    // report sends it.
                    StatManager.StatisticsEvent appNameEvent = event.put("appName", base.getAppName());
                    FuzzyGameItem fuzzyGameItem2 = (FuzzyGameItem) FuzzyGameHolder.this.mData;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyGameItem2);
                    GameProto2.FuzzyData fuzzyData2 = fuzzyGameItem2.getGameData();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData2);
                    SoftProto.SoftBase base2 = fuzzyData2.getBase();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base2, "mData!!.fuzzyData!!.base");
                    appNameEvent.put("pkgName", base2.getPkgName()).report(101203);
                }
            }
        });
        // The H5 button is visible only for type 103 games, and opens the same page as a row click
        // on such a game.
        fuzzySearchGameBinding.fuzzySearchH5Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                FuzzyGameHolder.this.openPackageFile();
            }
        });
    }

    @Override
    public void a(final FuzzyGameItem fuzzyGameItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fuzzyGameItem, "data");
        super.a(fuzzyGameItem);
        // A new listener is made on each bind so the row click captures this bind's item.
        // Otherwise a recycled row would keep the listener from an earlier item.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                GameProto2.FuzzyData fuzzyData = fuzzyGameItem.getGameData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData);
                SoftProto.SoftBase base = fuzzyData.getBase();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base, "data.fuzzyData!!.base");
                // Type 103 games are opened from their package file page instead of the detail page
                if (base.getSoftType() == 103) {
                    FuzzyGameHolder.this.openPackageFile();
                } else {
                    // Other soft types open the detail page with the app name, package name and
                    // app id from the same record.
                    Context context = FuzzyGameHolder.this.mContext;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "mContext");
                    GameProto2.FuzzyData fuzzyData2 = fuzzyGameItem.getGameData();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData2);
                    SoftProto.SoftBase base2 = fuzzyData2.getBase();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base2, "data.fuzzyData!!.base");
                    String appName = base2.getAppName();
                    GameProto2.FuzzyData fuzzyData3 = fuzzyGameItem.getGameData();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData3);
                    SoftProto.SoftBase base3 = fuzzyData3.getBase();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base3, "data.fuzzyData!!.base");
                    String pkgName = base3.getPkgName();
                    GameProto2.FuzzyData fuzzyData4 = fuzzyGameItem.getGameData();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData4);
                    // Default-argument bridge: mask 16 leaves the fifth argument at its default
                    ViewJumpManager.openGameDetail(context, appName, pkgName, fuzzyData4.getAppId());
                }
            }
        });
        // Name, icon and buttons are all reset on each bind, so a recycled row shows only this
        // item's data.
        TextView textView = binding.fuzzySearchName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.fuzzySearchName");
        GameProto2.FuzzyData fuzzyData = fuzzyGameItem.getGameData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData);
        SoftProto.SoftBase base = fuzzyData.getBase();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base, "data.fuzzyData!!.base");
        textView.setText(base.getAppName());
        String tag = TAG;
        GameProto2.FuzzyData fuzzyData2 = fuzzyGameItem.getGameData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData2);
        SoftProto.SoftBase base2 = fuzzyData2.getBase();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base2, "data.fuzzyData!!.base");
        Logger.log(tag, "appName : " + base2.getAppName());
        String tag2 = TAG;
        GameProto2.FuzzyData fuzzyData3 = fuzzyGameItem.getGameData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData3);
        // The type feature is only logged; nothing in this holder acts on it.
        Logger.log(tag2, "typeFeature : " + fuzzyData3.getTypeFeature());
        CommonImageView commonImageView = binding.gameIcon;
        GameProto2.FuzzyData fuzzyData4 = fuzzyGameItem.getGameData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData4);
        SoftProto.SoftBase base3 = fuzzyData4.getBase();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base3, "data.fuzzyData!!.base");
        AppInfoProto.IconInfo thumbnail = base3.getThumbnail();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnail, "data.fuzzyData!!.base.thumbnail");
        // The icon URL comes from the thumbnail of the game's base record, drawn with the default
        // image options.
        commonImageView.setImage(thumbnail.getUrl(), ImageOptions.getDefault());
        GameProto2.FuzzyData fuzzyData5 = fuzzyGameItem.getGameData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData5);
        SoftProto.SoftBase base4 = fuzzyData5.getBase();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base4, "data.fuzzyData!!.base");
        // Each branch leaves exactly one of the two buttons visible. Both buttons must be set
        // every time because rows are recycled.
        if (base4.getSoftType() == 103) {
            TextView textView2 = binding.fuzzySearchH5Btn;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.fuzzySearchH5Btn");
            textView2.setVisibility(View.VISIBLE);
            DownloadProgressBar downloadProgressBar = binding.fuzzySearchBtn;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloadProgressBar, "binding.fuzzySearchBtn");
            downloadProgressBar.setVisibility(View.GONE);
        } else {
            TextView textView3 = binding.fuzzySearchH5Btn;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.fuzzySearchH5Btn");
            textView3.setVisibility(View.GONE);
            DownloadProgressBar downloadProgressBar2 = binding.fuzzySearchBtn;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloadProgressBar2, "binding.fuzzySearchBtn");
            downloadProgressBar2.setVisibility(View.VISIBLE);
            // Only this branch hands the record to the download bar. The type 103 branch leaves
            // the bar hidden and does not update it.
            binding.fuzzySearchBtn.setSoftData(fuzzyGameItem.getGameData());
        }
    }

    /**
     * Reads the item through mData instead of taking a parameter, so both the H5 button listener
     * from the constructor and a row click on a type 103 game can call it. It passes an empty
     * string as the second argument and the package file URL as the third.
     */
    private void openPackageFile() {
        Context context = mContext;
        FuzzyGameItem fuzzyGameItem = (FuzzyGameItem) mData;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyGameItem);
        GameProto2.FuzzyData fuzzyData = fuzzyGameItem.getGameData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fuzzyData);
        SoftProto.SoftBase base = fuzzyData.getBase();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(base, "mData!!.fuzzyData!!.base");
        AppInfoProto.IconInfo packageFile = base.getPackageFile();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageFile, "mData!!.fuzzyData!!.base.packageFile");
        // Default-argument bridge: mask 56 leaves the last three arguments at their defaults
        ViewJumpManager.openSimpleWebView(context, "", packageFile.getUrl());
    }
}
