/*
 * Hosts one player screen. It reads source, video and position extras from its intent and places a
 * PlayerFragment built from them in the container. It also keeps PlayerManager in step with its
 * own lifecycle, and its Launcher companion builds the intent carrying those three extras.
 */
package com.jalvirex.dance.player

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.jalvirex.dance.R
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.BaseActivity
import app.res.PlayerManager
import systemui.SystemUiConfigurator

class PlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        SystemUiConfigurator.setLightStatusBar(this, false)
        SystemUiConfigurator.setStatusBarColor(this, Color.TRANSPARENT)
        window.navigationBarColor = Color.TRANSPARENT
        // Reset happens before the fragment is added and again in onDestroy, so each screen starts
        // and ends with PlayerManager reset.
        PlayerManager.reset()
        val source = intent.getStringExtra("source")
        // On Android 13 and later the video is read through VideoIntentReader. Older releases use
        // the untyped getParcelableExtra with a safe cast, so a missing or wrong extra yields
        // null.
        val video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            VideoIntentReader.getVideoFromIntent(intent)
        } else {
            intent.getParcelableExtra<Parcelable>("video") as? Video
        }
        val position = intent.getIntExtra("position", 0)
        // With no video no fragment is added, and the container stays empty.
        if (video != null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PlayerFragment.newInstance(source ?: "explorer", video, position)
                )
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.reset()
    }

    companion object Launcher {
        fun launch(activity: FragmentActivity, source: String?, video: Video) {
            val intent = Intent(activity, PlayerActivity::class.java).apply {
                putExtra("source", source)
                putExtra("video", video)
                // Every launch passes -1001, which reaches the fragment as its play position and
                // as part of its play tag.
                putExtra("position", -1001)
            }
            activity.startActivity(intent)
        }

        fun start(activity: FragmentActivity, source: String?, video: Video) = launch(activity, source, video)
    }
}
