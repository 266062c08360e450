/*
 * Checks, under Robolectric, that FlowLayout lays children out left to right and moves a child
 * that would pass the right edge to a new line below the first.
 */
package com.veltevio.basic_lib.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void wrapsAChildThatDoesNotFitOntoTheNextLine() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            View chip = new View(flow.getContext());
            chip.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
            flow.addView(chip);
        }
        // The height is UNSPECIFIED so that the layout reports its own height, which is then
        // checked.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());

        // With an exact width of 100, the 40-wide chips sit at 0 and 40. The third would span 80
        // to 120, so it wraps to left 0 and top 20. That makes the height 20 + 20 = 40.
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        assertEquals(40, flow.getMeasuredHeight());
    }
}
