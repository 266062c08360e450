/*
 * Binds a question-and-answer panel under a LinearLayout root. The panel has a question row with
 * image and text, an answer row with content, update info, user name and suffix, a frame for
 * answer users, a view-all link, and a no-data layout with its tips and button. bind resolves the
 * thirteen child IDs in one pass, in the order the fields are declared, and stops at the first
 * missing ID, reporting its resource name in a NullPointerException. Both the answer views and the
 * no-data views are required, so a layout lacking either group fails to bind.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class QuestionAnswerBinding {
    private final LinearLayout rootView;

    public final ImageView questionImage;

    public final LinearLayout answerLayout;

    public final FrameLayout answerUsers;

    public final LinearLayout questionLayout;

    public final TextView noQaButton;

    public final LinearLayout noQaLayout;

    public final TextView answerContent;

    public final TextView answerUpdateInfo;

    public final TextView answerUserName;

    public final TextView answerUserNameSuffix;

    public final TextView noQaTips;

    public final TextView questionContent;

    public final TextView viewAll;

    /**
     * The constructor is private, so instances come only from bind, after all thirteen lookups
     * succeed.
     */
    private QuestionAnswerBinding(LinearLayout rootView, ImageView questionImage,
            LinearLayout answerLayout, FrameLayout answerUsers,
            LinearLayout questionLayout, TextView noQaButton,
            LinearLayout noQaLayout, TextView answerContent,
            TextView answerUpdateInfo, TextView answerUserName,
            TextView answerUserNameSuffix, TextView noQaTips,
            TextView questionContent, TextView viewAll) {
        this.rootView = rootView;
        this.questionImage = questionImage;
        this.answerLayout = answerLayout;
        this.answerUsers = answerUsers;
        this.questionLayout = questionLayout;
        this.noQaButton = noQaButton;
        this.noQaLayout = noQaLayout;
        this.answerContent = answerContent;
        this.answerUpdateInfo = answerUpdateInfo;
        this.answerUserName = answerUserName;
        this.answerUserNameSuffix = answerUserNameSuffix;
        this.noQaTips = noQaTips;
        this.questionContent = questionContent;
        this.viewAll = viewAll;
    }

    public static QuestionAnswerBinding bind(View rootView) {
        int id;
        // Each of the thirteen checks writes id and breaks out of this block on a miss; the return
        // at the end of the block is the only way out on success.
        missingId:
        {
            ImageView questionImage = rootView.findViewById(R.id.image_question);
            if (questionImage == null) {
                id = R.id.image_question;
                break missingId;
            }

            LinearLayout answerLayout = rootView.findViewById(R.id.layout_answer);
            if (answerLayout == null) {
                id = R.id.layout_answer;
                break missingId;
            }

            // Answer users sit in a FrameLayout rather than a LinearLayout, so the declared type
            // here must match the view class in the layout, or the assignment fails with
            // ClassCastException.
            FrameLayout answerUsers = rootView.findViewById(R.id.layout_answer_users);
            if (answerUsers == null) {
                id = R.id.layout_answer_users;
                break missingId;
            }

            LinearLayout questionLayout = rootView.findViewById(R.id.layout_question);
            if (questionLayout == null) {
                id = R.id.layout_question;
                break missingId;
            }

            TextView noQaButton = rootView.findViewById(R.id.no_qa_button);
            if (noQaButton == null) {
                id = R.id.no_qa_button;
                break missingId;
            }

            LinearLayout noQaLayout = rootView.findViewById(R.id.no_qa_layout);
            if (noQaLayout == null) {
                id = R.id.no_qa_layout;
                break missingId;
            }

            TextView answerContent = rootView.findViewById(R.id.tv_answer_content);
            if (answerContent == null) {
                id = R.id.tv_answer_content;
                break missingId;
            }

            TextView answerUpdateInfo = rootView.findViewById(R.id.tv_answer_update_info);
            if (answerUpdateInfo == null) {
                id = R.id.tv_answer_update_info;
                break missingId;
            }

            TextView answerUserName = rootView.findViewById(R.id.tv_answer_user_name);
            if (answerUserName == null) {
                id = R.id.tv_answer_user_name;
                break missingId;
            }

            TextView answerUserNameSuffix = rootView.findViewById(R.id.tv_answer_user_name_suffix);
            if (answerUserNameSuffix == null) {
                id = R.id.tv_answer_user_name_suffix;
                break missingId;
            }

            TextView noQaTips = rootView.findViewById(R.id.tv_no_qa_tips);
            if (noQaTips == null) {
                id = R.id.tv_no_qa_tips;
                break missingId;
            }

            TextView questionContent = rootView.findViewById(R.id.tv_question_content);
            if (questionContent == null) {
                id = R.id.tv_question_content;
                break missingId;
            }

            TextView viewAll = rootView.findViewById(R.id.tv_view_all);
            if (viewAll == null) {
                id = R.id.tv_view_all;
                break missingId;
            }

            // The arguments follow the constructor order. Eight of the thirteen children are
            // TextViews, so two of them swapped here would bind to the wrong fields without any
            // error.
            return new QuestionAnswerBinding((LinearLayout) rootView, questionImage, answerLayout, answerUsers,
                    questionLayout, noQaButton, noQaLayout, answerContent, answerUpdateInfo, answerUserName,
                    answerUserNameSuffix, noQaTips, questionContent, viewAll);
        }
        // For example, if image_question is absent, no further lookups run and the message names
        // that ID, even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
