/*
 * Shows a switch that mirrors whether the system allows this app's notifications. Tapping it does
 * not change anything itself; it opens the system notification settings. The switch state and
 * isSystemOpen are re-read from NotificationManagerCompat when the view is created and on every
 * resume, so the switch shows whatever the user chose on the system screen after returning. The
 * back button dismisses the host activity's last fragment.
 */
package com.talrovex.video.mine.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentPushSettingBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.R

class PushSettingFragment : BaseFragment() {
    /**
     * Last system value seen; the change listener compares the switch against it to tell a user
     * tap from a programmatic refresh.
     */
    private var isSystemOpen: Boolean = false
    private lateinit var binding: FragmentPushSettingBinding

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=FragmentPushSettingBinding.inflate(inflater,container,false)
        binding.titleBar.title.text=resources.getString(R.string.push_set)
        val notificationManagerCompat=NotificationManagerCompat.from(context!!)
        // The switch state is read from the system here, when the view is created, and again on resume.
        isSystemOpen=notificationManagerCompat.areNotificationsEnabled()
        binding.receiveNotifyShs.isChecked=isSystemOpen
        // A user toggle makes isChecked differ from isSystemOpen and opens settings; the switch
        // stays flipped until onResume re-reads the real state.
        binding.receiveNotifyShs.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked!=isSystemOpen) openNotificationSettings()
        }
        binding.titleBar.back.setOnClickListener{
            // Does nothing if the host is not a BaseActivity or has no last fragment.
            val lastFragment=(activity as? BaseActivity)?.lastFragment
            lastFragment?.dismiss()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // isSystemOpen must be updated before the switch is set on the next line; the listener
        // then sees equal values and does not reopen settings in a loop.
        isSystemOpen=NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        binding.receiveNotifyShs.isChecked=isSystemOpen
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openNotificationSettings(){
        try {
            val intent=Intent()
            // Chooses the settings action by API level: the app notification screen on O and on
            // Lollipop through N, with different extra keys, and the app details screen on KitKat.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                intent.action= Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("android.provider.extra.APP_PACKAGE", context!!.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", context!!.applicationInfo.uid)
                startActivity(intent)
            }else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                intent.action=Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", activity!!.packageName)
                intent.putExtra("app_uid", activity!!.applicationInfo.uid)
                startActivity(intent)
            }else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent.action=Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data= Uri.parse("package:" + activity!!.packageName)
                startActivity(intent)
            }else{
                startActivity(intent)
            }
        }
        catch (e:Exception){
            // Fall back to the app details screen
            e.printStackTrace()
            // Any exception from building or starting the intents above lands here, including no
            // activity to handle the action.
            val intent=Intent()
            intent.action= Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data= Uri.fromParts("package",activity!!.packageName,null)
            startActivity(intent)
        }
    }

}
