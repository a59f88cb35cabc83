/*
 * Sells VIP membership packages: it loads the package list into VipPackageAdapter, lets the user
 * pick WeChat (index 0) or Alipay (index 1) through the view model, and orders the chosen package
 * from the server. The pay button goes through startPayMember, which first sends visitors to login
 * and then calls ServerApi.memberBuy. It hands the returned order to the WeChat API or to Alipay's
 * PayTask. Alipay results come back through mHandler and WeChat results through the EB_PayResult
 * event; both refresh the user on success or offer a once-a-day discount dialog on failure. A
 * discount choice is stored as a discount type in SharePreferenceUtils and makes memberBuy send 1
 * for that package type while a 30 minute countdown runs. Leaving goes through onBack, which may
 * first show a retention dialog, and then through quitVipActivity.
 */
package com.dd.syxjsjpz.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.WebViewActivity
import com.dd.syxjsjpz.adapter.VipPackageAdapter
import com.dd.syxjsjpz.bean.EB_PayResult
import com.dd.syxjsjpz.bean.EB_UpdateUserInfo
import com.dd.syxjsjpz.bean.OrderInofBean
import com.dd.syxjsjpz.bean.PayResult
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.bean.VipPackageInfo
import com.dd.syxjsjpz.databinding.ActivityVipBinding
import com.dd.syxjsjpz.dialog.VipCouponDialog
import com.dd.syxjsjpz.dialog.VipDiscountDialog
import com.dd.syxjsjpz.dialog.VipRetentionDialog
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.net.interceptors.OnResponseListener
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.login.LoginActivity
import com.dd.syxjsjpz.ui.login.LoginHelper
import com.dd.syxjsjpz.utils.JsonParser
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.viewmodel.VipViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.internal.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException

class VipPackageActivity : MvvmActivity<ActivityVipBinding, VipViewModel>() {

    /**
     * Discount countdown started by updateDiscountView; cancelled and cleared in onDestroy.
     */
    private var timer: CountDownTimer? = null

    /**
     * Read from the "isGuide" intent extra; quitVipActivity uses it to choose between opening
     * RecordedActivity and returning a result.
     */
    private var isFromGuide = false

    /**
     * Created on the first failed payment of the day and reused afterwards, so its listeners and
     * package info are set only once.
     */
    private var vipDiscountDialog: VipDiscountDialog? = null

    private var vipRetentionDialog: VipRetentionDialog? = null

    /**
     * Holds the package list and the chosen package type (payChoose); initView creates it before
     * the first getMemberDetail call, so the response has an adapter to fill.
     */
    private var vipPackageAdapter: VipPackageAdapter? = null

    /**
     * Limits the retention dialog to one showing per activity instance; after that, back simply
     * quits.
     */
    private var hasShowVipRetentionDialog: Boolean = false

    companion object {
        /**
         * Package type codes compared with the adapter's payChoose and with the stored discount
         * type, where -1 means no discount is active.
         */
        const val TYPE_OF_FOREVER = 0
        const val TYPE_OF_YEAR = 1
        const val TYPE_OF_MONTH = 2
        const val VALUE_OF_DISCOUNT = 3

        /**
         * Message.what value that routes Alipay results from the payment thread to mHandler.
         */
        val SDK_PAY_FLAG = 1

        /**
         * 30 × 60 × 1000 = 1,800,000 ms, the lifetime of a discount countdown.
         */
        const val millTotalTimer = 30 * 60 * 1000
    }

    /**
     * Handler() with no Looper binds to the thread that creates the activity, the main thread, so
     * Alipay results posted from the background payment thread are handled where UI calls are
     * allowed.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = payResult.result // 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    EventBus.getDefault().post(EB_UpdateUserInfo(true))
                    ToastUtil.showToast(this@VipPackageActivity, "支付成功！")
                    // getUserInfo reloads the account and then closes the screen, so a success
                    // ends this activity.
                    getUserInfo()
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.showToast(this@VipPackageActivity, "支付失败")
                    // 是否需要弹出折扣弹窗
                    checkDiscountDialog()
                }
            }
        }
    }


    /**
     * Linear scan of the installed packages for an exact package name; an empty name returns false
     * without querying the PackageManager, and a null list also gives false.
     */
    private fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        if (pkgName.isEmpty()) {
            return false
        }

        val packageInfo = context.packageManager.getInstalledPackages(0) ?: return false
        var i = 0
        while (packageInfo.isNotEmpty() && i < packageInfo.size) {
            val info: PackageInfo = packageInfo[i]
            if (pkgName == info.packageName) {
                return true
            }
            i++
            continue
        }
        return false // 未安装
    }

    /**
     * The stored day is compared with today's yyyy-MM-dd string and overwritten before the dialog
     * is shown, so a second failure on the same day returns early.
     */
    private fun checkDiscountDialog() {
        val payTime = SharePreferenceUtils.getCancelPayTime(this)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val curTime = sdf.format(Date())
        if (curTime == payTime) { // 一天只弹窗一次
            return
        }

        SharePreferenceUtils.setCancelPayTime(this, curTime)

        if (vipDiscountDialog == null) {
            vipDiscountDialog = VipDiscountDialog(this)
            vipDiscountDialog?.setDiscountVipPackageInfo(vipPackageAdapter?.currentPackageInfo)
            // Confirming stores the adapter's current payChoose as the discount type, retries the
            // purchase (valueOfPays becomes 1 for that type) and starts the countdown; cancelling
            // stores the same type without paying.
            vipDiscountDialog?.setOnConfirmAction {
                vipPackageAdapter?.apply {
                    SharePreferenceUtils.setDiscountType(this@VipPackageActivity, payChoose)
                }
                startPayMember()
                updateDiscountView()
            }
            vipDiscountDialog?.setOnCancelAction {
                vipPackageAdapter?.apply {
                    SharePreferenceUtils.setDiscountType(this@VipPackageActivity, payChoose)
                }
                updateDiscountView()
            }
        }
        // Not cancelable, so the user must press confirm or cancel, the only paths that store the
        // discount type.
        vipDiscountDialog?.isCancelable = false
        vipDiscountDialog?.show(supportFragmentManager, "VipDiscountDialog")
    }

    private fun flushUserInfoView() {
        if (!MyApplication.getUserInfo().isVisitor) {
            if (!TextUtils.isEmpty(MyApplication.getUserInfo().nikeName)) {
            } else if (!TextUtils.isEmpty(MyApplication.getUserInfo().phoneNo)) {
            }
        }

        // 判断是否为会员
        if (MyApplication.getUserInfo().isVip) {
        }
    }


    /**
     * Fetches the package list. Each array element is parsed separately, so a malformed entry is
     * logged and skipped without losing the rest. A null array leaves the adapter unchanged, and
     * errors are ignored.
     */
    private fun getMemberDetail() {
        ServerApi.getMemberDetail(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                val jsonArray = data as JSONArray?
                val vipPackageInfoList = arrayListOf<VipPackageInfo>()
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        try {
                            val vipPackageInfo = JsonParser.fromJson(jsonArray.getJSONObject(i).toString(), VipPackageInfo::class.java)
                            vipPackageInfoList.add(vipPackageInfo)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    vipPackageAdapter?.setVipPackages(vipPackageInfoList)
                }
            }

            override fun onError(code: String?, msg: String?, data: String?) {
            }
        })
    }

    /**
     * Reloads the user after a successful payment and stores it in MyApplication; both success and
     * failure set result 201 and leave, so the screen closes even if the refresh fails.
     */
    private fun getUserInfo() {
        ServerApi.getUserInfo(MyApplication.getUserId(), object : OnResponseListener {
            override fun onSuccess(o: Any) {
                val userInfo = o as UserInfo
                Log.d("lzy", "onSuccess: $userInfo")
                MyApplication.setUserInfo(userInfo)

                setResult(201)
                quitVipActivity()
            }

            override fun onError(code: String, message: String, data: String) {
                setResult(201)
                quitVipActivity()
            }
        })
    }

    /**
     * Back and close both come here. The screen quits at once for VIPs, once the retention dialog
     * has been shown, or while a stored discount type other than -1 exists; otherwise the
     * retention dialog is built on first use and shown.
     */
    private fun onBack() {
        if (MyApplication.getUserInfo().isVip || hasShowVipRetentionDialog
                || SharePreferenceUtils.getDiscountType(this) != -1 // 是否折扣倒计时仍在生效
        ) {
            quitVipActivity()
        } else {
            if (vipRetentionDialog == null) {
                vipRetentionDialog = VipRetentionDialog(context).also {
                    it.setMemberPrice(vipPackageAdapter?.foreverMemberPrice)
                    // The dialog's payWay is used as the payment index, and the package is fixed
                    // to TYPE_OF_FOREVER, bypassing the view model and adapter selection.
                    it.setOnPayCallback { payWay ->
                        if (MyApplication.getUserInfo().isVisitor) {
                            ToastUtil.showToast(it.context, "你还暂未登录")
                            LoginHelper(this@VipPackageActivity).apply {
                                startLogin()
                            }
                        } else {
                            startPayMember(payWay, TYPE_OF_FOREVER)
                        }
                    }
                    it.setOnCloseAction {
                        quitVipActivity()
                    }
                }
            }
            vipRetentionDialog?.isCancelable = false
            vipRetentionDialog?.show(supportFragmentManager, "VipRetentionDialog")
            hasShowVipRetentionDialog = true
        }
    }

    /**
     * In the guide flow RecordedActivity is opened next; otherwise result 201 is returned to the
     * caller.
     */
    private fun quitVipActivity() {
        if (isFromGuide) {
            startActivity(Intent(this@VipPackageActivity, RecordedActivity::class.java))
            this@VipPackageActivity.finish()
        } else {
            setResult(201)
            this@VipPackageActivity.finish()
        }
    }

    /**
     * Shown only to non-VIP users while MyApplication.isNeedShowVipCouponDialog is true;
     * dismissing clears that flag, so the dialog does not return until the flag is set again.
     */
    private fun showVipCouponDialog(packages: List<VipPackageInfo>) {
        if (MyApplication.getUserInfo().isVip) {
            return
        }

        if (!MyApplication.isNeedShowVipCouponDialog) {
            return
        }

        val vipCouponDialog = VipCouponDialog(packages)
        vipCouponDialog.setOnDismissCallback {
            vipCouponDialog.dismiss()
            MyApplication.isNeedShowVipCouponDialog = false // 只允许首次弹出
        }

        vipCouponDialog.isCancelable = false
        vipCouponDialog.show(supportFragmentManager, "VipCouponDialog")
    }

    /**
     * Null arguments fall back to the view model's pay index and the adapter's payChoose. If
     * either is still null, or payChoose is not one of the three types, it returns silently.
     * Visitors go to login instead; a cancelled or failed quick login falls back to LoginActivity
     * with request 200, whose result comes back in onActivityResult.
     */
    fun startPayMember(paySelectedIndex: Int? = null, payChoose: Int? = null) {

        if (vipPackageAdapter == null) {
            Toast.makeText(context, "未知错误，请退出后重试", Toast.LENGTH_SHORT).show()
            return
        }

        if (MyApplication.getUserInfo().isVisitor) {
            ToastUtil.showToast(this, "你还暂未登录")
            LoginHelper(this@VipPackageActivity).apply {
                setLoginCancelCallback {
                    val intent = Intent(this@VipPackageActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 200)// 如果失败了，在返回到当前activity的时候计算是否登录成功
                }
                setLoginFailedCallback {
                    val intent = Intent(this@VipPackageActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 200)// 如果失败了，在返回到当前activity的时候计算是否登录成功
                }
                startLogin()
            }
            return
        }

        val significantIndex = paySelectedIndex ?: getViewModel().paySelectedIndex.value ?: return

        val finalPayChoose = payChoose ?:  vipPackageAdapter?.payChoose ?: return

        // packageType stays 1 for a month, and valueOfPays is 1 only when the stored discount type
        // equals the chosen type. Example: a yearly choice with a stored yearly discount calls
        // memberBuy(1, index, 3, "1", …), while the same choice with discount type -1 sends 0.
        var valueOfPays = 0
        var packageType = 1

        val discountType = SharePreferenceUtils.getDiscountType(this)

        when(finalPayChoose) {
            TYPE_OF_MONTH -> {
                valueOfPays = when (discountType) {
                    TYPE_OF_MONTH -> {
                        1
                    }
                    else -> 0
                }
            }
            TYPE_OF_YEAR -> {
                valueOfPays = when (discountType) {
                    TYPE_OF_YEAR -> {
                        1
                    }
                    else -> 0
                }
                packageType = 3
            }
            TYPE_OF_FOREVER -> {
                valueOfPays = when (discountType) {
                    TYPE_OF_FOREVER -> {
                        1
                    }
                    else -> 0
                }
                packageType = 4
            }
            else -> {return}
        }

        ServerApi.memberBuy(valueOfPays, significantIndex, packageType, "1", object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                if (data == null) {
                    return
                }

                // Only an OrderInfoBean is used; any other payload is dropped without a message.
                if (data !is OrderInofBean.OrderInfoBean) return

                // significantIndex 0 means WeChat; every other value goes to Alipay.
                if (significantIndex == 0) { // 微信支付
                    val req = PayReq()
                    req.appId = data.appid
                    req.partnerId = data.partnerid
                    req.prepayId = data.prepayid
                    req.nonceStr = data.noncestr
                    req.timeStamp = data.timestamp
                    req.packageValue = data.packageX
                    req.sign = data.sign
                    req.extData = "app data" // optional

                    val iwxapi = MyApplication.api
                    // The WeChat result is not returned here; it arrives later as an EB_PayResult
                    // event handled in onEventMainThread.
                    iwxapi.sendReq(req)
                } else { // 支付宝支付

                    if (!VipLauncher.isAliPayInstalled(context)) {
                        ToastUtil.showToast(this@VipPackageActivity, "未安装支付宝")
                        return
                    }

                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result map is passed back to the main thread through mHandler.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@VipPackageActivity)
                        val result: Map<String, String> = alipay.payV2(data.orderString, true)
                        Log.i("msp", result.toString())

                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }

                    val payThread = Thread(payRunnable)
                    payThread.start()

                }
            }

            override fun onError(code: String?, msg: String?, data: String?) {
                ToastUtil.showToastOnUi(this@VipPackageActivity, msg)
            }
        })
    }

    /**
     * The remaining time is 30 minutes minus the time since the stored discount time. Example: a
     * discount stored 10 minutes ago gives timeDiffer 600,000 and a 1,200,000 ms timer. Once 30
     * minutes have passed, the discount type is reset to -1 instead.
     */
    private fun updateDiscountView() {
        val timeDiffer = System.currentTimeMillis() - SharePreferenceUtils.getDiscountTime(this)
        if (timeDiffer < millTotalTimer) {
            timer = object : CountDownTimer(millTotalTimer - timeDiffer, 1) {

                // Splits the remaining time into hours, minutes and seconds; for example,
                // 1,200,000 ms is 1200 s, which gives hour 0, minute 20 and second 0.
                override fun onTick(millisUntilFinished: Long) {
                    Util.format("%03d", millisUntilFinished % 1000).substring(0, 2)
                    var number = millisUntilFinished / 1000
                    val day: Long = number % 86400
                    number %= 86400
                    val hour = number / 3600 //小时
                    val hourStr: String = hour.toString()
                    if (hour < 10) {
                    }
                    number %= 3600
                    val minute = number / 60 //分钟
                    val minuteStr: String = minute.toString()
                    if (minute < 10) {
                    }
                    number %= 60
                    val second = number / 1 //秒
                    val secondStr: String = second.toString()
                    if (second < 10) {
                    }
                }

                // When the countdown ends, the discount type becomes -1 and the packages are
                // fetched again.
                override fun onFinish() {
                    SharePreferenceUtils.setDiscountType(context, -1)
                    getMemberDetail()
                }
            }

            timer?.start()
            // While a discount is active the package list is fetched a second time, in addition to
            // the fetch in initView.
            getMemberDetail()
        } else {
            SharePreferenceUtils.setDiscountType(this, -1)
        }
    }

    /**
     * EventBus is registered before any payment can start so WeChat results are received, and the
     * adapter exists before getMemberDetail and updateDiscountView can fill it.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        isFromGuide = intent.getBooleanExtra("isGuide", false)

        if (vipPackageAdapter == null) {
            vipPackageAdapter = VipPackageAdapter(context)
        }

        getMemberDetail()

        updateDiscountView()

        mViewDataBinding.rvPackage.adapter = vipPackageAdapter

        // Highlights the chosen payment method; 0 is WeChat and 1 is Alipay, matching the click
        // handlers below.
        viewModel.paySelectedIndex.observe(this) {
            mViewDataBinding.imgWechatPay.isSelected = it == 0
            mViewDataBinding.imgAlipay.isSelected = it == 1
        }

        mViewDataBinding.tvPay.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_become_vip))
        mViewDataBinding.llWechatPay.setOnClickListener {
            getViewModel().setPaySelectedIndex(0)
        }

        mViewDataBinding.llAlipay.setOnClickListener {
            getViewModel().setPaySelectedIndex(1)
        }

        mViewDataBinding.viewClose.setOnClickListener {
            onBack()
        }

        mViewDataBinding.tvPay.setOnClickListener {
            startPayMember()
        }

        mViewDataBinding.tvToVipProtocol.setOnClickListener {
            WebViewActivity.goWebView(this, 2)
        }

        flushUserInfoView()
    }

    /**
     * Receives WeChat payment results: code 0 follows the same success path as Alipay's handler,
     * and any other code is treated as a failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payResult: EB_PayResult) {
        Log.d("lzy", "onEventMainThread: ${payResult.code}")
        when (payResult.code) {
            0 -> {
                EventBus.getDefault().post(EB_UpdateUserInfo(true))
                ToastUtil.showToast(this, "支付成功！")
                getUserInfo()
            }
            else -> {
                checkDiscountDialog()
                ToastUtil.showToast(this, "支付失败")
            }
        }
    }

    override fun enableToolbar() = false


    override fun initData() {

    }

    override fun getBindingVariable() = 7

    override fun getLayoutId() = R.layout.activity_vip

    override fun getViewModel() = provideViewModel(VipViewModel::class.java)

    /**
     * Acts only on resultCode 200, treated as a completed login: VIPs are told so and leave, and
     * other users resume the purchase with the current selections.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) { // 登录已成功
            if(MyApplication.getUserInfo().isVip) {
                ToastUtil.showToast(context, "您已是尊贵的Vip用户")
                quitVipActivity()
            } else {
                startPayMember()
            }
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Unregisters from EventBus to match initView, and cancels the countdown so onFinish cannot
     * run after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        timer?.apply {
            cancel()
            timer = null
        }
    }
}
