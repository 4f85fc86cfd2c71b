/*
 * Builds one upsampler per component, keyed by unsigned component id. It chooses identity,
 * horizontal doubling, 2x2 triangle filtering or integer scaling from how the component's factors
 * relate to the given factors, and getSampler fetches by the same key. Unlike JpegSamplerSet it
 * never throws: an unmatched component simply gets no entry.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.JpegComponent;

public class SamplerFactory {
    private final com.belvovio.signature.internal.lib.dotnet.ms.convert.collections.generic.Dictionary<Integer, Upsampler> samplers = new com.belvovio.signature.internal.lib.dotnet.ms.convert.collections.generic.Dictionary<Integer, Upsampler>();
    public SamplerFactory(JpegComponent[] components, int horizontalFactor, int verticalFactor) {
        // The loop index i becomes the channel that the upsampler reads and replaces in
        // samples[0].
        for (int i = 0; i < components.length; i++) {
            JpegComponent comp = components[i];
            if ((comp.getH() & 0xff) == horizontalFactor && (comp.getV() & 0xff) == verticalFactor) {
                samplers.addItem(comp.getId() & 0xff, new IdentityUpsampler());
            } else if ((comp.getH() & 0xff) * 2 == horizontalFactor && (comp.getV() & 0xff) == verticalFactor) {
                samplers.addItem(comp.getId() & 0xff, new HorizontalUpsampler(comp, i));
            } else if ((comp.getH() & 0xff) * 2 == horizontalFactor && (comp.getV() & 0xff) * 2 == verticalFactor) {
                samplers.addItem(comp.getId() & 0xff, new TriangleUpsampler(comp, i));
            } else if ((comp.getH() & 0xff) != 0 && (comp.getV() & 0xff) != 0
                    && horizontalFactor % (comp.getH() & 0xff) == 0 && verticalFactor % (comp.getV() & 0xff) == 0) {
                samplers.addItem(comp.getId() & 0xff, new ScaleUpsampler(comp, i, horizontalFactor, verticalFactor));
            }
        }
    }

    public Upsampler getSampler(JpegComponent comp) {
        return samplers.get_Item(comp.getId() & 0xff);
    }

}
