/*
 * Derives a repeatable, name-based Guid2 in the RFC 4122 version 5 style. It runs SHA-1 over the
 * namespace bytes and then the encoded name, keeps the first 16 digest bytes and stamps in the
 * version and variant bits. reorderBytes swaps the first three fields before hashing and again on
 * the result.
 */
package com.aspose.email;

import com.aspose.email.internal.aa.Sha1Hash;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentNullException;

class GuidFactory {

    public static Guid2 generateUuid(Guid2 namespace, String name) {
        if (name == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        byte[] ns = namespace.a();
        reorderBytes(ns);
        byte[] n = TextEncoding.w().d(name);

        byte[] buffer = null, hashValue = null;

        Sha1Hash mg = Sha1Hash.b();
        try {
            mg.a(ns, 0, ns.length, null, 0);
            mg.a(n, 0, n.length);
            hashValue = mg.i();

        } finally {
            if (mg != null)
                mg.dispose();
        }

        buffer = new byte[16];

        Array.copy(Array.boxing(hashValue), 0, Array.boxing(buffer), 0, 16);
        // Version nibble: keep the low four bits of byte 6 and set the high four to 5, so 0xA7
        // becomes 0x07, then 0x57.
        buffer[6] &= 0xf;
        buffer[6] |= (byte) (0x5 << 4);
        // Variant: clear the top two bits of byte 8 and set the highest, giving 10xxxxxx, so 0xF3
        // becomes 0x33, then 0xB3.
        buffer[8] &= 0x3f;
        buffer[8] |= 0x80;

        reorderBytes(buffer);

        return new Guid2(buffer);
    }

    /**
     * Reverses bytes 0 to 3 and swaps byte 4 with 5 and byte 6 with 7, in place, so applying it
     * twice restores the array.
     */
    private static void reorderBytes(byte[] bytes) {
        swapBytes(bytes, 0, 3);
        swapBytes(bytes, 1, 2);
        swapBytes(bytes, 4, 5);
        swapBytes(bytes, 6, 7);
    }

    private static void swapBytes(byte[] bytes, int i, int j) {
        byte tmp = bytes[i];
        bytes[i] = bytes[j];
        bytes[j] = tmp;
    }
}
