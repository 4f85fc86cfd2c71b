/*
 * Builds a Document either empty, through createDocument, or by reading a random-access stream,
 * optionally copying the stream into memory first. After a read, the subclass hook afterLoad runs
 * and the loader is marked loaded. getDocument returns whichever document was set last. Failures
 * from Document.load or afterLoad are wrapped in PackageLoadException, with crypto failures
 * reported as an unknown file format.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoException;
import com.belvovio.signature.internal.c.a.s.i.document.Document;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

public abstract class DocumentLoader {
    /**
     * Set only after Document.load and afterLoad both succeed; createDocument leaves it false.
     */
    private boolean loaded;
    private Document document;

    public final boolean isLoaded() {
        return loaded;
    }

    public final Document getDocument() {
    	return this.document;
    }

    protected abstract void afterLoad();

    protected final void createDocument() {
        document = new Document();
    }

    protected final void load(RandomAccessStream stream, boolean buffered) {
        if (buffered) {
            stream = bufferStream(stream);
        }

        try {
            document = Document.load(stream);
            // Runs with document already assigned so the hook can read it. If the hook throws,
            // document stays set but loaded stays false.
            afterLoad();
            loaded = true;
        }

        catch (CryptoException e) {
            // A CryptoException is treated as an unrecognized format instead of a general read
            // failure.
            throw new PackageLoadException("Unknown file format.", e);
        }

        catch (RuntimeException e) {
            // Any other runtime failure is rethrown with an empty message and the original as
            // cause.
            throw new PackageLoadException("", e);
        }
    }

    /**
     * Copies the rest of the stream into memory and rewinds the copy.
     */
    private RandomAccessStream bufferStream(final RandomAccessStream stream) {
        final byte[] buffer = new byte[4096];
        long sourceLength = 0L;

        // A non-seekable stream leaves the hint at zero.
        if (stream.canSeek()) {
            sourceLength = stream.getLength() - stream.getPosition();
        }

        // the remaining length is only an initial capacity hint
        if (sourceLength > 0x7FFF || sourceLength < 0) {
            sourceLength = 0L;
        }

        // After the clamp the value lies between 0 and 32767, so the int cast keeps it intact. For
        // example, 10000 remaining bytes give capacity 10000, and 100000 give 0.
        final MemoryStream result = new MemoryStream((int) sourceLength);

        for (;;) {
            final int bytesWritten = stream.read(buffer, 0, buffer.length);
            if (bytesWritten == 0) break;
            result.write(buffer, 0, bytesWritten);
        }

        // Moves the copy back to position 0 so the next reader starts at its first byte.
        result.seek(0L, 0);
        return result;
    }

    /**
     * Nested delegate type whose implementations report an integer version.
     */
    public static abstract class FormatInfo extends Delegate {
        public abstract int getVersion();
    }
}
