package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.blobs.Blob;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.c.a.s.i.hashing.HashFunction;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Represents the font collection of a presentation.
 */
public class FontCollection implements IChartElement, BinaryContentFactory {
    private final GenericList<BinaryContent> items;

    /** The owning presentation. */
    private Presentation2 context;

    FontCollection(Presentation2 pres) {
        this.context = pres;
        this.items = new GenericList<BinaryContent>();
    }

    /**
     * Gets the number of embedded fonts in the presentation.
     */
    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final BinaryContent addFromBytes(byte[] data) {
        // The bytes are copied before lookup, so later changes to the caller's array do not affect
        // stored content.
        return findOrCollectBinaryData(TypeHelper.castTo(SystemArray.wrap(data).deepClone(), byte[].class), null, null);
    }

    final BinaryContent addFromSource(CryptoHeader stream) {
        // The blob is opened with protection only when the locking behaviour equals 1. This path
        // never checks for duplicates and always appends.
        boolean protect = context.getLoadOptions().getSecurity().getPresentationLockingBehavior() == 1;
        Blob inMemory = context.getBlobManager().open(stream, protect);
        AudioData sound = new AudioData(inMemory, this);
        this.items.addItem(sound);
        return sound;
    }

    /**
     * Search for a font in the collection and create one only if it is absent.
     */
    private AudioData findOrCollectBinaryData(byte[] data, String typeface, String uri) {
        AudioData[] resultFont = new AudioData[]{null};

        // Search for an identical binary block in the collection
        boolean found = findFont(data, resultFont);
        AudioData collectedBinary = resultFont[0];

        // Identical bytes return the existing entry, so adding the same data twice leaves size
        // unchanged.
        if (found) {
            return collectedBinary;
        } else {
            // There is no such font in the collection; create a new one.
            Blob blob = context.getBlobManager().createBlob(data);
            AudioData newFont = new AudioData(blob, typeface, uri, this);

            this.items.addItem(newFont);

            return newFont;
        }
    }

    /**
     * Searches the collection for a element with the same binary content.
     */
    private boolean findFont(byte[] data, AudioData[] resultFont) {
        resultFont[0] = null;
        // Only the low 32 bits of the hash are compared below.
        long hash = HashFunction.compute(data);

        // Every item is cast to AudioData, the only type added in this class.
        Iterator enumerator = this.items.getIterator();

        try {
            while (enumerator.hasNext()) {
                AudioData font = (AudioData) enumerator.next();

                // Compare checksums and block sizes. If they do not match, go to
                // the next element.
                if ((font.hash() & 0xFFFFFFFFL) != (hash & 0xFFFFFFFFL)
                        || (font.data().length != data.length)) {
                    continue;
                }

                // The checksums match; compare the bytes.
                byte[] fontData = font.data();
                int i;
                for (i = 0; i < data.length; i++) {
                    if ((data[i] & 0xFF) != (fontData[i] & 0xFF)) {
                        break;
                    }
                }

                // i reaches the length only if no byte differed. Empty data matches any stored
                // empty entry.
                if (i == data.length) {
                    resultFont[0] = font;
                    return true;
                }
            }
        } finally {
            // Runs even after the early return on a match.
            if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        return false;
    }

    /**
     * Gets the context.
     */
    @Override
    public final IChartElement getContext() {
        return this.context;
    }

    /**
     * Copies the elements of the collection to the specified array starting at the specified index.
     */
    @Override
    public final void copyTo(SystemArray array, int index) {
        this.items.copyTo(array, index);
    }

    /**
     * Gets an object that can be used to synchronize access to the collection.
     */
    @Override
    public final Object getSyncRoot() {
        // The collection itself serves as the lock object.
        return this;
    }

    /**
     * Gets the font enumerator.
     */
    @Override
    public final IEnumerator<BinaryContent> getFontEnumerator() {
        return this.items.getIterator();
    }

    @Override
    public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator() {
        return getFontEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getFontEnumerator();
    }
}
