/*
 * Hosts a sort-title view above a vertical RecyclerView and lets the owner plug in an
 * AccountGoodsProvider as that list's adapter. The constructor inflates the binding and configures
 * the list before any caller can assign mAdapter, so the mAdapter setter is where a provider gets
 * attached in practice. Only the first non-null provider reaches the list, because both attach
 * paths skip the assignment when the list already has an adapter. A private item decoration spaces
 * the rows and paints the gaps between them.
 */
package com.ll.llgame.module.search.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.binding.SearchExchangeAccountResultItemBinding
import com.ll.llgame.module.search.adapter.AccountGoodsProvider
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils

class SearchExchangeAccountResultItem : FrameLayout {
    /**
     * Assigned in initViews, which the constructor calls, so it is ready before any caller can
     * reach the setter or setSortTitleVisible.
     */
    private lateinit var binding: SearchExchangeAccountResultItemBinding
    private var context: Context

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initViews()
    }


    private fun initViews() {
        // Passing this FrameLayout with attachToParent true adds the inflated layout as its child,
        // so no separate addView call is needed.
        binding = SearchExchangeAccountResultItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.fragmentExchangeSortTitle.setSearchBarHidden(true)
        binding.searchResultList.setBackgroundColor(Color.parseColor("#F4F4F4"))
        binding.searchResultList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.searchResultList.addItemDecoration(SearchResultItemDecoration())

        mAdapter?.apply {
            if (binding.searchResultList.adapter == null) {
                binding.searchResultList.adapter = this
            }
        }


    }

    // Passing true hides the sort title, false shows it
    fun setSortTitleVisible(show: Boolean) {
        if (show) {
            binding.fragmentExchangeSortTitle.visibility = View.GONE
        } else {
            binding.fragmentExchangeSortTitle.visibility = View.VISIBLE
        }
    }


    /**
     * Assigning a later provider only updates this field, because the list keeps the first adapter
     * it received. Assigning null never detaches that adapter.
     */
    var mAdapter: AccountGoodsProvider? = null
        set(value) {
            field = value
            value?.apply {
                if (binding.searchResultList != null && binding.searchResultList.adapter == null) {
                    binding.searchResultList.adapter = this
                }
            }
        }


    /**
     * Adds vertical spacing between rows: 6 dp above the first adapter item and 10 dp below every
     * item. With three items the column reads 6, item, 10, item, 10, item, 10.
     */
    private class SearchResultItemDecoration : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // Index i counts the children currently laid out, not adapter positions. After
            // scrolling, the first visible row gets the 6 dp rectangle whatever its position.
            val childount = parent.childCount
            for (i in 0 until childount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - params.leftMargin
                // The rectangle starts at the child's bottom edge plus its margin, which is the
                // space getItemOffsets reserved below it.
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                var bottom = top
                if (i == 0) {
                    bottom += DensityUtils.dpToPx(AppContext.getContext(), 6)
                } else {
                    bottom += DensityUtils.dpToPx(AppContext.getContext(), 10)
                }
                val paint = Paint()
                paint.color = Color.TRANSPARENT
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position: Int = parent.getChildAdapterPosition(view)
            // A negative value is RecyclerView.NO_POSITION, and in that case outRect is left as
            // the RecyclerView passed it.
            if (position < 0) {
                return
            }
            if (position == 0) {
                outRect.set(0, DensityUtils.dpToPx(AppContext.getContext(), 6.0f), 0, DensityUtils.dpToPx(AppContext.getContext(), 10.0f))
            } else {
                outRect.set(0, 0, 0, DensityUtils.dpToPx(AppContext.getContext(), 10.0f))
            }
        }
    }
}
