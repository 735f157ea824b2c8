/*
 * Base screen that stores itself as context in onCreate and builds one progress dialog on first
 * use, reused by later show and dismiss calls.
 */
package com.lorlatro.baohui.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Gives each screen its context and a loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so subclasses can use context from their own onCreate onward.
        context = this;
    }

    public void showLoadingDialog() {
        // A closing screen gets no new window.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // A dialog never built, or already closed, is left alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
