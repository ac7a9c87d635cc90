package com.galvonor.rules.dependencymap.view;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import junit.framework.TestCase;

/**
 * <p>Unit tests for <code>{@link DependencyRenderer}</code>.
 */
public class DependencyRendererUnitTests extends TestCase {

    /**
     * <p>Represents the output file name for tests.</p>
     */
    private String filename = "test_files/unittest.svg";

    /**
     * <p>Represents a <code>ShapeFactory</code> instance for tests.</p>
     */
    private ShapeFactory factory = null;

    /**
     * <p>Represents a <code>DiagramRenderer</code> instance for tests.</p>
     */
    private DiagramRenderer dr = null;

    /**
     * <p>Represents a <code>DiagramRenderer</code> instance for tests.</p>
     */
    private DiagramRenderer dr2 = null;

    /**
     * <p>Represents a <code>LayoutManager</code> instance for tests.</p>
     */
    private LayoutManager manager = new FixedGridLayoutManager();

    /**
     * <p>Represents a <code>DependencyRenderer</code> instance for tests.</p>
     */
    private DependencyRenderer renderer = null;

    /**
     * <p>Sets up the test environment. Creates the instance.</p>
     */
    protected void setUp() {
        factory = new ShapeFactory();
        // Both renderers write to the same file, so a test can only show that some output exists,
        // not which renderer wrote it.
        dr = new SVGRenderer(new File(filename));
        dr2 = new SVGRenderer(new File(filename));
        renderer = new DependencyRenderer(factory);
    }

    /**
     * <p>Tests, whether the instance is well-formed.</p>
     */
    public void testCreate() {
        // A default-built renderer must still have a non-null layout manager and an empty renderer
        // list.
        renderer = new DependencyRenderer();
        // check well-formed state of the object
        assertNotNull("Layout manager not set.", renderer.getLayoutManager());
        assertEquals("Diagram renderers should be empty.", 0, renderer
            .getDiagramRenderers().size());
    }

    /**
     * <p>Tests, whether the instance is well-formed.</p>
     */
    public void testCreate_ShapeFactory() {
        renderer = new DependencyRenderer(factory);
        // check well-formed state of the object
        assertNotNull("Layout manager not set.", renderer.getLayoutManager());
        assertEquals("Diagram renderers should be empty.", 0, renderer
            .getDiagramRenderers().size());
    }

    /**
     * <p>Tests, whether the constructor throws when passing null as
     * <code>factory</code>.</p>
     */
    public void testCreate_NullShapeFactory() {
        try {
            new DependencyRenderer(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the <code>dr</code> is successfully added.</p>
     */
    public void testAddDiagramRenderer() {
        renderer.addDiagramRenderer(dr);
        assertEquals("Incorrect renderer count.", 1, renderer
            .getDiagramRenderers().size());
        assertTrue("Does not contain the renderer.", renderer
            .getDiagramRenderers().contains(dr));
        // Two separate renderer objects are both kept even though they target the same file.
        renderer.addDiagramRenderer(dr2);
        assertEquals("Incorrect renderer count.", 2, renderer
            .getDiagramRenderers().size());
        assertTrue("Does not contain the renderer.", renderer
            .getDiagramRenderers().contains(dr2));
    }

    /**
     * <p>Tests <code>addDiagramRenderer()</code> with a <code>null</code>
     * diagram renderer.</p>
     */
    public void testAddDiagramRenderer_NullDiagramRenderer() {
        try {
            renderer.addDiagramRenderer(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether diagram renderers can be removed.</p>
     */
    public void testRemoveDiagramRenderer() {
        renderer.addDiagramRenderer(dr);
        renderer.addDiagramRenderer(dr2);

        // The first removal reports true and a repeat reports false, which shows that only one
        // entry existed.
        assertTrue("Diagram renderer not removed.", renderer
            .removeDiagramRenderer(dr));
        // After its first removal, dr is no longer in the list, so the second call must report
        // false.
        assertFalse("Diagram renderer removed again.", renderer
            .removeDiagramRenderer(dr));
        assertTrue("Diagram renderer not removed.", renderer
            .removeDiagramRenderer(dr2));
        assertFalse("Diagram renderer removed again.", renderer
            .removeDiagramRenderer(dr2));
    }

    /**
     * <p>Tests, whether the method <code>removeDiagramRenderer(DiagramRenderer)
     * </code> meets the specification and throw NullPointerException when
     * dr is null.</p>
     */
    public void testRemoveDiagramRenderer_NullDiagramRenderer() {
        try {
            renderer.removeDiagramRenderer(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests <code>getDiagramRenderers()</code>.</p>
     */
    public void testGetDiagramRenderers() {
        renderer.addDiagramRenderer(dr);
        renderer.addDiagramRenderer(dr2);
        assertEquals("Incorrect renderer count.", 2, renderer
            .getDiagramRenderers().size());
        assertTrue("Does not contain the renderer.", renderer
            .getDiagramRenderers().contains(dr));
        assertTrue("Does not contain the renderer.", renderer
            .getDiagramRenderers().contains(dr2));
    }

    /**
     * <p>Tests, whether the specified layout manager can be successfully set.
     * </p>
     */
    public void testSetLayoutManager() {
        renderer.setLayoutManager(manager);
        // check manager
        assertEquals("Layout manager mismatches.", manager, renderer
            .getLayoutManager());
    }

    /**
     * <p>Tests, whether the setter throws <code>NullPointerException</code> when
     * passing a null as layoutManager.</p>
     */
    public void testSetLayoutManager_NullLayoutManager() {
        try {
            renderer.setLayoutManager(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the getter returns the specified layout manager.</p>
     */
    public void testGetLayoutManager() {
        renderer.setLayoutManager(manager);
        // check layout manager
        assertEquals("Layout manager mismatches.", manager, renderer
            .getLayoutManager());

    }

    /**
     * <p>Tests, whether the <code>render()</code> works as expected for simple
     * dependency.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRender() throws RendererException {
        // Registering two renderers makes render draw through the layout once for each of them.
        renderer.addDiagramRenderer(dr);
        renderer.addDiagramRenderer(dr2);
        renderer.render(new Dependency("Dependency Map Renderer"));
        File output = new File(filename);
        // The output file is deleted after the check, so later tests start without it.
        assertTrue("Output does not exist.", output.exists());
        // clean up
        output.delete();
    }

    /**
     * <p>Tests, whether the <code>render()</code> throws the correct exception
     * when passing a null value as <code>dependency</code>.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRender_NullDependency() throws RendererException {
        try {
            // The null check runs before any renderer is used, so the exception comes even though
            // no renderers are registered.
            renderer.render(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the <code>renderAll()</code> works as expected for
     * simple dependency.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRenderAllDependency() throws RendererException {
        renderer.addDiagramRenderer(dr);
        renderer.addDiagramRenderer(dr2);
        Dependency d = new Dependency("Dependency Map Renderer");
        // A node that lists itself makes a cycle, which tests that renderAll stops on titles it
        // has already seen.
        d.addDependant(d);
        // The new dependant shares d's title, so it replaces the self reference and d ends up with
        // one dependant.
        d.addDependant(new Dependency("Dependency Map Renderer"));
        renderer.renderAll(d);
        File output = new File(filename);
        assertTrue("Output does not exist.", output.exists());
        // clean up
        output.delete();
    }

    /**
     * <p>Tests, whether the <code>renderAll()</code> throws the correct
     * exception when passing a null value as <code>dependency</code>.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRenderAllDependency_NullDependency()
        throws RendererException {
        try {
            renderer.renderAll(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether the <code>renderAll()</code> works as expected for
     * simple dependency.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRenderAllDependencyBoolean() throws RendererException {
        renderer.addDiagramRenderer(dr);
        renderer.addDiagramRenderer(dr2);
        Dependency d = new Dependency("Dependency Map Renderer");
        d.addDependant(d);
        d.addDependant(new Dependency("Dependency Map Renderer"));
        // The flag value does not change the outcome here; this call should still produce the same
        // file as the one-argument form.
        renderer.renderAll(d, false);
        File output = new File(filename);
        assertTrue("Output does not exist.", output.exists());
        // clean up
        output.delete();
    }

    /**
     * <p>Tests, whether the <code>renderAll()</code> throws the correct
     * exception when passing a null value as <code>dependency</code>.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRenderAllDependencyBoolean_NullDependency()
        throws RendererException {
        try {
            // The null dependency must be rejected before any drawing starts.
            renderer.renderAll(null, false);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException npe) {
            // Good
        }
    }

    /**
     * <p>Tests, whether <code>render()</code> draws the map into the image of a
     * <code>BufferedImageRenderer</code>.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRender_BufferedImage() throws RendererException {
        FixedGridLayoutManager layout = new FixedGridLayoutManager();
        layout.setShapeFillColor(Color.YELLOW);
        layout.setTextColor(Color.BLUE);
        renderer.setLayoutManager(layout);
        BufferedImageRenderer image = new BufferedImageRenderer(300, 200, BufferedImage.TYPE_INT_RGB);
        renderer.addDiagramRenderer(image);
        Dependency d = new Dependency("Dependency Map Renderer");
        d.addDependant(new Dependency("SVG Generator"));
        renderer.render(d);

        // The root is drawn first, in the top left cell.
        BufferedImage drawn = image.getBufferedImage();
        assertEquals("Box not filled.", Color.YELLOW.getRGB(), drawn.getRGB(3, 3));
        boolean text = false;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                text |= drawn.getRGB(x, y) == Color.BLUE.getRGB();
            }
        }
        assertTrue("Title not drawn.", text);
    }

    /**
     * <p>Tests, whether <code>renderAll()</code> draws each node of a graph with a
     * cycle into a diagram of its own.</p>
     *
     * @throws RendererException to JUnit
     */
    public void testRenderAll_EachNode() throws RendererException {
        File directory = new File("test_files/unittests");
        renderer.addDiagramRenderer(new SVGRenderer(directory));
        String[] titles = {"renderAll A", "renderAll B", "renderAll C"};
        Dependency[] d = new Dependency[titles.length];
        for (int i = 0; i < titles.length; i++) {
            d[i] = new Dependency(titles[i]);
            new File(directory, titles[i] + ".svg").delete();
        }
        d[0].addDependant(d[1]);
        d[1].addDependant(d[2]);
        d[2].addDependant(d[0]);

        renderer.renderAll(d[0]);

        for (int i = 0; i < titles.length; i++) {
            assertTrue("Diagram not written: " + titles[i], new File(directory, titles[i] + ".svg").exists());
        }
    }
}
