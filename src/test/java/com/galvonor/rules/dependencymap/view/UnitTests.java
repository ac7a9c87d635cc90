package com.galvonor.rules.dependencymap.view;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * <p>
 * The package tester for this components.
 * </p>
 * 
 */
public class UnitTests extends TestCase {

    /**
    * <p>
     * Returns the suite of unit tests for this component.
     * </p>
     * 
     * @return Test the suite of tests.
     */
    public static Test suite() {
        // Combines the test classes of this package into one suite.
        TestSuite suite = new TestSuite();

        suite.addTestSuite(RendererExceptionUnitTests.class);
        suite.addTestSuite(DependencyUnitTests.class);
        suite.addTestSuite(ShapeFactoryUnitTests.class);
        suite.addTestSuite(SVGGraphicsAdapterUnitTests.class);
        suite.addTestSuite(SVGRendererUnitTests.class);
        suite.addTestSuite(FixedGridLayoutManagerUnitTests.class);
        suite.addTestSuite(DependencyRendererUnitTests.class);
        // ComponentDemo is run as a test suite, so addTestSuite must accept it as a TestCase
        // class.
        suite.addTestSuite(ComponentDemo.class);

        return suite;
    }

}
