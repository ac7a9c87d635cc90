/*
 * Stand-in for the maker's logging component: only the members this library calls.
 */
package com.galvonor.util.log;

/**
 * A log that messages are written to.
 */
public interface Log {

    /**
     * Writes a message at the given level.
     *
     * @param level the level of the message
     * @param message the message
     */
    public void log(Level level, Object message);

    /**
     * Tells whether messages of the given level are written.
     *
     * @param level the level
     * @return true if messages of the level are written
     */
    public boolean isEnabled(Level level);
}
