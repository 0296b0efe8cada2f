/*
 * Refills the flipper's hidden child after each flip. The counter in indexHolder is advanced, and
 * the title at counter mod items.size() goes into the child that is off screen, so two children
 * can cycle through any number of titles.
 */
package com.talrovex.video.adapter.find;

import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talrovex.video.bean.WinkListEntity;

import java.util.List;
import com.talrovex.video.R;

class WordListAnimationListener implements Animation.AnimationListener {

    final FindAdapter2 adapter;
    final ViewFlipper flipper;
    final int[] indexHolder;
    final List items;

    WordListAnimationListener(FindAdapter2 adapter, ViewFlipper flipper, int[] indexHolder, List items) {
        this.adapter = adapter;
        this.flipper = flipper;
        this.indexHolder = indexHolder;
        this.items = items;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int index = flipper.getDisplayedChild();
        indexHolder[0]++;
        // fill the hidden child with the next title
        TextView textView = (TextView) flipper.getChildAt(1 - index).findViewById(R.id.id_text);
        textView.setText(((WinkListEntity.ItemsBean)items.get(indexHolder[0] % items.size())).getTitle());
        // A new click listener replaces the one from setupFlipper, and it resolves its item from
        // the shared counter.
        textView.setOnClickListener(new WordListClickListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
