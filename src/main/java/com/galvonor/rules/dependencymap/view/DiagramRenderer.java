package com.galvonor.rules.dependencymap.view;

/**
 * <p>This interface provides a way to get a RendererGraphics for a dependency
 * map.</p>
 */
public interface DiagramRenderer {

	/**
	 * <p>Returns the Graphics representing the entire dependency map for the given <b>dependency</b>.</p>
	 *
	 * <p>The dependency map should start from the given <b>dependency</b> and descents (down the
	 * tree).</p>
	 *
	 * <p>The returned map should be fit into the given width and height in one page (both horizontally
	 * and vertically).</p>
	 * 
	 * @param dependency the root to build the dependency map.
	 * @param width the width of the future diagram's page.
	 * @param height the height of the future diagram's page.
	 * 
	 * @return the graphics object for the future diagram.
	 */
	public RendererGraphics getGraphics(Dependency dependency, int width, int height);
}
