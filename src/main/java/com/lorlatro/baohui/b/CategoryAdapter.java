/*
 * Lists goods categories by name, one classification_category_item row each; what a tap does is up
 * to the listener set through AdapterCallbacks.
 */
package com.lorlatro.baohui.b;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.c.Category;

import java.util.List;

/**
 * One row per goods category, showing its name.
 */
public class CategoryAdapter extends AdapterCallbacks<Category> {

    public CategoryAdapter(Context context, List<Category> categories) {
        super(context, categories, R.layout.classification_category_item);
    }

    @Override
    protected void bind(View row, Category category) {
        ((TextView) row.findViewById(R.id.tv_category_name)).setText(category.getName());
    }
}
