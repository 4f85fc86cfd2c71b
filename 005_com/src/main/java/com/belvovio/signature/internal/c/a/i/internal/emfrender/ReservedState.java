/*
 * Empty final class; DrawingState holds an instance through setPaletteState.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfrender;

public final class ReservedState {
}
