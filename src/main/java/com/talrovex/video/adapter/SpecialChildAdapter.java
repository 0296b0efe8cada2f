/*
 * Shows a preview of a column's posts, at most the first two, each with thumbnail, title, relative
 * publish time and read count; tapping one opens the article through the hosting BaseActivity. The
 * posts list is kept by reference, so its contents at bind time decide what appears.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;

import java.util.ArrayList;

public class SpecialChildAdapter extends RecyclerView.Adapter {
	private final ArrayList<Tag.Posts> posts;
	private final Context context;

	public SpecialChildAdapter(Context context, ArrayList<Tag.Posts> posts, String title) {
		this.context = context;
		this.posts = posts;
	}

	@Override
	public int getItemCount() {
		// A null list shows nothing, and longer lists are cut to two rows, so five posts still
		// give two.
		return posts == null ? 0 : Math.min(posts.size(), 2);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_column_post, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.mTitle.setText(posts.get(position).getTitle());
		GlideUtil.loadPic(context, posts.get(position).getThumb_image(), viewHolder.mImage);
		// The publish time is taken as seconds and multiplied by 1000 for milliseconds; a value
		// that is not a whole number makes parseLong throw.
		viewHolder.mTime.setText(DateTimeUtils.formatRelativeTime(Long.parseLong(posts.get(position).getTime_published()) * 1000L));
		viewHolder.mNumber.setText(NumberFormatter.formatThousandsLong(Long.parseLong(posts.get(position).getNumber_of_reads())));

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The post guid must parse as an int, or the tap throws NumberFormatException.
				ArticleContentFragment fragment = ArticleContentFragment.newInstance(Integer.parseInt(posts.get(position).getPost_guid()));
				((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getName());
			}
		});
	}


	/**
	 * Fields stay null until ButterKnife.bind runs in the constructor.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.special_item_image)
		ImageView mImage;
		@BindView(R.id.title)
		TextView mTitle;
		@BindView(R.id.time)
		TextView mTime;
		@BindView(R.id.special_read_num)
		TextView mNumber;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
