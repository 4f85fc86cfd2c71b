package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.external.library.runtime.dotnet.System.Environment;
import com.belvovio.signature.internal.external.library.runtime.dotnet.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.external.library.runtime.framework.resources.ResourceStore;
import com.belvovio.signature.internal.external.library.runtime.framework.threading.ThreadContext;

/**
 * Loads embedded resources and reports the platform type.
 */

public class ResourceLoader
{
    /**
     * Captured once when the class loads, from whichever thread loads it; later culture changes
     * are not seen.
     */
    private static final Culture defaultCulture = ThreadContext.getCurrent().getCulture();
    private static final Culture newZealandCulture = new Culture("en-nz");

    /**
     * Load a named resource.
     *
     * @param resName The name of the resource.
     * @return The resource stream.
     */
    public static RandomAccessStream getResource(String resName)
    {
        // The lookup is made relative to ResourceStore. A missing resource throws here instead of
        // returning null.
        RandomAccessStream rm = ResourceStore.loadResource(ResourceStore.class, resName);

        if (rm == null)
        {
            throw new InvalidOperationException2(StringUtils.format("Cannot find resource '{0}'.", resName));
        }

        return rm;
    }

    /**
     * Maps the OS platform id to a platform type code.
     */
    public static int getPlatformType()
    {
        // Platform ids 0 to 3 map to 0 and 6 maps to 2. Every other id, including 4 and 5, maps to
        // 1.
        switch (Environment.getOSVersion().getPlatform())
        {
            case 0:
            case 1:
            case 2:
            case 3:
                return 0;

            case 6:
                return 2;
            default:
                return 1;
        }
    }
}
