/*
 * Shows a horizontally paged set of word cards with a like button, an upvote badge, a related-link
 * pill and a share button whose colors follow the current page. onChildCreateView binds views,
 * registers on the event bus, styles the controls and asks WordLikePresenter for words. The
 * presenter answers through onSuccess, which fills list, mList and hasCommentFlag so that one
 * index addresses the same word in each. Page callbacks restyle the controls, like taps go to the
 * presenter, and its success strings update the current word. StringPair events record whether a
 * card holds unshared comment text, and back uses this to decide whether to ask before leaving.
 */
package com.talrovex.video.fragment.word;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.ViewpagerAdapterForImage;
import com.talrovex.video.bean.Word;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.StringPair;
import com.talrovex.video.event.UnsupportedCountSource;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.presenter.wordlike.WordLikePresenter;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.WordPagerTransform;
import com.talrovex.video.widget.word.CardView;
import com.talrovex.video.widget.word.TintHelper;
import com.talrovex.video.widget.word.shadow.CircleShadowDrawable;
import com.talrovex.video.widget.word.shadow.PillShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WordViewpagerFragment extends BaseFragment implements OperatorView {
    ViewpagerAdapterForImage mAdapter;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.word_look_all)
    TextView mLookAll;
    @BindView(R.id.word_title)
    TextView mTitle;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.link_layout)
    LinearLayout mLinkLayout;
    @BindView(R.id.like_layout)
    RelativeLayout mLikeLayout;
    @BindView(R.id.like)
    ImageView mLike;
    @BindView(R.id.like_background)
    FrameLayout mLikeBackground;
    @BindView(R.id.upvote_num)
    TextView mNumUpvote;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.link_text)
    TextView mLinkText;
    @BindView(R.id.link_icon)
    ImageView mLinkIcon;
    /**
     * Root of the inflated layout; it is made focusable so the keyboard-hiding code can move focus
     * onto it.
     */
    private View view;
    CircleShadowDrawable shareDrawable;
    CircleShadowDrawable likeDrawable;
    PillShadowDrawable linkDrawable;
    /**
     * Cards shown by the pager adapter, matched by index with list and hasCommentFlag.
     */
    List<CardView> mList = new ArrayList<>();
    List<Word> list = new ArrayList<>();
    /**
     * True at index i while the card for list.get(i) has comment text that has not been shared
     * yet.
     */
    List<Boolean> hasCommentFlag = new ArrayList<>();
    /**
     * Six theme colors chosen by position % 6, so page 7 uses colors[1] and page 12 uses
     * colors[0].
     */
    int[] colors = {0xFF00A4A0, 0xFF4FAFBD, 0xFFDB4D68, 0xFFF2A16D, 0xFF06C970, 0xFF22ADDA};
    private WordLikePresenter mPresenter;
    /**
     * Set by a drag and cleared once the pager starts settling; see pageStateChanged.
     */
    private boolean isScrolling;


    /**
     * Must run after ButterKnife.bind, since every listener here is set on a bound view.
     */
    private void bindListeners() {
        mLookAll.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Focus moves to the root first, then the keyboard is hidden using the window
                // token of whichever view now has focus.
                view.requestFocus();
                if (((Activity) getContext()).getCurrentFocus() != null) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                }
                ((BaseActivity) getActivity()).startFragment(new WordListFragment(), WordListFragment.class.getName());
            }
        });
        mLinkLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (list.size() > 0) {
                    // The pager index is valid for list because the pager's cards are built one
                    // per entry of list.
                    int index = mViewPager.getCurrentItem();
                    String type = list.get(index).getType();
                    // Only outside_link and post words have a target; any other type does nothing,
                    // matching the link pill being invisible for them.
                    if ("outside_link".equals(type)) {
                        WebViewFragment webViewFragment = WebViewFragment.newInstance(list.get(index).getRelated_url());
                        ((BaseActivity) getActivity()).startFragment(webViewFragment, "WebViewFragment");
                    } else if ("post".equals(type)) {
                        // related_guid must be a decimal integer string; otherwise parseInt throws
                        // NumberFormatException.
                        ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(Integer.parseInt(list.get(index).getRelated_guid()));
                        articleContentFragment.setSourceZhuge("");
                        ((BaseActivity) getActivity()).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
                    }
                }
            }
        });
        mLike.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (list.size() > 0) {
                    int index = mViewPager.getCurrentItem();
                    String guid = list.get(index).getGuid();
                    // An empty user key means logged out: liked guids are then tracked in the
                    // local store under word_guid, while a logged-in user's state comes from the
                    // word's own voted flag.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {            //用户未登录
                        if (LocalStore.getInstance(getContext()).hasGuid("word_guid", guid)) {           //已经点过赞
                            mPresenter.unlike(guid);                                                    //取消点赞
                        } else {
                            mPresenter.like(guid);                                                      //进行点赞
                        }

                    } else {                                                                            //用户已登录
                        if (list.get(index).isIf_current_user_voted()) {
                            mPresenter.unlike(guid);                                                    //取消点赞
                        } else {
                            mPresenter.like(guid);
                        }
                    }

                }
            }
        });
        mShare.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (list.size() > 0) {
                    WordShareFragment2 fragment = new WordShareFragment2();
                    fragment.setWord(list.get(mViewPager.getCurrentItem()));
                    // The comment text typed on the current card is sent along with the word so
                    // the share screen receives both.
                    fragment.setCommentString(mList.get(mViewPager.getCurrentItem()).getCommentString());
                    ((BaseActivity) getActivity()).startFragment(fragment, WordShareFragment2.class.getName());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        // With no words loaded the fragment is dismissed at once; with words, a confirmation
        // dialog appears only if some card still holds unshared comment text.
        if (hasCommentFlag.size() == 0) {
            ((BaseActivity) getActivity()).getLastFragment().dismiss();
        }
        if (hasCommentFlag.size() > 0) {
            if (hasCommentFlag.contains(true)) {
                new AlertDialog.Builder(getActivity()).setMessage("观点分享出去别人才能看见，离开会丢失输入的内容").setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BaseActivity) getActivity()).getLastFragment().dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            } else {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
            }


        }
    }

    @Subscribe
    public void changeLikeStatus(UnsupportedCountSource source) {
        source.getCount();
        throw null;
    }

    /**
     * Recolors the link pill, its icon and text, and the like background for the page; the share
     * button is recolored separately in onPageSelected.
     */
    public void changeTheme(int position) {
        int color = colors[position % 6];
        linkDrawable.setShadowColor(color);
        mLinkIcon.setImageDrawable(TintHelper.getTintedDrawable(getContext(), R.drawable.link_ico, color));
        mLinkText.setTextColor(color);
        likeDrawable.setColorAndShadow(Color.WHITE, color);
    }

    /**
     * 点赞按钮设置
     */
    public void likeSetting(ImageView view, boolean like, int position) {
        // A filled icon is shown when liked and an outline icon when not, both tinted with the
        // page color.
        if (like) {
            view.setImageDrawable(TintHelper.getTintedDrawable(getContext(), R.drawable.like_word_ing, colors[position % 6]));
        } else {
            view.setImageDrawable(TintHelper.getTintedDrawable(getContext(), R.drawable.like_nor, colors[position % 6]));
        }
    }

    public void numLikeSetting(TextView view, int position, int num) {
        // The badge background must be a GradientDrawable in the layout, or the cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(colors[position % 6]);
        view.setBackground(drawable);
        // A count of zero hides the badge instead of showing 0.
        if (num == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(num));
        }


    }

    @Subscribe
    public void dealWordCommentEvent(StringPair pair) {
        // Only the first word with a matching guid is updated; an unknown guid changes nothing.
        if ("word_has_comment".equals(pair.getFirst())) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGuid().equals(pair.getSecond())) {
                    hasCommentFlag.set(i, true);
                    break;
                }
            }
        } else if ("word_has_shared".equals(pair.getFirst())) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGuid().equals(pair.getSecond())) {
                    hasCommentFlag.set(i, false);
                    break;
                }
            }
        }
    }


    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_viewpager, container, false);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Binding comes before initView and bindListeners because both use the bound views.
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        initView();
        bindListeners();
        mPresenter = new WordLikePresenter();
        // attachView hands this fragment to the presenter, and the loaded words come back through
        // onSuccess.
        mPresenter.attachView(this, getActivity());
        mPresenter.loadWords(20, 0);
        return view;
    }

    @Override
    public void initView() {
        mTitle.setText(getResources().getString(R.string.word_title));
        mLookAll.setVisibility(View.VISIBLE);
        mLookAll.setTextColor(ContextCompat.getColor(getContext(), R.color.word_look_all_text_color));
        mLookAll.setText(getResources().getString(R.string.look_all));
        linkDrawable = new PillShadowDrawable();
        linkDrawable.setShadowColor(colors[0]);
        mLinkLayout.setBackground(linkDrawable);
        ((LinearLayout.LayoutParams) mLinkLayout.getLayoutParams()).setMargins((DisplayUtils.getScreenWidth() - DisplayUtils.intDpToPxViaApp(getContext(), 275)) / 2, DisplayUtils.intDpToPxViaApp(getContext(), 15), 0, 0);
        shareDrawable = new CircleShadowDrawable();
        shareDrawable.setColorAndShadow(colors[0], colors[0]);
        mShare.setBackground(shareDrawable);
        likeDrawable = new CircleShadowDrawable();
        likeDrawable.setColorAndShadow(Color.WHITE, colors[0]);
        mLikeBackground.setBackground(likeDrawable);
        mLinkIcon.setImageDrawable(TintHelper.getTintedDrawable(getContext(), R.drawable.link_ico, colors[0]));
        mLinkText.setTextColor(colors[0]);
        mAdapter = new ViewpagerAdapterForImage(mList);
        mViewPager.setPageMargin(DisplayUtils.intDpToPxViaApp(getActivity(), 10));
        // Keeps up to three pages on each side of the current one attached while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view.requestFocus();
                if (((Activity) getContext()).getCurrentFocus() != null) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                }
                // Returning false leaves the touch unconsumed, so child views still receive it.
                return false;
            }
        });
    }

    @OnPageChange(value = R.id.viewpager, callback = OnPageChange.Callback.PAGE_SCROLLED)
    public void pagerScroll(int position, float positionOffset, int positionOffsetPixels) {
        ViewPager viewPager = mViewPager;
        // Usable page width excludes the pager's horizontal padding, so positions below are
        // measured in whole pages.
        final int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        // A new transform is created on every scroll callback and applied by hand to each page
        // child.
        final WordPagerTransform wordPagerTransform = new WordPagerTransform();
        final int scrollX = viewPager.getScrollX();
        final int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor views are fixed and are not pages, so they are left untransformed.
            if (lp.isDecor) {
                continue;
            }
            // This is the child's offset from the visible page in page widths: with width 1000,
            // scrollX 1000 and a child at left 2000, transformPos is 1.0, the page to the right.
            final float transformPos = (float) (child.getLeft() - scrollX) / width;
            wordPagerTransform.transformPage(child, transformPos);
        }
    }

    @OnPageChange(value = R.id.viewpager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void pageStateChanged(int state) {
        // SETTLING clears the flag; IDLE with the flag set checks for the last card; every other
        // state, including DRAGGING and an IDLE reached with the flag clear, sets it.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            isScrolling = false;
        } else if (state == ViewPager.SCROLL_STATE_IDLE && isScrolling) {
            // So the full list opens only when a drag ends on the last card with no settling
            // scroll, as when pulling past the end.
            if (mViewPager.getCurrentItem() == (mList.size() - 1)) {
                ((BaseActivity) getActivity()).startFragment(new WordListFragment(), WordListFragment.class.getName());
            }
        } else {
            isScrolling = true;
        }
    }


    @OnPageChange(value = R.id.viewpager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // position indexes list directly, which relies on list and mList having the same length.
        Word word = list.get(position);
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            boolean like = LocalStore.getInstance(getContext()).hasGuid("word_guid", word.getGuid());
            likeSetting(mLike, like, position);
        } else {
            likeSetting(mLike, word.isIf_current_user_voted(), position);
        }
        changeTheme(position);
        // INVISIBLE rather than GONE keeps the pill's space, so the layout does not shift between
        // pages.
        if ("outside_link".equals(word.getType()) || "post".equals(word.getType())) {
            mLinkLayout.setVisibility(View.VISIBLE);
        } else {
            mLinkLayout.setVisibility(View.INVISIBLE);
        }
        shareDrawable.setColorAndShadow(colors[position % 6], colors[position % 6]);
        mShare.setBackground(shareDrawable);
        numLikeSetting(mNumUpvote, position, word.getNumber_of_upvotes());
    }


    @Override
    public void onSuccess(Object dataItem) {
        // A List result is the loaded words; the strings like_success and unlike_success report a
        // like or unlike of the current page's word.
        if (dataItem instanceof List) {
            list.addAll((List<Word>) dataItem);
            // One card and one false flag are created for each entry in list, each card colored
            // with colors[i % 6].
            for (int i = 0; i < list.size(); i++) {
                CardView view = new CardView(getContext());
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                view.setWord(list.get(i));
                view.setCardColor(colors[i % 6]);
                view.invalidate();
                view.setCommentLines(2);
                mList.add(view);
            }
            for (int i = 0; i < list.size(); i++) {
                hasCommentFlag.add(false);
            }
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            // The second pager child is dimmed to alpha 0.4 and shifted down 30px; it is null if
            // fewer than two children exist yet.
            View right = mViewPager.getChildAt(1);
            if (right != null) {
                right.setAlpha(0.4f);
                right.setTranslationY(30);
            }
            // This check comes before list.get(0), so an empty result leaves the controls as
            // initView set them.
            if (list.isEmpty()) {
                return;
            }
            // Page 0 is set up here the same way onPageSelected would do it, except for the theme
            // colors, which initView already set to colors[0].
            Word word = list.get(0);
            numLikeSetting(mNumUpvote, 0, word.getNumber_of_upvotes());
            if ("outside_link".equals(list.get(0).getType()) || "post".equals(list.get(0).getType())) {
                mLinkLayout.setVisibility(View.VISIBLE);
            } else {
                mLinkLayout.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                boolean like = LocalStore.getInstance(getContext()).hasGuid("word_guid", list.get(0).getGuid());
                likeSetting(mLike, like, 0);
            } else {
                likeSetting(mLike, list.get(0).isIf_current_user_voted(), 0);
            }
        } else if ("like_success".equals(dataItem)) {
            AnimatorHelper.playBounceAnimation(mLike);
            mLike.setImageDrawable(TintHelper.getTintedDrawable(getContext(), R.drawable.like_word_ing, colors[mViewPager.getCurrentItem() % 6]));
            Word word = list.get(mViewPager.getCurrentItem());
            word.setIf_current_user_voted(true);
            // A negative count is treated as 0 before adding one, so -1 becomes 1 and 5 becomes 6.
            word.setNumber_of_upvotes((word.getNumber_of_upvotes() >= 0 ? word.getNumber_of_upvotes() : 0) + 1);
            numLikeSetting(mNumUpvote, mViewPager.getCurrentItem(), word.getNumber_of_upvotes());
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                // Logged-out likes are remembered locally so the like state survives reloads for
                // this guid.
                LocalStore.getInstance(getContext()).insertUniqueValue("word_guid", word.getGuid());
            }
        } else if ("unlike_success".equals(dataItem)) {
            mLike.setImageDrawable(TintHelper.getTintedDrawable(getContext(), R.drawable.like_nor, colors[mViewPager.getCurrentItem() % 6]));
            Word word = list.get(mViewPager.getCurrentItem());
            word.setIf_current_user_voted(false);
            // The count never drops below zero: 3 becomes 2, and 0 stays 0.
            word.setNumber_of_upvotes((word.getNumber_of_upvotes() - 1) >= 0 ? (word.getNumber_of_upvotes() - 1) : 0);
            numLikeSetting(mNumUpvote, mViewPager.getCurrentItem(), word.getNumber_of_upvotes());
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                // Removing the guid from the local store keeps logged-out like state in step with
                // the unlike.
                LocalStore.getInstance(getContext()).deleteArticleByGuid("word_guid", word.getGuid());
            }
        }
    }


}
