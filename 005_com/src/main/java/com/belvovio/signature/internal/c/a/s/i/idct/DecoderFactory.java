package com.belvovio.signature.internal.c.a.s.i.idct;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;

/**
 * Creates decoder instances.
 */
public class DecoderFactory {

    /**
     * Creates a new decoder instance.
     *
     * @param context   The decoder context for the image.
     * @param component The component parameters.
     * @return A new decoder instance.
     */
    public static Decoder create(DecoderContext context, ComponentInfo component) {
        // The component argument is ignored. Every call builds a fresh InverseTransformDecoder,
        // which rebuilds the coefficient tables for all components from the context.
        return new InverseTransformDecoder(context);
    }

}
