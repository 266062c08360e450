/*
 * Wraps holder_game_detail_qa, which has thirteen views. They cover the question row, the answer
 * row with its avatar container and texts, the view-answers link, and the no_qa_layout group with
 * its tips and button. inflate builds the block and hands it to bind. bind performs all lookups,
 * then one ordered check, and then builds the binding with the LinearLayout root. The answer views
 * and the no_qa views are required together, so the layout must hold all of them at once.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_qa.xml. */
public final class HolderGameDetailQaBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
     */
    private final LinearLayout rootView;

    public final LinearLayout layoutQuestion;
    public final ImageView imageQuestion;
    public final TextView tvQuestionContent;
    public final LinearLayout layoutAnswer;
    /**
     * The avatar container is held as a LinearLayout; its children are not bound here.
     */
    public final LinearLayout layoutAnswerAvatars;
    public final TextView tvAnswerUserName;
    public final TextView tvAnswerUserNameSuffix;
    public final TextView tvAnswerContent;
    public final TextView tvAnswerUpdateInfo;
    public final TextView viewAnswers;
    /**
     * This group's own children, tvNoQaTips and noQaButton, are bound as separate fields.
     */
    public final LinearLayout noQaLayout;
    public final TextView tvNoQaTips;
    public final TextView noQaButton;

    private HolderGameDetailQaBinding(LinearLayout rootView, LinearLayout layoutQuestion, ImageView imageQuestion, TextView tvQuestionContent, LinearLayout layoutAnswer, LinearLayout layoutAnswerAvatars, TextView tvAnswerUserName, TextView tvAnswerUserNameSuffix, TextView tvAnswerContent, TextView tvAnswerUpdateInfo, TextView viewAnswers, LinearLayout noQaLayout, TextView tvNoQaTips, TextView noQaButton) {
        this.rootView = rootView;
        this.layoutQuestion = layoutQuestion;
        this.imageQuestion = imageQuestion;
        this.tvQuestionContent = tvQuestionContent;
        this.layoutAnswer = layoutAnswer;
        this.layoutAnswerAvatars = layoutAnswerAvatars;
        this.tvAnswerUserName = tvAnswerUserName;
        this.tvAnswerUserNameSuffix = tvAnswerUserNameSuffix;
        this.tvAnswerContent = tvAnswerContent;
        this.tvAnswerUpdateInfo = tvAnswerUpdateInfo;
        this.viewAnswers = viewAnswers;
        this.noQaLayout = noQaLayout;
        this.tvNoQaTips = tvNoQaTips;
        this.noQaButton = noQaButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params come from a container and nothing is attached.
     */
    public static HolderGameDetailQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params even when attachToParent is false. When it is true, parent
     * must be non-null for addView.
     */
    public static HolderGameDetailQaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup runs before any check, so a missing early view does not stop later views from
     * being searched.
     */
    public static HolderGameDetailQaBinding bind(View rootView) {
        LinearLayout layoutQuestion = rootView.findViewById(R.id.layout_question);
        ImageView imageQuestion = rootView.findViewById(R.id.image_question);
        TextView tvQuestionContent = rootView.findViewById(R.id.tv_question_content);
        LinearLayout layoutAnswer = rootView.findViewById(R.id.layout_answer);
        LinearLayout layoutAnswerAvatars = rootView.findViewById(R.id.layout_answer_avatars);
        TextView tvAnswerUserName = rootView.findViewById(R.id.tv_answer_user_name);
        TextView tvAnswerUserNameSuffix = rootView.findViewById(R.id.tv_answer_user_name_suffix);
        TextView tvAnswerContent = rootView.findViewById(R.id.tv_answer_content);
        TextView tvAnswerUpdateInfo = rootView.findViewById(R.id.tv_answer_update_info);
        TextView viewAnswers = rootView.findViewById(R.id.view_answers);
        LinearLayout noQaLayout = rootView.findViewById(R.id.no_qa_layout);
        TextView tvNoQaTips = rootView.findViewById(R.id.tv_no_qa_tips);
        TextView noQaButton = rootView.findViewById(R.id.no_qa_button);
        // Tests follow the field order and stop at the first null. For example, with
        // tv_answer_content and no_qa_button both absent, the message names tv_answer_content. A
        // null result means all thirteen views exist.
        String missing = layoutQuestion == null ? "layout_question" : imageQuestion == null ? "image_question" : tvQuestionContent == null ? "tv_question_content" : layoutAnswer == null ? "layout_answer" : layoutAnswerAvatars == null ? "layout_answer_avatars" : tvAnswerUserName == null ? "tv_answer_user_name" : tvAnswerUserNameSuffix == null ? "tv_answer_user_name_suffix" : tvAnswerContent == null ? "tv_answer_content" : tvAnswerUpdateInfo == null ? "tv_answer_update_info" : viewAnswers == null ? "view_answers" : noQaLayout == null ? "no_qa_layout" : tvNoQaTips == null ? "tv_no_qa_tips" : noQaButton == null ? "no_qa_button" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new HolderGameDetailQaBinding((LinearLayout) rootView, layoutQuestion, imageQuestion, tvQuestionContent, layoutAnswer, layoutAnswerAvatars, tvAnswerUserName, tvAnswerUserNameSuffix, tvAnswerContent, tvAnswerUpdateInfo, viewAnswers, noQaLayout, tvNoQaTips, noQaButton);
    }
}
