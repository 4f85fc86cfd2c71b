/*
 * Indexed byte-sample source, passed as the lookup mode to RenderContext.getChannelValue.
 */
package com.belvovio.signature.internal.barcode.detection;

interface PixelLookup {
    byte sampleAt(int x);

    int getCount();
}
