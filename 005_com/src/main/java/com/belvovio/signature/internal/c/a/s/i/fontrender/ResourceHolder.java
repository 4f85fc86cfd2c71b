package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.ms.System.Discard;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

/**
 * <summary>
 * Holds a graphics renderer created for an image and restores its saved state on release.
 * </summary>
 */
public class ResourceHolder implements Disposable {
    private GraphicsRenderer handle;

    private final int handleKey;

    private boolean isDisposed = false;

    /**
     * Initializes a new instance from the image of the given texture data.
     */
    public ResourceHolder(TextureBrushData brush) {
        this(brush.getPixels());
    }

    /**
     * Initializes a new instance for the given image.
     */
    public ResourceHolder(ImageSaver source) {
        this.handle = GraphicsRenderer.create(source);
        // Saves the renderer's cap style at creation so that releaseHandle can restore it before
        // disposing.
        this.handleKey = handle.getCapStyle();
    }

    /**
     * <summary>
     * Gets resource handle
     * </summary>
     */
    public final GraphicsRenderer getHandle() {
        return this.handle;
    }

    /**
     * Disposes resources
     */
    @Override
    public final void dispose() {
        this.release(true);
        Discard.discard(this);
    }

    protected void release(boolean disposing) {
        // Repeated dispose calls do nothing.
        if (this.isDisposed) return;

        this.releaseHandle();

        this.isDisposed = true;
    }

    /**
     * Can be called on its own before dispose. After the first call the handle is null, so
     * getHandle returns null and later calls return early.
     */
    public final void releaseHandle() {
        if (this.handle == null) return;

        this.handle.setCapStyle(handleKey);
        this.handle.dispose();
        this.handle = null;
    }
}
