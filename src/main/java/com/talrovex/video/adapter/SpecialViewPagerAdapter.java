/*
 * Pages through a fixed list of ready-made views in a ViewPager, adding a page's view to the
 * container when shown and removing it when destroyed.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SpecialViewPagerAdapter extends PagerAdapter {
	private List<View> views;

	public SpecialViewPagerAdapter(List<View> views){
		this.views = views;
	}

	/**
	 * 获取当前窗体界面数
	 */
	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		// The view itself serves as the page key, which is why isViewFromObject compares by
		// identity.
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}
}
