/*
 * Builds image-effect objects from DrawingML effect elements, with one static reader per element.
 * Each reader takes attributes from the context's current element through WmlElementReader and
 * converts numeric strings with UnitConverter2 under the context's compatibility options.
 * Container elements (fillOverlay, alphaMod with its cont child, and clrChange) loop over their
 * children, dispatch on each child's position in ELEMENT_NAMES and skip anything unrecognised with
 * skipUnknownTag. readAlphaMod collects the effects found in cont into a list and calls itself
 * again for the alphaMod position. The readers keep no state beyond the context passed in, and
 * fill children are handed to DrawingFillReader.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class EffectReader2 extends ShapeTagMapper
{
    /**
     * The switch statements below hard-code positions in this list, from 0 for biLevel to 25 for
     * clrTo. Inserting, removing or reordering a name therefore silently changes which reader
     * handles which element.
     */
    private static final ElementNameTable ELEMENT_NAMES = new ElementNameTable(
            "biLevel",
            "clrChange",
            "grayscl",
            "lum",
            "duotone",
            "blur",
            "alphaBiLevel",
            "alphaCeiling",
            "alphaFloor",
            "alphaInv",
            "alphaMod",
            "alphaModFix",
            "alphaRepl",
            "clrRepl",
            "fillOverlay",
            "hsl",
            "tint",
            "blipFill",
            "gradFill",
            "grpFill",
            "pattFill",
            "noFill",
            "solidFill",
            "cont",
            "clrFrom",
            "clrTo");

    /**
     * The amt attribute goes into the adjustment and the hue attribute into the scale. Both are
     * converted by parseOrZero, with an empty string passed when the attribute is absent.
     */
    static AdjustedShape readHueMod(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        AdjustedShape hueMod = new AdjustedShape();
        hueMod.setAdjustment(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("amt", ""), options));
        hueMod.setScale(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("hue", ""), options));
        return hueMod;
    }

    /**
     * The hue attribute is read as a raw double, 0.0 when absent, and wrapped in PropertyKeys. The
     * other two attributes go through parseOrZero instead.
     */
    static ColorOffsetEffect readHsl(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        ColorOffsetEffect hsl = new ColorOffsetEffect();
        hsl.setColor(new PropertyKeys(xmlReader.getDoubleAttribute("hue", 0.0D)));
        hsl.setHue(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("lum", ""), options));
        hsl.setLuminance(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("sat", ""), options));
        return hsl;
    }

    static TileFillStyle readFillOverlay(XmlReader2 context) throws Exception
    {
        WmlElementReader xmlReader = context.getSettings();
        TileFillStyle fillOverlay = new TileFillStyle();
        // The blend attribute, empty when missing, is mapped by ShapeTypeMap.parseBlendMode and
        // stored through setIndex.
        fillOverlay.setIndex(ShapeTypeMap.parseBlendMode(xmlReader.getStringAttribute("blend", "")));

        // Each pass handles one child of fillOverlay, as reported by isElement.
        while (xmlReader.isElement("fillOverlay"))
        {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName()))
            {
                // Positions 17 to 22 are the six fill names from blipFill to solidFill, and each
                // one goes to DrawingFillReader.readFill. When several fills appear, the last one
                // read replaces the earlier fill.
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    fillOverlay.setFill(DrawingFillReader.readFill(context));
                    break;
                default:
                    skipUnknownTag(xmlReader);
                    break;
            }
        }

        return fillOverlay;
    }

    /**
     * The tint holds a colour choice that ColorReader.parseColorChoice parses from the current
     * element.
     */
    static ColorTransformHolder readTint(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        ColorTransformHolder tint = new ColorTransformHolder();
        tint.setColorTransform(ColorReader.parseColorChoice(xmlReader, options));
        return tint;
    }

    static AmountProperty readAlphaRepl(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        AmountProperty alphaRepl = new AmountProperty();
        alphaRepl.setAmount(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("a", ""), options));
        return alphaRepl;
    }

    static NumericValue2 readAlphaModFix(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        NumericValue2 alphaModFix = new NumericValue2();
        // Unlike the neighbouring readers, amt is parsed by parseValue with 1.0 passed as the
        // fallback, rather than by parseOrZero.
        alphaModFix.setValue(UnitConverter2.parseValue(xmlReader.getStringAttribute("amt", ""), 1.0D, options));
        return alphaModFix;
    }

    static ValueList2 readAlphaMod(XmlReader2 context) throws Exception
    {
        WmlElementReader xmlReader = context.getSettings();
        ValueList2 alphaMod = new ValueList2();

        // The outer loop visits the children of alphaMod. Only cont (position 23) is read, and any
        // other child is skipped.
        while (xmlReader.isElement("alphaMod"))
        {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName()))
            {
                case 23:
                    // Each child of cont becomes one Effect2, chosen by its table position 0 to
                    // 16. Positions 2, 7 and 8 read no attributes and are constructed directly,
                    // position 10 recurses into readAlphaMod, and unknown children are skipped and
                    // yield null.
                    while (xmlReader.isElement("cont"))
                    {
                        Effect2 effect;
                        XmlReader2 extensions2 = context;
                        switch (ELEMENT_NAMES.indexOf(extensions2.getSettings().getLocalName()))
                        {
                            case 0:
                                effect = readBiLevel(extensions2);
                                break;
                            case 1:
                                effect = readClrChange(extensions2);
                                break;
                            case 2:
                                effect = new FixedTypeEffect();
                                break;
                            case 3:
                                effect = readLum(extensions2);
                                break;
                            case 4:
                                effect = readDuotone(extensions2);
                                break;
                            case 5:
                                effect = readBlur(extensions2);
                                break;
                            case 6:
                                effect = readThreshold(extensions2);
                                break;
                            case 7:
                                effect = new CeilingEffect();
                                break;
                            case 8:
                                effect = new IntegerValue();
                                break;
                            case 9:
                                effect = readClrRepl(extensions2);
                                break;
                            case 10:
                                effect = readAlphaMod(extensions2);
                                break;
                            case 11:
                                effect = readAlphaModFix(extensions2);
                                break;
                            case 12:
                                effect = readAlphaRepl(extensions2);
                                break;
                            case 13:
                                effect = readTint(extensions2);
                                break;
                            case 14:
                                effect = readFillOverlay(extensions2);
                                break;
                            case 15:
                                effect = readHsl(extensions2);
                                break;
                            case 16:
                                effect = readHueMod(extensions2);
                                break;
                            default:
                                skipUnknownTag(extensions2.getSettings());
                                effect = null;
                                break;
                        }

                        Effect2 effect2 = effect;
                        // Only non-null effects are added, so skipped children leave no null entry
                        // in the list.
                        if (effect != null)
                        {
                            Adapters.addItem(alphaMod.getItems(), effect2);
                        }
                    }
                    break;
                default:
                    skipUnknownTag(xmlReader);
                    break;
            }
        }

        return alphaMod;
    }

    static ColorValue2 readClrRepl(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        ColorValue2 clrRepl = new ColorValue2();
        clrRepl.setColor(ColorReader.parseColorChoice(xmlReader, options));
        return clrRepl;
    }

    /**
     * This reader serves position 6 of the cont dispatch as well; thresh is converted through
     * parseOrZero.
     */
    static ThresholdValue readThreshold(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        ThresholdValue thresh = new ThresholdValue();
        thresh.setThreshold(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("thresh", ""), options));
        return thresh;
    }

    static BubbleBorderFormat readBlur(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        BubbleBorderFormat blur = new BubbleBorderFormat();
        // rad is read as a plain double with no unit conversion and defaults to 0.0. grow defaults
        // to true when absent.
        blur.setWidth(xmlReader.getDoubleAttribute("rad", 0.0D));
        blur.setSmooth(xmlReader.getBooleanAttribute("grow", true));
        return blur;
    }

    static ThresholdSettings readBiLevel(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        ThresholdSettings biLevel = new ThresholdSettings();
        biLevel.setThreshold(UnitConverter2.parseOrZero(xmlReader.getStringAttribute("thresh", ""), options));
        return biLevel;
    }

    static ShadingSpec readClrChange(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        ShadingSpec clrChange = new ShadingSpec();
        // useA defaults to true when missing and is stored as the wrap flag.
        clrChange.setWrap(xmlReader.getBooleanAttribute("useA", true));
        // The element name is captured before the loop, because getLocalName follows the reader
        // onto each child.
        String localName = xmlReader.getLocalName();

        while (xmlReader.isElement(localName))
        {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName()))
            {
                // clrFrom sets the primary colour and clrTo the secondary one; a repeated child
                // overwrites the earlier value.
                case 24:
                    clrChange.setPrimary(ColorReader.parseColor(xmlReader, options));
                    break;
                case 25:
                    clrChange.setSecondary(ColorReader.parseColor(xmlReader, options));
                    break;
                default:
                    skipUnknownTag(xmlReader);
                    break;
            }
        }

        return clrChange;
    }

    /**
     * Grayscale reads no attributes, so it is just a new FixedTypeEffect; readAlphaMod builds the
     * same object inline for position 2.
     */
    static FixedTypeEffect newGrayscale()
    {
        return new FixedTypeEffect();
    }

    static BrightnessContrastEffect readLum(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        BrightnessContrastEffect lum = new BrightnessContrastEffect();
        // Signed values in [-1, 1] are mapped onto [0, 1].
        lum.setBrightness((UnitConverter2.parseOrZero(xmlReader.getStringAttribute("bright", ""), options) + 1.0D) / 2.0D);
        // Example: a contrast of -0.5 becomes (-0.5 + 1) / 2 = 0.25, and a parsed 0 becomes 0.5.
        lum.setContrast((UnitConverter2.parseOrZero(xmlReader.getStringAttribute("contrast", ""), options) + 1.0D) / 2.0D);
        return lum;
    }

    static TableFiller readDuotone(XmlReader2 context)
    {
        WmlElementReader xmlReader = context.getSettings();
        CompatibilityOptions options = context.getCompatibilityOptions();
        TableFiller duotone = new TableFiller();
        String localName = xmlReader.getLocalName();

        // The first child becomes the fill reference and the second the line reference. When the
        // second isElement call reports no child, the line reference is left unset.
        if (xmlReader.isElement(localName))
        {
            duotone.setFillRef(ColorReader.parseColorChoice(xmlReader, options));
        }

        if (xmlReader.isElement(localName))
        {
            duotone.setLineRef(ColorReader.parseColorChoice(xmlReader, options));
        }

        return duotone;
    }
}
