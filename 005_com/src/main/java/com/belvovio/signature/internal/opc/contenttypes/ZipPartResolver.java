/*
 * XML resolver that answers entity requests from an in-memory map of package entry bytes keyed by
 * URI string. getEntity looks the requested absolute URI up in that map and wraps the stored bytes
 * in a MemoryStream, returning null when the URI is null, not in the map, or the stream cannot be
 * built.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.lib.office.formats.collections.Generic.IDictionary;
import com.belvovio.signature.internal.lib.office.formats.impl.helpers.ArrayHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.lib.office.formats.ms.System.ClrType;
import com.belvovio.signature.internal.lib.office.formats.ms.System.UriScheme;
import com.belvovio.signature.internal.lib.office.formats.ms.System.Xml.XmlResolver;

class ZipPartResolver extends XmlResolver{

	/// key = uri, value = entry data from input package
    private Dictionary2<String, byte[]> zipEntries = new Dictionary2<String, byte[]>();
    private static UriScheme zipBaseUri = new UriScheme("http://zip/");

    public ZipPartResolver(IDictionary<String, byte[]> zipEntries)
    {
        // Replaces the empty map from the field initializer; keys must equal what getUriString
        // gives for the URIs later requested.
        this.zipEntries = new Dictionary2<String, byte[]>(zipEntries);
    }

    @Override
    public Object getEntity(UriScheme absoluteUri, String role, ClrType ofObjectToReturn)
    {
        // role and ofObjectToReturn are ignored, and a null URI is treated like an unknown key.
        if (absoluteUri != null && zipEntries.containsKey(absoluteUri.getUriString()))
        {
            try
            {
                return new MemoryStream(zipEntries.get_Item(absoluteUri.getUriString()), false);
            }
            catch (RuntimeException e)
            {
                // A RuntimeException while building the stream is swallowed, so callers get the
                // same null as for a missing entry.
                ArrayHelper.ignoreException(e);
            }
        }
        return null;
    }
}
