/*
 * Shows words as text rows, each ending in its author's name in a dimmer color. A date label
 * appears only where the date differs from the row above. A non-empty list is followed by one
 * footer row, whose loading state depends on the list size and the attached RecyclerViewUtil.
 * Clicking a row opens that word's detail fragment through the hosting BaseActivity.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Word;
import com.talrovex.video.fragment.word.ShunYanDetailFragment;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter{
    private List<Word> words;
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;

    public void setWords(List<Word> words){
       this.words = words;
       notifyDataSetChanged();
    }

    public WordListAdapter() {
        words = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, not even the footer. Three words give four rows, the last
        // being the footer.
        return words.size() > 0 ? words.size() + 1 : words.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last word is the footer (type 1). Every other position is a
        // word row (type 0).
        if (position == words.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderWord){
            final ViewHolderWord viewHolderWord = (ViewHolderWord) holder;
            final Word word = words.get(position);
            // The detail text is used, or the main text when the detail is empty, followed by a
            // dash and the author's name.
            String content = "　　" + (TextUtils.isEmpty(word.getDetail()) ? word.getMain() : word.getDetail())
                    + "－" + word.getAuthor_name();
            SpannableString wordSS = new SpannableString(content);
            int length = word.getAuthor_name().length();
            int contentLength = content.length();
            // The colored range starts one character before the name so it also covers the dash.
            // With 10 characters of content and a 3-character author, the start is 10 - 3 - 1 = 6,
            // so characters 6 through 9 are colored.
            wordSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.moo_white_tran_50)), contentLength - length - 1, contentLength
                    , SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolderWord.contentText.setText(wordSS);
            if (position == 0) {
                // 第一条数据直接显示日期
                viewHolderWord.timeText.setText(DateTimeUtils.formatDotDate(word.getTime_published() * 1000L));
                viewHolderWord.dividerText.setVisibility(View.GONE);
                viewHolderWord.timeText.setVisibility(View.VISIBLE);
            } else {
                // Each later row formats its date and the previous row's date. A change shows the
                // date and hides the divider, and a match shows the divider instead. Both
                // visibilities are set in every branch because holders are recycled.
                String timeNext = DateTimeUtils.formatDotDate(words.get(position - 1).getTime_published() * 1000L);
                String time = DateTimeUtils.formatDotDate(word.getTime_published() * 1000L);
                if (!timeNext.equals(time)){
                    viewHolderWord.timeText.setVisibility(View.VISIBLE);
                    viewHolderWord.dividerText.setVisibility(View.GONE);
                    viewHolderWord.timeText.setText(time);
                } else {
                    viewHolderWord.timeText.setVisibility(View.GONE);
                    viewHolderWord.dividerText.setVisibility(View.VISIBLE);
                }
            }

            viewHolderWord.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShunYanDetailFragment wordDetailFragment = ShunYanDetailFragment.newInstance(word.getGuid());
                    ((BaseActivity)context).startFragment(wordDetailFragment, ShunYanDetailFragment.class.getName());
                }
            });
        } else {
            // 加载进度
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // 23 words set true without consulting the util. 20 words set false unless the util
            // reports no more data. The util is read only when the count is a multiple of ten, and
            // then it must already have been set.
            if (words.size() % 10 != 0 || recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(true);
            } else {
                progressBarViewHolder.setLoadingState(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and reused in binding for the color lookup and
        // the BaseActivity cast on click.
        context = parent.getContext();
        if (viewType == 0){
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_shun_yan, parent, false);
            return new ViewHolderWord(view);
        }else {
            View progressBar = LayoutInflater.from(context).inflate(R.layout.progress_loading, parent, false);
            return new ProgressBarViewHolder(progressBar);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    public static class ViewHolderWord extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_text)
        TextView contentText;
        @BindView(R.id.tv_time)
        TextView timeText;
        @BindView(R.id.tv_dot)
        TextView dividerText;

        public ViewHolderWord(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
