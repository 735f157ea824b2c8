/*
 * Gson model of a goods list response: a data object holding a goods_list array and a category_id,
 * each goods carrying its id, name and price as strings.
 */
package com.lorlatro.baohui.c;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one category or sudoku entry.
 */
public class GoodsListResult {
    /**
     * Stays null when the response has no data object, so getData can return null.
     */
    @SerializedName("data")
    private GoodsList data;

    public GoodsList getData() {
        return data;
    }

    public static class GoodsList {
        /**
         * Starts as an empty list, so a response without the goods_list key still gives an empty
         * list rather than null.
         */
        @SerializedName("goods_list")
        private List<Goods> goodsList = new ArrayList<>();

        @SerializedName("category_id")
        private String categoryId;

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public String getCategoryId() {
            return categoryId;
        }
    }

    public static class Goods {
        @SerializedName("goods_id")
        private String goodsId;

        @SerializedName("goods_name")
        private String goodsName;

        /**
         * Kept as the text sent, such as "39.90"; the goods row shows it after a yuan sign without
         * reformatting.
         */
        @SerializedName("goods_price")
        private String goodsPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
