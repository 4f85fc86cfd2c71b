/*
 * Tracks the blob handlers created for zip entries (keyed by CryptoHeader) and for streams, and
 * disposes all of them together with the temp file service. register and wrapStream each reject a
 * key that is already present, build a source, may load it, and record it in one of two
 * dictionaries. Sources that may load into memory receive an AllocationCheck that calls back into
 * canAllocate. canAllocate adds up getLength over every recorded handler and compares the total
 * against the memory limit in the options. dispose walks both dictionaries and then disposes the
 * temp file service from the options.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.Dictionary;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.IDictionary;
import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentException;
import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.bytesource.LazyDataSource;
import com.belvovio.signature.internal.bytesource.SeekableStreamSource;
import com.belvovio.signature.internal.bytesource.ZipEntrySource;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.engine.shared.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;

import java.util.Iterator;

public final class BlobManager implements Disposable
{
  /**
   * Zip-entry sources keyed by their header; a header can be registered only once, and canAllocate
   * counts every entry here.
   */
  private final IDictionary<CryptoHeader, ZipEntrySource> zipEntryHandlers = new Dictionary<>();
  /**
   * Handlers created by wrapStream, keyed by the stream they wrap; canAllocate also counts these.
   */
  private final IDictionary<RandomAccessStream, BlobHandler> streamHandlers = new Dictionary<>();
  private final BlobManagerOptions options;
  
  public BlobManager()
  {
    // One logging error handler is shared by the temp file manager and the options, and
    // DefaultPathInfo supplies the default root for the temp directory.
    ErrorHandler errorHandler = new LogErrorHandler();
    TempFileService tempFileService = new TempFileManager(errorHandler, new DefaultPathInfo());
    this.options = new BlobManagerOptions(errorHandler, tempFileService);
  }
  
  public BlobManager(BlobManagerOptions options) {
    if (options == null) {
      throw new ArgumentNullException("options");
    }
    this.options = options;
  }
  
  /**
   * Byte arrays wrapped here go into neither dictionary, so dispose never disposes them and
   * canAllocate never counts them.
   */
  public final BlobHandler createBlob(byte[] data)
  {
    return BlobFactory.fromBytes(data);
  }
  
  public final BlobHandler register(CryptoHeader key, boolean lazy)
  {
    // A second register with the same header throws before anything is created, so the first
    // source stays in place.
    if (this.zipEntryHandlers.containsKey(key)) {
      throw new ArgumentException("Already registered", "zipEntry");
    }
    // The anonymous AllocationCheck lets the source ask this manager whether a number of bytes
    // still fits under the memory limit; its check forwards to canAllocate.
    ZipEntrySource dataSource = new ZipEntrySource(key, this.options, new AllocationCheck() {
      public String getDelegateId() {
        return "Aspose.Foundation.Blob.BlobManager.CanDownloadInMemoryHandler(Aspose.Foundation.Blob.IBlobHandler,ulong)";
      }
      
      public boolean check(BlobHandler b, long l) {
        return BlobManager.this.canAllocate(b, l);
      }
      
    });
    // The source is recorded before initDelegate runs, so if initialization throws, the header
    // stays registered and a retry with it throws Already registered.
    this.zipEntryHandlers.addItem(key, dataSource);
    // Initialization runs now when lazy is false or when the options enable lazy loading; it is
    // deferred only when lazy is true and lazy loading is disabled.
    if ((!lazy) || (this.options.isLazyLoadEnabled())) {
      dataSource.initDelegate();
    }
    return dataSource;
  }
  
  public final BlobHandler wrapStream(RandomAccessStream stream) {
    return wrapStream(stream, false);
  }
  
  public final BlobHandler wrapStream(RandomAccessStream stream, boolean lazy) {
    // Each stream can be wrapped once; the duplicate check runs before anything is read from it.
    if (this.streamHandlers.containsKey(stream)) {
      throw new ArgumentException("Already registered", "stream");
    }
    
    BlobHandler handler;
    // Non-seekable streams go through LazyDataSource, which receives the allocation check and is
    // loaded right away under the same rule as in register.
    if (!stream.canSeek()) {
      handler = new LazyDataSource(stream, this.options, new AllocationCheck() {
        public String getDelegateId() {
          return "Aspose.Foundation.Blob.BlobManager.CanDownloadInMemoryHandler(Aspose.Foundation.Blob.IBlobHandler,ulong)";
        }
        
        public boolean check(BlobHandler b, long l) {
          return BlobManager.this.canAllocate(b, l);
        }
        
      });
      if ((!lazy) || (this.options.isLazyLoadEnabled())) {
        ((LazyDataSource)handler).ensureLoaded();
      }
    } else {
      // Seekable streams are wrapped directly with no allocation check, and lazy only produces the
      // logged warning.
      handler = new SeekableStreamSource(stream);
      if (lazy) {
        this.options.getErrorHandler().logWarning("Attempt to lazy load seekable stream");
      }
    }
    
    // Recording happens only after construction and any loading succeed, so a stream whose load
    // throws is left unregistered and can be wrapped again.
    this.streamHandlers.addItem(stream, handler);
    return handler;
  }
  

  /**
   * Disposes every zip-entry source, then every stream handler, then the temp file service. The
   * dictionaries are not cleared, so a key that was registered earlier still counts as registered
   * afterwards.
   */
  public final void dispose()
  {
    Iterator iterator = this.zipEntryHandlers.iterator();
    try
    {
      while (iterator.hasNext()) {
        ZipEntrySource zipEntrySource = (ZipEntrySource)((DictionaryEntry)iterator.next()).getValue();
        zipEntrySource.dispose();
      }
    } finally {
      // The iterator is disposed only if it implements Disposable, which is checked at run time.
      if (TypeHelper.isInstance(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    
    Iterator iterator1 = this.streamHandlers.iterator();
    try
    {
      while (iterator1.hasNext()) {
        BlobHandler blobHandler = (BlobHandler)((DictionaryEntry)iterator1.next()).getValue();
        blobHandler.dispose();
      }
    } finally {
      if (TypeHelper.isInstance(iterator1, Disposable.class)) {
        ((Disposable)iterator1).dispose();
      }
    }
    
    // The service comes from the options, so a service the caller passed in through
    // BlobManagerOptions is disposed here as well.
    this.options.getTempFileService().dispose();
  }
  
  /**
   * source is not consulted. register records its source before loading, so that source is already
   * counted; wrapStream records after loading, so its handler is not yet counted.
   */
  private boolean canAllocate(BlobHandler source, long size) {
    long busy = 0L;
    Iterator iterator = this.streamHandlers.values().iterator();
    try {
      while (iterator.hasNext()) {
        busy += ((BlobHandler)iterator.next()).getLength();
      }
    } finally {
      if (TypeHelper.isInstance(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    Iterator iterator1 = this.zipEntryHandlers.values().iterator();
    try
    {
      while (iterator1.hasNext()) {
        busy += ((BlobHandler)iterator1.next()).getLength();
      }
    } finally {
      if (TypeHelper.isInstance(iterator1, Disposable.class)) {
        ((Disposable)iterator1).dispose();
      }
    }
    
    // Example: with a limit of 100 and recorded lengths 30 and 30, a size of 40 gives 60 + 40 =
    // 100, which passes; a size of 41 fails.
    return this.options.getMemoryLimit() >= busy + size;
  }
  
  /**
   * Callback type handed to sources; check answers whether the given number of bytes may be
   * allocated for the given handler.
   */
  public static abstract class AllocationCheck extends Delegate
  {
    public abstract boolean check(BlobHandler paramBlobHandler, long paramLong);
  }
}
