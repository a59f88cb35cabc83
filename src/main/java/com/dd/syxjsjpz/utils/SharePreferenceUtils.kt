/*
 * Keeps the app's settings and cached objects in one private SharedPreferences file. Every public
 * accessor goes through sp(), which uses the given context or, when it is null, the application
 * instance. Booleans and ints use small helpers with a default for each key. Objects are stored as
 * JSON strings through JsonParser. Writes use apply(), so the in-memory value changes at once and
 * the disk write is queued. setDiscountType writes the type and its start time together, and
 * getDiscountTime reads that time back.
 */
package com.dd.syxjsjpz.utils

import android.content.Context
import android.content.SharedPreferences
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.bean.SystemConfigInfo
import com.dd.syxjsjpz.bean.UserInfo

/** The app's stored settings and state; a null context falls back to the application. */
object SharePreferenceUtils {
    /**
     * Renaming this file name would make every stored value read as its default.
     */
    private const val NAME = "syxjsjpz_prefs"

    /**
     * A null context falls back to the application instance, so these calls also work from places
     * without an Activity.
     */
    private fun sp(context: Context?): SharedPreferences =
        (context ?: MyApplication.getmInstance()).getSharedPreferences(NAME, Context.MODE_PRIVATE)

    private fun getBoolean(context: Context?, key: String, def: Boolean) = sp(context).getBoolean(key, def)
    private fun putBoolean(context: Context?, key: String, v: Boolean) = sp(context).edit().putBoolean(key, v).apply()
    private fun getInt(context: Context?, key: String, def: Int) = sp(context).getInt(key, def)
    private fun putInt(context: Context?, key: String, v: Int) = sp(context).edit().putInt(key, v).apply()

    /**
     * Returns null when the key was never written; otherwise JsonParser turns the stored string
     * into the bean.
     */
    private fun <T> getBean(context: Context?, key: String, cls: Class<T>): T? =
        sp(context).getString(key, null)?.let { JsonParser.fromJson(it, cls) }

    /**
     * Stores the JSON's string form under the key and replaces any earlier value for that key.
     */
    private fun putBean(context: Context?, key: String, bean: Any) =
        sp(context).edit().putString(key, JsonParser.toJson(bean).toString()).apply()

    /** The last fetched system config, or the defaults before the first fetch. */
    fun getSystemConfigInfo(context: Context?): SystemConfigInfo =
        getBean(context, "system_config", SystemConfigInfo::class.java) ?: SystemConfigInfo()

    /**
     * Replaces the whole stored config; later getSystemConfigInfo calls return this one instead of
     * the defaults.
     */
    fun saveSystemConfigInfo(context: Context?, info: SystemConfigInfo) = putBean(context, "system_config", info)

    /**
     * Null until saveUserInfo has been called at least once.
     */
    fun getUserInfo(context: Context?): UserInfo? = getBean(context, "user_info", UserInfo::class.java)

    fun saveUserInfo(context: Context?, info: UserInfo) = putBean(context, "user_info", info)

    /** A permission prompt was already shown once. */
    fun getPermissionDenied(context: Context?) = getBoolean(context, "permission_denied", false)
    fun savePermissionDenied(context: Context?, denied: Boolean) = putBoolean(context, "permission_denied", denied)

    /** Aspect ratio: 0 = 4:3, 1 = 16:9, 2 = 1:1. */
    fun getScreenSize(context: Context?) = getInt(context, "screen_size", 0)
    /**
     * The value is stored as given, with no range check against 0..2.
     */
    fun saveScreenSize(context: Context?, type: Int) = putInt(context, "screen_size", type)

    /** Clarity of photos: the short side of the preview size, 720, 1080 or 1440. */
    fun getSavePixel(context: Context?) = getInt(context, "save_pixel", 1080)
    /**
     * The value is stored as given; the camera reads it again when it picks a preview size.
     */
    fun saveSavePixel(context: Context?, pixel: Int) = putInt(context, "save_pixel", pixel)

    fun getTakePhotoSound(context: Context?) = getBoolean(context, "take_photo_sound", true)
    fun saveTakePhotoSound(context: Context?, on: Boolean) = putBoolean(context, "take_photo_sound", on)

    fun getTakePhotoVibrate(context: Context?) = getBoolean(context, "take_photo_vibrate", false)
    fun saveTakePhotoVibrate(context: Context?, on: Boolean) = putBoolean(context, "take_photo_vibrate", on)

    fun getReferenceLineStatus(context: Context?) = getBoolean(context, "reference_line", false)
    fun saveReferenceLineStatus(context: Context?, on: Boolean) = putBoolean(context, "reference_line", on)

    fun getKeepOriginStatus(context: Context?) = getBoolean(context, "keep_origin", false)
    fun saveKeepOriginStatus(context: Context?, on: Boolean) = putBoolean(context, "keep_origin", on)

    fun getOfficialWatermarkStatus(context: Context?) = getBoolean(context, "official_watermark", true)
    fun saveOfficialWatermarkStatus(context: Context?, on: Boolean) = putBoolean(context, "official_watermark", on)

    fun getPersonalizedStatus(context: Context?) = getBoolean(context, "personalized", true)
    fun savePersonalizedStatus(context: Context?, on: Boolean) = putBoolean(context, "personalized", on)

    /** The guide has been shown (the app has started before). */
    fun getAppStart(context: Context?) = getBoolean(context, "app_start", false)
    fun saveAppStart(context: Context?, started: Boolean) = putBoolean(context, "app_start", started)

    /** Day ("yyyy-MM-dd") the discount dialog was last shown. */
    fun getCancelPayTime(context: Context?): String? = sp(context).getString("cancel_pay_time", "")
    fun setCancelPayTime(context: Context?, day: String) = sp(context).edit().putString("cancel_pay_time", day).apply()

    /** -1 = no discount, 0 = lifetime, 1 = year, 2 = month. */
    fun getDiscountType(context: Context?) = getInt(context, "discount_type", -1)

    /** Also stores now as the start of the discount countdown that getDiscountTime reads. */
    fun setDiscountType(context: Context?, type: Int) {
        // Both keys go in one edit, so type and start time change together. For example,
        // setDiscountType(1) at time T stores discount_type=1 and discount_time=T, while
        // setDiscountType(-1) resets discount_time to 0.
        sp(context).edit().putInt("discount_type", type)
            .putLong("discount_time", if (type != -1) System.currentTimeMillis() else 0L).apply()
    }

    /**
     * Returns 0 when no discount has been set or after the type was reset to -1.
     */
    fun getDiscountTime(context: Context?) = sp(context).getLong("discount_time", 0L)

    /** Address prefix level 1..8 (see LocationUtils); 7 = province/city/district. */
    fun getLocationPrefixLevel(context: Context?) = getInt(context, "location_prefix_level", 7)
    /**
     * The level is stored without clamping to 1..8.
     */
    fun saveLocationPrefixLevel(context: Context?, level: Int) = putInt(context, "location_prefix_level", level)
}
