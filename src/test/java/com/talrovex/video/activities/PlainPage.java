package com.talrovex.video.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.video.fragment.BaseFragment;

/** A screen with nothing but a label, to push on BaseActivity's stack in the tests. */
public class PlainPage extends BaseFragment {

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        label.setText(getClass().getSimpleName());
        return label;
    }

    /** A second kind of page, to tell a pending fragment apart from the one that opened it. */
    public static class Other extends PlainPage {
    }
}
