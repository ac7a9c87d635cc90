package com.galvonor.rules.dependencymap.view;

import junit.framework.TestCase;

/**
 * <p>Unit tests for <code>{@link Dependency}</code>.
 */
public class DependencyUnitTests extends TestCase {

    /**
     * <p>Represents the title for tests.</p>
     */
    private String title = "title";

    /**
     * <p>Represents the shape override for tests.</p>
     */
    private int shapeOverride = 3;

    /**
     * <p>Represents a <code>Dependency</code> instance for tests.</p>
     */
    private Dependency dependency = null;

    /**
     * <p>Represents a <code>Dependency</code> instance for tests.</p>
     */
    private Dependency dependant1 = new Dependency("a");

    /**
     * <p>Represents a <code>Dependency</code> instance for tests.</p>
     */
    private Dependency dependant2 = new Dependency("b");

    /**
     * <p>Sets up the test environment. Creates the instance.</p>
     */
    protected void setUp() {
        // Override 3 is positive and therefore valid; most tests start from this instance.
        dependency = new Dependency(title, shapeOverride);
    }

    /**
     * <p>Tests, whether the instance is well-formed.</p>
     */
    public void testCreate_Title() {
        dependency = new Dependency(title);
        // check well-formed state of the object
        assertEquals("Title mismatches.", title, dependency.getTitle());
    }

    /**
     * <p>Tests, whether a null title is rejected.</p>
     */
    public void testCreate_NullTitle() {
        try {
            new Dependency(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether an empty title is rejected.</p>
     */
    public void testCreate_EmptyTitle() {
        try {
            // A title of a single space counts as empty because it is trimmed before the check.
            new Dependency(" ");
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the instance is well-formed.</p>
     */
    public void testCreate_TitleShapeOverride() {
        dependency = new Dependency(title, shapeOverride);
        // check well-formed state of the object
        assertEquals("Title mismatches.", title, dependency.getTitle());
        assertEquals("ShapeOverride mismatches.", shapeOverride, dependency
            .getShapeOverride());
    }

    /**
     * <p>Tests, whether a null title is rejected.</p>
     */
    public void testCreate_NullTitle2() {
        try {
            new Dependency(null, shapeOverride);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether an empty title is rejected.</p>
     */
    public void testCreate_EmptyTitle2() {
        try {
            new Dependency(" ", shapeOverride);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the <code>Dependency(String, int)</code> throws
     * <code>IllegalArgumentException</code> for invalid
     * <code>shapeOverride</code>.</p>
     */
    public void testCreate_InvalidShapeOverride() {
        try {
            // Zero is the one positive-side value refused; -1 means the default shape and positive
            // values are ids.
            new Dependency(title, 0);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the method <code>getTitle()</code> meets the
     * specification and returns the correct value.</p>
     */
    public void testGetTitle() {
        assertEquals("Title mismatches.", title, dependency.getTitle());
    }

    /**
     * <p>Tests, whether the method <code>getShapeOverride()</code> meets
     * the specification and returns the correct value.</p>
     */
    public void testGetShapeOverride() {
        assertEquals("ShapeOverride mismatches.", shapeOverride, dependency
            .getShapeOverride());
    }

    /**
     * <p>Tests, whether the dependant is successfully added.</p>
     */
    public void testAddDependant() {
        dependency.addDependant(dependant1);
        // The dependants "a" and "b" have different titles, so each add grows the list instead of
        // replacing an entry.
        assertEquals("Incorrect size.", 1, dependency.getDependants().size());
        assertTrue("Does not contain the dependant.", dependency
            .getDependants().contains(dependant1));

        dependency.addDependant(dependant2);
        assertEquals("Incorrect size.", 2, dependency.getDependants().size());
        assertTrue("Does not contain the dependant.", dependency
            .getDependants().contains(dependant1));
        assertTrue("Does not contain the dependant.", dependency
            .getDependants().contains(dependant2));
    }

    /**
     * <p>Tests, whether the method <code>addDependant(Dependency)</code>
     * meets the specification and throw NullPointerException when dependant is
     * null.</p>
     */
    public void testAddDependant_NullDependant() {
        try {
            dependency.addDependant(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the dependant can be successfully removed.</p>
     */
    public void testRemoveDependant() {
        dependency.addDependant(dependant1);
        dependency.addDependant(dependant2);
        // Removing the same dependant a second time reports false, because removal is keyed by
        // title.
        assertTrue("Did not remove the dependant.", dependency
            .removeDependant(dependant1));
        assertFalse("Removed the dependant again.", dependency
            .removeDependant(dependant1));
        assertEquals("Incorrect size.", 1, dependency.getDependants().size());
        assertFalse("Still contains the dependant.", dependency
            .getDependants().contains(dependant1));

        assertTrue("Did not remove the dependant.", dependency
            .removeDependant(dependant2));
        assertFalse("Removed the dependant again.", dependency
            .removeDependant(dependant2));
        // After both removals the list is empty.
        assertEquals("Incorrect size.", 0, dependency.getDependants().size());
        assertFalse("Still contains the dependant.", dependency
            .getDependants().contains(dependant2));
    }

    /**
     * <p>Tests, whether the method <code>removeDependant(Dependency)</code>
     * meets the specification and throw NullPointerException when dependant is
     * null.</p>
     */
    public void testRemoveDependant_NullDependant() {
        try {
            dependency.removeDependant(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests <code>getDependants()</code>.</p>
     */
    public void testGetDependants() {
        dependency.addDependant(dependant1);
        dependency.addDependant(dependant2);
        // The list is unordered, so the test checks contents with contains rather than by
        // position.
        assertEquals("Incorrect size.", 2, dependency.getDependants().size());
        assertTrue("Does not contain the dependant.", dependency
            .getDependants().contains(dependant1));
        assertTrue("Does not contain the dependant.", dependency
            .getDependants().contains(dependant2));
    }

}
