/*
 * Writes a shape's drawing-model properties into its ShapeDefaults as numbered option entries,
 * using setValue, setIfNotDefault, setIfNotNull and remove. writeShapeOptions is the entry point.
 * It binds a writer to the shape and its parent link, then writes either the picture blip or the
 * text-box and shadow options, then opacity, outline from the shared style and from the shape's
 * own line, the transform, and finally the fill. writeFillProperties dispatches on the fill type
 * and may recurse for a fill built from the shared style. Colours resolve through the owner
 * container's colour resolver or the evaluator, and several steps write the same option ids (such
 * as 508 or 384), so the order of calls matters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

import static com.belvovio.signature.internal.pdf.BitHelper.toEmu;
import static com.belvovio.signature.internal.pdf.TypeHelper.tryCast;
import static com.belvovio.signature.internal.pdf.TypeHelper.wrap;

final class ShapeOptionsWriter
{
    /**
     * The shape being written; its owner container supplies the colour resolver and the render
     * settings for the evaluator.
     */
    private ShapeBase context;
    /**
     * Parent link of context; later cast to ShapeStyle, BlipFillData or DmlShapeNode, and its kind
     * and shape type drive the branches.
     */
    private AbstractShape shape;
    /**
     * Shared style taken from the parent link; may be null, in which case style-derived outline
     * and fill (fill type 6) are skipped.
     */
    private ShapeStyles effects;
    /**
     * Built from a null fallback source, render settings for the owner container and effects;
     * passed to createLine, createFill and GradientFill.resolveColor.
     */
    private SeriesContext evaluator;

    /**
     * The parent link must implement ShapeStyleProvider, or the cast throws ClassCastException
     * before any option is written.
     */
    private ShapeOptionsWriter(ShapeBase shape)
    {
        this.context = shape;
        this.shape = shape.getParentLink();
        this.effects = ((ShapeStyleProvider)shape.getParentLink()).getShadow();
        this.evaluator = new SeriesContext(new NullFallbackSource(), new RenderSettings2(this.context.getOwnerContainer(), null), this.effects);
    }

    /**
     * Only parent kinds 0, 2 and 8 write anything; any other kind returns with the attributes
     * untouched.
     */
    static void writeShapeOptions(ShapeBase shape) throws Exception
    {
        switch (shape.getParentLink().getKind())
        {
            case 0:
            case 8:
            case 2:
                ShapeOptionsWriter newObj = new ShapeOptionsWriter(shape);
                ShapeDefaults inst = shape.getShapeAttributes();
                if (inst.getWrapType() == 0)
                {
                    inst.setValue(4099, true);
                }

                // Every handled kind casts the parent link to ShapeStyle, so it must be one.
                ShapeStyle styleInfo = ((ShapeStyle)newObj.shape);
                // Re-checks the same kind: 2 takes the picture branch, 0 and 8 the text-box and
                // shadow branch, and all three continue with opacity, outline, transform and fill.
                switch (newObj.context.getParentLink().getKind())
                {
                    case 2:
                        inst.setValue(4155, (int)75);
                        {
                            // Kind 2 parent links must also be BlipFillData; passing color=true
                            // writes the raw bytes to 4102 and skips 441 and 384.
                            BlipFillData fillEntry = ((BlipFillData)newObj.shape);
                            if (fillEntry.getBlip() != null)
                            {
                                newObj.writeFillProperties(inst, fillEntry.getBlip(), true);
                            }
                        }
                        break;
                    case 0:
                    case 8:
                    {
                        DmlShapeNode dmlShape = ((DmlShapeNode)styleInfo);
                        DmlGeometry geom = dmlShape.getGeometry2();
                        // Without geometry the text-box options are skipped, but shadow effects
                        // are still written.
                        if (geom != null)
                        {
                            ParagraphProperties style = geom.getDefinition().getDefaults();
                            // When 138 is absent, 133 is written only if it differs from its
                            // default; when 138 is present, 133 is always written.
                            if (inst.get(138) == null)
                                inst.setIfNotDefault(133, style.getLineHeight());
                            else
                                inst.setValue(133, style.getLineHeight());

                            inst.setValue(135, PresetShapes.toFillMode(style.getLevel()));
                            // dmlShape is styleInfo under another type, so the RTL flag used here
                            // matches the check below; when it is set, setValue replaces whatever
                            // setIfNotDefault stored with 0x04.
                            int textAnchor = PresetShapes.toHandleType(style.getLineSpacingRule(), dmlShape.isRightToLeft());
                            inst.setIfNotDefault(136, textAnchor);
                            if (styleInfo.isRightToLeft())
                                inst.setValue(136, 0x04);

                            // Insets come from getShading and are written as 129–132 in left, top,
                            // right, bottom order.
                            Margins insets = style.getShading();
                            inst.setIfNotDefault(129, insets.getLeft());
                            inst.setIfNotDefault(130, insets.getTop());
                            inst.setIfNotDefault(131, insets.getRight());
                            inst.setIfNotDefault(132, insets.getBottom());
                            // 190 is set only when the tabs object is an EffectSettings.
                            EffectSettings textBox = tryCast(style.getTabs(), EffectSettings.class);
                            if (textBox != null)
                            {
                                inst.setValue(190, true);
                            }

                        }

                        ShapeStyle options = styleInfo;
                        // Effects are walked only when shadow is enabled, and only entries with
                        // type id 6 (cast to CustomGeometry) are written; other effects are
                        // ignored.
                        if (options.getShadowEnabled())
                        {
                            for (Effect effect : options.getEffectList())
                            {
                                switch (effect.typeId())
                                {
                                    case 6:
                                        CustomGeometry shadow = ((CustomGeometry)effect);
                                        inst.setIfNotDefault(574, true);
                                        inst.setIfNotDefault(512, 2);
                                        com.belvovio.signature.internal.pdf.Brush2 color = shadow.getEvaluator().evaluate(newObj.context.getOwnerContainer().getColorResolver(), null);
                                        // Alpha is stored as a fraction in 516 and the colour in
                                        // 513 is rebuilt fully opaque, e.g. alpha 128 gives 128 /
                                        // 255 ≈ 0.502.
                                        double color3 = ((double)(color.getAlpha())) / 255;
                                        inst.setIfNotDefault(516, wrap(color3));
                                        com.belvovio.signature.internal.pdf.Brush2 t = new com.belvovio.signature.internal.pdf.Brush2(255, color);
                                        inst.setIfNotDefault(513, t);
                                        // Distance is split into x and y by polar conversion and
                                        // truncated: distance 1000 at 90° gives x = (int)6.1e-14 =
                                        // 0 and y = 1000.
                                        inst.setIfNotDefault(517, (int)((((double)shadow.getDistance())) * Math.cos(shadow.getDirection().getRadians())));
                                        inst.setIfNotDefault(518, (int)((((double)shadow.getDistance())) * Math.sin(shadow.getDirection().getRadians())));
                                        inst.setIfNotDefault(521, wrap(shadow.getBlurRadius()));
                                        inst.setIfNotDefault(524, wrap(shadow.getSize()));
                                        // Skews are stored as tangents, e.g. a 45° skew gives 1.0.
                                        inst.setIfNotDefault(523, wrap(Math.tan(shadow.getSkewX().getRadians())));
                                        inst.setIfNotDefault(522, wrap(Math.tan(shadow.getSkewY().getRadians())));
                                        // The same offset is written twice: its low 32 bits
                                        // reinterpreted as float bits in 528 and converted by
                                        // toEmu in 529.
                                        long alignment = PresetShapes.getAnchorOffset(shadow.getAlignment());
                                        inst.setIfNotDefault(528, wrap(Float.intBitsToFloat((int)alignment)));
                                        inst.setIfNotDefault(529, wrap(toEmu(alignment)));
                                        inst.setIfNotDefault(525, 0);
                                        inst.setIfNotDefault(526, 0);
                                        break;
                                }
                            }
                        }

                        break;
                    }

                    default:
                        break;
                }

                // An opacity of 255 writes nothing; any other value goes into 772 unchanged.
                if (styleInfo.getOpacity() != 255)
                {
                    inst.setIfNotDefault(772, styleInfo.getOpacity());
                }

                ShapeStyle options2 = styleInfo;
                // The shared style's outline is written first, and an empty line turns 508 off;
                // the shape's own line below is written afterwards, so its values come last.
                if (newObj.effects != null)
                {
                    Annotation2 line = newObj.effects.createLine(newObj.evaluator);
                    if (line.getCount() > 0)
                    {
                        newObj.writeShapeStyle(inst, line);
                    }
                    else
                    {
                        inst.setIfNotNull(508, false);
                    }

                }

                if (options2.getLine2().getCount() > 0)
                {
                    newObj.writeShapeStyle(inst, options2.getLine2());
                }

                ShapeTransform3 geom = styleInfo.getGeometry();
                inst.setIfNotDefault(4096, geom.getFlipOrientation());
                // Rotation goes from 60000ths of a degree to 16.16 fixed point: 5400000 gives 90 ×
                // 65536 = 5898240.
                int rotation = (int)((geom.getRotation().getValue() / 60000.0) * 65536.0);
                if (geom.getFlipOrientation() == 1)
                {
                    // When flip orientation is 1 the angle is mirrored instead, e.g. 90° becomes
                    // 360 − 90 = 270, then 270 << 16 = 17694720.
                    rotation = MathHelper.roundToInt(((int)MathHelper.normalizeAngle(360 - geom.getRotation().getDegrees())) << 16);
                }

                inst.setIfNotDefault(4, rotation);
                inst.setIfNotDefault(260, geom.getWidth());
                inst.setIfNotDefault(261, geom.getHeight());
                // The fill is written last, with color=false selecting the shape-fill option ids.
                newObj.writeFillProperties(inst, styleInfo.getFill2(), false);
                break;
        }

    }

    /**
     * Marks the outline as present in 508, then writes width, dash, cap, join, transparency, head
     * type, arrowheads, scale and the line's own fill.
     */
    private void writeShapeStyle(ShapeDefaults inst, Annotation2 line)
    {
        inst.setValue(508, true);
        // A zero width is not written; any other width is rounded, e.g. 1.6 becomes 2.
        if (!MathHelper.isZero(line.getWidth()))
        {
            inst.setValue(459, MathHelper.roundToInt(line.getWidth()));
        }

        // A dash index is written only for segment type 1, whose dash style must be a
        // DashStyleFormat.
        switch (line.getDashStyle().getSegmentType())
        {
            case 1:
                inst.setIfNotDefault(462, ((DashStyleFormat)line.getDashStyle()).getDashIndex());
                break;
        }

        inst.setIfNotDefault(461, line.getCapStyle());
        inst.setIfNotDefault(505, line.getJoinLimit());
        inst.setIfNotDefault(471, line.getTransparency());
        // Head type 255 writes nothing, and head type 1 with scale 8 is also skipped; every other
        // combination is written to 470.
        if (line.getHeadType() != 255)
        {
            if (!(line.getHeadType() == 1 && MathHelper.equals(line.getScale(), 8f)))
            {
                inst.setValue(470, line.getHeadType());
            }

        }

        ShapeStyle2 startInfo = line.getStartArrow();
        ShapeCopy endInfo = line.getEndArrow();
        // For these shape types the start and end arrowheads are written swapped.
        boolean swapEnds = false;
        // The shape type comes from the parent link, not from context.
        int i = shape.getShapeType();
        switch (i)
        {
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 61:
            case 62:
            case 63:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 106:
                swapEnds = true;
                break;
        }

        if (swapEnds)
        {
            inst.setIfNotDefault(464, endInfo.getType());
            inst.setIfNotDefault(467, endInfo.getLength());
            inst.setIfNotDefault(466, endInfo.getWidth());
            inst.setIfNotDefault(465, startInfo.getType());
            inst.setIfNotDefault(469, startInfo.getLength());
            inst.setIfNotDefault(468, startInfo.getWidth());
        }
        else
        {
            inst.setIfNotDefault(464, startInfo.getType());
            inst.setIfNotDefault(467, startInfo.getLength());
            inst.setIfNotDefault(466, startInfo.getWidth());
            inst.setIfNotDefault(465, endInfo.getType());
            inst.setIfNotDefault(469, endInfo.getLength());
            inst.setIfNotDefault(468, endInfo.getWidth());
        }

        // wrap turns the float scale into an int here; zero or negative results leave 460 unset.
        int scale = wrap(line.getScale());
        if (scale > 0)
        {
            inst.setValue(460, (int)(scale));
        }

        // Fill slot 9 of the line must be a FillBase; a FunctionHandler fill is written with the
        // line-colour ids 452, 448 and 449.
        FillBase fill = (FillBase)line.getFillRaw(9);
        FunctionHandler fn = tryCast(fill, FunctionHandler.class);
        if (fn != null)
        {
            writeColorFill(inst, fn, true);
            com.belvovio.signature.internal.pdf.Brush2 color = ShapeUtils.resolveColor(fn, context.getOwnerContainer().getColorResolver());
            // Only kind 2 with a colour other than opaque white goes on to the borders; returning
            // here also skips the DisabledOption check below.
            if (shape.getKind() != 2 || com.belvovio.signature.internal.pdf.Brush2.sameColor(color, com.belvovio.signature.internal.pdf.Brush2.fromArgb(255, 255, 255, 255)))
            {
                return;
            }

            // One Border2 instance is stored under all four ids 4106–4109, and 508 is then removed
            // entirely rather than set false.
            Border2 border = new Border2(1, 6, color);
            inst.setValue(4107, border);
            inst.setValue(4109, border);
            inst.setValue(4106, border);
            inst.setValue(4108, border);
            inst.remove(508);
        }

        // A DisabledOption fill turns the outline off through setIfNotNull.
        if (tryCast(fill, DisabledOption.class) != null)
        {
            inst.setIfNotNull(508, false);
        }

    }

    /**
     * The color flag chooses between picture-blip ids (true) and shape-fill ids (false). Dispatch
     * is on getType2, and type 2 or any other unlisted type writes nothing.
     */
    private void writeFillProperties(ShapeDefaults inst, FillBase fill, boolean color) throws Exception
    {
        FillBase source = fill;
        switch (source.getType2())
        {
            case 0:
                ImageFill image = ((ImageFill)fill);
                ImageData info = image.getImageData();
                if (info.getRawBytes() != null)
                {
                    // Raw bytes go to 4102 for a blip and to 4111 for a shape fill.
                    inst.setIfNotDefault((color ? 4102 : 4111), info.getRawBytes());
                }

                if (!color)
                {
                    inst.setValue(441, true);
                    inst.setValue(384, image.getFill4().getPriority());
                }

                if (!com.belvovio.signature.internal.pdf.StringHelper2.isNullOrEmpty(info.getPath()))
                {
                    inst.setIfNotDefault(4104, info.getPath());
                }

                // 442 can be true only for a shape fill whose image rotates with the shape.
                inst.setIfNotDefault(442, !color && image.isRotateWithShape());
                Insets2 e = image.getEffects();
                // The ids are not in edge order: left 258, top 256, right 259, bottom 257.
                inst.setIfNotDefault(258, wrap(e.getLeft()));
                inst.setIfNotDefault(256, wrap(e.getTop()));
                inst.setIfNotDefault(259, wrap(e.getRight()));
                inst.setIfNotDefault(257, wrap(e.getBottom()));
                if (info.getItems().size() > 0)
                {
                    for (BaseValue item : info.getItems())
                    {
                        // Type 13 sets 317, type 7 sets 318, and type 15 converts brightness and
                        // contrast through ImageWrapper; all other item types are ignored.
                        switch (item.getType())
                        {
                            case 13:
                                inst.setIfNotDefault(317, true);
                                break;
                            case 7:
                                inst.setIfNotDefault(318, true);
                                break;
                            case 15:
                            {
                                BrightnessContrastEffect effect = ((BrightnessContrastEffect)item);
                                double b = effect.getBrightness();
                                double c = effect.getContrast();
                                double fs = ImageWrapper.fromEscherBrightness(b);
                                double sf = ImageWrapper.fromEscherContrast(c);
                                inst.setIfNotDefault(265, wrap(fs));
                                inst.setIfNotDefault(264, wrap(sf));
                            }

                            break;
                        }
                    }
                }

                // Only a StretchFill writes 446 and its fill rectangle, with each edge rounded to
                // an int.
                StretchFill stretch = tryCast(image.getFill4(), StretchFill.class);
                if (stretch != null)
                {
                    inst.setIfNotDefault(446, true);
                    Insets2 insets = stretch.getFillRect();
                    inst.setIfNotDefault(401, MathHelper.roundToInt(insets.getLeft()));
                    inst.setIfNotDefault(402, MathHelper.roundToInt(insets.getTop()));
                    inst.setIfNotDefault(403, MathHelper.roundToInt(insets.getRight()));
                    inst.setIfNotDefault(404, MathHelper.roundToInt(insets.getBottom()));
                }

                break;
            case 1:
                GradientFill color2 = ((GradientFill)fill);
                // A gradient always writes 396 as 100, its stops resolved through the colour
                // resolver, and a brush from the evaluator whose alpha below 255 also sets 386.
                inst.setIfNotDefault(396, (int)(100));
                inst.setIfNotDefault(407, PresetShapes.getStops(color2.getStops(), context.getOwnerContainer().getColorResolver()));
                inst.setIfNotDefault(442, color2.isRotateWithShape());
                com.belvovio.signature.internal.pdf.Brush2 brush = color2.resolveColor(evaluator);
                inst.setIfNotDefault(385, brush);
                setFractionOption(386, brush.getAlpha(), inst);
                // The gradient's fill3 is checked as both a path fill and a line format, so
                // either, both or neither block may write 384.
                PathFillProperties pathFill = tryCast(color2.getFill3(), PathFillProperties.class);
                if (pathFill != null)
                {
                    inst.setIfNotDefault(384, pathFill.getFillCode());
                    Insets2 b = pathFill.getFillProperties();
                    inst.setIfNotDefault(397, MathHelper.roundToInt(b.getLeft()));
                    inst.setIfNotDefault(398, MathHelper.roundToInt(b.getTop()));
                    inst.setIfNotDefault(400, MathHelper.roundToInt(b.getBottom()));
                    inst.setIfNotDefault(399, MathHelper.roundToInt(b.getRight()));
                }

                LineFormat3 line2 = tryCast(color2.getFill3(), LineFormat3.class);
                if (line2 != null)
                {
                    // E.g. 30° gives 360 − 30 + 90 = 420 before normalizeAngle; a truncated result
                    // of exactly 360 is not written.
                    double angle = MathHelper.normalizeAngle(360.0 - line2.getAngle().getDegrees() + 90);
                    int angle2 = (int)angle;
                    if (angle2 != 360)
                    {
                        inst.setIfNotDefault(395, wrap((double)angle2));
                    }

                    // Scaled lines write 7, unscaled ones write 10.
                    inst.setIfNotDefault(384, line2.isScaled() ? 7 : 10);
                }

                break;
            case 5:
                writeColorFill(inst, ((FunctionHandler)fill), false);
                break;
            case 3:
                // Fill type 3 writes only 443 = false.
                inst.setIfNotDefault(443, (boolean)(false));
                break;
            case 6:
                if (effects != null)
                {
                    // Fill type 6 takes its fill from the shared style; a created fill of type 3
                    // is ignored rather than written.
                    FillBase fill2 = effects.createFill(evaluator);
                    if (fill2.getType2() != 3)
                    {
                        writeFillProperties(inst, fill2, false);
                    }

                }

                break;
            case 4:
                ColorPair pair = ((ColorPair)fill);
                // A colour pair writes 384 = 1, the second colour to 385 and the first to 387.
                inst.setIfNotDefault(384, (int)(1));
                inst.setIfNotDefault(385, pair.getSecond().evaluate(context.getOwnerContainer().getColorResolver(), null));
                inst.setIfNotDefault(387, pair.getFirst().evaluate(context.getOwnerContainer().getColorResolver(), null));
                break;
        }

    }

    /**
     * Resolves the colour once, then writes it with the line ids 452, 448 and 449 when color is
     * true, or with the fill ids 384, 385 and 386 otherwise.
     */
    private void writeColorFill(ShapeDefaults inst, FunctionHandler fn, boolean color)
    {
        com.belvovio.signature.internal.pdf.Brush2 value = ShapeUtils.resolveColor(fn, context.getOwnerContainer().getColorResolver());
        if (color)
        {
            inst.setIfNotDefault(452, (int)(0));
            inst.setIfNotDefault(448, value);
            setFractionOption(449, value.getAlpha(), inst);
        }
        else
        {
            inst.setIfNotDefault(384, (int)(0));
            inst.setIfNotDefault(385, value);
            setFractionOption(386, value.getAlpha(), inst);
        }

    }

    /**
     * Alpha 255 or more writes nothing; lower values are stored as fractions, e.g. 51 gives 51 /
     * 255 = 0.2.
     */
    private static void setFractionOption(int option, int value, ShapeDefaults inst)
    {
        if (value < 255)
        {
            inst.setIfNotDefault(option, wrap(((double)value) / 255));
        }

    }

    /**
     * getFallbackNode returns null on every call; its only use here is to build the evaluator.
     */
    static final class NullFallbackSource implements FallbackSource
    {
        private NullFallbackSource()
        {
        }

        @Override
        public final FillBase getFallbackNode()
        {
            return null;
        }

    }

}
