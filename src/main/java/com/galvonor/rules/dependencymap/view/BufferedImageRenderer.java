package com.galvonor.rules.dependencymap.view;

import java.awt.image.BufferedImage;

/**
 * Concrete implementation of DiagramRenderer which contains an internal buffered image. This class is suitable when we
 * want to separate the layout management and image rendering concerns more clearly. Presumably this class should be
 * extended or decorated in order to provide support for correct image file saving (not part of this component).
 * 
 * Thread safety
 * Clients should pay attention to the thread safety issue since it asserts only one RendererGraphics instance can be
 * created, which could cause the varies result when the same dependency renderer is used with multiple DependencyRenders
 * by multiple threads.
 */
public class BufferedImageRenderer implements DiagramRenderer {

    /**
     * Represents the width of the image to be rendered.
     *
     * This field is initialized by the constructor and set via setter.
     */
    private int width;

    /**
     * Represents the height of the image to be rendered.
     *
     * This field is initialized by the constructor and set via setter.
     */
    private int height;

    /**
     * Represents the internal buffer used to store the image, can be used to be saved into an image file, or other
     * persistence format.
     *
     * This field is initialized by getGraphics, and is accessed by getBufferedImage.
     */
    private BufferedImage bufferedImage = null;

    /**
     * Represents the image type to be used. This field is initialized by the constructor and any of its value is valid.
     */
    private int imageType;

    /**
     * Construct the render.
     *
     * @param width the width of the internal image buffer
     * @param height the height of the internal image buffer
     * @param imageType the image type of the image buffer
     *
     * @throws IllegalArgumentException if width and/or height is not positive
     */
    public BufferedImageRenderer(int width, int height, int imageType) {
        // Dimensions are checked only here; a BufferedImage cannot be created with a zero or
        // negative width or height, so such values are rejected before getGraphics runs.
        if (width <= 0) {
            throw new IllegalArgumentException("width shoud be positive");
        }
        if (height <= 0) {
            throw new IllegalArgumentException("height shoud be positive");
        }

        // set the class fields
        this.width = width;
        this.height = height;
        // The image type is not checked here. The BufferedImage constructor rejects an unknown
        // type only when getGraphics builds the image.
        this.imageType = imageType;
    }

    /**
     * Return the internal buffered image. Returns null if no image is currently associated.
     *
     * @return the internal buffered image or null if not set
     */
    public BufferedImage getBufferedImage() {
        // This is null until the first getGraphics call. Each later call replaces it, so a
        // reference obtained earlier still points to the previous image.
        return bufferedImage;
    }

    /**
     * Return the image type.
     *
     * @return the image type
     */
    public int getImageType() {
        return imageType;
    }

    /**
     * Set the image type.
     *
     * @param imageType the image type
     */
    public void setImageType(int imageType) {
        // This takes effect only on the next getGraphics call; the current image keeps its type.
        this.imageType = imageType;
    }

    /**
     * Retrieve the width of the image to render.
     *
     * @return the width of the image
     */
    public int getWidth() {
        return width;
    }

    /**
     * Set the width of the image to be rendered.
     *
     * @param width the width of the image to be rendered
     */
    public void setWidth(int width) {
        // This takes effect only on the next getGraphics call, which sizes the new image from this
        // field rather than from the layout's request.
        this.width = width;
    }

    /**
     * Retrieve the height of the image to render.
     *
     * @return the height of the image to render
     */
    public int getHeight() {
        return height;
    }

    /**
     * Set the height of the image to render.
     *
     * @param height the height of the image to render
     */
    public void setHeight(int height) {
        // This takes effect only on the next getGraphics call, which sizes the new image from this
        // field rather than from the layout's request.
        this.height = height;
    }

    /**
     * <p>
     * Construct and return the graphics used to render the diagram. The internal image is replaced by a new one of this
     * renderer's width, height and image type.
     * </p>
     *
     * @param dependency the root dependency to be rendered
     * @param width the canvas width requested by the layout; not used, the renderer's own width is used instead
     * @param height the canvas height requested by the layout; not used, the renderer's own height is used instead
     *
     * @return the graphics which can be used to render the Dependency of interests
     */
    public RendererGraphics getGraphics(Dependency dependency, int width, int height) {
        // reset bufferedImage
        bufferedImage = new BufferedImage(this.width, this.height, imageType);

        // return the renderer graphics for the buffered image
        return new Graphics2DAdapter(bufferedImage.createGraphics());
    }
}
