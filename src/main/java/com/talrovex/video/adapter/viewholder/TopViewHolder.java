/*
 * Runs a horizontal banner carousel that settles on one item per page, moves forward on its own
 * every five seconds, and keeps a page indicator in step. bindItems filters the items to known
 * types, sizes the indicator, attaches a scroll listener, gives the items to the adapter and
 * schedules the first advance. The scroll listener and the posted task share one handler. Dragging
 * cancels the pending advance, and each time scrolling settles the indicator is updated and a new
 * advance is queued five seconds out. scrollToNextItem wraps from the last item back to the first.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.home.FirstTopRecommendAdapter;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.weakhandler.FragmentMessageHandler;
import com.talrovex.video.widget.PageIndicator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private FirstTopRecommendAdapter adapter;
    @BindView(R.id.first_page_place)
    PageIndicator mIndicator;
    private Context context;
    private FragmentMessageHandler handler;
    /**
     * PagerSnapHelper makes each scroll settle on a single item, so the first visible position can
     * serve as the current page.
     */
    PagerSnapHelper snapHelper;
    private String category;
    /**
     * A single Runnable instance is kept so removeCallbacks can cancel exactly the task that was
     * posted.
     */
    private Runnable autoScrollTask;
    /**
     * The listener is kept so a later bindItems can remove it before adding a new one, instead of
     * stacking listeners.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public TopViewHolder(View view, String category) {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
        handler = new FragmentMessageHandler(context);
        this.category = category;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FirstTopRecommendAdapter();
        mRecyclerView.setAdapter(adapter);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        autoScrollTask = () -> scrollToNextItem();
    }

    /**
     * The next position wraps around. For example, with 4 items and the first visible at 3, the
     * target is (3 + 1) % 4 = 0, the first item.
     */
    private void scrollToNextItem() {
        int currentIndex = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                .findFirstVisibleItemPosition();
        // With no items the modulo below would divide by zero, so this check must come before it.
        if (adapter.getItemCount()==0){
            return;
        }
        mRecyclerView.smoothScrollToPosition((currentIndex + 1) % adapter.getItemCount());
        //滚动到下一个
        //刷新指示器页数
        if (mIndicator.getVisibility() == View.VISIBLE) {
            // The indicator jumps to the target page at once, before the smooth scroll finishes.
            // The idle callback sets it again from the settled position.
            mIndicator.setCurrentSelection((currentIndex + 1) % adapter.getItemCount());
        }
    }

    /**
     * Filters the caller's list in place, so unsupported entries are gone from that list after
     * this call.
     */
    public void bindItems(List<Object> items) {
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = JsonUtils.toJsonObject(items.get(i));
            try {
                String type = item.getString("item_type");
                // Only these item_type values are kept; any other type is removed.
                boolean show = "audio_topic".equals(type) || "video_article".equals(type) || "audio".equals(type) ||
                        "post".equals(type) || "tag-special".equals(type) || "ad".equals(type) || "duiba-goods".equals(type) ||
                        "auction".equals(type) || "event".equals(type) || "atlas".equals(type);
                if (!show) {
                    items.remove(i);
                    // Stepping i back after a removal makes the loop check the element that
                    // shifted into slot i. For example, removing index 2 of 5 moves the old index
                    // 3 to 2.
                    i--;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The indicator is shown only for two or more items; with zero or one item it is hidden.
        if (items.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setTotalPageCount(items.size());

        } else {
            mIndicator.setVisibility(View.GONE);
        }

        if (scrollListener != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the indicator is synced to the page. The pending advance
                // is removed before a new one is posted 5000 ms out, so this path leaves one
                // queued advance.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int currentIndex = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                                .findFirstVisibleItemPosition();
                        if (mIndicator.getVisibility() == View.VISIBLE) {
                            mIndicator.setCurrentSelection(currentIndex);
                        }
                        handler.removeCallbacks(autoScrollTask);
                        handler.postDelayed(autoScrollTask, 5000);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(autoScrollTask);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // The adapter gets the filtered list, the "homeCategory" label and the category given to
        // the constructor.
        adapter.setData(items, "homeCategory", category);
        adapter.notifyDataSetChanged();
        // The first automatic advance runs 5000 ms after binding, even before any scroll has
        // happened.
        handler.postDelayed(autoScrollTask,5000);
    }

}
