/*
 * Declares both recycle screens against one Presenter whose methods are all no-op defaults except
 * detach, so an implementation overrides only the half it serves. RecordView bridges onto
 * RecycleLogContract.View. Its defaults forward getWidget, showRedeemInfo and showSuccess to the
 * records page's own methods, so a RecycleLogContract presenter can drive that page without
 * knowing RecordView.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;

/**
 * Recycling: the exchange tab's list of games with recyclable accounts (View, RecyclePresenter)
 * and the recycle records page with its two-step redeem (RecordView, RecycleLogPresenter).
 */
public interface RecycleContract {

    interface View {
        /** The screen requests are made for. */
        default ActivityHost getRequestTag() {
            // Routes through asRecordCallback, so a view that is not an ActivityHost gives null.
            return asRecordCallback();
        }

        default ActivityHost asRecordCallback() {
            return this instanceof ActivityHost ? (ActivityHost) this : null;
        }
    }

    /**
     * The records page. A redeem is checked twice: onRedeemResult(code 0/1 confirm, 2 recharge),
     * and after the confirmation the same code again lets cancelExchange go on.
     */
    interface RecordView extends RecycleLogContract.View {
        RecycleRecordHolder.RecordClickListener getExchangeListener();

        void onRedeemResult(long recordId, int code, String message);

        void showRedeemSuccess();

        void resetRedeem();

        ActivityHost getActivityHost();

        @Override
        default RecycleRecordHolder.RecordClickListener getWidget() {
            return getExchangeListener();
        }

        @Override
        default void showRedeemInfo(long id, int code, String message) {
            onRedeemResult(id, code, message);
        }

        @Override
        default void showSuccess() {
            showRedeemSuccess();
        }

        @Override
        default ActivityHost getRequestTag() {
            // Supplies the getRequestTag that RecycleLogContract.View leaves abstract; it is null
            // when the view is not an ActivityHost.
            return this instanceof ActivityHost ? (ActivityHost) this : null;
        }
    }

    interface Presenter {
        /**
         * Does nothing by default, so a games-list presenter has to override it to keep its view.
         */
        default void attach(View view) {
        }

        /**
         * A no-op unless overridden, as RecycleLogContract.Presenter does by forwarding to its own
         * attach(View).
         */
        default void attach(RecordView view) {
        }

        void detach();

        /** A page of the games with recyclable accounts. */
        default void loadRecycleList(int type, int page, e_2<?> callBack) {
        }

        /** A page of the recycle records. */
        default void loadRecordList(int offset, int limit, e_2<?> callBack) {
        }

        /** A redeem check of a record (first and second step). */
        default void checkExchange(long recordId) {
        }

        /** Redeems the record. */
        default void cancelExchange(long recordId) {
        }
    }
}
