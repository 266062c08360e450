// Stand-in for the MVP base library's view interface (not served by any registry).
package com.common.mvp.view;

/** A screen a presenter drives: it can show and hide its loading state. */
public interface BaseView {

    void showLoading();

    void hideLoading();
}
