package com.galvonor.rules.dependencymap.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>This class renders the dependency graph provided with a specified layout
 * to a given graphics object (usually a file output stream).
 */
public class DependencyRenderer {

    /** The list of the renderers. */
    private final List renderers = new ArrayList();

	/** The shape factory, immutable, not null. */
	private final ShapeFactory shapeFactory;

	/** The layout manager, could be changed, never null. */
	private LayoutManager layoutManager = new FixedGridLayoutManager();

	/**
	 * <p>Constructs a DependencyRenderer using the default <code>ShapeFactory</code>.</p>
	 */
	public DependencyRenderer() {
		// Uses a new ShapeFactory with nothing registered, so nodes fall back to the factory's
		// defaults.
		this(new ShapeFactory());
	}

	/**
	 * <p>Constructs a DependencyRenderer using the given <code>ShapeFactory</code>.</p>
	 *
	 * @param shapeFactory
	 *            the ShapeFactory instance.
	 * @throws NullPointerException
	 *             if <code>shapeFactory</code> is <code>null</code>.
	 */
	public DependencyRenderer(ShapeFactory shapeFactory) {
		if (shapeFactory == null) {
			throw new NullPointerException("shapeFactory should not be null.");
		}
		this.shapeFactory = shapeFactory;
	}

	/**
	 * <p> Adds a new <code>DiagramRenderer</code> to this <code>DependencyRenderer</code>.</p>
	 *
	 * @param renderer the diagram renderer to be added.
	 *
	 * @throws NullPointerException if <code>renderer</code> is null.
	 */
	public void addDiagramRenderer(DiagramRenderer renderer) {
		if (renderer == null) {
			throw new NullPointerException("renderer should not be null.");
		}
		renderers.add(renderer);
	}

	/**
	 * <p>Removes a <code>DiagramRenderer</code> from this
	 * <code>DependencyRenderer</code>.</p>
	 *
	 * @param renderer the diagram renderer to be removed.
	 *
	 * @return <code>true</code> if the <code>renderer</code> is
	 * successfully removed.
	 *
	 * @throws NullPointerException if <code>renderer</code> is null.
	 */
	public boolean removeDiagramRenderer(DiagramRenderer renderer) {
		if (renderer == null) {
			throw new NullPointerException("renderer should not be null.");
		}
		// This relies on the renderer's equals; only the first matching entry is removed.
		return renderers.remove(renderer);
	}

	/** <p>Returns all the <code>DiagramRenderer</code> in this <code>DependencyRenderer</code>.<p>
	 * 
	 * @return an unmodifiable list of the diagram renderers in this
	 * <code>DependencyRenderer</code>.
	 */
	public List getDiagramRenderers() {
		// This is a read-only view of the live list, so later add or remove calls show up in it.
		return Collections.unmodifiableList(renderers);
	}

	/**
	 * <p>Sets the <code>LayoutManager</code> for this <code>DependencyRenderer</code>.</p>
	 *
	 * @param layoutManager the layout manager.
	 *
	 * @throws NullPointerException if <code>layoutManager</code> is null.
	 */
	public void setLayoutManager(LayoutManager layoutManager) {
		if (layoutManager == null) {
			throw new NullPointerException("layoutManager should not be null.");
		}
		this.layoutManager = layoutManager;
	}

	/**
	 * <p>Gets the <code>LayoutManager</code> of this <code>DependencyRenderer</code>.</p>
	 * 
	 * @return the LayoutManager of this <code>DependencyRenderer</code>.
	 */
	public LayoutManager getLayoutManager() {
		return layoutManager;
	}

	/**
	 * Renders a dependency map.
	 * 
	 * @param dependency the root dependency to be rendered.
	 * 
	 * @throws NullPointerException if the <code>dependency</code> is null.
	 * @throws RendererException if the layout manager fails to render.
	 */
	public void render(Dependency dependency) throws RendererException {
		if (dependency == null) {
			throw new NullPointerException("dependency should not be null.");
		}
		// The layout runs once for each diagram renderer, in the order they were added. With no
		// renderers, nothing is drawn.
		Iterator itr = renderers.iterator();
		while (itr.hasNext()) {
			DiagramRenderer renderer = (DiagramRenderer) itr.next();
			layoutManager.layout(dependency, shapeFactory, renderer);
		}
	}

	/** Renders a dependency and all of its dependants.
	 * 
	 * @param dependency the root dependency to be rendered.
	 * 
	 * @throws NullPointerException if the <code>dependency</code> is null.
	 * @throws RendererException if the layout manager fails to render.
	 */
	public void renderAll(Dependency dependency) throws RendererException {
		renderAll(dependency, true);
	}

	/**
	 * <p>Renders a dependency and all of its dependants. The
	 * <code>renderTopLevel</code> flag is currently not used.</p>
	 *
	 * @param dependency the root dependency to be rendered.
	 * @param renderTopLevel unused.
	 *
	 * @throws NullPointerException if the <code>dependency</code> is null.
	 * @throws RendererException if the layout manager fails to render.
	 */
	public void renderAll(Dependency dependency, boolean renderTopLevel) throws RendererException {
		if (dependency == null) {
			throw new NullPointerException("dependency should not be null");
		}
		// The seen set starts empty and holds titles, so nodes whose titles are already in it are
		// skipped.
		renderAll(dependency, new HashSet());
	}
	
	/**
	 * <p>Renders a dependency graph and all of its dependencies to all
	 * associated diagram renderers using the specified layout manager.</p>
	 * 
	 * @param dependency the root dependency to render.
	 * @param seen a set of dependencies that already rendered for the given
	 * renderer to avoid loops in render.
	 */
	public void renderAll(Dependency dependency, Set seen) throws RendererException {
		// The current node is drawn before its dependants, giving a pre-order walk. Its title goes
		// into seen, so a cycle leading back to it does not draw it again.
		seen.add(dependency.getTitle());
		render(dependency);
		final Iterator it = dependency.getDependants().iterator();
		while (it.hasNext()) {
			final Dependency dependant = (Dependency) it.next();
			// Checking by title before recursing stops cycles. With d -> d, the dependant is
			// already in seen, so the recursion ends.
			if (!seen.contains(dependant.getTitle())) {
				renderAll(dependant, seen);
			}
		}
	}
}
