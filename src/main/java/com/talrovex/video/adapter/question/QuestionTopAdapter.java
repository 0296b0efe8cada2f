/*
 * Feeds a RecyclerView of fixed-ratio banner images built from a mixed list of Question, Audio,
 * Report, AudioSpecial and any other object, which is treated as an Ad. getItemViewType picks a
 * type code from the item's runtime class. onCreateViewHolder inflates the same layout for every
 * type and sizes it to the screen width. onBindViewHolder loads the item's image and sets a click
 * listener that opens a matching fragment through the hosting activity. The constructor's context
 * must be a BaseActivity, because every click listener casts it to one.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.AudioSpecial;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.fragment.AlbumlistFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.question.ColumnAudioDetailFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.SectionDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionTopAdapter extends RecyclerView.Adapter<QuestionTopAdapter.ViewHolder>{

    /**
     * Mixed item list. Any object that is not one of the four recognised classes reaches the
     * fallback branch of onBindViewHolder and is cast to Ad.
     */
    List<Object> items = new ArrayList<>();
    Context context;
    /**
     * Type codes compared only by equality in getItemViewType and onBindViewHolder. They are
     * instance fields, not constants.
     */
    int TYPE_TOPIC = 0;
    int TYPE_REPORT = 1;
    int TYPE_AUDIO = 2;
    int TYPE_AD = 3;
    int TYPE_AUDIO_SPECIAL = 4;

    public QuestionTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each branch test calls getItemViewType again, which re-reads the item's class at this
        // position.
        if(getItemViewType(i) == TYPE_TOPIC){
            final Question question = (Question) items.get(i);
            GlideUtil.loadPic(context, question.getTopicImageUrl(), viewHolder.image);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDetailFragment fragment = CourseDetailFragment.newInstance(question.getGuid());
                    ((BaseActivity) context).startFragment(fragment,"TopicDetailFragment");

                }
            });
        }else if(getItemViewType(i) == TYPE_AUDIO){
            final Audio audio = (Audio) items.get(i);
            GlideUtil.loadPic(context, audio.getAudio_image(), viewHolder.image);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The audio's own type chooses the detail screen. A value other than
                    // "audio_column" or "topic" leaves a listener that does nothing on tap.
                    if ("audio_column".equals(audio.getOwn_type())) {
                        ColumnAudioDetailFragment fragment = ColumnAudioDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                        ((BaseActivity) context).startFragment(fragment, ColumnAudioDetailFragment.class.getName());
                    } else if ("topic".equals(audio.getOwn_type())) {
                        SectionDetailFragment fragment = SectionDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                        ((BaseActivity) context).startFragment(fragment, SectionDetailFragment.class.getName());
                    }
                }
            });
        }else if(getItemViewType(i) == TYPE_REPORT){
            final Report report = (Report) items.get(i);
            GlideUtil.loadPic(context, report.getReportImage(), viewHolder.image);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subUrl;
                    // The debug preference chooses the base URL at click time. The report guid is
                    // appended directly after the trailing slash.
                    if (AppPreferences.getInstance().getDebugMode()) {
                        subUrl = "http://t2.staging.example/base/data/report/";
                    } else {
                        subUrl = "http://m.reports.example/base/data/report/";
                    }
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(subUrl + report.getGuid());
                    ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getName());
                }
            });
        }else if(getItemViewType(i) == TYPE_AUDIO_SPECIAL){
            final AudioSpecial audioSpecial = (AudioSpecial) items.get(i);
            GlideUtil.loadPic(context, audioSpecial.getAudio_special_image(), viewHolder.image);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // newInstance takes a String, so the guid is converted with String.valueOf.
                    AlbumlistFragment fragment = AlbumlistFragment.newInstance(String.valueOf(audioSpecial.getGuid()));
                    ((BaseActivity) context).startFragment(fragment, AlbumlistFragment.class.getName());
                }
            });
        }else {
            // Fallback branch for TYPE_AD and for every class not matched above.
            final Ad ad = (Ad) items.get(i);
            GlideUtil.loadPic(context, ad.getAdImageUrl(), viewHolder.image);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewFragment fragment = WebViewFragment.newInstance(ad.getLink());
                    ((BaseActivity) context).startFragment(fragment,"Ad");
                    // After opening the ad's link, the ad guid is also passed to
                    // AccountUtil.syncAdLink.
                    AccountUtil.syncAdLink(ad.getGuid());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_top_2, viewGroup, false);
        int width = DisplayUtils.getScreenWidth();
        // Integer math keeps a 750:450 ratio. For example, a width of 1080 gives 1080 * 450 =
        // 486000, and 486000 / 750 = 648.
        int height = width * 450 / 750 ;
        // These params set the item's size in code, whatever size the layout file declares.
        view.setLayoutParams(new AbsListView.LayoutParams(width, height));
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<Object> items) {
        // Swaps in the caller's list without notifying the adapter, so the caller must trigger a
        // refresh.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // No footer row, so the count is exactly the list size.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item matches no instanceof test and is reported as TYPE_AD.
        Object object = items.get(position);
        if (object instanceof Question) {
            return TYPE_TOPIC;
        }else if(object instanceof Audio){
            return TYPE_AUDIO;
        }else if (object instanceof Report){
            return TYPE_REPORT;
        }else if (object instanceof  AudioSpecial){
            return  TYPE_AUDIO_SPECIAL;
        } else {
            return TYPE_AD;
        }
    }
}
