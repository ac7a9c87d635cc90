/*
 * Pins the argument rules of the Dependency constructors and addDependant. Null names and null
 * dependants raise NullPointerException, blank names and a zero integer argument raise
 * IllegalArgumentException, and -1 is accepted.
 */
package com.galvonor.rules.dependencymap.view.failuretests;

import com.galvonor.rules.dependencymap.view.Dependency;

import junit.framework.TestCase;

public class DependencyTest extends TestCase {
    public void testCon_Null() {
        try {
            new Dependency(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }        
    }

    public void testCon_Null2() {
        try {
            new Dependency(null, 123);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }        
    }

    /**
     * A name made only of spaces must be rejected just as an empty one would be, while the integer
     * argument 123 is one the other tests accept.
     */
    public void testCon_Empty() {
        try {
            new Dependency("     ", 123);
            fail("Should have thrown IllegalArgumentException.");
        }
        catch (IllegalArgumentException npe) {
        }        
    }

    public void testCon_Neg() {
        try {
            new Dependency("     ");
            fail("Should have thrown IllegalArgumentException.");
        }
        catch (IllegalArgumentException npe) {
        }        
    }
    
    /**
     * Zero for the integer argument is rejected while -1 is accepted below, so the check is not a
     * plain non-negative test.
     */
    public void testCon_Inv() {
        try {
            new Dependency("jane", 0);
            fail("Should have thrown IllegalArgumentException.");
        }
        catch (IllegalArgumentException npe) {
        }        
    }

    public void testCon_Silent() {
        try {
            new Dependency("jane", -1);
        }
        catch (Exception npe) {
            throw new RuntimeException("Should not have thrown Exception.", npe);            
        }        
    }

    public void testSet_Null() {
        try {
            new Dependency("jane", 123).addDependant(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }        
    }

    /**
     * A dependant whose integer argument is -1 can still be attached without error.
     */
    public void testSet_Silent() {
        new Dependency("jane", 123).addDependant(new Dependency("Janey", -1));
    }
}
