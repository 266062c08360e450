/*
 * Decides what the game detail screen shows for one game: a fixed download-confirm bar as the
 * header, a list of info widgets chosen from the game's FuzzyData and SoftDataEx, and a tab list.
 * Whether SoftDataEx carries reservation info is the main switch. It governs the reservation,
 * preorder-gift, lottery, welfare and extra-info widgets and picks between two tab sets. softData
 * must be non-null, while softDataEX may be null.
 */
package module.game_detail;

import android.content.Context;
import android.text.TextUtils;

import com.game.proto.GameProto2;
import com.ll.llgame.module.game_detail.model.TabItem;
import com.ll.llgame.module.game_detail.tab.TabContentFactory;
import com.ll.llgame.module.game_detail.tab.TabFactory;
import com.ll.llgame.module.game_detail.widget.GameDetailContract;
import com.ll.llgame.module.game_detail.widget.DownloadInfoView;
import com.ll.llgame.module.game_detail.widget.ExclusiveWelfareView;
import com.ll.llgame.module.game_detail.widget.ExtraInfoView;
import com.ll.llgame.module.game_detail.widget.GameBasicInfoView;
import com.ll.llgame.module.game_detail.widget.GiftCountView;
import com.ll.llgame.module.game_detail.widget.LotteryView;
import com.ll.llgame.module.game_detail.widget.ReservationStatusView;
import com.ll.llgame.module.game_detail.widget.remindme.DiscountSubView;
import com.ll.llgame.module.game_detail.widget.remindme.PreorderGiftSubView;

import java.util.ArrayList;
import java.util.List;

import module.game_detail.soft.DownloadConfirmItemView;
import module.game_detail.soft.SoftInfoItemView;

public final class GameDetailWidgetFactory implements TabContentFactory {

    @Override
    public GameDetailContract.BottomBar createHeader(Context context, GameProto2.FuzzyData softData, GameProto2.SoftDataEx softDataEX) {
        // Always returns the same header; neither data argument is read.
        return new DownloadConfirmItemView(context);
    }

    @Override
    public List<GameDetailContract.SoftInfoItem> createWidgets(Context context, GameProto2.FuzzyData softData, GameProto2.SoftDataEx softDataEX) {
        // Basic info and soft info widgets lead every list; later widgets are appended after them
        // in the order checked below.
        List<GameDetailContract.SoftInfoItem> widgetList = new ArrayList<>();
        widgetList.add(new GameBasicInfoView(context));
        widgetList.add(new SoftInfoItemView(context));
        // 存在下载地址时显示
        if (softData.getBase() != null
                && !TextUtils.isEmpty(softData.getBase().getPackageName())
                && softData.getBase().getPackageSize()>0
                && softData.getBase().getPackageFile()!=null
                && !TextUtils.isEmpty(softData.getBase().getPackageFile().getUrl())) {
            widgetList.add(new DownloadInfoView(context));
        }

        if (softDataEX != null && softDataEX.hasReservationInfo()) {
            // Only reservation statuses 2 and 3 add the status widget.
            if (softDataEX.getReservationInfo().getStatus() == 2
                    || softDataEX.getReservationInfo().getStatus() == 3) {
                widgetList.add(new ReservationStatusView(context));
            }

            // An empty gift description gives DiscountSubView and a non-empty one gives
            // PreorderGiftSubView. Together with the else branch below, exactly one of these two
            // is always added.
            if (TextUtils.isEmpty(softDataEX.getReservationInfo().getGiftDesc())) {
                widgetList.add(new DiscountSubView(context));
            } else {
                widgetList.add(new PreorderGiftSubView(context));
            }
        } else {
            widgetList.add(new DiscountSubView(context));
        }

        // The remaining widgets need softDataEX; when it is null, the list ends after the discount
        // widget. For example, reservation info with a lottery url and a gift count of 2 adds both
        // LotteryView and GiftCountView.
        if (softDataEX != null) {
            if (softDataEX.hasReservationInfo() && softDataEX.getReservationInfo().getLotteryUrl().length() > 0) {
                widgetList.add(new LotteryView(context));
            }

            if (softDataEX.getGiftCount() > 0) {
                widgetList.add(new GiftCountView(context));
            }

            // The welfare and extra-info widgets need reservation info as well as the matching
            // softData field.
            if (softDataEX.hasReservationInfo() && !TextUtils.isEmpty(softData.getWelfareDesc())) {
                widgetList.add(new ExclusiveWelfareView(context));
            }
            if (softDataEX.hasReservationInfo() && softData.hasExtraInfo()) {
                widgetList.add(new ExtraInfoView(context));
            }
        }
        return widgetList;
    }

    @Override
    public List<TabItem> createTabItems(GameProto2.FuzzyData softData, GameProto2.SoftDataEx softDataEX) {
        List<TabItem> tabItemList = new ArrayList<>();
        // Games with reservation info get two tabs, ids 1 then 5; other games get five tabs in the
        // order 6, 1, 2, 3, 4.
        if (softDataEX != null && softDataEX.hasReservationInfo()) {
            tabItemList.add(TabFactory.INSTANCE.createTab(1, softData, softDataEX));
            tabItemList.add(TabFactory.INSTANCE.createTab(5, softData, softDataEX));
        } else {
            tabItemList.add(TabFactory.INSTANCE.createTab(6, softData, softDataEX));
            tabItemList.add(TabFactory.INSTANCE.createTab(1, softData, softDataEX));
            tabItemList.add(TabFactory.INSTANCE.createTab(2, softData, softDataEX));
            tabItemList.add(TabFactory.INSTANCE.createTab(3, softData, softDataEX));
            tabItemList.add(TabFactory.INSTANCE.createTab(4, softData, softDataEX));
        }
        return tabItemList;
    }
}
