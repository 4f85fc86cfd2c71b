/*
 * PsdImage wraps the parsed sections of a PSD document (header, color-mode data, image resources,
 * layer and mask info, image data) and presents them as a raster image. The constructor checks the
 * sections, makes this image the owner of every layer, and picks ICC profile streams from the
 * resources. It then chooses the raster source: either the decoded image data or a render source
 * that composites the layers. writeContent saves the sections in a fixed order and then renders
 * the layers after them through a raster writer. updatePalette keeps the owner's palette in step
 * with both the image resources and the color data.
 */
package com.belvovio.signature.internal.fileformats.psd;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.Palette;
import com.belvovio.signature.internal.common.api.imaging.PdfWriter;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResourceMarker;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.resources.IccProfileResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.resources.XmpResource;
import com.belvovio.signature.internal.imageloadoptions.EffectsLoadOptions;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ProfileHelper;
import com.belvovio.signature.internal.c.a.i.internal.codecs.PsdPaletteUtils;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.ColorBlender;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ColorData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageResources;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.common.api.imaging.internal.raster.ComponentEntry;
import com.belvovio.signature.internal.c.a.i.internal.raster.DecodedRaster;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterWriter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamDescriptor;
import com.belvovio.signature.internal.common.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.common.api.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Represents PSD image in PSD file format.
 */
public final class PsdImage extends RasterImage2 {
    /**
     * The lock object.
     */
    public final Object lockObject = new Object();
    /**
     * Lock returned by getLockObject when there is no data stream to supply a sync root.
     */
    private final Object fallbackLock = new Object();
    /**
     * The PSD header
     */
    private PsdHeader header;
    /**
     * Color Mode Data block.
     */
    private ColorData colorData;
    /**
     * Image Resource block.
     */
    private ImageResources imageResources;
    /**
     * The layer and mask info
     */
    private LayerInfo layerAndMaskInfo;
    /**
     * Image data section of the document.
     */
    private ImageData imageData;
    /**
     * The alignment
     */
    private int alignment;
    /**
     * Compact-palette setting of the options last applied by updatePalette; writeContent compares
     * it with the current owner to decide whether the palette must be rebuilt before saving.
     */
    private boolean compactPalette;
    /**
     * Changed only through setActiveLayer, which rejects layers whose container is another image;
     * the constructor sets it to the first layer.
     */
    private PsdLayer activeLayer;
    /**
     * ICC profile on the RGB side, chosen in the constructor: the embedded RGB profile, or the
     * sRGB profile when a CMYK profile was embedded.
     */
    private StreamSource primaryStream;
    /**
     * ICC profile on the CMYK side: the embedded CMYK profile, or the SWOP profile when an RGB
     * profile was embedded; it is passed to createImage before primaryStream.
     */
    private StreamSource secondaryStream;

    /**
     * Private, so instances come from create; the null checks below throw ArgumentNullException2
     * naming the missing section.
     */
    private PsdImage(PsdHeader psdHeader, ColorData colorData, ImageResources imageResources,
                     LayerInfo layerAndMaskInfo, ImageData imageData, PdfWriter loader, int alignment, RenderState sourceContext, boolean useDeepData) {
        super(loader);

        if (psdHeader == null) {
            throw new ArgumentNullException2("psdHeader");
        }
        if (colorData == null) {
            throw new ArgumentNullException2("colorData");
        }
        if (imageResources == null) {
            throw new ArgumentNullException2("imageResources");
        }
        if (layerAndMaskInfo == null) {
            throw new ArgumentNullException2("layerAndMaskInfo");
        }

        if (imageData == null) {
            throw new ArgumentNullException2("imageData");
        }

        // The header must be set before the resource scan below, which reads the color mode
        // through getHeader.
        setHeader(psdHeader);
        this.colorData = colorData;
        this.imageResources = imageResources;
        this.layerAndMaskInfo = layerAndMaskInfo;
        // The load context is handed to the layer info before its layers are read, so the layers
        // see the same options as the image data.
        this.layerAndMaskInfo.setSourceContext(sourceContext);
        this.imageData = imageData;
        this.alignment = alignment;
        this.setUseRawData(false);

        // Owners are assigned before setActiveLayer is called, because setActiveLayer throws
        // unless the layer's container is this image.
        PsdLayer[] layers = this.layerAndMaskInfo.getLayers();
        if (layers.length > 0) {
            for (int i = 0; i < layers.length; i++) {
                layers[i].setOwner(this);
            }

            this.setActiveLayer(layers[0]);
        }

        // Each ICC resource whose profile kind matches the header color mode overwrites both
        // streams, so the last matching resource wins; a profile that does not match leaves the
        // streams as they were, possibly null.
        if ((this.imageResources != null) && (this.imageResources.getResources() != null)) {
            for (PsdResource psdResource : this.imageResources.getResources()) {
                IccProfileResource iccProfileResource = TypeHelper.tryCast(psdResource, IccProfileResource.class);
                if (iccProfileResource != null) {
                    MemoryStream memoryStream = iccProfileResource.getProfileStream();
                    short colorMode = this.getHeader().getColorMode();
                    // Only the mode 4 branch accepts a CMYK profile and only the mode 3 branch
                    // accepts an RGB profile; any other color mode ignores embedded profiles.
                    if ((colorMode == 4) && ProfileHelper.isCmykProfile(memoryStream)) {
                        secondaryStream = new StreamSource(memoryStream);
                        primaryStream = IccProfiles.getSrgbProfile();
                    } else if ((colorMode == 3) && ProfileHelper.isRgbProfile(memoryStream)) {
                        primaryStream = new StreamSource(memoryStream);
                        secondaryStream = IccProfiles.getSwopProfile();
                    }
                } else {
                    XmpResource xmpResource = TypeHelper.tryCast(psdResource, XmpResource.class);
                    if (xmpResource != null) {
                        // XMP goes into the inherited field read by getXmpData and written back as
                        // a resource by writeContent.
                        super.xmpImage = xmpResource.getXmpData();
                    }
                }
            }
        }


        // Either stream can still be null here when no suitable profile was embedded.
        DecodedRaster rasterImage = this.imageData.createImage(secondaryStream, primaryStream, sourceContext);
        boolean isReadOnly = false;
        // The read-only flag can only come from an EffectsLoadOptions context; any other context
        // leaves it false.
        if ((sourceContext != null) && TypeHelper.isInstanceOf(sourceContext, EffectsLoadOptions.class)) {
            isReadOnly = ((EffectsLoadOptions) sourceContext).getReadOnlyMode();
        }

        // Deep data or read-only mode uses the decoded raster directly; otherwise PsdRenderSource
        // draws pixels from this image's layers. In both cases the source is set only when
        // createImage returned a raster.
        if (useDeepData || isReadOnly) {
            if (rasterImage != null) {
                this.setRawDataSource(rasterImage);
            }
        } else {
            if (rasterImage != null) {
                this.setRawDataSource(new ColorBlender.PsdRenderSource(this));
            }
        }
    }

    public static PsdImage create(PsdHeader psdHeader, ColorData colorData, ImageResources imageResources, LayerInfo layerAndMaskInfo,
                                  ImageData imageData, PdfWriter loader, int alignment, RenderState sourceContext, boolean useDeepData) {
        return new PsdImage(psdHeader, colorData, imageResources, layerAndMaskInfo, imageData, loader, alignment, sourceContext, useDeepData);
    }

    /**
     * Merges a resource into the resources.
     *
     * @param resources           The resources.
     * @param resource            The resource to merge.
     * @param rewriteSameResource if set to {@code true} a resource with the same ID is replaced.
     * @return New merged array.
     */
    public static PsdResource[] mergeResources(PsdResource[] resources, PsdResource resource, boolean rewriteSameResource) {
        // With rewriteSameResource true, every existing entry sharing the new resource's ID is
        // dropped and the new one is appended last: IDs [5, 7, 9] merged with 7 give [5, 9, 7].
        // With false it is appended even if its ID repeats.
        if (resources == null) {
            throw new ArgumentNullException2("resources");
        }

        ObjectList result = new ObjectList();
        if (resource != null) {
            for (PsdResource r : resources) {
                if (!rewriteSameResource || (resource.getID() != r.getID())) {
                    result.addItem(r);
                }
            }

            result.addItem(resource);
        }

        return (PsdResource[]) result.toArray(new PsdResource[0]);
    }

    /**
     * Gets the xmp data.
     *
     * @return XmpMetadata.
     */
    @Override
    public XmpMetadata getXmpData() {
        synchronized (this.operationLock) {
            return this.xmpImage;
        }
    }

    /**
     * Sets the xmp data.
     *
     * @param value XmpMetadata.
     */
    @Override
    public void setXmpData(XmpMetadata value) {
        synchronized (this.operationLock) {
            this.xmpImage = value;
        }
    }

    /**
     * Gets the file format.
     *
     * @return The file format.
     */
    @Override
    public long getFileFormat() {
        return 64L;
    }

    /**
     * Gets the primary stream.
     */
    public StreamSource getPrimaryStream() {
        synchronized (this.operationLock) {
            return this.primaryStream;
        }
    }

    /**
     * Gets the secondary stream.
     */
    public StreamSource getSecondaryStream() {
        synchronized (this.operationLock) {
            return this.secondaryStream;
        }
    }

    /**
     * Gets the color mode.
     *
     * @return color mode
     */
    public short getColorMode() {
        synchronized (this.operationLock) {
            return this.getHeader().getColorMode();
        }
    }

    /**
     * Gets the image resources.
     */
    public PsdResource[] getImageResources() {
        synchronized (this.operationLock) {
            return this.imageResources.getResources();
        }
    }

    /**
     * Sets the image resources.
     *
     * @param value PsdResource[].
     */
    public void setImageResources(PsdResource[] value) {
        synchronized (this.operationLock) {
            this.imageResources.setResources(value);
        }
    }

    @Override
    public int getWidth() {
        return this.getHeader().getWidth();
    }

    @Override
    public int getHeight() {
        return getHeader().getHeight();
    }

    @Override
    public int getBitsPerPixel() {
        synchronized (this.operationLock) {
            return MathUtils.roundUpTo((this.getHeader().getChannels() * this.getHeader().getBitDepth()), 32);
        }
    }

    /**
     * Not synchronized and returns null once releaseManagedResources has cleared the layer info;
     * getLayersLocked wraps it in operationLock.
     */
    public PsdLayer[] getLayers() {
        return layerAndMaskInfo != null
                ? layerAndMaskInfo.getLayers()
                : null;
    }

    /**
     * Clearing the layers switches the raster source back to the decoded image data, built with no
     * load context, as long as the image data is still present.
     */
    public void setLayers(PsdLayer[] layers) {
        if (this.layerAndMaskInfo != null) {
            layerAndMaskInfo.setLayers(layers);
        }

        if ((layers == null) && (imageData != null)) {
            DecodedRaster rasterImage = imageData.createImage(secondaryStream, primaryStream, null);
            this.setRawDataSource(rasterImage);
        }
    }

    /**
     * Gets the layers with lock.
     */
    public PsdLayer[] getLayersLocked() {
        synchronized (this.operationLock) {
            return this.getLayers();
        }
    }

    /**
     * Gets the layer resources.
     */
    public TaggedBlock[] getLayerResources() {
        synchronized (this.operationLock) {
            return layerAndMaskInfo.getAdditionalInfo();
        }
    }

    /**
     * Sets the layer resources.
     *
     * @param value Layer resources.
     */
    public void setLayerResources(TaggedBlock[] value) {
        synchronized (this.operationLock) {
            layerAndMaskInfo.setAdditionalInfo(value);
        }
    }

    /**
     * Sets the active layer.
     *
     * @param activeLayer The active layer.
     */
    public void setActiveLayer(PsdLayer activeLayer) {
        synchronized (this.operationLock) {
            this.verifyNotDisposed();

            // A null argument is allowed and simply clears the active layer.
            if ((activeLayer != null) && (activeLayer.getContainer() != this)) {
                throw new ImageSizeException("The active layer cannot be set as it belongs to another image.");
            }

            this.activeLayer = activeLayer;
        }
    }

    /**
     * Gets the layer and mask info.
     */
    public LayerInfo getLayerAndMaskInfo() {
        synchronized (this.operationLock) {
            return this.layerAndMaskInfo;
        }
    }

    /**
     * Gets the PSD header
     */
    public PsdHeader getHeader() {
        return this.header;
    }

    /**
     * Sets the PSD header
     *
     * @param value The PSD header
     */
    public void setHeader(PsdHeader value) {
        this.header = value;
    }

    /**
     * Writes lock on the data stream's sync root when one exists, so they share a lock with other
     * users of that stream.
     */
    public Object getLockObject() {
        return getDataStream() != null ? getDataStream().getSyncRoot() : this.fallbackLock;
    }

    @Override
    public PixelFormat getPixelFormat() {
        return header.getColorSpace();
    }

    /**
     * An image with no layers reports alpha; with layers, alpha is reported only if at least one
     * layer has it.
     */
    @Override
    public boolean hasAlpha() {
        PsdLayer[] layers = getLayers();

        if ((layers != null) && (layers.length > 0)) {
            for (int i = 0; i < layers.length; i++) {
                if (layers[i].hasAlpha()) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes the last layer resource marker from the layer resources.
     */
    public void removeLayerResource() {
        // The loop keeps the index of the last LayerResourceMarker, and the copy skips just that
        // one: [A, M, B, M] becomes [A, M, B]. Each getLayerResources call takes operationLock on
        // its own, so the scan is not atomic.
        if ((this.getLayerResources() != null)) {
            int resPos = -1;
            for (int index = 0; index < this.getLayerResources().length; index++) {
                if (TypeHelper.isInstanceOf(this.getLayerResources()[index], LayerResourceMarker.class)) {
                    resPos = index;
                }
            }

            if (resPos != -1) {
                TaggedBlock[] newResources = new TaggedBlock[this.getLayerResources().length - 1];
                int index = 0;
                for (int i = 0; i < this.getLayerResources().length; i++) {
                    if (i != resPos) {
                        newResources[index++] = this.getLayerResources()[i];
                    }
                }

                this.setLayerResources(newResources);
            }
        }
    }

    /**
     * Releases the managed resources used by this image.
     */
    @Override
    protected void releaseManagedResources() {
        // Layers are disposed first; the secondary stream's source is disposed only when its
        // dispose flag is set, and is always detached.
        PsdLayer[] toDispose = this.getLayers();
        if (toDispose != null) {
            for (PsdLayer layer : toDispose) {
                layer.dispose();
            }
        }

        if (secondaryStream != null) {
            if (secondaryStream.getDisposeStream()) {
                secondaryStream.getSource().dispose();
            }

            secondaryStream.setSource(null);
            secondaryStream = null;
        }

        // imageData is cleared before setLayers(null), so setLayers does not rebuild a raster
        // during release. setLayers still clears the layer list inside layerAndMaskInfo, which is
        // nulled only afterwards.
        imageData = null;
        this.setLayers(null);
        colorData = null;
        this.setHeader(null);
        this.setHeader(null);
        imageResources = null;
        layerAndMaskInfo = null;
        endSharedOperation();

        super.releaseManagedResources();
    }

    /**
     * Writes the file content to the stream.
     *
     * @param stream The stream.
     */
    @Override
    protected void writeContent(ByteStream stream) {
        // Runs under the data stream's lock, or the fallback lock, and refreshes metadata before
        // any section is written.
        synchronized (this.getLockObject()) {
            this.updateMetadata();

            OffsetStream currentStream = new OffsetStream(stream);
            try {
                synchronized (currentStream.getSyncRoot()) {
                    PdfWriter loadOptions = getOwner();
                    // The palette is rebuilt only when the owner's compact-palette choice differs
                    // from the one last applied.
                    if ((loadOptions != null) && (this.compactPalette != loadOptions.isCompactPalette())) {
                        this.updatePalette(loadOptions);
                    }

                    // The XMP packet replaces any resource with the same ID before the resource
                    // section is saved, so the file carries the current metadata.
                    if (xmpImage != null) {
                        XmpResource resource = new XmpResource();
                        resource.setXmpData(xmpImage);
                        this.setImageResources(mergeResources(this.getImageResources(), resource, true));
                    }

                    // Sections go out in order: header, color data, resources (padded by
                    // alignment), layer and mask info, then the image data section, which is
                    // followed by the rendered pixels.
                    this.getHeader().save(currentStream);
                    colorData.save(currentStream);
                    imageResources.save(currentStream, alignment);
                    layerAndMaskInfo.write(currentStream, alignment, this.getHeader().getBitDepth(), loadOptions, this.getHeader(), -1);
                    imageData.save(currentStream);

                    // Create a raster writer and render all layers to the current stream.
                    RasterWriter rasterImage =
                            ComponentEntry.create(new StreamDescriptor(this.getHeader().getColorMode(), imageData.getCompression(), this.getHeader().getBitDepth()),
                                    currentStream, currentStream.getPosition(), this.getHeader(), this.getOwner());
                    try {
                        ColorBlender.LayerPainter dataPainter = new ColorBlender.LayerPainter(this, rasterImage);
                        // LayerPainter receives the render of the whole image bounds and feeds it
                        // to the writer; the stream length is then set to the data length the
                        // writer reports.
                        this.render(this.getBounds(), dataPainter);
                        currentStream.setLength(rasterImage.getDataLength());
                    } finally {
                        // The writer is disposed even when rendering throws; the outer finally
                        // closes the offset stream in every case.
                        rasterImage.dispose();
                    }
                }
            } finally {
                currentStream.close();
            }
        }
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // getWidth and getHeight read the header, so resizing only has to update it.
        header.setWidth(width);
        header.setHeight(height);
    }

    @Override
    protected void onOwnerChanged(PdfWriter oldValue, PdfWriter newValue) {
        // The palette is reapplied for the new owner before the base class handles the change.
        this.updatePalette(newValue);
        super.onOwnerChanged(oldValue, newValue);
    }

    /**
     * With null options the palette is null, compactPalette keeps its old value, and the color
     * data becomes an empty array. Otherwise the raw palette entries become the color data and the
     * resource list is rebuilt by collectEntries.
     */
    private void updatePalette(PdfWriter options) {
        Palette palette = null;
        if (options != null) {
            palette = PsdPaletteUtils.toPsdPalette(options);
            this.compactPalette = options.isCompactPalette();
        }

        ObjectList resources = PsdPaletteUtils.collectEntries(imageResources.getResources(), palette, alignment);
        byte[] data = palette == null ? new byte[0] : palette.getRawEntries();
        imageResources.setResources((PsdResource[]) resources.toArray(new PsdResource[0]));
        colorData.setData(data);
    }
}
