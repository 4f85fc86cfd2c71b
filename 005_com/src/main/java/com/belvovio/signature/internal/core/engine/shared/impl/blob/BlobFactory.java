/*
 * Wraps a byte array in a ByteArraySource and returns it as a BlobHandler.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.bytesource.ByteArraySource;

public class BlobFactory
{
  public static BlobHandler fromBytes(byte[] data) {
    return  new ByteArraySource(data);
  }
}
