/*
 * Shape identity and description data: an id, a name, a title, a description, a hidden flag, and
 * click and hover hyperlinks. copy makes a shallow clone and copies only the extensions. The
 * second constructor sets just the id and the name.
 */
package com.belvovio.signature.internal.fields;

final class ShapeInfo3 extends BaseElement implements Cloneable {
    private int id;
    private boolean hidden;
    private String name;
    private String title;
    private String description;

    final ShapeInfo3 copy() {
        ShapeInfo3 shapeInfo3 = (ShapeInfo3) this.memberwiseClone();
        // The clone shares the click and hover Hyperlink objects with the original. Only the
        // extensions are replaced with a copy here.
        shapeInfo3.setExtensions(this.getExtensionsCopy());
        return shapeInfo3;
    }

    ShapeInfo3() {
    }

    ShapeInfo3(int id, String name) {
        this.id = id;
        this.name = name;
    }

    final String getDescription() {
        return this.description;
    }

    final void setDescription(String value) {
        this.description = value;
    }

    final String getName() {
        return this.name;
    }

    final void setName(String value) {
        this.name = value;
    }

    final String getTitle() {
        return this.title;
    }

    final void setTitle(String value) {
        this.title = value;
    }

    final boolean getHidden() {
        return this.hidden;
    }

    final void setHidden(boolean value) {
        this.hidden = value;
    }

    final int getId() {
        return this.id;
    }

    final void setId(int value) {
        this.id = value;
    }

    private Hyperlink clickLink;

    final Hyperlink getClickLink() {
        return this.clickLink;
    }

    final void setClickLink(Hyperlink value) {
        this.clickLink = value;
    }

    private Hyperlink hoverLink;

    final Hyperlink getHoverLink() {
        return this.hoverLink;
    }

    final void setHoverLink(Hyperlink value) {
        this.hoverLink = value;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
