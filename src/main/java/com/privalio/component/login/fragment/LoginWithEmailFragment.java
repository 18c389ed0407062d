/*
 * Screen for logging in or signing up with an email and password, chosen by the "LoginType"
 * argument. onViewCreated wires validators, field listeners, keyboard tracking, a Google sign-in
 * fragment with no view, and LiveData observers on a LoginViewModel. Submit first checks
 * connectivity, then validates and either requests a login or registers a user. Errors from the
 * view model dismiss the loader and show a message in the animated error holder, and a success
 * restarts the host activity. Facebook results reach the callback manager created in showLoading
 * only through onActivityResult.
 */
package com.privalio.component.login.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentLoginWithEmailBinding;
import com.privalio.component.login.LoginHostFragment;
import com.privalio.component.login.listener.LoginErrorView;
import com.privalio.component.login.listener.LoginScreenCallbacks;
import com.privalio.component.login.listener.Resettable;
import com.privalio.component.login.ui.GoogleLoginFragment;
import com.privalio.component.login.mode.AuthMode;
import com.privalio.component.login.model.LoginError;
import com.privalio.component.login.viewmodel.LoginViewModel;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.model.enums.OAuthProvider;
import com.privalio.disclaimer.fragment.DisclaimerFragment;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.ThrottledAction;
import com.privalio.analytics.Analytics;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.privalio.validation.TextValidator;
import com.privalio.validation.ValidationRulesBuilder;
import com.privalio.level.LevelUtil;
import com.privalio.core.AppReducer;
import com.privalio.actions.DismissErrorAction;
import com.privalio.core.actions.SocialLoginAction;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.LoadingDialogFragment;
import com.privalio.util.views.RoundedOutlineProvider;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.stella.stella.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Validation helpers return true when a check fails and its error is already on screen. Callers
 * chain them with "&&" and a "!" on each, so work stops at the first failure.
 */
public final class LoginWithEmailFragment extends BaseFragment<LoginErrorView> implements
		TextView.OnEditorActionListener,
		LoginScreenCallbacks,
		View.OnFocusChangeListener,
		View.OnTouchListener,
		BackHandler {
	/**
	 * Holds newInstance, which writes the arguments that onViewCreated reads.
	 */
	public static final Companion companion = new Companion();

	/**
	 * Returns a View visibility constant, not a string resource: GONE when the skip_facebook_login
	 * flag is true and VISIBLE otherwise.
	 */
	@Override
	public int getTitleRes() {
		boolean logInWithFacebookBtnHidden = getResources()
				.getBoolean(R.bool.skip_facebook_login);
		return logInWithFacebookBtnHidden ? View.GONE : View.VISIBLE;
	}

	/**
	 * Both validators are built in setupValidators during onViewCreated and are null before that.
	 */
	private TextValidator mUsernameValidator;
	private TextValidator mPasswordValidator;
	private AppCompatEditText emailField;

	/**
	 * Created only in showLoading, so onActivityResult forwards nothing until that has run.
	 */
	private CallbackManager callbackManager;
	/**
	 * Must exist before setupEmailField runs, because that method installs it on the email field.
	 */
	private RoundedOutlineProvider mOutlineProvider;
	/**
	 * Set in onCreateView. Helpers null-check it and quietly do nothing without it.
	 */
	private FragmentLoginWithEmailBinding binding;

	/**
	 * Null when the "LoginType" argument is absent. onSubmitClicked treats every value other than
	 * Login, null included, as sign-up.
	 */
	private AuthMode loginType;

	/**
	 * Holds the most recent loader shown. Every error path passes it to dismissLoader.
	 */
	private LoadingDialogFragment loadingDialog;
	private GoogleLoginFragment googleLoginFragment;
	/**
	 * The view model is created or fetched from the store only on the first getValue.
	 */
	private final Lazy<LoginViewModel> viewModel;

	public LoginWithEmailFragment() {
		// The view model is scoped to this fragment, which acts as its own store owner.
		FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
		// NONE means the owner lazy uses no locking. The store getter and the factory getter share
		// this one instance, so both see the same owner.
		Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(ownerProvider));
		viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
				new ViewModelStoreGetter(ownerLazy),
				new ViewModelFactoryGetter(this, ownerLazy));
	}

	/**
	 * The first call resolves the owner, store and factory through the lazies built in the
	 * constructor.
	 */
	private final LoginViewModel getViewModel() {
		return this.viewModel.getValue();
	}

	/**
	 * Returns true, after showing the message, when the email is empty or only whitespace (for
	 * example "   " trims to ""). Returns false when the email has text or there is no binding.
	 */
	private final boolean validateEmailNotBlank() {
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			AppCompatEditText field = binding.cntLoginEmail;
			return this.showValidationError(!this.hasNonBlankText(field), R.string.general_validation_invalid_name);
		}
		return false;
	}

	/**
	 * Hides the keyboard and shows the message only when invalid is true, then returns the flag
	 * unchanged so callers can chain it.
	 */
	private final boolean showValidationError(boolean invalid, int messageRes) {
		if (invalid) {
			this.hideKeyboard();
			FragmentLoginWithEmailBinding binding = this.binding;
			if (binding != null) {
				binding.cntErrorView.setErrorMessage(this.getString(messageRes));
				binding.setShowError(Boolean.TRUE);
				AppHelper helper = AppHelper.INSTANCE;
				Context context = this.requireContext();
				LinearLayoutCompat errorLinear = binding.cntErrorView.mainErrorLinear;
				FrameLayout layout = binding.errorHolderFrame;
				helper.animateErrorHolder(context, errorLinear, layout);
			}
		}

		return invalid;
	}

	/**
	 * Relies on setupValidators having set mUsernameValidator. A failed revalidate shows the
	 * invalid-email message and returns true.
	 */
	private final boolean validateUsernameFormat() {
		TextValidator validator = this.mUsernameValidator;
		if (!validator.revalidate()) {
			FragmentLoginWithEmailBinding binding = this.binding;
			if (binding != null) {
				binding.cntErrorView.setErrorMessage(this.getString(R.string.validation_invalid_email));
				binding.setShowError(Boolean.TRUE);
				AppHelper helper = AppHelper.INSTANCE;
				Context context = this.requireContext();
				LinearLayoutCompat errorLinear = binding.cntErrorView.mainErrorLinear;
				FrameLayout layout = binding.errorHolderFrame;
				helper.animateErrorHolder(context, errorLinear, layout);
				this.hideKeyboard();
			}
			return true;
		}
		return false;
	}

	/**
	 * When the validator is not yet built, this check passes.
	 */
	private final boolean validatePasswordFormat() {
		TextValidator validator = this.mPasswordValidator;
		if (validator != null && !validator.revalidate()) {
			FragmentLoginWithEmailBinding binding = this.binding;
			if (binding != null) {
				binding.cntErrorView.setErrorMessage(this.getString(R.string.general_validation_invalid_password));
				binding.setShowError(Boolean.TRUE);
				AppHelper helper = AppHelper.INSTANCE;
				Context context = this.requireContext();
				LinearLayoutCompat errorLinear = binding.cntErrorView.mainErrorLinear;
				FrameLayout layout = binding.errorHolderFrame;
				helper.animateErrorHolder(context, errorLinear, layout);
				this.hideKeyboard();
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns true, after showing the message, when the terms checkbox is not ticked.
	 */
	private final boolean validateTermsAccepted() {
		FragmentLoginWithEmailBinding binding = this.binding;
		return binding != null
				? this.showValidationError(!binding.cntTermsCheckbox.isChecked(), R.string.terms_and_condition_please_accept)
				: false;
	}

	private final void setupValidators() {
		// Shared base rules, not empty and trimmed. The username validator adds an email rule on
		// top of them, and the password validator adds a minimum-length rule.
		ValidationRulesBuilder on = (new ValidationRulesBuilder()).addNotEmptyRule().addTrimRule();
		this.mUsernameValidator = (new TextValidator(this.binding != null ? this.binding.cntLoginEmail : null))
				.applySettings(new ValidationRulesBuilder(on).addEmailRule());
		this.mPasswordValidator = (new TextValidator(this.binding != null ? this.binding.cntLoginPassword : null))
				.applySettings(ValidationRulesBuilder.Companion.copyOf(on).addMinLengthRule());
	}

	private final boolean hasNonBlankText(AppCompatEditText field) {
		return !TextUtils.isEmpty(String.valueOf(field.getText()).trim());
	}

	/**
	 * Used when the view model reports a wrong username or password.
	 */
	private final void showLoginError() {
		AppHelper.INSTANCE.dismissLoader(this.loadingDialog);
		String errorMsg = this.requireActivity().getString(R.string.login_error_message);
		this.showErrorMessage(errorMsg);
	}

	private final void logInWithFacebook() {
		// Only the "email" read permission is requested. The outcome comes back through
		// onActivityResult to callbackManager and then to CustomFacebookCallback.
		LoginManager.Companion.getInstance().logInWithReadPermissions(this, CollectionsKt.listOf("email"));
	}

	private final void showNoInternetError() {
		AppHelper.INSTANCE.dismissLoader(this.loadingDialog);
		String errorMsg = this.requireActivity().getString(R.string.no_internet_floatr_title);
		this.showErrorMessage(errorMsg);
	}

	/**
	 * Finishes the activity and starts it again with its own intent, so the whole screen is built
	 * from scratch after a successful login.
	 */
	private final void restartActivity() {
		Activity activity = this.getActivity();
		if (activity != null) {
			activity.finish();
			activity.startActivity(activity.getIntent());
		}
	}

	private final void attemptRegistration() {
		FragmentLoginWithEmailBinding binding = this.binding;
		// The checks run in a fixed order: blank email, email format, terms, then password. With a
		// blank email and unticked terms, only the blank-email message appears.
		if (binding != null && !this.validateEmailNotBlank() && !this.validateUsernameFormat() && !this.validateTermsAccepted() && !this.validatePasswordFormat()) {
			FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
			this.loadingDialog = AppHelper.INSTANCE.showLoader(supportFragmentManager, this.getString(R.string.loader_loading));
			binding.setShowError(Boolean.FALSE);
			this.hideKeyboard();
			// Name, email and password are all trimmed before they go to the view model.
			User userModel = new User();
			userModel.setName(String.valueOf(binding.cntLoginName.getText()).trim());
			userModel.setUsername(String.valueOf(binding.cntLoginEmail.getText()).trim());
			String password = String.valueOf(binding.cntLoginPassword.getText()).trim();
			userModel.setPassword(password);
			this.getViewModel().register(userModel, password);
			// The username and password are kept on LoginHostFragment's companion. setupEmailField
			// and setupPasswordField refill the fields from there the next time a view is set up.
			LoginHostFragment.Companion.setSavedArgument(userModel.getUsername());
			LoginHostFragment.Companion.setSavedTag(password);
		}
	}

	/**
	 * Replaces the content of cnt_login_container with a new DisclaimerFragment, using that
	 * fragment's tag.
	 */
	private final void openNextScreen() {
		this.hideKeyboard();
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			LevelUtil.Companion levelUtil = LevelUtil.Companion;
			DisclaimerFragment.Companion disclaimer = DisclaimerFragment.companion;
			levelUtil.navigateToFragment(activity, disclaimer.newInstance(), disclaimer.getTag(), null,
					R.id.cnt_login_container);
		}
	}

	@Override
	public void onBackPressed() {
		// Inside the throttled block, it dismisses the current error in the app store and then
		// starts Google sign-in when the Google fragment exists.
		new ThrottledAction(0, 1, null).runThrottled(() -> {
			AppReducer.getStore().dispatch(new DismissErrorAction());
			GoogleLoginFragment fragment = this.googleLoginFragment;
			if (fragment != null) {
				fragment.startGoogleSignIn();
			}
			return Unit.INSTANCE;
		});
	}

	private static final boolean onPasswordEditorAction(LoginWithEmailFragment fragment, TextView view, int actionId, KeyEvent event) {
		// Without explicit parentheses "&&" binds tighter, so this reads: (an event is present and
		// its key code is 66, Enter) or the IME action is 6, Done. It returns false, so the event
		// is not consumed.
		if (event != null && event.getKeyCode() == 66 || actionId == 6) {
			fragment.onSubmitClicked();
		}

		return false;
	}

	/**
	 * A click on the terms text opens the disclaimer screen.
	 */
	private static final void onTermsClick(LoginWithEmailFragment fragment, View view) {
		fragment.openNextScreen();
	}

	private final void setupKeyboardVisibility() {
		FragmentActivity activity = this.requireActivity();
		// The fragment is passed as the lifecycle owner, so the listener follows this fragment's
		// lifecycle.
		KeyboardVisibilityEvent.setEventListener(activity, this, new KeyboardVisibilityEventListener() {
			@Override
			public void onVisibilityChanged(boolean keyboardVisible) {
				FragmentLoginWithEmailBinding binding = LoginWithEmailFragment.this.binding;
				if (binding != null) {
					binding.setKeyboardVisible(keyboardVisible);
					// When the keyboard opens, any visible error is hidden so it does not sit
					// above the fields.
					if (Boolean.TRUE.equals(binding.getShowError()) && keyboardVisible) {
						binding.setShowError(Boolean.FALSE);
					}
				}
			}
		});
	}

	/**
	 * Creates a fresh Google login fragment with no view on each call and hands it this fragment's
	 * model. It is added to the activity's manager under the tag "google". commitAllowingStateLoss
	 * lets the add go through even after state has been saved.
	 */
	private final void setupGoogleLogin() {
		GoogleLoginFragment created = GoogleLoginFragment.Companion.newInstance();
		this.googleLoginFragment = created;
		if (created != null) {
			created.setModel(this.getModel());
		}

		GoogleLoginFragment glf = this.googleLoginFragment;
		if (glf != null) {
			FragmentActivity activity = this.getActivity();
			if (activity != null) {
				FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
				if (supportFragmentManager != null) {
					FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					if (transaction != null) {
						FragmentTransaction added = transaction.add(glf, "google");
						if (added != null) {
							added.commitAllowingStateLoss();
						}
					}
				}
			}
		}
	}

	/**
	 * Email clears the error on focus and on touch, is clipped to the rounded outline, and is
	 * refilled with any saved username.
	 */
	private final void setupEmailField(AppCompatEditText email) {
		email.setOnFocusChangeListener(this);
		email.setOnTouchListener(this);
		email.setOutlineProvider(this.mOutlineProvider);
		email.setClipToOutline(true);
		String it = LoginHostFragment.Companion.getSavedArgument();
		if (it != null) {
			email.setText(it);
		}
	}

	private final void focusEmailIfRequested() {
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			Bundle arguments = this.getArguments();
			// The "open_keyboard" flag is not written by Companion.newInstance, so this branch
			// runs only when a caller adds it to the arguments.
			if (Boolean.TRUE.equals(arguments != null ? Boolean.valueOf(arguments.getBoolean("open_keyboard", false)) : null)) {
				binding.cntLoginEmail.requestFocus();
				this.showKeyboard(binding.cntLoginEmail);
			}
		}
	}

	@SuppressLint(value = {"ClickableViewAccessibility"})
	private final void setupPasswordField(AppCompatEditText passwordField) {
		passwordField.setOnFocusChangeListener(this);
		// onViewCreated sets another editor listener on this field later, and that one replaces
		// this one.
		passwordField.setOnEditorActionListener(this);
		String it = LoginHostFragment.Companion.getSavedTag();
		if (it != null) {
			// Restores the password saved by attemptRegistration.
			passwordField.setText(it);
		}

		// This touch listener takes the place of the fragment's own onTouch for the password
		// field.
		passwordField.setOnTouchListener((view, event) -> onPasswordTouch(passwordField, this, view, event));
	}

	private final void togglePasswordVisibility() {
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			// Flips the flag: FALSE becomes TRUE and TRUE becomes FALSE.
			binding.setPasswordVisible(Boolean.FALSE.equals(binding.getPasswordVisible()));
			if (Boolean.TRUE.equals(binding.getPasswordVisible())) {
				// 144 is visible-password text and 129 is hidden-password text.
				binding.cntLoginPassword.setInputType(144);
			} else {
				binding.cntLoginPassword.setInputType(129);
			}

			Editable passText = binding.cntLoginPassword.getText();
			boolean hasText = false;
			if (passText != null && !StringsKt.isBlank(passText)) {
				hasText = true;
			}

			// Changing the input type can move the cursor, so it is placed back at the end of any
			// non-blank text.
			if (hasText) {
				EditText password = binding.cntLoginPassword;
				password.setSelection(password.length());
			}

			// Password input types switch the field to a monospace face, so the light font is
			// applied again after every toggle.
			binding.cntLoginPassword.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.light));
		}
	}

	/**
	 * Reuses the email error display: the format message if the email fails its rules, else the
	 * taken message.
	 */
	private final void onUsernameTaken() {
		AppHelper.INSTANCE.dismissLoader(this.loadingDialog);
		// When the email fails its format rules, validateUsernameFormat has already shown its own
		// message, so the "taken" message is skipped.
		if (!this.validateUsernameFormat()) {
			this.showErrorMessage(this.getString(R.string.validation_email_taken));
		}
	}

	@Override
	public void onForgotPasswordClicked() {
		AnimationHelper animationHelper = new AnimationHelper();
		FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
		PasswordResetFragment.Companion forgotPassword = PasswordResetFragment.Companion;
		FragmentLoginWithEmailBinding binding = this.binding;
		AppCompatEditText email;
		Editable text;
		// With no binding the text is null, and String.valueOf then passes the string "null" to
		// the reset screen.
		if (binding != null && (email = binding.cntLoginEmail) != null) {
			text = email.getText();
		} else {
			text = null;
		}
		// The reset screen slides in from the right inside cnt_login_container and is added under
		// the tag "forgot_password".
		animationHelper.replaceFragmentFromRight(supportFragmentManager, R.id.cnt_login_container, forgotPassword.newInstance(String.valueOf(text)),
				"forgot_password", true);
	}

	@Override
	public void toggleTermsAccepted() {
		FragmentLoginWithEmailBinding binding = this.binding;
		CheckBox termsCheckBox = binding != null ? binding.cntTermsCheckbox : null;
		if (termsCheckBox != null) {
			// Works out the new state as the opposite of the current tick: unticked becomes
			// ticked, and ticked becomes unticked.
			boolean checked = false;
			if (binding != null) {
				CheckBox box = binding.cntTermsCheckbox;
				if (box != null && !box.isChecked()) {
					checked = true;
				}
			}
			termsCheckBox.setChecked(checked);
		}
	}

	@Override
	public void closeLoginWithEmail() {
		new ThrottledAction(0, 1, null).runThrottled(() -> {
			this.getParentFragmentManager()
					.popBackStack("com.privalio.component.login.fragment.LoginWithEmailFragment", 1);
			return Unit.INSTANCE;
		});
	}

	@Override
	public void onSubmitClicked() {
		// The check's result arrives in the listener. Both null and false count as offline.
		new ConnectivityCheckTask(new ConnectivityCheckTask.ResultListener() {
			@Override
			public void onResult(Boolean connected) {
				if (!Boolean.TRUE.equals(connected)) {
					showNoInternetError();
					return;
				}
				if (loginType == AuthMode.Login) {
					attemptEmailLogin();
				} else {
					attemptRegistration();
				}
			}
		});
	}

	/**
	 * Sets the text, shows the error holder and animates it in. Every error path ends here or in
	 * the equivalent validator code.
	 */
	public final void showErrorMessage(String errorMsg) {
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			binding.cntErrorView.setErrorMessage(errorMsg);
			binding.setShowError(Boolean.TRUE);
			AppHelper helper = AppHelper.INSTANCE;
			Context context = this.requireContext();
			LinearLayoutCompat errorLinear = binding.cntErrorView.mainErrorLinear;
			FrameLayout layout = binding.errorHolderFrame;
			helper.animateErrorHolder(context, errorLinear, layout);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CallbackManager manager = this.callbackManager;
		if (manager != null) {
			// Passes Facebook login results to the manager made in showLoading. Before that it
			// does nothing.
			manager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept for every later helper, and its root becomes the fragment's view.
		FragmentLoginWithEmailBinding inflated = FragmentLoginWithEmailBinding.inflate(inflater, container, false);
		this.binding = inflated;
		return inflated != null ? inflated.getRoot() : null;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Action 6 is IME Done. It starts an email login whatever the mode is and consumes the
		// event.
		if (actionId == 6) {
			this.attemptEmailLogin();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			// Any focus change on the fields it is attached to clears the shown error.
			binding.setShowError(Boolean.FALSE);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v != null) {
			// Calls performClick so that accessibility services see a click. Returning false
			// leaves focus and cursor handling to the field.
			v.performClick();
		}

		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			binding.setShowError(Boolean.FALSE);
		}

		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Analytics.INSTANCE.logScreenView("oldAuth.registration");
		this.mOutlineProvider = new RoundedOutlineProvider(this.requireContext());
		Bundle arguments = this.getArguments();
		String type;
		AuthMode mode;
		// AuthMode.valueOf throws on a string that is not exactly one of its constant names.
		if (arguments != null && (type = arguments.getString("LoginType")) != null) {
			mode = AuthMode.valueOf(type);
		} else {
			mode = null;
		}

		this.loginType = mode;
		Bundle firstScreenArguments = this.getArguments();
		boolean firstScreen = firstScreenArguments != null ? firstScreenArguments.getBoolean("firstScreen") : false;
		// These steps depend on the binding from onCreateView. setupValidators needs the fields,
		// and mOutlineProvider must already exist for setupEmailField.
		this.setupValidators();
		this.focusEmailIfRequested();
		this.setupKeyboardVisibility();
		this.setupGoogleLogin();
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			binding.setCallbacks(this);
			binding.setFirstScreen(firstScreen);
			binding.setIsSignUp(this.loginType == AuthMode.SignUp);
			this.emailField = binding.cntLoginEmail;
			AppCompatEditText passwordField = binding.cntLoginPassword;
			this.setupPasswordField(passwordField);
			AppCompatEditText email = binding.cntLoginEmail;
			this.setupEmailField(email);
			// Replaces the editor listener set in setupPasswordField. From here on Enter or Done
			// on the password runs the full onSubmitClicked path, including the connectivity
			// check.
			binding.cntLoginPassword.setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(this, v, actionId, event));
			if (Boolean.TRUE.equals(binding.getIsSignUp())) {
				SpannableString termsText = new SpannableString(this.getString(R.string.terms_and_conditions));
				// Only sign-up shows the terms link, and the whole string is underlined.
				termsText.setSpan(new UnderlineSpan(), 0, termsText.length(), 0);
				binding.cntTermsText.setText(termsText);
				binding.cntTermsText.setOnClickListener(v -> onTermsClick(this, v));
			}
		}

		// Observers are registered last, against the view lifecycle, so they stop when the view is
		// destroyed.
		this.observeAuthErrors();
		this.observeLoginSuccess();
	}

	@Override
	public void showLoading() {
		// Each call creates a new callback manager and registers it with the shared LoginManager,
		// then checks for an existing Facebook session.
		this.callbackManager = CallbackManager.Factory.create();
		LoginManager.Companion.getInstance().registerCallback(this.callbackManager, new CustomFacebookCallback());
		this.checkFacebookLoginStatus();
	}

	@Override
	public boolean handleBackPressed() {
		FragmentLoginWithEmailBinding binding = this.binding;
		// Always consumes the back press. On the first screen the top entry is popped and the
		// other screen is reset. Otherwise this screen is popped inclusively.
		if (binding != null ? Boolean.TRUE.equals(binding.getFirstScreen()) : false) {
			this.hideLoading();
		} else {
			this.closeLoginWithEmail();
		}
		return true;
	}

	@Override
	public void hideLoading() {
		new ThrottledAction(0, 1, null).runThrottled(() -> {
			// Pops only the top entry, then resets the Resettable published by LoginWithFragment's
			// companion, if one is set.
			this.getParentFragmentManager().popBackStack();
			Resettable resettable = LoginWithFragment.companion.getResettable();
			if (resettable != null) {
				resettable.reset();
			}
			return Unit.INSTANCE;
		});
	}

	private final void checkFacebookLoginStatus() {
		LoginManager loginManager = LoginManager.Companion.getInstance();
		Context context = this.requireContext();
		// An existing session sends its token straight to the store as a social login. An error or
		// a failed lookup falls back to an interactive Facebook login.
		loginManager.retrieveLoginStatus(context, new LoginStatusCallback() {
			@Override
			public void onCompleted(AccessToken accessToken) {
				AppReducer.getStore().dispatch(new SocialLoginAction(accessToken.getToken(), OAuthProvider.FACEBOOK));
			}

			@Override
			public void onError(Exception exception) {
				logInWithFacebook();
			}

			@Override
			public void onFailure() {
				logInWithFacebook();
			}
		});
	}

	private final void observeAuthErrors() {
		// Each error value the view model emits is routed through onAuthError.
		this.getViewModel().getLoginError().observe(this.getViewLifecycleOwner(), error -> onAuthError(this, error));
	}

	/**
	 * Null and unlisted errors are ignored. Each listed error dismisses the loader before showing
	 * its message.
	 */
	private static final void onAuthError(LoginWithEmailFragment fragment, LoginError error) {
		if (error != null) {
			switch (error) {
				case NoInternet:
					fragment.showNoInternetError();
					break;
				case UsernameTaken:
					fragment.onUsernameTaken();
					break;
				case CommunicationFail:
					fragment.showServerError();
					break;
				case IncorrectUsernamePassword:
					fragment.showLoginError();
					break;
				default:
					break;
			}
		}
	}

	private final void observeLoginSuccess() {
		// Only a true value restarts the activity. Null and false are ignored.
		this.getViewModel().getLoginSuccess().observe(this.getViewLifecycleOwner(), success -> onLoginSuccess(this, success));
	}

	private static final void onLoginSuccess(LoginWithEmailFragment fragment, Boolean success) {
		if (success != null && success) {
			fragment.restartActivity();
		}
	}

	/**
	 * Used for CommunicationFail errors from the view model.
	 */
	private final void showServerError() {
		AppHelper.INSTANCE.dismissLoader(this.loadingDialog);
		String errorMsg = this.requireActivity().getString(R.string.server_error_message);
		this.showErrorMessage(errorMsg);
	}

	private final void attemptEmailLogin() {
		FragmentLoginWithEmailBinding binding = this.binding;
		if (binding != null) {
			this.hideKeyboard();
			// The email format is checked first; a failure shows its own message and stops the
			// login. A blank or whitespace-only password then shows the password message and
			// returns.
			if (!this.validateUsernameFormat()) {
				if (TextUtils.isEmpty(String.valueOf(binding.cntLoginPassword.getText()).trim())) {
					binding.cntErrorView.setErrorMessage(this.getString(R.string.general_validation_invalid_password));
					binding.setShowError(Boolean.TRUE);
					FragmentLoginWithEmailBinding currentBinding = this.binding;
					if (currentBinding != null) {
						FrameLayout layout = currentBinding.errorHolderFrame;
						if (layout != null) {
							AppHelper helper = AppHelper.INSTANCE;
							Context context = this.requireContext();
							LinearLayoutCompat errorLinear = binding.cntErrorView.mainErrorLinear;
							helper.animateErrorHolder(context, errorLinear, layout);
						}
					}
					return;
				}

				binding.setShowError(Boolean.FALSE);
				Fragment parentFragment = this.getParentFragment();
				// The loader is shown only while a parent fragment exists and is not being
				// removed. Without one the request still goes out, with no loader.
				if (parentFragment != null && !parentFragment.isRemoving()) {
					FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
					this.loadingDialog = AppHelper.INSTANCE.showLoader(supportFragmentManager, this.getString(R.string.loader_logging_in));
				}

				// Unlike registration, the login sends the email and password untrimmed.
				this.getViewModel().requestLogin(String.valueOf(binding.cntLoginEmail.getText()), String.valueOf(binding.cntLoginPassword.getText()));
			}
		}
	}

	// Toggles password visibility when the trailing drawable is tapped.
	private static final boolean onPasswordTouch(AppCompatEditText field, LoginWithEmailFragment fragment, View v, MotionEvent event) {
		// Action 1 is ACTION_UP and index 2 is the right drawable. For example, with right 1000,
		// drawable width 60 and padding 20, a raw x of 920 or more toggles.
		if (event.getAction() == 1 && field.getCompoundDrawables()[2] != null && event.getRawX() + (float) field.getPaddingRight() >= (float) (field.getRight() - field.getCompoundDrawables()[2].getBounds().width())) {
			fragment.togglePasswordVisibility();
			return true;
		} else {
			return false;
		}
	}

	public static final class Companion {
		/**
		 * type must be an AuthMode constant name, or onViewCreated's valueOf throws. firstScreen
		 * decides what happens on back.
		 */
		public final LoginWithEmailFragment newInstance(String type, boolean firstScreen) {
			LoginWithEmailFragment fragment = new LoginWithEmailFragment();
			Bundle args = new Bundle();
			args.putString("LoginType", type);
			args.putBoolean("firstScreen", firstScreen);
			fragment.setArguments(args);
			return fragment;
		}

		private Companion() {
		}
	}

	/**
	 * A successful Facebook login sends its token to the app store. Cancel and error only dismiss
	 * the loader and log.
	 */
	private final class CustomFacebookCallback implements FacebookCallback<LoginResult> {
		@Override
		public void onSuccess(LoginResult result) {
			AppReducer.getStore().dispatch(new SocialLoginAction(result.getAccessToken().getToken(), OAuthProvider.FACEBOOK));
		}

		@Override
		public void onCancel() {
			timber.log.Timber.d("On cancel");
			AppHelper.INSTANCE.dismissLoader(LoginWithEmailFragment.this.loadingDialog);
		}

		@Override
		public void onError(FacebookException error) {
			AppHelper.INSTANCE.dismissLoader(LoginWithEmailFragment.this.loadingDialog);
			timber.log.Timber.d(error.toString());
		}
	}
}
