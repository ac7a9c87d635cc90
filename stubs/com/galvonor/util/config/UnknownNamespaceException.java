/*
 * Stand-in for the maker's configuration component: only the members this library calls.
 */
package com.galvonor.util.config;

/**
 * Thrown when a configuration namespace is not known.
 */
public class UnknownNamespaceException extends Exception {

    /**
     * Creates the exception with the given message.
     *
     * @param message the error message
     */
    public UnknownNamespaceException(String message) {
        super(message);
    }
}
