package com.veltevio.share;

import com.veltevio.share.model.ShareChannelInfo;
import com.veltevio.share.model.ShareContent;

/**
 * Stand-in for the outside veltevio sharing library. Sharing services are not rebuilt: share() reaches
 * no outside app and reports the attempt to the content's listener as not completed (status 1).
 */
public final class ShareManager {
    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_MOMENTS = 2;
    public static final int CHANNEL_QQ = 3;
    public static final int CHANNEL_QZONE = 4;
    public static final int CHANNEL_LINK = 5;
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public static String getChannelName(int channel) {
        switch (channel) {
            case CHANNEL_WECHAT: return "微信";
            case CHANNEL_MOMENTS: return "朋友圈";
            case CHANNEL_QQ: return "QQ";
            case CHANNEL_QZONE: return "QQ空间";
            case CHANNEL_LINK: return "复制链接";
            default: return "其他";
        }
    }

    public void share(ShareContent content, int channel) {
        if (content != null && content.getListener() != null) {
            content.getListener().onShareFinish(new ShareChannelInfo(channel, 1));
        }
    }
}
