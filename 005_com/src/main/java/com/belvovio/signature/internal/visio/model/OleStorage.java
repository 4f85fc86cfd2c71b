/*
 * Sorted map of named entries that holds both in-memory streams and nested storages under one key
 * space. Keys are ordered by NameComparer, so shorter names come first and case does not affect
 * the order. Readers fetch streams through getStream or getRequiredStream, which rewind the stream
 * before returning it. The encoding is only stored and returned.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.collections.SortedList;
import com.belvovio.signature.internal.visio.model.runtime.system.Encoding;

class OleStorage extends SortedList
{
	private Encoding encoding = Encoding.DEFAULT;

  public OleStorage()
  {
    this(Encoding.DEFAULT);
  }

  public OleStorage(Encoding encoding)
  {
    // NameComparer fixes the key order for every lookup and iteration of this storage.
    super(new NameComparer());
    
    this.encoding = encoding;
  }

  /**
   * Streams and storages share one key space, so a stream and a child storage cannot be told apart
   * by name alone.
   */
  public void addStream(String key, com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream value)
  {
    super.add(key, value);
  }

  public void addStorage(String key, OleStorage value)
  {
    super.add(key, value);
  }

  /**
   * castAs yields the entry as a MemoryStream only when it is one. Rewinding to 0 lets each caller
   * read from the start, even if an earlier reader left the shared stream at its end.
   */
  public com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream getStream(String key) throws Exception
  {
    com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream memoryStream = (com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream) com.belvovio.signature.internal.visio.model.runtime.system.Operators.castAs(get(key), com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream.class);
    if (memoryStream != null)
    {
      memoryStream.setPosition(0L);
    }
    return memoryStream;
  }

  /**
   * Same as getStream, but a missing or non-stream entry raises IllegalStateException naming the
   * key, instead of returning null.
   */
  public com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream getRequiredStream(String key) throws Exception
  {
    com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream memoryStream = getStream(key);

    if (memoryStream == null)
    {
      throw new IllegalStateException(com.belvovio.signature.internal.visio.model.runtime.system.StringUtils.format("Cannot find stream '{0}' in the storage.", new Object[]
      { key }));
    }
    return memoryStream;
  }

  /**
   * Uses a plain cast, unlike getStream, so an entry that holds a stream under this key fails with
   * ClassCastException.
   */
  public OleStorage getStorage(String key)
  {
    return (OleStorage) get(key);
  }

  public Encoding getEncoding()
  {
    return this.encoding;
  }

}
