/*
 * Builds the short bike callout by inflating BikeCalloutShortBinding and putting the bike name
 * into its message text. The context and name are fixed at construction, so each createView call
 * inflates a fresh view from the same data.
 */
package com.privalio.map.infowindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privalio.binding.BikeCalloutShortBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BikeNameView  {
    private final Context context;
    private final String bikeName;

    public BikeNameView(Context mContext, String bikeName) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(bikeName, "bikeName");
        this.context = mContext;
        this.bikeName = bikeName;
    }

    
    /**
     * The binding is inflated with no parent, so the caller shows or attaches the returned root.
     * Example: a 40-character name shows as its first 32 characters plus "...", 35 in all, while a
     * name of exactly 32 stays as is.
     */
    public final View createView() {
        BikeCalloutShortBinding inflate = BikeCalloutShortBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(mContext))");
        TextView textView = inflate.messageText;
     
        // Long bike names are cut to 32 characters and ellipsized
        String toSetText = bikeName;
        if (bikeName.length() > 32) {
            String substring = bikeName.substring(0, 32);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            toSetText = substring + "...";
        }
        textView.setText(toSetText);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
