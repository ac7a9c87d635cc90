/*
 * Stand-in for the maker's logging component: only the levels this library uses.
 */
package com.galvonor.util.log;

/**
 * The level of a log message.
 */
public enum Level {

    /** Informational messages. */
    INFO,

    /** Error messages. */
    ERROR
}
