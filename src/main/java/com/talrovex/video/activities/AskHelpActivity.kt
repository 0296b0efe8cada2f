/*
 * Help screen whose phone text opens the dialer with a fixed support number and whose confirm
 * button closes the screen.
 */
package com.talrovex.video.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talrovex.video.R

class AskHelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_help)
        (findViewById<View>(R.id.id_phone) as TextView).setOnClickListener {
            // ACTION_DIAL only fills in the number; the user still presses call, so no call
            // permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+86-010-12345678"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        (findViewById<View>(R.id.id_known) as Button).setOnClickListener { finish() }
    }

    companion object
}
