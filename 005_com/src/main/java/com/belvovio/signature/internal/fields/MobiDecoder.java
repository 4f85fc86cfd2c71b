/*
 * Parses a MOBI file from a PageSource. read() first loads the table of record offsets and then
 * parses record 0: its PalmDOC part goes into palmDocHeader, then come the MOBI header and an
 * optional EXTH block. Next it decompresses the text records into output, decodes those bytes with
 * the header's code page, rewrites empty anchors and filepos links, and stores the result back in
 * output as bytes. Every method shares one DataReader and seeks before it reads, so calls may come
 * in any order once read() has run. read() must run before getRecordData or the getters, because
 * it is what fills the fields.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteDecoder;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.DataReader;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexMatches;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class MobiDecoder
{
    /**
     * All later seeks use absolute positions within this reader.
     */
    MobiDecoder(PageSource stream)
    {
        this.stream = new DataReader(stream);
    }

    final void read() throws Exception
    {
        this.palmRecordIndex = new MobiHeaderReader();
        this.palmRecordIndex.isMobiFormat(this.stream);
        // Fills recordOffsets with the absolute start of every record, which every later seek and
        // every length calculation relies on.
        this.palmRecordIndex.readRecordOffsets(this.stream);

        // Offsets are kept as int but hold unsigned 32-bit values, so each one is masked to a long
        // before it is used as a position.
        this.stream.getStream().setPosition(this.palmRecordIndex.recordOffsets[0] & 0xFFFFFFFFL);
        this.palmDocHeader = new Extent2();
        // originX holds the compression type that decompressRecords switches on.
        this.palmDocHeader.originX = (int)(this.stream.readUShort() & 0xFFFF);
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 2);
        this.stream.readUInt();
        // sizeX is the number of text records and sizeY the starting size of the per-record
        // buffers.
        this.palmDocHeader.sizeX = this.stream.readUShort();
        this.palmDocHeader.sizeY = this.stream.readUShort();
        // originY holds the encryption type; values other than 0, 1 and 2 pass this switch without
        // an error.
        this.palmDocHeader.originY = (int)(this.stream.readUShort() & 0xFFFF);
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 2);

        switch (this.palmDocHeader.originY)
        {
            case 0x0000:
                // Unencrypted.
                break;
            case 0x0001:
                throw new DocumentException("Old MobiPocket encryption is not yet supported.");
            case 0x0002:
                throw new DocumentException("MobiPocket encryption is not yet supported.");
        }

        this.mobiHeader = new MobiHeader();
        // The reads above consumed 16 bytes, so headerStart equals recordOffsets[0] + 16; it
        // anchors both the full name position and the jump past the header.
        long headerStart = this.stream.getStream().getPosition();
        // This value is compared as the marker that must open the MOBI header.
        if (this.stream.readUInt() != 1297039945)
        {
            throw new IllegalStateException("Expected MOBI header here but got something else.");
        }

        // headerLength is used at the end to skip any header fields that are not read here.
        this.mobiHeader.headerLength = this.stream.readUInt();
        this.stream.readUInt();
        this.mobiHeader.codePage = this.stream.readUInt();
        this.stream.readUInt();
        this.stream.readUInt();
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 40);
        this.stream.readUInt();
        this.mobiHeader.fullNameOffset = this.stream.readUInt();
        this.mobiHeader.fullNameLength = this.stream.readUInt();

        // The full name offset counts from the start of record 0, 16 bytes before the MOBI header.
        if ((this.mobiHeader.fullNameOffset & 0xFFFFFFFFL) + (this.mobiHeader.fullNameLength & 0xFFFFFFFFL) > this.getRecordLength(0))
        {
            throw new MobiFormatException("The full name lies outside of record 0.");
        }

        // Example: record 0 at 1000 gives headerStart 1016, and a fullNameOffset of 200 gives
        // position 1200, which is 200 bytes into record 0.
        long fullNamePosition = headerStart + (this.mobiHeader.fullNameOffset & 0xFFFFFFFFL) - 16;
        // The current position is saved and restored so the remaining header fields are still read
        // in sequence.
        long returnPosition = this.stream.getStream().getPosition();
        this.stream.getStream().setPosition(fullNamePosition);
        TextEncoding.getDefault().getString(this.stream.readBytes((int)this.mobiHeader.fullNameLength));
        this.stream.getStream().setPosition(returnPosition);

        this.stream.readUInt();
        this.stream.readUInt();
        this.stream.readUInt();
        this.stream.readUInt();
        this.mobiHeader.firstContentRecord = this.stream.readUInt();
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 16);
        // Bit 0x40 of this field decides whether an EXTH block is read after the header.
        this.mobiHeader.hasExtraData = (this.stream.readUInt() & 0x40) != 0;
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 36);
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 16);
        this.stream.getStream().setPosition(this.stream.getStream().getPosition() + 56);
        // Each set bit of extraFlags marks a trailing entry that decompressRecords strips from
        // every text record.
        this.mobiHeader.extraFlags = this.stream.readUInt();
        this.stream.readUInt();
        // The seek lands just past the header, whatever its length, which is where the EXTH block
        // is read from.
        this.stream.getStream().setPosition(headerStart + (this.mobiHeader.headerLength & 0xFFFFFFFFL));

        // When the flag is clear, extraData stays null, and MobiReader checks for that.
        if (this.mobiHeader.hasExtraData)
        {
            this.extraData = new ExthHeader();
            this.extraData.readRecords(this.stream);
        }

        // decompressRecords must run first, because it creates and fills output, which the
        // decoding below needs in full.
        this.decompressRecords();
        this.processTrailingRecords();

        // The text makes a round trip: it is decoded with the header's code page, its anchors are
        // edited, and it is encoded back with the same encoding, so output still holds bytes in
        // that code page.
        TextEncoding encoding = TextEncoding.getEncoding((int)this.mobiHeader.codePage);
        String content = encoding.getString(this.output.toArray());
        content = normalizeAnchors(content);
        this.output = new ByteSource(encoding.getBytes(content));
    }

    private static String normalizeAnchors(String html)
    {
        StringBuilder builder = new StringBuilder(html);

        // Matches are replaced from last to first, because each replacement lengthens the text and
        // would shift the indices of any earlier matches still waiting to be handled.
        RegexReplacer replacer = new RegexReplacer("<a></a>");
        RegexMatches matches = replacer.matches(html);
        for (int i = matches.getCount() - 1; i >= 0; i--)
        {
            RegexMatch match = matches.get(i);
            builder.delete(match.getIndex(), match.getIndex() + match.getLength());
            // Each empty anchor receives an id built from its match index in the original html, so
            // an anchor at index 42 gets an id formatted from 42.
            builder.insert(match.getIndex(), StringHelper.format("<a id=\"{0:D10}\"></a>", Integer.valueOf(match.getIndex())));
        }

        // This turns every filepos attribute into a fragment href, so "<a filepos=X" becomes "<a
        // href=#X".
        Adapters.replace(builder, "<a filepos=", "<a href=#");

        return builder.toString();
    }

    private void decompressRecords() throws Exception
    {
        // Both buffers start at sizeY bytes and are replaced with larger ones whenever a record or
        // its decompressed text needs more room.
        byte[] buffer = new byte[this.palmDocHeader.sizeY & 0xFFFF];
        byte[] target = new byte[this.palmDocHeader.sizeY & 0xFFFF];
        this.output = new ByteSource();

        // Record 0 is the header, so the text records run from 1 to sizeX; for example, sizeX 3
        // covers records 1, 2 and 3.
        int recordCount = 1 + (this.palmDocHeader.sizeX & 0xFFFF);
        for (int i = 1; i < recordCount; i++)
        {
            int recordSize = this.getRecordLength(i);
            if (recordSize > buffer.length)
            {
                buffer = new byte[recordSize];
            }

            this.stream.getStream().setPosition(this.palmRecordIndex.recordOffsets[i] & 0xFFFFFFFFL);
            // After any growth the buffer is at least recordSize long, so read starts at
            // recordSize, though stream.read may still return fewer bytes.
            int read = (int)Math.min(recordSize & 0xFFFFFFFFL, buffer.length);

            read = this.stream.read(buffer, 0, read);
            byte[] compressed = buffer;

            // Strip the trailing entries announced by the extra flags.
            for (int flag = 0x8000; flag != 0; flag = flag >> 1)
            {
                if ((this.mobiHeader.extraFlags & flag) != 0)
                {
                    if (flag != 1)
                    {
                        byte[] bytes = compressed;
                        long size = 0;
                        int position = 0;
                        // The entry size is read backwards, 7 bits per byte, with the last byte
                        // lowest, until a byte with its high bit set. Example: a record ending in
                        // 0x81 0x02 gives 2 + (1 << 7) = 130.
                        for (int n = read - 1; n >= 0; n--, position++)
                        {
                            size += (bytes[n] & 0x7F) << (7 * position);
                            if ((bytes[n] & 0x80) != 0)
                            {
                                break;
                            }
                        }

                        // Only the decoded size is subtracted, so that size must include the size
                        // bytes themselves.
                        read -= size;
                        continue;
                    }

                    // Trailing multibyte.
                    read--;
                    if (read < 0)
                    {
                        throw new MobiFormatException("Invalid trailing entries in text record.");
                    }

                    // The last kept byte is dropped together with as many bytes as its low two
                    // bits give; a last byte of 0x02 removes 3 bytes in all.
                    read -= (compressed[read] & 0xFF) & 3;
                }
            }

            // Sizes larger than the record leave read negative, and the record is rejected here.
            if (read < 0)
            {
                throw new MobiFormatException("Invalid trailing entries in text record.");
            }

            int size2 = read;

            switch (this.palmDocHeader.originX)
            {
                case 0x0001:
                    // Compression type 1 means the text is stored as is.
                    this.output.write(buffer, 0, size2);
                    break;

                case 0x0002:
                {
                    // The first pass only counts the bytes that decoding will produce, so target
                    // can be grown before the second pass writes into it.
                    byte[] source = compressed;
                    int size = 0;
                    // Byte classes are as follows. 0x00 and 0x09 to 0x7F are literals. 0x01 to
                    // 0x08 copy that many following bytes. 0x80 to 0xBF begin a two-byte
                    // back-reference. 0xC0 to 0xFF expand to two bytes.
                    for (int n = 0; n < size2; )
                    {
                        byte current = source[n++];
                        if (current == 0x00)
                        {
                            size++;
                        }
                        else if ((current & 0xFF) > 0x00 && (current & 0xFF) <= 0x08)
                        {
                            for (int m = 0; m < (current & 0xFF); m++)
                            {
                                size++;
                                n++;
                            }
                        }
                        else if ((current & 0xFF) >= 0x09 && (current & 0xFF) <= 0x7F)
                        {
                            size++;
                        }
                        else if ((current & 0xFF) >= 0x80 && (current & 0xFF) <= 0xBF)
                        {
                            // LZ77 back-reference.
                            if (n >= size2)
                            {
                                throw new MobiFormatException("Truncated compressed text record.");
                            }

                            int offsetAndLength = (int)((((current & 0xFF) & 0x3F) << 8) & 0xFFFFFFFF | (source[n++] & 0xFF) & 0xFFFFFFFF);
                            int length = (int)(((offsetAndLength & 0xFFFFFFFF) & 7) + 3);
                            size += length;
                        }
                        else if ((current & 0xFF) >= 0xC0 && (current & 0xFF) <= 0xFF)
                        {
                            size += 2;
                        }
                    }

                    // Even if target has grown, size still equals the count that the second pass
                    // will reach.
                    if (size > target.length)
                    {
                        target = new byte[size];
                    }

                    source = compressed;
                    int count = 0;
                    // The second pass compares signed bytes. (byte)0x80 to (byte)0xBF is -128 to
                    // -65, and (byte)0xC0 to (byte)0xFF is -64 to -1, so the ranges match those of
                    // the first pass.
                    for (int n = 0; n < size2; )
                    {
                        byte current = source[n++];
                        if (current == 0x00)
                        {
                            target[count++] = current;
                        }
                        else if (current > 0x00 && current <= 0x08)
                        {
                            // The literal run must lie within the bytes kept after stripping the
                            // trailing entries.
                            if (n + current > size2)
                            {
                                throw new MobiFormatException("Truncated compressed text record.");
                            }

                            for (int m = 0; m < current; m++)
                            {
                                target[count++] = source[n++];
                            }
                        }
                        else if (current >= 0x09 && current <= 0x7F)
                        {
                            target[count++] = current;
                        }
                        else if (current >= (byte)0x80 && current <= (byte)0xBF)
                        {
                            // LZ77 back-reference.
                            if (n >= size2)
                            {
                                throw new MobiFormatException("Truncated compressed text record.");
                            }

                            // The 14 bits hold an 11-bit displacement and a 3-bit length. Example:
                            // 0x80 0x1A gives 26, so the displacement is 24 >> 3 = 3 and the
                            // length is (26 & 7) + 3 = 5.
                            int offsetAndLength = ((current & 0xFF) & 0x3F) << 8 | (source[n++] & 0xFF);
                            int displacement = (int)(offsetAndLength & 0x3FF8) >> 3;
                            int length = (int)(offsetAndLength & 7) + 3;
                            // A displacement larger than the output written so far starts the copy
                            // at index 0 rather than at a negative index.
                            int source2 = Math.max(count - displacement, 0);
                            // Copying byte by byte lets the source overlap the destination;
                            // displacement 1 and length 4 after an "a" produces "aaaa".
                            for (int m = 0; m < length; m++)
                            {
                                target[count++] = target[source2++];
                            }
                        }
                        else if (current >= (byte)0xC0 && current <= (byte)0xFF)
                        {
                            // Example: 0xE1 becomes a space followed by 0x61.
                            target[count++] = (byte)' ';
                            target[count++] = (byte)((current & 0xFF) ^ 0x80);
                        }
                    }

                    this.output.write(target, 0, size);
                    break;
                }

                // Any other compression value writes nothing for the record.
                case 0x4448:
                    throw new IllegalStateException("Huffman compression is not yet supported.");
            }
        }
    }

    private void processTrailingRecords() throws Exception
    {
        // Scanning starts two records past the last text record; for example, sizeX 10 puts the
        // text in records 1 to 10, and the loop begins at 12.
        int firstRecord = 1 + (this.palmDocHeader.sizeX & 0xFFFF) + 1;
        for (int i = firstRecord; i < this.palmRecordIndex.recordOffsets.length; i++)
        {
            this.stream.getStream().setPosition(this.palmRecordIndex.recordOffsets[i] & 0xFFFFFFFFL);
            // The first four bytes of each record are read as a key and compared with fixed
            // markers.
            int key = (int)this.stream.readUInt();
            if (key != 1179404627 && key != 1178814803 && key != 1229866072 && key != -376566518)
            {
                // Record that starts with none of the known markers.
                byte[] buffer = Adapters.getBytes(key);
                ByteDecoder.decode(buffer, 0, buffer.length);
            }
        }
    }

    final byte[] getRecordData(int index) throws Exception
    {
        // index is 1-based and relative to firstContentRecord; with firstContentRecord 5, index 3
        // reads record 7.
        int recordIndex = index - 1 + (int)this.mobiHeader.firstContentRecord;
        int length = this.getRecordLength(recordIndex);

        // The record is read in chunks of at most 65536 bytes; a read that returns nothing ends
        // the loop, so a truncated record yields fewer bytes.
        byte[] chunk = new byte[Math.min(length, 65536)];
        ByteSource data = new ByteSource();
        this.stream.getStream().setPosition(this.palmRecordIndex.recordOffsets[recordIndex] & 0xFFFFFFFFL);
        int remaining = length;
        while (remaining > 0)
        {
            int count = this.stream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (count <= 0)
            {
                break;
            }

            data.write(chunk, 0, count);
            remaining -= count;
        }

        return data.toArray();
    }

    private int getRecordLength(int index)
    {
        // The last record has no following offset, so only indices up to length - 2 can be
        // measured.
        if (index < 0 || index >= this.palmRecordIndex.recordOffsets.length - 1)
        {
            throw new MobiFormatException("Record index is out of range.");
        }

        // The length is the gap to the next offset: offsets 1000 and 1400 give 400. Offsets that
        // run backwards give a negative length and are rejected below.
        long length = (this.palmRecordIndex.recordOffsets[index + 1] & 0xFFFFFFFFL) - (this.palmRecordIndex.recordOffsets[index] & 0xFFFFFFFFL);
        if (length < 0 || length > Integer.MAX_VALUE)
        {
            throw new MobiFormatException("Invalid record offsets.");
        }

        return (int)length;
    }

    final MobiHeader getMobiHeader()
    {
        return this.mobiHeader;
    }

    final ExthHeader getExtraData()
    {
        return this.extraData;
    }

    final ByteSource getOutput()
    {
        return this.output;
    }

    private DataReader stream;
    /**
     * Supplies recordOffsets, which every seek and record length depends on.
     */
    private MobiHeaderReader palmRecordIndex;
    private Extent2 palmDocHeader;
    private MobiHeader mobiHeader;
    private ExthHeader extraData;
    /**
     * Holds the decompressed bytes until the end of read replaces them with the re-encoded text.
     */
    private ByteSource output;
}
