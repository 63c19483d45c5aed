/*
 * Base for fragments. onCreateView inflates getLayoutId without attaching it, since the fragment
 * manager adds it to the container. It then binds the view with ButterKnife and calls initView.
 * The binding is released in onDestroyView, so bound views are usable only between those two
 * calls.
 */
package com.synovex.bhz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected BaseToast baseToast;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        baseToast = new BaseToast(getContext());
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
