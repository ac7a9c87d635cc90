package com.galvonor.rules.dependencymap.view;

import com.galvonor.util.image.svg2dgraphics.SVGGraphics2D;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.io.File;

/**
 * This is an adapter for SVGGraphics2D which implements RendererGraphics.
 * 
 */
class SVGGraphicsAdapter implements RendererGraphics {

    /**
     * The SVGGraphics2D used.
     */
    private final SVGGraphics2D g2d = new SVGGraphics2D();

    /**
     * The output filename.
     */
    private final String filename;

    /**
     * Constructor with output file. Store it.
     * 
     * @param filename the output file.
     * @throws NullPointerException if filename is null.
     * @throws IllegalArgumentException if filename is empty.
     */
    SVGGraphicsAdapter(String filename) {
        if (filename == null) {
            throw new NullPointerException("filename should not be null.");
        }

        // A name made only of whitespace is rejected as well as an empty one.
        if (filename.trim().length() == 0) {
            throw new IllegalArgumentException("filename should not be empty.");
        }

        // The file is only opened in complete; the constructor just keeps the name and never
        // touches the disk.
        this.filename = filename;
    }

    /**
     * The color of the graphic context.
     * 
     * @return current color
     */
    public Color getColor() {
        return g2d.getColor();
    }

    /**
     * A new color will be set as the current color of the graphic context. Color should not be null.
     * 
     * @param color color
     * @throws NullPointerException if color is null.
     */
    public void setColor(Color color) {
        // Nulls are rejected here so the caller gets the documented NullPointerException, whatever
        // SVGGraphics2D would do with them.
        if (color == null) {
            throw new NullPointerException("color should not be null.");
        }
        g2d.setColor(color);
    }

    /**
     * The current font of the graphic context.
     * 
     * @return the current font of the graphic context
     */
    public Font getFont() {
        return g2d.getFont();
    }

    /**
     * The font should not be null.
     * 
     * @param font to set as the graphic context font. It cannot be null
     * @throws NullPointerException if font is null.
     */
    public void setFont(Font font) {
        if (font == null) {
            throw new NullPointerException("font should not be null.");
        }
        g2d.setFont(font);
    }

    /**
     * the FontMetrics object of the specific font object font
     * 
     * @param font the font to be used to get the metric
     * @return the FontMetrics object
     * @throws NullPointerException if font is null.
     */
    public FontMetrics getFontMetrics(Font font) {
        if (font == null) {
            throw new NullPointerException("font should not be null.");
        }
        return g2d.getFontMetrics(font);
    }

    /**
     * Draw the specific shape on the graphic context. shape should not be null.
     * 
     * @param shape the path to draw
     * @throws NullPointerException if shape is null.
     */
    public void draw(GeneralPath shape) {
        if (shape == null) {
            throw new NullPointerException("shape should not be null.");
        }
        g2d.draw(shape);
    }

    /**
     * Draw a string on the graphic context with (x,y) as left-top coordinate. str should not be null.
     * 
     * @param str the string to draw
     * @param x the x coordinate
     * @param y the y coordinate
     * @throws NullPointerException if str is null.
     */
    public void drawString(String str, int x, int y) {
        if (str == null) {
            throw new NullPointerException("str should not be null.");
        }
        g2d.drawString(str, x, y);
    }

    /**
     * This method is called after all drawing actions are finished. It may perform actions such as generating an image
     * file.
     * 
     * @throws RendererException if any error occurs during rendering
     */
    public void complete() throws RendererException {
        try {
            // Only now is the drawn content written out, to the file named at construction.
            g2d.renderSVGImage(new File(filename));
        } catch (Exception e) {
            // The trace is printed before wrapping, so it is also logged when a caller swallows
            // the RendererException.
            e.printStackTrace();
            // if exception occurs during creation, wrap it by a
            // RendererException.
            throw new RendererException("SVG rendering fails.", e);
        }
    }

    /**
     * This is the very last method called by the LayoutManager. The Graphics2D instance is disposed after this method
     * returned.
     */
    public void dispose() {
        // After dispose this adapter should no longer be drawn on.
        g2d.dispose();
    }

    /**
     * Fill a Shape on the graphic context.
     * 
     * @param shape to fill. shape should not be null.
     * @throws NullPointerException if shape is null.
     */
    public void fill(Shape shape) {
        if (shape == null) {
            throw new NullPointerException("shape shoud not be null");
        }
        g2d.fill(shape);
    }
}
