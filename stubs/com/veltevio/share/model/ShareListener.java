package com.veltevio.share.model;

/**
 * Stand-in for the outside veltevio sharing library: told when a share attempt ends.
 */
public interface ShareListener {
    void onShareFinish(ShareChannelInfo channelInfo);
}
