package com.veltevio.share.model;

/**
 * Stand-in for the outside veltevio sharing library: which channel a share went to and how it ended
 * (status/result 2 = completed).
 */
public class ShareChannelInfo {
    private final int channel;
    private final int status;

    public ShareChannelInfo(int channel, int status) {
        this.channel = channel;
        this.status = status;
    }

    public int getChannel() { return channel; }
    public int getStatus() { return status; }
    public int getResult() { return status; }
}
