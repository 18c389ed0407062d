/*
 * Screen that shows notification toggles backed by a presenter and one shared NotificationSettings
 * object. onCreate builds the item list (header, three option rows, footer) and the adapter over
 * it. onViewCreated sets up the list, shows a loading state and attaches the presenter;
 * showSettings then pushes received settings into the three options and refreshes the list.
 * onToggle writes the changed flag straight into that shared settings object and schedules a
 * presenter update 500 ms later on the main thread. onDestroyView sends any still-pending update
 * at once, then detaches the presenter and clears the handler.
 */
package com.privalio.notifications.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.BaseFragment;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.binding.FragmentNotificationSettingsBinding;
import com.privalio.notifications.adapter.NotificationSettingsAdapter;
import com.privalio.component.notificationsettings.view.NotificationSettingsListView;
import com.privalio.component.notificationsettings.view.OptionChangeListener;
import com.privalio.component.notificationsettings.model.NotificationListItem;
import com.privalio.component.notificationsettings.model.NotificationOption;
import com.privalio.component.notificationsettings.presenter.NotificationSettingsPresenter;
import com.privalio.level.LevelUtil;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSettingsFragment extends BaseFragment<Object> implements NotificationSettingsListView, OptionChangeListener {
    /**
     * newInstance on this object returns a fresh fragment with no arguments.
     */
    public static final NotificationSettingsFragment.Companion Companion = new NotificationSettingsFragment.Companion(null);
    private NotificationSettingsAdapter adapter;
    /**
     * Null until showSettings runs. The same object is referenced by the three options and mutated
     * in place by toggles before being sent to the presenter.
     */
    private NotificationSettings settings;
    /**
     * The three option fields are kept so showSettings can repoint them at newly received
     * settings.
     */
    private NotificationOption startedMovingOption;
    private NotificationOption movementOption;
    private NotificationOption movingFasterOption;
    /**
     * Content layout height, refreshed by the global-layout listener registered in onViewCreated.
     */
    private int measuredHeight;
    private AnimationHelper helper;
    private FragmentNotificationSettingsBinding binding;
    private NotificationSettingsPresenter presenter;
    /**
     * The same list instance is handed to the adapter, so it must be filled before the adapter is
     * built in onCreate.
     */
    private ArrayList<NotificationListItem> items = new ArrayList<>();
    /**
     * Main-looper handler, so delayed updates run on the UI thread. It is cleared in
     * onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from a toggle until its delayed send runs. It lets onDestroyView send a change that has
     * not gone out yet.
     */
    private boolean updatePending;

    /**
     * Static accessors like this one let the toggle task reach the fragment's private state.
     */
    public static final NotificationSettingsPresenter getPresenter(NotificationSettingsFragment fragment) {
        return fragment.presenter;
    }

    private static final void updateMeasuredHeight(NotificationSettingsFragment notificationSettingsFragment, FragmentNotificationSettingsBinding binding) {
        Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Runs on every layout pass, so the value tracks the latest measurement.
        notificationSettingsFragment.measuredHeight = binding.contentLayout.getMeasuredHeight();
    }

    // Builds the list: header, three option rows, footer
    private final void addOptions() {
        // Options are created with the current settings. On first creation these are still null,
        // because the presenter is attached only later in onViewCreated; showSettings fills them
        // in.
        String string = getString(R.string.started_moving_notification_settings);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.start…ng_notification_settings)");
        this.startedMovingOption = new NotificationOption(string, this.settings);
        String string2 = getString(R.string.movement_detected_notification_settings);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.movem…ed_notification_settings)");
        this.movementOption = new NotificationOption(string2, this.settings);
        String string3 = getString(R.string.moving_faster_notification_settings);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.movin…er_notification_settings)");
        this.movingFasterOption = new NotificationOption(string3, this.settings);
        // Index equals list position: 0 header, 1 started moving, 2 movement detected, 3 moving
        // faster, 4 footer. Positions 1 to 3 are the values onToggle maps to settings flags. Items
        // are appended without clearing, so each call adds up to five more.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                ArrayList<NotificationListItem> arrayList = this.items;
                NotificationListItem.Companion companion = NotificationListItem.Companion;
                String string4 = getString(R.string.location_and_movement_notification_settings);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.locat…nt_notification_settings)");
                arrayList.add(companion.createHeader(string4));
            } else if (i != 1) {
                if (i == 2) {
                    NotificationOption movement = this.movementOption;
                    if (movement != null) {
                        this.items.add(NotificationListItem.Companion.createRow(movement));
                    }
                } else if (i == 3) {
                    NotificationOption movingFaster = this.movingFasterOption;
                    if (movingFaster != null) {
                        this.items.add(NotificationListItem.Companion.createRow(movingFaster));
                    }
                } else if (i == 4) {
                    ArrayList<NotificationListItem> arrayList2 = this.items;
                    NotificationListItem.Companion companion2 = NotificationListItem.Companion;
                    String string5 = getString(R.string.footer_text_notification_settings);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.foote…xt_notification_settings)");
                    arrayList2.add(companion2.createFooter(string5));
                }
            } else {
                NotificationOption startedMoving = this.startedMovingOption;
                if (startedMoving != null) {
                    this.items.add(NotificationListItem.Companion.createRow(startedMoving));
                }
            }
        }
    }

    public static final FragmentNotificationSettingsBinding getBinding(NotificationSettingsFragment notificationSettingsFragment) {
        return notificationSettingsFragment.binding;
    }

    public static final Handler getHandler(NotificationSettingsFragment notificationSettingsFragment) {
        return notificationSettingsFragment.handler;
    }

    public static final NotificationSettings getSettings(NotificationSettingsFragment notificationSettingsFragment) {
        return notificationSettingsFragment.settings;
    }

    @Override
    public void showSettings(NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        FragmentNotificationSettingsBinding binding = this.binding;
        // Received settings end the loading state shown in onViewCreated or by a toggle.
        if (binding != null) {
            binding.setLoading(false);
        }
        // Replaces the shared object, so later toggles mutate and send this new instance.
        this.settings = notificationSettings;
        // Each option is repointed so its row renders the new values when the refresh below
        // rebinds it.
        NotificationOption startedMoving = this.startedMovingOption;
        if (startedMoving != null) {
            startedMoving.setNotificationSettings(notificationSettings);
        }
        NotificationOption movement = this.movementOption;
        if (movement != null) {
            movement.setNotificationSettings(notificationSettings);
        }
        NotificationOption movingFaster = this.movingFasterOption;
        if (movingFaster != null) {
            movingFaster.setNotificationSettings(notificationSettings);
        }
        NotificationSettingsAdapter notificationSettingsAdapter = this.adapter;
        if (notificationSettingsAdapter != null) {
            // Full refresh, because all three rows may change at once.
            notificationSettingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: the options and items must exist before the adapter that wraps the items
        // list.
        this.presenter = new NotificationSettingsPresenter();
        this.helper = new AnimationHelper();
        addOptions();
        checkTroubleshooting();
        this.adapter = new NotificationSettingsAdapter(this.items, this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = null;
        // attachToRoot is false so the framework adds the returned root itself.
        this.binding = FragmentNotificationSettingsBinding.inflate(layoutInflater, viewGroup, false);
        FragmentNotificationSettingsBinding fragmentNotificationSettingsBinding = this.binding;
        if (fragmentNotificationSettingsBinding != null) {
            View root = fragmentNotificationSettingsBinding.getRoot();
            if (root != null) {
                // Mask 56 leaves the last three optional arguments at their defaults
                LevelUtil.Companion.setLevel(root, requireActivity(), R.id.title_text, null, false, null);
            }
        }
        FragmentNotificationSettingsBinding fragmentNotificationSettingsBinding2 = this.binding;
        if (fragmentNotificationSettingsBinding2 != null) {
            view = fragmentNotificationSettingsBinding2.getRoot();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationSettingsPresenter notificationSettingsPresenter = this.presenter;
        if (notificationSettingsPresenter != null) {
            // Sends a toggle still waiting on its delay before detaching. The presenter is still
            // attached at this point.
            if (this.updatePending && this.settings != null) {
                notificationSettingsPresenter.updateSettings(this.settings);
            }
            // Detached after the flush, so that last update is made while the view is still
            // attached.
            notificationSettingsPresenter.detachView();
        }
        // Reset so a later view does not flush a stale flag.
        this.updatePending = false;
        // Drops any update still waiting on its 500 ms delay. A toggle made just before the view
        // is destroyed has already been sent to the presenter above.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        FragmentNotificationSettingsBinding fragmentNotificationSettingsBinding = this.binding;
        if (fragmentNotificationSettingsBinding != null) {
            // Ends the loading state. The error is only printed, and no message is shown to the
            // user.
            fragmentNotificationSettingsBinding.setLoading(false);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Logs the screen view each time a view is created.
        Analytics.INSTANCE.logScreenView("settings.notifications");
        FragmentNotificationSettingsBinding binding = this.binding;
        if (binding != null) {
            binding.setFragment(this);
            // Loading stays on until showSettings or onError clears it.
            binding.setLoading(true);
            RecyclerView recyclerView = binding.recyclerView;
            // Item count is fixed at five, so size changes never force a relayout.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.adapter);
            // Captures the content height after each layout pass.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> NotificationSettingsFragment.updateMeasuredHeight(
                            NotificationSettingsFragment.this, binding
                    )
            );
        }
        NotificationSettingsPresenter notificationSettingsPresenter = this.presenter;
        if (notificationSettingsPresenter != null) {
            // Attached last, so any settings the presenter delivers find the adapter already
            // installed.
            notificationSettingsPresenter.attachView(this);
        }
    }

    @Override
    public void onToggle(final int position, final boolean enabled) {
        final class SettingUpdateTask extends Lambda<Unit> implements Function0<Unit> {
            SettingUpdateTask() {
                super(0);
            }

            /**
             * Clears the pending flag, then sends the shared settings object, which by now holds
             * every change made before this point.
             */
            private static final void applyDelayed(NotificationSettingsFragment notificationSettingsFragment, NotificationSettings appNotificationSettings) {
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(appNotificationSettings, "$this_apply");
                notificationSettingsFragment.updatePending = false;
                NotificationSettingsPresenter presenter = NotificationSettingsFragment.getPresenter(notificationSettingsFragment);
                if (presenter != null) {
                    presenter.updateSettings(appNotificationSettings);
                }
            }

            @Override
            public Unit invoke() {
                applyChange();
                return Unit.INSTANCE;
            }

            public final void applyChange() {
                // Read when the task runs, not when the toggle was made. If no settings have
                // arrived yet, the toggle changes nothing.
                final NotificationSettings appNotificationSettings = NotificationSettingsFragment.getSettings(NotificationSettingsFragment.this);
                if (appNotificationSettings != null) {
                    int option = position;
                    boolean checked = enabled;
                    NotificationSettingsFragment notificationSettingsFragment = NotificationSettingsFragment.this;
                    // 1: started moving, 2: movement detected, 3: moving faster, otherwise battery low
                    if (option == 1) {
                        appNotificationSettings.setMovingNotify(checked);
                    } else if (option == 2) {
                        appNotificationSettings.setMotionNotify(checked);
                    } else if (option != 3) {
                        appNotificationSettings.setBatteryLowNotify(checked);
                    } else {
                        appNotificationSettings.setSpeedNotify(checked);
                    }
                    FragmentNotificationSettingsBinding binding = NotificationSettingsFragment.getBinding(notificationSettingsFragment);
                    if (binding != null) {
                        // Shows loading until the presenter answers through showSettings or
                        // onError.
                        binding.setLoading(true);
                    }
                    // Each toggle posts its own send. For example, toggles at 0 ms and 200 ms
                    // produce sends at 500 ms and 700 ms, and both carry both changes because they
                    // share one settings object.
                    notificationSettingsFragment.updatePending = true;
                    NotificationSettingsFragment.getHandler(notificationSettingsFragment).postDelayed(() -> applyDelayed(notificationSettingsFragment, appNotificationSettings), 500L);
                }
            }
        }
        runIfAllowed(new SettingUpdateTask());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment without arguments; all state is built in onCreate.
         */
        public final NotificationSettingsFragment newInstance() {
            return new NotificationSettingsFragment();
        }
    }
}
