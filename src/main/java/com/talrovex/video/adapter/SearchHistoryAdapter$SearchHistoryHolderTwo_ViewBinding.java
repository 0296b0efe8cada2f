/*
 * Finds the label view of the search-history footer row and stores it on the footer holder; unbind
 * clears it again. Unbind works only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class SearchHistoryAdapter$SearchHistoryHolderTwo_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.SearchHistoryHolderTwo target;

    @UiThread
    public SearchHistoryAdapter$SearchHistoryHolderTwo_ViewBinding(SearchHistoryAdapter.SearchHistoryHolderTwo searchHistoryHolderTwo, View view) {
        this.target = searchHistoryHolderTwo;
        // Throws if the footer layout has no view with this id or the view is not a TextView; the
        // quoted name appears only in the error message.
        searchHistoryHolderTwo.clearText = Utils.findRequiredViewAsType(view, R.id.id_text, "field 'clearText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.SearchHistoryHolderTwo searchHistoryHolderTwo = this.target;
        if (searchHistoryHolderTwo != null) {
            this.target = null;
            searchHistoryHolderTwo.clearText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
