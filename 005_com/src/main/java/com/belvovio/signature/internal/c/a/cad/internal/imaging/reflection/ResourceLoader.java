package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.ClassMarker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.streams.Stream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.streams.StreamFactory;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.diagnostics.DebugLog;

import java.io.IOException;

@ClassMarker
public class ResourceLoader
{
    /**
     * Created eagerly when the class loads, and it is the only instance, since the constructor is
     * private.
     */
    private static ResourceLoader INSTANCE = new ResourceLoader();

    private ResourceLoader()
    {
    }

    public static ResourceLoader getInstance()
    {
        return INSTANCE;
    }

    /**
     * Loads and returns a resource stream from the context class loader.
     *
     * @param resourceName    Name of the resource.
     * @return The resource stream, or null if it could not be opened.
     */
    public Stream openResource(String resourceName)
    {
        try
        {
            // The lookup uses the calling thread's context class loader, so the same name can
            // resolve differently on threads with different loaders.
            return StreamFactory.fromInputStream(Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName));
        }
        catch (IOException e)
        {
            // IOException is logged and not propagated, so callers must handle a null return.
            DebugLog.write(e.toString());
        }
        return null;
    }

    public String getPlatformName()
    {
        // A fixed value that is independent of the runtime environment.
        return "MS";
    }
}
