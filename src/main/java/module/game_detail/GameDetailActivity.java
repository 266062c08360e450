/*
 * Game detail screen built on the base detail activity, with GameDetailWidgetFactory choosing its
 * header, widgets and tabs.
 */
package module.game_detail;

import com.ll.llgame.module.game_detail.tab.TabContentFactory;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;

public final class GameDetailActivity extends BaseGameDetailActivity {

    @Override
    protected TabContentFactory createDetailDataFactory() {
        return new GameDetailWidgetFactory();
    }
}
