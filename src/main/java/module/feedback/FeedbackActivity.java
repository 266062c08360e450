/*
 * Fills the feedback screen's type list with six categories: account, game, recharge, welfare,
 * account exchange and other. Each category is built as an unselected FeedbackItem carrying a
 * display title and its FeedbackProto type.
 */
package module.feedback;

import com.protocol.pb.FeedbackProto;
import com.ll.llgame.module.settings.view.activity.BaseFeedbackActivity;

/**
 * 反馈页
 */
public final class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    protected void initFeedbackTypes() {
        // Items are appended with add, so the order here becomes their order in the list, after
        // any entries already in it. Each starts unselected, leaving the choice to the user.
        FeedbackItem accountItem = new FeedbackItem();
        accountItem.setTitle("账号问题");
        accountItem.setSelected(false);
        accountItem.setType(FeedbackProto.FeedbackType.XXFeedBackTypeAccount);
        getFeedbackTypes().add(accountItem);

        FeedbackItem gameItem = new FeedbackItem();
        gameItem.setTitle("游戏问题");
        gameItem.setSelected(false);
        gameItem.setType(FeedbackProto.FeedbackType.XXFeedBackTypeGame);
        getFeedbackTypes().add(gameItem);

        FeedbackItem rechargeItem = new FeedbackItem();
        rechargeItem.setTitle("充值问题");
        rechargeItem.setSelected(false);
        rechargeItem.setType(FeedbackProto.FeedbackType.XXFeedBackTypeRecharge);
        getFeedbackTypes().add(rechargeItem);

        FeedbackItem welfareItem = new FeedbackItem();
        welfareItem.setTitle("星乐福利");
        welfareItem.setSelected(false);
        welfareItem.setType(FeedbackProto.FeedbackType.XXFeedBackTypeWelfare);
        getFeedbackTypes().add(welfareItem);

        FeedbackItem exchangeItem = new FeedbackItem();
        exchangeItem.setTitle("交易问题");
        exchangeItem.setSelected(false);
        exchangeItem.setType(FeedbackProto.FeedbackType.XXFeedBackTypeAccountExchange);
        getFeedbackTypes().add(exchangeItem);

        FeedbackItem otherItem = new FeedbackItem();
        otherItem.setTitle("其他问题");
        otherItem.setSelected(false);
        otherItem.setType(FeedbackProto.FeedbackType.XXFeedBackTypeOther);
        getFeedbackTypes().add(otherItem);
    }
}
