/*
 * Builds the question list screen from a mixed list of sections. getItemViewType maps each item to
 * a code from 0 to 7, onCreateViewHolder picks a holder and layout for that code, and
 * onBindViewHolder casts the item and holder by the same code and fills them. Section holders
 * carry their own inner adapters for their rows, a top item drives a paged carousel with an
 * indicator, and a discount item runs a per-holder countdown timer. That timer is cancelled on
 * rebind and on recycling, and when it finishes it reloads the fragment passed to updateData.
 * Click handlers open detail, list, dialog or web fragments through the hosting activity.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.viewholder.DiscountViewHolder;
import com.talrovex.video.adapter.viewholder.QuestionReportViewHolder;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.question.AudioItemData;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.bean.question.TopGroup;
import com.talrovex.video.fragment.AlbumlistFragment;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.fragment.audio.OrderAudioDialogFragment;
import com.talrovex.video.fragment.audio.OrderOneYearDialogFragment;
import com.talrovex.video.fragment.mine.WebviewFragment;
import com.talrovex.video.fragment.question.ColumnAudioAllFragment;
import com.talrovex.video.fragment.question.QuestionListFragment;
import com.talrovex.video.fragment.question.ReportAllFragment;
import com.talrovex.video.fragment.question.TopicAllFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.PageIndicator;
import com.talrovex.video.widget.SmoothRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are QuestionGroup, DiscountEvent or, for view type 0, TopGroup objects; the
     * constructor and updateData keep the caller's list reference rather than copying it.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;

    /**
     * Set only through updateData; the discount countdown's onFinish calls initData on it when it
     * is non-null and added.
     */
    private QuestionListFragment questionListFragment;

    public QuestionListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Writes the general price, a slash, then the PRO price, with a fixed word in place of a zero
     * PRO price; float concatenation turns general 99 and PRO 19.9 into ￥99.0/PRO:￥19.9.
     */
    private void setPriceText(TextView textView, float pro_price, float general_price) {
        String prointenal = "PRO:￥";
        prointenal = pro_price == 0 ? prointenal + "免费" : prointenal + pro_price;
        textView.setText("￥" + general_price + "/" + prointenal);
    }

    /**
     * Does not notify the adapter itself, so the caller has to trigger a refresh after swapping in
     * new data.
     */
    public void updateData(List<Object> data, QuestionListFragment fragment) {
        this.items = data;
        questionListFragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stopping the timer here keeps a countdown from an earlier discount item from writing its
        // clock into a holder reused for another position.
        if (holder instanceof DiscountViewHolder && ((DiscountViewHolder) holder).countDownTimer != null) {
            ((DiscountViewHolder) holder).countDownTimer.cancel();
            ((DiscountViewHolder) holder).countDownTimer = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Codes: with an empty style, item_type 72_question_list gives 1, tmtpro_report_list gives
        // 3, classic_course_list gives 4 and anything else 2; with a set style, horizontal gives
        // 5, vertical audio_column gives 2 and anything else 6; DiscountEvent gives 7 and any
        // other object 0.
        Object obj = items.get(position);
        if (obj instanceof QuestionGroup) {
            QuestionGroup group = (QuestionGroup) obj;

            if (TextUtils.isEmpty(group.getItem_style())) {
                switch (group.getItem_type()) {
                    case "72_question_list":
                        return 1;
                    case "tmtpro_report_list":
                        return 3;

                    case "classic_course_list":
                        return 4;

                    default:
                        return 2;
                }
            } else {
                group = (QuestionGroup) items.get(position);
                if ("horizontal".equals(group.getItem_style())) {
                    return 5;
                }
                if ("vertical".equals(group.getItem_style())) {
                    if ("audio_column".equals(group.getItem_type())) {
                        return 2;
                    }
                }
                return 6;
            }
        } else if (obj instanceof DiscountEvent) {
            return 7;

        } else {
            // Anything that is neither a QuestionGroup nor a DiscountEvent is treated as a top
            // carousel item, and onBindViewHolder casts it to TopGroup.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final QuestionGroup group;
        // Each branch re-derives the view type and casts the holder to the class
        // onCreateViewHolder made for that code, so both methods must change together when a code
        // is added or remapped.
        if (getItemViewType(position) == 0) {
            TopGroup topGroup = (TopGroup) items.get(position);
            TopViewHolder2 topViewHolder2 = (TopViewHolder2) holder;
            topViewHolder2.items = topGroup.getItems();
            topViewHolder2.topAdapter.setItems(topViewHolder2.items);
            // A new PagerSnapHelper is made on every bind, but it is attached only below and only
            // while the carousel has no fling listener.
            topViewHolder2.snapHelper = new PagerSnapHelper();
            if (topViewHolder2.items != null) {
                topViewHolder2.pageIndicator.setTotalPageCount(topViewHolder2.items.size());
                // Removing the previous listener before adding a new one stops repeated binds from
                // stacking listeners on the same carousel.
                if (topViewHolder2.scrollListener != null) {
                    topViewHolder2.topRecyclerView.removeOnScrollListener(topViewHolder2.scrollListener);
                }
                topViewHolder2.scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // The first visible adapter position goes straight to the indicator,
                            // so when item 2 is the first one visible the indicator is set to 2.
                            int position = linearLayoutManager.findFirstVisibleItemPosition();
                            ((TopViewHolder2)holder).pageIndicator.setCurrentSelection(position);
                        }
                    }
                };
                topViewHolder2.topRecyclerView.addOnScrollListener(topViewHolder2.scrollListener);
                topViewHolder2.topAdapter.notifyDataSetChanged();
                // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
                // is already set, so this check lets the first bind attach the snapper and later
                // rebinds of the same holder skip it.
                if (topViewHolder2.topRecyclerView.getOnFlingListener() == null) {
                    topViewHolder2.snapHelper.attachToRecyclerView(topViewHolder2.topRecyclerView);
                }
            }
        } else if (getItemViewType(position) == 1) {
            group = (QuestionGroup) items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(group.getItem_title());
            // Type 1 holders are GroupViewHolder instances, so the same holder is used as
            // ViewHolder for the shared fields and as GroupViewHolder for its inner adapter.
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.groupAdapter.updateData(group, group.getItems());
            viewHolder.seeMore.setVisibility(View.VISIBLE);

            viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicAllFragment allFragment = TopicAllFragment.newInstance("horizontal", group);
                    ((BaseActivity) context).startFragment(allFragment, TopicAllFragment.class.getName());

                }
            });
        } else if (getItemViewType(position) == 4) {
            final QuestionGroup group1 = (QuestionGroup) items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(group1.getItem_title());
            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            verticalViewHolder.verticalAdapter.setGroup(group1);
            // Scrolls on the inner vertical list are then not dispatched as nested scrolls to the
            // outer list.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicAllFragment allFragment = TopicAllFragment.newInstance("vertical", group1);
                    ((BaseActivity) context).startFragment(allFragment, TopicAllFragment.class.getName());

                }
            };
            viewHolder.seeMore.setVisibility(View.VISIBLE);
            viewHolder.seeMore.setOnClickListener(listener);

        } else if (getItemViewType(position) == 2) {
            final QuestionGroup group1 = (QuestionGroup) items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(group1.getItem_title());
            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            verticalViewHolder.verticalAdapter.setGroup(group1);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.seeMore.setVisibility(View.VISIBLE);

            viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the audio column by the column id of the group's first row, so the
                    // group needs at least one row.
                    ColumnAudioAllFragment allFragment = ColumnAudioAllFragment.newInstance(group1.getItems().get(0).getAudio_column_guid());
                    ((BaseActivity) context).startFragment(allFragment, ColumnAudioAllFragment.class.getName());

                }
            });

            // When item_data is null neither branch runs, so buyOneYear keeps the visibility set
            // by the constructor or by an earlier bind of this holder.
            final AudioItemData item_data = group1.getItem_data();
            if (item_data != null) {
                if (item_data.isAudio_column_is_buy()) {
                    viewHolder.buyOneYear.setVisibility(View.GONE);
                } else {
                    viewHolder.buyOneYear.setVisibility(View.VISIBLE);
                    setPriceText(viewHolder.buyOneYear, item_data.getAudio_column_pro_price(), item_data.getAudio_column_general_price());
                }
            }
            // Set after the earlier VISIBLE, so type 2 sections end up showing no see-more link.
            viewHolder.seeMore.setVisibility(View.GONE);

            viewHolder.buyOneYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty user unique key counts as logged in; otherwise the login flow
                    // starts and no dialog is shown. The dialog path casts context to
                    // MainActivity, so this section needs that activity as host.
                    if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        OrderOneYearDialogFragment dialogFragment = OrderOneYearDialogFragment.newInstance(item_data);
                        dialogFragment.show(((MainActivity) context).getSupportFragmentManager(), OrderAudioDialogFragment.class.getName());
                    } else {
                        VerifyLoginUtil.initVerify(context, "");
                    }
                }
            });
        } else if (getItemViewType(position) == 3) {
            final QuestionGroup group1 = (QuestionGroup) items.get(position);
            // Report sections use the shared layout but their own holder class, which has its own
            // title, seeMore and adapter.
            QuestionReportViewHolder viewHolder = (QuestionReportViewHolder) holder;
            viewHolder.title.setText(group1.getItem_title());
            viewHolder.adapter.updateData(group1, group1.getItems());
            viewHolder.seeMore.setVisibility(View.VISIBLE);
            viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportAllFragment reportAllFragment = new ReportAllFragment();
                    ((BaseActivity) context).startFragment(reportAllFragment, ReportAllFragment.class.getName());
                }
            });
        } else if (getItemViewType(position) == 5 || getItemViewType(position) == 6) {
            final QuestionGroup group1 = (QuestionGroup) items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(group1.getItem_title());
            // Type 6 gets a vertical inner list and type 5 a horizontal one, and the chosen style
            // string goes to TopicAllFragment through the see-more handler below.
            String style_type = "";
            if (getItemViewType(position) == 6) {
                style_type = "vertical";
                VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
                verticalViewHolder.verticalAdapter.setGroup(group1);
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TopicAllFragment allFragment = TopicAllFragment.newInstance("vertical", group1);
                        ((BaseActivity) context).startFragment(allFragment, TopicAllFragment.class.getName());

                    }
                });
            } else {
                style_type = "horizontal";
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                groupViewHolder.groupAdapter.updateData(group1, group1.getItems());
            }

            viewHolder.seeMore.setVisibility(View.VISIBLE);

            // Copied into a final local so the anonymous listener can capture it.
            final String finalStyle_type = style_type;
            viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicAllFragment allFragment = TopicAllFragment.newInstance(finalStyle_type, group1);
                    ((BaseActivity) context).startFragment(allFragment, TopicAllFragment.class.getName());

                }
            });
        } else if (getItemViewType(position) == 7) {
            final DiscountEvent discountEvent = (DiscountEvent) items.get(position);
            DiscountViewHolder viewHolder = (DiscountViewHolder) holder;
            // Server time in seconds decides the phase: before getTimeSellStart the card is in
            // presale, otherwise on sale.
            long currentTime = AppUtils.getServerTimeSeconds();

            // Any timer left from an earlier bind of this holder is stopped first, so at most one
            // countdown writes to these views.
            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
                viewHolder.countDownTimer = null;
            }
            String title;
            String image;
            String url;
            if (currentTime < discountEvent.getTimeSellStart()) {
                //预售
                title = discountEvent.getPresellTitle();
                image = discountEvent.getPresellImage();
                url = discountEvent.getPresellUrl();
                // Presale shows a frozen 00:00:00 clock and starts no timer.
                viewHolder.mCountDown.setText(context.getText(R.string.discount_event_presell));
                viewHolder.mTimeHour.setText("00");
                viewHolder.mTimeMinute.setText("00");
                viewHolder.mTimeSecond.setText("00");
            } else {
                //开售
                title = discountEvent.getSellTitle();
                image = discountEvent.getSellImage();
                url = discountEvent.getSellUrl();
                viewHolder.mCountDown.setText(context.getText(R.string.discount_event_saling));
                // Duration is the seconds left until getTimeSellEnd times 1000, ticking once per
                // second; an end 3,725 seconds away gives 3,725,000 ms.
                viewHolder.countDownTimer = new CountDownTimer((discountEvent.getTimeSellEnd() - AppUtils.getServerTimeSeconds()) * 1000, 1000) {
                    @Override
                    public void onTick(long millis) {
                        // Splits the remaining milliseconds into hours, minutes and seconds:
                        // 3,725,000 ms gives hour 1, min (3,725,000 − 3,600,000) / 60,000 = 2 and
                        // s 5, shown as 01:02:05. Hours are not wrapped at 24, so 30 hours show as
                        // 30.
                        long hour = millis / (60 * 60 * 1000);
                        long min = (millis - hour * 60 * 60 * 1000) / (60 * 1000);
                        long s = (millis - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
                        // Values below 10 get a leading zero so each field shows at least two
                        // digits.
                        String hourText = hour < 10 ? "0" + hour : String.valueOf(hour);
                        String minText = min < 10 ? "0" + min : String.valueOf(min);
                        String secondText = s < 10 ? "0" + s : String.valueOf(s);
                        viewHolder.mTimeHour.setText(hourText);
                        viewHolder.mTimeMinute.setText(minText);
                        viewHolder.mTimeSecond.setText(secondText);
                    }

                    @Override
                    public void onFinish() {
                        // Reloads the list when the sale ends, if the fragment set by updateData
                        // is still added.
                        if (questionListFragment != null && questionListFragment.isAdded()) {
                            questionListFragment.initData();
                        }
                    }
                };
                viewHolder.countDownTimer.start();

            }
            // The title and image come from the chosen phase, and the click handler below routes
            // on that phase's url.
            viewHolder.mTitle.setText(title);
            GlideUtil.loadPic(context, image, viewHolder.mImage);
            viewHolder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // URLs on the fixed host are routed to native screens by the path after the
                    // host, and anything else opens in a WebviewFragment with the full url.
                    if (url.contains("www.newsportal.example/")) {
                        String path = url.split("www.newsportal.example/")[1];
                        if (path.contains("video/")) {
                            // For path video/abc.html the guid is abc, taken between video/ and
                            // .html.
                            String guid = path.split("video/")[1].split(".html")[0];
                            VideoDetailFragment detailFragment = VideoDetailFragment.newInstance(guid);
                            ((BaseActivity) context).startFragment(detailFragment, VideoDetailFragment.class.getName());
                        } else if (path.contains("special/")) {
                            // Everything after special/ is passed on unchanged as the album id.
                            String special_guid = path.split("special/")[1];
                            AlbumlistFragment albumlistFragment = AlbumlistFragment.newInstance(special_guid);
                            ((BaseActivity) context).startFragment(albumlistFragment, AlbumlistFragment.class.getName());
                        } else if (!path.contains("/")) {
                            try {
                                // A path with no slash is read as a numeric article id, so
                                // 12345.html opens article 12345; a non-numeric name makes
                                // parseInt throw and the catch falls back to the web view.
                                int guid = Integer.parseInt(path.split(".html")[0]);
                                ArticleContentFragment contentFragment = ArticleContentFragment.newInstance(guid);
                                ((BaseActivity) context).startFragment(contentFragment, ArticleContentFragment.class.getName());
                            } catch (Exception e) {
                                e.printStackTrace();
                                WebviewFragment webviewFragment = WebviewFragment.newInstance(url, "");
                                ((BaseActivity) context).startFragment(webviewFragment, WebviewFragment.class.getName());
                            }
                        } else {
                            WebviewFragment webviewFragment = WebviewFragment.newInstance(url, "");
                            ((BaseActivity) context).startFragment(webviewFragment, WebviewFragment.class.getName());
                        }
                    } else {
                        WebviewFragment webviewFragment = WebviewFragment.newInstance(url, "");
                        ((BaseActivity) context).startFragment(webviewFragment, WebviewFragment.class.getName());
                    }

                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared section layout is inflated up front and used by every case except 0 and 7,
        // which inflate their own layouts.
        View be = LayoutInflater.from(context).inflate(R.layout.layout_question_list, parent, false);

        // Types 1 and 5 get a horizontal GroupViewHolder, 2, 4 and 6 a VerticalViewHolder, 3 a
        // report holder, 7 a discount holder and 0 the top carousel holder; this mapping must
        // match the casts in onBindViewHolder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_question_top, parent, false);

                return new TopViewHolder2(view);


            case 1:
                return new GroupViewHolder(be);

            case 2:

            case 4:
            case 6:
                return new VerticalViewHolder(be);
            case 3:
                return new QuestionReportViewHolder(context, be);
            case 5:
                return new GroupViewHolder(be);
            case 7:
                View discountView = LayoutInflater.from(context).inflate(R.layout.layout_discount_event, parent, false);
                return new DiscountViewHolder(discountView, context);

            default:
                return new ViewHolder(be);
        }

    }


    /**
     * Holds the top carousel: a horizontal SmoothRecyclerView with its own adapter, a page
     * indicator, and the snap helper and scroll listener that onBindViewHolder replaces on each
     * bind.
     */
    class TopViewHolder2 extends RecyclerView.ViewHolder {
        SmoothRecyclerView topRecyclerView;
        QuestionTopAdapter topAdapter;
        List<Object> items;
        SnapHelper snapHelper;
        RecyclerView.OnScrollListener scrollListener;
        PageIndicator pageIndicator;
        ImageView topIcon;

        TopViewHolder2(View itemView) {
            super(itemView);
            topRecyclerView = (SmoothRecyclerView) itemView.findViewById(R.id.recycler);
            topRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            topAdapter = new QuestionTopAdapter(itemView.getContext());
            topRecyclerView.setAdapter(topAdapter);
            pageIndicator = itemView.findViewById(R.id.page_indicator);
            topIcon = (ImageView) itemView.findViewById(R.id.top_icon);
            topIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Base holder for section rows; ButterKnife.bind fills its four fields through the binding
     * class, and the inner list starts horizontal with the buy button hidden until a type 2 bind
     * shows it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.see_more)
        TextView seeMore;

        @BindView(R.id.buy_one_year)
        TextView buyOneYear;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);

            buyOneYear.setVisibility(View.GONE);

        }
    }


    /**
     * Horizontal section holder whose inner list shows its rows through Question72GroupAdapter;
     * used for types 1 and 5.
     */
    class GroupViewHolder extends ViewHolder {

        Question72GroupAdapter groupAdapter;

        GroupViewHolder(View itemView) {
            super(itemView);
            groupAdapter = new Question72GroupAdapter(itemView.getContext());
            recyclerView.setAdapter(groupAdapter);

        }

    }

    /**
     * Switches the inner list to a vertical layout, replacing the horizontal manager set by the
     * base constructor, and shows see-more by default.
     */
    class VerticalViewHolder extends ViewHolder {

        QuestionVerticalAdapter verticalAdapter;

        VerticalViewHolder(View itemView) {
            super(itemView);

            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            verticalAdapter = new QuestionVerticalAdapter(itemView.getContext());
            recyclerView.setAdapter(verticalAdapter);
            seeMore.setVisibility(View.VISIBLE);

        }
    }
}
