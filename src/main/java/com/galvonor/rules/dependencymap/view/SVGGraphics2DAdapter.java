/*
 * Records drawing on an SVGGraphics2D and writes it to a file. Each drawing call is checked for
 * null and passed to that object. complete writes everything drawn so far to the file named at
 * construction, and dispose releases the graphics. The superclass holds the same object, so
 * methods not overridden here, such as fill, draw on it too.
 */
package com.galvonor.rules.dependencymap.view;

import com.galvonor.util.image.svg2dgraphics.SVGGraphics2D;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.GeneralPath;
import java.io.File;

/**
 * Graphics2DAdapter over an SVGGraphics2D which writes the drawing to an SVG file on complete.
 */
class SVGGraphics2DAdapter extends Graphics2DAdapter {
    /**
     * Keeps the SVGGraphics2D type so that complete can call renderSVGImage, which the
     * superclass's Graphics2D field cannot reach.
     */
    private final SVGGraphics2D g2d;
    private final String filename;

    SVGGraphics2DAdapter(SVGGraphics2D g2d, String filename) {
        // The superclass rejects a null g2d first, so a null g2d throws before the filename is
        // checked.
        super(g2d);
        if (filename == null) {
            throw new NullPointerException("filename should not be null.");
        }

        // Trimming first means a name of only spaces, such as "  ", is rejected like an empty one.
        if (filename.trim().length() == 0) {
            throw new IllegalArgumentException("filename should not be empty.");
        }
        this.g2d = g2d;
        this.filename = filename;
    }


    public Color getColor() {
        return g2d.getColor();
    }


    public void setColor(Color color) {
        if (color == null) {
            throw new NullPointerException("color should not be null.");
        }
        g2d.setColor(color);
    }


    public Font getFont() {
        return g2d.getFont();
    }


    public void setFont(Font font) {
        if (font == null) {
            throw new NullPointerException("font should not be null.");
        }
        g2d.setFont(font);
    }


    public FontMetrics getFontMetrics(Font font) {
        if (font == null) {
            throw new NullPointerException("font should not be null.");
        }
        return g2d.getFontMetrics(font);
    }


    public void draw(GeneralPath shape) {
        if (shape == null) {
            throw new NullPointerException("shape should not be null.");
        }
        g2d.draw(shape);

    }


    public void drawString(String str, int x, int y) {
        if (str == null) {
            throw new NullPointerException("str should not be null.");
        }
        g2d.drawString(str, x, y);
    }


    public void complete() throws RendererException {
        try {
            // Any exception while writing is printed, then wrapped in a RendererException so
            // callers see one exception type.
            g2d.renderSVGImage(new File(filename));
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new RendererException("SVG rendering fails.", exception);
        }
    }


    public void dispose() {
        g2d.dispose();
    }
}
