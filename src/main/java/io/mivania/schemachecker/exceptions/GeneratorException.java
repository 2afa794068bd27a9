package io.mivania.schemachecker.exceptions;

/**
 * Generic exception thrown when there's a problem with a generator.
 */
public class GeneratorException extends Exception {


    /**
     * Creates a new {@code GeneratorException} object.
     */
    public GeneratorException() {
        super();
    }

    /**
     * Creates a new {@code GeneratorException} object.
     * @param message the message to attach
     * @param ex the original exception
     */
    public GeneratorException(String message, Throwable ex) {
        super(message, ex);
    }


    /**
     * Creates a new {@code GeneratorException} object.
     * @param message the message to attach
     */
    public GeneratorException(String message) {
        super(message);
    }


    /**
     * Creates a new {@code GeneratorException} object.
     * @param message the cause
     */
    public GeneratorException(Throwable message) {
        super(message);
    }
}
