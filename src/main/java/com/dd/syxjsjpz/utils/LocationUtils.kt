package com.dd.syxjsjpz.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.dd.syxjsjpz.bean.MyPoiInfo
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * The current place: the platform's LocationManager gives the fix, Geocoder turns it into
 * country/province/city/district and nearby places. Changes are posted as MyPoiInfo.
 */
object LocationUtils {

    class CurrentLocation(
        val country: String?, val province: String?, val city: String?, val district: String?,
        var place: String?
    )

    /**
     * Null until the first fix; currentPrefix and getWholeLocation return "" until then.
     */
    var currentLocation: CurrentLocation? = null

    /** 8 country, 1 province, 2 city, 3 district, 4 city/district, 5 province/city, 6 province/district, 7 all three. */
    var addressLevel: Int = 7

    /** Places near the last fix, as found by the geocoder. */
    var nearbyPlaces: List<MyPoiInfo> = emptyList()
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The parts of the location that addressLevel names, joined by "/". */
    val currentPrefix: String
        get() {
            val l = currentLocation ?: return ""
            // Unknown levels fall back to all three parts. Level 4 with a null district gives just
            // the city.
            val parts = when (addressLevel) {
                8 -> listOf(l.country)
                1 -> listOf(l.province)
                2 -> listOf(l.city)
                3 -> listOf(l.district)
                4 -> listOf(l.city, l.district)
                5 -> listOf(l.province, l.city)
                6 -> listOf(l.province, l.district)
                else -> listOf(l.province, l.city, l.district)
            }
            // Null or empty parts are dropped, so no empty segment appears between the slashes.
            return parts.filterNot { it.isNullOrEmpty() }.joinToString("/")
        }

    /** Prefix and place; empty while no location is known. */
    fun getWholeLocation(): String =
        listOf(currentPrefix, currentLocation?.place ?: "").filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Locates once (last known fix, else one update) and reverse-geocodes it; needs the location
     * permission. onDone runs on the main thread after the location is updated.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, onDone: (() -> Unit)? = null) {
        val app = context.applicationContext
        // Re-read on each request, so a changed setting applies to the next result.
        addressLevel = SharePreferenceUtils.getLocationPrefixLevel(app)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = lm.getProviders(true)
        // The newest last-known fix from all enabled providers is used, however old it is.
        val last = providers.mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) return geocode(app, last, onDone)
        // With no enabled provider nothing is requested and onDone never runs.
        lm.requestLocationUpdates(providers.firstOrNull() ?: return, 0L, 0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Removed on the first update, so the listener handles exactly one fix.
                lm.removeUpdates(this)
                geocode(app, location, onDone)
            }
        }, Looper.getMainLooper())
    }

    @Suppress("DEPRECATION")
    private fun geocode(context: Context, location: Location, onDone: (() -> Unit)?) =
        geocoder(context, { it.getFromLocation(location.latitude, location.longitude, 10) }) { addresses ->
            val a = addresses.firstOrNull()
            currentLocation = CurrentLocation(
                a?.countryName, a?.adminArea, a?.locality, a?.subLocality,
                a?.let { placeName(it) }
            )
            // Places with the same name are merged, and the first one is kept.
            nearbyPlaces = addresses.map { toPoi(it) }.distinctBy { it.name }
            // Posted even when nothing was found, with an empty name and address.
            EventBus.getDefault().post(MyPoiInfo(currentLocation?.place ?: "", a?.getAddressLine(0) ?: ""))
            onDone?.invoke()
        }

    /** Finds places by name (Geocoder); result runs on the main thread. */
    @Suppress("DEPRECATION")
    fun search(context: Context, name: String, result: (List<MyPoiInfo>) -> Unit) =
        geocoder(context.applicationContext, { it.getFromLocationName(name, 10) }) { found -> result(found.map { toPoi(it) }) }

    /** Runs query on a worker thread; onMain gets its addresses (none on failure) on the main thread. */
    private fun geocoder(context: Context, query: (Geocoder) -> List<Address>?, onMain: (List<Address>) -> Unit) {
        Thread {
            val found = try {
                // Geocoder lookups block, hence the worker thread. Locale.CHINA asks for Chinese
                // names. Failures and null both become an empty list, so onMain always runs.
                query(Geocoder(context, Locale.CHINA)) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            mainHandler.post { onMain(found) }
        }.start()
    }

    /** Makes poi, with its province, city and district, the current place and posts it. */
    fun selectPlace(poi: MyPoiInfo) {
        // The picked place carries no country, so the previous country is kept.
        currentLocation = CurrentLocation(currentLocation?.country, poi.province, poi.city, poi.district, poi.name)
        EventBus.getDefault().post(poi)
    }

    /**
     * The feature name comes first, then the street, then the sub-locality.
     */
    private fun placeName(a: Address): String? = a.featureName ?: a.thoroughfare ?: a.subLocality

    /**
     * The name falls back to the first address line, then to "".
     */
    private fun toPoi(a: Address) =
        MyPoiInfo(placeName(a) ?: a.getAddressLine(0) ?: "", a.getAddressLine(0) ?: "", a.adminArea, a.locality, a.subLocality)
}
