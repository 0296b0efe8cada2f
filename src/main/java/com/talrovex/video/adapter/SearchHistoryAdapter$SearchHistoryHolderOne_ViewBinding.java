/*
 * Finds the history-text view in one search-history row and stores it on that row's holder; unbind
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

public class SearchHistoryAdapter$SearchHistoryHolderOne_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.SearchHistoryHolderOne target;

    @UiThread
    public SearchHistoryAdapter$SearchHistoryHolderOne_ViewBinding(SearchHistoryAdapter.SearchHistoryHolderOne searchHistoryHolderOne, View view) {
        this.target = searchHistoryHolderOne;
        // Throws if the row has no view with this id or the view is not a TextView; the quoted
        // field name appears only in that error message.
        searchHistoryHolderOne.searchHistoryText = Utils.findRequiredViewAsType(view, R.id.id_search_history, "field 'searchHistoryText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.SearchHistoryHolderOne searchHistoryHolderOne = this.target;
        if (searchHistoryHolderOne != null) {
            this.target = null;
            searchHistoryHolderOne.searchHistoryText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
