/*
 * Reads fixed-size MAPI properties from a byte buffer held in a property storage and adds them to
 * a container. writeProperties fetches the stream named after the attachment entry and hands its
 * buffer to parseProperties. parseProperties first lets parseHeader move a shared one-element
 * position array past the header, then walks 16-byte entries. advance throws
 * MapiMessageParseException when a step would reach or pass the buffer end; writeProperties
 * catches it and returns, keeping whatever was already added. Subclasses can override parseHeader
 * to change how much is skipped before the entries.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.io.MemoryStream;

class MapiPropertyParser extends PropertyStreamReader {
    @Override
    public void writeProperties(final MapiPropertyContainer container, final AttachmentEntry attachmentEntry,
            final PropertyStorage attachmentProperties) {
        ArgumentGuard.requireNonNull(attachmentProperties, StringDecoder.decode(new byte[] {}));
        try {
            MemoryStream memoryStream;
            byte[] propertiesBuffer;
            // If no stream has this name, getStream returns null and getBuffer then throws a
            // NullPointerException, which the catch below does not handle.
            memoryStream = attachmentProperties.getStream(attachmentEntry.getName());
            propertiesBuffer = memoryStream.getBuffer();
            parseProperties(container, propertiesBuffer);
        } catch (final MapiMessageParseException ex) {
            return;
        }
    }

    // Reads four bytes at the offset as a little-endian value.
    public static long readUInt32(final byte[] bytes, final int offset) {
        // The highest byte is loaded first and each lower one is shifted in after it. Example:
        // bytes 01 02 03 04 at the offset give 0x04030201.
        int tempLong = 0x000000FF & bytes[offset + 3];
        for (int i = 1; i < 4; i++) {
            tempLong = (tempLong << 8) + (0x000000FF & bytes[(offset + 3) - i]);
        }
        return tempLong;
    }

    public void parseHeader(final MapiPropertyContainer container, final byte[] data, final int[] position) {
        final int length2 = data.length;
        // Header as walked here: skip 8 bytes and keep the lowest byte of the 4-byte value at
        // offset 8. Then move to offset 12, read and discard the value there, and skip 11 bytes to
        // reach offset 23.
        advance(position, 8, length2);
        // The & 0xFF keeps only the lowest byte, so bytes 2A 01 00 00 give 0x2A, stored as an
        // 8-byte integer property.
        final long mapiMessageId = readUInt32(data, position[0]) & 0xFFL;
        container.setProperty(new MapiProperty(1717698563, 6, BitConverter.getBytesInt64(mapiMessageId)));
        advance(position, 4, length2);
        readUInt32(data, position[0]);
        advance(position, 11, length2);
        boolean flag = true;
        // Eight zero bytes at offset 23 are treated as padding and skipped, so the position
        // becomes 31. Any nonzero byte leaves it at 23.
        for (int i = 0; i < 8; i++) {
            if (data[position[0] + i] != 0) {
                flag = false;
            }
        }
        if (flag) {
            advance(position, 8, length2);
        }
    }

    public void parseProperties(final MapiPropertyContainer container, final byte[] data) {
        int position = 0;
        int length2 = data.length;
        int[] positionX = new int[] { position };
        parseHeader(container, data, positionX);
        position = positionX[0];
        long propTag, length;
        int propTagX;
        // Each pass moves 16 bytes. The loop stops as soon as position + 16 would reach or pass
        // the buffer length, so a shorter tail is ignored.
        while (true) {
            positionX[0] = position;
            boolean atEnd = !tryAdvance(positionX, 16, length2);
            position = positionX[0];
            if (atEnd) {
                break;
            }

            // Entry fields are counted from one byte past the previous position: tag in bytes 0-3
            // (little-endian), type byte at 4, value in bytes 8-15. Example: from 23 the position
            // becomes 39, the entry starts at 24 and its value spans 32-39.
            final int propTagPosition = position - 15;
            propTag = 0x000000FF & data[propTagPosition + 3];
            for (int i = 2; i >= 0; i--) {
                propTag = (propTag << 8) + (0x000000FF & data[propTagPosition + i]);
            }
            propTagX = 0x000000FF & data[propTagPosition + 4];
            // Entries whose tag's low 16 bits name a variable-length type are skipped. Only 8-byte
            // inline values become properties, typed by the single byte at entry offset 4.
            if (MapiProperty.isVariableLengthType(propTag & 0x0000FFFF)) {
                continue;
            }
            length = 8;

            final MapiProperty property = createProperty(data, propTagPosition + 8, length, propTagX, propTag);
            // On a duplicate tag, the first one read, or one already in the container, is kept.
            if (!container.getProperties().containsKey(property.getTag())) {
                container.setProperty(property);
            }
        }
    }

    static MapiProperty createProperty(final byte[] data, final long position, final long length, final long propertyType, final long tag) {
      byte[] data1 = new byte[(int) length];
      Array.copy(Array.boxing(data), position, Array.boxing(data1), 0, length);
      return new MapiProperty(tag, propertyType, data1);
    }
    /**
     * Throws instead of moving when the step would reach or pass length2. The strict comparison
     * keeps the new position inside the buffer.
     */
    public static void advance(final int[] position, final int step, final int length2) {
        if (position[0] + step < length2) {
            position[0] += step;
        } else {
            throw new MapiMessageParseException();
        }
    }

    /**
     * Same test as advance, but failure is reported as false and the position is left unchanged.
     */
    public static boolean tryAdvance(final int[] position, final int step, final int length2) {
        if (position[0] + step < length2) {
            position[0] += step;
            return true;
        } else {
            return false;
        }
    }

  @Override
  public long getLength2() {
    return 9223372036854774807l;
  }
}
