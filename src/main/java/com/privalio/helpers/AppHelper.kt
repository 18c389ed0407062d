/*
 * A singleton of Android helpers for relative-date labels, intent launches, fragment and dialog
 * handling, number and text formatting, map and geocoding lookups, and FAQ navigation. Most
 * functions are stateless: they read the clock, resources or preferences, compute a string or
 * value, and either return it or write it straight into a view. The date helpers share one
 * approach: they compare Joda day and minute differences against the current time and pick a
 * string resource. The only state held in the object is the private handler that the error
 * animation creates and that clearHandlerCallbacks later empties.
 */
package com.privalio.helpers

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.Typeface
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager

import com.privalio.activity.MainActivity
import com.privalio.component.login.NoInternetFloatrActivity
import com.privalio.component.login.NoInternetMicroFloatrActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.level.LevelUtil
import com.privalio.status.RemoteConfigKey
import com.privalio.util.views.LoadingDialogFragment
import com.privalio.web.fragments.WebFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.stella.stella.R

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.LocalDate
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Period
import org.joda.time.Weeks
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

object AppHelper {

    /**
     * The first call shows the full-size screen and clears the flag before launching, so every
     * later call shows the micro variant. Both launches pass zero transition animations.
     */
    fun Activity.showNoInternet() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val internetActivity: Intent
        if (preferences.getBoolean("no_internet_first_shown", true)) {
            preferences.edit().putBoolean("no_internet_first_shown", false).apply()
            internetActivity = Intent(this, NoInternetFloatrActivity::class.java)
        }
        else {
            internetActivity = Intent(this, NoInternetMicroFloatrActivity::class.java)
        }
        overridePendingTransition(0, 0)
        startActivity(internetActivity)
    }

    fun Activity.openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the handlers to mail apps, and the chooser puts them
     * in a picker.
     */
    fun sendEmail(context: Context, email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$email")
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.settings_item_title_find_dealer)))
    }

    /**
     * Joda day counts work on whole calendar days between local date-times. More than one day ago
     * keeps the location_date_pattern text. One day, or zero days where the calendar day of month
     * is one lower, gives the yesterday label plus the widget-pattern time. Within ten minutes
     * gives "just now", otherwise the today label. A null date shows "never". A timestamp in the
     * future gives a negative minute count, which also lands on "just now".
     */
    fun showLastOnline(context: Context, lastOnline: Date?, widgetDetailDate: AppCompatTextView) {
        val days = Days.daysBetween(DateTime(lastOnline).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        // Only the day-of-month numbers are compared, so a time late yesterday that is less than
        // 24 hours old still counts as yesterday even though days is 0.
        val yesterday = (DateTime(lastOnline).toLocalDateTime().dayOfMonth + 1) == DateTime.now().toLocalDateTime().dayOfMonth
        val minutes = Minutes.minutesBetween(DateTime(lastOnline).toLocalDateTime(), DateTime.now().toLocalDateTime()).minutes
        val simpleDateFormat = SimpleDateFormat(context.getString(R.string.widget_date_pattern), Locale.getDefault())
        val date = if (lastOnline != null) simpleDateFormat.format(lastOnline) else null
        val simpleDateFormatSecond = SimpleDateFormat(context.getString(R.string.location_date_pattern), Locale.getDefault())
        var dateDisplay:String? = if (lastOnline != null) simpleDateFormatSecond.format(lastOnline) else null
        if (lastOnline != null) {
            if (days <= 1) {
                if (days == 1 || (days == 0 && yesterday)) //Yesterday
                    dateDisplay = context.getString(R.string.bike_last_online_yesterday) + " $date"
                else
                    dateDisplay = if (minutes <= 10) context.getString(R.string.bike_last_online_just_now) else context.getString(R.string.today) + " $date"
            }
        } else {
            dateDisplay = context.getString(R.string.bike_last_online_never)
        }
        widgetDetailDate.setTypeface(null, Typeface.BOLD)
        widgetDetailDate.text = dateDisplay
    }

    /**
     * Returns the "not today" wording for yesterday or anything older, and the today wording
     * otherwise. A future date gives negative days and also takes the today wording.
     */
    fun formatBatteryDate(context: Context, batteryDate: Date): String {
        val days = Days.daysBetween(DateTime(batteryDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val yesterday = (DateTime(batteryDate).toLocalDateTime().dayOfMonth + 1) == DateTime.now().toLocalDateTime().dayOfMonth

        // Yesterday or earlier uses the "not today" format. Every other case uses the today format.
        if (days >= 1 || (days == 0 && yesterday)) { // was yesterday or earlier
            val simpleDateFormat = SimpleDateFormat(context.getString(R.string.bike_dashboard_battery_date_not_today_format), Locale.getDefault())
            val date = simpleDateFormat.format(batteryDate)
            return context.getString(R.string.bike_dashboard_battery_date_not_today, date)
        } else {
            val simpleDateFormat = SimpleDateFormat(context.getString(R.string.bike_dashboard_battery_date_today_format), Locale.getDefault())
            val date = simpleDateFormat.format(batteryDate)
            return String.format(context.getString(R.string.bike_dashboard_battery_date_today), date)
        }
    }

    /**
     * The week ranges start on Monday, so thisWeekStartDate is this week's Monday and
     * lastWeekStartDate is the Monday seven days earlier. A date two or more days back that falls
     * on or after this Monday gives the weekday name inside the this-week string. A date in the
     * previous Monday-to-Sunday range uses the last-week string. Anything older returns the
     * formatted full date. These three weekday and date results are returned as-is, while the
     * yesterday, today and just-now labels are lowercased.
     */
    fun describeTheftDate(context: Context, theftCaseDate: LocalDate) : String {
        val currentDate = LocalDate()

        // this week start date (monday)
        val thisWeekStartDate = currentDate.withDayOfWeek(DateTimeConstants.MONDAY)

        // last week start date (monday)
        val lastWeekStartDate = currentDate.minusDays(7).withDayOfWeek(DateTimeConstants.MONDAY)

        val days = Days.daysBetween(theftCaseDate, currentDate).days
        val yesterday = (theftCaseDate.dayOfMonth + 1) == currentDate.dayOfMonth
        val minutes = Minutes.minutesBetween(theftCaseDate, currentDate).minutes

        // Computed up front but only returned for dates before last week's Monday.
        val simpleDateFormat = SimpleDateFormat(context.getString(R.string.date_pattern_stat_details_week_start_date_other_year), Locale.getDefault())
        val date = simpleDateFormat.format(theftCaseDate.toDate())

        var theftDateString = ""

        // Branch order matters: yesterday first, then today when days is 0, then the this-week,
        // last-week and older checks.
        if (days == 1 || (days == 0 && yesterday)) {
            // was yesterday
            theftDateString = context.getString(R.string.bike_last_online_yesterday)
        } else if (days == 0) {
            theftDateString = context.getString(R.string.today)
        } else {
            // more than a day but in this week
            if ((days > 1) && (!theftCaseDate.isBefore(thisWeekStartDate))) {
                val theDay : String = context.getString(R.string.recovery_stolen_this_week)
                return String.format(theDay, theftCaseDate.dayOfWeek().getAsText(Locale.getDefault()))

            } else if ((days > 1) && (theftCaseDate.isBefore(thisWeekStartDate)) && (!theftCaseDate.isBefore(lastWeekStartDate))) {
                // more than a day and in last week range (last week start date - this week start date)
                val lastWeek : String = context.getString(R.string.recovery_stolen_last_week)
                return String.format(lastWeek, theftCaseDate.dayOfWeek().getAsText(Locale.getDefault()))

            } else if ((days > 1) && (theftCaseDate.isBefore(lastWeekStartDate))) {
                // past last week
                return date

            } else {
                // Every days > 1 case is covered by the three checks above, so this is reached
                // only when days is negative, meaning a theft date in the future.
                theftDateString = context.getString(R.string.bike_last_online_just_now)
            }
        }

        return theftDateString.lowercase(Locale.getDefault())
    }

    /**
     * The checks run from the largest unit down, and the first match wins. For example, 10 days
     * ago gives years 0, months 0 and weeks 1, so it shows "last week". Three days ago gives weeks
     * 0 and days 3, so it formats the days string with 3. Under one minute, or a future date,
     * falls through to "just now".
     */
    fun showFriendsSince(context: Context, statusChangedDate: Date, widgetDetailStatusSubtitleDate: AppCompatTextView) {
        val days = Days.daysBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val weeks = Weeks.weeksBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).weeks
        val months = Months.monthsBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).months
        val years = Years.yearsBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).years
        val yesterday = (DateTime(statusChangedDate).toLocalDateTime().dayOfMonth + 1) == DateTime.now().toLocalDateTime().dayOfMonth
        val hours = Hours.hoursBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).hours
        val minutes = Minutes.minutesBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).minutes

        val dateDisplay = if (years > 1) String.format(context.getString(R.string.friends_since_years), years)
        else if (years == 1) context.getString(R.string.friends_since_last_year)
        else if (months > 1) String.format(context.getString(R.string.friends_since_months), months)
        else if (months == 1) context.getString(R.string.friends_since_last_month)
        else if (weeks > 1) String.format(context.getString(R.string.friends_since_weeks), weeks)
        else if (weeks == 1) context.getString(R.string.friends_since_last_week)
        else if (days > 1) String.format(context.getString(R.string.friends_since_days), days)
        else if (days == 1 || (days == 0 && yesterday)) context.getString(R.string.friends_since_yesterday)
        else if (hours > 1) String.format(context.getString(R.string.friends_since_hours), hours)
        else if (hours == 1) context.getString(R.string.friends_since_hour)
        else if (minutes > 1) String.format(context.getString(R.string.friends_since_minutes), minutes)
        else if (minutes == 1) context.getString(R.string.friends_since_minute)
        else context.getString(R.string.friends_since_just_now)

        widgetDetailStatusSubtitleDate.text = dateDisplay
    }

    /**
     * The first substring that matches wins, in the order night, morning, afternoon, evening. A
     * key with none of them leaves the image unchanged.
     */
    fun setRideTypeIcon(rideNameTranslationKey: String, rideTypeImage: AppCompatImageView) {
        when{
            rideNameTranslationKey.contains("night") -> rideTypeImage.setImageResource(R.drawable.ic_ridetype_night)
            rideNameTranslationKey.contains("morning") -> rideTypeImage.setImageResource(R.drawable.ic_ridetype_morning)
            rideNameTranslationKey.contains("afternoon") -> rideTypeImage.setImageResource(R.drawable.ic_ridetype_afternoon)
            rideNameTranslationKey.contains("evening") -> rideTypeImage.setImageResource(R.drawable.ic_ridetype_evening)
        }
    }

    /**
     * Android resource names cannot contain hyphens, so the known hyphenated event keys are mapped
     * to their underscore names before the lookup. Any other key is looked up as given.
     */
    fun getLocalizedString(key: String?, context: Context): String {
        if(key == null) return ""
        var resourceKey: String = key

        when (key) {
            "geofence-in" -> {
                resourceKey = "geofence_in"
            }
            "geofence-out" -> {
                resourceKey = "geofence_out"
            }
            "title_geofence-in" -> {
                resourceKey = "title_geofence_in"
            }
            "title_geofence-out" -> {
                resourceKey = "title_geofence_out"
            }
        }

        // getIdentifier returns 0 when no string resource has that name, so an unknown key is
        // returned unchanged instead of throwing.
        val resId = context.resources.getIdentifier(resourceKey, "string", context.packageName)

        return if (resId > 0) {
            context.resources.getString(resId)
        } else {
            key
        }
    }

    /**
     * Returns early when the fragment is not attached, because childFragmentManager requires an
     * attached host. The container is found through the activity and made visible right away, even
     * though commit() runs the replace asynchronously.
     */
    fun Fragment.addChildFragment(activity: FragmentActivity?, containerId: Int, fragment: Fragment, tag: String) {
        if (!isAdded) {
            return // Fragment not added
        }
        childFragmentManager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            commit()
            val backgroundView = activity?.findViewById<FrameLayout>(containerId)
            backgroundView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the dialog under the tag "loader" and returns it, so the caller can later pass it to
     * dismissLoader.
     */
    fun showLoader(fm: FragmentManager, title: String?): LoadingDialogFragment {
        val loadingDialogFragment = LoadingDialogFragment.companion.newInstance(title)
        loadingDialogFragment.show(fm, "loader")
        return loadingDialogFragment
    }

    /**
     * The first timer applies only to the first emission. The per-item selector returns never(),
     * so once one item arrives no further timeout applies. If nothing arrives within time, a
     * TimeoutException is emitted.
     */
    fun <T> Observable<T>.withTimeout(time: Long, unit: TimeUnit): Observable<T> {
        return this.timeout(
                Observable.timer(time, unit),
                Function<T, Observable<Long>> { Observable.never<Long>() }
        )
    }

    /**
     * NaN maps to 0.0. Otherwise the value is scaled by 100, rounded to the nearest long, and
     * scaled back, so 3.14159 becomes 314.159, then 314, then 3.14.
     */
    fun roundToTwoDecimals(value: Double): Double {
        if (value.isNaN()) return 0.0
        return  (value * 100).roundToLong() / 100.0
    }

    fun setUnderlinedText(labelTextView: AppCompatTextView, string: String) {
        val content = SpannableString(string)
        // The span covers the whole string, so every character is underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        labelTextView.text = content
    }

    /**
     * The error holder slides up from 150 px below its final position over 500 ms while running
     * the fade_in resource. AnimationSet(true) makes both parts share one interpolator, and
     * fillAfter keeps the final frame. The listener makes mainLinear visible 100 ms after the
     * animation starts.
     */
    fun animateErrorHolder(context: Context, mainLinear: View, errorHolder: View) {
        val fadeInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in
        )

        val slideDownAnimation: TranslateAnimation = TranslateAnimation(0f, 0f, 150f, 0f).apply {
            duration = 500
            fillAfter = true
            setAnimationListener(VisibilityAnimationListener(mainLinear))
        }

        val animation = AnimationSet(true).apply {
            addAnimation(slideDownAnimation)
            fillAfter = true
            addAnimation(fadeInAnimation)
        }
        errorHolder.startAnimation(animation)
    }

    /**
     * Each animation start replaces the shared mainHandler with a new main-looper handler and
     * posts the delayed visibility change through it.
     */
    private class VisibilityAnimationListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            mainHandler = Handler(Looper.getMainLooper())
            mainHandler?.postDelayed({
                view.visibility = View.VISIBLE
            }, 100)
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
    }

    /**
     * Period between today and the delivery day, with the years folded into months. Days and weeks
     * are dropped, so one year, two months and ten days ahead gives 14. A past date gives a
     * negative count.
     */
    fun monthsUntil(deliverDate: Date): Int {
        val now = LocalDate.fromDateFields(Date())
        val deliver = LocalDate.fromDateFields(deliverDate)
        val period = Period(now, deliver)
        val months = period.years.toLong() * 12L + period.months
        return months.toInt()
    }

    /**
     * The starting point is a fixed date string parsed with a pattern, both read from resources.
     * If the bike was created after that date, the Monday of the creation week is used instead,
     * keeping the creation time of day.
     */
    fun getWeekStartDate(context: Context, bike: Bike): Date {
        val fixedStringDate = context.getString(R.string.week_option_start_date)
        var date = DateTimeFormat.forPattern(context.getString(R.string.week_option_start_date_formatter)).parseDateTime(fixedStringDate).toDate()
        val bikeCreationDate = bike.creationDate
        if (bikeCreationDate != null && bikeCreationDate.after(date)) {
            date = DateTime(bikeCreationDate).withDayOfWeek(DateTimeConstants.MONDAY).toDate()
        }

        return date
    }

    fun capitalize(str: String): String {
        // An empty string makes substring throw, and the catch then returns the input unchanged.
        return try { str.substring(0, 1).uppercase(Locale.ROOT) + str.substring(1) } catch (e: Exception) { str }
    }

    /**
     * Written only by VisibilityAnimationListener and read by clearHandlerCallbacks. It stays null
     * until the first error animation starts.
     */
    private var mainHandler : Handler? = null

    /**
     * Removes pending posts from the most recently created handler only. Calling this before a
     * view goes away keeps a queued visibility change from running.
     */
    fun clearHandlerCallbacks() {
        mainHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Sets the copied text as the primary clip under the label "text" and confirms with a short
     * toast.
     */
    fun copyToClipboard(activity: Activity, textToCopy: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity.getString(R.string.toast_copy_paste), Toast.LENGTH_SHORT).show()
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
     */
    fun dialNumber(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        context.startActivity(intent)
    }

    fun dismissLoader(loadingDialog: LoadingDialogFragment?) {
        loadingDialog?.dismiss()
    }

    /**
     * Null or empty input gives an empty string. Longer input is cut to exactly length characters
     * before "..." is appended, so "abcdef" with 3 gives "abc...". Input of exactly length is
     * returned unchanged.
     */
    fun truncate(string: String?, length: Int): String {
        if(null == string || TextUtils.isEmpty(string)) return ""
        return if(string.length > length) string.substring(0, length) + "..." else string
    }

    /**
     * Each date is formatted with the same pattern resource, and the results are spread as the
     * format arguments of the text resource, in order.
     */
    fun formatDates(context: Context, text: Int, dateFormat: Int, vararg dates: Date): String {
        val formattedDates = dates.map { formatDate(context, dateFormat, it) }
        return String.format(context.getString(text), *formattedDates.toTypedArray())
    }

    /**
     * The date pattern uses the first configured locale. On API levels before N, that comes from
     * the older single-locale field.
     */
    fun formatDate(context: Context, dateFormat: Int, date: Date): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            SimpleDateFormat(context.resources.getString(dateFormat), context.resources.configuration.locales[0]).format(date)
        else
            SimpleDateFormat(context.resources.getString(dateFormat), context.resources.configuration.locale).format(date)
    }

    /**
     * Hours are not capped at 24, and sub-second remainders are dropped. For example, 3725000 ms
     * gives 3725 s, so s is "05", minutes is 62, m is "02" and h is 1, producing "01:02:05". Under
     * an hour only minutes and seconds show, so 59000 gives "00:59".
     */
    fun formatDuration(millis: Long): String {
        var seconds = millis / 1000
        val s = seconds.rem(60).zeroPad(2)
        var minutes = seconds / 60
        val m = minutes.rem(60).zeroPad(2)
        val h = minutes / 60

        return if (h > 0) "${h.zeroPad(2)}:$m:$s" else "$m:$s"
    }

    private fun Long.zeroPad(width: Int): String = this.toString().padStart(width, '0')

    /**
     * A null location or a null map does nothing. Otherwise the camera jumps without animation to
     * zoom level 16.
     */
    fun moveCameraTo(location: Location?, mapboxMap: MapboxMap?) {
        location?.let {
            val cameraPosition = CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16.0)
            mapboxMap?.moveCamera(cameraPosition)
        }
    }

    /**
     * Asks the Geocoder for one result and can throw IOException. The address preference is street
     * plus house number (only when both are present), then locality, then admin area, then
     * country. A null location or no result gives the unknown-location string.
     */
    @Throws(IOException::class)
    fun resolveAddress(location: com.privalio.ctkit.sdk.data.Location?, context: Context): String {
        location?.let {
            val addresses = Geocoder(context).getFromLocation(it.lat, it.lon, 1)
            val address = addresses?.getOrNull(0)
            if(address != null) {
                return when {
                    !address.thoroughfare.isNullOrEmpty() && !address.subThoroughfare.isNullOrEmpty() -> address.thoroughfare + " " + address.subThoroughfare
                    !address.locality.isNullOrEmpty() -> address.locality
                    !address.adminArea.isNullOrEmpty() -> address.adminArea
                    !address.countryName.isNullOrEmpty() -> address.countryName
                    else -> context.getString(R.string.widget_location_unknown)
                }
            }
        }

        return context.getString(R.string.widget_location_unknown)
    }

    /**
     * The inner call resolves to View's own IntArray overload, not to this extension. A null view
     * leaves the array at zero and returns (0, 0).
     */
    fun View?.getLocationOnScreen(): PointF {
        val location = IntArray(2)
        this?.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }
    /**
     * Each parameter name appears once. getQueryParameter returns the first value, so for repeated
     * names only the first value is kept.
     */
    fun parseQueryParams(uri: Uri): HashMap<String, String> {
        val queryParams = HashMap<String, String>()
        uri.queryParameterNames.forEach { param -> queryParams[param] = uri.getQueryParameter(param)!! }
        return queryParams
    }

    fun getScreenHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Pending transactions are executed first, so a fragment committed just before this call is
     * still found by its tag.
     */
    fun FragmentActivity.hasFragment(fm: FragmentManager, tag: String): Boolean {
        fm.executePendingTransactions()
        val fragment = fm.findFragmentByTag(tag)
        return fragment != null
    }

    fun distanceKm(locationCurrent: Location, locationPast: Location): Double {
        val distanceM = distanceMeters(locationCurrent.latitude, locationCurrent.longitude, locationPast.latitude, locationPast.longitude)
        return distanceM / 1000
    }

    /**
     * Spherical law of cosines with a fixed earth radius of 6366000 m. The cos(long1)cos(lon2) +
     * sin(long1)sin(lon2) pair expands cos(long1 − lon2). Degree inputs are converted to radians
     * by dividing by degreesPerRadian.
     */
    fun distanceMeters(lat1Deg: Double, long1Deg: Double, lat2Deg: Double, long2Deg: Double): Double {
        val radius = 6366000
        // degrees per radian
        val degreesPerRadian = 57.29578f
        val lat1 = lat1Deg / degreesPerRadian
        val long1 = long1Deg / degreesPerRadian
        val lat2 = lat2Deg / degreesPerRadian
        val lon2 = long2Deg / degreesPerRadian
        return radius * acos(cos(lat1) * cos(long1) * cos(lat2) * cos(lon2) + cos(lat1) * sin(long1) * cos(lat2) * sin(lon2) + sin(lat1) * sin(lat2))
    }

    /**
     * MainActivity is started first, then finishAffinity closes this activity and those below it
     * in the same task, leaving MainActivity on top.
     */
    fun openMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finishAffinity()
    }

    /**
     * Same scaling as roundToTwoDecimals but by 10, so 2.46 gives 24.6, then 25, then 2.5. NaN
     * gives 0.0.
     */
    fun roundToOneDecimal(value: Double): Double {
        if (value.isNaN()) return 0.0
        return  (value * 10).roundToLong() / 10.0
    }

    /**
     * The remote config value is parsed as a JSON map from language code to URL. The "en" entry,
     * or the support_link resource when there is no map or entry, is the default. An entry whose
     * key equals the device language replaces the default. The chosen URL opens in a WebFragment
     * through LevelUtil, with the given window type and icon.
     */
    fun showFaq(activity: FragmentActivity, icon: Int, windowType: Int = 1) {
        val hashMap = HashMap<String, String>()

        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val gson = Gson()
        val faqMap: HashMap<String, String>? = gson.fromJson(firebaseRemoteConfig[RemoteConfigKey.FAQ_URL.key()].asString(), hashMap.javaClass) as HashMap<String, String>?
        var faqURL = faqMap?.get("en") ?: activity.applicationContext.getString(R.string.support_link)
        val set = faqMap?.entries
        set?.forEach { stringStringEntry ->
            val key = stringStringEntry.key
            val value = stringStringEntry.value
            if (key == Locale.getDefault().language) {
                faqURL = value
            }
        }

        val webFragment = WebFragment.factory.newInstance(faqURL, activity.getString(R.string.settings_item_title_faq), null)
        LevelUtil.navigateToFragment(
                activity,
                webFragment,
                "com.privalio.CustomWebViewFragment",
                windowType,
                icon
        )
    }
}
