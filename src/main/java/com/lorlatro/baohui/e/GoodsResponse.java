package com.lorlatro.baohui.e;

import java.util.List;

public class GoodsResponse {

    @com.c.a.a.c_2(a = "data")
    private GoodsPage data;

    public GoodsPage getData() {
        return data;
    }

    public class GoodsPage {
        @com.c.a.a.c_2(a = "items")
        private List<GoodsResponse.GoodsCategory> items;

        @com.c.a.a.c_2(a = "host_goods_img")
        private String hostGoodsImg;

        public List<GoodsResponse.GoodsCategory> getItems() {
            return items;
        }

        public String getHostGoodsImg() {
            return hostGoodsImg;
        }
    }

    public class GoodsCategory {
        @com.c.a.a.c_2(a = "items")
        private List<GoodsResponse.GoodsItem> items;

        public List<GoodsResponse.GoodsItem> getItems() {
            return items;
        }
    }

    public class GoodsItem {
        @com.c.a.a.c_2(a = "goods_marketprice")
        private String goodsMarketPrice;

        @com.c.a.a.c_2(a = "goods_price")
        private String goodsPrice;

        @com.c.a.a.c_2(a = "goods_image")
        private String goodsImage;

        @com.c.a.a.c_2(a = "img_prefix")
        private String imgPrefix;

        @com.c.a.a.c_2(a = "goods_name")
        private String goodsName;

        @com.c.a.a.c_2(a = "goods_id")
        private String goodsId;

        @com.c.a.a.c_2(a = "goods_jingle")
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
