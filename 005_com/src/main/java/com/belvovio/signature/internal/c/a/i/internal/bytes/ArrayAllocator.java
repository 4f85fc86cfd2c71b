package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.Marker;
import com.belvovio.signature.internal.c.a.i.internal.checks.Check;
import com.belvovio.signature.internal.c.a.i.internal.environment.Int64Helper;
import com.belvovio.signature.internal.environment.MemoryInfo;
import com.belvovio.signature.internal.environment.StringHelper;

import java.lang.reflect.Array;

public class ArrayAllocator {
    /**
     * A value of 0 or less turns off the length cap checks below.
     */
    private static int maxArrayLength;
    @Marker
    public static int getMaxArrayLength()
    {
        return maxArrayLength;
    }
    /**
     Allocates an array of bytes with size <code>bytesCount</code>. If the allocation fails, the requested size is
     repeatedly reduced until an array can be allocated.
     */

    public static byte[] allocateBytes(long bytesCount) {
        // The caller may get a shorter array than it asked for and must check its length. The
        // divisor doubles on every failure. For example, 1000 goes to 500, then 125, then 15, then
        // 1, and then it throws. The free-memory snapshot is taken once, before the loop.
        if (bytesCount <= 0L) throw new ArgumentException2("bytesCount", "Expected positive number of bytes.");
        long currentBytesCount = bytesCount;
        byte[] result = null;
        int factor = 2;
        long freeBytes = MemoryInfo.getAvailableBytes(true);
        while (result == null) {
            try {
                if (getMaxArrayLength() > 0) {
                    if (currentBytesCount > getMaxArrayLength()) throw new OutOfMemoryError();
                }
                if (currentBytesCount > freeBytes) throw new OutOfMemoryError();
                if (currentBytesCount > Integer.MAX_VALUE) throw new OutOfMemoryError();
                result = new byte[(int)currentBytesCount];
            } catch (OutOfMemoryError e) {
                long newCount = currentBytesCount / factor;
                if ((currentBytesCount > 1) && (newCount == 0)) newCount = 1;
                currentBytesCount = newCount;
                factor <<= 1;
                if (currentBytesCount == 0) throw e;
            }
        }
        return result;
    }

    /**
     * Accepts only these primitive and boxed numeric types. Any other type throws
     * CoreBaseException.
     */
    public static <T extends Class> int elementSize(T type) {
        if (type.equals(int.class)) return 4;
        if (type.equals(Integer.class)) return 4;
        if (type.equals(long.class)) return 8;
        if (type.equals(Long.class)) return 8;
        if (type.equals(Byte.class)) return 1;
        if (type.equals(byte.class)) return 1;
        if (type.equals(Double.class)) return 8;
        if (type.equals(double.class)) return 8;
        if (type.equals(Float.class)) return 4;
        if (type.equals(float.class)) return 4;
        throw new CoreBaseException("Can not calculate type size: " + type.getName());
    }
    public static <T extends Class> long arrayByteSize(int length, T type) {
        // The product is computed in int and only then widened to long. For example, length
        // 300,000,000 of long.class wraps past Integer.MAX_VALUE.
        return elementSize(type) * length;
    }
    /**
     Allocate safely an array of <code>int</code>s. If the allocation fails, the requested length is repeatedly
     reduced until an array can be allocated.
     */

    public static int[] allocateIntsSafely(long count) {
        // Uses the same shrinking schedule as allocateBytes, but with no free-memory check. Zero
        // gives an empty array. A negative count throws NegativeArraySizeException, which is not
        // caught.
        long currentIntsCount = count;
        int[] result = null;
        int factor = 2;
        while (result == null) {
            try {
                if (currentIntsCount > Integer.MAX_VALUE) throw new OutOfMemoryError();
                if (getMaxArrayLength() > 0) {
                    if (currentIntsCount > getMaxArrayLength()) throw new OutOfMemoryError();
                }
                result = new int[(int)currentIntsCount];
            } catch (OutOfMemoryError e) {
                long newCount = currentIntsCount / factor;
                if ((currentIntsCount > 1) && (newCount == 0)) newCount = 1;
                currentIntsCount = newCount;
                factor <<= 1;
                if (currentIntsCount == 0) throw e;
            }
        }
        return result;
    }

    /**
     * There is no retry. When the cap is off, a count above Integer.MAX_VALUE is truncated by the
     * cast. For example, 4294967297 becomes 1.
     */
    public static int[] allocateInts(long intsCount) {
        if (maxArrayLength > 0 && maxArrayLength < intsCount) throw new OutOfMemoryError();
        return new int[(int)intsCount];
    }

    /**
     Allocates array of objects.
     Checks that <code>count</code> is equal or greater than
     <code>0</code> and is smaller or equal than {@link java.lang.Integer#MAX_VALUE}.
     @return newly allocated array of objects
     @throws java.lang.OutOfMemoryError
     @throws ArgumentException2
     */

    @SuppressWarnings("unchecked")
    public static <T> T[] newObjectArray(Class<T> elementType, long count)
    {
        // Zero is accepted and gives an empty array. An OutOfMemoryError is rethrown with the
        // count in its message.
        if (count < 0 || count > Integer.MAX_VALUE)
        {
            throw new ArgumentException2("bytesCount", "Expected positive number of bytes.");
        }
        final long currentCount = count;
        T[] result = null;
        try
        {
            result = (T[])Array.newInstance(elementType, (int)count);
        }
        catch (OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringHelper.concat(new String[]{"Can not allocate so much bytes - ", Int64Helper.format(count)}));
        }
        return result;
    }

    /**
     Allocates array of one-dimensional floats.
     Checks that <code>count</code> is greater than <code>0</code>.
     @return newly allocated array of floats
     @throws java.lang.OutOfMemoryError
     @throws ArgumentException2
     */

    public static float[] newFloatArray(long count)
    {
        // Zero is rejected here, unlike the other new methods. There is no upper check, so a count
        // above Integer.MAX_VALUE is truncated by the cast.
        if (count <= 0)
        {
            throw new ArgumentException2("bytesCount", "Expected positive number of bytes.");
        }
        final long currentCount = count;
        float[] result = null;
        try
        {
            result = new float[(int)currentCount];
        }
        catch (OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringHelper.concat(new String[]{"Can not allocate so much bytes - ", Int64Helper.format(count)}));
        }
        return result;
    }

    /**
     Allocate an array of shorts with length <code>count</code>.
     Checks that <code>count</code> is equal or greater than <code>0</code> and is smaller or equal than
     {@link java.lang.Integer#MAX_VALUE}.
     @return newly allocated array of shorts
     @throws java.lang.OutOfMemoryError
     @throws ArgumentException2
     */

    public static short[] newShortArray(long count)
    {
        if (count < 0 || count > Integer.MAX_VALUE)
        {
            throw new ArgumentException2("count", "Expected positive number of bytes.");
        }
        final int currentCount = (int)count;
        short[] result = null;
        try
        {
            result = new short[currentCount];
        }
        catch (OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringHelper.concat(new String[]{"Can not allocate so much bytes - ", Int64Helper.format(count)}));
        }
        return result;
    }

    /**
     Allocates new array of bytes with length <code>count</code>.
     Checks that <code>count</code> is equal or greater than
     <code>0</code> and is smaller or equal than {@link java.lang.Integer#MAX_VALUE}.
     @return newly allocated array of bytes
     @throws java.lang.OutOfMemoryError
     @throws ArgumentException2
     */

    public static byte[] newByteArray(long count)
    {
        if (count < 0 || count > Integer.MAX_VALUE) throw new ArgumentException2("count", "Expected positive number of bytes.");
        final int currentCount = (int)count;
        byte[] result = null;
        try
        {
            result = new byte[currentCount];
        }
        catch (OutOfMemoryError e)
        {
            // Only newByteArray passes the error to Check.onOutOfMemory before rethrowing it.
            Check.onOutOfMemory(e);
            throw new OutOfMemoryError(StringHelper.concat(new String[]{"Can not allocate so much bytes - ", Int64Helper.format(count)}));
        }
        return result;
    }

    /**
     Allocates an array of <code>boolean</code> with length <code>count</code>.
     Checks that <code>count</code> is equal or greater than
     <code>0</code> and is smaller or equal than {@link java.lang.Integer#MAX_VALUE}.
     @return newly allocated array of booleans
     @throws java.lang.OutOfMemoryError
     @throws ArgumentException2
     */

    public static boolean[] newBooleanArray(long count)
    {
        if (count < 0 || count > Integer.MAX_VALUE) throw new ArgumentException2("count", "Expected positive number of bytes.");
        final int currentCount = (int)count;
        boolean[] result = null;
        try
        {
            result = new boolean[currentCount];
        }
        catch (OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringHelper.concat(new String[]{"Can not allocate so much bytes - ", Int64Helper.format(count)}));
        }
        return result;
    }

    /**
     * Treats data as one byte per pixel in rows of rawWidth. On a full-frame rect with newBuffer
     * false, it returns source itself. Otherwise target must hold regWidth*regHeight bytes. For
     * example, rawWidth 100 and rect (10,5,20,3) copy from offsets 510, 610 and 710 to 0, 20 and
     * 40.
     */
    public static byte[] copyRegion(byte[] source, int rawWidth, int rawHeight, byte[] target, Rectangle2 rect, boolean newBuffer) {
        int maxX = rect.getRight();
        int minX = rect.getLeft();
        int minY = rect.getTop();
        int maxY = rect.getBottom();
        int regWidth = rect.getWidth();
        int regHeight = rect.getHeight();
        if (minX == 0 && maxX == rawWidth && minY == 0 && maxY == rawHeight) {
            if (newBuffer)
                System.arraycopy(source, 0, target, 0, rawWidth * rawHeight);
            else
                target = source;
        } else {
            // A rect spanning full rows is one contiguous block that starts at row minY, so it
            // needs a single copy.
            boolean whole = minX == 0 && maxX == rawWidth;
            if (whole) {
                System.arraycopy(source, minY * rawWidth, target, 0, regWidth * regHeight);
            }
            else {
                int startOffset = minY * rawWidth + minX;
                int rowLength = regWidth;
                for (int i = 0; i < regHeight; i++)
                    System.arraycopy(source, startOffset + i * rawWidth, target, i * rowLength, rowLength);
            }
        }
        return target;
    }
    public static boolean canAllocate(long capacity) {
        Runtime rt = Runtime.getRuntime();
        long totalMemory = rt.totalMemory();
        long freeMemory = rt.freeMemory();
        long maxMemory = rt.maxMemory();
        // The budget is a third of what the heap can still supply. For example, max 900MB, total
        // 300MB and free 100MB give (600+100)/3, about 233MB.
        long freeAllocationBudget = (maxMemory - totalMemory + freeMemory) / 3;
        return capacity <= Integer.MAX_VALUE && capacity <= freeAllocationBudget;
    }
}
