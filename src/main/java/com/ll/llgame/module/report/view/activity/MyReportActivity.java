/*
 * Builds the report list from a view-binding layout, using a ReportTableAdapter with a divider
 * between rows and an empty view that carries the my_report_empty text. loadReports is handed to
 * the adapter as its page source. It turns each page of ReportInfo messages into ReportData rows
 * and passes them to the callback. A failed response and a request that was never sent both end in
 * the callback's no-argument call.
 */
package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityGameBoardHistoryListBinding;
import com.ll.llgame.module.common.view.widget.ReportTableAdapter;
import com.ll.llgame.module.report.model.ReportData;
import com.ll.llgame.module.report.request.ReportRequest;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.decoration.LinearDividerDecoration;
import com.proto.model.ReportProto;

import java.util.ArrayList;
import java.util.List;

/** The 我的举报 page: the user's reports (ReportTableAdapter rows), a page at a time; a row opens its detail. */
public class MyReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGameBoardHistoryListBinding binding = ActivityGameBoardHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.my_report_title);
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        ReportTableAdapter adapter = new ReportTableAdapter();
        b_2 emptyView = new b_2();
        emptyView.a(this);
        emptyView.a(getString(R.string.my_report_empty));
        adapter.a(emptyView);
        // The cast lets the method reference be passed to the adapter in the type it takes.
        adapter.a((f_2<c_2>) this::loadReports);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new LinearDividerDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * offset and count go to the server unchanged; rows go back on success, and the no-argument
     * call is made on failure or when nothing was sent.
     */
    private void loadReports(int offset, int count, e_2<c_2> callback) {
        boolean sent = ReportRequest.requestReportList(offset, count, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<ReportData> items = new ArrayList<>();
                // response.data is cast to ReportMsg, the type this request answers with; an empty
                // reports list yields an empty page.
                for (ReportProto.ReportInfo report : ((ReportProto.ReportMsg) response.data).getReportsList()) {
                    items.add(new ReportData(report));
                }
                callback.a(items);
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        }, this));
        // A request that could not be sent is reported like a failure, so the list is not left
        // waiting for a page.
        if (!sent) {
            callback.a();
        }
    }
}
