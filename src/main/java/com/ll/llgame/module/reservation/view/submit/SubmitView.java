/*
 * Form that collects a game name and a contact and submits them. initView inflates the binding
 * into this frame and wires two buttons. The close view clears both inputs and posts HideEvent.
 * Submit trims both inputs and stops with a toast if either is empty; otherwise it hands them to
 * ReservationStore, posts HideEvent and reports a stats event. setGameName and setContact prefill
 * the inputs and return this for chaining.
 */
package com.ll.llgame.module.reservation.view.submit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.ApplyNewGameBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.reservation.store.ReservationStore;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.activity.ActivityTransitionUtils;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

public class SubmitView extends FrameLayout {

  private ApplyNewGameBinding binding;
  private String gameName;
  private String contact;
  private Context context;

  public SubmitView(Context context) {
    super(context);
    this.context = context;
    initView();
  }

  private void initView() {
    // Passing true attaches the inflated layout to this frame, so binding is set for every later
    // method.
    binding = ApplyNewGameBinding.inflate(LayoutInflater.from(context), this, true);

    binding.titleText.setText("没找到想要的游戏？输入你心仪的游戏及联系方式，我们会尽快处理的");
    binding.submitButton.setText("提交");
    binding.closeView.setVisibility(View.VISIBLE);

    binding.closeView.setOnClickListener(this::onResetClick);
    binding.submitButton.setOnClickListener(this::onSubmitClick);
  }

  private void onResetClick(View widget) {
    binding.gameNameInput.setText("");
    binding.contactWayInput.setText("");

    EventBus.getDefault().post(new GameModels.HideEvent());
  }

  private void onSubmitClick(View widget) {

    // Values are trimmed before the checks, so input made only of spaces counts as empty and is
    // rejected.
    gameName = binding.gameNameInput.getText().toString().trim();
    contact = binding.contactWayInput.getText().toString().trim();
    Logger.log("SubmitMessage", "mGameName : " + gameName);
    Logger.log("SubmitMessage", "mContact : " + contact);

    if (TextUtils.isEmpty(gameName)) {
      ToastUtils.show("游戏名不能为空");
      return;
    }

    if (TextUtils.isEmpty(contact)) {
      ToastUtils.show("联系方式不能为空");
      return;
    }

    // After a successful submit the inputs keep their text, unlike the close path; only hiding is
    // requested.
    ReservationStore.Instance.get().submitContact(gameName, contact);
    EventBus.getDefault().post(new GameModels.HideEvent());

    StatManager.getInstance().newEvent()
        .addParam("appName", gameName)
        .report(101213);

  }

  public EditText getEtGameName() {
    return binding.gameNameInput;
  }

  public SubmitView setGameName(String gameName) {
    binding.gameNameInput.requestFocus();
    binding.gameNameInput.setText(gameName);
    // Puts the cursor after the prefilled text. gameName must be non-null because its length is
    // read.
    binding.gameNameInput.setSelection(gameName.length());
    ActivityTransitionUtils.showSoftInput(getContext(), binding.gameNameInput);
    return this;
  }

  public EditText getEtContact() {
    return binding.contactWayInput;
  }

  public SubmitView setContact(String contact) {
    binding.contactWayInput.setText(contact);
    return this;
  }
}
