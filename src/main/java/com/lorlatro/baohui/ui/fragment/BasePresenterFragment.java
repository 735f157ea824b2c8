/*
 * Base tab fragment. onAttach keeps the host activity, and onCreate builds the presenter once.
 * onCreateView returns the subclass's layout, and onDestroy detaches the presenter's view.
 * inflateLayout gets neither the inflater nor the container, so subclasses build their view
 * without them.
 */
package com.lorlatro.baohui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlatro.baohui.f.BasePresenter;

/**
 * A tab whose presenter comes from createPresenter and whose view comes from inflateLayout.
 */
public abstract class BasePresenterFragment extends Fragment {

    protected BasePresenter presenter;
    protected Activity activity;

    protected abstract BasePresenter createPresenter();

    public abstract View inflateLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, which runs before onCreateView, so inflateLayout can already use the
        // presenter.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // createPresenter may return null; detachView is then skipped.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
