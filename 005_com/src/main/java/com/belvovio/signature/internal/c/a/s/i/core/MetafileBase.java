/*
 * Base for parsed metafile images. readMetafile probes a stream as EMF first and then as WMF, and
 * returns the image from the first reader that recognises it. Each instance owns a collection of
 * record objects, and equality and hashing depend on it. Equality needs the exact same runtime
 * class and then compares the collections. After dispose the collection reference is null, so
 * getItems returns null and hashCode returns 0.
 */
package com.belvovio.signature.internal.c.a.s.i.core;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.disposal.DisposableBase;
import com.belvovio.signature.internal.c.a.s.i.metafile.reader.EmfReader;
import com.belvovio.signature.internal.c.a.s.i.metafile.reader.WmfReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public abstract class MetafileBase extends DisposableBase {
    private ObjectCollection items = new ObjectCollection();

    protected MetafileBase() {
    }

    public static MetafileBase readMetafile(RandomAccessStream stream) {
        EmfReader emfReader = new EmfReader(stream);
        if (emfReader.isEmfFormat()) {
            return emfReader.readImage();
        }

        WmfReader wmfReader = new WmfReader(stream);
        if (wmfReader.isWmfFormat()) {
            return wmfReader.readImage();
        }

        // Reached when neither probe recognises the stream.
        throw new ArgumentException2("Unable to read Metafile.");
    }

    public final ObjectCollection getItems() {
        return items;
    }

    protected final boolean isContentEqual(MetafileBase value) {
        return ObjectHelper.objectEquals(this.items, value.items);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        } else if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return isContentEqual((MetafileBase) obj);
    }

    @Override
    public int hashCode() {
        return (items != null ? items.hashCode() : 0);
    }

    @Override
    public void dispose() {
        items = null;
    }
}
