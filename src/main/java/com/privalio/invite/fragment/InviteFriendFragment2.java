/*
 * Shows a bike-sharing screen whose invite link is built from the configured account URL followed
 * by either a placeholder string resource or an invite path, and runs the send, revoke, copy and
 * share actions for that link. InviteCodePresenter is created in onCreate, given this fragment as
 * its view at the end of onViewCreated, and released in onDestroyView. The BikeInviteView and
 * ContactsView methods here update the data-bound InviteContentBinding. setActionsEnabled moves
 * two binding flags together: true while the placeholder link is shown, false once a real link is
 * set. The bike stored by showBike is what the send and revoke actions use, and without it they do
 * nothing.
 */
package com.privalio.invite.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.base.BasePresenter;
import com.privalio.base.EnvironmentConfig;
import com.privalio.binding.InviteContentBinding;
import com.privalio.binding.InviteFriendBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.features.FeatureManager;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.invite.contract.BikeInviteView;
import com.privalio.invite.contract.ContactsView;
import com.privalio.bikeinvites.InviteCodePresenter;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Fragment for sharing a bike with a friend through an invite link.
 * Use the {@link Companion#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class InviteFriendFragment2 extends BaseFragment<Object> implements BikeInviteView,
        ContactsView {
    /**
     * Java-side holder for the factory; its private constructor makes this field its only
     * instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Inflated in onCreateView; every access below null-checks it, so a call made before inflation
     * changes nothing on screen.
     */
    private InviteFriendBinding binding;
    /**
     * Created in onCreate, attached to this fragment at the end of onViewCreated and detached in
     * onDestroyView.
     */
    private InviteCodePresenter presenter;
    /**
     * Set only by showBike; while it is null the send and revoke paths skip the presenter call and
     * leave their buttons as they are.
     */
    private Bike bike;
    /**
     * Both heights are recorded once, by the first global layout pass registered in onViewCreated.
     */
    private int cardHeight;
    private int containerHeight;

    /**
     * Replaces the placeholder with the real link (account URL directly followed by invitationUrl,
     * with no separator added here), re-enables the send button and turns placeholder mode off;
     * demo accounts keep the placeholder.
     */
    @Override
    public void showInviteCode(String invitationUrl) {
        User user = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
        Boolean demoAccount;
        boolean isDemoAccount;
        // A missing user and a null demo flag both count as a regular account, so only an explicit
        // true returns early.
        if (null != user && null != (demoAccount = user.isDemoAccount())) {
            isDemoAccount = demoAccount;
        } else {
            isDemoAccount = false;
        }
        if (isDemoAccount) {
            return;
        }

        InviteContentBinding contentBinding1 = null;
        if (null != this.binding) {
            contentBinding1 = this.binding.inviteContent;
        }

        if (null != contentBinding1) {
            StringBuilder builder = new StringBuilder();
            FeatureManager featureManager = FeatureManager.FeatureManagerFactory.getInstance();
            EnvironmentConfig config = null;
            if (null != featureManager) {
                config = featureManager.getConfiguration();
            }

            String accountUrl = null;
            if (null != config) {
                accountUrl = config.getAccountUrl();
            }

            // StringBuilder appends a null account URL as the text null, so with no feature
            // manager or configuration the link starts with that word.
            contentBinding1.setInviteLink(builder.append(accountUrl).append(invitationUrl).toString());
        }

        InviteContentBinding contentBinding2 = null;
        if (null != this.binding) {
            contentBinding2 = this.binding.inviteContent;
        }

        Button sendInviteButton = null;
        if (null != contentBinding2) {
            sendInviteButton = contentBinding2.sendInviteButton;
        }
        if (sendInviteButton != null) {
            sendInviteButton.setEnabled(true);
        }
        // False turns placeholder mode off and unlocks the actions, matching the real link just
        // set.
        setActionsEnabled(false);
    }

    /**
     * Copies the text currently shown in the invite link view to the clipboard inside
     * runIfAllowed, and returns true whether or not the block ran or anything was copied.
     */
    @Override
    public boolean hasInvites() {
        runIfAllowed(() -> {
            if (null != InviteFriendFragment2.this.binding) {
                InviteContentBinding contentBinding = InviteFriendFragment2.this.binding.inviteContent;
                if (null != contentBinding) {
                    AppCompatTextView linkTextView = contentBinding.inviteLinkTextView;
                    if (null != linkTextView) {
                        CharSequence linkText = linkTextView.getText();
                        if (null != linkText) {
                            FragmentActivity activity = InviteFriendFragment2.this.getActivity();
                            if (null != activity) {
                                AppHelper.INSTANCE.copyToClipboard(activity, linkText.toString());
                            }
                        }
                    }
                }
            }
            // The block returns Unit because runIfAllowed takes a Kotlin function type.
            return Unit.INSTANCE;
        });
        return true;
    }

    /**
     * Asks the presenter to send an invite for the stored bike, then disables the send button so
     * it cannot be pressed twice; showInviteCode and showError are the methods here that enable it
     * again.
     */
    @Override
    public void showEmptyState() {
        runIfAllowed(() -> {
            Bike currentBike = InviteFriendFragment2.this.bike;
            if (null != currentBike) {
                InviteCodePresenter invitePresenter = InviteFriendFragment2.this.presenter;
                if (invitePresenter != null) {
                    invitePresenter.sendInvite(currentBike.getId());
                }

                InviteContentBinding contentBinding = null;
                if (null != InviteFriendFragment2.this.binding) {
                    contentBinding = InviteFriendFragment2.this.binding.inviteContent;
                }

                Button sendInviteButton;
                if (null != contentBinding) {
                    sendInviteButton = contentBinding.sendInviteButton;
                } else {
                    sendInviteButton = null;
                }

                if (sendInviteButton != null) {
                    sendInviteButton.setEnabled(false);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Restores the placeholder link, enables the revoke button and turns placeholder mode back on.
     */
    @Override
    public void hideLoading() {
        InviteContentBinding contentBinding1 = null;
        if (null != this.binding) {
            contentBinding1 = this.binding.inviteContent;
        }

        if (null != contentBinding1) {
            StringBuilder builder = new StringBuilder();
            FeatureManager featureManager = FeatureManager.FeatureManagerFactory.getInstance();
            EnvironmentConfig config = null;
            if (null != featureManager) {
                config = featureManager.getConfiguration();
            }

            String accountUrl = null;
            if (null != config) {
                accountUrl = config.getAccountUrl();
            }

            // Here one slash is always inserted between the account URL and the placeholder,
            // whereas onViewCreated adds it only when the URL lacks a trailing slash.
            contentBinding1.setInviteLink(builder.append(accountUrl).append('/')
                    .append(this.getString(R.string.dummy_invite_link)).toString());
        }

        InviteContentBinding contentBinding2 = null;
        if (null != this.binding) {
            contentBinding2 = this.binding.inviteContent;
        }
        Button shiButton = null;

        if (null != contentBinding2) {
            shiButton = contentBinding2.revokeInviteButton;
        }
        if (shiButton != null) {
            shiButton.setEnabled(true);
        }
        setActionsEnabled(true);
    }

    /**
     * Stores and binds the bike before the demo check, so demo accounts still see bike data but
     * never get an invite link. A real link is set only when the bike has an invite URI; otherwise
     * the current link and placeholder mode stay as they were.
     */
    @Override
    public void showBike(Bike bike) {
        this.bike = bike;
        if (null != this.binding) {
            this.binding.setBike(bike);
        }

        User user = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
        Boolean demoAccount;
        boolean isDemoAccount;
        if (null != user && null != (demoAccount = user.isDemoAccount())) {
            isDemoAccount = demoAccount;
        } else {
            isDemoAccount = false;
        }
        if (isDemoAccount) {
            return;
        }

        String inviteCodeUri = bike.getInviteCodeUri();
        if (null != inviteCodeUri) {
            InviteContentBinding contentBinding1 = null;
            if (null != this.binding) {
                contentBinding1 = this.binding.inviteContent;
            }

            if (null != contentBinding1) {
                StringBuilder builder = new StringBuilder();
                String accountUrl = null;
                FeatureManager featureManager = FeatureManager.FeatureManagerFactory.getInstance();
                if (null != featureManager) {
                    EnvironmentConfig config = featureManager.getConfiguration();
                    if (null != config) {
                        accountUrl = config.getAccountUrl();
                    }
                }

                // The config lookup is nested here, but the result matches the other builders: a
                // missing configuration turns into the text null at the start of the link.
                contentBinding1.setInviteLink(builder.append(accountUrl).append(inviteCodeUri).toString());
            }

            setActionsEnabled(false);
        }
    }

    /**
     * Both flags always take the same value; callers pass true in onViewCreated and hideLoading,
     * and false in showInviteCode and showBike.
     */
    private void setActionsEnabled(boolean enabled) {
        InviteContentBinding contentBinding1 = null;
        if (null != this.binding) {
            contentBinding1 = this.binding.inviteContent;
        }

        if (null != contentBinding1) {
            contentBinding1.setPlaceholderMode(enabled);
        }

        InviteContentBinding contentBinding2 = null;
        if (null != this.binding) {
            contentBinding2 = this.binding.inviteContent;
        }

        if (null != contentBinding2) {
            contentBinding2.setActionsLocked(enabled);
        }
    }

    /**
     * Only an explicit true for nonConnected swaps the title and description texts; false or null
     * leaves the texts already shown.
     */
    @Override
    public void showBikeFeatures(BikeFeatures features) {
        Boolean nonConnected = features.getNonConnected();
        if (Boolean.TRUE.equals(nonConnected)) {
            InviteFriendBinding bdg = this.binding;
            if (null != bdg) {
                bdg.titleTextView.setText(this.getString(R.string.share_your_live_location));
                bdg.descriptionTextView.setText(this.getString(R.string.let_your_friend_create_rides));
            }
        }
    }

    /**
     * Asks the presenter to cancel the invite for the stored bike and disables the revoke button;
     * hideLoading and showLoadError are the methods here that enable it again.
     */
    @Override
    public void hideEmptyState() {
        Bike bike = this.bike;
        if (null != bike) {
            InviteCodePresenter invitePresenter = this.presenter;
            if (invitePresenter != null) {
                invitePresenter.cancelInvite(bike.getId());
            }
            InviteContentBinding contentBinding = null;
            if (null != this.binding) {
                contentBinding = this.binding.inviteContent;
            }
            Button revokeButton;
            if (null != contentBinding) {
                revokeButton = contentBinding.revokeInviteButton;
            } else {
                revokeButton = null;
            }
            if (revokeButton != null) {
                revokeButton.setEnabled(false);
            }
        }
    }

    /**
     * Re-enables the send button that showEmptyState disabled, so the user can retry, then prints
     * the stack trace; t must not be null.
     */
    @Override
    public void showError(Throwable t) {
        InviteContentBinding contentBinding1 = null;
        if (null != this.binding) {
            contentBinding1 = this.binding.inviteContent;
        }

        Button sendInviteButton = null;
        if (null != contentBinding1) {
            sendInviteButton = contentBinding1.sendInviteButton;
        }

        if (null != sendInviteButton) {
            sendInviteButton.setEnabled(true);
        }

        t.printStackTrace();
    }

    /**
     * Starts an ACTION_SEND activity with plain text: the share message resource formatted with
     * the link currently held by the binding, plus an email subject resource.
     */
    @Override
    public void refresh() {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        String shareMessage = this.getString(R.string.invite_link_share_message);
        InviteContentBinding contentBinding1 = null;
        if (null != this.binding) {
            contentBinding1 = this.binding.inviteContent;
        }
        String inviteLink = null;
        if (null != contentBinding1) {
            inviteLink = contentBinding1.getInviteLink();
        }

        Object[] formatArgs = new Object[]{inviteLink};
        // The one-element array becomes the varargs of String.format, so the resource's first
        // format argument receives the link, or null when no binding exists.
        shareMessage = String.format(shareMessage, Arrays.copyOf(formatArgs, 1));
        sendIntent.putExtra("android.intent.extra.TEXT", shareMessage);
        sendIntent.putExtra("android.intent.extra.SUBJECT", this.getString(R.string.invite_link_share_email_subject));
        sendIntent.setType("text/plain");
        this.startActivity(sendIntent);
    }

    /**
     * Counterpart of showError for the revoke path: re-enables the revoke button that
     * hideEmptyState disabled, then prints the trace; t must not be null.
     */
    @Override
    public void showLoadError(Throwable t) {
        Button revokeButton = null;
        if (null != this.binding) {
            InviteContentBinding contentBinding = this.binding.inviteContent;
            if (null != contentBinding) {
                revokeButton = contentBinding.revokeInviteButton;
            }
        }

        if (null != revokeButton) {
            revokeButton.setEnabled(true);
        }

        t.printStackTrace();
    }

    /**
     * The presenter is built once per fragment instance, before any view exists, so it outlives
     * view recreation; only its view attachment follows the view lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new InviteCodePresenter();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is not attached to container because the fragment manager adds the returned
        // root itself.
        binding = InviteFriendBinding.inflate(inflater, container, false);
        if (null != this.binding) {
            View view = this.binding.getRoot();
            if (null != view) {
                LevelUtil.Companion.setLevel(view, requireActivity(),
                        R.id.inviteFriendTitleTextView, null, false, null);
            }
        }
        ViewDataBinding viewBinding = this.binding;
        return null != viewBinding ? viewBinding.getRoot() : null;
    }

    /**
     * Prepares the placeholder state, keeps the card hidden until it has been measured, then
     * attaches the presenter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("share.start");
        if (null != this.binding) {
            this.binding.setFragment(this);
        }

        this.checkTroubleshooting();

        InviteContentBinding contentBinding1 = null;
        if (null != this.binding) {
            contentBinding1 = this.binding.inviteContent;
        }

        if (null != contentBinding1) {
            StringBuilder builder = new StringBuilder();
            FeatureManager featureManager = FeatureManager.FeatureManagerFactory.getInstance();
            EnvironmentConfig config = null;
            if (null != featureManager) {
                config = featureManager.getConfiguration();
            }

            String accountUrl = null;
            if (null != config) {
                accountUrl = config.getAccountUrl();
            }

            // Make sure the account URL ends with a slash before the link is appended
            if (null != accountUrl && StringsKt.last(accountUrl) != '/') {
                accountUrl = accountUrl + "/";
            }

            // With account URL x/y and placeholder resource p the link reads x/y/p; a null account
            // URL skips the slash check and yields the text null directly followed by the
            // placeholder.
            contentBinding1.setInviteLink(builder.append(accountUrl)
                    .append(this.getString(R.string.dummy_invite_link)).toString());
        }

        // Placeholder mode on and actions locked until a real link arrives through showInviteCode
        // or showBike.
        this.setActionsEnabled(true);

        InviteContentBinding contentBinding2 = null;
        if (null != this.binding) {
            contentBinding2 = this.binding.inviteContent;
        }

        if (null != contentBinding2) {
            contentBinding2.setFragment(this);
        }

        InviteContentBinding contentBinding3 = null;
        if (null != this.binding) {
            contentBinding3 = this.binding.inviteContent;
        }
        FrameLayout invitationsContainer = null;
        if (null != contentBinding3) {
            invitationsContainer = contentBinding3.inviteCardView;
        }
        if (invitationsContainer != null) {
            // 4 is View.INVISIBLE: the card keeps its space in the layout, so it still has a
            // measured height in the layout listener, yet stays hidden until the delayed animation
            // runs.
            invitationsContainer.setVisibility(4);
        }

        ViewDataBinding viewBinding = this.binding;
        if (null != viewBinding) {
            View rootView = viewBinding.getRoot();
            if (null != rootView) {
                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                if (null != viewTreeObserver) {
                    // Runs after the first layout pass, once measured sizes are available.
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewDataBinding layoutBinding = InviteFriendFragment2.this.binding;
                            if (null != layoutBinding) {
                                View layoutRoot = layoutBinding.getRoot();
                                if (null != layoutRoot) {
                                    ViewTreeObserver layoutObserver = layoutRoot.getViewTreeObserver();
                                    if (null != layoutObserver) {
                                        // Removing the listener first makes the measuring and the
                                        // animation happen only once, not on every later layout
                                        // pass.
                                        layoutObserver.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }

                            InviteFriendBinding cardBinding = InviteFriendFragment2.this.binding;
                            if (null != cardBinding) {
                                InviteContentBinding cardContent = cardBinding.inviteContent;
                                if (null != cardContent) {
                                    CardView target = cardContent.inviteCardView;
                                    if (null != target) {
                                        // Read before the animation starts, so it holds the card's
                                        // laid-out height.
                                        InviteFriendFragment2.this.cardHeight = target.getMeasuredHeight();
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // The slide-up starts 250 ms after this layout pass,
                                        // posted to the main looper.
                                        handler.postDelayed(() -> new AnimationHelper()
                                                .slideUpAndShow(target.getContext(), target), 250L);
                                    }
                                }
                            }

                            InviteFriendBinding containerBinding = InviteFriendFragment2.this.binding;
                            if (null != containerBinding) {
                                ViewGroup tempHeight = containerBinding.contentContainer;
                                if (null != tempHeight) {
                                    InviteFriendFragment2.this.containerHeight = tempHeight.getMeasuredHeight();
                                }
                            }
                        }
                    });
                }
            }
        }
        if (null != this.presenter) {
            // Attached last, so any callback the presenter makes while attaching finds the
            // placeholder link, locked actions and bound fragment already in place.
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach in onViewCreated, so each new view gets one attachment; the
        // presenter object stays in its field for the next view.
        super.onDestroyView();
        BasePresenter basePresenter = this.presenter;
        if (null != basePresenter) {
            basePresenter.detachView();
        }
    }

    /**
     * As Companion.newInstance, for Kotlin callers, which resolve Companion to the nested class.
     */
    public static InviteFriendFragment2 newInstance() {
        return Companion.newInstance();
    }

    /**
     * Factory holder shaped like a Kotlin companion object, reachable from Java through the static
     * Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public final InviteFriendFragment2 newInstance() {
            InviteFriendFragment2 fragment = new InviteFriendFragment2();
            // An empty Bundle is set so getArguments is non-null from the start.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
