/*
 * Shows a discount badge in one of four layouts inflated together from one view binding.
 * setDiscount hides all four, picks the normal, horizontal or search layout by type, and keeps
 * that layout's container, text and protection views in fields. It then shows either the formatted
 * discount or the protection view. setLotteryLabel works on the same binding views, so whichever
 * of the two methods runs last decides what is on screen. The static $default method and the
 * DefaultConstructorMarker constructor fill in Kotlin default arguments for Java callers.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.binding.DiscountLabelViewBinding;

import com.ll.llgame.module.common.utils.DiscountHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiscountLabelView extends FrameLayout {
    /**
     * Holds no members; it only gives Java callers a static Companion field.
     */
    public static final Companion Companion = new Companion(null);
    private final DiscountLabelViewBinding binding;
    /**
     * These three fields point into the binding at the views for the type last passed to
     * setDiscount. They stay null until the first setDiscount call.
     */
    private View labelLayout;
    private TextView discountLabel;
    private View protectionLabel;

    public DiscountLabelView(Context context, AttributeSet attributeSet) {
        // Mask 4 marks only defStyleAttr as omitted, so the attribute set is kept and the style
        // becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public DiscountLabelView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        DiscountLabelViewBinding inflate = DiscountLabelViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    // Default-argument bridge: set bits in mask mark omitted arguments
    public DiscountLabelView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 drops both, giving (context, null, 0), while mask 0 passes every
        // argument through as given.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Default-argument bridge: type defaults to 1 when bit 2 of mask is set
    public static void setDiscount$default(DiscountLabelView discountLabelView, float discount, int type, int mask, Object obj) {
        // Only bit 2 counts here. A call with mask 2 and type 3 still renders type 1.
        if ((mask & 2) != 0) {
            type = 1;
        }
        discountLabelView.setDiscount(discount, type);
    }

    /** The normal layout (type 1), the Kotlin default of setDiscount's type. */
    public final void setDiscount(float discount) {
        setDiscount(discount, 1);
    }

    /**
     * Types 1, 2 and 3 select the normal, horizontal and search layouts in turn.
     */
    public final void setDiscount(float discount, int type) {
        FrameLayout normalTypeLayout = binding.normalTypeLayout;
        // All four layouts, lottery included, go GONE before one is picked. This way a type
        // change or leaving lottery mode never leaves two layouts showing.
        normalTypeLayout.setVisibility(View.GONE);
        FrameLayout horizontalTypeLayout = binding.horizontalTypeLayout;
        horizontalTypeLayout.setVisibility(View.GONE);
        FrameLayout searchTypeLayout = binding.searchTypeLayout;
        searchTypeLayout.setVisibility(View.GONE);
        FrameLayout lotteryTypeLayout = binding.lotteryTypeLayout;
        lotteryTypeLayout.setVisibility(View.GONE);
        switch (type) {
            case 1:
                // Each case rebinds all three fields together, so the text and protection views
                // always belong to the layout being shown.
                FrameLayout normalTypeLayout2 = binding.normalTypeLayout;
                this.labelLayout = normalTypeLayout2;
                TextView normalDiscountLabel = binding.normalDiscountLabel;
                this.discountLabel = normalDiscountLabel;
                ImageView normalDiscountProtection = binding.normalDiscountProtection;
                this.protectionLabel = normalDiscountProtection;
                break;
            case 2:
                FrameLayout horizontalTypeLayout2 = binding.horizontalTypeLayout;
                this.labelLayout = horizontalTypeLayout2;
                TextView horizontalDiscountLabel = binding.horizontalDiscountLabel;
                this.discountLabel = horizontalDiscountLabel;
                // The horizontal and search layouts use a TextView as the protection view, while
                // the normal layout uses an ImageView. This is why the field is typed as a plain
                // View.
                TextView horizontalDiscountProtection = binding.horizontalDiscountProtection;
                this.protectionLabel = horizontalDiscountProtection;
                break;
            case 3:
                FrameLayout searchTypeLayout2 = binding.searchTypeLayout;
                this.labelLayout = searchTypeLayout2;
                TextView searchDiscountLabel = binding.searchDiscountLabel;
                this.discountLabel = searchDiscountLabel;
                TextView searchDiscountProtection = binding.searchDiscountProtection;
                this.protectionLabel = searchDiscountProtection;
                break;
            default:
                break;
        }
        View view = this.labelLayout;
        view.setVisibility(View.VISIBLE);
        // A value below 1.0, such as 0.8, counts as a real discount and is shown as text formatted
        // by DiscountHelper. A value of 1.0 or more shows the protection view instead, and the
        // discount text is hidden.
        if (discount < 1.0f) {
            TextView textView = this.discountLabel;
            textView.setText(DiscountHelper.instance.formatDiscount(discount));
            textView.setVisibility(View.VISIBLE);
            this.protectionLabel.setVisibility(View.GONE);
            return;
        }
        this.discountLabel.setVisibility(View.GONE);
        this.protectionLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Passing true shows only the lottery layout and its label. Passing false hides all four
     * layouts, normal included, so nothing is visible until setDiscount runs again.
     */
    public final void setLotteryLabel(boolean show) {
        if (show) {
            FrameLayout normalTypeLayout = binding.normalTypeLayout;
            normalTypeLayout.setVisibility(View.GONE);
            FrameLayout horizontalTypeLayout = binding.horizontalTypeLayout;
            horizontalTypeLayout.setVisibility(View.GONE);
            FrameLayout searchTypeLayout = binding.searchTypeLayout;
            searchTypeLayout.setVisibility(View.GONE);
            FrameLayout lotteryTypeLayout = binding.lotteryTypeLayout;
            lotteryTypeLayout.setVisibility(View.VISIBLE);
            TextView lotteryLabel = binding.lotteryLabel;
            // The label is made visible on its own as well, so it shows even if something earlier
            // hid it inside the lottery layout.
            lotteryLabel.setVisibility(View.VISIBLE);
            return;
        }
        binding.normalTypeLayout.setVisibility(View.GONE);
        binding.horizontalTypeLayout.setVisibility(View.GONE);
        binding.searchTypeLayout.setVisibility(View.GONE);
        binding.lotteryTypeLayout.setVisibility(View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
