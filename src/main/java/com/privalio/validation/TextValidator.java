/*
 * Validates a TextView's text against rule codes from a ValidationRulesBuilder, and shows the
 * result through the view's background, a right-hand icon and a ValidationCallback. applySettings
 * must run first; it copies the rules, icon, error background, confirm view and callback into
 * fields, and with keepListening it attaches the validator as a TextWatcher at once. revalidate
 * first rewrites the text in place with the transform rules (trim, lower-case) and then runs every
 * validation rule. On failure it registers itself as a TextWatcher, so each later edit re-runs
 * validate through afterTextChanged. Transforms run only in revalidate, not on edits.
 */
package com.privalio.validation;

import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

/**
 * Validates {@link TextView} input based on a given set of rules.
 *
 * @property textView TextView to validate.
 * @property confirmView TextView containing text the input must match.
 * @property callback Callback triggered with the result of each validation.
 * @property iconRes The resource id of the icon you want to show when validation fails.
 * @property errorBackground The original [Drawable] background of the [TextView], restored when validation succeeds.
 */
public final class TextValidator implements TextWatcher {

    public static final Companion Companion = new Companion();

    // Rule codes, shared with ValidationRulesBuilder
    static final int RULE_IS_EMPTY = 0;
    static final int RULE_IS_EMAIL = 1;
    static final int RULE_MIN_LENGTH = 2;
    static final int RULE_IS_NAME = 3;
    static final int RULE_IS_PHONE = 5;
    static final int RULE_MATCH_TEXT = 6;
    static final int RULE_IS_IMEI = 7;
    /**
     * Transform codes and validation codes share one int space: validate treats transform codes as
     * passing and applyTransforms skips validation codes.
     */
    static final int TRANSFORM_TRIM = 10;
    static final int TRANSFORM_TO_LOWERCASE = 11;

    /**
     * Compiled once and shared by all instances; Regex.matches requires the whole input to match,
     * not just a substring.
     */
    private static final Regex emailPattern =
            new Regex("^[_A-Za-z0-9-+-.]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    private TextView textView;
    /**
     * The view's original background, captured by rememberErrorBackground and restored on success;
     * it stays null when no error background resource was given.
     */
    private Drawable errorBackground;
    /**
     * Drawable resource set as the background on failure; 0 leaves the background alone.
     */
    private int errorBackgroundRes;
    private TextView confirmView;
    /**
     * Resource of the right-hand icon shown on failure; 0 turns off both showing and clearing the
     * icon.
     */
    private int iconRes;
    /**
     * When true, the watcher stays attached after a successful validation instead of removing
     * itself.
     */
    private boolean keepListening;
    /**
     * Set once revalidate has attached the watcher, and again by afterTextChanged on success, so
     * revalidate never adds it a second time.
     */
    private boolean listenerAttached;
    /**
     * Same list instances as the builder passed to applySettings, so later additions to that
     * builder take effect here; null until applySettings runs.
     */
    private List<Integer> transformRules;
    private List<Integer> validationRules;
    private ValidationCallback callback;

    /**
     * Holds the view only; no rule is active until applySettings is called.
     */
    public TextValidator(TextView textView) {
        this.textView = textView;
    }

    /**
     * Applies transforms in list order, and each one rewrites the view's text with setText. While
     * the watcher is attached, every setText also fires afterTextChanged, so validate may already
     * run before revalidate's own call.
     */
    private final void applyTransforms() {
        List<Integer> rules = transformRules;
        if (rules != null && !rules.isEmpty() && ((textView != null ? textView.getText() : null) != null)) {
            for (Iterator iterator = rules.iterator(); iterator.hasNext(); ) {
                int rule = (Integer) iterator.next();
                TextView temp;
                switch (rule) {
                    case TRANSFORM_TRIM:
                        temp = trimText(textView);
                        break;
                    case TRANSFORM_TO_LOWERCASE:
                        temp = this.lowerCaseText(textView);
                        break;
                    default:
                        continue;
                }
                textView = temp;
            }

        }
    }

    /**
     * Strips leading and trailing characters whose code is at most a space, which covers spaces,
     * tabs, line breaks and other control characters. For "  ab \n" the kept range is indexes 2 to
     * 3, so the view gets "ab".
     */
    private final TextView trimText(TextView textView) {
        if (textView != null) {
            CharSequence charSequence = String.valueOf(textView.getText());
            int firstCharacter = 0;
            int lastCharacter = charSequence.length() - 1;
            // Stays false while skipping from the front; once the first kept character is found it
            // turns true and the loop walks inward from the end.
            boolean start = false;

            // Skip whitespace and control characters at both ends
            while (firstCharacter <= lastCharacter) {
                boolean match = charSequence.charAt(start ? lastCharacter : firstCharacter) <= ' ';
                if (!start) {
                    if (!match) {
                        start = true;
                    } else {
                        ++firstCharacter;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    --lastCharacter;
                }
            }

            // Empty or all-blank text leaves firstCharacter one past lastCharacter. For "   " both
            // end at 3 and 2, and subSequence(3, 3) sets "".
            String trimmedText = charSequence.subSequence(firstCharacter, lastCharacter + 1).toString();
            textView.setText(trimmedText);
        }

        return textView;
    }

    private final TextView lowerCaseText(TextView textView) {
        if (textView != null) {
            String text = String.valueOf(textView.getText());
            // The device's default locale decides the mapping, so results can vary with language
            // settings, for example the Turkish dotted and dotless I.
            Locale locale = Locale.getDefault();
            String lowerCased = text.toLowerCase(locale);
            textView.setText(lowerCased);
        }

        return textView;
    }

    /**
     * Checks every rule even after one fails, and ANDs the results; a code with no case counts as
     * passing. With no rules it returns true and touches neither the view nor the callback.
     */
    private final boolean validate() {
        List<Integer> rules = validationRules;
        boolean valid = true;

        if (rules != null && !rules.isEmpty()) {
            valid = true;
            Iterator iterator = rules.iterator();

            while (iterator.hasNext()) {
                int rule = (Integer) iterator.next();
                boolean currentIsValid = true;
                switch (rule) {
                    case RULE_IS_EMPTY:
                        currentIsValid = isNotEmpty(textView);
                        break;
                    case RULE_IS_EMAIL:
                        currentIsValid = isValidEmail(textView);
                        break;
                    case RULE_MIN_LENGTH:
                        currentIsValid = hasMinLength(textView);
                        break;
                    case RULE_IS_PHONE:
                        currentIsValid = isValidPhoneNumber(textView);
                        break;
                    case RULE_IS_NAME:
                        currentIsValid = isValidName(textView);
                        break;
                    case RULE_MATCH_TEXT:
                        currentIsValid = matchesConfirmText(textView);
                        break;
                    case RULE_IS_IMEI:
                        currentIsValid = isValidLuhn(textView);
                        break;
                }

                boolean result = currentIsValid;
                valid = valid && result;
            }

            // On success the captured original background comes back, the callback gets true, and
            // the icon is cleared when one is configured.
            if (valid) {
                if (errorBackground != null) {
                    textView.setBackground(errorBackground);
                }

                if (callback != null) {
                    callback.onValidationChanged(true);
                }

                if (iconRes != 0) {
                    clearDrawables();
                }
            } else {
                // The error drawable is loaded from its resource on each failure. The callback is
                // called on every validation, not only when the result changes.
                if (errorBackgroundRes != 0) {
                    textView.setBackground(
                            ContextCompat.getDrawable(
                                    textView.getContext(),
                                    errorBackgroundRes
                            )
                    );
                }

                if (callback != null) {
                    callback.onValidationChanged(false);
                }

                if (iconRes != 0) {
                    this.showIconDrawable();
                }
            }
        }

        return valid;
    }

    private final boolean isNotEmpty(TextView textView) {
        return !String.valueOf(textView != null ? textView.getText() : null).equals("");
    }

    private final boolean matchesConfirmText(TextView textView) {
        return String.valueOf(textView != null ? textView.getText() : null)
                .equals(String.valueOf(confirmView != null ? confirmView.getText() : null));
    }

    private final boolean isValidEmail(TextView textView) {
        return emailPattern.matches(String.valueOf(textView != null ? textView.getText() : null));
    }

    private final boolean hasMinLength(TextView textView) {
        // At least six characters; under revalidate this counts the text as left by any
        // transforms.
        return (String.valueOf(textView != null ? textView.getText() : null)).length() >= 6;
    }

    private final boolean isValidPhoneNumber(TextView textView) {
        return PhoneNumberUtils.isGlobalPhoneNumber(String.valueOf(textView != null ? textView.getText() : null));
    }

    private final boolean isValidName(TextView textView) {
        // Empty text passes because the pattern uses *; text longer than 45 characters fails.
        return (new Regex("^[A-z @0-9-!_.]*$")).matches(String.valueOf(textView != null ? textView.getText() : null))
                &&
                ((String.valueOf(textView != null ? textView.getText() : null)).length() <= 45);
    }

    /**
     * Accepts exactly 15 digits that pass the Luhn checksum. Digits are read from the right while
     * i counts down from 15. The rightmost digit (i = 15) is added as is, and every second digit
     * moving left (even i) is doubled. sumDigits folds each product, so a doubled 7 becomes 14 and
     * adds 5. Non-numeric text returns false, and a total of 0, as for all zeros, is rejected.
     */
    private final boolean isValidLuhn(TextView textView) {
        if (String.valueOf(textView != null ? textView.getText() : null)
                .length() != 15) {
            return false;
        }
        try {
            int checkSum = 0;
            long longValue = Long.parseLong(
                    String.valueOf(textView != null ? textView.getText() : null));
            for (int i = 15; i > 0; i--) {
                int cardVal = (int) (longValue % (long) 10);
                if ((i % 2) == 0) {
                    cardVal *= 2;
                }
                checkSum += sumDigits(cardVal);
                longValue /= (long) 10;
            }
            if ((checkSum % 10) == 0 && checkSum != 0) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Adds the decimal digits, so 16 gives 7; zero or negative input gives 0.
     */
    private final int sumDigits(int i) {
        int sum;
        for (sum = 0; i > 0; i /= 10) {
            sum += i % 10;
        }

        return sum;
    }

    /**
     * Captures whatever background the view has at this moment as the one to restore, and only
     * when an error resource is supplied.
     */
    private final void rememberErrorBackground(int errorBackgroundResId) {
        if (errorBackgroundResId != 0) {
            errorBackgroundRes = errorBackgroundResId;
            this.errorBackground = (
                    textView != null ? textView.getBackground() : null
            );
        }

    }

    /**
     * Sets iconRes as the right-hand drawable; the zeros remove any left, top or bottom compound
     * drawables.
     */
    private final void showIconDrawable() {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    iconRes,
                    0
            );


        }

    }

    /**
     * Removes all four compound drawables, not only the error icon.
     */
    private final void clearDrawables() {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
            );
        }
    }

    /**
     * Revalidate the text.
     *
     * @return True if the validation succeeded, false if not.
     */
    public final boolean revalidate() {
        // With nothing to check it reports success without transforming the text or attaching the
        // watcher.
        if (textView == null || validationRules == null || validationRules.size() == 0) {
            return true;
        }
        // Transforms must come first so the rules see the normalized text.
        this.applyTransforms();
        boolean result = this.validate();
        // Only a failing result attaches the watcher, giving live feedback while the user corrects
        // the field.
        if (!result && !listenerAttached) {
            listenerAttached = true;
            textView.addTextChangedListener(this);
        }
        return result;

    }

    /**
     * Applies the settings of a [ValidationRulesBuilder].
     * @param settings ValidationRulesBuilder object configured with wanted settings.
     */
    public final TextValidator applySettings(ValidationRulesBuilder settings) {
        // Settings are read once: the rule lists stay linked to the builder, while the icon,
        // callback, confirm view and flags are values taken now.
        transformRules = settings.getTransformRules();
        validationRules = settings.getValidationRules();
        iconRes = settings.getIconRes();
        rememberErrorBackground(settings.getErrorBackgroundRes());
        confirmView = settings.getConfirmView();
        callback = settings.getCallback();
        keepListening = settings.isKeepListening();
        // With keepListening the watcher is attached at once, so validation runs on every edit
        // even before revalidate is called.
        if (keepListening && textView != null) {
            textView.addTextChangedListener(this);
        }

        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Validation on edit skips transforms and checks the current text. On success the watcher
        // removes itself unless keepListening is set, so live checking stops once the input is
        // fixed.
        if (this.validate()) {
            if (!keepListening && textView != null) {
                textView.removeTextChangedListener(this);
            }

            listenerAttached = true;
        }
    }


    public static final class Companion {
        private Companion() {
        }
    }
}
