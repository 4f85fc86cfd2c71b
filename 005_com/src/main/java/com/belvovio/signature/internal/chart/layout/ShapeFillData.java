/*
 * Plain mutable holder for shape fill settings, built on ShapeFillContext. Each getter and setter
 * pair reads or writes one field directly, with no checks, copying or side effects.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.TextProperties;

/**
 * Class serving as data holder for shape fill object.
 */
class ShapeFillData extends ShapeFillContext {

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        (enabled) = value;
    }

    /**
     * Starts as false, like locked; the object fields start as null.
     */
    private boolean enabled;

    public final ExtensionListBase getExtensions() {
        return extensions;
    }

    public final void setExtensions(ExtensionListBase value) {
        (extensions) = value;
    }

    private ExtensionListBase extensions;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        (name) = value;
    }

    private String name;

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        (text) = value;
    }

    private String text;

    public final boolean isRotateWithShape() {
        return rotateWithShape;
    }

    public final void setRotateWithShape(boolean value) {
        (rotateWithShape) = value;
    }

    /**
     * The only field with a non-default starting value, so a fill rotates with its shape unless
     * this is set to false.
     */
    private boolean rotateWithShape = true;

    public final boolean isLocked() {
        return locked;
    }

    public final void setLocked(boolean value) {
        (locked) = value;
    }

    private boolean locked;

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        (description) = value;
    }

    private String description;

    public final TextProperties getTextProperties() {
        return textProperties;
    }

    public final void setTextProperties(TextProperties value) {
        (textProperties) = value;
    }

    private TextProperties textProperties;
}
