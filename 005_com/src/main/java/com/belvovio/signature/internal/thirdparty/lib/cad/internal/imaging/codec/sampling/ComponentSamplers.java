/*
 * Assigns each JPEG component a Downsampler by comparing its sampling factors with the target
 * factors, keyed by component id. The constructor fills the whole table at once, and getSampler
 * only reads it.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.exceptions.format.FormatException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ComponentInfo;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.framework.collections.generic.Dictionary;

/// <summary>
/// ComponentSamplers implements component downsampling filters
/// </summary>
public class ComponentSamplers {
    /**
     * Keys are component ids masked to 0..255.
     */
    private final Dictionary<Integer, Downsampler> samplers;
    private final int horizontalFactor;
    private final int verticalFactor;

    public ComponentSamplers(ComponentInfo[] components, int hFactor, int vFactor) {
        this.horizontalFactor = hFactor;
        this.verticalFactor = vFactor;
        samplers = new Dictionary<Integer, Downsampler>();
        for (ComponentInfo component : components) {
            // Masking with 255 reads the bytes as unsigned. With factors 2 and 2, a 2x2 component
            // gets identity, horizontal 1 and vertical 2 gets horizontal, and 1x1 gets quad.
            if ((component.getHorizontalSampling() & 255) == hFactor && (component.getVerticalSampling() & 255) == vFactor) {
                samplers.set_Item(component.getId() & 255, new IdentityDownsampler());
            } else if (((component.getHorizontalSampling() & 255) * 2 == hFactor) && ((component.getVerticalSampling() & 255) == vFactor)) {
                samplers.set_Item(component.getId() & 255, new HorizontalDownsampler());
            } else if (((component.getHorizontalSampling() & 255) * 2 == hFactor) && ((component.getVerticalSampling() & 255) * 2 == vFactor)) {
                samplers.set_Item(component.getId() & 255, new QuadDownsampler());
            } else {
                // Any other ratio, such as halving only vertically, fails the whole constructor,
                // so no table is returned.
                throw new FormatException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    /**
     * Callers must pass the same masked id that the constructor used as the key.
     */
    public Downsampler getSampler(int id) {
        return samplers.get_Item(id);
    }
}
