/*
 * Collects a typed activation code for a bike, shows a loader while it is checked, and opens the
 * bike customisation screen when a bike comes back. The fragment is the view attached to a
 * BikeActivationPresenter and also the text watcher of its own code input. Typing enables the scan
 * button; submitting trims the text and passes it, with the bike type name, to the presenter. The
 * result callbacks dismiss the loader and update the screen. The binding's busy flag separates
 * showing the confirmed code from editing it, and back handling either returns to editing or pops
 * the parent fragment's back stack. The presenter is created in onCreate and attached in
 * onViewCreated, so callbacks rely on that order.
 */
package com.privalio.bike.activation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.binding.FragmentRegisterBikeActivationCodeBinding;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.bike.activation2.BikeActivationPresenter;
import com.privalio.bike.register.view.BackPressView;
import com.privalio.bike.register.view.UserDetailView;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.model.errors.ApiError;
import com.privalio.util.views.LoadingDialogFragment;
import com.privalio.util.views.RoundedOutlineProvider;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationCodeFragment2 
    extends BaseFragment<Object>
    implements UserDetailView, BackHandler, TextWatcher, BackPressView {

    /**
     * Builds instances with their arguments already set, so the values persist when the system
     * recreates the fragment; onCreate reads the bike type name back from the same bundle.
     */
    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ActivationCodeFragment2 newInstance(String name, String bikeTypeName) {
            ActivationCodeFragment2 fragment = new ActivationCodeFragment2();

            Bundle bundle = new Bundle();
            bundle.putString("bike_type_name", bikeTypeName);
            bundle.putString("name_bike_registration", name);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final Factory Companion = new Factory(null);

    /**
     * Loader shown by showNotification while the code is checked; showDeleteConfirm,
     * showPaymentError and showBikeDetail dismiss it.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * Created in onCreate and attached in onViewCreated; every use checks it for null first.
     */
    private BikeActivationPresenter viewModel;
    /**
     * Null until onCreateView runs; each method null-checks it before touching views.
     */
    private FragmentRegisterBikeActivationCodeBinding binding;
    private User currentUser;
    private RoundedOutlineProvider outlineProvider;
    /**
     * Read from the arguments in onCreate; while it is null, showNotification sends nothing to the
     * presenter.
     */
    private String bikeTypeName;

    /**
     * Shows the server error title with the ApiError description and an OK button whose only
     * action is dismissing the dialog.
     */
    private static final void showErrorDialog(ActivationCodeFragment2 fragment, ApiError e) {
        BaseFragment.Companion.buildDialog(fragment.getContext(), fragment.getString(R.string.server_error_message), e.getDescription())
                .setPositiveButton(android.R.string.ok, (di, i) -> dismissDialog(di, i)).show();
    }

    private static final void dismissDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * Dismisses the loader, then on the main thread copies the trimmed code into the code text and
     * switches the layout to busy.
     */
    @Override
    public void showDeleteConfirm() {
        AppHelper.INSTANCE.dismissLoader(this.loadingDialog);
        FragmentActivity activity = this.requireActivity();
        // runOnUiThread keeps the view changes on the main thread, whichever thread delivers the
        // callback.
        activity.runOnUiThread(() -> resetInput(this));
    }

    private static final void resetInput(ActivationCodeFragment2 fragment) {
        fragment.showTrimmedCode();
    }

    /**
     * Dismisses the loader and builds the error dialog on the main thread, where dialogs and views
     * must be created.
     */
    @Override
    public void showPaymentError(ApiError e) {
        AppHelper.INSTANCE.dismissLoader(this.loadingDialog);
        FragmentActivity activity = this.requireActivity();
        activity.runOnUiThread(() -> showErrorDialog(this, e));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance rather than per view, so the presenter and outline
        // provider outlive a destroyed and recreated view.
        this.viewModel = new BikeActivationPresenter();
        this.outlineProvider = new RoundedOutlineProvider(this.requireContext());
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.bikeTypeName = arguments.getString("bike_type_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment into the layout as its bike variable, starts in the editing (not
        // busy) state and copies the registration flag into valid.
        this.binding = FragmentRegisterBikeActivationCodeBinding.inflate(inflater, container, false);
        FragmentRegisterBikeActivationCodeBinding current = this.binding;
        if (current != null) {
            current.setBike(this);
            current.setBusy(false);
            current.setValid(BikeRegistrationFragment.Companion.isInRegistrationFlag());
        }

        current = this.binding;
        View root;
        if (current != null && (root = current.getRoot()) != null) {
            return root;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.framenumberOnlyFlow");
        BikeActivationPresenter presenter = this.viewModel;
        if (presenter != null) {
            // Attaching only after the binding exists lets presenter callbacks reach the views.
            presenter.attach(this);
        }

        FragmentRegisterBikeActivationCodeBinding current = this.binding;
        if (current != null) {
            current.errorView.setMessage(this.getString(R.string.error_activation));
            current.progressInfo.setHandler(this);
            current.progressInfo.setButtonEnabled(true);
            // The fragment watches its own input so that afterTextChanged can enable or disable
            // the scan button.
            current.codeInput.addTextChangedListener(this);
            current.toolbar.progressBar.setProgress(100);
            // The provider supplies the outline shape, and clipping to it limits the input's
            // drawing to that shape.
            current.codeInput.setOutlineProvider(this.outlineProvider);
            current.codeInput.setClipToOutline(true);
        }
    }

    /**
     * Puts the user back into editing: focuses the input, moves the cursor after the last
     * character and opens the keyboard.
     */
    private final void focusInput() {
        FragmentRegisterBikeActivationCodeBinding current = this.binding;
        if (current != null) {
            current.codeInput.requestFocus();
            EditText codeInput = current.codeInput;
            codeInput.setSelection(codeInput.length());
            this.showKeyboard(current.codeInput);
        }
    }

    /**
     * Shows the entered code, trimmed, in the code text view and sets busy; stopLoading is what
     * clears busy again.
     */
    private final void showTrimmedCode() {
        FragmentRegisterBikeActivationCodeBinding current = binding;
        if (current != null) {
            TextView codeText = current.codeText;
            CharSequence sequence = String.valueOf(current.codeInput.getText());
            // strip characters up to and including the space from both ends
            int end = sequence.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Two-phase scan: while startFound is false, start moves forward over characters whose
            // code is 32 or lower; then end moves backward the same way. For "  AB1 " it stops at
            // start 2 and end 4, giving "AB1"; for text made only of such characters, start passes
            // end and the result is empty.
            while (start <= end) {
                boolean blank = Intrinsics.compare(sequence.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!blank) {
                    break;
                }
                end--;
            }

            codeText.setText(sequence.subSequence(start, end + 1).toString());
            current.setBusy(true);
        }
    }

    /**
     * Leaves the busy state and returns control to the input through focusInput.
     */
    private final void stopLoading() {
        FragmentRegisterBikeActivationCodeBinding current = this.binding;
        if (current != null) {
            current.setBusy(false);
        }

        this.focusInput();
    }

    @Override
    public void showUser(User user) {
        this.currentUser = user;
    }

    /**
     * Hides the keyboard and opens the FAQ screen inside the bike registration container.
     */
    @Override
    public void showEmailInput() {
        hideKeyboard();
        AppHelper instance = AppHelper.INSTANCE;
        FragmentActivity activity = this.requireActivity();
        instance.showFaq(activity, R.id.cnt_bike_registration_container, 1);
    }

    /**
     * Always reports the back press as handled; hideProgress decides between returning to editing
     * and leaving the screen.
     */
    @Override
    public boolean handleBackPressed() {
        hideProgress();
        return true;
    }

    /**
     * Restores the code-entry layout: shows the info layout and action button, and replaces the
     * form's layout params with new ones carrying margins from dimension resources.
     */
    @Override
    public void onBackPressed() {
        FragmentRegisterBikeActivationCodeBinding current = binding;
        if (current != null) {
            current.infoLayout.setVisibility(View.VISIBLE);
            current.progressInfo.actionButton.setVisibility(View.VISIBLE);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the form spans the full width and
            // wraps its height.
            LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
            params.setMargins(0,
                    (int) requireActivity().getResources().getDimension(R.dimen.topMarginEnterActivationCodeNext),
                    0,
                    (int) requireActivity().getResources().getDimension(R.dimen.bottomMarginBorderlessBold));
            current.formLayout.setLayoutParams(params);
            // 80 is Gravity.BOTTOM, which pins the content to the bottom of its layout.
            current.contentLayout.setGravity(80);
        }
    }

    /**
     * Hides the keyboard first; stopLoading then refocuses the input and shows the keyboard again.
     */
    @Override
    public void onRetry() {
        hideKeyboard();
        stopLoading();
    }

    /**
     * If the confirmed code is showing (busy), it goes back to editing; otherwise it pops the
     * parent fragment's child back stack, leaving this screen. Nothing happens when there is no
     * binding or no parent fragment.
     */
    @Override
    public void hideProgress() {
        hideKeyboard();
        FragmentRegisterBikeActivationCodeBinding current = binding;
        if (current != null) {
            if (current.isBusy()) {
                stopLoading();
            } else {
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
            }
        }
    }

    /**
     * Dismisses the loader and starts the customisation activity with the bike's image URL, id and
     * registration flag. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of that activity in
     * the task to the top and closes the activities above it.
     */
    @Override
    public void showBikeDetail(Bike bike) {
        AppHelper.INSTANCE.dismissLoader(loadingDialog);
        Intent intent = new Intent(requireActivity(), BikeCustomiseActivity.class);
        intent.putExtra("image", bike.getBikeImageUrl());
        intent.putExtra("inRegistration", BikeRegistrationFragment.Companion.isInRegistrationFlag());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bike_id", bike.getId());
        requireActivity().startActivity(intent);
    }

    /**
     * Submits the code: hides the keyboard and shows a checking loader unless the activity is
     * finishing. It then trims the input and passes it, with the bike type name, to
     * presenter.activate.
     */
    @Override
    public void showNotification() {
        hideKeyboard();
        boolean finishing = requireActivity().isFinishing();
        Editable editable = null;
        if (!finishing) {
            Fragment parentFragment = this.getParentFragment();
            FragmentManager childFragmentManager;
            LoadingDialogFragment dialog;
            if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
                dialog = AppHelper.INSTANCE.showLoader(childFragmentManager, this.getString(R.string.loader_checking_activation_code));
            } else {
                dialog = null;
            }

            // Kept so the result callbacks can dismiss it; it stays null when there is no parent
            // fragment to host it.
            this.loadingDialog = dialog;
        }

        String typeName = this.bikeTypeName;
        if (typeName != null) {
            BikeActivationPresenter presenter = this.viewModel;
            if (presenter != null) {
                FragmentRegisterBikeActivationCodeBinding current = this.binding;
                if (current != null) {
                    AppCompatEditText codeInput = current.codeInput;
                    if (codeInput != null) {
                        editable = codeInput.getText();
                    }
                }

                CharSequence sequence = String.valueOf(editable);
                // strip characters up to and including the space from both ends
                int end = sequence.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean blank = Intrinsics.compare(sequence.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }

                // Uses the same trim as showTrimmedCode, so " 123 " is sent as "123".
                presenter.activate(typeName, sequence.subSequence(start, end + 1).toString());
            }
        }
    }

    /**
     * Runs after every edit. The scan button is enabled only when the trimmed text is non-empty,
     * so "   " leaves it disabled and " 7" enables it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        FragmentRegisterBikeActivationCodeBinding current = binding;
        Button button;
        if (current != null) {
            button = current.scanButton;
        } else {
            button = null;
        }

        if (button != null) {
            CharSequence sequence = editable.toString();
            // strip characters up to and including the space from both ends
            int end = sequence.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean blank = Intrinsics.compare(sequence.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!blank) {
                    break;
                }
                end--;
            }

            button.setEnabled(sequence.subSequence(start, end + 1).toString().length() > 0);
        }
    }

    /**
     * Left empty, since afterTextChanged does all the work for this watcher.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
