/*
 * Keeps favorite channel URLs as one string set in private SharedPreferences. toggleFavorite
 * copies the stored set, flips a single URL and writes the copy back, and isFavorite reads through
 * getFavorites.
 */
package com.prilavel.tv

import android.content.Context

object FavoriteManager {
    private const val PREF_NAME = "BONTOTTV_FAVORITES"
    private const val KEY_FAV_URLS = "FAV_URLS"

    fun getFavorites(context: Context): MutableSet<String> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing key gives an empty set, not null.
        return prefs.getStringSet(KEY_FAV_URLS, mutableSetOf()) ?: mutableSetOf()
    }

    // Return true jika ditambahkan (Fav), false jika dihapus (Un-Fav)
    fun toggleFavorite(context: Context, url: String): Boolean {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Changes go to a copy, not to the set that preferences returned.
        val newSet = HashSet(getFavorites(context))

        return if (newSet.contains(url)) {
            newSet.remove(url)
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // set at once, so isFavorite sees it right away.
            prefs.edit().putStringSet(KEY_FAV_URLS, newSet).apply()
            false // Dihapus
        } else {
            newSet.add(url)
            prefs.edit().putStringSet(KEY_FAV_URLS, newSet).apply()
            true // Ditambahkan
        }
    }

    fun isFavorite(context: Context, url: String): Boolean {
        return getFavorites(context).contains(url)
    }
}
