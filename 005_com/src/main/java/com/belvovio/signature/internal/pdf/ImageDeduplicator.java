/*
 * Decides whether an image brush needs its image re-encoded, and reuses earlier encodings for
 * brushes that look the same. The encoded bytes are kept in a map keyed by the first brush that
 * produced them. A brush that needs no re-encoding is returned unchanged. Any other brush is first
 * looked up in the map, then compared by hand against each cached key. Only if no match is found
 * is the image encoded and stored. Either way the caller gets a new brush built from the encoded
 * bytes.
 */
package com.belvovio.signature.internal.pdf;

import java.util.HashMap;
import java.util.Iterator;

/**
* Deduplicates image brushes by image bytes, opacity, sub-brushes and bounds.
 * Two ImageBrush instances with identical visual properties share the re-encoded image bytes.
*/
final class ImageDeduplicator {
    /**
     * Accumulates the images.
     */
    private HashMap cache = new HashMap();

    /**
     * Checks whether an identical image brush was already encoded.
     * @param p The brush to probe.
     * @return The PDF image brush.
     */
    public final ImageBrush deduplicate(ImageBrush p) throws Exception {
        boolean draw = true;

        // Re-encoding is needed for these formats, for transparency, sub-brushes or a cropped source rectangle.
        int format = ImageHeaders.detectFormat(p.getImageBytes());
        // The parsed width and height are needed below, to tell whether the bounds cover the whole
        // image.
        ImageInfo info = ImageHeaders.parseWithFormat(p.getImageBytes(), format);
        // Pass-through formats are always re-encoded, whatever their opacity, sub-brushes or
        // bounds.
        if (ImageHeaders.isPassThrough(format)) {
            draw = true;
        } else {
            // Opacity forces re-encoding only when it is below 1 and is not the -Float.MAX_VALUE
            // value, which is skipped as unset; any non-null sub-brush array also forces it.
            if (((p.getOpacity() != -3.4028235E38f && p.getOpacity() < 1f) || p.getBrushes() != null)) {
                draw = true;
            } else {
                draw = false;
                EmfPlusPoint bounds = p.getBounds();
                if (!bounds.isEmpty()) {
                    // For a 100x50 image, bounds (0,0,100,50) give false and the brush is returned
                    // as is; bounds (10,0,90,50) give true.
                    draw = bounds.getX() != 0 || bounds.getY() != 0 || bounds.getWidth() != info.getWidth() || bounds.getHeight() != info.getHeight();
                }
            }
        }

        // Returns the caller's own instance, and nothing is added to the cache.
        if (!draw) {
            return p;
        }

        byte[] imageBytes = null;

        // Check if already encoded.
        if (cache.containsKey(p)) {
            imageBytes = (byte[]) cache.get(p);
        } else {
            // Fallback linear scan, which stops at the first cached brush that matches, so its
            // cost grows with the number of cached images.
            Iterator iterator = this.cache.keySet().iterator();
            while (iterator.hasNext()) {
                ImageBrush brush = (ImageBrush) iterator.next();
                boolean result;
                if (brush == p) {
                    result = true;
                } else {
                    result = false;
                    // Compares the array references, not their contents, so equal bytes held in
                    // two different arrays never match.
                    if (brush.getImageBytes() == p.getImageBytes())
                    {
                        if (brush.getOpacity() == p.getOpacity())
                        {
                            Brush2[] subBrushes1 = brush.getBrushes();
                            Brush2[] subBrushes2 = p.getBrushes();
                            if (subBrushes1 == null && subBrushes2 == null)
                            {
                                result = true;
                            }
                            else
                            {
                                if (subBrushes1 == null || subBrushes2 == null)
                                {
                                    result = false;
                                }
                                else
                                {
                                    if (subBrushes1.length != subBrushes2.length)
                                    {
                                        result = false;
                                    }
                                    else
                                    {
                                        result = true;
                                        for (int i = 0; i < subBrushes1.length; i++)
                                        {
                                            if (!Brush2.equal(subBrushes1[i], subBrushes2[i]))
                                            {
                                                result = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (result)
                            {
                                EmfPlusPoint bounds1 = brush.getBounds();
                                EmfPlusPoint bounds2 = p.getBounds();
                                // Bounds decide the match only when at least one side is
                                // non-empty; two empty bounds count as equal.
                                if (!bounds1.isEmpty() || !bounds2.isEmpty())
                                {
                                    result = EmfPlusPoint.boundsEqual(bounds1, bounds2);
                                }
                                else
                                {
                                    result = true;
                                }
                            }
                        }
                    }
                }

                if (result) {
                    imageBytes = (byte[]) cache.get(brush);
                    break;
                }
            }
        }

        // Still null means neither the map lookup nor the scan found a match, so the image is
        // encoded and stored under this brush for later calls.
        if (imageBytes == null) {
            imageBytes = encodeImage(p);
            cache.put(p, imageBytes);
        }

        // A new brush is built even on a cache hit, carrying only the encoded bytes and the
        // source's wrap mode and transform.
        ImageBrush result = new ImageBrush(imageBytes, p.getWrapMode());
        result.setTransform(p.getTransform());
        return result;
    }

    /**
     * Re-encodes the brush image.
     * @param p The image brush.
     * @return The encoded bytes.
     */
    private static byte[] encodeImage(ImageBrush p) throws Exception {
        // The finally blocks close the stream and then dispose of the decoder, even if encoding
        // throws.
        ImageDecoder imageDecoder = new ImageDecoder(p);
        try {
            ByteSource imageStream = new ByteSource();
            try {
                imageDecoder.encode(imageStream, 6);
                return Adapters.toByteArray(imageStream);
            } finally {
                imageStream.close();
            }
        } finally {
            imageDecoder.dispose();
        }

    }
}
