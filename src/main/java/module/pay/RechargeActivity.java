/*
 * Runs the recharge screen. A preset amount button or typed text fills the amount field, and a
 * server request loads the payment types into a list. Tapping a type checks the user's real-name
 * fields, validates the amount, requests an order on a worker thread and then pays. The PayManager
 * singleton carries the chosen pay type and pay params from selection through order building to
 * payment, and it is reset after each attempt. The volatile paying flag blocks a second submission
 * until a result comes back, and selectedAmountView links the preset buttons to the text field.
 */
package module.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d.a_2;
import com.chad.library.a.a.d.b_2;
import com.veltevio.stat.core.StatManager;
import com.protocol.pb.RechargeProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityRechargeBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.login.LogoutCallback;
import com.ll.llgame.core.util.AppInstallChecker;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.gp_pay.manager.PayManager;
import com.ll.llgame.module.gp_pay.manager.PayOrder;
import com.ll.llgame.module.gp_pay.manager.PayResult;
import com.ll.llgame.module.gp_pay.manager.PayState;
import com.ll.llgame.module.gp_pay.model.PayParams;
import com.ll.llgame.module.gp_pay.request.PayRequests;
import com.ll.llgame.module.pay.view.adapter.RechargeMoneyAdapter;
import com.ll.llgame.view.activity.BasePayActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.decoration.DividerDecoration;
import com.xxlib.utils.ArithUtils;
import com.xxlib.utils.NumberFormatUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.activity.ActivityTransitionUtils;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 充值主界面
 * <p/>
 */
public class RechargeActivity extends BasePayActivity implements View.OnClickListener, LoginStateListener
{
	private ActivityRechargeBinding binding;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		binding = ActivityRechargeBinding.inflate( getLayoutInflater() );
		setContentView( binding.getRoot() );

		// Registered here and removed in onDestroy, so balance text is refreshed through
		// onStateChanged while the screen exists.
		AccountManager.getInstance().addStateListener( this );

		//不能拷贝赋值
		binding.moneyInput.getEditText().setLongClickable( false );

		initStateView();
		initBalanceLabels();
		// This must run before bindClickListeners, because that method sets a listener on
		// moneyAdapter, which is created in initTitleBarAndList.
		initTitleBarAndList();
		bindClickListeners();
		// Preselects the 50 button through onClick and onAmountSelected. It relies on the tags set
		// in initTitleBarAndList and the listeners bound just above, and it fills the input with
		// that amount.
		binding.moneyItem50.performClick();

		stateView.a( 1 );
		loadRechargeItems();
	}

	private void initBalanceLabels()
	{
		binding.myMoneyTitle.setText("我的果币");
		binding.sweetTips.setText(getString(R.string.recharge_sweet_tips, "果币"));
	}

	private void bindClickListeners()
	{
		binding.moneyItem50.setOnClickListener( this );
		binding.moneyItem80.setOnClickListener( this );
		binding.moneyItem100.setOnClickListener( this );
		binding.moneyItem500.setOnClickListener( this );
		binding.moneyItem1000.setOnClickListener( this );
		binding.moneyItem2000.setOnClickListener( this );

		binding.moneyInput.getEditText().addTextChangedListener( new TextWatcher()
		{
			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count )
			{
				// Drops the preset selection once the typed text no longer equals the selected
				// button's Float tag. For example, with 50 selected, typing a trailing 0 makes
				// 500, which differs from 50.0, so the button is deselected.
				if ( selectedAmountView != null )
				{
					if ( TextUtils.isEmpty( s ) || Float.parseFloat( s.toString() ) != ( Float ) selectedAmountView.getTag() )
					{
						selectedAmountView.setSelected( false );
						selectedAmountView = null;
					}
				}
			}

			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after )
			{
			}

			@Override
			public void afterTextChanged( Editable s )
			{
				// Trims characters before the cursor until isValidAmount accepts the text. For
				// example, 12.345 with the cursor at 6 loses index 5 and becomes 12.34, which has
				// two decimals and passes.
				int selectionStart = binding.moneyInput.getEditText().getSelectionStart();
				int selectionEnd = binding.moneyInput.getEditText().getSelectionEnd();

				// The watcher is detached while s.delete edits the text, so those edits do not
				// re-enter afterTextChanged. It is reattached below.
				binding.moneyInput.getEditText().removeTextChangedListener( this );
				while ( s != null && !isValidAmount( s.toString() ) )
				{
					// Stops at the start of the field so delete never gets a negative index. The
					// text may then stay invalid.
					if ( selectionStart == 0 )
					{
						break;
					}

					// Removes the character before the cursor together with any selected range up
					// to selectionEnd.
					s.delete( selectionStart - 1, selectionEnd );
					selectionStart--;
					selectionEnd--;
					binding.moneyInput.getEditText().setSelection( selectionStart );
				}

				binding.moneyInput.getEditText().addTextChangedListener( this );
			}
		} );

		// The adapter reports the tapped pay type's id. It becomes PayManager's pay type, which
		// buildRechargeOrder and startPayment read back.
		moneyAdapter.setOnMoneySelectListener( new RechargeMoneyAdapter.OnMoneySelectListener() {
			@Override
			public void onMoneySelect( int itemID )
			{
				// Both the real id and the real name must be non-empty before a recharge can be
				// submitted. Otherwise only the verification dialog is shown.
				if ( TextUtils.isEmpty( UserInfoManager.getUserInfo().getRealId() ) || TextUtils.isEmpty( UserInfoManager.getUserInfo().getRealName() ) )
				{
					CommonDialog commonDialog = new CommonDialog();
					commonDialog.cancelable = true;
					commonDialog.title = getString(R.string.tips);
					commonDialog.content = "需要实名认证后才能充值";
					commonDialog.positiveText = "立马认证";
					commonDialog.negativeText = getString(R.string.cancel);
					commonDialog.listener = new CommonDialog.ConfirmDialogListener() {

						@Override
						public void onPositiveClick( Dialog dialog, Context context )
						{
							ViewJumpManager.registerPayListener( ( LogoutCallback ) null );
							dialog.dismiss();
						}

						@Override
						public void onNegativeClick( Dialog dialog, Context context )
						{
							dialog.dismiss();
						}
					};
					DialogUtils.showDialogSafely(RechargeActivity.this, commonDialog);
				} else
				{
					PayManager.getInstance().setPayType( itemID );
					submitRecharge();
				}
			}
		} );
	}

	// 最多 7 位，最多两位小数，且不能以小数点开头
	private boolean isValidAmount(String s)
	{
		// Length includes the dot, so 1234.56 (7 chars) passes and 12345.67 (8 chars) fails. An
		// empty string passes every check.
		if(s.length() > 7)
		{
			return false;
		}
		// Counts the characters after the first dot. For 1.234 that is 5 − 1 − 1 = 3, which is
		// over two and rejected.
		if (  s.contains(".") && s.length() - s.indexOf(".") - 1 > 2 )
		{
			return false;
		}
		if ( s.startsWith(".") )
		{
			return false;
		}
		
		return true;
	}

	private a_2 stateView;

	private void initStateView()
	{
		stateView = new a_2();
		stateView.a( binding.getRoot(), R.id.activity_recharge_content );
		stateView.a( new b_2.a_2() {
			@Override
			public void onClickStateView( int viewID )
			{
				// loadRechargeItems passes 3 when the request could not be sent and 4 when it
				// failed, so tapping the state view in either case retries.
				if ( viewID == 3 || viewID == 4 )
				{
					loadRechargeItems();
				}
			}
		} );
	}

	/**
	 * The preset button whose amount matches the input, or null once the text diverges or before
	 * any selection.
	 */
	private TextView selectedAmountView;

	private void initTitleBarAndList()
	{
		binding.titleBar.setTitle( R.string.recharge_title );
		binding.titleBar.setRightTextButton( R.string.bill_title, new View.OnClickListener() {
			@Override
			public void onClick( View v )
			{
				StatManager.getInstance().getEventReporter().report( 102300 );
				ViewJumpManager.openBill( RechargeActivity.this );
			}
		} );
		binding.titleBar.setLeftImageButton( R.drawable.icon_black_back, new View.OnClickListener() {
			@Override
			public void onClick( View v )
			{
				onBackPressed();
			}
		} );

		// 绑定数值
		binding.moneyItem50.setTag( 50 - 0.0f );
		// Each tag is a float expression, so it boxes to Float. That matches the instanceof Float
		// check in onAmountSelected and the Float cast in the text watcher; a bare int would box
		// to Integer.
		binding.moneyItem80.setTag( 80 - 0.0f );
		binding.moneyItem100.setTag( 100 - 0.0f );
		binding.moneyItem500.setTag( 500 - 0.0f );
		binding.moneyItem1000.setTag( 1000 - 0.0f );
		binding.moneyItem2000.setTag( 2000 - 0.0f );

		// 只允许特定的字符输入
		binding.moneyInput.getEditText().setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );

		// Created here because bindClickListeners, which runs later, attaches the pay-type
		// listener to it.
		moneyAdapter = new RechargeMoneyAdapter( this );

		binding.payTypeList.setLayoutManager( new LinearLayoutManager( this ) );
		RecyclerView.ItemDecoration itemDecoration = new DividerDecoration.Builder( this )
				.setColor( getResources().getColor( R.color.divider_light ) )
				.setSize( 0.5f ).build();
		binding.payTypeList.addItemDecoration( itemDecoration );
		binding.payTypeList.setAdapter( moneyAdapter );

		refreshBalanceInfo();
	}

	// 加载面额选项表
	private void loadRechargeItems()
	{
		// The pay layout stays hidden until a non-empty pay-type list arrives, so no type can be
		// tapped before loading succeeds.
		stateView.a( 1 );
		binding.payLayout.setVisibility( View.GONE );

		// buildRequest returning false means nothing was sent; that case is handled after this
		// call with state 3.
		boolean request = PayRequests.buildRequest( 2, new CallbackAdapter( new RequestCallback()
		{
			@Override
			public void onSuccess( ApiResponse response )
			{
				Logger.debug( "RechargeActivity", "rechargeInitSuccess : " + response.code );
				RechargeProto.InitResponse rsp = ( RechargeProto.InitResponse ) response.data;
				// A result other than 0, or a null body, is passed to onFailure with the same
				// response, so it shares the error-code switch below.
				if ( rsp != null && rsp.getResult() == 0 )
				{
					RechargeProto.ItemList itemList = rsp.getItemList();

					PayManager payManager = PayManager.getInstance();
					payManager.setPayTypeList( itemList.getPayTypesList() );
					// The list is stored in PayManager first, and an empty one is treated as a
					// failure with state 4, so the state view offers a retry.
					if ( payManager.getPayTypeList().size() == 0 )
					{
						binding.payLayout.setVisibility( View.GONE );
						stateView.a( 4 );
						showToast("请求失败，请重试！");
					} else
					{
						moneyAdapter.setDataList( payManager.getPayTypeList() );
						stateView.a();
						binding.payLayout.setVisibility( View.VISIBLE );
					}
				} else
				{
					onFailure( response );
				}
			}

			@Override
			public void onFailure( ApiResponse httpError )
			{
				Logger.debug( "RechargeActivity", "onFailure : " + httpError.code );
				binding.payLayout.setVisibility( View.GONE );
				stateView.a( 4 );
				// Error 1001 opens the login dialog, 1005 shows a retry toast, and any other code
				// shows the generic init-failure text.
				switch ( httpError.getErrorCode() )
				{
					case 1001:
						DialogUtils.showLoginDialog( RechargeActivity.this );
						break;
					case 1005:
						showToast("请求失败，请重试！");
						break;
					default:
						showToastById(R.string.recharge_init_failed_toast);
						break;
				}
			}

			@Override
			public void onProgress( int total, int current )
			{
			}
		}, this ) );

		if ( !request )
		{
			binding.payLayout.setVisibility( View.GONE );
			stateView.a( 3 );
			showToastById(R.string.load_no_net);
		}
	}

	private RechargeMoneyAdapter moneyAdapter;

	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
			case R.id.activity_recharge_money_item_50:
			case R.id.activity_recharge_money_item_80:
			case R.id.activity_recharge_money_item_100:
			case R.id.activity_recharge_money_item_500:
			case R.id.activity_recharge_money_item_1000:
			case R.id.activity_recharge_money_item_2000:
				onAmountSelected( ( TextView ) v );
				break;
		}
	}

	/**
	 * Hides the keyboard, moves the selection to this button and writes its amount into the field.
	 * Because selectedAmountView is updated before setText, the watcher compares the new text
	 * against this button's tag. It keeps the selection provided the formatted text parses back to
	 * the same float.
	 */
	private void onAmountSelected( TextView view )
	{
		ActivityTransitionUtils.hideSoftInput( this );

		if ( !view.isSelected() )
		{
			view.setSelected( true );

			if ( selectedAmountView != null )
			{
				selectedAmountView.setSelected( false );
			}
			selectedAmountView = view;
		}

		if ( view.getTag() != null && view.getTag() instanceof Float )
		{
			String text = NumberFormatUtils.format( ( ( Float ) ( view.getTag() ) ) );
			binding.moneyInput.setText( text );
			binding.moneyInput.getEditText().setSelection( text.length() );
		}
	}

	private void refreshBalanceInfo()
	{
		// Both amounts go through ArithUtils.divide with divisor 1 and scale 2. The balance string
		// gets a trailing space that separates it from the next part.
		String moneyStr = ArithUtils.divide( String.valueOf( UserInfoManager.getUserInfo().getBalance() ), "1", 2 ) + " ";
		String curCurMoneyStr = ArithUtils.divide( String.valueOf( UserInfoManager.getUserInfo().getRewardAmount() ), "1", 2 );
		String content = getString(R.string.recharge_my_money_info, moneyStr, curCurMoneyStr);

		SpannableString spannableString = new SpannableString( content );
		RelativeSizeSpan bigSizeSpan = new RelativeSizeSpan( 1.5f );
		// The 1.5× size covers the first moneyStr.length() characters. This marks the balance only
		// when the recharge_my_money_info format puts it at the start; the rest of the text gets
		// the translucent white color.
		spannableString.setSpan( bigSizeSpan, 0, moneyStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE );
		ForegroundColorSpan colorSpan = new ForegroundColorSpan( Color.parseColor( "#CCFFFFFF" ) );
		spannableString.setSpan( colorSpan, moneyStr.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );

		binding.myMoneyInfo.setText( spannableString );
	}

	// 校验输入金额后下单并拉起支付
	public void submitRecharge()
	{
		ActivityTransitionUtils.hideSoftInput( this );
		String inputMoney = binding.moneyInput.getEditText().getText().toString();

		if(TextUtils.isEmpty(inputMoney))
		{
			showToastById(R.string.recharge_error_input_money_empty);
			return;
		}

		// 先将数据取出并校验合法性
		float chargeAmount = 0.0f;
		// Rounds half up to two decimals, so 0.005 becomes 0.01 and 0.004 becomes 0.00. A parse
		// failure leaves chargeAmount at 0, which the check below rejects.
		try
		{
			BigDecimal b = new BigDecimal( inputMoney );
			chargeAmount = b.setScale( 2, java.math.BigDecimal.ROUND_HALF_UP ).floatValue();
		} catch (Exception e)
		{
			Logger.error("RechargeActivity", e.toString());
		}

		if ( inputMoney.length() == 0 )
		{
			showToastById(R.string.recharge_error_input_money_empty);
			return;
		}

		if ( chargeAmount <= 0 )
		{
			showToastById(R.string.recharge_error_input_money_empty);
			return;
		}

		// Amounts above 50000 are refused before any order is requested.
		if ( chargeAmount > 50000 )
		{
			showToastById(R.string.recharge_error_input_money_too_large);
			return;
		}

		PayManager payManager = PayManager.getInstance();

		// 微信支付需要先安装微信
		if ( payManager.getPayType() == 512 || payManager.getPayType() == 131072 ||
				payManager.getPayType() == 262146
				)
		{

			// For the three pay types above, com.tencent.mm must be installed before an order is
			// made.
			boolean install = AppInstallChecker.Companion.getInstance().isAppInstalled( this, "com.tencent.mm" );
			if ( !install )
			{
				ToastUtils.show( R.string.recharge_error_no_install_wechat );
				return;
			}
		}

		// Ignores taps while an order or payment is in progress. The flag is cleared on the worker
		// thread on order failure and on the UI thread in handlePayResult, which is why it is
		// volatile.
		if ( paying )
		{
			return;
		}

		paying = true;
		showLoading();

		final float amount = chargeAmount;
		// The order request runs off the UI thread. Loading is dismissed on the UI thread, and a
		// success result goes straight into startPayment on this same worker thread.
		new Thread( new Runnable() {
			@Override
			public void run()
			{
				PayResult payResult = PayManager.getInstance().requestOrder( buildRechargeOrder( amount ), true, 2 );

				runOnUiThread( RechargeActivity.this::dismissLoading );
				if ( payResult.resultCode == 10000 )
				{
					//拉起支付
					startPayment( payResult, amount );
				} else
				{
					// On order failure, the flag and PayManager are reset here so a later tap can
					// start a new attempt.
					paying = false;
					PayManager.getInstance().reset();

					if ( payResult.errorCode == 1001 )
					{
						DialogUtils.showLoginDialog( RechargeActivity.this );
					} else
					{
						if ( !TextUtils.isEmpty( payResult.errorMsg ) )
						{
							showToast(payResult.errorMsg);
						} else
						{
							showToastById(R.string.common_net_error);
						}
					}
				}
			}
		} ).start();
	}

	/**
	 * Stores the params in PayManager, because startPayment later builds the real order from
	 * getPayParams. The order id and reserved field come from the current time in milliseconds.
	 */
	private PayOrder buildRechargeOrder( float amount )
	{
		PayManager payManager = PayManager.getInstance();

		PayParams params = new PayParams();
		params.activity = this;
		params.count = 1;
		params.orderId = "" + System.currentTimeMillis();
		// Float concatenation prints the float form, so an amount of 50 gives 50.0 followed by the
		// currency text.
		params.productName = amount + "果币";
		params.price = amount;
		params.totalPrice = amount;
		params.productDesc = "充值 " + amount + "果币";
		params.reserved = "reserved string-" + System.currentTimeMillis();

		params.extra = "0";

		payManager.setPayParams( params );

		PayOrder payOrder = new PayOrder( payManager.getPayParams(), PayManager.getInstance().getPayType() );
		payOrder.payType = PayManager.getInstance().getPayType();
		payOrder.amount = amount;

		return payOrder;
	}

	/**
	 * Runs on the worker thread. It rebuilds the order from PayManager's stored type and params,
	 * then fills in the server's payData and orderId. pay returns a PayState, which is handled on
	 * the UI thread.
	 */
	private void startPayment( PayResult payResult, float amount )
	{
		PayManager payManager = PayManager.getInstance();
		PayOrder payOrder = payManager.createPayOrder( payManager.getPayType(), payManager.getPayParams(), payResult, this, 2, true );

		payOrder.payType = payManager.getPayType();
		payOrder.payData = payResult.payData;
		payOrder.orderId = payResult.orderId;
		payOrder.amount = amount;
		PayState payState = payManager.pay( payOrder );
		runOnUiThread( () -> handlePayResult( payState ) );
	}

	private volatile boolean paying;

	/**
	 * 支付后监听函数
	 */
	protected void handlePayResult( PayState payState )
	{
		// The flag and PayManager are cleared before the result is shown, so a new recharge can
		// start from any outcome.
		paying = false;
		PayManager.getInstance().reset();

		switch ( payState.stateCode )
		{
			// Code 9000 shows success and posts a ToastEvent. 4000, 1001 and 1002 show the failure
			// dialog, 6002 shows a no-network toast, 8000 shows the unknown-result dialog and 1003
			// shows the WeChat notice. Any other code shows nothing.
			case 9000:
				showRechargeSuccessDialog();
				EventBus.getDefault().post( new GameModels.ToastEvent() );
				break;
			case 4000:
			case 1001:
			case 1002:
				showRechargeFailedDialog();
				break;
			case 6002:
				showToastById(R.string.load_no_net);
				break;
			case 8000:
				showPayUnknownDialog();
				break;
			case 1003:
			{
				CommonDialog commonDialog = new CommonDialog();
				commonDialog.singleButton = true;
				commonDialog.cancelable = true;
				commonDialog.title = getString(R.string.tips);
				commonDialog.positiveText = getString(R.string.i_got_it);
				commonDialog.content = "交易失败，请检查您是否安装微信客户端";
				commonDialog.listener = new CommonDialog.ConfirmDialogListener() {

					@Override
					public void onPositiveClick( Dialog dialog, Context context )
					{
						dialog.dismiss();
					}

					@Override
					public void onNegativeClick( Dialog dialog, Context context )
					{
					}
				};
				DialogUtils.showDialog( this, commonDialog );
				break;
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Matches the registration in onCreate.
		AccountManager.getInstance().removeStateListener( this );
	}

	@Override
	public void onStateChanged( int fromType )
	{
		refreshBalanceInfo();
	}

	/**
	 * The single button closes the dialog and also finishes the screen.
	 */
	private void showRechargeFailedDialog()
	{
		CommonDialog commonDialog = new CommonDialog();
		commonDialog.singleButton = true;
		commonDialog.cancelable = true;
		commonDialog.title = getString(R.string.tips);
		commonDialog.positiveText = getString(R.string.i_got_it);
		commonDialog.content = "抱歉，充值失败！";
		commonDialog.listener = new CommonDialog.ConfirmDialogListener() {

			@Override
			public void onPositiveClick( Dialog dialog, Context context )
			{
				dialog.dismiss();
				RechargeActivity.this.finish();
			}

			@Override
			public void onNegativeClick( Dialog dialog, Context context )
			{
			}
		};
		DialogUtils.showDialog( this, commonDialog );
	}

	/**
	 * Both buttons finish the screen, and the positive one opens the bill list first.
	 */
	private void showRechargeSuccessDialog()
	{
		CommonDialog commonDialog = new CommonDialog();
		commonDialog.cancelable = true;
		commonDialog.title = getString(R.string.tips);
		commonDialog.positiveText = "查看充值记录";
		commonDialog.content = "充值成功！";
		commonDialog.negativeText = "关闭";
		commonDialog.listener = new CommonDialog.ConfirmDialogListener() {

			@Override
			public void onPositiveClick( Dialog dialog, Context context )
			{
				dialog.dismiss();
				ViewJumpManager.openBill( context );
				RechargeActivity.this.finish();
			}

			@Override
			public void onNegativeClick( Dialog dialog, Context context )
			{
				RechargeActivity.this.finish();
			}
		};
		DialogUtils.showDialog( this, commonDialog );
	}


	/**
	 * Either button finishes the screen, so the user checks the result elsewhere.
	 */
	private void showPayUnknownDialog()
	{
		CommonDialog commonDialog = new CommonDialog();
		commonDialog.cancelable = true;
		commonDialog.title = getString(R.string.tips);
		commonDialog.positiveText = "确定";
		commonDialog.content = "暂未获取到支付结果，请稍后到我的订单查看";
		commonDialog.negativeText = "关闭";
		commonDialog.listener = new CommonDialog.ConfirmDialogListener() {

			@Override
			public void onPositiveClick( Dialog dialog, Context context )
			{
				dialog.dismiss();
				RechargeActivity.this.finish();
			}

			@Override
			public void onNegativeClick( Dialog dialog, Context context )
			{
				RechargeActivity.this.finish();
			}
		};
		DialogUtils.showDialog( this, commonDialog );
	}

}
