/*
 * Wraps the account-comment screen layout and holds typed references to its commit text, input
 * field, two radio buttons, radio group and title bar, so callers reach them without repeated
 * lookups. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * pass an already inflated root straight to bind. bind looks up each child by ID in a fixed order
 * and stops at the first one it cannot find, naming that resource in a NullPointerException. Only
 * when every lookup succeeds does it build the immutable holder, whose root getRoot returns.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class AccountCommentBinding {
    /**
     * Root of the layout; bind casts the given view to LinearLayout, so a root of any other type
     * fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView commitButton;

    public final EditText content;

    public final RadioButton goodRadioButton;

    public final RadioButton notGoodRadioButton;

    public final RadioGroup radioGroup;

    public final GPGameTitleBar titleBar;

    private AccountCommentBinding(LinearLayout rootView, TextView commitButton,
            EditText content, RadioButton goodRadioButton,
            RadioButton notGoodRadioButton, RadioGroup radioGroup,
            GPGameTitleBar titleBar) {
        this.rootView = rootView;
        this.commitButton = commitButton;
        this.content = content;
        this.goodRadioButton = goodRadioButton;
        this.notGoodRadioButton = notGoodRadioButton;
        this.radioGroup = radioGroup;
        this.titleBar = titleBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountCommentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AccountCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false, so the inflater only takes layout params from parent;
        // attaching is done explicitly below, which means parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountCommentBinding bind(View rootView) {
        int id;
        // On a miss, each lookup stores its ID and breaks out of this labeled block, and only then
        // does the code after it run. For example, with the commit view present but the content
        // view absent, id becomes account_comment_content and the later views are not searched.
        missingId:
        {
            TextView commitButton = rootView.findViewById(R.id.account_comment_commit);
            if (commitButton == null) {
                id = R.id.account_comment_commit;
                break missingId;
            }

            EditText content = rootView.findViewById(R.id.account_comment_content);
            if (content == null) {
                id = R.id.account_comment_content;
                break missingId;
            }

            RadioButton goodRadioButton = rootView.findViewById(R.id.account_comment_good_radio_btn);
            if (goodRadioButton == null) {
                id = R.id.account_comment_good_radio_btn;
                break missingId;
            }

            RadioButton notGoodRadioButton = rootView.findViewById(R.id.account_comment_not_good_radio_btn);
            if (notGoodRadioButton == null) {
                id = R.id.account_comment_not_good_radio_btn;
                break missingId;
            }

            RadioGroup radioGroup = rootView.findViewById(R.id.account_comment_radio_group);
            if (radioGroup == null) {
                id = R.id.account_comment_radio_group;
                break missingId;
            }

            GPGameTitleBar titleBar = rootView.findViewById(R.id.account_comment_title_bar);
            if (titleBar == null) {
                id = R.id.account_comment_title_bar;
                break missingId;
            }

            return new AccountCommentBinding((LinearLayout) rootView, commitButton, content, goodRadioButton,
                    notGoodRadioButton, radioGroup, titleBar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the exception
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
