/*
 * Gson model for the banner payload: the top-level "data" object becomes a BannerGroup, which
 * holds host and image strings plus a list of BannerItem entries, each with an image, a link and a
 * goods name. HomePresenter passes this type to its view for both banner requests. Any key absent
 * from the JSON leaves its field null.
 */
package com.lorlatro.baohui.e;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {

    @SerializedName("data")
    private BannerGroup data;

    /**
     * Carries both the group-level image and link fields and the "items" list, so a single
     * response can describe one banner or several.
     */
    public class BannerGroup {
        @SerializedName("host_banner_img")
        private String hostBannerImg;

        @SerializedName("items")
        private List<BannerItem> items;

        @SerializedName("img")
        private String img;

        @SerializedName("href")
        private String href;

        @SerializedName("host")
        private String host;

        @SerializedName("img_prefix")
        private String imgPrefix;

        public String getHostBannerImg() {
            return hostBannerImg;
        }

        /**
         * Returns the JSON "items" array under a different name; it is null, not empty, when the
         * payload has no "items" key.
         */
        public List<BannerItem> getBanners() {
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

    /**
     * The image and link fields are public, so callers may read them directly as well as through
     * the getters.
     */
    public class BannerItem {
        @SerializedName("img")
        public String img;

        @SerializedName("href")
        public String href;

        @SerializedName("goods_name")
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
