/*
 * A DataRecord holding raw bytes, built empty, from a given array, or from a BinaryReader as a
 * length followed by that many bytes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

 final class BinaryPart
    extends DataRecord
{
    BinaryPart()
    {
    }
    
    BinaryPart(byte[] data)
    {
        super(data);
    }

    BinaryPart(BinaryReader r)
        throws Exception
    {
         setData(r.readBytes(r.readLength()));
    }
}
