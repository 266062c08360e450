package com.ll.llgame.module.game_board;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ll.llgame.AppStart;
import com.ll.llgame.module.game_detail.manager.GameDetailLikeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** G6: a like on a voting board comment (the row's LikeButton, type 11101) is kept for the user. */
@RunWith(RobolectricTestRunner.class)
public class BoardLikeTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    @Test
    public void theVotingBoardTakesALike() throws Exception {
        GameDetailLikeManager likes = GameDetailLikeManager.Companion.getInstance();
        long commentId = 7001;
        assertFalse(likes.isLiked(commentId));
        likes.likeGameDetail(commentId);
        AppStart.waitMain(() -> likes.isLiked(commentId));
        assertTrue(likes.isLiked(commentId));
        assertTrue(((Map<?, ?>) standIn.server.written().get("liked:10001")).containsKey("11101:" + commentId));
    }
}
