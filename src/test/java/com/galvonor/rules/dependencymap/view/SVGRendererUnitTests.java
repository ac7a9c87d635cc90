package com.galvonor.rules.dependencymap.view;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * This is the unittests for SVGRenderer class.
 *
 */
public class SVGRendererUnitTests extends TestCase {
    
    /**
     * The path setting to test.
     */
    private File directory = new File("test_files");

    /**
     * The path setting to test.
     */
    private File file = new File(directory, "unittest.svg");

    /**
     * The dependency to test.
     */
    private Dependency dependency = new Dependency("unittest");
    
    /**
     * The renderer to test.
     */
    private SVGRenderer renderer = null;
    
    /**
     * The set up.
     */
    protected void setUp() {
        // The path points into the existing test_files directory, so setPath accepts it; no file
        // is created here.
        renderer = new SVGRenderer(file);
    }

    /**
     * The object is created and tested.
     */
    public void testCreate_Path() {
        renderer = new SVGRenderer(file);
        
        assertEquals("Path mismatches.", file, renderer.getPath());
    }
    
    /**
     * null path, test fails.
     */
    public void testCreate_NullPath() {
        try {
            new SVGRenderer(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException iae) {
            // expected.
        }
    }

    /**
     * The path getting functionality is tested.
     */
    public void testGetPath() {
        assertEquals("Path mismatches.", file, renderer.getPath());
    }

    /**
     * The path setting functionality is tested.
     */
    public void testSetPath() {
        renderer.setPath(directory);
        
        assertEquals("Path mismatches.", directory, renderer.getPath());
    }
    
    /**
     * null path, test fails.
     */
    public void testSetPath_NullPath() {
        try {
            renderer.setPath(null);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException iae) {
            // expected.
        }
    }

    /**
     * Get RendererGraphics from renderer. The path is a file.
     * 
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testGetGraphics_FilePath() throws RendererException {
        renderer.setPath(file);
        
        // Width and height are passed as 10, since any positive size is accepted.
        RendererGraphics graphics = renderer.getGraphics(dependency, 10, 10);
        graphics.complete();
        graphics.dispose();
        
        // The expected file is test_files/unittest.svg, the path set above.
        File output = new File("test_files/unittest.svg");
        
        assertTrue("Output does not exist.", output.exists());
        // The file is deleted so the directory test that follows cannot pass on a leftover file.
        output.delete();
    }

    /**
     * Get RendererGraphics from renderer. The path is a directory.
     * 
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void testGetGraphics_DirectoryPath() throws RendererException {
        renderer.setPath(directory);
        
        RendererGraphics graphics = renderer.getGraphics(dependency, 10, 10);
        graphics.complete();
        graphics.dispose();
        
        // The directory path and the title "unittest" resolve to the same file name as the file
        // path test.
        File output = new File("test_files/unittest.svg");
         
        assertTrue("Output does not exist.", output.exists());
        output.delete();
    }
    
    /**
     * Get RendererGraphics from renderer. Null Dependency. test fails.
     */
    public void testGetGraphics_NullDependency() {
        try {
            // The size is valid, so only the null dependency can raise the exception.
            renderer.getGraphics(null, 100, 100);
            fail("Should have thrown NullPointerException.");
        } catch (NullPointerException iae) {
            // expected.
        }
    }

    /**
     * A map rendered into a directory gives the file named after its root, holding each node's
     * title and its shapes.
     *
     * @throws Exception to JUnit
     */
    public void testRender_TitlesAndShapes() throws Exception {
        Dependency root = new Dependency("unittest-map");
        root.addDependant(new Dependency("Child Node"));
        DependencyRenderer dependencyRenderer = new DependencyRenderer();
        dependencyRenderer.addDiagramRenderer(new SVGRenderer(directory));

        dependencyRenderer.render(root);

        File output = new File(directory, "unittest-map.svg");
        String svg = new String(Files.readAllBytes(output.toPath()), "UTF-8");
        assertTrue("Root title missing.", svg.indexOf(">unittest-map</text") != -1);
        assertTrue("Dependant title missing.", svg.indexOf(">Child Node</text") != -1);
        // Two boxes and one arrow, each filled and outlined.
        assertEquals("Incorrect shape count.", 6, svg.split("<path ").length - 1);
        output.delete();
    }

    /**
     * A file that can't be written makes the rendering fail with the cause.
     */
    public void testRender_UnwritablePath() {
        DependencyRenderer dependencyRenderer = new DependencyRenderer();
        dependencyRenderer.addDiagramRenderer(new SVGRenderer(new File(directory, "missing/unittest.svg")));
        try {
            dependencyRenderer.render(dependency);
            fail("Should have thrown RendererException.");
        } catch (RendererException re) {
            assertTrue("Cause not kept.", re.getCause() instanceof IOException);
        }
    }
}
