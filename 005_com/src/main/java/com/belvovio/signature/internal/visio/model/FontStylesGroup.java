/*
 * Creates a fontStylesGroup path node with two font style collections beneath it, one
 * FontStylesList and one ConnectorFontStyles.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Collections of font styles.
 */
class FontStylesGroup {
    private PathNode styleTree;
    private FontStylesHolder fontStyles;
    private FontStylesHolder fontStylesAlt;

    FontStylesGroup(PathNode parent) {
        // Created first, because both collections use getTree() as their parent.
        styleTree = new FontStylesGroupNode(this, parent);
        fontStyles = new FontStylesList(getTree());
        fontStylesAlt = new ConnectorFontStyles(getTree());
    }


    PathNode getTree() {
        return styleTree;
    }

    String getLabel() {
        return "fontStylesGroup";
    }


    class FontStylesGroupNode extends PathNode {
        private FontStylesGroup owner;

        FontStylesGroupNode(FontStylesGroup provider, PathNode parent) {
            super(provider.getLabel(), parent);
            owner = provider;
        }
    }
}
