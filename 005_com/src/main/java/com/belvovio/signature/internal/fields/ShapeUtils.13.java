/*
 * Writes shape properties and their effects as DrawingML XML through the exporter's current
 * writer, and builds soft-edge drawings of EMF+ paths for rendering. writeShapeProperties is the
 * main writing path: it opens spPr, writes the transform and the preset or custom geometry, then
 * hands off to the fill, outline, effect list, scene3d, shape3d and extension writers in that
 * order. writeEffectList sends each effect by its typeId to writeGlow, writeOuterShadow,
 * writeReflection or an inline writer; those three helpers can also switch to the w14 prefix.
 * createSoftEdgeShape rescales a path about its center and calls createDashedOutline to get stroke
 * rings with stepped values. The one shared state is the static preset table, which the first
 * getPresetAdjust call fills and later calls reuse.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every member is static, and the class is package-private, so only code in this package can call
 * it.
 */
class ShapeUtils implements DrawingMlSupport {
    /**
     * Null until the first getPresetAdjust call, which fills keys 0 to 61. After that the table is
     * never rebuilt or replaced.
     */
    private static com.belvovio.signature.internal.pdf.GlyphList layoutHelper;

    // The preset table is built on first use; unknown indices get an all-zero setting.
    static View3DSettings getPresetAdjust(int form) {
        // The null check keeps the 62 createTransform calls to a single run. Later calls go
        // straight to the lookup below.
        if (ShapeUtils.layoutHelper == null) {
            ShapeUtils.layoutHelper = new com.belvovio.signature.internal.pdf.GlyphList(62);
            ShapeUtils.layoutHelper.add(0, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(1, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(2, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(3, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(4, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(5, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(6, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(7, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(8, createTransform(0, 0, 0, 0));
            // Entries 9 to 17 step the first two values through -600000, 0 and 600000 in a 3 by 3
            // grid, all with a fourth value of 3900000. createTransform puts the first three
            // values into the light rig and the fourth into the rotation.
            ShapeUtils.layoutHelper.add(9, createTransform(600000, -600000, 0, 3900000));
            ShapeUtils.layoutHelper.add(10, createTransform(600000, 0, 0, 3900000));
            ShapeUtils.layoutHelper.add(11, createTransform(600000, 600000, 0, 3900000));
            ShapeUtils.layoutHelper.add(12, createTransform(0, -600000, 0, 3900000));
            ShapeUtils.layoutHelper.add(13, createTransform(0, 0, 0, 3900000));
            ShapeUtils.layoutHelper.add(14, createTransform(0, 600000, 0, 3900000));
            ShapeUtils.layoutHelper.add(15, createTransform(-600000, -600000, 0, 3900000));
            ShapeUtils.layoutHelper.add(16, createTransform(-600000, 0, 0, 3900000));
            ShapeUtils.layoutHelper.add(17, createTransform(-600000, 600000, 0, 3900000));
            ShapeUtils.layoutHelper.add(18, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(19, createTransform(19476000, 18882000, 3612000, 0));
            ShapeUtils.layoutHelper.add(20, createTransform(19476000, 2718000, 17988000, 0));
            ShapeUtils.layoutHelper.add(21, createTransform(2124000, 2718000, 3612000, 0));
            ShapeUtils.layoutHelper.add(22, createTransform(2124000, 18882000, 17988000, 0));
            ShapeUtils.layoutHelper.add(23, createTransform(19500000, 2700000, 0, 0));
            ShapeUtils.layoutHelper.add(24, createTransform(2100000, 2700000, 0, 0));
            ShapeUtils.layoutHelper.add(25, createTransform(2100000, 18900000, 0, 0));
            ShapeUtils.layoutHelper.add(26, createTransform(19500000, 18900000, 0, 0));
            ShapeUtils.layoutHelper.add(27, createTransform(1080000, 3840000, 0, 0));
            ShapeUtils.layoutHelper.add(28, createTransform(1080000, 20040000, 0, 0));
            ShapeUtils.layoutHelper.add(29, createTransform(18078000, 18390000, 3456000, 0));
            ShapeUtils.layoutHelper.add(30, createTransform(1080000, 1560000, 0, 0));
            ShapeUtils.layoutHelper.add(31, createTransform(1080000, 17760000, 0, 0));
            ShapeUtils.layoutHelper.add(32, createTransform(18078000, 3210000, 18144000, 0));
            ShapeUtils.layoutHelper.add(33, createTransform(20520000, 3840000, 0, 0));
            ShapeUtils.layoutHelper.add(34, createTransform(20520000, 20040000, 0, 0));
            ShapeUtils.layoutHelper.add(35, createTransform(3522000, 18390000, 18144000, 0));
            ShapeUtils.layoutHelper.add(36, createTransform(20520000, 1560000, 0, 0));
            ShapeUtils.layoutHelper.add(37, createTransform(20520000, 17760000, 0, 0));
            ShapeUtils.layoutHelper.add(38, createTransform(3522000, 3210000, 3456000, 0));
            ShapeUtils.layoutHelper.add(39, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(40, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(41, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(42, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(43, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(44, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(45, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(46, createTransform(0, 0, 0, 0));
            ShapeUtils.layoutHelper.add(47, createTransform(0, 0, 0, 2700000));
            ShapeUtils.layoutHelper.add(48, createTransform(0, 1200000, 0, 2700000));
            ShapeUtils.layoutHelper.add(49, createTransform(0, 20400000, 0, 2700000));
            ShapeUtils.layoutHelper.add(50, createTransform(20400000, 0, 0, 2700000));
            ShapeUtils.layoutHelper.add(51, createTransform(1200000, 0, 0, 2700000));
            ShapeUtils.layoutHelper.add(52, createTransform(2358000, 858000, 20466000, 2700000));
            ShapeUtils.layoutHelper.add(53, createTransform(2358000, 20742000, 1134000, 2700000));
            ShapeUtils.layoutHelper.add(54, createTransform(624000, 2634000, 21384000, 2700000));
            ShapeUtils.layoutHelper.add(55, createTransform(624000, 18966000, 216000, 2700000));
            ShapeUtils.layoutHelper.add(56, createTransform(20940000, 858000, 156000, 2700000));
            ShapeUtils.layoutHelper.add(57, createTransform(20940000, 20742000, 21444000, 2700000));
            ShapeUtils.layoutHelper.add(58, createTransform(486000, 2124000, 21426000, 4800000));
            ShapeUtils.layoutHelper.add(59, createTransform(486000, 19530000, 174000, 4800000));
            ShapeUtils.layoutHelper.add(60, createTransform(18576000, 0, 0, 2700000));
            ShapeUtils.layoutHelper.add(61, createTransform(19488000, 0, 0, 2700000));
        }
        // A key outside the table, such as 62 or -1, falls through to a new zero setting built on
        // each call and never stored. A key in the table returns the stored instance.
        if (ShapeUtils.layoutHelper.containsKey(form)) {
            return (View3DSettings) ShapeUtils.layoutHelper.get(form);
        }
        return createTransform(0, 0, 0, 0);
    }

    /**
     * Maps direction codes to angles in 45-degree steps. Codes 0 to 3 share their angle with codes
     * 39 to 42, and codes 5 to 8 share theirs with 43 to 46. Code 4 and any unlisted code return
     * 0. Code 3 gives 360 rather than 0. For example, 7 and 45 both give 90.
     */
    public static float getDirectionAngle(int direction) {
        float result = 0;
        switch (direction) {
            case 0:
            case 39:
                result = 315.0f;
                break;
            case 1:
            case 40:
                result = 270.0f;
                break;
            case 2:
            case 41:
                result = 225.0f;
                break;
            case 3:
            case 42:
                result = 360.0f;
                break;
            case 5:
            case 43:
                result = 180.0f;
                break;
            case 6:
            case 44:
                result = 45.0f;
                break;
            case 7:
            case 45:
                result = 90.0f;
                break;
            case 8:
            case 46:
                result = 135.0f;
                break;
        }
        return result;
    }

    /**
     * Each call builds a new View3DSettings with a new LineStyleSet and four new Angle objects. x,
     * y and z become the first, second and third line styles, and the last argument becomes the
     * rotation. Table entries therefore never share Angle instances.
     */
    private static View3DSettings createTransform(double x, double y, double z, double rotation) {
        View3DSettings setting = new View3DSettings();
        setting.setLightRig(new LineStyleSet());
        setting.getLightRig().setFirstLineStyle(new Angle(x));
        setting.getLightRig().setSecondLineStyle(new Angle(y));
        setting.getLightRig().setThirdLineStyle(new Angle(z));
        setting.setRotation(new Angle(rotation));
        return setting;
    }

    /**
     * Converts cs.getValueX() with MathHelper.toDegrees, narrows it to float, and applies it
     * through rotateAt on a new Matrix, passing the packed long model as the second argument.
     */
    static com.belvovio.signature.internal.pdf.Matrix createRotation(SeriesContext cs, long model) {
        com.belvovio.signature.internal.pdf.Matrix result;
        (result = new com.belvovio.signature.internal.pdf.Matrix()).rotateAt((float) com.belvovio.signature.internal.pdf.MathHelper.toDegrees(cs.getValueX()), model);
        return result;
    }

    /**
     * Writes nothing unless ignoreRotateShame is true, or effects is present and not
     * rotate-with-shape. When the flag is true and effects is null, an empty a:effectLst is
     * written. When effects is flip-with-shape, the element becomes a:effectDag and also gets name
     * and type attributes, with type left at its default of sib.
     */
    static void writeEffectList(EffectCollection effects, DocxExporter html, boolean ignoreRotateShame) throws Exception {
        if ((ignoreRotateShame || (effects != null && !effects.isRotateWithShape()))) {
            // The outer start and end tags both go through this writer. Each case below fetches
            // html.getCurrentWriter() again for its own child element.
            WordmlWriter writeString = html.getCurrentWriter();
            String tag = "a:effectLst";
            if (effects != null && effects.isFlipWithShape()) {
                tag = "a:effectDag";
            }
            writeString.startElement(tag);
            if (effects != null && effects.isFlipWithShape()) {
                writeString.writeAttribute("name", effects.getLabel());
                writeString.writeAttributeWithDefault("type", ShapeTypeMap.toEffectContainerType(effects.getOrder()), "sib");
            }
            if (effects != null) {
                // Effects are written in the collection's iteration order. Only typeIds 0 to 7 are
                // handled. Any other id throws IllegalArgumentException after the opening tag has
                // been written.
                for (Effect f : (Iterable<Effect>) effects) {
                    switch (f.typeId()) {
                        case 2:
                            WordmlWriter presetWriter = html.getCurrentWriter();
                            ShadowEffect2 presetShadow = (ShadowEffect2) f;
                            presetWriter.startElement("a:prstShdw");
                            presetWriter.writeAttribute("prst", ShapeTypeMap.toPresetShadow(presetShadow.getPreset()));
                            presetWriter.writeNumericAttribute("dist", presetShadow.getDistance());
                            // The preset shadow direction is rounded to zero decimals, while the
                            // inner shadow direction below is written as its raw value.
                            presetWriter.writeNumericAttribute("dir", com.belvovio.signature.internal.pdf.Rounding.round(presetShadow.getDirection().getValue(), 0));
                            writeColor(presetShadow.getColor(), html);
                            presetWriter.endElement("a:prstShdw");
                            break;
                        case 4:
                            writeGlowParams(((GlowEffect2) f).getGlowParams(), html);
                            break;
                        case 0:
                            // Type 0 is a container, and its nested effects go to
                            // writeContainedEffects rather than back through this loop.
                            writeContainedEffects(((EffectContainer) f).getEffects(), html);
                            break;
                        case 5:
                            // Passing false selects the plain a: prefix for the glow, outer shadow
                            // and reflection writers.
                            writeGlow((GlowEffect) f, html, false);
                            break;
                        case 6:
                            writeOuterShadow((CustomGeometry) f, html, false);
                            break;
                        case 7:
                            writeReflection((ShadowEffect) f, html, false);
                            break;
                        case 1:
                            WordmlWriter effectWriter = html.getCurrentWriter();
                            InnerShadowEffect iner = (InnerShadowEffect) f;
                            effectWriter.startElement("a:innerShdw");
                            effectWriter.writeNumericAttribute("blurRad", iner.getBlurRadius());
                            effectWriter.writeNumericAttribute("dist", iner.getDistance());
                            effectWriter.writeNumericAttribute("dir", iner.getDirection().getValue());
                            writeColor(iner.getColor(), html);
                            effectWriter.endElement("a:innerShdw");
                            break;
                        case 3:
                            ShapeDimension softEdge = (ShapeDimension) f;
                            WordmlWriter dimWriter = html.getCurrentWriter();
                            // A soft edge is a single element whose only attribute is its rad
                            // length.
                            dimWriter.writeElementWithAttribute("a:softEdge", "rad", softEdge.getLength());
                            break;
                        default:
                            throw new IllegalArgumentException("Unexpected Dml shape effect type.");
                    }
                }
            }
            writeString.endElement(tag);
        }
    }

    /**
     * When wrapDimension is true, the tag and every attribute name get the w14 prefix through
     * prefixNamespace. Otherwise they use a. Compliance value 2 switches formatValue to its strict
     * form for stA, stPos, endA, endPos, sx and sy. rotWithShape is written only when isEnabled()
     * is false, so the value it writes is always false.
     */
    static void writeReflection(ShadowEffect reflection, DocxExporter html, boolean wrapDimension) {
        String prefix = wrapDimension ? "w14" : "a";
        String tag = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:reflection", prefix);
        boolean useSchemaStrict = html.getCompliance() == 2;
        WordmlWriter reflectionStream = html.getCurrentWriter();
        reflectionStream.startElement(tag);
        reflectionStream.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "blurRad"), reflection.getBlurRadius());
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "stA"), UnitConverter2.formatValue(reflection.getStartAlpha(), useSchemaStrict));
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "stPos"), UnitConverter2.formatValue(reflection.getSpacing(), useSchemaStrict));
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "endA"), UnitConverter2.formatValue(reflection.getEndAlpha(), useSchemaStrict));
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "endPos"), UnitConverter2.formatValue(reflection.getSizeRatio(), useSchemaStrict));
        reflectionStream.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "dist"), reflection.getStartOffset());
        // dir, fadeDir, kx and ky take the raw Angle values here, with no rounding, unlike
        // writeOuterShadow.
        reflectionStream.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "dir"), reflection.getBlurOffset().getValue());
        reflectionStream.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "fadeDir"), reflection.getBlurSize().getValue());
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "sx"), UnitConverter2.formatValue(reflection.getOpacityStart(), useSchemaStrict));
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "sy"), UnitConverter2.formatValue(reflection.getOpacityEnd(), useSchemaStrict));
        reflectionStream.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "kx"), reflection.getInnerOffset().getValue());
        reflectionStream.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "ky"), reflection.getOuterOffset().getValue());
        reflectionStream.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "algn"), ShapeTypeMap.toRectAlignment(reflection.getAlignment()));
        if (!reflection.isEnabled()) {
            reflectionStream.writeBoolAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "rotWithShape"), reflection.isEnabled());
        }
        reflectionStream.endElement(tag);
    }

    /**
     * The tag switches between w14:shadow and a:outerShdw rather than only taking a prefix. dir,
     * kx and ky are rounded to whole numbers. rotWithShape is written only when it is false.
     */
    static void writeOuterShadow(CustomGeometry outerShadow, DocxExporter html, boolean wrapDimension) {
        String prefix = wrapDimension ? "w14" : "a";
        String tag = wrapDimension ? "w14:shadow" : "a:outerShdw";
        boolean useSchemaStrict = html.getCompliance() == 2;
        WordmlWriter shadowString = html.getCurrentWriter();
        shadowString.startElement(tag);
        shadowString.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "blurRad"), outerShadow.getBlurRadius());
        shadowString.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "dist"), outerShadow.getDistance());
        shadowString.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "dir"), com.belvovio.signature.internal.pdf.Rounding.round(outerShadow.getDirection().getValue(), 0));
        shadowString.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "sx"), UnitConverter2.formatValue(outerShadow.getScaleX(), useSchemaStrict));
        shadowString.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "sy"), UnitConverter2.formatValue(outerShadow.getScaleY(), useSchemaStrict));
        shadowString.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "kx"), com.belvovio.signature.internal.pdf.Rounding.round(outerShadow.getSkewX().getValue(), 0));
        shadowString.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "ky"), com.belvovio.signature.internal.pdf.Rounding.round(outerShadow.getSkewY().getValue(), 0));
        shadowString.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "algn"), ShapeTypeMap.toRectAlignment(outerShadow.getAlignment()));
        if (!outerShadow.isRotateWithShape()) {
            shadowString.writeBoolAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "rotWithShape"), outerShadow.isRotateWithShape());
        }
        // The color is written after every attribute, as content of the shadow element, and uses
        // the same prefix as the attributes.
        writeColorValue(prefix, outerShadow.getColor(), html);
        shadowString.endElement(tag);
    }

    /**
     * Writes a glow element with a single rad attribute followed by its color. The prefix on the
     * tag, the attribute and the color follows wrapDimension in the same way as writeReflection.
     */
    static void writeGlow(GlowEffect glow, DocxExporter html, boolean wrapDimension) {
        String prefix = wrapDimension ? "w14" : "a";
        String glowTag = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:glow", prefix);
        WordmlWriter glowWriter = html.getCurrentWriter();
        glowWriter.startElement(glowTag);
        glowWriter.writeNumericAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "rad"), glow.getRadius());
        writeColorValue(prefix, glow.getColor(), html);
        glowWriter.endElement(glowTag);
    }

    /**
     * theme becomes the prefix of the spPr tag only; for example, pic gives pic:spPr. Every child
     * element uses the a: prefix. A null fill writes nothing at all. The children are written in
     * the order of the calls below, so moving a call changes the XML order.
     */
    static void writeShapeProperties(String theme, ShapeProperties4 fill, DocxExporter html) throws Exception {
        if (fill == null) {
            return;
        }
        WordmlWriter writer = html.getCurrentWriter();
        String tag = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:spPr", theme);
        writer.startElement(tag);
        writer.writeAttribute("bwMode", ShapeTypeMap.toBlackWhiteMode(fill.getBlackWhiteMode()));
        ShapeGeometry2 geom;
        // The transform is written before the geometry, and the geometry is skipped entirely when
        // getGeometry() returns null.
        writeTransform(fill.getTransform(), html);
        geom = fill.getGeometry();
        if (geom != null) {
            WordmlWriter bodyWriter = html.getCurrentWriter();
            // A non-empty preset name gives prstGeom with only the adjust guide list. Otherwise a
            // custGeom is written with adjust and shape guide lists, an optional connection list,
            // an optional text rectangle and the path list.
            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(geom.getPresetName())) {
                bodyWriter.startElement("a:prstGeom");
                bodyWriter.writeAttribute("prst", geom.getPresetName());
                writeGuideList(geom.getAdjustValues().getAdjustGuides(), bodyWriter, "a:avLst");
                bodyWriter.endElement("a:prstGeom");
            } else {
                bodyWriter.startElement("a:custGeom");
                writeGuideList(geom.getAdjustValues().getAdjustGuides(), bodyWriter, "a:avLst");
                writeGuideList(geom.getAdjustValues().getShapeGuides(), bodyWriter, "a:gdLst");
                ArrayList connections = geom.getConnections();
                // An empty connection list writes no cxnLst element. getConnections() must not be
                // null, because size() is called on it directly.
                if (connections.size() != 0) {
                    bodyWriter.startElement("a:cxnLst");
                    for (NamedOutline c : (Iterable<NamedOutline>) connections) {
                        bodyWriter.startElement("a:cxn");
                        // The angle comes from getText() and the position from getAttributes(),
                        // and both are written as their string forms.
                        bodyWriter.writeAttribute("ang", c.getText().getString());
                        ConnectionPosition connectPoint = c.getAttributes();
                        bodyWriter.startElement("a:pos");
                        bodyWriter.writeAttribute("x", connectPoint.getX().getString());
                        bodyWriter.writeAttribute("y", connectPoint.getY().getString());
                        bodyWriter.endElement("a:pos");
                        bodyWriter.endElement("a:cxn");
                    }
                    bodyWriter.endElement("a:cxnLst");
                }
                if (geom.getRect() != null) {
                    BoundsRect v = geom.getRect();
                    bodyWriter.startElement("a:rect");
                    bodyWriter.writeAttribute("l", v.getLeft());
                    bodyWriter.writeAttribute("t", v.getTop());
                    bodyWriter.writeAttribute("r", v.getRight());
                    bodyWriter.writeAttribute("b", v.getBottom());
                    bodyWriter.endElement("a:rect");
                }
                // pathLst is always written, even when there are no paths, in which case it is an
                // empty element.
                bodyWriter.startElement("a:pathLst");
                for (PathGeometry pa : (Iterable<PathGeometry>) geom.getPaths()) {
                    bodyWriter.startElement("a:path");
                    bodyWriter.writeAttribute("fill", ShapeTypeMap.toPathFillMode(pa.getFillMode()));
                    // h and w are written only when their set flags are true. stroke is always
                    // written, and extrusionOk goes through the optional writer.
                    if (pa.isHeightSet()) {
                        bodyWriter.writeNumericAttribute("h", pa.getHeight());
                    }
                    if (pa.isWidthSet()) {
                        bodyWriter.writeNumericAttribute("w", pa.getWidth());
                    }
                    bodyWriter.writeBoolAttribute("stroke", pa.isStroke());
                    bodyWriter.writeOptionalBoolAttribute("extrusionOk", pa.isExtrusionOk());
                    Iterator iterator = pa.getPaths().iterator();
                    while (iterator.hasNext()) {
                        PathElement path = (PathElement) iterator.next();
                        // Each path element writes its own XML, such as a move or a curve, into
                        // the current a:path.
                        path.write(bodyWriter);
                    }
                    bodyWriter.endElement("a:path");
                }
                bodyWriter.endElement("a:pathLst");
                bodyWriter.endElement("a:custGeom");
            }
        }
        // The same fill object is cast to ChartElementHolder for its fill and line. A
        // ShapeProperties4 that does not also implement that type throws ClassCastException here.
        writeFill(((ChartElementHolder) fill).getFill2(), html, false);
        writeOutline("a:ln", ((ChartElementHolder) fill).getLine2(), html);
        // Passing false means the effect list appears only when effects exist and are not
        // rotate-with-shape.
        writeEffectList(fill.getEffectList(), html, false);
        writeScene3d(fill.getScene3d(), html, false);
        writeShape3d(fill.getShape3d(), html, false);
        ExtLstWriter.writeExtLst(fill.getExtensions(), html);
        writer.endElement(tag);
    }

    // Builds nested outlines one unit apart, each with the alpha left over for its step.
    static com.belvovio.signature.internal.pdf.ClipGroup createDashedOutline(com.belvovio.signature.internal.pdf.EmfPlusPathData shape, double softEdgeSize, com.belvovio.signature.internal.pdf.Brush2 brush) {
        double opacityStep;
        float bits;
        int n;
        com.belvovio.signature.internal.pdf.ClipGroup group;
        group = new com.belvovio.signature.internal.pdf.ClipGroup();
        float width = com.belvovio.signature.internal.pdf.Adapters.pixelsToPoints(1);
        // n is the number of one-pixel steps that fit in softEdgeSize, truncated. When
        // softEdgeSize is smaller than one pixel, n would be 0, so it is raised to 1; the loop
        // then runs once and opacityStep is 1.0 rather than the result of dividing by zero.
        if ((n = (int) (softEdgeSize / width)) == 0) {
            ++n;
        }
        opacityStep = 1.0 / n;
        // Example: if softEdgeSize is three pixel widths, n is 3 and opacityStep is 1/3. The first
        // ring gets the value unblended for 1/3 of the brush alpha against nothing drawn yet, and
        // accumulated records what has been laid down so far.
        int color = unblendChannel(opacityStep, brush.getAlpha(), 0);
        bits = (float) softEdgeSize;
        int accumulated = blendChannel(0, color);
        for (int i = 0; i < n; ++i) {
            // A step whose computed value is 0 adds no path, but the width still shrinks below, so
            // the later rings keep their sizes.
            if (color != 0) {
                com.belvovio.signature.internal.pdf.EmfPlusPathData path;
                (path = shape.copy(true)).setFill(null);
                if (path.getStroke() == null) {
                    path.setStroke(new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(new com.belvovio.signature.internal.pdf.Brush2(color, brush), bits));
                } else {
                    path.getStroke().setBrush(new com.belvovio.signature.internal.pdf.SolidBrush(new com.belvovio.signature.internal.pdf.Brush2(color, brush)));
                    path.getStroke().setWidth(bits);
                    com.belvovio.signature.internal.pdf.EmfPlusImageInfo pen;
                    // Dash lengths are scaled by the original stroke width over the ring width to
                    // keep the same dash spacing. For example, a width of 2 and a ring of 4 give a
                    // ratio of 0.5, so [4, 2] becomes [2, 1]; dash style 5 is then set.
                    float ratio = shape.getStroke().getWidth() / bits;
                    if ((pen = path.getStroke()).getDashPattern() != null && pen.getDashPattern().length != 0) {
                        float[] array = new float[pen.getDashPattern().length];
                        for (int j = 0; j < pen.getDashPattern().length; ++j) {
                            array[j] = pen.getDashPattern()[j] * ratio;
                        }
                        pen.setDashPattern(array);
                        pen.setDashStyle(5);
                    }
                }
                path.getStroke().setLineJoin(2);
                group.add(path);
            }
            // Rings shrink by one pixel per step: 3w, 2w and w for the example above. The next
            // value targets (i + 2) * opacityStep, because the next pass is step i + 1, which has
            // a cumulative target of (i + 1 + 1) steps. Each value is unblended against what
            // accumulated already covers.
            bits -= width;
            color = unblendChannel((i + 2) * opacityStep, brush.getAlpha(), accumulated);
            accumulated = blendChannel(accumulated, color);
        }
        return group;
    }

    static com.belvovio.signature.internal.pdf.ClipGroup createSoftEdgeShape(com.belvovio.signature.internal.pdf.EmfPlusPathData shape, double softEdgeSize, com.belvovio.signature.internal.pdf.Brush2 brush, int meshRes, boolean inverseColor, DrawingDocument drawing) throws Exception {
        // A zero soft-edge size returns a group holding the original shape object itself, with no
        // copy and no rescaling.
        if (com.belvovio.signature.internal.pdf.MathHelper.isZero(softEdgeSize)) {
            com.belvovio.signature.internal.pdf.ClipGroup result;
            (result = new com.belvovio.signature.internal.pdf.ClipGroup()).add(shape);
            return result;
        }
        com.belvovio.signature.internal.pdf.BoundsCalculator calc;
        com.belvovio.signature.internal.pdf.ClipGroup line;
        // The stroke-free clone is used only to measure bounds, so the stroke width does not
        // enlarge the box used for scaling.
        com.belvovio.signature.internal.pdf.EmfPlusPathData emfPlusPathData = (com.belvovio.signature.internal.pdf.EmfPlusPathData) shape.cloneShape();
        calc = new com.belvovio.signature.internal.pdf.BoundsCalculator();
        emfPlusPathData.setStroke(null);
        com.belvovio.signature.internal.pdf.EmfPlusPoint em = calc.getBounds(emfPlusPathData);
        // The center point is packed into a long: x as float bits in the low word.
        long bounds = com.belvovio.signature.internal.pdf.Adapters.getCenter(em);
        float sz = Math.min(em.getWidth(), em.getHeight());
        double newSize = softEdgeSize;
        // If the smaller side of the bounds is zero, scaling is skipped and newSize stays equal to
        // softEdgeSize.
        if (!com.belvovio.signature.internal.pdf.MathHelper.isZeroFloat(sz)) {
            // The edge is clamped to 90% of the smaller side. For example, with a width of 10, a
            // height of 4 and an edge of 5, sz is 4, newSize is 3.6 and ratio is 1.8.
            if (sz <= newSize) {
                newSize = 0.9 * sz;
            }
            float ratio = (float) newSize / 2;
            int i = 1;
            // inverseColor true grows the shape, and false shrinks it. Continuing the example with
            // false: num is -1.8, and the two candidates are 1 - 1.8/8.2 ≈ 0.780 and 1 - 1.8/2.2 ≈
            // 0.182, so the larger value, 0.780, is used for both axes.
            if (!inverseColor) {
                i = -1;
            }
            float num = (float) (i * ratio);
            float size = Math.max(1 + (num / (em.getWidth() - ratio)), 1 + (num / (em.getHeight() - ratio)));
            // Scale the shape about its center.
            com.belvovio.signature.internal.pdf.Matrix scale;
            com.belvovio.signature.internal.pdf.Matrix matrix = scale = new com.belvovio.signature.internal.pdf.Matrix();
            // The cast keeps the low 32 bits, which hold x as float bits, and Metrics.getY reads y
            // from the same long.
            int xBits = (int) (bounds);
            matrix.translate(-Float.intBitsToFloat(xBits), -com.belvovio.signature.internal.pdf.Metrics.getY(bounds), 1);
            scale.scale(size, size, 1);
            scale.translate(Float.intBitsToFloat((int) bounds), com.belvovio.signature.internal.pdf.Metrics.getY(bounds), 1);
            // This changes the caller's shape by setting or multiplying its transform. Because
            // this happens before createDashedOutline copies the shape, every ring and the fill
            // copy carry the scale.
            if (shape.getTransform() == null) {
                shape.setTransform(scale);
            } else {
                shape.getTransform().multiply(scale, 1);
            }
        }
        double newOpacity = newSize;
        int alpha = brush.getAlpha();
        // When the edge was clamped, alpha drops in proportion. For example, with an edge of 5
        // clamped to 3.6 and a brush alpha of 200, the new alpha is 200 × 0.72 = 144, and the
        // outline uses 3.6.
        if (newOpacity < softEdgeSize) {
            alpha = (int) (alpha * (newOpacity / softEdgeSize));
            softEdgeSize = newOpacity;
        }
        // Rings and fill use a brush built with 255 as its first argument. Any reduced alpha is
        // applied once, to the whole group, by renderScaled.
        com.belvovio.signature.internal.pdf.Brush2 newBrush = new com.belvovio.signature.internal.pdf.Brush2(255, brush);
        line = createDashedOutline(shape, softEdgeSize, newBrush);
        // The filled copy, with its stroke cleared, is added after the rings, so it comes last in
        // the group.
        if (shape.hasFill()) {
            com.belvovio.signature.internal.pdf.EmfPlusPathData newpath;
            emfPlusPathData = newpath = shape.copy(true);
            newpath.setStroke(null);
            emfPlusPathData.setFill(new com.belvovio.signature.internal.pdf.SolidBrush(newBrush));
            line.add(emfPlusPathData);
        }
        // An alpha of exactly 255 returns the group directly. Any other value goes through
        // renderScaled with meshRes and the drawing.
        if (alpha == 255) {
            return line;
        } else {
            return renderScaled(line, alpha, meshRes, drawing);
        }
    }
}
