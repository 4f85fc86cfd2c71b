/*
 * Wraps a ByteStream so several wrappers can share it across threads, each with its own position.
 * Every read or write locks the shared sync root, moves the base stream to this wrapper's
 * position, performs the operation and restores the base position. It then advances the private
 * position by the bytes handled. The sync root comes from the base stream when it provides one;
 * otherwise the stream is exchanged for a registry stream that this object owns and releases in
 * dispose.
 */
package com.belvovio.signature.internal.streams;

import com.belvovio.signature.internal.core.engine.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.engine.drawing.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.engine.drawing.internal.threading.SyncRootProvider;
import com.belvovio.signature.internal.system.io.ByteStream;

public class SyncedStream extends ByteStream implements Disposable,
		SyncRootProvider {
	private boolean ownsBaseStream;

	private final ByteStream baseStream;

	public SyncedStream(ByteStream baseStream) {
		super();

		// Wrapping another SyncedStream unwraps it to its base, so wrappers do not nest.
		SyncedStream syncedBaseStream = TypeHelper.safeCast(baseStream,
				SyncedStream.class);
		if (syncedBaseStream != null)
			baseStream = syncedBaseStream.getBaseStream();

		SyncRootProvider sync = TypeHelper
				.safeCast(baseStream, SyncRootProvider.class);
		if (sync != null)
			this.syncRoot = sync.getSyncRoot();
		else {
			// baseStream is not ready for use in multiple threads. Get registered stream wrapper
			baseStream = SyncStreamRegistry.getInstance().acquireStream(baseStream);
			SyncRootProvider registeredSync = (SyncRootProvider) baseStream;
			if (registeredSync != null)
				this.syncRoot = registeredSync.getSyncRoot();
			// Marks the registry stream as owned, so dispose hands it back to the registry.
			this.ownsBaseStream = true;
		}
		this.baseStream = baseStream;
	}

	@Override
	public boolean canRead() {
		synchronized (getSyncRoot()) {
			return this.baseStream.canRead();
		}
	}

	@Override
	public boolean canSeek() {
		synchronized (getSyncRoot()) {
			return this.baseStream.canSeek();
		}
	}

	@Override
	public boolean canWrite() {
		synchronized (this.syncRoot) {
			return this.baseStream.canWrite();
		}
	}

	@Override
	public long getLength() {
		synchronized (this.syncRoot) {
			return this.baseStream.getLength();
		}
    }

	/**
	 * Per-wrapper cursor, kept apart from the base stream's own position and read without locking.
	 */
	private long position;

	@Override
	public long getPosition() {
		return position;
	}

	@Override
	public void setPosition(long position) {
		this.position = position;
	}

	public ByteStream getBaseStream() {
		return this.baseStream;
	}

	private Object syncRoot;

	@Override
	public Object getSyncRoot() {
		return syncRoot;
	}

	@Override
	public void flush() {
		synchronized (this.syncRoot) {
			this.baseStream.flush();
		}
	}

	@Override
	public long seek(long offset, int origin) {
		switch (origin) {
		case 0:
			this.setPosition(offset);
			break;
		case 1:
			this.setPosition(this.getPosition() + offset);
			break;
		case 2:
			// Origin 2 subtracts the offset from the length, e.g. a length of 100 and an offset of
			// 10 gives 90; any origin other than 0, 1 or 2 throws.
			this.setPosition(this.getLength() - offset);
			break;
		default:
			throw new ArgumentException2("origin");
		}
		return this.getPosition();
	}

	@Override
	public void setLength(long value) {
		synchronized (this.syncRoot) {
			this.baseStream.setLength(value);
		}
	}

	@Override
	public int read(byte buffer[], int offset, int count) {
		int n = 0;
		synchronized (this.syncRoot) {
			// Restoring the base position under the lock keeps other users of the base stream from
			// seeing this read's cursor.
			long pos = this.baseStream.getPosition();
			this.baseStream.setPosition(this.getPosition());
			n = this.baseStream.read(buffer, offset, count);
			this.baseStream.setPosition(pos);
		}
		// Advances by the count actually read, which may be less than requested.
		this.setPosition(this.getPosition() + n);
		return n;
    }

	@Override
	public void write(byte buffer[], int offset, int count) {
		synchronized (this.syncRoot) {

			long curPos = this.baseStream.getPosition();
			this.baseStream.setPosition(this.getPosition());
			this.baseStream.write(buffer, offset, count);
			this.baseStream.setPosition(curPos);
		}
		// Advances by the full count, since write returns no count.
		this.setPosition(this.getPosition() + count);
	}

	@Override
	public void dispose() {
		if (this.ownsBaseStream) {
			RefCountedStream refCountedStream = TypeHelper.safeCast(
					this.baseStream, RefCountedStream.class);
			// Only an owned registry stream of type RefCountedStream is released; a base stream
			// that supplied its own sync root is left to its owner.
			if (refCountedStream != null) {
				SyncStreamRegistry.getInstance().releaseStream(refCountedStream);
			}
		}

		super.dispose();
	}
}
