/*
 * Full-screen home video player that switches between the player and an embedded detail page by
 * requested orientation. The player is looked up from ExoPlayerUtil by playUrl each time it is
 * needed rather than kept. Landscape shows and resumes the player; any other orientation hides it
 * and shows the detail container, adding the detail fragment only once. Back in landscape closes
 * the activity, back otherwise returns to landscape, and each play-button press sends the
 * sync-link User-Agent request.
 */
package com.talrovex.video.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.exoplayer2.SimpleExoPlayer
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.fragment.pro.ProFragment
import com.talrovex.video.util.ExoPlayerUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.MyPlayerControlView
import com.talrovex.video.widget.MyPlayerView
import com.talrovex.video.R

/**
 * 从首页 全屏状态下可以播放
 */
class HomeFullScreenExoPlayerActivity : BaseActivity() {
    lateinit var playUrl: String
    lateinit var detailUrl: String
    lateinit var player: SimpleExoPlayer
    lateinit var playGuid: String
    lateinit var playTitle: String//视频标题
    lateinit var zhugeSource: String
    lateinit var playSyncLink : String
    /**
     * Guards the one-time fragment add in onResume, which runs on every return to the foreground.
     */
    private var detailAdded = false

    @BindView(R.id.exo_play)
    lateinit var playView: MyPlayerView

    @BindView(R.id.fragment_container1)
    lateinit var fragmentContainer1: FrameLayout

    @SuppressLint("SourceLockedOrientationActivity")
    fun clickWebViewBack() {
        // onResume checks this requested value to decide whether the player or the detail page is
        // shown.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onBackPressed() {
        // From the detail page back first returns to the player; only in landscape does it leave.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            finish()
        } else {
            clickWebViewBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_full_screen_exo_video_player)
        ButterKnife.bind(this)
        // Every string extra is force-unwrapped, so the activity must be started with all of them
        // set, as start() does, or onCreate throws.
        playUrl = intent.getStringExtra(PLAY_URL)!!
        detailUrl = intent.getStringExtra(DETAIL_URL)!!
        playTitle = intent.getStringExtra(PLAY_TITLE)!!
        playGuid = intent.getStringExtra(PLAY_GUID)!!
        playSyncLink = intent.getStringExtra(PLAY_SYNC_LINK)!!
        val playHaveTitle = intent.getBooleanExtra(PLAY_HAVE_TITLE, false)
        zhugeSource = intent.getStringExtra(ZHUGE_SOURCE)!!
        // The same lookup by playUrl is repeated in onPause and onResume, so all three act on the
        // player this key returns.
        val player = ExoPlayerUtil.getInstance(playUrl)
        player.attachPlayer(this,playView)
        //全屏中点击一些按钮的操作
        val playControlView = playView.findViewById<MyPlayerControlView>(R.id.exo_controller)
        playControlView.setClickFullScreenListener(object :MyPlayerControlView.OnClickFullScreenListener{
            override fun onClickFullScreen(view: View?) {
                // The full-screen toggle leaves full screen by closing the activity.
                finish()
            }

        })
        playControlView.setClickDetailIconListener(object :MyPlayerControlView.OnClickDetailIconListener{
            override fun onClickDetailIcon(view: View?) {
                // Portrait is the state onResume treats as showing the detail page.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        })
        playControlView.setClickPlayButtonListener(object :MyPlayerControlView.OnClickPlayButtonListener{
            override fun clickPlayButton(view: View?) {
                // Sent on every press; an empty sync link sends nothing.
                AccountUtil.sendUserAgentRequest(playSyncLink)
            }

        })
    }


    companion object {
        const val DETAIL_URL = "detailUrl" //详情页h5
        const val PLAY_URL = "playUrl"
        const val PLAY_TITLE = "playTitle"
        const val PLAY_GUID = "playGuid"
        const val PLAY_HAVE_TITLE = "playHaveTitle"
        const val ZHUGE_SOURCE = "zhugeSource"
        const val PLAY_SYNC_LINK = "playSyncLink"
        /**
         * Packs every argument as an extra under the keys above; onCreate reads them back by the
         * same keys.
         */
        fun start(context: Context, playUrl: String, detailUrl: String, playTitle: String,playGuid:String,playSyncLink:String,playHaveTitle: Boolean, zhugeSource: String) {
            val intent = Intent(context, HomeFullScreenExoPlayerActivity::class.java)
            intent.putExtra(PLAY_URL, playUrl)
            intent.putExtra(DETAIL_URL, detailUrl)
            intent.putExtra(ZHUGE_SOURCE, zhugeSource)
            intent.putExtra(PLAY_GUID, playGuid)
            intent.putExtra(PLAY_HAVE_TITLE,playHaveTitle)
            intent.putExtra(PLAY_SYNC_LINK,playSyncLink)
            intent.putExtra(PLAY_TITLE, playTitle)
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        val player = ExoPlayerUtil.getInstance(playUrl)
        // Paused on every trip to the background; onResume restarts it only in landscape.
        player.pause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Visibility is stored as the raw View constant and applied back directly; onResume runs
        // afterwards and sets it again from the orientation.
        val playViewVisible = savedInstanceState?.getInt("playViewVisible")
        playView.visibility = playViewVisible!!
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("playViewVisible", playView.visibility)
    }

    override fun onResume() {
        super.onResume()
        // Any requested value other than landscape takes the detail branch.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            playView.visibility = View.VISIBLE
            fragmentContainer1.visibility = View.GONE
            val player = ExoPlayerUtil.getInstance(playUrl)
            player.play()
        } else {//加载详情页h5
            playView.visibility = View.GONE
            fragmentContainer1.visibility = View.VISIBLE
            // A pro user gets the native ProFragment only when detailUrl contains one of the two
            // pro path substrings; a pro user with any other URL, or a non-pro user, gets the
            // WebView.
            val isPlayInsetDetail = (AppPreferences.getInstance().isTmtPro
                    && (detailUrl.contains("media.example/pro")
                            || detailUrl.contains("t2.news.example/pro")))
            // The detail page is added once; a later turn to portrait only shows the container.
            if (!detailAdded) {
                detailAdded = true
                if (isPlayInsetDetail) {
                    addMainFragment(ProFragment.newInstance(false))
                } else {//加载详情页h5
                    addMainFragment(WebViewFragment.newInstance(detailUrl, true))
                }
            }
        }
    }
}
