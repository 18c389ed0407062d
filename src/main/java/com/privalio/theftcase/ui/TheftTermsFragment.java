/*
 * Drives a send-theft-report screen: a terms box toggled through onCancelPage, a submit button,
 * and a wait for an image upload. The agreement text has its #marked# terms turned into LinkSpan
 * links that open the disclaimer. Toggling the box animates the checkmark and expands or collapses
 * the submit button. Submitting shows a loading animation and calls uploadImages on a
 * fragment-scoped TheftCaseImageViewModel. Success and error LiveData, observed once the view
 * exists, then slide in the police report screen or show an error screen.
 */
package com.privalio.theftcase.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentSendTheftCaseBinding;
import com.privalio.account.deletion.DeleteErrorFragment;
import com.privalio.theft.listener.PageNavigationListener;
import com.privalio.theft.viewmodel.TheftCaseImageViewModel;
import com.privalio.helpers.LiveDataExtensionsKt;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class TheftTermsFragment extends BaseFragment<Object> implements PageNavigationListener
{
    public static final Factory Companion;
    private FragmentSendTheftCaseBinding binding;
    private final Lazy viewModel$delegate;
    
    static {
        Companion = new Factory();
    }

    /**
     * The store comes from this fragment. The factory lambda prefers the owner's default factory
     * and falls back to this fragment's own; here both are the same object, because the owner
     * producer returns this.
     */
    public TheftTermsFragment() {
        super();
        // View model scoped to this fragment, created on first access
        final Function0<Fragment> ownerProducer = () -> this;
        final Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TheftCaseImageViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    final ViewModelStoreOwner storeOwner = owner.getValue();
                    final HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    return factory;
                });
    }

    /**
     * Needs the view lifecycle owner, so it is called only from onViewCreated, and the observers
     * are tied to the view rather than the fragment. Both LiveData come from the same view model
     * whose upload onSubmit starts, and each handler acts only when the posted Boolean is true.
     */
    private void observeViewModel() {
        final LiveData<Boolean> uploadSuccess = this.getViewModel().getUploadSuccess();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        LiveDataExtensionsKt.observeOnce(uploadSuccess, viewLifecycleOwner, uploaded -> onReportSubmitted(this, uploaded));
        final LiveData<Boolean> uploadError = this.getViewModel().getUploadError();
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        LiveDataExtensionsKt.observeOnce(uploadError, viewLifecycleOwner2, failed -> onSaveFailed(this, failed));
    }

    /**
     * Only true leads on to the police report screen; false leaves the button in its loading
     * state.
     */
    private static void onReportSubmitted(final TheftTermsFragment theftTermsFragment, final Boolean b) {
        if (b) {
            theftTermsFragment.showPoliceReportFragment();
        }
    }

    /**
     * On true, replaces the level_container content with DeleteErrorFragment, passing the
     * save-error description and then the sorry_to_hear string, under the tag string given here.
     */
    private static void onSaveFailed(final TheftTermsFragment theftTermsFragment, final Boolean b) {
        if (b) {
            final String string = theftTermsFragment.getString(R.string.error_saving_description);
            final String string2 = theftTermsFragment.getString(R.string.sorry_to_hear);
            final LevelUtil.Companion companion = LevelUtil.Companion;
            final FragmentActivity requireActivity = theftTermsFragment.requireActivity();
            LevelUtil.Companion.navigateToFragment(requireActivity, DeleteErrorFragment.FACTORY.newInstance(string, string2), "com.privalio.component.accountremove.fragments.RemoveAccountErrorFragment", null, R.id.level_container);
        }
    }

    /**
     * Slides in TheftReportFragment built with true, then restores the submit button. Its text
     * goes back to the send label, and the loading view that onSubmit showed is hidden (8 is
     * View.GONE) with its animation stopped. Without an activity nothing happens, and the button
     * keeps its loading state.
     */
    private void showPoliceReportFragment() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                new AnimationHelper()
                        .replaceFragmentFromRight(supportFragmentManager, R.id.level_container, TheftReportFragment.Factory.newInstance(true),
                        "com.privalio.component.theftcase.fragment.PoliceReportFragment", true);
                final FragmentSendTheftCaseBinding binding = this.binding;
                if (binding != null) {
                    binding.button.setText(getString(R.string.send_theft_report));
                    binding.loadingView.setVisibility(8);
                    binding.loadingView.cancelAnimation();
                }
            }
        }
    }

    /**
     * Sets the ic_check icon and animates checkView to a rotation of 150 and a translationX of 60
     * over 600 ms. hideCheckmark mirrors this with ic_check_2, -150 and -60.
     */
    private void showCheckmark() {
        final FragmentSendTheftCaseBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.checkIcon.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_check));
        com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator.animate(binding.checkView).rotation(150).translationX(60).setDuration(600L).get().start();
    }

    // Turns every #text# part into a clickable link, dropping the # markers
    private SpannableStringBuilder linkifyTerms(final String str) {
        final StringBuffer stringBuffer = new StringBuffer();
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The reluctant .*? makes each match stop at the next #, so two marked terms in one string
        // become separate links. A lone unpaired # stays as plain text.
        final Pattern compile = Pattern.compile("#(.*?)#");
        final Matcher matcher = compile.matcher(str);
        while (true) {
            final boolean found = matcher.find();
            // The buffer is cleared on each pass, so after appendReplacement it holds only the
            // plain text since the previous match plus the new link text, which is what gets
            // appended. It is also empty when the loop ends, so that appendTail adds only the
            // remainder.
            stringBuffer.setLength(0);
            if (!found) {
                break;
            }
            final String group = matcher.group();
            final String linkText = group.substring(1, group.length() - 1);
            matcher.appendReplacement(stringBuffer, linkText);
            spannableStringBuilder.append(stringBuffer.toString());
            final int n = spannableStringBuilder.length() - linkText.length();
            final FragmentActivity requireActivity = this.requireActivity();
            spannableStringBuilder.setSpan(new LinkSpan(requireActivity), n, spannableStringBuilder.length(), 33);
        }
        // Appends whatever follows the last match, " now" in the example, or the whole string when
        // nothing matched.
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append(stringBuffer.toString());
        return spannableStringBuilder;
    }

    /**
     * The first call creates the view model or fetches it from this fragment's store through the
     * lazy delegate; later calls return the same one.
     */
    private TheftCaseImageViewModel getViewModel() {
        return (TheftCaseImageViewModel)this.viewModel$delegate.getValue();
    }

    private void hideCheckmark() {
        final FragmentSendTheftCaseBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.checkIcon.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_check_2));
        com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator.animate(binding.checkView).rotation(-150).translationX(-60).setDuration(600L).get().start();
    }

    /**
     * Flips the checkbox and copies the new state into the binding's checked variable before
     * branching. When checked, it runs hideCheckmark and expands the submit button; when
     * unchecked, it runs showCheckmark and collapses the button, both over 600 ms.
     */
    @Override
    public void onCancelPage() {
        final FragmentSendTheftCaseBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        final CheckBox checkBox = binding.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
        binding.setChecked(binding.checkBox.isChecked());
        if (binding.checkBox.isChecked()) {
            this.hideCheckmark();
            final AnimationHelper animationHelper = new AnimationHelper();
            final AppCompatButton c = binding.button;
            animationHelper.expand(c, 600L);
        }
        else {
            this.showCheckmark();
            final AnimationHelper animationHelper2 = new AnimationHelper();
            final AppCompatButton c2 = binding.button;
            animationHelper2.collapse(c2, 600L);
        }
    }

    @Override
    public void onRetry() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onSubmit() {
        final FragmentSendTheftCaseBinding binding = this.binding;
        if (binding != null) {
            binding.button.setText("");
            binding.loadingView.setVisibility(0);
            binding.loadingView.playAnimation();
        }
        this.getViewModel().uploadImages();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final FragmentSendTheftCaseBinding binding = FragmentSendTheftCaseBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final FragmentSendTheftCaseBinding binding = this.binding;
        if (binding != null) {
            binding.setSurveyItem(this);
        }
        final FragmentSendTheftCaseBinding binding2 = this.binding;
        if (binding2 != null) {
            final TextView z = binding2.termsText;
            if (z != null) {
                z.setMovementMethod(LinkMovementMethod.getInstance());
                z.setHighlightColor(0);
                final FragmentSendTheftCaseBinding binding3 = this.binding;
                TextView z2;
                if (binding3 != null) {
                    z2 = binding3.termsText;
                } else {
                    z2 = null;
                }
                if (z2 != null) {
                    final String string = this.getString(R.string.agree_terms);
                    z2.setText(this.linkifyTerms(string));
                }
                this.observeViewModel();
            }
        }
    }
    
    public static final class Factory
    {
        private Factory() {
            super();
        }
        
        /**
         * Creates the fragment with an empty arguments bundle; it takes no parameters.
         */
        public final TheftTermsFragment newInstance() {
            final Bundle arguments = new Bundle();
            final TheftTermsFragment theftTermsFragment = new TheftTermsFragment();
            theftTermsFragment.setArguments(arguments);
            return theftTermsFragment;
        }
    }
}
