/*
 * Gson model whose top-level "data" array becomes a list of Category; the field starts as an empty
 * ArrayList, so a response without a "data" key yields an empty list instead of null.
 */
package com.lorlatro.baohui.e;

import com.google.gson.annotations.SerializedName;

import com.lorlatro.baohui.c.Category;

import java.util.ArrayList;
import java.util.List;

public class DataListResponse {
    @SerializedName("data")
    private List<Category> items = new ArrayList<>();

    public List<Category> getItems() {
        return items;
    }
}
