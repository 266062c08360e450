/*
 * Provides the search screen's top bar: a back button, a text field with a clear icon, and a
 * search button whose click handler the owner supplies. Typing toggles the clear icon and posts
 * the trimmed text as a GameModels.TitleRecord on the default EventBus. This happens at most once
 * per 500 ms and never for text set through setSearchWord. The IME search key and performSearch
 * both go through the search button's click listener. getSearchKeyWord returns the trimmed input,
 * or the keyword given to setHintWord when the input is blank.
 */
package com.ll.llgame.module.search.view.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.llgame.R
import com.ll.llgame.module.common.model.GameModels
import com.xxlib.utils.activity.ActivityTransitionUtils
import com.xxlib.utils.log.Logger
import org.greenrobot.eventbus.EventBus

class SearchTopView : LinearLayout, View.OnClickListener {

    companion object {
        private const val TAG = "GPSearchTopView"
    }

    private val context: Context
    private lateinit var mDeleteInput: ImageView
    var inputEditText: EditText? = null
        private set
    private var searchButton: TextView? = null

    /**
     * Holds the time of the last posted TitleRecord and changes only when an event is actually
     * posted.
     */
    private var lastSearchTime: Long = 0
    private var defaultKeyword: String? = null
    /**
     * True only while setSearchWord's own setText runs: onTextChanged sees it and skips posting,
     * then afterTextChanged resets it to false.
     */
    private var inputSetFlag: Boolean = false

    constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(mContext, attrs, defStyleAttr) {
        context = mContext

        initViews()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.gp_game_search_top_view, this)
        mDeleteInput = findViewById(R.id.search_delete_input)
        mDeleteInput.visibility = View.GONE
        inputEditText = findViewById(R.id.search_input_edit)
        searchButton = findViewById(R.id.search_top_bar_search_btn)
    }

    private fun initListeners() {
        findViewById<View>(R.id.search_top_bar_back).setOnClickListener(this)
        mDeleteInput.setOnClickListener(this)

        inputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Logger.log(TAG, "afterTextChanged isSetInput = $inputSetFlag")

                inputSetFlag = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                Logger.log(TAG, "onTextChanged isSetInput = $inputSetFlag")
                if (s.isEmpty()) {
                    mDeleteInput.visibility = View.GONE
                } else {
                    mDeleteInput.visibility = View.VISIBLE
                }

                // Changes within 500 ms of the last post are dropped, not delayed. If "a" is
                // posted at 0 ms and "ab" is typed at 300 ms, "ab" is never posted unless the text
                // changes again at 500 ms or later.
                val now = System.currentTimeMillis()

                // Throttle keyword events to at most one per 500 ms
                if (now - lastSearchTime < 500) {
                    return
                }

                // The lambda trims every character whose code is at or below a space, control
                // characters included.
                val keyword = inputEditText!!.text.toString().trim { it <= ' ' }

                if (!inputSetFlag) {
                    lastSearchTime = now
                    EventBus.getDefault().post(GameModels.TitleRecord().apply {
                        title = keyword
                    })
                }
            }

        })

        // Returning true consumes the search action, while other IME actions fall through to
        // default handling.
        inputEditText!!.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@OnEditorActionListener true
            }

            return@OnEditorActionListener false
        })


    }

    fun setSearchBtnOnClickListener(listener: View.OnClickListener?) {
        searchButton?.setOnClickListener(listener)
    }

    fun performSearch() {
        // The search itself is whatever listener was passed to setSearchBtnOnClickListener.
        searchButton!!.performClick()
    }

    /**
     * Skips leading characters at or below a space, then trailing ones. For "  ab " the loop ends
     * with middle 2 and end 3, giving "ab". An empty or all-blank input gives an empty result, so
     * the method returns defaultKeyword, which is null until setHintWord runs.
     */
    fun getSearchKeyWord() : String?{
        val start = 0
        val str = inputEditText!!.text.toString()
        var end = str.length - 1

        var middle = start
        var content = true
        while (middle <= end) {
            val index = if (content) middle else end
            val isEmpty = str[index].toInt() <= ' '.toInt()
            if (content) {
                if (!isEmpty) {
                    content = false
                    // continue re-enters the loop in the trailing phase, with middle fixed at the
                    // first kept character.
                    continue
                }
                middle++
            } else {
                if (!isEmpty) break
                end--
            }
        }

        val keyword = str.subSequence(middle, end + 1).toString()
        if (TextUtils.isEmpty(keyword)) {
            return defaultKeyword
        }
        return keyword
    }

    private fun closeSearch() {
        // The view must be created with an Activity context, since closing casts the context to
        // Activity and finishes it.
        ActivityTransitionUtils.hideKeyboard(context, inputEditText)
        (context as Activity).finish()
    }

    fun setHintWord(hintText: String) {
        // Stored even when empty. Only the displayed hint falls back to the search_hint_null
        // string, and it does so when hintText is empty or equal to that string.
        defaultKeyword = hintText
        val nullTip = getSearchDefaultKeyStr()
        if (!TextUtils.isEmpty(hintText) && nullTip != hintText) {
            inputEditText!!.hint = hintText
        } else {
            inputEditText!!.hint = nullTip
        }
    }

    fun setSearchWord(word: String?) {
        if (word != null) {
            inputSetFlag = true
            inputEditText!!.setText(word)
            inputEditText!!.setSelection(word.length)

            Logger.log(TAG, "setSearchWord isSetInput = $inputSetFlag")
        }
    }

    /**
     * Unlike setSearchWord, this leaves inputSetFlag false, so the new text is posted as a keyword
     * unless the 500 ms throttle drops it.
     */
    fun setOnlySearchWord(word: String?) {
        if (word != null) {
            inputEditText!!.setText(word)
        }
    }

    private fun getSearchDefaultKeyStr(): String {
        return resources.getString(R.string.search_hint_null)
    }

    override fun onClick(v: View) {

        when(v.id) {

            R.id.search_top_bar_back -> {
                closeSearch()
            }

            R.id.search_delete_input -> {
                // Clearing the text triggers onTextChanged, which hides the clear icon and,
                // outside the 500 ms window, posts an empty keyword.
                inputEditText?.setText("")
            }

        }

    }
}
