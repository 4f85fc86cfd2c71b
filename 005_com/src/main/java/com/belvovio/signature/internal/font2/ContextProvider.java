/*
 * Exposes a settable reader state and four getters returning a graphics state holder, an operand
 * stack, a logger and a font table holder.
 */
package com.belvovio.signature.internal.font2;

/**
 * A container for scopes.
 */
interface ContextProvider {
    void setState(SegmentedByteReader state);

    GraphicsStateHolder getFontContext();

    PsOperandStack getImageContext();

    Logger2 getPathContext();

    FontTableHolder2 getTextContext();
}
