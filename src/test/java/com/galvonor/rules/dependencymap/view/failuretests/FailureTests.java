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
        // Each Class is looked up once and cached in a static field, so repeated suite() calls in
        // one JVM reuse it.
        suite.addTestSuite((dependencyTestClass == null)
                ? (dependencyTestClass = loadClass("com.galvonor.rules.dependencymap.view.failuretests.DependencyTest"))
                : dependencyTestClass);
        suite
                .addTestSuite((dependencyRendererTestClass == null)
                        ? (dependencyRendererTestClass = loadClass("com.galvonor.rules.dependencymap.view.failuretests.DependencyRendererTest"))
                        : dependencyRendererTestClass);
        suite
                .addTestSuite((fglTestClass == null)
                        ? (fglTestClass = loadClass("com.galvonor.rules.dependencymap.view.failuretests.FGLTest"))
                        : fglTestClass);
        suite
                .addTestSuite((shapeFactoryTestClass == null)
                        ? (shapeFactoryTestClass = loadClass("com.galvonor.rules.dependencymap.view.failuretests.ShapeFactoryTest"))
                        : shapeFactoryTestClass);
        suite
                .addTestSuite((svgRendererTestClass == null)
                        ? (svgRendererTestClass = loadClass("com.galvonor.rules.dependencymap.view.failuretests.SVGRendererTest"))
                        : svgRendererTestClass);

        return suite;
    }

    /**
     * <p> Loads the class of a given name. </p>
     * 
     * @param className
     *            The fully qualified name of the class to load.
     * @return The loaded class.
     */
    static Class loadClass(String className) {

        try {

            // Class.forName also initializes the class, so a failing static initializer surfaces
            // here rather than when the test runs.
            return Class.forName(className);

        } catch (ClassNotFoundException e) {

            // Rethrowing as an Error keeps suite() free of checked exceptions. A missing test
            // class aborts building the whole suite instead of silently dropping it.
            throw new NoClassDefFoundError(e.getMessage());

        }

    }

    /**
     * <p> The loaded class of DependencyTest, to avoid calling Class.forName()
     * multiple times.</p>
     */
    static Class dependencyTestClass;

    /**
     * <p> The loaded class of DependencyRendererTest, to avoid calling
     * Class.forName() multiple times.</p>
     */
    static Class dependencyRendererTestClass;

    /**
     * <p> The loaded class of FGLTest, to avoid calling Class.forName()
     * multiple times.</p>
     */
    static Class fglTestClass;

    /**
     * <p> The loaded class of ShapeFactoryTest, to avoid calling Class.forName()
     * multiple times.</p>
     */
    static Class shapeFactoryTestClass;

    /**
     * <p> The loaded class of SVGRendererTest, to avoid calling Class.forName()
     * multiple times.</p>
     */
    static Class svgRendererTestClass;

}
