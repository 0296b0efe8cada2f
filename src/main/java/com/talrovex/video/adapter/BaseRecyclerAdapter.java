/*
 * Gives subclasses a generic adapter skeleton over a list of K, where every row inflates one
 * layout into a plain holder and binding does nothing until overridden.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<K, VH extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

	public static class BaseViewHolder extends RecyclerView.ViewHolder{

		public BaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	protected List<K> items;

	protected Context context;

	protected int layoutId;

	@Override
	public VH onCreateViewHolder(ViewGroup parent,int viewType) {
		// Reads context and layoutId, which no code here assigns, so a subclass must set both
		// before the first row is created.
		View inflate = LayoutInflater.from(context).inflate(layoutId, null);
		return (VH) new BaseViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
	}

	@Override
	public int getItemCount() {
		// items must be assigned before RecyclerView asks for the count.
		return items.size();
	}
}
