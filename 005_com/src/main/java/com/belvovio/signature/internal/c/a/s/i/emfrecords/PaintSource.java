/*
 * Abstract base for deep-cloneable paint sources that set themselves as the current paint on a
 * renderer through apply.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.shaded.vendor.library.ms.System.DeepCloneable;

public abstract class PaintSource implements DeepCloneable
{
    public abstract void apply(GraphicsRenderer renderer);

}
