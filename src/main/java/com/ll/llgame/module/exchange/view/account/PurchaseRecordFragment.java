/*
 * Lists the user's purchase records on top of BaseRecordFragment, forwarding page requests to a
 * purchase presenter and routing item and button clicks to order detail, comment, payment or a
 * cancel dialog. Confirming the cancel dialog asks the presenter to cancel the order, and its
 * success reaches onCancelSuccess, which calls v() on the adapter. An AlarmEvent from EventBus
 * leads to the same call. The fragment registers with EventBus in onPageLazyStart and unregisters
 * in onDestroyView.
 */
package com.ll.llgame.module.exchange.view.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.contract.PurchaseContract;
import com.ll.llgame.module.exchange.model.PurchaseRecordData;
import com.ll.llgame.module.exchange.presenter.PurchasePresenter;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.veltevio.stat.core.StatManager;
import com.app.proto.net.ActivityHost;
import app.config.UrlConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseRecordFragment extends BaseRecordFragment implements
    PurchaseContract.View {

  private PurchaseContract.Presenter presenter;

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // Registered only once the page lazily starts, so events posted before that are not received
    // here.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initPresenter() {
    // Called by the base class before the adapter is created, so the request listener below always
    // finds a presenter.
    presenter = new PurchasePresenter();
    presenter.attach(this);
  }

  @Override
  protected void initRequestListener() {
    // Each page request goes to the presenter with the page index, size and completion callback.
    adapter.a(new com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>() {
      @Override
      public void onRequestData(int page, int size,
          com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> onLoadDataCompleteCallback) {
        presenter.requestPage(page, size, onLoadDataCompleteCallback);
      }
    });
  }

  @Override
  protected void initItemListeners() {
    // The clicked row's data is taken from o() on the adapter at the given position and cast to
    // PurchaseRecordData; the clicked view's id picks the action and unknown ids do nothing.
    adapter.a(new com.chad.library.a.a.c_2.a_2() {
      @Override
      public void onItemChildClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        PurchaseRecordData data = (PurchaseRecordData) adapter.o().get(position);

        switch (view.getId()) {
          case R.id.purchase_record_item_btn_cancel:
            showCancelDialog(data);
            break;
          case R.id.purchase_record_item_btn_comment:
            // When the item's status is 1 the comment button opens the order detail; otherwise it
            // opens the comment page and reports the goods id with the statistics event.
            if (data.getItem().getStatus() == 1) {
              ViewJumpManager.openOrderFormDetailWithItem(data.getItem().getOrderNo(), data.getItem());
            } else {
              ViewJumpManager.openAccountComment(data.getItem().getOrderNo(), data.getItem().getGoods().getId());
              StatManager.getInstance().getReporter()
                  .addParam("goodsId", String.valueOf(data.getItem().getGoods().getId()))
                  .report(102952);
            }
            break;
          case R.id.purchase_record_item_btn_detail:
            ViewJumpManager.openOrderFormDetailWithItem(data.getItem().getOrderNo(), data.getItem());
            break;
          case R.id.purchase_record_item_btn_pay:
            ViewJumpManager.openPayAccount(data.getItem());
            break;
          default:
            break;
        }
      }
    });
    // A click on the row itself always opens the order detail and reports a statistics event.
    adapter.a(new com.chad.library.a.a.c_2.b_2() {
      @Override
      public void a(com.chad.library.a.a.c_2 adapter, View view, int position) {
        PurchaseRecordData data = (PurchaseRecordData) adapter.o().get(position);
        ViewJumpManager.openOrderFormDetailWithItem(data.getItem().getOrderNo(), data.getItem());
        StatManager.getInstance().getReporter().report(102927);
      }
    });
  }

  @Override
  protected void bindTopViews(TextView top, TextView topButton) {
    // Both views are checked for null before use, and the top layout is made visible at the end
    // either way.
    if (top != null) {
      top.setText(getString(R.string.exchange_record_purchase_top_tip));
    }
    if (topButton != null) {
      topButton.setText(getString(R.string.exchange_record_purchase_top_btn));
      topButton.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ViewJumpManager.openSimpleWebView(getContext(), "", UrlConfig.transactionUseUrl);
        }
      });
    }
    setBottomVisibility(View.VISIBLE);

  }

  @Override
  protected String getEmptyText() {
    return getString(R.string.buy_list_no_data);
  }

  /**
   * Null data returns without showing a dialog.
   */
  private void showCancelDialog(PurchaseRecordData data) {
    if (data == null) {
      return;
    }

    CommonDialog dialog = new CommonDialog();
    dialog.setCancelable(true);
    dialog.setTitle(getString(R.string.tips));
    dialog.setContent(getString(R.string.buy_list_cancel_order_notice));
    dialog.cancelText = getString(R.string.cancel);
    dialog.confirmText = getString(R.string.ok);
    dialog.setConfirmListener(new CommonDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm(Dialog dialog, Context context) {
        dialog.dismiss();
        presenter.cancelOrder(data.getItem().getOrderNo());
      }

      @Override
      public void onCancel(Dialog dialog, Context context) {
        dialog.dismiss();
      }
    });
    DialogUtils.show(getContext(), dialog);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void onCancelSuccess() {
    if (adapter != null) {
      adapter.v();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAccountCommentSuccessEvent(GameModels.AlarmEvent event) {
    // A null event is ignored; any other AlarmEvent is handled the same as a cancel success.
    if (event == null) {
      return;
    }

    onCancelSuccess();
  }

  @Override
  public ActivityHost asRecordCallback() {
    return this;
  }
}
