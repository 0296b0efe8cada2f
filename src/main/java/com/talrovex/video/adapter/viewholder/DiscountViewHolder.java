/*
 * Shows one discount event in a list row: a title, an image and an hour, minute and second clock.
 * Before the sale starts the clock stays at zeros; after that it counts down to the sale's end.
 * bind compares server time with the event's sell start to pick the presale or sale texts, image
 * and link. It keeps its CountDownTimer in a field so the next bind on a recycled holder can
 * cancel it. Tapping the image routes the chosen link to a native page or a web view through the
 * hosting BaseActivity.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.fragment.AlbumlistFragment;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.fragment.mine.WebviewFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppUtils;

public class DiscountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.time_hour)
    public TextView mTimeHour;
    @BindView(R.id.time_minute)
    public TextView mTimeMinute;
    @BindView(R.id.time_second)
    public TextView mTimeSecond;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.count_down)
    public TextView mCountDown;
    /**
     * Used for text resources and image loading. On click it is cast to BaseActivity, so it must
     * be one.
     */
    Context context;
    /**
     * Timer of the current bind. It is null before the first sale-phase bind and after a cancel.
     */
    public CountDownTimer countDownTimer;

    public DiscountViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bind(DiscountEvent event) {
        String title = null;
        final String url;
        String img = null;
        long current = AppUtils.getServerTimeSeconds();
        // Stop the timer left from an earlier bind first; otherwise its ticks would keep writing
        // another event's clock into these reused views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Times are in seconds. Before the sell start the row shows presale data and a fixed
        // 00:00:00; at or after it, sale data and a live countdown.
        if (current < event.getTimeSellStart()) {
            title = event.getPresellTitle();
            img = event.getPresellImage();
            url = event.getPresellUrl();
            mCountDown.setText(context.getText(R.string.message_start));
            mTimeHour.setText("00");
            mTimeMinute.setText("00");
            mTimeSecond.setText("00");
        } else {
            title = event.getSellTitle();
            url = event.getSellUrl();
            img = event.getSellImage();
            mCountDown.setText(context.getText(R.string.message_end));
            // The duration is sell end minus server time now, turned from seconds to milliseconds,
            // so 3725 s left gives 3,725,000 ms, ticking once per second.
            countDownTimer = new CountDownTimer((event.getTimeSellEnd() - AppUtils.getServerTimeSeconds()) * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long hours;
                    long min;
                    long sec;
                    long leftTimeTemp = 0;
                    String hoursStr = null;
                    String minStr = null;
                    String secStr = null;
                    // Take off whole hours, then minutes, then seconds: 3,725,000 ms gives 1 h
                    // with 125,000 ms left, then 2 min with 5,000 ms left, then 5 s.
                    hours = millisUntilFinished / 3600000;
                    leftTimeTemp = millisUntilFinished - hours * 1000 * 60 * 60;
                    min = leftTimeTemp / 60000;
                    leftTimeTemp = leftTimeTemp - min * 1000 * 60;
                    sec = leftTimeTemp / 1000;


                    // Pad to two digits, so the example shows 01:02:05; hours of 100 or more keep
                    // all their digits.
                    hoursStr = hours < 10 ? "0" + hours : String.valueOf(hours);
                    minStr = min < 10 ? "0" + min : String.valueOf(min);
                    secStr = sec < 10 ? "0" + sec : String.valueOf(sec);
                    mTimeHour.setText(hoursStr);
                    mTimeMinute.setText(minStr);
                    mTimeSecond.setText(secStr);
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();

        }
        mTitle.setText(title);
        GlideUtil.loadPic(context, img, mImage);
        // A new listener on each bind captures this bind's url, so a recycled row opens the
        // current event's link.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Links on this host open native pages by the path after the host. "video/ID.html"
                // opens a video, "special/X" opens an album list, and a numeric path with no slash
                // opens an article. Anything else opens in a web view.
                if (url.contains("www.talrovex.com/")){
                    // Limit 2 keeps everything after the first host match, for example the path
                    // video/123.html.
                    String target = url.split("www.talrovex.com/", 2)[1];
                    if (target.contains("video/")){
                        // From video/123.html the id is 123: the text after video/, cut before
                        // .html.
                        VideoDetailFragment fragment = VideoDetailFragment.newInstance(target.split("video/")[1].split(".html")[0]);
                        ((BaseActivity)context).startFragment(fragment, VideoDetailFragment.class.getName());
                    }
                    else if (target.contains("special/")){
                        AlbumlistFragment fragment = AlbumlistFragment.newInstance(target.split("special/")[1]);
                        ((BaseActivity)context).startFragment(fragment, AlbumlistFragment.class.getName());
                    }
                    else if (!target.contains("/") && target.split(".html")[0].matches("\\d+")){
                        // With no slash, only a part before ".html" made of digits opens an
                        // article.
                        ArticleContentFragment fragment = ArticleContentFragment.newInstance(Integer.parseInt(target.split(".html")[0]));
                        ((BaseActivity)context).startFragment(fragment, ArticleContentFragment.class.getName());
                    }
                    else {
                        WebviewFragment fragment = WebviewFragment.newInstance(url, "");
                        ((BaseActivity)context).startFragment(fragment, WebviewFragment.class.getName());
                    }
                }
                else {
                    WebviewFragment fragment = WebviewFragment.newInstance(url, "");
                    ((BaseActivity)context).startFragment(fragment, WebviewFragment.class.getName());
                }
            }
        });

    }
}
