/*
 * Replaces the brush of a single path or image with a raster snapshot of what the page looks like
 * at that spot, so that later output needs no live blending. process sends a translucent solid
 * brush to drawVector and a valid image brush to drawBitmap, and rasterize handles images. Each of
 * these finds the root PointShape and renders the whole tree onto a scratch surface through this
 * visitor. The stop fields make that render halt at the target element. The captured pixels are
 * cropped or rescaled, encoded, and attached back to the element as a new BinaryElement brush or a
 * new GraphicsPath.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.api.shared.impl.codec.GraphicsRenderer;
import com.belvovio.signature.internal.core.api.shared.impl.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.StrokeDefaults;
import com.belvovio.signature.internal.core.api.shared.impl.codec.TextureBrush;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.curves.TransformWalker;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.core.api.shared.impl.matrix.BrushTransform;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.fontrender.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.LayoutRenderer;
import com.belvovio.signature.internal.c.a.s.i.fontrender.MatrixConverter;
import com.belvovio.signature.internal.core.api.shared.impl.fontrender.TextureBrush2;
import com.belvovio.signature.internal.core.api.shared.impl.visitors.ElementRenderer;
import com.belvovio.signature.internal.chart.layout.core.imaging.rendering.PathRecorder;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.core.api.shared.impl.gradient.Matrix;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.core.api.shared.impl.encoding.BitmapEncoder;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

/**
 * Each visit override returns at once while stopped is set, so a full render from the root draws
 * only what comes before the target element. The flag is set inside enterPath or visitImage when
 * the target is reached.
 */
public class StampSkipVisitor extends ElementRenderer {

    /**
     * Used only by drawBitmap, to try decoding the image brush data.
     */
    private final PdfContext resolver;

    public StampSkipVisitor(PdfContext resolver) {
        this.resolver = resolver;
    }

    /**
     * Target of rasterize; visitImage sets stopped after this exact instance has been drawn, so
     * the snapshot includes the image itself.
     */
    private GraphicsPath sourceHandle;

    /**
     * Target of drawBitmap and drawVector; compared by reference in enterPath, so an equal but
     * distinct path does not stop the render.
     */
    private TextLine currentElement;

    /**
     * While true, every override below drops its callback, except the one leavePath allowed
     * through by skipNext.
     */
    private boolean stopped;

    /**
     * Set by every enterPath that passes the stopped check and cleared by leavePath, so it lets
     * the leave matching the path that set stopped still reach the base renderer.
     */
    public boolean skipNext;

    /**
     * The same early-return pattern repeats for segments, fills, points, text, groups and Bezier
     * shapes: once stopped is set, none of them reaches the base renderer.
     */
    @Override
    public void leaveSegment(StyledElement source) {
        if (this.stopped) return;
        super.leaveSegment(source);
    }

    @Override
    public void enterSegment(StyledElement source) {
        if (this.stopped) return;
        super.enterSegment(source);
    }

    @Override
    public void visitFill(TextElement fill) {
        if (this.stopped) return;
        super.visitFill(fill);

    }

    @Override
    public void leavePoint(PointShape bounds) {
        if (this.stopped) return;
        super.leavePoint(bounds);
    }

    @Override
    public void enterPoint(PointShape bounds) {
        if (this.stopped) return;
        super.enterPoint(bounds);
    }

    @Override
    public void leavePath(TextLine p) {
        // A path whose enter set stopped still gets its leave, because skipNext is still true.
        // Later leaves are dropped, since no further enterPath can pass the stopped check to set
        // skipNext again.
        if (this.stopped && !this.skipNext) return;
        this.skipNext = false;
        super.leavePath(p);
    }

    @Override
    public void visitText(PathShape ts) {
        if (this.stopped) return;
        super.visitText(ts);
    }

    @Override
    public void enterText(PathShape ts) {
        if (this.stopped) return;
        super.enterText(ts);
    }

    @Override
    public void enterPath(TextLine p) {
        if (this.stopped) return;
        // stopped is set before super.enterPath, but that call still runs because the check at the
        // top has already passed. The target path is therefore entered, and everything nested in
        // it or after it is skipped.
        if (p == this.currentElement)
            this.stopped = true;
        this.skipNext = true;
        super.enterPath(p);
    }

    @Override
    public void visitGroup(PolylineElement list) {
        if (this.stopped) return;
        super.visitGroup(list);
    }

    @Override
    public void visitBezierShape(BezierShape curve) {
        if (this.stopped) return;
        super.visitBezierShape(curve);
    }

    @Override
    public void visitImage(GraphicsPath image) {
        if (this.stopped) return;

        super.visitImage(image);

        // The check comes after super.visitImage, so the target image is painted before rendering
        // stops.
        if (image == this.sourceHandle)
            this.stopped = true;
    }

    /**
     * Only translucent solid brushes (kind 0) and image brushes (kind 2) that pass isDrawable are
     * replaced. Any other case leaves the path unchanged.
     */
    public final void process(TextLine path) {
        if (path == null) return;
        if (path.getBrush() == null) return;
        if (!isDrawable(path.getBrush())) return;

        // kind 0 is a solid colour brush, kind 2 an image brush
        if (path.getBrush().getKind() == 0)
            this.drawVector(path);
        else if (path.getBrush().getKind() == 2)
            this.drawBitmap(path);
    }

    /**
     * Returns true for a kind-2 brush whose pixels have a canonical format and produce valid
     * bitmap data, and for a kind-0 brush with alpha below 255. Every other kind returns false.
     * The temporary texture is disposed on every return path.
     */
    private static boolean isDrawable(Brush2 brush) {
        switch (brush.getKind()) {
            case 2:
                TextureBrush2 texture = new TextureBrush2(((BinaryElement) brush).getData());
                try {
                    if (!ImageSaver.isCanonicalFormat(texture.getPixels().getPixelFormat()))
                        return false;
                    return TextureBrush2.toBitmapData(texture.getPixels(), false, false).isValid();
                } finally {
                    if (texture != null) {
                        texture.dispose();
                    }
                }
            case 0:
                SolidBrush2 solid = (SolidBrush2) brush;
                // A fully opaque solid brush needs no flattening, so it is rejected.
                if (solid.getColor().getAlpha() == 255) return false;
                return true;
            default:
                return false;
        }
    }

    private void drawBitmap(TextLine path) {
        BinaryElement brush = (BinaryElement) path.getBrush();

        RasterBitmap[] outBitmap0 = {null};
        // tryDecode reports its result through the one-slot array.
        boolean decoded = this.resolver.tryDecode(brush.getData(), outBitmap0);
        RasterBitmap bitmap = outBitmap0[0];

        // When decoding succeeds, the brush is wrapped in a LayoutRenderer; otherwise a plain
        // TextureBrush2 is built from it. Both are disposed in the outer finally.
        TextureBrush2 original = decoded
                ? new LayoutRenderer(brush)
                : new TextureBrush2(brush);

        try {
            // The same format and validity checks as in isDrawable, repeated on the wrapper that
            // will actually be used. On failure, nothing is changed.
            if (!ImageSaver.isCanonicalFormat(original.getPixels().getPixelFormat()))
                return;
            if (!TextureBrush2.toBitmapData(original.getPixels(), false, false).isValid())
                return;

            // Must be set before the render below, so that enterPath can stop at this path.
            this.currentElement = path;
            GraphicsElement parent;
            parent = path;
            // Walks up to the root element. The cast assumes the root is a PointShape whose
            // rounded X and Y give the page size in pixels.
            while (parent.getParent() != null) {
                parent = parent.getParent();
            }

            PointShape segment = TypeHelper.cast(parent, PointShape.class);
            RasterBitmap workSurface = new RasterBitmap(segment.getRoundedX(), segment.getRoundedY());

            try {
                GraphicsRenderer renderer = GraphicsRenderer.create(workSurface);
                try {

                    // Paints the page up to and into this path, giving the backdrop that the image
                    // brush will be composited over.
                    this.render(segment, renderer);
                    renderer.restoreState();
                    renderer.setCompositeMode(3);
                    renderer.setAlpha(1);

                    BrushTransform m = brush.getTransform();

                    Matrix t = MatrixConverter.toDescriptor(path.getStyle());
                    Matrix matrix = MatrixConverter.toDescriptor(m);

                    // Both the style matrix and the brush matrix are inverted, to map page space
                    // back into the brush's own image space.
                    t.invert();
                    matrix.invert();

                    float it_scale = 0.75f;

                    // Records the path outline, then moves it into brush space and scales it by
                    // 0.75.
                    PathRecorder elementRenderer = new PathRecorder();
                    path.accept(elementRenderer);

                    DrawingPath pathInfo = elementRenderer.getPathBuilder();
                    pathInfo.transform(matrix);
                    pathInfo.transform(new Matrix(it_scale, 0, 0, it_scale, 0, 0));
                    TextureBrush brushImage = (TextureBrush) BrushConverter.convertBrush(path.getBrush());

                    brushImage.multiplyTransform(matrix);
                    brushImage.translate3(it_scale, it_scale);

                    float minX = 0;
                    float minY = 0;
                    float maxX = 0;
                    float maxY = 0;

                    // An empty path leaves all four bounds at 0, which gives a zero-sized image
                    // below.
                    if (pathInfo.getPointCount() > 0) {
                        minX = pathInfo.getPoints()[0].getX();
                        minY = pathInfo.getPoints()[0].getY();
                        maxX = minX;
                        maxY = minY;
                    }

                    for (int i = 0; i < pathInfo.getPointCount(); i++) {
                        PointF pt = pathInfo.getPoints()[i].copy();
                        if (minX > pt.getX()) minX = pt.getX();
                        if (minY > pt.getY()) minY = pt.getY();
                        if (maxX < pt.getX()) maxX = pt.getX();
                        if (maxY < pt.getY()) maxY = pt.getY();
                    }

                    // Multiplying by 4/3 undoes the earlier 0.75 scale; for example, a recorded
                    // minX of 30 becomes 40.
                    minX = minX * 4 / 3;
                    maxX = maxX * 4 / 3;
                    minY = minY * 4 / 3;
                    maxY = maxY * 4 / 3;

                    // The combined horizontal and vertical scale factors of the two inverted
                    // matrices, times 0.75. abs keeps them non-negative.
                    float scaleX = MathUtils.abs(matrix.toArray()[0] * t.toArray()[0] * 0.75f);
                    float scaleY = MathUtils.abs(matrix.toArray()[3] * t.toArray()[3] * 0.75f);

                    int bitmapWidth;
                    int bitmapHeight;

                    float bitScaleX;
                    // A scale below 1 would shrink the image, so the bitmap is enlarged by its
                    // reciprocal; for example, 0.25 gives bitScaleX 4. A zero or larger scale
                    // keeps 1.
                    if (scaleX != 0) {
                        if (scaleX < 1) bitScaleX = 1 / scaleX;
                        else bitScaleX = 1;
                    } else bitScaleX = 1;

                    float bitScaleY;
                    if (scaleY != 0) {
                        if (scaleY < 1) bitScaleY = 1 / scaleY;
                        else bitScaleY = 1;
                    } else bitScaleY = 1;

                    // For example, a box 40 wide with bitScaleX 4 gives a 160-pixel-wide image.
                    bitmapWidth = TypeHelper.roundToInt((maxX - minX) * bitScaleX, 13);
                    bitmapHeight = TypeHelper.roundToInt((maxY - minY) * bitScaleY * 1f, 13);

                    TextureBrush2 image = new TextureBrush2(bitmapWidth, bitmapHeight);
                    try {
                        GraphicsRenderer render = GraphicsRenderer.create(image.getPixels());
                        try {
                            render.setCompositeMode(3);
                            render.setAlpha(1);
                            // Draws the captured backdrop into the new image using the inverted
                            // transforms, the 0.75 scale and the enlargement, so the backdrop
                            // lines up with brush space.
                            render.translate(-1, 0);
                            render.multiplyTransform(matrix);
                            render.multiplyTransform(t);
                            render.scale(0.75f, 0.75f, 1);
                            render.scale(bitScaleX, bitScaleY, 1);
                            render.drawPointOnto(workSurface, 0, 0);
                            render.restoreState();

                            // The outline and the brush get the same enlargement as the backdrop
                            // before the brush is filled on top of it.
                            pathInfo.transform(new Matrix(bitScaleX, 0, 0, bitScaleY, 0, 0));
                            brushImage.translateOrder(bitScaleX, bitScaleY, 1);
                            render.fillPath(brushImage, pathInfo);

                            MemoryStream stream = new MemoryStream();
                            try {
                                // The composite is saved in the original brush's pixel format and
                                // wrapped as the new brush. Min value and opacity are copied from
                                // the old brush.
                                image.save(stream, original.getPixelFormat());

                                BinaryElement localBrush = new BinaryElement(CodecUtils.readAllBytes(stream));
                                localBrush.setMinValue(brush.getMinValue());
                                // The transform is scaled by the reciprocal of the enlargement so
                                // that the larger image still covers the same area; bitScaleX 4
                                // gives 0.25.
                                brush.getTransform().scale(1 / bitScaleX, 1 / bitScaleY, 0);
                                localBrush.setTransform(brush.getTransform());
                                localBrush.setOpacity(brush.getOpacity());

                                path.setBrush(localBrush);
                            } finally {
                                if (stream != null) {
                                    stream.dispose();
                                }
                            }
                        } finally {
                            if (render != null) {
                                render.dispose();
                            }
                        }
                    } finally {
                        if (image != null) {
                            image.dispose();
                        }
                    }
                } finally {
                    if (renderer != null) {
                        renderer.dispose();
                    }
                }
            } finally {
                if (workSurface != null) {
                    workSurface.dispose();
                }
            }
        } finally {
            if (original != null) {
                original.dispose();
            }
        }
    }

    /**
     * Flattens a translucent solid fill into a pixel image of the page region under the path, with
     * the fill already blended in.
     */
    private void drawVector(TextLine path) {
        FloatRectangle r = new TransformWalker().transform(path).copy();
        // A path with zero width or height on screen has nothing to capture, so its brush is kept.
        if (r.getSize().getX() == 0 || r.getSize().getY() == 0) return;

        GraphicsElement parent;
        parent = path;
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }

        PointShape segment = TypeHelper.cast(parent, PointShape.class);
        RasterBitmap workSurface = new RasterBitmap(segment.getRoundedX(), segment.getRoundedY());

        try {
            GraphicsRenderer render = GraphicsRenderer.create(workSurface);
            try {

                // Sets the fallback stroke, bounded by the whole work surface.
                render.setStrokeWithBounds(StrokeDefaults.getFallbackStroke(), new IntRectangle(PointInt.EMPTY.copy(), workSurface.getSize().copy()));

                // First pass: render the page up to this path. Then stopped and currentElement are
                // cleared so that the second pass, starting at the path itself, draws the fill
                // over that backdrop.
                this.currentElement = path;
                this.render(segment, render);

                this.stopped = false;
                this.currentElement = null;

                this.render(path, render);

                // Converts points to pixels at 96 DPI; for example, a 72 by 36 point box becomes
                // 96 by 48 pixels.
                float scale = 96f / 72f;
                float scale1 = 0.75f;

                Matrix matrix = new Matrix();
                matrix.scale(scale, scale);

                PointF[] pt = {r.getSize().copy()};

                matrix.transformPoints(pt);

                float aspect = 0.95f;
                float diff = 12f;

                double width = MathUtils.ceiling(pt[0].getX());
                double height = MathUtils.ceiling(pt[0].getY());

                // The crop is shrunk to 95 percent; for example, a width of 96 gives w 91.
                int w = TypeHelper.roundToInt(width * aspect, 14);
                int h = TypeHelper.roundToInt(height * aspect, 14);

                // If shrinking would drop more than 12 pixels on either axis, both dimensions
                // revert to full size; for example, a width of 300 would lose 15, so w becomes
                // 300.
                if (width - w > diff || height - h > diff) {
                    w = TypeHelper.roundToInt(width, 14);
                    h = TypeHelper.roundToInt(height, 14);
                }

                // Centres the crop within the full box; with 96 and 91 the offset is 2, because
                // integer division rounds down.
                int x = (TypeHelper.roundToInt(MathUtils.ceiling(pt[0].getX()), 14) - w) / 2;
                int y = (TypeHelper.roundToInt(MathUtils.ceiling(pt[0].getY()), 14) - h) / 2;

                // The fraction of each dimension cut off by the crop, for example (96 - 91) / 96,
                // about 0.052. It is used below to stretch the image back over the full area.
                float it_scale_x = (pt[0].getX() - w) / pt[0].getX();
                float it_scale_y = (pt[0].getY() - h) / pt[0].getY();

                RasterBitmap bitmap = new RasterBitmap(w, h);

                try {
                    GraphicsRenderer innerRender = GraphicsRenderer.create(bitmap);
                    try {
                        MemoryStream temp = new MemoryStream();
                        try {
                            innerRender.setQuality(5);
                            innerRender.setInterpolation(3);

                            Matrix mat = innerRender.getMatrixState();

                            PointF[] r_pt = {r.getLocation()};
                            matrix.transformPoints(r_pt);

                            // Shifts the surface so that the path's pixel origin plus the centring
                            // offset lands at the top-left corner of the cropped bitmap.
                            mat.translate4(-r_pt[0].getX() - x, -r_pt[0].getY() - y);

                            innerRender.applyMatrix(mat);
                            innerRender.drawPointOnto(workSurface, 0, 0);

                            // Encoded with quality 100 and wrapped as the new brush.
                            BitmapEncoder.save(bitmap, temp, 100);

                            BinaryElement brush = new BinaryElement(temp.toArray());

                            // Positions the brush at the path bounds in points.
                            brush.getTransform().appendTranslation(r.getX(), r.getY());

                            Matrix scaleFromLast = new Matrix();
                            // 0.75 turns pixels back into points, and the extra factor stretches
                            // the cropped image over the full box; for example, 0.75 * (1 + 0.052)
                            // is about 0.789.
                            scaleFromLast.scale(scale1 + scale1 * it_scale_x, scale1 + scale1 * it_scale_y);
                            brush.getTransform().setMatrix(MatrixConverter.fromDescriptor(scaleFromLast));

                            path.setBrush(brush);
                        } finally {
                            if (temp != null) {
                                temp.dispose();
                            }
                        }
                    } finally {
                        if (innerRender != null) {
                            innerRender.dispose();
                        }
                    }
                } finally {
                    if (bitmap != null) {
                        bitmap.dispose();
                    }
                }
            } finally {
                if (render != null) {
                    render.dispose();
                }
            }
        } finally {
            if (workSurface != null) {
                workSurface.dispose();
            }
        }
    }

    /**
     * Returns a new GraphicsPath that copies the image's placement, brush, clip and pen, but whose
     * data is a JPEG of the rendered page where the image sits, at the image's own pixel size.
     */
    public final GraphicsPath rasterize(GraphicsPath image) {
        // Makes visitImage stop the render right after this image, so the snapshot contains
        // everything up to and including it.
        this.sourceHandle = image;
        GraphicsElement parent;
        parent = image;
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }
        PointShape segment = TypeHelper.cast(parent, PointShape.class);
        FloatRectangle imageSize = new FloatRectangle();

        // The source image is opened only to read its native pixel size, which sets the size of
        // the output.
        MemoryStream temp = new MemoryStream(image.getPathData());
        try {
            ImageSaver img = ImageSaver.open(temp);
            try {
                imageSize = new FloatRectangle(0, 0, img.getSize().getWidth(), img.getSize().getHeight());
            } finally {
                if (img != null) {
                    img.dispose();
                }
            }
        } finally {
            if (temp != null) {
                temp.dispose();
            }
        }

        FloatRectangle bounds = image.getBounds().copy();

        RasterBitmap workSurface = new RasterBitmap(segment.getRoundedX(), segment.getRoundedY());
        try {

            GraphicsRenderer render = GraphicsRenderer.create(workSurface);

            try {
                // Unlike the path methods, this render is not split: stopped set by visitImage
                // ends the drawing.
                this.render(segment, render);

                // The crop is at least as large as either the image size or the segment's X and Y
                // values, converted to pixels.
                float width = MathUtils.maxFloat(image.getSize().getWidth(), segment.getX());
                float height = MathUtils.maxFloat(image.getSize().getHeight(), segment.getY());

                int w = UnitConverter.toPixelsRounded(width);
                int h = UnitConverter.toPixelsRounded(height);
                RasterBitmap workSurfaceCrop = new RasterBitmap(w, h);
                try {
                    GraphicsRenderer render2 = GraphicsRenderer.create(workSurfaceCrop);

                    try {
                        render2.setCompositeMode(3);
                        render2.setAlpha(1);
                        // Undoes the renderer's transform and shifts by the image bounds, so the
                        // image's top-left corner maps to the crop origin.
                        render2.translate(-bounds.getLocation().getX(), -bounds.getLocation().getY());
                        Matrix state = render.getMatrixState();
                        state.invert();
                        render2.multiplyTransform(state);
                        render2.drawPolygonOnto(workSurface, PointF.EMPTY.copy());
                    } finally {
                        if (render2 != null) {
                            render2.dispose();
                        }
                    }
                    // The output bitmap takes the image's native pixel size.
                    RasterBitmap image1 = new RasterBitmap(TypeHelper.roundToInt(Float.valueOf(imageSize.getWidth()), 13), TypeHelper.roundToInt(Float.valueOf(imageSize.getHeight()), 13));

                    try {
                        GraphicsRenderer render3 = GraphicsRenderer.create(image1);

                        try {
                            render3.setCompositeMode(3);
                            render3.setAlpha(1);
                            // Scales the crop from the bounds size at 96 DPI to the native size;
                            // for example, a 200-pixel image drawn 100 pixels wide gives a scale
                            // of 2.
                            render3.scale(imageSize.getWidth() / UnitConverter.convertDpiRounded(bounds.getWidth(), 96.0),
                                    imageSize.getHeight() / UnitConverter.convertDpiRounded(bounds.getHeight(), 96.0));

                            render3.applyOptions(ArgbColor.knownColor164().copyOf());
                            render3.drawPolygonOnto(workSurfaceCrop, PointF.EMPTY.copy());
                        } finally {
                            if (render3 != null) {
                                render3.dispose();
                            }
                        }

                        MemoryStream imageData = new MemoryStream();
                        try {
                            // Always written as JPEG, whatever format the source used.
                            image1.save(imageData, ImageFormat.jpeg());
                            imageData.seek(0L, 0);

                            // Only the data changes; start point and size are copies, and brush,
                            // clip and pen are passed through from the source image.
                            GraphicsPath newimage = new GraphicsPath(image.getStartPoint().copy(), image.getSize().copy(), imageData.toArray(), image.getBrush(), image.getClip());
                            newimage.setPen(image.getPen());
                            return newimage;
                        } finally {
                            if (imageData != null) {
                                imageData.dispose();
                            }
                        }
                    } finally {
                        if (image1 != null) {
                            image1.dispose();
                        }
                    }
                } finally {
                    if (workSurfaceCrop != null) {
                        workSurfaceCrop.dispose();
                    }
                }
            } finally {
                if (render != null) {
                    render.dispose();
                }
            }
        } finally {
            if (workSurface != null) {
                workSurface.dispose();
            }
        }
    }
}
