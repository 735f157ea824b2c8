package com.lorlatro.baohui.e;

import com.lorlatro.baohui.c.Category;

import java.util.ArrayList;
import java.util.List;

public class DataListResponse {
    @com.c.a.a.c_2(a = "data")
    private List<Category> items = new ArrayList<>();

    public List<Category> getItems() {
        return items;
    }
}
