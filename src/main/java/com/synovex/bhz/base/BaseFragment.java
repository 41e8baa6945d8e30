/*
 * Gives each fragment a fixed setup order: onCreateView inflates the subclass's getLayoutId()
 * detached and binds its fields with ButterKnife, then onViewCreated makes a toast helper and
 * calls initView() before initData(). onDestroyView releases the binding, so a later view for the
 * same fragment is bound afresh.
 */
package com.synovex.bhz.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synovex.bhz.util.EasyToast;
import com.synovex.bhz.util.SharedPreferencesUtil;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds it, then runs initView() and
 * initData() once the view belongs to the fragment.
 */
public abstract class BaseFragment extends Fragment {

    protected EasyToast baseToast;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the view to the container to the fragment manager.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept because a fragment can outlive its view, as on the back stack, and
        // onDestroyView must drop these view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseToast = new EasyToast(getContext());
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * 登录状态：保存了 device_token_key
     */
    protected boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreferencesUtil.getSharedPreferencesData(getContext(), "device_token_key"));
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
