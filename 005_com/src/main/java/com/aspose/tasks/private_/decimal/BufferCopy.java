/*
 * Copies count bytes between two wrapped arrays, with both offsets and the count measured in bytes
 * rather than elements. When both arrays have the same element type and the offsets and count fall
 * on element boundaries, the copy goes through System.arraycopy. Any other pair is copied one byte
 * at a time through ByteBuffer views of the two arrays, and the destination view is committed at
 * the end.
 */
package com.aspose.tasks.private_.decimal;

import java.nio.ByteBuffer;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.parse.ArrayView;

public class BufferCopy {
    public static void copyElements(
            SystemArray src,
            int srcOffset,
            SystemArray dst,
            int dstOffset,
            int count
    ) {
        if (src == null) throw new ArgumentNullException2("src");
        if (dst == null) throw new ArgumentNullException2("dst");
        if (srcOffset < 0) throw new ArgumentOutOfRangeException2("srcOffset", "Non-negative number required.");
        if (dstOffset < 0) throw new ArgumentOutOfRangeException2("dstOffset", "Non-negative number required.");
        if (count < 0) throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");
        // A zero count returns after the argument checks but before either array is unwrapped.
        if (count == 0) return;

        Object sa = SystemArray.unwrap(src);
        Object da = SystemArray.unwrap(dst);
        ArrayView.ElementType st = ArrayView.normalizeType(ArrayView.typeOf(sa));
        ArrayView.ElementType dt = ArrayView.normalizeType(ArrayView.typeOf(da));
        int ss = ArrayView.elementSize(st);
        int ds = ArrayView.elementSize(dt);

        if(st.equals(dt)) {
            if (st.equals(ArrayView.ElementType.ByteObject) || st.equals(ArrayView.ElementType.BytePrimitive)) {
                copyPrimitive(sa, srcOffset, da, dstOffset, count, ss);
                return;
            }
            // For wider elements the fast path needs both byte offsets and the count to be
            // divisible by the element size; with a size of 4, for example, offsets 8 and 4 and
            // count 12 copy three elements starting at indices 2 and 1.
            if (srcOffset % ss == 0 && dstOffset % ds == 0 && count % ss == 0) {
                copyPrimitive(sa, srcOffset, da, dstOffset, count, ss);
                return;
            }
        }

        // Byte-wise copy through buffer views when element layouts differ
        ArrayView sSaved = ArrayView.view(sa, srcOffset, count, st, ss);
        ArrayView dSaved = ArrayView.view(da, dstOffset, count, dt, ds);

        ByteBuffer sbb = sSaved.buffer();
        ByteBuffer dbb = dSaved.buffer();

        // Buffer positions are relative to where each view starts, so the view's own offset is
        // subtracted from the requested byte offset.
        dbb.position(dstOffset - dSaved.offset());
        sbb.position(srcOffset - sSaved.offset());

        for (int i = 0; i < count; i++) dbb.put(sbb.get());

        // Only the destination view is committed, and only after every byte has been put.
        dSaved.commit();
    }

    private static void copyPrimitive(Object s, int srcOffset, Object d, int dstOffset, int count, int ss) {
        ArrayView.checkRange(s, srcOffset, count, ss);
        ArrayView.checkRange(d, dstOffset, count, ss);
        System.arraycopy(s, srcOffset / ss, d, dstOffset / ss, count / ss);
    }
}
