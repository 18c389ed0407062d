/*
 * Generic base fragment that installs a layout's R.id.toolbar as the activity's support action bar
 * and writes the title from getTitleResId into R.id.toolbar_title. It shows the up button once the
 * activity's back stack or its own child back stack has entries. While started, it listens for
 * back-stack changes and reports itself to a host BaseActivity for screen tracking. Demo gating
 * and status checks are delegated to that activity too. It also holds an optional model of type T
 * and builds dialogs with custom title and body views.
 */
package com.privalio.base

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.privalio.helpers.KeyboardHelper
import com.stella.stella.R

abstract class BaseFragment<T> : Fragment(), FragmentManager.OnBackStackChangedListener {
  private var disposables: io.reactivex.disposables.CompositeDisposable? = null
  private var titleResId: Int? = 0
  private var subtitleResId: Int? = 0
  /**
   * Stays null until setModel is called; getModel returns it as stored.
   */
  private var model: T? = null
  private var toolbar: Toolbar? = null
  private var titleView: TextView? = null
  private var actionBar: androidx.appcompat.app.ActionBar? = null
  open fun getTitleResId(): Int? {
    return 0
  }

  /**
   * A nullable cast: it gives null when the fragment is detached but throws for a host of another
   * activity type, which is why callers check the type first.
   */
  private val baseActivity: BaseActivity?
    get() = activity as BaseActivity?

  open fun getSubtitleResId(): Int? {
    return 0
  }

  private fun setTitle(title: String?) {
    titleView?.text = title
  }

  override fun onBackStackChanged() {
    if (actionBar != null) {
      // The up button is turned on when either stack has entries, and nothing here turns it off
      // again.
      if (requireActivity().supportFragmentManager.backStackEntryCount > 0 ||
        childFragmentManager.backStackEntryCount > 0) {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    disposables = io.reactivex.disposables.CompositeDisposable()
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables?.dispose()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // View references are dropped so that the fragment does not keep the destroyed view hierarchy.
    toolbar = null
    titleView = null
    actionBar = null
  }

  override fun onStart() {
    super.onStart()

    // Registered in onStart and removed in onStop, so back-stack changes are seen only while the
    // fragment is started.
    requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)
    if (activity is BaseActivity) {
      val activity = baseActivity
      activity?.trackFragment(this)
    }
  }

  override fun onStop() {
    super.onStop()

    requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Layouts without R.id.toolbar skip all action bar setup.
    toolbar = view.findViewById(R.id.toolbar)
    if (toolbar != null) {
      titleView = view.findViewById(R.id.toolbar_title)
      (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
      actionBar = (requireActivity() as AppCompatActivity).supportActionBar
      if (actionBar != null) {
        // The default title is hidden, and the title text goes into the custom toolbar_title view
        // instead.
        actionBar?.setDisplayShowTitleEnabled(false)

        // A null id passes this test but the let then skips it, so only non-zero ids set a title.
        if (getTitleResId() == null || getTitleResId() != 0) {
          getTitleResId()?.let { setTitle(getString(it)) }
        }
      }
    }
  }

  fun runIfAllowed(action: () -> Unit) {
    // When the host is not a BaseActivity, the action does not run at all.
    if (requireActivity() is BaseActivity) {
      (requireActivity() as BaseActivity).runIfNotDemo(action)
    }
  }

  fun getModel(): T? {
    return model
  }

  fun checkTroubleshooting() {
    if (requireActivity() is BaseActivity) {
      (requireActivity() as BaseActivity).subscribeToStatus()
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public methods
  ///////////////////////////////////////////////////////////////////////////

  open fun setTitleResId(titleResId: Int?) {
    this.titleResId = titleResId
  }

  open fun setSubtitleResId(subtitleResId: Int?) {
    this.subtitleResId = subtitleResId
  }

  fun setModel(model: T) {
    this.model = model
  }

  fun showKeyboard(view: View) {
    KeyboardHelper.showKeyboard(requireActivity(), view)
  }

  fun hideKeyboard() {
    KeyboardHelper.hideKeyboard(requireActivity())
  }

  ///////////////////////////////////////////////////////////////////////////
  // Companion
  ///////////////////////////////////////////////////////////////////////////

  companion object {
    fun buildDialog(context: Context?, title: String?, body: String?): AlertDialog.Builder {
      val titleView = if (title != null) {
        // The title view is inflated only for a non-null title; otherwise setCustomTitle receives
        // null.
        val v = View.inflate(context, R.layout.layout_dialog_title, null) as TextView
        v.text = title
        v
      } else null

      val bodyView = View.inflate(context, R.layout.layout_dialog_body, null) as TextView
      bodyView.text = body

      // Returns the builder unbuilt, so callers can add buttons before showing the dialog.
      return AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog)
        .setCustomTitle(titleView)
        .setView(bodyView)
    }
  }
}
