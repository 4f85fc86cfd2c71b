/*
 * Copies a run of bytes from one array into another at the given offsets, handing the work
 * straight to System.arraycopy.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

public class ArrayCopy
{
    public static void copy(byte [] source, int offsetSource, byte [] destination, int offsetDestination, int blockWidth)
    {
        System.arraycopy(source, offsetSource, destination, offsetDestination, blockWidth);
    }
}
