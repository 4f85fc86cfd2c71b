package com.belvovio.signature.internal.vendor.graphics.imaging.internal.psdeffects;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.psd.layers.layerresources.LayerResourceEntry;

/// <summary>
/// Effect render interface
/// </summary>
public interface EffectRenderer
{
    /// <summary>
    /// Gets the channel count.
    /// </summary>
    /// <value>
    /// The channel count.
    /// </value>
    int getChannelCount();

    /// <summary>
    /// Renders the effect into the specified image data.
    /// </summary>
    /// <param name="imageData">The image data.</param>
    /// <param name="fillFormat">The layer resource which is applied.</param>
    /// <param name="rect">The rect.</param>
    /// <param name="vectorOrigin">The vector origin.</param>
    /// <param name="vectorScale">The vector scale.</param>
    /// <param name="layer">The layer.</param>
    void renderEffect(int[][] imageData, LayerResourceEntry fillFormat, Rectangle2 rect, Point2 vectorOrigin, Point2 vectorScale, PsdLayer layer);
}
