// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers
// (the first commit's Epoxy models in com/hbb20/countrypicker/recyclerview): one row of the country
// list: flag, name and secondary text from the row config; a tap hands the country to the listener.
package com.hbb20.countrypicker.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hbb20.countrypicker.config.CPRowConfig;
import com.hbb20.countrypicker.models.CPCountry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CountryRow extends LinearLayout {
    private CPCountry country;
    private CPRowConfig rowConfig = new CPRowConfig();
    private Function1<? super CPCountry, Unit> countrySelectedListener;
    private final TextView flagText;
    private final TextView primaryText;
    private final TextView secondaryText;

    public CountryRow(Context context) {
        this(context, null);
    }

    public CountryRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        flagText = new TextView(context);
        primaryText = new TextView(context);
        secondaryText = new TextView(context);
        flagText.setPadding(0, 0, padding, 0);
        addView(flagText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(primaryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(secondaryText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (countrySelectedListener != null && country != null) {
                countrySelectedListener.invoke(country);
            }
        });
    }

    public CPCountry getCountry() {
        return country;
    }

    public void setCountry(CPCountry country) {
        this.country = country;
    }

    public CPRowConfig getRowConfig() {
        return rowConfig;
    }

    public void setRowConfig(CPRowConfig rowConfig) {
        this.rowConfig = rowConfig == null ? new CPRowConfig() : rowConfig;
    }

    public Function1<? super CPCountry, Unit> getCountrySelectedListener() {
        return countrySelectedListener;
    }

    public void setCountrySelectedListener(Function1<? super CPCountry, Unit> listener) {
        this.countrySelectedListener = listener;
    }

    /** Shows the country set last, as the row config says. */
    public void bindRow() {
        if (country == null) {
            flagText.setText("");
            primaryText.setText("");
            secondaryText.setText("");
            return;
        }
        flagText.setVisibility(rowConfig.getShowFlag() ? VISIBLE : GONE);
        flagText.setText(country.getFlagEmoji());
        primaryText.setText(rowConfig.getPrimaryTextGenerator() == null ? country.getName()
                : rowConfig.getPrimaryTextGenerator().invoke(country));
        String secondary = rowConfig.getSecondaryTextGenerator() == null ? null
                : rowConfig.getSecondaryTextGenerator().invoke(country);
        secondaryText.setText(secondary == null ? "" : secondary);
        secondaryText.setVisibility(secondary == null || secondary.isEmpty() ? GONE : VISIBLE);
    }
}
