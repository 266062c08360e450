/*
 * Holds process-wide switches and the result of the last upgrade check as static state.
 * checkUpgrade sends one request and, when a reply comes, sets the update flag before handing the
 * reply to its callback. showUpgradeDialog then presents a reply's upgrade info and can open its
 * download address.
 */
package com.ll.llgame.backsdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.proto.AppInfoProto;
import com.common.proto.UpdateProto;
import com.common.proto.net.RequestSender;
import com.data.proto.UpgradeProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.NetConfig;
import com.ll.llgame.network.request.RequestBuilder;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;

/**
 * App-wide settings read at start: which server environment the URLs point at, and the state of the
 * upgrade check (whether a newer version was found, shown as the red dot of the settings entrance).
 */
public final class AppConfig {

    /** When true, the URL environment comes from the "KEY_TEST_SWITCH_URL" preference (a test build). */
    public static boolean testSwitchEnabled = false;

    /** True while the URLs point at the test environment. */
    public static boolean isTestUrl = false;

    /** Whether this build may ask the server for an upgrade. */
    public static boolean upgradeCheckEnabled = true;

    /**
     * Volatile so that a value written by a request callback is visible to readers on other
     * threads.
     */
    private static volatile boolean hasUpdate;

    private AppConfig() {
    }

    /**
     * Only reports the switch; checkUpgrade does not consult it, so callers must ask first.
     */
    public static boolean canCheckUpgrade() {
        return upgradeCheckEnabled;
    }

    /** A newer version was found by the last upgrade check. */
    public static boolean hasUpdate() {
        return hasUpdate;
    }

    public static void setHasUpdate(boolean update) {
        hasUpdate = update;
    }

    /** The answer of an upgrade check: success, and the reply (data is an UpgradeProto.UpgradeResponse). */
    public interface UpgradeCallback {
        void onResult(boolean isSuccess, ApiResponse response);
    }

    /**
     * Asks the update service whether a newer version exists (command 1218, sub-command 2). Returns
     * false when the request could not be sent (no network); the callback then is not called.
     */
    public static boolean checkUpgrade(UpgradeCallback callback) {
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1218,
                UpdateProto.UpdateReq.newBuilder().setRequestType(0).setCmd(2).build().toByteArray());
        return RequestSender.getInstance().send(NetConfig.UrlConfig.updateUrl, packet.toByteArray(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The cast assumes the reply's data is an UpgradeResponse; any other type throws
                // here, before the flag or the callback is touched.
                UpgradeProto.UpgradeResponse upgrade = (UpgradeProto.UpgradeResponse) response.data;
                // An update needs both a zero result and a non-zero upgrade type. Result 0 with
                // type 0, or any non-zero result, gives false, which also clears a flag set by an
                // earlier check.
                setHasUpdate(upgrade.getResult() == 0 && upgrade.getUpgradeInfo().getUpgradeType() != 0);
                // The flag is already set when the callback runs, so the callback can read
                // hasUpdate().
                callback.onResult(true, response);
            }

            @Override
            public void onFailure(ApiResponse response) {
                // A failed check leaves the flag from the previous check.
                callback.onResult(false, response);
            }
        });
    }

    /** The upgrade dialog: the new version's title and notes; 立即更新 opens its download address. */
    public static void showUpgradeDialog(Context context, UpgradeProto.UpgradeResponse upgrade) {
        UpgradeProto.UpgradeInfo info = upgrade.getUpgradeInfo();
        CommonDialog dialog = new CommonDialog();
        // An empty title falls back to the fixed prefix plus the version name.
        dialog.setTitle(info.getTitle().isEmpty() ? "发现新版本 " + info.getVersionName() : info.getTitle());
        dialog.setContent(info.getContent());
        dialog.setConfirmText("立即更新");
        dialog.setCancelText("以后再说");
        dialog.setClickListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog d, Context c) {
                d.dismiss();
                // With an empty download address the button only closes the dialog.
                if (!info.getUrl().isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
                    // Needed because c need not be an activity, and starting an activity from any
                    // other context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(intent);
                }
            }

            @Override
            public void onCancel(Dialog d, Context c) {
                d.dismiss();
            }
        });
        DialogUtils.showCommonDialog(context, dialog);
    }
}
