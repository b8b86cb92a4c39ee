/*
 * Lets a user activate the app with a code, or buy one through a QRIS payment, and opens
 * MainActivity once activation succeeds. Login sends the code through ApiClient's Retrofit service
 * and decrypts the reply with SecurityUtil using ApiClient's key. On success it saves the code to
 * shared preferences. The purchase steps run as a chain of dialogs, each started from the previous
 * step's callback: fetchPriceList, showPriceSelectionDialog, showOrderForm, processTransaction,
 * showQrisDialog, then startPolling until a paid status arrives. All network steps share one
 * loading dialog, and polling state lives in isPolling, pollRunnable and pollHandler, which
 * stopPolling and onDestroy clear.
 */
package com.prilavel.tv

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ning.payment.Endpoints
import com.ning.payment.Purchase
import com.ning.payment.Updater
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginActivity : BaseActivity() {

    /**
     * Bound in onCreate right after setContentView; being lateinit, any use before that binding
     * throws.
     */
    private lateinit var etKode: EditText
    private lateinit var btnLogin: Button
    private lateinit var btnBuyCode: Button
    private lateinit var tvVersion: TextView
    private lateinit var tvDeviceId: TextView

    /**
     * Set only after the user passes the Android 6 warning, so later taps on API 23 go straight to
     * doLogin. It is not saved, so it resets whenever the activity is recreated.
     */
    private var hasShownOSWarning = false
    /**
     * Kept so showLoading can retitle an open loading dialog instead of stacking a second one;
     * tvLoadingStatus points into that dialog's view.
     */
    private var loadingDialog: AlertDialog? = null
    private var tvLoadingStatus: TextView? = null

    // --- CONFIG PEMBAYARAN ---
    private val TRX_BASE_URL = Endpoints.base()

    /**
     * Held as a field so both the cancel button and the poll callback can dismiss the QRIS dialog.
     */
    private var paymentDialog: AlertDialog? = null

    /**
     * Bound to the main looper, so every poll run and its status-text update happen on the UI
     * thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    private var pollRunnable: Runnable? = null
    /**
     * Checked at the start of each run and again in each response. A request already in flight
     * when stopPolling runs then neither reschedules nor touches the UI.
     */
    private var isPolling = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 28+ content may draw into the display cutout, matching the full-screen mode set
        // by hideSystemUI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        setContentView(R.layout.activity_login)
        hideSystemUI()

        etKode = findViewById(R.id.etKodeAktivasi)
        btnLogin = findViewById(R.id.btnLogin)
        btnBuyCode = findViewById(R.id.btnBuyCode)
        tvDeviceId = findViewById(R.id.tvDeviceId)
        tvVersion = findViewById(R.id.tvVersion)

        // Must run after tvDeviceId and tvVersion are bound above.
        setupDeviceInfo()

        btnLogin.setOnClickListener {
            // Trimmed, so input made only of spaces counts as empty and shows the toast.
            val kode = etKode.text.toString().trim()
            // Only exactly API 23 gets the warning, and only once per activity instance. For
            // example, on API 23 the first tap shows the dialog, whose button calls doLogin; later
            // taps log in directly.
            if (kode.isNotEmpty()) {
                // Cek Android ke-6 (v23)
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !hasShownOSWarning) {
                    showOsWarningDialog(kode) // Tampilkan peringatan dulu
                } else {
                    doLogin(kode) // Versi lain langsung login
                }
            } else {
                Toast.makeText(this, "Kode Kosong", Toast.LENGTH_SHORT).show()
            }
        }

        // EVENT TOMBOL BELI
        btnBuyCode.setOnClickListener {
            Purchase.open(this)
        }

        // The Done action reuses the login button's click path, so the empty check and the OS
        // warning still apply; returning true consumes the action.
        etKode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnLogin.performClick()
                true
            } else {
                false
            }
        }
    }

    // --- FUNGSI LOGIN UTAMA ---
    private fun doLogin(kode: String) {
        // The loading dialog and the disabled button stay until a callback runs, so repeated taps
        // cannot start parallel logins.
        showLoading("Verifikasi Kode...")
        btnLogin.isEnabled = false
        // The key is read once before the request, so the success and error branches both decrypt
        // with the same key.
        val nativeKey = ApiClient.getSecretKey()
        val apiService = ApiClient.getClient(this).create(ApiService::class.java)

        // The activation code travels as username; the password argument is fixed, so only the
        // code changes between requests.
        apiService.loginAndGetPlaylist(
            apiUrl = ApiClient.API_PATH,
            username = kode,
            password = "all"
        ).enqueue(object : Callback<String> {

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Results are handled 1000 ms after the response arrives, on the main thread, so
                // the loading dialog stays up at least that long; onFailure has no such delay.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    hideLoading()
                    btnLogin.isEnabled = true
                    val responseBody = response.body()

                    // An empty successful body is treated as a failure. Because Retrofit gives no
                    // errorBody for a successful response, that case ends at the "Gagal:" message
                    // with the HTTP reason.
                    if (response.isSuccessful && responseBody != null && responseBody.isNotEmpty()) {
                        try {
                            // Only the length is logged, not the content.
                            Log.d("LOGIN_DEBUG", "Encrypted Len: ${responseBody.length}")
                            // The body is expected to be encrypted; the decrypted text must parse
                            // as JSON, and a missing status counts as false.
                            val jsonStr = SecurityUtil.decryptAES(responseBody, nativeKey)
                            val jsonObject = JSONObject(jsonStr)

                            if (jsonObject.optBoolean("status", false)) {
                                // The code is saved before MainActivity starts, and finish removes
                                // this screen from the back stack.
                                val sharedPref = getSharedPreferences("BONTOTTV_PREFS", Context.MODE_PRIVATE)
                                sharedPref.edit().putString("ACTIVATION_CODE", kode).apply()

                                Toast.makeText(this@LoginActivity, "Login Berhasil", Toast.LENGTH_SHORT).show()
                                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                                finish()
                            } else {
                                // The server's message is shown when present; otherwise a fixed
                                // fallback is used.
                                val msg = jsonObject.optString("message", "Kode Salah atau Kadaluarsa")
                                showErrorDialog(msg)
                            }
                        } catch (e: Exception) {
                            // Reached when decryption or JSON parsing throws. A body starting with
                            // "{" is then read as plain JSON, so {"message":"X"} shows X; anything
                            // else shows a generic message.
                            e.printStackTrace()
                            Log.e("LOGIN_DEBUG", "Error: ${e.message}")

                            if (responseBody.trim().startsWith("{")) {
                                try {
                                    val jsonObject = JSONObject(responseBody)
                                    val errorMsg = jsonObject.optString("message", "Error Tidak Diketahui")
                                    showErrorDialog(errorMsg)
                                } catch (ex: Exception) {
                                    showErrorDialog("Gagal Dekripsi Data Server")
                                }
                            } else {
                                showErrorDialog("Format Data Invalid")
                            }
                        }
                    } else {
                        // string() consumes the body, so it is read once here and reused. The body
                        // is tried as encrypted JSON first, then as plain JSON, then reduced to
                        // the status code and reason; for example, a 500 with an HTML body shows
                        // "Gagal: 500" plus the reason.
                        val errBodyStr: String? = response.errorBody()?.string()

                        if (errBodyStr != null) {
                            try {
                                val decryptedErr = SecurityUtil.decryptAES(errBodyStr, nativeKey)
                                val jsonObject = JSONObject(decryptedErr)
                                showErrorDialog(jsonObject.optString("message", "Server Error"))
                            } catch (e: Exception) {
                                try {
                                    val plainJson = JSONObject(errBodyStr)
                                    showErrorDialog(plainJson.optString("message", "Terjadi Kesalahan Server"))
                                } catch (ex: Exception) {
                                    showErrorDialog("Gagal: ${response.code()} ${response.message()}")
                                }
                            }
                        } else {
                            showErrorDialog("Gagal: ${response.message()}")
                        }
                    }
                }, 1000)
            }

            // Runs on network errors or conversion exceptions; the loading dialog and button are
            // restored at once.
            override fun onFailure(call: Call<String>, t: Throwable) {
                hideLoading()
                btnLogin.isEnabled = true
                showErrorDialog("Koneksi Error: ${t.localizedMessage}")
            }
        })
    }

    // --- DIALOG PERINGATAN VERSI OS (Android 6) ---
    private fun showOsWarningDialog(pendingKode: String) {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_warning_os, null)

        val btnLanjut = view.findViewById<Button>(R.id.btnLanjutOs)

        builder.setView(view)
        // Not cancelable: the only way out is the continue button, which always proceeds to login.
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Fokus ke tombol agar bisa dipilih dengan remote TV
        btnLanjut.requestFocus()

        btnLanjut.setOnClickListener {
            dialog.dismiss()
            // Set before doLogin, so a retry after a failed login skips the warning.
            hasShownOSWarning = true // Tandai sudah nonton warning
            doLogin(pendingKode) // Lanjut Login
        }

        dialog.show()
    }

    // --- LOGIC PEMBAYARAN ---

    private fun getTrxApi(): ApiService {
        // A new Retrofit is built on every call, using the base from Endpoints.base() and a Gson
        // converter, so PriceResponse and TrxResponse parse from JSON, unlike the String login
        // call. Retrofit requires this base URL to end with "/".
        val retrofit = Retrofit.Builder()
            .baseUrl(TRX_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    private fun fetchPriceList() {
        showLoading("Mengambil Daftar Harga...")
        getTrxApi().getPriceList().enqueue(object : Callback<PriceResponse> {
            override fun onResponse(call: Call<PriceResponse>, response: Response<PriceResponse>) {
                hideLoading()
                // Needs both an HTTP success and status true; null data becomes an empty list,
                // which still opens an empty grid.
                if (response.isSuccessful && response.body()?.status == true) {
                    val list = response.body()?.data ?: emptyList()
                    showPriceSelectionDialog(list)
                } else {
                    showErrorDialog("Gagal memuat harga.")
                }
            }
            override fun onFailure(call: Call<PriceResponse>, t: Throwable) {
                hideLoading()
                showErrorDialog("Koneksi Error: ${t.message}")
            }
        })
    }

    private fun showPriceSelectionDialog(priceList: List<PriceItem>) {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_price_list, null)
        val rv = view.findViewById<RecyclerView>(R.id.rvPriceList)
        val btnClose = view.findViewById<Button>(R.id.btnCloseDialog)

        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Price cards are laid out three per row.
        rv.layoutManager = GridLayoutManager(this, 3)
        // Tapping a card closes the grid before opening the order form for that item.
        val adapter = PriceAdapter(priceList) { item ->
            dialog.dismiss()
            showOrderForm(item)
        }
        rv.adapter = adapter

        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showOrderForm(item: PriceItem) {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_order_form, null)

        val etNama = view.findViewById<EditText>(R.id.etNamaLengkap)
        val etWa = view.findViewById<EditText>(R.id.etNoWa)
        val etNominal = view.findViewById<EditText>(R.id.etNominal)
        val etDeviceId = view.findViewById<EditText>(R.id.etDeviceIdForm)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmitOrder)

        // The display text fills the read-only amount field; the item's durasi is what goes to the
        // transaction.
        etNominal.setText(item.display)

        // The device ID is uppercased and shown in the form; processTransaction receives only the
        // name, phone number and duration.
        var rawId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        rawId = rawId.uppercase()

        etDeviceId.setText(rawId)

        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnSubmit.setOnClickListener {
            val nama = etNama.text.toString().trim()
            val wa = etWa.text.toString().trim()

            // Both name and number are required; otherwise the form stays open and a toast is
            // shown.
            if (nama.isNotEmpty() && wa.isNotEmpty()) {
                dialog.dismiss()
                processTransaction(nama, wa, item.durasi)
            } else {
                Toast.makeText(this, "Mohon lengkapi data", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

    private fun processTransaction(nama: String, wa: String, durasi: String) {
        showLoading("Membuat Invoice QRIS...")
        val api = getTrxApi()
        // Every order from this screen is sent with type "baru" and a null code.
        val tipe = "baru"
        val code = null

        api.createTransaction(nama, wa, durasi, tipe, code).enqueue(object : Callback<TrxResponse> {
            override fun onResponse(call: Call<TrxResponse>, response: Response<TrxResponse>) {
                hideLoading()

                // Needs HTTP success, status true and non-null data before the QRIS dialog opens.
                if (response.isSuccessful && response.body()?.status == true) {
                    val data = response.body()?.data
                    if (data != null) {
                        showQrisDialog(data)
                    } else {
                        showErrorDialog("Data transaksi kosong.")
                    }
                } else {
                    showErrorDialog("Gagal membuat transaksi.")
                }
            }

            override fun onFailure(call: Call<TrxResponse>, t: Throwable) {
                hideLoading()
                showErrorDialog("Koneksi Error: ${t.message}")
            }
        })
    }

    private fun showQrisDialog(trxData: TrxData) {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_qris, null)

        val imgQris = view.findViewById<ImageView>(R.id.imgQris)
        val tvStatus = view.findViewById<TextView>(R.id.tvPaymentStatus)
        val btnCancel = view.findViewById<Button>(R.id.btnCancelPayment)

        // Loaded with both disk and memory caching off, so each invoice fetches its image fresh
        // even if the URL repeats.
        if (trxData.targetUrl != null) {
            Glide.with(this)
                .load(trxData.targetUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgQris)
        }

        builder.setView(view)
        // Not cancelable: the cancel button is the only exit, and it stops polling before
        // dismissing.
        builder.setCancelable(false)
        paymentDialog = builder.create()
        paymentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnCancel.setOnClickListener {
            stopPolling()
            paymentDialog?.dismiss()
        }

        paymentDialog?.show()

        // Missing references become empty strings, and polling still starts with them.
        val refId = trxData.refId ?: ""
        val refKode = trxData.refKode ?: ""
        startPolling(refId, refKode, tvStatus)
    }

    /**
     * Posts the runnable at once, and each run sends one checkStatus. The next run is scheduled
     * only from that request's callback, so at most one request is in flight. The delay is 3000 ms
     * after a pending status or empty data and 5000 ms after a network failure. For example,
     * pending, pending, then PAID succeeds on the third request, about 6 s plus request time after
     * the start.
     */
    private fun startPolling(refId: String, refKode: String, statusView: TextView) {
        isPolling = true
        val api = getTrxApi()

        pollRunnable = object : Runnable {
            override fun run() {
                if (!isPolling) return
                // Captured because inside the Callback object, this refers to the callback, not
                // the runnable.
                val currentRunnable = this

                api.checkStatus(refId, refKode).enqueue(object : Callback<TrxResponse> {
                    override fun onResponse(call: Call<TrxResponse>, response: Response<TrxResponse>) {
                        if (!isPolling) return
                        val data = response.body()?.data

                        if (data != null) {
                            val s = data.status ?: ""
                            // Any of three status words, compared ignoring case, counts as paid.
                            if (s.equals("success", ignoreCase = true) ||
                                s.equals("paid", ignoreCase = true) ||
                                s.equals("sukses", ignoreCase = true)) {

                                // Stopping first removes any queued run before the dialogs change.
                                stopPolling()
                                paymentDialog?.dismiss()
                                showSuccessPurchaseDialog()

                            } else {
                                // A non-final status is shown as-is and polling continues.
                                statusView.text = "Status: $s"
                                pollHandler.postDelayed(currentRunnable, 3000)
                            }
                        } else {
                            pollHandler.postDelayed(currentRunnable, 3000)
                        }
                    }

                    override fun onFailure(call: Call<TrxResponse>, t: Throwable) {
                        pollHandler.postDelayed(currentRunnable, 5000)
                    }
                })
            }
        }
        pollHandler.post(pollRunnable!!)
    }

    /**
     * Clearing the flag first makes callbacks already in flight return early, and removeCallbacks
     * drops a queued run. If polling never started, pollRunnable is null and only the flag
     * changes.
     */
    private fun stopPolling() {
        isPolling = false
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
    }

    /**
     * Only informs the user; nothing is activated or stored here.
     */
    private fun showSuccessPurchaseDialog() {
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null)
        val btnOk = view.findViewById<Button>(R.id.btnOkSuccess)

        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * If a loading dialog is already showing, only its text changes. For example, a second call
     * with a new message retitles the open dialog.
     */
    private fun showLoading(message: String = "Memproses...") {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            tvLoadingStatus?.text = message
            return
        }

        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        tvLoadingStatus = view.findViewById(R.id.tvLoadingStatus)
        tvLoadingStatus?.text = message

        builder.setView(view)
        builder.setCancelable(false)
        loadingDialog = builder.create()
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.show()
    }

    /**
     * Dismisses but keeps the reference; the next showLoading sees it is not showing and builds a
     * new dialog.
     */
    private fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    @SuppressLint("HardwareIds", "SetTextI18n")
    private fun setupDeviceInfo() {
        try {
            // A null ANDROID_ID shows as UNKNOWN.
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)?.uppercase() ?: "UNKNOWN"

            tvDeviceId.text = "Device ID: $androidId"

            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = pInfo.versionName
            // Uses longVersionCode on API 28+ and the older int versionCode below that.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode else pInfo.versionCode.toLong()
            tvVersion.text = "v$versionName (Build $versionCode)"
        } catch (e: Exception) {
            tvDeviceId.text = "Device ID: UNKNOWN"
            tvVersion.text = "v1.0"
        }
    }

    private fun showErrorDialog(message: String) {
        if (isFinishing) return
        // Not shown while finishing; the OK button also reapplies immersive mode after the dialog
        // closes.
        AlertDialog.Builder(this)
            .setTitle("INFO")
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                hideSystemUI()
            }
            .show()
    }

    private fun hideSystemUI() {
        // On API 30+ the insets controller hides both bars, which reappear briefly on swipe; older
        // versions use sticky immersive flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Focus returns after dialogs close or the user comes back, so the bars are hidden again each
     * time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) hideSystemUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling so no further runs are posted after destroy; callbacks in flight see
        // isPolling false.
        stopPolling()
    }

    override fun onResume() {
        // Updater.resume is called on every resume.
        super.onResume(); Updater.resume(this)
    }

    /**
     * An inner class, so its holders can reach the activity. Clicks go to the callback the caller
     * supplies.
     */
    inner class PriceAdapter(
        private val items: List<PriceItem>,
        private val onClick: (PriceItem) -> Unit
    ) : RecyclerView.Adapter<PriceAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_price, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvDuration: TextView = view.findViewById(R.id.tvDuration)
            val tvPrice: TextView = view.findViewById(R.id.tvPrice)
            /**
             * The root item view is the click target, so tapping anywhere on the card selects it.
             */
            val container: View = itemView

            fun bind(item: PriceItem) {
                tvDuration.text = item.durasi
                tvPrice.text = item.display

                // Reset on every bind, so a recycled holder reports the item it currently shows.
                container.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }
}
