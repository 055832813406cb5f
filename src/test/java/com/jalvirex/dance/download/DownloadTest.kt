/*
 * Robolectric tests of the download path from end to end: the player's and Home's download
 * buttons, FileDownloader's service, the Room DownloadModel rows, the media scan and the download
 * tab. Setup logs in, starts the app's third-party SDKs and pays an order on the stub server, so
 * the user info the app holds is that of the paid user. Robolectric only records started services
 * and keeps the main looper paused, so every wait calls step() to advance time and run
 * FileDownloader's service. Database reads run on another thread, as Room requires by default.
 */
package com.jalvirex.dance.download

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import download.DownloadState
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.home.HomeFragment
import com.jalvirex.framework.widgets.tabs.BottomTabBar
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.dance.player.PlayerActivity
import com.jalvirex.dance.vip.entity.CreatePayOrderRequest
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.widgets.actionbuttons.ActionButton
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar
import com.liulishuo.filedownloader.services.FileDownloadService
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaScannerConnection

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @After
    fun finish() = TestEnv.finish()

    /**
     * Getters, so each use sees the current sandbox's application and stub server.
     */
    private val app get() = DanceApplication.instance
    private val server get() = TestEnv.server

    /**
     * runBlocking makes setUp wait until the API calls have finished.
     */
    @Before
    fun setUp() = runBlocking {
        TestEnv.reset()
        TestEnv.login()
        // Third-party SDKs are initialised explicitly before any activity is built.
        app.initThirdSdk()
        // A VIP bought through the stand-in: an order, paid, then the user's info as the app reads it
        val api = object : BaseApiHolder() {}.apiService
        // createPayOrder makes an order on the stub server, and markOrderPaid(lastOrderNo()) pays
        // it, so the getUserInfo call below returns the paid user.
        api.createPayOrder(CreatePayOrderRequest(1))
        server.markOrderPaid(server.lastOrderNo())
        UserConfig.userInfo = api.getUserInfo().data
    }

    /**
     * Both URLs point at the stub server's files path: id 7 becomes <base>files/video/7.mp4, saved
     * later as 7.mp4.
     */
    private fun video(id: Int) = Video(videoId = id, videoUrl = "${server.baseUrl()}files/video/$id.mp4", videoCoverUrl = "${server.baseUrl()}files/cover/$id.png")

    /**
     * The player reads the source and video extras; these tests use the sources explorer and
     * download.
     */
    private fun player(source: String, video: Video): Activity = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(app, PlayerActivity::class.java).putExtra("source", source).putExtra("video", video)).setup().get()

    /**
     * Picks the EdgeActionButtonBar child whose buttonId matches; first throws if the bar has no
     * such button.
     */
    private fun click(activity: Activity, id: ActionButtonId) =
        activity.findViewById<EdgeActionButtonBar>(R.id.edgeActionButtonBar)!!.children.first { (it as ActionButton).buttonId == id }.performClick()

    /**
     * A fresh single-thread executor runs the DAO off the main thread and get blocks for the
     * result, which is null when no row exists.
     */
    private fun row(videoId: Int) = Executors.newSingleThreadExecutor().submit<DownloadModel?> { app.database.downloadDao().getByVideoId(videoId) }.get()

    /** Lets main-looper time pass (FileDownloader's callbacks, frames come delayed) and runs FileDownloader's
     *  in-process service once the app starts it (Robolectric only records the start). */
    private fun step() {
        // Advancing 50 ms runs delayed main-looper posts that idle() alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Each step consumes at most one recorded service start; with none there is nothing to
        // run.
        val intent = shadowOf(app).nextStartedService ?: return
        // Creating the service and delivering startCommand lets FileDownloader start its work in
        // process.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * step() runs first so a pending snackbar gets shown; the result is null when no snackbar text
     * view is in the decor.
     */
    private fun snackbarText(activity: Activity) = step().let { activity.window.decorView }
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Inserts a finished row with DOWNLOADED_TYPE and the same URLs video() builds; seeding 3 and
     * then 4 makes 4 the newer row.
     */
    private fun seed(videoId: Int) = runBlocking { app.database.downloadDao().insert(DownloadModel(null, 0, videoId, video(videoId).videoUrl, video(videoId).videoCoverUrl, DownloadModel.DOWNLOADED_TYPE)) }

    private fun rowCount(videoId: Int) = Executors.newSingleThreadExecutor().submit<Int> {
        // A raw COUNT query, since getByVideoId returns a single row and cannot show duplicates.
        app.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM DownloadModel WHERE videoId = ?", arrayOf(videoId)).use { it.moveToFirst(); it.getInt(0) }
    }.get()

    /** The download states the app's collectors get (Home's and the player's DownloadStateCollector). */
    private fun states(activity: Activity) = mutableListOf<DownloadState.VideoDownloadState>().also { list ->
        val viewModel = ViewModelProvider(activity as FragmentActivity)[DownloadListViewModel::class.java]
        // Collection runs in viewModelScope, so it ends when the ViewModel is cleared; an event
        // that is not a VideoDownloadState would fail the cast here.
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { list += it as DownloadState.VideoDownloadState } }
    }

    @Test
    fun downloadFromThePlayerSavesTheFileAndMarksTheRowOnce() {
        // Permissions are granted up front so that no permission request stops the click.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        val activity = player("explorer", video(7))
        val states = states(activity)
        click(activity, ActionButtonId.DOWNLOAD)
        // The download_tips snackbar appears after a single step, before the transfer has ended.
        assertEquals(app.getString(R.string.download_tips), snackbarText(activity))
        // Both conditions must hold: the row is marked DOWNLOADED_TYPE and exactly one state has
        // arrived.
        TestEnv.await { step(); row(7)?.type == DownloadModel.DOWNLOADED_TYPE && states.size == 1 }
        val file = File(ViewModelProvider(activity as FragmentActivity)[DownloadListViewModel::class.java].downloadDir, "7.mp4")
        // The stub server's video 7 is 24 bytes long, so the whole body was written.
        assertEquals(24L, file.length())
        // The state's filePath is the absolute path of the saved file.
        assertEquals(file.absolutePath, states[0].filePath)
        // the success message waits for the media scan of the saved file
        assertTrue(file.absolutePath in ShadowMediaScannerConnection.getSavedPaths())
        // again: FileDownloader reuses the saved file (no file name, so no new message) and no second row is added
        click(activity, ActionButtonId.DOWNLOAD)
        // A second "completed" log under DownloadViewModel marks the end of the repeated download.
        TestEnv.await { step(); ShadowLog.getLogsForTag("DownloadViewModel").count { it.msg == "completed" } == 2 }
        // The repeat still leaves a single row for video 7.
        assertEquals(1, rowCount(7))
    }

    @Test
    fun downloadFromTheHomeFeed() {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless MainActivity hosts exactly one HomeFragment.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The home feed loads over the network, so the wait steps until the adapter holds videos.
        TestEnv.await { step(); home.videoAdapter.videos.isNotEmpty() }
        val videoId = home.videoAdapter.videos[0].videoId
        // Home's button bar is reached through its binding instead of click(), which looks the bar
        // up on the activity.
        home.binding!!.edgeActionButtonBar.children.first { (it as ActionButton).buttonId == ActionButtonId.DOWNLOAD }.performClick()
        TestEnv.await { step(); row(videoId)?.type == DownloadModel.DOWNLOADED_TYPE }
        // The scanned path is matched by its file-name ending, <id>.mp4.
        TestEnv.await { ShadowMediaScannerConnection.getSavedPaths().any { it.endsWith("/$videoId.mp4") } }
    }

    @Test
    fun aFailedDownloadShowsItsMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        // The video URL points at a local port that refuses connections, so the download fails on
        // connect.
        val activity = player("explorer", video(8).copy(videoUrl = "http://127.0.0.1:1/8.mp4"))
        val states = states(activity)
        click(activity, ActionButtonId.DOWNLOAD)
        TestEnv.await { step(); states.isNotEmpty() }
        // The only state is a failure whose msg is the connection error text.
        assertFalse(states[0].isSuccess)
        assertEquals("Connection refused", states[0].msg)
        // The snackbar shows the same msg as the failed state.
        TestEnv.await { step(); snackbarText(activity) == states[0].msg }
        // The row created when the download started stays DOWNLOADING_TYPE after the failure.
        assertEquals(DownloadModel.DOWNLOADING_TYPE, row(8)?.type)
    }

    @Test
    fun aRefusedStoragePermissionDownloadsNothing() {
        // Unlike the other download tests, this one grants no permissions.
        val activity = player("explorer", video(5))
        click(activity, ActionButtonId.DOWNLOAD)
        val request = shadowOf(activity).lastRequestedPermission
        // Only MANAGE_EXTERNAL_STORAGE is requested.
        assertEquals(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The denial goes straight to the activity under the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // A denial produces neither a snackbar nor a row.
        assertNull(snackbarText(activity))
        assertNull(row(5))
    }

    @Test
    fun downloadTabListsDownloadedVideosNewestFirstAndPlaysOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // tabViews[2] opens the DownloadFragment looked up next.
        activity.findViewById<BottomTabBar>(R.id.bottomTab)!!.tabViews[2].performClick()
        // The list is the DownloadListFragment nested in DownloadFragment's child fragments.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<DownloadListFragment>().single().requireView()
        // An empty database shows the no_data hint first.
        TestEnv.await { step(); list.findViewById<TextView>(R.id.emptyHint)!!.text == app.getString(R.string.no_data) }
        // The rows are seeded after the empty hint, so the open list has to react to new data.
        seed(3)
        seed(4)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        // itemCount checks the adapter data and childCount the laid-out rows; both must be 2.
        TestEnv.await { step(); recycler.adapter?.itemCount == 2 && recycler.childCount == 2 }
        // With rows present, the empty layout is hidden.
        assertEquals(View.GONE, list.findViewById<View>(R.id.emptyLayout)!!.visibility)
        // Child 0 is video 4, the row inserted last, because the newest is listed first.
        recycler.getChildAt(0).findViewById<View>(R.id.thumbView)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        // Playing from the list opens the player with source download and the tapped video.
        assertEquals("download", started.getStringExtra("source"))
        assertEquals(4, started.getParcelableExtra<Video>("video")?.videoId)
    }

    @Test
    fun deleteFromThePlayerRemovesTheRowAndCloses() {
        seed(9)
        val activity = player("download", video(9))
        // Delete finishes the activity at once, while removal of the row is awaited afterwards.
        click(activity, ActionButtonId.DELETE)
        assertTrue(activity.isFinishing)
        TestEnv.await { row(9) == null }
    }
}
