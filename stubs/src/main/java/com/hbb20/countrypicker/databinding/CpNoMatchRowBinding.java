// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers:
// the view binding of its layout cp_no_match_row (root rowHolder, message tvMsg). The layout itself
// is in the app's res, so ids are looked up by name in the app's resources.
package com.hbb20.countrypicker.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CpNoMatchRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rowHolder;
    public final TextView tvMsg;

    private CpNoMatchRowBinding(LinearLayout rootView, LinearLayout rowHolder, TextView tvMsg) {
        this.rootView = rootView;
        this.rowHolder = rowHolder;
        this.tvMsg = tvMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static CpNoMatchRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CpNoMatchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // Ids are looked up by name in the app's resources at run time, unlike a generated view
        // binding, which uses the compiled R constants; a layout missing from the app throws
        // IllegalStateException here.
        int layout = id(context, "cp_no_match_row", "layout");
        if (layout == 0) {
            throw new IllegalStateException("The app's resources hold no layout cp_no_match_row");
        }
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpNoMatchRowBinding bind(View rootView) {
        TextView tvMsg = rootView.findViewById(id(rootView.getContext(), "tvMsg", "id"));
        if (tvMsg == null) {
            throw new NullPointerException("Missing required view with ID: tvMsg");
        }
        LinearLayout root = (LinearLayout) rootView;
        return new CpNoMatchRowBinding(root, root, tvMsg);
    }
}
