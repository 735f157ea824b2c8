/*
 * Gson model for the goods listing, nested three levels deep: "data" becomes a GoodsPage, its
 * "items" array becomes GoodsCategory entries, and each category's own "items" array becomes
 * GoodsItem entries. GoodsPage also carries the shared image host string, and each item carries
 * its own image prefix. To reach a single product, walk getData(), then getCategories(), then
 * getItems(). Any level missing from the JSON comes back as null.
 */
package com.lorlatro.baohui.e;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsResponse {

    @SerializedName("data")
    private GoodsPage data;

    public GoodsPage getData() {
        return data;
    }

    /**
     * The "items" key is reused at two levels: here it holds categories, and inside GoodsCategory
     * it holds products.
     */
    public class GoodsPage {
        @SerializedName("items")
        private List<GoodsResponse.GoodsCategory> items;

        @SerializedName("host_goods_img")
        private String hostGoodsImg;

        public List<GoodsResponse.GoodsCategory> getCategories() {
            return items;
        }

        /**
         * Exposes "host_goods_img" under a shorter name; callers combine it with an item's image
         * fields to build an image location.
         */
        public String getImgBase() {
            return hostGoodsImg;
        }
    }

    public class GoodsCategory {
        @SerializedName("items")
        private List<GoodsResponse.GoodsItem> items;

        public List<GoodsResponse.GoodsItem> getItems() {
            return items;
        }
    }

    public class GoodsItem {
        /**
         * Both prices stay as the raw JSON strings, so any formatting or arithmetic is left to the
         * caller.
         */
        @SerializedName("goods_marketprice")
        private String goodsMarketPrice;

        @SerializedName("goods_price")
        private String goodsPrice;

        @SerializedName("goods_image")
        private String goodsImage;

        @SerializedName("img_prefix")
        private String imgPrefix;

        @SerializedName("goods_name")
        private String goodsName;

        @SerializedName("goods_id")
        private String goodsId;

        @SerializedName("goods_jingle")
        private String goodsJingle;

        public String getGoodsMarketPrice() {
            return goodsMarketPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getImgPrefix() {
            return imgPrefix;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsJingle() {
            return goodsJingle;
        }
    }
}
