package com.belvovio.signature.internal.cms.signer;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.core.api.shared.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.core.api.shared.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.api.shared.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Describes a collection of SignerResult objects.
 */
public final class SignerResultCollection implements ICollection {
    private ObjectList entries;

    /**
     * Initializes a new instance of the SignerResultCollection class.
     */
    public SignerResultCollection() {
        entries = new ObjectList();
    }

    /**
     * Gets the amount of the elements contained in the SignerResultCollection collection.
     */
    @Override
    public int size() {
        return entries.size();
    }

    /**
     * Gets an object that can be used to synchronize access to the SignerResultCollection collection.
     */
    @Override
    public Object getSyncRoot() {
        return entries.getSyncRoot();
    }

    /**
     * Adds entries to the SignerResultCollection.
     *
     * @param entry entry to add
     */
    public void addEntry(SignerResult entry) {
        // No null or duplicate check; entries keep insertion order.
        entries.addItem(entry);
    }


    /**
     * Index must lie inside the array, so a zero-length array is rejected even when there is
     * nothing to copy.
     */
    @Override
    public void copyTo(SystemArray array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || index >= array.getLength()) {
            throw new ArgumentOutOfRangeException("index");
        }

        entries.copyTo(array, index);
    }

    /**
     * List enumerator.
     */
    public SignerResultEnumerator getEnumerator13() {
        return new SignerResultEnumerator(entries);
    }

    @Override
    public IEnumerator getEnumerator() {
        return getEnumerator13();
    }

    @Override
    public Iterator iterator() {
        return getEnumerator13();
    }
}
