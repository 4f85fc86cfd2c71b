/*
 * A math object of type 15 holding a group character, a position and a limit location under keys
 * 15280 to 15300. As its third argument each setter passes whether the value differs from 9183, 1
 * or 0 respectively, and the getters unbox the stored Integer.
 */
package com.belvovio.signature.internal.fields;

final class MathGroupCharProps extends MathObjectBase {
    @Override
    final int getMathObjectType() {
        return 15;
    }

    final void setGroupChar(char c) {
        setProperty(15280, c, ((int) c) != 9183);
    }

    final int getPosition() {
        return ((Integer) getProperty(15290)).intValue();
    }

    final void setPosition(int i) {
        setProperty(15290, i, i != 1);
    }

    final int getLimitLocation() {
        return ((Integer) getProperty(15300)).intValue();
    }

    final void setLimitLocation(int i) {
        setProperty(15300, i, i != 0);
    }
}
