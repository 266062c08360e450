/*
 * Requests the category page through CategoryGameRequest and turns the reply into list rows for
 * the callback given to onItemChanged. onDataChanged should run first to store the provider whose
 * activity host goes to CallbackAdapter; without it, null is passed. Each request ends in the
 * callback: a(rows) on a good reply, or the no-argument a() on a bad reply or when the request is
 * not sent.
 */
package com.ll.llgame.module.category.presenter;

import com.app.proto.CategoryGameProto;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.category.bean.CategoryListItem;
import com.ll.llgame.module.category.bean.CategoryQuickEntranceItem;
import com.ll.llgame.module.category.callback.CategoryContract;
import com.ll.llgame.module.common.request.CategoryGameRequest;

import java.util.ArrayList;
import java.util.List;

/** Loads the category page: a row of quick entrances, then one tag grid per category group. */
public final class CategoryPresenter implements CategoryContract.CategoryListener {
    /**
     * Set by onDataChanged and read at request time only for its activity host.
     */
    private CategoryContract.CategoryDataProvider view;

    @Override
    public void onDataChanged(CategoryContract.CategoryDataProvider provider) {
        this.view = provider;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onItemChanged(e_2<?> callback) {
        final e_2 done = callback;
        RequestCallback onReply = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A reply whose data is not a CategoryPageRes, or whose result is nonzero, goes
                // through onFailure, so both failure paths end in the same no-argument call.
                if (!(response.data instanceof CategoryGameProto.CategoryPageRes)
                        || ((CategoryGameProto.CategoryPageRes) response.data).getResult() != 0) {
                    onFailure(response);
                    return;
                }
                CategoryGameProto.CategoryPageRes res = (CategoryGameProto.CategoryPageRes) response.data;
                List<c_2> rows = new ArrayList<>();
                // The entrance row is added only when the reply has at least one entrance, so it
                // is always first when present; e.g. 2 entrances and 3 groups give 4 rows, 0
                // entrances and 3 groups give 3.
                if (res.getQuickEntrancesCount() > 0) {
                    CategoryQuickEntranceItem entrances = new CategoryQuickEntranceItem();
                    entrances.setQuickEntrances(new ArrayList<>(res.getQuickEntrancesList()));
                    rows.add(entrances);
                }
                for (CategoryGameProto.CategoryGroup group : res.getGroupsList()) {
                    CategoryListItem tags = new CategoryListItem();
                    // Each group becomes one row holding its own copy of the group's tags, in the
                    // reply's group order.
                    tags.categoryList = new ArrayList<>(group.getTagsList());
                    rows.add(tags);
                }
                done.a(rows);
            }

            @Override
            public void onFailure(ApiResponse response) {
                done.a();
            }
        };
        // A false return from the request is treated as a failure at once.
        if (!CategoryGameRequest.requestCategoryPage(
                new CallbackAdapter(onReply, view == null ? null : view.getActivityHost()))) {
            done.a();
        }
    }
}
