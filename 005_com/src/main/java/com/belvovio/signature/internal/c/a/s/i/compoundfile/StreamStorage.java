/*
 * Maps names to either MemoryStream contents or nested StreamStorage instances, with keys kept in
 * NameComparer order, and carries a class identifier for the storage. Streams are looked up by
 * name and rewound before being returned.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.common.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.common.api.shared.support.types.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

/**
 * A storage of named streams and nested storages, ordered by {@link NameComparer}.
 */
public class StreamStorage extends OrderedDictionary<String, Object> {
    /**
     * The default clone is overwritten by the constructor's copyTo, and getContext returns this
     * same instance, so changes made through it alter the storage's identifier.
     */
    private ClassIdentifier registry = ClassIdentifier.DEFAULT_ID.deepClone();

    public StreamStorage() {
        this(ClassIdentifier.DEFAULT_ID.deepClone());
    }

    public StreamStorage(ClassIdentifier classId) {
        super(new NameComparer());
        classId.copyTo(registry);
    }

    public final void addStream(String name, MemoryStream stream) {
        super.addItem(name, stream);
    }

    public final void addStorage(String name, StreamStorage storage) {
        super.addItem(name, storage);
    }

    public final MemoryStream tryGetStream(String name) {
        // The one-element array receives the value from tryGetValue; a missing name leaves it
        // null, so the result is null.
        Object[] outValue = {null};
        tryGetValue(name, outValue);
        Object outArg = outValue[0];

        MemoryStream result = TypeHelper.cast(outArg, MemoryStream.class);
        if (result != null) {
            // Rewinding lets each caller read the stream from its start.
            result.setPosition(0L);
        }

        return result;
    }

    public final MemoryStream getStream(String name) {
        MemoryStream result = tryGetStream(name);
        // A missing name becomes an InvalidOperationException here rather than a null result.
        if (result == null) {
            throw new InvalidOperationException(StringUtils.format("Cannot find stream '{0}' in the storage.", name));
        }

        return result;
    }

    public final ClassIdentifier getContext() {
        return registry;
    }
}
