/*
 * Turns SVG transform attribute text into a TransformMatrix and builds the matrix that fits a
 * viewBox into a target size. parseTransformCommands splits the text into command entries keyed 0,
 * 1, 2… in source order. parseTransform replays those entries onto one matrix in that order, and
 * applyTransform attaches the result to a group or path shape. Lengths and offsets go through the
 * supplied LengthConverter; angles, factors and linear matrix coefficients are parsed as
 * invariant-culture numbers.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.engine.internal.conversion.MatrixConverter;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.dom.SvgElement;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.drawing2d.Matrix;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.geometry.SizeF;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.helpers.Casting;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.helpers.StringSwitchMap;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.runtime.Convert;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.runtime.MathHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.shapes.GroupShape;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.shapes.PathShape;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.shapes.Shape;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.transforms.TransformMatrix;
import com.belvovio.signature.internal.vendor.graphics.engine.system.collections.Generic.Dictionary;

class TransformParser {

    /**
     * Order matters: positions 0-5 match parseTransform's cases and positions 6-13 match
     * computeViewBoxMatrix's. xMaxYMax is absent, so it reaches the default branches of those
     * switches, which apply the full max-side offset.
     */
    private static final StringSwitchMap transformKeywords = new StringSwitchMap("rotate", "translate", "scale", "shear", "skew", "matrix", "xMinYMin", "xMinYMid", "xMinYMax", "xMidYMin", "xMidYMid", "xMidYMax", "xMaxYMin", "xMaxYMid");

    private LengthConverter numberParser;

    TransformParser(LengthConverter numberParser) {
        this.numberParser = numberParser;
    }

    /**
     * Groups compose the new transform with any existing one through multiply. Paths have it set
     * outright, replacing any earlier transform. Other shape types are left unchanged.
     */
    void applyTransform(SvgElement svgElement, Shape element, SizeF renderContext) {
        Matrix transform = MatrixConverter.convert(this.parseTransform(svgElement.attributes.get("transform").toString(), renderContext));
        GroupShape element1 = Casting.tryCast(element, GroupShape.class);

        if (element1 != null) {
            if (element1.getTransform() != null)
                element1.getTransform().multiply(transform);
            else
                element1.setTransform(transform);
        } else {
            PathShape element2 = Casting.tryCast(element, PathShape.class);

            if (element2 != null)
                element2.setTransform(transform);
        }
    }

    TransformMatrix parseTransform(String value, SizeF renderContext)
    {
        try
        {
            TransformMatrix matrix = new TransformMatrix();
            Dictionary<Integer, ValueEntry> attributes = this.parseTransformCommands(value, renderContext);

            // Entries are fetched by key 0..size-1, which matches the consecutive keys
            // parseTransformCommands assigns, so commands apply in source order.
            for (int i = 0; i < attributes.size(); i++)
            {
                ValueEntry attr = (ValueEntry) attributes.get_Item(i);
                String name = attr.name;
                float[] values = attr.values;

                switch (transformKeywords.indexOf(name))
                {
                    case 0:
                        matrix.rotate(values[0]);
                        break;

                    case 1:
                        matrix.translate(values[0], values[1]);
                        break;

                    case 2:
                        matrix.scale(values[0], values[1]);
                        break;

                    case 3:
                        matrix.shear(values[0], values[1]);
                        break;

                    case 4:
                        // skew arrives in degrees and becomes shear factors through tan; skewX(30)
                        // gives shear(tan 30°, tan 0) ≈ (0.577, 0).
                        matrix.shear((float) MathHelper.tan(values[0] / 180 * Math.PI), (float) MathHelper.tan(values[1] / 180 * Math.PI));
                        break;

                    case 5:
                        matrix.multiply(new TransformMatrix(values[0], values[1], values[2], values[3], values[4], values[5]));
                        break;

                    // Any other name adds nothing to the matrix.
                    default:
                        break;
                }
            }

            return matrix;
        }
        catch (RuntimeException e)
        {
            return new TransformMatrix();
        }
    }

    /**
     * Splits on the command names so each node is one argument list, then recovers each command
     * name from the original text just before that list. Example: for "translate(10,20)
     * rotate(30)", the node "(30)" is found at index 23 and the backward walk stops at the space
     * at 16. The trimmed text " rotate" then gives the name.
     */
    Dictionary<Integer, ValueEntry> parseTransformCommands(String value, SizeF renderContext)
    {
        Dictionary<Integer, ValueEntry> retValue = new Dictionary<Integer, ValueEntry>();
        String[] nodes = StringHelper.split(value, new String[]{"rotate", "translate", "scale", "shear", "skew", "matrix"}, 1);
        int index = 0;
        int startIndex = 0;

        for (int srcInd = 0; srcInd < nodes.length; srcInd++)
        {
            String node = nodes[srcInd];

            if (StringHelper.trim(node).length() == 0)
                continue;

            int endIndex = StringHelper.indexOf(value, node);

            // walk back from the arguments to the separator before the command name
            for (int i = endIndex; i >= 0; i--)
            {
                startIndex = i;

                // The stop character is included in the substring taken next, so the name is
                // trimmed and passed through the same parenthesis replacement as the arguments.
                if ((value.charAt(i) == ' ') || (value.charAt(i) == ',') || (value.charAt(i) == ')'))
                    break;
            }

            String name = StringHelper.replace(StringHelper.replace(StringHelper.trim(StringHelper.substring(value, startIndex, endIndex - startIndex)), "(", StringHelper.ORDINAL), ")", StringHelper.ORDINAL);
            String nodeValue = StringHelper.trim(StringHelper.replace(StringHelper.replace(node, "(", StringHelper.ORDINAL), ")", StringHelper.ORDINAL));
            // After the split on "skew", the node starts with the axis letter, as in skewX(30).
            // Any other first character leaves skewAxis as a space.
            char skewAxis = ("skew".equals(name) && (nodeValue.length() > 0)) ? nodeValue.charAt(0) : ' ';

            // skewX / skewY: drop the axis letter from the arguments
            if ((skewAxis == 'X') || (skewAxis == 'Y'))
                nodeValue = StringHelper.trim(nodeValue.substring(1));
            // On the one- or two-argument path, only translate values go through the length
            // parser. rotate, scale, shear and skew values are plain numbers.
            boolean inRad = !"translate".equals(name) && !"matrix".equals(name);
            String[] params = StringHelper.split(nodeValue, new String[]{",", " "}, 1);

            // Three or more arguments are kept only for rotate with a centre point and for matrix;
            // any other command with that many arguments is dropped.
            if (params.length > 2)
            {
                if ((params.length == 3) && ("rotate".equals(name)))
                {
                    // rotation about a point: move to it, rotate, move back
                    retValue.addItem(index++, new ValueEntry("translate", new float[]{
                                    numberParser.parse(params[1], StringHelper.ORDINAL, null),
                                    numberParser.parse(params[2], StringHelper.ORDINAL, null)
                            }
                    ));

                    retValue.addItem(index++, new ValueEntry("rotate", new float[]{
                                    Casting.toFloat(Convert.toDouble(params[0],
                                            CultureInfo.getInvariantCulture()), 0xF)
                            }
                    ));

                    retValue.addItem(index++, new ValueEntry("translate", new float[]{
                                    -numberParser.parse(params[1], StringHelper.ORDINAL, null),
                                    -numberParser.parse(params[2], StringHelper.ORDINAL, null)
                            }
                    ));
                }
                else if ("matrix".equals(name))
                {
                    // The four linear coefficients are plain numbers, while the last two, being
                    // offsets, go through the length parser.
                    retValue.addItem(index++, new ValueEntry("matrix", new float[]{
                                    Casting.toFloat(Convert.toDouble(params[0],
                                            CultureInfo.getInvariantCulture()), 0xF),
                                    Casting.toFloat(Convert.toDouble(params[1],
                                            CultureInfo.getInvariantCulture()), 0xF),
                                    Casting.toFloat(Convert.toDouble(params[2],
                                            CultureInfo.getInvariantCulture()), 0xF),
                                    Casting.toFloat(Convert.toDouble(params[3],
                                            CultureInfo.getInvariantCulture()), 0xF),
                                    numberParser.parse(params[4], StringHelper.ORDINAL, null),
                                    numberParser.parse(params[5], StringHelper.ORDINAL, null)
                            }
                    ));
                }

                continue;
            }

            float value1;
            float value2;

            if (inRad)
            {
                value1 = Casting.toFloat(Convert.toDouble(params[0],
                        CultureInfo.getInvariantCulture()), 0xF
                );
            }
            else
            {
                value1 = numberParser.parse(params[0], StringHelper.ORDINAL, null);
            }

            if (params.length > 1)
            {
                if (inRad)
                {
                    value2 = Casting.toFloat(Convert.toDouble(params[1],
                            CultureInfo.getInvariantCulture()), 0xF
                    );
                }
                else
                {
                    value2 = numberParser.parse(params[1], StringHelper.ORDINAL, null);
                }
            }
            else
            {
                // A single argument gives 0 for the second translate offset and for the unused
                // skew axis. For scale, rotate and shear it repeats the same value, so scale(2)
                // becomes (2, 2).
                if (name.equals("translate") || (skewAxis == 'X') || (skewAxis == 'Y'))
                {
                    value2 = 0;
                }
                else
                {
                    value2 = value1;
                }
            }

            // skewY swaps the pair so the angle lands in the second slot: skewY(30) is stored as
            // (0, 30).
            retValue.addItem(index++, new ValueEntry(name, (skewAxis == 'Y') ? new float[]{value2, value1} : new float[]{value1, value2}));
        }

        return retValue;
    }

    /**
     * viewBox holds min-x, min-y, width and height. The result scales the viewBox into width by
     * height and shifts it by the alignment offset, which is computed in viewBox units. A zero
     * size gives infinite or NaN float ratios rather than an exception.
     */
    Matrix computeViewBoxMatrix(float[] viewBox, float width, float height, String aspectRatio)
    {
        Matrix result = new Matrix();
        float ratioH = viewBox[2] / viewBox[3];
        float ratioW = width / height;

        // "none" stretches each axis independently and only removes the viewBox origin.
        if ("none".equals(aspectRatio))
        {
            result.scale(width / viewBox[2], height / viewBox[3]);
            result.offset(-viewBox[0], -viewBox[1]);
        }
        else if (ratioH < ratioW)
        {
            // The viewBox is relatively narrower than the target, so height sets a uniform scale
            // and the x part of the alignment places the spare width. Min (6-8) shifts it by
            // nothing, Mid (9-11) by half, and anything else by all of it.
            result.scale(height / viewBox[3], height / viewBox[3]);

            switch (transformKeywords.indexOf(aspectRatio))
            {
                case 7:
                case 8:
                case 6:
                    result.offset(-viewBox[0], -viewBox[1]);
                    break;

                case 9:
                case 10:
                case 11:
                    // Example: viewBox 0 0 50 100 into 100 by 100 scales by 1, and xMidYMid shifts
                    // x by -(50 - 100)/2 = +25, which centres the content.
                    result.offset(-viewBox[0] - (viewBox[2] - width * viewBox[3] / height) / 2, -viewBox[1]);
                    break;

                default:
                    result.offset(-viewBox[0] - (viewBox[2] - width * viewBox[3] / height), -viewBox[1]);
                    break;
            }
        }
        else
        {
            // Otherwise width sets the scale and the y part of the alignment places the spare
            // height. YMid (7, 10, 13) shifts it by half, YMin (6, 9, 12) by nothing, and anything
            // else, unknown strings included, by all of it.
            result.scale(width / viewBox[2], width / viewBox[2]);

            switch (transformKeywords.indexOf(aspectRatio))
            {
                case 7:
                case 10:
                case 13:
                    result.offset(-viewBox[0], -viewBox[1] - (viewBox[3] - height * viewBox[2] / width) / 2);
                    break;

                case 6:
                case 9:
                case 12:
                    result.offset(-viewBox[0], -viewBox[1]);
                    break;

                default:
                    result.offset(-viewBox[0], -viewBox[1] - (viewBox[3] - height * viewBox[2] / width));
                    break;
            }
        }

        return result;
    }
}
