/*
 * Provides a static byte-array copy that delegates to System.arraycopy.
 */
package com.aspose.tasks.private_.jpeg;

public class ByteArrays {

    public static void copy(byte[] src, int srcPos, byte[] dest, int destPos, int length) {
        System.arraycopy(src, srcPos, dest, destPos, length);
    }
}
