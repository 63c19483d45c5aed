/*
 * A tab with a fixed layout and no behaviour beyond BaseFragment's inflate and bind.
 */
package com.synovex.bhz.ui.fragment;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseFragment;

public class ArticleFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }
}
