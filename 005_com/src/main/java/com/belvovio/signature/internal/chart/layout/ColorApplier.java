/*
 * Converts colors both ways between named color elements (scrgbClr, srgbClr, hslClr, sysClr,
 * schemeClr, prstClr and their modifier children) and the ColorFormat model. Reading dispatches on
 * the element name, fills the format's kind and values, and then replaces its modifiers. Writing
 * dispatches on the format's color type, creates the matching element through a creator delegate
 * and writes one child per stored modifier. Both directions share the modifier name table, whose
 * index is the modifier's operation type, and the inverse scalings (percent to fraction on reading
 * and back on writing).
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.odf.text.ColorChoiceElement;
import com.belvovio.signature.internal.odf.text.ColorTransformList;
import com.belvovio.signature.internal.odf.text.ColorTransformList2;
import com.belvovio.signature.internal.odf.text.HslColorElement2;
import com.belvovio.signature.internal.odf.text.HueTransform;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PresetColor;
import com.belvovio.signature.internal.odf.text.ScRgbColor;
import com.belvovio.signature.internal.odf.text.ScalarValue;
import com.belvovio.signature.internal.odf.text.SystemColorElement;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.GammaCorrection;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.layout.impl.runtime.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringHelper;

import java.util.Iterator;

class ColorApplier {
    /**
     * Position in this table is the modifier's operation type on both the reading and the writing
     * side, so the order must not change. Indexes 2, 3, 4, 26 and 27 (comp, inv, gray, gamma,
     * invGamma) carry no value. Indexes 8 and 9 (hue, hueOff) hold a HueTransform, and every other
     * index holds a ScalarValue.
     */
    private final static StringIndexTable colorModifierNames = new StringIndexTable(new String[]{
            "tint",
            "shade",
            "comp",
            "inv",
            "gray",
            "alpha",
            "alphaOff",
            "alphaMod",
            "hue",
            "hueOff",
            "hueMod",
            "sat",
            "satOff",
            "satMod",
            "lum",
            "lumOff",
            "lumMod",
            "red",
            "redOff",
            "redMod",
            "green",
            "greenOff",
            "greenMod",
            "blue",
            "blueOff",
            "blueMod",
            "gamma",
            "invGamma"});

    /**
     * These indexes are the case labels in applyColorElement; any name that maps outside 0–5
     * reaches the default branch and throws.
     */
    private final static NameTable colorElementNames = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    /**
     * A null fill leaves the format unchanged.
     */
    public static void applyColorFromFill(ColorFormat colorFormat, ColorChoiceElement fillFormat) {
        if (fillFormat == null)
            return;
        applyColorElement(colorFormat, fillFormat.getColor());
    }


    /**
     * Sets the color kind and its three values, or a scheme, system or preset color, and then
     * rebuilds the modifier list from the element's transforms. A null choice is a no-op, and an
     * unknown element name throws InvalidOperationException. The format must be a
     * SolidColorFormat, because every branch except scheme and preset casts it.
     */
    public static void applyColorElement(ColorFormat colorFormat, NamedChoice colorChoice) {
        if (colorChoice == null)
            return;

        // The owner is read here but used only by the sysClr branch, to store the system color's
        // last known RGB.
        ColorOwner argbColor = ((SolidColorFormat) colorFormat).getOwner2();
        NamedChoice[] colorModifiers;
        switch (colorElementNames.indexOf(colorChoice.getName())) {
            default:
                throw new InvalidOperationException(StringHelper.concat("Unknown element \"", colorChoice.getName(), "\""));

            case 0: {
                ScRgbColor drawColorElement = (ScRgbColor) colorChoice.asElement();
                ((SolidColorFormat) colorFormat).setColorIndex(1);
                // scRgb components are percentages; e.g. 50 becomes 0.5 before gamma encoding.
                float r = (float) drawColorElement.getRed() / 100;
                float g = (float) drawColorElement.getGreen() / 100;
                float b = (float) drawColorElement.getBlue() / 100;

                float[] red = {r};
                float[] green = {g};
                float[] blue = {b};
                // Single-element arrays act as in/out parameters, so the encoded values are read
                // back from index 0.
                GammaCorrection.encodeGamma(red, green, blue);

                ((SolidColorFormat) colorFormat).setFloatValue(red[0]);
                ((SolidColorFormat) colorFormat).setFloatValue2(green[0]);
                ((SolidColorFormat) colorFormat).setFloatValue3(blue[0]);

                colorModifiers = drawColorElement.getTransforms();
                break;
            }
            case 1: {
                ColorTransformList sRgbColor = (ColorTransformList) colorChoice.asElement();
                ((SolidColorFormat) colorFormat).setColorIndex(0);

                // The value is 0xRRGGBB; e.g. 0x336699 yields 0x33 = 51, 0x66 = 102 and 0x99 =
                // 153, each masked to 0–255.
                long intColor = sRgbColor.getValue();
                ((SolidColorFormat) colorFormat).setFloatValue((byte) ((intColor >> 16) & 0xff) & 0xff);
                ((SolidColorFormat) colorFormat).setFloatValue2((byte) ((intColor >> 8) & 0xff) & 0xff);
                ((SolidColorFormat) colorFormat).setFloatValue3((byte) ((intColor) & 0xff) & 0xff);
                colorModifiers = sRgbColor.getTransforms();
                break;
            }
            case 2: {
                HslColorElement2 hslColor = (HslColorElement2) colorChoice.asElement();
                ((SolidColorFormat) colorFormat).setColorIndex(2);
                // Hue is folded into [0, 360); e.g. -30 % 360 is -30, which becomes 330.
                // Saturation and luminance go from percent to fraction.
                float hue = hslColor.getHue() % 360.0F;
                if (hue < 0) hue += 360;
                float sat = hslColor.getSaturation() / 100.0F;
                float lum = hslColor.getLuminance() / 100.0F;
                ((SolidColorFormat) colorFormat).setFloatValue(hue);
                ((SolidColorFormat) colorFormat).setFloatValue2(sat);
                ((SolidColorFormat) colorFormat).setFloatValue3(lum);

                colorModifiers = hslColor.getTransforms();
                break;
            }
            case 3: {
                SystemColorElement sysColor = (SystemColorElement) colorChoice.asElement();
                colorFormat.setSystemColor(sysColor.getValue());
                // The last color is packed the same way as srgbClr and cached on the owner as an
                // ArgbColor.
                int intColor = (int) sysColor.getLastColor();
                argbColor.updateCachedSize(ArgbColor.fromRgb((byte) ((intColor >> 16) & 0xff) & 0xff, (byte) ((intColor >> 8) & 0xff) & 0xff, (byte) ((intColor) & 0xff) & 0xff).copyOf());
                colorModifiers = sysColor.getTransforms();
                break;
            }
            case 4: {
                ColorTransformList2 schemeColor = (ColorTransformList2) colorChoice.asElement();
                colorFormat.setSchemeColor(schemeColor.getValueCode());
                colorModifiers = schemeColor.getTransforms();
                break;
            }
            case 5: {
                PresetColor presetColor = (PresetColor) colorChoice.asElement();
                colorFormat.setPresetColor(presetColor.getValue());
                colorModifiers = presetColor.getTransforms();
                break;
            }
        }

        // Modifiers of every element kind pass through the same step, so previously stored
        // modifiers are always replaced.
        applyColorModifiers(colorFormat, colorModifiers);
    }


    /**
     * Clears the modifier list and stores one value per element at its table index. Hue modifiers
     * keep their raw value. Scalar modifiers are divided by 100, e.g. 75 becomes 0.75. Valueless
     * modifiers store 0. A child whose element is not of the expected class throws
     * InvalidOperationException.
     */
    public static void applyColorModifiers(ColorFormat colorFormat, NamedChoice[] colorModifiers) {
        colorFormat.getColorModifiers().clear();
        for (NamedChoice colorModifier : colorModifiers) {
            int index = colorModifierNames.indexOf(colorModifier.getName());
            float value;
            switch (index) {
                case 8:
                case 9: {
                    NamedChoice hueColorModifier = colorModifier;
                    if (Operators.isInstance(hueColorModifier.asElement(), HueTransform.class))
                        value = ((HueTransform) hueColorModifier.asElement()).getValue();
                    else
                        throw new InvalidOperationException();
                    break;
                }
                // modifiers that carry no value
                case 2:
                case 3:
                case 4:
                case 26:
                case 27:
                    value = 0;
                    break;
                default: {
                    NamedChoice scalarColorModifier = colorModifier;
                    if (Operators.isInstance(scalarColorModifier.asElement(), ScalarValue.class))
                        value = ((ScalarValue) scalarColorModifier.asElement()).getValue() / 100.0f;
                    else
                        throw new InvalidOperationException();
                    break;
                }
            }

            colorFormat.getColorModifiers().setAt(index, value);
        }
    }

    /**
     * A null format or color type -1 writes nothing, before the provider is asked for a choice.
     */
    public static void applyColorFromProvider(ColorFormat colorFormat, ColorChoiceElement.ColorChoiceProvider provider) {
        if (colorFormat == null || colorFormat.getColorType() == -1)
            return;

        applyColorFromFillCopy(colorFormat, provider.getColorChoice());
    }


    /**
     * Unlike applyColorFromFill, fillFormat is not checked for null here.
     */
    public static void applyColorFromFillCopy(ColorFormat colorFormat, ColorChoiceElement fillFormat) {
        applyColorFromCreator(colorFormat, fillFormat.getColorAdder());
    }


    /**
     * Type 3 is scheme, 4 system, 2 HSL, 5 preset, 1 scRgb, and any other type falls to srgbClr.
     * Each branch keeps the new element's transform factory so that the modifiers can be added to
     * that element afterwards. Null format or type -1 is a no-op.
     */
    public static void applyColorFromCreator(ColorFormat colorFormat, NamedChoice.CreatorDelegate colorChoiceCreator) {
        if (colorFormat == null || colorFormat.getColorType() == -1)
            return;

        NamedChoice.CreatorDelegate transforms = null;
        switch (colorFormat.getColorType()) {
            case 3: {
                ColorTransformList2 schemeColor = (ColorTransformList2) colorChoiceCreator.createPosition("schemeClr").asElement();
                transforms = schemeColor.getFactory();
                schemeColor.setValueCode(colorFormat.getSchemeColor());
                break;
            }
            case 4: {
                SystemColorElement sysColor = (SystemColorElement) colorChoiceCreator.createPosition("sysClr").asElement();
                transforms = sysColor.getTransformFactory();
                sysColor.setValue(colorFormat.getSystemColor());
                ArgbColor source = ((SolidColorFormat) colorFormat).getOwner2().getCachedSize().copyOf();
                // Packs the owner's cached RGB into 0xRRGGBB; e.g. (51, 102, 153) gives 0x336699.
                sysColor.setLastColor(((((source.getRed() & 0xff) << 16) + ((source.getGreen() & 0xff) << 8) & 0xffffffff) + (source.getBlue() & 0xff) & 0xffffffff));
                break;
            }
            case 2: {
                HslColorElement2 hslColor = (HslColorElement2) colorChoiceCreator.createPosition("hslClr").asElement();
                transforms = hslColor.getTransformFactory();
                // Same hue folding as on reading; saturation and luminance are multiplied by 100,
                // undoing the division done on reading.
                float hue = colorFormat.getHue() % 360.0F;
                if (hue < 0) hue += 360;

                hslColor.setHue(hue);
                hslColor.setSaturation(colorFormat.getSaturation() * 100);
                hslColor.setLuminance(colorFormat.getLuminance() * 100);
                break;
            }
            case 5: {
                PresetColor presetColor = (PresetColor) colorChoiceCreator.createPosition("prstClr").asElement();
                transforms = presetColor.getTransformFactory();
                presetColor.setValue(colorFormat.getPresetColor());
                break;
            }
            case 1: {
                ScRgbColor scRgbColor = (ScRgbColor) colorChoiceCreator.createPosition("scrgbClr").asElement();
                transforms = scRgbColor.getTransformFactory();
                float r = colorFormat.getFloatR();
                float g = colorFormat.getFloatG();
                float b = colorFormat.getFloatB();

                float[] red = {r};
                float[] green = {g};
                float[] blue = {b};
                // decodeGamma mirrors the encodeGamma step used when reading, and the results go
                // back to percentages.
                GammaCorrection.decodeGamma(red, green, blue);

                scRgbColor.setRed(red[0] * 100);
                scRgbColor.setGreen(green[0] * 100);
                scRgbColor.setBlue(blue[0] * 100);
                break;
            }
            default: {
                ColorTransformList sRgbColour = (ColorTransformList) colorChoiceCreator.createPosition("srgbClr").asElement();
                transforms = sRgbColour.getResolver();
                sRgbColour.setValue(((((colorFormat.getR() & 0xff) << 16) + ((colorFormat.getG() & 0xff) << 8) & 0xffffffff) + (colorFormat.getB() & 0xff) & 0xffffffff));
                break;
            }
        }

        // Each stored modifier's operation type selects both the child name (through the table)
        // and how its parameter is written. Scalars are multiplied by 100, hue values are written
        // unchanged, and valueless modifiers get only the element.
        Iterator iterator = colorFormat.getColorModifiers().getIterator();
        try {
            while (iterator.hasNext()) {
                PathSegment2 colorModifier = (PathSegment2) iterator.next();
                NamedChoice modifier = transforms.createPosition(colorModifierNames.nameAt(colorModifier.getOperationType()));
                switch (colorModifier.getOperationType()) {
                    case 8:
                    case 9:
                        ((HueTransform) modifier.asElement()).setValue(colorModifier.getParameter());
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 26:
                    case 27:
                        break;
                    default:
                        ((ScalarValue) modifier.asElement()).setValue(colorModifier.getParameter() * 100);
                        break;
                }
            }
        } finally {
            // The iterator is disposed even if writing a modifier throws.
            if (Operators.is(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }
}
