/*
 * Abstract base of drawing-tree nodes. Each node has a name that starts as an empty string, an
 * optional parent link, and an accept hook through which subclasses dispatch to a GeometryVisitor.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.core.port.lib.dotnet.System.StringUtils;

/**
 * Base element of a drawing tree.
 * 
 */
public abstract class GraphicsElement {
    // Fields

    private String name = StringUtils.Empty;
    private ShapeEnumerator owner = new ShapeEnumerator(this);
    private GraphicsElement parent;

    // Constructors

    protected GraphicsElement() {
    }

    // Properties

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public abstract void accept(GeometryVisitor visitor);

    public final GraphicsElement getParent() {
        return parent;
    }

    /**
     * Only the upward link changes; the parent's child list is not touched.
     */
    public final void setParent(GraphicsElement value) {
        parent = value;
    }
}
