package com.galvonor.rules.dependencymap.view;

import com.galvonor.util.errorhandling.BaseException;

/**
 * This exception is thrown if any error occurs during rendering. It extends BaseException.
 * 
 * It is thread safe.
 * 
 */
public class RendererException extends BaseException {

    /**
     * Constructs a new instance with the specified error message.
     * 
     * @param reason The error message
     * @throws NullPointerException Thrown if reason is null.
     * @throws IllegalArgumentException Thrown if reason is empty.
     */
    public RendererException(String reason) {
        // The superclass gets the reason before it is checked, so a null or blank reason only
        // fails once the superclass constructor has returned.
        super(reason);
        if (reason == null) {
            throw new NullPointerException("reason should not be null.");
        }
        // A reason made only of whitespace counts as empty.
        if (reason.trim().length() == 0) {
            throw new IllegalArgumentException("reason should not be empty.");
        }
    }

    /**
     * Constructs a new instance with the specified cause and error message.
     * 
     * @param reason The error message
     * @param cause The error cause
     * @throws NullPointerException Thrown if reason or cause is null.
     * @throws IllegalArgumentException Thrown if reason is empty.
     */
    public RendererException(String reason, Exception cause) {
        super(reason, cause);
        if (reason == null) {
            throw new NullPointerException("reason should not be null.");
        }
        if (reason.trim().length() == 0) {
            throw new IllegalArgumentException("reason should not be empty.");
        }
        
        // The cause is checked after the reason, so a null reason with a null cause reports the
        // reason.
        if (cause == null) {
            throw new NullPointerException("cause should not be null.");
        }
    }
}
