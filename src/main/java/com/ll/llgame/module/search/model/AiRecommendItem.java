/*
 * Holds the list of fuzzy game records that AiRecommendHolder draws as a two-column grid. It
 * answers the parent's hooks with fixed values: false from d, e and f, and 5008 from g.
 */
package com.ll.llgame.module.search.model;

import com.game.proto.GameProto2;

import java.util.ArrayList;

public final class AiRecommendItem extends com.chad.library.a.a.c.c_2 {

    public ArrayList<GameProto2.FuzzyData> softDataList;

    /**
     * Reading the list before it is set throws Kotlin's uninitialized-property exception instead
     * of returning null, so AiRecommendHolder never receives a null list from here.
     */
    public final ArrayList<GameProto2.FuzzyData> getSoftDataList() {
        ArrayList<GameProto2.FuzzyData> list = softDataList;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("softDataList");
        }
        return list;
    }

    public final void setSoftDataList(ArrayList<GameProto2.FuzzyData> softDataList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(softDataList, "<set-?>");
        this.softDataList = softDataList;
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
        return 5008;
    }

}
