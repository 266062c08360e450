/*
 * Binds a game's question-and-answer data into a detail-page row with three layouts, of which at
 * most one is visible: a question with its first answer, a question with no answers yet, or a
 * prompt to ask one. Each bind hides all three first. It then picks one by whether the item's info
 * carries a question with base info and by how many answers it holds. The whole row, the answer
 * area and the prompt button each search the question's operate URLs for one fixed type and open
 * the first match through the login-gated web jump. Each sends a statistics event with its own
 * code, carrying the app name, the package name and, where available, the question ID.
 */
package com.ll.llgame.module.game_detail.holder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto;
import com.veltevio.basic_lib.util.ImageConfig;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.HolderGameDetailQaBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.game_detail.model.SoftItem;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ToastUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class QaHolder extends com.chad.library.a.a.d_2<SoftItem> {
    private final HolderGameDetailQaBinding binding;

    public QaHolder(View itemView) {
        super(itemView);
        this.binding = HolderGameDetailQaBinding.bind(itemView);
        TextView noQaTips = this.binding.tvNoQaTips;
        // LinkMovementMethod lets clickable spans inside the tips text respond to taps instead of
        // rendering as inert text.
        noQaTips.setMovementMethod(LinkMovementMethod.getInstance());
        // This listener is registered once in the constructor, so unlike the listeners set during
        // binding it captures no bound item and reads its data only when the row is clicked.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With no info or no question info only the toast appears; the statistics block
                // below still runs but returns before sending anything.
                if (QaHolder.this.t_3.getInfo() == null || QaHolder.this.t_3.getInfo().getQuestionInfo() == null) {
                    ToastUtils.show("数据有误！");
                } else {
                    // open the first url of type 3
                    Iterator<GameProto.OperateUrl> it = QaHolder.this.t_3.getInfo().getQuestionInfo().getOperateUrlList().iterator();
                    // The loop stops at the first URL of type 3, and if none matches nothing opens
                    // and no message is shown; for URL types [1, 3, 3] only the second entry is
                    // opened.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        GameProto.OperateUrl url = it.next();
                        if (url.getType() == 3) {
                            Context context = QaHolder.this.s_4;
                            // This passes false as the last argument, as the answer-area listener
                            // does, while the two prompt-button listeners pass true.
                            ViewJumpManager.openQuestionAndAnswerWebIfLogin(context, "问答", url.getUrl(), false);
                            break;
                        }
                    }
                }
                // These empty defaults stay in place when soft data or its base is missing, so the
                // event is still sent with blank names.
                String appName = "";
                String pkgName = "";
                if (QaHolder.this.t_3.getSoftData() != null) {
                    if (QaHolder.this.t_3.getSoftData().getBase() != null) {
                        appName = QaHolder.this.t_3.getSoftData().getBase().getAppName();
                        pkgName = QaHolder.this.t_3.getSoftData().getBase().getPkgName();
                    }
                }
                StatManager.StatisticsEvent event = StatManager.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName);
                GameProto.GameInfo info = QaHolder.this.t_3.getInfo();
                // Reaching this return means the event built above is dropped, so a row click on
                // an item without a question reports nothing.
                if (info == null || info.getQuestionInfo() == null) {
                    return;
                }
                event.put("questionID", String.valueOf(info.getQuestionInfo().getBaseInfo().getId())).send(101777);
            }
        });
    }

    /**
     * Exactly one state is set up per bind. Missing info, question or base info falls through to
     * the ask prompt at the end, zero answers shows the question with an answer prompt, and one or
     * more answers shows the first answer; each branch returns.
     */
    @Override
    public void a(final SoftItem softItem) {
        super.a(softItem);
        // Hiding everything first is needed because these views may still show a state from an
        // earlier bind, and each branch below only turns on what it needs.
        hideQaLayouts();
        if (softItem.getInfo() != null) {
            if (softItem.getInfo().hasQuestionInfo()) {
                if (softItem.getInfo().getQuestionInfo().hasBaseInfo()) {
                    // This is the branch for a question that has base info but no answers.
                    if (softItem.getInfo().getAnswerInfoCount() <= 0) {
                        LinearLayout layoutQuestion = this.binding.layoutQuestion;
                        layoutQuestion.setVisibility(View.VISIBLE);
                        TextView questionContent = this.binding.tvQuestionContent;
                        GameProto.BaseInfo questionBaseInfo = softItem.getInfo().getQuestionInfo().getBaseInfo();
                        questionContent.setText(questionBaseInfo.getContent());
                        LinearLayout noQaLayout = this.binding.noQaLayout;
                        noQaLayout.setVisibility(View.VISIBLE);
                        ImageView imageQuestion = this.binding.imageQuestion;
                        // INVISIBLE keeps the image's space in the layout, unlike GONE, while the
                        // ask state further down makes it visible.
                        imageQuestion.setVisibility(View.INVISIBLE);
                        TextView noQaButton = this.binding.noQaButton;
                        noQaButton.setText("我来回答");
                        // A new listener replaces the old one on every bind and captures this
                        // bind's softItem, which it uses for the URL lookup and the event.
                        this.binding.noQaButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                if (QaHolder.this.t_3.getInfo() == null || QaHolder.this.t_3.getInfo().getQuestionInfo() == null) {
                                    ToastUtils.show("数据有误！");
                                } else {
                                    Iterator<GameProto.OperateUrl> it = softItem.getInfo().getQuestionInfo().getOperateUrlList().iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        GameProto.OperateUrl url = it.next();
                                        // Type 2 is looked up here, while the row and the answer
                                        // area look for type 3 and the ask prompt looks for type
                                        // 1.
                                        if (url.getType() == 2) {
                                            Context context = QaHolder.this.s_4;
                                            ViewJumpManager.openQuestionAndAnswerWebIfLogin(context, "问答", url.getUrl(), true);
                                            break;
                                        }
                                    }
                                }
                                String appName = "";
                                String pkgName = "";
                                if (softItem.getSoftData() != null) {
                                    if (softItem.getSoftData().getBase() != null) {
                                        appName = softItem.getSoftData().getBase().getAppName();
                                        pkgName = softItem.getSoftData().getBase().getPkgName();
                                    }
                                }
                                StatManager.StatisticsEvent event = StatManager.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName);
                                // No null check is needed here because this branch is only reached
                                // when the captured item had question base info.
                                GameProto.BaseInfo baseInfo = softItem.getInfo().getQuestionInfo().getBaseInfo();
                                event.put("questionID", String.valueOf(baseInfo.getId())).send(101775);
                            }
                        });
                        TextView tipsView = this.binding.tvNoQaTips;
                        tipsView.setText("暂无大神回答，快来帮帮他");
                        return;
                    }
                    // From here on the item has at least one answer, so getAnswerInfo(0) below is
                    // in range.
                    LinearLayout layoutQuestion = this.binding.layoutQuestion;
                    layoutQuestion.setVisibility(View.VISIBLE);
                    TextView questionContent = this.binding.tvQuestionContent;
                    GameProto.BaseInfo questionBaseInfo = softItem.getInfo().getQuestionInfo().getBaseInfo();
                    questionContent.setText(questionBaseInfo.getContent());
                    LinearLayout layoutAnswer = this.binding.layoutAnswer;
                    layoutAnswer.setVisibility(View.VISIBLE);
                    // The first answer alone supplies the shown content, the user name and the
                    // update time.
                    GameProto.AnswerInfo firstAnswer = softItem.getInfo().getAnswerInfo(0);
                    GameProto.BaseInfo answersBaseInfo = firstAnswer.getBaseInfo();
                    String answerContent = answersBaseInfo.getContent();
                    TextView answerContentView = this.binding.tvAnswerContent;
                    answerContentView.setText(answerContent);
                    List<GameProto.AnswerInfo> answerInfoList = softItem.getInfo().getAnswerInfoList();
                    // The full list is passed, but the avatar method draws at most three of them.
                    showAnswerAvatars(answerInfoList);
                    String userName = answersBaseInfo.getUserName();
                    TextView userNameView = this.binding.tvAnswerUserName;
                    userNameView.setText(userName);
                    // The suffix count comes from the question's answer count, not from the list
                    // size; a list of 2 with an answer count of 15 reads "等15人回答了问题".
                    if (softItem.getInfo().getAnswerInfoCount() == 1) {
                        TextView userNameSuffix = this.binding.tvAnswerUserNameSuffix;
                        userNameSuffix.setText("回答了问题");
                    } else {
                        TextView userNameSuffix = this.binding.tvAnswerUserNameSuffix;
                        // Arrays.copyOf on a one-element array just yields a one-argument array
                        // for String.format.
                        String format = String.format("等%s人回答了问题", Arrays.copyOf(new Object[]{softItem.getInfo().getQuestionInfo().getAnswerCount()}, 1));
                        userNameSuffix.setText(format);
                    }
                    TextView updateInfoView = this.binding.tvAnswerUpdateInfo;
                    // The long literal makes the multiplication run in long arithmetic, so a value
                    // of 3,000,000 becomes 3,000,000,000 without passing the int limit of
                    // 2,147,483,647.
                    String updateInfo = String.format("更新于 %s", Arrays.copyOf(new Object[]{DateFormatter.format(answersBaseInfo.getUpdateTime() * 1000L)}, 1));
                    updateInfoView.setText(updateInfo);
                    // The answer area repeats the row click's type-3 lookup but sends its own
                    // event code and uses the item captured at bind time.
                    this.binding.viewAnswers.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (QaHolder.this.t_3.getInfo() == null || QaHolder.this.t_3.getInfo().getQuestionInfo() == null) {
                                ToastUtils.show("数据有误！");
                            } else {
                                Iterator<GameProto.OperateUrl> it = softItem.getInfo().getQuestionInfo().getOperateUrlList().iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    GameProto.OperateUrl url = it.next();
                                    if (url.getType() == 3) {
                                        Context context = QaHolder.this.s_4;
                                        ViewJumpManager.openQuestionAndAnswerWebIfLogin(context, "问答", url.getUrl(), false);
                                        break;
                                    }
                                }
                            }
                            String appName = "";
                            String pkgName = "";
                            if (softItem.getSoftData() != null) {
                                if (softItem.getSoftData().getBase() != null) {
                                    appName = softItem.getSoftData().getBase().getAppName();
                                    pkgName = softItem.getSoftData().getBase().getPkgName();
                                }
                            }
                            StatManager.StatisticsEvent event = StatManager.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName);
                            GameProto.BaseInfo baseInfo = softItem.getInfo().getQuestionInfo().getBaseInfo();
                            event.put("questionID", String.valueOf(baseInfo.getId())).send(101776);
                        }
                    });
                    return;
                }
            }
        }
        // This is reached when info is null, has no question, or has a question without base info.
        LinearLayout noQaLayout = this.binding.noQaLayout;
        noQaLayout.setVisibility(View.VISIBLE);
        ImageView imageQuestion = this.binding.imageQuestion;
        imageQuestion.setVisibility(View.VISIBLE);
        TextView noQaButton = this.binding.noQaButton;
        noQaButton.setText("我要请教");
        // This listener looks for a type-1 URL, and its event carries no question ID, since this
        // state may have no question at all.
        this.binding.noQaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When question info is missing, only the toast appears, but the app and package
                // event below is still sent.
                if (QaHolder.this.t_3.getInfo() == null || QaHolder.this.t_3.getInfo().getQuestionInfo() == null) {
                    ToastUtils.show("数据有误！");
                } else {
                    Iterator<GameProto.OperateUrl> it = softItem.getInfo().getQuestionInfo().getOperateUrlList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        GameProto.OperateUrl url = it.next();
                        if (url.getType() == 1) {
                            Context context = QaHolder.this.s_4;
                            ViewJumpManager.openQuestionAndAnswerWebIfLogin(context, "问答", url.getUrl(), true);
                            break;
                        }
                    }
                }
                String appName = "";
                String pkgName = "";
                if (softItem.getSoftData() != null) {
                    if (softItem.getSoftData().getBase() != null) {
                        appName = softItem.getSoftData().getBase().getAppName();
                        pkgName = softItem.getSoftData().getBase().getPkgName();
                    }
                }
                StatManager.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName).send(101774);
            }
        });
        TextView tipsView = this.binding.tvNoQaTips;
        tipsView.setText("还没有人请教大神哦！");
    }

    // Shows up to three answerer avatars, each shifted 10dp to the right of the previous one.
    private final void showAnswerAvatars(List<GameProto.AnswerInfo> list) {
        // Clearing first stops repeated binds of the same holder from stacking extra avatars.
        this.binding.layoutAnswerAvatars.removeAllViews();
        int offset = 0;
        // Each avatar is 16dp wide and steps by 10dp, so neighbours overlap by 6dp; five answers
        // give three avatars at offsets 0, 10dp and 20dp, spanning 36dp.
        for (int index = 0; index < list.size() && index < 3; index++) {
            CommonImageView commonImageView = new CommonImageView(this.s_4);
            commonImageView.setOval(true);
            GameProto.BaseInfo baseInfo = list.get(index).getBaseInfo();
            AppInfoProto.IconInfo icon = baseInfo.getIcon();
            commonImageView.setImage(icon.getUrl(), ImageConfig.getDefault());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(this.s_4, 16.0f), DensityUtils.dp2px(this.s_4, 16.0f));
            commonImageView.setLayoutParams(layoutParams);
            // The margin is set after setLayoutParams, which works because the same params object
            // is changed before addView lays it out.
            layoutParams.leftMargin = offset;
            this.binding.layoutAnswerAvatars.addView(commonImageView);
            offset += DensityUtils.dp2px(this.s_4, 10.0f);
        }
    }

    /**
     * GONE removes these layouts from layout space entirely. The image, button and tips views are
     * not reset here, so each branch of the bind method sets them itself.
     */
    private final void hideQaLayouts() {
        LinearLayout layoutQuestion = this.binding.layoutQuestion;
        layoutQuestion.setVisibility(View.GONE);
        LinearLayout layoutAnswer = this.binding.layoutAnswer;
        layoutAnswer.setVisibility(View.GONE);
        LinearLayout noQaLayout = this.binding.noQaLayout;
        noQaLayout.setVisibility(View.GONE);
    }
}
