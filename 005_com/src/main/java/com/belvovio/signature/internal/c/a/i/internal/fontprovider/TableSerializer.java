/*
 * Base for tables that serialize themselves: subclasses implement writeTo, and serialize runs it
 * into a new MemoryStream that it returns.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.foundation.ByteWriter;
import com.belvovio.signature.internal.system.io.MemoryStream;

public abstract class TableSerializer {
    abstract void writeTo(ByteWriter writer);

    MemoryStream serialize() {
        MemoryStream memoryStream = new MemoryStream();
        writeTo(new ByteWriter(memoryStream));
        return memoryStream;
    }
}
