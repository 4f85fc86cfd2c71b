/*
 * Estimates a line's direction from grey-level differences around its pixels. accumulateGradients
 * adds four directional difference totals per interior line pixel into a caller-owned accumulator,
 * and it can be called repeatedly on the same array. computeAngle then picks the strongest
 * direction and interpolates toward the stronger of the two directions 45 degrees away. The
 * arcTangent helpers fold an angle into a fixed range.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.ported.core.vision.toolkit.collections.ObjectList;
import com.belvovio.signature.internal.ported.core.vision.toolkit.graphics.Bitmap;
import com.belvovio.signature.internal.ported.core.vision.toolkit.points.Point2;
import com.belvovio.signature.internal.arrays.MathHelper;

/**
 * Estimates the line orientation using Rosenfeld-Thurston method.
 */
public class Orientations
{
    /**
     * Returns estimated angle of the line
     * @param cornerGradients accumulated corner gradients
     * @return angle of such line (in radians)
     */
    public static float computeAngle(float[] cornerGradients)
    {
        // The clone leaves the caller's totals untouched; at least four entries are expected,
        // ordered as accumulateGradients writes them.
        float[] cornerGradientsCopy = cornerGradients.clone();
        // Checking vertical gradients
        float min1 = MathHelper.minFloat(cornerGradientsCopy[0], cornerGradientsCopy[2]);
        // Opposite pairs (0,2) and (1,3) are each reduced by their smaller member, so one entry of
        // each pair becomes zero.
        cornerGradientsCopy[0] -= min1;
        cornerGradientsCopy[2] -= min1;
        float min2 = MathHelper.minFloat(cornerGradientsCopy[1], cornerGradientsCopy[3]);
        cornerGradientsCopy[1] -= min2;
        cornerGradientsCopy[3] -= min2;
        int v1 = 0, x1 = 0;
        // find strongest
        float max = cornerGradientsCopy[0];
        for (int i = 1; i < cornerGradientsCopy.length; i++)
        {
            // Strict comparison keeps the lowest index on ties.
            if (max < cornerGradientsCopy[i])
            {
                max = cornerGradientsCopy[i];
                x1 = i;
            }
        }

        // v1 is x1 with bit 1 flipped, the partner in its pair (0 with 2, 1 with 3): for x1 = 1,
        // (~1 & 2) = 2 and (1 & 1) = 1 give 3.
        v1 = (~x1 & 2) | (x1 & 1);

        float e2 = 0f;
        int x2 = 0;
        // find 2nd strongest
        for (int i = 0; i < cornerGradientsCopy.length; i++)
        {
            // This limits x2 to the other pair; since e2 starts at 0, x2 stays 0 when both of
            // those entries are zero.
            if (i == x1 || i == v1)
                continue;
            if (e2 < cornerGradientsCopy[i])
            {
                e2 = cornerGradientsCopy[i];
                x2 = i;
            }
        }

        // Rosenfeld-Thurston estimation
        float base_angle = 0f;
        float sign = 1f;
        //order clockwise
        switch (x1)
        {
        // Base angles are 45 degrees apart, and the offset turns negative when x2 precedes x1 in
        // the cycle 0, 1, 2, 3, 0.
        case 0:
            base_angle = 0;
            if (3 == x2)
                sign = -1f;
            break;
        case 1:
            base_angle = (float)Math.PI / 4f;
            if (0 == x2)
                sign = -1f;
            break;
        case 2:
            base_angle = (float)Math.PI / 2f;
            if (1 == x2)
                sign = -1f;
            break;
        case 3:
            base_angle = (float)-Math.PI / 4f;
            if (2 == x2)
                sign = -1f;
            break;
        }

        // e2 never exceeds the maximum, so the offset is at most π/8. Example: {10, 4, 2, 1}
        // becomes {8, 3, 0, 0}, giving x1 = 0, x2 = 1, ksi = 0.375 and about 0.147 rad. If all
        // entries are zero after subtraction, this is 0/0 and the result is NaN.
        float ksi = e2 / cornerGradientsCopy[x1];
        base_angle += sign * (float)Math.PI / 8f * ksi;
        return base_angle;
    }

    /**
     * Accumulates gradients for Rosenfeld-Thurston method
     * @param line The line points
     * @param bmp 8bpp grayscale image
     * @param accumulator The accumulator
     */
    public static void accumulateGradients(ObjectList<Point2> line, Bitmap bmp, float[] accumulator)
    {
        byte[] pixels = bmp.getData();
        int stride = bmp.getStride();
        int num = 0;
        int[] gradients = new int[4];

        for (int i = 0; i < line.size(); i++)
        {

            // Border pixels are skipped so the 3×3 neighbourhood never leaves the bitmap.
            int x = line.getItem(i).getX();
            int y = line.getItem(i).getY();
            if (x > 0 && y > 0 && (bmp.width - 1) > x && (bmp.height - 1) > y)
            {
                // point starts at the block's top-left, reading one byte per pixel; & 0xFF gives
                // 0..255, and stride - 2 steps from one row's right column to the next row's left
                // column.
                int point = (y - 1) * stride + x - 1;
                gradients[1] = pixels[point] & 0xFF; //0,0
                ++point;
                gradients[0] = pixels[point] & 0xFF; //1,0
                ++point;
                gradients[3] = pixels[point] & 0xFF; //2,0
                point += stride - 2;
                gradients[2] = pixels[point] & 0xFF; //0,1
                ++point;
                num = pixels[point] & 0xFF; //1,1
                // Each entry becomes the sum of absolute differences from the centre to two
                // opposite pixels: 0 above and below, 2 left and right, 1 the top-left to
                // bottom-right diagonal, 3 the other diagonal.
                gradients[0] = MathHelper.abs(gradients[0] - num);
                gradients[3] = MathHelper.abs(gradients[3] - num);
                gradients[2] = MathHelper.abs(gradients[2] - num);
                gradients[1] = MathHelper.abs(gradients[1] - num);
                ++point;
                gradients[2] += MathHelper.abs((pixels[point] & 0xFF) - num); //2,1
                point += stride - 2;
                gradients[3] += MathHelper.abs((pixels[point] & 0xFF) - num); //0,2
                ++point;
                gradients[0] += MathHelper.abs((pixels[point] & 0xFF) - num); //1,2
                ++point;
                gradients[1] += MathHelper.abs((pixels[point] & 0xFF) - num); //2,2

                int min1 = MathHelper.minInt(gradients[0], gradients[2]);
                gradients[0] -= min1;
                gradients[2] -= min1;
                min1 = MathHelper.minInt(gradients[1], gradients[3]);
                gradients[1] -= min1;
                gradients[3] -= min1;

                for (int e_step = 0; e_step < gradients.length; e_step++)
                {
                    // Totals from earlier calls are kept, so one accumulator can gather several
                    // lines.
                    accumulator[e_step] += gradients[e_step];
                }
            }
        }
    }

    /**
     * Wrapped = converted to range of (0,M_PI)
     */
    public static float arcTangentWrapped(float ratio)
    {
        // The argument goes through tan, so it is treated as an angle and reduced by the atan
        // round trip.
        double angle = MathHelper.atan(MathHelper.tan(ratio));
        if (angle < 0)
        {
            // This equals π + angle: -0.5 becomes about 2.64, while zero and positive angles pass
            // unchanged.
            angle = (Math.PI / 2) + ((Math.PI / 2) - MathHelper.abs(angle));
        }
        return (float)angle;
    }

    /**
     * Raw = -M_PI / 2 .. M_PI / 2
     */
    public static float arcTangentRaw(float ratio)
    {
        double angle = MathHelper.atan(MathHelper.tan(ratio));
        return (float)angle;
    }

    /**
     * Wrapped = converted to range of (0,M_PI)
     */
    public static double arcTangentWrapped(double ratio)
    {
        double angle = MathHelper.atan(MathHelper.tan(ratio));
        if (angle < 0)
        {
            angle = (Math.PI / 2) + ((Math.PI / 2) - MathHelper.abs(angle));
        }
        return (double)angle;
    }

    /**
     * Raw = -M_PI / 2 .. M_PI / 2
     */
    public static double arcTangentRaw(double ratio)
    {
        double angle = MathHelper.atan(MathHelper.tan(ratio));
        return (double)angle;
    }
}
