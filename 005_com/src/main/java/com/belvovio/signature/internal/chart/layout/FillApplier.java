/*
 * Copies graphic-frame lock settings between a GraphicFrameLocks object and a locking element
 * through LockCopier, one direction per method.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.GraphicalObjectFrameLocking;

class FillApplier
{
	public static void applyFill(GraphicFrameLocks locks, GraphicalObjectFrameLocking gfl)
	{
		// A missing locking element leaves the locks unchanged.
		if (gfl == null)
			return;
		LockCopier.copyGroupShapeLocks(locks, gfl);
	}
	
	public static void applyFillOverride(GraphicFrameLocks locks, GraphicalObjectFrameLocking.GraphicalObjectFrameLockingFactory factory)
	{
		// The locks object must be a ShapeLocks2, or the cast throws ClassCastException.
		LockCopier.applyGroupShapeLocks((ShapeLocks2) locks, factory);
	}
}
