package com.lorlatro.baohui.e;

import java.util.List;

public class BannerResponse {

    @com.c.a.a.c_2(a = "data")
    private BannerGroup data;

    public class BannerGroup {
        @com.c.a.a.c_2(a = "host_banner_img")
        private String hostBannerImg;

        @com.c.a.a.c_2(a = "items")
        private List<BannerItem> items;

        @com.c.a.a.c_2(a = "img")
        private String img;

        @com.c.a.a.c_2(a = "href")
        private String href;

        @com.c.a.a.c_2(a = "host")
        private String host;

        @com.c.a.a.c_2(a = "img_prefix")
        private String imgPrefix;

        public String getHostBannerImg() {
            return hostBannerImg;
        }

        public List<BannerItem> getItems() {
            return items;
        }

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }

        public String getHost() {
            return host;
        }

        public String getImgPrefix() {
            return imgPrefix;
        }
    }

    public class BannerItem {
        @com.c.a.a.c_2(a = "img")
        public String img;

        @com.c.a.a.c_2(a = "href")
        public String href;

        @com.c.a.a.c_2(a = "goods_name")
        private String goodsName;

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }

    public BannerGroup getData() {
        return data;
    }
}
