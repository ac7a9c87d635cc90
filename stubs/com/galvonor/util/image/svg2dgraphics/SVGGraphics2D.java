/*
 * Stand-in for the maker's SVG graphics component: only the members this library calls. The
 * drawing is done by Apache Batik's SVG generator.
 */
package com.galvonor.util.image.svg2dgraphics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.batik.dom.GenericDOMImplementation;

/**
 * A Graphics2D that records what is drawn on it as an SVG document.
 */
public class SVGGraphics2D extends org.apache.batik.svggen.SVGGraphics2D {

    /**
     * Creates a graphics with an empty SVG document.
     */
    public SVGGraphics2D() {
        super(GenericDOMImplementation.getDOMImplementation().createDocument(SVG_NAMESPACE_URI,
            SVG_SVG_TAG, null));
    }

    /**
     * Writes the SVG document of the drawing to the given file, in UTF-8.
     *
     * @param file the file to write
     * @throws IOException if the file can't be written
     */
    public void renderSVGImage(File file) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            stream(writer);
        } finally {
            writer.close();
        }
    }
}
