/*
 * Picks a downsampler for each component by comparing its sampling factors with the given
 * horizontal and vertical factors, keyed by the unsigned component id. Callers later fetch them by
 * that id through getSampler. Construction fails for any ratio other than 1:1, 2:1 horizontally
 * only, or 2:1 in both directions.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.JpegComponent;

public class JpegSamplerSet {
    private final com.belvovio.signature.internal.lib.dotnet.ms.convert.collections.generic.Dictionary<Integer, Downsampler> samplers;
    private final int horizontalFactor;
    private final int verticalFactor;

    public JpegSamplerSet(JpegComponent[] components, int horizontalFactor, int verticalFactor) {
        this.horizontalFactor = horizontalFactor;
        this.verticalFactor = verticalFactor;
        samplers = new com.belvovio.signature.internal.lib.dotnet.ms.convert.collections.generic.Dictionary<Integer, Downsampler>();

        for (JpegComponent component : components) {
            // Factors and ids are bytes, so & 0xff reads them as unsigned values before comparing.
            if ((component.getH() & 0xff) == this.horizontalFactor && (component.getV() & 0xff) == this.verticalFactor) {
                samplers.set_Item(component.getId() & 0xff, new IdentityDownsampler());
            } else if ((component.getH() & 0xff) * 2 == this.horizontalFactor && (component.getV() & 0xff) == this.verticalFactor) {
                samplers.set_Item(component.getId() & 0xff, new AveragingDownsampler());
            } else if ((component.getH() & 0xff) * 2 == this.horizontalFactor && (component.getV() & 0xff) * 2 == this.verticalFactor) {
                samplers.set_Item(component.getId() & 0xff, new BoxDownsampler());
            } else {
                throw new InvalidOperationException2("JpegException: Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    /**
     * The index must be the unsigned component id that was used as the key.
     */
    public Downsampler getSampler(int index) {
        return samplers.get_Item(index);
    }

}
