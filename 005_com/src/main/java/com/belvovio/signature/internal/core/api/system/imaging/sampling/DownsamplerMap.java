/*
 * Chooses one Downsampler for each component id when built, by comparing the component's
 * getHighNibble and getApproximation values with the maximum factors passed in, and then serves
 * them by id. A component that fits none of the three supported ratios makes the constructor
 * throw, so a map never exists in a partly filled state.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

import com.belvovio.signature.internal.core.api.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;

public class DownsamplerMap {
    /**
     * Keyed by component id masked to 0..255.
     */
    private final Dictionary2<Integer, Downsampler> downsamplers;
    private final int maxHorizontalFactor;
    private final int maxVerticalFactor;

    public DownsamplerMap(ComponentInfo[] components, int maxHorizontalFactor, int maxVerticalFactor) {
        this.maxHorizontalFactor = maxHorizontalFactor;
        this.maxVerticalFactor = maxVerticalFactor;

        downsamplers = new Dictionary2<>();
        for (ComponentInfo component : components) {
            // Both values equal to the maxima keep full resolution, half the horizontal maximum
            // gives pair averaging, and half of both gives 2x2 averaging, e.g. with maxima 2 and 2
            // a component with 1 and 1 is averaged, one with 1 and 2 gets HorizontalDownsampler,
            // and one with 2 and 1 throws.
            if ((component.getHighNibble() & 0xFF) == this.maxHorizontalFactor && (component.getApproximation() & 0xFF) == this.maxVerticalFactor)
                downsamplers.set_Item(component.getComponentId() & 0xFF, new IdentityDownsampler());
            else if ((component.getHighNibble() & 0xFF) * 2 == this.maxHorizontalFactor && (component.getApproximation() & 0xFF) == this.maxVerticalFactor)
                downsamplers.set_Item(component.getComponentId() & 0xFF, new HorizontalDownsampler());
            else if ((component.getHighNibble() & 0xFF) * 2 == this.maxHorizontalFactor && (component.getApproximation() & 0xFF) * 2 == this.maxVerticalFactor)
                downsamplers.set_Item(component.getComponentId() & 0xFF, new AverageDownsampler());
            else {
                throw new InvalidOperationException2("JpegException: Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    /**
     * Ids are stored masked to 0..255, so callers pass the id in that range.
     */
    public Downsampler getDownsampler(int componentId) {
        return downsamplers.get_Item(componentId);
    }
}
