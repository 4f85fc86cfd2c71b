/*
 * Ties a font source to its parsed FontData and owning TtfFont, and can be linked under a parent
 * node; both fragment methods hand back the source's stream source.
 */
package com.belvovio.signature.internal.font2;

class FontTreeNode {
    private FontSource source;
    private FontData state;
    /**
     * Starts with no parent; setParent is the only way one is attached, and getParent returns null
     * until then.
     */
    private FontTreeNode parent = null;
    private TtfFont context;

    public FontTreeNode(FontSource source, TtfFont context, FontData state) {
        this.source = source;
        this.state = state;
        this.context = context;
    }

    public FontStreamSource createFragment() {
        return this.source.getSource();
    }

    public FontStreamSource createFragmentAt(int offset) {
        return this.source.getSource();
    }

    public final FontData getState() {
        return this.state;
    }

    public final TtfFont getContext() {
        return this.context;
    }

    final FontTreeNode getParent() {
        return this.parent;
    }

    final void setParent(FontTreeNode value) {
        this.parent = value;
    }
}
