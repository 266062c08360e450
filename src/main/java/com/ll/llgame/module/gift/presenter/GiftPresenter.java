/*
 * Abstract presenter base that rejects a null GiftView and stores it in its own ViewDelegate,
 * created in the constructor; subclasses supply the GiftModel methods.
 */
package com.ll.llgame.module.gift.presenter;

import com.ll.llgame.module.gift.contract.GiftContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 礼包的 Presenter
 */
public abstract class GiftPresenter implements GiftContract.GiftModel {

  private ViewDelegate delegate;

  public GiftPresenter(final GiftContract.GiftView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.delegate = new ViewDelegate();
    Intrinsics.checkNotNull(this.delegate);
    delegate.setView(view);
  }

  /**
   * Is a GiftView itself while keeping the real view in a private field set through setView.
   */
  public static final class ViewDelegate implements GiftContract.GiftView {

    private GiftContract.GiftView view;

    public final void setView(final GiftContract.GiftView view) {
      this.view = view;
    }
  }
}
