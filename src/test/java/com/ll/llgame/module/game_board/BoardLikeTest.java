package com.ll.llgame.module.game_board;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.game_detail.manager.GameDetailLikeManager;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.config.UrlConfig;

/** G6: a like on a voting board comment (the row's LikeButton, type 11101) is kept for the user. */
@RunWith(RobolectricTestRunner.class)
public class BoardLikeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
        UserInfo user = new UserInfo();
        user.setUin(10001);
        user.setLoginKey("key");
        UserInfoManager.saveUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    @Test
    public void theVotingBoardTakesALike() throws Exception {
        GameDetailLikeManager likes = GameDetailLikeManager.Companion.getInstance();
        long commentId = 7001;
        assertFalse(likes.isLiked(commentId));
        likes.likeGameDetail(commentId);
        for (int i = 0; i < 300 && !likes.isLiked(commentId); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(likes.isLiked(commentId));
        assertTrue(((Map<?, ?>) server.written().get("liked:10001")).containsKey("11101:" + commentId));
    }
}
