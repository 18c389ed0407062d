/*
 * Shows a full-screen camera dialog that reads QR, Code 39 and Code 128 barcodes and passes each
 * decoded string to a ScanListener. The camera permission is requested when the view is created.
 * The scanner is then started either by the permission callback or by onResume, and both check
 * scanner for null so it is set up only once per instance. onPause and onResume stop and restart
 * the camera, and a denied request shows a non-cancelable dialog that leads to the app's system
 * settings. onUpdate closes the screen by resetting scanner flags on two other screens and popping
 * the back stack.
 */
package com.privalio.bike.activation

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.privalio.analytics.Analytics
import com.privalio.base.BaseActivity
import com.privalio.bike.register.view.UpdateView
import com.privalio.binding.FragmentScannerBinding
import com.stella.stella.R

import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

/**
 * Activation code scan fragment
 */
class BikeCodeScanFragment : DialogFragment(), ZBarScannerView.ResultHandler, UpdateView {
    /**
     * Null until startScanning runs; the permission callback and onResume both test this null to
     * decide whether the scanner still needs setting up.
     */
    private var scanner: ZBarScannerView? = null
    /**
     * Held only in this field and not in the arguments, so an instance recreated from saved state
     * has no listener until setScanListener is called again, and results are dropped until then.
     */
    private var scanListener: ScanListener? = null
    private var binding: FragmentScannerBinding? = null
    /**
     * Registered in the property initializer so the launcher exists before the fragment is
     * created, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // onResume has already started the scanner when access was granted before.
                if (scanner == null) startScanning()
            } else {
                // A denied request leaves scanner null, so onResume can still start it later if
                // access is granted in settings.
                showPermissionRationale()
            }
        }

    fun setScanListener(scanListener: ScanListener?) {
        this.scanListener = scanListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the light device theme draws the dialog without a frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog gets its content, which is why it is done
        // right after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment itself is bound as viewModel, and the title comes from the "title_key"
        // argument written by newInstance; without arguments it is null.
        binding = FragmentScannerBinding.inflate(inflater, container, false).apply {
            viewModel = this@BikeCodeScanFragment
            title = arguments?.getString("title_key")
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        scanListener = null
    }

    override fun onPause() {
        super.onPause()
        // Only the camera stops; scanner stays set, so onResume restarts it through the else
        // branch.
        scanner?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // Access may have been granted in the system settings that the rationale opened.
        if (scanner == null && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning()
        } else {
            // Also reached when permission is still missing and scanner is null, in which case
            // nothing happens.
            scanner?.startCamera()
        }
    }

    override fun onStart() {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        super.onStart()
        (this.requireActivity() as BaseActivity).trackEvent(
            "function",
            "bike",
            "scan"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("bikeCreate.activationCodeScan")
        // Runs on every view creation. If access is already granted, the RequestPermission
        // contract returns true at once without showing a prompt.
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun startScanning() {
        // scanner stays null if binding is null, which is the case before onCreateView has run.
        scanner = binding?.scannerView?.apply {
            setFormats(listOf(BarcodeFormat.QRCODE, BarcodeFormat.CODE39, BarcodeFormat.CODE128))
            setResultHandler(this@BikeCodeScanFragment)
        }
        scanner?.startCamera()
    }

    override fun handleResult(result: Result?) {
        // A null result passes null to the listener; every result is forwarded without any
        // filtering.
        scanListener?.onCodeScanned(result?.contents)
    }

    override fun onUpdate() {
        // Resets the scanner flags held by RegisterBikeFragment and ImeiFragment to false before
        // the back stack is popped.
        RegisterBikeFragment.Companion.updateScannerShown(false)
        ImeiFragment.setScannerLaunched(false)
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun showPermissionRationale() {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.permission_required))
            .setMessage(getString(R.string.permission_required_msg))
            .setPositiveButton(getString(R.string.permission_required_settings)) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens the settings page for this app, where the camera
                // permission can be granted. Because the dialog is non-cancelable and has only
                // this button, this is its only way out.
                val uri: Uri = Uri.fromParts("package", this.requireActivity().packageName, null)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }.setCancelable(false).create().show()
    }

    interface ScanListener {
        fun onCodeScanned(code: String?)
    }

    companion object {
        fun newInstance(
            title: String,
            scanListener: ScanListener
        ): BikeCodeScanFragment {
            val fragment = BikeCodeScanFragment()
            fragment.setScanListener(scanListener)
            val bundle = Bundle().apply {
                putString("title_key", title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
