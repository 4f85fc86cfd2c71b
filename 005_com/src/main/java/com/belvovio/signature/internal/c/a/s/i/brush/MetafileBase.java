package com.belvovio.signature.internal.c.a.s.i.brush;

/**
 * Abstract base for metafile elements such as Metafile; it declares no state.
 */
public abstract class MetafileBase extends FormatElement {
    public MetafileBase() {
    }
}
