package com.ll.llgame.helper.navigation;

import android.content.Context;
import android.content.Intent;

import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.xxlib.utils.AppContext;

/** Opens pages by id from places that hold no activity. */
public final class Navigator {
    private Navigator() {
    }

    /** Opens the game list of one category. */
    public static void openDetailById(int categoryId) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, CommonCategoryGameListActivity.class);
        intent.putExtra("INTENT_KEY_OF_CATEGORY_ID", (long) categoryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
