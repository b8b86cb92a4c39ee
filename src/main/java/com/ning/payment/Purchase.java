/*
 * Runs a purchase flow in dialogs over a host activity: it loads packages, collects buyer details,
 * asks the server to create a QRIS order, shows the returned QR code and polls the order status
 * until it completes or is canceled, then fills in and clicks the host's login form with the
 * issued code. request() runs each HTTP call on one background thread and posts the parsed JSON
 * back to the main thread, where callbacks build the next screen or trigger the next call.
 * SharedPreferences hold the current token, order id and package id, a history of earlier orders,
 * the buyer's name and number, and the last issued code, so an unfinished order can be resumed
 * after its dialog is closed. The stopped flag and the main handler's message queue are what end
 * polling once the payment dialog goes away.
 */
package com.ning.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are made only through open(), so each purchase gets its own worker thread, HTTP client
 * and flags; only the preferences file is shared between purchases.
 */
public final class Purchase {
    private final Activity activity; private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs queued requests one after another in submission order; several exit
     * paths of the flow call shutdown() on it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Connection setup is limited to 10 s, each read to 35 s, and a whole call including the body
     * to 40 s.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(35, TimeUnit.SECONDS)
            .callTimeout(40, TimeUnit.SECONDS).build();
    /**
     * payment and status are set by showPayment(); render() writes into status, and error() uses
     * status only while payment is showing.
     */
    private final SharedPreferences prefs; private AlertDialog payment; private TextView status;
    /**
     * packageItems keeps the last package list so packageTitle() can label saved orders; stopped
     * becomes true when the payment dialog is dismissed and is never reset on this instance.
     */
    private JSONArray packageItems; private boolean stopped;
    private static final int CYAN = Color.rgb(44,222,235), INK = Color.rgb(5,23,34),
            MUTED = Color.rgb(185,204,214);
    private Purchase(Activity host) {
        activity = host;
        prefs = activity.getSharedPreferences("BONTOTTV_PURCHASE", Activity.MODE_PRIVATE);
    }
    public static void open(Activity host) { new Purchase(host).start(); }
    /**
     * Guards every posted callback, so no dialog is built on an activity that is finishing or
     * already destroyed.
     */
    private boolean alive() { return !activity.isFinishing() && !activity.isDestroyed(); }
    /**
     * Callbacks may throw; request() catches what they throw on the main thread and passes the
     * message to error().
     */
    private interface Done { void accept(JSONObject response) throws Exception; }
    /**
     * The URL is Endpoints.pay() plus the path; with a null body the request is a GET, otherwise
     * the JSON is POSTed. A reply counts as a failure when it has no body, is not JSON, has a
     * non-2xx status, or lacks "ok": true. Both outcomes are posted to the main thread and dropped
     * if the activity is gone.
     */
    private void request(String path, JSONObject body, Done done) {
        worker.execute(() -> {
            try {
                Request.Builder builder = new Request.Builder().url(Endpoints.pay() + path);
                if (body != null) builder.post(RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), body.toString()));
                JSONObject result;
                // try-with-resources closes the response even when one of the checks below throws.
                try (Response response = client.newCall(builder.build()).execute()) {
                    if (response.body() == null) throw new Exception("Respons kosong.");
                    result = new JSONObject(response.body().string());
                    // The body is parsed before the status check so the server's message reaches
                    // the user; for example a 400 reply of {"ok":false,"message":"X"} ends in
                    // error("X").
                    if (!response.isSuccessful() || !result.optBoolean("ok")) {
                        throw new Exception(result.optString("message", "Pembayaran belum tersedia."));
                    }
                }
                main.post(() -> { if (alive()) try { done.accept(result); }
                    catch (Exception failure) { error(failure.getMessage()); } });
            } catch (Exception failure) {
                main.post(() -> { if (alive()) error(failure.getMessage()); });
            }
        });
    }
    /**
     * Two modes. While the payment dialog is showing and polling is not stopped, a failure only
     * updates the status line and schedules another poll 7 s later. Otherwise a modal alert
     * appears, with a default text when the message is null, and closing it shuts down the worker.
     */
    private void error(String message) {
        if (payment != null && payment.isShowing() && !stopped) {
            status.setText("Belum bisa memeriksa pembayaran. Akan dicoba lagi.");
            main.postDelayed(this::poll, 7000);
        } else new AlertDialog.Builder(activity).setTitle("Pembelian kode")
                .setMessage(message == null ? "Coba lagi nanti." : message)
                .setPositiveButton("OK", (d,w) -> worker.shutdown())
                .setOnCancelListener(d -> worker.shutdown()).show();
    }
    /**
     * Looks up the host layout's activation field and login button by resource name at runtime,
     * writes the code into the field and clicks the button as a user would.
     */
    private void login(String code) {
        int inputId = activity.getResources().getIdentifier(
                "etKodeAktivasi", "id", activity.getPackageName());
        int loginId = activity.getResources().getIdentifier(
                "btnLogin", "id", activity.getPackageName());
        EditText input = activity.findViewById(inputId);
        input.setText(code);
        activity.findViewById(loginId).performClick();
    }
    /**
     * An empty package list goes to error(); since no payment dialog exists yet, that shows an
     * alert.
     */
    private void start() {
        Toast.makeText(activity, "Memuat paket…", Toast.LENGTH_SHORT).show();
        request("packages", null, result -> {
            JSONArray packages = result.getJSONArray("packages");
            if (packages.length() == 0) { error("Paket belum tersedia. Hubungi admin."); return; }
            showPackages(packages, result.optBoolean("sandbox"));
        });
    }
    /**
     * History is stored as a JSON array string; an unreadable value counts as an empty history
     * instead of failing.
     */
    private JSONArray history() {
        try { return new JSONArray(prefs.getString("history", "[]")); }
        catch (Exception ignored) { return new JSONArray(); }
    }
    /**
     * Copies the current token, order id and package into history unless the token is empty or
     * already listed. The token check makes repeated calls harmless. commit() writes
     * synchronously, so the next history() read sees the entry.
     */
    private void archiveCurrent() throws Exception {
        String token = prefs.getString("token", "");
        if (token.isEmpty()) return;
        JSONArray all = history();
        for (int i = 0; i < all.length(); i++) if (token.equals(all.getJSONObject(i).optString("token"))) return;
        all.put(new JSONObject().put("token", token).put("order", prefs.getString("order", ""))
                .put("package", prefs.getInt("package", 0)));
        prefs.edit().putString("history", all.toString()).commit();
    }
    /**
     * Looks the package id up in the most recent package list; when the list was never loaded or
     * the id is not found, a generic label is returned, e.g. an entry for package 3 with list ids
     * 1 and 2.
     */
    private String packageTitle(int id) {
        try {
            if (packageItems == null) return "Pesanan sebelumnya";
            for (int i = 0; i < packageItems.length(); i++) {
                JSONObject item = packageItems.getJSONObject(i);
                if (item.optInt("id") == id) return item.optString("name");
            }
        } catch (Exception ignored) { }
        return "Pesanan sebelumnya";
    }
    /**
     * Archives first so the order in progress appears in the list as well; rows are numbered from
     * 1 in the order entries were appended. Choosing a row archives the current order again and
     * then makes the chosen entry current in preferences.
     */
    private void savedOrders() {
        try {
            archiveCurrent();
            JSONArray all = history();
            // With no history, no dialog is shown.
            if (all.length() == 0) return;
            String[] rows = new String[all.length()];
            for (int i = 0; i < rows.length; i++) rows[i] = "Pesanan " + (i + 1)
                    + " • " + packageTitle(all.getJSONObject(i).optInt("package"));
            new AlertDialog.Builder(activity).setTitle("Lanjutkan pesanan PRILAVEL TV").setItems(rows, (d, selected) -> {
                try {
                    archiveCurrent();
                    JSONObject chosen = all.getJSONObject(selected);
                    prefs.edit().putString("token", chosen.getString("token"))
                            .putString("order", chosen.optString("order"))
                            .putInt("package", chosen.optInt("package")).commit();
                    // An entry with no order id never got a create reply, so create is sent again
                    // with the stored token (startNew false); an entry with an order id goes
                    // straight to the payment dialog and polling.
                    if (chosen.optString("order").isEmpty()) create(chosen.optInt("package"), false);
                    else { showPayment(null); poll(); }
                } catch (Exception failure) { error(failure.getMessage()); }
            }).setNegativeButton("Kembali", (d, w) -> start())
                    .setOnCancelListener(d -> worker.shutdown()).show();
        } catch (Exception failure) { error(failure.getMessage()); }
    }
    /**
     * With startNew, the current order is archived first, a new token replaces it and the old
     * order id is removed, so the server sees a fresh order. Without it, the stored token is
     * reused. On success the order id is saved, then the payment dialog is shown and polling
     * starts.
     */
    private void create(int packageId, boolean startNew) {
        try {
            if (startNew) {
                archiveCurrent();
                byte[] random = new byte[32];
                new SecureRandom().nextBytes(random);
                StringBuilder token = new StringBuilder();
                // Masking with 0xff makes each byte non-negative before formatting, e.g. byte -1
                // becomes 255 and prints "ff"; 32 bytes give a 64-character token.
                for (byte value : random) token.append(String.format("%02x", value & 0xff));
                prefs.edit().putString("token", token.toString()).putInt("package", packageId)
                        .remove("order").commit();
            }
            // The body carries the package id, the token, the device's Android ID and, via
            // augment(), the buyer's name and number.
            JSONObject body = new JSONObject()
                .put("package_id", packageId).put("token", prefs.getString("token", ""))
                .put("device_id", Settings.Secure.getString(
                        activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            OrderForm.augment(this, body);
            Toast.makeText(activity, "Membuat QRIS…", Toast.LENGTH_SHORT).show();
            request("create", body, result -> {
                JSONObject order = result.getJSONObject("order");
                // The order id is committed before the dialog appears, so closing it still leaves
                // an order that savedOrders() can resume.
                prefs.edit().putString("order", order.getString("order_id")).commit();
                showPayment(order); poll();
            });
        } catch (Exception failure) { error(failure.getMessage()); }
    }
    /**
     * Converts dp to pixels by the display density and truncates, e.g. 44 dp at density 2.0 gives
     * 88 px and 10 dp at 1.5 gives 15 px.
     */
    private int px(float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }
    private GradientDrawable box(int fill, int stroke, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill); drawable.setCornerRadius(px(radiusDp));
        drawable.setStroke(px(1), stroke); return drawable;
    }
    /**
     * A StateListDrawable uses the first entry whose states match, so pressed wins over focused
     * and the empty state set must come last as the default.
     */
    private StateListDrawable focusBg(int normal) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, box(Color.rgb(19,91,106), CYAN, 10));
        selector.addState(new int[]{android.R.attr.state_focused}, box(Color.rgb(15,64,81), CYAN, 10));
        selector.addState(new int[]{}, box(normal, Color.rgb(45,86,101), 10)); return selector;
    }
    /**
     * setTextSize with one argument takes scaled pixels (sp).
     */
    private TextView text(String value, int sizeSp, int color, boolean bold) {
        TextView view = new TextView(activity); view.setText(value); view.setTextSize(sizeSp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setPadding(0, px(5), 0, px(5)); return view;
    }
    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(activity); layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
    private Button button(String value) {
        Button view = new Button(activity); view.setText(value); view.setTextColor(Color.WHITE);
        view.setTextSize(15); view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setBackground(focusBg(Color.rgb(40,29,38))); view.setFocusable(true);
        view.setAllCaps(false); view.setPadding(px(14), px(8), px(14), px(8));
        return view;
    }
    /**
     * The window is resized after show(), when it exists; width is that fraction of the screen
     * width, e.g. 0.92 of 1920 px gives 1766 px, while height wraps the content.
     */
    private AlertDialog dialog(LinearLayout content, float widthFraction) {
        ScrollView scroll = new ScrollView(activity); scroll.setFillViewport(true);
        scroll.addView(content);
        AlertDialog created = new AlertDialog.Builder(activity).setView(scroll).create();
        created.show();
        Window window = created.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the panel drawable show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthFraction);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return created;
    }
    private LinearLayout panel(String title) {
        LinearLayout root = column();
        root.setPadding(px(20), px(16), px(20), px(16));
        root.setBackground(box(INK, CYAN, 20));
        TextView heading = text(title, 24, CYAN, true);
        heading.setGravity(Gravity.CENTER); root.addView(heading); return root;
    }
    /**
     * Uses Indonesian digit grouping, so 150000 becomes "Rp 150.000".
     */
    private String money(int value) {
        return "Rp " + String.format(Locale.forLanguageTag("id-ID"), "%,d", value);
    }
    /**
     * Builds the package chooser; the sandbox flag from the server changes the note and travels on
     * to each card's click.
     */
    private void showPackages(JSONArray packages, boolean sandbox) throws Exception {
        packageItems = packages;
        LinearLayout root = panel("PILIH PAKET PRILAVEL TV");
        TextView note = text(sandbox ? "MODE SIMULASI • pembayaran uji"
                : "Pilih masa aktif • 1 kode untuk 1 perangkat", 13, MUTED, false);
        note.setGravity(Gravity.CENTER); root.addView(note);
        // The resume button appears when a current token exists or any order is in history.
        if (!prefs.getString("token", "").isEmpty() || history().length() > 0) {
            Button resume = button("LANJUTKAN PESANAN TERSIMPAN");
            root.addView(resume, new LinearLayout.LayoutParams(-1, px(40)));
            resume.setOnClickListener(v -> savedOrders());
        }
        String lastCode = prefs.getString("last_code", "");
        // Login with the last code is offered only when that code did not come from a sandbox
        // order.
        if (!lastCode.isEmpty() && !prefs.getBoolean("last_sandbox", false)) {
            Button loginLast = button("LOGIN DENGAN KODE PEMBELIAN TERAKHIR");
            root.addView(loginLast, new LinearLayout.LayoutParams(-1, px(40)));
            loginLast.setOnClickListener(v -> { login(lastCode); worker.shutdown(); });
        }
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.setFillViewport(true);
        scroll.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, px(12), 0, px(12));
        // Screen width in dp, truncated to an integer.
        int screenDp = (int) (activity.getResources().getDisplayMetrics().widthPixels
                / activity.getResources().getDisplayMetrics().density);
        // Up to four cards share 90% of the screen minus 64 dp, less 12 dp each, with a floor of
        // 145 dp. At 960 dp with three packages: 864 − 64 = 800, 800 / 3 = 266, 266 − 12 = 254. At
        // 480 dp with four: 368 / 4 − 12 = 80, so 145. start() never calls this with an empty
        // list, so the divisor is at least 1.
        int cardDp = Math.max(145, (int) ((screenDp * 0.90) - 64) / Math.min(packages.length(), 4) - 12);
        // The card listeners are built before the dialog exists, so they reach it through this
        // one-element array, which is filled once the dialog is created below.
        final AlertDialog[] holder = new AlertDialog[1];
        for (int i = 0; i < packages.length(); i++) {
            JSONObject item = packages.getJSONObject(i);
            LinearLayout card = column(); card.setGravity(Gravity.CENTER_HORIZONTAL);
            card.setPadding(px(12), px(12), px(12), px(12));
            card.setBackground(focusBg(Color.rgb(7,30,43))); card.setClickable(true); card.setFocusable(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px(cardDp), -2);
            params.setMargins(px(5), 0, px(5), 0); row.addView(card, params);
            ImageView logo = new ImageView(activity);
            logo.setImageResource(activity.getResources().getIdentifier(
                    "ic_logo", "drawable", activity.getPackageName()));
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            card.addView(logo, new LinearLayout.LayoutParams(px(46), px(46)));
            // Locale.ROOT keeps upper-casing independent of the device language.
            TextView title = text(item.getString("name").toUpperCase(Locale.ROOT), 18, Color.WHITE, true);
            title.setGravity(Gravity.CENTER); card.addView(title);
            TextView price = text(money(item.getInt("price")), 22, CYAN, true);
            price.setGravity(Gravity.CENTER); card.addView(price);
            View line = new View(activity); line.setBackgroundColor(Color.rgb(44,65,72));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, px(1));
            lineParams.setMargins(0, px(10), 0, px(10)); card.addView(line, lineParams);
            card.addView(text("• Akses 1 perangkat\n• Playlist langganan\n• Pembayaran QRIS", 14, MUTED, false));
            card.addView(text("Kode otomatis", 14, CYAN, true));
            // Gives screen readers the name, price and device limit in one phrase.
            card.setContentDescription(item.getString("name") + ", "
                    + money(item.getInt("price")) + ", 1 perangkat");
            card.setOnClickListener(v -> {
                // holder[0] is filled when the dialog is created below, which happens before any
                // card can be clicked.
                holder[0].dismiss();
                try { confirm(item, sandbox); } catch (Exception failure) { error(failure.getMessage()); }
            });
        }
        scroll.addView(row); root.addView(scroll);
        Button close = button("KEMBALI");
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(px(200), px(44));
        closeParams.gravity = Gravity.CENTER; closeParams.topMargin = px(6);
        root.addView(close, closeParams);
        AlertDialog chooser = dialog(root, 0.92f); holder[0] = chooser;
        // Rebind the top buttons so they also close the chooser dialog
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && child != close) {
                Button action = (Button) child;
                if (action.getText().toString().startsWith("LANJUTKAN")) {
                    action.setOnClickListener(v -> { chooser.dismiss(); savedOrders(); });
                } else action.setOnClickListener(v -> {
                    chooser.dismiss(); login(lastCode); worker.shutdown();
                });
            }
        }
        // Back out of the chooser by button or by cancel shuts down the worker, ending this
        // purchase instance.
        close.setOnClickListener(v -> { chooser.dismiss(); worker.shutdown(); });
        chooser.setOnCancelListener(d -> worker.shutdown());
    }
    /**
     * order is null when a saved order is resumed; the status line then keeps its loading text
     * until the first poll answer is rendered.
     */
    private void showPayment(JSONObject order) throws RuntimeException {
        LinearLayout root = panel("PEMBAYARAN QRIS • PRILAVEL TV");
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL); row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, px(10), 0, px(12));
        // The fixed id lets render() find this view later through payment.findViewById().
        ImageView qr = new ImageView(activity); qr.setId(12345); qr.setAdjustViewBounds(true);
        qr.setScaleType(ImageView.ScaleType.FIT_CENTER); qr.setPadding(px(8), px(8), px(8), px(8));
        qr.setBackground(box(Color.WHITE, Color.WHITE, 10));
        int screenDp = (int) (activity.getResources().getDisplayMetrics().widthPixels
                / activity.getResources().getDisplayMetrics().density);
        // The QR side is a third of the screen width clamped to 150–240 dp, e.g. 960 dp gives 240,
        // 480 dp gives 158, and 400 dp gives 150.
        int qrDp = Math.min(240, Math.max(150, (int)(screenDp * 0.33)));
        row.addView(qr, new LinearLayout.LayoutParams(px(qrDp), px(qrDp)));
        LinearLayout instructions = column(); instructions.setPadding(px(20), 0, 0, 0);
        instructions.addView(text("CARA BAYAR", 18, Color.WHITE, true));
        instructions.addView(text("1. Buka aplikasi e-wallet / bank\n2. Scan QRIS di layar ini\n"
                + "3. Bayar sesuai total tagihan\n4. Tunggu validasi pembayaran\n"
                + "5. Pilih Login sekarang", 15, MUTED, false));
        status = text("Memuat status pembayaran…", 15, CYAN, true);
        instructions.addView(status); row.addView(instructions,
                new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(row);
        TextView saveHint = text("Ketuk QRIS untuk menyimpan ke Galeri. Pesanan tersimpan; buka Beli Kode untuk melanjutkan.", 12, MUTED, false);
        saveHint.setGravity(Gravity.CENTER); root.addView(saveHint);
        Button dismiss = button("TUTUP SEMENTARA");
        root.addView(dismiss, new LinearLayout.LayoutParams(-1, px(44)));
        payment = dialog(root, 0.85f);
        // Every dismissal, whether by button, on success or on cancellation, marks polling
        // stopped, removes all pending polls and retries from the main handler, and shuts down the
        // worker.
        payment.setOnDismissListener(d -> { stopped = true; main.removeCallbacksAndMessages(null); worker.shutdown(); });
        dismiss.setOnClickListener(v -> payment.dismiss());
        if (order != null) render(order);
    }
    /**
     * Order status "completed" goes to success(). "canceled" clears the current order keys, closes
     * the payment dialog and reports it; any other status is shown as waiting.
     */
    private void render(JSONObject order) {
        try {
            String finalStatus = order.optString("status");
            if ("completed".equals(finalStatus)) { success(order); return; }
            if ("canceled".equals(finalStatus)) {
                prefs.edit().remove("order").remove("token").remove("package").commit();
                // dismiss() runs first, so error() finds the dialog no longer showing and shows an
                // alert instead of scheduling a retry.
                payment.dismiss(); error("Pesanan dibatalkan atau kedaluwarsa. "
                        + "Silakan pilih paket lagi."); return;
            }
            status.setText((order.optBoolean("sandbox") ? "SIMULASI — jangan bayar\n" : "")
                    + order.optString("package") + "\nTotal tagihan: "
                    + money(order.optInt("total_payment")) + "\nStatus: Menunggu pembayaran…");
            String qrString = order.optString("qr_string");
            // Without a QR string, only the text is updated and the image stays as it was.
            if (qrString.isEmpty()) return;
            // The 600×600 matrix is copied module by module into an ARGB bitmap, black where a bit
            // is set and white elsewhere.
            BitMatrix encoded = new MultiFormatWriter().encode(
                    qrString, BarcodeFormat.QR_CODE, 600, 600);
            Bitmap image = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[600 * 600];
            // Pixels are stored row by row, so (x, y) lands at y·600 + x, e.g. (5, 2) at index
            // 1205.
            for (int y = 0; y < 600; y++) for (int x = 0; x < 600; x++)
                pixels[y * 600 + x] = encoded.get(x, y) ? Color.BLACK : Color.WHITE;
            image.setPixels(pixels, 0, 600, 0, 0, 600, 600);
            ImageView qr = payment.findViewById(12345);
            qr.setImageBitmap(image);
            QrSave.attach(activity, qr, image);
        } catch (Exception failure) { error("QRIS belum dapat ditampilkan."); }
    }
    private void poll() {
        // Polling ends, and the worker shuts down, once the dialog was dismissed or the activity
        // is gone.
        if (stopped || !alive()) { worker.shutdown(); return; }
        try {
            request("status", new JSONObject()
                    .put("order_id", prefs.getString("order", ""))
                    .put("token", prefs.getString("token", "")), response -> {
                // An answer can arrive after the dialog was closed; it is then ignored.
                if (stopped) return;
                render(response.getJSONObject("order"));
                // A new poll is queued 6 s after each answer arrives, not on a fixed clock. A retry
                // that error() queued while rendering this answer is dropped first, so at most one
                // status request is ever pending.
                if (!stopped) { main.removeCallbacksAndMessages(null); main.postDelayed(this::poll, 6000); }
            });
        } catch (Exception failure) { error(failure.getMessage()); }
    }
    /**
     * auto_activate counts as true when the field is absent. The code and its sandbox flag are
     * kept for the chooser's last-code button, and the current order keys are cleared so the same
     * order is not resumed. A sandbox code is never passed to login(); a real code goes to login()
     * at once unless automatic activation was turned off.
     */
    private void success(JSONObject order) {
        boolean auto = order.optBoolean("auto_activate", true);
        String code = order.optString("code"); boolean sandbox = order.optBoolean("sandbox");
        prefs.edit().putString("last_code", code).putBoolean("last_sandbox", sandbox)
                .remove("order").remove("token").remove("package").commit(); payment.dismiss();
        if (!sandbox && auto) { login(code); return; }
        new AlertDialog.Builder(activity)
                .setTitle(sandbox ? "Simulasi berhasil" : "Pembayaran berhasil")
                .setMessage(sandbox ? "Alur pembelian berhasil diuji. "
                        + "Kode uji tidak bisa digunakan untuk login."
                        : "Kode aktivasi: " + code
                        + "\nSimpan kode ini. Berlaku untuk 1 perangkat.")
                .setPositiveButton(sandbox ? "OK" : "Login sekarang",
                        (d,w) -> { if (!sandbox) login(code); }).show();
    }
    /**
     * The sandbox flag is not used; the card simply opens the buyer form.
     */
    private void confirm(JSONObject item, boolean sandbox) throws Exception {
        OrderForm.show(this, item);
    }
    /**
     * The form that a package card opens, in the chooser's look. The buyer's name and WhatsApp
     * number are both required; they are kept, so that every create request, a retried saved
     * order's too, carries the ones last entered.
     */
    static final class OrderForm {
        /**
         * Builds the buyer form for one package; submitting starts a new order for that package.
         */
        static void show(Purchase purchase, JSONObject item) throws Exception {
            LinearLayout root = purchase.panel("DATA PEMBELI");
            TextView title = purchase.text(item.getString("name").toUpperCase(Locale.ROOT) + " • "
                    + purchase.money(item.getInt("price")), 18, Color.WHITE, true);
            title.setGravity(Gravity.CENTER); root.addView(title);
            EditText name = field(purchase, "Nama lengkap",
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            EditText number = field(purchase, "Nomor WhatsApp", InputType.TYPE_CLASS_PHONE);
            root.addView(name); root.addView(number);
            Button submit = purchase.button("BUAT QRIS");
            root.addView(submit, new LinearLayout.LayoutParams(-1, purchase.px(44)));
            AlertDialog form = purchase.dialog(root, 0.6f);
            // Only cancelling shuts down the worker; submit closes the form with dismiss(), which
            // is not a cancel, so the worker remains available for create().
            form.setOnCancelListener(d -> purchase.worker.shutdown());
            submit.setOnClickListener(v -> {
                // Input is trimmed, so whitespace-only entries count as empty and block
                // submission.
                String buyer = name.getText().toString().trim(), phone = number.getText().toString().trim();
                if (buyer.isEmpty() || phone.isEmpty()) {
                    Toast.makeText(purchase.activity, "Mohon lengkapi data", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The details are committed before create() runs so augment() reads these values.
                purchase.prefs.edit().putString("name", buyer).putString("number", phone).commit();
                form.dismiss();
                // startNew is true, so each submission archives any current order and creates a
                // new token.
                purchase.create(item.optInt("id"), true);
            });
        }
        /**
         * Reads the stored name and number rather than form fields, which lets a resumed order's
         * create request carry them too.
         */
        static void augment(Purchase purchase, JSONObject body) throws Exception {
            body.put("name", purchase.prefs.getString("name", ""))
                    .put("number", purchase.prefs.getString("number", ""));
        }
        /**
         * Builds a single-line input in the panel's colours with the given keyboard type.
         */
        private static EditText field(Purchase purchase, String hint, int inputType) {
            EditText field = new EditText(purchase.activity); field.setHint(hint);
            field.setInputType(inputType); field.setSingleLine(true);
            field.setTextColor(Color.WHITE); field.setHintTextColor(MUTED); return field;
        }
    }
}
