/*
 * Lists track choices for one track type in a dialog and applies the chosen one to the activity's
 * player. Each row paints its background from its focus and selection state. A click, or a D-pad
 * center or Enter press, rebuilds the player's track selection parameters from the option's action
 * and then dismisses the dialog. The dialog is read from trackDialog at press time, so it can be
 * assigned after the adapter is built.
 */
package com.prilavel.tv

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

class TrackOptionAdapter(
    private val activity: PlayerActivity,
    options: List<PlayerActivity.TrackOption>,
    private val trackType: Int,
    private val trackDialog: Ref.ObjectRef<AlertDialog>,
    resource: Int
) : ArrayAdapter<PlayerActivity.TrackOption>(activity, resource, options) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_track_selection, parent, false)

        // getItem returns non-null for any position the list shows.
        val option = getItem(position)!!
        val tvTrackName = view.findViewById<TextView>(R.id.tvTrackName)
        val rbSelected = view.findViewById<RadioButton>(R.id.rbTrackSelected)

        tvTrackName.text = option.label
        rbSelected.isChecked = option.isSelected

        // Aktifkan fokus internal untuk item ini
        view.isFocusable = true
        view.isClickable = true

        // Focus wins: a focused row gets a rounded translucent fill, otherwise it gets the
        // selected or unselected background.
        val updateBackground = { hasFocus: Boolean ->
            if (hasFocus) {
                val focusDrawable = GradientDrawable().apply {
                    setColor(Color.parseColor("#44FFFFFF"))
                    cornerRadius = 16f
                }
                view.background = focusDrawable
            } else if (option.isSelected) {
                view.setBackgroundResource(R.drawable.bg_track_selected)
            } else {
                view.setBackgroundResource(R.drawable.bg_track_unselected)
            }
        }

        view.setOnFocusChangeListener { _, hasFocus ->
            updateBackground(hasFocus)
        }

        // Set initial background berdasarkan status fokus saat ini
        updateBackground(view.hasFocus())

        val applyOption = {
            val player = activity.player
            val params = player?.trackSelectionParameters?.buildUpon()
            if (params != null) {
                // An action other than 0, 1 or 2 rebuilds the parameters unchanged.
                when (option.action) {
                    0 -> { // AUTO
                        params.setTrackTypeDisabled(trackType, false)
                        params.clearOverridesOfType(trackType)
                    }
                    1 -> { // DISABLE
                        params.setTrackTypeDisabled(trackType, true)
                    }
                    2 -> { // MANUAL
                        params.setTrackTypeDisabled(trackType, false)
                        // Clearing before adding leaves only the override chosen here for this
                        // track type.
                        params.clearOverridesOfType(trackType)
                        option.override?.let { o -> params.addOverride(o) }
                    }
                }
                activity.player?.trackSelectionParameters = params.build()
            }
            trackDialog.element?.dismiss()
        }

        view.setOnClickListener { applyOption() }

        // Only the key-down of center or Enter is consumed; other keys return false so D-pad focus
        // moves still work.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                applyOption()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        return view
    }
}
