/*
 * Shows a floating message card with a subtitle and one action button, and runs a caller-supplied
 * callback only after the card has been popped off the back stack. The companion's newInstance
 * puts the text and button label into the argument bundle and the callback into a field.
 * onCreateView inflates the binding, and onViewCreated copies both strings into it and wires the
 * button. A click sets pendingAction, pops the back stack and registers a back-stack listener,
 * which clears the flag before invoking the callback, so later back-stack changes do nothing until
 * the next click.
 */
package com.privalio.component.history.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalio.base.BaseFragment;
import com.privalio.binding.MicroFloaterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionMessageFragment extends BaseFragment<Object> {
    public static final Companion companion = new Companion(null);
    /**
     * Held only in this field, not in the argument bundle; newInstance sets it through
     * setOnAction.
     */
    private Function0<Unit> onAction;
    /**
     * True from a button click until the next back-stack change consumes it in runPendingAction.
     */
    private boolean pendingAction;
    private MicroFloaterBinding binding;


    /**
     * The flag is set before popping so that the listener finds it armed; FragmentManager runs
     * popBackStack asynchronously, so a listener added right after the call still sees the change.
     */
    private static void onButtonClick(final ActionMessageFragment fragment, View view) {
        fragment.pendingAction = true;
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
        // The action runs once the back stack has changed.
        fragment.requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(() -> runPendingAction(fragment));
    }

    /**
     * Clears the flag before invoking the callback, so a second listener call or a later
     * back-stack change is a no-op; a null callback is skipped.
     */
    private static void runPendingAction(final ActionMessageFragment fragment) {
        if (fragment.pendingAction) {
            fragment.pendingAction = false;
            Function0<Unit> value = fragment.onAction;
            if (value != null) {
                value.invoke();
            }
        }
    }

    public static final void setOnAction(ActionMessageFragment actionMessageFragment, Function0<Unit> function0) {
        actionMessageFragment.onAction = function0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MicroFloaterBinding.inflate(inflater, container, false);
        View view = null;
        // Guards the return value; with no binding the fragment returns a null view.
        if (this.binding != null) {
            view = this.binding.getRoot();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            Bundle m = this.getArguments();
            // A missing argument becomes an empty string. The subtitle reads the key that
            // newInstance fills from text, and the button label reads the key filled from
            // buttonText.
            String text = m == null ? null : m.getString("TEXT_TAG");
            if (text == null) {
                text = "";
            }
            binding.setSubtitle(text);
            Bundle m2 = getArguments();
            String buttonLabel = m2 == null ? null : m2.getString("TEXT_BUTTON_TAG");
            if (buttonLabel == null) {
                buttonLabel = "";
            }
            binding.setButtonLabel(buttonLabel);
            // The click handler is attached here, after the view exists, so a click can only
            // happen once both labels are set.
            this.binding.actionButton.setOnClickListener((view2) -> ActionMessageFragment.onButtonClick(ActionMessageFragment.this, view2));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Null text or buttonText is stored as null and then shown as an empty string in
         * onViewCreated.
         */
        public final ActionMessageFragment newInstance(String text, String buttonText, Function0<Unit> function0) {
            ActionMessageFragment actionMessageFragment = new ActionMessageFragment();
            setOnAction(actionMessageFragment, function0);
            Bundle bundle = new Bundle();
            bundle.putString("TEXT_TAG", text);
            bundle.putString("TEXT_BUTTON_TAG", buttonText);
            actionMessageFragment.setArguments(bundle);
            return actionMessageFragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
