/*
 * Checks that ShapeFactory rejects bad arguments: setShape, getShape and removeShape each get the
 * keys -1, Integer.MIN_VALUE and 0 and must throw IllegalArgumentException, and setShape with a
 * null shape must throw NullPointerException. removeShape is also called with the positive keys 1,
 * 2 and 3 on a new factory and must throw IllegalArgumentException. Each test builds its own
 * factory, so the only shared state is the empty path in goodShape.
 */
package com.galvonor.rules.dependencymap.view.failuretests;

import com.galvonor.rules.dependencymap.view.ShapeFactory;

import java.awt.geom.GeneralPath;

import junit.framework.TestCase;

/**
 * <p>
 * Failure tests for class <code>ShapeFactory</code>.
 * </p>
 *
 */
public class ShapeFactoryTest extends TestCase {
    /**
     * <p>
     * This variable represents a valid GeneralPath.
     * </p>
     */
    private GeneralPath goodShape = new GeneralPath();
    /**
     * testSet_Inv.
     */
    public void testSet_Inv() {
        try {
            // The shape is valid here, so the exception can only come from the key -1.
            new ShapeFactory().setShape(-1, goodShape);
            // fail throws an AssertionFailedError, which this catch does not take, so the test
            // fails when setShape returns normally.
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testSet_Inv2.
     */
    public void testSet_Inv2() {
        try {
            // Integer.MIN_VALUE is the lowest int, so the key check must reject the whole negative
            // range and not only small negatives.
            new ShapeFactory().setShape(Integer.MIN_VALUE, goodShape);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testSet_Inv3.
     */
    public void testSet_Inv3() {
        try {
            // Zero is the boundary case: the key must be strictly positive, because the null test
            // uses 1 as its valid key.
            new ShapeFactory().setShape(0, goodShape);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testSet_Null.
     */
    public void testSet_Null() {
        try {
            // Key 1 passes the range check, so the NullPointerException must come from the null
            // shape.
            new ShapeFactory().setShape(1, null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            //good
        }
    }

    /**
     * testGet_Inv.
     */
    public void testGet_Inv() {
        try {
            // getShape follows the same key rule as setShape, so the three invalid keys are
            // repeated for reads.
            new ShapeFactory().getShape(-1);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testGet_Inv2.
     */
    public void testGet_Inv2() {
        try {
            new ShapeFactory().getShape(Integer.MIN_VALUE);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testGet_Inv3.
     */
    public void testGet_Inv3() {
        try {
            new ShapeFactory().getShape(0);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }

    /**
     * testRemove_Inv.
     */
    public void testRemove_Inv() {
        try {
            // removeShape is held to the same positive-key rule before it looks up any stored
            // shape.
            new ShapeFactory().removeShape(-1);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testRemove_Inv2.
     */
    public void testRemove_Inv2() {
        try {
            new ShapeFactory().removeShape(Integer.MIN_VALUE);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testRemove_Inv3.
     */
    public void testRemove_Inv3() {
        try {
            new ShapeFactory().removeShape(0);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testRemove_InvPD.
     */
    public void testRemove_InvPD() {
        try {
            // Key 1 is in range, yet this new factory is expected to reject it, so removeShape
            // also fails for some valid keys on a new factory.
            new ShapeFactory().removeShape(1);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }

    /**
     * testRemove_InvPD2.
     */
    public void testRemove_InvPD2() {
        try {
            // Key 3 is the same case as key 1, with a different positive key.
            new ShapeFactory().removeShape(3);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
    /**
     * testRemove_InvPD3.
     */
    public void testRemove_InvPD3() {
        try {
            // Key 2 completes the set, so keys 1, 2 and 3 are all expected to fail on a new
            // factory.
            new ShapeFactory().removeShape(2);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException npe) {
            //good
        }
    }
}
