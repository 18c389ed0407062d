/*
 * Shows the dashboard for one bike theft case and routes the user to the follow-up screens. On
 * each resume it subscribes to the view model's bike type and share link data, then asks the view
 * model to load the bike type and the bike detail. Each bike type emission resubscribes to theft
 * case data, and each theft case emission caches status cards, sets the subtitle and binds case,
 * bike type name and bike into the layout binding. The dialog and show callbacks open either the
 * police report screen or the recovery wall, and the hide callback sets up copying and launches a
 * share chooser whose OK result briefly sets the binding's loading flag. `binding` and `viewModel`
 * are null until `onCreateView` and `onViewCreated` run, so every method checks them first.
 */
package com.privalio.theftcase.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.privalio.activity.MainActivity;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.TheftCaseDashboardBinding;
import com.privalio.theft.listener.DialogListener;
import com.privalio.theft.report.TheftStatusCards;
import com.privalio.theft.viewmodel.BikeTheftViewModel;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.model.enums.ClaimStatus;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.joda.time.LocalDate;

/**
 * The main dashboard of the theft case
 */
public final class TheftCaseFragment extends BaseFragment<Object> implements DialogListener, BackHandler {

  /**
   * Holds the `newInstance` factory.
   */
  public static final Companion Companion = new Companion();
  /**
   * Copied from the last bound case in `bindTheftCase` and passed on to the recovery wall screen;
   * stays false until a case has been bound.
   */
  private boolean cancellable;
  /**
   * Created in `onCreateView`; all reads go through a null check because callbacks may run while
   * it is still null.
   */
  private TheftCaseDashboardBinding binding;
  /**
   * Scoped to this fragment through `ViewModelProvider(this)` in `onViewCreated`, so it survives
   * configuration changes of this fragment.
   */
  private BikeTheftViewModel viewModel;
  /**
   * Status cards for the latest theft case; `getStatusText` reads their share date.
   */
  private TheftStatusCards shareData;

  private TheftCase theftCase;
  private ActivityResultLauncher<Intent> shareLauncher;

  public TheftCaseFragment() {
    // Registered in the constructor because activity result launchers must be registered before
    // the fragment is created.
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShareResult(this, result));
    this.shareLauncher = launcher;
  }

  /**
   * observes the viewmodel
   */
  private final void observeViewModel() {
    // `observeViewModel` runs on every resume, so old observers are removed first; otherwise each
    // resume would add one more observer to the same lifecycle owner.
    BikeTheftViewModel bikeTypeViewModel = this.viewModel;
    if (bikeTypeViewModel != null) {
      LiveData data = bikeTypeViewModel.getBikeTypeData();
      if (data != null) {
        data.removeObservers(getViewLifecycleOwner());
        data.observe(getViewLifecycleOwner(), (Observer<BikeType>) bikeType -> onBikeTypeChanged(this, bikeType));
      }
    }

    BikeTheftViewModel linkViewModel = this.viewModel;
    if (linkViewModel != null) {
      LiveData data = linkViewModel.getLinkData();
      if (data != null) {
        data.removeObservers(getViewLifecycleOwner());
        data.observe(getViewLifecycleOwner(), (Observer<String>) link -> onShareLinkChanged(this, link));
      }
    }

    BikeTheftViewModel loadViewModel = this.viewModel;
    if (loadViewModel != null) {
      // Loading the bike type triggers the emission that starts the theft case subscription in
      // `onBikeTypeChanged`.
      loadViewModel.loadBikeType();
    }
  }

  /**
   * Subscribes to theft case data inside the bike type callback so the observer captures that bike
   * type; a new bike type replaces the previous theft case observer, so only the latest type is
   * used.
   */
  private static final void onBikeTypeChanged(TheftCaseFragment this$0, final BikeType bikeType) {
    BikeTheftViewModel viewModel = this$0.viewModel;
    if (viewModel != null) {
      LiveData data = viewModel.getTheftCaseData();
      if (data != null) {
        data.removeObservers(this$0.getViewLifecycleOwner());
        data.observe(this$0.getViewLifecycleOwner(), (Observer<TheftCase>) newTheftCase -> onTheftCaseChanged(this$0, bikeType, newTheftCase));
      }
    }
  }

  private static final void onTheftCaseChanged(TheftCaseFragment this$0, BikeType bikeType, TheftCase newTheftCase) {
    this$0.theftCase = newTheftCase;
    // `obtain` may yield null; the subtitle then falls back to `getStatusText`, which sees these
    // new cards because `shareData` is assigned first.
    TheftStatusCards statusCards = TheftStatusCards.Companion.obtain(newTheftCase, this$0.requireContext());
    this$0.shareData = statusCards;
    TheftCaseDashboardBinding binding = this$0.binding;
    TextView subtitleText = null;
    if (binding != null) {
      subtitleText = binding.subtitleText;
    }

    if (subtitleText != null) {
      String theftCaseStatus = null;
      if (statusCards != null) {
        theftCaseStatus = statusCards.getStatusLabel();
      }

      if (theftCaseStatus == null) {
        theftCaseStatus = this$0.getStatusText(newTheftCase);
      }

      subtitleText.setText(theftCaseStatus);
    }

    // The case is bound only when the bike type has a name and the view model already holds a
    // bike; otherwise only the subtitle changes.
    String bikeTypeString = bikeType.getName();
    if (bikeTypeString != null) {
      BikeTheftViewModel viewModel = this$0.viewModel;
      if (viewModel != null) {
        Bike bike = viewModel.getBike();
        if (bike != null) {
          this$0.bindTheftCase(newTheftCase, bikeTypeString, bike);
        }
      }
    }
  }

  private static final void onShareLinkChanged(TheftCaseFragment this$0, String link) {
    TheftCaseDashboardBinding binding = this$0.binding;
    if (binding != null) {
      binding.setCaseId(link);
    }
  }

  private final void openTheftCaseActions(int theftCaseId) {
    // Uses `mainContainer` when hosted in `MainActivity` and `level_container` in any other
    // activity, the same rule as in `onDialogAction`.
    int containerId = getActivity() instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
    AnimationHelper animationHelper = new AnimationHelper();
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    animationHelper.replaceFragmentFromRight(fragmentManager, containerId, RecoveryWallFragment.Companion.newInstance(this.cancellable, theftCaseId), "com.privalio.component.theftcase.fragment.TheftCaseActionsFragment", true);
  }

  /**
   * Copies the visible footer text; returning true consumes the long click.
   */
  private static final boolean onCopyLongClick(TheftCaseFragment this$0, TheftCaseDashboardBinding $this_apply, View v) {
    FragmentActivity activity = this$0.getActivity();
    if (activity != null) {
      AppHelper.INSTANCE.copyToClipboard(activity, $this_apply.footerText.getText().toString());
    }

    return true;
  }

  private static final void onShareResult(TheftCaseFragment this$0, ActivityResult result) {
    // -1 equals `Activity.RESULT_OK`; cancelled shares give no feedback.
    if (result.getResultCode() == -1) {
      this$0.showCopiedFeedback();
    }
  }

  /**
   * Converts the report date to a Joda `LocalDate` in the default time zone, turns it into text
   * with `AppHelper` and stores it as the binding's case status; a null date leaves the status
   * unchanged.
   */
  private final void showReportDate(TheftCase theftCase) {
    Date date = theftCase.getReportDate();
    if (date != null) {
      TheftCaseDashboardBinding binding = this.binding;
      if (binding != null) {
        Context context = this.requireContext();
        LocalDate reportDate = new LocalDate(date);
        String term = AppHelper.INSTANCE.describeTheftDate(context, reportDate);
        binding.setCaseStatus(term);
      }
    }
  }

  /**
   * Hides the keyboard when anything but an edit text in the given view tree is touched.
   */
  private final void attachKeyboardDismiss(View container) {
    // Container views also get the listener because only edit texts are skipped, so touching any
    // parent or child view outside an edit text hides the keyboard.
    if (!(container instanceof AppCompatEditText)) {
      container.setOnTouchListener((v, event) -> onTouchDismissKeyboard(this, v, event));
    }

    // Walks the whole tree depth first, one recursive call per child.
    if (container instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) container;
      int childCount = group.getChildCount();
      for (int i = 0; i < childCount; ++i) {
        View innerView = group.getChildAt(i);
        this.attachKeyboardDismiss(innerView);
      }
    }
  }

  /**
   * Returns false so the touch is not consumed and the touched view still handles it normally.
   */
  private static final boolean onTouchDismissKeyboard(TheftCaseFragment this$0, View v, MotionEvent event) {
    this$0.hideKeyboard2();
    return false;
  }

  /**
   * The same text serves as subject, body and chooser title.
   */
  private final void shareText(String text) {
    Intent shareIntent = new Intent("android.intent.action.SEND");
    shareIntent.setType("text/plain");
    shareIntent.putExtra("android.intent.extra.SUBJECT", text);
    shareIntent.putExtra("android.intent.extra.TEXT", text);
    shareLauncher.launch(Intent.createChooser(shareIntent, text));
    // Records the share time in milliseconds in the default shared preferences and also on the
    // status cards obtained without a case.
    PreferenceManager.getDefaultSharedPreferences(this.requireContext()).edit().putLong("share_date", new Date().getTime()).apply();
    TheftStatusCards statusCards = TheftStatusCards.Companion.obtain(null, this.requireContext());
    if (statusCards != null) {
      statusCards.setShareDate(new Date());
    }
  }

  /**
   * Sets the loading flag for 3000 ms through the main looper; the captured binding is reset even
   * if the fragment's view has been replaced meanwhile.
   */
  private final void showCopiedFeedback() {
    final TheftCaseDashboardBinding $this_apply = binding;
    if ($this_apply != null) {
      $this_apply.setLoading(true);
      new Handler(Looper.getMainLooper()).postDelayed(() -> resetCopiedFeedback($this_apply), 3000L);
    }
  }

  private static final void resetCopiedFeedback(TheftCaseDashboardBinding $this_apply) {
    $this_apply.setLoading(false);
  }

  /**
   * Whether the bike owner still has to file a police report: the recovery partner does not file it
   * and no police case number is known yet.
   */
  private final boolean needsPoliceReport() {
    // Returns false unless a bike is bound and the user owns it. If the partner's report flag is
    // known and true, no report is needed; otherwise a report is needed when the police case
    // number is null or empty. Example: owner, partner flag false, number "" gives true; owner, no
    // partner, number "123" gives false.
    TheftCaseDashboardBinding ownerBinding = this.binding;
    Bike bike;
    boolean isOwner = ownerBinding != null && (bike = ownerBinding.getBike()) != null && bike.isOwner();
    if (isOwner) {
      TheftCaseDashboardBinding partnerBinding = this.binding;
      TheftCase partnerCase;
      RecoveryPartner partner;
      Boolean filesTheftReport;
      if (partnerBinding != null && (partnerCase = partnerBinding.getTheftCase()) != null && (partner = partnerCase.getPartner()) != null) {
        filesTheftReport = partner.getFilesTheftReport();
      } else {
        filesTheftReport = null;
      }

      if (filesTheftReport != null) {
        TheftCaseDashboardBinding checkBinding = this.binding;
        TheftCase checkCase;
        RecoveryPartner checkPartner;
        // The flag was checked non-null above, so unboxing it here cannot fail.
        boolean partnerDoesNotFile = checkBinding != null && (checkCase = checkBinding.getTheftCase()) != null
            && (checkPartner = checkCase.getPartner()) != null && !checkPartner.getFilesTheftReport();
        if (!partnerDoesNotFile) {
          return false;
        }
      }

      TheftCaseDashboardBinding numberBinding = this.binding;
      TheftCase numberCase;
      String policeCaseNumber;
      if (numberBinding != null && (numberCase = numberBinding.getTheftCase()) != null) {
        policeCaseNumber = numberCase.getPoliceCaseNumber();
      } else {
        policeCaseNumber = null;
      }

      if (policeCaseNumber == null) {
        return true;
      }

      String currentNumber = null;
      TheftCaseDashboardBinding currentBinding = this.binding;
      if (currentBinding != null) {
        TheftCase currentCase = currentBinding.getTheftCase();
        if (currentCase != null) {
          currentNumber = currentCase.getPoliceCaseNumber();
        }
      }

      // An empty number counts the same as a missing one.
      if (Intrinsics.areEqual(currentNumber, "")) {
        return true;
      }
    }

    return false;
  }

  private final void hideKeyboard2() {
    FragmentActivity activity = this.getActivity();
    if (activity != null) {
      UIUtil.hideKeyboard(activity);
    }
  }

  /**
   * Text for the current state of the theft case.
   */
  private final String getStatusText(TheftCase theftCase) {
    // A reported case that has a recorded share date shows the shared text instead of the reported
    // text.
    if (Intrinsics.areEqual(theftCase != null ? theftCase.getCaseStatus() : null, ClaimStatus.Reported.getStatus())) {
      TheftStatusCards statusCards = shareData;
      if ((statusCards != null ? statusCards.getShareDate() : null) != null) {
        return getString(R.string.theft_case_status_shared);
      }
    }

    String caseStatus = null;
    if (theftCase != null) {
      caseStatus = theftCase.getCaseStatus();
    }

    String statusText;
    // Any status not matched below, including a null case, falls back to the reported stolen text.
    if (Intrinsics.areEqual(caseStatus, ClaimStatus.Found.getStatus())) {
      statusText = getString(R.string.found_bike);
    } else if (Intrinsics.areEqual(caseStatus, ClaimStatus.Returned.getStatus())) {
      statusText = getString(R.string.police_returned_bike);
    } else if (Intrinsics.areEqual(caseStatus, ClaimStatus.NotFound.getStatus())) {
      statusText = getString(R.string.recovery_wall_not_found);
    } else if (Intrinsics.areEqual(caseStatus, ClaimStatus.Replaced.getStatus())) {
      statusText = getString(R.string.theft_case_status_will_replace);
    } else if (Intrinsics.areEqual(caseStatus, ClaimStatus.InRecovery.getStatus())) {
      statusText = getString(R.string.theft_case_status_searching);
    } else {
      statusText = getString(R.string.recovery_wall_reported_stolen);
    }

    return statusText;
  }

  @Override
  public void onShow() {
    // Opens the recovery wall for the case currently held by the binding, if any.
    TheftCaseDashboardBinding binding = this.binding;
    if (binding != null) {
      TheftCase theftCase = binding.getTheftCase();
      if (theftCase != null) {
        this.openTheftCaseActions(theftCase.getId());
      }
    }
  }

  /**
   * binds the theft case
   */
  public final void bindTheftCase(TheftCase theftCase, String bikeType, Bike bike) {
    TheftCaseDashboardBinding binding = this.binding;
    if (binding != null) {
      binding.setTfFormState(this);
      binding.setTheftCase(theftCase);
      binding.setCaseTitle(bikeType);
      binding.setBike(bike);
      // When a report is still needed the footer date shows a dash and the button asks for the
      // police report; otherwise the button offers next steps and the detail text is hidden (8 is
      // `View.GONE`).
      if (this.needsPoliceReport()) {
        binding.footerDate.setText("-");
        binding.retryButton.setText(this.getString(R.string.fill_police_report));
      } else {
        theftCase.getPoliceCaseNumber();
        binding.retryButton.setText(this.getString(R.string.what_are_next_steps));
        binding.detailText.setVisibility(8);
      }

      RecoveryPartner partner = theftCase.getPartner();
      if (partner != null) {
        String url = partner.getLogo();
        if (url != null) {
          // Loads the partner logo as a bitmap into the action icon; nothing is loaded when the
          // partner or its logo URL is missing.
          Glide.with(this.requireContext()).asBitmap().load(url).into(binding.actionIcon);
        }
      }

      this.cancellable = theftCase.getCancellable();
      this.showReportDate(theftCase);
      ConstraintLayout layout = binding.contentLayout;
      // Runs on every bind; `setOnTouchListener` replaces earlier listeners, so they do not pile
      // up.
      this.attachKeyboardDismiss(layout);
    }
  }

  @Override
  public void onHide() {
    // Sets up long-click copying of the footer and shares the case id delivered by the link
    // observer, when one exists.
    final TheftCaseDashboardBinding binding = this.binding;
    if (binding != null) {
      binding.footerText.setOnLongClickListener(v -> onCopyLongClick(this, binding, v));
      String ref = binding.getCaseId();
      if (ref != null) {
        this.shareText(ref);
      }
    }
  }

  @Override
  public void onDialogAction() {
    TheftCaseDashboardBinding binding = this.binding;
    if (binding != null) {
      // Same decision as in `bindTheftCase`: no report needed leads to the recovery wall,
      // otherwise the police report screen opens.
      if (!this.needsPoliceReport()) {
        TheftCase theftCase = binding.getTheftCase();
        if (theftCase != null) {
          this.openTheftCaseActions(theftCase.getId());
        }
        return;
      }

      FragmentActivity activity = this.getActivity();
      if (activity != null) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
          // Same container choice as in `openTheftCaseActions`.
          int containerId = this.getActivity() instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
          AnimationHelper animationHelper = new AnimationHelper();
          animationHelper.replaceFragmentFromRight(fragmentManager, containerId, TheftReportFragment.Factory.newInstance(false), "com.privalio.component.theftcase.fragment.PoliceReportFragment", true);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching, because the fragment manager attaches the returned root itself.
    this.binding = TheftCaseDashboardBinding.inflate(inflater, container, false);
    return binding != null ? binding.getRoot() : null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resubscribes and asks for fresh bike detail each time the fragment returns to the
    // foreground.
    this.observeViewModel();
    BikeTheftViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.requestBikeDetail();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Logs a screen view each time the view is created, then creates or reuses the fragment-scoped
    // view model.
    Analytics.INSTANCE.logScreenView("recoveryWall.main");
    this.viewModel = new ViewModelProvider(this).get(BikeTheftViewModel.class);
  }

  @Override
  public boolean handleBackPressed() {
    // Always returns false.
    return false;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public final TheftCaseFragment newInstance() {
      Bundle args = new Bundle();
      TheftCaseFragment fragment = new TheftCaseFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
