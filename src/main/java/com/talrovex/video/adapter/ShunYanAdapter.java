/*
 * A RecyclerView adapter that lists Word items, each with a title, detail text that folds to two
 * lines, a thumbnail, an audio play button, a comment preview and upvote, bookmark and share
 * actions; a progress row follows the last item. onBindViewHolder fills each row through the bind
 * helpers and installs a click listener that routes taps by view id. playingPosition and isPlaying
 * mark the row whose audio is current, and both that click listener and the audio listener
 * registered with BackgroundAudioManager write them, then redraw rows through notify calls.
 * clickStatuses keeps each row's fold state by position. Upvote and bookmark requests change the
 * row's view and the words list only in onNext, that is, once the request succeeds.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.NewCommentListFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.imagepager.ImagePagerActivity;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.ClipboardUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ColorClickableSpan;
import com.talrovex.video.widget.TextLinkTouchListener;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.share.BtNewShareLinkImagePopWindow;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShunYanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SkinCallback {

    /**
     * Fold state of a row's detail text: CLICKED lets bindDetail show every line, UNCLICK keeps
     * text longer than two lines at two lines.
     */
    enum ClickStatus {
        UNCLICK,
        CLICKED

    }

    Context context;
    List<Word> words = new ArrayList<>();
    View.OnClickListener clickListener;
    View.OnLongClickListener longClickListener;

    RecyclerView recyclerView;

    /**
     * View type ids; TYPE_PROGRESS is used only for the one extra row at index words.size().
     */
    int TYPE_ITEM = 0;
    int TYPE_PROGRESS = 1;

    /**
     * Starts with ten UNCLICK entries and grows only in setWords; bindDetail treats positions at
     * or past its size as folded, and toggleClickStatus and markClicked ignore them.
     */
    List<ClickStatus> clickStatuses = new ArrayList<>(Collections.nCopies(10, ClickStatus.UNCLICK));
    /**
     * Row position whose audio is current, -1 when none; it starts at the int default of 0 and is
     * written by the click listener and the audio listener.
     */
    int playingPosition;
    BackgroundAudioManager.AudioListener audioListener;
    boolean isPlaying = false;
    /**
     * Maps an audio name reported by the player to its row position; onGetAudioName uses it to
     * find the row to scroll to.
     */
    Map<String, Integer> audioPositions = new HashMap<>();
    RecyclerViewUtil recyclerViewUtil;
    /**
     * Pixel values of 38dp and 57dp, worked out once in the constructor and used only when
     * scrolling the playing row into view.
     */
    int topOffset;
    int bottomOffset;

    public ShunYanAdapter(Context context, List<Word> words) {
        this.context = context;
        this.words = words;
        this.topOffset = DisplayUtils.intDpToPxViaApp(context, 38);
        this.bottomOffset = DisplayUtils.intDpToPxViaApp(this.context, 57);
    }

    /**
     * Creates and registers one player listener, on the first item holder only; later calls do
     * nothing. The listener updates rows by notifying the adapter for their positions.
     */
    void setupAudioListener(final ViewHolder holder) {
        if (audioListener == null) {
            audioListener = new BackgroundAudioManager.AudioListener() {
                @Override
                public void onAudioStateChange(BackgroundAudioManager.AudioState audioState) {
                    // Only STOPPED also clears playingPosition, so after a stop no row matches in
                    // bindPlayButton; the full redraw below lets every visible row pick up the new
                    // state.
                    switch (audioState) {
                        case IDLE:
                        case PAUSED:
                            isPlaying = false;
                            break;
                        case PLAYING:
                            isPlaying = true;
                            break;
                        case STOPPED:
                            isPlaying = false;
                            playingPosition = -1;
                            break;
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onGetAudioName(String audioName) {
                    // Kept so the row that was current before this name arrived can be redrawn
                    // after playingPosition moves.
                    final int previousPos = playingPosition;
                    boolean ifAudioInList = false;
                    if (audioPositions.containsKey(audioName)) {
                        ifAudioInList = true;
                        playingPosition = audioPositions.get(audioName);
                    }
                    // A name with no entry in audioPositions clears the current row and redraws
                    // only the old one, without scrolling.
                    if (!ifAudioInList) {
                        playingPosition = -1;
                        notifyItemChanged(previousPos);
                        return;
                    }


                    // findViewByPosition returns null when the row is not laid out, which selects
                    // the branch below.
                    View targetView = recyclerView.getLayoutManager().findViewByPosition(playingPosition);
                    int offset;
                    if (targetView != null) {
                        // A laid-out row is scrolled so its top sits topOffset below the list's
                        // top; at density 3 topOffset is 114px, so a top at 500px gives
                        // scrollBy(0, 386).
                        offset = targetView.getTop() - topOffset;
                        recyclerView.scrollBy(0, offset);
                    } else {
                        // An off-screen row is first jumped to, then the content is moved back by
                        // topOffset plus bottomOffset; at density 3 that is 114 + 171 = 285px.
                        recyclerView.scrollToPosition(playingPosition);
                        offset = -(topOffset + bottomOffset);
                        recyclerView.scrollBy(0, offset);
                    }
                    // The new row is redrawn, unfolded by markClicked, and then the previous row
                    // is redrawn so it drops its playing look.
                    notifyItemChanged(playingPosition);
                    markClicked(playingPosition);
                    notifyItemChanged(previousPos);
                }

                @Override
                public void onProgressChange(float progress) {

                }

                @Override
                public void onGetAudioDuration(long duration) {

                }
            };
            // Added to the manager singleton once; from then on attachStateListener reads it
            // through listener().
            BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);

        }
    }

    // Keeps the manager registration only while the list is on screen.
    private final View.OnAttachStateChangeListener attachStateListener = new BackgroundAudioManager.ListenerWhileAttached() {
        @Override
        protected BackgroundAudioManager.AudioListener listener() {
            return audioListener;
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Ties the manager registration to the window attach and detach events of the list view
        // this adapter is set on.
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        // Removing the listener means no later window detach event reaches it, so the detach
        // callback is called by hand here.
        attachStateListener.onViewDetachedFromWindow(recyclerView);
    }

    /**
     * Sends the bookmark delete request; on success sets the unbookmarked icon and lowers the
     * count by one, e.g. a count of 3 shows "2" and a count of 1 shows the fixed label instead of
     * 0.
     */
    void cancelBookmark(final ViewHolder holder, final Word word, final int position) {
        Api.createRX(UsuallyService.class)
                .deleteBookmark(String.valueOf(word.getGuid()))
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        Drawable nodrawableLeft = ContextCompat.getDrawable(context, R.drawable.collection);
                        holder.collect.setCompoundDrawablesWithIntrinsicBounds(nodrawableLeft, null, null, null);

                        // A negative stored count is first reset to 0 on the word before the
                        // decrement.
                        if (word.getNumber_of_bookmarks() < 0) {
                            word.setNumber_of_bookmarks(0);
                        }
                        int num = word.getNumber_of_bookmarks() - 1;
                        if (num == 0) {
                            holder.collect.setText("收藏");
                        } else {
                            holder.collect.setText(String.valueOf(num));
                        }
                        // position is the adapter position captured when the click listener was
                        // made at bind time.
                        words.get(position).setIf_current_user_bookmarked(false);
                        words.get(position).setNumber_of_bookmarks(num);
                    }
                });
    }

    /**
     * Sends the like delete request; on success sets the plain icon and lowers the count, clamped
     * at 0, e.g. 1 becomes 0 and shows the fixed label.
     */
    void cancelUpvote(final ViewHolder holder, final Word word, final int position) {
        Api.createRX(UsuallyService.class)
                .deleteLike(String.valueOf(word.getGuid()))
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        Drawable nodrawableLeft = ContextCompat.getDrawable(context, R.drawable.zan);
                        holder.upvote.setCompoundDrawablesWithIntrinsicBounds(nodrawableLeft, null, null, null);
                        int num = word.getNumber_of_upvotes() - 1;
                        if (num < 0) {
                            num = 0;
                        }
                        // Comparing the text form with "0" is the same test as num == 0.
                        holder.upvote.setText("0".equals(String.valueOf(num)) ? "赞" : String.valueOf(num));
                        words.get(position).setIf_current_user_voted(false);
                        words.get(position).setNumber_of_upvotes(num);
                        // Drops the guid from the local "upvote" record, which bindUpvote reads
                        // when there is no access token.
                        LocalStore.getInstance(context).deleteArticleByGuid("upvote", word.getGuid());
                        //取消赞
                    }
                });
    }

    /**
     * Flips the fold state and redraws the row; bindDetail then applies it on the next pre-draw.
     */
    public void toggleClickStatus(int position) {
        if (position >= clickStatuses.size()) return;
        if (clickStatuses.get(position) == ClickStatus.UNCLICK) {
            clickStatuses.set(position, ClickStatus.CLICKED);
        } else {
            clickStatuses.set(position, ClickStatus.UNCLICK);
        }
        notifyItemChanged(position);
    }

    /**
     * Sends the bookmark request; on success sets the bookmarked icon and raises the count, e.g. a
     * stored -2 is reset to 0 and shown as "1".
     */
    void addBookmark(final ViewHolder holder, final Word word, final int position) {
        Api.createRX(UsuallyService.class)
                .postBookmark(String.valueOf(word.getGuid()))
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        Drawable nodrawableLeft = ContextCompat.getDrawable(context, R.drawable.collected);
                        holder.collect.setCompoundDrawablesWithIntrinsicBounds(nodrawableLeft, null, null, null);
                        if (word.getNumber_of_bookmarks() < 0) {
                            word.setNumber_of_bookmarks(0);
                        }
                        int num = word.getNumber_of_bookmarks() + 1;
                        holder.collect.setText(String.valueOf(num));
                        words.get(position).setIf_current_user_bookmarked(true);
                        words.get(position).setNumber_of_bookmarks(num);
                    }
                });
    }

    void bindPlayButton(Word word, ViewHolder holder, int position) {
        boolean showAudio = false;
        // The button shows only with a non-empty audio value and a non-zero duration.
        if (!TextUtils.isEmpty(word.getAudio())) {
            if (word.getDuration() != 0) {
                showAudio = true;
            }
        }
        if (showAudio) {
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.playButton.setVisibility(View.GONE);
        }

        // Only the row at playingPosition can show the playing look, and only while isPlaying is
        // true; every other row is reset, which clears a recycled holder.
        if (playingPosition == position) {
            if (isPlaying) {
                holder.setPlayingState();
            } else {
                holder.resetPlayState();
            }
        } else {
            holder.resetPlayState();
        }
    }

    /**
     * Sends the like request; on success sets the liked icon and raises the count, with a negative
     * stored count first reset to 0.
     */
    void addUpvote(final ViewHolder holder, final Word word, final int position) {
        Api.createRX(UsuallyService.class)
                .postlike(String.valueOf(word.getGuid()))
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        Drawable nodrawableLeft = ContextCompat.getDrawable(context, R.drawable.zaned);
                        holder.upvote.setCompoundDrawablesWithIntrinsicBounds(nodrawableLeft, null, null, null);
                        if (word.getNumber_of_upvotes() < 0) {
                            word.setNumber_of_upvotes(0);
                        }
                        int num = word.getNumber_of_upvotes() + 1;

                        holder.upvote.setText(String.valueOf(num));
                        words.get(position).setIf_current_user_voted(true);
                        words.get(position).setNumber_of_upvotes(num);

                        // Records the guid locally so bindUpvote and the upvote tap can show the
                        // liked state without an access token.
                        LocalStore.getInstance(context).insertUniqueValue("upvote", word.getGuid());
                    }
                });
    }

    /**
     * A non-empty list gets one extra row for the progress footer, e.g. 20 words give 21 rows; an
     * empty list shows no rows at all, not even the footer.
     */
    @Override
    public int getItemCount() {
        if (words.size() > 0) {
            return words.size() + 1;
        }
        return 0;
    }

    /**
     * The index just past the last word, words.size(), is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == words.size()) {
            return TYPE_PROGRESS;
        }
        return TYPE_ITEM;
    }

    void bindImage(Word word, final ViewHolder holder) {
        // A fixed transition name on API 21 and up lets the image take part in a shared-element
        // transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.image.setTransitionName("image");
        }
        // An empty thumbnail URL hides the image; otherwise GlideUtil loads it using the width and
        // height stored on the word.
        if (TextUtils.isEmpty(word.getWordThumbImage())) {
            Log.e("shunyan", "word.getWordThumbImage():" + word.getWordThumbImage());
            Log.e("shunyan", "GONE");
            holder.image.setVisibility(View.GONE);
        } else {
            Log.e("shunyan", "word.getWordThumbImage():" + word.getWordThumbImage());
            Log.e("shunyan", "VISIBLE");
            holder.image.setVisibility(View.VISIBLE);
            String url = word.getWordThumbImage();
            int width = word.getWordThumbImageWidth();
            int height = word.getWordThumbImageHeight();
            GlideUtil.loadPicToImageView(context, url, holder.image, width, height);
        }
    }

    /**
     * Each bind replaces the longClickListener field, so the field holds the listener of the most
     * recently bound row.
     */
    void bindTitleLongClick(final Word word, final ViewHolder holder) {
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                switch (v.getId()) {
                    case R.id.title:
                    case R.id.detail:
                        // time_published is in seconds, so it is scaled by 1000 to milliseconds
                        // before formatting.
                        StringBuilder builder = new StringBuilder(DateTimeUtils.formatDateMinute(word.getTime_published() * 1000L));
                        // The link base follows the debug-mode preference, and the copied text
                        // ends with base + "nictation/" + guid + ".html", e.g. guid 42 gives
                        // "nictation/42.html".
                        String url = AppPreferences.getInstance().getDebugMode() ? Constants.WEBSITE_DEBUG : Constants.WEBSITE_RELEASE;
                        builder.append(" 【")
                                .append(word.getTitle())
                                .append("】")
                                .append(TextUtils.isEmpty(word.getDetail()) ? word.getMain() : word.getDetail())
                                .append("\n\n")
                                .append("【原文链接】：")
                                .append(url)
                                .append("nictation/")
                                .append(word.getGuid())
                                .append(".html");
                        ClipboardUtils.copyToClipboard(context, builder.toString());
                        ToastHelper.showShortToast("内容已复制");
                        break;
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        };
        holder.title.setOnLongClickListener(longClickListener);
        holder.detail.setOnLongClickListener(longClickListener);
    }

    /**
     * Needs recyclerView, which is set only in onCreateViewHolder.
     */
    public void scrollToPlaying() {
        recyclerView.scrollToPosition(playingPosition);
    }

    /**
     * Unlike toggleClickStatus this only sets CLICKED, so a row that is already unfolded stays
     * unfolded.
     */
    public void markClicked(int position) {
        if (position >= clickStatuses.size()) return;
        clickStatuses.set(position, ClickStatus.CLICKED);
        notifyItemChanged(position);
    }

    void bindCollect(Word word, final ViewHolder holder) {
        // Only a logged-in user sees the bookmarked icon; logged out, the plain icon shows
        // whatever the word's flag is.
        if (AppPreferences.getInstance().isLoggedIn()) {
            if (word.isIf_current_user_bookmarked()) {
                Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.collected);
                holder.collect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            } else {
                Drawable nodrawableLeft = ContextCompat.getDrawable(context, R.drawable.collection);
                holder.collect.setCompoundDrawablesWithIntrinsicBounds(nodrawableLeft, null, null, null);
            }
            if (word.getNumber_of_bookmarks() != 0) {
                holder.collect.setText(word.getNumber_of_bookmarks() + "");
            } else {
                holder.collect.setText("收藏");
            }
        } else {
            // The count or the fixed label is chosen the same way in both branches.
            Drawable nodrawableLeft = ContextCompat.getDrawable(context, R.drawable.collection);
            holder.collect.setCompoundDrawablesWithIntrinsicBounds(nodrawableLeft, null, null, null);
            if (word.getNumber_of_bookmarks() != 0) {
                holder.collect.setText(word.getNumber_of_bookmarks() + "");
            } else {
                holder.collect.setText("收藏");
            }
        }
    }

    void bindDetail(final Word word, final ViewHolder holder, final int position) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Detail text is preferred, with main used when detail is empty; both are trimmed.
        if (!TextUtils.isEmpty(word.getDetail())) {
            builder.append(word.getDetail().trim());
        } else {
            builder.append(word.getMain().trim());
        }


        // The link text is added when either a related guid or a related url is present.
        if (!TextUtils.isEmpty(word.getRelated_url()) || !TextUtils.isEmpty(word.getRelated_guid())) {
            // Length before the append, so the span covers only the appended link text.
            final int start = builder.length();
            builder.append("相关链接");
            builder.setSpan(new ColorClickableSpan("相关链接", R.color.basic_gray_6, context) {
                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    // A related guid wins over a url and is parsed as an Integer to open the
                    // article view.
                    if (!TextUtils.isEmpty(word.getRelated_guid())) {
                        ArticleContentFragment fragment =
                                ArticleContentFragment.newInstance(Integer.valueOf(word.getRelated_guid()));
                        ((BaseActivity) context).startFragment(fragment, "ArticleContentFragment");
                    } else if (!TextUtils.isEmpty(word.getRelated_url())) {
                        WebViewFragment fragment = WebViewFragment.newInstance(word.getRelated_url());
                        ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
                    }
                }
            }, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.detail.setText(builder);
        holder.detail.setOnTouchListener(new TextLinkTouchListener());
        final TextView ab = holder.detail;
        // The line count is only known after layout, so the fold decision waits for the next
        // pre-draw of the detail view.
        ab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener on its first call makes it run once per bind.
                if (ab.getViewTreeObserver().isAlive()) {
                    ab.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                int lineCount = holder.detail.getLineCount();
                // The fold control shows only when the text needs more than two lines.
                if (lineCount > 2) {
                    holder.foldLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.foldLayout.setVisibility(View.GONE);
                }
                // collapsed unless the item was expanded by a click or fits in two lines
                if (position >= clickStatuses.size() || (clickStatuses.get(position) == ClickStatus.UNCLICK && lineCount > 2)) {
                    holder.detail.setLines(2);
                    holder.foldText.setText(R.string.shunyan_unfold);
                    holder.fold.setImageResource(R.drawable.change_lines);
                    AnimatorHelper.rotateViewWithDuration(holder.fold, 300, 180f, 0f);
                } else {
                    // For example, a five-line text with CLICKED gets setLines(5) and the fold
                    // label, while a two-line text lands here whatever its state and gets
                    // setLines(2).
                    holder.detail.setLines(lineCount);
                    holder.foldText.setText(R.string.shunyan_fold);
                    holder.fold.setImageResource(R.drawable.change_fold);
                    AnimatorHelper.rotateViewWithDuration(holder.fold, 300, 0f, 180f);
                }
                // Returning true lets this draw go ahead.
                return true;
            }
        });
    }

    /**
     * Replaces the list without any notify call, so redrawing the rows is left to the caller.
     */
    public void setWords(List<Word> words, int loadCount) {
        this.words = words;
        // Fold entries are added only once the list has more than ten items, e.g. a second page of
        // 10 with loadCount 10 grows clickStatuses from 10 to 20.
        if (this.words.size() > 10) {
            List<ClickStatus> addToStatus = new ArrayList<>(Collections.nCopies(loadCount, ClickStatus.UNCLICK));
            clickStatuses.addAll(addToStatus);
        }

        if (this.words.size() > 0) {
            // Passes a non-empty list on to EntitiesTable.setAudioList.
            EntitiesTable.setAudioList(words);
        }
    }

    /**
     * A zero count shows the fixed label in place of the number.
     */
    void bindUpvote(Word word, final ViewHolder holder) {
        if (word.getNumber_of_upvotes() != 0) {
            holder.upvote.setText(word.getNumber_of_upvotes() + "");
        } else {
            holder.upvote.setText("赞");
        }
        // With an access token the server flag chooses the icon; without one the local "upvote"
        // record does.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            if (word.isIf_current_user_voted()) {
                holder.upvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zaned),
                        null, null, null);
            } else {
                holder.upvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zan),
                        null, null, null);
            }
        } else {
            if (LocalStore.getInstance(context).hasGuid("upvote", word.getGuid() + "")) {
                holder.upvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zaned),
                        null, null, null);
            } else {
                holder.upvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zan),
                        null, null, null);
            }
        }
    }

    /**
     * Item rows get fresh data, listeners and fold handling on every bind, so a recycled holder
     * keeps nothing from its previous row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            final Word word = words.get(position);
            final ViewHolder holder2 = (ViewHolder) holder;
            holder2.title.setText(word.getTitle());
            bindDetail(word, holder2, position);
            bindImage(word, holder2);
            bindTitleLongClick(word, holder2);
            bindPlayButton(word, holder2, position);
            // A new listener on each bind captures this row's word, position and holder; the
            // clickListener field holds only the most recent one.
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.title:
                        case R.id.play_button:
                            // When the adapter thinks nothing is playing it asks the manager, so
                            // playback started elsewhere is taken into account.
                            if (!isPlaying) {
                                isPlaying = BackgroundAudioManager.getInstance(context).isPlaying();
                            }
                            // Tapping the current row while it plays calls pause() and marks it not
                            // playing. Any other row opens its own audio and becomes
                            // playingPosition.
                            if (isPlaying && playingPosition == position) {
                                isPlaying = false;
                                BackgroundAudioManager.getInstance(context).pause();
                            } else {
                                // isPlaying is set before the manager reports any state; the audio
                                // listener corrects it once a state change arrives.
                                isPlaying = true;
                                playingPosition = position;
                                BackgroundAudioManager.getInstance(context).openAudioAndShowMain(word.getAudioObject(), false);
                            }
                            // A full redraw is needed because the row that was playing before must
                            // also reset its button.
                            notifyDataSetChanged();
                            break;
                        // Tapping the detail text or the fold control flips this row's fold state.
                        case R.id.detail:
                        case R.id.fold_layout:
                            toggleClickStatus(position);
                            break;
                        case R.id.comment:
                            // The word's guid must parse as an integer to open the comment list.
                            NewCommentListFragment fragment =
                                    NewCommentListFragment.newInstance(Integer.valueOf(word.getGuid()), "word");
                            ((BaseActivity) context).startFragment(fragment, "CommentListFragment");
                            break;
                        case R.id.upvote:
                            // Like or unlike is chosen from the server flag with an access token,
                            // or from the local record without one.
                            if (!TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
                                if (word.isIf_current_user_voted()) {
                                    //取消赞
                                    cancelUpvote((ViewHolder) holder, word, position);
                                } else {
                                    addUpvote((ViewHolder) holder, word, position);
                                }
                            } else {
                                if (!LocalStore.getInstance(context).hasGuid("upvote", word.getGuid() + "")) {
                                    addUpvote((ViewHolder) holder, word, position);
                                } else {
                                    //取消赞
                                    cancelUpvote((ViewHolder) holder, word, position);
                                }
                            }
                            break;
                        case R.id.share:
                            BtNewShareLinkImagePopWindow popWindow = new BtNewShareLinkImagePopWindow(word, context, "shunyan_list");
                            popWindow.showAtBottomInContext(holder.itemView.getRootView(), context);
                            break;
                        case R.id.collect:
                            // Bookmarking requires login; otherwise the login check is started and
                            // nothing is sent.
                            if (AppPreferences.getInstance().isLoggedIn()) {
                                if (!word.isIf_current_user_bookmarked()) {
                                    addBookmark((ViewHolder) holder, word, position);
                                } else {
                                    cancelBookmark((ViewHolder) holder, word, position);
                                }
                            } else {
                                VerifyLoginUtil.initVerify(context, "");
                            }
                            break;
                        case R.id.image:
                            // Opens the full image, not the thumbnail, as a one-element array at
                            // index 0; an empty URL ends the tap here.
                            if (AppUtils.isEmptyString(word.getWordImage())) {
                                return;
                            }
                            List<String> list = new ArrayList<>();
                            list.add(word.getWordImage());
                            Intent intent = new Intent(context, ImagePagerActivity.class);
                            int size = list.size();
                            String[] urls;
                            urls = new String[size];
                            for (int i = 0; i < size; i++) {
                                urls[i] = list.get(i);
                            }
                            intent.putExtra("images", urls);
                            intent.putExtra("image_index", 0);
                            // Scale-up animation that starts from the image's position with a 200
                            // by 200 size.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                                    holder2.image, (int) holder2.image.getX(), (int) holder2.image.getY(), 200, 200);
                            ContextCompat.startActivity(context, intent, options.toBundle());
                            break;
                    }
                }
            };

            // The preview list appears only when the word carries comments, and each bind sets a
            // new layout manager and CommentAdapter on it.
            if ((word.getWord_comments() != null) && (!word.getWord_comments().isEmpty())) {
                holder2.commentRecyclerview.setVisibility(View.VISIBLE);
                holder2.commentRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                holder2.commentRecyclerview.setAdapter(new CommentAdapter(word.getWord_comments(),
                        word.getGuid(), word.getNumber_of_comments()));
            } else {
                holder2.commentRecyclerview.setVisibility(View.GONE);
            }

            // Seconds are scaled to milliseconds for the relative time text.
            holder2.time.setText(DateTimeUtils.formatRelativeTime(word.getTime_published() * 1000L));

            if (word.getNumber_of_comments() != 0) {
                holder2.comment.setText(word.getNumber_of_comments() + "");
            } else {
                holder2.comment.setText("评论");
            }

            bindCollect(word, holder2);

            bindUpvote(word, holder2);

            // The same listener goes on nine views; the time view gets none.
            holder2.title.setOnClickListener(clickListener);
            holder2.detail.setOnClickListener(clickListener);
            holder2.playButton.setOnClickListener(clickListener);
            holder2.foldLayout.setOnClickListener(clickListener);
            holder2.comment.setOnClickListener(clickListener);
            holder2.upvote.setOnClickListener(clickListener);
            holder2.share.setOnClickListener(clickListener);
            holder2.image.setOnClickListener(clickListener);
            holder2.collect.setOnClickListener(clickListener);
        } else {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    /**
     * Redraws every row so views built from skin colors pick up the new skin.
     */
    @Override
    public void onChangeSkin() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent of the created views is kept so the audio listener and scrollToPlaying can
        // scroll it.
        recyclerView = ((RecyclerView) parent);
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.shunyan_sumarry_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            // Only item holders reach setupAudioListener; the footer holder never does.
            setupAudioListener(viewHolder);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.progress_layout, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    /**
     * Replaces the name-to-position map that onGetAudioName reads.
     */
    public void setAudioPositions(Map<String, Integer> audioPositions) {
        this.audioPositions = audioPositions;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and cleared by the binding's
     * unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.play_anim)
        ImageView playAnim;
        @BindView(R.id.play_button)
        ImageView playButton;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.fold_layout)
        LinearLayout foldLayout;
        @BindView(R.id.fold)
        ImageView fold;
        @BindView(R.id.fold_text)
        TextView foldText;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.comment_recyclerview)
        RecyclerView commentRecyclerview;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.upvote)
        TextView upvote;
        @BindView(R.id.share)
        TextView share;
        @BindView(R.id.collect)
        TextView collect;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The skin update is given the same color so a later skin change keeps the normal title
         * color.
         */
        public void resetPlayState() {
            playButton.setImageResource(R.drawable.ic_play);
            playAnim.setVisibility(View.GONE);
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_normal));
            ((BaseActivity) itemView.getContext()).updateSkinItem(title, "textColor", R.color.text_color_normal);
        }

        /**
         * Shows the pause icon and the animation, loaded with GlideUtil, and marks the title with
         * the playing color for both the view and the skin.
         */
        public void setPlayingState() {
            playButton.setImageResource(R.drawable.ic_pause);
            playAnim.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(itemView.getContext(), R.drawable.play_anim, playAnim);
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.basic_gray_6));
            ((BaseActivity) itemView.getContext()).updateSkinItem(title, "textColor", R.color.basic_gray_6);
        }
    }

    /**
     * Shows the comments a word carries, plus a trailing "more" row when the word's total comment
     * count is above two; it uses the outer adapter's context.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder2> {

        List<Comment> comments = new ArrayList<>();
        int commentCount = 0;
        int TYPE_COMMENT = 0;
        int TYPE_MORE = 1;
        String wordGuid;
        /**
         * The color is read from SkinManager when the adapter is built; each range gets its own
         * span copy because setting one span object again on the same text moves it rather than
         * adding another.
         */
        ForegroundColorSpan userSpan = new ForegroundColorSpan(SkinManager.getInstance().getColor2(R.color.basic_gray_1));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        public CommentAdapter(List<Comment> comments, String guid, int commentCount) {
            this.comments = comments;
            this.wordGuid = guid;
            this.commentCount = commentCount;
        }

        @Override
        public void onBindViewHolder(CommentViewHolder2 holder, int position) {
            // A comment row reads username, then for a reply a reply label and the parent
            // commenter's name, then a colon and the comment; names and colon are bold and
            // colored, the reply label is only colored.
            if (getItemViewType(position) == TYPE_COMMENT) {
                Comment comment = comments.get(position);
                int start = 0;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (comment.getUser() != null) {
                    builder.append(comment.getUser().getUsername());
                    // start marks where the next styled run begins; without a user it stays 0, so
                    // the reply label's color starts at the beginning.
                    start = builder.length();
                    builder.setSpan(new ForegroundColorSpan(userSpan.getForegroundColor()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(boldSpan.getStyle()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // A non-zero parent commentator id marks the comment as a reply.
                if (comment.getFather_commentator_id() != 0) {
                    builder.append("回复");
                    builder.setSpan(new ForegroundColorSpan(userSpan.getForegroundColor()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = builder.length();
                    builder.append(comment.getFather_commentator_username());
                    builder.setSpan(new ForegroundColorSpan(userSpan.getForegroundColor()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(boldSpan.getStyle()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The colon's spans cover just its one character, the last in the builder.
                builder.append("：");
                builder.setSpan(new ForegroundColorSpan(userSpan.getForegroundColor()), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(boldSpan.getStyle()), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(comment.getComment());
                holder.commentText.setText(builder);
            } else {
                // The appended text ends in two spaces, and the image span replaces the last space
                // with the arrow icon.
                holder.commentText.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                builder2.append("查看更多  ");

                builder2.setSpan(new ImageSpan(context, R.drawable.ic_two_down_arrow, ImageSpan.ALIGN_BASELINE),
                        builder2.length() - 1, builder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.commentText.setText(builder2);
            }

            // Every row, comment or "more", opens the full comment list for this word.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewCommentListFragment fragment =
                            NewCommentListFragment.newInstance(Integer.valueOf(wordGuid));
                    ((BaseActivity) context).startFragment(fragment, "CommentListFragment");
                }
            });
        }

        @Override
        public CommentViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both row types use the same comment_item layout; only the text differs.
            View view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
            return new CommentViewHolder2(view);
        }

        @Override
        public int getItemCount() {
            // For example, two previewed comments with a count of 5 give 3 rows, and index 2 is
            // the "more" row.
            if (commentCount <= 2) {
                return comments.size();
            } else {
                return comments.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the same threshold as getItemCount, so with a count of two or less there is no
            // "more" row.
            if (commentCount <= 2) {
                return TYPE_COMMENT;
            } else if (position == comments.size()) {
                return TYPE_MORE;
            } else {
                return TYPE_COMMENT;
            }
        }

        class CommentViewHolder2 extends RecyclerView.ViewHolder {
            TextView commentText;

            public CommentViewHolder2(View itemView) {
                super(itemView);
                commentText = (TextView) itemView.findViewById(R.id.comment);
            }
        }
    }


}
