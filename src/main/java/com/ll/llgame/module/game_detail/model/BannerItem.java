/*
 * Holds one banner row: a BannerInfo message plus title, link, and the game's name and package.
 * bannerData has no default, so getBannerData must be called only after setBannerData; before
 * that, it throws the uninitialized-property exception.
 */
package com.ll.llgame.module.game_detail.model;

import com.app.proto.BannerProto;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BannerItem extends c_2 {

    private String title = "";

    private String link = "";

    /**
     * Public and unset at construction, so direct reads bypass the check in getBannerData and can
     * see null.
     */
    @NotNull
    public BannerProto.BannerInfo bannerData;


    @NotNull
    public final BannerProto.BannerInfo getBannerData() {
        BannerProto.BannerInfo data = this.bannerData;
        // Reached when setBannerData never ran or the public field was set to null directly.
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerData");
        }

        return data;
    }

    public final void setBannerData(@NotNull BannerProto.BannerInfo data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.bannerData = data;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setLink(@NotNull String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    @NotNull
    public final String getLink() {
        return this.link;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        return 29;
    }

    // The game whose community banner this is (reported with clicks).
    private String appName = "";
    private String pkgName = "";

    public final String getAppName() {
        return appName;
    }

    /**
     * No null check here, unlike setTitle and setLink, so null can be stored and later returned.
     */
    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
