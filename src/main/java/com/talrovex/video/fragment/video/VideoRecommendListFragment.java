/*
 * Shows a vertically scrolling list of videos that starts with one chosen video followed by
 * related ones, pages in more as the user scrolls, and keeps one item playing at a time. onCreate
 * reads the video guid and optional stats values from the arguments; onChildCreateView builds the
 * list, image sizes, adapter and scroll listener, then initData fetches the chosen video and the
 * first related page together. Paging state lives in offset and videoList, which the adapter
 * shares. Playback is steered through playPosition, which scroll events, adapter callbacks and the
 * delayed handler message all read or write. EventBus messages from the full-screen player resume
 * or stop playback, and onDestroyView undoes the registration, subscription, player and pending
 * message.
 */
package com.talrovex.video.fragment.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.VideoListAdapter;
import com.talrovex.video.bean.Video;
import com.talrovex.video.event.TimestampValue;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.VideoService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

public class VideoRecommendListFragment extends BaseFragment implements LoadFunction {
  /**
   * Page size sent with every related-video request; initData also compares against it to tell
   * whether the first page came back short.
   */
  private final int limit = 10;
  private RecyclerViewUtil mRecyclerViewUtil;
  private VideoListAdapter mAdapter;
  private List<Video> videoList = new ArrayList<>();
  /**
   * Count of related videos received so far, sent as the next request's offset; the chosen video
   * itself is not counted.
   */
  private int offset = 0;
  private String videoGuid;
  private Subscription initSubscription;

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.header_line)
  View headerLine;

  private LinearLayoutManager manager;
  /**
   * Whether the list is near its top; onScrolled sets it and setStatusBar reads it, so the status
   * bar style is kept when the view is re-created.
   */
  private boolean isTop = true;
  private String paradigmType;
  private String paradigmContext;
  /**
   * Size strings sent to the server for banner and author avatar images; both are filled in
   * onChildCreateView before initData runs.
   */
  private String imgSize;
  private String avatarSize;
  /**
   * Adapter position of the item that should play, updated both by scrolling and by the adapter's
   * listener.
   */
  private int playPosition = 0;
  @SuppressLint("HandlerLeak")
  WeakFragmentHandler handler = new WeakFragmentHandler(this) {
    @Override
    public void dealWithMessage(Message msg) {
      // Message 0 is sent 500 ms after data loads or scrolling settles, so the adapter starts the
      // item at playPosition only once the list is still; onDestroyView removes any pending one.
      switch (msg.what) {
        case 0:
          mAdapter.setPlayingPosition2(playPosition);
          break;
      }
    }
  };

  /**
   * Builds the paging query for videos related to videoGuid, starting at the given offset; the
   * caller subscribes and picks the threads.
   */
  private Observable<ResultList<Video>> fetchMoreVideos(int offset) {
    Map<String, String> options = new HashMap<>(6);
    options.put("video_guid", videoGuid);
    options.put("limit", String.valueOf(limit));
    options.put("offset", String.valueOf(offset));
    options.put("fields", "main;authors;number_of_upvotes;number_of_bookmarks;number_of_comments;" +
        "number_of_reads;if_current_user_voted;banner;duration;share_link;link_url;link_title");
    options.put("banner_image_size", imgSize);
    options.put("authors_avatar_size", avatarSize);
    return Api.createRX(VideoService.class).getMoreVideo(options);
  }


  private void initData() {
    Map<String, String> options = new HashMap<>(3);
    options.put("fields", "video_link;provider;main;authors;number_of_reads;number_of_upvotes;number_of_comments;" +
        "number_of_bookmarks;if_current_user_bookmarked;share_link;if_current_user_voted;banner;duration;link_title;link_url");
    options.put("banner_image_size", imgSize);
    options.put("authors_avatar_size", avatarSize);
    Observable<Result<Video>> currentVideo = Api.createApi(VideoService.class).
        getVideoDetail(videoGuid, options);
    // zip waits for both the chosen video and the first related page and emits once with the two
    // merged, so the list never shows related items without the chosen one at index 0.
    initSubscription = Observable.zip(currentVideo, fetchMoreVideos(offset),
        new Func2<Result<Video>, ResultList<Video>, ResultList<Video>>() {
          @Override
          public ResultList<Video> call(Result<Video> videoResult, ResultList<Video> videoResultList) {
            ResultList<Video> result = new ResultList<>();
            List<Video> merged = new ArrayList<>();
            merged.add(videoResult.getResultData());
            merged.addAll(videoResultList.getResultData());
            // Only the related results advance offset: with 10 related videos offset becomes 10
            // while the list holds 11.
            offset += videoResultList.getResultData().size();
            result.setResultData(merged);
            return result;
          }
        }
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<ResultList<Video>>() {
          @Override
          public void onNext(ResultList<Video> mainListResult) {
            super.onNext(mainListResult);
            videoList.addAll(mainListResult.getResultData());
            mAdapter.notifyDataSetChanged();
            // A full first page gives limit + 1 items, the chosen video plus ten; for example 1 +
            // 7 = 8 is below 11, so paging stops.
            if (videoList.size() < limit + 1) {
              mRecyclerViewUtil.setNoMoreData();
            }
            mRecyclerViewUtil.onLoadFinished();
            // Delayed start of playback at playPosition, still 0 here, which is the chosen video.
            handler.sendEmptyMessageDelayed(0, 500);
          }
        });
  }

  /**
   * Arguments are read back in onCreate; this variant leaves the stats keys unset, so they come
   * back null and setStatsInfo is skipped.
   */
  public static VideoRecommendListFragment newInstance(String videoGuid) {
    Bundle args = new Bundle();
    args.putString("videoGuid", videoGuid);
    VideoRecommendListFragment fragment = new VideoRecommendListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static VideoRecommendListFragment newInstance(String videoGuid, String paradigmType, String
      paradigmContext) {
    Bundle args = new Bundle();
    args.putString("videoGuid", videoGuid);
    args.putString("paradigmType", paradigmType);
    args.putString("paradigmContext", paradigmContext);
    VideoRecommendListFragment fragment = new VideoRecommendListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Closes the screen by dismissing the activity's topmost fragment; the context must be a
   * BaseActivity.
   */
  @OnClick()
  public void back() {
    ((BaseActivity) getContext()).getLastFragment().dismiss();
  }

  /**
   * Called through RecyclerViewUtil when the list nears its end; fetches the next page starting
   * from offset.
   */
  @Override
  public void loadMore() {
    fetchMoreVideos(offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new BaseSubscriber<ResultList<Video>>() {
          @Override
          public void onLoadAll() {
            super.onLoadAll();
            mRecyclerViewUtil.setNoMoreData();
            mAdapter.notifyDataSetChanged();
          }

          @Override
          public void onNext(ResultList<Video> mainListResult) {
            super.onNext(mainListResult);
            List<Video> more = mainListResult.getResultData();
            // offset grows by the number actually returned, so a short page still lines up the
            // next request.
            offset += more.size();
            videoList.addAll(more);
            mAdapter.notifyDataSetChanged();
            mRecyclerViewUtil.onLoadFinished();
          }
        });
  }

  @Override
  protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.video_list_channel_fragment,
        container, false);
    ButterKnife.bind(this, view);
    // Registered here and unregistered in onDestroyView, tying the subscription to the view's
    // lifetime.
    EventBus.getDefault().register(this);
    manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    mRecyclerViewUtil = new RecyclerViewUtil(null, recyclerView, this);
    int screenWidth = DisplayUtils.getScreenWidth();
    // Height of a 750:420 banner at full screen width; 1080 px wide gives 1080 / 750 * 420 = 604
    // px. The local screenHeight holds this banner height, and the listeners below reuse it.
    int screenHeight = (int) ((float) screenWidth / 750 * 420);
    imgSize = DisplayUtils.formatSizeString(screenWidth, screenHeight);
    mAdapter = new VideoListAdapter(getContext());
    mAdapter.setVideos(videoList);
    // Stats info is set only when both values came from the three-argument newInstance.
    if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
      mAdapter.setStatsInfo(paradigmType, paradigmContext);
    }
    mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
    mAdapter.setContentMaskEnabled(true);
    mAdapter.setPositionPlayListener(new VideoListAdapter.PositionPlayListener() {
      @Override
      public void setPlayingPosition(int position) {
        if (playPosition != position) {
          playPosition = position;
          int offset = DisplayUtils.getScreenHeight() / 2 + DisplayUtils.intDpToPx(44);
          int height = manager.findViewByPosition(playPosition).getHeight();
          int top = manager.findViewByPosition(playPosition).getTop() - offset + height / 2;
          recyclerView.scrollBy(0, top);
        }
      }

      @Override
      public void playEnded() {
        // recyclerView is nulled when the view is unbound, so a late end-of-playback callback
        // returns here.
        if (recyclerView == null) {
          return;
        }
        // At the second-to-last adapter item the list jumps to a random video; otherwise it
        // advances by a computed distance.
        if (playPosition == mAdapter.getItemCount() - 2) {
          recyclerView.smoothScrollToPosition(new Random().nextInt(videoList.size()));
        } else {
          View view = manager.findViewByPosition(playPosition);
          int offset = 0;
          // From the first item the list scrolls one banner height. For any other item it moves
          // the finished item's bottom to half a banner above the list's middle: bottom 1500,
          // screen 1920 and banner 604 give 1500 - 960 + 302 = 842.
          if (playPosition == 0) {
            offset = screenHeight;
          } else {
            offset = view.getBottom() - DisplayUtils.getScreenHeight() / 2 + screenHeight / 2;
          }
          recyclerView.smoothScrollBy(0, offset);
        }
      }
    });
    recyclerView.setAdapter(mAdapter);
    int avatarSizePx = DisplayUtils.intDpToPx(23);
    // avatarSize must be set before initData below, which sends it in both requests.
    avatarSize = DisplayUtils.formatSizeString(avatarSizePx, avatarSizePx);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The autoplay choice is made only when scrolling stops and playback is allowed on this
        // network: Wi-Fi, or mobile data the user has accepted.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (NetworkUtils.getInstance()
            .isWifiConnected() || mAdapter.isMobileDataConfirmed())) {
          // The first fully visible item becomes the playing one; the message is sent only when it
          // changed, so the current video is not restarted.
          int first = manager.findFirstCompletelyVisibleItemPosition();
          if (playPosition != first) {
            playPosition = first;
            handler.sendEmptyMessageDelayed(0, 500);
          }
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstItem = manager.findFirstVisibleItemPosition();
        if (firstItem == 0) {
          // While the first item is visible, the header fades in over half the banner height:
          // alpha = round(scrollY / (banner / 2) * 255), so 151 of 302 px gives 128.
          int scrollY = recyclerView.computeVerticalScrollOffset();
          // Ratio of the scroll distance to half the header image height
          float imageHeight = (float) screenHeight;
          int playerHeight = (int) (imageHeight / 2);
          if (scrollY < playerHeight) {
            float ratio = (float) Math.abs(scrollY) / (float) playerHeight;
            int alpha = Math.round(ratio * 255);
            if (title != null) {
              title.setBackgroundColor(NightModeColors.getNightBackgroundColor(alpha));
              title.setVisibility(View.VISIBLE);
              title.setTextColor(NightModeColors.getNightAlphaColor(alpha));
            }
            if (headerLine != null) {
              headerLine.setBackgroundColor(NightModeColors.getColorWithAlpha(alpha, getContext(),
                  R.color.color_text_line));
            }
            // Past halfway through the fade the header switches to the dark back icon and status
            // bar style; isTop records which side is current.
            if (ratio <= 0.5) {
              isTop = true;
              StatusBarUtils.applyFragmentStatusBar(VideoRecommendListFragment.this, true, title);
              StatusBarUtils.applyFragmentStatusBar(VideoRecommendListFragment.this, true, back);
              back.setImageResource(R.drawable.ic_back_white);
            } else {
              isTop = false;
              StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor
                  (getActivity(), R.color.color_text_secondary), 0);
              StatusBarUtils.setStatusBarIconMode(getActivity());
              back.setImageResource(R.drawable.ic_back_dark);
            }
          }
        } else {
          // Once the first item has scrolled out, the header is fully opaque with dark icons.
          if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_text_secondary));
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
          }
          headerLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_text_line));
          StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor
              (getActivity(), R.color.color_text_secondary), 0);
          StatusBarUtils.setStatusBarIconMode(getActivity());
          back.setImageResource(R.drawable.ic_back_dark);
        }
        // Check if load more is available
        mRecyclerViewUtil.loadMoreIfNeeded();
      }
    });
    // initData runs last, after the adapter and its listener are attached, because its result
    // notifies mAdapter and drives mRecyclerViewUtil.
    initData();
    return view;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments all three stay null.
    if (getArguments() != null) {
      videoGuid = getArguments().getString("videoGuid");
      paradigmType = getArguments().getString("paradigmType");
      paradigmContext = getArguments().getString("paradigmContext");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Only the initial load is cancelled here; removing message 0 stops the handler from calling
    // the adapter after the view is gone.
    if (initSubscription != null) {
      initSubscription.unsubscribe();
    }
    mAdapter.releasePlayer();
    handler.removeMessages(0);
  }

  @Subscribe
  public void onFullScreenBack(TimestampValue value) {
    // Only the topmost fragment reacts, so stacked copies of this screen do not all seek; the flag
    // is cleared so onPause can stop playback again.
    if (((BaseActivity) getActivity()).getLastFragment() instanceof VideoRecommendListFragment) {
      mAdapter.seekAndPlay(value.getTimestamp());
      AppPreferences.getInstance().putBoolean2("is_full_playing", false);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Playback is not stopped while the full-screen player is active
    if (!AppPreferences.getInstance().getBooleanValue("is_full_playing")) {
      mAdapter.stopPlayback();
    }
  }

  @Subscribe
  public void onStopPlay(NamedText value) {
    // Either event text stops playback and rebinds every item.
    if ("stop_play".equals(value.getUrl()) || "quit".equals
        (value.getUrl())) {
      mAdapter.stopPlayback();
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Applies the status bar style for the current isTop value when the view appears.
    setStatusBar();
  }

  @Override
  protected void setStatusBar() {
    if (isTop) {
      StatusBarUtils.applyFragmentStatusBar(VideoRecommendListFragment.this, true, title);
      StatusBarUtils.applyFragmentStatusBar(VideoRecommendListFragment.this, true, back);
    } else {
      StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor
          (getActivity(), R.color.color_text_secondary), 0);
      StatusBarUtils.setStatusBarIconMode(getActivity());
    }
  }
}
