/*
 * Decodes little-endian metafile data from a ByteStream wrapped in an OffsetStream. readHeader
 * parses the leading header into a MetaHeader, readRecord then yields each record's size and type,
 * and the typed helpers pull integers, strings, points, rectangles and colours from the current
 * position. Every read advances the one shared stream, so calls must follow the byte layout
 * exactly. Array, string and byte reads first check the requested length against the remaining
 * bytes. Separately, a pool of object indices hands out and recycles small integers, and reset
 * must run before that pool is used.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.Predicate;
import com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Iterator;

public class WmfReader
{

    /**
     * Single cursor for all reads; its position moves forward with every helper call, so the order
     * of calls is the order of fields in the data.
     */
    private final OffsetStream reader;
    /**
     * Held only for callers through getOffset and setOffset; nothing in this class reads it.
     */
    private long offset;
    /**
     * Stays null until reset runs, so acquireObjectIndex and releaseObjectIndex must come after
     * reset.
     */
    private ObjectList<Integer> freeIndices;
    private int nextIndex;

    public WmfReader(ByteStream stream)
    {
        reader = new OffsetStream(stream);
    }

    public long getPosition()
    {
        return reader.getPosition();
    }

    public OffsetStream getReader()
    {
        return reader;
    }

    public long getOffset()
    {
        return this.offset;
    }

    public void setOffset(long value)
    {
        this.offset = value;
    }

    public boolean readHeader(MetaHeader targetHeader)
    {
        boolean renderable;
        boolean placeable = false;
        // Data shorter than 9 bytes is rejected before anything is read, leaving the position
        // unchanged.
        if (reader.getLength() < 9)
        {
            return false;
        }

        // When the caller passes null, a local header is filled and then dropped, so only the
        // returned flag reaches the caller.
        if (targetHeader == null)
        {
            placeable = true;
            targetHeader = new MetaHeader();
        }

        // an optional leading block is recognised by this key value
        long marker = readUInt32();
        if (marker == 0x9AC6CDD7L)
        {
            targetHeader.setTopDown(true);
            targetHeader.getMapping().setHandle(readUInt16());
            targetHeader.getMapping().setBounds(readRectangle().copy());
            targetHeader.getMapping().setUnitsPerInch(readUInt16());
            targetHeader.getMapping().setReserved(readInt32());
            targetHeader.getMapping().setChecksum(readUInt16());
        }
        else
        {
            // no key: step back over the value just read
            reader.seek(-4, 1);
        }

        // These reads start either right after the optional block or at the original start when
        // the marker did not match.
        targetHeader.setPlanes(readInt16());
        targetHeader.setBitCount(readInt16());
        targetHeader.setCompression(readInt16());
        targetHeader.setImageSize(readUInt32());
        targetHeader.setColorsUsed(readUInt16());
        targetHeader.setColorsImportant(readUInt32());
        targetHeader.setRecordFlags(readInt16());

        // Taken before the adjustments below, so those changes do not affect the result.
        renderable = targetHeader.isRenderable();
        // Runs only for a caller-supplied header; one extra 16-bit value is consumed when planes
        // is zero, then the bounds are moved to origin 0,0 keeping width and height, and the size
        // is their rounded values.
        if (!placeable)
        {
            if (targetHeader.getPlanes() == 0)
            {
                readInt16();
            }

            targetHeader.getMapping().setBounds(new Rectangle2(0, 0, targetHeader.getMapping().getBounds().getWidth(), targetHeader.getMapping().getBounds().getHeight()));
            targetHeader.getMapping().setSize(new Size(MathUtils.round(targetHeader.getMapping().getBounds().getWidth()), MathUtils.round(targetHeader.getMapping().getBounds().getHeight())));
        }

        return renderable;
    }

    public RecordHeader readRecord()
    {
        // Consumes six bytes: a 32-bit unsigned size followed by a 16-bit type.
        RecordHeader record = new RecordHeader();
        record.setSize(readUInt32());
        record.setRecordType(readInt16());
        return record;
    }

    public int readUInt16()
    {
        byte[] num = new byte[2];
        reader.read(num, 0, num.length);
        // Byte 1 goes to the high half and byte 0 to the low half, so bytes 0x34 0x12 give 0x1234.
        int num2 = (TypeHelper.castToInt(Byte.valueOf(num[1]), 6) << 8) | TypeHelper.castToInt(Byte.valueOf(num[0]), 6);
        return num2;
    }

    public long readUInt32()
    {
        byte[] buffer = new byte[4];
        reader.read(buffer, 0, buffer.length);
        // The final mask keeps the result unsigned, so bytes 01 00 00 80 give 2147483649 rather
        // than a negative number.
        long num3 = ((((TypeHelper.castToInt(Byte.valueOf(buffer[3]), 6) << 0x18) | (TypeHelper.castToInt(Byte.valueOf(buffer[2]), 6) << 0x10)) | (TypeHelper.castToInt(Byte.valueOf(buffer[1]), 6) << 8)) | TypeHelper.castToInt(Byte.valueOf(buffer[0]), 6)) & 0xffffffffL;
        return TypeHelper.castToLong(num3, 11);
    }

    public short readInt16()
    {
        byte[] bytes = new byte[2];
        reader.read(bytes, 0, bytes.length);
        // Same byte order as readUInt16, but the cast to short makes 0xFFFF read as -1.
        return (short) ((TypeHelper.castToInt(Byte.valueOf(bytes[1]), 6) << 8) | TypeHelper.castToInt(Byte.valueOf(bytes[0]), 6));
    }

    public short[] readInt16Array(int count)
    {
        // Unlike the single-value readers, the array readers check that count times the element
        // size fits in the remaining bytes before reading.
        checkAvailable(count, 2);
        byte[] bytes = new byte[count * 2];
        reader.read(bytes, 0, bytes.length);
        short[] s = new short[count];
        for (int i = 0; i < count; i++)
        {
            int index = 2 * i;
            s[i] = (short) ((TypeHelper.castToInt(Byte.valueOf(bytes[index + 1]), 6) << 8) | TypeHelper.castToInt(Byte.valueOf(bytes[index]), 6));
        }
        return s;
    }

    public int readInt32()
    {
        byte[] num = new byte[4];
        reader.read(num, 0, num.length);
        return (((TypeHelper.castToInt(Byte.valueOf(num[3]), 6) << 0x18) | (TypeHelper.castToInt(Byte.valueOf(num[2]), 6) << 0x10)) | (TypeHelper.castToInt(Byte.valueOf(num[1]), 6) << 8)) | TypeHelper.castToInt(Byte.valueOf(num[0]), 6);
    }

    public int[] readInt32Array(int count)
    {
        checkAvailable(count, 4);
        byte[] bytes = new byte[count * 4];
        reader.read(bytes, 0, bytes.length);
        int[] p = new int[count];
        for (int i = 0; i < count; i++)
        {
            int j = 4 * i;
            p[i] = (((TypeHelper.castToInt(Byte.valueOf(bytes[j + 3]), 6) << 0x18) | (TypeHelper.castToInt(Byte.valueOf(bytes[j + 2]), 6) << 0x10)) | (TypeHelper.castToInt(Byte.valueOf(bytes[j + 1]), 6) << 8)) | TypeHelper.castToInt(Byte.valueOf(bytes[j]), 6);
        }
        return p;
    }

    public String readAnsiString(int count, byte[] secondByte)
    {
        // odd lengths are padded to an even byte count; the pad byte is handed back in secondByte
        checkAvailable(count, 1);
        int size = count;
        if (count % 2 > 0)
        {
            size++;
        }

        byte[] bytes = new byte[size];

        reader.read(bytes, 0, size);
        // For count 5 six bytes are read and byte 5 is returned as the pad; for count 4 nothing
        // extra is read and the pad is 0. The caller's array needs at least one element.
        secondByte[0] = size > count ? bytes[count] : 0;
        // Only the first count bytes are decoded, with code page 1252.
        return AsciiEncoding.getEncoding(1252).getString(bytes, 0, count);
    }

    public String readZeroTerminatedString(int count)
    {
        checkAvailable(count, 1);
        byte[] bytes = new byte[count];
        int index;
        // Reads one byte at a time and stops at the first zero, so index counts the characters
        // before it; with count 5 and data "ab" then zero, three bytes are read and index is 2.
        for (index = 0; index < count; index++)
        {
            reader.read(bytes, index, 1);
            if (TypeHelper.castToInt(Byte.valueOf(bytes[index]), 6) == 0)
            {
                break;
            }
        }

        // Depends on count, not on how many bytes were read, so an odd count always consumes one
        // more byte.
        if (bytes.length % 2 != 0)
        {
            reader.readByte();
        }

        return AsciiEncoding.getAscii().getString(bytes, 0, index);
    }

    public int[] readUInt16Array(long count)
    {
        checkAvailable(count, 2);
        // The check above rejects negative counts before the cast to int.
        int[] result = new int[(int) count];
        for (int i = 0; i < count; i++)
        {
            result[i] = readUInt16();
        }
        return result;
    }

    public Point2 readPoint()
    {
        Point2 p = new Point2();
        // Y is read before X here, whereas readPoints takes X first in each pair.
        p.setY(readInt16());
        p.setX(readInt16());

        return p;
    }

    public Point2 readPointUnsigned()
    {
        // Arguments are evaluated left to right, so the first unsigned value read is the first
        // constructor argument.
        Point2 p = new Point2(readUInt16(), readUInt16());
        return p;
    }

    public Point2[] readPoints(int arrayLength)
    {
        checkAvailable(arrayLength, 4);
        // Each point is two consecutive 16-bit values, hence twice as many shorts as points.
        short[] array = readInt16Array(arrayLength * 2);
        // Elements are filled in place by the loop, which relies on the factory giving a non-null
        // Point2 in every slot.
        Point2[] points = (Point2[]) ArrayFactory.toJavaArray(ArrayFactory.createInstance(TypeHelper.typeOf(Point2.class), arrayLength));
        for (int i = 0; i < arrayLength; i++)
        {
            int st = 2 * i;
            points[i].setX(array[st]);
            points[i].setY(array[st + 1]);
        }
        return points;
    }

    public Rectangle2 readRectangle()
    {
        short[] bounds = readInt16Array(4);

        // The stored values are left, top, right and bottom; for 10, 20, 110, 70 the constructor
        // gets 10, 20, 100, 50.
        return new Rectangle2(bounds[0], bounds[1], bounds[2] - bounds[0], bounds[3] - bounds[1]);
    }

    public Rectangle2 readRectangleFlipped()
    {
        // values are stored in reverse order
        short[] bounds = readInt16Array(4);
        short num = bounds[0];
        short num2 = bounds[1];
        short num3 = bounds[2];
        short num4 = bounds[3];

        // For stored values 70, 110, 20, 10 the constructor gets 10, 20, 100, 50: the last two
        // values are the origin and the first two the far corner.
        return new Rectangle2(num4, num3, num2 - num4, num - num3);
    }

    public byte[] readBytes(int count)
    {
        checkAvailable(count, 1);
        byte[] buffer = new byte[count];
        reader.read(buffer, 0, count);
        return buffer;
    }

    public byte readByte()
    {
        return readBytes(1)[0];
    }

    public int readColorAndAlpha(byte[] alpha)
    {
        byte[] buffer = readBytes(4);
        alpha[0] = buffer[3];
        // Byte 0 becomes the top colour byte and byte 2 the lowest, with alpha forced to 0xFF;
        // bytes 11 22 33 44 give 0xFF112233 and hand 0x44 back through alpha.
        return 0xff000000 | (TypeHelper.castToInt(Byte.valueOf(buffer[0]), 6) << 0x10) | (TypeHelper.castToInt(Byte.valueOf(buffer[1]), 6) << 8) | TypeHelper.castToInt(Byte.valueOf(buffer[2]), 6);
    }

    public int readRgbColor()
    {
        byte[] buffer = readBytes(4);
        // Same layout as readColorAndAlpha, but the fourth byte is read and discarded.
        return 0xff000000 | (TypeHelper.castToInt(Byte.valueOf(buffer[0]), 6) << 0x10) | (TypeHelper.castToInt(Byte.valueOf(buffer[1]), 6) << 8) | TypeHelper.castToInt(Byte.valueOf(buffer[2]), 6);
    }

    // reuses the lowest released index, otherwise hands out the next new one
    public int acquireObjectIndex()
    {
        // Held in an array so the anonymous predicate below can read a value that the loop
        // changes.
        final int[] resultIndex = new int[]{-1};

        Iterator iterator = freeIndices.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                int idx = TypeHelper.unboxTo(iterator.next(), Integer.TYPE).intValue();
                // Keeps the smallest free index; -1 marks that none has been seen yet.
                if (idx < resultIndex[0] || resultIndex[0] == -1)
                {
                    resultIndex[0] = idx;
                }
            }
        } finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }


        // Takes the chosen index out of the free list so it is not handed out twice; with free
        // indices 3 and 1, the call returns 1 and leaves 3.
        freeIndices.removeItem(freeIndices.find(new Predicate<Integer>()
        {
            @Override
            public boolean test(Integer idx)
            {
                return idx == resultIndex[0];
            }
        }));

        // With no free index, a new one is issued; with nextIndex at 4, the call returns 4 and
        // moves nextIndex to 5.
        if (resultIndex[0] == -1)
        {
            resultIndex[0] = nextIndex;
            nextIndex++;
        }

        return resultIndex[0];
    }

    public void releaseObjectIndex(int newFreeIndex)
    {
        freeIndices.addItem(newFreeIndex);
    }

    public void reset()
    {
        // Starts the pool empty and numbering from zero.
        freeIndices = new ObjectList<>();
        nextIndex = 0;
    }

    private void checkAvailable(long count, int elementSize)
    {
        // A negative count, or one whose byte total exceeds what lies between the position and the
        // end, is rejected before anything is read.
        if (count < 0 || count * elementSize > reader.getLength() - reader.getPosition())
        {
            throw new IllegalArgumentException("count");
        }
    }
}
