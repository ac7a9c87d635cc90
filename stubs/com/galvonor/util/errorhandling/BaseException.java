/*
 * Stand-in for the maker's error handling component: only the members this library calls.
 */
package com.galvonor.util.errorhandling;

/**
 * The base of the checked exceptions of this library.
 */
public class BaseException extends Exception {

    /**
     * Creates an exception with the given message.
     *
     * @param message the error message
     */
    public BaseException(String message) {
        super(message);
    }

    /**
     * Creates an exception with the given message and cause.
     *
     * @param message the error message
     * @param cause the error cause
     */
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
