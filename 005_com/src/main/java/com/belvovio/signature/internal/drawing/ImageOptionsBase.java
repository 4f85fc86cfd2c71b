/*
 * Abstract base for image option objects: it carries pixel format, encoder, compression and
 * palette settings, and tracks a reference-counted stream behind the resources value. setResources
 * first releases the previous resource's stream. It then either adds a reference to a stream
 * already registered for the new source or registers a new one, and puts that stream into the
 * StreamSource. Disposal runs the same release path and clears the field before the parent's
 * cleanup. The copy constructor carries over three fields, while copy() uses Object.clone and so
 * shares every field reference with the original.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageModeOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.StreamStateException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/// <summary>
/// Represents image options.
/// </summary>
public abstract class ImageOptionsBase extends DisposableBase implements Cloneable {
    private boolean useDefaults;
    private ColorPalette pixelFormat;
    private Shape2 resources;
    private Resolution encoderSettings;
    private PageSettings compressionOptions;
    private PageModeOptions paletteOptions;

    protected XmpMetadata xmpMetadata;

    protected ImageOptionsBase() {
    }

    protected ImageOptionsBase(ImageOptionsBase source) {
        if (source == null) {
            throw new ArgumentNullException2("imageOptions");
        }
        // Only these three settings carry over, so resources, compression and palette options stay
        // null in the new instance.
        useDefaults = source.useDefaults;
        pixelFormat = source.pixelFormat;
        encoderSettings = source.getEncoderSettings();
    }

    /**
     * XMP data is not supported at this level, and both accessors always throw
     * NotSupportedException.
     */
    public XmpMetadata getXmpData() {
        throw new NotSupportedException();
    }

    public void setXmpData(XmpMetadata value) {
        throw new NotSupportedException();
    }

    public Shape2 getResources() {
        return resources;
    }

    public void setResources(Shape2 value) {
        // The old stream is released before the field is replaced, which keeps the registry count
        // for the previous source balanced; a null or non-stream previous value is skipped.
        unregisterResources(resources);
        resources = value;
        // Only StreamSource values get stream bookkeeping, and any other resource is stored as is.
        StreamSource streamSource = TypeHelper.castAs(resources, StreamSource.class);
        if (streamSource != null) {
            // Reuse an already registered stream, otherwise register a new one
            RefCountedStream streamHolder[] = {null};
            // tryFindStream fills the one-element holder when the source already has a registered
            // stream, so options objects with the same source share one counted stream.
            boolean streamExist = RefCountedStream.tryFindStream(streamSource.getSource(), streamHolder);
            RefCountedStream stream =  streamHolder[0];
            if (streamExist) {
                stream.addRef();
            } else {
                stream = SyncStreamRegistry.getInstance().registerStream(streamSource.getSource());
            }

            // The source is replaced by the counted wrapper, which is the type unregisterResources
            // later looks for.
            streamSource.setSource(stream);
        }
    }

    public ColorPalette getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(ColorPalette value) {
        pixelFormat = value;
    }

    public Resolution getEncoderSettings() {
        return encoderSettings;
    }

    public void setEncoderSettings(Resolution value) {
        encoderSettings = value;
    }

    public PageSettings getCompressionOptions() {
        return compressionOptions;
    }

    public void setCompressionOptions(PageSettings compressionOptions) {
        this.compressionOptions = compressionOptions;
    }

    public PageModeOptions getPaletteOptions() {
        return paletteOptions;
    }

    public void setPaletteOptions(PageModeOptions paletteOptions) {
        this.paletteOptions = paletteOptions;
    }

    /**
     * Matching is by name: the options class's simple name is compared with the ImageFormat name
     * for imageFormat, using StringHelper.areEqual with mode argument 4.
     */
    public boolean supportsFormat(long imageFormat) {
        String optionsName = getClass().getSimpleName();
        String formatName = ImageFormat.getName(ImageFormat.class, imageFormat);
        return StringHelper.areEqual(optionsName, formatName, (short) 4);
    }

    @Override
    protected void releaseManagedResources() {
        // The getter is used here, so a subclass override of getResources decides what is
        // released.
        unregisterResources(getResources());
        resources = null;
        super.releaseManagedResources();
    }

    /**
     * A stream is released only when the source is a RefCountedStream whose base stream is still
     * present; a StreamStateException is swallowed so disposal and reassignment carry on.
     */
    private void unregisterResources(Shape2 sResources) {
        StreamSource streamSource = TypeHelper.castAs(sResources, StreamSource.class);
        try {
            if (streamSource != null) {
                RefCountedStream stream = TypeHelper.castAs(streamSource.getSource(), RefCountedStream.class);
                if (stream != null && stream.getBaseStream() != null) {
                    SyncStreamRegistry.getInstance().releaseStream(stream);
                }
            }
        } catch (StreamStateException ignored) {
        }
    }

    /**
     * The result is a shallow copy that shares resources and every settings object with the
     * original.
     */
    public ImageOptionsBase copy(){
        return TypeHelper.castAs(memberwiseClone(), ImageOptionsBase.class);
    }

    /**
     * CloneNotSupportedException cannot occur while this class implements Cloneable, so it is
     * rethrown unchecked.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
