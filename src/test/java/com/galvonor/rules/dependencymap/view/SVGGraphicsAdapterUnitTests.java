package com.galvonor.rules.dependencymap.view;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import junit.framework.TestCase;

/**
 * This is the unittests for SVGGraphicsAdapter class.
 *
 */
public class SVGGraphicsAdapterUnitTests extends TestCase {
    
    /**
     * The color used to test.
     */
    private Color color = null;
    
    /**
     * The font used to test.
     */
    private Font font = null;
    
    /**
     * The filename used to render.
     */
    private String filename = "test_files/unittests/unittest-";
    
    /**
     * The adapter to test.
     */
    private SVGGraphicsAdapter adapter = null;
    
    /**
     * SetUp. Store color and font.
     */
    protected void setUp() {
        // The bare prefix is used as a file name here; only the tests that call complete actually
        // write a file.
        adapter = new SVGGraphicsAdapter(filename);
        
        // The adapter's starting color and font are kept so the setter tests can set a value that
        // the context is known to accept.
        color = adapter.getColor();
        font = adapter.getFont();
    }

    /**
     * The object is disposed.
     */
    protected void tearDown() {
        // The test that disposes the adapter itself sets the field to null, so it is not disposed
        // twice.
        if (adapter != null) {
            adapter.dispose();
        }
    }
    
    /**
     * The object is created and tested.
     */
    public void testCreate_Filename() {
        // The adapter built in setUp is disposed before it is replaced, so it is not left open.
        adapter.dispose();
        
        adapter = new SVGGraphicsAdapter(filename + "testcreate.svg");
    }
    
    /**
     * null filename, test fails.
     */
    public void testCreate_NullFilename() {
        try {
            new SVGGraphicsAdapter(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }
    
    /**
     * empty filename, test fails.
     */
    public void testCreate_EmptyFilename() {
        try {
            new SVGGraphicsAdapter(" ");
            fail("Should have thrown IllegalArgumentException.");
        } catch (IllegalArgumentException iae) {
            // expected.
        }
    }

    /**
     * The color setting functionality is tested.
     */
    public void testSetColor() {
        adapter.setColor(color);
        
        assertEquals("Color mismatches.", color, adapter.getColor());
    }
    
    /**
     * null color, test fails.
     */
    public void testSetColor_NullColor() {
        try {
            adapter.setColor(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * The color getting functionality is tested.
     */
    public void testGetColor() {
        adapter.setColor(color);
        
        assertEquals("Color mismatches.", color, adapter.getColor());
    }
    
    /**
     * The font setting functionality is tested.
     */
    public void testSetFont() {
        adapter.setFont(font);
        
        assertEquals("Font mismatches.", font, adapter.getFont());
    }
    
    /**
     * null font, test fails.
     */
    public void testSetFont_NullFont() {
        try {
            adapter.setFont(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * The font getting functionality is tested.
     */
    public void testGetFont() {
        adapter.setFont(font);
        
        assertEquals("Font mismatches.", font, adapter.getFont());
    }
    
    /**
     * The FontMetrics getting functionality is tested.
     */
    public void testGetFontMetrics() {
        assertNotNull("FontMetrics not returned.", adapter.getFontMetrics(font));
        // The metrics must be built for the very font that was asked for.
        assertEquals("Font mismatches.", font, adapter.getFontMetrics(font).getFont());
    }
    
    /**
     * null Font for FontMetrics, test fails.
     */
    public void testGetFontMetrics_NullFont() {
        try {
            adapter.getFontMetrics(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * A GeneralPath is drawn and tested.
     * 
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testDraw() throws RendererException {
        // The adapter built in setUp is disposed before it is replaced, so it is not left open.
        adapter.dispose();
        adapter = new SVGGraphicsAdapter(filename);
        
        adapter.draw(new ShapeFactory().getShape(1));
        adapter.complete();
    }
    
    /**
     * null shape, test fails.
     */
    public void testDraw_NullShape() {
        try {
            adapter.draw(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }
    
    /**
     * A string is drawn and tested.
     * 
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testDrawString() throws RendererException {
        adapter.dispose();
        adapter = new SVGGraphicsAdapter(filename + "string.svg");
        
        adapter.drawString("Dependency Map Renderer", 15, 23);
        adapter.complete();
    }
    
    /**
     * null string, test fails.
     */
    public void testDrawString_NullShape() {
        try {
            adapter.drawString(null, 18, 23);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * The result file is guaranteed to exists.
     * 
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testComplete() throws RendererException {
        adapter.dispose();
        adapter = new SVGGraphicsAdapter(filename + "-create.svg");
        
        adapter.complete();
        
        // The file exists even though nothing was drawn, so complete always writes output.
        assertTrue("Output does not exist.", new File(filename + "-create.svg").exists());
    }
    
    /**
     * The object is disposed.
     */
    public void testDispose() {
        adapter.dispose();
        // Clearing the field keeps tearDown from disposing the adapter a second time.
        adapter = null;
    }
}
