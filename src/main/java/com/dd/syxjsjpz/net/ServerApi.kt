package com.dd.syxjsjpz.net

import android.os.Handler
import android.os.Looper
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.OrderInofBean
import com.dd.syxjsjpz.bean.SystemConfigInfo
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.net.interceptors.OnResponseListener
import com.dd.syxjsjpz.utils.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * Client of the app's backend: form POSTs answered with {"code":"0","msg":..,"data":..}; any other code is an
 * error. Every callback arrives on the main thread.
 */
object ServerApi {
    /**
     * One client is shared by all calls, so they share its connection pool.
     */
    private val client = OkHttpClient()

    /** The backend's address: the `server_url` setting unless set (tests point it at their own server). */
    var baseUrl = ""
        get() = field.ifEmpty { MyApplication.getmInstance().getString(R.string.server_url) }

    private fun post(path: String, listener: OnResponseListener, vararg params: Pair<String, String>, parse: (Any?) -> Any? = { it }) {
        val form = FormBody.Builder()
        params.forEach { form.add(it.first, it.second) }
        // Every path starts with "/", so baseUrl must not end with one.
        val request = Request.Builder().url(baseUrl + path).post(form.build()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Code "-1" means the request never got an answer. Code "-2" means the answer
                // could not be read.
                Handler(Looper.getMainLooper()).post { listener.onError("-1", "网络连接失败", "") }
            }

            override fun onResponse(call: Call, response: Response) {
                // The outcome, including parse, is decided on the OkHttp thread, and only the
                // chosen call is posted to the main thread. Any exception here, such as a null
                // body, non-JSON text or a failed cast in parse, becomes "-2".
                val result: () -> Unit = try {
                    val json = JSONObject(response.body()!!.string())
                    // A reply without a code reads as "-2" and goes to onError.
                    val code = json.optString("code", "-2")
                    // JSON null is turned into Kotlin null, so parse and onError never see
                    // JSONObject.NULL.
                    val data = json.opt("data").takeUnless { it == JSONObject.NULL }
                    if (code == "0") {
                        // The semicolon stops the following lambda from being taken as a
                        // trailing-lambda argument to parse.
                        val bean = parse(data);
                        { listener.onSuccess(bean) }
                    } else {
                        { listener.onError(code, json.optString("msg", "请求失败"), data?.toString() ?: "") }
                    }
                } catch (e: Exception) {
                    { listener.onError("-2", "数据解析失败", "") }
                }
                Handler(Looper.getMainLooper()).post(result)
            }
        })
    }

    /** onSuccess gets a SystemConfigInfo. */
    fun getSystemConfig(listener: OnResponseListener) =
        post("/api/config", listener) { JsonParser.fromJson(it as JSONObject, SystemConfigInfo::class.java) }

    /** Asks the server to send a login code to the phone; onSuccess gets null. */
    fun sendCode(phone: String, listener: OnResponseListener) = post("/api/sendCode", listener, "phone" to phone)

    /** onSuccess gets the logged-in UserInfo. */
    fun login(phone: String, code: String, listener: OnResponseListener) =
        post("/api/login", listener, "phone" to phone, "code" to code, parse = ::user)

    /** onSuccess gets a non-null UserInfo. */
    fun getUserInfo(userId: String, listener: OnResponseListener) =
        post("/api/userInfo", listener, "userId" to userId, parse = ::user)

    /**
     * This throws when data is null or not an object, which post reports as "-2".
     */
    private fun user(data: Any?) = JsonParser.fromJson(data as JSONObject, UserInfo::class.java)

    /** onSuccess gets a JSONArray of VipPackageInfo objects. */
    fun getMemberDetail(listener: OnResponseListener) = post("/api/memberDetail", listener) { it as JSONArray }

    /**
     * valueOfPays 1 = discounted price, payWay 0 = WeChat / 1 = Alipay, packageType 1 month /
     * 3 year / 4 lifetime; onSuccess gets an OrderInofBean.OrderInfoBean.
     */
    fun memberBuy(valueOfPays: Int, payWay: Int, packageType: Int, count: String, listener: OnResponseListener) =
        post(
            "/api/memberBuy", listener, "userId" to MyApplication.getUserId(), "valueOfPays" to "$valueOfPays",
            "payWay" to "$payWay", "packageType" to "$packageType", "count" to count,
        ) { JsonParser.fromJson(it as JSONObject, OrderInofBean.OrderInfoBean::class.java) }

    /** Deletes the account on the server; onSuccess gets null. */
    fun cancelAccount(userId: String, listener: OnResponseListener) = post("/api/cancelAccount", listener, "userId" to userId)

    /** Sends a suggestion text; onSuccess gets null. */
    fun suggestion(userId: String, content: String, listener: OnResponseListener) =
        post("/api/suggestion", listener, "userId" to userId, "content" to content)
}
