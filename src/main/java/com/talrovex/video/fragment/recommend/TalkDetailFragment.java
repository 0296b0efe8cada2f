/*
 * Shows one talk, with its author, text, date, and like and comment counts, and handles like,
 * follow and comment actions on it. newInstance stores the talk id, onCreate reads it, and
 * onChildCreateView binds the views, registers with EventBus and calls initView, which starts
 * TalkPresenter's load and attaches the shared click listener. onSuccess receives a Talk, which
 * fills the screen and becomes mTalk, or a success string from a later action, which updates one
 * control and the matching fields of mTalk. Like changes are posted as IntBooleanPair events, and
 * IndexValue events with index 2 raise the comment count.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.bean.Talk;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.IntBooleanPair;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.presenter.interested.TalkPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.ToastHelper;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TalkDetailFragment extends BaseFragment implements OperatorView {
    @BindView(R.id.name)
    TextView mUserName;
    @BindView(R.id.user_photo)
    ImageView mUserPhoto;
    @BindView(R.id.CommentTime)
    TextView mCommentTime;
    @BindView(R.id.CommentConnent)
    TextView mCommentConnent;
    @BindView(R.id.likeLayout)
    RelativeLayout mLikeLayout;
    @BindView(R.id.likeImg)
    ImageView mLikeImg;
    @BindView(R.id.likeFlag)
    View mLikeFlag;
    @BindView(R.id.likeNum)
    TextView mLikeNum;
    @BindView(R.id.commentLayout)
    RelativeLayout mCommentLayout;
    @BindView(R.id.commentImg)
    ImageView mCommentImg;
    @BindView(R.id.commentFlag)
    View mCommentFlag;
    @BindView(R.id.commentNum)
    TextView mCommentNum;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.focus)
    TextView mFocus;
    @BindView(R.id.fragment_write_comment_img)
    ImageView mWriteComment;
    /**
     * Set in onCreate from the arguments, which happens before onChildCreateView and initView use
     * it.
     */
    private int mTalkGuid;
    /**
     * Null until the first Talk result arrives. The click, follow and comment-count handlers all
     * read it.
     */
    private Talk mTalk;
    private View mView;
    private TalkPresenter mPresenter;

    public TalkDetailFragment() {

    }

    public static TalkDetailFragment newInstance(int talkGuid) {
        TalkDetailFragment talkDetailFragment = new TalkDetailFragment();
        Bundle args = new Bundle();
        // Stored as a boxed Integer. onCreate reads it back with getInt, which works because the
        // stored value is an Integer.
        args.putSerializable("talkGuid", talkGuid);
        talkDetailFragment.setArguments(args);
        return talkDetailFragment;
    }

    @Override
    public void initView() {
        // The presenter is attached before loadTalkDetail so that the reply reaches this
        // fragment's onSuccess.
        mPresenter = new TalkPresenter();
        mPresenter.attachView(this, getContext());
        mPresenter.loadTalkDetail(String.valueOf(mTalkGuid));
        // Every clickable control shares one debounced listener, which switches on the view id.
        mLikeLayout.setOnClickListener(mOnClickListener);
        mCommentLayout.setOnClickListener(mOnClickListener);
        mBack.setOnClickListener(mOnClickListener);
        mFocus.setOnClickListener(mOnClickListener);
        mWriteComment.setOnClickListener(mOnClickListener);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so container must not be null.
        mView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_comment_detail, container, false);
        ButterKnife.bind(this, mView);
        // Registration is what lets the @Subscribe method below receive IndexValue events.
        EventBusUtil.register(this);
        initView();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTalkGuid = getArguments().getInt("talkGuid");
    }

    View.OnClickListener mOnClickListener = new DebouncedClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    ((BaseActivity) getActivity()).getLastFragment().dismiss();
                    break;
                case R.id.like_layout:
                    // Picks unlike or like from the talk's current upvoted flag. onSuccess then
                    // updates the flag and the count when "like_talk_success" or
                    // "unlike_talk_success" comes back.
                    if (mTalk.isIf_current_user_upvoted()) {
                        mPresenter.unlikeTalk(String.valueOf(mTalk.getTalk_guid()));
                    } else {
                        mPresenter.likeTalk(String.valueOf(mTalk.getTalk_guid()));
                    }
                    break;
                case R.id.comment_layout:
                    VerifyLoginUtil.initVerify(getContext(), "");
                    break;
                case R.id.write_comment_img:
                    // Without a stored user key, the login screen opens instead of the comment
                    // editor.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        LoginFragment loginFragment = new LoginFragment();
                        ((BaseActivity) getActivity()).startFragment(loginFragment, LoginFragment.class.getName());
                        return;
                    }
                    // Opens the comment editor for this talk, with the type set to "talk".
                    CommentFragment commentFragment = CommentFragment.newInstance(mTalkGuid, "talk");
                    ((BaseActivity) getActivity()).startFragment(commentFragment, CommentFragment.class.getName());
                    break;
                case R.id.comment_btn:
                    // Following requires a user key; without one, the login verification flow
                    // starts instead.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        VerifyLoginUtil.initVerify(getContext(), "");
                        return;
                    }
                    User user = mTalk.getUser();
                    // Chooses unfollow or follow from the author's current following flag.
                    // onSuccess flips that flag when the matching success string comes back.
                    if (user.is_current_user_following()) {
                        mPresenter.unfocusUser2(user.getUser_guid());
                    } else {
                        mPresenter.focusUser2(user.getUser_guid());
                    }
                    break;
                case R.id.user_avatar:
                // Both the avatar id and the name id open the author's page, using the author's
                // guid.
                case R.id.user_name:
                    AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(mTalk.getUser().getUser_guid());
                    ((BaseActivity) getActivity()).startFragment(authorFragment, AuthorFragment.class.getName());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSuccess(Object data) {
        if (data instanceof Talk) {
            mTalk = (Talk) data;
            User user = mTalk.getUser();
            if (user != null) {
                // With no avatar string, a built-in image chosen from the user guid is shown.
                // Otherwise, the avatar is loaded as a circle through Glide.
                if (TextUtils.isEmpty(user.getAvatarString())) {
                    mUserPhoto.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                } else {
                    GlideUtil.loadCirclePic(getContext(), user.getAvatarString(), mUserPhoto);
                }
                mUserName.setText(user.getUsername());
                // Authors whose guid is "0" get no click handlers for opening the author page.
                if (!"0".equals(user.getUser_guid())) {
                    mUserName.setOnClickListener(mOnClickListener);
                    mUserPhoto.setOnClickListener(mOnClickListener);
                }
                // The follow button is hidden for guid "0" and for an author whose guid equals
                // AppPreferences' last user guid. In every other case, it shows the followed or
                // unfollowed style.
                if ("0".equals(user.getUser_guid())) {
                    mFocus.setVisibility(View.GONE);
                } else if (user.getUser_guid().equals(AppPreferences.getInstance().getLastUserGuid())) {
                    mFocus.setVisibility(View.GONE);
                } else {
                    mFocus.setVisibility(View.VISIBLE);
                    if (user.is_current_user_following()) {
                        mFocus.setText(getActivity().getResources().getString(R.string.focused_button));
                        mFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                        mFocus.setBackgroundResource(R.drawable.focused_shape);
                    } else {
                        mFocus.setText(getActivity().getResources().getString(R.string.focus));
                        mFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        mFocus.setBackgroundResource(R.drawable.unfocused_shape);
                    }
                }
            }
            // time_created is in seconds, so it is multiplied by 1000L as a long to get
            // milliseconds. Calendar.MONTH is zero-based, so a talk created in March gives 2,
            // which is displayed as 3.
            Calendar calendar = DateTimeUtils.getCalendar(mTalk.getTime_created() * 1000L);
            String time = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
            mCommentTime.setText(time);
            mCommentConnent.setText(mTalk.getTalk());
            int commentLikeNum = mTalk.getLike_num();
            // A zero count hides both the number and its flag. Counts above 99 keep their value
            // and add a plus sign, so 150 is shown as "150+".
            if (commentLikeNum != 0) {
                mLikeNum.setVisibility(View.VISIBLE);
                mLikeFlag.setVisibility(View.VISIBLE);
                if (commentLikeNum > 99) {
                    mLikeNum.setText(commentLikeNum + "+");
                } else {
                    mLikeNum.setText(String.valueOf(commentLikeNum));
                }
            } else {
                mLikeNum.setVisibility(View.GONE);
                mLikeFlag.setVisibility(View.GONE);
            }

            // Logged-out users keep their upvotes in the local store
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                // The like state from the server is replaced by whether this talk's guid is in the
                // local "upvote" set. Lines that insert into and delete from that set appear
                // further down.
                if (LocalStore.getInstance(getContext()).hasGuid("upvote", String.valueOf(mTalk.getTalk_guid()))) {
                    mTalk.setIf_current_user_upvoted(true);
                } else {
                    mTalk.setIf_current_user_upvoted(false);
                }
            }
            if (mTalk.isIf_current_user_upvoted()) {
                mLikeImg.setImageResource(R.drawable.ic_bookmark_clicked);
            } else {
                mLikeImg.setImageResource(R.drawable.ic_bookmark);
            }

            int commentNum = mTalk.getComment_num();
            if (commentNum != 0) {
                mCommentNum.setVisibility(View.VISIBLE);
                mCommentFlag.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the text, so 150 is shown as "99+".
                if (commentNum > 99) {
                    mCommentNum.setText("99+");
                } else {
                    mCommentNum.setText(String.valueOf(commentNum));
                }
            } else {
                mCommentNum.setVisibility(View.GONE);
                mCommentFlag.setVisibility(View.GONE);
            }
        } else if (data instanceof String) {
            // Updating the author's following flag as well as the button makes the next follow
            // click choose the opposite action.
            if ("focus_user_success".equals(data)) {
                ToastHelper.showShortToast("关注成功");
                mFocus.setText(getResources().getString(R.string.focused_button));
                mFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                mFocus.setBackgroundResource(R.drawable.focused_shape);
                mTalk.getUser().set_current_user_following(true);
            } else if ("unfocus_user_success".equals(data)) {
                ToastHelper.showShortToast("取消关注成功");
                mFocus.setText(getResources().getString(R.string.focus));
                mFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                mFocus.setBackgroundResource(R.drawable.unfocused_shape);
                mTalk.getUser().set_current_user_following(false);
            } else if ("like_talk_success".equals(data)) {
                mLikeImg.setImageResource(R.drawable.ic_bookmark_clicked);
                mTalk.setIf_current_user_upvoted(true);
                int likeNumInt = mTalk.getLike_num();
                // A count at or below zero is treated as 0, and the hidden counters are shown
                // again. For example, 0 likes becomes a visible 1.
                if (likeNumInt <= 0) {
                    mLikeNum.setVisibility(View.VISIBLE);
                    mLikeFlag.setVisibility(View.VISIBLE);
                    likeNumInt = 0;
                }
                likeNumInt++;
                mLikeNum.setText(String.valueOf(likeNumInt));
                mTalk.setLike_num(likeNumInt);
                // A logged-out like is written to the local "upvote" set, so the check on a later
                // load restores it.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    LocalStore.getInstance(getContext()).insertUniqueValue("upvote", String.valueOf(mTalk.getTalk_guid()));
                }
                // Tells other subscribers which talk changed and whether it is now liked.
                EventBus.getDefault().post(new IntBooleanPair(mTalk.getTalk_guid(), true));
            } else if ("unlike_talk_success".equals(data)) {
                mLikeImg.setImageResource(R.drawable.ic_bookmark);
                mTalk.setIf_current_user_upvoted(false);
                int likeNumInt = mTalk.getLike_num();
                // The decremented count is clamped at 0, and reaching 0 hides the counters. For
                // example, 1 like becomes 0 and the counters disappear.
                likeNumInt--;
                if (likeNumInt <= 0) {
                    mLikeFlag.setVisibility(View.GONE);
                    mLikeNum.setVisibility(View.GONE);
                    likeNumInt = 0;
                }
                mLikeNum.setText(String.valueOf(likeNumInt));
                mTalk.setLike_num(likeNumInt);
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    // Removes the local record that was added when a logged-out user liked the
                    // talk.
                    LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", String.valueOf(mTalk.getTalk_guid()));
                }
                EventBus.getDefault().post(new IntBooleanPair(mTalk.getTalk_guid(), false));
            }
        }
    }

    @Subscribe
    public void subscribe(IndexValue indexValue) {
        // Only IndexValue events with index 2 are handled. Each one adds 1 to the comment count,
        // so 4 becomes 5, and it shows the counter views again if they were hidden.
        if (indexValue.getIndex() == 2) {
            int commentNum = mTalk.getComment_num() + 1;
            mCommentNum.setText(String.valueOf(commentNum));
            mTalk.setComment_num(commentNum);
            if (mCommentFlag.getVisibility() == View.GONE) {
                mCommentFlag.setVisibility(View.VISIBLE);
                mCommentNum.setVisibility(View.VISIBLE);
            }
        }
    }
}
