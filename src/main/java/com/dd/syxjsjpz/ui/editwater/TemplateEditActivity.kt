/*
 * Lets the user edit the attributes of one template watermark and shows the result live. onCreate
 * builds the dialogs. initView then reads the watermark from the intent, fills the attribute list
 * and adds the matching template view above it. initListener routes each row tap by its title to
 * the time dialog (behind a VIP check), the city search dialog or a separate attribute editor,
 * whose result initLauncher handles. Each edit writes into the watermark's defaultAttrList,
 * refreshes that row through the adapter and pushes the change to the preview through
 * TemplateView.Impl. A minute-tick receiver keeps the preview clock current until the user sets a
 * time, and pressing back posts the watermark on EventBus.
 */
package com.dd.syxjsjpz.ui.editwater

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.TimeFormat
import com.dd.syxjsjpz.bean.templateWatermark.BaseWatermarkAttributes
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.databinding.ActivityTemplateEditBinding
import com.dd.syxjsjpz.databinding.ListitemTemplateAttrEditBinding
import com.dd.syxjsjpz.dialog.CitySearchDialog
import com.dd.syxjsjpz.dialog.EditTimeDialog
import com.dd.syxjsjpz.dialog.SeeAdOrVipDialog
import com.dd.syxjsjpz.dialog.TimeFormatDialog
import com.dd.syxjsjpz.dialog.TimePickerDialog
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.LocationUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.UIUtils
import com.dd.syxjsjpz.utils.Utils
import com.dd.syxjsjpz.widget.TemplateView
import f.e.a.a.Tracker
import java.lang.ref.WeakReference
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class TemplateEditActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTemplateEditBinding
    private lateinit var attrListAdapter: AttrListAdapter

    private lateinit var citySearchDialog: CitySearchDialog
    private lateinit var timeFormatDialog: TimeFormatDialog
    private lateinit var launcherEditAttr: ActivityResultLauncher<Intent>
    private var vipDialog: VipDialog? = null
    private var timePickerDialog: TimePickerDialog? = null

    /**
     * Preview view returned by DataUtils.getTemplateView. It stays null when no view exists for
     * the template id, and then every preview update below is skipped.
     */
    private var watermark: View? = null

    /**
     * Watermark being edited. initView reads it from the intent, each edit changes it in place,
     * and onBackPressed posts it.
     */
    private var templateWatermark: TemplateWatermark? = null

    private val activity: TemplateEditActivity = this

    /**
     * 当前编辑时间
     */
    var currentEditTimePosition = -1


    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private var timeUpdatedReceiver: TimeUpdatedReceiver? = null
    /**
     * Index of the address row, set when that row is tapped and read by updateLocation; it stays
     * -1 until then.
     */
    private var locationPosition = -1

    /**
     * 正在编辑的属性
     */
    private var attrEditPosition = -1

    /**
     * Receives the content URI of an OK result delivered to activityResultLauncher.
     */
    var onImageSelectedListener: ((Uri) -> Unit)? = null
    /**
     * Request code handed to VipLauncher.optionVip; onActivityResult compares against it to react
     * when that flow returns.
     */
    val editVipWatermarkRequestCode = Utils.getRequestCode()

    private lateinit var timeDialog: EditTimeDialog
    /**
     * Must run during onCreate, since registerForActivityResult has to be called before the
     * activity is started. The handler writes the returned text into the row kept in
     * attrEditPosition, then refreshes that row and the preview. It does nothing when no row was
     * recorded or when backResult yields null.
     */
    private fun initLauncher() {
        this.launcherEditAttr =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (attrEditPosition < 0) {
                    return@registerForActivityResult
                }
                val content = TemplateEditAttrActivity.backResult(result) ?: return@registerForActivityResult
                templateWatermark?.let { watermark ->
                    watermark.defaultAttrList[attrEditPosition].value = content
                    attrListAdapter.updateData(attrEditPosition)
                    this.watermark?.run {
                        if (this is TemplateView.Impl) {
                            this.onDataUpdated(watermark)
                        }
                    }
                }
            }

    }

    /**
     * Registered when the activity is constructed. It forwards the data URI of an OK result to
     * onImageSelectedListener and ignores cancelled results or results without a URI.
     */
    var activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result?.data?.data?.let { uri ->
                    onImageSelectedListener?.invoke(uri)
                }
            }
        }
    //region 初始化
    private fun initView() {
        // The intent must carry a parcelable watermark under this key; the !! below throws if it
        // is absent.
        templateWatermark = intent.getParcelableExtra("watermark_id")
        templateWatermark!!.let { itTemplateWatermark ->
            itTemplateWatermark.hasChangedTime = false
            attrListAdapter = AttrListAdapter(activity, itTemplateWatermark.defaultAttrList)
            binding.rvAttrList.adapter = attrListAdapter

            watermark = DataUtils.getTemplateView(activity, itTemplateWatermark.id.toInt())?.let { view ->
                (binding.root as ConstraintLayout).addView(view, ConstraintLayout.LayoutParams(if (DataUtils.templateNeedMatch(itTemplateWatermark.id.toInt())) {
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                } else {
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                }, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = R.id.v_attrListBg
                    bottomMargin = UIUtils.dip2px(activity, 27f)
                }
                )
                if (view is TemplateView.Impl) {
                    templateWatermark?.run {
                        view.onDataUpdated(this)
                        // The preview starts with the current time and a fixed location text until
                        // the user chooses a city.
                        view.onTimeUpdated(this.timeFormat, System.currentTimeMillis())
                        view.onLocationUpdated("我的位置")
                    }
                }
                view
            }
        }
    }

    /**
     * Runs after the VIP flow or the ad dialog. It returns early only when no time row was
     * recorded and no grant is left. Otherwise it opens the time editor for
     * currentEditTimePosition and consumes one grant.
     */
    fun option() {
        if (currentEditTimePosition == -1 && !VipLauncher.hasVipGrantAmount()) {
            return
        }
        alterTime(currentEditTimePosition)
        VipLauncher.useVipGrantAmount()
    }

    /**
     * Row titles that select the time and address handling; rows are matched by exact title, both
     * here and in the adapter.
     */
    private companion object {
        const val TIME_TITLE = "时间"
        const val ADDRESS_TITLE = "地点"

    }

    private fun initListener() {
        binding.imgBack.setOnClickListener { onBackPressed() }
        citySearchDialog.setOnEventListener(object : CitySearchDialog.OnEventListener {
            override fun onUpdateLocation() {
                updateLocation()
            }

        })

        // The adapter invokes this only for rows whose isEdit is true.
        attrListAdapter.onUpdateCallback = { position, title, value ->
            when (title) {
                // A user who is neither VIP nor under a free config gets a non-cancelable
                // VipDialog. Confirming records the row and calls VipLauncher.optionVip with
                // editVipWatermarkRequestCode and a callback that runs option() and returns true.
                // Everyone else goes straight to the time editor.
                TIME_TITLE -> {
                    //修改时间

                    if (!MyApplication.getUserInfo().isVip && !SharePreferenceUtils.getSystemConfigInfo(this).isFree) {
                        //普通用户
                        vipDialog = VipDialog(activity).also {
                            it.setOnConfirmed {
                                currentEditTimePosition = position
                                VipLauncher(activity).optionVip(false, editVipWatermarkRequestCode) {
                                    option()
                                    true
                                }

                            }
                        }
                        vipDialog?.isCancelable = false
                        vipDialog?.show(supportFragmentManager, "VipDialog")
                    } else {
                        alterTime(position)
                    }
                }
                // The dialog does not pass the city back; updateLocation reads the location from
                // LocationUtils and writes it into the recorded row.
                ADDRESS_TITLE -> {
                    //修改地址
                    locationPosition = position
                    citySearchDialog.show()
                }
                else -> {
                    // Any other row opens TemplateEditAttrActivity with the row title, and its
                    // index is kept in attrEditPosition for the handler set up in initLauncher.
                    templateWatermark?.let { itTemplateWatermark ->
                        attrEditPosition = position
                        TemplateEditAttrActivity.launcher(activity, launcherEditAttr, itTemplateWatermark.defaultAttrList[position].title)
                    }
                }
            }
        }
        // A toggle changes status in the list shared with templateWatermark, so the preview is
        // refreshed with the whole watermark.
        attrListAdapter.onHideChange = {
            templateWatermark?.let { data ->
                watermark?.run {
                    if (this is TemplateView.Impl) {
                        this.onDataUpdated(data)
                    }
                }
            }

        }
    }

    //region 事件


    /**
     * 修改时间
     */
    private fun alterTime(position: Int) {
        val watermark = templateWatermark ?: return

        // The listener captures position, so both callbacks update the row that opened the dialog.
        timeFormatDialog.show(watermark.timeFormat, supportFragmentManager, object : TimeFormatDialog.OnEventListener {
            override fun oUpdateFormat(format: TimeFormat) {
                watermark.timeFormat = format
                // The chosen format is handed to Tracker as well as applied to this watermark and its
                // view.
                Tracker.track(format)
                this@TemplateEditActivity.watermark?.let { view ->
                    if (view is TemplateView.Impl) {
                        // A time the user set keeps showing in the new format.
                        view.onTimeUpdated(format, if (watermark.hasChangedTime) watermark.defaultAttrList[position].value.toLong() else System.currentTimeMillis())
                    }
                }
                // Passing the format makes the adapter render every later time row with it.
                attrListAdapter.updateData(position, format)
            }
            // month arrives 1-based and is converted in updateAttrOfTime.
            override fun onUpdateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
                updateAttrOfTime(
                        position,
                        year,
                        month,
                        day,
                        hour,
                        minute
                )
            }
        })
    }

    /**
     * 更新地点属性
     */
    private fun updateLocation() {
        // Writes the whole location string into the recorded row, refreshes that row and sends the
        // same string to the preview.
        templateWatermark?.run {
            val list = defaultAttrList ?: return@run
            val location = LocationUtils.getWholeLocation()
            list[locationPosition].let {
                it.value = location
            }
            attrListAdapter.updateData(locationPosition)
            watermark?.let { view ->
                if (view is TemplateView.Impl) {
                    view.onLocationUpdated(location)
                }
            }
        }
    }

    /**
     * 更新时间属性
     */
    fun updateAttrOfTime(
        position: Int,
        year: Int,
        month: Int,
        dayOfMonth: Int,
        hour: Int,
        minute: Int
    ) {
        templateWatermark?.run template@{
            this.hasChangedTime = true
            // Starts from the current instant, so seconds and milliseconds keep their current
            // values. Example: month = 3 sets Calendar.MONTH to 2, which is March.
            val timeInMillis = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DATE, dayOfMonth)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }.timeInMillis
            this.defaultAttrList[position].let {
                // Stored as epoch milliseconds in text form; the adapter and alterTime parse it
                // back with toLong.
                it.value = timeInMillis.toString()
            }
            attrListAdapter.updateData(position)
            watermark?.run {
                if (this is TemplateView.Impl) {
                    this.onTimeUpdated(this@template.timeFormat, timeInMillis)
                }
            }
        }
    }
    //endregion

    //endregion

    //region 基本方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityTemplateEditBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The dialogs are built first because initListener attaches to citySearchDialog. initView
        // must also precede initListener, which uses the adapter that initView creates.
        citySearchDialog = CitySearchDialog(this)
        timeFormatDialog = TimeFormatDialog(this)
        initView()
        initListener()
        initLauncher()
        // ACTION_TIME_TICK is sent once a minute and only reaches receivers registered in code, as
        // this one is.
        timeUpdatedReceiver = TimeUpdatedReceiver(this).also { registerReceiver(it, IntentFilter(Intent.ACTION_TIME_TICK)) }
    }

    override fun onDestroy() {
        timeUpdatedReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    class TimeUpdatedReceiver(activity: TemplateEditActivity) :
        BroadcastReceiver() {
        /**
         * A weak reference lets the activity be collected even if a tick arrives after it is gone;
         * such ticks then do nothing.
         */
        private val activityRef: WeakReference<TemplateEditActivity> =
            WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent?) {
            if (Intent.ACTION_TIME_TICK == intent?.action) {
                activityRef.get()?.let { activity ->
                    // A time the user set stays in the preview.
                    activity.templateWatermark?.takeUnless { it.hasChangedTime }?.let { templateWatermark ->
                        activity.watermark?.run {
                            if (this is TemplateView.Impl) {
                                this.onTimeUpdated(
                                        templateWatermark.timeFormat,
                                        System.currentTimeMillis()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The possibly edited watermark is posted through EventBus before the activity finishes, so
        // listeners receive the final state.
        EventBus.getDefault().post(templateWatermark)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the VIP flow returns, the VIP dialog closes. A user who is still not VIP and has
        // no grant left is offered SeeAdOrVipDialog, whose callback also ends in option().
        if (requestCode == editVipWatermarkRequestCode || requestCode == 202) {
            vipDialog?.dismiss()
            if (!MyApplication.getUserInfo().isVip && !VipLauncher.hasVipGrantAmount()) {
                SeeAdOrVipDialog(this, "修改时间") { option() }
            }
        }
    }
    //endregion

    class AttrViewHolder(val binding: ListitemTemplateAttrEditBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(context: Context) : this(
                ListitemTemplateAttrEditBinding.inflate(
                        LayoutInflater.from(context)
                )
        )
    }

    /**
     * Shows and edits the list it was given in place, so status toggles reach the activity's
     * watermark without any copy.
     */
    class AttrListAdapter(private val context: Context, private val attrs: List<BaseWatermarkAttributes>) :
        RecyclerView.Adapter<AttrViewHolder>() {
        lateinit var onUpdateCallback: (position: Int, title: String, currentValue: String) -> Unit
        lateinit var onHideChange: () -> Unit

        /**
         * Until updateData passes a format, time rows use the default format rather than the
         * watermark's own.
         */
        private var datetimeFormat: TimeFormat = TimeFormat.defaultFormat()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttrViewHolder {
            return AttrViewHolder(context)
        }

        /**
         * Omitting the format, or passing null, keeps the one last given, so plain refreshes keep
         * the shown time format.
         */
        fun updateData(position: Int, format: TimeFormat? = null) {
            datetimeFormat = format ?: datetimeFormat
            notifyItemChanged(position)
        }

        override fun onBindViewHolder(holder: AttrViewHolder, position: Int) {
            holder.binding.let { binding ->
                attrs[position].let { watermark ->
                    binding.imgSwitch.isSelected = watermark.status
                    // Rows that cannot be edited show a half-transparent switch, and taps on them
                    // are ignored below.
                    binding.imgSwitch.alpha = if (watermark.isEdit) {
                        1f
                    } else {
                        0.5f
                    }
                    binding.tvTitle.text = watermark.title

                    // Hidden rows show a fixed hidden label instead of their value. Visible time
                    // rows format the stored millisecond text, and other rows show their value
                    // unchanged.
                    binding.tvValue.text = if (watermark.status) {
                        if (TIME_TITLE == watermark.title) {
                            datetimeFormat.formatAll(watermark.value.toLong())
                        } else {
                            watermark.value
                        }
                    } else {
                        "已隐藏"
                    }
                    // Text color also reflects visibility, with one color for shown rows and
                    // another for hidden ones.
                    binding.tvValue.setTextColor(if (watermark.status) {
                        0xff333333
                    } else {
                        0xff999999
                    }.toInt())
                    binding.imgSwitch.setOnClickListener {
                        // The position is read at click time because the bound position can be
                        // stale. adapterPosition is -1 while the row is being laid out or removed,
                        // and the guard skips that case.
                        val curPosition = holder.adapterPosition
                        if (curPosition < 0 || curPosition >= itemCount) {
                            return@setOnClickListener
                        }
                        attrs[curPosition].let {
                            if (it.isEdit) {
                                it.status = !it.status
                                notifyItemChanged(curPosition)
                                // After status flips, the row redraws and the activity refreshes
                                // the preview.
                                onHideChange.invoke()
                            }
                        }
                    }
                    binding.root.setOnClickListener {
                        val curPosition = holder.adapterPosition
                        if (curPosition < 0 || curPosition >= itemCount) {
                            return@setOnClickListener
                        }
                        val watermarkTmp = attrs[curPosition]
                        if (watermarkTmp.isEdit) {
                            // The title decides which action the activity's callback takes.
                            onUpdateCallback.invoke(curPosition, watermarkTmp.title, watermarkTmp.value)

                        }
                    }

                }
            }
        }

        override fun getItemCount(): Int {
            return attrs.size
        }
    }
}
