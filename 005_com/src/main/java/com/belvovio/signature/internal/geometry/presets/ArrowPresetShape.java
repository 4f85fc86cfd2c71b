/*
 * Describes an adjustable preset shape of type 38 whose text geometry is two straight lines
 * crossing the shape. Both lines are placed by a single "adj" adjust value, and copies carry that
 * value over.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ArrowPresetShape extends AdjustableShapeBase
{
	@Override
	public int getShapeType()
	{
		return 38;
	}

	@Override
	public ShapeDefinition createCopy()
	{
		ArrowPresetShape copy = new ArrowPresetShape();
		// Only the "adj" entry is copied, so any other adjust value on the source does not reach
		// the copy.
		copy.getAdjustValues().put("adj", getAdjustValues().get("adj"));
		return copy;
	}

	@Override
	public ConnectorPathBuilder getTextGeometry()
	{
		// The adjust value is bounded to 28569..100000, and the default of 44445 set below lies
		// inside that range.
		double adj = clamp(28569, getAdjustValues().get("adj"), 100000);
		double a2 = mulDiv(adj, getTransform().getSize().posY(), 100000);
		double g7 = addSubtract(0, a2, 0);
		double g8 = addSubtract(getTransform().getSize().posY(), 0, a2);
		ConnectorPathBuilder path = new ConnectorPathBuilder(getTransform().getSize().posX() ,getTransform().getSize().posY(), 0, false, true);
		path.beginFigure();
		path.moveTo(0, 0);
		path.lineTo(getTransform().getSize().posX(), g8);
		path.beginFigure();
		path.moveTo(0, g7);
		path.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY());
		return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap defaults)
	{

		defaults.defineAdjustValue("adj", 44445);
	}

	@Override
	public Object cloneT()
	{
		return createCopy();
	}
}
