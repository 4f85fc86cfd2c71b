/*
 * Turns attribute records into a MailMessage. The constructor runs loadAttributes, which decodes
 * one 8-byte header per attribute, starting 100 bytes past the layout's data offset, and records
 * where value data begins. buildMailMessage then walks those attributes in order and decodes each
 * value from one of two places: the payload, starting at dataStart, or a body block read from the
 * reader, starting at 68. Plain values set the subject, recipients, sender, message id or body.
 * Wrapped values are written to an in-memory stream, and when that stream is not empty it is
 * parsed as EML and returned instead. Attachment headers fill pendingAttachment, which
 * readAttachmentData and writeEmbeddedMessage consume by finding the AttachmentRecord with a
 * matching recordId.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.ArrayCopy;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.io.MessageStreamWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;

class TnefMessageReader
{
    /**
     * Attachment details filled by readAttachmentHeader. dataOffset is matched against
     * AttachmentRecord.recordId. method is both the file name length and the number of trailing
     * bytes writeEmbeddedMessage leaves out. renderingPosition selects how readAttachmentData
     * reads the content, and size is the length to inflate to.
     */
    private static class AttachmentInfo
    {
        public long dataOffset;
        public int method;
        public String fileName;
        public int renderingPosition;
        public long size;
    }

    AttributeBlockHeader header;
    List<TnefAttribute> attributes = new List<TnefAttribute>();

    /**
     * Read position: loadAttributes advances it over attribute headers, then buildMailMessage
     * resets it to dataStart and advances it over each payload value.
     */
    private int offset;
    /**
     * Read position inside the body block; each build starts it at 68.
     */
    private int cursor;
    /**
     * Start of value data, which loadAttributes places just past the last attribute header it
     * accepted.
     */
    private int dataStart;
    /**
     * Set by readAttachmentHeader. writeEmbeddedMessage always clears it, while readAttachmentData
     * clears it only when no matching record yields data.
     */
    private AttachmentInfo pendingAttachment;
    /**
     * Total length from the layout, cut to its low 16 bits; loadAttributes stops once the running
     * attribute size reaches it.
     */
    private final int length;

    public TnefMessageReader(AttributeBlockHeader header, TnefLayoutHeader tnefLayout, byte[] raw, Dictionary<Integer, ExtensionEntry> extensions)
    {
        this.header = header;
        // dataStart is provisional here until loadAttributes moves it past the headers.
        offset = 100 + tnefLayout.getDataOffset();
        dataStart = tnefLayout.getDataOffset();
        length = tnefLayout.totalLength & 0xffff;
        loadAttributes(raw, extensions);
    }

    /**
     * Relies on attributes and dataStart from loadAttributes, so the constructor must have run.
     * payload holds the values addressed by offset, while the reader supplies both the body block
     * and the attachment records. Each call resets offset and cursor before walking.
     */
    public final MailMessage buildMailMessage(byte[] payload, BinaryReader reader, List<DataBlock> dataBlocks, VerifiedBlob options) {
        MailMessage message = new MailMessage();
        message.setVerifiedBlob(options);
        message.isDraft(false);
        MemoryStream attachmentStream = new MemoryStream();
        try
        {
            MessageStreamWriter writer = new MessageStreamWriter(attachmentStream);

            try
            {
                // The body block starts at header.extendedLength and is read only when that
                // position lies inside the stream; header.lengthHigh gives its byte count.
                reader.getBaseStream().seek(header.extendedLength, 0);
                byte[] bodyBytes = null;
                if (header.extendedLength < reader.getBaseStream().getLength())
                    bodyBytes = reader.readBytes((int)header.lengthHigh);

                // Body-block values begin 68 bytes in, and payload values begin where
                // loadAttributes left dataStart.
                final int NullPSetId = 68;
                cursor = NullPSetId;
                offset = dataStart;

                int totalBytes = 0;

                for (int i = 0; i < attributes.size(); i++)
                {
                    TnefAttribute tNEFAttribute = attributes.get_Item(i);
                    byte[] attributeBuffer;

                    // An attribute is decoded from the payload in three cases: flag value 4 is set
                    // and the name is not one of a fixed set, the attribute is inline, or the name
                    // is one of several fixed names. Because && binds tighter than ||, the 0x0b
                    // flag test applies only to the last name. Every other attribute goes to the
                    // body-block branch, or is skipped when no body block was read.
                    if ((tNEFAttribute.flags & 4) == 4
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && !StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            || tNEFAttribute.isInline()
                            || StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            || StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            || StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            || StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            || StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                            && tNEFAttribute.flags == (byte)0x0b)
                    {
                        attributeBuffer = this.decodePropertyValue(payload, offset, tNEFAttribute);

                        // This test depends on decodePropertyValue having just set subType. Types
                        // 0x205 and 0x1900, and binary values with subtype 0x0205, are streamed to
                        // the writer as message content; everything else updates message fields
                        // directly.
                        if (tNEFAttribute.type != 0x205
                                && tNEFAttribute.type != 0x1900
                                && (tNEFAttribute.type != 0x0004 || tNEFAttribute.subType != 0x0205))
                        {
                            this.applyAttribute(tNEFAttribute, attributeBuffer, message);
                        }
                        else
                        {
                            writer.write(attributeBuffer);
                        }

                        // Advances by the declared length (low 16 bits), whatever the decoder
                        // returned, which keeps later values aligned.
                        offset += tNEFAttribute.length & 0xffff;

                        // An object-type attribute with the attachment name, once
                        // decodeObjectProperty has filled pendingAttachment, pulls its content
                        // from the reader. Null content adds no attachment.
                        if (tNEFAttribute.type == 0x0300 && StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name) && pendingAttachment != null)
                        {
                            byte[] attachmentContent = this.readAttachmentData(reader, dataBlocks);

                            if (attachmentContent != null)
                            {
                                message.addAttachment(new Attachment(new MemoryStream(attachmentContent), pendingAttachment.fileName));
                            }
                        }
                    }
                    else if (bodyBytes != null)
                    {
                        try
                        {
                            // If decoding throws, the exception is swallowed before cursor moves,
                            // so the next attribute is read from the same position.
                            attributeBuffer = this.decodeRawProperty(bodyBytes, cursor, tNEFAttribute);
                            cursor += tNEFAttribute.length & 0xffff;

                            if (tNEFAttribute.type == 0x205
                                    || tNEFAttribute.type == 0x1900)
                            {
                                // With a pending attachment, the value is written with its
                                // trailing file name bytes trimmed and is followed by the record's
                                // data; otherwise it is written whole.
                                if (pendingAttachment != null)
                                {
                                    writeEmbeddedMessage(writer, reader, attributeBuffer, dataBlocks);
                                }
                                else
                                {
                                    writer.write(attributeBuffer);
                                }
                            }
                            else if (tNEFAttribute.type == 0x0100)
                            {
                                if (StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name))
                                {
                                    // A text attribute with the matching name becomes the plain
                                    // body, built from the marked string runs in its value.
                                    String bodyText = extractUnicodeStrings(attributeBuffer);
                                    totalBytes += 1;
                                    message.setBody(bodyText);
                                }
                            }
                            else if (StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name)
                                    && tNEFAttribute.type != 0x0100)
                            {
                            }
                        }
                        catch (RuntimeException ex)
                        {
                            // Ignore
                        }
                    }
                }

                // Any written content replaces the message built from attributes: the stream is
                // parsed as EML using the same options.
                if (attachmentStream.getLength() != 0)
                {
                    writer.flush();
                    attachmentStream.setPosition(0);
                    EmlLoadOptions emlLoadOptions = new EmlLoadOptions();
                    emlLoadOptions.setVerifiedBlob(options);
                    return MailMessage.loadEml(attachmentStream, emlLoadOptions);
                }

                return message;
            }
            finally
            {
                if (writer != null)
                    writer.dispose();
            }
        }
        finally
        {
            if (attachmentStream != null)
                attachmentStream.dispose();
        }
    }

    /**
     * Looks up the attribute's description in KEY_LOOKUP. Index 0 sets the subject, 1 the To list,
     * 2 the message id, and 3 an address header named by StringIndexTable entry 10. Index 4
     * applies a binary object, but only for type 0x0004. Descriptions not found give -1 and are
     * ignored. Text is decoded with the shared text encoding.
     */
    private void applyAttribute(TnefAttribute attribute, byte[] attributeBuffer, MailMessage message)
    {
        String s = attribute.getDescription();

        switch (KEY_LOOKUP.indexOf(s))
        {
            case 0:
                String subject = TextEncoding.getTextEncoding().getString(attributeBuffer);
                message.setSubject(subject);
                break;

            case 1:
                String recipient = TextEncoding.getTextEncoding().getString(attributeBuffer);
                message.setTo(MailAddressCollection.to_MailAddressCollection(recipient));
                break;

            case 2:
                String messageId = TextEncoding.getTextEncoding().getString(attributeBuffer);
                message.setMessageId(messageId);
                break;

            case 3:
                String from = TextEncoding.getTextEncoding().getString(attributeBuffer);
                MailAddress sender = MailAddress.createWithoutEncoding(from, null, true);
                message.getHeaders().addAddress(StringIndexTable.getName(10), sender);
                break;

            case 4:
                if (attribute.type == 0x0004)
                {
                    try
                    {
                        // A value that BinaryObjectReader cannot parse is skipped instead of
                        // failing the whole message.
                        message.applyBinaryValue(BinaryObjectReader.read(attributeBuffer).Clone().Clone());
                    }
                    catch (RuntimeException ex)
                    {
                        // Ignore
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Collects text from runs marked by the bytes 0x85 0xFF. A 16-bit count at i + 2 gives the run
     * length, including an 8-byte prefix. The bytes after the prefix are split on NUL, and each
     * non-empty piece is appended as a line.
     */
    private String extractUnicodeStrings(byte[] data)
    {
        TextBuilder result = new TextBuilder();

        for (int i = 0; i < data.length; i++)
        {
            if (i != data.length - 1
                    && ((int)data[i] & 0xff) == 0x85
                    && ((int)data[i + 1] & 0xff) == 0xff)
            {
                short count = BitConverter.toInt16(data, i + 2);
                // A count under 8, or a run that reaches the end of the data (except a run at
                // position 0), stops the scan. Example: at i = 10 with count 20, bytes 18 to 29
                // are decoded, and after the loop increment the scan resumes at i = 31.
                if (count >= 8 && (i == 0 || i + count < data.length))
                {
                    byte[] src = new byte[count - 8];
                    ArrayCopy.copy(Array.boxing(data), i + 8, Array.boxing(src), 0, src.length);

                    if (src.length != 0)
                    {
                        for (String s : StringHelper.split(TextEncoding.getTextEncoding().getString(src), (char)0))
                        {
                            if (!StringHelper.isNullOrEmpty(s))
                            {
                                result.appendLine(s);
                            }
                        }
                    }
                    i += count;
                }
                else
                {
                    break;
                }
            }
        }

        return result.toString();
    }

    /**
     * Reads the first two bytes high byte first, so 0x02 0x05 gives 0x0205. The cast to short
     * makes the result negative when the first byte is 0x80 or more.
     */
    private int readBigEndianInt16(byte[] buffer)
    {
        return (short)((short)(buffer[0] & 0xff) << 8) | (short)(buffer[1] & 0xff);
    }

    /**
     * Called only with a pending attachment. It writes the value minus its last method bytes, then
     * appends the data of the AttachmentRecord whose recordId equals dataOffset. That record has a
     * 22-byte header with a total length at offset 2, and the total minus 22 bytes are copied,
     * clamped to what the stream still holds.
     */
    private void writeEmbeddedMessage(MessageStreamWriter writer, BinaryReader reader, byte[] attrBuffer, List<DataBlock> parsedBlocks)
    {
        writer.write(attrBuffer, 0, attrBuffer.length - pendingAttachment.method);

        for (DataBlock db : parsedBlocks)
        {
            if (!ObjectConverter.isInstanceOf(db, AttachmentRecord.class))
            {
                continue;
            }

            AttachmentRecord ar = (AttachmentRecord)db;

            if (ar.recordId != pendingAttachment.dataOffset)
            {
                continue;
            }

            // Page numbers count 256-byte units, so page 3 starts at byte 768.
            long dataOffset = ar.pageNumber << 8;
            reader.getBaseStream().seek(dataOffset, 0);
            byte[] readerBuffer = reader.readBytes(22);
            int dataLength = BitConverter.toInt32(readerBuffer, 2) - 22;
            writer.write(reader.readBytes(clampToRemaining(reader, dataLength)));
            break;
        }

        pendingAttachment = null;
    }

    /**
     * Finds the AttachmentRecord for pendingAttachment and reads its content according to
     * renderingPosition. When no matching record has mode 0, 1 or 2, it clears pendingAttachment
     * and returns null.
     */
    private byte[] readAttachmentData(BinaryReader reader, List<DataBlock> blocks)
    {
        byte[] attachmentData = null;

        for (DataBlock db : blocks)
        {
            if (!ObjectConverter.isInstanceOf(db, AttachmentRecord.class))
            {
                continue;
            }

            AttachmentRecord ar = (AttachmentRecord)db;

            if (ar.recordId != pendingAttachment.dataOffset)
            {
                continue;
            }

            long dataOffset = ar.pageNumber << 8;
            reader.getBaseStream().seek(dataOffset, 0);

            switch (pendingAttachment.renderingPosition)
            {
                // Mode 0: raw content after a 22-byte header whose length field at offset 2
                // includes the header.
                case 0x00:
                    byte[] readerBuffer = reader.readBytes(22);
                    int dataLength = BitConverter.toInt32(readerBuffer, 2) - 22;
                    return reader.readBytes(clampToRemaining(reader, dataLength));

                // Mode 1 skips 65 more bytes after the header and inflates the rest to
                // pendingAttachment.size bytes. A length field of 200 gives 200 - 22 - 65 = 113
                // compressed bytes. A size that does not fit an int, or a decoder failure, returns
                // the compressed bytes unchanged.
                case 0x01:
                    readerBuffer = reader.readBytes(22);
                    int dataLengthIncludeLcidPart = BitConverter.toInt32(readerBuffer, 2);
                    reader.readBytes(65);
                    byte[] rleData = reader.readBytes(clampToRemaining(reader, dataLengthIncludeLcidPart - 22 - 65));
                    if (pendingAttachment.size < 0 || pendingAttachment.size > Integer.MAX_VALUE)
                    {
                        return rleData;
                    }
                    byte[] inflatedData = new byte[(int)pendingAttachment.size];

                    try
                    {
                        LzDecoder.decode(rleData, rleData.length & 0xffffffffl,
                                inflatedData, pendingAttachment.size, 0);
                        return inflatedData;
                    }
                    catch (RuntimeException ex)
                    {
                        return rleData;
                    }

                // Mode 2: a 32-byte header, with the length field at offset 2 again counting the
                // header.
                case 0x02:
                    readerBuffer = reader.readBytes(32);
                    int dataLengthIncludeObjectPart = BitConverter.toInt32(readerBuffer, 2) - 32;
                    return reader.readBytes(clampToRemaining(reader, dataLengthIncludeObjectPart));
            }
        }

        pendingAttachment = null;
        return attachmentData;
    }

    /**
     * Keeps reads inside the stream. A negative request or an exhausted stream gives 0; otherwise
     * the smaller of the request and the bytes left, so a request of 500 with 120 left gives 120.
     */
    private static int clampToRemaining(BinaryReader reader, int requested)
    {
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        if (requested < 0 || remaining <= 0)
            return 0;
        return (int)Math.min((long)requested, remaining);
    }

    /**
     * Reads up to header.pageSize (low 16 bits) attribute headers of 8 bytes each, starting at
     * offset. Once the running size reaches length, the list entry at i - 1 is removed and
     * dataStart moves 8 bytes back. A header whose TnefAttribute constructor throws
     * InvalidOperationException is skipped without advancing offset, so the next pass rereads the
     * same 8 bytes.
     */
    private void loadAttributes(byte[] data, Dictionary<Integer, ExtensionEntry> extensions)
    {
        final int attrHeaderLength = 8;
        int cumulativeOffset = 100;

        for (int i = 0; i < (header.pageSize & 0xffff); i++)
        {
            // The round trip through UInt64 yields an 8-byte copy of the header at offset.
            byte[] buffer = BitConverter.getBytesUInt64(BitConverter.toUInt64(data, offset));

            try
            {
                TnefAttribute tNEFAttribute = new TnefAttribute(buffer, extensions);
                // Example: an inline attribute with length 40 adds 48, and a non-inline one adds
                // 8. Starting from 100, with a length of 200, loading ends on the header that
                // brings the total to 200 or more.
                cumulativeOffset += tNEFAttribute.isInline()
                        ? attrHeaderLength + (tNEFAttribute.length & 0xffff)
                        : attrHeaderLength;
                if (cumulativeOffset >= length)
                {
                    attributes.removeAt(i - 1);
                    dataStart = offset -= attrHeaderLength;
                    break;
                }
                attributes.addItem(tNEFAttribute);
                dataStart = offset += attrHeaderLength;
            }
            catch (InvalidOperationException e)
            {
                // Ignore
            }
        }
    }

    /**
     * Dispatches on attribute type to a decoder that cuts the value out starting at valueOffset.
     * Unknown types return the declared number of bytes unchanged.
     */
    private byte[] decodePropertyValue(byte[] data, int valueOffset, TnefAttribute tNEFAttribute)
    {
        int start = valueOffset;
        int end = valueOffset + (tNEFAttribute.length & 0xffff);

        switch (tNEFAttribute.type)
        {
            case 0x0004:
                return decodeBinaryProperty(data, valueOffset, tNEFAttribute);

            case 0x0005:
                return decodeCompressedText(data, valueOffset, tNEFAttribute);

            case 0x0105:
                return decodeNamedProperty(data, valueOffset, tNEFAttribute);

            case 0x0205:
                return decodeWrappedValue(data, valueOffset, tNEFAttribute);

            case 0x0300:
                return decodeObjectProperty(data, valueOffset, tNEFAttribute);

            default:
                byte[] bytesA = new byte[end - start];
                ArrayCopy.copy(Array.boxing(data), start, Array.boxing(bytesA), 0, bytesA.length);
                return bytesA;
        }
    }

    /**
     * Copies the value. A value of two or more bytes records its first two bytes as subType, which
     * buildMailMessage tests afterwards.
     */
    private byte[] decodeBinaryProperty(byte[] data, int off, TnefAttribute tNEFAttribute)
    {
        int begin = off;
        int endIndex = off + (tNEFAttribute.length & 0xffff);

        byte[] bytesA = new byte[endIndex - begin];
        ArrayCopy.copy(Array.boxing(data), begin, Array.boxing(bytesA), 0, bytesA.length);

        if (bytesA.length == 0 || bytesA.length == 1)
            return bytesA;

        tNEFAttribute.subType = readBigEndianInt16(bytesA);

        switch (tNEFAttribute.subType)
        {
            case 0x0205:
                final int TNEF_MESSAGE_V2_HEADER_LENGTH = 16;
                // Subtype 0x0205 drops a 16-byte header plus the count in byte 8, then appends the
                // bytes of a fixed decoded string. With length 100 and byte 8 = 4, the last 80
                // bytes are kept.
                int bytesSkeepAtTheEnd = bytesA[8] & 0xff;
                int index = TNEF_MESSAGE_V2_HEADER_LENGTH + bytesSkeepAtTheEnd;

                byte[] bytesB = new byte[(tNEFAttribute.length & 0xffff) - index];
                ArrayCopy.copy(Array.boxing(bytesA), index, Array.boxing(bytesB), 0, bytesB.length);
                return ByteArrays.concat(bytesB, TextEncoding.getTextEncoding()
                        .getBytes(StringDecoder.decode(new byte[]{})));

            default:
                return bytesA;
        }
    }

    private byte[] decodeWrappedValue(byte[] data, int off, TnefAttribute tNEFAttribute)
    {
        return extractPayload(data, off, tNEFAttribute.length);
    }

    /**
     * Strips a 14-byte wrap header plus the extra count stored at byte 6 of the value. With length
     * 60 and byte 6 = 2, the last 44 bytes are kept.
     */
    private byte[] extractPayload(byte[] data, int off, int attributeLength)
    {
        final int TNEF_MESSAGE_WRAP_HEADER_LENGTH = 14;

        int begin = off;
        int endIndex = off + (attributeLength & 0xffff);

        int bytesSkeepAtTheBegin = data[begin + 6] & 0xff;
        int index = begin + (TNEF_MESSAGE_WRAP_HEADER_LENGTH + bytesSkeepAtTheBegin);

        byte[] bytesB = new byte[endIndex - index];
        ArrayCopy.copy(Array.boxing(data), index, Array.boxing(bytesB), 0, bytesB.length);
        return bytesB;
    }

    /**
     * After the 2-byte subtype, subtype 0x0105 is read as a string list and 0x0205 as a wrapped
     * payload; other subtypes return the copied bytes.
     */
    private byte[] decodeCompressedText(byte[] data, int off, TnefAttribute tNEFAttribute)
    {
        int begin = off;
        int endIndex = off + (tNEFAttribute.length & 0xffff);

        byte[] bytesA = new byte[endIndex - begin];
        ArrayCopy.copy(Array.boxing(data), begin, Array.boxing(bytesA), 0, bytesA.length);

        if (bytesA.length == 0 || bytesA.length == 1)
            return bytesA;

        tNEFAttribute.subType = readBigEndianInt16(bytesA);

        switch (tNEFAttribute.subType)
        {
            case 0x0105:
                return decodeStringList(bytesA, 2);

            case 0x0205:
                return extractPayload(bytesA, 2, (bytesA.length - 2) & 0xffff);

            default:
                return bytesA;
        }
    }

    /**
     * Copies count bytes, taking the low 16 bits of count, starting at off.
     */
    private byte[] copyRange(byte[] data, int off, int count)
    {
        int begin = off;
        int endIndex = off + (count & 0xffff);

        byte[] dest = new byte[endIndex - begin];
        ArrayCopy.copy(Array.boxing(data), begin, Array.boxing(dest), 0, dest.length);
        return dest;
    }

    /**
     * Reads a 16-bit string count, then that many 16-bit lengths, then the string bytes packed
     * after the length table, and joins the decoded strings with ", ". Example: count 2 with
     * lengths 3 and 4 puts the strings at off + 6 and off + 9. A read past the data keeps the
     * strings decoded so far; no strings gives an empty array.
     */
    private byte[] decodeStringList(byte[] data, int off)
    {
        int current = off;
        short stringsCount = BitConverter.toInt16(data, current);
        current += 2;
        int index = current + (stringsCount * 2);

        TextBuilder result = new TextBuilder();

        try
        {
            for (int i = 0; i < stringsCount; i++)
            {
                short stringLength = BitConverter.toInt16(data, current);

                byte[] bytesA = new byte[stringLength];
                ArrayCopy.copy(Array.boxing(data), index, Array.boxing(bytesA), 0, bytesA.length);

                if (i > 0)
                    result.append(", ");

                result.append(TextEncoding.getTextEncoding().getString(bytesA));

                current += 2;
                index += stringLength;
            }
        }
        catch (RuntimeException ex)
        {
            // Ignore
        }

        if (result.getLength() != 0)
        {
            return TextEncoding.getTextEncoding().getBytes(result.toString());
        }

        return new byte[]{};
    }

    /**
     * Subtype 0x0005 returns the bytes after the subtype. Any other subtype parses the value from
     * its start as a string list, so the first two bytes act as the string count.
     */
    private byte[] decodeNamedProperty(byte[] data, int off, TnefAttribute tNEFAttribute)
    {
        int begin = off;
        int endIndex = off + (tNEFAttribute.length & 0xffff);

        byte[] bytesA = new byte[endIndex - begin];
        ArrayCopy.copy(Array.boxing(data), begin, Array.boxing(bytesA), 0, bytesA.length);

        if (bytesA.length == 0 || bytesA.length == 1)
            return bytesA;

        tNEFAttribute.subType = readBigEndianInt16(bytesA);
        switch (tNEFAttribute.subType)
        {
            case 0x0005:
                return copyRange(bytesA, 2, (bytesA.length - 2) & 0xffff);

            default:
                return decodeStringList(data, off);
        }
    }

    /**
     * Returns the value unchanged. For the attachment name, it also parses the attachment header
     * into pendingAttachment, which buildMailMessage checks right after.
     */
    private byte[] decodeObjectProperty(byte[] data, int off, TnefAttribute tNEFAttribute)
    {
        int start = off;
        int end = off + (tNEFAttribute.length & 0xffff);

        if (StringDecoder.decode(new byte[]{}).equals(tNEFAttribute.name))
        {
            readAttachmentHeader(data, off);
        }

        byte[] bytesA = new byte[end - start];
        ArrayCopy.copy(Array.boxing(data), start, Array.boxing(bytesA), 0, bytesA.length);
        return bytesA;
    }

    /**
     * Cuts a value out of the body block, with the end always at valueOffset plus the declared
     * length. Type 0x0205 skips a 14-byte prefix plus the 16-bit length at offset 6, and type
     * 0x1900 skips a 20-byte header. Example: valueOffset 68 with length 100 and type 0x1900 gives
     * bytes 88 to 167.
     */
    private byte[] decodeRawProperty(byte[] data, int valueOffset, TnefAttribute tNEFAttribute)
    {
        int start = valueOffset;
        int end = valueOffset + (tNEFAttribute.length & 0xffff);

        switch (tNEFAttribute.type)
        {
            case 0x0205:
                final int prefixLength = 14;
                int wrapLength = BitConverter.toInt16(data, start + 6);
                start += prefixLength + wrapLength;
                break;

            case 0x1900:
                final int TNEF_COMPRESS_HEADER_LENGTH = 20;
                start += TNEF_COMPRESS_HEADER_LENGTH;
                break;

            default:
                break;
        }

        byte[] bytesA = new byte[end - start];
        ArrayCopy.copy(Array.boxing(data), start, Array.boxing(bytesA), 0, bytesA.length);
        return bytesA;
    }

    /**
     * Fields sit at fixed positions from the value start, shifted by one when the first byte is
     * not 0x03. dataOffset is 4 bytes in, method 8 bytes in, and a file name of method bytes 38
     * bytes in. renderingPosition (byte 12) and size (offset 18) are read unshifted.
     */
    private void readAttachmentHeader(byte[] data, int off)
    {
        pendingAttachment = new AttachmentInfo();

        int index = off;
        if ((((int)data[index]) & 0xff) != 0x03)
        {
            ++index;
        }

        index += 4;

        pendingAttachment.dataOffset = BitConverter.toUInt32(data, index);
        index += 4;

        pendingAttachment.method = ((int)data[index]) & 0xff;
        pendingAttachment.renderingPosition = ((int)data[off + 12]) & 0xff;
        pendingAttachment.size = BitConverter.toUInt32(data, off + 18);

        byte[] fileNameBytes = new byte[pendingAttachment.method];
        index += 30;

        ArrayCopy.copy(Array.boxing(data), index, Array.boxing(fileNameBytes), 0, pendingAttachment.method);
        pendingAttachment.fileName = TextEncoding.getFileNameEncoding().getString(fileNameBytes);
    }

    /**
     * The position of each key sets its case number in applyAttribute.
     */
    private static final LookupTable KEY_LOOKUP =
            new LookupTable(StringDecoder.decode(new byte[]{}), "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
