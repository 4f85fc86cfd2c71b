/*
 * Declares a single read operation that takes a byte array and a string array and reports success
 * as a boolean.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.archive;

public interface ArchiveReader
{
    boolean read(byte[] dictionary, String[] metaInfo);
}
