/*
 * Drives a detail screen in a RecyclerView from a mixed list whose entry 0 is a Word; row 0 shows
 * that word in full. The list may also hold RecommendWord entries and a NewComment entry; the
 * NewComment expands into one row per comment, and a loading row comes last. getItemCount scans
 * for the NewComment and caches it and its index in comment and commentPosition. getItemViewType
 * and onBindViewHolder read that cache, so the count must be computed before types are asked for.
 * onCreateViewHolder keeps the parent's Context, which the click handlers cast to BaseActivity to
 * open fragments.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.CommentViewHolder;
import com.talrovex.video.adapter.viewholder.EmptyCommentViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.recommend.RecommendWord;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.word.ShunYanDetailFragment;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.ClipboardUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.ImagePagerLauncher;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ColorClickableSpan;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class ShunYanDetailAdapter extends RecyclerView.Adapter {
    private static int TYPE_COMMENT = 1;
    private static int TYPE_EMPTY_COMMENT = 3;
    private static int TYPE_PROGRESS = 2;
    private static int TYPE_RECOMMEND_WORD = 4;
    /**
     * This type has no initializer, so it stays at the default 0, which keeps it apart from the
     * other four types (1 to 4).
     */
    private static int TYPE_WORD_DETAIL;
    private Context context;
    /**
     * Set by getItemCount to the first NewComment found at index 1 or later; if a later count
     * finds none, the old value stays.
     */
    private NewComment comment;
    /**
     * Index in items of that NewComment, which is also the first comment row's position.
     */
    private int commentPosition;
    /**
     * Entry 0 is cast to Word wherever it is read.
     */
    private List<Object> items = new ArrayList<>();
    private RecyclerViewUtil recyclerUtil;

    /**
     * Reports a click on a recommended word, tagged with the guid of the Word in slot 0; nothing
     * is sent while the list is empty.
     */
    private void trackWordEvent(String wordId, String parameter) {
        if (items.size() > 0) {
            QingLanReporter.reportClick("word", ((Word) items.get(0)).getGuid(), wordId, parameter);
        }
    }

    /**
     * Keeps the caller's list itself and does not notify, so the caller must refresh the view
     * after setting it.
     */
    public void setData(List<Object> items, RecyclerViewUtil recyclerUtil) {
        this.items = items;
        this.recyclerUtil = recyclerUtil;
    }

    public static class QingLanRecommendWordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_group)
        Group headerGroup;
        @BindView(R.id.header_line)
        View headerLine;
        @BindView(R.id.word_time)
        TextView wordTime;
        @BindView(R.id.word_title)
        TextView wordTitle;

        public QingLanRecommendWordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the title and the relative publish time of one recommended word.
         */
        public void bind(RecommendWord word) {
            this.wordTitle.setText(word.getTitle());
            this.wordTime.setText(DateTimeUtils.formatRelativeTime(word.getDate() * 1000L));
        }
    }

    @Override
    public int getItemCount() {
        // Example: for [Word, RecommendWord, NewComment with count 5], the scan stops at i = 2 and
        // returns 2 + 5 + 1 = 8. That gives the word at row 0, the recommendation at row 1,
        // comments at rows 2 to 6, and the loading row at 7.
        if (this.items.size() > 1) {
            int i = 1;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                } else if (this.items.get(i) instanceof NewComment) {
                    NewComment newComment = (NewComment) this.items.get(i);
                    this.comment = newComment;
                    this.commentPosition = i;
                    // Rows before the comment entry, one row per comment, plus the loading footer
                    return i + newComment.getCount() + 1;
                } else {
                    i++;
                }
            }
            // No NewComment was found, so each entry gets a row, plus the loading footer.
            return this.items.size() + 1;
        } else {
            // With zero or one entry there is no footer row.
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_WORD_DETAIL;
        }
        // The last row is the loading row, unless the cached comment has a count of 0. Example:
        // for [Word, RecommendWord, NewComment with count 0], the count is 3. Position 2 is last,
        // but it falls through to the next line and, being a NewComment with count 0, becomes
        // TYPE_EMPTY_COMMENT.
        if (position != getItemCount() - 1 || (this.comment != null && this.comment.getCount() == 0)) {
            // Positions past the end of items are comment rows. Inside items, RecommendWord
            // entries are recommend rows, and any other entry is an empty-comment row when there
            // is no comment or its count is 0, and a comment row otherwise. With count 5 in the
            // first example, positions 2 and 3 both give TYPE_COMMENT.
            return (position < 0 || position >= this.items.size()) ? TYPE_COMMENT : this.items.get(position) instanceof RecommendWord ? TYPE_RECOMMEND_WORD : (this.comment == null || this.comment.getCount() == 0) ? TYPE_EMPTY_COMMENT : TYPE_COMMENT;
        }
        return TYPE_PROGRESS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the position, not read from the holder, so it depends on
        // the same cached comment.
        int itemType = getItemViewType(position);
        if (itemType == TYPE_WORD_DETAIL) {
            Word word = (Word) this.items.get(0);
            WordDetailViewHolder detailViewHolder = (WordDetailViewHolder) holder;
            ImageView wordImageView = detailViewHolder.mImage;
            // This cast throws unless the image's parent is a ConstraintLayout; the height is set
            // from the word before the row is bound.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) wordImageView.getLayoutParams();
            params.height = word.getWordImageHeight();
            wordImageView.setLayoutParams(params);
            detailViewHolder.bindWord(word);
        } else if (itemType == TYPE_RECOMMEND_WORD) {
            QingLanRecommendWordHolder recommendHolder = (QingLanRecommendWordHolder) holder;
            RecommendWord recommendWord = (RecommendWord) this.items.get(position);
            if (position == 0) {
                recommendHolder.headerGroup.setVisibility(View.VISIBLE);
                recommendHolder.headerLine.setVisibility(View.VISIBLE);
            } else if (this.items.get(position - 1).getClass() == RecommendWord.class) {
                recommendHolder.headerGroup.setVisibility(View.GONE);
                recommendHolder.headerLine.setVisibility(View.GONE);
            } else {
                recommendHolder.headerGroup.setVisibility(View.VISIBLE);
                recommendHolder.headerLine.setVisibility(View.VISIBLE);
            }
            recommendHolder.bind(recommendWord);
        } else if (itemType == TYPE_COMMENT) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Comment rows hide leaveAMessage; the holder gets the cached comment, the row
            // position and commentPosition, so it can work out which comment to show.
            commentViewHolder.leaveAMessage.setVisibility(View.GONE);
            commentViewHolder.bindComment(this.comment, position, this.commentPosition, ((Word) this.items.get(0)).getGuid());
        } else if (itemType == TYPE_EMPTY_COMMENT) {
            ((EmptyCommentViewHolder) holder).commentImage.setVisibility(View.GONE);
        } else if (itemType == TYPE_PROGRESS) {
            ProgressBarViewHolder holder2 = (ProgressBarViewHolder) holder;
            // recyclerUtil comes only from setData; if it was never supplied, this line throws
            // NullPointerException when the loading row binds.
            if (this.recyclerUtil.isNoMoreData()) {
                holder2.setLoadingState(true);
            } else {
                holder2.setLoadingState(false);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Kept for the click handlers below and in WordDetailViewHolder, which cast it to
        // BaseActivity.
        this.context = context;
        if (viewType == TYPE_WORD_DETAIL) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_shun_yan_detail_word_detail, parent, false);
            return new WordDetailViewHolder(v);
        } else if (viewType == TYPE_PROGRESS) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(v);
        } else if (viewType == TYPE_EMPTY_COMMENT) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_empty_comment, parent, false);
            return new EmptyCommentViewHolder(v);
        } else if (viewType == TYPE_RECOMMEND_WORD) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_shun_yan_detail_qing_lan_recommend_word, parent, false);
            final QingLanRecommendWordHolder recommendHolder = new QingLanRecommendWordHolder(v);
            // The listener is made once per holder and reads the position at click time;
            // getAdapterPosition returns -1 for an unbound holder, which the check below rejects.
            recommendHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = recommendHolder.getAdapterPosition();
                    if (position >= 0 && position < ShunYanDetailAdapter.this.getItemCount()) {
                        RecommendWord word = (RecommendWord) ShunYanDetailAdapter.this.items.get(position);
                        ShunYanDetailFragment fragment = ShunYanDetailFragment.newInstance(word.getId());
                        ((BaseActivity) ShunYanDetailAdapter.this.context).startFragment(fragment, ShunYanDetailFragment.class.getName());
                        ShunYanDetailAdapter.this.trackWordEvent(word.getId(), word.getParameter());
                    }
                }
            });
            return recommendHolder;
        } else {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_comment, parent, false);
            CommentViewHolder commentViewHolder = new CommentViewHolder(v);
            // A comment row can ask for a full refresh of this adapter through this callback.
            commentViewHolder.setNotifyListener(new CommentViewHolder.NotifyListener() {
                @Override
                public void notifyData() {
                    ShunYanDetailAdapter.this.notifyDataSetChanged();
                }
            });
            return commentViewHolder;
        }
    }

    class WordDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.detail)
        TextView mDetail;
        @BindView(R.id.num_of_scan)
        TextView mNumScan;

        public WordDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the detail row. The body uses detail, or main when detail is empty. A clickable
         * related-link label is appended when the word has a related url or guid. The image is
         * hidden when the word has no image url.
         */
        public void bindWord(final Word word) {
            this.mTitle.setText(word.getTitle());
            this.mTime.setText(DateTimeUtils.formatRelativeTime(word.getTime_published() * 1000L));
            this.mNumScan.setText("阅读" + NumberFormatter.formatThousands(word.getNumber_of_reads()));
            String detail = TextUtils.isEmpty(word.getDetail()) ? word.getMain() : word.getDetail();
            SpannableStringBuilder sbLink = new SpannableStringBuilder(detail);
            if (!TextUtils.isEmpty(word.getRelated_url()) || !TextUtils.isEmpty(word.getRelated_guid())) {
                // Records where the body ends, so the span covers only the appended label.
                int linkStart = sbLink.length();
                sbLink.append("相关链接");
                sbLink.setSpan(new ColorClickableSpan("相关链接", R.color.theme_color, ShunYanDetailAdapter.this.context) {
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        if (!TextUtils.isEmpty(word.getRelated_guid())) {
                            // The related guid is preferred over the url and is parsed as an
                            // integer, which throws NumberFormatException if it is not numeric.
                            ArticleContentFragment fragment = ArticleContentFragment.newInstance(Integer.valueOf(word.getRelated_guid()).intValue());
                            ((BaseActivity) ShunYanDetailAdapter.this.context).startFragment(fragment, "ArticleContentFragment");
                        } else if (!TextUtils.isEmpty(word.getRelated_url())) {
                            WebViewFragment fragment = WebViewFragment.newInstance(word.getRelated_url());
                            ((BaseActivity) ShunYanDetailAdapter.this.context).startFragment(fragment, "WebViewFragment");
                        }
                    }
                }, linkStart, sbLink.length(), 17);
            }
            this.mDetail.setText(sbLink);
            // Without LinkMovementMethod, taps on the span would not reach its onClick.
            this.mDetail.setMovementMethod(LinkMovementMethod.getInstance());
            if (TextUtils.isEmpty(word.getWordImage())) {
                this.mImage.setVisibility(View.GONE);
            } else {
                this.mImage.setVisibility(View.VISIBLE);
                GlideUtil.loadRoundedRectanglePic(ShunYanDetailAdapter.this.context, word.getWordImage(), this.mImage, 40);
                this.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the image pager with this single image, starting at index 0.
                        List<String> urls = new ArrayList<>();
                        urls.add(word.getWordImage());
                        ImagePagerLauncher.startImagePagerFromContext(ShunYanDetailAdapter.this.context, urls, 0);
                    }
                });
            }
            // Long-press copy is set again on each bind, so it always refers to the word just
            // bound.
            bindLongPressCopy(word);
        }

        /**
         * A long press on the title or the detail copies a summary: the formatted publish date,
         * the title in brackets, the body and a blank line, then a source link. The link is built
         * from the debug or release website, then "nictation/", the guid and ".html"; for guid 123
         * it ends in "nictation/123.html". Returning true consumes the long press.
         */
        public void bindLongPressCopy(final Word word) {
            View.OnLongClickListener listener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    StringBuilder copyText = new StringBuilder(DateTimeUtils.formatDateMinute(word.getTime_published() * 1000L));
                    copyText.append(" 【").append(word.getTitle()).append("】").append(TextUtils.isEmpty(word.getDetail()) ? word.getMain() : word.getDetail()).append("\n\n");
                    copyText.append("【原文链接】：").append(AppPreferences.getInstance().getDebugMode().booleanValue() ? Constants.WEBSITE_DEBUG : Constants.WEBSITE_RELEASE).append("nictation/").append(word.getGuid()).append(".html");
                    ClipboardUtils.copyToClipboard(ShunYanDetailAdapter.this.context, copyText.toString());
                    ToastHelper.showShortToast("内容已复制");
                    return true;
                }
            };
            this.mTitle.setOnLongClickListener(listener);
            this.mDetail.setOnLongClickListener(listener);
        }
    }
}
