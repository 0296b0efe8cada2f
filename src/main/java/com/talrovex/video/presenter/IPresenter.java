/*
 * Contract for handing a presenter its view and Android context.
 */
package com.talrovex.video.presenter;

import android.content.Context;

public interface IPresenter<V> {

    void attachView(V view, Context context);

}
