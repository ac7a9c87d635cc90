package com.galvonor.rules.dependencymap.view.stresstests;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Suite for stress tests.
 */
public class StressTests extends TestCase {

    /**
     * Get the suite.
     *
     * @return the suite
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        // StressRenderer is the only class in this suite.
        suite.addTestSuite(StressRenderer.class);
        return suite;
    }

}
