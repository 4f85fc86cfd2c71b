/*
 * A text-warp shape of type 9 whose text geometry is one arcTo using half the context height and
 * width, driven by the single adjustment 'adj'. createCopy carries over only that value, and
 * cloneT delegates to createCopy.
 */
package com.belvovio.signature.internal.geometry.presets;

public class RingShapeGeometry extends PathArranger
{
	@Override
	public int getShapeType()
	{
		return 9;
	}

	@Override
	public TextWarpShape createCopy()
	{
		RingShapeGeometry copy = new RingShapeGeometry();
		copy.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
		return copy;
	}

	@Override
	public AdjustableGeometryPath getTextGeometry()
	{
		double adj = getAdjustValues().getValue("adj");
		// adj1 is held between 0 and 21599999, so for example 25000000 becomes 21599999.
		double adj1 = clamp(0, adj, 21599999);
		double g16 = addSubtract(10800000, 0, adj1);
		double g14 = selectBySign(g16, g16, addSubtract(32400000, 0, adj1));
		double g15 = addSubtract(5400000, 0, adj1);
		double g17 = addSubtract(16200000, 0, adj1);
		double g15_21 = addSubtract(g14, 0, adj1);
		double g17_22 = addSubtract(21600000, g15_21, 0);
		// g18 is chosen through nested selectBySign calls on g15, g16 and g17, which are 5400000,
		// 10800000 and 16200000 minus adj1, so the branch taken depends on which of those steps
		// adj1 has passed.
		double g18 = selectBySign(g15, g15_21, selectBySign(g16, g17_22, selectBySign(g17, g15_21, g17_22)));
		double x39 = scaleBySinAngle(getContext().getSize().left() / 2, adj);
		double y39 = scaleByCosAngle(getContext().getSize().top() / 2, adj);
		double g17_50 = projectCos(getContext().getSize().left() / 2, y39, x39);
		double g18_51 = projectSin(getContext().getSize().top() / 2, y39, x39);
		double g15_52 = addSubtract(getContext().getSize().left() / 2, g17_50, 0);
		double g17_53 = addSubtract(getContext().getSize().top() / 2, g18_51, 0);

		AdjustableGeometryPath path = new AdjustableGeometryPath(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);
		path.reset();
		path.moveTo(g15_52, g17_53);
		path.arcTo(getContext().getSize().top() / 2, getContext().getSize().left() / 2, adj1, g18);
		
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustmentSet.AdjustmentMap adjustments)
	{
		adjustments.defineAdjustValue("adj", 10800000.0);
	}

	@Override
	public Object cloneT()
	{
		return createCopy();
	}

}
