package com.galvonor.rules.dependencymap.view;

import com.galvonor.util.config.ConfigManager;
import com.galvonor.util.config.UnknownNamespaceException;
import com.galvonor.util.log.Level;
import com.galvonor.util.log.Log;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lays a dependency tree out on a grid in which every column has the same width and every row the
 * same height, both taken from the widest and tallest title. A node that several parents depend on
 * is placed once under its first parent in breadth-first order. Every other parent gets a
 * one-column copy of it.
 */
public class FixedGridLayoutManager implements LayoutManager {
    // To place the diagram, the area is divided into row and columns. The
    // maximum width of each column and height of each row is the same.

    // The padding between two columns.
    private int colPadding = 10;

    // The padding between two rows.
    private int rowPadding = 10;

    // The text margin in a box.
    private int textMargin = 10;
    
    // The text font.
    private Font textFont = new Font("SansSerif", Font.PLAIN, 12);

    // The text color.
    private Color textColor = Color.BLACK;

    // The outline color for the shapes.
    private Color shapeLineColor = Color.BLACK;

    // The fill color for the shapes.
    private Color shapeFillColor = Color.WHITE;

    // The outline color for the arrows.
    private Color arrowLineColor = Color.BLACK;

    // The fill color for the arrows.
    private Color arrowFillColor = Color.WHITE;

    /**
     * The log used in this class. It discards every message.
     */
    private Log log = new Log() {
        public void log(Level level, Object message) {
        }

        public boolean isEnabled(Level level) {
            return false;
        }
    };
    /**
     * Create a new instance of <code>FixedGridLayoutManager</code> using the
     * class name as namespace.
     */
    public FixedGridLayoutManager() {
        // The namespace is the fully qualified class name of this class.
        this(FixedGridLayoutManager.class.getName());
    }

    /**
     * Create a new instance of <code>FixedGridLayoutManager</code> using
     * configuration information from the given namespace.
     *
     * @param namespace
     *            the namespace containing the configuration properties (not
     *            null, not empty)
     * @throws NullPointerException
     *             if namespace is <code>null</code>
     * @throws IllegalArgumentException
     *             if namespace is empty
     */
    public FixedGridLayoutManager(String namespace) {

        if (namespace == null) {
            throw new NullPointerException("namespace should not be null.");
        }
        if (namespace.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "namespace should not be empty");
        }

        ConfigManager manager = ConfigManager.getInstance();

        // If the namespace is unknown, the first lookup that throws stops the loading. Fields
        // already read keep their new values, and the rest keep their field defaults.
        try {
            // The paddings and the text margin must be at least 0. A missing, non-numeric or
            // negative value falls back to 10.
            rowPadding = getIntProperty(manager, namespace,
                    "rowPadding", 10, 0);
            colPadding = getIntProperty(manager, namespace,
                    "colPadding", 10, 0);
            textMargin = getIntProperty(manager, namespace,
                    "textMargin", 10, 0);

            String textFontName = manager.getString(namespace, "textFontName");

            if (textFontName == null) {
                log
                        .log(Level.INFO,
                                "Property textFontName is not found, use default value instead.");
                textFontName = "SansSerif";
            }

            String textFontStyle = manager.getString(namespace,
                    "textFontStyle");

            if (textFontStyle == null) {
                log
                        .log(Level.INFO,
                                "Property textFontStyle is not found, use default value instead.");
                textFontStyle = "Plain";
            }

            int style;
            // Only these four exact, case-sensitive spellings are recognised.
            if (textFontStyle.equals("Plain")) {
                style = Font.PLAIN;
            } else if (textFontStyle.equals("Bold")) {
                style = Font.BOLD;
            } else if (textFontStyle.equals("Italic")) {
                style = Font.ITALIC;
            } else if (textFontStyle.equals("Bold/Italic")) {
                style = Font.BOLD | Font.ITALIC;
            } else {
                log
                        .log(Level.INFO,
                                "Property textFontStyle is invalid, use default value instead.");
                // An unknown style gives plain text.
                style = Font.PLAIN;
            }

            // Font sizes below 8 fall back to 12.
            int textFontSize = this.getIntProperty(manager, namespace, "textFontSize", 12, 8);

            textFont = new Font(textFontName, style, textFontSize);

            textColor = this.getColorProperty(manager, namespace, "textColor", Color.BLACK);
            shapeLineColor = this.getColorProperty(manager, namespace, "shapeLineColor", Color.BLACK);
            shapeFillColor = this.getColorProperty(manager, namespace, "shapeFillColor", Color.WHITE);

            arrowLineColor = this.getColorProperty(manager, namespace, "arrowLineColor", Color.BLACK);
            arrowFillColor = this.getColorProperty(manager, namespace, "arrowFillColor", Color.WHITE);
            
        } catch (UnknownNamespaceException e) {
            log
                    .log(Level.ERROR, e
                            .getMessage());
        }
    }

    /**
     * Get integer property.
     *
     * @param manager
     *            the configuration manager
     * @param namespace
     *            the namespace
     * @param prop
     *            the property name
     * @param defaultValue
     *            the default value
     * @param lowLimit
     *            the lower limit value
     * @throws UnknownNamespaceException
     *             if no such namespace is found
     * @return the property value
     */
    private int getIntProperty(ConfigManager manager, String namespace,
            String prop, int defaultValue, int lowLimit)
            throws UnknownNamespaceException {
        // A missing value, a non-integer, or a value below lowLimit all return defaultValue. None
        // of these cases throws.
        String s = manager.getString(namespace, prop);

        if (s == null) {
            log.log(Level.INFO, "Property " + prop
                    + " is not found, use default value instead.");

            return defaultValue;
        }

        try {
            int ret = Integer.parseInt(s);

            if (ret < lowLimit) {
                log.log(Level.INFO, "Property " + prop + " should be greater than "
                        + lowLimit + ", use default value instead.");

                return defaultValue;
            }

            return ret;
        } catch (NumberFormatException e) {
            log.log(Level.INFO, "Property " + prop
                    + " is not an integer, use default value instead.");

            return defaultValue;
        }
    }

    private Color getColorProperty(ConfigManager manager, String namespace, 
            String prop, Color defaultValue) throws UnknownNamespaceException {
        // Integer.MIN_VALUE as the lower limit accepts every int, including the negative values
        // that ARGB colours with a high alpha byte produce. The default is passed as its RGB int.
        // For example, white is 0xFFFFFFFF, which is -1.
        int intValue = this.getIntProperty(manager, namespace, prop, defaultValue.getRGB(), Integer.MIN_VALUE);
        
        // The single-int Color constructor ignores the top byte, so any alpha in the configured
        // value is dropped and the colour is opaque.
        return new Color(intValue);
    }

    /**
     * Get the width for each node in the dependency tree.
     * @param dependency
     *            the root of the dependency tree.
     * @return the map from each node to its width in columns.
     */
    private Map getWidths(Dependency dependency) {

        // Maps each node to the number of grid columns its subtree takes.
        Map widths = new HashMap();

        // Contains all the cells in the dependency tree with the count of
        // parents referring to it.
        Map seen = new HashMap();

        // The breadth-first order built here is walked backwards below, so every child's width is
        // known before its parent's.
        List queue = new ArrayList();
        queue.add(dependency);
        seen.put(dependency, new Integer(1));
        // A breadth first search of the tree will be done. The queue keeps the
        // visit in
        // the breadth first search order.
        for (int i = 0; i < queue.size(); i++) {
            dependency = (Dependency) queue.get(i);
            Iterator itr = dependency.getDependants().iterator();

            while (itr.hasNext()) {
                Dependency dependant = (Dependency) itr.next();

                // Counts how many parent links point at each node. A node reached twice is queued
                // only once.
                if (!seen.containsKey(dependant)) {
                    queue.add(dependant);
                    seen.put(dependant, new Integer(1));
                } else {
                    seen.put(dependant, new Integer(((Integer) seen
                            .get(dependant)).intValue() + 1));
                }
            }
        }

        // Shared nodes lose one from their count each time a parent further down the queue is
        // handled. Only the parent handled last, which comes earliest in BFS order, finds the
        // count at 1 and uses the child's full width. This matches paint, where the first parent
        // in BFS order owns the child.
        for (int i = queue.size() - 1; i >= 0; i--) {
            dependency = (Dependency) queue.get(i);

            int width = 0;
            boolean allOne = true;
            Iterator itr = dependency.getDependants().iterator();

            while (itr.hasNext()) {
                Dependency dependant = (Dependency) itr.next();

                // A child with count 1 contributes its full width. A shared child still counted by
                // other parents contributes a single column, for the copy drawn there.
                if (seen.get(dependant).equals(new Integer(1))) {
                    int w = ((Integer) widths.get(dependant)).intValue();
                    width += w;

                    if (w > 1) {
                        allOne = false;
                    }
                } else {
                    width++;
                    seen.put(dependant, new Integer(((Integer) seen
                            .get(dependant)).intValue() - 1));
                }
            }

            // Keeps the parent centred over one real column. A leaf sums to 0 and becomes 1. Two
            // leaf children sum to 2 and become 3, leaving an empty middle column under the
            // parent. The condition is skipped when any child is wider than one column.
            if ((width % 2 == 0) && allOne) {
                width++;
            }

            widths.put(dependency, new Integer(width));
        }

        return widths;
    }

    /**
     * Draws the given dependency on the graphic.
     * 
     * @param dependency
     *            The dependency that is drawn.
     * @param shape
     *            The shape that is used to draw the dependency.
     * @param width
     *            The width for the column. All other columns will have the same
     *            width.
     * @param height
     *            The height for the row. All other rows will have the same
     *            height.
     * @param arrowHeight
     *            The height of the arrow.
     * @param x
     *            The column to draw the dependency in.
     * @param y
     *            The row to draw the dependency in.
     * @param graphics
     *            The graphics to draw the content on.
     */
    private void paintDependency(Dependency dependency, GeneralPath shape,
            int width, int height, int arrowHeight, float x, int y,
            RendererGraphics graphics) {
        // Converts grid column and row into pixels. The row stride includes the arrow height, so
        // arrows fit between rows.
        x *= (width + colPadding);
        y *= (height + arrowHeight + rowPadding);

        // Resize the box, using the default width and height.
        Rectangle rect = shape.getBounds();
        // Scales the shape to exactly one cell before moving it. The path passed in is changed in
        // place by both transforms.
        shape.transform(AffineTransform.getScaleInstance(
                (double) width / rect.width, (double) height / rect.height));
        // Place at the right place.
        shape.transform(AffineTransform.getTranslateInstance(x, y));

        graphics.setColor(this.shapeFillColor);

        // Draw the shape.
        graphics.fill(shape);
        graphics.setColor(this.shapeLineColor);
        graphics.draw(shape);
        FontMetrics metrics = graphics
                .getFontMetrics(graphics.getFont());
        int myTextWidth = metrics.stringWidth(dependency
                .getTitle());
        graphics.setColor(this.textColor);

        // Draw the string.
        graphics.drawString(dependency.getTitle(), (int) x + textMargin
                + (width - textMargin * 2 - myTextWidth) / 2, y
                + textMargin + 1 + metrics.getAscent());
    }

    /**
     * Draws the given arrow on the graphics.
     * 
     * @param shape
     *            The shape that is used to draw the arrow.
     * @param x1
     *            The source column for the arrow.
     * @param x2
     *            The destination column for the arrow.
     * @param y
     *            The row where the arrow is drawn.
     * @param width
     *            The width for the column. All other columns will have the same
     *            width.
     * @param height
     *            The height for the row. All other rows will have the same
     *            height.
     * @param graphics
     *            The graphics to draw the arrow on.
     */
    private void paintArrow(GeneralPath shape, float x1, int x2, int y,
            int width, int height, RendererGraphics graphics) {
        Rectangle rect = shape.getBounds();
        // The arrow sits halfway between the source and destination columns and is then centred
        // within a column.
        float x = (float) ((x1 + x2) / 2.0);
        x *= (width + colPadding);
        x += (width - rect.width) / 2;
        // This row stride uses the arrow's own height, which matches paintDependency when the
        // arrow shape is the same one measured there.
        y *= (height + rect.height + rowPadding);
        y += height + rowPadding / 2;
        // Rotate the arrow to point to the right direction.
        shape.transform(AffineTransform.getRotateInstance(Math.PI / 2
                - Math.atan2(height + rect.height + rowPadding, (x1 - x2)
                        * (width + colPadding)), (double) rect.width / 2,
                (double) rect.height / 2));
        shape.transform(AffineTransform.getTranslateInstance(x, y));
        graphics.setColor(this.arrowFillColor);
        // Draw the shape.
        graphics.fill(shape);
        graphics.setColor(this.arrowLineColor);
        graphics.draw(shape);
    }

    /**
     * Draws the dependency map
     * 
     * @param dependency
     *            The dependency for that is drawn.
     * @param widths
     *            The width which each node in the tree will take.
     * @param shapeFactory
     *            the shape factory used to draw the box.
     * @param renderer
     *            the diagram renderer.
     * @throws RendererException
     *             if error occurs while retrieve the graphics from the renderer.
     *
     */
    private void paint(Dependency dependency, Map widths,
            ShapeFactory shapeFactory, DiagramRenderer renderer)
            throws RendererException {
        // This 1x1 graphics is used only to measure font metrics. It is disposed before the
        // graphics sized to the cell is requested.
        RendererGraphics graphics = renderer.getGraphics(dependency, 1, 1);
        graphics.setFont(textFont);

        // Get the common height and width of a cell from the widest title.
        FontMetrics metrics = graphics
                .getFontMetrics(graphics.getFont());
        int textHeight = metrics.getHeight();
        int textWidth = 0;

        Iterator itr = widths.keySet().iterator();

        while (itr.hasNext()) {
            int myTextWidth = metrics.stringWidth(((Dependency) itr
                    .next()).getTitle());

            if (myTextWidth > textWidth) {
                textWidth = myTextWidth;
            }
        }

        int height = textHeight + textMargin * 2 + 2;
        int width = textWidth + textMargin * 2 + 2;
        graphics.dispose();
        // Get a new graphics object with the correct size.
        graphics = renderer.getGraphics(dependency, height, width);
        graphics.setFont(textFont);

        try {
            // The arrow shape is used for arrows, the unseen shape for nodes and the seen shape for
            // copies of shared nodes, unless a node gives its own override.
            int arrowHeight = shapeFactory.getShape(ShapeFactory.RELATIONSHIP_ARROW)
                    .getBounds().height;
            Set seen = new HashSet();
            List queue = new ArrayList();
            List positions = new ArrayList();
            List parentPos = new ArrayList();
            
            // Keeps the node, its position and the position of the parent in
            // the BFS order
            seen.add(dependency);
            queue.add(dependency);
            positions.add(new Point(0, 0));
            parentPos.add(null);

            // The queue, positions and parentPos lists grow together. Index i holds a node, its
            // left grid column and row, and its parent's column (null only for the root).
            for (int i = 0; i < queue.size(); i++) {
                dependency = (Dependency) queue.get(i);
                Point position = (Point) positions.get(i);
                int dependantsWidth = 0;
                boolean allOne = true; // True if every cell has a width of 1.

                Iterator itr1 = dependency.getDependants()
                        .iterator();

                while (itr1.hasNext()) {
                    Dependency dependant = (Dependency) itr1
                            .next();

                    // Recomputes the child span in the same way as getWidths. Children already
                    // placed count as one column. This gives the same padding decision as there.
                    if (!seen.contains(dependant)) {
                        int w = ((Integer) widths.get(dependant))
                                .intValue();

                        if (w > 1) {
                            allOne = false;
                        }

                        dependantsWidth += w;
                    } else {
                        dependantsWidth += 1;
                    }
                }

                // If the width is even and allOne is true, add a empty node so
                // that line can be
                // drawn at the center.
                boolean padding = (dependantsWidth % 2 == 0) && allOne;

                GeneralPath shape = null;

                if (dependency.getShapeOverride() != -1) {
                    shape = shapeFactory.getShape(dependency
                            .getShapeOverride());
                }

                if (shape == null) {
                    shape = shapeFactory.getShape(ShapeFactory.UNSEEN_ELEMENT);
                }

                float dx;
                int w = ((Integer) widths.get(dependency))
                        .intValue();

                // Set the position of the node.
                if (parentPos.get(i) == null) {
                    if (dependency.getDependants().size() == 1) {
                        dx = position.x + (w - 1) / 2;
                    } else {
                        dx = (float) (position.x +
                                (w - 1.0) / 2);
                    }
                } else if ((w % 2) == 0) {
                    float parent = ((Float) parentPos.get(i)).floatValue();
                    dx = (float) (position.x + (w - 1.0) / 2);
                    if (dx < parent) {
                        dx += 0.5f;
                    } else {
                        dx -= 0.5f;
                    }
                } else {
                    dx = position.x + (w - 1) / 2;
                }

                // Draw the shape
                paintDependency(dependency, shape, width, height, arrowHeight,
                        dx, position.y, graphics);
                
                if (parentPos.get(i) != null) {
                    // Draw the arrow
                    float parent = ((Float) parentPos.get(i)).floatValue();
                    paintArrow(shapeFactory.getShape(ShapeFactory.RELATIONSHIP_ARROW),
                            parent, (int) dx, position.y - 1, width, height,
                            graphics);
                }
                
                int cumulativeWidth = 0;
                Iterator itr2 = dependency.getDependants()
                        .iterator();

                // For each children of the parent.
                while (itr2.hasNext()) {
                    Dependency dependant = (Dependency) itr2
                            .next();

                    // Inserts the empty column once, when the children placed so far reach half
                    // the span. For example, two leaf children go in columns 0 and 2, with the
                    // parent over column 1.
                    if (padding && (cumulativeWidth * 2 >= dependantsWidth)) {
                        padding = false;
                        cumulativeWidth++;
                    }

                    // The first parent in BFS order owns the child and queues it for full layout.
                    // Later parents only draw a one-column copy beside their other children.
                    if (!seen.contains(dependant)) {
                        seen.add(dependant);
                        queue.add(dependant);
                        positions.add(new Point(position.x
                                + cumulativeWidth, position.y + 1));
                        parentPos.add(new Float(dx));
                        cumulativeWidth += ((Integer) widths.get(dependant))
                                .intValue();
                    } else {
                        paintArrow(shapeFactory
                                .getShape(ShapeFactory.RELATIONSHIP_ARROW), position.x
                                + dependantsWidth / 2, position.x
                                + cumulativeWidth, position.y, width, height,
                                graphics);

                        shape = null;

                        if (dependant.getShapeOverride() != -1) {
                            shape = shapeFactory.getShape(dependant
                                    .getShapeOverride());
                        }

                        if (shape == null) {
                            shape = shapeFactory
                                    .getShape(ShapeFactory.SEEN_ELEMENT);
                        }

                        paintDependency(dependant, shape, width, height,
                                arrowHeight, position.x + cumulativeWidth,
                                position.y + 1, graphics);

                        cumulativeWidth++;
                    }
                }
            }

            // Marks the drawing finished. The finally block disposes the graphics even if drawing
            // fails.
            graphics.complete();
        } finally {
            graphics.dispose();
        }
    }

    /**
     * Layout the given dependency diagram.
     *
     * @param dependency
     *            the root of the dependency diagram.
     * @param shapeFactory
     *            the shape factory used to draw the box.
     * @param renderer
     *            the diagram renderer.
     * @throws NullPointerException
     *             if any parameter is <code>null</code>
     * @throws RendererException
     *             if error occurs while retrieve the graphics from the renderer.
     */
    public void layout(Dependency dependency, ShapeFactory shapeFactory,
            DiagramRenderer renderer) throws RendererException {
        // All three arguments are checked before any work starts, so nothing is drawn when one is
        // null.
        if (dependency == null) {
            throw new NullPointerException("dependency should not be null.");
        }

        if (shapeFactory == null) {
            throw new NullPointerException("shapeFactory should not be null.");
        }

        if (renderer == null) {
            throw new NullPointerException("graphics should not be null.");
        }

        Map widths = getWidths(dependency);
        paint(dependency, widths, shapeFactory, renderer);
    }

    /**
     * Get the background color for the arrow.
     * 
     * @return the background color for the arrow.
     */
    public Color getArrowFillColor() {
        return arrowFillColor;
    }

    /**
     * Set the background color for the arrow.
     * 
     * @param arrowFillColor
     *            The background color for the arrow.
     */
    public void setArrowFillColor(Color arrowFillColor) {
        this.arrowFillColor = arrowFillColor;
    }

    /**
     * Get the outline color for the arrow.
     * 
     * @return the outline color for the arrow.
     */
    public Color getArrowLineColor() {
        return arrowLineColor;
    }

    /**
     * Set the outline color for the arrow.
     * 
     * @param arrowLineColor
     *            The outline color for the arrow.
     */
    public void setArrowLineColor(Color arrowLineColor) {
        this.arrowLineColor = arrowLineColor;
    }

    /**
     * Get the padding between columns.
     * 
     * @return the padding between columns.
     */
    public int getColPadding() {
        return colPadding;
    }

    /**
     * Set the padding between columns.
     * 
     * @param colPadding
     *            The padding between columns.
     */
    public void setColPadding(int colPadding) {
        this.colPadding = colPadding;
    }

    /**
     * Get the padding between rows.
     * 
     * @return the padding between rows.
     */
    public int getRowPadding() {
        return rowPadding;
    }

    /**
     * Set the padding between rows.
     * 
     * @param rowPadding
     *            The padding between rows.
     */
    public void setRowPadding(int rowPadding) {
        this.rowPadding = rowPadding;
    }

    /**
     * Get the background color in the shape.
     * 
     * @return the background color in the shape.
     */
    public Color getShapeFillColor() {
        return shapeFillColor;
    }

    /**
     * Set the background color in the shape.
     * 
     * @param shapeFillColor
     *            The background color in the shape.
     */
    public void setShapeFillColor(Color shapeFillColor) {
        this.shapeFillColor = shapeFillColor;
    }

    /**
     * Get the outline color for the shape.
     * 
     * @return the outline color for the shape.
     */
    public Color getShapeLineColor() {
        return shapeLineColor;
    }

    /**
     * Set the outline color for the shape.
     * 
     * @param shapeLineColor
     *            The outline color for the shape.
     */
    public void setShapeLineColor(Color shapeLineColor) {
        this.shapeLineColor = shapeLineColor;
    }

    /**
     * Get the color for the text.
     * 
     * @return the color for the text.
     */
    public Color getTextColor() {
        return textColor;
    }

    /**
     * Set the color for the text.
     * 
     * @param textColor
     *            The color for the text.
     */
    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    /**
     * Get the text font.
     * 
     * @return the text font.
     */
    public Font getTextFont() {
        return textFont;
    }

    /**
     * Set the text font.
     * 
     * @param textFont
     *            The text font.
     */
    public void setTextFont(Font textFont) {
        this.textFont = textFont;
    }

    /**
     * Get the margin for the text.
     * 
     * @return the margin for the text.
     */
    public int getTextMargin() {
        return textMargin;
    }

    /**
     * Set the margin for the text.
     * 
     * @param textMargin
     *            The margin for the text.
     */
    public void setTextMargin(int textMargin) {
        this.textMargin = textMargin;
    }
}
