package io.mivania.schemachecker.exceptions;

import io.mivania.schemachecker.model.ValidationOutcome;

/**
 * Generic exception thrown when there's a problem with a validator.
 */
public class ValidatorException extends Exception {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = -2799156935266620131L;


    /**
     * The contained validation.
     */
    private ValidationOutcome validation;


    /**
     * Creates a new {@code ValidatorException} object.
     */
    public ValidatorException() {
        // Message, cause and validation all stay null.
        super();
    }

    /**
     * Creates a new {@code ValidatorException} object.
     * @param message the message to attach
     * @param ex the original exception
     */
    public ValidatorException(String message, Throwable ex) {
        super(message, ex);
    }


    /**
     * Creates a new {@code ValidatorException} object.
     * @param message the message to attach
     */
    public ValidatorException(String message) {
        super(message);
    }


    /**
     * Creates a new {@code ValidatorException} object.
     * @param message the cause
     */
    public ValidatorException(Throwable message) {
        // Throwable sets the message to cause.toString(), or to null when the cause is null.
        super(message);
    }


    /**
     * Creates a new {@code ValidatorException} object.
     * @param validation the {@link ValidationOutcome}
     */
    public ValidatorException(ValidationOutcome validation) {
        // Message and cause stay null, so callers read the failure from getValidation() instead.
        this.validation = validation;
    }


    /**
     * Creates a new {@code ValidatorException} object.
     * @param message the message to attach
     * @param validation the {@link ValidationOutcome}
     */
    public ValidatorException(String message, ValidationOutcome validation) {
        super(message);
        this.validation = validation;
    }

    /**
     * Returns the validation.
     * 
     * @return the validation
     */
    public ValidationOutcome getValidation() {
        // Null unless a ValidationOutcome constructor or setValidation supplied one.
        return validation;
    }

    /**
     * Sets the validation.
     * 
     * @param validation the validation to set
     */
    public void setValidation(ValidationOutcome validation) {
        this.validation = validation;
    }
}
