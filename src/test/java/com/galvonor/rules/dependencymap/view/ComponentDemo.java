/*
 * JUnit tests that build small dependency graphs and render them to SVG through an SVGRenderer.
 * The first registers two custom shapes in a ShapeFactory under numeric ids and gives one node a
 * matching override; the second uses the default factory on a graph with shared nodes. Both call
 * render, which lays out only the given root's map.
 */
package com.galvonor.rules.dependencymap.view;

import java.awt.geom.GeneralPath;
import java.io.File;

import junit.framework.TestCase;

/**
 * <p>A demo for the view/renderer component specification.</p>
 */
public class ComponentDemo extends TestCase {

	/** Dummy constructor for TestCase */
	public ComponentDemo() {
		// empty
	}

	/**
	 * <p>Gets an oval shape.</p>
	 * 
	 * @return an oval shape.
	 */
	private GeneralPath getOvalShape() {
		GeneralPath shape = new GeneralPath();
        // Four quadratic curves pass through the edge midpoints of a 39 by 39 box, with control
        // points near the corners rounding the outline.
        shape.moveTo(20, 0);
        shape.quadTo(37, 2, 39, 20);
        shape.quadTo(37, 37, 20, 39);
        shape.quadTo(2, 37, 0, 20);
        shape.quadTo(2, 2, 20, 0);
        shape.closePath();
        return shape;
	}

	/**
	 * <p>Gets a star shape.</p>
	 * 
	 * @return a star shape.
	 */
	private GeneralPath getStarShape() {
		GeneralPath star = new GeneralPath();
        // Outer points on the box's edge midpoints alternate with inner points, giving a
        // four-pointed star.
        star.moveTo(20, 0);
        star.lineTo(27, 12);
        star.lineTo(39, 20);
        star.lineTo(27, 27);
        star.lineTo(20, 39);
        star.lineTo(12, 27);
        star.lineTo(0, 20);
        star.lineTo(12, 12);
        star.closePath();
        return star;
	}

	public void testComponentSpecificationDemo() throws RendererException {
		ShapeFactory shapeFactory = new ShapeFactory();
		shapeFactory.setShape(3, getOvalShape());
		int BEING_BUILT = 4;
		shapeFactory.setShape(BEING_BUILT, getStarShape());

		Dependency configManager = new Dependency("Config Manager");
		// Override 4 is the id the star was registered under; nodes built without an override get
		// -1.
		Dependency spellCheck = new Dependency("Spell Check", BEING_BUILT);
		spellCheck.addDependant(configManager);
		Dependency phoneticPatternMatching = new Dependency("Phonetic Pattern Matching");
		Dependency phoneticSpellCheck = new Dependency("Phonetic Spell Check");
		phoneticSpellCheck.addDependant(configManager);
		phoneticSpellCheck.addDependant(spellCheck);
		phoneticSpellCheck.addDependant(phoneticPatternMatching);

		DependencyRenderer renderer = new DependencyRenderer(shapeFactory);
		renderer.addDiagramRenderer(new SVGRenderer(new File("test_files")));
		renderer.render(phoneticSpellCheck);
		renderer.render(spellCheck);
	}

	public void testComplexDependencyRendering() throws RendererException {
		Dependency a = new Dependency("A");
		Dependency b = new Dependency("B");
		Dependency c = new Dependency("C");
		Dependency d = new Dependency("D");
		Dependency e = new Dependency("E");
		Dependency f = new Dependency("F");
		Dependency g = new Dependency("G");
		a.addDependant(b);
		a.addDependant(c);
		b.addDependant(d);
		b.addDependant(e);
		b.addDependant(f);
		// F is reached from B directly and through E, and C from A and through F, so paths
		// converge.
		e.addDependant(f);
		f.addDependant(g);
		f.addDependant(c);
		DependencyRenderer renderer = new DependencyRenderer();
		renderer.addDiagramRenderer(new SVGRenderer(
				new File("test_files/Complex Dependency Map.svg")));
		renderer.render(a);
	}
}
