/*
 * Links a color scheme to a path node. The constructor wraps the parent in a ColorSchemeElement
 * named clrScheme and builds a VariationClrSchemeList over that element. The element's path adds
 * the owner's index in brackets, read each time the path is built, e.g. "[0]" for index 0.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.Strings;

@SuppressWarnings("unused")
class ColorScheme {
    ColorScheme(PathNode element) {
        // element must be assigned before getElement() is handed to VariationClrSchemeList.
        this.element = new ColorSchemeElement(this, element);
        scheme = new VariationClrSchemeList(getElement());
    }

    public int getIndex() {
        return index;
    }

    PathNode getElement() {
        return element;
    }

    String getSchemeName() {
        return "clrScheme";
    }

    private PathNode element;
    private int index;
    private VariationClrSchemeList scheme;

    class ColorSchemeElement extends PathNode {
        ColorSchemeElement(ColorScheme owner, PathNode parent) {
            super(owner.getSchemeName(), parent);
            this.owner = owner;
        }

        @Override
        protected String buildPath() {
            return super.buildPath() + Strings.format("[{0}]", owner.getIndex());
        }

        private ColorScheme owner;
    }
}
