/*
 * Opens two ICC profiles stored as embedded resources in the System.Drawing group, rswop.icm and
 * the sRGB v4 preference profile, and wraps each as a StreamSource.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.imaging.raster.core.internal.resources.ResourceLoader;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * This class contains implementation for icc profile loading from embedded resources
 */
public class IccProfiles {
    public static StreamSource getSwopProfile() {
        return new StreamSource(loadProfileResource("rswop.icm"));
    }


    public static StreamSource getSrgbProfile() {
        return new StreamSource(loadProfileResource("sRGB_v4_ICC_preference_displayclass.icc"));
    }

    /**
     * Any RuntimeException from the loader is rethrown as CoreBaseException with the original
     * exception as its cause, so callers of either profile see one error type.
     */
    private static ByteStream loadProfileResource(String name) {
        try {
            return ResourceLoader.loadResource("System.Drawing", name);
        } catch (RuntimeException e) {
            throw new CoreBaseException("Error loading icc profile resource", e);
        }
    }

}
