/*
 * Detects the format of a stream or file by running a fixed sequence of signature checks and
 * wrapping the first matching format code in a FileFormatInfo. detectFormatFromStream drives the
 * sequence. An empty stream gives code 0. Otherwise it rewinds to offset 0 and tries, in order, an
 * MSG check, an OLE compound check, mbox, a four-byte signature, zip, gzip, a PST-style compound
 * document and a 14-byte embedded header, ending with a text and header analysis. The probes share
 * only the stream and its position, which each may move, so the rewinds keep them independent.
 * Order matters because earlier checks win: isMsgFile and isOleCompoundFile both start with
 * hasOleHeader, and isMboxFormat passes the first message it collects back into detectTextFormat.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

/**
*  Provides methods for working with MS Outlook file formats.
*/
public class FileFormatUtil
{
    /**
    *  Recognizes the file format by reading the data given as stream.
    *  
    *  @param stream Stream with data of unknown format to recognize. Must be open, readable and seekable.
    *  @return Recognized file format.
    */
    public static FileFormatInfo detectFileFormat(InputStream stream)
    {
        // Wraps the Java stream and delegates; this method does not close the caller's stream.
        return detectFormatFromStream(Stream.fromJava(stream));
    }

    /**
    *  Recognizes the format of a file given by its name.
    *  
    *  @param filePath Name of already existing and readable file to recognize the format of.
    *  @return Recognized file format.
    */
    public static FileFormatInfo detectFileFormat(String filePath)
    {
        // This method owns the file stream and disposes of it in the finally block, so it is
        // released even when a probe throws, for example FileCorruptedException from
        // isOleCompoundFile.
        FileStream stream = new FileStream(filePath, 3, 1);
        try
        {
            return detectFormatFromStream(stream);
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    static FileFormatInfo detectFormatFromStream(Stream stream)
    {
        // A null stream is rejected before any length or seek call is made on it.
        if (stream == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        // A zero-length stream returns code 0 without any probe reading it.
        if (stream.getLength() == 0)
            return new FileFormatInfo(0);

        // Every probe reads from the current position, and several leave it elsewhere (readLine
        // loops read forward, the zip check seeks near the end), so each probe is preceded by a
        // rewind to offset 0.
        stream.seek(0, 0);

        // MSG saved format
        if (isMsgFile(stream))
        {
            // MSG is tested before the generic OLE check because any stream that passes isMsgFile
            // also has an OLE header and a root storage key, so isOleCompoundFile would accept it
            // and report code 1 if the order were reversed.
            return new FileFormatInfo(11);
        }

        // OLE compound file
        stream.seek(0, 0);
        if (isOleCompoundFile(stream))
        {
            return new FileFormatInfo(1);
        }

        // mailbox file format
        stream.seek(0, 0);
        if (isMboxFormat(stream))
        {
            return new FileFormatInfo(10);
        }

        stream.seek(0, 0);
        // hasSignature4 compares the first four bytes, read as an unsigned 32-bit value, with a
        // fixed constant and rewinds by itself.
        if (hasSignature4(stream))
        {
            return new FileFormatInfo(9);
        }

        stream.seek(0, 0);
        if (isZipArchive(stream))
        {
            return new FileFormatInfo(12);
        }

        stream.seek(0, 0);
        if (isGzip(stream))
        {
            return new FileFormatInfo(13);
        }

        // check CompoundDocument
        stream.seek(0, 0);
        // isCompoundDocument turns runtime exceptions from PstReader into false, so a stream that
        // cannot be parsed as one falls through to the next check.
        if (isCompoundDocument(stream))
        {
            return new FileFormatInfo(14);
        }

        // check a standard set of identifiers
        stream.seek(0, 0);
        // A result of 0 from detectEmbeddedFormat means no match, and only then does the text
        // analysis run.
        int format = detectEmbeddedFormat(stream);
        if (format != 0)
        {
            return new FileFormatInfo(format);
        }

        // text formats
        stream.seek(0, 0);
        // detectTextFormat always yields a code, 0 when nothing matched; the rewind afterwards
        // hands the stream back positioned at its start on this path.
        int typeDetected = detectTextFormat(stream);
        stream.seek(0, 0);
        return new FileFormatInfo(typeDetected);
    }

    /**
     * Reads a 14-byte header: an unsigned 32-bit value at offset 0 and unsigned 16-bit values at
     * offsets 8, 10 and 12. Bytes 4 to 7 are not examined. Returns 8 or 7 when the fields match
     * one of two fixed combinations, otherwise 0.
     */
    private static int detectEmbeddedFormat(Stream stream)
    {
        // Embedded format length is longer/equal than 256
        if (stream.getLength() < 256)
            return 0;

        //   Length 14 byte
        byte[] b = new byte[14];
        stream.read(b, 0, b.length);
        long fourCcSsp = BitConverter.toUInt32(b, 0);
        int illMagic = BitConverter.toUInt16(b, 8);
        int snapWdv = BitConverter.toUInt16(b, 10);
        int snapRibb = BitConverter.toUInt16(b, 12);

        // Both branches require the same 32-bit value. They differ in the 16-bit value at offset 8
        // and in which values they allow at offsets 10 and 12. The masks keep every comparison
        // unsigned.
        if ((fourCcSsp & 0xffffffffL) == 1313096225L)
        {
            if ((illMagic & 0xffff) == 19795 && ((snapWdv & 0xffff) == 14 || (snapWdv & 0xffff) == 15
                    || (snapWdv & 0xffff) == 23) && (snapRibb & 0xffff) == 19)
            {
                return 8;
            }

            if ((illMagic & 0xffff) == 20307 && ((snapWdv & 0xffff) == 14 || (snapWdv & 0xffff) == 23
                    || (snapWdv & 0xffff) == 36) && ((snapRibb & 0xffff) == 11 || (snapRibb & 0xffff) == 12))
            {
                return 7;
            }
        }

        return 0;
    }

    /**
     * Returns true only when PstReader finds an index whose record size times 256 equals the
     * stream length and whose record id equals a registered ResponseCodeEnum value; any runtime
     * exception while parsing yields false. Example: a record size of 4 requires a 1,024-byte
     * stream.
     */
    private static boolean isCompoundDocument(Stream stream)
    {
        try
        {
            PstReader pstreader = new PstReader(stream, null);
            if (pstreader.getIndex() != null)
            {
                long length = (pstreader.getIndex().getEntry().getRecord().getSize() & 0xffffffffL) * 256L;
                if ((length & 0xffffffffL) != stream.getLength())
                {
                    return false;
                }

                // Compares the record id with each registered ResponseCodeEnum value in turn; the
                // first equal value returns true, and exhausting the list returns false.
                Iterator iterator = com.aspose.email.system.Enum.getValues(ObjectConverter.typeOf(ResponseCodeEnum.class))
                        .iterator();
                while (iterator.hasNext())
                {
                    long value = (Long) iterator.next();
                    if (pstreader.getIndex().getEntry().getRecord().getId() == value)
                    {
                        return true;
                    }
                }

                return false;
            }
        }
        catch (RuntimeException exception)
        {
            return false;
        }

        return false;
    }

    // Detects the format of text content from its first line and its headers.
    static int detectTextFormat(Stream nonBinaryStream)
    {
        //choose encoding according to the first line

        ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();
        // Collects the bytes of the first line only, stopping at the first CR or LF, which is
        // consumed but not stored, so the stream is left just after that terminator.
        int current = 0;
        while ((current = nonBinaryStream.readByte()) != -1)
        {
            if (current == '\n' || current == '\r')
            {
                break;
            }

            stringBuffer.write((byte)current);
        }

        // The encoding guessed from the first line decides whether it is decoded as UTF-16 or as
        // UTF-8 below.
        TextEncoding textEncoding = HeaderBlock.detectEncoding(stringBuffer.toByteArray());

        boolean decodeUTF16 = (textEncoding.equals(TextEncoding.utf16BigEndian()) || textEncoding.equals(TextEncoding.utf16LittleEndian()));
        byte[] tempbuf = stringBuffer.toByteArray();
        String firstLine = "";
        if (decodeUTF16 == true)
        {
            byte[] preambleBuffer = textEncoding.getPreamble();
            // The substring start is derived from the encoding's preamble length minus one before
            // the decoded line is compared.
            firstLine = StringHelper.substring(textEncoding.decode(tempbuf), preambleBuffer.length - 1);

            // One fixed value yields 6 and either of two alternatives yields 5; any other first
            // line falls through to the header analysis.
            if (StringHelper.equalsInCodePage(firstLine, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()))
            {
                return 6;
            }
            else if (StringHelper.equalsInCodePage(firstLine, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()) || StringHelper.equalsInCodePage(firstLine, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()))
            {
                return 5;
            }
        }
        else
        {
            // Non-UTF-16 first lines are decoded as UTF-8 and compared case-insensitively; an
            // empty first line skips this test.
            if (stringBuffer.size() > 0)
            {
                firstLine = TextEncoding.utf8().decode(stringBuffer.toByteArray());
                if (StringHelper.equalsIgnoreCase(firstLine, zbnx.a(new byte[]{})))
                {
                    return 5;
                }
            }
        }

        // The first line may hold a number; the stream length divided by it is checked below
        byte[] msqIdentifer = { };
        long lengthRatio = 0L;
        int[] firstNumber = { 0 };
        // If the ASCII first line parses as an integer n, lengthRatio becomes the stream length
        // divided by n, with n = 0 treated as ratio 1 so nothing is divided by zero. Example: a
        // first line of 2048 on a 2048-byte stream gives 1, which later selects code 4; on a
        // 4096-byte stream it gives 2. On this path the stream is not rewound.
        if (IntFormatter.tryParse(TextEncoding.ascii().decode(stringBuffer.toByteArray()), firstNumber))
        {
            lengthRatio = firstNumber[0] == 0 ? 1L : nonBinaryStream.getLength() / firstNumber[0];
        }
        else if (stringBuffer.size() == 4 && ByteArrayUtils.equalBytes(msqIdentifer, stringBuffer.toByteArray()))
        {
            return 0;
        }
        else
        {
            // this is no marker, so we return to the start of the stream
            nonBinaryStream.seek(0, 0);
        }

        // MimeReader parses headers from the current position: just after the number line when one
        // was parsed, otherwise from the start.
        MimeReader mr = new MimeReader(nonBinaryStream);
        ParsedMessage parsedMessage = mr.readMessage();

        // Classification uses headers only; a stream without any returns 0.
        if (parsedMessage.getHeaders().size() > 0)
        {
            String csContentType = parsedMessage.getHeaders().get_Item(zbnx.a(new byte[]{}));
            if (!StringHelper.isNullOrEmpty(csContentType))
            {
                // A recognised value of this header decides 6 or 5 before any other header is
                // considered.
                if (StringHelper.equalsInCodePage(csContentType, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()))
                {
                    return 6;
                }
                else if (StringHelper.equalsInCodePage(csContentType, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()) || StringHelper.equalsInCodePage(csContentType, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()))
                {
                    return 5;
                }
            }
            // When this header is present, the result is 4 if lengthRatio is exactly 1, else 2 if
            // either of two further headers exists, else 3.
            if (!StringHelper.isNullOrEmpty(parsedMessage.getHeaders().get_Item(zbnx.a(new byte[]{}))))
            {
                if (lengthRatio == 1L)
                {
                    return 4;
                }
                if (parsedMessage.getHeaders().contains("") || parsedMessage.getHeaders().contains(zbnx.a(new byte[]{})))
                {
                    return 2;
                }

                return 3;
            }
            else if (parsedMessage.getHeaders().contains(zbnx.a(new byte[]{})) && parsedMessage.getHeaders().contains(zbnx.a(new byte[]{})) && parsedMessage.getHeaders().contains(zbnx.a(new byte[]{})))
            {
                // Without that header, all three named headers must be present to yield 2.
                return 2;
            }
        }
        return 0;
    }

    /**
     * Unlike the first-line loop in detectTextFormat, this keeps the terminator byte in the
     * returned line and returns null only at end of stream with nothing read. A CR LF pair is
     * returned as two lines, the second being a lone LF.
     */
    private static byte[] readLine(Stream stream)
    {
        ByteArrayOutputStream returnBuffer = new ByteArrayOutputStream();
        int current = 0;
        while ((current = stream.readByte()) != -1)
        {
            returnBuffer.write((byte)current);

            if (current == '\n' || current == '\r')
            {
                break;
            }
        }
        return returnBuffer.size() > 0 ? returnBuffer.toByteArray() : null;
    }

    //Check that the line starts with "From "
    private static boolean isMboxFromLine(byte[] line)
    {
        // Lines shorter than five bytes cannot hold the prefix, and this check also keeps the
        // index reads below in range.
        if (line.length < 5)
        {
            return false;
        }
        return (line[0] & 0xff) == 'F' && (line[1] & 0xff) == 'r' && (line[2] & 0xff) == 'o' && (line[3] & 0xff) == 'm' && (line[4] & 0xff) == ' ';
    }

    private static boolean isPrintableText(byte[] line)
    {
        for (byte c : line)
        {
            // Each byte is classified as a char in 0..255. CR and LF are allowed explicitly
            // because readLine keeps terminators in the line.
            if (!CharClassifier.isPrintable((char)(c & 0xff)) && (c & 0xff) != '\n' && (c & 0xff) != '\r')
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips printable lines until the first From line, failing on any non-printable line before
     * it. It then collects the following lines up to the next From line or end of stream, dropping
     * lone LF lines, and returns true only if detectTextFormat rates the collected text as 2 or 3.
     * Example: "Subject: x" followed by CR LF arrives as "Subject: x\r" and "\n"; the first is
     * kept and the second skipped.
     */
    private static boolean isMboxFormat(Stream stream)
    {
        boolean searchFirstLine = true;
        byte[] currentLine = null;
        ByteArrayOutputStream writer = null;
        writer = new ByteArrayOutputStream();
        while ((currentLine = readLine(stream)) != null)
        {
            if (searchFirstLine)
            {
                // While searching, a printable line that is not a From line is skipped, a From
                // line switches to collecting, and anything else ends the check with false.
                if (isPrintableText(currentLine) && !isMboxFromLine(currentLine))
                {
                    // no line before the first "From " line may contain binary data
                    continue;
                }
                else if (isMboxFromLine(currentLine))
                {
                    searchFirstLine = false;
                }
                else
                {
                    return false;
                }
                // The From line itself is not written, so the collected text starts with the
                // message's own lines.
                continue;
            }


            // The try is needed because write(byte[]) is declared to throw IOException.
            try
            {
                // the next "From " line ends the first message
                if (isMboxFromLine(currentLine))
                {
                    break;
                }
                else if (currentLine.length == 1 && (currentLine[0] & 0xff) == '\n')
                {
                    // skip empty lines
                    continue;
                }
                else
                {
                    writer.write(currentLine);
                }

            }
            catch (java.io.IOException e)
            {
                throw new java.lang.IllegalAccessError(e.getMessage());
            }
        }

        if (writer.size() > 0)
        {
            // The collected first message is parsed again from memory, and the memory stream is
            // disposed in finally whatever the result.
            MemoryStream memStream = new MemoryStream(writer.toByteArray());
            try
            {
                int detectedFormat = FileFormatUtil.detectTextFormat(memStream);
                if (detectedFormat == 2
                        || detectedFormat == 3)
                {
                    // If the check succeeded then we can return true.
                    return true;
                }
            }
            finally
            {
                if (memStream != null)
                {
                    memStream.dispose();
                }
            }
        }

        return false;
    }

    /**
     * Reads four bytes, rewinds to 0 itself, and compares them as an unsigned 32-bit value with a
     * fixed constant.
     */
    private static boolean hasSignature4(Stream stream)
    {
        long signature = 574529400;
        byte[] signHeader = new byte[4];
        stream.read(signHeader, 0, signHeader.length);
        stream.seek(0, 0);
        return (BitConverter.toUInt32(signHeader, 0) & 0xffffffffL) == signature;
    }

    /**
     * Requires the OLE header, a root storage holding the expected key, and a root CLSID equal to
     * a fixed GUID, all three. Unlike isOleCompoundFile, it neither restores the position nor maps
     * parser exceptions to FileCorruptedException.
     */
    private static boolean isMsgFile(Stream stream)
    {
        // check first for OLE header
        boolean hasValidHeader = hasOleHeader(stream);
        if (!hasValidHeader)
        {
            return false;
        }

        // hasOleHeader restores the position, so the compound file is read from wherever the
        // caller left the stream, which is offset 0 in detectFormatFromStream.
        CompoundFileWriter cfw = new CompoundFileWriter(stream);
        // check if root storage exists
        boolean hasRootObject = hasRootStorage(cfw);
        if (!hasRootObject)
        {
            return false;
        }

        // all test passed, test also GUID
        return Guid2.equal(cfw.getRoot().getClsid(), new Guid2(zbnx.a(new byte[]{})));
    }

    /**
     * A root storage is recognised by hasStorageKey finding one fixed key among the root's keys.
     */
    private static boolean hasRootStorage(CompoundFileWriter cfw)
    {
        return hasStorageKey(cfw);
    }

    /**
     A boolean value indicating if the stream contains an OleCompoundFile entity.
    */
    static boolean isOleCompoundFile(Stream stream)
    {
        // Null is rejected before any stream access.
        Preconditions.requireNonNull(stream, zbnx.a(new byte[]{}));

        // check first for OLE header
        boolean hasValidHeader = hasOleHeader(stream);
        if (!hasValidHeader)
        {
            return false;
        }

        // The caller's position is saved and restored in finally, so this check leaves the stream
        // where it found it whether it returns or throws.
        long originPosition = stream.getPosition();

        try
        {
            // Reset position before compound file creation
            stream.seek(0, 0);
            CompoundFileWriter cfw = new CompoundFileWriter(stream);

            // A matching root CLSID is enough; otherwise the presence of the root-storage key
            // decides.
            if (Guid2.equal(cfw.getRoot().getClsid(), new Guid2(zbnx.a(new byte[]{}))))
            {
                return true;
            }
            else
            {
                // check if root storage exists
                return hasRootStorage(cfw);
            }
        }
        catch (RuntimeException exception)
        {
            // Parser failures after a valid header are reported as FileCorruptedException rather
            // than false, so detectFormatFromStream stops here instead of trying later formats.
            throw new FileCorruptedException(zbnx.a(new byte[]{}), exception);
        }
        finally
        {
            stream.seek(originPosition, 0);
        }
    }

    /**
     * A read shorter than 8 bytes means the stream is not a zip archive.
     */
    private static boolean isZipArchive(Stream stream)
    {
        byte[] buffer = new byte[8];
        if (stream.read(buffer, 0, buffer.length) != buffer.length)
        {
            return false;
        }

        // Simple test with .zip signature
        if (BitConverter.toInt64(buffer, 0) != 0x0800002D04034B50L)
        {
            return false;
        }

        /* Here what we do:
        1) skip possible \r or \n bytes at the end of the .zip file
        2) read the ZIP64 end-of-central-directory locator and the end-of-central-directory record
                42 bytes before the end and check their signatures
        3) read the offset field of the locator
        4) read the ZIP64 end-of-central-directory record at the given offset and check its signature*/

        int b;
        // offset counts back from the end (seek origin 2), starting at -1 for the last byte, and
        // keeps decreasing while the byte read is CR or LF. Example: a file ending in CR LF stops
        // at offset -3, leaving the position just after the last non-newline byte.
        long offset = 0;
        do
        {
            offset -= 1;
            stream.seek(offset, 2);
            b = stream.readByte();
        }
        while (b == '\n' || b == '\r');

        try
        {
            if (offset == stream.getLength())
            {
                return false;
            }

            // Seek origin 1 is relative, so this steps back 0x2A (42) bytes from just after the
            // last kept byte. The locator is expected at offset 0 of these bytes and the end
            // record at offset 0x14.
            stream.seek(-0x2A, 1);
            byte[] buffer2 = new byte[0x2A];
            int num = stream.read(buffer2, 0, 0x2A);
            if (num == 0 || num < buffer2.length)
            {
                return false;
            }

            if (BitConverter.toInt32(buffer2, 0) != 0x07064B50)
            {
                return false;
            }
            if (BitConverter.toInt32(buffer2, 0x14) != 0x06054B50)
            {
                return false;
            }

            // The 64-bit value at offset 8 of the locator is used as an absolute position, and the
            // 0x38-byte header there must be fully readable.
            stream.seek(BitConverter.toInt64(buffer2, 8), 0);
            byte[] buffer3 = new byte[0x38];
            int num2 = stream.read(buffer3, 0, 0x38);
            if ((num2 == 0) || (num2 < buffer3.length))
            {
                return false;
            }

            if (BitConverter.toInt32(buffer3, 0) != 0x06064B50)
            {
                return false;
            }
        }
        catch (RuntimeException exception)
        {
            // Any runtime exception from these seeks or reads is reported as not zip.
            return false;
        }

        // Reaching here means all four signatures matched, so only archives that carry the ZIP64
        // end records are reported; others return false at the locator check.
        return true;
    }

    /**
     * Needs ten readable bytes but checks only the first three against fixed values; the other
     * seven are read but not examined.
     */
    private static boolean isGzip(Stream stream)
    {
        byte[] buffer = new byte[10];
        if (stream.read(buffer, 0, buffer.length) != buffer.length)
        {
            return false;
        }

        if ((buffer[0] & 0xff) != 0x1F || (buffer[1] & 0xff) != 0x8B || (buffer[2] & 0xff) != 0x08)
        {
            return false;
        }
        return true;
    }

    /**
     * Rejects streams under 1536 bytes, then reads the first 28 bytes from offset 0 and restores
     * the caller's position before judging. Accepts only the fixed 8-byte signature combined with
     * a 16-bit version field at offset 26 equal to 3 or 4.
     */
    private static boolean hasOleHeader(Stream stream)
    {
        long headerSignature = 0xE11AB1A1E011CFD0L;
        byte[] buffer = null;

        //compound file minimum size is:
        // if v3 -> 1536
        // if v4 -> 4096
        if (stream.getLength() < 1536)
        {
            return false;
        }

        // Get Headers
        long currentPosition = stream.getPosition();
        buffer = new byte[28];
        stream.seek(0, 0);
        stream.read(buffer, 0, buffer.length);
        stream.seek(currentPosition, 0);
        if (BitConverter.toUInt64(buffer, 0) != headerSignature)
        {
            return false;
        }
        else
        {
            int version = BitConverter.toUInt16(buffer, 26);
            if ((version & 0xffff) != 4 && (version & 0xffff) != 3)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the fixed key with each root key using exact, case-sensitive equals; the first
     * match returns true.
     */
    private static boolean hasStorageKey(CompoundFileWriter cfw)
    {
        for (String key : cfw.getRoot().getKeys())
        {
            if (zbnx.a(new byte[]{}).equals(key))
            {
                return true;
            }
        }
        return false;
    }
}
