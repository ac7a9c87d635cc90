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
        // Combines the test classes of this package into one suite, each class loaded by name on
        // its first use.
        TestSuite suite = new TestSuite();

        // The cached Class field is used once it has been set; otherwise it is loaded by name and
        // saved for the next call to suite().
        suite.addTestSuite((rendererExceptionUnitTestsClass == null)
                ? (rendererExceptionUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.RendererExceptionUnitTests"))
                : rendererExceptionUnitTestsClass);

        suite.addTestSuite((dependencyUnitTestsClass == null)
                ? (dependencyUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.DependencyUnitTests"))
                : dependencyUnitTestsClass);

        suite.addTestSuite((shapeFactoryUnitTestsClass == null)
                ? (shapeFactoryUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.ShapeFactoryUnitTests"))
                : shapeFactoryUnitTestsClass);

        suite.addTestSuite((svgGraphicsAdapterUnitTestsClass == null)
                ? (svgGraphicsAdapterUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.SVGGraphicsAdapterUnitTests"))
                : svgGraphicsAdapterUnitTestsClass);

        suite.addTestSuite((svgRendererUnitTestsClass == null)
                ? (svgRendererUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.SVGRendererUnitTests"))
                : svgRendererUnitTestsClass);

        suite.addTestSuite((fixedGridLayoutManagerUnitTestsClass == null)
                ? (fixedGridLayoutManagerUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.FixedGridLayoutManagerUnitTests"))
                : fixedGridLayoutManagerUnitTestsClass);

        suite.addTestSuite((dependencyRendererUnitTestsClass == null)
                ? (dependencyRendererUnitTestsClass =
                        loadClass("com.galvonor.rules.dependencymap.view.DependencyRendererUnitTests"))
                : dependencyRendererUnitTestsClass);

        // ComponentDemo is run as a test suite, so addTestSuite must accept it as a TestCase
        // class.
        suite.addTestSuite((componentDemoClass == null)
                ? (componentDemoClass =
                        loadClass("com.galvonor.rules.dependencymap.view.ComponentDemo"))
                : componentDemoClass);

        return suite;
    }

    /**
     * <p>
     * Helper method to load test classes.
     */
    static Class loadClass(final String className) {
        try {
            // Loading by string means a renamed or missing class fails only when suite() runs.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turned into an Error so suite() needs no throws clause, and a missing test class
            // stops the whole run instead of being skipped.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * <p>
     * All test classes in this package.
     */
    static Class rendererExceptionUnitTestsClass;
    /**
     * Each field stays null until suite() first loads that class, and keeps it for later calls.
     */
    static Class dependencyUnitTestsClass;
    static Class shapeFactoryUnitTestsClass;
    static Class svgGraphicsAdapterUnitTestsClass;
    static Class svgRendererUnitTestsClass;
    static Class fixedGridLayoutManagerUnitTestsClass;
    static Class dependencyRendererUnitTestsClass;
    static Class componentDemoClass;

}
