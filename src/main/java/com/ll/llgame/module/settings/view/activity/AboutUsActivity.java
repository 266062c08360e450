package com.ll.llgame.module.settings.view.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.config.RankConfig;
import app.config.UrlConfig;

import com.ll.llgame.R;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.AboutUsBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.LinkSpan;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.StringUtils2;

/**
 * 关于我们，用于显示软件的关于描述
 */
public final class AboutUsActivity extends BaseActivity implements LoginStateListener {

    /**
     * Assigned in onCreate; every other method dereferences it, so they must run after inflation.
     */
    private AboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        initViews();
    }

    private void initViews() {
        initTitleBar();
        initAgreementText();
        updateUserUin();
    }

    private void updateUserUin() {
        //判断是否已经登录
        UserInfo userInfo = UserInfoManager.getUserInfo();

        // The resource string is filled with the category id first and the uin second, both turned
        // into strings.
        if (userInfo.isLogined()) {
            binding.userUin.setVisibility(View.VISIBLE);

            String strText = getString(R.string.about_us_uin);
            String detailStr = StringUtils2
                    .format(strText, String.valueOf(RankConfig.categoryId),
                            String.valueOf(UserInfoManager.getUserInfo().getUin()));
            binding.userUin.setText(detailStr);
        } else {
            binding.userUin.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        GPGameTitleBar titleBar = binding.titleBar;

        TextView midTitle = titleBar.getMidTitle();
        midTitle.setText(getString(R.string.gp_game_about_us));

        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon only closes this activity.
                finish();
            }
        });
    }

    private void initAgreementText() {

        SpannableString copyrightDecoration = new SpannableString(
                getString(R.string.gp_game_about_us_copyright_dec));
        LinkSpan privacy = new LinkSpan(getResources().getColor(R.color.common_blue), false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.openSimpleWebView(AboutUsActivity.this, "", UrlConfig.userAgreementUrl);
                    }
                });

        // Characters 0 up to 6 (exclusive) link to the user agreement page; these offsets depend
        // on the resource text, and setSpan throws IndexOutOfBoundsException if the text is
        // shorter than the end index.
        copyrightDecoration.setSpan(privacy, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私入口
        LinkSpan privacyLink = new LinkSpan(getResources().getColor(R.color.common_blue), false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.openSimpleWebView(AboutUsActivity.this, "",
                                "http://user.appsite.example/conceal.html");
                    }
                });

        // The second span runs from index 7 to the end, so the character at index 6 stays plain
        // and separates the two links.
        copyrightDecoration.setSpan(privacyLink, 7, copyrightDecoration.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.protocolText.setText(copyrightDecoration);
        // LinkMovementMethod routes taps in the text to clickable spans; without it the links draw
        // but do not respond.
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored background from flashing over a link when it is
        // tapped.
        binding.protocolText.setHighlightColor(Color.TRANSPARENT);

        //版本号
        TextView version = binding.version;
        version.setText(StringUtils2.format(getString(R.string.gp_game_about_us_version),
                AppContext.getVersionName(this)));

        //举报区
        TextView reportArea = binding.reportArea;
        //添加下划线
        reportArea.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //设置抗锯齿
        reportArea.getPaint().setAntiAlias(true);
        // setFlags above replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is re-enabled separately; tapping the view opens the report page.
        binding.reportArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openSimpleWebView(AboutUsActivity.this, "",
                        "http://www.gdjubao.cn/jb/?harm_type=18");
            }
        });

    }

    @Override
    public void onStateChanged(int status) {
        // Only status 1 shows the uin line, and any other value hides it; the text is built the
        // same way as in updateUserUin.
        if (status == 1) {
            binding.userUin.setVisibility(View.VISIBLE);

            String strText = getString(R.string.about_us_uin);
            String detailStr = StringUtils2.format(strText, String.valueOf(RankConfig.categoryId),
                    String.valueOf(UserInfoManager.getUserInfo().getUin()));
            binding.userUin.setText(detailStr);
        } else {
            binding.userUin.setVisibility(View.GONE);
        }
    }
}
