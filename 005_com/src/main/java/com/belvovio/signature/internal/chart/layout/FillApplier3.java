/*
 * Converts a fill choice between its element form and a FillState. The first applyFill reads a
 * named choice into the state, and the second writes the state back through a factory. Mode 1
 * holds fill properties in the colour holder; mode 2 holds a fillRef colour and index.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ColorChoice;
import com.belvovio.signature.internal.odf.text.FillPropertiesElementData;
import com.belvovio.signature.internal.odf.text.NamedChoice;

/// <summary>
/// Fill changer implementation.
/// </summary>
class FillApplier3
{
	/**
	 * A null choice leaves the state unchanged. Any name other than fill or fillRef throws
	 * BaseException.
	 */
	public static void applyFill(FillState mode, NamedChoice fill, ResourceCache resources)
	{
		if (fill == null)
		{
			return;
		}

		if ("fill".equals(fill.getName()))
		{
			mode.setMode((byte)1);
			FillPropertiesElementData props = (FillPropertiesElementData) fill.asElement();
            BrushHolder fillData = mode.getColorHolder();
			ColorMapper.importFill(fillData, props.getFillProperties(), resources);
		}
		else if ("fillRef".equals(fill.getName()))
		{
			mode.setMode((byte)2);
			ColorChoice props = (ColorChoice) fill.asElement();
			ColorApplier.importColor(mode.getFillRef(), props.getColor());
			mode.setIndex(props.getIndex());
		}
		else
		{
			throw new BaseException();
		}
	}

	public static void applyFill(FillState mode, NamedChoice.CreatorDelegate factory, PresentationExportContext context)
	{
		// Modes other than 1 and 2 create no element.
		switch (mode.getMode())
		{
			case 1:
				FillPropertiesElementData fillData = (FillPropertiesElementData)factory.createPosition("fill").asElement();
                BrushHolder fillFmt = mode.getColorHolder();
				ColorMapper.exportFill(fillFmt, fillData.getFillPropertiesFactory(), context);
				break;

			case 2:
				ColorChoice props = (ColorChoice)factory.createPosition("fillRef").asElement();
				ColorApplier.exportColor(mode.getFillRef(), props.getColorFactory());
				props.setIndex(mode.getIndex());
				break;
		}
	}
}
