/*
 * Binds one voting-board entry, a DownloadItem, into a list row whose views come from a binding
 * created once per row. Binding through a(...) fills the rank and favourite texts. It then
 * switches the row into comment mode or voting mode depending on getEnabled. Last, it binds the
 * game card and stores its FuzzyData in gameData. Row clicks, the voting and sharing rows, and the
 * comment's expand and like actions each become statistics reports or EventBus posts carrying
 * package name, app name and progress, so bindGameItem must have run before any click reads
 * gameData.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderGameBoardDetailItemBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.model.ModelInfo;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.game_board.item.DownloadItem;
import com.ll.llgame.module.main.item.SoftInfoHolder;
import com.common.proto.AppInfoProto.IconInfo;
import com.protocol.pb.CommentProto.CommentInfo;
import com.proto.data.SoftProto.SoftBase;
import com.game.proto.GameProto2.FuzzyData;
import com.xxlib.utils.NumberUtils;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * Also serves as the click listener for the voting and sharing rows; see onClick.
 */
public final class VotingDetailHolder extends com.chad.library.a.a.d_2<DownloadItem> implements View.OnClickListener {
    public static final Companion companion = new Companion();
    /**
     * Created once in the constructor from the row view and reused by every later bind of this
     * row.
     */
    private HolderGameBoardDetailItemBinding binding;
    /**
     * Game data of the last bound item, copied from getGameInfo in bindGameItem and read by the
     * row click handler and postVotingEvent; it stays null until the first bind with a non-null
     * item.
     */
    private FuzzyData gameData;

    public VotingDetailHolder(View itemView) {
        super(itemView);
        HolderGameBoardDetailItemBinding itemBinding = HolderGameBoardDetailItemBinding.bind(itemView);
        this.binding = itemBinding;
    }

    @Override
    public void a(final DownloadItem downloadItem) {
        super.a(downloadItem);
        if (downloadItem != null) {
            // A row click posts one of two events, then runs the item's own listener, then opens
            // the game detail page, in that order.
            this.a_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Enabled items post ExtraText and the rest post AltText; both carry package
                    // name, app name and the progress as text, so progress 3 becomes "3".
                    if (((DownloadItem) VotingDetailHolder.this.t_3).getEnabled()) {
                        EventBus eventBus = EventBus.getDefault();
                        GameModels.ExtraText extraText = new GameModels.ExtraText();
                        FuzzyData data = ((DownloadItem) VotingDetailHolder.this.t_3).getGameInfo();
                        SoftBase base = data.getBase();
                        extraText.setFirst(base.getPackageName());
                        FuzzyData data2 = ((DownloadItem) VotingDetailHolder.this.t_3).getGameInfo();
                        SoftBase base2 = data2.getBase();
                        extraText.setSecond(base2.getAppName());
                        extraText.setThird(String.valueOf(((DownloadItem) VotingDetailHolder.this.t_3).getProgress()));
                        eventBus.post(extraText);
                    } else {
                        EventBus eventBus = EventBus.getDefault();
                        GameModels.AltText altText = new GameModels.AltText();
                        FuzzyData data3 = ((DownloadItem) VotingDetailHolder.this.t_3).getGameInfo();
                        SoftBase base3 = data3.getBase();
                        altText.setFirst(base3.getPackageName());
                        FuzzyData data4 = ((DownloadItem) VotingDetailHolder.this.t_3).getGameInfo();
                        SoftBase base4 = data4.getBase();
                        altText.setSecond(base4.getAppName());
                        altText.setThird(String.valueOf(((DownloadItem) VotingDetailHolder.this.t_3).getProgress()));
                        eventBus.post(altText);
                    }
                    // The item's own listener is optional and is called with a_5 after the event
                    // has been posted.
                    View.OnClickListener clickListener = downloadItem.getClickListener();
                    if (clickListener != null) {
                        clickListener.onClick(VotingDetailHolder.this.a_5);
                    }
                    Context context = view.getContext();
                    // Reads gameData, set by bindGameItem near the end of this bind, instead of
                    // reading the item again.
                    FuzzyData data5 = VotingDetailHolder.this.gameData;
                    SoftBase softBase = data5.getBase();
                    String packageName = softBase.getPackageName();
                    FuzzyData data6 = VotingDetailHolder.this.gameData;
                    SoftBase softBase2 = data6.getBase();
                    String appName = softBase2.getAppName();
                    FuzzyData data7 = VotingDetailHolder.this.gameData;
                    ViewJumpManager.openGameDetail(context, appName, packageName, data7.getAppId(), 0);
                }
            });
            // Both spans are built once per bind; the colour span is handed on to the
            // mode-specific count text in applyVotingStyle.
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.9f);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(f(R.color.common_red));
            String rankFormat = e(R.string.ranker);
            // The rank text is the item's progress put into the ranker format.
            String format = String.format(rankFormat, Arrays.copyOf(new Object[]{Integer.valueOf(downloadItem.getProgress())}, 1));
            SpannableString spannableString = new SpannableString(format);
            // enlarge the text from the first dot to the end
            spannableString.setSpan(relativeSizeSpan, format.indexOf("."), format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = this.binding.rankHolderGameBoardVotingDetail;
            textView.setText(spannableString);
            // The favourite value is the item's max progress, shortened by NumberUtils before
            // formatting.
            String favoriteValue = NumberUtils.formatNumber((float) downloadItem.getMaxProgress());
            String favoriteFormat = e(R.string.current_favorite_value);
            String format2 = String.format(favoriteFormat, Arrays.copyOf(new Object[]{favoriteValue}, 1));
            SpannableString spannableString2 = new SpannableString(format2);
            // Colouring starts at the fixed index 5 and runs to the end, so the favourite format
            // must put exactly five characters before the value.
            spannableString2.setSpan(foregroundColorSpan, 5, format2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView2 = this.binding.favoriteHolderGameBoardVotingDetail;
            textView2.setText(spannableString2);
            // Mode views are set first, then the game card; bindGameItem also sets gameData, which
            // the click handler above reads.
            applyVotingStyle(foregroundColorSpan);
            bindGameItem();
        }
    }

    private final void applyVotingStyle(ForegroundColorSpan foregroundColorSpan) {
        // items already voted show the comment, the others show the voting actions
        if (((DownloadItem) this.t_3).getEnabled()) {
            showCommentView(foregroundColorSpan);
        } else {
            showVotingView(foregroundColorSpan);
        }
    }

    /**
     * Voting mode shows the voting row, divider and share row, and hides the comment block. It
     * also fills the bonus texts and the voter count.
     */
    private final void showVotingView(ForegroundColorSpan foregroundColorSpan) {
        RelativeLayout relativeLayout = this.binding.rootCommentVoting;
        // The voting and sharing rows are shown only in this mode and routed to onClick.
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.setOnClickListener(this);
        View view = this.binding.dividerEventHolderGameBoardVotingDetail;
        view.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout2 = this.binding.rootShareComment;
        relativeLayout2.setVisibility(View.VISIBLE);
        relativeLayout2.setOnClickListener(this);
        RelativeLayout relativeLayout3 = this.binding.commentHolderGameBoardVotingDetail;
        relativeLayout3.setVisibility(View.GONE);
        TextView textView = this.binding.commentVotingFavoriteHolderGameBoard;
        String favoriteAddFormat = e(R.string.favorite_add);
        // The voting row advertises a bonus of 10 and the share row one of 30, both through the
        // favorite_add format.
        String format = String.format(favoriteAddFormat, Arrays.copyOf(new Object[]{10}, 1));
        textView.setText(format);
        TextView textView2 = this.binding.shareCommentFavoriteHolderGameBoard;
        String favoriteAddFormat2 = e(R.string.favorite_add);
        String format2 = String.format(favoriteAddFormat2, Arrays.copyOf(new Object[]{30}, 1));
        textView2.setText(format2);
        // The voter count is read from getTotalBytes on the item.
        String votingPeopleNum = NumberUtils.formatNumber((float) ((DownloadItem) this.t_3).getTotalBytes());
        String votingPeopleFormat = e(R.string.voting_people_num);
        String format3 = String.format(votingPeopleFormat, Arrays.copyOf(new Object[]{votingPeopleNum}, 1));
        SpannableString spannableString = new SpannableString(format3);
        // Only the number is coloured: a four-character count gives the span [5, 9), which holds
        // only if the format puts the value right after a five-character prefix.
        spannableString.setSpan(foregroundColorSpan, 5, votingPeopleNum.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.votingPeopleNumHolderGameBoardVotingDetail.setText(spannableString);
        // Voting mode uses the gray10 background and comment mode sets gray2, so each bind
        // overwrites the other mode's choice.
        this.binding.votingInfoLayout.setBackgroundResource(R.drawable.bg_txt_border_gray10_solid);
    }

    /**
     * Comment mode hides the voting rows and shows the item's comment, author, avatar and like
     * button. When the item has no comment, it hides the comment block instead.
     */
    private final void showCommentView(ForegroundColorSpan foregroundColorSpan) {
        RelativeLayout relativeLayout = this.binding.rootCommentVoting;
        relativeLayout.setVisibility(View.GONE);
        View view = this.binding.dividerEventHolderGameBoardVotingDetail;
        view.setVisibility(View.GONE);
        this.binding.rootShareComment.setVisibility(View.GONE);
        this.binding.commentHolderGameBoardVotingDetail.setVisibility(View.VISIBLE);
        // Expanding reports a statistics event and records the expansion on the item with
        // setVisible(true).
        this.binding.commentContent.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public final void onExpand() {
                StatManager.getInstance().getReporter().report(103107);
                ((DownloadItem) VotingDetailHolder.this.t_3).setVisible(true);
            }
        });
        if (((DownloadItem) this.t_3).getComment() != null) {
            SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(1);
            // Key 0 holds the inverse of getVisible, matching the position 0 passed to setText;
            // once getVisible returns true after an expansion, a rebind passes false here.
            sparseBooleanArray.append(0, !((DownloadItem) this.t_3).getVisible());
            ExpandableTextView expandableTextView = this.binding.commentContent;
            CommentInfo task = ((DownloadItem) this.t_3).getComment();
            expandableTextView.setText(task.getContent(), sparseBooleanArray, 0);
            CommentInfo task2 = ((DownloadItem) this.t_3).getComment();
            // Friend type 0 shows the nickname, or a fixed fallback label when it is empty; type 1
            // uses the friend format; any other value sets no name text.
            if (task2.getFriendType() == 0) {
                TextView textView = this.binding.commentName;
                CommentInfo task3 = ((DownloadItem) this.t_3).getComment();
                textView.setText(TextUtils.isEmpty(task3.getNickName()) ? "用户" : ((DownloadItem) this.t_3).getComment().getNickName());
            } else {
                CommentInfo task4 = ((DownloadItem) this.t_3).getComment();
                if (task4.getFriendType() == 1) {
                    TextView textView2 = this.binding.commentName;
                    String string = this.s_4.getString(R.string.voting_comment_from_friend);
                    Object[] objArr = new Object[1];
                    CommentInfo task5 = ((DownloadItem) this.t_3).getComment();
                    objArr[0] = task5.getNickName();
                    String format = String.format(string, Arrays.copyOf(objArr, 1));
                    textView2.setText(format);
                }
            }
            CommonImageView commonImageView = this.binding.commentUserIcon;
            CommentInfo task6 = ((DownloadItem) this.t_3).getComment();
            IconInfo icon = task6.getIcon();
            String iconUrl = icon.getUrl();
            Context context = this.s_4;
            // The default user header drawable is passed along with the icon URL.
            commonImageView.setImage(iconUrl, context.getResources().getDrawable(R.drawable.icon_default_user_header));
            LikeButton likeButton = this.binding.commentLikeButton;
            // The like model carries the comment id and, in its update-time field, the current
            // like count.
            ModelInfo modelInfo = new ModelInfo(11101);
            CommentInfo task7 = ((DownloadItem) this.t_3).getComment();
            modelInfo.setId(task7.getCommentId());
            CommentInfo task8 = ((DownloadItem) this.t_3).getComment();
            modelInfo.setUpdateTime(task8.getLikeCount());
            // A new LikeClickListener is attached on each bind so that likes are reported.
            likeButton.setOnLikeClickListener(new LikeClickListener());
            likeButton.setLikeData(modelInfo);
            StringBuilder sb = new StringBuilder();
            sb.append("like count : ");
            CommentInfo task9 = ((DownloadItem) this.t_3).getComment();
            sb.append(task9.getLikeCount());
            Logger.log("GameBoardDetailHolder", sb.toString());
        } else {
            // Without a comment the whole comment block is hidden, but the comment count below is
            // still set.
            this.binding.commentHolderGameBoardVotingDetail.setVisibility(View.GONE);
        }
        // The comment count comes from getDownloadedBytes and is coloured from index 4, one
        // earlier than the voter count, so this format needs a four-character prefix; a
        // three-character count colours [4, 7).
        String commentNum = NumberUtils.formatNumber((float) ((DownloadItem) this.t_3).getDownloadedBytes());
        String commentNumFormat = e(R.string.voting_comment_num);
        String format2 = String.format(commentNumFormat, Arrays.copyOf(new Object[]{commentNum}, 1));
        SpannableString spannableString = new SpannableString(format2);
        spannableString.setSpan(foregroundColorSpan, 4, commentNum.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.votingPeopleNumHolderGameBoardVotingDetail.setText(spannableString);
        this.binding.votingInfoLayout.setBackgroundResource(R.drawable.bg_txt_border_gray2_solid);
    }

    /**
     * Stores the game data for later clicks and fills the game card through SoftInfoHolder.
     */
    private final void bindGameItem() {
        this.gameData = ((DownloadItem) this.t_3).getGameInfo();
        CommonGameListItemView commonGameListItemView = this.binding.gameItem.gameListItem;
        SoftInfoHolder softInfoHolder = new SoftInfoHolder();
        FuzzyData fuzzyData = this.gameData;
        commonGameListItemView.setData(softInfoHolder.bindData(fuzzyData));
        // The download callback is set only when the item provides a progress listener.
        if (((DownloadItem) this.t_3).getProgressListener() != null) {
            this.binding.gameItem.gameListItem.setDownloadClickCallback(((DownloadItem) this.t_3).getProgressListener());
        }
    }

    /**
     * Posts a SequenceRecord whose sequence is the app id from gameData and whose texts come from
     * the item's game info and progress.
     */
    private final void postVotingEvent() {
        EventBus eventBus = EventBus.getDefault();
        GameModels.SequenceRecord sequenceRecord = new GameModels.SequenceRecord();
        FuzzyData fuzzyData = this.gameData;
        sequenceRecord.setSequence(fuzzyData.getAppId());
        FuzzyData gameInfo = ((DownloadItem) this.t_3).getGameInfo();
        SoftBase base = gameInfo.getBase();
        sequenceRecord.setFirst(base.getPackageName());
        FuzzyData gameInfo2 = ((DownloadItem) this.t_3).getGameInfo();
        SoftBase base2 = gameInfo2.getBase();
        sequenceRecord.setSecond(base2.getAppName());
        sequenceRecord.setThird(String.valueOf(((DownloadItem) this.t_3).getProgress()));
        eventBus.post(sequenceRecord);
    }

    /**
     * Logged-in users post a BoardRecord at once; everyone else goes through login first.
     */
    private final void postShareEvent() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo.isLogined()) {
            EventBus eventBus = EventBus.getDefault();
            GameModels.BoardRecord boardRecord = new GameModels.BoardRecord();
            boardRecord.setBoardInfo(this.t_3);
            FuzzyData gameInfo = ((DownloadItem) this.t_3).getGameInfo();
            SoftBase base = gameInfo.getBase();
            boardRecord.setFirst(base.getPackageName());
            FuzzyData gameInfo2 = ((DownloadItem) this.t_3).getGameInfo();
            SoftBase base2 = gameInfo2.getBase();
            boardRecord.setSecond(base2.getAppName());
            boardRecord.setThird(String.valueOf(((DownloadItem) this.t_3).getProgress()));
            eventBus.post(boardRecord);
            return;
        }
        // Only a login result code of 0 posts a PinnedBoardRecord, marked pinned and carrying the
        // same fields; any other code posts nothing.
        AccountManager.getInstance().login(this.s_4, new LoginCallback() {
            @Override
            public final void onResult(int code) {
                if (code == 0) {
                    EventBus eventBus = EventBus.getDefault();
                    GameModels.PinnedBoardRecord pinnedBoardRecord = new GameModels.PinnedBoardRecord();
                    pinnedBoardRecord.setPinned(true);
                    pinnedBoardRecord.setBoardInfo(VotingDetailHolder.this.t_3);
                    FuzzyData gameInfo = ((DownloadItem) VotingDetailHolder.this.t_3).getGameInfo();
                    SoftBase base = gameInfo.getBase();
                    pinnedBoardRecord.setFirst(base.getPackageName());
                    FuzzyData gameInfo2 = ((DownloadItem) VotingDetailHolder.this.t_3).getGameInfo();
                    SoftBase base2 = gameInfo2.getBase();
                    pinnedBoardRecord.setSecond(base2.getAppName());
                    pinnedBoardRecord.setThird(String.valueOf(((DownloadItem) VotingDetailHolder.this.t_3).getProgress()));
                    eventBus.post(pinnedBoardRecord);
                }
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.root_comment_voting) {
            postVotingEvent();
        } else if (id == R.id.root_share_comment) {
            postShareEvent();
        }
    }

    /**
     * Has only a private constructor and no members; its single instance is held in companion.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
