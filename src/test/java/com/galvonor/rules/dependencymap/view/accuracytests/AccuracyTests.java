package com.galvonor.rules.dependencymap.view.accuracytests;

import com.galvonor.rules.dependencymap.view.Dependency;
import com.galvonor.rules.dependencymap.view.DependencyRenderer;
import com.galvonor.rules.dependencymap.view.DiagramRenderer;
import com.galvonor.rules.dependencymap.view.FixedGridLayoutManager;
import com.galvonor.rules.dependencymap.view.RendererException;
import com.galvonor.rules.dependencymap.view.SVGRenderer;
import com.galvonor.rules.dependencymap.view.ShapeFactory;

import java.awt.Insets;
import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * <p>
 * The Accuracy test of <code>DependencyRenderer</code> class which is to test
 * the basic function of the DependencyRenderer and its dependent classes. 
 *
 */
public class AccuracyTests extends TestCase
{
  /**
   * The output files, under test_files/accuracytests.
   */
  private static final String TEST_FILE_FOR_SHAPE_OVERRIDE = "test_files/accuracytests/testShapeOverride.svg";
  
  private static final String TEST_FILE_FOR_ONE_DEPENDENCY = "test_files/accuracytests/testOneDependency.svg";
  
  private static final String TEST_FILE_FOR_PADDING_MARGIN_AND_SIZE = "test_files/accuracytests/testPaddingMarginAndSize.svg";
  
  private static final String TEST_FILE_FOR_ONE_CHILD = "test_files/accuracytests/testOneChild.svg";

  private static final String TEST_FILE_FOR_TWO_CHILD = "test_files/accuracytests/testTwoChild.svg";
  
  private static final String TEST_FILE_FOR_TREE_CHILD = "test_files/accuracytests/testTreeChild.svg";

  private static final String TEST_FILE_FOR_CHAIN = "test_files/accuracytests/testChain.svg";
  
  private static final String TEST_FILE_FOR_SPEC1 = "test_files/accuracytests/testSpec1.svg";
  
  private static final String TEST_FILE_FOR_SPEC2 = "test_files/accuracytests/testSpec2.svg";

  /**
   * <p>
   * The current DependencyRenderer used to do accuracy test.
   * </p>
   */
  protected DependencyRenderer renderer = null;
  
  /**
   * <p>
   * The current DiagramRenderer used to render output.
   * </p>
   */
  protected DiagramRenderer diagramRenderer = null;  
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency a = null; 
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency b = null;
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency c = null;
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency d = null;
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency e = null;
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency f = null;
  
  /**
   * <p>
   * The current Dependency used for this element and will be tested.
   * </p>
   */
  protected Dependency g = null;
  
 
  /**
   * <p>
   * Returns the suite of unit tests for this component.
   * </p>
   * 
   * @return Test the suite of tests.
   */
  public static Test suite()
  {
    TestSuite suite = new TestSuite();

    suite.addTestSuite(AccuracyTests.class);

    return suite;
  }  

  /**
   * The setUp method before the test begin.
   * 
   */
  public void setUp()
  {
    // A new renderer and seven new dependencies are made for every test, so dependants added in
    // one test never show up in another.
    renderer = new DependencyRenderer();

    a = new Dependency("A");
    
    b = new Dependency("B");
    
    c = new Dependency("C");
    
    d = new Dependency("D");
    
    e = new Dependency("E");
    
    f = new Dependency("F");
    
    g = new Dependency("G");
    
  }
  
  /**
   * Tests the DependencyRenderer with some special case that a is a seen Dependency 
   * 
   * <p>
   * Tested methods are:
   * <li>DependencyRenderer.render(Dependency)</li>
   * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
   * <p>
   * 
   * 
   * @throws RendererException 
   */
  public void testShapeOverride() throws RendererException
  {
    renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_SHAPE_OVERRIDE)));
    
    // Replaces the plain A from setUp with one that names ShapeFactory.SEEN_ELEMENT, so the output
    // uses the rounded-corner shape.
    a = new Dependency("A", ShapeFactory.SEEN_ELEMENT);
    
    // Passes if rendering to the SVG file throws no RendererException; the output file is not
    // checked here.
    renderer.render(a);
  }
  
  /**
   * Tests the DependencyRenderer with the simplest case that only a Dependency instance.
   * 
   * <p>
   * Tested methods are:
   * <li>DependencyRenderer.render(Dependency)</li>
   * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
   * <p>
   * 
   * 
   * @throws RendererException 
   */
  public void testOneDependency() throws RendererException
  {
    renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_ONE_DEPENDENCY)));
    
    renderer.render(a);
  }
    
  /**
   * Tests the DependencyRenderer with some special case that change with the padding, margin and size of the dependency 
   * 
   * <p>
   * Tested methods are:
   * <li>DependencyRenderer.render(Dependency)</li>
   * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
   * <p>
   * 
   * 
   * @throws RendererException 
   */
  public void testPaddingMarginAndSize() throws RendererException
  {
    renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_PADDING_MARGIN_AND_SIZE)));
    // The long label exercises how the renderer handles text wider than the default box.
    String text = "this is a Padding and Margin test";
    a = new Dependency(text);
    // These insets are built but never handed to the renderer or the layout manager.
    Insets paddig = new Insets(5, 10, 15, 20);
    // Sets a FixedGridLayoutManager built with its no-argument constructor, so this test's layout
    // is fixed explicitly instead of left to the renderer.
    renderer.setLayoutManager(new FixedGridLayoutManager());
    
    renderer.render(a);
  }
    /**
     * Tests the DependencyRenderer with some special case that with no siling and only a child
     * 
     * <p>
     * Tested methods are:
     * <li>DependencyRenderer.render(Dependency)</li>
     * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
     * <p>
     * 
     * 
     * @throws RendererException 
     */
    public void testOneChild() throws RendererException
    {
        renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_ONE_CHILD)));
        // Smallest tree: one parent with a single dependant and no siblings.
        a.addDependant(b);
        renderer.render(a);
    }
    
    /**
     * Tests the DependencyRenderer with some normal case that there is two child
     * 
     * <p>
     * Tested methods are:
     * <li>DependencyRenderer.render(Dependency)</li>
     * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
     * <p>
     * 
     * 
     * @throws RendererException 
     */
    public void testTwoChild() throws RendererException
    {
        renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_TWO_CHILD)));
        a.addDependant(b);
        // Two dependants of A sit side by side as siblings on one level.
        a.addDependant(c);
        
        renderer.render(a);
    }

    /**
     * Tests the DependencyRenderer with some normal case that there is three child
     * 
     * <p>
     * Tested methods are:
     * <li>DependencyRenderer.render(Dependency)</li>
     * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
     * <p>
     * 
     * 
     * @throws RendererException 
     */
    public void testTreeChild() throws RendererException
    {
        renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_TREE_CHILD)));
        a.addDependant(b);
        a.addDependant(c);
        // The three-child case, with all of A's dependants on one level.
        a.addDependant(d);
        renderer.render(a);
    }
    
    /**
     * Tests the DependencyRenderer with some special case that the dependencies are as chain
     * 
     * <p>
     * Tested methods are:
     * <li>DependencyRenderer.render(Dependency)</li>
     * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
     * <p>
     * 
     * 
     * @throws RendererException 
     */
    public void testChain() throws RendererException
    {
        renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_CHAIN)));
        // Each node has exactly one dependant, which gives a depth of four and a width of one.
        a.addDependant(b);
        b.addDependant(c);
        c.addDependant(d);
        renderer.render(a);
    }
    
    /**
     * Tests the DependencyRenderer with the simplest test case that includes the specification example
     * 
     * <p>
     * Tested methods are:
     * <li>DependencyRenderer.render(Dependency)</li>
     * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
     * <p>
     * 
     * 
     * @throws RendererException 
     */
    public void testSpec1() throws RendererException
    {
        renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_SPEC1)));
        // Tree with three levels: A has B and E; B has C and D; E has F.
        a.addDependant(b);
        a.addDependant(e);
        
        b.addDependant(c);
        b.addDependant(d);
        
        e.addDependant(f);
        renderer.render(a);
    }
    
    /**
     * Tests the DependencyRenderer with the another test case that includes the specification example
     * 
     * <p>
     * Tested methods are:
     * <li>DependencyRenderer.render(Dependency)</li>
     * <li>DependencyRenderer.addDiagramRenderer(DiagramRenderer)</li>
     * <p>
     * 
     * 
     * @throws RendererException 
     */
    public void testSpec2() throws RendererException
    {
        renderer.addDiagramRenderer(new SVGRenderer(new File(TEST_FILE_FOR_SPEC2)));
        // Not a tree: F is reached from both B and E, and C from both A and F, so the layout must
        // place a node that has several parents.
        a.addDependant(b);
        a.addDependant(c);
        b.addDependant(d);
        b.addDependant(e);
        
        b.addDependant(f);
        e.addDependant(f);
        
        f.addDependant(g);
        // F to C points back to a node already placed one level below A, so the edge must cross
        // levels upward.
        f.addDependant(c);
        
        renderer.render(a);
    }
}
