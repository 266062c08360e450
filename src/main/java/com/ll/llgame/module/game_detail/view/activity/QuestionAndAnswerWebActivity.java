/*
 * Web view screen that adds a question icon to the right of the title bar; tapping it opens the
 * Q&A rules page in a new simple web view titled "问答须知" and sends stat event 101773.
 */
package com.ll.llgame.module.game_detail.view.activity;

import android.content.Context;
import android.view.View;

import app.config.UrlConfig;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

public final class QuestionAndAnswerWebActivity extends SimpleWebViewActivity {

  @Override
  protected void initRightButton() {
    // The base setup runs first, then the icon is added on top of it.
    super.initRightButton();

    titleBar.setRightImage(R.drawable.ic_qa_question, new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ViewJumpManager.openSimpleWebView((Context) QuestionAndAnswerWebActivity.this,
            "问答须知",
            UrlConfig.qaRuleUrl,
            false,
            "",
            false);

        StatManager.getInstance().newEvent().send(101773);
      }
    });
  }
}
