/*
 * Shows the signed-in user's profile rows and routes each row tap to its own action. onCreate
 * inflates the layout, registers this screen with AccountManager as a login-state listener, wires
 * the click listeners and fills the rows. Every later state change calls refreshUserInfo again,
 * and onDestroy removes the listener. onResume closes the screen whenever UserInfoManager reports
 * no login, so coming back after a logout elsewhere does not leave the screen open. The avatar row
 * goes through runWithCameraPermission, which explains and requests camera and storage access
 * before an image is picked.
 */
package com.ll.llgame.module.account.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityMyInfoBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.login.LogoutCallback;
import com.ll.llgame.login.PhoneBindCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.model.PermissionChecker;
import com.ll.llgame.model.PermissionReporter;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.TextMaskUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.permission.PermissionRequest;
import com.xxlib.utils.permission.PermissionRequester;
import com.xxlib.utils.permission.PermissionResultCallback;

import app.config.UrlConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

/**
 * 我的账号信息页面
 */
public final class MyInfoActivity extends GPUserBaseActivity implements View.OnClickListener, LoginStateListener {

    /**
     * Companion has no members beyond its constructors; this single instance is created in the
     * class's static initialization.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned once in onCreate before initViews and refreshUserInfo run; refreshUserInfo throws
     * an uninitialized-property exception if it is still null.
     */
    private ActivityMyInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用ViewBinding加载布局文件
        ActivityMyInfoBinding inflate = ActivityMyInfoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityMyInfoBinding.inflate(layoutInflater)");
        binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setContentView((View) binding.getRoot());
        // Registering before the first refresh means any login change from here on reaches
        // onStateChanged; the matching removal is in onDestroy.
        AccountManager.getInstance().addStateListener(this);
        initViews();
        refreshUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查是否登录
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        // The check runs on every resume, not just the first, so a logout done on another screen
        // closes this one when the user returns.
        if (!userInfo.isLogined()) {
            Logger.log("MyInfoActivity", "auto finish");
            finish();
        }
    }

    /**
     * 初始化界面元素
     */
    private final void initViews() {
        GPGameTitleBar titleBar = binding.titleBar;
        titleBar.setTitle(getString(R.string.my_info_title));
        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyInfoActivity.this.onBackPressed();
            }
        });
        TextIndicateView ctlHead = binding.headView;
        // The avatar row is taller than the others: 60 dp converted to pixels for the device's
        // density.
        ctlHead.setViewHeight(DensityUtils.dpToPx(this, 60.0F));
        // Each row shares this activity as its click listener; onClick tells them apart by view
        // id.
        ctlHead.setOnClickListener(this);
        binding.nicknameView.setOnClickListener(this);
        binding.bindPhoneView.setOnClickListener(this);
        binding.certifyNameView.setOnClickListener(this);
        binding.passwordView.setOnClickListener(this);
        binding.userNameView.setOnClickListener(this);
        binding.logoutView.setOnClickListener(this);
    }

    /**
     * 刷新用户信息
     */
    private final void refreshUserInfo() {
        // Reads a fresh snapshot each time, so this method can safely be re-run on every
        // login-state change.
        UserInfo userData = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userData, "userInfo");
        if (userData.isLogined()) {
            ActivityMyInfoBinding myInfoBinding = binding;
            if (myInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            myInfoBinding.nicknameView.setContent(userData.getNickName(), false);
            myInfoBinding.userNameView.setContent(userData.getUserName(), false);
            String phoneNum = userData.getPhoneNum();
            // A null or empty number counts as unbound: the row shows the not-bound tip and passes
            // true, while a bound number is masked by TextMaskUtils and passes false.
            if (TextUtils.isEmpty(phoneNum)) {
                myInfoBinding.bindPhoneView.setContent(getString(R.string.account_my_info_has_not_bind_tips), true);
            } else {
                myInfoBinding.bindPhoneView.setContent(TextMaskUtils.maskPhone(phoneNum), false);
            }
            String realName = userData.getRealName();
            String realId = userData.getRealId();
            // Certification counts as done only when both the real name and the real id are
            // non-empty; a name with an empty id still shows the not-certified tip, and only the
            // name is ever displayed.
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(realId)) {
                myInfoBinding.certifyNameView.setContent(getString(R.string.account_my_info_has_not_certify_name), true);
            } else {
                myInfoBinding.certifyNameView.setContent(realName, false);
            }
            TextIndicateView uinView = myInfoBinding.uinView;
            Intrinsics.checkNotNullExpressionValue(uinView, "binding.activityMyInfoUin");
            // The uin row stays hidden for logged-in users; the logged-out branch below leaves its
            // visibility as it was.
            uinView.setVisibility(View.GONE);
            return;
        }
        ActivityMyInfoBinding myInfoBinding = binding;
        if (myInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // With no login the name rows are cleared and the phone and certification rows fall back
        // to their tip texts, so a previous user's data is not left on screen.
        myInfoBinding.nicknameView.setContent("", false);
        myInfoBinding.userNameView.setContent("", false);
        myInfoBinding.bindPhoneView.setContent(getString(R.string.account_my_info_has_not_bind_tips), true);
        myInfoBinding.certifyNameView.setContent(getString(R.string.account_my_info_has_not_certify_name), true);
    }

    /**
     * 头像点击事件
     */
    private final void onHeadClick() {
        StatManager.getInstance().getReporter().report(102117);
        // selectHeadImage runs only once no required permission is denied, either at once or after
        // the user grants them through the tips dialog.
        runWithCameraPermission(new Runnable() {
            @Override
            public final void run() {
                MyInfoActivity.this.selectHeadImage(3);
            }
        });
    }

    private final void onNicknameClick() {
        StatManager.getInstance().getReporter().report(102118);
        openNameEditor(2);
    }

    private final void onBindPhoneClick() {
        StatManager.getInstance().getReporter().report(102119);
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        // An account without a number starts the binding flow; one that already has a number goes
        // to changePhone instead.
        if (TextUtils.isEmpty(userInfo.getPhoneNum())) {
            AccountManager.getInstance().startPhoneBind(this, new PhoneBindCallback() {
                @Override
                public final void onResult(int code) {
                    // Only result code 0 reports the success event and calls onPhoneBindSuccess;
                    // any other code is ignored here.
                    if (code == 0) {
                        StatManager.getInstance().getReporter().report(102123);
                        MyInfoActivity.this.onPhoneBindSuccess();
                    }
                }
            });
        } else {
            changePhone();
        }
    }

    private final void onCertifyNameClick() {
        StatManager.getInstance().getReporter().report(102120);
        ViewJumpManager.registerPayListener((LogoutCallback) null);
    }

    private final void onPasswordClick() {
        StatManager.getInstance().getReporter().report(102121);
        ViewJumpManager.INSTANCE.openResetPassword(this);
    }

    private final void onLogoutClick() {
        StatManager.getInstance().getReporter().report(102122);
        final CommonDialog cancelDialog = new CommonDialog();
        cancelDialog.setCancelable(true);
        cancelDialog.setTitle(getString(R.string.account_my_info_logout_title));
        cancelDialog.setOkText(getString(R.string.account_my_info_logout_ok));
        cancelDialog.setCancelText(getString(R.string.cancel));
        cancelDialog.setMessage(getString(R.string.account_my_info_logout_msg));
        cancelDialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(context, "context");
                // Confirming logs out first, then dismisses the dialog, finishes this screen and
                // shows the exit toast; cancelling only dismisses the dialog and the user stays
                // signed in.
                UserInfoManager.logout();
                dialog.dismiss();
                MyInfoActivity.this.finish();
                ToastUtils.show(R.string.exit_success);
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(context, "context");
                dialog.dismiss();
            }
        });
        DialogUtils.show(this, cancelDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addStateListener call in onCreate.
        AccountManager.getInstance().removeStateListener(this);
    }

    @Override
    public void onStateChanged(int status) {
        // Any status value triggers a full refresh; the status itself is not inspected.
        refreshUserInfo();
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Dispatches on the clicked view's id; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.activity_my_info_bind_phone:
                onBindPhoneClick();
                break;
            case R.id.activity_my_info_certify_name:
                onCertifyNameClick();
                break;
            case R.id.activity_my_info_head:
                onHeadClick();
                break;
            case R.id.activity_my_info_ll_id:
                // This row opens a simple web view on the configured account-destruction URL with
                // an empty title, then reports its event.
                String destroyUrl = UrlConfig.destroyAccountUrl;
                ViewJumpManager.openSimpleWebView(this, "", destroyUrl, false, "", false);
                StatManager.getInstance().getReporter().report(102203);
                break;
            case R.id.activity_my_info_logout:
                onLogoutClick();
                break;
            case R.id.activity_my_info_nickname:
                onNicknameClick();
                break;
            case R.id.activity_my_info_password:
                onPasswordClick();
                break;
        }
    }

    private final void runWithCameraPermission(final Runnable callback) {
        // Camera and external-storage write are checked and requested together; a denial of either
        // one leads to the tips dialog.
        String[] permissions = new String[]{
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        final PermissionRequest data =
                new PermissionRequest().addPermissions(Arrays.copyOf(permissions, permissions.length));
        Intrinsics.checkNotNullExpressionValue(data, "data");
        String[] permissionsSplit = data.getPermissions();
        // The returned list is treated as the permissions still denied; with camera granted and
        // storage denied it holds one entry, so the dialog path is taken instead of running the
        // callback.
        final List<String> denied =
                PermissionChecker.check(Arrays.copyOf(permissionsSplit, permissionsSplit.length));
        if (denied.size() > 0) {
            final CommonDialog tipsDialog = new CommonDialog();
            tipsDialog.title = getString(R.string.tips);
            tipsDialog.cancelText = getString(R.string.cancel);
            tipsDialog.message = (CharSequence) "未获取相机权限，将无法使用上传图片功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许“相机”权限";
            tipsDialog.okText = "设置权限";
            tipsDialog.listener = new CommonDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog, Context context) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(context, "context");
                    dialog.dismiss();
                    // The same PermissionRequest built above is reused, so both permissions are
                    // asked for again.
                    PermissionRequester.request(MyInfoActivity.this, data,
                            new PermissionResultCallback() {
                                @Override
                                public final void onResult(String[] grants, String[] denies) {
                                    Intrinsics.checkNotNullExpressionValue(denies, "denies");
                                    // If anything is still denied the same tips dialog is shown
                                    // again, letting the user retry; the callback runs only when
                                    // the denial array is empty.
                                    if (denies.length != 0) {
                                        DialogUtils.showWithoutCancel(MyInfoActivity.this, tipsDialog);
                                    } else {
                                        callback.run();
                                    }
                                    // Both reports receive the list that was denied before the
                                    // request, together with what the system granted.
                                    PermissionReporter.report(denied, grants);
                                    PermissionChecker.report("个人资料", denied, grants);
                                }
                            });
                }

                @Override
                public void onCancel(Dialog dialog, Context context) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Cancelling only closes the dialog; the callback does not run on this path.
                    dialog.dismiss();
                }
            };
            DialogUtils.showWithoutCancel(this, tipsDialog);
            return;
        }
        // Reached only when nothing was denied, so the callback runs synchronously with no dialog.
        callback.run();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
