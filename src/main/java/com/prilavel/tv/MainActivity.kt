package com.prilavel.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the playlist's channels behind activation. The playlist is the one held in
 * DataRepository; with none held it is fetched for the saved ACTIVATION_CODE, and a refusal or a
 * failure sends the user back to LoginActivity with its message. A tap plays a channel, a long
 * press toggles it as a favourite.
 */
class MainActivity : BaseActivity() {

    private lateinit var adapter: ChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val rvChannels = findViewById<RecyclerView>(R.id.rvChannels)
        rvChannels.layoutManager = GridLayoutManager(this, 5)
        adapter = ChannelAdapter(emptyList(), ::openPlayer, ::toggleFavorite)
        rvChannels.adapter = adapter

        val content = DataRepository.m3uContent
        if (content.isNullOrEmpty()) fetchPlaylist() else showChannels(content)
    }

    private fun showChannels(content: String) {
        DataRepository.activePlaylist = M3uParser.parse(content)
        adapter.updateList(DataRepository.activePlaylist)
    }

    /**
     * Asks the activation API as LoginActivity does; its reply carries the playlist text.
     */
    private fun fetchPlaylist() {
        val kode = getSharedPreferences("BONTOTTV_PREFS", Context.MODE_PRIVATE).getString("ACTIVATION_CODE", "") ?: ""
        val nativeKey = ApiClient.getSecretKey()
        ApiClient.getClient(this).create(ApiService::class.java)
            .loginAndGetPlaylist(apiUrl = ApiClient.API_PATH, username = kode, password = "all")
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    val body = response.body() ?: response.errorBody()?.string() ?: ""
                    val json = try {
                        JSONObject(SecurityUtil.decryptAES(body, nativeKey))
                    } catch (e: Exception) {
                        return backToLogin("Format Data Invalid")
                    }
                    if (json.optBoolean("status", false)) {
                        val playlist = json.optString("playlist")
                        DataRepository.m3uContent = playlist
                        showChannels(playlist)
                    } else {
                        backToLogin(json.optString("message", "Kode Salah atau Kadaluarsa"))
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    backToLogin("Koneksi Error: ${t.localizedMessage}")
                }
            })
    }

    private fun backToLogin(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun toggleFavorite(channel: Channel) {
        val added = FavoriteManager.toggleFavorite(this, channel.url)
        Toast.makeText(this, if (added) "Ditambahkan ke Favorit" else "Dihapus dari Favorit", Toast.LENGTH_SHORT).show()
        adapter.notifyItemChanged(DataRepository.activePlaylist.indexOf(channel))
    }

    private fun openPlayer(channel: Channel) {
        startActivity(Intent(this, PlayerActivity::class.java)
            .putExtra(PlayerActivity.EXTRA_INDEX, DataRepository.activePlaylist.indexOf(channel)))
    }
}
