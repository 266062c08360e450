/*
 * The constructor copies the given categories into the row's own list, so later changes to the
 * caller's list do not reach the row; getCategoryList returns that inner list itself.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;
import com.proto.data.QqGroupProto;

import java.util.ArrayList;
import java.util.List;

/** The feed's category chips (type 1006). */
public class RecommendCategoryItemModel extends c_2 {

    private final List<QqGroupProto.Category> categoryList = new ArrayList<>();

    public RecommendCategoryItemModel(List<QqGroupProto.Category> categories) {
        categoryList.addAll(categories);
    }

    public List<QqGroupProto.Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public int g() {
        return 1006;
    }
}
