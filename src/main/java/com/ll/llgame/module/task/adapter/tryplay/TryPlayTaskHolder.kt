/*
 * Binds one try-play task row in a list and handles taps on it. a fills the texts, icon,
 * remaining-quota widget and discount label from a HolderTryPlayTaskData, and bindStatus picks the
 * status button's text, size and background. Taps on the status text or icon go through onClick to
 * handleStatusClick, which either opens the game detail page or sends a task operation through
 * SetRequest.sendSetWithFlags. The request callback changes the same data object in place (status,
 * remainNum) and rebinds, so the row updates without a reload. Each request posts a
 * GameModels.VisibleRecord with visible true before sending, and one with visible false when the
 * reply arrives or the send fails.
 */
package com.ll.llgame.module.task.adapter.tryplay

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.a.a.d_2
import com.veltevio.basic_lib.util.ImageLoadOptions
import com.veltevio.stat.core.StatManager
import com.common.proto.AppInfoProto
import com.GPXX.Proto.TaskData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.HolderTryPlayTaskItemBinding
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData
import com.ll.llgame.network.request.SetRequest
import com.ll.llgame.utils.ActivityStack
import com.ll.llgame.util.DateFormatter
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.FormatUtils
import com.xxlib.utils.ServerTimeUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.log.Logger
import app.config.RankConfig
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself so the status text and the status icon share one handler;
 * the whole-row click is set separately in a.
 */
class TryPlayTaskHolder(itemView: View) : d_2<HolderTryPlayTaskData>(itemView), View.OnClickListener {
    private val binding: HolderTryPlayTaskItemBinding

    init {
        binding = HolderTryPlayTaskItemBinding.bind(itemView)
        binding.run {
            statusText.setOnClickListener(this@TryPlayTaskHolder)
            itemTryPlayTaskStatusIcon.setOnClickListener(this@TryPlayTaskHolder)
        }
    }

    /**
     * Tag, award coins, expiry date and bonus rate are set directly, while the title width and the
     * discount label wait for the pre-draw pass below.
     */
    override fun a(data: HolderTryPlayTaskData) {
        super.a(data)
        binding.run {
            // Replaces any earlier row listener each time a runs; tapping the row outside the
            // status controls reports an event and opens the game detail page.
            itemLayout.setOnClickListener {
                jumpToGame()
            }
            itemTryPlayTaskTag.text = data.tagText
            itemTryPlayTaskStatusIcon.setMaxValue(data.maxValue)
            iconImage.load(data.llxSoftData.base.thumbnail.url, ImageLoadOptions.defaultOptions())
            itemTryPlayTaskAwardCoin.text = data.coinText
            itemTryPlayTaskExpire.text =
                String.format(getString(R.string.try_play_task_list_expire), DateFormatter.formatDate(data.expireTime * 1000L))
            // isTimeOut is false on a plain bind, so the row shows as expired only when
            // ServerTimeUtils.now() has passed the scaled expireTime.
            bindStatus(data, false)

            //斜杠加成
            if (data.increaseRate > 0) {
                itemTryPlayTaskAwardIncrease.visibility = View.VISIBLE
                // A rate of 0.25 becomes (0.25 * 100).toInt() = 25 and shows as "25%"; toInt
                // truncates, so 0.129 shows as 12%.
                itemTryPlayTaskAwardIncrease.text = (data.increaseRate * 100).toInt().toString() + "%"
            } else {
                itemTryPlayTaskAwardIncrease.visibility = View.GONE
            }

            // The title stays hidden until the pre-draw pass below has set its maxWidth, so it is
            // never drawn before its width limit is in place.
            itemTryPlayTaskTitle.visibility = View.GONE
            itemTryPlayTaskTitle.text = data.llxSoftData.base.name
            // A pre-draw listener is used because the root and discount widths are only known once
            // layout has run; reading them during binding could give zero.
            tryPlayTitleDiscountLabel.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val rootLayout = binding.root
                    // Example: a root 1080px wide on a density where 170dp is 510px leaves 570px
                    // for the title before any discount label is taken out.
                    var maxWidth = rootLayout.width - DensityUtils.dpToPx(mContext, 170F)
                    // The listener removes itself on its first call, so each bind measures once;
                    // it still returns true so the current frame is drawn.
                    tryPlayTitleDiscountLabel.viewTreeObserver.removeOnPreDrawListener(this)
                    if (data.llxSoftData.hasDiscount()) {
                        val discountRate = data.llxSoftData.discount.discountRate
                        // A rate of exactly 1 on the PI_XXAppStore default channel hides the
                        // label; on any other channel a rate of 1 falls to the next branch and is
                        // shown.
                        if (discountRate == 1f && RankConfig.defaultChannel == AppInfoProto.PlatformId.PI_XXAppStore) {
                            commonWidgetTryPlayGameItemDiscount.visibility = View.GONE
                        } else if (discountRate > 0) {
                            commonWidgetTryPlayGameItemDiscount.visibility = View.VISIBLE
                            commonWidgetTryPlayGameItemDiscount.setDiscount(discountRate, 1)
                            // The label's width plus 6dp is taken from the title's limit so the
                            // title and the label fit side by side.
                            maxWidth = maxWidth - (commonWidgetTryPlayGameItemDiscount.width + DensityUtils.dpToPx(mContext, 6F))
                        } else {
                            commonWidgetTryPlayGameItemDiscount.visibility = View.GONE
                        }
                    } else {
                        commonWidgetTryPlayGameItemDiscount.visibility = View.GONE
                    }

                    itemTryPlayTaskTitle.maxWidth = maxWidth
                    itemTryPlayTaskTitle.visibility = View.VISIBLE
                    return true
                }
            })
        }
    }

    /**
     * 更新试玩任务的剩余名额
     * @param remainNum 待更新的剩余名额
     */
    @Synchronized
    private fun updateRemainNum(remainNum: Int) {
        val softBase = mData!!.llxSoftData.base
        Logger.log(TAG, "name : " + softBase.name
                + "remain num : " + remainNum)
        // At 10000 or more the widget is given the count in units of ten thousand as text: 25000
        // gives "2" and 12345 gives "1" because of integer division; below that the raw number is
        // passed.
        if (remainNum >= 10000) {
            binding.itemTryPlayTaskStatusIcon.setValueWithText(remainNum, (remainNum / 10000)
            .toString() + "")
        } else {
            binding.itemTryPlayTaskStatusIcon.setValue(remainNum)
        }
    }

    /**
     * Statuses 1 to 3 return at once, so the no-remain and expiry checks below only affect status
     * 4 or any other value such as 0; when both apply, the expiry look wins because it is applied
     * last.
     */
    private fun bindStatus(data: HolderTryPlayTaskData, isTimeOut: Boolean) {
        // Runs before the status branches so the remaining-quota widget is refreshed even when a
        // branch returns early.
        updateRemainNum(data.remainNum)
        binding.run {
            if (data.status == 1) {
                statusText.setText(R.string.try_play_task_list_status_1)
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                statusText.setBackgroundResource(R.drawable.bg_btn_try_play_task_playing)
                return
            } else if (data.status == 2) {
                statusText.setText(R.string.try_play_task_list_status_2)
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                statusText.setBackgroundResource(R.drawable.bg_btn_try_play_task_unreward)
                return
            } else if (data.status == 3) {
                statusText.setText(R.string.try_play_task_list_status_3)
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                statusText.setBackgroundResource(R.drawable.bg_btn_try_play_task_rewarded)
                return
            } else if (data.status == 4) {
                statusText.setText(R.string.try_play_task_list_status_0)
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                statusText.setBackgroundResource(R.drawable.bg_btn_try_play_task_not_get_task)
            }
            // Example: status 4 with remainNum 0 first gets the status_0 look, then this block
            // replaces it with the no-remain look.
            if (data.remainNum == 0) {
                statusText.setText(R.string.try_play_task_list_status_4)
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                statusText.setBackgroundResource(R.drawable.bg_btn_try_play_task_no_remain)
            }
            // isTimeOut lets the server's out-of-period reply force the expired look even when the
            // server-time clock has not passed expireTime.
            if (ServerTimeUtils.now() > data.expireTime * 1000L || isTimeOut) {
                statusText.setText(R.string.try_play_task_list_status_5)
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                statusText.setBackgroundResource(R.drawable.bg_btn_try_play_task_finish)
            }
        }
    }

    /**
     * Only statuses 2 and 4 contact the server; 1 and 3 just open the game page, and any other
     * value, such as the 0 set after errors 1010 and 1011, makes the tap do nothing.
     */
    private fun handleStatusClick() {
        val taskType = TaskData.TaskType.LiuLiuXTaskTaskType_TryPlay
        when (mData!!.status) {
            1 -> jumpToGame()
            2 -> {
                // 发送领取试玩奖励请求
                StatManager.getInstance().newEvent()
                    .put("appName", mData!!.llxSoftData.base.name)
                    .put("pkgName", mData!!.llxSoftData.base.pkgName)
                    .report(102147)
                val taskOperationType = TaskData.OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward
                // Posted before the request; each outcome in sendTaskOperation posts the matching
                // visible-false record.
                EventBus.getDefault().post(GameModels.VisibleRecord().apply { setVisible(true) })
                sendTaskOperation(mData!!, taskOperationType, taskType)
            }
            3 -> jumpToGame()
            4 -> {
                // 领取试玩任务
                StatManager.getInstance().newEvent()
                    .put("appName", mData!!.llxSoftData.base.name)
                    .put("pkgName", mData!!.llxSoftData.base.pkgName)
                    .report(102145)
                val taskOperationType = TaskData.OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask
                EventBus.getDefault().post(GameModels.VisibleRecord().apply { setVisible(true) })
                sendTaskOperation(mData!!, taskOperationType, taskType)
            }
        }
    }

    private fun sendTaskOperation(data: HolderTryPlayTaskData, taskOperationType: TaskData.OperationType, taskType: TaskData.TaskType) {
        // The returned flag is checked at the end; on false, the visible-false record and the
        // no-network toast are posted there rather than from a callback.
        val isSendSuccess = SetRequest.sendSetWithFlags(data.id,
                taskOperationType, taskType, object : RequestCallback {
                    override fun onProgress(current: Int, total: Int) {}

                    override fun onSuccess(result: ApiResponse) {
                        // Posted first so the visible-true record from handleStatusClick is
                        // cleared on every reply, whatever errCode holds.
                        EventBus.getDefault().post(GameModels.VisibleRecord().apply { setVisible(false) })

                        // The cast expects the reply to carry a TaskData.TaskResponse; its errCode
                        // then picks the branch.
                        val taskResponse = result.getData() as TaskData.TaskResponse
                        when (taskResponse.errCode) {
                            0 -> if (taskOperationType == TaskData.OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                                //领取任务后
                                //上报任务领取成功
                                StatManager.getInstance().newEvent()
                                    .put("appName", mData!!.llxSoftData.base.name)
                                    .put("pkgName", mData!!.llxSoftData.base.pkgName)
                                    .report(102148)
                                //跳转到对应的游戏的详情界面
                                ViewJumpManager.openGameDetail(mContext,data.llxSoftData.base.name,data.llxSoftData.base.pkgName,data.llxSoftData.appId)
                                // 更新状态
                                data.status = 1
                                // Changed locally so the row reflects the claim without
                                // refetching; the count stops at 0, so a reply after the last slot
                                // is taken cannot make it negative.
                                data.remainNum =
                                    if (data.remainNum > 0) data.remainNum - 1 else 0//试玩任务，冗余字段，实时更新剩余名额
                                // Rebinding with status 1 shows the playing look, and later status
                                // taps jump to the game instead of sending the claim again.
                                bindStatus(data, false)
                                // A server message, when present, replaces the default success
                                // toast.
                                if (TextUtils.isEmpty(taskResponse.errMsg)) {
                                    ToastUtils.show(R.string.try_play_task_list_get_success_toast)
                                } else {
                                    ToastUtils.show(taskResponse.errMsg)
                                }
                            } else if (taskOperationType == TaskData.OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward) {
                                // 领取奖励
                                val reward = taskResponse.taskRes
                                val commonDialog = CommonDialog()
                                // reward.amount is divided by 100 before formatting: an amount of
                                // 150 is passed to FormatUtils.formatFloat as 1.5.
                                commonDialog.message = mContext
                                    .getString(R.string.try_play_task_get_award, FormatUtils.formatFloat(((reward.amount / 100f).toFloat())))
                                commonDialog.title = ""
                                commonDialog.subtitle = ""
                                commonDialog.listener = object : CommonDialog.ConfirmDialogListener {
                                    override fun onConfirm(dialog: Dialog, context: Context) {
                                        // jumpToGame reports its own event before the confirm
                                        // event below is reported.
                                        jumpToGame()

                                        dialog.dismiss()

                                        var appName = ""
                                        var pkgName = ""
                                        // Falls back to empty names for the event when the soft
                                        // data or its base is null.
                                        if (data.llxSoftData != null && data.llxSoftData.base != null) {
                                            appName = data.llxSoftData.base.name
                                            pkgName = data.llxSoftData.base.pkgName
                                        }

                                        StatManager.getInstance().newEvent()
                                            .put("appName", appName)
                                            .put("pkgName", pkgName)
                                            .report(102162)
                                    }

                                    override fun onCancel(dialog: Dialog, context: Context) {
                                        dialog.dismiss()

                                        var appName = ""
                                        var pkgName = ""
                                        if (data.llxSoftData != null && data.llxSoftData.base != null) {
                                            appName = data.llxSoftData.base.name
                                            pkgName = data.llxSoftData.base.pkgName
                                        }

                                        StatManager.getInstance().newEvent()
                                            .put("appName", appName)
                                            .put("pkgName", pkgName)
                                            .report(102163)
                                    }
                                }

                                // Shown on whatever activity ActivityStack reports as current, not
                                // on mContext.
                                DialogUtils.showCommonDialog(
                                    ActivityStack.currentActivity(), commonDialog
                                )
                                // Set right after showing the dialog, without waiting for it to
                                // close, so the row already shows the rewarded look and further
                                // status taps only jump to the game.
                                data.status = 3
                                bindStatus(data, false)
                            }
                            1010 -> {
                                // 1010表示任务待领取的数目不足1
                                data.status = 0
                                data.remainNum = 0
                                bindStatus(data, false)
                                showErrorToast(taskResponse)
                            }
                            1011 -> {
                                // 1011表示不在任务有效期内
                                data.status = 0
                                // Passing true forces the expired look even if the clock has not
                                // reached expireTime; remainNum is left as it was.
                                bindStatus(data, true)
                                showErrorToast(taskResponse)
                            }
                            1999 -> {
                                // Only the message is shown; status and quota stay unchanged, so
                                // the user can tap again.
                                showErrorToast(taskResponse)
                            }
                            else -> {
                                // Unlisted codes reuse the failure path, which posts visible false
                                // a second time and shows the failure message.
                                onFailure(result)
                            }
                        }
                    }

                    override fun onFailure(result: ApiResponse) {
                        EventBus.getDefault().post(GameModels.VisibleRecord().apply { setVisible(false) })

                        // 领取任务最终完全失败
                        if (null != result.data) {
                            // A reply that carries data is cast the same way as in onSuccess; a
                            // reply with no data gets the no-network text instead.
                            val data = result.data as TaskData.TaskResponse
                            if (result.code == 1001) {
                                //未登录或无权登录
                                DialogUtils.showLoginDialog(
                                    AccountCenter.getInstance().account
                                )
                            } else {
                                showErrorToast(data)
                            }
                        } else {
                            ToastUtils.show(
                                AppContext.getContext().getString(R.string.gp_game_no_net)
                            )
                        }
                    }
                })
        // Covers the case where nothing was sent, so the visible-true record is undone and a
        // no-network toast is shown here.
        if (!isSendSuccess) {
            EventBus.getDefault().post(GameModels.VisibleRecord().apply { setVisible(false) })
            ToastUtils.show(AppContext.getContext().getString(R.string.gp_game_no_net))
        }
    }

    private fun jumpToGame() {
        // Every tap that opens the game page, from the row, the status button or the reward
        // dialog, goes through here and reports this event first.
        StatManager.getInstance().newEvent()
            .put("appName", mData!!.llxSoftData.base.name)
            .put("pkgName", mData!!.llxSoftData.base.pkgName)
            .report(102146)

        // 跳转到对应的游戏的详情界面
        ViewJumpManager.openGameDetail(mContext, mData!!.llxSoftData.base.name, mData!!.llxSoftData.base.pkgName, mData!!.llxSoftData.appId)
    }

    private fun showErrorToast(taskResponse: TaskData.TaskResponse?) {
        // Falls back to the no-network text when the response is null or its errMsg is empty.
        if (taskResponse != null && !TextUtils.isEmpty(taskResponse.errMsg)) {
            ToastUtils.show(taskResponse.errMsg)
        } else {
            ToastUtils.show(
                AppContext.getContext().getString(R.string.gp_game_no_net)
            )
        }
    }

    /**
     * 点击事件回调
     *
     * @param view 点击的view
     */
    override fun onClick(view: View) {
        val viewId = view.id
        // Both ids are checked because init registers this listener on the status text and the
        // status icon; any other view passed in is ignored.
        if (viewId == R.id.item_try_play_task_status
            || viewId == R.id.item_try_play_task_status_icon
        ) {
            handleStatusClick()
        }
    }

    companion object {

        private const val TAG = "TryPlayTaskHolder"
    }
}
