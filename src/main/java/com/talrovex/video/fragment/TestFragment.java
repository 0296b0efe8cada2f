/*
 * Inflates an empty layout as its content and implements the scroll-adjust callback with an empty
 * body, so calls to it change nothing.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrovex.video.R;
import com.talrovex.video.listener.TabHolderScrollingContent;

public class TestFragment extends BaseFragment implements TabHolderScrollingContent {
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the layout's root parameters are not applied here.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_empty,
                null);

        return contentView;
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerTranslationY) {

    }
}
