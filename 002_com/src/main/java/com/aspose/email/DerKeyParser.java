/*
 * Turns a base64 RSA public key into an RsaKeyParameters value by walking DER tag-length-value
 * bytes with BinaryReader. parsePublicKey decodes the text and first tries parseDerPublicKey. That
 * method checks each expected tag of a SubjectPublicKeyInfo in order and rejects any algorithm OID
 * other than one fixed value. If the structured parse throws, the bytes are read as a bare INTEGER
 * or used whole as the modulus, with a fixed exponent of 65537. readDerLength, decodeObjectId and
 * stripLeadingZeros are stateless helpers, and every reader is disposed in a finally block.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.crypto.RsaKeyParameters;
import com.aspose.email.internal.encoding.Base64Encoder;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;

// Minimal DER / ASN.1 parsing for X.509 SubjectPublicKeyInfo and RSA key blobs.
class DerKeyParser
{
    // Reads a base64 DER-encoded public key (SubjectPublicKeyInfo or a bare INTEGER)
    // and returns an RSA key parameter holder.
    public static RsaKeyParameters parsePublicKey(String base64Key)
    {
        // Each occurrence of a fixed string is removed before base64 decoding; an empty result
        // skips both branches below and ends with an empty modulus.
        byte[] der = BinaryEncoder.fromBase64(Base64Encoder.replace(base64Key, StringDecoder.decode(new byte[] {}), ""));
        // Tag 0x30 is a DER SEQUENCE, so only input that starts like a SubjectPublicKeyInfo is
        // tried as one.
        if (der.length > 0 && (der[0] & 0xFF) == 0x30)
        {
            // Any runtime failure of the structured parse, such as a wrong tag, an unsupported OID
            // or reading past the end, is swallowed so the same bytes get the fallback below.
            try
            {
                return parseDerPublicKey(der);
            }
            catch (RuntimeException ex)
            {
                // fall through to treat the payload as a bare RSA modulus
            }
        }

        byte[] keyData = der;
        // Tag 0x02 is a DER INTEGER; its tag and length are consumed and only the content is kept,
        // e.g. 02 03 01 00 01 keeps 01 00 01. Input with neither tag is taken whole as the
        // modulus.
        if (der.length > 1 && (der[0] & 0xFF) == 0x02)
        {
            // bare INTEGER modulus
            BinaryReader reader = new BinaryReader(new MemoryStream(der));
            try
            {
                // Discards the tag byte already checked above.
                reader.readByte();
                int len = readDerLength(reader);
                keyData = reader.readBytes(len);
            }
            finally
            {
                if (reader != null)
                    reader.dispose();

            }
        }
        byte[] modulus = keyData;

        // strip sign/padding zero
        modulus = stripLeadingZeros(modulus);
        // 65537 is 0x00010001; in big-endian order its bytes are 00 01 00 01, which
        // stripLeadingZeros cuts to 01 00 01.
        byte[] exponent = BitConverter.getBytesInt32(65537);
        Array.reverse(Array.boxing(exponent));
        exponent = stripLeadingZeros(exponent);
        return new RsaKeyParameters();
    }

    // Parses a SubjectPublicKeyInfo structure and reads the RSA modulus/exponent.
    private static RsaKeyParameters parseDerPublicKey(byte[] der)
    {
        // Reads strictly in order, checking each tag before its length; any mismatch throws
        // FormatException, which parsePublicKey catches.
        BinaryReader top = new BinaryReader(new MemoryStream(der));
        try
        {
            // SubjectPublicKeyInfo ::= SEQUENCE
            if ((top.readByte() & 0xFF) != 0x30)
                throw new FormatException(StringDecoder.decode(new byte[] {}));

            // The length is read only to move past it; SEQUENCE contents follow at once, so the
            // reader steps into the structure rather than over it.
            readDerLength(top);

            // AlgorithmIdentifier ::= SEQUENCE
            if ((top.readByte() & 0xFF) != 0x30)
                throw new FormatException(StringDecoder.decode(new byte[] {}));

            readDerLength(top);

            // algorithm OID
            if ((top.readByte() & 0xFF) != 0x06)
                throw new FormatException(StringDecoder.decode(new byte[] {}));

            // The OID body is decoded to dotted form and compared with one fixed value; any other
            // algorithm raises NotSupportedException.
            int oidLen = readDerLength(top);
            byte[] oidBytes = top.readBytes(oidLen);
            String oid = decodeObjectId(oidBytes);
            if (!StringDecoder.decode(new byte[] {}).equals(oid))
                throw new NotSupportedException(StringDecoder.decode(new byte[] {}));

            // parameters (NULL)
            if (((byte)top.peekChar() & 0xFF) == 0x05)
            {
                // NULL parameters
                top.readByte();
                // NULL parameters are optional; peekChar looks at the next byte without consuming
                // it, and DER gives NULL a zero length, leaving the reader on the BIT STRING tag.
                readDerLength(top);
            }

            // subjectPublicKey ::= BIT STRING
            if ((top.readByte() & 0xFF) != 0x03)
                throw new FormatException(StringDecoder.decode(new byte[] {}));

            int bits = readDerLength(top);
            top.readByte(); // unused bits byte
            // The BIT STRING length also counts the leading unused-bits byte, hence bits - 1
            // payload bytes; e.g. 03 82 01 0F 00 gives 271 and a 270-byte RSAPublicKey.
            byte[] keyPayload = top.readBytes(bits - 1);

            // RSAPublicKey ::= SEQUENCE { modulus INTEGER, exponent INTEGER }
            BinaryReader inner = new BinaryReader(new MemoryStream(keyPayload));
            try
            {
                // The payload gets its own reader, so the lengths inside it are read relative to
                // the BIT STRING content.
                if ((inner.readByte() & 0xFF) != 0x30)
                    throw new FormatException(StringDecoder.decode(new byte[] {}));

                readDerLength(inner);
                if ((inner.readByte() & 0xFF) != 0x02)
                    throw new FormatException(StringDecoder.decode(new byte[] {}));

                int modLen = readDerLength(inner);
                byte[] modulus = inner.readBytes(modLen);
                // A DER INTEGER carries a 0x00 sign byte when its top bit is set, so a 2048-bit
                // modulus arrives as 257 bytes and is cut to 256.
                modulus = stripLeadingZeros(modulus);
                if ((inner.readByte() & 0xFF) != 0x02)
                    throw new FormatException(StringDecoder.decode(new byte[] {}));

                int expLen = readDerLength(inner);
                byte[] exponent = inner.readBytes(expLen);
                exponent = stripLeadingZeros(exponent);
                return new RsaKeyParameters();
            }
            finally
            {
                if (inner != null)
                    inner.dispose();

            }
        }
        finally
        {
            if (top != null)
                top.dispose();

        }
    }

    // Reads a definite-length DER length octet (short or long form).
    private static int readDerLength(BinaryReader reader)
    {
        int first = reader.readByte() & 0xFF;
        // Short form: a byte below 0x80 is the length itself, e.g. 0x2A is 42.
        if ((first & 0x80) == 0)
            return first;

        int count = first & 0x7F;
        // In long form the low seven bits give the number of length bytes that follow; zero (0x80,
        // indefinite length, which DER forbids) and more than four throw FormatException.
        if (count < 1 || count > 4)
            throw new FormatException(StringDecoder.decode(new byte[] {}));

        byte[] lenBytes = reader.readBytes(count);
        int len = 0;
        for (int i = 0; i < lenBytes.length; i++)
        {
            // Length bytes combine big-endian: 82 01 0F reads two bytes and gives 0x010F = 271.
            len = (len << 8) | (lenBytes[i] & 0xFF);
        }

        return len;
    }

    // Decodes a DER-encoded OBJECT IDENTIFIER body into its dotted-decimal string form.
    private static String decodeObjectId(byte[] oid)
    {
        TextBuilder sb = new TextBuilder();
        // The first byte packs the first two arcs as 40*X+Y, so 0x2A (42) becomes 1.2; an empty
        // body fails here on oid[0].
        int first = oid[0] & 0xFF;
        sb.appendNumber(first / 40).append('.').appendNumber(first % 40);
        long value = 0;
        for (int i = 1; i < oid.length; i++)
        {
            byte b = oid[i];
            // Later arcs are base-128 with the high bit marking continuation: 0x86 0x48 gives (6
            // << 7) | 0x48 = 840, emitted once a byte without the high bit ends it. A last byte
            // with the high bit still set leaves its partial arc out.
            value = (value << 7) | (b & 0x7F);
            if (((b & 0xFF) & 0x80) == 0)
            {
                sb.append('.').append(value);
                value = 0;
            }
        }
        return sb.toString();
    }

    // Removes leading 0x00 bytes, always keeping at least one byte.
    private static byte[] stripLeadingZeros(byte[] data)
    {
        // Null and empty arrays are returned unchanged.
        if (data == null || data.length == 0)
            return data;

        int skip = 0;
        // Stopping at data.length - 1 keeps the last byte, so 00 00 becomes 00 rather than empty.
        while (skip < data.length - 1 && (data[skip] & 0xFF) == 0)
        {
            skip++;
        }
        // With nothing to drop, the same array instance is returned; otherwise a new shorter array
        // is built, e.g. 00 80 01 becomes 80 01.
        if (skip == 0)
            return data;

        byte[] trimmed = new byte[data.length - skip];
        ArrayCopy.copy(Array.boxing(data), skip, Array.boxing(trimmed), 0, trimmed.length);
        return trimmed;
    }
}
