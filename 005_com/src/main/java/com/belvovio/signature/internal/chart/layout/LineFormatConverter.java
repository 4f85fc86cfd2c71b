/*
 * Copies error-bar settings between a parsed ErrorBarsElementData and a ChartLineFormatSettings,
 * in both directions. readLineFormat maps bar type and value kind codes into the format's own
 * codes and applies shape properties. It also inverts the no-end-cap flag and keeps the extension
 * list in the format's ElementHolder. writeLineFormat reverses each mapping and writes that same
 * extension list back, so a read followed by a write carries it through.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ErrorBarsElementData;
import com.belvovio.signature.internal.chart.layout.shapes.impl.helpers.TypeHelper;

class LineFormatConverter
{
	public static void readLineFormat(ChartLineFormatSettings lineFormat, ErrorBarsElementData errorBars,
									  ResourceCache resourceCache)
	{
		// Reading always makes the format visible; a missing bar type or value kind leaves the
		// format's current setting unchanged.
		lineFormat.setVisible(true);
		
		if (errorBars.getBarType() != null)
		{
			switch (errorBars.getBarType().getValue())
			{
				// Bar type 3 maps to 2 and 2 maps to 1; any other code becomes 0, which
				// writeLineFormat writes back as 1.
				case 3:
					lineFormat.setType(2);
					break;
				case 2:
					lineFormat.setType(1);
					break;
				default:
					lineFormat.setType(0);
					break;
			}
		}
		
		if (errorBars.getValueKind() != null)
		{
			switch (errorBars.getValueKind().getValue())
			{
				case 1:
					lineFormat.setValueType(0);
					break;
				case 3:
					lineFormat.setValueType(2);
					lineFormat.setValue(errorBars.getValueElement().getValue());
					break;
				case 4:
					lineFormat.setValueType(3);
					lineFormat.setValue(errorBars.getValueElement().getValue());
					break;
				case 5:
					lineFormat.setValueType(4);
					break;
				// Kind 2 and any unknown code become value type 1; every kind except 1 and 5 also
				// needs a value element, whose value is copied.
				default:
					lineFormat.setValueType(1);
					lineFormat.setValue(errorBars.getValueElement().getValue());
					break;
			}
		}
		
		ShapeApplier.applyShape(lineFormat.getShapeFormat(), errorBars.getShapeProperties(), resourceCache);
		
		if (errorBars.getNoEndCap() != null)
		{
			// The element stores the absence of an end cap, so the flag is negated here and again
			// on write.
			lineFormat.setEndCap(!errorBars.getNoEndCap().getValue());
		}
		
		// The format must be a NumericValueFormat for this cast, here and in writeLineFormat.
		TypeHelper.castTo(lineFormat, NumericValueFormat.class)
				.getElementHolder().setElement(errorBars.getExtensionList());
	}
	
	public static void writeLineFormat(ChartLineFormatSettings lineFormat, ErrorBarsElementData errorBars,
									   PresentationExportContext exportContext)
	{
		switch (lineFormat.getType())
		{
			case 2:
				errorBars.getBarType().setValue(3);
				break;
			case 1:
				errorBars.getBarType().setValue(2);
				break;
			default:
				errorBars.getBarType().setValue(1);
				break;
		}
		
		// A value type outside 0 to 4 leaves the value kind and number untouched.
		switch (lineFormat.getValueType())
		{
			case 0:
				errorBars.getValueKind().setValue(1);
				break;
			case 1:
				errorBars.getValueKind().setValue(2);
				errorBars.getValueContainer().getNumber().setValue(lineFormat.getValue());
				break;
			case 2:
				errorBars.getValueKind().setValue(3);
				errorBars.getValueContainer().getNumber().setValue(lineFormat.getValue());
				break;
			case 3:
				errorBars.getValueKind().setValue(4);
				errorBars.getValueContainer().getNumber().setValue(lineFormat.getValue());
				break;
			case 4:
				errorBars.getValueKind().setValue(5);
				break;
		}
		
		errorBars.getEndCapContainer().getNoEndCapFlag().setValue(!lineFormat.hasEndCap());
		
		ShapeApplier.applyShapeWithStyle(lineFormat.getShapeFormat(), errorBars.getShapePropertiesForWrite(),
				exportContext, null, false);
		
		errorBars.getExtensions().setList(
				TypeHelper.castTo(lineFormat, NumericValueFormat.class)
						.getElementHolder().getElement());
	}
}
