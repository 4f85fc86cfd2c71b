/*
 * Evaluates a shape definition held in a Formula2 into drawing paths, bounds, points and angles
 * for a given box. The constructor hands the shape the Formula2 created with this object.
 * changeState can switch to a preset from ShapeFactory2, kept as that data's parent, and each
 * evaluator reads the preset when the state index is nonzero. computeFormulas turns a width and
 * height into a value table through repeated passes, resolving arguments with resolveReference,
 * and all four evaluators run it before reading values. Sizes are multiplied by 12700 before
 * evaluation and results divided by 914400f/72, which also equals 12700.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.internal.util.NameTable;
import com.belvovio.signature.internal.chart.layout.shapes.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.BidirectionalMap;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.SystemArray;

class ShapeGeometry
{
    /**
     * Identity map for the bytes 0 through 5, used in buildPaths to turn a path's mode into the
     * byte passed to ShapeFormat3.
     */
    private static final BidirectionalMap<Byte, Byte> byteMap = new BidirectionalMap<Byte, Byte>();
    /**
     * Shared zero-length guide array, set as the guide list by changeState when it leaves state 0,
     * in place of null.
     */
    public static final AxisScale[] EMPTY = new AxisScale[0];
    private Formula2 shapeData = new Formula2();
    /**
     * A name's position here, 0 to 7, selects the edge check computeFormulas applies to a formula;
     * any other indexOf result matches no case there.
     */
    private static final NameTable guideKeys = new NameTable(new String[] {"xl", "xt", "xr", "xb", "yl", "yt", "yr", "yb"});

    static
    {
        byteMap.add((byte) 0, (byte) 0);
        byteMap.add((byte) 1, (byte) 1);
        byteMap.add((byte) 2, (byte) 2);
        byteMap.add((byte) 3, (byte) 3);
        byteMap.add((byte) 4, (byte) 4);
        byteMap.add((byte) 5, (byte) 5);
    }

    /**
     * The shape receives the Formula2 created with this object; shapeData is never reassigned
     * afterwards.
     */
    public ShapeGeometry(DrawableShape shape)
    {
        shape.getShape().setAlternateData(getShapeData());
    }

    final Formula2 getShapeData()
    {
        return shapeData;
    }

    /**
     * The accessors below rename Formula2 members: properties are its ranges, path segments its
     * operators, guides its operands, formulas its constants, handles its references, limits its
     * lowers and uppers, and the state index its type.
     */
    final TimeOffset[] getProperties()
    {
        return getShapeData().getRanges();
    }

    final void setProperties(TimeOffset[] value)
    {
        getShapeData().setRanges(value);
    }

    final ShapePathCommand[] getPathSegments()
    {
        return getShapeData().getOperators();
    }

    final void setPathSegments(ShapePathCommand[] value)
    {
        getShapeData().setOperators(value);
    }

    final AxisScale[] getGuides()
    {
        return getShapeData().getOperands();
    }

    final void setGuides(AxisScale[] value)
    {
        getShapeData().setOperands(value);
    }

    final Formula[] getFormulas()
    {
        return getShapeData().getConstants();
    }

    final void setFormulas(Formula[] value)
    {
        getShapeData().setConstants(value);
    }

    final PathData[] getHandles()
    {
        return getShapeData().getReferences();
    }

    final void setHandles(PathData[] value)
    {
        getShapeData().setReferences(value);
    }

    final LongPair[] getLeftLimits()
    {
        return getShapeData().getLowers();
    }

    final void setLeftLimits(LongPair[] value)
    {
        getShapeData().setLowers(value);
    }

    final LongPair[] getRightLimits()
    {
        return getShapeData().getUppers();
    }

    final void setRightLimits(LongPair[] value)
    {
        getShapeData().setUppers(value);
    }

    final int getStateIndex()
    {
        return getShapeData().getType();
    }

    final void setStateIndex(int value)
    {
        getShapeData().setType(value);
    }

    /**
     * The preset chosen by changeState lives in the parent slot of this object's own data.
     */
    private Formula2 getAlternateData()
    {
        return getShapeData().getParent();
    }

    private void setAlternateData(Formula2 value)
    {
        getShapeData().setParent(value);
    }

    final int getActiveState()
    {
        return getStateIndex();
    }

    /**
     * Requests for index 0 or for the current index are ignored, so this method never returns the
     * shape to state 0.
     */
    final void changeState(int index)
    {
        if (getStateIndex() == index || index == 0)
        {
            return;
        }

        // Leaving state 0 clears the own definition's arrays; guides get the shared empty array
        // while the others become null.
        if (getStateIndex() == 0)
        {
            setProperties((TimeOffset[]) null);
            setPathSegments((ShapePathCommand[]) null);
            setGuides(EMPTY);
            setFormulas((Formula[]) null);
            setHandles((PathData[]) null);
            setLeftLimits((LongPair[]) null);
            setRightLimits((LongPair[]) null);
        }

        setStateIndex(index);
        setAlternateData(ShapeFactory2.getShapeByType(getStateIndex()));
        // If the factory gives no preset, the state index has still changed and the properties
        // stay as they were, which is null when coming from state 0.
        if (getAlternateData() == null)
        {
            return;
        }

        // New TimeOffset objects are built from the preset's ranges, so this array and its
        // elements are distinct from the preset's own.
        setProperties(copyProperties(getAlternateData().getRanges()));
    }

    /**
     * A zero-length input gives a zero-length result; a null input throws NullPointerException.
     */
    static TimeOffset[] copyProperties(TimeOffset[] values)
    {
        TimeOffset[] copies = new TimeOffset[values.length];
        for (int i = 0; i < values.length; i++)
        {
            copies[i] = new TimeOffset(values[i]);
        }

        return copies;
    }

    /**
     * Produces one ShapeFormat3 per handle entry of the active definition, for a box at x, y with
     * the given width and height.
     */
    final ShapeFormat3[] buildPaths(BaseShape shape, float x, float y, float width, float height)
    {
        Formula2 shapeData = getShapeData();
        if (getStateIndex() != 0)
        {
            shapeData = getAlternateData();
        }

        // With no definition the result is a single format holding the box outline and both of its
        // diagonals.
        if (shapeData == null)
        {
            DrawingPath unitRect = new DrawingPath();
            unitRect.appendRectInBounds(new FloatRectangle(x, y, width, height));
            unitRect.markDirty();
            unitRect.appendLine(x, y, x + width, y + height);
            unitRect.markDirty();
            unitRect.appendLine(x, y + height, x + width, y);
            return new ShapeFormat3[] {new ShapeFormat3(shape, unitRect, 0, false, (byte) 0, (byte) 0, null)};
        }

        PathData[] path = shapeData.getReferences();
        ShapeFormat3[] paths = new ShapeFormat3[path.length];

        byte[] fRefs5 = null;
        double[] values5 = null;
        // One-element arrays act as out parameters so computeFormulas can return both the flag
        // table and the value table.
        byte[][] fRefs5_ref = {fRefs5};
        double[][] values5_ref = {values5};
        // Formulas are evaluated at the scaled size; a width of 2 becomes 25400.
        computeFormulas(width * 12700f, height * 12700f, fRefs5_ref, values5_ref);
        fRefs5 = fRefs5_ref[0];
        values5 = values5_ref[0];
        for (int i = 0; i < path.length; i++)
        {
            boolean[] tempRef_noFill = new boolean[] {false};
            // The fill flag is inverted for the fourth argument, and the stroke flag becomes byte
            // 1 or 0.
            paths[i] = new ShapeFormat3(shape, path[i].toPath(getShapeData(), values5, fRefs5, x * 12700f, y * 12700f, width * 12700f, height * 12700f, tempRef_noFill), 0, !path[i].getFill(), byteMap.get(path[i].getPathMode()), path[i].getStroke() ? (byte) 1 : (byte) 0, null);
            // toPath reports through the one-element array whether the path is drawn without fill,
            // and that answer becomes the hidden flag.
            paths[i].hidden = tempRef_noFill[0];
        }

        return paths;
    }

    /**
     * x2 and y2 are the width and height: they are added to x and y for the default edges and
     * passed as the size to computeFormulas.
     */
    final FloatRectangle getBounds(Shape3 obj, float x, float y, float x2, float y2)
    {
        Formula2 data = getShapeData();
        if (getStateIndex() != 0)
        {
            data = getAlternateData();
        }

        if (data == null)
        {
            // With no definition the given box comes back unchanged.
            return new FloatRectangle(x, y, x2, y2);
        }

        byte[] fRefs5 = null;
        double[] values5 = null;
        byte[][] fRefs5_ref = {fRefs5};
        double[][] values5_ref = {values5};
        computeFormulas(x2 * 12700f, y2 * 12700f, fRefs5_ref, values5_ref);
        fRefs5 = fRefs5_ref[0];
        values5 = values5_ref[0];
        float num = x;
        float num2 = x + x2;
        float num3 = y;
        float num4 = y + y2;
        // The first lower pair gives the left and top edges and the first upper pair the right and
        // bottom edges; each value is shifted by the scaled origin and then divided back. With x
        // of 10 and a left value of 127000, the left edge is (127000 + 127000) / 12700 = 20.
        if (data.getLowers() != null)
        {
            num = (data.getValue(values5, fRefs5, data.getLowers()[0].getFirst()) + x * 12700f) / (914400f / 72);
            num3 = (data.getValue(values5, fRefs5, data.getLowers()[0].getSecond()) + y * 12700f) / (914400f / 72);
        }

        if (data.getUppers() != null)
        {
            num2 = (data.getValue(values5, fRefs5, data.getUppers()[0].getFirst()) + x * 12700f) / (914400f / 72);
            num4 = (data.getValue(values5, fRefs5, data.getUppers()[0].getSecond()) + y * 12700f) / (914400f / 72);
        }

        // The rectangle is built from edges, so its width is right minus left; a missing pair
        // keeps the box edge on those sides.
        return new FloatRectangle(num, num3, num2 - num, num4 - num3);
    }

    /**
     * Returns one point per path operator of the active definition, or null when there is no
     * definition or there are no operators.
     */
    final PointF[] getPoints(BaseShape shape, float x, float y, float width, float height)
    {
        Formula2 shapeData = getShapeData();
        if (getStateIndex() != 0)
        {
            shapeData = getAlternateData();
        }

        PointF[] points = null;
        if (shapeData != null)
        {
            byte[] fRefs5 = null;
            double[] values5 = null;
            byte[][] fRefs5_ref = {fRefs5};
            double[][] values5_ref = {values5};
            computeFormulas(width * 12700f, height * 12700f, fRefs5_ref, values5_ref);
            fRefs5 = fRefs5_ref[0];
            values5 = values5_ref[0];
            ShapePathCommand[] operators = shapeData.getOperators();
            if (operators != null)
            {
                points = (PointF[]) (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), operators.length));
                for (int i = 0; i < points.length; i++)
                {
                    ShapePathCommand location = operators[i];
                    // The operator's resource pair names the x and y values; each is divided down
                    // before the offset is added, so the origin is not scaled here.
                    float num = shapeData.getValue(values5, fRefs5, location.getResource().getFirst()) / (914400f / 72) + x;
                    float num2 = shapeData.getValue(values5, fRefs5, location.getResource().getSecond()) / (914400f / 72) + y;
                    points[i] = new PointF(num, num2);
                }
            }
        }

        return points;
    }

    /**
     * Returns one angle value per path operator, read through the operator's offset, or null when
     * there is no definition or there are no operators; x and y serve as the width and height for
     * evaluation.
     */
    final float[] getPathCoords(BaseShape shape, float x, float y)
    {
        Formula2 shapeData = getShapeData();
        if (getStateIndex() != 0)
        {
            shapeData = getAlternateData();
        }

        float[] coordinates = null;
        if (shapeData != null)
        {
            byte[] fRefs5 = null;
            double[] values5 = null;
            byte[][] fRefs5_ref = {fRefs5};
            double[][] values5_ref = {values5};
            computeFormulas(x * 12700f, y * 12700f, fRefs5_ref, values5_ref);
            fRefs5 = fRefs5_ref[0];
            values5 = values5_ref[0];
            ShapePathCommand[] operators = shapeData.getOperators();
            if (operators != null)
            {
                coordinates = new float[operators.length];
                for (int i = 0; i < coordinates.length; i++)
                {
                    coordinates[i] = shapeData.getAngleValue(values5, fRefs5, operators[i].getOffset());
                }
            }
        }

        return coordinates;
    }

    /**
     * Writes one slot per built-in value and per formula of the active definition into defined[0]
     * and computed[0]. Bit 0x10 of a defined entry marks the slot as resolved, and the other bits
     * are kind flags handed on to dependent slots.
     */
    final void computeFormulas(float width, float height, byte[][] defined, double[][] computed)
    {
        Formula2 shapeData = getShapeData();
        if (getStateIndex() != 0)
        {
            shapeData = getAlternateData();
        }

        Formula[] formulas = shapeData.getConstants();
        // Slots 0-10 hold the built-in values, the formulas follow from slot 11 on
        int count = ((formulas == null) ? 0 : formulas.length) + 11;
        // A null formula list yields arrays holding only the built-in slots.
        computed[0] = new double[count];
        defined[0] = new byte[count];
        // Slots 7 to 10 carry the kind bits 1, 4, 2 and 8, which spread to any formula that reads
        // them.
        defined[0][7] = 1;
        defined[0][8] = 4;
        defined[0][9] = 2;
        defined[0][10] = 8;


        int i = 0;
        int firstChangedLimitIndex = -1;
        for (int j = 0; j < 11; j++)
        {
            defined[0][j] |= 0x10;
        }
        // For width 100 and height 50 the slots hold 21600000, 100, 50, 50 (smaller side), 100
        // (larger side), 50, 25, 0, 0, 100 and 50.
        computed[0][0] = 21600000;
        computed[0][1] = width;
        computed[0][2] = height;
        computed[0][3] = width > height ? height : width;
        computed[0][4] = width > height ? width : height;
        computed[0][5] = width / 2;
        computed[0][6] = height / 2;
        computed[0][7] = 0;
        computed[0][8] = 0;
        computed[0][9] = width;
        computed[0][10] = height;

        // count3 starts nonzero only so the first pass runs; after that it counts slots resolved
        // in the last pass. The loop also ends when i stays at the array length, meaning no slot
        // failed.
        int count3 = 10;
        int num4 = -1;
        int xl = -1;
        int xr = -1;
        int yt = -1;
        // Repeat until no formula whose arguments are all known is left
        while ((count3 > 0) && (i < computed[0].length))
        {
            // i holds the lowest slot that failed in the previous pass; every slot before it is
            // already resolved, so the pass starts there.
            int num6 = i;
            i = computed[0].length;
            count3 = 0;
            // Slots are visited in order, so a formula using only earlier slots resolves in the
            // same pass. One that refers forward waits for a later pass, and formulas that depend
            // on each other in a cycle never resolve.
            for (int k = MathUtils.maxInt(num6, 11); k < computed[0].length; k++)
            {
                if ((defined[0][k] & 0x10) != 0x10)
                {
                    Formula formula = formulas[k - 11];
                    byte arg1Kind = 0;
                    byte[] tempRef_arg1Kind = new byte[] {arg1Kind};
                    double argValue1 = resolveReference(computed[0], defined[0], formula.getArg1(), tempRef_arg1Kind);
                    arg1Kind = tempRef_arg1Kind[0];
                    byte result = 0;
                    byte[] tempRef_result = new byte[] {result};
                    double num10 = resolveReference(computed[0], defined[0], formula.getArg2(), tempRef_result);
                    result = tempRef_result[0];
                    byte num12 = 0;
                    byte[] tempRef_num12 = new byte[] {num12};
                    double num11 = resolveReference(computed[0], defined[0], formula.getArg3(), tempRef_num12);
                    num12 = tempRef_num12[0];
                    // A NaN argument means an unresolved slot; the formula is skipped and may
                    // lower i for the next pass.
                    if (!DoubleUtil.isNaN(argValue1) && !DoubleUtil.isNaN(num10) && !DoubleUtil.isNaN(num11))
                    {
                        // Opcode 0 with arguments 100, 3 and 4 gives 75, and opcode 3 with 0, 5
                        // and 7 gives 7 because the first argument is not above zero. An opcode
                        // outside 0 to 16 leaves the slot at 0 but still marks it resolved.
                        switch (formula.getOpcode())
                        {
                            case 0:
                                computed[0][k] = (argValue1 * num10) / num11;
                                break;

                            case 1:
                                computed[0][k] = (argValue1 + num10) - num11;
                                break;

                            case 2:
                                computed[0][k] = (argValue1 + num10) / num11;
                                break;

                            case 3:
                                computed[0][k] = (argValue1 > 0) ? num10 : num11;
                                break;

                            case 4:
                                computed[0][k] = MathUtils.abs(argValue1);
                                break;

                            case 5:
                                computed[0][k] = MathUtils.atan2(num10, argValue1) / 2.9088820866572157e-07;
                                break;

                            case 6:
                                computed[0][k] = argValue1 * MathUtils.cos(MathUtils.atan2(num11, num10));
                                break;

                            case 7:
                                computed[0][k] = argValue1 * MathUtils.cos(num10 * 2.9088820866572157e-07);
                                break;

                            case 8:
                                computed[0][k] = MathUtils.maxDouble(argValue1, num10);
                                break;

                            case 9:
                                computed[0][k] = MathUtils.minDouble(argValue1, num10);
                                break;

                            case 10:
                                computed[0][k] = MathUtils.sqrt((argValue1 * argValue1) + (num10 * num10) + (num11 * num11));
                                break;

                            case 11:
                                // Arguments 5, 10, 20 give 10; 15, 10, 20 give 15; and 5, 30, 20
                                // give 20.
                                computed[0][k] = (argValue1 > num10) ? argValue1 : ((num10 > num11) ? num11 : num10);
                                break;

                            case 12:
                                computed[0][k] = argValue1 * MathUtils.sin(MathUtils.atan2(num11, num10));
                                break;

                            case 13:
                                computed[0][k] = argValue1 * MathUtils.sin(num10 * 2.9088820866572157e-07);
                                break;

                            case 14:
                                computed[0][k] = MathUtils.sqrt(argValue1);
                                break;

                            case 15:
                                computed[0][k] = argValue1 * MathUtils.tan(num10 * 2.9088820866572157e-07);
                                break;

                            case 16:
                                computed[0][k] = argValue1;
                                break;
                        }

                        // Names at positions 0 to 3 only remember their slot, and only when its
                        // value lies strictly between slot 7 and slot 9 (0 and the width).
                        switch (guideKeys.indexOf(formula.getName()))
                        {
                            case 0:
                                if ((computed[0][k] > computed[0][7]) && (computed[0][k] < computed[0][9]))
                                {
                                    firstChangedLimitIndex = k;
                                }

                                break;

                            case 1:
                                if ((computed[0][k] > computed[0][7]) && (computed[0][k] < computed[0][9]))
                                {
                                    xl = k;
                                }

                                break;

                            case 2:
                                if ((computed[0][k] > computed[0][7]) && (computed[0][k] < computed[0][9]))
                                {
                                    xr = k;
                                }

                                break;

                            case 3:
                                if ((computed[0][k] > computed[0][7]) && (computed[0][k] < computed[0][9]))
                                {
                                    yt = k;
                                }

                                break;

                            // Positions 4 to 7 act only when the slot remembered for positions 0
                            // to 3 in the same order exists and the current value lies strictly
                            // between slots 8 and 10. Positions 4 and 6 then overwrite the
                            // remembered slot with slot 7 or 9, while 5 and 7 overwrite the
                            // current slot with slot 8 or 10.
                            case 4:
                                if ((firstChangedLimitIndex > -1) && ((computed[0][k] > computed[0][8]) && (computed[0][k] < computed[0][10])))
                                {
                                    computed[0][firstChangedLimitIndex] = computed[0][7];
                                }

                                break;

                            case 5:
                                if ((xl > -1) && ((computed[0][k] > computed[0][8]) && (computed[0][k] < computed[0][10])))
                                {
                                    computed[0][k] = computed[0][8];
                                }

                                break;

                            case 6:
                                if ((xr > -1) && ((computed[0][k] > computed[0][8]) && (computed[0][k] < computed[0][10])))
                                {
                                    computed[0][xr] = computed[0][9];
                                }

                                break;

                            case 7:
                                if ((yt > -1) && ((computed[0][k] > computed[0][8]) && (computed[0][k] < computed[0][10])))
                                {
                                    computed[0][k] = computed[0][10];
                                }

                                break;
                        }

                        count3++;
                        // The entry stores the OR of the three argument kinds plus 0x10, so kind
                        // bits from slots 7 to 10 reach every formula built on them.
                        defined[0][k] = (byte) ((arg1Kind | result | num12) | 0x10);
                    }
                    else if (k < i)
                    {
                        // Keep the lowest unresolved slot so the next pass begins there.
                        i = k;
                    }
                }
            }
        }
    }

    // Arguments above the upper bound refer to an adjust value, below the lower bound to an earlier slot
    private double resolveReference(double[] values, byte[] definitions, long arg, byte[] kind)
    {
        // Literals and adjust values report no kind bits; only a resolved slot hands its entry
        // back.
        kind[0] = 0;
        // One above the upper bound reads adjust value 0, two above reads value 1, and so on. The
        // values come from this object's own properties, which changeState fills with copies of
        // the preset's ranges.
        if (arg > 27273042316900L)
        {
            return getProperties()[(int) ((arg - 27273042316900L) - 1L)].getValueInMinutes();
        }

        // Values from the lower bound up to the upper bound, inclusive, are literal numbers and
        // are returned unchanged.
        if (arg >= -27273042329600L)
        {
            return arg;
        }

        // One below the lower bound maps to slot 0 and two below to slot 1, so built-in slots and
        // formula slots share one numbering.
        int index = (int) ((-27273042329600L - arg) - 1L);
        if ((definitions[index] & 0x10) == 0x10)
        {
            kind[0] = definitions[index];
            return values[index];
        }

        // An unresolved slot yields NaN, which makes computeFormulas put the formula off to a
        // later pass.
        return Double.NaN;
    }
}
