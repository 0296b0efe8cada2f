/*
 * Account info screen that shows the country code and mobile in the second row, opens the
 * change-password and change-phone screens from the first two rows, and dismisses the host's last
 * fragment on back. It registers with EventBus while creating its view. On a bind_phone_success
 * event it rewrites the second row from the stored mobile.
 */
package com.talrovex.video.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentAccountInfoBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.EventBusUtil

import org.greenrobot.eventbus.Subscribe

class AccountInfoFragment : BaseFragment(){

    private lateinit var binding: FragmentAccountInfoBinding

    private fun initListeners() {
        binding.firstLine.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ChangePasswordFragment().start(context)
            }
        })

        binding.secondLine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ChangePhoneFragment().start(context)
            }
        })

        binding.titleBar.back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (activity as? BaseActivity)?.lastFragment?.dismiss()
            }
        })
    }

    //监听绑定手机成功的事件
    @Subscribe
    fun bindSuccess(namedText: NamedText) {
        // Only this event name triggers a refresh, and the refreshed text omits the country-code
        // prefix set at creation, e.g. 86-5551234 becomes 5551234.
        if("bind_phone_success" == namedText.url) {
            binding.secondLine.setRightText(AppPreferences.getInstance().mobile)
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccountInfoBinding.inflate(inflater, container, false)
        // Registered after inflate, because bindSuccess writes to binding and would fail if an
        // event arrived before binding was set.
        EventBusUtil.register(this)
        binding.titleBar.title.text = resources.getString(R.string.account_info)
        val countryCode = AppPreferences.getInstance().countryCode
        val mobile = AppPreferences.getInstance().mobile
        // Formats as countryCode-mobile, e.g. 86 and 5551234 give 86-5551234.
        binding.secondLine.setRightText("$countryCode-$mobile")
        initListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
