/*
 * Stand-in for the banner carousel library, which no registry serves: one page of the carousel.
 */
package com.ryane.banner;

public class a_2 {
    private final String title;
    private final String picUrl;
    private final String clickUrl;
    private final int order;

    public a_2(String title, String picUrl, String clickUrl, int order) {
        this.title = title;
        this.picUrl = picUrl;
        this.clickUrl = clickUrl;
        this.order = order;
    }

    /** The page's title. */
    public String a() {
        return title;
    }

    /** The image the page shows. */
    public String b() {
        return picUrl;
    }

    /** The link a tap on the page leads to. */
    public String c() {
        return clickUrl;
    }
}
