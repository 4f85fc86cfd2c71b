/*
 * Allocates byte and int arrays that retry with ever smaller sizes after an OutOfMemoryError or
 * when a configured limit is exceeded, so callers of newByteArray and newIntArray may get an array
 * shorter than requested. Each request first goes through allocateWithTrace, which reports the
 * calling class and method to the tracer built over tracerEvent. A small factory then picks the
 * byte or int allocator. canAllocate separately probes whether a total number of bytes can be held
 * at once.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.runtime.EventArgs;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.runtime.EventHandler;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.runtime.ObjectUtil;
import com.belvovio.signature.internal.thirdparty.lib.cad.system.Delegate;
import com.belvovio.signature.internal.thirdparty.lib.cad.system.Event;
import com.belvovio.signature.internal.thirdparty.lib.cad.system.collections.generic.AssignmentList;
import com.belvovio.signature.internal.thirdparty.lib.cad.system.collections.generic.CadList;

public class ArrayAllocator {
    /**
     * Zero disables the size cap. Any other value makes larger requests fail as if memory ran out,
     * which starts the shrinking retries.
     */
    private static int allocationLimit = 0;
    static EventHandler tracer;

    /**
     * The initializer of this anonymous subclass runs while the event is built during class
     * initialization. It points tracer at a forwarder over this event's handlers, so tracer is set
     * before any allocation.
     */
    public static final Event<EventHandler> tracerEvent = new Event<EventHandler>() {
        {
            tracer = new TracerForwarder(this);
        }
    };

    static
    {
        selectFallback((int[]) null, (ArrayAllocator) null, 0.0, (ArrayAllocator) null, (String) null, (ArrayAllocator) null, (Object[]) null, (ArrayAllocator) null);
    }

    public static int getAllocationLimit() {
        return allocationLimit;
    }

    /**
     * Passes tryFaster as false, so a failed allocation shrinks instead of throwing, and the
     * caller must check the returned length.
     */
    public static byte[] newByteArray(long itemsCount) {
        return allocateWithTrace(new ArrayFactory<byte[]>() {
            @Override
            public byte[][] createArrays(long itemCount, boolean tryFaster) {
                return new byte[][]{allocateBytes(itemCount, tryFaster)};
            }
        }, itemsCount, false)[0];
    }

    public static int[] newIntArray(long itemsCount) {
        return allocateWithTrace(new ArrayFactory<int[]>() {
            @Override
            public int[][] createArrays(long itemCount, boolean tryFaster) {
                return new int[][]{allocateInts(itemCount, tryFaster)};
            }
        }, itemsCount, false)[0];
    }

    public static boolean canAllocate(long size) {
        boolean allocated = false;
        AssignmentList blocks = new CadList<byte[]>();
        try {
            long rest = size;
            while (rest > 0) {
                // Blocks are capped at 0x7FFFFFFE bytes to stay within Java array limits:
                // 0x7FFFFFFE + 10 bytes become two blocks, and a size of zero or less allocates
                // nothing and reports true.
                long block_size = rest <= 0x7FFFFFFE ? rest : 0x7FFFFFFE;
                rest -= block_size;
                blocks.addItem(new byte[(int) block_size]);
            }
            allocated = true;
        } catch (OutOfMemoryError e) {
        } finally {
            // All blocks are held together until here so the probe measures the total. Each slot
            // is then cleared from last to first and the list is dropped so the memory becomes
            // unreachable.
            if (!ObjectUtil.referenceEquals(blocks, null)) {
                for (int i = blocks.size() - 1; i >= 0; i--) {
                    blocks.set_Item(i, null);
                }
                blocks = null;
            }
        }
        return allocated;
    }

    private static <T> T[] allocateWithTrace(ArrayFactory<T> arrayFactory, long size, boolean tryToAllocateFaster) {
        if (tracer != null) {
            final Throwable throwable = new Throwable();
            // Frame 0 is this method and frame 1 is newByteArray or newIntArray, so frame 2 is the
            // code that asked for the array.
            String className = throwable.getStackTrace()[2].getClassName();
            String methodName = throwable.getStackTrace()[2].getMethodName();
            tracer.invoke(new String[]{className, methodName}, EventArgs.Empty);
        }
        return arrayFactory.createArrays(size, tryToAllocateFaster);
    }

    private static byte[] allocateBytes(long itemsCount, boolean tryToAllocateFaster) {
        if (itemsCount <= 0) {
            throw new ArgumentOutOfRangeException2("itemsCount", "Expected positive number of bytes.");
        }
        long realItemsCount = itemsCount;
        byte[] array = null;
        int deltaDiv = 2;

        while (array == null) {
            try {
                if (getAllocationLimit() != 0 && realItemsCount > getAllocationLimit()) {
                    throw new OutOfMemoryError();
                }
                array = new byte[(int) realItemsCount];

            } catch (OutOfMemoryError e) {
                // In fast mode the first failure is rethrown with no smaller retry.
                if (tryToAllocateFaster) {
                    throw e;
                }

                // The current size is divided by a divisor that doubles each time: 1000 becomes
                // 500, then 125, then 15, then 0, which is raised to 1. A failure at 1 gives 0 and
                // rethrows.
                long delta = realItemsCount / deltaDiv;

                if (realItemsCount > 1 && delta == 0) {
                    delta = 1;
                }
                realItemsCount = delta;
                deltaDiv = deltaDiv << 1;

                if (realItemsCount == 0) {
                    throw e;
                }
            }
        }
        return array;
    }

    private static int[] allocateInts(long itemsCount, boolean tryToAllocateFaster) {
        if (itemsCount <= 0) {
            throw new ArgumentOutOfRangeException2("itemsCount", "Expected positive number of bytes.");
        }
        long realItemsCount = itemsCount;
        int[] array = null;
        int deltaDiv = 2;
        while (array == null) {
            try {
                if (getAllocationLimit() != 0 && realItemsCount > getAllocationLimit()) {
                    throw new OutOfMemoryError();
                }
                array = new int[(int) realItemsCount];

            } catch (OutOfMemoryError e) {
                if (tryToAllocateFaster) {
                    throw e;
                }

                // Same shrinking sequence as allocateBytes, counted in ints instead of bytes.
                long delta = realItemsCount / deltaDiv;

                if (realItemsCount > 1 && delta == 0) {
                    delta = 1;
                }
                realItemsCount = delta;
                deltaDiv = deltaDiv << 1;

                if (realItemsCount == 0) {
                    throw e;
                }
            }
        }
        return array;
    }

    private static ArrayAllocator selectFallback(int[] sizes, ArrayAllocator fullAllocator, double partsCount,
                                                 ArrayAllocator allocator, String printfStyleMessage,
                                                 ArrayAllocator outOfMemoryHandler, Object[] optionalArgs,
                                                 ArrayAllocator sequentialHandler) {
        return ((optionalArgs != null) ? sequentialHandler : outOfMemoryHandler);
    }

    /**
     * Returns an array of arrays so the generic T[] signature can carry one primitive array, which
     * the public wrappers unpack at index 0.
     */
    private static abstract class ArrayFactory<T> extends Delegate {
        public abstract T[] createArrays(long itemsCount, boolean tryToAllocateFaster);
    }
}
