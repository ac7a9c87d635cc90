/*
 * Exercises FixedGridLayoutManager.layout with a dependency, a shape factory and an SVG renderer.
 * One test lays out a valid single dependency and must finish without exception. The other seven
 * each pass null for a different non-empty combination of the three arguments, covering all seven,
 * and each must raise NullPointerException. The methods declare RendererException, so if layout
 * throws it the test errors rather than passing.
 */
package com.galvonor.rules.dependencymap.view.failuretests;

import com.galvonor.rules.dependencymap.view.Dependency;
import com.galvonor.rules.dependencymap.view.FixedGridLayoutManager;
import com.galvonor.rules.dependencymap.view.RendererException;
import com.galvonor.rules.dependencymap.view.SVGRenderer;
import com.galvonor.rules.dependencymap.view.ShapeFactory;

import java.awt.Insets;
import java.io.File;

import junit.framework.TestCase;

public class FGLTest extends TestCase {
    private Insets goodInset = new Insets(1,2,3,4);

    /**
     * A dependency with no dependants added, the simplest input layout can receive.
     */
    private Dependency goodDep = new Dependency("test");

    /**
     * Built with the current working directory as its path.
     */
    private SVGRenderer svgr = new SVGRenderer(new File("."));

    private ShapeFactory goodSF = new ShapeFactory();
    
    public void testLayout_Silent() throws RendererException {
        new FixedGridLayoutManager().layout(goodDep, goodSF, svgr);
    }

    public void testLayout_N1() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(null, goodSF, svgr);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }    

    public void testLayout_N2() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(goodDep, null, svgr);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testLayout_N3() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(goodDep, goodSF, null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    /**
     * From here the tests combine several nulls, so whichever argument layout checks first,
     * NullPointerException must still be the result.
     */
    public void testLayout_N4() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(null, null, svgr);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testLayout_N5() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(null, goodSF, null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testLayout_N6() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(goodDep, null, null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testLayout_N7() throws RendererException {
        try {
            new FixedGridLayoutManager().layout(null, null, null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }
}
