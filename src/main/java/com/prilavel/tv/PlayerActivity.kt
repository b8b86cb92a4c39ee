package com.prilavel.tv

import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.prilavel.tv.databinding.DialogPlayerListBinding
import com.prilavel.tv.databinding.DialogPlayerMenuBinding
import com.prilavel.tv.databinding.DialogScaleBinding

import kotlin.jvm.internal.Ref

/**
 * Plays the channel at EXTRA_INDEX of DataRepository.activePlaylist, sending the playlist's
 * headers with every request of the stream. A channel's licence goes to the player: a ClearKey
 * key of hex kid:key pairs is given locally, a key that is a URL is the scheme's licence server,
 * asked with the same headers. The remote's centre or menu key opens a menu for the
 * audio, subtitle and video tracks and the resize mode.
 */
class PlayerActivity : BaseActivity() {

    /**
     * One row of a track list: action 0 is auto, 1 turns the type off, 2 forces override's track.
     */
    data class TrackOption(
        val label: String,
        val isSelected: Boolean,
        val action: Int,
        val override: TrackSelectionOverride?
    )

    var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        playerView = findViewById(R.id.playerView)

        val channel = DataRepository.activePlaylist.getOrNull(intent.getIntExtra(EXTRA_INDEX, -1))
        if (channel == null) {
            finish()
            return
        }
        val dataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(channel.userAgent)
            .setDefaultRequestProperties(channel.headers)
        val mediaSources = DefaultMediaSourceFactory(dataSource)
        val item = MediaItem.Builder().setUri(channel.url)
        val scheme = when (channel.licenseType?.lowercase()) {
            "clearkey", "org.w3.clearkey" -> C.CLEARKEY_UUID
            "widevine", "com.widevine.alpha" -> C.WIDEVINE_UUID
            else -> null
        }
        val key = channel.licenseKey
        if (scheme != null && key != null && key.startsWith("http")) {
            item.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(scheme)
                .setLicenseUri(key).setLicenseRequestHeaders(channel.headers).build())
        } else if (scheme == C.CLEARKEY_UUID && key != null) {
            val drm = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(LocalMediaDrmCallback(clearKeys(key)))
            mediaSources.setDrmSessionManagerProvider { drm }
        }
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSources)
            .build()
            .also {
                playerView.player = it
                it.setMediaItem(item.build())
                it.prepare()
                it.playWhenReady = true
            }
    }

    /**
     * Taken before the player view, which would otherwise use the centre key for its controls.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN
            && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_MENU)) {
            showMenu()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun showMenu() {
        val menu = DialogPlayerMenuBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(menu.root).show()
        menu.btnMenuAudio.setOnClickListener { dialog.dismiss(); showTracks(C.TRACK_TYPE_AUDIO, "Audio") }
        menu.btnMenuSubtitle.setOnClickListener { dialog.dismiss(); showTracks(C.TRACK_TYPE_TEXT, "Subtitle") }
        menu.btnMenuVideo.setOnClickListener { dialog.dismiss(); showTracks(C.TRACK_TYPE_VIDEO, "Video") }
        menu.btnMenuResize.setOnClickListener { dialog.dismiss(); showScale() }
        menu.btnMenuClose.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Auto is in use while the type has neither an override nor is turned off; Off is offered for
     * subtitles alone.
     */
    private fun showTracks(trackType: Int, title: String) {
        val player = player ?: return
        val params = player.trackSelectionParameters
        val disabled = trackType in params.disabledTrackTypes
        val overridden = params.overrides.keys.any { it.type == trackType }
        val options = mutableListOf(TrackOption("Auto", !disabled && !overridden, 0, null))
        if (trackType == C.TRACK_TYPE_TEXT) options.add(TrackOption("Off", disabled, 1, null))
        for (group in player.currentTracks.groups.filter { it.type == trackType }) {
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                options.add(TrackOption(format.label ?: format.language ?: "$title ${i + 1}",
                    group.isTrackSelected(i), 2, TrackSelectionOverride(group.mediaTrackGroup, i)))
            }
        }
        val list = DialogPlayerListBinding.inflate(layoutInflater)
        list.tvListTitle.text = title
        val dialog = Ref.ObjectRef<AlertDialog>()
        list.lvTrackList.adapter = TrackOptionAdapter(this, options, trackType, dialog, R.layout.item_track_selection)
        dialog.element = AlertDialog.Builder(this).setView(list.root).show()
        list.btnListCancel.setOnClickListener { dialog.element.dismiss() }
    }

    private fun showScale() {
        val scale = DialogScaleBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(scale.root).show()
        fun resize(button: View, mode: Int) = button.setOnClickListener {
            playerView.resizeMode = mode
            dialog.dismiss()
        }
        resize(scale.btnScaleFit, AspectRatioFrameLayout.RESIZE_MODE_FIT)
        resize(scale.btnScaleFill, AspectRatioFrameLayout.RESIZE_MODE_FILL)
        resize(scale.btnScaleZoom, AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        scale.btnScaleCancel.setOnClickListener { dialog.dismiss() }
    }

    /** The ClearKey key set, as JSON, for comma-separated hex kid:key pairs. */
    private fun clearKeys(pairs: String): ByteArray {
        fun base64(hex: String) = Base64.encodeToString(
            hex.trim().chunked(2).map { it.toInt(16).toByte() }.toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val keys = pairs.split(",").joinToString(",") {
            val (kid, k) = it.split(":")
            "{\"kty\":\"oct\",\"kid\":\"${base64(kid)}\",\"k\":\"${base64(k)}\"}"
        }
        return "{\"keys\":[$keys],\"type\":\"temporary\"}".toByteArray()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    companion object {
        const val EXTRA_INDEX = "CHANNEL_INDEX"
    }
}
