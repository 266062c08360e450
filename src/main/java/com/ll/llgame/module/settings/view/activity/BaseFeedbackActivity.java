/*
 * Builds a feedback form whose type buttons come from the subclass, and sends it through
 * FeedbackRequests.sendFeedback. onCreate calls initFeedbackTypes before creating one TextView per
 * FeedbackItem, so the subclass must fill the list by then. feedbackTypes and typeViews stay
 * paired by index. A tap on a type runs select, after which only the tapped item is selected. The
 * submit button runs submit, which checks the choice and the text, sends, and shows loading until
 * a reply hides it; on success the screen finishes.
 */
package com.ll.llgame.module.settings.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.network.request.FeedbackRequests;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.protocol.pb.FeedbackProto;
import com.xxlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback form: one type chosen from those the subclass lists, the problem text and an
 * optional contact, sent with the feedback request.
 */
public abstract class BaseFeedbackActivity extends BaseActivity {

    /** One feedback type the user can choose. */
    public static class FeedbackItem {
        private String title;
        /**
         * Read once when the views are built; after that, select updates it together with the
         * view's selected state.
         */
        private boolean selected;
        /**
         * The type is what gets sent; the title is only shown.
         */
        private FeedbackProto.FeedbackType type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public FeedbackProto.FeedbackType getType() {
            return type;
        }

        public void setType(FeedbackProto.FeedbackType type) {
            this.type = type;
        }
    }

    /**
     * Index i of feedbackTypes belongs to index i of typeViews, because both are filled in the
     * same loop. select relies on this pairing, so items must not be added after onCreate.
     */
    private final List<FeedbackItem> feedbackTypes = new ArrayList<>();
    private final List<TextView> typeViews = new ArrayList<>();
    private EditText contentInput;
    private EditText contactInput;

    /**
     * Returns the live list, not a copy, so initFeedbackTypes adds to it directly.
     */
    public List<FeedbackItem> getFeedbackTypes() {
        return feedbackTypes;
    }

    /** Fills getFeedbackTypes() in display order. */
    protected abstract void initFeedbackTypes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        GPGameTitleBar titleBar = findViewById(R.id.feedback_title_bar);
        titleBar.setTitle(R.string.mine_feedback_title);
        contentInput = findViewById(R.id.feedback_content);
        contactInput = findViewById(R.id.feedback_contact);
        // This must run before the loop below; an item added later gets no view.
        initFeedbackTypes();
        LinearLayout typeList = findViewById(R.id.feedback_type_list);
        for (final FeedbackItem item : feedbackTypes) {
            TextView view = new TextView(this);
            view.setText(item.getTitle());
            // These padding values are raw pixels, not dp, so the spacing changes with screen
            // density.
            view.setPadding(30, 20, 30, 20);
            view.setBackgroundResource(R.drawable.mine_feedback_type_bg);
            // A subclass can preselect a type by setting selected in initFeedbackTypes.
            view.setSelected(item.isSelected());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            typeViews.add(view);
            typeList.addView(view);
        }
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Walks both lists together by index and compares items by reference, so the tapped item and
     * its view become selected and all others are cleared. For example, tapping the second of
     * three leaves false, true, false.
     */
    private void select(FeedbackItem chosen) {
        for (int i = 0; i < feedbackTypes.size(); i++) {
            FeedbackItem item = feedbackTypes.get(i);
            item.setSelected(item == chosen);
            typeViews.get(i).setSelected(item == chosen);
        }
    }

    /**
     * Returns the first selected item; null means no type was chosen.
     */
    private FeedbackItem selectedItem() {
        for (FeedbackItem item : feedbackTypes) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    private void submit() {
        FeedbackItem item = selectedItem();
        String content = contentInput.getText().toString().trim();
        // The checks run in order: a missing type is reported before empty text, so when both are
        // missing the user sees only the type toast.
        if (item == null) {
            ToastUtils.show(this, R.string.mine_feedback_choose_type);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, R.string.mine_feedback_content_empty);
            return;
        }
        // Sends the type, the trimmed contact (which may be empty), the trimmed content, the app's
        // version name, 0 and an empty list.
        boolean sent = FeedbackRequests.sendFeedback(item.getType(), contactInput.getText().toString().trim(), content,
                versionName(), 0, new ArrayList<>(), new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        hideLoading();
                        ToastUtils.show(BaseFeedbackActivity.this, R.string.mine_feedback_sent);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        hideLoading();
                        ToastUtils.show(BaseFeedbackActivity.this, R.string.gp_game_no_net);
                    }
                });
        // Loading shows only when the request went out, and both onSuccess and onFailure hide it.
        // An unsent request shows the network toast instead.
        if (sent) {
            showLoading();
        } else {
            ToastUtils.show(this, R.string.gp_game_no_net);
        }
    }

    private String versionName() {
        // Any exception, such as the package not being found, gives an empty version name so the
        // send still goes ahead.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
