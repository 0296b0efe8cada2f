/*
 * Reacts to a successful follow request by switching the tapped item to its followed look, marking
 * its model as followed, raising a stored count and posting a NamedText event so other screens
 * refresh. The outer class serves the interest-tag list and reads holder, adapter context and tag
 * from the TagFollowClickListener that created it. The two nested classes do the same for a user
 * in a search grid and for a column header. All of this work happens in onNext, which touches
 * views, so results must arrive on the main thread.
 */
package com.talrovex.video.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

class FollowSubscriber extends BaseSubscriber<Result<Object>> {
    /**
     * Supplies the row's holder, the adapter whose context resolves colors and drawables, and the
     * Tag model to update.
     */
    final TagFollowClickListener clickListener;

    FollowSubscriber(TagFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        clickListener.holder.mImg.setVisibility(View.VISIBLE);
        // 300 is passed to the tick view's animation, while the list binder passes 0 when it
        // rebinds an already followed tag.
        clickListener.holder.mImg.startAnimation(300);
        clickListener.holder.mText.setTextColor(ContextCompat.getColor(clickListener.adapter.context, R.color.trc_text_color_black));
        clickListener.holder.mLayout.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.round_rectangle_tag_follow));
        // TagFollowClickListener reads this flag, so the next tap on this row sends an unfollow.
        clickListener.tag.setIsCurrentUserFollowing(true);
        //更新我的页面关注标签数据
        int numTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
        // A negative stored count is reset to 0 before one is added, so -3 becomes 1 rather than
        // -2.
        if (numTopicFeeds < 0) {
            numTopicFeeds = 0;
        }
        numTopicFeeds = numTopicFeeds + 1;
        AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numTopicFeeds);
        // UnfollowSubscriber posts the same key, so receivers refresh the feed count on both
        // paths.
        NamedText updateNumFeeds = new NamedText("update_num_feeds");
        EventBus.getDefault().post(updateNumFeeds);
    }

    static class ForSearchAllGridAdapter extends BaseSubscriber<Result<Object>> {
        /**
         * Gives access to the grid row's follow icon, the adapter context and the user model.
         */
        final  FocusClickListener.ForSearchAllGridAdapter listener;

        ForSearchAllGridAdapter( FocusClickListener.ForSearchAllGridAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);

            listener.holder.focusView.setImageDrawable(
                    ContextCompat.
                            getDrawable(listener.adapter.context,
                                    R.drawable.ic_followed));
            listener.user.set_current_user_following(true);

            // The followings count is raised with no negative clamp, so a stored -1 becomes 0.
            int num = AppPreferences.getInstance().getNumberOfFollowings();
            AppPreferences.getInstance().setNumberOfFollowings(num + 1);

            // The count is saved before the events go out, so a receiver that reads it back gets
            // the new value.
            EventBus.getDefault().post(new NamedText("update_focus"));
            EventBus.getDefault().post(new NamedText("refresh_interested"));
        }

    }

    static class ForSpecialAdapter extends BaseSubscriber<Result<Object>> {
        /**
         * The holder is cast to SpecialAdapter.TopViewHolder, so this subscriber serves only the
         * column header row, and any other holder type throws ClassCastException.
         */
        final FollowClickListener listener;

        ForSpecialAdapter(FollowClickListener followClickListener) {
            this.listener = followClickListener;
        }

        public void onNext(Result<Object> objectResult) {
            super.onNext(objectResult);
            ((SpecialAdapter.TopViewHolder) listener.holder).follow.setImageDrawable(ContextCompat.getDrawable(listener.adapter.context, R.drawable.little_loves));
            listener.adapter.column.setIs_current_user_following(true);
            // The label is built from the new count: for example, 41 followers becomes 42 followed
            // by the act_subscription string.
            listener.adapter.column.setNumber_of_followers(listener.adapter.column.getNumber_of_followers() + 1);
            ((SpecialAdapter.TopViewHolder) listener.holder).numberOfFollow.setText(listener.adapter.column.getNumber_of_followers() + listener.adapter.context.getResources().getString(R.string.act_subscription));
            // loadFollowers runs only after the column model already reflects the follow.
            listener.adapter.loadFollowers();
            // Here the topic feed count gets one added with no clamp, unlike in the outer onNext.
            AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() + 1);
            EventBus.getDefault().post(new NamedText("update_num_feeds"));
        }

        /**
         * Errors stop here and are not passed to BaseSubscriber, so a failed request leaves the
         * header as it was.
         */
        public void onError(Throwable e) {
        }
    }
}
