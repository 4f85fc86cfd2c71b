/*
 * Describes an adjustable preset shape of type 37 whose text geometry is two straight lines
 * spanning the full width. One "adj" value places the end of each line that does not sit on a
 * corner.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ChevronPresetShape extends AdjustableShapeBase
{

	@Override
	public int getShapeType() {
		return 37;
	}

	@Override
	public ShapeDefinition createCopy()
	{
		ChevronPresetShape copy = new ChevronPresetShape();
		copy.getAdjustValues().put("adj", getAdjustValues().get("adj"));
		return copy;
	}

	@Override
	public ConnectorPathBuilder getTextGeometry()
	{
		// The adjust value is bounded to 0..71431, and the default of 55555 lies inside that
		// range.
		double g2 = clamp(0, getAdjustValues().get("adj"), 71431);
		double a2 = mulDiv(g2, getTransform().getSize().posY(), 100000);
		double g4 = addSubtract(0, a2, 0);
		double g6 = addSubtract(getTransform().getSize().posY(), 0, a2);
		ConnectorPathBuilder path = new ConnectorPathBuilder(getTransform().getSize().posX() ,getTransform().getSize().posY(), 0, false, true);
		// The first line runs from the left edge at g4 to the top-right corner, and the second
		// runs from the bottom-left corner to the right edge at g6.
		path.beginFigure();
		path.moveTo( 0, g4);
		path.lineTo(getTransform().getSize().posX(), 0);
		path.beginFigure();
		path.moveTo(0, getTransform().getSize().posY());
		path.lineTo(getTransform().getSize().posX(), g6);
		return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap defaults)
	{
		defaults.defineAdjustValue("adj", 55555);
	}

	@Override
	public Object cloneT()
	{
		return createCopy();
	}
}
