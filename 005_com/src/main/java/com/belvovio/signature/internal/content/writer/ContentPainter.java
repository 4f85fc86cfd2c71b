package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.Brush2;

/**
 * Represents the content painter.
 */
public class ContentPainter
{
    private GraphicsState graphicsState;
    private ContentOutput output;
    private ResourceNamer resourceNamer;
    /**
     * Dash presets are in multiples of the stroke width, and scaleDashArray applies the width, so
     * {3, 1} at width 2 becomes {6, 2}. All instances share these arrays, and scaling only touches
     * the array returned by cloneArray.
     */
    private static float[] solidDash = new float[0];
    private static float[] dashPattern31 = {3, 1};
    private static float[] dashPattern11 = {1, 1};
    private static float[] dashPattern3111 = {3, 1, 1, 1};
    private static float[] dashPattern311111 = {3, 1, 1, 1, 1, 1};

    private ContentPainter()
    {
    }

    /**
     * Initializes the instance of the class.
     *
     * @param graphicsState    Graphics state.
     * @param resourceManagers Resource namer.
     * @param output           The content output.
     */
    public ContentPainter(GraphicsState graphicsState, ResourceNamer resourceManagers, ContentOutput output)
    {
        this.graphicsState = graphicsState;
        this.resourceNamer = resourceManagers;
        this.output = output;
    }

    /**
     * Applies stroke style.
     *
     * @param style The style.
     */
    public void applyStyle(StrokeStyle style) throws java.lang.Exception
    {
        /* Set the stroke color */
        if (style.style == 0)
        {
            // Style 0 takes the plain source color. Any other style paints the stroke with the
            // fill brush through applyColor.
            com.belvovio.signature.internal.engine.rendering.graphics.Color color = style.source;

            /* Blend color if transparent */
            if (graphicsState.getSettings().isTransparencyFlattened() && (style.source.getA() & 0xff) < 255)
            {
                // With flattening on, a translucent color is replaced by an opaque mix with white.
                // For example, (255, 0, 0) at alpha 128 gives (255, 127, 127).
                color =
                        blendColor(style.source, com.belvovio.signature.internal.engine.rendering.graphics.Color.fromArgb(255, 255, 255, 255));
            }

            graphicsState.getOperatorWriter().setColor(color, true, output);
        }
        else
        {
            applyColor(style.fillSource, true);
        }

        /* Set the stroke width */
        graphicsState.getOperatorWriter().setLineWidth((style.width < 0) ? 0 : style.width, output);

        /* Set the stroke cap style */
        int capStyle = mapCapStyle(style);
        // mapCapStyle falls back to the join when the cap is neither 1 nor 2, so capStyle 0 means
        // neither value was 1 or 2.
        graphicsState.getOperatorWriter().setLineCap(capStyle, output);

        /* Set the stroke joint style */
        int jointStyle = mapJoinStyle(style);
        graphicsState.getOperatorWriter().setLineJoin(jointStyle, output);

        /* Set the miter length */
        if (style.flags == 3)
        {
            // Only flags 3 sets a miter limit. mapJoinStyle maps 3 to PDF join 0, the miter join,
            // so the limit takes effect.
            graphicsState.getOperatorWriter().setMiterLimit(style.scale, output);
        }

        /* Set the dash pattern */
        if (style.dashCount != 0)
        {
            // With dashCount 0, no dash operator is written at all.
            int strokeFlag = 0;

            // strokeFlag replaces the line cap only when the style gave none. It is written after
            // the first setLineCap, so it wins even when it is 0.
            if (capStyle == 0)
            {
                strokeFlag = mapStrokeFlag(style);

                graphicsState.getOperatorWriter().setLineCap(strokeFlag, output);
            }

            // The dash pattern is written only when getDashes is non-empty, even for presets 1 to
            // 4, whose lengths do not come from getDashes.
            if (style.getDashes() != null && style.getDashes().length > 0)
            {
                /* In case of joins/caps need to add values to stroke line */
                float[] dashArray = getDashArray(style, capStyle != 0 || strokeFlag != 0);

                graphicsState.getOperatorWriter().setDashPattern(dashArray, style.alpha, output);

            }
        }
    }

    /**
     * Applies style.
     *
     * @param brush Brush to apply.
     * @param fill  Indicates whether it should set brush or pen.
     */
    public void applyColor(Brush2 brush, boolean fill) throws java.lang.Exception
    {
        // Process solid colors
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SolidBrush color =
                com.belvovio.signature.internal.engine.rendering.graphics.platform.system.TypeCast.safeCast(brush,
                        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SolidBrush.class);
        // A brush that is not a solid, hatch or pattern brush falls through both branches and
        // writes nothing.
        if (color != null)
        {
            com.belvovio.signature.internal.engine.rendering.graphics.Color accentColor = color.getColor();

            // Without flattening, or at full alpha, the color is written as is.
            if (!graphicsState.getSettings().isTransparencyFlattened() || !((accentColor.getA() & 0xff) < 255))
            {
                graphicsState.getOperatorWriter().setColor(accentColor, fill, output);

                return;
            }

            if ((accentColor.getA() & 0xff) < 255)
            {
                accentColor =
                        blendColor(accentColor, com.belvovio.signature.internal.engine.rendering.graphics.Color.fromArgb(255, 255, 255, 255));
            }

            graphicsState.getOperatorWriter().setColor(accentColor, fill, output);

            return;
        }

        // Process tiled patterns
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.PatternBrush patternColor =
                com.belvovio.signature.internal.engine.rendering.graphics.platform.system.TypeCast.safeCast(brush,
                        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.PatternBrush.class);
        if ((com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.HatchBrush)
                com.belvovio.signature.internal.engine.rendering.graphics.platform.system.TypeCast.safeCast(brush,
                        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.HatchBrush.class) != null || patternColor != null)
        {
            // Hatch and pattern brushes both become a named pattern resource.
            NamedResource namedResource = resourceNamer.getPatternResource(brush);

            // Resources are attached only when the graphics state has a container.
            if (graphicsState.getContainer() != null)
            {
                namedResource.setResources(graphicsState.getContainer().getResources());
            }

            // The Pattern color space is set first. Then the name is written, followed by SCN when
            // fill is true and scn otherwise.
            graphicsState.getOperatorWriter().setColorSpace(Paint2.pattern(), fill, output);

            // Write pattern reference
            output.write(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.StringHelper.asString(
                    new StringBuilder(32).append("/").append(namedResource.getName()).append(' ')
                    .append(fill ? "SCN" : "scn")));
        }
    }

    /**
     * Draws an encoded image.
     *
     * @param encodedImage Encoded image.
     * @param matrix       Transform matrix.
     * @param bounds       Bounds.
     * @param id           PDF image.
     */
    public void drawStream(byte[] encodedImage, com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix,
                           com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF bounds, long id) throws java.lang.Exception
    {
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.ColorSpace colorSpace;

        // The stream is read only to learn the color space; the same byte array goes on to
        // ImageStream.
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.io.MemoryStream stream = new com.belvovio.signature.internal.engine.rendering.graphics.platform.system.io.MemoryStream(encodedImage);

        try
        {
            com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.RasterImage reader = com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.RasterImage.fromStream(stream);

            colorSpace = reader.getColorSpace();

            // If fromStream or getColorSpace throws, the reader is not disposed, the stream is
            // still closed, and nothing is drawn.
            reader.dispose();
        }
        finally
        {
            if (stream != null)
            {
                stream.close();
            }
        }

        drawPatternById(new ImageStream(encodedImage, colorSpace), matrix, bounds, id);
    }

    /**
     * Draws an image.
     *
     * @param image  Image.
     * @param matrix Transform matrix.
     * @param bounds Bounds.
     * @param id     PDF image.
     */
    public void drawImage(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.Image image,
                          com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix, com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF bounds, long id) throws java.lang.Exception
    {
        // The flattening setting travels with the wrapper.
        drawPatternById(new ImageWrapper(image, graphicsState.getSettings().isTransparencyFlattened()), matrix, bounds, id);
    }

    /**
     * Draws a pattern.
     *
     * @param pattern Pattern.
     * @param matrix  Transform matrix.
     * @param bounds  Bounds.
     */
    public void drawPattern(Pattern2 pattern, com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix,
                            com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF bounds) throws java.lang.Exception
    {
        // The save/restore pair keeps the transform below from reaching later content.
        graphicsState.getOperatorWriter().saveGraphicsState(output);

        // Maps the unit square onto bounds with y flipped, and only the offsets of matrix are
        // used. Bounds of 100 x 50 at (10, 20) send (0, 0) to (10, 70) and (1, 1) to (110, 20).
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.Matrix2D matrixTransform =
                new com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.Matrix2D(bounds.getWidth(), 0, 0, -bounds.getHeight(),
                        matrix.getOffsetX(), matrix.getOffsetY() + bounds.getHeight());

        graphicsState.getOperatorWriter().concatMatrix(matrixTransform, output);

        // Only opaque non-tiling patterns are written inline. A TiledPattern always reports
        // tiling, so it always goes through a named resource.
        boolean useMIP = (pattern.isOpaque()
                && (pattern.getPatternKind() != Paint2
                .tiling()));

        if (useMIP)
        {
            // Draw MIP reference
            Gb18030Lookup.writeInline(output, pattern);
        }
        else
        {
            // Draw normal reference
            Gb18030Lookup namedResource = resourceNamer.getImageResource(pattern);

            if (graphicsState.getContainer() != null)
            {
                namedResource.setResources(graphicsState.getContainer().getResources());
            }

            output.write("/" + namedResource.getName() + " Do");
        }

        graphicsState.getOperatorWriter().restoreGraphicsState(output);

        Object cleared = null;
    }

    /**
     * Draws a pattern with the given identifier.
     *
     * @param pattern Pattern.
     * @param matrix  Transform matrix.
     * @param bounds  Bounds.
     * @param id      PDF image.
     */
    public void drawPatternById(Pattern2 pattern, com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix,
                                com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF bounds, long id) throws java.lang.Exception
    {
        graphicsState.getOperatorWriter().saveGraphicsState(output);

        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.Matrix2D matrixTransform =
                new com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.Matrix2D(bounds.getWidth(), 0, 0, -bounds.getHeight(),
                        matrix.getOffsetX(), matrix.getOffsetY() + bounds.getHeight());

        graphicsState.getOperatorWriter().concatMatrix(matrixTransform, output);

        // Same as drawPattern, except the named resource is looked up by id.
        boolean useMIP = (pattern.isOpaque()
                && (pattern.getPatternKind() != Paint2
                .tiling()));

        if (useMIP)
        {
            // Draw MIP reference
            Gb18030Lookup.writeInline(output, pattern);
        }
        else
        {
            // Draw normal reference
            Gb18030Lookup namedResource = resourceNamer.getImageResourceById(pattern, id);

            if (graphicsState.getContainer() != null)
            {
                namedResource.setResources(graphicsState.getContainer().getResources());
            }

            output.write("/" + namedResource.getName() + " Do");
        }

        graphicsState.getOperatorWriter().restoreGraphicsState(output);
    }

    /**
     * Convert the pen cap style into the PDF cap style number.
     *
     * @param info Pen information.
     * @return PDF line cap style.
     */
    private static int mapCapStyle(StrokeStyle info)
    {
        /* Sort out the caps first */
        switch (info.cap)
        {
            // Caps 1 and 2 swap into PDF caps 2 and 1. Any other cap uses the join with the same
            // swap, and gives 0 when the join is neither 1 nor 2.
            case 1:
                return 2;

            case 2:
                return 1;

            default:
                switch (info.join)
                {
                    case 1:
                        return 2;

                    case 2:
                        return 1;
                }

                return 0;
        }
    }

    /**
     * Convert the pen join style into the PDF join style number.
     *
     * @param info Pen information.
     * @return PDF line join style.
     */
    private static int mapJoinStyle(StrokeStyle info)
    {
        /* Sort out the joins */
        switch (info.flags)
        {
            // Flags 1 and 2 swap into PDF joins 2 and 1. Every other value, 3 included, gives 0.
            case 1:
                return 2;

            case 2:
                return 1;
        }

        return 0;
    }

    /**
     * Generates PDF stroke flag value from the pen pattern style.
     *
     * @param info Pen information.
     * @return PDF stroke flag value.
     */
    private static int mapStrokeFlag(StrokeStyle info)
    {
        switch (info.dashOffset)
        {
            // Only dashOffset 2 gives a round cap (1) for dashed lines.
            case 2:
                return 1;

            default:
                return 0;
        }
    }

    /**
     * Generates PDF dash array from the pen dash style.
     *
     * @param info                 Pen information.
     * @param considerJointOrCap A value to indicate the presence of other joins or caps.
     * @return An array of dash lengths.
     */
    public static float[] getDashArray(StrokeStyle info, boolean considerJointOrCap) throws java.lang.Exception
    {
        float[] pattern = null;

        // dashCount 0 to 4 picks a preset, and 5 takes the style's own dashes. Any other value
        // throws. applyStyle never calls this with 0.
        switch (info.dashCount)
        {
            case 0:
                pattern = solidDash;
                break;
            case 1:
                pattern = dashPattern31;
                break;
            case 2:
                pattern = dashPattern11;
                break;
            case 3:
                pattern = dashPattern3111;
                break;
            case 4:
                pattern = dashPattern311111;
                break;
            case 5:
                pattern = info.getDashes();
                break;
            default:
                throw new Exception("Unknown dash style.");
        }

        float[] dashArray = com.belvovio.signature.internal.engine.rendering.graphics.platform.system.TypeCast.safeCast(
                com.belvovio.signature.internal.engine.rendering.graphics.platform.system.ArrayHelper.cloneArray(pattern), float[].class);

        /* Scale the dash pattern by the stroke width */
        scaleDashArray(info, dashArray, considerJointOrCap);

        return dashArray;
    }

    /**
     * Scales dash array according to the stroke width.
     *
     * @param info                   Pen information.
     * @param dashArray            Dash array.
     * @param considerJointOrCap A value to indicate the presence of other joins or caps.
     */
    private static void scaleDashArray(StrokeStyle info, float[] dashArray, boolean considerJointOrCap)
    {
        // Widths below 1 scale as 1, so thin lines keep the preset lengths.
        float strokeFactor = Math.max(info.width, 1f);

        /* Adjust the space length for end cap size */
        for (int i = 0; i < dashArray.length; i++)
        {
            // With caps or joins, even indices (dashes) shrink by one and odd indices (gaps) grow
            // by one before scaling, so the period is kept. {3, 1} at width 2 gives {4, 4}, and a
            // dash of 1 becomes 0, a dot.
            if (ItemRecord.isOdd(i))
            {
                float len = dashArray[i];

                if (considerJointOrCap)
                {
                    len += 1;
                }

                dashArray[i] = len * strokeFactor;
            }
            else
            {
                float len = dashArray[i];

                if (considerJointOrCap)
                {
                    len -= 1;
                }

                dashArray[i] = len * strokeFactor;
            }
        }
    }

    /**
     * Blends the two colors.
     *
     * @param background The background color.
     * @param foreground The foreground color.
     * @return A new blended color.
     */
    public static com.belvovio.signature.internal.engine.rendering.graphics.Color blendColor(
            com.belvovio.signature.internal.engine.rendering.graphics.Color background, com.belvovio.signature.internal.engine.rendering.graphics.Color foreground)
    {
        /* Blend the colors */
        double alpha = (background.getA() & 0xff) / 255.0;
        // The first argument's alpha weights it against the second, and the result is always
        // opaque. Alpha 128 gives weights of 0.502 and 0.498.
        double beta = 1.0 - alpha;

        return com.belvovio.signature.internal.engine.rendering.graphics.Color.fromArgb(255,
                (int) (com.belvovio.signature.internal.engine.rendering.graphics.platform.system.MathHelper.round(
                        ((background.getR() & 0xff) * alpha + (foreground.getR() & 0xff) * beta))),
                (int) (com.belvovio.signature.internal.engine.rendering.graphics.platform.system.MathHelper.round(
                        ((background.getG() & 0xff) * alpha + (foreground.getG() & 0xff) * beta))),
                (int) (com.belvovio.signature.internal.engine.rendering.graphics.platform.system.MathHelper.round(
                        ((background.getB() & 0xff) * alpha + (foreground.getB() & 0xff) * beta))));
    }
}
