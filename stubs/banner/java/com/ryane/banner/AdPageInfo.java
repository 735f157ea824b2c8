/*
 * Stand-in for the banner carousel library, which no registry serves: one page of the carousel.
 */
package com.ryane.banner;

public class AdPageInfo {
    private final String title;
    private final String picUrl;
    private final String clickUlr;
    private final int order;

    public AdPageInfo(String title, String picUrl, String clickUlr, int order) {
        this.title = title;
        this.picUrl = picUrl;
        this.clickUlr = clickUlr;
        this.order = order;
    }

    /** The page's title. */
    public String getTitle() {
        return title;
    }

    /** The image the page shows. */
    public String getPicUrl() {
        return picUrl;
    }

    /** The link a tap on the page leads to. */
    public String getClickUlr() {
        return clickUlr;
    }
}
