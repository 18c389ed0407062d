/*
 * Base activity giving subclasses shared behavior. It detects the keyboard height on global layout
 * passes, tracks screens and events through the application's analytics tracker, and pops child
 * fragment stacks on back before the default handling. It also gates actions for demo accounts and
 * runs a one-shot status check. A CompositeDisposable created in onCreate and disposed in
 * onDestroy holds the status-check subscription. Subclasses call attachLayoutListener once a
 * layout with R.id.rootLayout is set, then override onKeyboardShown and onKeyboardHidden. When the
 * activity is recreated with saved state, onCreate schedules a fresh launch of MainActivity and
 * ends the process.
 */
package com.privalio.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privalio.activity.MainActivity
import com.privalio.component.login.DemoWarningActivity
import com.privalio.component.troubleshooting.service.status.service.StatusService
import com.privalio.core.AppReducer
import com.privalio.helpers.AppHelper
import com.google.android.gms.analytics.HitBuilders
import com.stella.stella.R
import kotlin.system.exitProcess

open class BaseActivity : AppCompatActivity() {
  private var disposables: io.reactivex.disposables.CompositeDisposable? = null
  private var rootLayout: ViewGroup? = null
  /**
   * Makes attachLayoutListener idempotent and tells onDestroy whether there is a listener to
   * remove.
   */
  private var layoutListenerAttached = false

  /**
   * Held in a field so that the same instance can be removed in onDestroy.
   */
  private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    computeKeyboardHeight()
  }

  protected open fun onKeyboardShown(keyboardHeight: Int) {}

  protected open fun onKeyboardHidden() {}

  private fun hideKeyboardIfNeeded(running: Boolean?) {
    // Only an explicit false from the status check shows the no-internet message; true or null do
    // nothing.
    if (running == false) {
      with(AppHelper) { showNoInternet() }
    }
  }

  private fun computeKeyboardHeight() {
    // Bar heights come from the platform's dimension resources, and a missing resource (id 0)
    // counts as height 0.
    val navBarResId = resources.getIdentifier(
      "navigation_bar_height", "dimen", "android"
    )

    val navBarHeight = if (navBarResId > 0) {
      resources.getDimensionPixelSize(navBarResId)
    } else {
      0
    }

    val statusBarResId = resources.getIdentifier(
      "status_bar_height", "dimen", "android"
    )

    val statusBarHeight = if (statusBarResId > 0) {
      resources.getDimensionPixelSize(statusBarResId)
    } else {
      0
    }

    val visibleDisplayFrame = Rect()
    window.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)

    // Example: a 2400 px root view with an 80 px status bar, a 120 px navigation bar and a 1400 px
    // visible frame gives 800, reported as shown. A 2200 px visible frame gives 0, reported as
    // hidden. Nothing is reported when no root layout was found.
    val keyboardHeight = rootLayout?.rootView?.let { rootView ->
      rootView.height - (statusBarHeight + navBarHeight + visibleDisplayFrame.height())
    }

    if (keyboardHeight != null) {
      if (keyboardHeight <= 0) {
        onKeyboardHidden()
      } else {
        onKeyboardShown(keyboardHeight)
      }
    }
  }

  private fun trackScreen(title: String?) {
    // A screen is tracked only for a non-null title, and only when the application is a
    // BaseApplication with a tracker.
    if (title != null && (application is BaseApplication)) {
      val tracker = (application as BaseApplication).tracker
      if (tracker != null) {
        tracker.setScreenName(title)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
      }
    }
  }

  private fun restartApp() {
    val intent = Intent(applicationContext, MainActivity::class.java)
    val mPendingIntentId = 1
    // Recent Android versions require a mutability flag on a PendingIntent, hence FLAG_IMMUTABLE.
    // Request code 1 with FLAG_UPDATE_CURRENT reuses any matching pending intent.
    val mPendingIntent = PendingIntent.getActivity(
      applicationContext, mPendingIntentId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val mgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // The RTC alarm fires 100 ms later and launches MainActivity in a new process after
    // exitProcess has ended this one; nothing after exitProcess runs.
    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
    exitProcess(0)
  }

  ///////////////////////////////////////////////////////////////////////////
  // Protected
  ///////////////////////////////////////////////////////////////////////////

  protected fun attachLayoutListener() {
    if (layoutListenerAttached) return

    rootLayout = findViewById(R.id.rootLayout)
    if (rootLayout != null) {
      rootLayout!!.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
    // The flag is set even when no root layout was found, so later calls do not retry the lookup.
    layoutListenerAttached = true
  }

  ///////////////////////////////////////////////////////////////////////////
  // Overriden
  ///////////////////////////////////////////////////////////////////////////

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    disposables = io.reactivex.disposables.CompositeDisposable()
    // Any recreation with saved state, such as after a configuration change or process death,
    // restarts the whole app instead of restoring this activity.
    if (savedInstanceState != null) {
      restartApp()
    }
    window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.transparent)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removal is skipped when attachLayoutListener never ran or found no root layout.
    if (layoutListenerAttached) {
      val viewTreeObserver = rootLayout?.viewTreeObserver
      if (viewTreeObserver != null) viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
    disposables?.dispose()
  }

  override fun onBackPressed() {
    val fragmentManager = supportFragmentManager
    val fragments = fragmentManager.fragments

    if (fragments.isNotEmpty()) {
      // Only the first visible fragment whose child manager has entries is popped; if there is
      // none, the default back handling runs.
      for (fragment in fragmentManager.fragments) {
        if (fragment != null && fragment.isVisible) {
          val childFm = fragment.childFragmentManager
          if (childFm.backStackEntryCount > 0) {
            childFm.popBackStack()
            return
          }
        }
      }
    }

    super.onBackPressed()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public
  ///////////////////////////////////////////////////////////////////////////

  fun trackEvent(label: String?, category: String?, action: String?) {
    if (application is BaseApplication) {
      val tracker = (application as BaseApplication).tracker
      // An event is sent only when all three strings and the tracker are non-null.
      if (label != null && category != null && action != null && tracker != null) {

          tracker.send(
            HitBuilders.EventBuilder()
              .setCategory(category)
              .setLabel(label)
              .setAction(action)
              .build()
          )
      }
    }
  }

  fun runIfNotDemo(action: () -> Unit) {
    val user = AppReducer.getStore().state.userState.user
    // A missing user counts as a non-demo account, so the action runs.
    val isDemoAccount = (user?.isDemoAccount ?: false)

    if (isDemoAccount) {
      val intent = Intent(this, DemoWarningActivity::class.java)
      overridePendingTransition(0, 0)
      startActivity(intent)
    } else {
      action()
    }
  }

  fun visibleFragment(): Fragment? {
    return supportFragmentManager.fragments.firstOrNull { it.isVisible }
  }

  fun subscribeToStatus() {
    // take(1) keeps only the first status value. The check runs on the io scheduler, its result is
    // handled on the main thread, and the disposable joins the set disposed in onDestroy.
    StatusService()
      .checkStatus(this)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .take(1)
      .subscribe(::hideKeyboardIfNeeded).let {
        disposables?.add(it)
      }
  }

  fun trackFragment(fragment: BaseFragment<*>) {
    val titleId = fragment.getSubtitleResId()
    // A null id passes this check but then gives a null title, which trackScreen ignores, so in
    // effect only non-zero ids are tracked.
    if (titleId == null || titleId != 0) {
      trackScreen(fragment.getSubtitleResId()?.let { getString(it) })
    }
  }

  companion object {
    /**
     * Runs once when the class is initialized, before any instance exists, and enables vector
     * drawables from resources for AppCompat.
     */
    init {
      androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }
}
