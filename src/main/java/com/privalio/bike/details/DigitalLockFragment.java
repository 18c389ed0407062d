/*
 * Shows the bike's digital lock screen and lets the user switch the lock through a confirmation
 * card. onCreate makes the presenter; onViewCreated sets the initial busy, locked and enabled
 * states, attaches the presenter and asks it to check the Bluetooth connection. The presenter
 * reports back through onLockStateChanged, which stores the new state and refreshes the bullets,
 * status card and button label. showWarningDialog slides the confirm card up, and onBack sends the
 * opposite lock state to the presenter before hiding the card. onDestroy detaches the presenter
 * and clears pending work on the BLE main handler.
 */
package com.privalio.bike.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.privalio.base.BaseFragment;
import com.privalio.base.BasePresenter;
import com.privalio.base.NavigationListener;
import com.privalio.binding.ActionBarBinding;
import com.privalio.binding.DigitalLockBinding;
import com.privalio.binding.HeaderBarBinding;
import com.privalio.binding.TextCardBinding;
import com.privalio.ble.BleConnectionManager;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.logging.ConnectionLogger;
import com.privalio.level.LevelUtil;
import com.privalio.bike.contract.BikeLoadListener;
import com.privalio.bike.contract.BikeSelectionListener;
import com.privalio.bike.dashboard.BikeDashboardFragment;
import com.privalio.bike.presenter2.LockPresenter;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DigitalLockFragment extends BaseFragment<Object> implements BikeLoadListener, NavigationListener {


    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView. Every use null-checks it before touching views.
     */
    private DigitalLockBinding binding;
    /**
     * Slides the confirmation action card in and out.
     */
    private AnimationHelper dialogHelper;
    private LockPresenter presenter;
    /**
     * The last lock state reported to onLockStateChanged, false until the first report. It picks
     * the texts and is inverted when a toggle is confirmed.
     */
    private boolean locked;
    /**
     * Set to the current dashboard in onViewCreated and cleared in onDestroy.
     */
    private BikeSelectionListener lockStore;
    private int headerHeight;

    /**
     * These static accessors let the lambda in onBack read private fields.
     */
    public static final LockPresenter getPresenter(DigitalLockFragment fragment) {
        return fragment.presenter;
    }

    public static final AnimationHelper getDialogHelper(DigitalLockFragment fragment) {
        return fragment.dialogHelper;
    }

    public static final DigitalLockBinding getBinding(DigitalLockFragment fragment) {
        return fragment.binding;
    }

    public static final boolean isLocked(DigitalLockFragment fragment) {
        return fragment.locked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dialogHelper = new AnimationHelper();
        this.presenter = new LockPresenter();
    }

    @Override
    public void onDestroy() {
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }

        // A null token makes Handler drop every pending callback and message on this shared main
        // handler, not only those posted for this screen.
        BleConnectionManager.INSTANCE.getMainHandler().removeCallbacksAndMessages(null);
        this.lockStore = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("digitalLock");
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel(this);
            ActionBarBinding actionCard = binding.actionCard;
            actionCard.setCardState(this);
            // Start state: not busy, the binding's locked flag off and the lock button enabled.
            // Presenter callbacks change these later.
            binding.setBusy(false);
            binding.setLocked(false);
            binding.lockButton.setEnabled(true);
            // Fires on every global layout and is never removed, so headerHeight tracks the latest
            // measured height of detailsLayout.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> updateHeaderHeight(binding));
        }

        this.lockStore = BikeDashboardFragment.Companion.getCurrentDashboard();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }

        LockPresenter lockPresenter = this.presenter;
        if (lockPresenter != null) {
            // Runs after attachView so the presenter can report its result to this view.
            lockPresenter.checkBluetoothConnected();
        }

    }

    private final void updateHeaderHeight(DigitalLockBinding binding) {
        this.headerHeight = binding.detailsLayout.getMeasuredHeight();
    }

    @Override
    public void onLockStateChanged(boolean locked) {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            // The binding's locked flag is turned on when a toggle is confirmed in onBack and
            // cleared here once a result arrives. It is separate from the locked field.
            binding.setLocked(false);
        }

        this.locked = locked;
        Analytics analytics;
        EventType eventType;
        if (locked) {
            analytics = Analytics.INSTANCE;
            eventType = EventType.BIKE_DIGITALLY_LOCKED;
        } else {
            analytics = Analytics.INSTANCE;
            eventType = EventType.BIKE_DIGITALLY_UNLOCKED;
        }

        // Logs the locked or unlocked event with no extra parameters.
        analytics.logEvent(eventType, MapsKt.emptyMap());
        // The refresh helpers read the locked field, so it has to be assigned before they run.
        this.updateBulletTexts();
        this.updateLockStatusViews();
        this.updateActivationButton();
    }

    private final void updateActivationButton() {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            // For example, locked true shows "deactivate" and locked false shows "activate".
            binding.setLockState(this.getString(this.locked ? R.string.deactivate : R.string.activate));
        }
    }

    private final void updateBulletTexts() {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            HeaderBarBinding headerBar = binding.headerBar;
            if (headerBar != null) {
                if (this.locked) {
                    headerBar.setBulletOne(this.getString(R.string.lock_bullet_1));
                    headerBar.setBulletTwo(this.getString(R.string.lock_bullet_2));
                } else {
                    headerBar.setBulletOne(this.getString(R.string.unlock_bullet_1));
                    headerBar.setBulletTwo(this.getString(R.string.unlock_bullet_2));
                }
            }
        }
    }

    private final void updateLockStatusViews() {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            TextCardBinding textCard = binding.textCard;
            if (textCard != null) {
                // The locked state shows the "on" text with the lock icon; otherwise the "off"
                // text with the unlock icon.
                if (this.locked) {
                    textCard.textView.setText(this.getString(R.string.bike_dashboard_text_digital_lock_on));
                    textCard.iconView.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_digital_lock));
                } else {
                    textCard.textView.setText(this.getString(R.string.bike_dashboard_text_digital_lock_off));
                    textCard.iconView.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_unlock));
                }
            }
        }
    }

    @Override
    public void bindBike(Bike bike) {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            binding.setBike(bike);
        }

        binding = this.binding;
        TextCardBinding textCard = binding != null ? binding.textCard : null;
        if (textCard != null) {
            // Puts the bike image URL into the text card's text, using an empty string when it is
            // null.
            String bikeImageUrl = bike.getBikeImageUrl();
            textCard.setText(bikeImageUrl == null ? "" : bikeImageUrl);
        }

    }

    @Override
    public void popFragments() {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            AnimationHelper helper = this.dialogHelper;
            if (helper != null) {
                // getContext may be null here, and it is passed on as it is.
                helper.slideDownAndHide(this.getContext(), binding.actionCard.cardView);
            }

            binding.setBusy(false);
        }

    }

    @Override
    public void showWarningDialog() {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            ActionBarBinding actionCard;
            int confirmLabel;
            // When locked, the card warns about unlocking and its secondary label offers "unlock";
            // otherwise it offers "lock".
            if (this.locked) {
                binding.actionCard.setPrimaryLabel(this.getString(R.string.unlock_bike_warning_msg));
                actionCard = binding.actionCard;
                confirmLabel = R.string.unlock;
            } else {
                binding.actionCard.setPrimaryLabel(this.getString(R.string.lock_bike_warning_msg));
                actionCard = binding.actionCard;
                confirmLabel = R.string.lock;
            }
            actionCard.setSecondaryLabel(this.getString(confirmLabel));

            AnimationHelper helper = this.dialogHelper;
            if (helper != null) {
                helper.slideUpAndShow(this.getContext(), binding.actionCard.cardView);
            }

            // Busy stays true while the card is visible, and popFragments and onBack set it back
            // to false.
            binding.setBusy(true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DigitalLockBinding inflated = DigitalLockBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                LevelUtil.Companion.setLevel(root, this.requireActivity(), R.id.digitalLockTextView, null, false, null);
            }
        }

        DigitalLockBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onError(Throwable throwable) {
        timber.log.Timber.e(throwable);
        ConnectionLogger connectionLogger = ConnectionLogger.instance;
        Context context = this.requireContext();
        // Logs to Timber and to the connection logger. requireContext throws if the fragment is no
        // longer attached.
        connectionLogger.logApiError(context, throwable);
    }

    // Confirms the dialog: toggles the lock on the bike and hides the dialog again.
    @Override
    public void onBack() {

        runIfAllowed(() -> {
            LockPresenter lockPresenter = getPresenter(this);
            if (lockPresenter != null) {
                // Asks for the opposite of the last reported state. The locked field changes only
                // when the presenter calls onLockStateChanged.
                lockPresenter.setEcuLocked(!isLocked(this));
            }

            DigitalLockBinding binding = getBinding(this);
            if (binding != null) {
                // Marks a toggle as pending until onLockStateChanged clears the flag.
                binding.setLocked(true);
                AnimationHelper helper = getDialogHelper(this);
                if (helper != null) {
                    helper.slideDownAndHide(this.getContext(), binding.actionCard.cardView);
                }

                binding.setBusy(false);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Factory holder; newInstance returns a new fragment with no arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DigitalLockFragment newInstance() {
            return new DigitalLockFragment();
        }
    }
}
