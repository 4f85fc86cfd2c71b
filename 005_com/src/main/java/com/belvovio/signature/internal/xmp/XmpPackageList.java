/*
 * An ordered list of XMP packages with lookup by namespace URI. XmpMetadata uses it for storage,
 * duplicate checks, array export and iteration during serialization.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.core.lib.shared.internal.collections.Enumerable;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.Collection2;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.Enumerator;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.ObjectList;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.isInstanceOf;
import static com.belvovio.signature.internal.environment.StringHelper.equalsWith;

public final class XmpPackageList implements Collection2<XmpPackage> {

    /**
     * Packages are kept in insertion order; duplicate checks happen in XmpMetadata, not here.
     */
    private final ObjectList<XmpPackage> packages = new ObjectList<>();

    public void addPackage(XmpPackage item) {
        this.packages.addItem(item);
    }

    public XmpPackage[] toArray() {
        return packages.toArray(new XmpPackage[0]);
    }

    /**
     * A linear scan that returns the first package whose namespace URI matches under equalsWith
     * mode 5, or null when none matches.
     */
    public XmpPackage findByNamespaceUri(String namespaceUri) {
        Iterator iterator = packages.getIterator();
        try {
            while (iterator.hasNext()) {
                XmpPackage package_ = (XmpPackage) iterator.next();
                if (equalsWith(package_.getNamespaceUri(), namespaceUri, (short)5))
                    return package_;
            }
        } finally {
            // The cursor is disposed even when the loop returns early with a match.
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return null;
    }

    /**
     * Every enumeration entry point below returns this same kind of list cursor.
     */
    public ObjectList.Cursor getIterator() {
        return packages.getIterator();
    }

    @Override
    public Enumerator getEnumerator() {
        return getIterator();
    }

    @Override
    public Enumerable enumerate() {
        return getIterator();
    }

    @Override
    public Iterator iterator() {
        return getIterator();
    }
}
