/*
 * Lets the user enter a new password and submit it through ChangePasswordPresenter, with the title
 * bar's right-hand text acting as the save button. A text watcher on the new-password field
 * recolours that button on every edit, and a skin change repaints it the same way. Saving trims
 * the input and passes it to the presenter, which reports back through onSuccess because this
 * fragment is attached as its OperatorView. On the "change_success" result the fragment shows a
 * toast and starts a MyCount whose finish callback closes the activity's last fragment.
 */
package com.talrovex.video.mine.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talrovex.video.account.ChangePasswordPresenter
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.databinding.FragmentChangePasswordBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.widget.MyCount
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.R

class ChangePasswordFragment : BaseFragment(), OperatorView {
    private lateinit var binding: FragmentChangePasswordBinding
    private val mPresenter: ChangePasswordPresenter by lazy { ChangePasswordPresenter() }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initView and every listener below, because all of them
        // read it.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        initView()
        // The presenter gets this fragment as its OperatorView, which is how onSuccess is reached
        // after changePassword2.
        mPresenter.attachView(this, activity)
        binding.titleBar.back.setOnClickListener {
            // Closing depends on the host being a BaseActivity; for any other host, or when
            // lastFragment is null, the back press does nothing.
            if (activity is BaseActivity) {
                val lastFragment = (activity as BaseActivity).lastFragment
                if (lastFragment != null) {
                    lastFragment.dismiss()
                }
            }
        }
        //保存密码
        binding.titleBar.idRightText.setOnClickListener { save() }
        binding.newPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        })
        return binding.root
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        updateSaveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        binding.titleBar.title.text = resources.getString(R.string.change_password)
        binding.titleBar.idRightText.visibility = View.VISIBLE
        binding.titleBar.idRightText.text = resources.getString(R.string.save)
        updateSaveButton()
    }

    // Greys out and disables the save button while no new password is entered
    private fun updateSaveButton() {
        // With no context, such as when the fragment is detached, the colour lookup is skipped and
        // the button keeps its previous state.
        context?.let {
            if (TextUtils.isEmpty(binding.newPassword.text.toString())) {
                binding.titleBar.idRightText.setTextColor(
                    ContextCompat.getColor(it, R.color.text_gray)
                )
                binding.titleBar.idRightText.isClickable = false
            } else {
                binding.titleBar.idRightText.setTextColor(
                    ContextCompat.getColor(it, R.color.theme_color)
                )
                binding.titleBar.idRightText.isClickable = true
            }
        }
    }

    private fun save() {
        KeyboardUtil.hideKeyboard(binding.root)
        // Trimming drops every leading and trailing char up to ' ', so a field holding only spaces
        // enables the button but fails here: "   " becomes "" and the toast is shown instead of
        // calling the presenter.
        val newPwd = binding.newPassword.text.toString().trim { it <= ' ' }
        if (AppUtils.isEmptyString(newPwd)) {
            ToastHelper.showShortToast(resources.getString(R.string.new_password_null))
            return
        }
        mPresenter.changePassword2(newPwd)
    }

    override fun onSuccess(obj: Any) {
        // Any other result object, including other success strings, is ignored.
        if ("change_success" == obj) {
            ToastHelper.showShortToast(resources.getString(R.string.change_success))
            // Built with 3000 and 1000 and no view, so only its onFinish matters here; it closes
            // the screen the same way the back button does.
            val myCount = MyCount(3000, 1000, null, object : MyCount.OnFinishListener {
                override fun onFinish() {
                    if (activity is BaseActivity) {
                        val lastFragment = (activity as BaseActivity).lastFragment
                        if (lastFragment != null) {
                            lastFragment.dismiss()
                        }
                    }
                }
            })
            myCount.start()
        }
    }
}
