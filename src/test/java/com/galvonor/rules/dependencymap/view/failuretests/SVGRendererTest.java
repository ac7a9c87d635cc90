/*
 * Checks that SVGRenderer and the RendererGraphics it hands out reject null arguments with
 * NullPointerException and accept ordinary ones silently. The graphics object comes from
 * getGraphics for one dependency with the integers 100 and 100. JUnit 3 builds a fresh TestCase
 * instance for each test method, so a setter called in one test does not reach another.
 */
package com.galvonor.rules.dependencymap.view.failuretests;

import com.galvonor.rules.dependencymap.view.Dependency;
import com.galvonor.rules.dependencymap.view.RendererGraphics;
import com.galvonor.rules.dependencymap.view.SVGRenderer;

import java.awt.Color;
import java.awt.geom.GeneralPath;
import java.io.File;

import junit.framework.TestCase;

public class SVGRendererTest extends TestCase {
    private File goodFile = new File(".");

    /** Good SVG. */
    private SVGRenderer svgr = new SVGRenderer(goodFile);

    /**
     * Created during field initialisation, so any exception from getGraphics surfaces before a
     * test method runs.
     */
    private RendererGraphics svgga = svgr.getGraphics(new Dependency("jane"), 100, 100);

    public void testCon_Null() {
        try {
            new SVGRenderer(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testCon_Silent() {
        new SVGRenderer(goodFile);
    }

    public void testSet_Null() {
        try {
            svgr.setPath(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    /**
     * Resetting the path to the same directory it was built with must be accepted.
     */
    public void testSet_Silent() {
        svgr.setPath(goodFile);
    }

    public void testSetColor() {
        try {
            svgga.setColor(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testSetColor_Silent() {
        svgga.setColor(Color.BLACK);
    }

    public void testSetFont() {
        try {
            svgga.setFont(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testGetFontM() {
        try {
            svgga.getFontMetrics(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testDraw() {
        try {
            svgga.draw(null);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }
    
    public void testDraw_Silent() {
        // An empty GeneralPath, with no segments, must still draw without error.
        svgga.draw(new GeneralPath());
    }
    
    public void testDrawS() {        
        try {
            svgga.drawString(null, 0, 0);
            fail("Should have thrown NullPointerException.");
        }
        catch (NullPointerException npe) {
        }
    }

    public void testDrawS_Silent() {
        svgga.drawString("test", 0, 0);
    }
    
    /**
     * Negative coordinates, on one axis and then on both, must not be rejected.
     */
    public void testDrawS_Silent2() {
        svgga.drawString("test", -1, 0);
    }
    
    public void testDrawS_Silent3() {
        svgga.drawString("test", -20, -20);
    }
}
