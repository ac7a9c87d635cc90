package com.galvonor.rules.dependencymap.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Dependency class, represents a node in the dependency map.</p>
 */
public class Dependency {

    /** The title of the dependency. */
    private final String title;

    /** The map that stores the dependencies. */
    private final Map dependants = new HashMap();

	/**
	 * The shape override for the dependency, -1 if no override and should use
	 * default shape.
	 */
    private final int shapeOverride;

    /**
     * <p>Creates a <code>Dependency</code> using the given <code>title</code>.</p>
     *
     * @param title the title of this dependency.
     *
     * @throws NullPointerException if <code>title</code> is null.
     * @throws IllegalArgumentException if <code>title</code> is empty.
     */
    public Dependency(String title) {
    	// A shape override of -1 means the node takes the default shape.
    	this(title, -1);
    }

    /**
     * <p>Creates a <code>Dependency</code> using the given <code>title</code> and
     * <code>shapeOverride</code>.</p>
     *
     * @param title the title of this dependency.
     * @param shapeOverride shape override.
     *
     * @throws NullPointerException if <code>title</code> is null.
     * @throws IllegalArgumentException if <code>title</code> is empty, or
     * <code>shapeOverride</code> is 0.
     */
    public Dependency(String title, int shapeOverride) {
		if (title == null) {
			throw new NullPointerException("title should not be null");
		}
		// A blank title is rejected as well as an empty one, because the check trims whitespace
		// first.
		if (title.trim().length() == 0) {
			throw new IllegalArgumentException("title should not be empty.");
		}
		// Valid overrides are -1 or any positive id; 0 and all values below -1 are refused.
		if (shapeOverride < -1 || shapeOverride == 0) {
			throw new IllegalArgumentException(
					"shapeOverride should be either -1 or positive.");
		}
		this.title = title;
		this.shapeOverride = shapeOverride;
    }

    /**
     * <p>Returns the title of this <code>Dependency</code>.</p>
     *
     * @return the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * <p>Returns the (direct) dependants of this <code>Dependency</code>
     * in no particular order.</p>
     *
     * @return the dependants.
     */
    public List getDependants() {
        // Each call returns a fresh, read-only copy of the values, so callers cannot change the
        // map. HashMap order means the order of the list is not fixed.
        return Collections.unmodifiableList(new ArrayList(dependants.values()));
    }

    /**
     * <p>Adds a new dependant to this <code>Dependency</code>.</p>
     *
     * @param dependant the new dependant.
     *
     * @throws NullPointerException if <code>dependant</code> is null.
     */
    public void addDependant(Dependency dependant) {
        if (dependant == null) {
            throw new NullPointerException("dependant should not be null.");
        }
        // Dependants are keyed by title. Adding a second dependant with the same title replaces
        // the first, even if it is a different object.
        dependants.put(dependant.getTitle(), dependant);
    }

    /**
     * <p>Removes a dependant from this <code>Dependency</code>.</p>
     *
     * @param dependant the dependant to be removed.
     *
     * @return <code>true</code> if the given <code>dependant</code> is successfully
     * removed.
     *
     * @throws NullPointerException if <code>dependant</code> is null.
     */
    public boolean removeDependant(Dependency dependant) {
        if (dependant == null) {
            throw new NullPointerException("dependant should not be null.");
        }
        // Removal is by title only, so any dependant with an equal title removes the stored entry.
        return dependants.remove(dependant.getTitle()) != null;
    }

	/**
	 * <p>Returns the shape override of this <code>Dependency</code>.</p>
	 *
	 * @return the shape override.
	 */
    public int getShapeOverride() {
		return shapeOverride;
	}

}
