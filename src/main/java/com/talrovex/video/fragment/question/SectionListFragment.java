/*
 * Shows one course and its audio items in a pull-to-refresh list, pages the audios from
 * QuestionCoursePresenter, and switches the title bar between a transparent and an opaque look as
 * the header scrolls. newInstance stores the course guid and onCreate reads it. onChildCreateView
 * binds the views, registers for EventBus and calls initView, which fires the first load. Replies
 * arrive in onSuccess, which appends rows to mList, advances offset and tells RecyclerViewUtil
 * whether more pages remain. loadMore, swipe refresh and purchase events call the presenter again,
 * and loadMore, share, buyCourse and onSuccess all read mCourse, which setCourse or a reply
 * starting with a Course fills.
 */
package com.talrovex.video.fragment.question;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.SectionListAdapter;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.presenter.question.QuestionCoursePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.share.BtShareCoursePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.talrovex.video.R;

public class SectionListFragment extends BaseFragment implements OperatorView, LoadFunction
{
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SectionListAdapter mAdapter;
    private Course mCourse;
    private String mCourseGuid;
    /**
     * Requested cover size is the full screen width by three fifths of it, so 1080 wide gives 648
     * high; it goes to the presenter as a size string.
     */
    private int mImgHeight;
    private int mImgWidth;
    private QuestionCoursePresenter mPresenter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private View mView;
    /**
     * Rows handed to the adapter: a Course first when the reply carries one, then Audio objects.
     * The list is changed in place and followed by notifyDataSetChanged.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Number of Audio items loaded so far, sent as the paging offset; zero means the next reply
     * replaces the rows instead of extending them.
     */
    private int offset = 0;
    /**
     * Audio items collected across pages for EntitiesTable; cleared together with mList when
     * offset is zero.
     */
    List<Audio> audioList = new ArrayList<>();
    @BindView(R.id.id_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.right_image)
    ImageView mShare;
    @BindView(R.id.id_line)
    TextView mLine;
    @BindView(R.id.id_to_buy)
    TextView mToBuy;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * True while the title bar is in its transparent, white-icon style. The scroll listener sets
     * it and setStatusBar reads it to restore the matching status bar.
     */
    boolean isTop = true;

    /**
     * onCreate reads "courseGuid" from the arguments, so a fragment built without this bundle
     * fails there.
     */
    public static SectionListFragment newInstance(String guid)
    {
        SectionListFragment sectionListFragment = new SectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseGuid", guid);
        sectionListFragment.setArguments(bundle);
        return sectionListFragment;
    }

    /**
     * Dismisses whatever fragment BaseActivity reports as last.
     */
    @butterknife.OnClick
    public void back()
    {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @OnClick
    public void buyCourse()
    {
        // A non-empty user key counts as logged in; without one the login flow starts instead of
        // the purchase dialog.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            PurchaseDialogs.showPurchaseDialog(getContext(), mCourse.getGuid(), "", "");
        } else {
            VerifyLoginUtil.initVerify(getContext(), "");
        }
    }

    /**
     * Reacts to EventBus messages keyed by their url text. The balance dialog appears only when
     * this fragment is the top one. Both success keys restart paging from zero and clear the rows
     * before reloading, and only a completed purchase also hides the buy button.
     */
    @Subscribe
    public void chargeMoney(NamedText messages)
    {
        if ("wallet insufficient balance".equals(messages.getUrl()) && ((BaseActivity) getContext()).getLastFragment() instanceof SectionListFragment) {
            PurchaseDialogs.showBalanceDialog(getContext());
        } else if ("buy success".equals(messages.getUrl())) {
            // Paging state is reset and offset zeroed so onSuccess treats the reply as a fresh
            // first page.
            mRecyclerViewUtil.reset();
            offset = 0;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.loadCourseWithAudios(mCourseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight), offset);
            mToBuy.setVisibility(View.GONE);
        } else if ("get_info_success".equals(messages.getUrl())) {
            mRecyclerViewUtil.reset();
            offset = 0;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.loadCourseWithAudios(mCourseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight), offset);
        }
    }

    /**
     * Called from onChildCreateView after binding. It builds the presenter, adapter and
     * RecyclerViewUtil, starts the first load at offset zero, and installs the scroll, touch and
     * refresh listeners.
     */
    public void initView()
    {
        mToBuy.setVisibility(View.GONE);
        mImgWidth = DisplayUtils.getScreenWidth();
        mImgHeight = mImgWidth * 3 / 5;
        mPresenter = new QuestionCoursePresenter();
        mPresenter.attachView(this, getActivity());
        mAdapter = new SectionListAdapter();
        mAdapter.setItems(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mPresenter.loadCourseWithAudios(mCourseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight), offset);
        // Fades the title bar in while the header item scrolls out of view
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The fade applies only while item 0 is at least partly on screen; once it is gone
                // the else branch sets the opaque style at once.
                int pos = layoutManager.findFirstVisibleItemPosition();
                if (pos == 0) {
                    View firstVisibleChildView = layoutManager.findViewByPosition(pos);
                    int seenHeight = firstVisibleChildView.getHeight();
                    // With pos 0 this is just minus the header's top, that is, how many pixels it
                    // has scrolled up.
                    int scrollY = pos * seenHeight - firstVisibleChildView.getTop();
                    // The fade distance equals the requested cover height, so the bar reaches full
                    // opacity once that much has scrolled away.
                    int maxValue = DisplayUtils.getScreenWidth() * 3 / 5;
                    if (scrollY < maxValue) {
                        // With a 1080 wide screen maxValue is 648, and scrollY 324 gives ratio 0.5
                        // and alpha round(127.5) = 128, which still keeps the white icons because
                        // the check is ratio <= 0.5.
                        float ratio = (float) Math.abs(scrollY) * 1.0F / (float) maxValue;
                        int alpha = Math.round(ratio * 255.0F);
                        mTitleBar.setBackgroundColor(NightModeColors.getNightBackgroundColor(alpha));
                        if (ratio <= 0.5D) {
                            isTop = true;
                            StatusBarUtil.setTranslucentForImageView(getActivity(), mTitleBar);
                            mBack.setImageResource(R.drawable.ic_back_white);
                            if (mShare.getVisibility() == View.VISIBLE) {
                                mShare.setImageResource(R.drawable.ic_share_white);
                            }
                            mTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                        } else {
                            isTop = false;
                            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);
                            StatusBarUtils.setStatusBarIconMode(getActivity());
                            mBack.setImageResource(R.drawable.ic_back_dark);
                            if (!NightModeHelper.isNightModeEnabled() && mShare.getVisibility() == View.VISIBLE) {
                                mShare.setImageResource(R.drawable.ic_share_dark);
                            }
                            mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.title_black));
                        }
                        // The divider stays hidden during the fade and appears once scrollY
                        // reaches maxValue.
                        mLine.setVisibility(View.GONE);
                    } else {
                        mLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    isTop = false;
                    StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);
                    StatusBarUtils.setStatusBarIconMode(getActivity());
                    mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    mBack.setImageResource(R.drawable.ic_back_dark);
                    if (!NightModeHelper.isNightModeEnabled() && mShare.getVisibility() == View.VISIBLE) {
                        mShare.setImageResource(R.drawable.ic_share_dark);
                    }
                    mLine.setVisibility(View.VISIBLE);
                }
                // Every scroll also lets RecyclerViewUtil decide whether to request the next page.
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false leaves the touch to the RecyclerView; this hook only checks for
                // more data.
                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            public void onRefresh() {
                // Unlike the purchase events, this does not clear the rows; the old ones stay
                // until onSuccess sees offset zero and replaces them.
                mRecyclerViewUtil.reset();
                offset = 0;
                mPresenter.loadCourseWithAudios(mCourseGuid, DisplayUtils.formatSizeString(mImgWidth, mImgHeight), offset);
            }
        });
    }

    /**
     * The flag sent with the next page is true when the course is available or bought, and offset
     * tells the presenter how many audios are already shown.
     */
    public void loadMore()
    {
        boolean isPurchasedOrAvailable;
        isPurchasedOrAvailable = mCourse.isAvailable() || mCourse.isIs_buy();
        mPresenter.loadCourseAudios(mCourse.getGuid(), isPurchasedOrAvailable, offset);
    }

    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_section_list, container, false);
        ButterKnife.bind(this, mView);
        // The view can be created more than once while the fragment lives, so registration is
        // guarded against doing it twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mCourseGuid = getArguments().getString("courseGuid");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles presenter replies: a list of rows, or the strings loadAll or error. A list is read
     * from its first element, so it is expected to be non-empty. A leading Course marks a first
     * page and sets the buy button, title, share icon and bottom margin.
     */
    public void onSuccess(Object o)
    {
        if (o instanceof List) {
            if (offset == 0) {
                mList.clear();
                audioList.clear();
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            List<Object> list = (List<Object>) o;
            if (list.get(0) instanceof Course) {
                this.mCourse = (Course) list.get(0);
                // A course that is neither available nor bought shows the buy button, hides share,
                // and lifts the list 44dp off the bottom; the button text depends on whether the
                // topic type is 72_question.
                if (!this.mCourse.isAvailable() && !this.mCourse.isIs_buy()) {
                    mToBuy.setVisibility(View.VISIBLE);
                    mTitle.setText("免费列表");
                    if ("72_question".equals(mCourse.getTopic_type())) {
                        mToBuy.setText("购买完整72问");
                    } else {
                        mToBuy.setText("购买完整课程");
                    }
                    mShare.setVisibility(View.GONE);
                    params.bottomMargin = DisplayUtils.intDpToPxViaApp(getContext(), 44);
                } else {
                    mShare.setVisibility(View.VISIBLE);
                    mToBuy.setVisibility(View.GONE);
                    params.bottomMargin = 0;
                    if ("72_question".equals(mCourse.getTopic_type())) {
                        mTitle.setText("问答列表");
                    } else if ("classic_course".equals(mCourse.getTopic_type()) || "new_question".equals(mCourse.getTopic_type()) || "workplace_diary".equals(mCourse.getTopic_type())) {
                        mTitle.setText("课程列表");
                    }
                }
                mSwipeRefreshLayout.setLayoutParams(params);
            }
            // The Course element is not an Audio, so collection starts after it.
            if (list.get(0) instanceof Course) {
                for (int i = 1; i < list.size(); ++i) {
                    audioList.add((Audio) list.get(i));
                }
            } else {
                for (int i = 0; i < list.size(); ++i) {
                    audioList.add((Audio) list.get(i));
                }
            }
            // Stores the course with every audio collected so far under the course guid.
            EntitiesTable.setEntityList(mCourse.getGuid(), mCourse, audioList);
            mList.addAll(list);
            mRecyclerViewUtil.onLoadFinished();
            // Fewer than 10 rows ends paging. The count includes the Course on a first page, so 9
            // audios plus the Course still allow another request.
            if (list.size() < 10) {
                mRecyclerViewUtil.setNoMoreData();
            }
            // Offset counts audios only, so a first page of the Course plus 10 audios moves it
            // from 0 to 10.
            if (list.get(0) instanceof Course) {
                offset = offset + list.size() - 1;
            } else {
                offset = offset + list.size();
            }
        } else if ("loadAll".equals(o)) {
            mRecyclerViewUtil.setNoMoreData();
        } else if ("error".equals(o)) {
            mRecyclerViewUtil.onLoadFinished();
        }
        // This runs for every reply kind, and the refresh spinner is stopped in each case.
        mAdapter.notifyDataSetChanged();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Lets a caller supply the course before any reply; a later reply that starts with a Course
     * replaces it.
     */
    public void setCourse(Course course)
    {
        mCourse = course;
    }

    /**
     * Reapplies the status bar style that matches isTop as last set by the scroll listener.
     */
    protected void setStatusBar() {
        if (isTop) {
            StatusBarUtils.applyFragmentStatusBar(this, true, mTitleBar);
        } else {
            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);
            StatusBarUtils.setStatusBarIconMode(getActivity());
        }
    }

    /**
     * Builds the share popup for mCourse and shows it over the fragment's root view.
     */
    @butterknife.OnClick
    public void share()
    {
        BtShareCoursePopupWindow sharePopupWindow = new BtShareCoursePopupWindow(getContext(), mCourse);
        sharePopupWindow.showAtLocation(mView, 0, 0, 0);
    }
}
