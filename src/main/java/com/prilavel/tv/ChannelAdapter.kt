/*
 * Binds channel rows for a RecyclerView. Each row shows the channel name, a favorite mark looked
 * up in FavoriteManager by the channel URL, and a logo that Glide loads with a browser User-Agent
 * header. Clicks and long clicks pass the bound channel to the owner's two callbacks, and
 * updateList swaps in a new list and redraws every row.
 */
package com.prilavel.tv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class ChannelAdapter(
    private var channels: List<Channel>,
    private val onClick: (Channel) -> Unit,
    private val onLongClick: (Channel) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {
    /**
     * Replaces the whole list and rebinds every visible row; no per-item changes are computed.
     */
    fun updateList(newList: List<Channel>) {
        channels = newList
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardContainer: View = view.findViewById(R.id.cardContainer)
        val imgLogo: ImageView = view.findViewById(R.id.imgLogo)
        val tvName: TextView = view.findViewById(R.id.tvName)
        /**
         * This is nullable so a row layout without this view still binds; the ?. calls below then
         * skip it.
         */
        val ivFavIcon: ImageView? = view.findViewById(R.id.ivFavIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        val context = holder.itemView.context
        holder.tvName.text = channel.name
        // A TextView only runs a marquee while it is selected, so this lets a long name scroll.
        holder.tvName.isSelected = true
        // Stored favorites are read again on every bind, so a toggle shows as soon as this row is
        // rebound.
        if (FavoriteManager.isFavorite(context, channel.url)) {
            holder.ivFavIcon?.visibility = View.VISIBLE
        } else {
            holder.ivFavIcon?.visibility = View.GONE
        }
        if (channel.logo.isNotEmpty()) {
            val glideUrl =
                GlideUrl(
                    channel.logo,
                    LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                        .build()
                )
            // The logo is decoded at 300 by 300 and cached on disk, and no_logo shows while it
            // loads and if the request fails.
            Glide.with(context)
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .placeholder(R.drawable.no_logo)
                .error(R.drawable.no_logo)
                .fitCenter()
                .into(holder.imgLogo)
        } else {
            // The fallback also goes through Glide so that any pending logo request on a recycled
            // holder is replaced, and an earlier channel's logo cannot land in this row.
            Glide.with(context)
                .load(R.drawable.no_logo)
                .override(300, 300)
                .fitCenter()
                .into(holder.imgLogo)
        }
        // Listeners are set again on each bind so a recycled holder reports the channel now at its
        // position.
        holder.cardContainer.setOnClickListener { onClick(channel) }
        holder.cardContainer.setOnLongClickListener {
            onLongClick(channel)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    override fun getItemCount() = channels.size
}
