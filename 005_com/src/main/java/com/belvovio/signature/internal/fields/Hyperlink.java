/*
 * A hyperlink element holding an id, a target frame and a tooltip, plus the extensions inherited
 * from BaseElement. copy clones it and gives the clone its own extensions.
 */
package com.belvovio.signature.internal.fields;

final class Hyperlink extends BaseElement implements Cloneable {
    public final Hyperlink copy() {
        Hyperlink hyperlink = (Hyperlink) this.memberwiseClone();
        // After the shallow clone, the clone still refers to this link's extensions. Replacing
        // them with a copy keeps later changes to one link's extensions from reaching the other.
        hyperlink.setExtensions(hyperlink.getExtensionsCopy());
        return hyperlink;
    }

    private String id;

    public final String getId() {
        return this.id;
    }

    public final void setId(String value) {
        this.id = value;
    }

    private String tgtFrame;

    public final String getTgtFrame() {
        return this.tgtFrame;
    }

    public final void setTgtFrame(String value) {
        this.tgtFrame = value;
    }

    private String tooltip;

    public final String getTooltip() {
        return this.tooltip;
    }

    public final void setTooltip(String value) {
        this.tooltip = value;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
