/*
 * Converts a fill between FillFormat6 and a named choice element, in both directions. readFill
 * looks up the choice name in a four-entry name table and maps its index to fill type 0 to 3. It
 * hands color, gradient and pattern details to ColorApplier, GradientFillMapper and
 * PatternFillConverter. writeFill does the reverse: it creates the named child through the creator
 * delegate and fills it from the same helpers. Fill type -1 means there is no fill information.
 * Reading a null choice leaves the format untouched, and writing a format of type -1 creates
 * nothing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.GradientFillProperties;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PatternFill2;
import com.belvovio.signature.internal.odf.text.SolidColorFillProperties;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class FillFormatConverter2
{
    /**
     * The order matters because each name's index is the fill type byte that readFill stores and
     * writeFill switches on, so "gradFill" at index 2 pairs with type 2.
     */
    private final static NameTable FILL_TYPE_NAMES = new NameTable(
            "noFill",
            "solidFill",
            "gradFill",
            "pattFill"
    );

    public static void readFill(FillFormat6 fillFormat, NamedChoice choice)
    {
        if (choice == null)
            return;

        // The type is reset before the switch so that if the name is unknown and the default
        // branch throws, the format is left with type -1 rather than its earlier type.
        fillFormat.setFillType((byte) -1);

        switch (FILL_TYPE_NAMES.indexOf(choice.getName()))
        {
            case 0:
                fillFormat.setFillType((byte) 0);
                break;

            case 1:
                SolidColorFillProperties solidColor = (SolidColorFillProperties)choice.asElement();
                fillFormat.setFillType((byte) 1);
                ColorApplier.applyColorElement(fillFormat.getSolidFillColor(), solidColor.getColor());
                break;

            case 2:
                GradientFillProperties gradient = (GradientFillProperties)choice.asElement();
                fillFormat.setFillType((byte) 2);
                fillFormat.setRotateWithShape(gradient.getRotWithShape());
                GradientFillMapper.readFill(fillFormat.getGradientFormat(), gradient);
                break;

            case 3:
                PatternFill2 patternFill = (PatternFill2)choice.asElement();
                fillFormat.setFillType((byte) 3);
                PatternFillConverter.readFrom(fillFormat.getPatternFormat(), patternFill);
                break;

            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", choice.getName(), "\""));
        }
    }

    public static void writeFill(FillFormat6 fillFormat, NamedChoice.CreatorDelegate creator)
    {
        if (fillFormat.getFillType() == -1)
            return;

        switch (fillFormat.getFillType())
        {
            case 0:
            {
                creator.createPosition("noFill");
            }
            break;

            case 2:
            {
                GradientFillProperties gradient = (GradientFillProperties)creator.createPosition("gradFill").asElement();
                GradientFillMapper.writeFill(fillFormat.getGradientFormat(), gradient);
                gradient.setRotWithShape(fillFormat.getRotateWithShape());
            }
            break;

            case 1:
            {
                SolidColorFillProperties solidColor = (SolidColorFillProperties)creator.createPosition("solidFill").asElement();
                ColorApplier.applyColorFromWrapper(fillFormat.getSolidFillColor(), solidColor.getColorDelegate());
            }
            break;

            case 3:
            {
                PatternFill2 patternFill = (PatternFill2)creator.createPosition("pattFill").asElement();
                PatternFillConverter.writeTo(fillFormat.getPatternFormat(), patternFill);
            }
            break;

            default:
                // Any type other than -1 to 3 has no element name, so it is rejected here with an
                // exception that carries no message.
                throw new BaseException();
        }
    }
}
