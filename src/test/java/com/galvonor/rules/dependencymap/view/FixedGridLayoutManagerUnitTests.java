/*
 * Tests FixedGridLayoutManager in two ways: by laying out Dependency trees into SVG files through
 * SVGRenderer, and by reading back its padding, margin, color and font properties after setting
 * them. Each layout test builds a root Dependency, attaches dependants with addDependant, then
 * calls layout with the shared ShapeFactory and an SVGRenderer aimed at a file under
 * test_files/unittests. Most of them pass as long as layout returns without an exception;
 * testLayout_TextFont also reads the written SVG back and checks its attributes. The namespace
 * constructor tests check the values read from configuration and the defaults used when those
 * values can't be used. setUp runs before each test method, so every test starts with a new
 * manager and factory.
 */
package com.galvonor.rules.dependencymap.view;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * This is the unittests for FixedGridLayoutManager class.
 *
 */
public class FixedGridLayoutManagerUnitTests extends TestCase {
    
    /**
     * The filename used to render.
     */
    private String filename = "test_files/unittests/unittest-";
    
    /**
     * The layout manager to test.
     */
    private FixedGridLayoutManager manager = null;
    
    /**
     * The shape factory to test.
     */
    private ShapeFactory factory = null;
    
    /**
     * The set up.
     */
    protected void setUp() {
        // Rebuilt before every test, so a property changed by one test never carries into another.
        manager = new FixedGridLayoutManager();
        factory = new ShapeFactory();
    }
    
    /**
     * The object is created and tested.
     */
    public void testCreate() {
        // Passes if the no-argument constructor doesn't throw; nothing is asserted.
        manager = new FixedGridLayoutManager();
    }
    
    /**
     * A single Dependency is laid and tested.
     *
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testLayout_SingleDependency() throws RendererException {
        Dependency dependency = new Dependency("Dependency Map Renderer");
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "single_dependency.svg"));
        
        // The path is a file, not a directory, so SVGRenderer writes to it directly rather than
        // naming the file after the title. The test_files/unittests directory must already exist,
        // because SVGGraphicsAdapter.complete turns a failed write into a RendererException (see
        // testRender_UnwritablePath).
        manager.layout(dependency, factory, renderer);
    }
    
    /**
     * A Dependency with dependant(s) is laid and tested.
     *
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testLayout_DependencyTree() throws RendererException {
        Dependency dependency = new Dependency("Dependency Map Renderer");
        // One root with two direct dependants, so the layout needs a second level holding two
        // boxes and two arrows from the root.
        dependency.addDependant(new Dependency("SVG Generator"));
        dependency.addDependant(new Dependency("Base Exception"));
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "dependency_tree.svg"));
        
        manager.layout(dependency, factory, renderer);
    }
    
    /**
     * A seen Dependency is laid and tested.
     *
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testLayout_SeenDependency() throws RendererException {
        Dependency dependency = new Dependency("Dependency Map Renderer");
        // The dependency is added as its own dependant, which makes a cycle. The test passes only
        // if layout stops on the repeated node and returns, rather than recursing without end.
        dependency.addDependant(dependency);
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "seen_dependency.svg"));
        
        manager.layout(dependency, factory, renderer);
    }
    
    /**
     * The shape override functionality is tested.
     *
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testLayout_ShapeOverride() throws RendererException {
        // Uses the two-argument constructor; the test checks only that layout completes with this
        // value, and does not inspect the output.
        Dependency dependency = new Dependency("Dependency Map Renderer", 3);
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "shape_override.svg"));
        
        manager.layout(dependency, factory, renderer);
    }
    
    /**
     * A Dependency tree is laid with the default column and row padding.
     *
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testLayout_ColPaddingRowPadding() throws RendererException {
        // Replacing the manager from setUp with a new one leaves every padding at the value the
        // constructor picks.
        manager = new FixedGridLayoutManager();
        
        Dependency dependency = new Dependency("Dependency Map Renderer");
        dependency.addDependant(new Dependency("SVG Generator"));
        dependency.addDependant(new Dependency("Base Exception"));
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "colpadding_rowpadding.svg"));
        
        manager.layout(dependency, factory, renderer);
    }

    /**
     * A Dependency tree is laid with the default text margin.
     *
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testLayout_TextMargin() throws RendererException {
        // As above, the text margin stays at the constructor's value; the tree matches the one in
        // testLayout_DependencyTree.
        manager = new FixedGridLayoutManager();
        
        Dependency dependency = new Dependency("Dependency Map Renderer");
        dependency.addDependant(new Dependency("SVG Generator"));
        dependency.addDependant(new Dependency("Base Exception"));
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "text_margin.svg"));
        
        manager.layout(dependency, factory, renderer);
    }
    
    /**
     * null Dependency, test fails.
     *
     * @throws RendererException Exception is not expected.
     */
    public void testLayout_NullDependency() throws RendererException {
        try {
            SVGRenderer renderer = new SVGRenderer(new File(filename + "fail_layout.svg"));
            
            // The renderer is valid here, so the NullPointerException can only come from the null
            // dependency.
            manager.layout(null, factory, renderer);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * null shape factory, test fails.
     *
     * @throws RendererException Exception is not expected.
     */
    public void testLayout_NullShapeFactory() throws RendererException {
        try {
            SVGRenderer renderer = new SVGRenderer(new File(filename + "fail_factory.svg"));
            
            // The dependency and renderer are valid, so only the null factory can cause the
            // exception.
            manager.layout(new Dependency("a"), null, renderer);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }

    /**
     * null renderer, test fails.
     *
     * @throws RendererException Exception is not expected.
     */
    public void testLayout_NullRendererGraphics() throws RendererException {
        try {
            // Despite the test's name, a null DiagramRenderer is passed; no RendererGraphics is
            // created.
            manager.layout(new Dependency("a"), factory, null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // expected.
        }
    }
    
    /**
     * Complex Dependency Map, single head.
     *
     * @throws RendererException Exception is not expected.
     */
    public void testLayout_1() throws RendererException {
        // Indexed by char, so the array needs room up to 'p' (code 112), which gives 113 slots.
        // The slots below 'a' stay null and are never read.
        Dependency[] d = new Dependency[113];
        // Titles are the upper-cased letters, "A" to "P": sixteen nodes in all.
        for (char i = 'a' ; i <= 'p' ; ++ i) {
            d[i] = new Dependency(Character.toUpperCase(i)+"");
        }
        d['a'].addDependant(d['i']);
        d['a'].addDependant(d['b']);
        d['b'].addDependant(d['c']);
        d['b'].addDependant(d['f']);
        d['b'].addDependant(d['g']);
        d['b'].addDependant(d['h']);
        d['c'].addDependant(d['d']);
        d['c'].addDependant(d['e']);
        d['i'].addDependant(d['j']);
        d['i'].addDependant(d['k']);
        d['i'].addDependant(d['l']);
        d['i'].addDependant(d['m']);
        d['m'].addDependant(d['n']);
        d['m'].addDependant(d['o']);
        d['m'].addDependant(d['p']);
        
        SVGRenderer renderer = new SVGRenderer(new File(filename + "complex_1.svg"));
        
        // Only the root is passed; layout must reach the other fifteen nodes through the dependant
        // links.
        manager.layout(d['a'], factory, renderer);
        
    }
    
    /**
     * Complex Dependency Map with a deeper chain of dependants.
     *
     * @throws RendererException Exception is not expected.
     */
    public void testLayout_2() throws RendererException {
        // Same char-indexed scheme as testLayout_1: 'k' is code 107, so 108 slots.
        Dependency[] d = new Dependency[108];
        for (char i = 'a' ; i <= 'k' ; ++ i) {
            d[i] = new Dependency(Character.toUpperCase(i)+"");
        }
        // The chain A, B, D, E, F has five levels, deeper than testLayout_1. D carries four
        // dependants while its siblings C and K are leaves.
        d['a'].addDependant(d['b']);
        d['b'].addDependant(d['c']);
        d['b'].addDependant(d['d']);
        d['b'].addDependant(d['k']);
        d['d'].addDependant(d['e']);
        d['d'].addDependant(d['h']);
        d['d'].addDependant(d['i']);
        d['d'].addDependant(d['j']);
        d['e'].addDependant(d['f']);
        d['e'].addDependant(d['g']);
        

        SVGRenderer renderer = new SVGRenderer(new File(filename + "complex_2.svg"));
        
        manager.layout(d['a'], factory, renderer);
    }

    /**
     * Test getColPadding
     */
    public void testGetColPadding() {
        // Each value from 1 to 99 is set and read back at once, so the test checks a round trip of
        // the stored value, not any computation.
        for (int i = 1; i < 100; i++) {
            manager.setColPadding(i);
            assertEquals("Incorrect result",i, manager.getColPadding());
        }
    }
    /**
     * Test setColPadding.
     */
    public void testSetColPadding() {
        // Same loop as testGetColPadding; the get and set tests for each property are identical.
        for (int i = 1; i < 100; i++) {
            manager.setColPadding(i);
            assertEquals("Incorrect result",i, manager.getColPadding());
        }
    }
    /**
     * Test getRowPadding
     */
    public void testGetRowPadding() {
        for (int i = 1; i < 100; i++) {
            manager.setRowPadding(i);
            assertEquals("Incorrect result",i, manager.getRowPadding());
        }
    }
    /**
     * Test setRowPadding
     */
    public void testSetRowPadding() {
        for (int i = 1; i < 100; i++) {
            manager.setRowPadding(i);
            assertEquals("Incorrect result",i, manager.getRowPadding());
        }
    }
    /**
     * Test getTextMargin
     */
    public void testGetTextMargin() {
        for (int i = 1; i < 100; i++) {
            manager.setTextMargin(i);
            assertEquals("Incorrect result",i, manager.getTextMargin());
        }
    }
    /**
     * Test setTextMargin
     */
    public void testSetTextMargin() {
        for (int i = 1; i < 100; i++) {
            manager.setTextMargin(i);
            assertEquals("Incorrect result",i, manager.getTextMargin());
        }
    }
    /**
     * Test getShapeFillColor
     */
    public void testGetShapeFillColor() {
        for (int i = 1; i < 100; i++) {
            // new Color(i) packs i into the RGB int, so with i from 1 to 99 only the blue
            // component varies (for example i = 5 gives red 0, green 0, blue 5). Color equality
            // compares those RGB values.
            Color c = new Color(i);
            manager.setShapeFillColor(c);
            assertEquals("Incorrect result",c, manager.getShapeFillColor());
        }
    }
    /**
     * Test setShapeFillColor
     */
    public void testSetShapeFillColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setShapeFillColor(c);
            assertEquals("Incorrect result",c, manager.getShapeFillColor());
        }
    }
    /**
     * Test getShapeLineColor
     */
    public void testGetShapeLineColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setShapeLineColor(c);
            assertEquals("Incorrect result",c, manager.getShapeLineColor());
        }
    }
    /**
     * Test setShapeLineColor
     */
    public void testSetShapeLineColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setShapeLineColor(c);
            assertEquals("Incorrect result",c, manager.getShapeLineColor());
        }
    }
    /**
     * Test getArrowFillColor
     */
    public void testGetArrowFillColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setArrowFillColor(c);
            assertEquals("Incorrect result",c, manager.getArrowFillColor());
        }
    }
    /**
     * Test setArrowFillColor
     */
    public void testSetArrowFillColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setArrowFillColor(c);
            assertEquals("Incorrect result",c, manager.getArrowFillColor());
        }
    }
    /**
     * Test getArrowLineColor
     */
    public void testGetArrowLineColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setArrowLineColor(c);
            assertEquals("Incorrect result",c, manager.getArrowLineColor());
        }
    }
    /**
     * Test setArrowLineColor
     */
    public void testSetArrowLineColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setArrowLineColor(c);
            assertEquals("Incorrect result",c, manager.getArrowLineColor());
        }
    }
    /**
     * Test getTextColor
     */
    public void testGetTextColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setTextColor(c);
            assertEquals("Incorrect result",c, manager.getTextColor());
        }
    }
    /**
     * Test setTextColor
     */
    public void testSetTextColor() {
        for (int i = 1; i < 100; i++) {
            Color c = new Color(i);
            manager.setTextColor(c);
            assertEquals("Incorrect result",c, manager.getTextColor());
        }
    }
    /**
     * Test getTextFont
     */
    public void testGetTextFont() {
        // Font equality compares name, style and size, so a new Font with the same three values
        // would also match.
        Font f = new Font("SansSerif",Font.PLAIN, 12);
        manager.setTextFont(f);
        assertEquals("Incorrect result",f, manager.getTextFont());
    }
    /**
     * Test setTextFont
     */
    public void testSetTextFont() {
        Font f = new Font("SansSerif",Font.PLAIN, 12);
        manager.setTextFont(f);
        assertEquals("Incorrect result",f, manager.getTextFont());
    }

    /**
     * The settings of a namespace are read into the layout.
     */
    public void testCreate_Namespace() {
        // Reads settings from the named configuration namespace; the expected values below must
        // match what is stored under that namespace.
        manager = new FixedGridLayoutManager("dependencymap.test");
        assertEquals("Incorrect row padding.", 5, manager.getRowPadding());
        assertEquals("Incorrect column padding.", 7, manager.getColPadding());
        assertEquals("Incorrect text margin.", 3, manager.getTextMargin());
        // BOLD | ITALIC combines both style bits into one style value.
        assertEquals("Incorrect font.", new Font("Serif", Font.BOLD | Font.ITALIC, 16), manager.getTextFont());
        assertEquals("Incorrect text color.", Color.BLUE, manager.getTextColor());
        assertEquals("Incorrect shape line color.", Color.GREEN, manager.getShapeLineColor());
        assertEquals("Incorrect shape fill color.", Color.YELLOW, manager.getShapeFillColor());
        assertEquals("Incorrect arrow line color.", Color.RED, manager.getArrowLineColor());
        assertEquals("Incorrect arrow fill color.", Color.GRAY, manager.getArrowFillColor());
    }

    /**
     * Bad, missing and too small settings, and an unknown namespace, give the defaults.
     */
    public void testCreate_DefaultsKept() {
        // One namespace holds unusable values and the other doesn't exist; both must produce the
        // same defaults.
        String[] namespaces = {"dependencymap.bad", "dependencymap.unknown"};
        for (int i = 0; i < namespaces.length; i++) {
            manager = new FixedGridLayoutManager(namespaces[i]);
            // Both paddings and the text margin fall back to 10. The line and arrow colors are not
            // checked here.
            assertEquals("Incorrect row padding.", 10, manager.getRowPadding());
            assertEquals("Incorrect column padding.", 10, manager.getColPadding());
            assertEquals("Incorrect text margin.", 10, manager.getTextMargin());
            assertEquals("Incorrect font.", new Font("SansSerif", Font.PLAIN, 12), manager.getTextFont());
            assertEquals("Incorrect text color.", Color.BLACK, manager.getTextColor());
            assertEquals("Incorrect shape fill color.", Color.WHITE, manager.getShapeFillColor());
        }
    }

    /**
     * The text font set on the layout is the one the titles are drawn in.
     *
     * @throws Exception to JUnit
     */
    public void testLayout_TextFont() throws Exception {
        // The font is set before layout; the assertions below show that layout draws titles in
        // this font.
        manager.setTextFont(new Font("Serif", Font.BOLD, 20));
        File output = new File(filename + "text_font.svg");

        // The output file goes through the same write path as the other layout tests, so the
        // directory must exist.
        manager.layout(new Dependency("Dependency Map Renderer"), factory, new SVGRenderer(output));

        // Reads the written SVG back as UTF-8 text so the markup can be searched as a string.
        String svg = new String(Files.readAllBytes(output.toPath()), "UTF-8");
        // The checks look for the exact serialized attribute text: the 20-point font must appear
        // as font-size="20px" and Font.BOLD as font-weight="bold".
        assertTrue("Title not drawn in the font size.", svg.indexOf("font-size=\"20px\"") != -1);
        assertTrue("Title not drawn in the font weight.", svg.indexOf("font-weight=\"bold\"") != -1);
    }
}
