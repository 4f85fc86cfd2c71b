/*
 * Reads a line style choice into a FillFormat9 and writes it back out. An ln choice becomes fill
 * type 1 with solid line settings, an lnRef choice becomes fill type 2 with a colour and reference
 * index, and type 0 means no line.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.impl.helpers.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.ColorChoice;
import com.belvovio.signature.internal.odf.text.LineProperties;
import com.belvovio.signature.internal.odf.text.ThemeableLineStyle;

/// <summary>
/// Line changer implementation.
/// </summary>
class LineApplier
{
    /**
     * Index 0 is ln and index 1 is lnRef. The switch in applyLine depends on this order.
     */
    private final static NameTable lineKeys = new NameTable
            (
                    "ln", "lnRef"
            );

	public static void applyLine(FillFormat9 format, ThemeableLineStyle line)
	{
		if (line == null)
		{
			return;
		}

		// Type and index are reset before reading, so a style without a choice leaves the format
		// with no line.
		format.setRefIndex(0);
		format.setFillType((byte)0);

		if (line.getChoice() != null)
		{
            switch(lineKeys.indexOf(line.getChoice().getName()))
            {
                case 0:
                    LineProperties ln = (LineProperties)line.getChoice().asElement();

                    format.setFillType((byte)1);
                    LineFormatHelper.applyLineFormat(format.getSolidFill(), ln);
                    break;

                case 1:

                    ColorChoice lnRef = (ColorChoice)line.getChoice().asElement();

                    // The index is read as an unsigned 32-bit value. A zero index yields type 0,
                    // and the colour is not imported.
                    if ((lnRef.getIndex() & 0xffffffffL) > 0)
                    {
                        format.setFillType((byte)2);

                        ColorApplier.importColor(format.getBlipFill(), lnRef.getColor());
                        format.setRefIndex(lnRef.getIndex());
                    }
                    else
                        format.setFillType((byte)0);
                    break;
                default:
                    // Any other element name is rejected, with the name included in the message.
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", line.getChoice().getName(), "\""));
            }
		}
	}

	public static void applyLine(FillFormat9 format, ThemeableLineStyle.Factory factory)
	{
		// Type 0 returns before factory.create is called, so no line element is produced.
		if (format.getFillType() == 0)
		{
			return;
		}

		final ThemeableLineStyle line = factory.create();
		// Types other than 1 and 2 create the style but add no choice to it.
		switch (format.getFillType())
		{
			case 1:
				LineProperties ln = (LineProperties)line.getChoiceFactory().createPosition("ln").asElement();
				LineFormatHelper.exportLineFormat(format.getSolidFill(), ln);
				break;

			case 2:
				ColorChoice lnRef = (ColorChoice)line.getChoiceFactory().createPosition("lnRef").asElement();
				ColorApplier.exportColor(format.getBlipFill(), lnRef.getColorFactory());
				lnRef.setIndex(format.getRefIndex());
				break;
		}
	}
}
