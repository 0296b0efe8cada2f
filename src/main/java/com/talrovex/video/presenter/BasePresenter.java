/*
 * Holds the view and context given to attachView so subclasses can use both; load is an empty hook
 * that subclasses override.
 */
package com.talrovex.video.presenter;

import android.content.Context;

import com.talrovex.video.activities.OperatorView;

public class BasePresenter<T extends OperatorView> implements IPresenter<T> {
    public T view;
    public Context context;

    @Override
    public void attachView(T view, Context context) {
        this.view = view;
        this.context = context;
    }

    void load() {

    }
}
