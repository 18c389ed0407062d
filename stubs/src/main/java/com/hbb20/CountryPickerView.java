// Stand-in for hbb20 android-country-picker (com.hbb20.CountryPickerView), written from the app's
// callers: shows the selected country (flag and name); a tap opens a list of java.util.Locale's ISO
// countries, and the choice becomes cpViewHelper's selectedCountry.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hbb20.countrypicker.models.CPCountry;
import com.hbb20.countrypicker.view.CPViewHelper;

import java.util.List;

public class CountryPickerView extends FrameLayout {
    private final CPViewHelper cpViewHelper = new CPViewHelper();
    private final TextView selectedText;
    private final Observer<CPCountry> selectionObserver = this::showCountry;
    private String hint = "Select country";

    public CountryPickerView(Context context) {
        this(context, null);
    }

    public CountryPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedText = new TextView(context);
        selectedText.setGravity(Gravity.CENTER_VERTICAL);
        selectedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        selectedText.setPadding(padding, padding, padding, padding);
        addView(selectedText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setOnClickListener(v -> launchDialog());
        showCountry(null);
    }

    public CPViewHelper getCpViewHelper() {
        return cpViewHelper;
    }

    public TextView getTvSelectedCountry() {
        return selectedText;
    }

    public void setHint(String hint) {
        this.hint = hint;
        showCountry(cpViewHelper.getSelectedCountry().getValue());
    }

    /** Opens the list of countries; picking one selects it. */
    public void launchDialog() {
        List<CPCountry> countries = cpViewHelper.getCpDataStore().getCountryList();
        CharSequence[] rows = new CharSequence[countries.size()];
        for (int i = 0; i < rows.length; i++) {
            CPCountry country = countries.get(i);
            rows[i] = country.getFlagEmoji() + "  " + country.getName() + " (" + country.getAlpha2() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setTitle(hint)
                .setItems(rows, (dialog, which) -> cpViewHelper.setCountry(countries.get(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showCountry(CPCountry country) {
        if (country == null) {
            selectedText.setText(hint);
        } else {
            selectedText.setText(country.getFlagEmoji() + "  " + country.getName());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        cpViewHelper.getSelectedCountry().observeForever(selectionObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        cpViewHelper.getSelectedCountry().removeObserver(selectionObserver);
        super.onDetachedFromWindow();
    }
}
