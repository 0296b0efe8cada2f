/*
 * Loops a list of words through a two-child ViewFlipper. setData fills both children with the
 * first two words, and after each incoming animation the hidden child is refilled with the next
 * word, wrapping by list size. A counter in a one-element array lets the listener advance it.
 * bindItem fills one item view and makes a tap open that word's page.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.Word;
import com.talrovex.video.fragment.ShunYanFragment;
import com.talrovex.video.util.DateTimeUtils;

import java.util.List;

public class FlipperViewHolder2 extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.word_view_flipper)
    ViewFlipper mViewFlipper;

    public FlipperViewHolder2(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Needs at least two words: indexes 0 and 1 are read unchecked, so fewer throws
     * IndexOutOfBoundsException. Old children are removed so a rebind starts over.
     */
    public void setData(final List<Word> words, final String type) {
        if (mViewFlipper.getChildCount() > 0)
            mViewFlipper.removeAllViews();
        View firstView = createItemView(words.get(0), type);
        mViewFlipper.addView(firstView);
        View secondView = createItemView(words.get(1), type);
        mViewFlipper.addView(secondView);
        // Index of the last word placed in a child; it starts at 1 because the second word already
        // sits in child 1.
        final int[] index = {1};
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_in);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_out);
        mViewFlipper.setInAnimation(inAnim);
        mViewFlipper.setOutAnimation(outAnim);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // refill the hidden child with the next word
                int oldIndex = mViewFlipper.getDisplayedChild();
                index[0]++;
                // With two children, 1 - oldIndex is the hidden one. With three words, after
                // moving to child 1 the counter becomes 2 and child 0 gets word 2; next, child 1
                // gets word 3 % 3 = 0.
                View otherView = mViewFlipper.getChildAt(1 - oldIndex);
                bindItem(otherView, words.get(index[0]%words.size()), type);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private View createItemView(Word word, String type) {
        View itemView = View.inflate(context, R.layout.flipper_item_word, null);
        bindItem(itemView, word, type);
        return itemView;
    }

    private void bindItem(View view, final Word word, String type){
        final TextView tag = view.findViewById(R.id.tag);
        TextView time = view.findViewById(R.id.time);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.detail);

        tag.setText(type);
        // Publish time is in seconds and is converted to milliseconds for formatting.
        time.setText(DateTimeUtils.formatHourMinute(word.getTime_published() * 1000L));
        title.setText(word.getTitle());
        // Detail text is shown first; when it is null or empty the main text is shown instead.
        if (!TextUtils.isEmpty(word.getDetail())){
            content.setText(word.getDetail());
        } else {
            content.setText(word.getMain());
        }

        view.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ShunYanFragment.Companion.launch(context,true, word.getGuid());
            }
        });
    }
}
