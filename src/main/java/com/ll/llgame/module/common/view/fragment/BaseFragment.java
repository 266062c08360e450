/*
 * Adds one hook to BasePageFragment: onPageStop runs each time onStop does, after the superclass's
 * onStop has finished.
 */
package com.ll.llgame.module.common.view.fragment;

/**
 * A page fragment (BasePageFragment) that also tells its subclasses when it stops: onPageStop runs
 * from onStop, the counterpart of onPageLazyStart for listeners registered there.
 */
public abstract class BaseFragment extends BasePageFragment {

    @Override
    public void onStop() {
        super.onStop();
        onPageStop();
    }

    /** Called when the fragment stops; the gift lists unregister their listeners here. */
    public void onPageStop() {
    }
}
