package com.veltevio.share.model;

/**
 * Stand-in for the outside veltevio sharing library: what is shared (link, title, image, text) and who hears the result.
 */
public class ShareContent {
    private String url;
    private String title;
    private String imageUrl;
    private String content;
    private ShareListener listener;

    public static ShareContent create(String url, String title, String imageUrl, String content, ShareListener listener) {
        ShareContent c = new ShareContent();
        c.url = url;
        c.title = title;
        c.imageUrl = imageUrl;
        c.content = content;
        c.listener = listener;
        return c;
    }

    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getContent() { return content; }
    public ShareListener getListener() { return listener; }
}
