/*
 * Shows a rank as an image. Ranks 1 to 3 use their own drawables; ranks 4 and above are built by
 * drawing one digit bitmap per decimal digit side by side. drawUnitDigit starts frontBitmap with
 * the last digit, and mergeDigitBitmap then prepends each higher digit by reading and widening
 * frontBitmap, so the number is built from right to left.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ll.llgame.R;
import com.ll.llgame.binding.RankingNumBinding;

import java.util.ArrayList;

/**
 * 排名数字，十位以上的数字自动拼接在左边
 */
public final class RankingNumView extends FrameLayout {

    public Bitmap frontBitmap;

    /**
     * Indexed by digit value; any replacement passed to setDrawableList needs at least ten
     * entries, in order 0 to 9.
     */
    private ArrayList<Integer> drawableList = new ArrayList<>();

    private final RankingNumBinding binding;

    public RankingNumView(Context context,
            AttributeSet attrs) {
        super(context, attrs);

        binding = RankingNumBinding.inflate(LayoutInflater.from(context), this, true);

        drawableList.add(R.drawable.ranking_0);
        drawableList.add(R.drawable.ranking_1);
        drawableList.add(R.drawable.ranking_2);
        drawableList.add(R.drawable.ranking_3);
        drawableList.add(R.drawable.ranking_4);
        drawableList.add(R.drawable.ranking_5);
        drawableList.add(R.drawable.ranking_6);
        drawableList.add(R.drawable.ranking_7);
        drawableList.add(R.drawable.ranking_8);
        drawableList.add(R.drawable.ranking_9);
    }

    public final ArrayList<Integer> getDrawableList() {
        return this.drawableList;
    }

    public final void setDrawableList(ArrayList<Integer> drawableList) {
        this.drawableList = drawableList;
    }

    public final Bitmap getFrontBitmap() {
        return this.frontBitmap;
    }

    public final void setFrontBitmap(Bitmap frontBitmap) {
        this.frontBitmap = frontBitmap;
    }

    public final RankingNumBinding getBinding() {
        return binding;
    }

    public final void setData(int num) {
        // Negative ranks leave the current image unchanged; so does 0, which setFront has no case
        // for.
        if (num < 0) {
            return;
        }
        //前三名使用单独的图片，不用画布拼接
        if (num < 4) {
            this.setFront(num);
        } else {
            int times = this.drawUnitDigit(num);

            int temp;
            // Trace for 205: the unit 5 leaves 20, the loop prepends 0 and leaves 2, and the check
            // below prepends 2, giving 205. For 100, the loop prepends 0 and leaves 1, which is
            // then added.
            while (times > 9) {
                temp = times % 10;
                int temp2 = times / 10;
                times = temp2;
                this.frontBitmap = mergeDigitBitmap(temp);
            }

            // times is 0 here only for ranks 4 to 9, which need no further digit.
            if (times != 0) {
                this.frontBitmap = mergeDigitBitmap(times);
            }

            ImageView imageView = this.binding.getRootView();
            imageView.setImageBitmap(this.frontBitmap);
        }
    }

    private void setFront(int num) {
        switch (num) {
            case 1:
                this.binding.getRootView().setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ranking_first)));
                break;
            case 2:
                this.binding.getRootView().setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ranking_second)));
                break;
            case 3:
                this.binding.getRootView().setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ranking_third)));
                break;
            default:
        }
    }

    /**
     * Sets frontBitmap to the rank's last digit and returns the higher digits, e.g. 205 gives 5
     * and returns 20.
     */
    private int drawUnitDigit(int num) {
        int unitNum = num % 10;
        Resources resources = this.getResources();
        int unitDrawable = this.drawableList.get(unitNum);

        Bitmap unitBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(resources, unitDrawable));

        this.frontBitmap = unitBitmap;
        return num / 10;
    }

    private Bitmap mergeDigitBitmap(int num) {
        Resources resources = this.getResources();
        int lastDrawable = this.drawableList.get(num);

        Bitmap lastBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(resources, lastDrawable));

        // Leaves a 2-pixel gap between digits; the height is taken from frontBitmap, so a taller
        // digit image would be clipped.
        int newWidth = this.frontBitmap.getWidth() + lastBitmap.getWidth() + 2;

        Bitmap mergeBitmap = Bitmap.createBitmap(newWidth, this.frontBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mergeCanvas = new Canvas(mergeBitmap);
        // The new, higher digit goes at the left edge, and the existing digits are drawn to its
        // right, past the gap.
        mergeCanvas.drawBitmap(lastBitmap, 0.0F, 0.0F, null);
        mergeCanvas.drawBitmap(this.frontBitmap, (float) lastBitmap.getWidth() * 1.0F + 2.0F, 0.0F, null);
        return mergeBitmap;
    }
}
