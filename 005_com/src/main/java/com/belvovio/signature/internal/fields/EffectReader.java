/*
 * Turns effect-list XML into Effect objects. readEffects reads the list element's attributes into
 * a new EffectCollection, then hands each child element to readEffect. readEffect picks a branch
 * by the position of the element's name in the static elementNames table and fills the matching
 * effect from its attributes; for most kinds it also reads a color from the first child element.
 * Unrecognised elements are skipped and give null, which readEffects drops. Every case label is an
 * index into elementNames, so the table order and the switches must change together.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * An instance only carries the wrapped reader through one readEffect call; every entry point is
 * static.
 */
final class EffectReader extends ShapeTagMapper {

    private XmlReader2 reader;

    private EffectReader(XmlReader2 reader)
    {
        this.reader = reader;
    }

    /**
     * Expects the reader to be on the list element, and passes asContainer and inner straight to
     * the EffectCollection constructor. The element's name is saved first because moving onto
     * attributes changes getLocalName, and readNextChild needs that name to stop at the end of the
     * list.
     */
    static EffectCollection readEffects(XmlReader2 reader, boolean asContainer, boolean inner) throws Exception {
        EffectCollection collection = new EffectCollection(asContainer, inner);
        XmlReader xmlReader = reader.getSettings();
        String selfName = xmlReader.getLocalName();
        // Index 0 ("name") sets the label and index 1 ("type") sets the order through
        // parseContainerType; continue jumps past the skip, so only other attributes reach
        // skipUnknownTag.
        while(xmlReader.moveToNextAttribute()) {
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    collection.setLabel(xmlReader.getValue());
                    continue;
                case 1:
                    collection.setOrder(ShapeTypeMap.parseContainerType(xmlReader.getValue()));
                    continue;
            }
            skipUnknownTag(reader.getSettings());
        }
        // Children are read in document order; null results from unknown elements are left out, so
        // the collection can end up empty.
        while(xmlReader.readNextChild(selfName)) {
            Effect effect = readEffect(reader);
            if (effect != null) {
                collection.add(effect);
            }
        }
        return collection;
    }

    /**
     * Expects the reader to be on an effect element. Returns the built effect, or null when the
     * name is not one of indices 2 to 10. Each call wraps the reader in a fresh EffectReader,
     * which is reached below as reader.reader.
     */
    static Effect readEffect(XmlReader2 xmlReader) throws Exception {
        EffectReader reader = new EffectReader(xmlReader);
        switch (elementNames.indexOf(xmlReader.getSettings().getLocalName())) {
            case 2:
                GlowEffect2 result = new GlowEffect2();
                // rad is cast to int before convertLength, so any fraction is dropped: rad 12.7
                // becomes 12. grow defaults to true when the attribute is absent.
                result.setRadius(Adapters.convertLength((int) reader.reader.getSettings().getAttributeAsDouble("rad", 0.0)));
                result.setGrow(reader.reader.getSettings().getAttributeAsBoolean("grow", true));
                return result;
            // fillOverlay: the blend attribute, empty when absent, is parsed with parseBlendMode
            // and passed to removeAt. Each child named blipFill through solidFill (indices 11 to
            // 16) is read as a fill, other children are skipped, and the loop stops at the closing
            // fillOverlay.
            case 3:
                EffectContainer container = new EffectContainer();
                container.removeAt(ShapeTypeMap.parseBlendMode(reader.reader.getSettings().getAttribute("blend", "")));
                while (reader.reader.getSettings().readNextChild("fillOverlay")) {
                    switch (elementNames.indexOf(reader.reader.getSettings().getLocalName())) {
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            container.add(DrawingFillReader.readFill(reader.reader));
                            continue;
                    }
                    skipUnknownTag(reader.reader.getSettings());
                }
                return container;
            // glow: rad is kept as a double, then the reader steps into the first child, whose
            // content is parsed as the color by ColorReader.
            case 4:
                GlowEffect glowEffect = new GlowEffect();
                glowEffect.setRadius(reader.reader.getSettings().getAttributeAsDouble("rad", 0.0d));
                reader.reader.getSettings().moveToChildElement();
                glowEffect.setColor(ColorReader.parseColor(reader.reader.getSettings(), reader.reader.getContext()));
                return glowEffect;
            // innerShdw: only blurRad, dist and dir are read, and dir is wrapped in an Angle. Any
            // other attribute goes to reportUnexpectedTag rather than skipUnknownTag.
            case 5:
                InnerShadowEffect innerShadow = new InnerShadowEffect();
                while (reader.reader.getSettings().moveToNextAttribute()) {
                    switch (elementNames.indexOf(reader.reader.getSettings().getLocalName())) {
                        case 17:
                            innerShadow.setBlurRadius(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 18:
                            innerShadow.setStartOffset(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 19:
                            innerShadow.setBlurOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        default:
                            reportUnexpectedTag(reader.reader.getSettings());
                            break;
                    }
                }
                reader.reader.getSettings().moveToChildElement();
                innerShadow.setColor(ColorReader.parseColor(reader.reader.getSettings(), reader.reader.getContext()));
                return innerShadow;
            // shadow and outerShdw (indices 6 and 7) share this branch. Both build a
            // CustomGeometry from the full attribute set blurRad through rotWithShape (indices 17
            // to 25).
            case 6:
            case 7:
                CustomGeometry geometry = new CustomGeometry();
                while (reader.reader.getSettings().moveToNextAttribute()) {
                    switch (elementNames.indexOf(reader.reader.getSettings().getLocalName())) {
                        case 17:
                            geometry.setBlurRadius(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 18:
                            geometry.setStartOffset(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 19:
                            geometry.setBlurOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        // sx and sy go through UnitConverter2.parseOrZero with the reader's
                        // context, while kx and ky are read as ints and wrapped in Angle.
                        case 20:
                            geometry.setOpacityStart(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 21:
                            geometry.setOpacityEnd(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 22:
                            geometry.setInnerOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        case 23:
                            geometry.setOuterOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        // algn goes through parseAlignment, so an unknown keyword yields 0 rather
                        // than an error.
                        case 24:
                            geometry.setAlignment(parseAlignment(reader.reader.getSettings().getValue()));
                            break;
                        case 25:
                            geometry.setEnabled(reader.reader.getSettings().getValueAsBoolean());
                            break;
                        default:
                            reportUnexpectedTag(reader.reader.getSettings());
                            break;
                    }
                }
                reader.reader.getSettings().moveToChildElement();
                geometry.setColor(ColorReader.parseColor(reader.reader.getSettings(), reader.reader.getContext()));
                return geometry;
            // prstShdw: reads dist, dir and the preset name from prst, which parsePresetShadow
            // maps.
            case 8:
                ShadowEffect2 effect = new ShadowEffect2();
                while (reader.reader.getSettings().moveToNextAttribute()) {
                    switch (elementNames.indexOf(reader.reader.getSettings().getLocalName())) {
                        case 18:
                            effect.setDistance(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 19:
                            effect.setOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        case 26:
                            effect.setType(ShapeTypeMap.parsePresetShadow(reader.reader.getSettings().getValue()));
                            break;
                        default:
                            reportUnexpectedTag(reader.reader.getSettings());
                            break;
                    }
                }
                reader.reader.getSettings().moveToChildElement();
                effect.setColor(ColorReader.parseColor(reader.reader.getSettings(), reader.reader.getContext()));
                return effect;
            // reflection: besides the shared attributes 17 to 25, it reads stA, stPos, endA,
            // endPos and fadeDir (indices 27 to 31). fadeDir becomes an Angle, and the other four
            // go through parseOrZero.
            case 9:
                ShadowEffect shadow = new ShadowEffect();
                while (reader.reader.getSettings().moveToNextAttribute()) {
                    switch (elementNames.indexOf(reader.reader.getSettings().getLocalName())) {
                        case 17:
                            shadow.setBlurRadius(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 18:
                            shadow.setStartOffset(reader.reader.getSettings().getValueAsInt());
                            break;
                        case 19:
                            shadow.setBlurOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        case 20:
                            shadow.setOpacityStart(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 21:
                            shadow.setOpacityEnd(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 22:
                            shadow.setInnerOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        case 23:
                            shadow.setOuterOffset(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        case 24:
                            shadow.setAlignment(parseAlignment(reader.reader.getSettings().getValue()));
                            break;
                        case 25:
                            shadow.setEnabled(reader.reader.getSettings().getValueAsBoolean());
                            break;
                        case 27:
                            shadow.setStartAlpha(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 28:
                            shadow.setSpacing(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 29:
                            shadow.setEndAlpha(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 30:
                            shadow.setSizeRatio(UnitConverter2.parseOrZero(reader.reader.getSettings().getValue(), reader.reader.getContext()));
                            break;
                        case 31:
                            shadow.setBlurSize(new Angle(reader.reader.getSettings().getValueAsInt()));
                            break;
                        default:
                            reportUnexpectedTag(reader.reader.getSettings());
                            break;
                    }
                }
                reader.reader.getSettings().moveToChildElement();
                return shadow;
            // softEdge: only rad is read, as a double length on a ShapeDimension, and no child
            // element is entered.
            case 10:
                ShapeDimension reflection = new ShapeDimension();
                reflection.setLength(reader.reader.getSettings().getAttributeAsDouble("rad", 0.0d));
                return reflection;
            // Any other name, including fill and attribute names, is skipped and gives null, which
            // readEffects drops.
            default:
                skipUnknownTag(xmlReader.getSettings());
                return null;
        }
    }

    // Maps the alignment keywords (tl .. br) to 0..8; "none" and unknown values fall back to 0.
    private static int parseAlignment(String elementName) {
        // For example, "ctr" sits at index 36 and maps to 4; a string not in the table falls
        // through to the default.
        switch(elementNames.indexOf(elementName))
        {
            case 32:
                return 0;
            case 33:
                return 1;
            case 34:
                return 2;
            case 35:
                return 3;
            case 36:
                return 4;
            case 37:
                return 5;
            case 38:
                return 6;
            case 39:
                return 7;
            case 40:
                return 8;
            case 41:
                return 9;
            default:
                return 0;
        }
    }

    /**
     * The position of each name is its case label: 0 and 1 are list attributes, 2 to 10 effect
     * elements, 11 to 16 fill elements, 17 to 31 effect attributes, and 32 to 41 alignment
     * keywords. Adding a name anywhere but the end shifts every later index and breaks the
     * switches; "glow", for example, must stay at 4.
     */
    private static final ElementNameTable elementNames = new ElementNameTable(
            "name", "type", "blur",
            "fillOverlay", "glow", "innerShdw", "shadow", "outerShdw", "prstShdw", "reflection", "softEdge",
            "blipFill", "gradFill", "grpFill", "pattFill", "noFill", "solidFill",
            "blurRad", "dist", "dir", "sx", "sy", "kx", "ky", "algn", "rotWithShape", "prst",
            "stA", "stPos", "endA", "endPos", "fadeDir",
            "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br", "none");
}
