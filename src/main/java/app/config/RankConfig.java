/*
 * Static channel and ranking settings: the platform id is fixed at compile time to the default
 * channel, while the channel name, key, id and category id are plain mutable statics that other
 * code may overwrite at runtime.
 */
package app.config;

import com.common.proto.AppInfoProto;

public class RankConfig {

    public static final AppInfoProto.PlatformId defaultChannel = AppInfoProto.PlatformId.PI_XXAppStore;
    /** The platform the build serves (the channel's platform). */
    public static final AppInfoProto.PlatformId platformId = defaultChannel;

    /**
     * Starts as null rather than empty, so readers must handle the unset case.
     */
    public static String channelName = null;

    public static String channelKey = "";

    public static int channelId = 0;

    /** Channels whose login screens keep the register entry (friend invitations). */
    public static final int[] INVITE_FRIEND_CHANNEL_IDS = {};
    public static int categoryId = 209098;

    public static final int[] emptyIdsPrimary = {};
    public static final int[] emptyIdsSecondary = {};

    public static final int[] rankPageIds = {1, 2, 3, 4, 5};
    public static final int[] defaultRankIds = {0};

    public static final int[] rankTypeIds = new int[]{1, 2, 5, 6, 7, 9};
    public static final int[] rankOrderIds = new int[]{1, 2, 3};

    public static final String[] rankTitles = {"下载榜", "新游榜", "优惠榜"};
}
