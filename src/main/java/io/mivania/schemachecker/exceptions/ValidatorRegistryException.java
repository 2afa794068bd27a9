package io.mivania.schemachecker.exceptions;

/**
 * Generic exception thrown when there's a problem with the registry.
 */
public class ValidatorRegistryException extends Exception {


    /**
     * Creates a new {@code ValidatorRegistryException} object.
     */
    public ValidatorRegistryException() {
        super();
    }

    /**
     * Creates a new {@code ValidatorRegistryException} object.
     * @param message the message to attach
     * @param ex the original exception
     */
    public ValidatorRegistryException(String message, Throwable ex) {
        // Keeps the cause so its stack trace is reported with this one.
        super(message, ex);
    }


    /**
     * Creates a new {@code ValidatorRegistryException} object.
     * @param message the message to attach
     */
    public ValidatorRegistryException(String message) {
        super(message);
    }


    /**
     * Creates a new {@code ValidatorRegistryException} object.
     * @param message the cause
     */
    public ValidatorRegistryException(Throwable message) {
        // The message becomes cause.toString(), or null when the cause is null.
        super(message);
    }
}
