/*
 * Builds stand-alone views for a recommendation carousel from a list of ProPageItem entries.
 * createViews walks the list and unwraps each entry's payload. Ad, Event and AudioSpecial payloads
 * become banner cells, filled by bindBanner. Other payloads become recommendation cells:
 * ButterKnife binds their fields, then bindItem fills in the image, title and both prices. Every
 * filled view gets a click listener that opens the matching detail screen through the Context,
 * which must be a BaseActivity. The view and text fields are shared and overwritten on each pass,
 * while listeners read from the captured payload instead.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.AudioSpecial;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.fragment.AlbumlistFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.pro.ProPageItem;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.SectionDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 推荐列表图片
 */
public class ProTopRecommendImageList {

    /**
     * Must be a BaseActivity, because each click handler casts it before starting a fragment.
     */
    private Context context;
    /**
     * Every element must be a ProPageItem, because createViews casts each one without a check.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Set by createViews just before each bindBanner call; bindBanner loads into whichever view
     * this holds at that moment.
     */
    ImageView coverImage;
    @BindView(R.id.report_image)
    ImageView mReportImage;
    @BindView(R.id.report_title)
    TextView mReportTitle;
    @BindView(R.id.general_price)
    TextView mGeneralPrice;
    @BindView(R.id.pro_price)
    TextView mProPrice;
    /**
     * Scratch values overwritten by each bind call; the click listeners never read them.
     */
    String imageUrl, title, generalPrice, proPrice;

    public ProTopRecommendImageList(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(View itemView, Object vmItems) {

        if (vmItems instanceof Course) {
            title = ((Course) vmItems).getTitle();
            imageUrl = ((Course) vmItems).getTopicImageUrl();
            generalPrice = ((Course) vmItems).getGeneral_price();
            proPrice = ((Course) vmItems).getPro_price();
            mGeneralPrice.setText(generalPrice + "(原价)");
            mProPrice.setText(proPrice);
            GlideUtil.loadPic(context, imageUrl, mReportImage);
            mReportTitle.setText(title);
            // The anonymous listener captures this call's vmItems, so each cell opens its own item
            // even though the shared fields are overwritten later.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with "" turns the guid into the String that newInstance
                    // receives.
                    CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(((Course) vmItems).getGuid() + "");
                    ((BaseActivity) context).startFragment(courseDetailFragment, WebViewFragment.class.getName());
                }
            });
        }
        else if (vmItems instanceof Report) {
            title = ((Report) vmItems).getTitle();
            imageUrl = ((Report) vmItems).getReportImage();
            generalPrice = ((Report) vmItems).getGeneral_price();
            proPrice = ((Report) vmItems).getPro_price();
            GlideUtil.loadPic(context, imageUrl, mReportImage);
            mReportTitle.setText(title);
            mGeneralPrice.setText(generalPrice + "(原价)");
            mProPrice.setText(proPrice);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean b = AppPreferences.getInstance().getDebugMode();
                    WebViewFragment fragment = WebViewFragment.newInstance((b ? "http://t2.testing.example/base/data/report/" : "http://m.portal.example/base/data/report/")
                            + ((Report) vmItems).getGuid());
                    ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
                }
            });
        } else if (vmItems instanceof Audio) {
            title = ((Audio) vmItems).getTitle();
            imageUrl = ((Audio) vmItems).getAudio_image();
            GlideUtil.loadPic(context, imageUrl, mReportImage);
            generalPrice = ((Audio) vmItems).getGeneral_price();
            proPrice = ((Audio) vmItems).getPro_price();
            mReportTitle.setText(title);
            mGeneralPrice.setText(generalPrice + "(原价)");
            mProPrice.setText(proPrice);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the section with both the audio's guid and its own_guid.
                    SectionDetailFragment sectionDetailFragment = SectionDetailFragment.newInstance(((Audio) vmItems).getGuid(), ((Audio) vmItems).getOwn_guid());
                    ((BaseActivity) context).startFragment(sectionDetailFragment, WebViewFragment.class.getName());
                }
            });
        }  else if (vmItems instanceof Question){
            title = ((Question) vmItems).getTitle();
            imageUrl = ((Question) vmItems).getTopicImageUrl();
            generalPrice = ((Question) vmItems).getGeneral_price();
            proPrice = ((Question) vmItems).getPro_price();
            mGeneralPrice.setText(generalPrice + "(原价)");
            mProPrice.setText(proPrice);
            GlideUtil.loadPic(context, imageUrl, mReportImage);
            mReportTitle.setText(title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(((Question) vmItems).getGuid() + "");
                    ((BaseActivity) context).startFragment(courseDetailFragment, WebViewFragment.class.getName());
                }
            });
        }
    }

    /**
     * Loads a banner image into coverImage and sets a click listener. AudioSpecial opens its album
     * list, while Ad and Event open their link in a web view. Other types do nothing. coverImage
     * must already point at this view's image, as createViews arranges.
     */
    public void bindBanner(View itemView, Object vmItems) {
        if (vmItems instanceof AudioSpecial) {
            imageUrl = ((AudioSpecial) vmItems).getAudio_special_image();
            GlideUtil.loadPic(context, imageUrl, coverImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumlistFragment fragment = AlbumlistFragment.newInstance(((AudioSpecial) vmItems).getGuid() + "");
                    ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
                }
            });
        } else if (vmItems instanceof Ad) {
            imageUrl = ((Ad) vmItems).getAdImageUrl();
            GlideUtil.loadPic(context, imageUrl, coverImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewFragment fragment = WebViewFragment.newInstance(((Ad) vmItems).getLink());
                    ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
                }
            });
        } else if (vmItems instanceof Event) {
            imageUrl = ((Event) vmItems).getEventBannerUrl();
            GlideUtil.loadPic(context, imageUrl, coverImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewFragment fragment = WebViewFragment.newInstance(((Event) vmItems).getLink());
                    ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
                }
            });
        }
    }


    /**
     * Returns one view per item, in list order. Each view is sized 345 by 123 dp, converted to
     * pixels. Views of the same kind share a single layout-params object.
     */
    public List<View> createViews() {
        List<View> list = new ArrayList<>();
        int width = DisplayUtils.intDpToPx(345);
        int height = DisplayUtils.intDpToPx(123);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, height);
        for (int i = 0; i < items.size(); i++) {
            // getItems returns the wrapped payload, whose runtime type decides which cell layout
            // is used.
            Object item = ((ProPageItem) items.get(i)).getItems();
            if (item instanceof Ad || item instanceof Event) {
                // Inflated with no parent, so layout params are not taken from the XML and are set
                // explicitly below.
                View view = LayoutInflater.from(context).inflate(R.layout.cell_pro_banner, null);
                // Must come before bindBanner, which loads the image into coverImage.
                coverImage = view.findViewById(R.id.report_image);
                bindBanner(view, item);
                view.setLayoutParams(layoutParams);
                list.add(view);
            } else if (item instanceof AudioSpecial) {
                View view = LayoutInflater.from(context).inflate(R.layout.cell_pro_banner, null);
                coverImage = view.findViewById(R.id.report_image);
                bindBanner(view, item);
                view.setLayoutParams(layoutParams);
                list.add(view);
            } else { 
                View view = LayoutInflater.from(context).inflate(R.layout.cell_pro_top_recommend_image, null);
                // Points the @BindView fields at this new view, replacing references to the
                // previous cell. It must run before bindItem writes through those fields.
                ButterKnife.bind(this, view);
                bindItem(view, ((ProPageItem) items.get(i)).getItems());
                view.setLayoutParams(layoutParams2);
                list.add(view);
            }
        }
        return list;
    }
}
