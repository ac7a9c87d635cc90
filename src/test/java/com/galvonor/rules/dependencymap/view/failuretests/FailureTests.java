package com.galvonor.rules.dependencymap.view.failuretests;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * <p> <strong>Purpose:</strong> Bundles each of the test classes into a test
 * suite.</p>
 */
public class FailureTests extends TestCase {

    /**
     * <p> Aggregates the failure tests. </p>
     * 
     * @return An aggregate test suite of the test cases.
     */
    public static Test suite() {

        TestSuite suite = new TestSuite();
        suite.addTestSuite(DependencyTest.class);
        suite.addTestSuite(DependencyRendererTest.class);
        suite.addTestSuite(FGLTest.class);
        suite.addTestSuite(ShapeFactoryTest.class);
        suite.addTestSuite(SVGRendererTest.class);

        return suite;
    }

}
