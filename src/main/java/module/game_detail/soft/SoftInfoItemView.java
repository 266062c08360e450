/*
 * Shows the soft entry's top description through the base class, then keeps the ranking view
 * hidden.
 */
package module.game_detail.soft;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.game.proto.GameProto2;
import com.ll.llgame.module.game_detail.widget.topdesc.BaseGameDetailTopDesc;

/**
 * 上部分软件描述
 */
public final class SoftInfoItemView extends BaseGameDetailTopDesc {

    public SoftInfoItemView(Context context) {
        super(context);
    }

    @Override
    public int getRightLabelLayoutId() {
        return 0;
    }

    @Override
    public void setSoftData(GameProto2.FuzzyData softData) {
        super.setSoftData(softData);
        // This runs after super.setSoftData, so it overrides any visibility the base class set for
        // the ranking view.
        TextView rankingView = getBinding().gameDetailRanking;
        rankingView.setVisibility(View.GONE);
    }

    /**
     * The empty body overrides the base class's binding, and no super call is made, so nothing is
     * bound here.
     */
    @Override
    public void bindSoftData(GameProto2.FuzzyData softData) {
    }
}
