/*
 * Renders one recommendation card that lists up to two extra-earning offers for a game, a VIP
 * acceleration welfare and a try-play task, and runs the try-play claim flow. Binding through `a`
 * rebuilds the content area from the item data, adds a right-aligned tip naming the game, and sets
 * each task button's look and action from the task status, remaining days and end time. A claim
 * checks login, shows a loading dialog on the hosting BaseActivity and sends a set request. Its
 * callback then updates the task stored in mData through sendTaskProgress, shows toasts or an
 * award dialog, and calls r_4.d().
 */
package com.ll.llgame.module.heavy_recommend.extra

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.game.proto.GameProto2
import com.GPXX.Proto.TaskData
import com.GPXX.Proto.TaskData.OperationType
import com.GPXX.Proto.TaskData.TaskType
import com.GPXX.Proto.TryPlayTaskData.TryTask
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.d_2
import com.ll.llgame.R
import com.ll.llgame.login.AccountManager
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.HolderHeavyRecommendBinding
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType3
import com.ll.llgame.network.request.SetRequest
import com.ll.llgame.utils.ActivityStack
import com.ll.llgame.util.DateFormatter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.veltevio.stat.core.StatManager
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.PriceUtils
import com.xxlib.utils.ServerTimeUtils
import com.xxlib.utils.ToastUtils

/**
 * Card holder for HeavyItemType3 items; every claim path reads the inherited mData with !!, so it
 * must already hold the bound item when a click arrives.
 */
class ExtraEarningsHolder(itemView: View) : d_2<HeavyItemType3>(itemView) {

    private val mBinding: HolderHeavyRecommendBinding
    /**
     * The tip view this holder last added to the root, kept so that a rebind can remove it before
     * adding a fresh one.
     */
    private var mAppNameTip: TextView? = null

    init {
        mBinding = HolderHeavyRecommendBinding.bind(itemView)
        // The card title is set once here; rebinding never changes it.
        mBinding.tvHeavyRecommendTitle.text = "额外收益"
    }

    companion object COMPANION {
        /**
         * Listener for the award dialog; it holds the game's FuzzyData so the confirm button can
         * open that game and both buttons can tag their statistics events with its name and
         * package.
         */
        class AwardDialogCallback(varData: GameProto2.FuzzyData?) : CommonDialog.ConfirmDialogListener {
            private val mData: GameProto2.FuzzyData? = varData

            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                // With null data the dialog is only dismissed: no navigation and no event.
                val data = mData ?: return
                //打开详情页
                ViewJumpManager.openGameDetail(
                    context,
                    data.base.appName,
                    data.base.pkgName,
                    data.appId
                )
                val eventBuilder = StatManager.getInstance().createEvent()
                // Confirm reports event 102162; when base is null the name and package fields are
                // sent as empty strings.
                eventBuilder.put("appName", if (data.base != null) data.base.appName else "")
                    .put("pkgName", if (data.base != null) data.base.pkgName else "")
                    .report(102162)
            }

            override fun onCancel(dialog: Dialog, context: Context) {
                dialog.dismiss()
                val data = mData ?: return
                // Cancel reports event 102163 with the same name and package fields as confirm.
                val eventBuilder = StatManager.getInstance().createEvent()
                eventBuilder.put("appName", if (data.base != null) data.base.appName else "")
                    .put("pkgName", if (data.base != null) data.base.pkgName else "")
                    .report(102163)
            }
        }

    }

    /**
     * Adds a single-line, end-ellipsized "only for this game" label at the top right of the card
     * root, and limits its width so it cannot run into the title.
     */
    private fun addAppNameTip(appName: String) {
        val textView = TextView(mContext)
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityUtils.dp2px(mContext, 20f)
        layoutParams.rightMargin = DensityUtils.dp2px(mContext, 27f)
        layoutParams.gravity = Gravity.END
        textView.setTextColor(mContext.resources.getColor(R.color.font_gray_999))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.text = String.format("仅限《%s》游戏", appName)
        // Holders are rebound to new items, so the previous tip is removed first; without this
        // each bind would stack another label on the root.
        mAppNameTip?.let { mBinding.root.removeView(it) }
        mAppNameTip = textView
        mBinding.root.addView(textView, layoutParams)

        // Widths are only known after layout, so the max width is set on the first pre-draw pass.
        // The listener then removes itself and returns true so the frame still draws.
        mBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Example: a root 1080px wide at density 3 loses 96px for 32dp, giving 984; a
                // 300px title then leaves a maxWidth of 684px.
                val width = mBinding.root.width - DensityUtils.dp2px(mContext, 32f)
                textView.maxWidth = width - mBinding.tvHeavyRecommendTitle.width
                mBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Inflates one offer tile showing title, reward text and date range. Only the try-play tile
     * passes true, which reveals the task button and styles it from mData's tryTask through
     * bindTaskButton.
     */
    private fun createEarningsView(title: String, reward: String, time: String, isShowTaskButton: Boolean): View {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.view_heavy_recommend_extra_earnings, null, false)
        val titleTv = itemView.findViewById<TextView>(R.id.tv_title)
        val rewardTv = itemView.findViewById<TextView>(R.id.tv_reward)
        val timeTv = itemView.findViewById<TextView>(R.id.tv_time)
        val taskTv = itemView.findViewById<TextView>(R.id.tv_task)

        titleTv.text = title
        rewardTv.text = reward
        timeTv.text = time

        if (isShowTaskButton) {
            taskTv.visibility = View.VISIBLE
            // Reached only with isShowTaskButton true; it throws if mData is null.
            val type3Data = mData!!
            val taskData = type3Data.data.tryTask
            bindTaskButton(taskTv, taskData)
        } else {
            taskTv.visibility = View.GONE
        }

        return itemView
    }

    /**
     * Bind entry point. It clears the content area and builds a VIP tile if a welfare description
     * exists and a try-play tile if a task exists. It then lays out whichever tiles were built, so
     * the list holds zero, one or two views.
     */
    override fun a(data: HeavyItemType3) {
        super.a(data)

        val softData = data.data.soft
        addAppNameTip(softData.base.appName)

        // Recycled holders keep old tiles, so the content area is emptied before new tiles are
        // added; with no offers it stays empty.
        mBinding.layoutHeavyRecommendContent.removeAllViews()

        val viewList = ArrayList<View>()
        //VIP加速
        if (!TextUtils.isEmpty(data.data.vipWelfareDesc)) {
            // Times come in seconds and are multiplied by 1000 to get the milliseconds
            // DateFormatter is given, e.g. 60 becomes 60000.
            val startTime = DateFormatter.format(data.data.vipWelfareStartTime * 1000L)
            val endTime = DateFormatter.format(data.data.vipWelfareEndTime * 1000L)
            val dateStr = String.format("%s至%s", startTime, endTime)
            val info = data.data.vipWelfareDesc
            val view = createEarningsView("VIP加速", info, dateStr, false)
            viewList.add(view)
        }

        if (data.data.hasTryTask()) {
            ///任务时效
            val task = data.data.tryTask
            val startTime = DateFormatter.format(task.startTime * 1000L)
            val endTime = DateFormatter.format(data.data.tryTask.endTime * 1000L)
            val dateStr = String.format("%s至%s", startTime, endTime)
            val reward = data.data.tryTask.reward
            val view = createEarningsView("试玩奖励", "奖励" + reward, dateStr, true)
            // Tapping anywhere on the try-play tile mirrors the button: status 2 claims the
            // reward, and status 0 or 4 claims the task only while lastDay is above zero. Other
            // statuses do nothing.
            view.setOnClickListener {
                val taskData = data.data.tryTask

                when (taskData.status) {
                    2 -> {
                        claimTryPlayReward()
                    }
                    0, 4 -> {
                        val task1 = data.data.tryTask
                        if (task1.lastDay > 0) {
                            claimTryPlayTask()
                        }
                    }
                }
            }
            viewList.add(view)
        }

        //如果只有一个数据填充视图
        if (viewList.size == 1) {
            // A single tile gets a fixed 156dp width instead of stretching across the card.
            val layoutParams = FrameLayout.LayoutParams(
                DensityUtils.dp2px(mContext, 156f),
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            mBinding.layoutHeavyRecommendContent.addView(viewList[0], layoutParams)
        } else if (viewList.size == 2) {
            // Two tiles share a horizontal row that fills the content width.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            val parent = LinearLayout(mContext)
            parent.orientation = LinearLayout.HORIZONTAL
            mBinding.layoutHeavyRecommendContent.addView(parent, layoutParams)

            // Both children use width 0 with weight 1, so they split the row evenly; the 5dp right
            // margin here plus the 5dp left margin below make a 10dp gap.
            var childLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            childLayoutParams.weight = 1f
            childLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 5f)
            parent.addView(viewList[0], childLayoutParams)

            childLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            childLayoutParams.weight = 1f
            childLayoutParams.leftMargin = DensityUtils.dp2px(mContext, 5f)
            parent.addView(viewList[1], childLayoutParams)
        }
    }

    /**
     * Styles the task button and wires its click from the task. Greyed, transparent states are not
     * clickable. Blue rounded states are either clickable with a claim action or, for status 1,
     * display only.
     */
    private fun bindTaskButton(taskButton: TextView, taskData: TryTask) {
        val curTime = ServerTimeUtils.getCurrentTime()
        // The end time check comes before the status switch, so any task past its end time (server
        // ms vs seconds × 1000) shows the expired text whatever its status.
        if (curTime > taskData.endTime * 1000L) {//任务过期
            taskButton.setBackgroundColor(Color.TRANSPARENT)
            taskButton.setText(R.string.try_play_task_list_status_5)
            taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            taskButton.setTextColor(mContext.resources.getColor(R.color.font_gray_999))
            taskButton.isClickable = false
            return
        }

        // Status 0 and 4 act the same: claimable while lastDay > 0, otherwise the status_4 text.
        // Status 1 is a blue label only, 2 claims the reward, and 3 is a grey label.
        when (taskData.status) {
            0 -> {
                // lastDay of zero or less means no days left to take the task, so the button is
                // greyed and not clickable.
                if (taskData.lastDay <= 0) {
                    taskButton.setBackgroundColor(Color.TRANSPARENT)
                    taskButton.setText(R.string.try_play_task_list_status_4)
                    taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    taskButton.setTextColor(mContext.resources.getColor(R.color.font_gray_999))
                    taskButton.isClickable = false
                } else {
                    taskButton.setBackgroundResource(R.drawable.bg_heavy_recommend_blue_round)
                    taskButton.text = mContext.resources.getText(R.string.try_play_task_list_status_0)
                    taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    taskButton.setTextColor(Color.WHITE)
                    taskButton.isClickable = true
                    taskButton.setOnClickListener {
                        claimTryPlayTask()
                    }
                }
            }
            1 -> {
                taskButton.setBackgroundResource(R.drawable.bg_heavy_recommend_blue_round)
                taskButton.setText(R.string.try_play_task_list_status_1)
                taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                taskButton.setTextColor(Color.WHITE)
                taskButton.isClickable = false
            }
            2 -> {
                taskButton.setBackgroundResource(R.drawable.bg_heavy_recommend_blue_round)
                taskButton.text = mContext.resources.getText(R.string.try_play_task_list_status_2)
                taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                taskButton.setTextColor(Color.WHITE)
                taskButton.isClickable = true
                taskButton.setOnClickListener {
                    claimTryPlayReward()
                }
            }
            3 -> {
                taskButton.setBackgroundColor(Color.TRANSPARENT)
                taskButton.setText(R.string.try_play_task_list_status_3)
                taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                taskButton.setTextColor(mContext.resources.getColor(R.color.font_gray_999))
                taskButton.isClickable = false
            }
            4 -> {
                if (taskData.lastDay <= 0) {
                    taskButton.setBackgroundColor(Color.TRANSPARENT)
                    taskButton.setText(R.string.try_play_task_list_status_4)
                    taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    taskButton.setTextColor(mContext.resources.getColor(R.color.font_gray_999))
                    taskButton.isClickable = false
                } else {
                    taskButton.setBackgroundResource(R.drawable.bg_heavy_recommend_blue_round)
                    taskButton.text = mContext.resources.getText(R.string.try_play_task_list_status_0)
                    taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    taskButton.setTextColor(Color.WHITE)
                    taskButton.isClickable = true
                    taskButton.setOnClickListener {
                        claimTryPlayTask()
                    }
                }
            }
            else -> {//过期
                // Covers -1, which sendTaskProgress stores after a 1011 error, and any other
                // unknown status.
                taskButton.setBackgroundColor(Color.TRANSPARENT)
                taskButton.setText(R.string.try_play_task_list_status_5)
                taskButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                taskButton.setTextColor(mContext.resources.getColor(R.color.font_gray_999))
                taskButton.isClickable = false
            }
        }
    }

    /**
     * Claims the try-play reward. A logged-out user is sent to login and nothing is requested.
     */
    private fun claimTryPlayReward() {
        val accountData = UserInfoManager.getUserInfo()
        if (!accountData.isLogined()) {
            AccountManager.getInstance().login(mContext, null)
            return
        }

        // Throws ClassCastException unless the holder's context is a BaseActivity.
        val baseActivity = mContext as BaseActivity
        baseActivity.showLoadingDialog(false, "领取奖励中", null)

        val type3Data = mData!!

        // The call returns false when the request could not be sent; that case is handled after
        // this statement.
        val isSuccess = SetRequest.sendSetWithFlags(type3Data.data.tryTask.taskId,
            OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward, TaskType.LiuLiuXTaskTaskType_TryPlay, object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                baseActivity.hideLoadingDialog()

                // A success with no payload is treated as a failure, so the loading dialog is
                // hidden and the failure toast shown.
                if (result.data == null) {
                    onFailure(result)
                    return
                }

                val taskResult = result.getData() as TaskData.TaskResponse

                if (taskResult.errCode == 0) {
                    //显示奖励
                    val taskReward = taskResult.taskRes
                    val type3Data2 = mData!!
                    // amount is passed on in the raw unit; showAwardDialog divides it by 100 for
                    // display.
                    showAwardDialog(type3Data2.data.soft, taskReward.amount)
                    val type3Data3 = mData!!
                    val taskData = type3Data3.data.tryTask
                    // Marks the stored task as status 3 and keeps its lastDay.
                    sendTaskProgress(3, taskData.lastDay)
                    r_4.d()
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ApiResponse) {
                baseActivity.hideLoadingDialog()
                handleTaskFailure(baseActivity, result, "任务领取失败，请稍后再试")
            }

            override fun onProgress(received: Int, total: Int) {
            }
        })

        // If sending failed, the dialog opened above is closed and a no-network toast is shown.
        if (!isSuccess) {
            baseActivity.hideLoadingDialog()
            ToastUtils.showToast(mContext.resources.getString(R.string.load_no_net))
        }
    }

    private fun showAwardDialog(data: GameProto2.FuzzyData?, reward: Long) {
        //领取奖励
        val dialog = CommonDialog()
        // reward is divided by 100 before formatting, e.g. 150 becomes 1.5.
        dialog.content = mContext.getString(R.string.try_play_task_get_award, PriceUtils.format(reward / 100f))
        dialog.cancelText = "我知道了"
        dialog.confirmText = "立即点评"
        dialog.listener = AwardDialogCallback(data)
        DialogUtils.showDialog(ActivityStack.currentActivity(), dialog)
    }


    /**
     * Claims the try-play task itself, using the same login check, loading dialog and send-failure
     * handling as claimTryPlayReward.
     */
    private fun claimTryPlayTask() {
        // Event 101530 is reported on every call, before the login check, so logged-out taps are
        // counted too.
        val eventBuilder = StatManager.getInstance().createEvent()
        val type3Data = mData!!
        eventBuilder.put("appName", type3Data.data.soft.base.appName)
            .put("pkgName", type3Data.data.soft.base.pkgName)
            .report(101530)

        val accountData = UserInfoManager.getUserInfo()
        if (!accountData.isLogined()) {
            AccountManager.getInstance().login(mContext, null)
            return
        }

        val baseActivity = mContext as BaseActivity
        baseActivity.showLoadingDialog(false, "领取任务中", null)

        val type3Data2 = mData!!
        val isSuccess = SetRequest.sendSetWithFlags(type3Data2.data.tryTask.taskId, OperationType
            .LiuLiuXTaskTaskOperationType_GotTryPlayTask, TaskType.LiuLiuXTaskTaskType_TryPlay,
            object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                baseActivity.hideLoadingDialog()

                if (result.data == null) {
                    onFailure(result)
                    return
                }

                val taskResult = result.getData() as TaskData.TaskResponse

                if (taskResult.errCode == 0) {
                    val taskReward = taskResult.taskRes
                    // The server's errMsg, when present, replaces the default success toast.
                    if (TextUtils.isEmpty(taskResult.errMsg)) {
                        ToastUtils.showToast(R.string.try_play_task_list_get_success_toast)
                    } else {
                        ToastUtils.showToast(taskResult.errMsg)
                    }
                    // amount divided by 100 is taken as the day count, and one less is stored as
                    // lastDay, floored at 0: 300 gives 3 days and lastDay 2, while 50 gives 0 and
                    // lastDay 0.
                    val installDay = (taskReward.amount / 100).toInt()
                    sendTaskProgress(1, if (installDay > 0) installDay - 1 else 0)
                    r_4.d()
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ApiResponse) {
                baseActivity.hideLoadingDialog()
                handleTaskFailure(baseActivity, result, "任务领取失败，请稍后再试")
            }

            override fun onProgress(received: Int, total: Int) {

            }
        })

        if (!isSuccess) {
            baseActivity.hideLoadingDialog()
            ToastUtils.showToast(mContext.resources.getString(R.string.load_no_net))
        }
    }

    /**
     * Shared failure handler for both claims; defaultTip is shown when the response carries no
     * errMsg.
     */
    private fun handleTaskFailure(baseActivity: BaseActivity, result: ApiResponse,
                                  defaultTip: String) {
        // 1001 opens the login dialog and 1005 shows the no-network toast; neither reads the
        // payload.
        if (result.code == 1001) {
            DialogUtils.showLoginDialog(baseActivity)
        } else if (result.code == 1005) {
            ToastUtils.showToast(mContext.resources.getString(R.string.load_no_net))
        } else if (result.data != null) {
            val taskResult = result.getData() as TaskData.TaskResponse
            when (taskResult.errCode) {
                // 1010 resets the stored task to status 0 with lastDay 0.
                1010 -> {//任务不存在
                    sendTaskProgress(0, 0)
                }
                1011 -> {//时间过期
                    // 1011 sets status -1, which bindTaskButton falls through to its expired
                    // branch, and keeps lastDay.
                    val type3Data = mData!!
                    val taskData = type3Data.data.tryTask
                    sendTaskProgress(-1, taskData.lastDay)
                }
            }

            if (TextUtils.isEmpty(taskResult.errMsg)) {
                ToastUtils.showToast(defaultTip)
            } else {
                ToastUtils.showToast(taskResult.errMsg)
            }

            r_4.d()
        } else {
            ToastUtils.showToast(mContext.resources.getString(R.string.load_no_net))
        }
    }

    /**
     * 更新本地试玩任务状态
     */
    private fun sendTaskProgress(status: Int, lastDay: Int) {
        // Status and lastDay are replaced through the proto builders, and every other task field
        // is copied unchanged.
        val type3Data = mData!!
        val itemData = type3Data.data.tryTask
            .toBuilder()
            .setStatus(status)
            .setLastDay(lastDay)
            .build()

        val type3Data2 = mData!!
        // The rebuilt data proto is assigned back onto the same mData item; views already bound
        // are not restyled by this method.
        type3Data.data = type3Data2.data.toBuilder()
            .setTryTask(itemData)
            .build()
    }
}
