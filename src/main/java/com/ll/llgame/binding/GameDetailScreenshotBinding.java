/*
 * Gives typed access to the RecyclerView in game_detail_screenshot: inflate builds the tree and
 * bind finds the list by ID, throwing a NullPointerException with its resource name if it is
 * absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

public final class GameDetailScreenshotBinding {
    private final LinearLayout rootView;

    public final RecyclerView screenshotList;

    private GameDetailScreenshotBinding(
            LinearLayout rootView,
            RecyclerView screenshotList) {
        this.rootView = rootView;
        this.screenshotList = screenshotList;
    }

    public static GameDetailScreenshotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can provide layout params; addView runs just when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.game_detail_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameDetailScreenshotBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.game_detail_screenshot_list;
            RecyclerView screenshotList = rootView.findViewById(id);
            if (screenshotList != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new GameDetailScreenshotBinding((LinearLayout) rootView, screenshotList);
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
