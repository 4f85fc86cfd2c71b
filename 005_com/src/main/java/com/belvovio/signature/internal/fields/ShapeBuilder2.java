/*
 * Builds a new shape definition from a source shape that has DrawingML geometry and styling,
 * copying its defaults and run properties. A preset geometry type becomes a type flag plus
 * adjustment values taken from a static per-type table. Shapes with no preset type get a custom
 * path written into the shape instead. Line and fill are then resolved through a shared
 * SeriesContext into width, color and fill properties, and the children, a listener and any image
 * bytes are attached. The built shape is kept in a field that each call overwrites.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.Pen;
import com.belvovio.signature.internal.pdf.SolidBrush;

final class ShapeBuilder2
{
    private ShapeDefinition shape;

    /**
     * Per-type default adjustment values, one slot per adjustment index; zero slots are skipped
     * and write nothing.
     */
    private static GlyphList styleAdjustments;

	/**
	 * Coordinate extent of the shape space, used as the path size and as the base of adjustment
	 * conversion.
	 */
	private static int defaultSize = 21600;

	static
	{
		styleAdjustments = new GlyphList();

		styleAdjustments.add(52, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800, });

		styleAdjustments.add(46, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800, });

		styleAdjustments.add(190, new	int[] { 1350, });

		styleAdjustments.add(192, new	int[] { 1350, });

		styleAdjustments.add(200, new	int[] { 1350, });

		styleAdjustments.add(197, new	int[] { 1350, });

		styleAdjustments.add(49, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800, });

		styleAdjustments.add(43, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800, });

		styleAdjustments.add(55, new	int[] { 10800, });

		styleAdjustments.add(106, new	int[] { 6300, 24300, });

		styleAdjustments.add(38, new	int[] { 10800, });

		styleAdjustments.add(39, new	int[] { 10800, 10800, });

		styleAdjustments.add(40, new	int[] { 10800, 10800, 10800, });

		styleAdjustments.add(105, new	int[] { 10800, 18900, 16200, });

		styleAdjustments.add(103, new	int[] { 10800, 18900, 5400, });

		styleAdjustments.add(102, new	int[] { 10800, 18900, 16200, });

		styleAdjustments.add(104, new	int[] { 10800, 18900, 5400, });

		styleAdjustments.add(188, new	int[] { 1350, });

		styleAdjustments.add(67, new	int[] { 10800, });

		styleAdjustments.add(80, new	int[] { 14035, 0, 16200, });

		styleAdjustments.add(65, new	int[] { 18000, });

		styleAdjustments.add(15, new	int[] { 10800, });

		styleAdjustments.add(66, new	int[] { 10800, });

		styleAdjustments.add(77, new	int[] { 7565, 0, 5400, });

		styleAdjustments.add(69, new	int[] { 10800, });

		styleAdjustments.add(81, new	int[] { 5603, 0, 5400, });

		styleAdjustments.add(57, new	int[] { 4050, });

		styleAdjustments.add(94, new	int[] { 10800, });

		styleAdjustments.add(53, new	int[] { 0, 3600, });

		styleAdjustments.add(54, new	int[] { 0, 18000, });

		styleAdjustments.add(13, new	int[] { 10800, });

		styleAdjustments.add(78, new	int[] { 14035, 0, 16200, });

		styleAdjustments.add(58, new	int[] { 2700, });

		styleAdjustments.add(93, new	int[] { 10800, });

		styleAdjustments.add(68, new	int[] { 10800, });

		styleAdjustments.add(79, new	int[] { 7565, 0, 5400, });

		styleAdjustments.add(70, new	int[] { 0, 10800, });

		styleAdjustments.add(82, new	int[] { 5603, 0, 5400, });

		styleAdjustments.add(64, new	int[] { 2700, });

		styleAdjustments.add(63, new	int[] { 6300, 24300, });

		styleAdjustments.add(61, new	int[] { 6300, 24300, });

		styleAdjustments.add(62, new	int[] { 6300, 24300, });
	}

	final ShapeDefinition buildShape(ShapeDefinition source, boolean skipBuiltIn) throws Exception
	{
		// Deep copies keep the new shape's defaults and run properties independent of the source.
		ShapeDefaults defaults = (ShapeDefaults)source.getShapeAttributes().deepCopy();

		shape = new ShapeDefinition(source.getOwnerContainer());

		this.shape.setDefaults(defaults);
		this.shape.setRunProperties((RunProperties2)source.getRunAttributesStore().deepCopy());

		DmlShapeNode p = (DmlShapeNode)source.getParentLink();

        RenderSettings2 renderContext = new RenderSettings2(source.getOwnerContainer(), new DmlEffectsContext());

		ShapeStyles r;
        // Missing styles are replaced by an empty set so the SeriesContext always gets a non-null
        // style object.
        if ((r = p.getStyles()) == null)
        {
        	r = new ShapeStyles();
        }

        SeriesContext curBrush = new SeriesContext(p, renderContext, r);

        int sType = ShapeTypeMap.resolveType(p.getGeometry().getPresetId());

		// A line shape that resolves to type 1 is handled as type 202.
		if (((source.isLineShape()) && (sType == 1)))
		{
			sType = 202;
		}

		// Types 0 and 100 are treated as having no preset and take the custom path branch.
		if ((sType != 0) && (sType != 100))
		{
			shape.setRoundedFlag(sType);

			int[] adjustments;
			if ((adjustments = (int[])styleAdjustments.get(sType)) != null)
			{
                for (int i = 0; i < adjustments.length; i++)
                {
                	int adjust;
					if ((adjust = adjustments[i]) != 0)
					{
						int converted = 0;
						// The ratio is height / width cast to int. For a ratio of 2 and an
						// adjustment of 10800, the result is 21600 - 10800 * 2 = 0. When the ratio
						// casts to 1, the else branch multiplies by 1 and the table value is used
						// unchanged.
						if ((int)(shape.getHeight() / shape.getWidth()) != 1)
						{
							converted = (int)(ShapeBuilder2.defaultSize - adjustments[i] * (shape.getHeight() / shape.getWidth()));
						}
						else
						{
							converted = adjustments[i] * (int) (shape.getHeight() / shape.getWidth());
						}

						// Slot i goes to property 327 + i, so a skipped zero slot leaves that
						// property unset.
						shape.setShapeAttr(327 + i, converted);
					}
                }
			}

			// Only these six types get property 443 set to true.
			switch (sType)
			{
				case 85:
				case 86:
				case 87:
				case 88:
				case 185:
				case 186:
					shape.setShapeAttr(443, true);
					break;
			}
		}
		else
		{
			// No preset type: write the custom geometry path into the shape
			Dimensions dimensions = new Dimensions(defaultSize, defaultSize, p.getLineFormat(), p.getFillFormat(), curBrush, p.getGeometry().getFormula());
			// The path is built in a defaultSize by defaultSize space, and the same extent is
			// stored in properties 4127 and 4128 below.
			PathBuilder4 pathBuilder = new PathBuilder4(source, dimensions);

			shape.setShapeAttr(326, pathBuilder.getCommands());
			shape.setShapeAttr(325, pathBuilder.getCurves());

			shape.setShapeAttr(4127, defaultSize);
			shape.setShapeAttr(4128, defaultSize);
		}

		if (p.getLineFormat() != null)
		{
            // The resolved pen may be null; in that case neither width nor color is written.
            Pen lineStyle = p.getLineFormat().resolve(curBrush);
            if (lineStyle != null)
            {
            	shape.setShapeAttr(459, (int)lineStyle.getWidth());

                SolidBrush solidFill;
				// The color is only copied when the line brush is a SolidBrush; other brush kinds
				// set the width alone.
				if ((solidFill = Adapters.tryCast(lineStyle.getBrush(), SolidBrush.class)) != null)
				{
					shape.setShapeAttr(448, solidFill.getShadingColor());
				}
            }
		}

		if (p.getFillFormat() != null)
		{
			shape.setShapeAttr(385, p.getFillFormat().resolveValue(curBrush));
		}

		// Children are deep-cloned so the new shape does not share nodes with the source.
		for (Node3 node : source.getChildren())
		{
			shape.appendChild(node.cloneNode(true));
		}

		shape.addListener(new ShapeListener());

		if (source.getImageData().getImageBytes() != null)
		{
			// The image property id depends on whether the parent is BlipFillData.
			int propertyId = ((source.getParentLink() instanceof BlipFillData)) ? 4102 : 4111;

			shape.setShapeAttr(propertyId, source.getImageData().getImageBytes());
		}

		return shape;
}
}
