// Stand-in for the app's network library (not served by any registry).
package com.common.proto.net;

import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;
import com.google.protobuf.ByteString;
import com.protocol.pb.AppSettingProto;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message type each command's reply body is parsed as, by command, or by command and
 * sub-command, or by URL path, command and sub-command where one command answers several types.
 * Every body envelope carries its sub-command at field 2.
 */
public final class ResponseTypes {
    private static final Map<String, Parser<?>> PARSERS = new HashMap<>();

    static {
        register(1205, com.proto.model.AccountProto.AccountResponse.parser());
        register(1507, 1, HomePageProto.HomePageRes.parser());
        register(1218, UpdateProto.UpdateRes.parser());
        register(1523, com.net.proto.ApiProto.ApiErrorBody.parser());
        register("/gpv3_game_list", 1509, 1, com.app.proto.MainFeedProto.MainFeedRes.parser());
        register("/gpv3_game_list", 1509, 2, com.app.proto.MainFeedProto.MainFeedRes.parser());
        register("/gpv3_game_list", 1501, 24, com.app.proto.RecommendProto.Response.parser());
        register("/gpv3_game_list", 1501, 25, com.app.proto.RecommendProto.Response.parser());
        register("/gpv3_game_login_log", 1501, 25, com.game.proto.GameData.GameProto.parser());
        register(1521, com.game.proto.SearchData.SearchProto.parser());
        register(1530, com.game.proto.GameData.GameProto.parser());
        register("/gpv3_game_highly_recommend", 1501, 23, com.game.proto.GameData.GameProto.parser());
        register("/gpv3_try_task", 1501, 73, com.GPXX.Proto.TryPlayTaskData.TryTaskListRes.parser());
        register(1531, 1, com.app.proto.CategoryGameProto.CategoryGameRes.parser());
        register(1531, 3, com.app.proto.CategoryGameProto.CategoryPageRes.parser());
        register(1532, 1, com.proto.model.ReportProto.ReportMsg.parser());
        register(1507, 7, AppSettingProto.AppSettingMsg.parser());
        register(1507, 9, AppSettingProto.AppSettingMsg.parser());
        register(1507, 11, AppSettingProto.AppSettingMsg.parser());
        register(1507, 15, AppSettingProto.AppSettingMsg.parser());
        register(1507, 2, com.protocol.data.AdProto.HomeAdRes.parser());
        register(1218, 2, com.data.proto.UpgradeProto.UpgradeResponse.parser());
        register(1507, 5, AppSettingProto.AppSettingMsg.parser());
        register(1523, com.net.proto.ApiProto.ApiErrorBody.parser());
        register(1056, com.protocol.pb.PayProto.PayCenterMessage.parser());
        register(1501, 7, com.game.proto.GameData.GameProto.parser());
        register(1516, 1, com.common.proto.AccountBindProto.AccountBindRes.parser());
        register(1516, 3, com.common.proto.AccountBindProto.AccountBindRes.parser());
        register(1520, 1, com.proto.model.AccountProto.AccountRes.parser());
        register(1529, 1, com.protocol.pb.CommentProto.CommentMsg.parser());
        register(1529, 3, com.proto.data.StrategyListProto.StrategyResponse.parser());
        register(1529, 5, com.protocol.pb.CommentProto.CommentMsg.parser());
        register(1529, 7, com.protocol.pb.CommentProto.CommentMsg.parser());
        register(1529, 9, com.protocol.pb.CommentProto.CommentMsg.parser());
        register(1001, 5, com.protocol.pb.FeedbackProto.FeedbackMsg.parser());
        register(1515, 1, com.protocol.pb.FriendProto.FriendMsg.parser());
        register(1519, 3, com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto.parser());
        register(1519, 5, com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto.parser());
        register(1519, 7, com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto.parser());
        register(1519, 9, com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto.parser());
        register(1519, 26, com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto.parser());
        register(1519, 28, com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto.parser());
        register(1525, 1, com.proto.model.QuestionsAndAnswersData.Response.parser());
        register(1525, 3, com.proto.model.QuestionsAndAnswersData.Response.parser());
        register(1525, 5, com.common.proto.ItemPayProto.ItemPayRes.parser());
        register(1525, 7, com.common.proto.ItemPayProto.ItemPayRes.parser());
        register(1508, 1, com.protocol.pb.CommentProto.CommentResponse.parser());
        register(1508, 3, com.protocol.pb.MessageListProto.MessageListMsg.parser());
        register(1508, 5, com.protocol.pb.MessageListProto.MessageListMsg.parser());
        register(1508, 7, com.proto.model.CommentsData.Response.parser());
        register(1508, 9, com.protocol.pb.MessageListProto.MessageListMsg.parser());
        register(1524, 1, com.protocol.pb.GameBoardProto.GameBoardMsg.parser());
        register(1524, 3, com.app.proto.GameBoardData.GameBoardProto.parser());
        register(1524, 5, com.app.proto.GameBoardData.GameBoardProto.parser());
        register(1524, 7, com.protocol.pb.GameBoardProto.GameBoardMsg.parser());
        register(1524, 9, com.protocol.pb.GameBoardProto.GameBoardMsg.parser());
        register(1524, 11, com.app.proto.GameBoardData.GameBoardProto.parser());
        register(1524, 13, com.app.proto.LeaderBoardProto.BoardResponse.parser());
        register(1524, 15, com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto.parser());
        register(1524, 17, com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto.parser());
        register(1524, 19, com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto.parser());
        register(1512, 5, com.proto.model.PayData.PayProto.parser());
        register(1512, 7, com.proto.model.PayData.PayProto.parser());
        register(1512, 11, com.proto.model.PayData.PayProto.parser());
        register(1512, 13, com.proto.model.PayData.PayProto.parser());
        register(1503, 1, com.proto.model.MessageData.Response.parser());
        register(1503, 3, com.proto.model.MessageData.Response.parser());
        register(1503, 5, com.proto.model.MessageData.Response.parser());
        register(1517, 1, com.protocol.pb.RechargeProto.RechargeMsg.parser());
        register(1517, 3, com.app.proto.ActivityProto.ActivityResponse.parser());
        register(1517, 5, com.game.proto.ActivityData.ActivityProto.parser());
        register(1517, 7, com.protocol.pb.RechargeProto.InitResponse.parser());
        register(1513, 1, com.common.proto.TaskProto.TaskResponse.parser());
        register(1513, 5, com.common.proto.SettingProto.SettingRes.parser());
        register(1513, 7, com.GPXX.Proto.TaskData.TaskResponse.parser());
        register(1301, 7, com.common.proto.SubmitProto.SubmitRes.parser());
        // the recharge welfare page's game discount service: 1 the discount, 3 cards and coins, 5 buy a card
        register(8001, 1, com.protocol.pb.RechargeProto.DiscountResponse.parser());
        register(8001, 3, com.game.proto.DiscountProto.GameCouponRes.parser());
        register(8001, 5, com.game.proto.DiscountProto.CardDiscountRes.parser());
        // 1510 (TaskRequest) answers the voucher screens, not TaskResponse: VoucherResult (list, claim,
        // record, fund, redeem), VoucherResponse for 3 (my vouchers) and 33 (applicable games). A claim
        // (5, 17) answers VoucherResult for every caller (its voucher_detail.voucher is the claimed one).
        register(1510, 1, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 3, com.proto.data.VoucherProto.VoucherResponse.parser());
        register(1510, 5, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 17, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 19, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 21, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 23, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 25, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 31, com.proto.data.VoucherProto.VoucherResult.parser());
        register(1510, 33, com.proto.data.VoucherProto.VoucherResponse.parser());
        register(1217, 1, com.protocol.pb.SoftListProto.SoftListMsg.parser());
        register(1501, 1, com.game.proto.GameData.GameProto.parser());
        register(1501, 5, com.protocol.pb.UserProto.UserMsg.parser());
        register(1501, 9, com.protocol.pb.UserProto.UserMsg.parser());
        register(1501, 21, com.game.proto.GameData.GameProto.parser());
        register(1501, 27, com.protocol.pb.UserProto.UserMsg.parser());
        register(1501, 29, com.protocol.pb.UserProto.UserMsg.parser());
        register(1501, 33, com.game.proto.GameData.GameProto.parser());
        register(1501, 35, com.game.proto.GameData.GameProto.parser());
        register(1505, 37, com.protocol.pb.UserCenterProto.UserCenterMsg.parser());
        register(1505, 25, com.protocol.data.ReservationMsg.Response.parser());
        register(1505, 17, com.protocol.data.ReservationMsg.Response.parser());
        register(1505, 29, com.protocol.data.ReservationMsg.Response.parser());
        register(1505, 23, com.protocol.data.ReservationMsg.Response.parser());
        register(1505, 19, com.protocol.message.RewardProto.RewardList.parser());
        register(1503, 7, com.protocol.data.ReservationMsg.Response.parser());
        register(1505, 3, com.protocol.data.ReservationMsg.Response.parser());
        register(1526, 1, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 3, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 11, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 13, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 7, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1526, 9, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1526, 15, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1523, com.net.proto.ApiProto.ApiErrorBody.parser());
        register(1056, com.protocol.pb.PayProto.PayCenterMessage.parser());
        register(1218, 2, com.data.proto.UpgradeProto.UpgradeResponse.parser());
        register(1501, 7, com.game.proto.GameData.GameProto.parser());
        register(1501, 31, com.game.proto.GameData.GameProto.parser());
        register(1501, 49, com.game.proto.GameData.GameProto.parser());
        register(1501, 51, com.game.proto.GameData.GameProto.parser());
        register(1501, 55, com.app.proto.GameBoardData.GameBoardProto.parser());
        register(1501, 61, com.game.proto.DetailTabData.DetailTabRes.parser());
        register(1501, 63, com.game.proto.DetailTabData.DetailTabRes.parser());
        register(1501, 65, com.game.proto.DetailTabData.DetailTabRes.parser());
        register(1501, 67, com.game.proto.DetailTabData.DetailTabRes.parser());
        register(1501, 69, com.game.proto.DetailTabData.DetailTabRes.parser());
        register(1501, 71, com.game.proto.DetailTabData.DetailTabRes.parser());
        register(1526, 7, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1526, 9, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1526, 15, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register("/ll_game_list_detail", 1525, 5, com.proto.data.QaProto.QaResponse.parser());
        register("/ll_game_list_detail", 1525, 7, com.proto.data.QaProto.QaResponse.parser());
        register(1507, 5, AppSettingProto.AppSettingMsg.parser());
        register(1523, com.net.proto.ApiProto.ApiErrorBody.parser());
        register(1056, com.protocol.pb.PayProto.PayCenterMessage.parser());
        register(1526, 1, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 3, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 11, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 13, com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto.parser());
        register(1526, 7, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1526, 9, com.netlib.proto.FavoriteData.FavoriteProto.parser());
        register(1526, 15, com.netlib.proto.FavoriteData.FavoriteProto.parser());
    }

    private ResponseTypes() {
    }

    public static synchronized void register(int cmd, Parser<?> parser) {
        PARSERS.put(String.valueOf(cmd), parser);
    }

    public static synchronized void register(int cmd, int subCmd, Parser<?> parser) {
        PARSERS.put(cmd + "/" + subCmd, parser);
    }

    public static synchronized void register(String path, int cmd, int subCmd, Parser<?> parser) {
        PARSERS.put(path + "|" + cmd + "/" + subCmd, parser);
    }

    public static synchronized Parser<?> get(String path, int cmd, int subCmd) {
        Parser<?> p = PARSERS.get(path + "|" + cmd + "/" + subCmd);
        if (p == null) {
            p = PARSERS.get(cmd + "/" + subCmd);
        }
        return p != null ? p : PARSERS.get(String.valueOf(cmd));
    }

    /** The sub-command of a body envelope (field 2), or -1. */
    public static int subCommand(ByteString body) {
        try {
            List<Long> values = UnknownFieldSet.parseFrom(body).getField(2).getVarintList();
            return values.isEmpty() ? -1 : values.get(0).intValue();
        } catch (Exception e) {
            return -1;
        }
    }
}
