/*
 * Plain observable holder of paragraph-format values with no validation or notification: each
 * setter only assigns its field. Defaults start index and width at -1, enabled false, visible
 * true, and rotation and level at zero, while the three extension-list references start null. Each
 * instance gets an id during construction from ClassIdentifier.nextId(), which setId may later
 * replace.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ParagraphFormat3 extends ObservableBase {
    private double rotation;

    public final double getRotation() {
        return rotation;
    }

    public final void setRotation(double value) {
        rotation = value;
    }

    private boolean visible = true;
    private ExtensionListBase fillRef;

    public final ExtensionListBase getFillRef() {
        return fillRef;
    }

    public final void setFillRef(ExtensionListBase value) {
        fillRef = value;
    }

    private ExtensionListBase lineRef;

    public final ExtensionListBase getLineRef() {
        return lineRef;
    }

    public final void setLineRef(ExtensionListBase value) {
        lineRef = value;
    }

    private ExtensionListBase effectRef;

    public final ExtensionListBase getEffectRef() {
        return effectRef;
    }

    public final void setEffectRef(ExtensionListBase value) {
        effectRef = value;
    }

    private int index = -1;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    private boolean enabled = false;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    private int width = -1;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    /**
     * Initialized during construction, before the empty constructor body runs.
     */
    private int id = computeId();

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    private int level;

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        level = value;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Derives the id as the absolute value of the hash code of the next identifier's string form;
     * two instances can share an id if those hashes match or differ only in sign.
     */
    private int computeId() {
        return MathUtils.abs(ClassIdentifier.nextId().toString().hashCode());
    }

    public ParagraphFormat3() {
    }
}
