package com.galvonor.rules.dependencymap.view;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import junit.framework.TestCase;

/**
 * <p>
 * UnitTests for <code>ShapeFactory</code>.
 * </p>
 *
 */
public class ShapeFactoryUnitTests extends TestCase {
    /**
     * <p>
     * The sample type to use when testing.
     * </p>
     */
    private int type = 18;

    /**
     * <p>
     * The sample shape to use when testing.
     * </p>
     */
    private GeneralPath shape;

    /**
     * <p>
     * The <code>ShapeFactory</code> to use when testing.
     * </p>
     */
    private ShapeFactory factory = null;

    /**
     * Setup the test environment.
     */
    protected void setUp() {
        // A fresh factory for each test, so a shape set under type 18 in one test cannot leak into
        // another test.
        factory = new ShapeFactory();
        // Triangle with bounds x 14 to 43 and y 27 to 77; getBounds gives (14, 27, 29, 50), and
        // the tests compare against it.
        shape = new GeneralPath();
        shape.moveTo(14, 27);
        shape.lineTo(43, 77);
        shape.lineTo(21, 30);
        shape.closePath();
    }

    /**
     * Tests ctor ShapeFactory().
     */
    public void testCreate() {
        // The three built-in shapes must be present right after construction, with no setShape
        // calls.
        factory = new ShapeFactory();
        assertNotNull("Relationship arrow not set.", factory.getShape(ShapeFactory.RELATIONSHIP_ARROW));
        assertNotNull("Unseen element not set.", factory.getShape(ShapeFactory.UNSEEN_ELEMENT));
        assertNotNull("Seen element not set.", factory.getShape(ShapeFactory.SEEN_ELEMENT));
    }

    /**
     * Tests setShape(int, GeneralPath).
     */
    public void testSetShape() {
        // Type 18 is not built in, so the first set finds no earlier shape and returns null.
        assertNull("Prior value assigned.", factory.setShape(type, shape));
        // getShape returns a clone, so the paths are compared by their bounds and not with equals
        // on the paths.
        assertEquals("Shape mismatches.", shape.getBounds(), factory.getShape(type).getBounds());
        // Setting the same type again returns the path that was stored before, which in this test
        // is the same shape.
        assertEquals("Prior value not assigned.", shape.getBounds(), factory.setShape(type, shape).getBounds());
    }

    /**
     * Tests setShape(int, GeneralPath). Test case for when type is invalid.
     */
    public void testSetShape_InvalidType() {
        try {
            // Zero is the smallest rejected type; any negative value would fail the same
            // positivity check.
            factory.setShape(0, shape);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // success.
        }
    }

    /**
     * Tests setShape(int, GeneralPath). Test case for when shape is null.
     */
    public void testSetShape_NullShape() {
        try {
            factory.setShape(type, null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // success.
        }
    }

    /**
     * Tests getShape(int).
     */
    public void testGetShape() {
        // An unknown positive type gives null rather than an exception.
        assertNull("Shape returned for unknown type.", factory.getShape(type));
        factory.setShape(type, shape);
        assertEquals("Shape mismatches.", shape.getBounds(), factory.getShape(type).getBounds());
    }

    /**
     * Tests getShape(int). A shape that is changed by its caller stays as set in the factory.
     */
    public void testGetShape_Copy() {
        factory.setShape(type, shape);
        factory.getShape(type).transform(AffineTransform.getTranslateInstance(100, 100));
        assertEquals("Shape changed in the factory.", new Rectangle(14, 27, 29, 50), factory.getShape(type).getBounds());
    }

    /**
     * Tests getShape(int). Test case for when type is invalid.
     */
    public void testGetShape_InvalidType() {
        try {
            factory.getShape(0);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // success.
        }
    }

    /**
     * Tests removeShape(int).
     */
    public void testRemoveShape() {
        factory.setShape(type, shape);
        // removeShape returns the stored instance itself, not a clone, so the original shape
        // object is expected back.
        assertEquals("Shape mismatches.", shape, factory.removeShape(type));
        // A second removal of the same type finds nothing and returns null.
        assertNull("Shape returned for unknown type.", factory.removeShape(type));
    }

    /**
     * Tests removeShape(int). Test case for when type is invalid.
     */
    public void testRemoveShape_InvalidType() {
        try {
            factory.removeShape(0);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // success.
        }
    }

    /**
     * Tests removeShape(int). Test case for when type is predefined.
     */
    public void testRemoveShape_PredefinedType() {
        try {
            // Removing any of the three built-in types is refused, even though their shapes can
            // still be replaced.
            factory.removeShape(ShapeFactory.RELATIONSHIP_ARROW);
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // success.
        }
    }
}
