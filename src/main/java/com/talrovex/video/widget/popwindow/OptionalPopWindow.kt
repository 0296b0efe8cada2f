/*
 * Shows an action popup for one Company whose OptionalImageView background reports left and right
 * taps: the left tap sends a pin-to-top request and the right tap sends an unfollow request, and
 * each tells the OnOperationListener once the server answers. The listener is read when a response
 * arrives, so it must be set through setOnOperationListener before then for the callbacks to reach
 * it. Both requests use company.guid with a non-null assertion, so tapping for a Company without a
 * guid throws.
 */
package com.talrovex.video.widget.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.talrovex.video.databinding.PopWindowOptionalBinding
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.identityandinterest.IdentityAndInterest
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.widget.OptionalImageView
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.widget.ToastHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OptionalPopWindow(val context: Context, val company: Company) : PopupWindow(context) {

  private val binding: PopWindowOptionalBinding = PopWindowOptionalBinding.inflate(
      LayoutInflater.from(
          context
      )
  )
  private var listener: OnOperationListener? = null

  init {
    contentView = binding.root
    isFocusable = true
    isOutsideTouchable = true
    setBackgroundDrawable(ColorDrawable(0))
    binding.popBg.setListener(object : OptionalImageView.ClickOptionalImageViewListener {
      override fun clickLeft() {

        // There is no loading dialog or error override here, so on failure only BaseSubscriber's
        // default onError runs and the listener and toast are skipped.
        Api.createRX(StockService::class.java)
            .postCompanyTop(company.guid!!)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
              override fun onNext(t: Result<Any>) {
                super.onNext(t)
                listener?.onClickStick(this@OptionalPopWindow)
                ToastHelper.showLongToast("置顶成功")
              }
            })
      }

      override fun clickRight() {

        val dialog = LoadingDialogUtil.show(context)
        // Taps are blocked while the unfollow request runs; onNext or onError re-enables them and
        // closes the dialog.
        binding.popBg.isClickable = false
        val jsonObject = JSONObject()
            .apply {
              // The body is a JSON object keyed by the company guid with the value false, for
              // example {"abc":false} for guid abc.
              put(company.guid!!, false)
            }
        val requestBody = jsonObject.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        Api.createRX(IdentityAndInterest::class.java)
            .postInterestFollow(requestBody)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
              override fun onNext(result: Result<Any>?) {
                super.onNext(result)
                listener?.onCancelOptional(this@OptionalPopWindow)
                ToastHelper.showLongToast("取消自选成功")
                dialog.dismiss()
                binding.popBg.isClickable = true
              }

              override fun onError(e: Throwable) {
                super.onError(e)
                dialog.dismiss()
                binding.popBg.isClickable = true
              }
            })
      }

    })
  }

  fun showCenteredOn(view: View) {

    // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before it
    // has been laid out on screen.
    contentView.measure(0, 0)
    val itemWidth = contentView.measuredWidth
    val itemHeight = contentView.measuredHeight

    val location = IntArray(2)
    view.getLocationOnScreen(location)

    // The popup is centred horizontally on the view, and its vertical middle sits on the view's
    // top edge. For example, with a view at (100, 500) of width 200 and a popup of 120 by 80, x =
    // 100 + 100 - 60 = 140 and y = 500 - 40 = 460.
    this.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.width / 2 - itemWidth / 2,
        location[1] - itemHeight / 2)
  }

  fun setOnOperationListener(listener: OnOperationListener) {
    this.listener = listener
  }

  interface OnOperationListener {
    fun onClickStick(pop: OptionalPopWindow?)
    fun onCancelOptional(pop: OptionalPopWindow?)
  }
}
