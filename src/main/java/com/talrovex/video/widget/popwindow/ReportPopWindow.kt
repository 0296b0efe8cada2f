/*
 * Shows a "more" menu popup for either an Article or a User, chooses which rows are visible from
 * the one it was built with, and turns row taps into EventBus messages or a report dialog. Each
 * public constructor chains to the private one, which stores the context; it then sets its subject
 * and calls setUpViews, so the binding and the row visibility are ready once construction returns.
 * Tapped actions post a MessageHolder with a fixed string on the default EventBus and dismiss the
 * popup, leaving the real work to subscribers.
 */
package com.talrovex.video.widget.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.PopWindowReportBinding
import com.talrovex.video.event.MessageHolder
import com.talrovex.video.report.ReportDialogManager
import org.greenrobot.eventbus.EventBus

class ReportPopWindow: PopupWindow,View.OnClickListener {

  private var article: Article? = null
  private var user: User? = null
  /**
   * Assigned only in setUpViews, which both public constructors call; the private constructor
   * alone leaves it uninitialised.
   */
  private lateinit var binding: PopWindowReportBinding
  private val context: Context

  constructor(context: Context, article: Article) : this(context) {
    this.article = article
    setUpViews()
    Log.e("BtReportPopWindow","BtReportPopWindow")
  }

  constructor(context: Context, user: User) : this(context) {
    this.user = user
    setUpViews()
  }

  private constructor(context: Context) : super(context) {
    this.context = context
  }


  private fun setUpViews() {
    binding = PopWindowReportBinding.inflate(LayoutInflater.from(context))
    contentView = binding.getRoot()
    isFocusable = true
    isOutsideTouchable = true
    setBackgroundDrawable(ColorDrawable(0))
    // In article mode the collect, share and display-mode rows are shown and follow is hidden; the
    // collect label switches to the cancel text when the current user has already bookmarked the
    // article.
    article?.let {
      val collectStr = context.resources.getString(R.string.collect)
      val collectedStr = context.resources.getString(R.string.cancel_collect)
      binding.moreFocusText.setVisibility(View.GONE)
      binding.moreCollectText.setVisibility(View.VISIBLE)
      binding.moreShareText.setVisibility(View.VISIBLE)
      binding.moreShowModeText.setVisibility(View.VISIBLE)
      binding.moreCollectDivider.setVisibility(View.VISIBLE)
      binding.moreShareDivider.setVisibility(View.VISIBLE)
      binding.moreCollectText.setText(if (it.isCurrentUserBookmarked) collectedStr else collectStr)
    }

    // User mode is the reverse: only the follow row is shown, and its label depends on whether the
    // current user already follows this user.
    user?.let {
      val likeStr = context.resources.getString(R.string.focus)
      val likedStr = context.resources.getString(R.string.has_focus)

      binding.moreCollectText.setVisibility(View.GONE)
      binding.moreCollectDivider.setVisibility(View.GONE)
      binding.moreShareText.setVisibility(View.GONE)
      binding.moreShareDivider.setVisibility(View.GONE)
      binding.moreShowModeText.setVisibility(View.GONE)
      binding.moreFocusText.setVisibility(View.VISIBLE)
      binding.moreFocusText.setText(if (it.is_current_user_following) likedStr else likeStr)
      }

    binding.moreCollectText.setOnClickListener(this)
    binding.moreShareText.setOnClickListener(this)
    binding.moreShowModeText.setOnClickListener(this)
    binding.moreFocusText.setOnClickListener(this)
    binding.thirdText.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    when (view?.id) {

      R.id.more_collect_text ->{
        EventBus.getDefault().post(MessageHolder("collect"))
        dismiss()
      }

      R.id.more_share_text ->{
          EventBus.getDefault().post(MessageHolder("share"))
          dismiss()

      }

      R.id.more_show_mode_text->{
          EventBus.getDefault().post(MessageHolder("show"))
          dismiss()
      }

      R.id.more_focus_text -> {
          EventBus.getDefault().post(MessageHolder("focus"))
          dismiss()
      }

      R.id.more_report_text ->{
          var guid: String? = null
          // the article's guid takes precedence over the user's
          article?.let{
          guid =it.postGuid.toString()
          } ?: user?.let{
          guid = it.user_guid
          }
          // If neither source yields a guid, the tap does nothing and the popup stays open.
          guid?.let {
            // The context is cast to BaseActivity to reach its fragment manager, so the popup must
            // be built with such an activity or this tap throws ClassCastException.
            ReportDialogManager.show(
                (context as BaseActivity).supportFragmentManager, it,
                ReportDialogManager.Type.ROUND_TABLE
            )
            dismiss()
          }
        }
      }
    }
  }
