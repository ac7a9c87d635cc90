package com.galvonor.rules.dependencymap.view.stresstests;

import com.galvonor.rules.dependencymap.view.Dependency;
import com.galvonor.rules.dependencymap.view.DependencyRenderer;
import com.galvonor.rules.dependencymap.view.DiagramRenderer;
import com.galvonor.rules.dependencymap.view.RendererException;
import com.galvonor.rules.dependencymap.view.SVGRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * Stress Tests for DependencyRenderer.
 */
public class StressRenderer extends TestCase {
    /**
     * Some dependencies.
     */
    Dependency phoneticSpellCheck;

    /**
     * A larger dependency.
     */
    Dependency myDependency;

    /**
     * Maximum number of renderers to use.
     */
    private final int maxNumRenderers = 100;

    /**
     * Maximum depth of the large dependency graph, excluding the root.
     */
    private final int maxNumLevels = 4;

    /**
     * Number of elements per level on large dependency.
     */
    private final int maxNumElements = 10;

    /**
     * List of renderers.
     */
    private List liste = new ArrayList();

    /**
     * Path to test files.
     */
    private final String testFilePath = "test_files/stresstests/file";

    /**
     * Total number of elements in large dependency.
     */
    private int totalCount;

    /**
     * Setup the stress tests.
     */
    public void setUp() {
        // first build the rather simple dependency graph
        Dependency configManager = new Dependency("Config Manager");
        Dependency spellCheck = new Dependency("Spell Check");
        spellCheck.addDependant(configManager);
        Dependency phoneticPatternMatching = new Dependency("Phonetic Pattern Matching");
        phoneticSpellCheck = new Dependency("Phonetic Spell Check");
        phoneticSpellCheck.addDependant(configManager);
        // Config Manager is reached both directly and through Spell Check, so the small graph
        // holds a shared node and is not a strict tree.
        phoneticSpellCheck.addDependant(spellCheck);
        phoneticSpellCheck.addDependant(phoneticPatternMatching);

        // parametrize 100 SVGRenderer
        for (int i = 0; i < maxNumRenderers; i++) {
            String fileName = testFilePath + i;

            // Each renderer writes to its own file, file0 through file99, so no two renderers
            // write to the same path; tearDown deletes these same names.
            liste.add(new SVGRenderer(new File(fileName)));
        }

        // build a large dependency graph
        totalCount = 1;
        myDependency = new Dependency("largeDependency");

        // The Stack is only used through Vector calls, and firstElement with removeElementAt(0)
        // gives FIFO order, so each level is built breadth-first.
        Vector currentLevel = new Stack();
        currentLevel.add(myDependency);

        // Each node gets 10 children on each of 4 levels, so the level sizes are 10, 100, 1000 and
        // 10000. With the root the total is 11111 nodes, matching totalCount.
        for (int i = 0; i < maxNumLevels; i++) {
            Vector nextLevel = new Stack();
            while (!currentLevel.isEmpty()) {
                Dependency current = (Dependency) currentLevel.firstElement();
                currentLevel.removeElementAt(0);
                for (int j = 0;j < maxNumElements; j++) {
                    Dependency d = new Dependency("level " + i + " element " + j);

                    current.addDependant(d);
                    nextLevel.add(d);
                    totalCount++;
                }
            }
            // A copy is taken because currentLevel was emptied by the while loop; the next pass
            // drains the new level.
            currentLevel = new Vector(nextLevel);
        }

    }

    /**
     * Clean up.
     */
    public void tearDown() {
        // delete the files from the disk
        for (int i = 0; i < maxNumRenderers; i++) {
            String fileName = testFilePath + i;
            File f = new File(fileName);
            // The delete result is ignored, so files that were never written do not cause the test
            // to fail.
            f.delete();
        }
    }

    /**
     * Test numerous renderers.
     *
     * @throws RendererException exception
     */
    public void testManyRenderers() throws RendererException {
        DependencyRenderer renderer = new DependencyRenderer();

        // add the renderers
        for (int i = 0; i < maxNumRenderers; i++) {
            // All 100 renderers are attached to one DependencyRenderer, so a single render call
            // writes every file.
            renderer.addDiagramRenderer((DiagramRenderer) liste.get(i));
        }

        // Wall-clock time in milliseconds is only printed, so slow runs never fail the test.
        long startTime = new Date().getTime();
        renderer.render(phoneticSpellCheck);
        long ts = new Date().getTime() - startTime;
        System.out.println("Rendering to " + maxNumRenderers + " renderers took " + ts + " ms");
    }

    /**
     * Test large dependency graph.
     *
     * @throws RendererException exception
     */
    public void testLargeGraph() throws RendererException {
        DependencyRenderer renderer = new DependencyRenderer();

        // add the renderer
        renderer.addDiagramRenderer((DiagramRenderer) liste.get(0));
        long startTime = new Date().getTime();
        // Only the first renderer is used here, so the cost measured is graph size rather than
        // renderer count.
        renderer.render(myDependency);
        long ts = new Date().getTime() - startTime;
        System.out.println("Rendering a graph with " + maxNumLevels + " levels and "
                + maxNumElements + " elements per level  (total of " + totalCount
                + " elements) took " + ts + " ms");
    }

}
