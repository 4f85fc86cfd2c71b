/*
 * Holds 3D view settings, starting from width 100, height 100, transparency 30, rotationX 15 and
 * rotationY 20. Each integer setter stores the new value only inside an inclusive range and
 * otherwise keeps the old one without signalling; for example setHeight(600) leaves 100. copy()
 * clones the fields and gives the clone its own extensions copy.
 */
package com.belvovio.signature.internal.fields;

final class Perspective extends BaseElement implements Cloneable {

    private int width;
    private int height;
    private int transparency;
    private int rotationX;
    private int rotationY;

    private boolean rightAngled;
    private boolean rotationYSet;

    Perspective() {
        this.width = 100;
        this.height = 100;
        this.transparency = 30;
        this.rotationX = 15;
        this.rotationY = 20;
    }

    final Perspective copy() {
        final Perspective perspective = (Perspective) this.memberwiseClone();
        perspective.setExtensions(this.getExtensionsCopy());
        return perspective;
    }

    final int getWidth() {
        return this.width;
    }

    final void setWidth(final int width) {
        if (width >= 20 && width <= 2000) {
            this.width = width;
        }
    }

    final int getHeight() {
        return this.height;
    }

    final void setHeight(final int height) {
        if (height >= 5 && height <= 500) {
            this.height = height;
        }
    }

    final int getTransparency() {
        return this.transparency;
    }

    final void setTransparency(final int transparency) {
        if (transparency >= 0 && transparency <= 100) {
            this.transparency = transparency;
        }
    }

    final boolean isRightAngled() {
        return this.rightAngled;
    }

    final void setRightAngled(final boolean rightAngled) {
        this.rightAngled = rightAngled;
    }

    final int getRotationX() {
        return this.rotationX;
    }

    final void setRotationX(final int rotationX) {
        // Negative angles down to -90 are accepted here, unlike rotationY, which takes 0 to 360.
        if (rotationX >= -90 && rotationX <= 90) {
            this.rotationX = rotationX;
        }
    }

    final int getRotationY() {
        return this.rotationY;
    }

    final void setRotationY(final int rotationY) {
        // The flag is raised before the range check, so setRotationY(400) keeps the old angle
        // while isRotationYSet still reports true.
        this.rotationYSet = true;
        if (rotationY >= 0 && rotationY <= 360) {
            this.rotationY = rotationY;
        }
    }

    final boolean isRotationYSet() {
        return this.rotationYSet;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
