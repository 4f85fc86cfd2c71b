/*
 * Plain holder for a named array of Vector2L guides and a text rectangle, reported as kind 1
 * through getKind. Setters store the given array and object directly, without copying or checking
 * them.
 */
package com.belvovio.signature.internal.fields;

final class GeometryGuideSet extends LayoutItem3 {

    private String name;
    private Vector2L[] guides;
    private NodeLoaderBase textRect;

    @Override
    final int getKind() {
        return 1;
    }

    final String getName() {
        return this.name;
    }

    final void setName(final String name) {
        this.name = name;
    }

    final Vector2L[] getGuides() {
        return this.guides;
    }

    final void setGuides(final Vector2L[] guides) {
        this.guides = guides;
    }

    final NodeLoaderBase getTextRect() {
        return this.textRect;
    }

    final void setTextRect(final NodeLoaderBase textRect) {
        this.textRect = textRect;
    }
}
