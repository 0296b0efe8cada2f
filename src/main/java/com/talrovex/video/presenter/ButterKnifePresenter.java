/*
 * On load, binds ButterKnife to the attached context, which must be an Activity.
 */
package com.talrovex.video.presenter;

import android.app.Activity;

import butterknife.ButterKnife;

public class ButterKnifePresenter extends BasePresenter {
    @Override
    public void load() {
        super.load();
        ButterKnife.bind((Activity) context);
    }
}
