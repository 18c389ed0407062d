/*
 * Screen with a status switch, a self-contact checkbox and a link to friend selection. It serves
 * as the InviteView of EmergencyContactPresenter and as the handler for its bound items and bottom
 * dialog. The presenter is created in onCreate, attached once the binding is wired and detached
 * when the view is destroyed. Its callbacks set hasFriends, hasEmergencyContact and
 * friendsAvailable, and these flags decide whether leaving the screen or switching off asks for
 * confirmation first. One dialog layout serves three prompts, and its buttons tell them apart by
 * the secondary button's text.
 */
package com.privalio.emergency.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.privalio.base.BaseFragment;
import com.privalio.base.NavigationListener;
import com.privalio.binding.ConstraintFrameItemBinding;
import com.privalio.binding.FragmentCrashDetectionBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.level.LevelUtil;
import com.privalio.emergency.presenter.EmergencyContactPresenter;
import com.privalio.invite.view.InviteView;
import com.privalio.invite.fragment.InviteFriendFragment2;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class EmergencyContactFragment extends BaseFragment<Object> implements InviteView,
        NavigationListener {
    /**
     * The only factory instance, since the factory's constructor is private.
     */
    public static final EmergencyContactFactory Companion = new EmergencyContactFactory();
    /**
     * True while at least one friend contact is shown, as set by showInvites.
     */
    private boolean hasFriends;
    /**
     * True while the user's own invite is an emergency contact, as set by onInviteSelected.
     */
    private boolean hasEmergencyContact;
    private FragmentCrashDetectionBinding binding;
    private EmergencyContactPresenter presenter;
    /**
     * Starts true and becomes false only through showEmptyState, when the store holds no friends;
     * contact selection then shows the no-friends dialog instead.
     */
    private boolean friendsAvailable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the same presenter, with the contacts it
        // has collected, survives the view being destroyed and rebuilt.
        this.presenter = new EmergencyContactPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentCrashDetectionBinding.inflate(inflater, container, false);
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // the two arguments before the back action are the defaults
                LevelUtil.Companion.setLevel(root, requireActivity(),
                        R.id.crashDetectionTitleTextView, null, false, () -> {
                            // The header's back action goes through the same confirmation check as
                            // popFragments.
                            handleBackPress();
                            return Unit.INSTANCE;
                        });
            }
        }

        ViewDataBinding rootBinding = this.binding;
        return rootBinding != null ? rootBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("emergency.contact");
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.setCrashModel(this);
            binding.selfContactItem.setViewModel(this);
            binding.statusItem.setHandler(this);
            binding.contactsItem.setHandler(this);
            binding.dialogLayout.setHandler(this);
            // The dialog and the loading state start hidden, and statusOff mirrors the switch's
            // current checked state.
            binding.setDialogVisible(false);
            binding.setLoading(false);
            binding.setStatusOff(!binding.statusItem.statusSwitch.isChecked());
        }

        EmergencyContactPresenter presenter = this.presenter;
        if (presenter != null) {
            // Attached only after the binding is fully set up, so presenter callbacks find the
            // handlers and flags in place.
            presenter.attachView(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EmergencyContactPresenter presenter = this.presenter;
        if (presenter != null) {
            // Detached here while the presenter object itself is kept for a later view.
            presenter.detachView();
        }

    }

    private final void handleBackPress() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            // Asks only when the switch is on but neither a friend contact nor the self contact is
            // set. For example, switch on with hasFriends and hasEmergencyContact both false shows
            // the prompt; in every other case the screen is popped from the activity's back stack
            // at once.
            if (binding.statusItem.statusSwitch.isChecked() && !this.hasFriends && !this.hasEmergencyContact) {
                String title = getString(R.string.no_contact_selected);
                String body = getString(R.string.no_contact_selected_message);
                String button = getString(R.string.quit_setting_up);
                String button2 = getString(R.string.btn_go_back);
                this.showConfirmationDialog(title, body, button, button2);
            } else {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        }

    }

    private final void showConfirmationDialog(String title, String body, String button, String button2) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            (new AnimationHelper()).slideUpAndShow(this.getContext(), binding.dialogLayout.dialogContainer);
            binding.setDialogVisible(true);
            binding.setDialogTitle(title);
            binding.setDialogMessage(body);
            binding.setDialogPrimaryText(button);
            binding.setDialogSecondaryText(button2);
        }

    }

    /**
     * Sets the switch and the statusOff flag together and logs the status on every call, even when
     * the value has not changed.
     */
    private final void setEmergencyStatus(boolean status) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.statusItem.statusSwitch.setChecked(status);
            binding.setStatusOff(!status);
            if (status) {
                Analytics.INSTANCE.logEvent(EventType.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", true)));
            } else {
                Analytics.INSTANCE.logEvent(EventType.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", false)));
            }
        }

    }

    @Override
    public void onError(Throwable t) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.setLoading(false);
        }

        // Clears only the loading state; the error is printed but not shown to the user.
        t.printStackTrace();
    }

    /**
     * Leaves the screen as the back button does, asking first when nobody would be alerted.
     */
    @Override
    public void popFragments() {
        handleBackPress();
    }

    @Override
    public void onBack() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            // The secondary text equals go_to_sharing only in the no-friends dialog, so only there
            // does this button open the invite-friend screen. Every dialog is then hidden.
            if (Intrinsics.areEqual(binding.getDialogSecondaryText(), this.getString(R.string.go_to_sharing))) {
                // the two arguments after the tag are the defaults
                LevelUtil.Companion.navigateToFragment(this.requireActivity(),
                        InviteFriendFragment2.Companion.newInstance(), "com.privalio.InviteFriendFragment", null, R.id.level_container);
            }

            binding.setDialogVisible(false);
            (new AnimationHelper()).slideDownAndHide(this.requireContext(), binding.dialogLayout.dialogContainer);
        }

    }

    @Override
    public void onDialogConfirm() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            // the "no friends" dialog only needs to be closed; the other dialogs confirm disabling the feature
            boolean sharingDialog = Intrinsics.areEqual(binding.getDialogSecondaryText(), getString(R.string.go_to_sharing));
            binding.setDialogVisible(false);
            if (sharingDialog) {
                (new AnimationHelper()).slideDownAndHide(requireContext(), binding.dialogLayout.dialogContainer);
            } else {
                (new AnimationHelper()).slideDownAndHide(requireContext(), binding.dialogLayout.dialogContainer);
                EmergencyContactPresenter presenter = this.presenter;
                if (presenter != null) {
                    // Confirming the disable or quit prompt removes the self contact and all held
                    // contacts, switches the status off and logs both contacts and status as off.
                    presenter.removeAllEmergencyContacts();
                }
                this.setEmergencyStatus(false);
                Analytics analytics = Analytics.INSTANCE;
                analytics.logEvent(EventType.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", false)));
                analytics.logEvent(EventType.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", false)));
            }
        }

    }

    @Override
    public void onSelectContacts() {
        // The friend check and the navigation run only through runIfAllowed.
        runIfAllowed(() -> {
            // friendsAvailable is false when the store had no friends, so a dialog offering to go
            // to sharing takes the place of the selection screen.
            if (!this.friendsAvailable) {
                String title = getString(R.string.no_friends);
                String body = getString(R.string.no_friends_msg);
                String button = getString(R.string.dismiss);
                String button2 = getString(R.string.go_to_sharing);
                this.showConfirmationDialog(title, body, button, button2);
            } else {
                // the two arguments after the tag are the defaults
                LevelUtil.Companion.navigateToFragment(requireActivity(),
                        EmergencyContactFragment2.Factory.create(), "com.privalio.SelectContactFragment", null, R.id.level_container);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showInvites(List<InviteModel> friends) {
        // A null or empty list clears hasFriends and shows the no-friends text but leaves the
        // switch alone. A non-empty list switches the status on.
        if (friends != null && !friends.isEmpty()) {
            FragmentCrashDetectionBinding binding = this.binding;
            if (binding != null) {
                this.hasFriends = true;
                ArrayList<String> names = new ArrayList<>();
                for (InviteModel invite : friends) {
                    String displayName = invite.getDisplayName();
                    if (displayName != null) {
                        // Keeps the text before the first space, or the whole name when it has
                        // none: "Ana Lopez" becomes "Ana", and "Ben" stays "Ben".
                        String firstName = StringsKt.substringBefore(displayName, " ", displayName);
                        if (firstName != null) {
                            names.add(firstName);
                        }
                    }
                }

                // Joined with ", " and limit -1, which means no limit, so the "..." truncation
                // never applies. For example, ["Ana", "Ben"] shows as "Ana, Ben".
                binding.setContactNames(kotlin.collections.CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null));
                this.setEmergencyStatus(true);
                Analytics.INSTANCE.logEvent(EventType.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", true)));
            }
        } else {
            // Also reached from removeAllEmergencyContacts, which passes null after removing
            // everything.
            this.hasFriends = false;
            FragmentCrashDetectionBinding binding = this.binding;
            if (binding != null) {
                binding.setContactNames(this.getString(R.string.no_friends_selected));
            }
            Analytics.INSTANCE.logEvent(EventType.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", false)));
        }

    }

    @Override
    public void showLoading() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            // enable is the requested state, the opposite of the current switch. Switching off
            // while a friend or self contact exists asks first; switching on, or switching off
            // with no contacts, takes effect at once.
            boolean enable = !binding.statusItem.statusSwitch.isChecked();
            if (!enable && (this.hasFriends || this.hasEmergencyContact)) {
                String title = getString(R.string.are_you_sure);
                String body = getString(R.string.disable_crash_floater_message);
                String button = getString(R.string.yes_delete);
                String button2 = getString(R.string.no_cancel);
                this.showConfirmationDialog(title, body, button, button2);
            } else {
                this.setEmergencyStatus(enable);
            }
        }

    }

    @Override
    public void hideLoading() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            ConstraintFrameItemBinding selfContactItem = binding.selfContactItem;
            if (selfContactItem != null) {
                // The checkbox still shows the old state at this point, so unchecked means add and
                // checked means remove. Loading stays set until onInviteSelected or onError clears
                // it.
                boolean isSelected = selfContactItem.selfContactCheckBox.isChecked();
                FragmentCrashDetectionBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    currentBinding.setLoading(true);
                }

                if (!isSelected) {
                    EmergencyContactPresenter presenter = this.presenter;
                    if (presenter != null) {
                        presenter.addSelfContact();
                    }

                    Analytics.INSTANCE.logEvent(EventType.CD_SET_SELF_CONTACT, MapsKt.mapOf(TuplesKt.to("on", true)));
                } else {
                    EmergencyContactPresenter presenter = this.presenter;
                    if (presenter != null) {
                        presenter.removeSelfContact();
                    }

                    Analytics.INSTANCE.logEvent(EventType.CD_SET_SELF_CONTACT, MapsKt.mapOf(TuplesKt.to("on", false)));
                }
            }
        }

    }

    @Override
    public void showEmptyState() {
        // Only lowers the flag; nothing is shown until the user tries to select contacts.
        this.friendsAvailable = false;
    }

    @Override
    public void onInviteSelected(InviteModel invite) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.setLoading(false);
        }

        binding = this.binding;
        if (binding != null) {
            ConstraintFrameItemBinding selfContactItem = binding.selfContactItem;
            if (selfContactItem != null) {
                // A null invite, as sent after all contacts are removed, unchecks the box and
                // clears hasEmergencyContact. A self invite that is an emergency contact also
                // turns the status on, but a non-emergency one never turns it off.
                selfContactItem.selfContactCheckBox.setChecked(invite != null && invite.isEmergencyContact());
                this.hasEmergencyContact = invite != null && invite.isEmergencyContact();
                if (invite != null && invite.isEmergencyContact()) {
                    this.setEmergencyStatus(true);
                }
            }
        }

    }

    public final void setFriends(List<InviteModel> friends) {
        EmergencyContactPresenter presenter = this.presenter;
        if (presenter != null) {
            // The cast needs friends to be an ArrayList or null. The list replaces the presenter's
            // held contacts before it is shown.
            presenter.setEmergencyContacts((ArrayList<InviteModel>) friends);
        }

        this.showInvites(friends);
    }

    public static final class EmergencyContactFactory {
        /**
         * Each fragment gets an empty arguments bundle.
         */
        public final EmergencyContactFragment newInstance() {
            EmergencyContactFragment fragment = new EmergencyContactFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        private EmergencyContactFactory() {
        }
    }
}
