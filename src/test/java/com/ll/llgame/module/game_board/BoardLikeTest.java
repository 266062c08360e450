/*
 * Checks that a like is stored for the user, first through GameDetailLikeManager directly and then
 * through the voting screen's like button. Both read the server's written() state under
 * "liked:10001", keyed "11101:<id>". The second test seeds a comment by the logged-in user under
 * "comment:0" before the screen is built, so it becomes the first row. It then checks that the
 * like count reaches 3 on the screen and in board 301's history reply, and that a row's
 * vote-comment button opens CommentActivity for that game.
 */
package com.ll.llgame.module.game_board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.game_board.item.DownloadItem;
import com.ll.llgame.module.game_board.view.activity.GameBoardVotingDetailActivity;
import com.ll.llgame.network.request.TopicRequests;
import com.protocol.pb.CommentProto;
import com.ll.llgame.module.game_detail.manager.GameDetailLikeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** G6: a like on a voting board comment (the row's LikeButton, type 11101) is kept for the user. */
@RunWith(RobolectricTestRunner.class)
public class BoardLikeTest {
    /**
     * The rule is given 10001, the user id whose likes appear under "liked:10001".
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    @Test
    public void theVotingBoardTakesALike() throws Exception {
        GameDetailLikeManager likes = GameDetailLikeManager.Companion.getInstance();
        long commentId = 7001;
        // Comment 7001 starts unliked, so the later true comes from this like.
        assertFalse(likes.isLiked(commentId));
        likes.likeGameDetail(commentId);
        AppStart.waitMain(() -> likes.isLiked(commentId));
        assertTrue(likes.isLiked(commentId));
        // written() exposes the server's stored state; this user's liked entries are keyed by type
        // and comment id.
        assertTrue(((Map<?, ?>) standIn.server.written().get("liked:10001")).containsKey("11101:" + commentId));
    }

    /** The voting screen shows the user's own vote comment on a board game; its like button sends the like and the count goes up. */
    @Test
    @SuppressWarnings("unchecked")
    public void theVotingScreenLikesTheUsersVoteComment() throws Exception {
        ((List<Object>) standIn.server.written().computeIfAbsent("comment:0", k -> new ArrayList<>())).add(CommentProto.CommentInfo
                .newBuilder().setCommentId(9001).setKey("12").setUserId(10001).setUin(10001).setNickName("小鱼").setContent("投它一票").setTime(1766000000).setLikeCount(2).build());
        // The comment seeded just above has key 12 and like count 2, so it shows as row 0 with the
        // count at 2.
        GameBoardVotingDetailActivity screen = Robolectric.buildActivity(GameBoardVotingDetailActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Needs both the adapter's items and laid-out children before row views can be looked up.
        AppStart.await(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        List<DownloadItem> rows = ((com.chad.library.a.a.c_2<DownloadItem, ?>) list.getAdapter()).getData();
        assertEquals(9001, rows.get(0).getComment().getCommentId());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View like = row.findViewById(R.id.comment_like_button);
        TextView count = like.findViewById(R.id.like_num);
        assertTrue(like.isShown());
        assertEquals("2", count.getText().toString());
        // One click raises the count from 2 to 3, and the like is stored under "11101:9001".
        like.performClick();
        AppStart.await(() -> "3".equals(count.getText().toString()));
        assertTrue(((Map<?, ?>) standIn.server.written().get("liked:10001")).containsKey("11101:9001"));
        // Board 301's history reply carries the same comment on its first group's first game with
        // 3 likes.
        LiuLiuXGameBoardProto board = AppStart.call(cb -> TopicRequests.requestHistoryDetail(301, cb));
        assertEquals(3, board.getGameBoardHistoryDetailRes().getGroup(0).getSoftDatas(0).getComment().getLikeCount());
        // vote-comment on an uncommented game opens the comment page for that game
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_comment_voting).performClick();
        // The second row's vote-comment button starts CommentActivity with that row's game id as
        // the extra.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rows.get(1).getGameInfo().getId(), next.getLongExtra("INTENT_KEY_OF_GAME_ID", 0));
    }
}
