/*
 * Builds the fontScheme path node under a parent and hangs a font name object and a font style
 * object beneath it. The node's path also carries the current font count in brackets.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.platform.system.StringHelper;

/**
 * The font scheme.
 */
class FontSchemeHolder {
    private PathNode styleTree;
    private int fontCount;
    private ConnectorPathBuilder fontNames;
    private MinorFont fontStyles;

    FontSchemeHolder(PathNode parent) {
        // The node must exist before the two children are created, because both take getTree() as
        // their parent.
        styleTree = new FontSchemeNode(this, parent);
        fontNames = new ConnectorPathBuilder(getTree());
        fontStyles = new MinorFont(getTree());
    }


    public int getFontCount() {
        return fontCount;
    }


    PathNode getTree() {
        return styleTree;
    }

    String getLabel() {
        return "fontScheme";
    }


    class FontSchemeNode extends PathNode {
        private FontSchemeHolder owner;

        FontSchemeNode(FontSchemeHolder provider, PathNode parent) {
            super(provider.getLabel(), parent);
            owner = provider;
        }

        @Override
        protected String buildPath() {
            // Appends the font count to the inherited path, so a count of 3 adds [3].
            return super.buildPath() + StringHelper.format("[{0}]", new Object[]{Integer.valueOf(owner.getFontCount())});
        }
    }
}
