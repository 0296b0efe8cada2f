/*
 * Shows a mixed list of purchased courses and research reports, grouping consecutive items under
 * section headers. getItemViewType sorts each item into regular course (0), report (1) or mini
 * course (2). Binding hands each item to its holder and shows a header whenever an item starts a
 * new group. Click listeners attached per holder open a course detail page or a report web page
 * through the hosting BaseActivity, whose context is taken from the parent in onCreateViewHolder.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.BoughtCourseViewHolder;
import com.talrovex.video.adapter.viewholder.BoughtMiniCourseViewHolder;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class BoughtAllAdapter extends RecyclerView.Adapter
{
	private List<Object> items = new ArrayList<>();
	private Context context;
	/**
	 * Passed to each course holder's bindCourse; set together with the list in setItems.
	 */
	private boolean showProgress;

	/**
	 * Stores the list itself without any notify call, so callers refresh the adapter afterwards.
	 */
	public void setItems(List<Object> items, boolean showProgress)
	{
		this.items = items;
		this.showProgress = showProgress;
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}
	@Override
	public int getItemViewType(int position)
	{
		// Courses whose topic type is "72_question" are regular courses, and all other courses are
		// mini courses. Reports are 1, and any other object falls through to 2.
		if (items.get(position) instanceof Course)
		{
			if ("72_question".equals(((Course) items.get(position)).getTopic_type()))
			{
				return 0;//正常的课程
			}
			return 2;//mini课程
		}
		else if (items.get(position) instanceof Report)
		{
			return 1;
		}
		return 2;
	}
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		if (getItemViewType(position) == 0)//正常课程
		{
			BoughtCourseViewHolder viewHolder = (BoughtCourseViewHolder) holder;
			Course course = (Course) items.get(position);
			viewHolder.bindCourse(course, showProgress);
			// A header shows at the top and wherever the previous item is not a course of the same
			// topic type. For course(X), course(X), course(Y), report, headers appear at positions
			// 0, 2 and 3.
			if (position == 0)
			{
				viewHolder.setHeaderVisible(true);
				viewHolder.setHeaderTitle(course.getTopicTitle());
			}
			else
			{
				Object object = items.get(position - 1);
				if (object instanceof Course)
				{
					if (((Course) object).getTopic_type().equals(course.getTopic_type()))
					{
						viewHolder.setHeaderVisible(false);
					}
					else
					{
						viewHolder.setHeaderVisible(true);
						viewHolder.setHeaderTitle(course.getTopicTitle());
					}
				}
				else
				{
					viewHolder.setHeaderVisible(true);
					viewHolder.setHeaderTitle(course.getTopicTitle());
				}
			}
		}
		else if (getItemViewType(position) == 2)//mini课程
		{
			BoughtMiniCourseViewHolder viewHolder = (BoughtMiniCourseViewHolder) holder;
			Course course = (Course)items.get(position);
			viewHolder.bindCourse(course, showProgress);
			if (position == 0)
			{
				viewHolder.setHeaderVisible(true);
				viewHolder.setHeaderTitle(course.getTopicTitle());
			}
			else
			{
				Object object = items.get(position - 1);
				if (object instanceof Course)
				{
					if (((Course) object).getTopic_type().equals(course.getTopic_type()))
					{
						viewHolder.setHeaderVisible(false);
					}
					else
					{
						viewHolder.setHeaderVisible(true);
						viewHolder.setHeaderTitle(course.getTopicTitle());
					}
				}
				else
				{
					viewHolder.setHeaderVisible(true);
					viewHolder.setHeaderTitle(course.getTopicTitle());
				}
			}
		}
		else if (getItemViewType(position) == 1)//行研报告
		{
			BoughtCourseViewHolder viewHolder = (BoughtCourseViewHolder) holder;
			viewHolder.bindReport((Report) items.get(position));
			if (position == 0)
			{
				viewHolder.setHeaderVisible(true);
				viewHolder.setHeaderTitle("行研报告");
			}
			else
			{
				Object object = items.get(position - 1);
				// Consecutive reports share one header; a report at the top or after a course gets
				// the fixed report title.
				if (object instanceof Report)
				{
					viewHolder.setHeaderVisible(false);
				}
				else
				{
					viewHolder.setHeaderVisible(true);
					viewHolder.setHeaderTitle("行研报告");
				}
			}
		}
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Stored for inflating rows and for the click handlers, which cast it to BaseActivity.
		context = parent.getContext();
		if (viewType != 1 && viewType != 0)//mini课程
		{
			View view = LayoutInflater.from(context).inflate(R.layout.item_bought_mini_course, parent, false);
			final BoughtMiniCourseViewHolder miniViewHolder = new BoughtMiniCourseViewHolder(view);
			miniViewHolder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// getAdapterPosition returns -1 for a holder that was removed or awaits
					// layout, and the list may have shrunk, so the index is checked before use.
					int position = miniViewHolder.getAdapterPosition();
					if (position >= 0 && position < items.size())
					{
						Object object = items.get(position);
						if (object instanceof Course)
						{
							CourseDetailFragment newFragment = CourseDetailFragment.newInstance(((Course) object).getGuid());
							((BaseActivity) context).startFragment(newFragment, CourseDetailFragment.class.getName());
						}
					}
				}
			});
			return miniViewHolder;
		}
		else//正常课程（0）或行研（1）
		{
			View view = LayoutInflater.from(context).inflate(R.layout.item_bought_course, parent, false);
			final BoughtCourseViewHolder courseViewHolder = new BoughtCourseViewHolder(view);
			courseViewHolder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					int position = courseViewHolder.getAdapterPosition();
					if (position >= 0 && position < items.size())
					{
						Object object = items.get(position);
						if (object instanceof Course)
						{
							Course course = (Course) object;
							// Courses with status "shelve" only show a toast instead of opening
							// the detail page.
							if (!"shelve".equals(course.getStatus()))
							{
								CourseDetailFragment newFragment = CourseDetailFragment.newInstance(course.getGuid());
								((BaseActivity) context).startFragment(newFragment, CourseDetailFragment.class.getName());
							}
							else ToastHelper.showShortToast("该课程已下架");
						}
						else if (object instanceof Report)
						{
							Report report = (Report) object;
							// Debug mode selects the test host, otherwise the production host,
							// with the report guid appended as the last path segment.
							ProWebviewFragmentWithTitle newFragment =
									ProWebviewFragmentWithTitle.newInstance(AppPreferences.getInstance().getDebugMode() ? "http://test.media-app.example/pro/report/research/" + report.getGuid()
											: "http://www.media-app.example/pro/report/research/" + report.getGuid(), "");
							((BaseActivity) context).startFragment(newFragment, ProWebviewFragmentWithTitle.class.getName());
						}
					}
				}
			});
			return courseViewHolder;
		}
	}
}
