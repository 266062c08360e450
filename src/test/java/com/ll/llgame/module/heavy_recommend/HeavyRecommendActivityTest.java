/*
 * Opens HeavyRecommendActivity for game 21 against the AppStart.StandIn server. It checks that the
 * list fills with seven rows, that the download and detail bar is visible and that the first row
 * is titled 我的福利.
 */
package com.ll.llgame.module.heavy_recommend;

import com.ll.llgame.AppStart;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.ll.stub.server.StandInServer;
import com.proto.data.SoftProto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** B2: the welfare page of game 21 lists its blocks and shows the download and detail bar. */
@RunWith(RobolectricTestRunner.class)
public class HeavyRecommendActivityTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void welfarePageOfOneGame() throws Exception {
        GameProto2.FuzzyData game = GameProto2.FuzzyData.newBuilder().setId(21).setSoftId(21)
                .setBase(SoftProto.SoftBase.newBuilder().setAppName("王者征途").setPkgName("com.example.kingroad")).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeavyRecommendActivity.class)
                .putExtra("INTENT_KEY_SOFT_DATA", game.toByteArray());
        ActivityController<HeavyRecommendActivity> c = Robolectric.buildActivity(HeavyRecommendActivity.class, intent).setup();
        HeavyRecommendActivity page = c.get();
        RecyclerView list = page.findViewById(R.id.rv_heavy_recommend);
        // Polls up to 150 rounds of 20 ms, about three seconds, until seven rows exist. Seven is
        // also the number of item types HeavyRecommendDataSourceTest expects for game 21.
        for (int i = 0; i < 150 && list.getAdapter().getItemCount() < 7; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_download_and_game_detail).getVisibility());
        // Raw ints are read as MeasureSpecs with zero mode bits, so both dimensions are
        // UNSPECIFIED.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_heavy_recommend_title);
        assertEquals("我的福利", title.getText().toString());
        // Runs the rest of the activity lifecycle before the rule's teardown.
        c.pause().stop().destroy();
    }
}
