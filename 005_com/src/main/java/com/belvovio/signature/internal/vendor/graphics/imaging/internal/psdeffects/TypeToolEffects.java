/*
 * Turns a type-tool effect descriptor into a FillFormat and adds it to the first entry of a layer
 * resource array. applyTypeToolEffects copies each keyed item of the descriptor into the matching
 * FillFormat property; a "TrnS" item supplies curve points, which buildLookupTable turns into a
 * 256-entry lookup table that is stored as the contour. buildLookupTable draws each span between
 * neighbouring points with fillCurveSegment, which evaluates a cubic by forward differencing,
 * using multiplyMatrices and FillFormat.BasisMatrix. All four methods are static and share no
 * state.
 */
package com.belvovio.signature.internal.vendor.graphics.imaging.internal.psdeffects;

import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.psd.layers.layerresources.LayerResourceEntry;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BooleanStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DoubleStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.ItemListStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.UnitValueStructure;

/**
 * Type Tool effect class.
 */
public class TypeToolEffects
{
    /**
     * Builds the lookup table.
     *
     * @param contour The lookup table.
     * @param pointCount Number of points.
     * @param x X coordinates.
     * @param y Y coordinates.
     * @param flags Flags.
     */
    public static void buildLookupTable(byte[][] contour, int pointCount, byte[] x, byte[] y, byte[] flags)
    {
        // Only as many points as every array can index are used, so a short flags array cannot
        // cause an out-of-range read; contour[0] must hold at least 256 entries.
        pointCount = Math.min(pointCount, Math.min(x.length, Math.min(y.length, flags.length)));
        if (pointCount <= 0)
        {
            return;
        }

        // Entries left of the first point take its y value. For example, a first point (10, 40)
        // sets entries 0 to 9 to 40.
        for (int i = 0; i < (x[0] & 255); i++)
        {
            contour[0][i] = y[0];
        }
        // Entries from the last point's x up to 255 take the last y value, so both ends of the
        // table are flat.
        for (int i = (x[pointCount - 1] & 255); i < 256; i++)
        {
            contour[0][i] = y[pointCount - 1];
        }

        // A single point draws no segment; only the flat ends and that point are written.
        for (int i = 0; i < (pointCount - 1); i++)
        {
            // Each segment spans points i and i+1, with its neighbours as outer control points. At
            // the ends the missing neighbour is replaced by the end point itself, e.g. with 3
            // points the segments use (0,0,1,2) and (0,1,2,2).
            int[] p0 = new int[] {i == 0 ? i : i - 1};
            int[] p1 = new int[] {i};
            int[] p2 = new int[] {i + 1};
            int[] p3 = new int[] {i == (pointCount - 2) ? pointCount - 1 : i + 2};

            fillCurveSegment(contour, x, y, flags, p0, p1, p2, p3);
        }

        // Writing the exact points last makes the table pass through every given point, whatever
        // the curve rounding wrote there.
        for (int i = 0; i < pointCount; i++)
        {
            int outX = x[i] & 255;
            int outY = y[i] & 255;
            contour[0][outX] = (byte) outY;
        }
    }

    /**
     * Fills one curve segment of the lookup table.
     *
     * @param outputData The lookup table.
     * @param xPoints X coordinates.
     * @param yPoints Y coordinates.
     * @param offsets Point flags; 1 marks a point without continuity.
     * @param p0 Index of the point before the segment.
     * @param p1 Index of the segment start.
     * @param p2 Index of the segment end.
     * @param p3 Index of the point after the segment.
     */
    public static void fillCurveSegment(byte[][] outputData, byte[] xPoints, byte[] yPoints, byte[] offsets,
            int[] p0, int[] p1, int[] p2, int[] p3)
    {
        double[][] s1 = new double[4][4];
        double[][] s2 = new double[4][4];
        double[][] s3 = new double[4][4];
        double[][] s4 = new double[4][4];

        // A point flagged 1 replaces its outer neighbour, so the point before the segment start
        // does not shape this segment.
        if ((offsets[p1[0]] & 255) == 1)
        {
            p0[0] = p1[0];
        }

        if ((offsets[p2[0]] & 255) == 1)
        {
            p3[0] = p2[0];
        }

        // Columns 0 and 1 of s1 hold x and y of the four control points; columns 2 and 3 stay zero
        // and only feed unused result columns.
        for (int i = 0; i < 4; i++)
        {
            s1[i][2] = 0.0;
            s1[i][3] = 0.0;
        }

        s1[0][0] = xPoints[p0[0]] & 255;
        s1[1][0] = xPoints[p1[0]] & 255;
        s1[2][0] = xPoints[p2[0]] & 255;
        s1[3][0] = xPoints[p3[0]] & 255;
        s1[0][1] = yPoints[p0[0]] & 255;
        s1[1][1] = yPoints[p1[0]] & 255;
        s1[2][1] = yPoints[p2[0]] & 255;
        s1[3][1] = yPoints[p3[0]] & 255;

        // Step of the forward differencing: 1/512, walked in 512 iterations below.
        double delta = 0.001953125;

        double delta2 = delta * delta;
        double delta3 = delta * delta * delta;

        // s2 maps cubic coefficients (rows a, b, c, d of s3) to the start value d and the first,
        // second and third forward differences for step delta: aδ³+bδ²+cδ, 6aδ³+2bδ² and 6aδ³.
        s2[0][0] = 0.0;
        s2[0][1] = 0.0;
        s2[0][2] = 0.0;
        s2[0][3] = 1.0;
        s2[1][0] = delta3;
        s2[1][1] = delta2;
        s2[1][2] = delta;
        s2[1][3] = 0.0;
        s2[2][0] = 6 * delta3;
        s2[2][1] = 2 * delta2;
        s2[2][2] = 0.0;
        s2[2][3] = 0.0;
        s2[3][0] = 6 * delta3;
        s2[3][1] = 0.0;
        s2[3][2] = 0.0;
        s2[3][3] = 0.0;

        // s3 holds the cubic coefficients of the segment; s4 then holds the start values and
        // differences, x in column 0 and y in column 1.
        multiplyMatrices(FillFormat.BasisMatrix, s1, new double[][][] {s3});
        multiplyMatrices(s2, s3, new double[][][] {s4});

        double x = s4[0][0];
        double xd1 = s4[1][0];
        double xd2 = s4[2][0];
        double xd3 = s4[3][0];

        double y = s4[0][1];
        double yd1 = s4[1][1];
        double yd2 = s4[2][1];
        double yd3 = s4[3][1];

        // The start point is clamped into 0 to 255 before conversion, so it is always a valid
        // table index.
        int lastX = TypeHelper.toInt(StreamUtils.clamp(x, 0.0, 255.0));
        int lastY = TypeHelper.toInt(StreamUtils.clamp(y, 0.0, 255.0));

        outputData[0][lastX] = (byte) lastY;

        // 512 steps of 1/512 walk the parameter from 0 to 1, so the segment ends at its end point,
        // up to rounding.
        for (int i = 0; i < 512; i++)
        {
            x += xd1;
            xd1 += xd2;
            xd2 += xd3;

            y += yd1;
            yd1 += yd2;
            yd2 += yd3;

            // 0.5 is added to each value before conversion, then the result is clamped to 0 to 255
            // as a table index and byte value.
            int nX = TypeHelper.toInt(StreamUtils.clamp(TypeHelper.toInt(x + 0.5), 0.0, 255.0));
            int nY = TypeHelper.toInt(StreamUtils.clamp(TypeHelper.toInt(y + 0.5), 0.0, 255.0));

            // An entry is written only when the rounded point moves; the later of two steps that
            // share an x wins.
            if (lastX != nX || lastY != nY)
            {
                outputData[0][nX] = (byte) nY;
            }

            lastX = nX;
            lastY = nY;
        }
    }

    /**
     * Multiply matrices.
     *
     * @param m1 Matrix 1.
     * @param m2 Matrix 2.
     * @param m3 Result of m1 * m2.
     */
    public static void multiplyMatrices(double[][] m1, double[][] m2, double[][][] m3)
    {
        // Only 4×4 matrices are handled. The result goes into m3[0], which must be a different
        // array from m1 and m2, because each entry of m1 and m2 is read again after earlier result
        // entries are written.
        for (int i = 0; i < 4; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                m3[0][i][j] = m1[i][0] * m2[0][j] + m1[i][1] * m2[1][j] + m1[i][2] * m2[2][j] + m1[i][3] * m2[3][j];
            }
        }
    }

    /**
     * Applies the effects for type tools.
     *
     * @param typeTool Type tools.
     * @param typeToolResource Type tool resource.
     */
    public static void applyTypeToolEffects(LayerResource2 typeTool, LayerResourceEntry[] typeToolResource)
    {
        // typeTool must be a DescriptorStructure, otherwise the cast throws ClassCastException.
        DescriptorStructure descriptor = (DescriptorStructure) typeTool;
        LayerResource2[] items = descriptor.getItems();

        // With no items, no FillFormat is added and the entry is marked unchanged.
        if (items.length > 0)
        {
            LayerResource2[] transformationsItems;

            // Items whose key matches none of the names below are skipped; a repeated key
            // overwrites the earlier value.
            FillFormat res = new FillFormat();

            for (int i = 0; i < items.length; i++)
            {
                LayerResource2 transformation = items[i];

                if (StringHelper.isEqual(transformation.getKey().getClassName(), "Md  "))
                {
                    res.setBlendMode(StructureConverter.FromEnum((EnumStructure) transformation));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "Clr "))
                {
                    res.setColor(StructureConverter.FromDescriptor((DescriptorStructure) transformation).getRgb());
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "Opct"))
                {
                    // Opacity is converted from percent to the 0 to 255 range, e.g. 50 gives 127.5
                    // + 0.5 = 128.0 before conversion to a byte.
                    res.setOpacity(TypeHelper.toByte(((UnitValueStructure) transformation).getValue() * 2.55 + 0.5));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "lagl"))
                {
                    res.setAngle(TypeHelper.toInt(((UnitValueStructure) transformation).getValue()));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "Dstn"))
                {
                    res.setDistance(TypeHelper.toInt(((UnitValueStructure) transformation).getValue()));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "Ckmt"))
                {
                    res.setChoke(TypeHelper.toInt(((UnitValueStructure) transformation).getValue()));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "blur"))
                {
                    res.setSize(TypeHelper.toInt(((UnitValueStructure) transformation).getValue()));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "Nose"))
                {
                    res.setNoise(TypeHelper.toInt(((UnitValueStructure) transformation).getValue()));
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "AntA"))
                {
                    res.setAntiAlias(((BooleanStructure) transformation).getValue());
                }
                else        if (StringHelper.isEqual(transformation.getKey().getClassName(), "uglg"))
                {
                    res.setUseGlobalLight(((BooleanStructure) transformation).getValue());
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "enab"))
                {
                    res.setEnabled(((BooleanStructure) transformation).getValue());
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "layerConceals"))
                {
                    res.setLayerConceals(((BooleanStructure) transformation).getValue());
                }
                else if (StringHelper.isEqual(transformation.getKey().getClassName(), "TrnS"))
                {
                    transformationsItems = ((DescriptorStructure) transformation).getItems();
                    int psArrayItemsCount = transformationsItems.length;

                    byte[] x = new byte[256];
                    byte[] y = new byte[256];
                    byte[] contourOffset = new byte[256];

                    // Counts only "CrPt" descriptors, while coordinates are stored at the list
                    // position k.
                    int pointCount = 0;

                    for (int j = 0; j < psArrayItemsCount; j++)
                    {
                        if (StringHelper.isEqual(transformationsItems[j].getKey().getClassName(), "Crv "))
                        {
                            // At most 256 list entries are read, the size of the coordinate
                            // arrays.
                            for (int k = 0, len = Math.min(((ItemListStructure) transformationsItems[j]).getItems().length, x.length); k < len; k++)
                            {
                                // Each slot is reset first, so an entry that is not a "CrPt"
                                // descriptor leaves zeros at its position.
                                x[k] = y[k] = contourOffset[k] = 0;

                                if (TypeHelper.isInstanceOf(((ItemListStructure) transformationsItems[j]).getItems()[k], DescriptorStructure.class))
                                {
                                    DescriptorStructure descriptorStructure = (DescriptorStructure) ((ItemListStructure) transformationsItems[j]).getItems()[k];

                                    if (StringHelper.isEqual(descriptorStructure.getClassId().getClassName(), "CrPt"))
                                    {
                                        pointCount++;

                                        for (LayerResource2 structure : descriptorStructure.getItems())
                                        {
                                            if (StringHelper.isEqual(structure.getKey().getClassName(), "Hrzn"))
                                            {
                                                x[k] = TypeHelper.toByte(((DoubleStructure) structure).getValue());
                                            }
                                            else if (StringHelper.isEqual(structure.getKey().getClassName(), "Vrtc"))
                                            {
                                                y[k] = TypeHelper.toByte(((DoubleStructure) structure).getValue());
                                            }
                                            else if (StringHelper.isEqual(structure.getKey().getClassName(), "Cnty"))
                                            {
                                                // Sets flag 0 when continuity is true and 1 when it
                                                // is false; fillCurveSegment treats 1 as a point
                                                // without continuity.
                                                contourOffset[k] = (byte) (0 == (1 - (((BooleanStructure) structure).getValue() ? 1 : 0)) ? 0 : 1);
                                            }
                                        }
                                    }
                                }
                            }

                            // The FillFormat's table is wrapped in an array so buildLookupTable
                            // fills it in place, and is then set as the contour.
                            byte[] vl = res.getLookupTable();
                            buildLookupTable(new byte[][] {vl}, pointCount, x, y, contourOffset);
                            res.setContour(vl);
                        }
                    }
                }
            }

            // typeToolResource must have at least one element; the FillFormat is added to its
            // resources and the entry is marked changed.
            typeToolResource[0].getResources().addItem(res);
            typeToolResource[0].setChanged(true);
        }
        else
        {
            typeToolResource[0].setChanged(false);
        }
    }
}
