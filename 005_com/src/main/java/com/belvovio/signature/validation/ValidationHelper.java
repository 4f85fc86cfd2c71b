/*
 * Runs a validator, recording it in a shared static field only when its validate call throws a
 * runtime exception, which is then rethrown unchanged.
 */
package com.belvovio.signature.validation;

/**
 * Validation helper.
 */
public class ValidationHelper {
    private static ValidatorBase currentValidator;

    private static void setCurrent(ValidatorBase value) {
        currentValidator = value;
    }

    /**
     * Use a specific validation strategy.
     *
     * @param validator Validation strategy.
     */
    public static void validateWith(ValidatorBase validator) {
        try {
            // Clears any validator recorded by an earlier failed run before this one starts.
            setCurrent(null);
            validator.validate();
        } catch (RuntimeException ex) {
            setCurrent(validator);
            throw ex;
        }
    }
}
