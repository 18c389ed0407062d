/*
 * Privacy agreement screen: the user must tick a checkbox before agreeing, declining opens a
 * disclaimer, and closing dispatches an ActivityEvent. PrivacyAgreementViewModel is created lazily
 * through FragmentProvider, a one-time owner lazy, ViewModelStoreProvider and
 * ViewModelFactoryProvider, all of which resolve to this fragment. onViewCreated makes this
 * fragment the binding's PrivacyCallbacks listener. When the box is ticked, onPrivacyShown
 * observes agreedData and asks the view model to agree. onAgreedChanged then sets the static
 * privacyAccepted flag and restarts the activity if the value is true.
 */
package com.privalio.component.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.base.BaseFragment;
import com.privalio.binding.LoginTermsBindingBase;
import com.privalio.component.login.listener.PrivacyCallbacks;
import com.privalio.component.login.viewmodel.PrivacyAgreementViewModel;
import com.privalio.core.AppState;
import com.privalio.core.AppReducer;
import com.privalio.actions.ActivityEvent;
import com.privalio.disclaimer.fragment.DisclaimerFragment;
import com.privalio.helpers.ValueHolder;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import org.rekotlin.Store;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class PrivacyAgreementFragment extends BaseFragment<Object> implements PrivacyCallbacks {
   private LoginTermsBindingBase binding;
   private final Lazy viewModel;
   public static final PrivacyAgreementFragment.Companion Companion = new PrivacyAgreementFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Static, so it outlives this fragment and the activity restart; this class only ever sets it
    * to true, on the first agreedData change it receives.
    */
   private static boolean privacyAccepted;

   public PrivacyAgreementFragment() {
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // LazyThreadSafetyMode.NONE means no locking, so the owner is resolved from one thread only,
      // the main thread where fragment callbacks run.
      Lazy viewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelProvider(fragmentProvider));
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrivacyAgreementViewModel.class), new ViewModelStoreProvider(viewModelLazy$delegate), new ViewModelFactoryProvider(this, viewModelLazy$delegate));
   }

   private final void observeLoginResult() {
      PrivacyAgreementFragment fragment = this;
      // Called only from onPrivacyShown when the box is ticked, so results are observed only after
      // the user agrees.
      this.getViewModel().getAgreedData().observe(this.getViewLifecycleOwner(), event -> onAgreedChanged(fragment, event));
   }

   // Marks the agreement as accepted and restarts the activity once the agreement is stored.
   private static final void onAgreedChanged(PrivacyAgreementFragment fragment, ValueHolder event) {
      privacyAccepted = true;
      // The value is unboxed as a Boolean, and only true leads to the finish and relaunch with the
      // same intent.
      if ((Boolean)event.getValue()) {
         Activity activity = fragment.getActivity();
         if (activity != null) {
            activity.finish();
            activity.startActivity(activity.getIntent());
         }
      }
   }

   public static final boolean isPrivacyAccepted() {
      return privacyAccepted;
   }

   private final PrivacyAgreementViewModel getViewModel() {
      return (PrivacyAgreementViewModel)this.viewModel.getValue();
   }

   /**
    * Returns false when the binding or the checkbox is missing, as well as when the box is
    * unticked.
    */
   private final boolean isCheckboxChecked() {
      boolean checked = false;
      LoginTermsBindingBase termsBinding = this.binding;
      CheckBox checkBox;
      if (termsBinding != null && (checkBox = termsBinding.privacyCheckbox) != null && checkBox.isChecked()) {
         checked = true;
      }

      return checked;
   }

   // Proceeds only when the agreement box is checked, otherwise shows the checkbox error.
   @Override
   public void onPrivacyShown() {
      LoginTermsBindingBase termsBinding = this.binding;
      if (termsBinding != null) {
         if (termsBinding.privacyCheckbox.isChecked()) {
            // The observer is attached before agreeToPrivacy is called, and the checkbox error is
            // cleared once the agreement has been requested.
            this.observeLoginResult();
            this.getViewModel().agreeToPrivacy();
            termsBinding.setShowCheckboxError(false);
         } else {
            termsBinding.setShowCheckboxError(true);
         }

      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = LoginTermsBindingBase.inflate(inflater, container, false);
      LoginTermsBindingBase inflated = this.binding;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Analytics.INSTANCE.logScreenView("openWeb.privacy");
      LoginTermsBindingBase termsBinding = this.binding;
      if (termsBinding != null) {
         termsBinding.setListener(this);
         termsBinding.setShowCheckboxError(this.isCheckboxChecked());
         // An alpha of 102 out of 255 (40% opaque) dims the accept button; onPrivacyAccepted
         // switches it between 102 and 255.
         termsBinding.acceptButton.getBackground().setAlpha(102);
         TextView titleView = termsBinding.titleText;
         String title = this.getString(R.string.privacy_agreement_title);
         // Colour markup in the title is rendered in the brand colour; the description's markup
         // becomes underlines.
         titleView.setText(SpannableFormatter.parseColorMarkup(title, ContextCompat.getColor(this.requireContext(), R.color.brand)));
         TextView descriptionView = termsBinding.descriptionText;
         String description = this.getString(R.string.privacy_agreement_description);
         descriptionView.setText(SpannableFormatter.parseUnderlineMarkup(description));
      }

   }

   @Override
   public void onPrivacyAccepted() {
      LoginTermsBindingBase termsBinding = this.binding;
      if (termsBinding != null) {
         CheckBox checkBox = termsBinding.privacyCheckbox;
         // Each call flips the checkbox and then sets the alpha from the new state: ticked gives
         // 255, fully opaque, and unticked gives 102.
         checkBox.setChecked(!checkBox.isChecked());
         termsBinding.acceptButton.getBackground().setAlpha(termsBinding.privacyCheckbox.isChecked() ? 255 : 102);
      }

   }

   @Override
   public void onPrivacyDeclined() {
      FragmentActivity activity = this.getActivity();
      // Nothing happens when the fragment has no activity.
      if (activity != null) {
         LevelUtil.Companion navigation = LevelUtil.Companion;
         DisclaimerFragment.Companion disclaimer = DisclaimerFragment.companion;
         // The disclaimer is shown in R.id.cnt_login_container, with the level at its default.
         navigation.navigateToFragment(activity, disclaimer.newInstance(), disclaimer.getTag(), null, R.id.cnt_login_container);
      }

   }

   @Override
   public void onPrivacyClosed() {
      Store<AppState> store = AppReducer.getStore();
      // requireActivity throws IllegalStateException when the fragment is detached, unlike the
      // null check in onPrivacyDeclined.
      FragmentActivity activity = this.requireActivity();
      store.dispatch(new ActivityEvent(activity));
   }

   public static final class Companion {
      public final boolean isAccepted() {
         return PrivacyAgreementFragment.isPrivacyAccepted();
      }

      public final PrivacyAgreementFragment newInstance() {
         // The new fragment always gets an empty arguments Bundle.
         Bundle args = new Bundle();
         PrivacyAgreementFragment fragment = new PrivacyAgreementFragment();
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
