/*
 * Turns an ImageView into a tap-to-save control that writes the given bitmap as a PNG into the
 * shared Pictures collection through MediaStore. attach only wires the click listener. save checks
 * the storage permission on the UI thread, then a background thread inserts a MediaStore row,
 * streams the PNG into it and reports the result with a toast back on the UI thread. On API 29+
 * the row stays pending until the bytes are written, and on any failure an inserted row is deleted
 * so no empty entry is left behind.
 */
package com.ning.payment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class QrSave {
    /**
     * The listener captures this bitmap object, so each tap saves whatever the bitmap holds at
     * that moment.
     */
    public static void attach(Activity activity, ImageView view, Bitmap bitmap) {
        view.setClickable(true);
        view.setFocusable(true);
        view.setContentDescription("Ketuk untuk menyimpan QRIS");
        view.setOnClickListener(v -> save(activity, bitmap));
    }

    private static void save(Activity activity, Bitmap bitmap) {
        // Below API 29, writing outside app storage needs WRITE_EXTERNAL_STORAGE. Without it the
        // method asks for the permission and returns, and nothing here resumes the save once it is
        // granted, so the user has to tap again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7481);
            Toast.makeText(activity, "Izinkan penyimpanan, lalu ketuk QRIS lagi.", Toast.LENGTH_LONG).show();
            return;
        }
        // The millisecond timestamp keeps file names distinct across taps; two saves one second
        // apart differ by 1000 in the name.
        final String name = "BONTOTTV-QRIS-" + System.currentTimeMillis() + ".png";
        Toast.makeText(activity, "Menyimpan QRIS…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            Uri uri = null;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // On 29+ the item is placed by relative path, and IS_PENDING hides it until it is
                // cleared below. Older versions need the folder created first and an absolute DATA
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/BONTOTTV");
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BONTOTTV");
                    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException();
                    values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
                }
                ContentResolver resolver = activity.getContentResolver();
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null uri, a null stream or a failed compress are all turned into IOException,
                // so every failure reaches the one catch block.
                if (uri == null) throw new IOException();
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException();
                    }
                }
                // Clearing IS_PENDING publishes the finished image; without this update it would
                // stay hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues done = new ContentValues();
                    done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(uri, done, null, null);
                }
                activity.runOnUiThread(() -> Toast.makeText(activity,
                        "QRIS tersimpan di Galeri • Pictures/BONTOTTV",
                        Toast.LENGTH_LONG).show());
            } catch (Exception e) {
                // Removes the half-written row. A failing delete is ignored so the failure toast
                // is still shown.
                if (uri != null) {
                    try {
                        activity.getContentResolver().delete(uri, null, null);
                    } catch (Exception ignored) {
                    }
                }
                activity.runOnUiThread(() -> Toast.makeText(activity,
                        "QRIS gagal disimpan. Periksa izin dan ruang penyimpanan.",
                        Toast.LENGTH_LONG).show());
            }
        }, "ning-qr-save").start();
    }
}
