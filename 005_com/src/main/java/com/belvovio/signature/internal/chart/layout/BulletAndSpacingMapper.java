/*
 * Maps paragraph formatting in both directions between TextParagraphProperties elements and a
 * ParagraphFormat4. applyParagraphProperties reads the elements into the format, and
 * extractParagraphProperties writes the format back through the creator's adders. Both directions
 * use one encoding: -1 marks an unset code and NaN an unset number. The sign of a spacing value or
 * bullet height records which element it came from: positive for the Pct form and negative for the
 * Pts form. Element names are looked up in the bulletKinds table, and each name switch throws
 * BaseException on a name outside its own group.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.FormatProvider;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.BlipFillElement;
import com.belvovio.signature.internal.odf.text.BulletAutoNumber;
import com.belvovio.signature.internal.odf.text.CharElement;
import com.belvovio.signature.internal.odf.text.ColorChoiceElement;
import com.belvovio.signature.internal.odf.text.FontElementData;
import com.belvovio.signature.internal.odf.text.HundredthsElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.SecondsElement;
import com.belvovio.signature.internal.odf.text.SpacingPct;
import com.belvovio.signature.internal.odf.text.SpacingPts;
import com.belvovio.signature.internal.odf.text.TabStopElement;
import com.belvovio.signature.internal.odf.text.TabStopListElement;
import com.belvovio.signature.internal.odf.text.TextParagraphProperties;
import com.belvovio.signature.internal.odf.text.TextSpacing;
import com.belvovio.signature.internal.text.collation.Culture;

/**
 * Holds no instance state; every member is static.
 */
class BulletAndSpacingMapper
{
    // Element names; the switch cases below refer to their positions in this table.
    private static final NameTable bulletKinds = new NameTable("buClrTx", "buClr", "buFontTx", "buFont",
            "buSzTx", "buSzPct", "buSzPts",
            "buNone", "buAutoNum", "buChar", "buBlip",
            "spcPct", "spcPts");

    /**
     * Overwrites x with the values in textProps. When textProps leaves a group null, bullet color,
     * font and type reset to their unset marker, while bullet size keeps whatever x already held
     * and tab stops are only added to.
     */
    public static void applyParagraphProperties(ParagraphFormat4 x, TextParagraphProperties textProps,
                                                ResourceCache resourceCache)
    {
        // Null properties leave x untouched, including the resets below.
        if (textProps == null)
        {
            return;
        }

        ((ParagraphFormat6)x).getShading();

        ((ParagraphFormat6)x).setOutlineLevel((short)textProps.getLevel());
        // toSpacingValue stores each spacing as a signed float, and an absent spacing becomes NaN,
        // the unset marker that hasNonDefaultProperties checks.
        x.setSpaceWithin(toSpacingValue(textProps.getLineSpacing()));
        x.setSpaceBefore(toSpacingValue(textProps.getSpaceBefore()));
        x.setSpaceAfter(toSpacingValue(textProps.getSpaceAfter()));

        NamedChoice bulletColor = textProps.getBulletColor();
        // The reset to -1 comes before the switch so that an absent bullet color reads as unset
        // rather than keeping the previous value. 0 records buClrTx; 1 records buClr and copies
        // its color into the bullet fill.
        x.getTextFormat().setBulletHardColor((byte)-1);
        if (bulletColor != null)
        {
            switch (bulletKinds.indexOf(bulletColor.getName()))
            {
                case 0:
                {
                    x.getTextFormat().setBulletHardColor((byte)0);
                    break;
                }
                case 1:
                {
                    ColorChoiceElement colorElement = (ColorChoiceElement)bulletColor.asElement();
                    x.getTextFormat().setBulletHardColor((byte)1);
                    ColorApplier.applyColorFromFill(x.getTextFormat().getBulletFill(), colorElement);
                    break;
                }
                default:
                {
                    throw new BaseException(StringUtils.concatAll("Unknown element \"",
                            bulletColor.getName(), "\""));
                }
            }
        }

        NamedChoice bulletFont = textProps.getBulletTypeface();
        // Uses the same -1/0/1 scheme as the color: 0 for buFontTx, and 1 for buFont, whose
        // element is copied into a new FontDescriptor.
        x.getTextFormat().setBulletHardFont((byte)-1);
        if (bulletFont != null)
        {
            switch (bulletKinds.indexOf(bulletFont.getName()))
            {
                case 2:
                {
                    x.getTextFormat().setBulletHardFont((byte)0);
                    break;
                }
                case 3:
                {
                    FontElementData fontElement = (FontElementData)bulletFont.asElement();
                    x.getTextFormat().setBulletHardFont((byte)1);
                    FontDescriptor fontDescriptor = new FontDescriptor();
                    BulletFontUtil.fillFontDescriptor(fontDescriptor, fontElement);
                    x.getTextFormat().setBulletFont(fontDescriptor);
                    break;
                }
                default:
                {
                    throw new BaseException(StringUtils.concatAll("Unknown element \"",
                            bulletFont.getName(), "\""));
                }
            }
        }

        NamedChoice bulletSize = textProps.getBulletSize();
        // Height is not reset here, so an absent size leaves the previous height. A positive
        // height comes from buSzTx (100) or buSzPct. A negative one comes from buSzPts, stored
        // negated so applyBulletSize can tell the forms apart; for example, a buSzPts of 1400
        // becomes -1400.
        if (bulletSize != null)
        {
            switch (bulletKinds.indexOf(bulletSize.getName()))
            {
                case 4:
                {
                    x.getTextFormat().setHeight(100);
                    break;
                }
                case 5:
                {
                    SecondsElement seconds = (SecondsElement)bulletSize.asElement();
                    // NaN falls back to 100, the same value buSzTx gives.
                    x.getTextFormat().setHeight(
                            DoubleUtils.isNaN(seconds.getSeconds()) 
                            ? 100
                            : seconds.getSeconds()
                    );
                    break;
                }
                case 6:
                {
                    HundredthsElement hundredths = (HundredthsElement)bulletSize.asElement();
                    // NaN falls back to -10, which is written back out as a buSzPts of 10.
                    x.getTextFormat().setHeight(
                            DoubleUtils.isNaN(hundredths.getHundredths()) 
                            ? -10
                            : -hundredths.getHundredths()
                    );
                    break;
                }
                default:
                {
                    throw new BaseException(StringUtils.concatAll("Unknown element \"",
                            bulletSize.getName(), "\""));
                }
            }
        }

        NamedChoice bulletType = textProps.getBullet();
        // These type codes are shared with applyBulletType: -1 unset, 0 buNone, 1 buChar, 2
        // buAutoNum, 3 buBlip.
        x.getTextFormat().setType((byte)-1);
        if (bulletType != null)
        {
            switch (bulletKinds.indexOf(bulletType.getName()))
            {
                case 7:
                {
                    x.getTextFormat().setType((byte)0);
                    break;
                }
                case 8:
                {
                    BulletAutoNumber autoNumber = (BulletAutoNumber)bulletType.asElement();
                    x.getTextFormat().setType((byte)2);
                    x.getTextFormat().setNumberedBulletStyle(autoNumber.getType());
                    // A missing start value is passed as -1, which applyBulletType treats as no
                    // start value and omits.
                    x.getTextFormat().setNumberedBulletStartWith(
                            TypeHelper.valueOrDefault(autoNumber.getStartAt(), -1));
                    break;
                }
                case 9:
                {
                    CharElement charElement = (CharElement)bulletType.asElement();
                    x.getTextFormat().setType((byte)1);
                    // Only the first character of the text is kept, and an empty text makes charAt
                    // throw.
                    x.getTextFormat().setChar(charElement.getText().charAt(0));
                    break;
                }
                case 10:
                {
                    BlipFillElement blipElement = (BlipFillElement)bulletType.asElement();
                    x.getTextFormat().setType((byte)3);
                    // The picture goes into the bullet's own text format, not into the paragraph
                    // frame.
                    HyperlinkPropsWriter.write(
                            ((BulletProperties)x.getTextFormat()).getBulletTextFormat(),
                            blipElement.getBlipElement(),
                            resourceCache);
                    break;
                }
                default:
                {
                    throw new BaseException(StringUtils.concatAll("Unknown element \"",
                            bulletType.getName(), "\""));
                }
            }
        }

        // Tab stops are appended to any already in x, and a NaN position is stored as 0.0.
        if (textProps.getTabList() != null)
        {
            for (TabStopElement tabStop : textProps.getTabList().getTabStops())
            {
                x.getTabStops().add(
                        DoubleUtil.isNaN(tabStop.getPosition()) ? 0.0 : tabStop.getPosition(),
                        tabStop.getAlignment());
            }
        }

        // Default run properties go into the paragraph frame, which hasNonDefaultProperties later
        // compares with RunPropsWriter.EMPTY_DEFAULTS.
        RunPropsWriter.write(x.getFrame(), textProps.getDefaultRunProperties(), resourceCache);

        // Imported codes 2 to 6 become 1 to 5 (n - 1), 0 becomes the unset -1, and 1 or any other
        // code becomes 0. extractParagraphProperties adds the 1 back, so 4 -> 3 -> 4.
        switch (textProps.getAlignment())
        {
            case 0:
            {
                x.setAlignment(-1);
                break;
            }
            case 2:
            {
                x.setAlignment(1);
                break;
            }
            case 3:
            {
                x.setAlignment(2);
                break;
            }
            case 4:
            {
                x.setAlignment(3);
                break;
            }
            case 5:
            {
                x.setAlignment(4);
                break;
            }
            case 6:
            {
                x.setAlignment(5);
                break;
            }
            default:
            {
                x.setAlignment(0);
                break;
            }
        }

        x.setMarginLeft(TypeHelper.convertUnits(textProps.getMarginLeft(), 14));
        x.setMarginRight(TypeHelper.convertUnits(textProps.getMarginRight(), 14));
        x.setIndent(TypeHelper.convertUnits(textProps.getIndent(), 14));
        x.setDefaultTabSize(TypeHelper.convertUnits(textProps.getDefaultTabSize(), 14));

        // These five are copied unchanged, and -1 is their unset value in hasNonDefaultProperties.
        x.setFontAlignment(textProps.getFontAlignment());
        x.setRightToLeft(textProps.getRtl());
        x.setEastAsianLineBreak(textProps.getEaLineBreak());
        x.setLatinLineBreak(textProps.getLatinLineBreak());
        x.setHangingPunctuation(textProps.getHangingPunctuation());
    }

    /**
     * Turns a spacing element into the signed value stored in x. spcPct gives its value (100 if
     * NaN), spcPts gives the negated value (-12 if NaN), and a null spacing or choice gives NaN.
     * For example, spcPts 18 -> -18, which applySpacing writes back as spcPts 18.
     */
    private static float toSpacingValue(TextSpacing spacing)
    {
        if (spacing != null && spacing.getTextSpacing() != null)
        {
            NamedChoice spacingChoice = spacing.getTextSpacing();
            switch (bulletKinds.indexOf(spacingChoice.getName()))
            {
                case 11:
                {
                    SpacingPct pct = (SpacingPct)spacingChoice.asElement();
                    return DoubleUtils.isNaN(pct.getValue()) ? 100 : pct.getValue();
                }
                case 12:
                {
                    SpacingPts pts = (SpacingPts)spacingChoice.asElement();
                    return DoubleUtils.isNaN(pts.getValue()) ? -12 : -pts.getValue();
                }
                default:
                {
                    throw new BaseException(StringUtils.concatAll("Unknown element \"",
                            spacingChoice.getName(), "\""));
                }
            }
        }

        return Float.NaN;
    }

    /**
     * Reverses applyParagraphProperties by writing x back as elements under the creator's text
     * properties. Only the groups that are set get written.
     */
    public static void extractParagraphProperties(ParagraphFormat4 x, TextParagraphProperties.ParagraphPropertiesCreator creator, PresentationExportContext exportContext)
    {
        // When nothing is set, the changed flag of this state object decides whether the default
        // run properties must still be reset.
        ParagraphVersionState paragraphVersionState = ((ParagraphFormat6)x).getShading();

        if (!hasNonDefaultProperties(x, paragraphVersionState))
        {
            // If the paragraph has changed but all its values are unset, the DefRPr adder is
            // cleared. Otherwise nothing at all is written.
            if (paragraphVersionState.getChanged())
            {
                creator.getTextProperties().getDefRPrAdder().reset();
            }
            return;
        }

        TextParagraphProperties textProps = creator.getTextProperties();    

        // applySpacing skips NaN values and chooses spcPts or spcPct from the sign.
        applySpacing(textProps.getLineSpacingAdder(), x.getSpaceWithin());
        applySpacing(textProps.getSpaceBeforeAdder(), x.getSpaceBefore());
        applySpacing(textProps.getSpaceAfterAdder(), x.getSpaceAfter());

        BulletProperties bullet = ((BulletProperties)x.getTextFormat());

        // Each bullet helper writes nothing when its field holds the unset marker.
        applyBulletColor(bullet, textProps);
        applyBulletSize(bullet, textProps);
        applyBulletFont(bullet, textProps);
        applyBulletType(bullet, x, textProps, exportContext);

        // A tab list element is created only when there is at least one tab stop, so an empty list
        // is never written.
        if (((ParagraphFormat6)x).getTabCount() > 0)
        {
            TabStopListElement tabList = textProps.getTabListAdder().create();
            for (PositionedTick tick : (Iterable<PositionedTick>)x.getTabStops())
            {
                TabStopElement tabStop = tabList.getTabStopFactory().create();
                tabStop.setPosition(tick.getPosition());
                tabStop.setAlignment(tick.getAlignment());
            }
        }

        RunPropsWriter.write(x.getFrame(), textProps.getDefRPrAdder(), exportContext);

        // Values are clamped into the written ranges: level -1..8, margins and tab size 0..4032,
        // and indent -4032..4032. For example, a left margin of 5000 is written as 4032, and an
        // indent of -5000 as -4032.
        textProps.setLevel(ArrayHelper.clampInt(((ParagraphFormat6)x).getOutlineLevel(), -1, 8));
        textProps.setMarginLeft(ArrayHelper.clampFloat(x.getMarginLeft(), 0, 4032));
        textProps.setMarginRight(ArrayHelper.clampFloat(x.getMarginRight(), 0, 4032));
        textProps.setIndent(ArrayHelper.clampFloat(x.getIndent(), -4032, 4032));
        // This is the inverse of the import mapping: internal 0..5 become 1..6, and -1 or any
        // other value leaves the alignment unwritten.
        switch (x.getAlignment())
        {
            case 0:
            {
                textProps.setAlignment(1);
                break;
            }
            case 1:
            {
                textProps.setAlignment(2);
                break;
            }
            case 2:
            {
                textProps.setAlignment(3);
                break;
            }
            case 3:
            {
                textProps.setAlignment(4);
                break;
            }
            case 4:
            {
                textProps.setAlignment(5);
                break;
            }
            case 5:
            {
                textProps.setAlignment(6);
                break;
            }
        }

        textProps.setDefaultTabSize(ArrayHelper.clampFloat(x.getDefaultTabSize(), 0, 4032));
        textProps.setFontAlignment(x.getFontAlignment());
        textProps.setRtl(x.getRightToLeft());
        textProps.setEaLineBreak(x.getEastAsianLineBreak());
        textProps.setLatinLineBreak(x.getLatinLineBreak());
        textProps.setHangingPunctuation(x.getHangingPunctuation());
    }

    /**
     * Returns true as soon as any field differs from its unset marker: -1 for codes, NaN for
     * numbers, null for the bullet font, zero for the tab count, and RunPropsWriter.EMPTY_DEFAULTS
     * for the frame. A single set field, such as an outline level of 0, is enough for
     * extractParagraphProperties to go on.
     */
    private static boolean hasNonDefaultProperties(ParagraphFormat4 x, ParagraphVersionState paragraphVersionState)
    {
        return x.getTextFormat().getType() != -1
               || x.getTextFormat().isBulletHardColor() != -1
               || x.getTextFormat().getBulletFill().getColorType() != -1
               || ((BulletProperties)x.getTextFormat()).getAlignInfo().getValue() != -1
               || x.getTextFormat().isBulletHardFont() != -1
               || x.getTextFormat().getBulletFont() != null
               || !DoubleUtils.isNaN(x.getTextFormat().getHeight())
               || x.getTextFormat().getNumberedBulletStartWith() != -1
               || x.getFontAlignment() != -1
               || x.getAlignment() != -1
               || ((ParagraphFormat6)x).getOutlineLevel() != -1
               || !DoubleUtil.isNaN(x.getMarginLeft())
               || !DoubleUtil.isNaN(x.getMarginRight())
               || !DoubleUtil.isNaN(x.getIndent())
               || !DoubleUtil.isNaN(x.getDefaultTabSize())
               || !DoubleUtils.isNaN(x.getSpaceAfter())
               || !DoubleUtils.isNaN(x.getSpaceBefore())
               || !DoubleUtils.isNaN(x.getSpaceWithin())
               || x.getEastAsianLineBreak() != -1
               || x.getHangingPunctuation() != -1
               || x.getLatinLineBreak() != -1
               || x.getRightToLeft() != -1
               || ((ParagraphFormat6)x).getTabCount() != 0
               || !x.getFrame().equals(RunPropsWriter.EMPTY_DEFAULTS);
    }

    private static void applyBulletColor(BulletProperties bullet, TextParagraphProperties textProps)
    {
        // Hard color 1 writes buClr only when the fill has a color type, so an unset fill writes
        // nothing. 0 writes an empty buClrTx, and -1 writes nothing.
        if (bullet.isBulletHardColor() == 1)
        {
            if (bullet.getBulletFill().getColorType() != -1)
            {
                ColorChoiceElement colorElement = (ColorChoiceElement)textProps.getBulletColorAdder()
                        .createChild("buClr").asElement();
                ColorApplier.applyColorFromFillCopy(bullet.getBulletFill(), colorElement);
            }
        }
        else if (bullet.isBulletHardColor() == 0)
        {
            textProps.getBulletColorAdder().createChild("buClrTx");
        }
    }

    private static void applyBulletSize(BulletProperties bullet, TextParagraphProperties textProps)
    {
        // NaN writes nothing, and exactly 100 writes buSzTx, so an imported buSzPct of 100 comes
        // back as buSzTx. A negative height becomes buSzPts of the negated value clamped to
        // 1..1000; for example, -1400 -> 1000.
        if (!DoubleUtils.isNaN(bullet.getHeight()))
        {
            // Any other non-negative height becomes buSzPct. A height of 0 creates the element
            // with no value, and larger values are clamped to 25..400; for example, 500 -> 400 and
            // 10 -> 25.
            if (bullet.getHeight() >= 0 && bullet.getHeight() != 100)
            {
                SecondsElement seconds = (SecondsElement)textProps.getBulletSizeAdder()
                        .createChild("buSzPct").asElement();
                if (bullet.getHeight() > 0)
                {
                    seconds.setSeconds(ArrayHelper.clampFloat(bullet.getHeight(), 25, 400));
                }
            }
            else if (bullet.getHeight() < 0)
            {
                ((HundredthsElement)textProps.getBulletSizeAdder().createChild("buSzPts").asElement())
                        .setHundredths(ArrayHelper.clampFloat(-bullet.getHeight(), 1, 1000));
            }
            else
            {
                textProps.getBulletSizeAdder().createChild("buSzTx");
            }
        }
    }

    private static void applyBulletFont(BulletProperties bullet, TextParagraphProperties textProps)
    {
        // 1 writes buFont filled from the bullet's FontDescriptor, 0 writes an empty buFontTx, and
        // any other value writes nothing.
        if (bullet.isBulletHardFont() == 1)
        {
            FontElementData fontElement = (FontElementData)textProps.getBulletTypefaceAdder()
                    .createChild("buFont").asElement();
            BulletFontUtil.applyFontElement(bullet.getBulletFont(), fontElement);
        }
        else if (bullet.isBulletHardFont() == 0)
        {
            textProps.getBulletTypefaceAdder().createChild("buFontTx");
        }
    }

    private static void applyBulletType(BulletProperties bullet, ParagraphFormat4 format,
                                        TextParagraphProperties textProps,
                                        PresentationExportContext exportContext)
    {
        // The type codes match those set on import, and -1 or any other code writes no bullet
        // element.
        switch (bullet.getType())
        {
            case 0:
            {
                textProps.getBulletAdder().createChild("buNone");
                break;
            }
            // Without the new flag, the character is U+2022 regardless of what getChar holds. With
            // the flag, the stored character is formatted using the current culture.
            case 1:
            {
                ((CharElement)textProps.getBulletAdder().createChild("buChar").asElement())
                        .setText(!bullet.hasNewFlag()
                                 ? "\u2022"
                                 : CharClass.formatChar(bullet.getChar(), (FormatProvider)Culture.getCurrentCulture()));
                break;
            }
            case 2:
            {
                BulletAutoNumber autoNumber = (BulletAutoNumber)textProps.getBulletAdder()
                        .createChild("buAutoNum").asElement();
                // Style and start number are each written only when not -1, so an autonumber with
                // neither becomes a bare buAutoNum.
                if (format.getTextFormat().getNumberedBulletStyle() != -1)
                {
                    autoNumber.setType(format.getTextFormat().getNumberedBulletStyle());
                }

                if (format.getTextFormat().getNumberedBulletStartWith() != -1)
                {
                    autoNumber.setStartAt(format.getTextFormat().getNumberedBulletStartWith());
                }

                break;
            }
            case 3:
            {
                BlipFillElement blipElement = (BlipFillElement)textProps.getBulletAdder()
                        .createChild("buBlip").asElement();
                // buBlip is written even when the bullet text format is null, and its picture
                // content is filled in only when a text format exists.
                if (((BulletProperties)format.getTextFormat()).getBulletTextFormat() != null)
                {
                    HyperlinkPropsWriter.write(((BulletProperties)format.getTextFormat())
                            .getBulletTextFormat(), blipElement.getBlipElement(),
                            exportContext);
                }

                break;
            }
        }
    }

    /**
     * Negative values are points, written as spcPts with the sign removed, while zero and positive
     * values are written as spcPct unchanged. For example, -12 -> spcPts 12, 150 -> spcPct 150,
     * and NaN -> no element.
     */
    private static void applySpacing(TextSpacing.Factory factory, float value)
    {
        if (DoubleUtils.isNaN(value))
        {
            return;
        }

        TextSpacing spacing = factory.create();
        if (value < 0)
        {
            SpacingPts pts = (SpacingPts)spacing.getDelegate().createChild("spcPts").asElement();
            pts.setValue(-value);
        }
        else
        {
            SpacingPct pct = (SpacingPct)spacing.getDelegate().createChild("spcPct").asElement();
            pct.setValue(value);
        }
    }
}
