/*
 * Base writer for one MAPI property. write checks its arguments and appends the property's fixed
 * 16-byte entry to outputStream, which is all a scalar property needs because its value fits
 * inside the entry. Subclasses call write first, then add the variable part as streams in the
 * PropertyStorage, keyed by the formatted property tag. writeValue encodes single fixed-size
 * values and is shared by writeHeader and writeMultiValue; writeMultiValue packs all values of a
 * multi-valued property into one stream. Each switch throws ArgumentOutOfRangeException for a type
 * it does not list.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class PropertyWriter {
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        // The output stream itself is not checked here; a null one fails inside writeHeader.
        if (propertyStorage == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (p == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (codepageProperty == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        writeHeader(outputStream, p, codepageProperty);
    }

    // Writes the 16-byte property entry: tag, flags and either the value or its size.
    protected static void writeHeader(final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        // Entry layout: 4-byte tag, then 4 flag bytes of which only the first carries the low 8
        // bits of the flags. Then come 8 bytes holding either the inline value or a 4-byte size,
        // padded with zeros to 16.
        long startPosition = outputStream.getPosition();
        outputStream.write(BitConverter.getBytesUInt32(p.getPropertyTag()), 0, 4);
        final byte[] flags = { (byte) (p.getFlags()), 0x00, 0x00, 0x00 };
        outputStream.write(flags, 0, 4);
        switch (p.getPropertyType()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 13:
            case 20:
            case 64:
                // Fixed-size scalars are written inline. For example, type 3 adds 4 bytes after
                // the first 8, leaving 4 bytes for padding.
                writeValue(outputStream, p.getValue(), p.getPropertyType());
                break;
            case 30:
                TextEncoding c = codepageProperty.getCodec();
                if (c == null) {
                    c = EncodingHelper.getDefaultEncodingInfo();
                }
                final String value8 = p.toStringRepresentation();
                // Type 30 records the byte count in the codepage encoding plus 1. It falls back to
                // the default encoding when no codec is set.
                int size8 = c.getByteCount(value8);
                outputStream.write(BitConverter.getBytesInt32(size8 + 1), 0, 4);
                break;
            case 31:
                final String value9 = p.toStringRepresentation();
                int size9 = TextEncoding.getUnicode().getByteCount(value9);
                // Type 31 records the Unicode byte count plus 2, so a count of 6 is stored as 8.
                outputStream.write(BitConverter.getBytesInt32(size9 + 2), 0, 4);
                break;
            case 72:
                // GUID values always occupy 16 bytes, so only that fixed size goes into the entry.
                outputStream.write(BitConverter.getBytesInt32(16), 0, 4);
                break;
            case 258:
                outputStream.write(BitConverter.getBytesInt32(p.getBytes().length), 0, 4);
                break;
            case 4098:
            case 4099:
            case 4100:
            case 4101:
            case 4102:
            case 4103:
            case 4116:
            case 4126:
            case 4127:
            case 4160:
            case 4168:
            case 4354:
                // Total size of all values: element size times value count. For example, three
                // values of type 4099 give 4 × 3 = 12.
                final int octetLength = (int) (PropertyTypes.getTypeSize(p.getPropertyType())) * p.toList().size();
                outputStream.write(BitConverter.getBytesInt32(octetLength), 0, 4);
                break;
            default:
                throw new ArgumentOutOfRangeException(
                        StringDecoder.decode(new byte[] {}),
                        StringDecoder.decode(new byte[] {}));
        }
        // Pads with zeros up to 16 bytes past the start. The amount comes from the stream length,
        // so the entry must be written at the end of the stream. Example: tag, flags and a 4-byte
        // size take 12 bytes, leaving 4 zero bytes.
        long diffLength = startPosition + 16 - outputStream.getLength();
        for (int i = 0; i < (int) (diffLength); i++) {
            outputStream.writeByte((byte) 0);
        }
    }

    /**
     * Encodes one value in its type's fixed width. Except for type 11, the value must already be
     * the matching boxed type (Short, Integer, Long, Float, Double, DateTime or Guid2), or the
     * cast throws ClassCastException.
     */
    protected static void writeValue(final Stream stream, final Object objectValue, final int propertyType) {
        switch (propertyType) {
            case 11:
                stream.writeByte(BinaryEncoder.toByte(objectValue));
                break;
            case 2:
                short shortValue0 = Short.class.cast(objectValue);
                stream.write(BitConverter.getBytesInt16(shortValue0), 0, 2);
                break;
            case 3:
            case 10:
                int int32Value = Integer.class.cast(objectValue);
                stream.write(BitConverter.getBytesInt32(int32Value), 0, 4);
                break;
            case 64:
                // Type 64 is stored as a UTC file time, and type 7 below as an OLE Automation date
                // in a double. Both read the DateTime through Clone().
                DateTime dateValue = DateTime.class.cast(objectValue);
                long longValue = dateValue.Clone().toFileTimeUtc();
                stream.write(BitConverter.getBytesInt64(longValue), 0, 8);
                break;
            case 4:
                float floatValue = Float.class.cast(objectValue);
                stream.write(BitConverter.getBytesSingle(floatValue), 0, 4);
                break;
            case 5:
                double value3 = Double.class.cast(objectValue);
                stream.write(BitConverter.getBytesDouble(value3), 0, 8);
                break;
            case 7:
                DateTime date3 = DateTime.class.cast(objectValue);
                value3 = date3.Clone().toOADate();
                stream.write(BitConverter.getBytesDouble(value3), 0, 8);
                break;
            case 6:
            case 20:
                long int64Value2 = Long.class.cast(objectValue);
                stream.write(BitConverter.getBytesInt64(int64Value2), 0, 8);
                break;
            case 72:
                Guid2 guidValue = Guid2.class.cast(objectValue);
                stream.write(guidValue.toByteArray(), 0, 16);
                break;
            case 13:
                long int64Value3 = Long.class.cast(objectValue);
                stream.write(BitConverter.getBytesInt64(int64Value3), 0, 8);
                break;

            default:
                throw new ArgumentOutOfRangeException(
                        StringDecoder.decode(new byte[] {}),
                        StringDecoder.decode(new byte[] {}));
        }
    }

    /**
     * Writes the entry, then every value in list order with the base type's encoding, into one
     * stream under the tag key. Example: type 4098 with the Short values 1 and 2 gives a 4-byte
     * stream, and the entry records 2 × 2 = 4.
     */
    public final <T> void writeMultiValue(final PropertyStorage propertyStorage, final Stream outputStream,
            final MessageObjectProperty p, final CodepageProperty codepageProperty) {
        writeHeader(outputStream, p, codepageProperty);
        MemoryStream memoryStream = new MemoryStream();

        for (Object value : p.toList()) {
            writeValue(memoryStream, value, PropertyTypes.getBaseType(p.getPropertyType()));
        }

        String key = ImapTokens.formatLong(p.getPropertyTag());
        propertyStorage.addStream(key, memoryStream);
    }
}
