/*
 * Turns lightweight inline markup in plain strings into styled text, and tints Lottie layers. Each
 * parse method finds delimited runs with a non-greedy regex (#..# for bold, *..* for color and its
 * bold variants, _.._ for underline), drops the delimiters, and adds spans to the inner text while
 * it rebuilds the string piece by piece. Text between and after matches is copied unchanged, and
 * input with no match comes back as one unstyled builder. A call handles only one kind of
 * delimiter, so mixed markup needs separate passes.
 */
package com.privalio.util.views;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.stella.stella.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class SpannableFormatter {

    /**
     * Sets a color filter on every layer matched by keyPath; the lambda runs for each frame and
     * returns a new filter each time, ignoring the frame info.
     */
    public static final void setKeyPathColor(LottieAnimationView view, KeyPath keyPath, int color) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(keyPath, "keyPath");

        view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, frameInfo -> createColorFilter(color, frameInfo));
    }

    private static final ColorFilter createColorFilter(int color, LottieFrameInfo<ColorFilter> frameInfo) {
        // SRC_ATOP paints the color only where the layer already has pixels, keeping its shape and
        // alpha.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static final SpannableStringBuilder parseBoldMarkup(Context context, String stringToParse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stringToParse, "stringToParse");

        StringBuffer result = new StringBuffer();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // The non-greedy .*? closes each run at the next #, so "#a# and #b#" gives two runs, not
        // one; an unpaired # stays as literal text.
        Pattern pattern = Pattern.compile("#(.*?)#");
        Matcher matcher = pattern.matcher(stringToParse);

        // Input without a pair comes back as is, so "plain" yields a builder holding "plain" with
        // no spans.
        if (!new Regex(pattern).containsMatchIn(stringToParse)) {
            return new SpannableStringBuilder(new SpannableString(stringToParse));
        }

        while (matcher.find()) {
            // result is reused for each match, so it must be emptied before appendReplacement
            // writes the text since the last match plus the replacement.
            result.setLength(0);

            String textInBetween = matcher.group();
            // group() includes both delimiters, so its length is at least 2, and an empty pair
            // "##" gives an empty string.
            textInBetween = textInBetween.substring(1, textInBetween.length() - 1);

            // quoteReplacement keeps a $ or backslash in the inner text from being read as a group
            // reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(textInBetween));

            spannableString.append(result.toString());
            // The inner text sits at the end of what was just appended. Example: for "Hi #Bob#!"
            // the first append is "Hi Bob", length 6, minus 3 gives start 3, so the span covers
            // "Bob".
            int textInsertionStartIndex = spannableString.length() - textInBetween.length();

            // The font is loaded again for each match; if it cannot be resolved, the text is kept
            // but left unstyled.
            Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.bold);

            if (boldTypeface != null) {
                // Exclusive-exclusive flags keep the span from growing when text is appended at
                // its edge, so the tail added after the loop stays plain.
                spannableString.setSpan(new CustomTypefaceSpan("", boldTypeface), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        result.setLength(0);
        // appendTail copies everything after the last match, such as "!" in the example above.
        matcher.appendTail(result);
        spannableString.append(result.toString());

        return spannableString;
    }

    public static final SpannableStringBuilder parseColorMarkup(String stringToParse, int color) {
        Intrinsics.checkNotNullParameter(stringToParse, "stringToParse");

        StringBuffer result = new StringBuffer();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // The asterisks are escaped because * is a regex quantifier.
        Pattern pattern = Pattern.compile("\\*(.*?)\\*");
        Matcher matcher = pattern.matcher(stringToParse);

        if (!new Regex(pattern).containsMatchIn(stringToParse)) {
            return new SpannableStringBuilder(new SpannableString(stringToParse));
        }

        while (matcher.find()) {
            result.setLength(0);

            String textInBetween = matcher.group();
            textInBetween = textInBetween.substring(1, textInBetween.length() - 1);

            matcher.appendReplacement(result, Matcher.quoteReplacement(textInBetween));

            spannableString.append(result.toString());
            int textInsertionStartIndex = spannableString.length() - textInBetween.length();

            // Coloring needs no font, so every run gets its span.
            spannableString.setSpan(new ForegroundColorSpan(color), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        result.setLength(0);
        matcher.appendTail(result);
        spannableString.append(result.toString());

        return spannableString;
    }

    public static final SpannableStringBuilder parseBoldColorMarkup(Context context, String stringToParse, int color) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stringToParse, "stringToParse");

        StringBuffer result = new StringBuffer();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // Uses the same asterisk markup as parseColorMarkup, so one string can be passed to either
        // for color alone or color plus bold.
        Pattern pattern = Pattern.compile("\\*(.*?)\\*");
        Matcher matcher = pattern.matcher(stringToParse);

        if (!new Regex(pattern).containsMatchIn(stringToParse)) {
            return new SpannableStringBuilder(new SpannableString(stringToParse));
        }

        while (matcher.find()) {
            result.setLength(0);

            String textInBetween = matcher.group();
            textInBetween = textInBetween.substring(1, textInBetween.length() - 1);

            matcher.appendReplacement(result, Matcher.quoteReplacement(textInBetween));

            spannableString.append(result.toString());
            int textInsertionStartIndex = spannableString.length() - textInBetween.length();

            Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.bold);

            // Both spans depend on the font, so if it cannot be loaded even the color is skipped
            // for that run.
            if (boldTypeface != null) {
                spannableString.setSpan(new ForegroundColorSpan(color), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan("", boldTypeface), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        result.setLength(0);
        matcher.appendTail(result);
        spannableString.append(result.toString());

        return spannableString;
    }

    public static final SpannableStringBuilder parseBoldItalicColorMarkup(Context context, String stringToParse, int color) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stringToParse, "stringToParse");

        StringBuffer result = new StringBuffer();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        Pattern pattern = Pattern.compile("\\*(.*?)\\*");
        Matcher matcher = pattern.matcher(stringToParse);

        if (!new Regex(pattern).containsMatchIn(stringToParse)) {
            return new SpannableStringBuilder(new SpannableString(stringToParse));
        }

        while (matcher.find()) {
            result.setLength(0);

            String textInBetween = matcher.group();
            textInBetween = textInBetween.substring(1, textInBetween.length() - 1);

            matcher.appendReplacement(result, Matcher.quoteReplacement(textInBetween));

            spannableString.append(result.toString());
            int textInsertionStartIndex = spannableString.length() - textInBetween.length();

            // Loads the bold-italic font resource; the rest follows parseBoldColorMarkup step for
            // step.
            Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.bold_italic);

            if (boldTypeface != null) {
                spannableString.setSpan(new ForegroundColorSpan(color), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan("", boldTypeface), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        result.setLength(0);
        matcher.appendTail(result);
        spannableString.append(result.toString());

        return spannableString;
    }

    public static final SpannableStringBuilder parseUnderlineMarkup(String stringToParse) {
        Intrinsics.checkNotNullParameter(stringToParse, "stringToParse");

        StringBuffer result = new StringBuffer();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // Underscores inside words count too, so "snake_case_name" becomes "snakecasename" with
        // "case" underlined.
        Pattern pattern = Pattern.compile("_(.*?)_");
        Matcher matcher = pattern.matcher(stringToParse);

        if (!new Regex(pattern).containsMatchIn(stringToParse)) {
            return new SpannableStringBuilder(new SpannableString(stringToParse));
        }

        while (matcher.find()) {
            result.setLength(0);

            String textInBetween = matcher.group();
            textInBetween = textInBetween.substring(1, textInBetween.length() - 1);

            matcher.appendReplacement(result, Matcher.quoteReplacement(textInBetween));

            spannableString.append(result.toString());
            int textInsertionStartIndex = spannableString.length() - textInBetween.length();

            // UnderlineSpan needs no resources, so every run is underlined.
            spannableString.setSpan(new UnderlineSpan(), textInsertionStartIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        result.setLength(0);
        matcher.appendTail(result);
        spannableString.append(result.toString());

        return spannableString;
    }
}
