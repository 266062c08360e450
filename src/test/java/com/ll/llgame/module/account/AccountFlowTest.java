package com.ll.llgame.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.account.request.AccountRequest;
import com.ll.llgame.module.account.request.PasswordRequest;
import com.proto.model.AccountProto.AccountResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Before
    public void setUp() throws Exception {
        UserInfoManager.clearUserInfo();
    }

    private static AccountResponse call(Function<RequestCallback, Boolean> send) throws Exception {
        return AppStart.call(send);
    }

    /** Password login as the login screen sends it: the stored salt of this name, then the cipher. */
    private static AccountResponse login(String name, String password) throws Exception {
        String salt = UserInfoManager.getUserInfo().getSalt(name);
        AccountResponse r = call(cb -> AccountRequest.requestPasswordLogin(name, PasswordRequest.cipher(password), salt, cb));
        if (r.getCode() == 0) {
            UserInfoManager.saveLoginResult(r.getUnityLoginRes(), name);
        }
        return r;
    }

    @Test
    public void registerLoginRenameChangePasswordLogoutAndLoginAgain() throws Exception {
        AccountResponse reg = call(cb -> AccountRequest.registerAccount("", "player1", PasswordRequest.cipher("pass123"), "", "", cb));
        assertEquals(0, reg.getCode());
        UserInfoManager.saveLoginResult(reg.getUnityLoginRes(), "player1");
        assertEquals(1027, call(cb -> AccountRequest.registerAccount("", "player1", PasswordRequest.cipher("x"), "", "", cb)).getCode());

        assertEquals(0, login("player1", "pass123").getCode());
        assertTrue(UserInfoManager.getUserInfo().isLogined());

        AccountResponse renamed = call(cb -> AccountRequest.updateAccountInfo("player1", "新昵称", null, null, cb));
        UserInfoManager.saveUserInfo(renamed.getUserInfo());
        AccountResponse info = call(AccountRequest::requestAccountInfo);
        assertEquals(14, info.getAction());
        assertEquals("新昵称", info.getUserInfo().getNickName());
        assertEquals("新昵称", UserInfoManager.getUserInfo().getNickName());

        java.io.File head = java.io.File.createTempFile("head", ".png");
        java.nio.file.Files.write(head.toPath(), new byte[]{1, 2, 3});
        AccountResponse avatar = call(cb -> AccountRequest.uploadAvatar(head, cb));
        assertTrue(avatar.getUserInfo().getHeadImgUrl().endsWith("/avatar/" + UserInfoManager.getUserInfo().getUin()));

        assertEquals(1026, call(cb -> PasswordRequest.requestSetPassword("bad", "newpass", null, cb)).getCode());
        assertEquals(0, call(cb -> PasswordRequest.requestSetPassword("pass123", "newpass", null, cb)).getCode());

        call(cb -> AccountRequest.requestUnbind("player1", cb));
        assertEquals(1004, call(AccountRequest::requestAccountInfo).getCode());
        UserInfoManager.clearUserInfo();

        assertEquals(1026, login("player1", "pass123").getCode());
        assertEquals(0, login("player1", "newpass").getCode());
        assertEquals("新昵称", call(AccountRequest::requestAccountInfo).getUserInfo().getNickName());
    }

    @Test
    public void unknownAccountAndTooManyWrongPasswords() throws Exception {
        assertEquals(1035, login("nobody", "x").getCode());
        call(cb -> AccountRequest.registerAccount("", "p2", PasswordRequest.cipher("right"), "", "", cb));
        for (int i = 0; i < 5; i++) {
            assertEquals(1026, login("p2", "wrong").getCode());
        }
        assertEquals(1036, login("p2", "right").getCode());
    }
}
