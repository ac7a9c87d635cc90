package com.galvonor.rules.dependencymap.view;

import java.io.File;

/**
 * This is an implementation of DiagramRenderer. It generates SVG output.
 * 
 */
public class SVGRenderer implements DiagramRenderer {

    /**
     * The output path.
     */
    private File path;

    /**
     * Constructor with path. Set it.
     * 
     * @param path the output path
     * @throws NullPointerException if path is null
     */
    public SVGRenderer(File path) {
    	// Routing through setPath keeps the null check in one place.
    	setPath(path);
    }

    /**
     * The path in which the rendered Dependency should be output.
     * 
     * @return the path of the output file
     */
    public File getPath() {
        return path;
    }

    /**
     * The path of the output. It should not be null.
     * 
     * @param path the path of the output
     * @throws NullPointerException if path is null.
     */
    public void setPath(File path) {
        if (path == null) {
            throw new NullPointerException("path should not be null.");
        }
        this.path = path;
    }

    /**
     * The Graphics2D for rendering the Dependency diagram is returned. The DiagramRenderer should draw the diagram with
     * size width * height. It returns RendererGraphics instead of Graphics2D.
     * 
     * @param dependency the Dependency of the diagram
     * @param width the width of the Dependency
     * @param height the height of the Dependency
     * @return RendererGraphics the Graphics of the renderer
     * @throws NullPointerException if dependency is null.
     * @throws IllegalArgumentException if width or height is not positive
     */
    public RendererGraphics getGraphics(Dependency dependency, int width, int height) {
        if (dependency == null) {
            throw new NullPointerException("dependency should not be null.");
        }
        // Size checks come after the dependency check, so a null dependency is reported first.
        if (width <= 0) {
            throw new IllegalArgumentException("width shoud be positive");
        }
        if (height <= 0) {
            throw new IllegalArgumentException("height shoud be positive");
        }

        // A local copy is used so that the directory case never changes the stored path.
        File file = path;

        // if path is a directory, create a file within it.
        if (file.isDirectory()) {
            // When the path is a directory, the file is named after the dependency title plus
            // ".svg"; a title of "unittest" in "test_files" gives test_files/unittest.svg.
            file = new File(file, dependency.getTitle() + ".svg");
        }

        // An absolute path is passed so the output does not depend on later changes to the working
        // directory.
        return new SVGGraphicsAdapter(file.getAbsolutePath());
    }
}
