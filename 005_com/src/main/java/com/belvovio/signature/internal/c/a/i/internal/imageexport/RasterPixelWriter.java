/*
 * Turns a rendered canvas into pixels and saves them as a new raster image. `save` draws the
 * canvas into a bitmap of the canvas size, reads it back as ARGB ints, and can swap fully zero
 * pixels for `bm.a()`. `writeImage` then creates an image from the options, fills it with those
 * pixels and saves it to the stream. The bitmap, graphics, result image and options object are
 * each released in their own finally block.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.an;
import com.belvovio.signature.internal.drawing.ap;
import com.belvovio.signature.internal.c.a.i.internal.bytes.bm;

class RasterPixelWriter
{
    public static void save(
        T image,
        com.belvovio.signature.internal.c.a.i.internal.Q.d canvas,
        com.belvovio.signature.internal.c.a.i.system.io.e stream,
        Y imageOptions,
        boolean transparent)
    {
        com.belvovio.signature.internal.c.a.i.internal.S.c renderer = new com.belvovio.signature.internal.c.a.i.internal.S.c();

        int width;
        int height;
        int[] argb;
        // The bitmap takes its size from `canvas.d()` and `canvas.g()`. The width and height read
        // back from it then size the pixel array.
        com.belvovio.signature.internal.c.a.i.internal.ao.m bitmap = new com.belvovio.signature.internal.c.a.i.internal.ao.m(canvas.d(), canvas.g());
        try
        {
            com.belvovio.signature.internal.c.a.i.internal.ao.J graphics = com.belvovio.signature.internal.c.a.i.internal.ao.J.a(bitmap);
            try
            {
                width = bitmap.t();
                height = bitmap.j();

                graphics.e(3);
                com.belvovio.signature.internal.c.a.i.internal.ao.p context = canvas.ezU().eLy();
                // The canvas is drawn from origin (0, 0) with the extent given by the canvas
                // context's `b()` and `c()`.
                renderer.a(canvas, context, graphics, 0f, 0f, context.b(), context.c());
            }
            finally
            {
                graphics.dispose();
            }

            // The pixels are read row by row with a scanline of `width`, so pixel (x, y) sits at
            // index y*width + x. For example, a 100 by 50 bitmap gives 5000 ints. They are read
            // before `bitmap.dispose()` runs in the finally block.
            argb = new int[width * height];
            bitmap.b().getRGB(0, 0, width, height, argb, 0, width);
        }
        finally
        {
            bitmap.dispose();
        }

        if (transparent)
        {
            int empty = bm.a();
            for (int i = 0; i < argb.length; i++)
            {
                // A value of 0 has every ARGB channel at zero. Only those exact pixels are
                // replaced with `bm.a()`; pixels that are partly transparent or black but opaque
                // stay as they are.
                if (argb[i] == 0) argb[i] = empty;
            }
        }

        writeImage(image, stream, imageOptions, width, height, argb);
    }

    private static void writeImage(T image,
                                   com.belvovio.signature.internal.c.a.i.system.io.e stream,
                                   Y imageOptions,
                                   int width,
                                   int height,
                                   int[] argb)
    {
        Y options = imageOptions.esg();
        try
        {
            Object tag = image.f();
            // The destination stream is attached as the options' source before `T.a` creates the
            // image, so the new image is bound to that stream.
            options.a(new com.belvovio.signature.internal.c.a.i.sources.a(stream, false));
            an resultImage = (an) T.a(options, width, height);
            try
            {
                // The source image's tag from `f()` is carried over to the new image before the
                // pixels are filled in.
                resultImage.a(tag);
                // The whole bounds are filled from `argb`, whose length matches the width and
                // height passed to `T.a`.
                resultImage.c(resultImage.erW(), argb);
                resultImage.a(true);

                // An empty rectangle from `ap.esQ()` is passed as the bounds.
                resultImage.a(stream, options, ap.esQ());
            }
            finally
            {
                if (resultImage != null) resultImage.close();
            }
        }
        finally
        {
            if (options != null) options.close();
        }
    }
}
