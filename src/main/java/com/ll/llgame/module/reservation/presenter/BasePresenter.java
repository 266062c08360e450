/*
 * Puts a wrapper between presenters and their HostView. The constructor attaches the given view
 * inside a ViewWrapper, subclasses reach it through getViewWrapper, and release detaches it. The
 * wrapper itself implements HostView and forwards each call, so holders of the wrapper keep one
 * object while the real view can be dropped. Any call made through the wrapper after release fails
 * with a NullPointerException from checkNotNull and never reaches the old view.
 */
package com.ll.llgame.module.reservation.presenter;

import android.app.Activity;

import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.contract.ReservationContract.HostView;
import com.ll.llgame.module.reservation.contract.ReservationContract.Presenter;
import com.app.proto.net.ActivityHost;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter implements Presenter {
  protected ViewWrapper viewWrapper;

  public BasePresenter(HostView hostView) {
    Intrinsics.checkNotNullParameter(hostView, "view");
    attachView(hostView);
  }

  protected final ViewWrapper getViewWrapper() {
    ViewWrapper viewWrapper = this.viewWrapper;
    if (viewWrapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewWrapper");
    }
    return viewWrapper;
  }

  @Override
  public final void attachView(HostView hostView) {
    Intrinsics.checkNotNullParameter(hostView, "view");
    // Each attach builds a fresh wrapper. A wrapper fetched before a re-attach keeps pointing at
    // the earlier view, because release clears only the current one.
    this.viewWrapper = new ViewWrapper();
    ViewWrapper viewWrapper = this.viewWrapper;
    if (viewWrapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewWrapper");
    }
    viewWrapper.setView(hostView);
  }

  @Override
  public void release() {
    ViewWrapper viewWrapper = this.viewWrapper;
    if (viewWrapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewWrapper");
    }
    viewWrapper.clearView();
  }

  public final class ViewWrapper implements HostView {

    /**
     * Null after clearView, and the forwarding getters below then throw.
     */
    private ReservationContract.HostView view;

    public final void setView(HostView hostView) {
      Intrinsics.checkNotNullParameter(hostView, "view");
      this.view = hostView;
    }

    public final void clearView() {
      this.view = null;
    }

    @Override
    public ActivityHost getRequestHelper() {
      HostView view = this.view;
      Intrinsics.checkNotNull(view);
      return view.getRequestHelper();
    }

    @Override
    public Activity getActivity() {
      HostView view = this.view;
      Intrinsics.checkNotNull(view);
      return view.getActivity();
    }
  }
}
