/*
 * thinEdges first builds a Sobel gradient magnitude map. It then runs computeGradient on that map
 * again to get a direction map in degrees. thinEdgeMap marks a direction-map pixel as an edge when
 * at least four of its eight neighbours differ from it. Around each pixel that is not marked, it
 * copies a block of the original input onto a canvas filled with 255, so the result shows input
 * content only near unmarked pixels.
 */
package com.belvovio.signature.internal.barcode.detection;

public class EdgeThinner
{
    public static com.belvovio.signature.internal.barcode.bitmaps.Bitmap computeGradient(
            com.belvovio.signature.internal.barcode.bitmaps.Bitmap bitmap, boolean gray)
    {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // The target has the same size as the source and starts filled with 0xFF.
        com.belvovio.signature.internal.barcode.bitmaps.Bitmap target = new com.belvovio.signature.internal.barcode.bitmaps.Bitmap(
                width, height, (byte) 0xFF
        );

        byte[] data = target.getData();

        for (int y = 0; y < height; ++y)
        {
            for (int x = 0; x < width; ++x)
            {
                // Every pixel is reset to 0xFF. Only pixels at least one step inside each border
                // are overwritten, so the outer one-pixel frame stays 0xFF.
                data[y * width + x] = (byte) 0xFF;

                if (x > 0 && x < bitmap.getWidth() - 1 && y > 0 && y < bitmap.getHeight() - 1)
                {
                    double xgradient = gradientX(bitmap, x, y);
                    double ygradient = gradientY(bitmap, x, y);

                    if (!gray)
                    {
                        // The magnitude is sqrt(gx*gx + gy*gy) before conversion. For example, gx
                        // = 3 and gy = 4 give 5.
                        data[y * width + x] = (byte) (com.belvovio.signature.internal.barcode.numerics.IntBits.toByte( com.belvovio.signature.internal.arrays.MathHelper.sqrt((xgradient * xgradient + ygradient * ygradient)), 14));
                    }
                    else
                    {
                        // Where both gradients convert to zero the pixel keeps 0xFF, and continue
                        // moves on to the next x.
                        if (com.belvovio.signature.internal.barcode.numerics.IntBits.toInt( ygradient, 14) == 0 && com.belvovio.signature.internal.barcode.numerics.IntBits.toInt( xgradient, 14) == 0)
                        {
                            continue;
                        }
                        else
                        {
                            // gradient direction in degrees, folded into [0, 180)
                            double temp = com.belvovio.signature.internal.arrays.MathHelper.roundToEven(com.belvovio.signature.internal.arrays.MathHelper.atan(xgradient / ygradient) * 180.0 / 3.141592653589793);
                            // A negative angle is shifted up by 180 degrees, so -30 becomes 150.
                            if (temp < 0)
                            {
                                temp = 180.0 + temp;
                            }
                            // An angle that rounds to 180 wraps to 0, so 0 and 180 share one
                            // value.
                            if (temp >= 180.0)
                            {
                                temp = 0.0;
                            }

                            // The stored byte is the folded angle, not a magnitude.
                            data[y * width + x] = (byte) (com.belvovio.signature.internal.barcode.numerics.IntBits.toByte( temp, 14));
                        }
                    }
                }
            }
        }

        return target;
    }

    public static com.belvovio.signature.internal.barcode.bitmaps.Bitmap thinEdges(
            com.belvovio.signature.internal.barcode.bitmaps.Bitmap input)
    {
        // First pass: gradient magnitude of the input.
        final com.belvovio.signature.internal.barcode.bitmaps.Bitmap edgeMap = computeGradient(input, false);
        // Second pass on the magnitude map with gray=true, so the directions describe how the
        // magnitude changes, not how the input does.
        final com.belvovio.signature.internal.barcode.bitmaps.Bitmap edgeDirection =
                computeGradient(edgeMap, true);
        // The input supplies the pixels to copy, and the direction map decides where copying
        // happens.
        final com.belvovio.signature.internal.barcode.bitmaps.Bitmap bitmap = thinEdgeMap(
                input, edgeDirection);

        return bitmap;
    }

    private static com.belvovio.signature.internal.barcode.bitmaps.Bitmap thinEdgeMap(
            com.belvovio.signature.internal.barcode.bitmaps.Bitmap input,
            com.belvovio.signature.internal.barcode.bitmaps.Bitmap edgeMap)
    {
        com.belvovio.signature.internal.barcode.bitmaps.Bitmap binaryEdges = new com.belvovio.signature.internal.barcode.bitmaps.Bitmap(
                edgeMap
        );

        for (int i = 0; i < edgeMap.getWidth(); i++)
        {
            for (int j = 0; j < edgeMap.getHeight(); j++)
            {
                // Each pixel is reset to 0 first, so afterwards it is exactly 0 (not an edge) or
                // 0xFF (an edge).
                binaryEdges.setPixel(i, j, (byte) 0);
                if( isEdgePixel(edgeMap, i, j))
                {
                    binaryEdges.setPixel(i, j, (byte) 0xFF);
                }
            }
        }

        // The canvas starts at 255 everywhere, and only the blocks copied from the input change
        // it.
        com.belvovio.signature.internal.barcode.bitmaps.Bitmap result = new com.belvovio.signature.internal.barcode.bitmaps.Bitmap(
                binaryEdges.getWidth(), binaryEdges.getHeight(), (byte) 255
        );

        for (int i = 0; i < edgeMap.getWidth(); i++)
        {
            for (int j = 0; j < edgeMap.getHeight(); j++)
            {
                // Only pixels left at 0, those not marked as edge, trigger a copy.
                if( binaryEdges.getPixel(i, j) == 0)
                {
                    copyNeighbourhood(input, result, i, j);
                }
            }
        }

        return result;
    }

    // A pixel is an edge pixel when at least four of its eight neighbours differ from it.
    private static boolean isEdgePixel( com.belvovio.signature.internal.barcode.bitmaps.Bitmap bitmap, int x, int y)
    {
        // A null bitmap is reported as a BarCodeException, not a NullPointerException.
        if (bitmap == null)
        {
            throw new com.belvovio.signature.internal.barcode2.BarCodeException("Null bitmap excpetion");
        }

        // Border pixels lack a full set of eight neighbours and are never edge pixels.
        if (x <= 0 || x >= bitmap.getWidth() - 1)
        {
            return false;
        }
        if (y <= 0 || y >= bitmap.getHeight() - 1)
        {
            return false;
        }

        byte count = 0;
        // Values are masked to 0..255 so that every comparison uses the same unsigned range.
        int center = bitmap.getPixel(x, y) & 0xFF;
        if ((bitmap.getPixel(x - 1, y) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x - 1, y - 1) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x - 1, y + 1) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x + 1, y) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x + 1, y - 1) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x + 1, y + 1) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x, y - 1) & 0xFF) != center)
        {
            count++;
        }
        if ((bitmap.getPixel(x, y + 1) & 0xFF) != center)
        {
            count++;
        }
        // A single pixel that differs from all eight neighbours counts 8 and passes. A pixel
        // beside a straight vertical boundary between two flat regions counts only 3 and is
        // rejected.
        if (count >= 4)
        {
            return true;
        }

        return false;
    }

    private static void copyNeighbourhood(
            com.belvovio.signature.internal.barcode.bitmaps.Bitmap source, com.belvovio.signature.internal.barcode.bitmaps.Bitmap target, int x,
            int y)
    {
        final int SIZE = 3;

        // The centre pixel is copied even when the block below is skipped near a border.
        target.setPixel(x, y, source.getPixel(x, y));

        // The margins keep the block inside the image: x must lie strictly between 3 and width-3,
        // and the same holds for y.
        if (x <= SIZE || x >= source.getWidth() - SIZE)
        {
            return;
        }
        if (y <= SIZE || y >= source.getHeight() - SIZE)
        {
            return;
        }

        // The offsets run from -3 to 2, so the block is 6x6 and sits off centre. For x = 10 it
        // covers columns 7..12.
        for (int i = -SIZE; i < SIZE; i++)
        {
            for (int j = -SIZE; j < SIZE; j++)
            {
                target.setPixel(x + i, y + j, source.getPixel(x + i, y + j));
            }
        }

    }

    // Sobel kernel across y
    private static int gradientX(com.belvovio.signature.internal.barcode.bitmaps.Bitmap img, int x, int y)
    {
        // Row y-1 is weighted -1,-2,-1 against row y+1 weighted 1,2,1, and the middle row is
        // ignored. A flat patch gives 0, and a step from 0 above to 255 below gives 4*255 = 1020.
        return 0
                + -1 * (img.getPixel(x - 1, y - 1) & 0xFF)
                + -2 * (img.getPixel(x + 0, y - 1) & 0xFF)
                + -1 * (img.getPixel(x + 1, y - 1) & 0xFF)
                + 1 * (img.getPixel(x - 1, y + 1) & 0xFF)
                + 2 * (img.getPixel(x + 0, y + 1) & 0xFF)
                + 1 * (img.getPixel(x + 1, y + 1) & 0xFF);
    }

    // Sobel kernel across x
    private static int gradientY(com.belvovio.signature.internal.barcode.bitmaps.Bitmap img, int x, int y)
    {
        // Column x-1 is weighted against column x+1 in the same way, so a step from 0 on the left
        // to 255 on the right gives 1020.
        return 0
                + -1 * (img.getPixel(x - 1, y - 1) & 0xFF)
                + -2 * (img.getPixel(x - 1, y + 0) & 0xFF)
                + -1 * (img.getPixel(x - 1, y + 1) & 0xFF)
                + 1 * (img.getPixel(x + 1, y - 1) & 0xFF)
                + 2 * (img.getPixel(x + 1, y + 0) & 0xFF)
                + 1 * (img.getPixel(x + 1, y + 1) & 0xFF);
    }
}
