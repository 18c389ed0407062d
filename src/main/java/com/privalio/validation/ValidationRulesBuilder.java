package com.privalio.validation;

import static com.privalio.validation.TextValidator.RULE_IS_EMAIL;
import static com.privalio.validation.TextValidator.RULE_IS_EMPTY;
import static com.privalio.validation.TextValidator.RULE_MIN_LENGTH;
import static com.privalio.validation.TextValidator.TRANSFORM_TRIM;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds input validation settings for {@link TextValidator}.
 *
 * @constructor Build a new [ValidationRulesBuilder],
 * optionally start off with the same settings as an existing [ValidationRulesBuilder].
 * @param rules Existing [ValidationRulesBuilder] to use as starting point.
 */
public final class ValidationRulesBuilder {

    public static final Companion Companion = new Companion();

    /**
     * Rules are kept in the order added, and duplicates are kept too, so a rule added twice is
     * evaluated twice.
     */
    private final List<Integer> transformRules = new ArrayList<>();
    private final List<Integer> validationRules = new ArrayList<>();
    private boolean keepListening;
    private int iconRes;
    private int errorBackgroundRes;
    private TextView confirmView;
    private ValidationCallback callback;

    /**
     * Add a [RULE_IS_EMAIL] task to the validation rules.
     */
    public final ValidationRulesBuilder addEmailRule() {
        validationRules.add(RULE_IS_EMAIL);
        return this;
    }

    /**
     * Add a [RULE_IS_EMPTY] task to the validation rules.
     */
    public final ValidationRulesBuilder addNotEmptyRule() {
        validationRules.add(RULE_IS_EMPTY);
        return this;
    }

    /**
     * Add a [RULE_MIN_LENGTH] task to the validation rules.
     */
    public final ValidationRulesBuilder addMinLengthRule() {
        validationRules.add(RULE_MIN_LENGTH);
        return this;
    }

    /**
     * Add a [TRANSFORM_TRIM] task to the transformation rules.
     */
    public final ValidationRulesBuilder addTrimRule() {
        transformRules.add(TRANSFORM_TRIM);
        return this;
    }

    /**
     * Returns the live list, not a copy. TextValidator.applySettings holds on to this same list.
     */
    public final List<Integer> getTransformRules() {
        return transformRules;
    }

    public final List<Integer> getValidationRules() {
        return validationRules;
    }

    public final boolean isKeepListening() {
        return keepListening;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getErrorBackgroundRes() {
        return errorBackgroundRes;
    }

    public final TextView getConfirmView() {
        return confirmView;
    }

    public final ValidationCallback getCallback() {
        return callback;
    }


    /**
     * Rule lists are copied into fresh lists, so later additions to either builder do not reach
     * the other. The callback is shared, while iconRes and confirmView start unset.
     */
    public ValidationRulesBuilder(ValidationRulesBuilder rules) {
        transformRules.addAll(rules.getTransformRules());
        validationRules.addAll(rules.getValidationRules());
        errorBackgroundRes = rules.errorBackgroundRes;
        callback = rules.callback;
        keepListening = rules.isKeepListening();
    }

    public ValidationRulesBuilder() {
    }


    public static final class Companion {
        /**
         * Same as the copy constructor.
         */
        public final ValidationRulesBuilder copyOf(ValidationRulesBuilder rules) {
            return new ValidationRulesBuilder(rules);
        }

        private Companion() {
        }
    }
}
