/*
 * Decodes a PSD stream into a PsdImage by reading, in stream order, the header, color data, image
 * resources, layer information and image data. A palette is built when the header's color mode or
 * non-empty color data calls for one, and it is passed to the layer and image data readers. Before
 * layer data is read, the effects handler held by TaggedBlockReader is removed for a null render
 * state or updated for EffectsLoadOptions; any other render state type leaves it as it was. If a
 * runtime exception occurs after layers are loaded, those layers are disposed before the exception
 * propagates.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.core.graphics.imaging.PaletteInfo;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ColorData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageResources;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerAndMaskInformation;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.psd.PsdPalette;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlockReader;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.psd.resources.TransparencyIndexResource;
import com.belvovio.signature.internal.imageloadoptions.EffectsLoadOptions;

public class PsdLoader implements ImageLoader {
    @Override
    public RasterImage load(OffsetStream stream, RenderState renderState) {
        // Rewinds to the start because each section reader below consumes bytes in sequence, so
        // the calls must follow the section order.
        stream.seekBegin();

        // The factory's canLoad uses readLoose and treats a null result as unsupported; this path
        // uses readStrict instead.
        PsdHeader header = PsdHeader.readStrict(stream);
        ColorData colorData = ColorData.load(stream);
        // Declared outside the try block so the catch handler can dispose layers loaded before a
        // later step failed; it stays null if loading the layer info itself throws.
        LayerInfo layerInfo = null;
        ImageResources imageResources = ImageResources.load(stream);

        PaletteInfo palette = null;
        // color modes 2 and 8, or any present color data, need a palette
        if (header.getColorMode() == 2 ||
                header.getColorMode() == 8 ||
                colorData.getData().length > 0) {
            palette = createPaletteInfo(imageResources, colorData);
        }

        //create effects handler if requested
        if (renderState == null)
            TaggedBlockReader.removeEffectsHandler();
        else if (TypeHelper.isInstanceOf(renderState, EffectsLoadOptions.class))
            TaggedBlockReader.updateEffectsHandler((EffectsLoadOptions) renderState);

        try {
            // Version 1 goes through LayerInfo, which also receives the header and palette; any
            // other version uses LayerAndMaskInformation, which gets neither.
            if (header.getVersion() == 1)
                layerInfo = LayerInfo.load(stream, header.getVersion(), header, palette);
            else
                layerInfo = LayerAndMaskInformation.load(stream, header.getVersion());

            // Every resource is given the layer info before the image is created.
            for (PsdResource resource : imageResources.getResources()) {
                resource.setLayerAndMaskInfo(layerInfo);
            }


            // Image data is read last, after the layer info. The final flag is true only when no
            // layers were found, and a null layer array would throw here and reach the catch
            // handler.
            PsdImage image = PsdImage.create(
                    header, colorData, imageResources, layerInfo, ImageData.load(stream, header, palette),
                    palette, 6, renderState, layerInfo.getLayers().length == 0);
            // A null render state is allowed; a tag is copied only when one is set.
            if (renderState != null && renderState.getTag() != null) {
                image.setTag(renderState.getTag());
            }

            return image;
        } catch (RuntimeException e) {
            // Disposes each layer that is non-null and not yet disposed, then rethrows the same
            // exception unchanged.
            if (layerInfo != null && layerInfo.getLayers() != null) {
                for (PsdLayer layer : layerInfo.getLayers()) {
                    if (layer != null && !layer.getDisposed())
                        layer.dispose();
                }
            }
            throw e;
        }

    }

    /**
     * Builds the palette from the raw color data bytes. The first TransparencyIndexResource found
     * supplies a transparency index; without one, the constructor without an index is used.
     */
    private static PaletteInfo createPaletteInfo(ImageResources imageResources, ColorData colorData) {
        PsdPalette result = null;
        for (PsdResource resource : imageResources.getResources()) {
            if (TypeHelper.isInstanceOf(resource, TransparencyIndexResource.class)) {
                result = new PsdPalette(colorData.getData(), TypeHelper.castTo(resource, TransparencyIndexResource.class).getTransparencyIndex());
                break;
            }
        }
        if (result == null) {
            result = new PsdPalette(colorData.getData());
        }

        return result;
    }

}
