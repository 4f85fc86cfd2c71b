/*
 * Builds a drawing canvas from a WMF image. `c` sizes the canvas from the page size plus borders
 * on both sides. It then calls `prepareCanvas`, which adds a root node that scales and shifts the
 * header bounds onto the canvas, may add a filled background rectangle, and replays the WMF
 * records through `hc.b` into a recorder whose result is attached to the root. The `mode` given at
 * construction decides when the background is drawn and whether `dW.a.a` runs; the exporters in
 * this document pass 0 and 1. The static helpers replay records into a recorder without any
 * canvas.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.aq;
import com.belvovio.signature.internal.drawing.az;

/**
 * Represents WMF canvas renderer. Used for converting WMF to PDF and metafile rasterization.
 */
public class WmfCanvasRenderer extends com.belvovio.signature.internal.c.a.i.internal.dW.a
{
    /**
     * Fixed at construction. `c` and `prepareCanvas` test it against 0 and 1, and any other value
     * gets no background rectangle.
     */
    private final int mode;
    private final com.belvovio.signature.internal.c.a.i.fileformats.wmf.a wmfImage;
    /**
     * Stays null until `c` assigns it. `prepareCanvas` reads its size, so it must not run before
     * then.
     */
    private com.belvovio.signature.internal.c.a.i.internal.Q.d canvas;
    /**
     * Starts as `lRR` and is replaced in `prepareCanvas` by the colour from the options' `esb()`.
     */
    private com.belvovio.signature.internal.c.a.i.internal.F.b background = com.belvovio.signature.internal.c.a.i.internal.F.b.lRR;

    /**
     * Initializes a new instance of the {@link WmfCanvasRenderer} class.
     *
     * @param image The Wmf image.
     */
    public WmfCanvasRenderer(com.belvovio.signature.internal.c.a.i.fileformats.wmf.a image, int mode)
    {
        this.wmfImage = image;
        this.mode = mode;
    }

    /**
     * Renders the WMF image and adds the result to the target node.
     */
    public static void drawInto(com.belvovio.signature.internal.c.a.i.internal.Q.x target,
                                com.belvovio.signature.internal.c.a.i.fileformats.wmf.a image, az emfData, int mode)
    {
        // Records are replayed with the given mode, and the recorder's `eVf()` result becomes a
        // child of `target`.
        com.belvovio.signature.internal.c.a.i.internal.eM.b recorder = renderToCanvas(image, emfData, mode);
        target.d(recorder.eVf());
    }

    /**
     * Renders the WMF image records into a new recorder.
     */
    public static com.belvovio.signature.internal.c.a.i.internal.eM.b renderToCanvas(
        com.belvovio.signature.internal.c.a.i.fileformats.wmf.a image, az emfData, int mode)
    {
        // The recorder is built from the image header. Calling `renderer.b()` replays the records
        // into it before it is returned.
        com.belvovio.signature.internal.c.a.i.internal.eM.b recorder = new com.belvovio.signature.internal.c.a.i.internal.eM.b(image.eyt());
        com.belvovio.signature.internal.c.a.i.internal.hc.b renderer = new com.belvovio.signature.internal.c.a.i.internal.hc.b(image, recorder, mode);
        renderer.b();
        return recorder;
    }

    /**
     * Creates the renderer.
     *
     * @param settings The renderer settings.
     */
    @Override
    public com.belvovio.signature.internal.c.a.i.internal.Q.d c(com.belvovio.signature.internal.c.a.i.imageoptions.r settings)
    {
        com.belvovio.signature.internal.c.a.i.imageoptions.h options = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(settings,
                com.belvovio.signature.internal.c.a.i.imageoptions.h.class);
        // When the settings are not the `h` type, the message gives the actual class from
        // `ag.p.dl(settings).u()`.
        if (options == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c(com.belvovio.signature.internal.c.a.i.internal.ag.z.a(new String[]{
                "options class =",
                com.belvovio.signature.internal.c.a.i.internal.ag.p.dl(settings).u(),
                " is not MetaFileRasterizationOptions"}));

        // A border is added on each side. For example, page width 100 with borderX 10 gives 120
        // before the conversion through `m.d(..., 96.0)`, `U.b` and `dF.c.e` that yields the
        // canvas width. The height is worked out the same way.
        canvas = new com.belvovio.signature.internal.c.a.i.internal.Q.d(
            com.belvovio.signature.internal.c.a.i.internal.dF.c.e(com.belvovio.signature.internal.environment.U.b(com.belvovio.signature.internal.c.a.i.internal.foundation.m.d(
                settings.getPageWidth() + (settings.getBorderX() * 2.0f), 96.0))),
            com.belvovio.signature.internal.c.a.i.internal.dF.c.e(com.belvovio.signature.internal.environment.U.b(com.belvovio.signature.internal.c.a.i.internal.foundation.m.d(
                settings.getPageHeight() + settings.getBorderY() * 2.0f, 96.0))));

        // Runs after `canvas` is assigned, because it divides the canvas size by the header
        // bounds.
        prepareCanvas(options);

        // Mode 1 skips this extra `dW.a.a` call; all other modes make it with `lRR`.
        if (mode != 1)
            com.belvovio.signature.internal.c.a.i.internal.dW.a.a(canvas, wmfImage,
                com.belvovio.signature.internal.c.a.i.internal.F.b.lRR);

        return canvas;
    }

    private void prepareCanvas(com.belvovio.signature.internal.c.a.i.imageoptions.h settings)
    {
        com.belvovio.signature.internal.c.a.i.internal.gY.a header = wmfImage.eyt();
        background = new com.belvovio.signature.internal.c.a.i.internal.F.b(settings.esb().toArgb());

        com.belvovio.signature.internal.c.a.i.internal.Q.w root = new com.belvovio.signature.internal.c.a.i.internal.Q.w();
        aq rect = aq.i(header.fcg().fch().esS());
        // The scale maps header bounds onto the canvas. For example, a canvas 200 wide and bounds
        // 400 wide give an xScale of 0.5.
        float xScale = canvas.b() / rect.getWidth();
        float yScale = canvas.c() / rect.getHeight();
        root.b(new com.belvovio.signature.internal.c.a.i.internal.F.h(xScale, 0.0f, 0.0f, yScale, 0.0f, 0.0f));
        // First the header bounds' origin is moved to zero. The border is then added divided by
        // the scale, so with borderX 10 and xScale 0.5 the offset is 20 record units.
        root.ezY().b(-rect.getX(), -rect.getY(), 0);
        root.ezY().b(settings.getBorderX() / xScale, settings.getBorderY() / yScale, 0);

        canvas.d(root);

        // In mode 0 the rectangle is added only when the background equals `lRR`. In mode 1 it is
        // added only when `background.f()` is false.
        if ((mode == 0 && com.belvovio.signature.internal.c.a.i.internal.F.b.d(background, com.belvovio.signature.internal.c.a.i.internal.F.b.lRR))
            || (mode == 1 && !background.f()))
        {
            com.belvovio.signature.internal.c.a.i.internal.Q.w clip = new com.belvovio.signature.internal.c.a.i.internal.Q.w();
            com.belvovio.signature.internal.c.a.i.internal.Q.e rec = new com.belvovio.signature.internal.c.a.i.internal.Q.e();
            rec.b(new com.belvovio.signature.internal.c.a.i.internal.F.l(background));
            com.belvovio.signature.internal.c.a.i.internal.Q.f path = new com.belvovio.signature.internal.c.a.i.internal.Q.f();
            // The clip matrix starts from the root transform's six values. Its six values after
            // `g()` become the clip node's transform, while the path spans the canvas from (0, 0)
            // to (`b()`, `c()`).
            com.belvovio.signature.internal.c.a.i.internal.aq.j clipMatrix = new com.belvovio.signature.internal.c.a.i.internal.aq.j(root.ezY().e(), root.ezY().f(), root.ezY().g(), root.ezY().h(), root.ezY().i(), root.ezY().j());
            clipMatrix.g();
            clip.b(new com.belvovio.signature.internal.c.a.i.internal.F.h(clipMatrix.a()[0], clipMatrix.a()[1], clipMatrix.a()[2], clipMatrix.a()[3], clipMatrix.a()[4], clipMatrix.a()[5]));
            path.c(new com.belvovio.signature.internal.c.a.i.internal.ao.h[] {
                new com.belvovio.signature.internal.c.a.i.internal.ao.h(0.0f, 0.0f),
                new com.belvovio.signature.internal.c.a.i.internal.ao.h(0.0f, canvas.c()),
                new com.belvovio.signature.internal.c.a.i.internal.ao.h(canvas.b(), canvas.c()),
                new com.belvovio.signature.internal.c.a.i.internal.ao.h(canvas.b(), 0.0f)
            });
            rec.d(path);
            clip.d(rec);
            // The background node is added to the root before the records, so the records are
            // drawn over it.
            root.d(clip);
        }

        com.belvovio.signature.internal.c.a.i.internal.eM.b recorder = new com.belvovio.signature.internal.c.a.i.internal.eM.b(wmfImage.eyt());

        // The record render mode comes from the `u` options when present and is 0 otherwise. It is
        // separate from the `mode` field.
        int renderMode = 0;
        com.belvovio.signature.internal.c.a.i.imageoptions.u modeOptions = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(settings,
                com.belvovio.signature.internal.c.a.i.imageoptions.u.class);
        if (modeOptions != null)
            renderMode = modeOptions.getRenderMode();
        com.belvovio.signature.internal.c.a.i.internal.hc.b renderer = new com.belvovio.signature.internal.c.a.i.internal.hc.b(wmfImage, recorder, renderMode);
        renderer.b();
        root.d(recorder.eVf());
    }
}
