package io.mivania.schemachecker.exceptions;

/**
 * Generic exception thrown when there's a problem with a validator factory.
 */
public class ValidatorFactoryException extends Exception {


    /**
     * Creates a new {@code ValidatorFactoryException} object.
     */
    public ValidatorFactoryException() {
        super();
    }

    /**
     * Creates a new {@code ValidatorFactoryException} object.
     * @param message the message to attach
     * @param ex the original exception
     */
    public ValidatorFactoryException(String message, Throwable ex) {
        // Keeps the cause so its stack trace is reported with this one.
        super(message, ex);
    }


    /**
     * Creates a new {@code ValidatorFactoryException} object.
     * @param message the message to attach
     */
    public ValidatorFactoryException(String message) {
        super(message);
    }


    /**
     * Creates a new {@code ValidatorFactoryException} object.
     * @param message the cause
     */
    public ValidatorFactoryException(Throwable message) {
        // The message becomes cause.toString(), or null when the cause is null.
        super(message);
    }
}
