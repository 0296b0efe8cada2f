/*
 * Opens ShunYanFragment for the word-list title on screen, found from the counter shared with
 * WordListAnimationListener.
 */
package com.talrovex.video.adapter.find;

import android.view.View;

import com.talrovex.video.bean.WinkListEntity;
import com.talrovex.video.fragment.ShunYanFragment;

class WordListClickListener implements View.OnClickListener{

    final WordListAnimationListener listener;

    WordListClickListener(WordListAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The counter runs one past the visible title: with counter 3 and three items, (3 - 1) % 3
        // = 2 is the item shown.
        int position = ((listener.indexHolder[0] - 1) % listener.items.size()) % listener.items.size();
        ShunYanFragment.Companion.launch(listener.adapter.context,true, ((WinkListEntity.ItemsBean) listener.items.get(position)).getGuid());
    }
}
