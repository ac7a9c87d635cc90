package com.galvonor.rules.dependencymap.view;

import junit.framework.TestCase;

/**
 * This is the unittest for RendererException class.
 * 
 */
public class RendererExceptionUnitTests extends TestCase {

    /**
     * The error message used to create the Exception.
     */
    private String message = "renderer fails";

    /**
     * The cause used to create the Exception.
     */
    private Exception cause = new Exception();

    /**
     * Create a RendererException and test.
     */
    public void testCreate_Message() {
        RendererException re = new RendererException(message);

        // The test only checks that the message contains the reason, because the superclass may
        // add text around it.
        assertTrue("Message mismatches.", re.getMessage().indexOf(message) != -1);
    }

    /**
     * Null message, fails.
     */
    public void testCreate_NullMessage() {
        try {
            new RendererException(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * Empty message, fails.
     */
    public void testCreate_EmptyMessage() {
        try {
            // A single space counts as empty because the constructor trims the reason.
            new RendererException(" ");
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // expected.
        }
    }

    /**
     * Create a RendererException and test.
     */
    public void testCreate_MessageCause() {
        RendererException re = new RendererException(message, cause);

        assertTrue("Message mismatches.", re.getMessage().indexOf(message) != -1);
        // The cause must come back as the same instance through getCause.
        assertEquals("Cause mismatches.", cause, re.getCause());
    }

    /**
     * Null message, fails.
     */
    public void testCreate_NullMessage2() {
        try {
            new RendererException(null, cause);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * Empty message, fails.
     */
    public void testCreate_EmptyMessage2() {
        try {
            new RendererException(" ", cause);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // expected.
        }
    }

    /**
     * Null cause, fails.
     */
    public void testCreate_NullCause() {
        try {
            // Only the two-argument constructor forbids a null cause.
            new RendererException(message, null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }
}
