/*
 * Checks that FeedbackActivity validates in order, a type first and then text, before it sends and
 * finishes. Also checks LargeViewActivity's page indicator and how it opens with no URL list. The
 * image URLs point at the StandIn rule's server address, so image loads go there.
 */
package com.ll.llgame.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import module.feedback.FeedbackActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndLargeViewTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void feedbackAsksForATypeAndTextThenSends() throws Exception {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        LinearLayout types = page.findViewById(R.id.feedback_type_list);
        assertEquals(6, types.getChildCount());
        assertEquals("账号问题", ((TextView) types.getChildAt(0)).getText().toString());

        // Submitting with nothing chosen must stop at the type check; choosing entry 1 marks it
        // selected and moves the refusal on to the empty-content message.
        page.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        types.getChildAt(1).performClick();
        assertTrue(types.getChildAt(1).isSelected());
        page.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.feedback_content)).setText("游戏闪退");
        // With both fields filled, sending goes through the server asynchronously, so the test
        // waits on the main looper until the page is finishing before checking the success toast.
        page.findViewById(R.id.feedback_submit).performClick();
        AppStart.waitMain(() -> page.isFinishing());
        assertTrue(page.isFinishing());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void largeViewShowsThePageIndicator() {
        // Three URLs with position 1: the indicator shows the position plus one over the count, so
        // it reads 2/3, and moving to item 2 updates it to 3/3.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(standIn.server.getAddress() + "/a.png",
                standIn.server.getAddress() + "/b.png", standIn.server.getAddress() + "/c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeViewActivity.class)
                .putStringArrayListExtra("KEY_PICTURE_URLS", urls).putExtra("KEY_PICTURE_POSITION", 1);
        LargeViewActivity page = Robolectric.buildActivity(LargeViewActivity.class, intent).setup().get();
        TextView indicator = page.findViewById(com.veltevio.basic_lib.R.id.large_view_page_indicator);
        assertEquals("2/3", indicator.getText().toString());
        ((ViewPager) page.findViewById(com.veltevio.basic_lib.R.id.large_view_pager)).setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void largeViewWithoutAUrlListOpensWithNoPages() {
        // An intent without KEY_PICTURE_URLS must still open, giving a pager adapter with zero
        // pages rather than a failure.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeViewActivity.class);
        LargeViewActivity page = Robolectric.buildActivity(LargeViewActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(com.veltevio.basic_lib.R.id.large_view_pager);
        assertEquals(0, pager.getAdapter().getCount());
    }
}
