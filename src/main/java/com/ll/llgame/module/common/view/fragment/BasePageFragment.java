/*
 * Gives fragments page start and end callbacks, driven by the visibility hint and the view
 * lifecycle. A visible hint that arrives before the view exists is stored and replayed in onStart,
 * while hints that arrive after it act at once. The first visible start of each created view calls
 * onPageLazyStart, later starts call onPageStart, and hiding calls onPageEnd. One field switches
 * debug logging, and here it is off.
 */
package com.ll.llgame.module.common.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.proto.net.ActivityHost;
import com.xxlib.utils.log.Logger;

import java.util.HashMap;

public class BasePageFragment extends Fragment implements ActivityHost {

    public static final Companion Companion = new Companion();

    /**
     * True until the first visible start of the current view; onDestroyView sets it back so a
     * recreated view gets a fresh lazy start.
     */
    private boolean lazyPending = true;
    private boolean userVisible;
    /**
     * Set in onViewCreated and cleared in onDestroyView; it decides whether a hint acts at once or
     * waits for onStart.
     */
    private boolean viewCreated;
    /**
     * Set by a visible hint that comes before the view exists, and used up by the next onStart.
     */
    private boolean pendingLazyStart;

    private boolean debug = false;

    private HashMap _$_findViewCache;

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" setUserVisibleHint:");
            sb.append(z);
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
        // Example: a true hint before the view exists sets pendingLazyStart, and onStart then
        // calls onPageLazyStart; a later false calls onPageEnd, and a true after that calls
        // onPageStart.
        this.userVisible = z;
        if (!this.viewCreated) {
            // View not created yet: the page is started from onStart.
            if (z) {
                this.pendingLazyStart = true;
            }
        } else if (z) {
            // The first visible start is the lazy one, later ones are plain starts.
            if (this.lazyPending) {
                onPageLazyStart();
                this.lazyPending = false;
                return;
            }
            onPageStart();
        } else {
            onPageEnd();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.viewCreated = true;
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class<?> cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" onViewCreated");
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroyView() {
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class<?> cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" onDestroyView");
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
        super.onDestroyView();
        // These resets come after super.onDestroyView, so the next view starts again from the lazy
        // state and later hints wait for onStart.
        this.viewCreated = false;
        this.lazyPending = true;
        clearCachedViews();
    }

    @Override
    public void onStart() {
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class<?> cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" onStart");
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
        // The page callbacks run before super.onStart, and the pending flag is cleared first so
        // that a second onStart does not start the page again.
        if (this.pendingLazyStart) {
            this.pendingLazyStart = false;
            if (this.lazyPending) {
                onPageLazyStart();
                this.lazyPending = false;
            } else {
                onPageStart();
            }
        }
        super.onStart();
    }

    /**
     * Runs on the first visible start of each created view; it is public and not final, so
     * subclasses can override it.
     */
    public void onPageLazyStart() {
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" onPageLazyStart");
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
    }

    public void onPageHook() {
    }

    private final void onPageStart() {
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" onPageStart");
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
    }

    private final void onPageEnd() {
        if (this.debug) {
            StringBuilder sb = new StringBuilder();
            Class<?> cls = getClass();
            sb.append(cls.getSimpleName());
            sb.append(" onPageEnd");
            Logger.debug(BasePageFragment.class.getSimpleName(), sb.toString());
        }
    }

    @Override
    public boolean isActive() {
        // Without an attached activity, the host counts as inactive.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // isDestroyed exists only from API 17, so older devices check isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            return !activity.isFinishing();
        }
        return false;
    }

    public void clearCachedViews() {
        // The cache may never have been created, so a null cache is skipped.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
