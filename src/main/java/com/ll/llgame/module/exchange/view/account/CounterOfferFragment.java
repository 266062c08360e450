/*
 * Lists the user's sale records and opens a bottom sheet of counter offers for one goods item,
 * with dialogs for changing a price or cancelling a sale. Every action and every page request goes
 * through an ExchangeSalePresenter, which reports back through the view methods here. The sale
 * list pages by offerListId, read from the arguments. The sheet pages by the goods id it was
 * opened with. The presenter supplies the goods through setGoods and toggles the sheet's title,
 * description and action views, so these cached views and the one reused sheet are shared between
 * presenter callbacks and click handlers.
 */
package com.ll.llgame.module.exchange.view.account;

import android.app.Dialog;
import app.config.UrlConfig;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.stat.core.StatManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.AccountCenter.AccountCenterHolder;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.exchange.adapter.CounterOfferAdapter;
import com.ll.llgame.module.exchange.contract.ExchangeContract;
import com.ll.llgame.module.exchange.model.SaleRecordItem;
import com.ll.llgame.module.exchange.presenter.ExchangeSalePresenter;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.net.proto.AccountProto2.Goods;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ArithUtils;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.HtmlUtils;
import com.xxlib.utils.InputFilterUtils;

import java.math.BigDecimal;

/**
 * 出售记录及还价列表
 */
public class CounterOfferFragment extends BaseRecordFragment
    implements ExchangeContract.View {

  /**
   * Set only by the presenter through setGoods. It is read by the sheet's action button and by
   * showOfferInvalidDialog, so it stays null until the presenter supplies it.
   */
  private Goods goods;
  /**
   * Created on the first showCounterOfferList call and reused after that. The close button, the
   * pull-down gesture and the invalid-offer tip all dismiss this same instance.
   */
  private BottomSheetDialog offerDialog;
  private ExchangeContract.Presenter presenter;

  /**
   * Raw screen Y of the last touch-down and last move on the counter-offer list. The touch handler
   * compares them to detect a downward pull of more than 10 pixels.
   */
  private float downY;
  private float moveY;

  /**
   * titleView and descView are looked up from the sheet once and kept. actionView is looked up
   * again on every showCounterOfferList call. Until the sheet exists, showOfferViews and
   * hideOfferViews find all three null and change nothing.
   */
  private TextView titleView;
  private TextView descView;
  private TextView actionView;
  /**
   * 还价列表ID
   */
  private long offerListId = 0;

  @Override
  protected void initPresenter() {
    presenter = new ExchangeSalePresenter();
    // Attaching makes the presenter's callbacks, such as setGoods and showOfferViews, reach this
    // fragment.
    presenter.attachView(this);
  }

  @Override
  protected void initRequestListener() {
    // With no arguments, offerListId stays 0 for the requests below.
    if (getArguments() != null) {
      //通过还价列表ID请求列表数据
      offerListId = getArguments().getLong("COUNTER_OFFER_LIST_ID");
    }

    adapter.a(new com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>() {
      @Override
      public void onRequestData(int i, int i1,
          com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> e) {
        // The listener reads the field at every request, not a copy taken here. Once
        // showCounterOfferList resets offerListId to 0, later pages and refreshes of this list ask
        // with 0.
        presenter.requestSaleList(offerListId, i, i1, e);
      }
    });
  }

  @Override
  protected void initItemListeners() {

    adapter.a(new com.chad.library.a.a.c_2.a_2() {
      @Override
      public void onItemChildClick(com.chad.library.a.a.c_2 adapter, View view,
          int position) {
        // The clicked row is cast to SaleRecordItem, so every row of this list must hold one.
        SaleRecordItem item = (SaleRecordItem) adapter.o()
            .get(position);
        switch (view.getId()) {
          // Both the arrow and the text of a row open the counter-offer sheet for that row's goods
          // id.
          case R.id.record_item_counter_offer_next:
          case R.id.record_item_counter_offer_text:
            showCounterOfferList(item.getGoods().getGoodsId());
            break;
          case R.id.record_item_btn_change_price:
            showChangePriceDialog(item);
            // The event is reported after the dialog is shown, tagged with the goods id as a
            // string.
            StatManager.getInstance()
                .newEvent()
                .put("goodsId", String.valueOf(
                    item.getGoods().getGoodsId()))
                .report(102945);
            break;
          case R.id.record_item_btn_cancel:
            showCancelSaleDialog(item);
            break;
          default:
            break;
        }
      }
    });

    adapter.a(
        new com.chad.library.a.a.c_2.b_2() {
          @Override
          public void a(com.chad.library.a.a.c_2 adapter, View view,
              int position) {
            SaleRecordItem item = (SaleRecordItem) adapter.o()
                .get(position);
            // Statuses 1, 2 and 5 pass true as the last argument to the detail page. Any other
            // status passes false.
            boolean isOnSale =
                item.getGoods().getStatus() == 1
                    || item.getGoods().getStatus() == 2
                    || item.getGoods().getStatus() == 5;
            ViewJumpManager.openAccountDetail(item.getGoods().getBase()
                .getId(), 2, false, isOnSale);
            StatManager.getInstance().newEvent().report(102928);
          }
        });
  }

  @Override
  protected void bindTopViews(TextView tip, TextView btn) {
    if (tip != null) {
      tip.setText(getString(R.string.exchange_record_sale_top_tip));
    }
    if (btn != null) {
      btn.setText(getString(R.string.exchange_record_sale_top_btn));
      btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ViewJumpManager
              .openSimpleWebView(getContext(), "",
                  UrlConfig.transactionIntroUrl);
        }
      });
    }
    // The bottom area is shown only once the top tip and button have been filled in.
    setBottomVisibility(View.VISIBLE);
  }

  @Override
  protected String getEmptyText() {
    return getString(R.string.sale_list_no_data);
  }

  private void showChangePriceDialog(SaleRecordItem item) {
    CommonDialog commonDialog = new CommonDialog();
    commonDialog.setShowTitle(false);
    LinearLayout tailLinearLayout = (LinearLayout) LayoutInflater
        .from(getContext()).inflate(R.layout.dialog_input_text_layout,
            null);
    TextView titleTextView = tailLinearLayout
        .findViewById(R.id.input_text_dialog_view_title);
    titleTextView.setText(getString(R.string.sale_list_change_price_title));
    // 错误提示
    final TextView errorTextView = tailLinearLayout
        .findViewById(R.id.input_text_dialog_view_tv);
    errorTextView.setText(getString(R.string.sale_list_change_price_err));
    errorTextView.setVisibility(View.GONE);
    // 输入框
    final EditText priceEdit = (EditText) tailLinearLayout
        .findViewById(R.id.input_text_dialog_view_edt);
    priceEdit.setHint(getString(R.string.sale_list_change_price_hint));
    // Both filters apply to every edit: one set to two decimal digits and one set to six integer
    // digits.
    priceEdit.setFilters(new InputFilter[]{
        new InputFilterUtils.DecimalInputFilter().setDecimalDigits(2),
        new InputFilterUtils.IntegerInputFilter().setIntegerDigits(6)
    });
    priceEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start,
              int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start,
              int before, int count) {

            // The hint tracks typing and shows while the text is empty or below 6. For example,
            // "5.5" shows it and "6" hides it.
            if (priceEdit.getText().toString().equals("")
                || Float.valueOf(priceEdit.getText().toString()) < 6) {
              errorTextView.setVisibility(View.VISIBLE);
            } else {
              errorTextView.setVisibility(View.GONE);
            }
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });
    commonDialog.setUseCustomView(true);
    commonDialog.setCustomView(tailLinearLayout);
    commonDialog
        .positiveText = getString(R.string.sale_list_change_ok);
    commonDialog
        .negativeText = getString(R.string.cancel);
    commonDialog.setClickListener(new CommonDialog.ConfirmDialogListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {

        // The check is repeated on confirm because the watcher only toggles the hint and never
        // blocks the button. On failure the dialog stays open.
        if (priceEdit.getText().toString().equals("")
            || Float.valueOf(priceEdit.getText().toString()) < 6) {
          errorTextView.setVisibility(View.VISIBLE);

        } else {
          errorTextView.setVisibility(View.GONE);
          Goods goods = item.getGoods();
          if (null != goods) {
            // The price is scaled to hundredths before it is stored. For example, "12.5" times
            // "100" gives 1250, and longValue drops any remaining fraction.
            BigDecimal bigPrice = new BigDecimal(
                ArithUtils.multiply(priceEdit.getText().toString(),
                    "100"));
            // The builders produce a new Goods with only the base price changed. The row's item
            // keeps its old goods, and only the new copy goes to the presenter.
            goods = goods.toBuilder().setBase(
                goods.getBase()
                    .toBuilder()
                    .setPrice(bigPrice.longValue()))
                .build();
            presenter.changePrice(goods);
            // The dialog closes only when the item has goods. With null goods it stays open and
            // nothing is sent.
            dialog.dismiss();
          }
        }
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        dialog.dismiss();
      }
    });
    DialogUtils.showDialog(getContext(), commonDialog);
  }

  private void showCancelSaleDialog(SaleRecordItem item) {
    if (null != item) {
      String msg = getString(R.string.sale_list_cancel_sale_notice);
      // Status 2 swaps in a hard-coded warning that the item can't be listed again for 24 hours
      // after removal. Every other status uses the resource text.
      if (item.getGoods().getStatus() == 2) {
        msg =
            "下架后24小时内无法再次出售"
                + "，是否确认取消小号出售？";
      }
      CommonDialog commonDialog = new CommonDialog();
      commonDialog.setShowTitle(true);
      commonDialog.setTitle(getString(R.string.tips));
      commonDialog.setMessage(msg);
      commonDialog
          .negativeText = getString(R.string.cancel);
      commonDialog.positiveText =
          getString(R.string.ok);
      commonDialog.setClickListener(new CommonDialog.ConfirmDialogListener() {
        @Override
        public void onPositiveClick(Dialog dialog, Context context) {
          // The dialog is dismissed before the request, so a failure reaches the user through
          // onRequestError, not through this dialog.
          dialog.dismiss();
          //商品下架
          Goods goods = item.getGoods()
              .toBuilder()
              .setStatus(5)
              .build();
          // The copy differs from the row's goods only in its status, which is set to 5.
          presenter.cancelSale(goods);
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context context) {
          dialog.dismiss();
        }
      });
      DialogUtils.showDialog(getContext(), commonDialog);
    }
  }

  @Override
  public void setGoods(Goods goods) {
    this.goods = goods;
  }

  @Override
  public void stopLoading() {
    adapter.v();
  }

  @Override
  public void onRequestError(int i) {
    // Only error code 1013 gets a dialog, with the sale_list_cancel_sale_lock text and a single
    // button. Every other code gets the same adapter call that stopLoading makes.
    if (i == 1013) {
      CommonDialog commonDialog = new CommonDialog();
      commonDialog.setShowTitle(true);
      commonDialog.setTitle(getString(R.string.tips));
      commonDialog.setMessage(getString(R.string.sale_list_cancel_sale_lock));
      commonDialog.setShowNegative(false);
      commonDialog.setCancelable(true);
      commonDialog
          .positiveText = getString(R.string.ok);
      commonDialog.setClickListener(new CommonDialog.ConfirmDialogListener() {
        @Override
        public void onPositiveClick(Dialog dialog, Context context) {
          dialog.dismiss();
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context context) {
        }
      });
      // The holder's activity is used here, as it is for the sheet, and not getContext().
      DialogUtils.showDialog(AccountCenterHolder.Companion.getInstance().getActivity(), commonDialog);
    } else {
      adapter.v();
    }
  }

  @Override
  public void showOfferViews() {
    // For goods with any status other than 2, the invalid-offer tip is raised, and the offer views
    // are still made visible beneath it.
    if (goods != null && goods.getStatus() != 2) {
      showOfferInvalidDialog();
    }
    if (titleView != null) {
      titleView.setVisibility(View.VISIBLE);
    }
    if (descView != null) {
      descView.setVisibility(View.VISIBLE);
    }
    if (actionView != null) {
      actionView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideOfferViews() {
    if (titleView != null) {
      titleView.setVisibility(View.GONE);
    }
    if (descView != null) {
      descView.setVisibility(View.GONE);
    }
    if (actionView != null) {
      actionView.setVisibility(View.GONE);
    }
  }

  /**
   * 商品已售出或下架时提示还价已失效，确认后关闭还价列表
   */
  public void showOfferInvalidDialog() {
    // The status test is repeated here, so a direct call with null goods or status 2 shows
    // nothing.
    if (goods != null && goods.getStatus() != 2) {
      DialogUtils
          .showTipDialog(getString(R.string.tips),
              "该商品当前已售出或下架，还价已失效",
              getString(R.string.confirm),
              null,
              new CommonDialog.ConfirmDialogListener() {
                @Override
                public void onPositiveClick(Dialog dialog, Context context) {
                  dialog.dismiss();
                  // Confirming also closes the counter-offer sheet, but only if it has been built
                  // and is showing.
                  if (offerDialog != null
                      && offerDialog.isShowing()) {
                    offerDialog.dismiss();
                  }
                }

                @Override
                public void onNegativeClick(Dialog dialog, Context context) {

                }
              });
    }
  }

  @Override
  public void showCounterOfferList(final long id) {
    // The sheet is built once. Later calls reuse it and only rewire the listeners and the list.
    if (offerDialog == null) {
      // The sheet is built on the holder's activity, not on the fragment's own context.
      offerDialog = new BottomSheetDialog(
          AccountCenterHolder.Companion
              .getInstance().getActivity());
      offerDialog.setContentView(
          R.layout.bottom_dialog_counter_offer_list);
      if (offerDialog.getWindow() != null) {
        offerDialog.getWindow()
            .findViewById(R.id.design_bottom_sheet)
            .setBackgroundResource(
                R.drawable.bg_bottom_sheet_dialog);
      }
      RelativeLayout layout = offerDialog.findViewById(
          R.id.counter_offer_list_layout);
      if (layout != null
          && layout.getLayoutParams() != null) {
        // The list area is fixed at 60% of the screen height; for example, a 2000-pixel screen
        // gives 1200. This runs only when the sheet is first built.
        layout.getLayoutParams().height = (int) (
            DensityUtils.getScreenHeight()
                * 0.6f);
      }
    }

    // The cached title view is filled only on the first call. It is assumed to exist in the sheet
    // layout, unlike descView, which is null-checked.
    if (titleView == null) {
      titleView = offerDialog.findViewById(
          R.id.counter_offer_list_title);
      titleView.setText(AppContext.getContext().getString(
          R.string.counter_offer_list_title));
    }
    if (descView == null) {
      descView = offerDialog.findViewById(
          R.id.counter_offer_list_desc);
      if (descView != null) {
        descView.setText(HtmlUtils.fromHtml(AppContext.getContext().getString(R.string.counter_offer_list_desc)));
      }
    }
    // The close listener is set again on every call and replaces the previous one.
    ImageView closeView = offerDialog
        .findViewById(R.id.counter_offer_list_close);
    if (closeView != null) {
      closeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          offerDialog.dismiss();
        }
      });
    }
    actionView = offerDialog
        .findViewById(R.id.counter_offer_list_btn);
    if (actionView != null) {
      actionView
          .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The current goods is wrapped in a fresh SaleRecordItem so the same change-price
              // dialog, with its minimum of 6, is reused. The goods comes from setGoods, not from
              // the row that opened the sheet.
              showChangePriceDialog(
                  new SaleRecordItem()
                      .setGoods(goods));
              StatManager.getInstance()
                  .newEvent()
                  .put("goodsId",
                      String.valueOf(
                          goods.getGoodsId()))
                  .report(102946);
            }
          });
    }

    RecyclerView counterList = offerDialog.findViewById(R.id.counter_offer_list_recycle);
    if (counterList != null) {
      com.chad.library.a.a.d.a_2 helper = new com.chad.library.a.a.d.a_2();
      helper.a((ViewGroup) offerDialog.findViewById(R.id.counter_offer_list_layout),
          R.id.counter_offer_list_recycle);

      // A new adapter is made on every call, so the list starts over for the id passed in.
      final CounterOfferAdapter counterOfferAdapter = new CounterOfferAdapter();
      counterOfferAdapter.d(false);
      counterOfferAdapter.a(helper);
      counterOfferAdapter.a(new com.chad.library.a.a.f_2() {
        @Override
        public void onRequestData(int i, int i1, com.chad.library.a.a.e_2 e) {
          // The requested page size is always 15, whatever size the caller passes in i1.
          presenter.requestCounterOfferList(id, i, 15, e);
        }
      });

      final LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext(),
          LinearLayoutManager.VERTICAL, false);
      counterList.setLayoutManager(layoutManager);
      counterList.setAdapter(counterOfferAdapter);
      // 列表在顶部时下拉超过阈值则关闭弹窗
      counterList.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          // The position is computed on every event, before the switch. A value of 0 means the top
          // row is fully visible.
          int scrollEvent = layoutManager.findFirstCompletelyVisibleItemPosition();
          switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
              // Blocking cancel on touch-down keeps the sheet from being cancelled during an
              // ordinary scroll.
              downY = motionEvent.getRawY();
              offerDialog.setCancelable(false);
              break;
            }
            case MotionEvent.ACTION_MOVE: {
              moveY = motionEvent.getRawY();
              // Cancel is allowed only for a downward drag of more than 10 pixels while the top
              // row is fully visible. For example, a press at 500 moved to 515 with item 0 visible
              // passes; moved to 505, it does not.
              if (moveY - downY > 10.0f
                  && scrollEvent == 0) {
                offerDialog.setCancelable(true);
              } else {
                offerDialog.setCancelable(false);
              }
              break;
            }
            case MotionEvent.ACTION_UP: {
              // Cancel is always restored on release, and the same pull-down test then dismisses
              // the sheet directly.
              offerDialog.setCancelable(true);
              if (moveY - downY > 10.0f
                  && scrollEvent == 0) {
                offerDialog.dismiss();
              }
              break;
            }
            default: {
              break;
            }
          }
          // Returning false leaves the event to the RecyclerView, so the list still scrolls.
          return false;
        }
      });
    }
    // Showing the sheet and resetting offerListId happen only when the sheet is not already
    // showing. After that, offerListId stays 0 for the sale list's later requests.
    if (!offerDialog.isShowing()) {
      offerDialog.show();
      offerListId = 0;
    }
  }

  @Override
  public ActivityHost getViewInterface() {
    // The fragment itself is returned as the host the presenter works with.
    return this;
  }
}
