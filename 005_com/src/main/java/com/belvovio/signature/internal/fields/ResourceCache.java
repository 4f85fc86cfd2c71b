/*
 * Loads resources by URI, either through an optional resolver callback or from a per-URI cache
 * backed by stream loading. The public loaders call resolve with a hint: 0 for loadData, 1 for
 * text and 2 for raw bytes. resolve returns the bytes plus a status in the slice's offset: 0 means
 * loaded here, 1 means refused and 2 means supplied by the resolver. Overrides keyed by base URI
 * take precedence over the cache and the stream, and loadDataOrNull drops such an override and
 * retries when it yields nothing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ResourceStreams;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.UriUtils;
import java.util.HashMap;

final class ResourceCache
{
    private ResultMapper resolver;
    private ErrorHandler errorListener;
    private HashMap uriCache;
    /**
     * Passed to ResourceStreams.open for each stream load; it defaults to 100000.
     */
    private int webRequestTimeout;

    private HashMap overrides;

    ResourceCache()
    {
        uriCache = new HashMap();
        overrides = new HashMap();
        webRequestTimeout = 100000;

    }

    ResourceCache(ResultMapper resourceLoader, ErrorHandler errorListener)
    {
        this();
        this.resolver = resourceLoader;
        this.errorListener = errorListener;

    }

    final byte[] loadData(String uri, String baseUri) throws Exception
    {
        return loadDataOrNull(uri, baseUri, true);

    }

    final byte[] loadDataOrNull(String uri, String baseUri, boolean allowAbsence) throws Exception
    {
        ByteSlice resolved = resolve(uri, baseUri, 0);

        // Status 1 means the resolver refused the resource, so not even the default bytes are
        // returned.
        if (resolved.getOffset() == 1)
        {
            return null;

        }

        if (ShapeUtils.hasContent(resolved.getData()))
        {
            return resolved.getData();

        }

        byte[] localFile = null;

        // Only resources loaded here (status 0) get the retry; data supplied by the resolver is
        // either returned or replaced by the default.
        if (resolved.getOffset() == 0)
        {
            // Retry once without the overriding data.

            if (overrides.containsKey(baseUri))
            {
                overrides.remove(baseUri);

                resolved = resolve(uri, baseUri, 0);

                localFile = resolved.getData();

            }

            if (ShapeUtils.hasContent(localFile))
            {
                return localFile;

            }

        }

        // With allowAbsence set, as loadData does, a missing resource becomes the default image
        // bytes instead of null.
        return (allowAbsence ? ImageHeaders.getDefaultImageBytes() : null);

    }

    final byte[] loadRaw(String uri, String baseUri) throws Exception
    {
        ByteSlice resolved = resolve(uri, baseUri, 2);

        return resolved.getData();

    }

    final String loadText(String uri, String baseUri) throws Exception
    {
        ByteSlice resolved = resolve(uri, baseUri, 1);

        return decodeText(resolved.getData());

    }

    final void putOverride(String uri, byte[] data)
    {
        overrides.put(uri, data);

    }

    final int getWebRequestTimeout()
    {
        return this.webRequestTimeout;

    }

    final void setWebRequestTimeout(int webRequestTimeout)
    {
        this.webRequestTimeout = webRequestTimeout;

    }

    private ByteSlice resolve(String relativeUri, String baseUri, int hintType) throws Exception
    {
        byte[] rawBytes = null;

        int offset = 0;

        // The combined URI is the cache key and the resolver's starting URI; the resolver may
        // change it before the cached load.
        String targetUri = UriUtils.combine(relativeUri, baseUri);

        if (resolver == null)
        {
            rawBytes = loadCached(baseUri, targetUri, hintType);

        }
        else
        {
            ResourceData data = new ResourceData(targetUri, baseUri, hintType);

            int wantedDelegation = resolver.resolveResource(data);

            // Resolver codes: 0 loads the possibly changed URI here, 2 takes the resolver's bytes,
            // and 1 or any unknown code refuses the resource.
            switch (wantedDelegation)
            {
                case 0:
                    rawBytes = loadCached(baseUri, data.getUri(), hintType);
                    break;

                case 1:
                    offset = 1;
                    break;

                case 2:
                    rawBytes = data.getData();
                    offset = 2;
                    break;

                default:
                    offset = 1;
                    break;

            }

        }

        if (hintType == 0)
        {
            // Only hint 0 data goes through stripGzipHeader, whichever path produced it.
            rawBytes = ShapeAttributeFormatter.stripGzipHeader(rawBytes);

        }

        return new ByteSlice(rawBytes, offset);

    }

    private byte[] loadCached(String baseDoc, String targetUri, int hintType) throws Exception
    {
        // An override is looked up by the base URI, so it answers every relative URI resolved
        // against that base.
        if (overrides.containsKey(baseDoc))
        {
            return (byte[])overrides.get(baseDoc);

        }

        if (uriCache.containsKey(targetUri))
        {
            return (byte[])uriCache.get(targetUri);

        }

        byte[] rawBytes = null;

        switch (hintType)
        {
            case 1:
            case 2:
                rawBytes = loadFromStore(targetUri);
                break;

            case 0:
                // Hint 0 first tries to decode the URI as a data URI, and a data URI that fails to
                // decode is not fetched as a stream.
                rawBytes = CssValues.decodeDataUri(targetUri);

                if (rawBytes == null)
                {
                    boolean inlineAllowed = !UriUtils.isDataUri(targetUri);

                    if (inlineAllowed)
                    {
                        rawBytes = loadFromStore(targetUri);

                    }

                }
                break;

        }

        // Null results are cached too, so a failed load is not retried for the same URI.
        uriCache.put(targetUri, rawBytes);

        return rawBytes;

    }

    private byte[] loadFromStore(String resolvedUri) throws Exception
    {
        byte[] cachedByUri = null;

        try
        {
            com.belvovio.signature.internal.pdf.PageSource stream =
                ResourceStreams.open(resolvedUri, webRequestTimeout);

            try
            {
                // An empty stream leaves the result null, as does any exception while opening or
                // reading.
                if (stream.getLength() > 0)
                {
                    cachedByUri = Adapters.readAllBytes(stream);

                }

                return cachedByUri;

            }
            finally
            {
                if (stream != null)
                {
                    stream.close();

                }

            }

        }
        catch (Exception ex)
        {
            return null;

        }
        finally
        {
            // This finally block runs on every path, so whenever a listener is set a warning is
            // raised for empty streams and exceptions alike.
            if (cachedByUri == null && errorListener != null)
            {
                errorListener.warning(
                    new WarningSources(
                        1, 16, StringHelper.format("The resource '{0}' couldn't be loaded.", resolvedUri)));

            }

        }

    }

    /**
     * Returns null for null input; otherwise reads the whole buffer as text, closing the reader
     * before the byte source.
     */
    private static String decodeText(byte[] buffer) throws Exception
    {
        if (buffer == null)
        {
            return null;

        }

        String retVal;

        com.belvovio.signature.internal.pdf.PageSource byteSource = new ByteSource(buffer);

        try
        {
            com.belvovio.signature.internal.pdf.StreamReader reader =
                new com.belvovio.signature.internal.pdf.StreamReader(byteSource);

            try
            {
                retVal = reader.readToEnd();

            }
            finally
            {
                reader.close();

            }

        }
        finally
        {
            byteSource.close();

        }

        return retVal;

    }
}
