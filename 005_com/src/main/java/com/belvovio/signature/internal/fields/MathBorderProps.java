/*
 * A math object of type 22 whose setters store boolean border flags under keys 15310 to 15450. For
 * the hide-top flag the third setProperty argument is the inverse of the value; the other setters
 * pass the value itself.
 */
package com.belvovio.signature.internal.fields;

final class MathBorderProps extends MathObjectBase {
    @Override
    final int getMathObjectType() {
        return 22;
    }

    final void setHideTop(boolean z) {
        setProperty(15310, z, true ^ z);
    }

    final void setBorderTop(boolean z) {
        setProperty(15320, z, z);
    }

    final void setBorderBottom(boolean z) {
        setProperty(15330, z, z);
    }

    final void setBorderLeft(boolean z) {
        setProperty(15340, z, z);
    }

    final void setBorderRight(boolean z) {
        setProperty(15450, z, z);
    }
}
