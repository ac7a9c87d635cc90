package com.galvonor.rules.dependencymap.view;

/**
 * This interface defines a method which is used to layout a Dependency.
 */
public interface LayoutManager {
    
    /**
     * This method layouts the given Dependency. The given DiagramRenderer can be used to get the necessary Graphics2D
     * to draw the diagram. The ShapeFactory will provide shapes used to lay the Dependency.
     *
     * @param dependency
     *            The Dependency to be layouted
     * @param factory
     *            The ShapeFactory which provides shapes to be used in the diagram.
     * @param renderer
     *            The DiagramRenderer which can be used to draw the diagram.
     * @throws RendererException Thrown if any error occurs during rendering.
     */
    public void layout(Dependency dependency, ShapeFactory factory, DiagramRenderer renderer) throws RendererException;
}
