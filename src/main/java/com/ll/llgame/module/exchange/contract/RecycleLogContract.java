/*
 * Defines the records page's view and presenter in terms that RecycleContract can reach. The
 * Presenter extends RecycleContract.Presenter and maps its generic calls onto its own, so
 * attach(RecordView), loadRecordList and checkExchange forward to attach(View), loadRecycleLog and
 * redeem.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;

/** The recycle records as RecycleLogPresenter serves them (see RecycleContract.RecordView). */
public interface RecycleLogContract {

    interface View {
        RecycleRecordHolder.RecordClickListener getWidget();

        ActivityHost getRequestTag();

        void showRedeemInfo(long id, int code, String message);

        void showSuccess();

        void showError(String message);

        void hideLoading();
    }

    interface Presenter extends RecycleContract.Presenter {
        void attach(View view);

        void loadRecycleLog(int type, int page, e_2<?> callBack);

        void redeem(long id);

        @Override
        void cancelExchange(long id);

        @Override
        default void attach(RecycleContract.RecordView view) {
            attach((View) view);
        }

        @Override
        default void loadRecordList(int offset, int limit, e_2<?> callBack) {
            // offset and limit land in type and page, so loadRecordList(0, 20, cb) becomes
            // loadRecycleLog(0, 20, cb).
            loadRecycleLog(offset, limit, callBack);
        }

        @Override
        default void checkExchange(long recordId) {
            redeem(recordId);
        }
    }
}
