/*
 * Holds one row of Q&A tags: the required list of QaTag messages, a name and description, and the
 * game's name with a source string. getTagInfos throws until setTagInfos has run. name and
 * description have only getters, so they stay empty strings in this class.
 */
package com.ll.llgame.module.game_detail.model;

import com.game.proto.GameProto;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagItem extends c_2 {

    private String name = "";

    private String description = "";

    /**
     * Public and unset at construction; setTagInfos keeps the given list reference, so later
     * changes to that list show through the getter.
     */
    @NotNull
    public List<GameProto.QaTag> tagInfos;

    @NotNull
    public final List<GameProto.QaTag> getTagInfos() {
        List<GameProto.QaTag> tags = this.tagInfos;
        if (tags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagInfos");
        }

        return tags;
    }

    public final void setTagInfos(@NotNull List<GameProto.QaTag> tags) {
        Intrinsics.checkParameterIsNotNull(tags, "<set-?>");
        this.tagInfos = tags;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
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
        return 28;
    }

    // The game whose Q&A tags these are, and the page that lists them (reported with clicks).
    @NotNull
    private String appName = "";
    @NotNull
    private String source = "";

    @NotNull
    public final String getAppName() {
        return appName;
    }

    public final void setAppName(@NotNull String appName) {
        this.appName = appName;
    }

    @NotNull
    public final String getSource() {
        return source;
    }

    /**
     * No null check here despite the annotation, so null can replace the empty default.
     */
    public final void setSource(@NotNull String source) {
        this.source = source;
    }
}
