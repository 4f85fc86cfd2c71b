/*
 * Loads and saves a DirStream, a ReferenceList and a GroupRecord, held compressed inside a
 * CompoundStream. The source constructor passes the stream data through Compressor.reformat, then
 * reads the three parts in order and checks a fixed trailer. writeTo serializes the same three
 * parts plus the trailer and stores Compressor.compress of the result. The header must be read
 * first because the body and footer are constructed from its sector shift.
 */
package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;

public class Container2 
{
    private DirStream header;
    private ReferenceList body;
    private GroupRecord footer;

    /**
     * Builds a new structure for writing; body and footer receive TypeHelper.alignTo(sectorShift,
     * 8).
     */
    Container2(int sectorShift, String streamName)
    {
        header = new DirStream(sectorShift, streamName);
        body = new ReferenceList(TypeHelper.alignTo(sectorShift, 8));
        footer = new GroupRecord(TypeHelper.alignTo(sectorShift, 8));
    }

    Container2(CompoundStream source)
    {
        if (source == null)
            throw new ArgumentNullException2();

        header = new DirStream();

        final MemoryStream ms = new MemoryStream(Compressor.reformat(source.getData()));

        try
        {
            final BinaryReader br = new BinaryReader(ms);

            try
            {
                readFrom(br);
            }
            finally
            {
                // The nested finally blocks dispose the reader and the stream even when parsing
                // throws DirException.
                if (br != null) br.dispose();
            }
        }
        finally
        {
            if (ms != null) ms.dispose();
        }
    }

    void writeTo(CompoundStream cfStream)
    {
        final MemoryStream ms = new MemoryStream();

        try
        {
            final BinaryWriter bw = new BinaryWriter(ms);

            try
            {
                writeTo(bw);
                cfStream.setData(Compressor.compress(ms.toArray()));
            }
            finally
            {
                if (bw != null) bw.dispose();
            }
        }
        finally
        {
            if (ms != null) ms.dispose();
        }
    }

    private void readFrom(BinaryReader br)
    {
        header.readFrom(br);

        // The body is built only now, because its constructor argument comes from the sector shift
        // parsed by header.readFrom.
        body = new ReferenceList(TypeHelper.alignTo(header.getHeader().getSectorShift(), 8));
        body.readFrom(br);

        footer = new GroupRecord(TypeHelper.alignTo(header.getHeader().getSectorShift(), 8));
        footer.readFrom(br);

        // A trailer must follow the footer: a 16-bit value that maps to 0x10 through
        // TypeHelper.unboxTo, then a 32-bit value that maps to 0; anything else throws
        // DirException.
        if (TypeHelper.unboxTo(br.readUInt16(), 8) != 0x10)
            throw new DirException();
        if (TypeHelper.toLongAligned(br.readUInt32(), 10) != 0L)
            throw new DirException();
    }

    private void writeTo(BinaryWriter bw)
    {
        header.write(bw);
        body.write(bw);
        footer.write(bw);

        // Writes the trailer values 0x10 and 0 that the end of readFrom checks for.
        bw.writeUInt16(TypeHelper.unboxTo(0x10, 9));
        bw.writeUInt32(TypeHelper.toLongAligned(0x00000000, 9));
    }

    public DirStream getHeader() {
        return header;
    }

    public ReferenceList getBody() {
        return body;
    }

    public GroupRecord getFooter() {
        return footer;
    }
}
