package com.galvonor.rules.dependencymap.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * An adapter implementation for Graphics2D RendererGraphics implementation.
 */
public class Graphics2DAdapter implements RendererGraphics {
    /**
     * <p>
     * The graphics to be adapted.
     * </p>
     */
    private final Graphics2D g2d;

    /**
     * <p>
     * Construct the renderer with the adapted Graphics2D.
     * </p>
     *
     * @param g2d
     *            the graphics to be adapted
     * @throws NullPointerException
     *             if g2d is null
     */
    public Graphics2DAdapter(Graphics2D g2d) {
        // Each null argument is rejected with a message before anything is passed to the wrapped
        // Graphics2D.
        if (g2d == null) {
            throw new NullPointerException("g2d should not be null");
        }
        this.g2d = g2d;
    }

    /**
     * <p>
     * Retrieve the color set in the graphics.
     * </p>
     *
     * @return the color specified
     */
    public Color getColor() {
        return g2d.getColor();
    }

    /**
     * <p>
     * Set the color of shape drawn in the graphics. null is prohibited.
     * </p>
     *
     * @param color
     *            the color to set
     * @throws NullPointerException
     *             if color is null
     */
    public void setColor(Color color) {
        // The check runs first, so a null color leaves the current color unchanged.
        if (color == null) {
            throw new NullPointerException("color should not be null.");
        }
        g2d.setColor(color);
    }

    /**
     * <p>
     * Retrieve the current font set within the graphics device.
     * </p>
     *
     * @return the current font.
     */
    public Font getFont() {
        return g2d.getFont();
    }

    /**
     * <p>
     * Set the font in the graphics. It will be used by drawString. null is not allowed.
     * </p>
     *
     * @param font
     *            the font to use
     * @throws NullPointerException
     *             if font is null
     */
    public void setFont(Font font) {
        // The check runs first, so a null font leaves the current font unchanged.
        if (font == null) {
            throw new NullPointerException("font should not be null.");
        }
        g2d.setFont(font);
    }

    /**
     * <p>
     * Retrieve the font metrics associated with given font. The font metrics are used in getting the rendering size of
     * a string when rendering with drawString. null is prohibited.
     * </p>
     *
     * @param font
     *            the font for which the metrics need to be retrieved
     * @return the font metrics corresponding to given font.
     * @throws NullPointerException
     *             if font is null
     */
    public FontMetrics getFontMetrics(Font font) {
        if (font == null) {
            throw new NullPointerException("font should not be null.");
        }
        // The metrics come from the wrapped graphics, so text measured here matches what
        // drawString will render.
        return g2d.getFontMetrics(font);
    }

    /**
     * <p>
     * Draw a shape within the graphics device with the formatting specified. Many space may be allocated and used in
     * rendering of that any space could be assumed safe to render into.
     * </p>
     *
     * @param shape
     *            the shape to draw
     * @throws NullPointerException
     *             if shape is null
     */
    public void draw(GeneralPath shape) {
        if (shape == null) {
            throw new NullPointerException("shape should not be null.");
        }
        g2d.draw(shape);
    }

    /**
     * <p>
     * Draw a string within the graphics device with the x,y coordinate given as the leftmost starting position. null
     * str is not allowed.
     * </p>
     *
     * @param str
     *            the string to draw
     * @param x
     *            the x coordination
     * @param y
     *            the y coordination
     * @throws NullPointerException
     *             if str is null
     */
    public void drawString(String str, int x, int y) {
        if (str == null) {
            throw new NullPointerException("str should not be null.");
        }
        g2d.drawString(str, x, y);
    }

    /**
     * <p>
     * Called when a renderer can save contents of its drawing surface (e.g., for a file, newly generated image on a
     * window, etc). For all the ready graphics, this method doesn't do anything.
     * </p>
     */
    public void complete() throws RendererException {
    }

    /**
     * Provide renderers supporting complex structures such as files with a mechanism for closing resources such as open
     * files or handles. Such resources should never be cached and should always be closed before the method returns.
     * In the scenario where it is not called, the next graphics context will invalidate the RendererGraphics here.
     */
    public void dispose() {
        // This releases the wrapped Graphics2D. Any call on this adapter afterwards goes to a
        // disposed context.
        g2d.dispose();
    }

    /**
     * <p>
     * Get the adapted Graphics2D.
     * </p>
     *
     * @return the adapted Graphics2D
     */
    protected Graphics2D getGrapics2D() {
        // This gives subclasses the same Graphics2D that every delegating method here uses.
        return g2d;
    }

    /**
     * Fill the provided shape using the stored context.
     *
     * @param shape
     *            the provided shape.
     * @throws NullPointerException
     *             if shape is null.
     */
    public void fill(Shape shape) {
        if (shape == null) {
            throw new NullPointerException("shape is null");
        }
        // Unlike draw, this accepts any Shape, not only a GeneralPath.
        g2d.fill(shape);
    }
}
