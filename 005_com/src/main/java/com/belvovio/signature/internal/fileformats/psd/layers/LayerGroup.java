/*
 * Models a group layer that is built only through create. create wires the PSD header, the palette
 * and a pixel loader bound to this instance, then stores the layer info record. Child layers are
 * collected afterwards through cacheForStream.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.PsdPixelLoader;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;

/**
 * Represents group layer.
 */
public class LayerGroup extends PsdLayer {

    /**
     * Creates instance of LayerGroup.
     *
     * @param settings The PSD settings.
     * @param colorPalette The palette.
     * @param layerData The layer info.
     * @return The PSD layer.
     */
    public static LayerGroup create(PsdHeader settings, ColorPalette colorPalette, LayerInfo layerData) {
        final LayerGroup layerGroup = new LayerGroup(settings, colorPalette);
        layerGroup.owner3 = layerData;
        return layerGroup;
    }

    private LayerInfo owner3;
    /**
     * Starts empty and grows in the order cacheForStream is called; nothing shown here removes
     * entries.
     */
    private ObjectList<PsdLayer> children = new ObjectList<>();
    private LayerResource layerResource = null;

    private LayerGroup(PsdHeader psdSettings, ColorPalette colorPalette) {
        setSettings(psdSettings);
        setPalette(colorPalette);
        // The loader is handed this partly built group together with the same header and palette
        // passed in.
        setPixelLoader(new PsdPixelLoader(this, colorPalette, psdSettings));
    }

    public void cacheForStream(PsdLayer psdLayer) {
        children.addItem(psdLayer);
    }
}
