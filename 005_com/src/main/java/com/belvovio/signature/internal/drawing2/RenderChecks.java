/*
 * Static checks on a Border and an EmfRecord. A border needs rendering when it has a non-empty
 * mask or a stroke of nonzero width. A record counts as decorated when either its start cap or its
 * end cap is set.
 */
package com.belvovio.signature.internal.drawing2;

public class RenderChecks {
	
	public static boolean needsRender(Border border)
	{
		return hasMask(border) || hasStroke(border);
	}
	
	public static boolean hasMask(Border border)
	{
		return border.getMask() != null && !border.getMask().isEmpty();
	}
	
	public static boolean hasStroke(Border border)
	{
		return border.getStroke() != null && border.getStroke().getStrokeWidth() != 0;
	}
	
	public static boolean hasDecoration(EmfRecord record)
	{
		 if (record.getStartCap() == null)
         {
             return record.getEndCap() != null;
         }
         return true;
	}

}
