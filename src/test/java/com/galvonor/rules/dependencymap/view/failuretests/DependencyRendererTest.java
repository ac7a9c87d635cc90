/*
 * Checks how DependencyRenderer's constructor, renderer registration, layout manager setter and
 * render method fail: each null argument must raise NullPointerException, and each valid argument
 * must pass without any exception. Every test builds its own DependencyRenderer, so no test
 * depends on another's state.
 */
package com.galvonor.rules.dependencymap.view.failuretests;

import com.galvonor.rules.dependencymap.view.DependencyRenderer;
import com.galvonor.rules.dependencymap.view.FixedGridLayoutManager;
import com.galvonor.rules.dependencymap.view.RendererException;
import com.galvonor.rules.dependencymap.view.SVGRenderer;
import com.galvonor.rules.dependencymap.view.ShapeFactory;

import java.io.File;

import junit.framework.TestCase;

public class DependencyRendererTest extends TestCase {
    /**
     * Used only as an argument that was never registered, for the removal test.
     */
    private SVGRenderer svgr = new SVGRenderer(new File("."));      

    public void testCon_Null() {
        try {
            new DependencyRenderer(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testCon_Silent() {
        try {
            new DependencyRenderer(new ShapeFactory());
        }
        catch (Exception npe) {
            // Wrapping keeps the original exception as the cause, so JUnit reports it as an error
            // with its trace rather than as a plain assertion failure.
            throw new RuntimeException("Unexpected runtime exception", npe);
        }
    }

    public void testAdd_Null() {
        try {
            new DependencyRenderer().addDiagramRenderer(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testRem_Null() {
        try {
            new DependencyRenderer().removeDiagramRenderer(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testRem_Silent() {
        try {
            // Removing a renderer that was never added must answer false instead of throwing.
            if(new DependencyRenderer().removeDiagramRenderer(svgr))
                fail("Should not have returned true.");
        }
        catch (Exception npe) {
            fail("Should not have thrown Exception:"+npe.toString());
        }
    }

    public void testSet_Null() {
        try {
            new DependencyRenderer().setLayoutManager(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testSet_Silent() {
        new DependencyRenderer().setLayoutManager(new FixedGridLayoutManager());
    }

    public void testRender_Null() {
        try {
            new DependencyRenderer().render(null);
            fail("Should have thrown NullPointerException.");
        }
        catch(RendererException re) {
            fail("RE thrown on null");
        }
        catch(NullPointerException npe) {
            //good
        }
    }
}
