package com.ll.llgame.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;
import com.app.proto.net.ActivityHost;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.common.proto.net.RequestSender;
import com.ll.llgame.AppStart;
import com.ll.llgame.backsdk.UserInfoManager;
import com.protocol.pb.AppSettingProto;
import com.game.proto.net.RequestCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Function;

import app.config.UrlConfig;

import com.common.proto.AccountBindProto;
import com.common.proto.AppInfoProto;
import com.common.proto.ItemPayProto;
import com.proto.model.MessageData;
import com.GPXX.Proto.LiuLiuXGameGiftData;
import com.common.proto.PayAccountProto;
import com.common.proto.SubmitProto;
import com.common.proto.TaskProto;
import com.proto.data.VoucherProto;
import com.GPXX.Proto.TaskData;
import com.GPXX.Proto.TaskData.OperationType;
import com.GPXX.Proto.TaskData.TaskType;
import com.proto.model.AccountProto;
import com.protocol.data.ReservationMsg;
import com.protocol.pb.CategoryProto;
import com.protocol.pb.CommentProto;
import com.protocol.pb.FeedbackProto;
import com.protocol.pb.FriendProto;
import com.protocol.pb.GameBoardProto;
import com.app.proto.GameBoardData;
import com.app.proto.LeaderBoardProto;
import com.protocol.pb.MessageListProto;
import com.protocol.pb.RechargeProto;
import com.protocol.pb.UserCenterProto;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StandInRequestTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /** Sends through the app's request class and waits for its callback on the main thread. */
    private static ApiResponse call(Function<RequestCallback, Boolean> send) throws Exception {
        ApiResponse r = AppStart.send(send);
        assertEquals(r.code == ApiResponse.CODE_OK, AppStart.succeeded);
        return r;
    }

    @Test
    public void initAndConfigGetParsedBodiesFromTheStandIn() throws Exception {
        ApiResponse init = call(InitRequest::sendInitRequest);
        assertEquals(ApiResponse.CODE_OK, init.code);
        assertEquals("欢迎使用游戏中心", ((HomePageProto.HomePageRes) init.data).getInitRes().getNotice());

        ApiResponse config = call(ConfigRequest::sendConfigRequest);
        UpdateProto.ConfigRes res = ((UpdateProto.UpdateRes) config.data).getConfigRes();
        assertTrue(res.getItemsCount() > 0);
    }

    @Test
    public void withTheServerStoppedTheCallEndsInFailureNoNetwork() throws Exception {
        standIn.server.stop();
        ApiResponse init = call(InitRequest::sendInitRequest);
        assertEquals(ApiResponse.CODE_NO_NET, init.code);
    }

    @Test
    public void everyUrlPointsAtTheStandIn() throws Exception {
        for (Field f : UrlConfig.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                String url = (String) f.get(null);
                assertTrue(f.getName() + " " + url, url == null || !url.contains("://") || url.startsWith(standIn.server.getAddress()));
            }
        }
    }

    public static class HostActivity extends Activity implements ActivityHost {
    }

    @Test
    public void aFinishedHostDropsTheReply() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        boolean[] called = new boolean[1];
        RequestCallback inner = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                called[0] = true;
            }

            @Override
            public void onFailure(ApiResponse response) {
                called[0] = true;
            }
        };
        host.finish();
        assertTrue(InitRequest.sendInitRequest(new CallbackAdapter(inner, host)));
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(called[0]);
        assertEquals(ApiResponse.CODE_OK, call(cb -> InitRequest.sendInitRequest(new CallbackAdapter(cb, null))).code);
    }

    @Test
    public void appSettingsNeedALoginThenAnswerTheUsersData() throws Exception {
        byte[] body = AppSettingProto.AppSettingMsg.newBuilder().setPlatformType(0).setMsgType(7)
                .setGetAll(AppSettingProto.AppSettingGetAllReq.getDefaultInstance()).build().toByteArray();
        UserInfoManager.clearUserInfo();
        assertEquals(ApiResponse.CODE_NEED_LOGIN, call(cb -> RequestSender.getInstance()
                .send(UrlConfig.homePageUrl, RequestBuilder.buildRequest(1507, body).toByteArray(), cb)).code);

        AppStart.login(10001, "key");
        ApiResponse r = call(cb -> RequestSender.getInstance()
                .send(UrlConfig.homePageUrl, RequestBuilder.buildRequest(1507, body).toByteArray(), cb));
        assertEquals(1, ((AppSettingProto.AppSettingMsg) r.data).getUserData().getVipLevel());
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Function<RequestCallback, Boolean> send) throws Exception {
        ApiResponse r = call(send);
        assertEquals(r.message, ApiResponse.CODE_OK, r.code);
        return (T) r.data;
    }

    @Test
    public void aGiftCodeGotIsListedAsGotAndClearingAllDropsOnlyExpiredGifts() throws Exception {
        AppStart.login(10001, "key");
        LiuLiuXGameGiftData.LiuLiuXGameGiftProto code = ok(cb -> GiftRequest.sendGiftCode(101, "", cb));
        assertTrue(code.getGiftCode().startsWith("NEW-"));
        assertEquals(1010, call(cb -> GiftRequest.sendGiftCode(103, "", cb)).code);
        LiuLiuXGameGiftData.LiuLiuXGameGiftProto got = ok(cb -> GiftRequest.notifyGiftGot(0, 0, cb));
        assertEquals(code.getGiftCode(), got.getMyGiftListRes().getGift(0).getCode());
        LiuLiuXGameGiftData.LiuLiuXGameGiftProto recharge = ok(cb -> GiftRequest.sendGiftExchange("com.example.starfleet", 0, 0, 10, 2, cb));
        assertEquals("充值礼包", recharge.getGiftListRes().getGift(0).getTitle());
        ok(GiftRequest::queryGiftAll);
        assertEquals(1, ((LiuLiuXGameGiftData.LiuLiuXGameGiftProto) ok(cb -> GiftRequest.notifyGiftGot(0, 0, cb))).getMyGiftListRes().getGiftCount());
        UserInfoManager.clearUserInfo();
        assertEquals(ApiResponse.CODE_NEED_LOGIN, call(cb -> GiftRequest.notifyGiftGot(0, 0, cb)).code);
    }

    @Test
    public void aBoundAccountIsFoundByTheQueryAndTheBaseInfoNamesTheUser() throws Exception {
        AppStart.login(10001, "key");
        ok(cb -> AccountBindRequest.sendAccountBind(PayAccountProto.AccountInfo.newBuilder()
                .setAccountType(2).setAccount("qq123").build(), cb));
        AccountBindProto.AccountBindRes q = ok(cb -> AccountBindRequest.sendAccountQuery(10001, 2, 0, cb));
        assertEquals("qq123", q.getAccountQueryRes().getAccounts(0).getAccount());
        AccountProto.AccountRes info = ok(AccountRequest::queryAccountInfo);
        assertEquals("玩家10001", info.getBaseInfo().getNickName());
    }

    @Test
    public void strategiesCommentsBoardsMessagesAndFriendsComeFromTheData() throws Exception {
        com.proto.data.StrategyListProto.StrategyResponse st = ok(cb -> CommentRequests.queryGifts(1, 2, "", 11, cb));
        assertEquals("舰队搭配推荐", st.getStrategies().getList(0).getTitle());
        GameBoardProto.GameBoardMsg b = ok(cb -> TopicRequests.sendTopicRange(1, 5, cb));
        assertEquals("年度最佳画面", b.getBoards(0).getTitle());
        MessageListProto.MessageListMsg m = ok(cb -> MessageRequests.sendMessageByCategory(
                CategoryProto.Category.newBuilder().setId(2).build(), cb));
        assertEquals("充值返利活动", m.getMessages(0).getTitle());
        CommentProto.CommentResponse hot = ok(cb -> MessageRequests.requestCommentList(2, "", 11, 0, 10, cb));
        assertEquals(1, hot.getCommentRes().getComments(0).getFlags(0));
        assertEquals(12, hot.getCommentRes().getComments(0).getLikeCount());
        AppStart.login(10001, "key");
        com.proto.model.CommentsData.Response mine = ok(cb -> MessageRequests.requestCommentList(0, 10, cb));
        assertEquals("幻境奇谭", mine.getCommentList().getItem(0).getGameName());
        FriendProto.FriendMsg f = ok(cb -> FriendRequests.sendFriendInfo(10002, cb));
        assertEquals("小鱼", f.getFriend().getNickName());
    }

    @Test
    public void leaderboardTabsAndPagedRankListsComeFromTheData() throws Exception {
        LeaderBoardProto.BoardResponse tabs = ok(NoticeRequests::requestLeaderBoardTabs);
        assertEquals("新游榜", tabs.getRes().getItems(1).getTabName());
        GameBoardData.GameBoardProto newest = ok(cb -> NoticeRequests.requestSoftRankList(2, 4, 2, cb));
        assertEquals(1, newest.getSoftListRes().getSoftDataCount());
        assertEquals("星际远征", newest.getSoftListRes().getSoftData(0).getBase().getName());
        GameBoardData.GameBoardProto board = ok(cb -> TopicRequests.sendTopicById(0, cb));
        assertEquals(5, board.getBoardListRes().getBoard(0).getItemsCount());
    }

    @Test
    public void feedbackAndPicturesAreKept() throws Exception {
        AppStart.login(10001, "key");
        FeedbackProto.FeedbackMsg fb = ok(cb -> FeedbackRequests.sendFeedback(FeedbackProto.FeedbackType.XXFeedBackTypeGame,
                "p1", "闪退", "1.0", 1, new ArrayList<>(), cb));
        assertEquals(1, fb.getFeedbackId());
        assertEquals(1012, call(cb -> FeedbackRequests.sendFeedback(
                FeedbackProto.FeedbackType.XXFeedBackTypeGame, "p1", " ", "1.0", 1, null, cb)).code);
        SubmitProto.SubmitRes up = ok(cb -> SubmitRequest.sendSubmitList(Collections.singletonList(
                AppInfoProto.IconInfo.newBuilder().setWidth(10).build()), cb));
        assertTrue(up.getIconList(0).getUrl().startsWith(standIn.server.getAddress() + "/upload/"));
    }

    @Test
    public void aTryPlayTaskIsTakenThenItsRewardClaimedOnce() throws Exception {
        AppStart.login(10001, "key");
        assertEquals(1011, call(cb -> SetRequest.sendSetWithFlags(9, OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward,
                TaskType.LiuLiuXTaskTaskType_TryPlay, cb)).code);
        ok(cb -> SetRequest.sendSetWithFlags(9, OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask, TaskType.LiuLiuXTaskTaskType_TryPlay, cb));
        TaskData.TaskResponse r = ok(cb -> SetRequest.sendSetWithFlags(9, OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward,
                TaskType.LiuLiuXTaskTaskType_TryPlay, cb));
        assertEquals(2, r.getTaskRes().getStatus());
        assertEquals(1011, call(cb -> SetRequest.sendSetWithFlags(9, OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward,
                TaskType.LiuLiuXTaskTaskType_TryPlay, cb)).code);
    }

    @Test
    public void aVoucherIsClaimedOnceThenListedAndRedeemed() throws Exception {
        AppStart.login(10001, "key");
        VoucherProto.VoucherResult claim = ok(cb -> TaskRequest.sendTaskReceive(1101, cb));
        assertEquals(10, claim.getFundList().getItems(0).getAmount());
        assertEquals(1010, call(cb -> TaskRequest.sendTaskReceive(1101, cb)).code);
        VoucherProto.VoucherResponse mine = ok(cb -> TaskRequest.sendTaskReward(1, 0, 10, cb));
        assertEquals("星际远征10元代金券", mine.getVoucherList().getVoucher(0).getName());
        VoucherProto.VoucherResult code = ok(cb -> TaskRequest.sendTaskSkip(0, 1101, cb));
        assertEquals("V10001-1101", code.getVoucherDetail().getCode());
        TaskProto.TaskResponse tasks = ok(cb -> SetRequest.sendSetQuery(0, 50, cb));
        assertEquals(4, tasks.getTaskListRes().getTaskList(0).getState());
    }

    @Test
    public void noticesMarkedReadLowerTheUnreadCount() throws Exception {
        AppStart.login(10001, "key");
        assertEquals(4, ((MessageData.Response) ok(ProfileRequest::requestLoginInfo)).getMessageList().getCount());
        MessageData.Response notices = ok(cb -> ProfileRequest.requestSettings(4, 0, 10, cb));
        assertEquals(2, notices.getMessageList().getCount());
        ok(cb -> ProfileRequest.requestItems(4, 1, cb));
        assertEquals(2, ((MessageData.Response) ok(ProfileRequest::requestLoginInfo)).getMessageList().getCount());
        assertEquals(2, ((UserCenterProto.UserCenterMsg) ok(UserRequests.INSTANCE::sendUserCenter)).getUnreadMsgCount());
    }

    @Test
    public void billsClearActivitiesPageAndItemsComeFromTheData() throws Exception {
        AppStart.login(10001, "key");
        RechargeProto.RechargeMsg r = ok(cb -> RechargeRequests.sendRechargeInfo(1, 1, 0, cb));
        assertEquals(10f, r.getBalance(), 0.001);
        com.proto.model.PayData.PayProto spent = ok(cb -> OrderRequest.sendOutlayInfo(0, 10, cb));
        assertEquals("星际远征 月卡", spent.getOutlayLogRes().getOutlayLog(0).getName());
        ok(OrderRequest::sendOrderStatus);
        spent = ok(cb -> OrderRequest.sendOutlayInfo(0, 10, cb));
        assertEquals(0, spent.getOutlayLogRes().getOutlayLogCount());
        com.game.proto.ActivityData.ActivityProto acts = ok(cb -> RechargeRequests.loadActivityInfo(11, 1, 1, cb));
        assertEquals("首充双倍", acts.getActivityListRes().getActivity(0).getTitle());
        // the item service's detail query is the game page's Q&A (1525 on the detail path, DETAIL's answer)
        Object items = ok(cb -> ItemRequest.queryItemDetail(1, cb));
        assertTrue(items instanceof com.proto.data.QaProto.QaResponse);
    }

    @Test
    public void recommendationsRebatesMyGamesAndTheUserCard() throws Exception {
        AppStart.login(10001, "key");
        com.game.proto.GameData.GameProto ai = ok(cb -> UserRequests.requestAiRecommend(2, 0L, 4, 4, cb));
        assertEquals("赛车狂飙", ai.getAiRecommendRes().getGames(0).getBase().getName());
        com.game.proto.GameData.GameProto rebate = ok(cb -> UserRequests.requestUserRebate(11, cb));
        assertEquals("10%", rebate.getUserRebateRes().getUserRebate().getRebateValue());
        com.game.proto.GameData.GameProto games = ok(cb -> UserRequests.requestMyGameList(1, 10, cb));
        assertEquals("星际远征", games.getMyGameListRes().getGame(0).getGame().getBase().getName());
        byte[] body = AppSettingProto.AppSettingMsg.newBuilder().setMsgType(5).build().toByteArray();
        AppSettingProto.AppSettingMsg s = ok(cb -> RequestSender.getInstance()
                .send(UrlConfig.homePageUrl, RequestBuilder.buildRequest(1507, body).toByteArray(), cb));
        assertEquals("玩家10001", s.getUserData().getUserName());
    }

    @Test
    public void reservationRemindersShownOnceAreCancelled() throws Exception {
        AppStart.login(10001, "key");
        Function<AppInfoProto.Envelope.Builder, Function<RequestCallback, Boolean>> send = e -> cb -> RequestSender.getInstance()
                .send(UrlConfig.reservationCenterUrl, RequestBuilder.buildRequest(1505, e.build().toByteArray()).toByteArray(), cb);
        AppInfoProto.Envelope.Builder info = AppInfoProto.Envelope.newBuilder().setCommand(25)
                .setListParams(AppInfoProto.ListParams.newBuilder().setCount(5));
        ReservationMsg.Response r = ok(send.apply(info));
        assertEquals("天空之城", r.getRemindInfo().getRemind(0).getSoftData().getBase().getName());
        ok(send.apply(AppInfoProto.Envelope.newBuilder().setCommand(17)
                .setCancelRequest(AppInfoProto.CancelRequest.newBuilder().addGameIds(3))));
        assertEquals(1, ((ReservationMsg.Response) ok(send.apply(info))).getRemindInfo().getRemindCount());
    }
}
