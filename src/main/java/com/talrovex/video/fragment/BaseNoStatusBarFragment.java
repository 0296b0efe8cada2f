/*
 * Base for screens that leave the status bar unstyled.
 */
package com.talrovex.video.fragment;

public abstract class BaseNoStatusBarFragment extends BaseFragment {
    // 不设置状态栏
    @Override
    protected void setStatusBar() {
    }
}
