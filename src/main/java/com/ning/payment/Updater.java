/*
 * Checks a remote JSON descriptor for a newer build of the running app, downloads the APK into
 * app-specific external storage, verifies it and hands it to the system installer. resume is the
 * entry point. If preferences record a finished download it goes straight to install; otherwise it
 * runs check, which is rate limited, fetches the descriptor on a background thread and offers a
 * dialog. Accepting the dialog leads to download, then verify, then install, and install verifies
 * again because the file may have sat on disk in between. The static flags checking, downloading
 * and prompting are shared by every call and keep at most one check, download or update dialog
 * active at a time.
 */
package com.ning.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class Updater {
    /**
     * The only descriptor location; connect rejects any URL that is not HTTPS on this exact host.
     */
    private static final String META = "https://updates.example/review/update.json";
    /**
     * Background threads post every dialog and progress change through this main-thread handler.
     */
    private static final Handler UI = new Handler(Looper.getMainLooper());
    /**
     * Each flag is set when its stage starts and cleared on every exit path, so a later resume can
     * proceed.
     */
    private static boolean checking, downloading, prompting;
    /**
     * Start time in milliseconds of the last check; check ignores calls within ten minutes of it.
     */
    private static long checked;

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("BONTOTTV_UPDATE", Context.MODE_PRIVATE);
    }

    /**
     * Every callback tests this before touching dialogs, because the activity may finish while a
     * worker is still running.
     */
    private static boolean alive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * getLongVersionCode exists only from API 28; older devices fall back to the int versionCode.
     */
    private static long version(PackageInfo info) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /**
     * Accepts only https on the exact host (compared ignoring case), with no user info and no
     * explicit port. Redirects are turned off so the server cannot send the request elsewhere.
     * getResponseCode sends the request; a non-200 reply disconnects and throws, and on success
     * the caller must disconnect the returned connection.
     */
    private static HttpURLConnection connect(String value) throws Exception {
        URL url = new URL(value);
        if (!"https".equals(url.getProtocol())
                || !"updates.example".equalsIgnoreCase(url.getHost())
                || url.getUserInfo() != null
                || url.getPort() != -1) {
            throw new IOException("Alamat pembaruan tidak valid.");
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(12000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("User-Agent", "BONTOTTV-Updater");
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Pembaruan belum tersedia.");
        }
        return connection;
    }

    /**
     * If a download is recorded as ready and nothing else is active, the entry is removed before
     * install so a failing file is not retried forever. If install permission is still missing on
     * 26+, the method returns and keeps the entry, so a later resume retries after the user grants
     * it in settings.
     */
    public static void resume(Activity activity) {
        if (!alive(activity)) return;
        SharedPreferences sp = prefs(activity);
        String path = sp.getString("ready", "");
        if (!path.isEmpty() && !prompting && !downloading) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !activity.getPackageManager().canRequestPackageInstalls()) return;
            prompting = true;
            sp.edit().remove("ready").apply();
            install(activity, new File(path),
                    sp.getLong("version", 0L), sp.getString("sha", ""));
            return;
        }
        // With no ready file, fall back to a rate-limited descriptor check.
        check(activity);
    }

    private static void check(Activity activity) {
        // For example, a call nine minutes after the last start returns at once. checked is set
        // before the thread starts, so a failed check also waits out the interval.
        if (checking || downloading || prompting
                || System.currentTimeMillis() - checked < 10 * 60_000L) return;
        checking = true;
        checked = System.currentTimeMillis();
        new Thread(() -> {
            try {
                HttpURLConnection connection = connect(META);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (InputStream input = connection.getInputStream()) {
                    byte[] chunk = new byte[4096];
                    int read;
                    while ((read = input.read(chunk)) != -1) {
                        // The body is capped at 16 KiB; a fifth full 4096-byte chunk would exceed
                        // it and throw, and that failure is silently dropped.
                        if (buffer.size() + read > 16 * 1024) throw new IOException();
                        buffer.write(chunk, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
                JSONObject json = new JSONObject(buffer.toString("UTF-8"));
                long code = json.getLong("version_code");
                PackageInfo info = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0);
                // The update is offered only when enabled is true, version_code is strictly above
                // the installed code, and min_sdk (default 21) does not exceed the device level.
                if (!json.optBoolean("enabled", false)
                        || code <= version(info)
                        || json.optInt("min_sdk", 21) > Build.VERSION.SDK_INT) return;
                String apk = json.getString("apk_url");
                String sha = json.getString("sha256");
                // Exactly 64 hex characters, the length of a hex SHA-256; anything else drops the
                // offer.
                if (!sha.matches("[a-fA-F0-9]{64}")) return;
                // Pressing "Nanti" hides the same version code for 24 hours; a different code is
                // offered right away.
                if (prefs(activity).getLong("dismissed", 0L) == code
                        && System.currentTimeMillis()
                                - prefs(activity).getLong("dismissed_at", 0L) < 24 * 60 * 60_000L) return;
                UI.post(() -> {
                    // The flags are checked again on the main thread, because a download or dialog
                    // may have started while the check ran.
                    if (!alive(activity) || prompting || downloading) return;
                    prompting = true;
                    new AlertDialog.Builder(activity)
                            .setTitle("Pembaruan PRILAVEL TV " + json.optString("version_name"))
                            .setMessage(json.optString("notes", "Versi baru tersedia.")
                                    + "\n\nUnduh APK lalu lanjutkan pemasangan.")
                            .setPositiveButton("Unduh & perbarui", (d, w) -> {
                                // Released here because download sets its own downloading flag,
                                // which keeps other stages blocked.
                                prompting = false;
                                download(activity, apk, sha, code);
                            })
                            .setNegativeButton("Nanti", (d, w) ->
                                    prefs(activity).edit()
                                            .putLong("dismissed", code)
                                            .putLong("dismissed_at", System.currentTimeMillis())
                                            .apply())
                            .setOnDismissListener(d -> prompting = false)
                            .show();
                });
            } catch (Exception ignored) {
                // A failed check is silently dropped; the next one runs after the interval.
            } finally {
                // Runs on every path, including the early returns above, so checking never stays
                // stuck.
                checking = false;
            }
        }, "ning-update-check").start();
    }

    private static void download(Activity activity, String apkUrl, String sha, long code) {
        if (downloading) return;
        downloading = true;
        // Set by the dialog's cancel listener on the main thread and read by the worker after each
        // chunk.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("Mengunduh pembaruan");
        dialog.setMessage("Menyiapkan APK…");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(d -> cancelled.set(true));
        dialog.show();
        new Thread(() -> {
            HttpURLConnection connection = null;
            File part = null;
            try {
                File dir = new File(activity.getExternalFilesDir(null), "updates");
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Penyimpanan tidak tersedia.");
                // Bytes go to the .part file, and only a complete, verified file is renamed to the
                // target.
                part = new File(dir, "BONTOTTV-update.part");
                File target = new File(dir, "BONTOTTV-update.apk");
                connection = connect(apkUrl);
                // getContentLength returns -1 when the length is unknown. In that case progress
                // stays at 0 and the length-match check is skipped.
                long total = connection.getContentLength();
                // The 100 MiB cap is checked against the declared length here and against the
                // bytes actually read below.
                if (total > 100L * 1024 * 1024) throw new IOException("Ukuran APK tidak valid.");
                UI.post(() -> {
                    if (alive(activity)) {
                        dialog.setIndeterminate(false);
                        dialog.setMax(100);
                    }
                });
                long copied = 0, reported = 0;
                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(part)) {
                    byte[] buffer = new byte[32768];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        if (cancelled.get()) throw new IOException("Unduhan dibatalkan.");
                        copied += read;
                        if (copied > 100L * 1024 * 1024) throw new IOException("Ukuran APK tidak valid.");
                        output.write(buffer, 0, read);
                        // Progress is posted after each 256 KiB or more; for example, 5 MiB copied
                        // of a 10 MiB total gives 50.
                        if (copied - reported > 256 * 1024) {
                            reported = copied;
                            int percent = total > 0 ? (int) (copied * 100 / total) : 0;
                            UI.post(() -> {
                                if (alive(activity)) {
                                    dialog.setProgress(percent);
                                    dialog.setMessage("Mengunduh APK…");
                                }
                            });
                        }
                    }
                }
                connection.disconnect();
                connection = null;
                // Requires a non-empty body that matches the declared length when one is known,
                // and also catches a cancel that arrived after the last chunk.
                if (copied == 0 || (total > 0 && copied != total) || cancelled.get()) {
                    throw new IOException("Unduhan tidak lengkap.");
                }
                // Verifying before the rename keeps an unchecked file from ever taking the target
                // name.
                verify(activity, part, code, sha);
                if (target.exists() && !target.delete()) throw new IOException("Gagal menyiapkan pembaruan.");
                if (!part.renameTo(target)) throw new IOException("Gagal menyimpan pembaruan.");
                // Recording the path, version and hash lets resume install later if the activity
                // is gone before the post below runs.
                prefs(activity).edit()
                        .putString("ready", target.getAbsolutePath())
                        .putLong("version", code)
                        .putString("sha", sha)
                        .apply();
                // downloading is cleared on the main thread, where the other flags are read. If
                // the activity is gone, installing is left to resume through the stored entry.
                UI.post(() -> {
                    downloading = false;
                    if (!alive(activity)) return;
                    dialog.dismiss();
                    prompting = true;
                    install(activity, target, code, sha);
                });
            } catch (Exception failure) {
                // Cleanup on failure; after a user cancel no alert is shown, only the progress
                // dialog is closed.
                if (connection != null) connection.disconnect();
                if (part != null) part.delete();
                UI.post(() -> {
                    downloading = false;
                    if (!alive(activity)) return;
                    dialog.dismiss();
                    if (!cancelled.get()) {
                        new AlertDialog.Builder(activity)
                                .setTitle("Pembaruan belum berhasil")
                                .setMessage(failure.getMessage() == null ? "Coba lagi nanti." : failure.getMessage())
                                .setPositiveButton("OK", null)
                                .show();
                    }
                });
            }
        }, "ning-update-download").start();
    }

    /**
     * The file must sit directly in the updates folder, compared by canonical path. Its SHA-256
     * must equal expected, ignoring case. The archive must have this package name and exactly this
     * version code, that code must be above the installed one, and its signature array must equal
     * the installed one element by element.
     */
    private static void verify(Activity activity, File file, long code, String expected)
            throws Exception {
        File dir = new File(activity.getExternalFilesDir(null), "updates");
        if (!file.getCanonicalFile().getParentFile().equals(dir.getCanonicalFile())) {
            throw new IOException("Lokasi APK tidak valid.");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[32768];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder actual = new StringBuilder();
        for (byte value : digest.digest()) {
            // Each byte becomes two lowercase hex digits; for example, the byte -1 masks to 255
            // and becomes "ff".
            actual.append(String.format(Locale.ROOT, "%02x", value & 0xff));
        }
        if (!expected.equalsIgnoreCase(actual.toString())) {
            throw new IOException("APK tidak lengkap atau checksum tidak cocok.");
        }
        PackageManager manager = activity.getPackageManager();
        PackageInfo installed = manager.getPackageInfo(activity.getPackageName(),
                PackageManager.GET_SIGNATURES);
        PackageInfo archive = manager.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archive == null
                || !activity.getPackageName().equals(archive.packageName)
                || version(archive) != code
                || code <= version(installed)
                || archive.signatures == null
                || installed.signatures == null
                || !Arrays.equals(archive.signatures, installed.signatures)) {
            throw new IOException("Versi atau tanda tangan APK tidak cocok.");
        }
    }

    private static void install(Activity activity, File file, long code, String sha) {
        try {
            verify(activity, file, code, sha);
            // Without install permission, a dialog points to settings and returns. When install is
            // reached from download, the ready entry stays stored, so resume can finish the
            // install after the user comes back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !activity.getPackageManager().canRequestPackageInstalls()) {
                new AlertDialog.Builder(activity)
                        .setTitle("Izinkan pembaruan PRILAVEL TV")
                        .setMessage("Aktifkan izin memasang aplikasi dari sumber ini, lalu kembali ke PRILAVEL TV.")
                        .setPositiveButton("Buka pengaturan", (d, w) -> {
                            try {
                                activity.startActivity(new Intent(
                                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                        Uri.parse("package:" + activity.getPackageName())));
                            } catch (Exception ignored) {
                                Toast.makeText(activity, "Buka izin pemasangan di pengaturan Android.", Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton("Nanti", null)
                        .setOnDismissListener(d -> prompting = false)
                        .show();
                return;
            }
            // FileProvider is reached through reflection. If no provider with the authority
            // package name + ".provider" is set up, the call throws and the catch reports the
            // failure.
            Class<?> provider = Class.forName("androidx.core.content.FileProvider");
            Uri uri = (Uri) provider.getMethod("getUriForFile", Context.class, String.class, File.class)
                    .invoke(null, activity, activity.getPackageName() + ".provider", file);
            // Cleared before the installer starts, so the next resume runs a fresh check instead
            // of reinstalling.
            prefs(activity).edit().remove("ready").apply();
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            prompting = false;
        } catch (Exception failure) {
            // Any failure in verification or launching drops the ready entry, so a bad file is
            // never offered again.
            prompting = false;
            prefs(activity).edit().remove("ready").apply();
            new AlertDialog.Builder(activity)
                    .setTitle("Pembaruan belum berhasil")
                    .setMessage(failure.getMessage() == null
                            ? "Pemasang APK tidak tersedia." : failure.getMessage())
                    .setPositiveButton("OK", null)
                    .show();
        }
    }
}
