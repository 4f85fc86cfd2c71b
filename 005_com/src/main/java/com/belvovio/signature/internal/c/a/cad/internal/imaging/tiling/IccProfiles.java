/*
 * Builds ICC colour profiles from two bundled resource files. Each getter loads its resource fully
 * into memory through loadResource and passes the rewound stream to a new IccProfile. As a result
 * every call reads the resource again and returns a separate profile object.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.color.IccProfile;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.ResourceLoader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.exceptions.ImagingException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.Stream;

/**
 * Work with ICC profiles
 *
 */
public class IccProfiles
{
    public static IccProfile getWebCoatedProfile()
    {
        return new IccProfile(loadResource("com/belvovio/signature/internal/c/a/cad/internal/imaging/internal/System/Drawing/rswop.icm"));
    }

    public static IccProfile getSrgbProfile()
    {
        return new IccProfile(loadResource("com/belvovio/signature/internal/c/a/cad/internal/imaging/internal/System/Drawing/sRGB_v4_ICC_preference_displayclass.icc"));
    }

    private static Stream loadResource(String name)
    {
        // Any RuntimeException raised while opening, reading or copying is rethrown as an
        // ImagingException with the original as its cause.
        try {
            final ResourceLoader resourceLoader = ResourceLoader.getInstance();
            final MemoryStream memStream = new MemoryStream();
            byte[] buff = new byte[1024];
            final Stream stream = resourceLoader.openResource(name);
            try {
                int c;
                // Reads in 1 KB chunks until read returns zero or less, writing only the c bytes
                // actually read each time.
                while ((c = stream.read(buff, 0, buff.length)) > 0) {
                    memStream.write(buff, 0, c);
                }
            } finally {
                // The source stream is disposed even when copying fails part way.
                if (stream != null)
                    stream.dispose();
            }
            // The position is set back to 0 so that IccProfile reads the copied data from its
            // first byte.
            memStream.setPosition(0L);
            return memStream;
        } catch (RuntimeException e) {
            throw new ImagingException("Error loading icc profile resource", e);
        }
    }
}
