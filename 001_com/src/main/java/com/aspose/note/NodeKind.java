/*
 * Integer codes that ElementFactory2 switches on to tell a document entry from a notebook entry.
 * The static block registers both values, 0 and 1, with the enum base.
 */
package com.aspose.note;

import com.aspose.note.internal.runtime.EnumBase;

final class NodeKind extends EnumBase {

    /**
     * Node is a document
     */
    public static final int DOCUMENT = 0;
    /**
     * Node is a notebook
     */
    public static final int NOTEBOOK = 1;

    private NodeKind() {
    }

    static {
        register(new Descriptor(NodeKind.class, Integer.class) {
            {
                addValue(ResourceStrings.decode(new byte[]{}), 0L);
                addValue(ResourceStrings.decode(new byte[]{}), 1L);
            }
        });
    }
}
