/*
 * Decodes the whole resource block as ASCII text with TextDecoder and parses that text with
 * XmpDocumentParser into the resource's XMP data. Null input throws ArgumentNullException2, and an
 * empty block returns a resource on which setXmpData is never called.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.XmpResource;
import com.belvovio.signature.internal.c.a.i.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;
import com.belvovio.signature.internal.c.a.i.internal.text.TextDecoder;
import com.belvovio.signature.internal.c.a.i.internal.xmp.XmpDocumentParser;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class XmpResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1060;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        if (dataBytes == null)
        {
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2("dataBytes");
        }

        XmpResource resource = new XmpResource();
        if (dataBytes.length > 0)
        {
            TextDecoder reader = new TextDecoder(AsciiEncoding.getInstance());
            MemoryStream memoryStream = new MemoryStream(dataBytes);
            try
            {
                // The read length is the full array, so the entire block becomes a single packet
                // string.
                String xmpPacket = reader.readText(memoryStream, (int)dataBytes.length);
                resource.setXmpData(new XmpDocumentParser(xmpPacket).parse());
            }
            finally
            {
                // Closing in finally releases the stream even when reading or parsing throws.
                memoryStream.close();
            }
        }

        return resource;
    }
}
