package com.galvonor.rules.dependencymap.view;

import java.awt.geom.GeneralPath;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class is used to maintain user defined shapes for dependencies.
 * The framework has two logical sets of elements, nodes and arrows.
 * Each type of element that is diffenrent from another should be drawn 
 * differently. By default this component uses 3 different shapes, 
 * one to draw arrows and 2 different shapes to draw 
 * seen and unseen dependencies.
 * </p>
 *
 */
public class ShapeFactory {
    /**
     * <p>
     * The constant set used to identify the type of shape used to represent the 
     * arrow between dependencies. This constant is used as key while 
     * access the shape Map.
     * </p>
     */
    public static final int RELATIONSHIP_ARROW = 1;
    
    /**
     * <p>
     * The constant set used to identify the type of shape used to represent the 
     * unseen dependencies. This constant is used as key while 
     * access the shape Map.
     * </p>
     */
    public static final int UNSEEN_ELEMENT = 2;
    
    /**
     * <p>
     * The constant set used to identify the type of shape used to represent the 
     * seen dependencies. This constant is used as key while 
     * access the shape Map.
     * </p>
     */
    public static final int SEEN_ELEMENT = 3;
        
    /**
     * <p>
     * The map used to keep track of user defined shapes for dependencies.
     * </p>
     */
    private final Map shapes;
    
    /**
     * <p>
     * Constructs a <code>ShapeFactory</code>. Default shapes are loaded in the map.
     * </p>
     */
    public ShapeFactory() {
        // Keys are boxed Integer type codes and values are GeneralPath instances; every key stored
        // here is positive, because setShape rejects anything else.
        shapes = new HashMap();
        
        // Downward arrow inside a 20 by 40 box: a shaft 9 wide (x 5 to 14) from y 0 to 30, then a
        // head spanning x 0 to 19 that meets at the tip (10, 40).
        GeneralPath path = new GeneralPath();
        path.moveTo(14, 0);
        path.lineTo(14,30);
        path.lineTo(19,30);
        path.lineTo(10,40);
        path.lineTo(0, 30);
        path.lineTo(5, 30);
        path.lineTo(5, 0);
        path.closePath();
        
        shapes.put(new Integer(RELATIONSHIP_ARROW), path);

        // Plain square with corners (0, 0) and (39, 39), so its bounds are 40 by 40 in integer
        // pixels, the same height as the arrow.
        path = new GeneralPath();
        path.moveTo(0, 0);
        path.lineTo(0, 39);
        path.lineTo(39, 39);
        path.lineTo(39, 0);
        path.closePath();
        
        shapes.put(new Integer(UNSEEN_ELEMENT), path);
        
        // Same 0 to 39 square, but each corner is cut by a quadratic curve over 5 units, which
        // gives rounded corners and tells seen elements apart from the plain unseen square.
        path = new GeneralPath();
        path.moveTo(34, 0);
        path.quadTo(38, 1, 39, 5);
        path.lineTo(39, 34);
        path.quadTo(38, 38, 34, 39);
        path.lineTo(5, 39);
        path.quadTo(1, 38, 0, 34);
        path.lineTo(0, 5);
        path.quadTo(1, 1, 5, 0);
        path.closePath();
        
        shapes.put(new Integer(SEEN_ELEMENT), path);
    }

    /**
     * <p>
     * Set the shape to be used for some type of element. Returns the previous
     * shape used with the same type(if any).
     * </p>
     * 
     * @param  type the logical type of the element 
     * @param  shape the shape to use to represeht the dependency
     * @return the previous shape set for this type
     * @throws IllegalArgumentException if type is not positive
     * @throws NullPointerException if shape is null 
     */
    public GeneralPath setShape(int type, GeneralPath shape) {
        // Zero and negative codes are refused here and in getShape and removeShape, so no lookup
        // ever uses a non-positive key.
        if (type <= 0) {
            throw new IllegalArgumentException("type should be positive.");
        }
        if (shape == null) {
            throw new NullPointerException("shape should not be null.");
        }
        // Every GeneralPath is Cloneable, so this check can only fail for a subclass that declares
        // otherwise; getShape relies on clone().
        if (!(shape instanceof Cloneable)) {
            throw new IllegalArgumentException("shape should implement Clonable.");
        }
        
        // The caller's instance is stored as it is, with no copy, so later edits to that path
        // change what this factory hands out.
        return (GeneralPath) shapes.put(new Integer(type), shape);
    }
    
    /**
     * <p>
     * Get a copy of the shape associated with a given type.
     * </p>
     * 
     * @param  type the logical type of the element 
     * @return the shape associated with the given type or null if there is no such association
     * @throws IllegalArgumentException if type is not positive
     */
    public GeneralPath getShape(int type) {
        if (type <= 0) {
            throw new IllegalArgumentException("type should be positive.");
        }
              
        // A type that was never set gives null from the map, and that null is returned to the
        // caller without an exception.
        GeneralPath shape = (GeneralPath) shapes.get(new Integer(type));

        if (shape == null) {
            return null;
        } else {
            // A clone is returned, so callers may transform the result without altering the shape
            // kept for later calls.
            return (GeneralPath) shape.clone();            
        }
    }
    
    /**
     * <p>
     * Remove the shape associated with a type.
     * </p>
     * 
     * @param  type the logical type of the element
     * @return the shape associated with the give type or null if there was no association corresponding to given type
     * @throws IllegalArgumentException if type is not positive or is predefined in the framework 
     */
    public GeneralPath removeShape(int type) {
        if (type <= 0) {
            throw new IllegalArgumentException("type should be positive.");
        }
        // The three built-in types can be replaced through setShape but never removed, which
        // guarantees getShape never returns null for them.
        if (type == RELATIONSHIP_ARROW || type == UNSEEN_ELEMENT || type == SEEN_ELEMENT) {
            throw new IllegalArgumentException("Pre-defined type should not be removed.");
        }
        // The stored instance itself is returned, not a clone, so it is the same object that was
        // passed to setShape.
        return (GeneralPath) shapes.remove(new Integer(type));
    }
}
