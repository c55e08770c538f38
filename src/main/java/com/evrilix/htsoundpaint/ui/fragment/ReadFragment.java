/*
 * Binds ActivityNotOpenBinding through BaseFragment and overrides all three setup hooks with empty
 * bodies, adding no data or click handling.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ActivityNotOpenBinding;

public class ReadFragment extends BaseFragment<ActivityNotOpenBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initClick() {

    }
}
