/*
 * Shows one welcome page of the login walkthrough from three string arguments. newInstance stores
 * a title, a description and a drawable name in the arguments. When the view is created, the title
 * is parsed for color markup in the brand color, the description is set as plain text, and the
 * drawable name is resolved against the app package to set the image. A missing argument leaves
 * its view empty or unchanged.
 */
package com.privalio.login.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.privalio.base.BaseFragment;
import com.privalio.binding.WelcomePageBinding;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

public final class LoginStepFragment extends BaseFragment<Object> {

    public static final Companion Companion = new Companion();
    private WelcomePageBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WelcomePageBinding b = WelcomePageBinding.inflate(inflater, container, false);
        this.binding = b;
        return b != null ? b.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("auth.login");
        WelcomePageBinding b = this.binding;
        if (b != null) {
            Bundle titleArguments = getArguments();
            String title = titleArguments != null ? titleArguments.getString("wp_title") : null;
            if (title == null) {
                title = "";
            }
            // The title argument fills the welcomeSubtitle view, while the description fills
            // welcomeTitle. A missing title is parsed as an empty string.
            b.welcomeSubtitle.setText(SpannableFormatter.parseColorMarkup(title, ContextCompat.getColor(requireContext(), R.color.brand)));
            Bundle descriptionArguments = getArguments();
            b.welcomeTitle.setText(descriptionArguments != null ? descriptionArguments.getString("wp_description") : null);
            Bundle imageArguments = getArguments();
            String imageUrl = imageArguments != null ? imageArguments.getString("wp_image_url") : null;
            if (imageUrl != null) {
                // The image is given as the name of a drawable resource
                int id = b.welcomeImage.getContext().getResources().getIdentifier(imageUrl, "drawable", requireContext().getPackageName());

                // getIdentifier returns 0 when no drawable has that name, so an unknown name
                // leaves the layout's image as it is. For example, ic_login_step_1 is looked up as
                // a drawable in this package.
                if (id > 0) {
                    b.welcomeImage.setImageResource(id);
                }
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * These keys must match the ones read in onViewCreated.
         */
        public final LoginStepFragment newInstance(@NonNull String title, @NonNull String description, @NonNull String imageUrl) {
            LoginStepFragment fragment = new LoginStepFragment();
            Bundle args = new Bundle();
            args.putString("wp_title", title);
            args.putString("wp_description", description);
            args.putString("wp_image_url", imageUrl);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
