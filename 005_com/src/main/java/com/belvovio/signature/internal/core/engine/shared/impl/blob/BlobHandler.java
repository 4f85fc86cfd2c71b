/*
 * Declares the disposable blob contract: a byte array, a RandomAccessStream and a length.
 * BlobManager adds up getLength over the handlers it holds to enforce its memory limit.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;

public abstract interface BlobHandler extends Disposable
{
  public abstract byte[] getData();
  
  public abstract RandomAccessStream getStream();
  
  public abstract long getLength();
}
