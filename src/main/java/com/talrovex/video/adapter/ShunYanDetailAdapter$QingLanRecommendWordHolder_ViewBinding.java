/*
 * Finds the four views of a recommended-word row by id, writes them into the holder's fields, and
 * nulls them again on unbind. headerGroup must be a ConstraintLayout Group and the two texts must
 * be TextViews. headerLine is fetched as a plain View with no type check. Each lookup throws if
 * its id is missing from the row's layout. Unbind works once: the first call drops the target and
 * all four fields, and a second call finds the target null and throws IllegalStateException.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class ShunYanDetailAdapter$QingLanRecommendWordHolder_ViewBinding implements Unbinder {
    private ShunYanDetailAdapter.QingLanRecommendWordHolder target;

    @UiThread
    public ShunYanDetailAdapter$QingLanRecommendWordHolder_ViewBinding(ShunYanDetailAdapter.QingLanRecommendWordHolder qingLanRecommendWordHolder, View view) {
        this.target = qingLanRecommendWordHolder;
        qingLanRecommendWordHolder.headerGroup = Utils.findRequiredViewAsType(view, R.id.header_group, "field 'headerGroup'", Group.class);
        // Only presence is checked here, so any view class with this id is accepted.
        qingLanRecommendWordHolder.headerLine = Utils.findRequiredView(view, R.id.header_line, "field 'headerLine'");
        qingLanRecommendWordHolder.wordTitle = Utils.findRequiredViewAsType(view, R.id.word_title, "field 'wordTitle'", TextView.class);
        qingLanRecommendWordHolder.wordTime = Utils.findRequiredViewAsType(view, R.id.word_time, "field 'wordTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShunYanDetailAdapter.QingLanRecommendWordHolder qingLanRecommendWordHolder = this.target;
        if (qingLanRecommendWordHolder != null) {
            this.target = null;
            qingLanRecommendWordHolder.headerGroup = null;
            qingLanRecommendWordHolder.headerLine = null;
            qingLanRecommendWordHolder.wordTitle = null;
            qingLanRecommendWordHolder.wordTime = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
