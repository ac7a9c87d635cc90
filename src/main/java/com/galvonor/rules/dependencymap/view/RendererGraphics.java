package com.galvonor.rules.dependencymap.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * This is an adapter used by DiagramRenderer to return the Graphics2D used to draw the diagram.
 * 
 */
public interface RendererGraphics {

    /**
     * The color of the graphic context.
     * 
     * @return current color
     */
    public Color getColor();

    /**
     * A new color will be set as the current color of the graphic context. Color should not be null.
     * 
     * @param color color
     * @throws NullPointerException if color is null.
     */
    public void setColor(Color color);

    /**
     * The current font of the graphic context.
     * 
     * @return the current font of the graphic context
     */
    public Font getFont();

    /**
     * The font should not be null.
     * 
     * @param font to set as the graphic context font. It cannot be null
     * @throws NullPointerException if font is null.
     */
    public void setFont(Font font);

    /**
     * the FontMetrics object of the specific font object font
     * 
     * @param font the font to be used to get the metric
     * @return the FontMetrics object
     * @throws NullPointerException if font is null.
     */
    public FontMetrics getFontMetrics(Font font);

    /**
     * Draw the specific shape on the graphic context. shape should not be null.
     * 
     * @param shape the path to draw
     * @throws NullPointerException if shape is null.
     */
    public void draw(GeneralPath shape);

    /**
     * Draw a string on the graphic context with (x,y) as left-top coordinate. str should not be null.
     * 
     * @param str the string to draw
     * @param x the x coordinate
     * @param y the y coordinate
     * @throws NullPointerException if str is null.
     */
    public void drawString(String str, int x, int y);

    /**
     * Fill a Shape on the graphic context.
     * 
     * @param shape to fill. shape should not be null.
     * @throws NullPointerException if shape is null.
     */
    public void fill(Shape shape);

    /**
     * This method is called after all drawing actions are finished. It may perform actions such as generating an image
     * file.
     * 
     * @throws RendererException if any error occurs during rendering
     */
    public void complete() throws RendererException;

    /**
     * This is the very last method called by the LayoutManager. The Graphics2D instance is disposed after this method
     * returned.
     */
    public void dispose();
}
