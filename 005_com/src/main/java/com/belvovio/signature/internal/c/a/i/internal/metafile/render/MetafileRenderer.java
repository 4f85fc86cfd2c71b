/*
 * Builds a tree of SvgNode containers and EmfRecord drawing records from EMF+ drawing calls. It
 * keeps a current GraphicsState, saved states keyed by an index, and an object table that turns
 * pen and brush indexes into objects. initialize must run first: it creates a root holding one
 * current container. Each add method builds a path, text, raster or nested metafile record,
 * attaches a pen or brush and the current combined transform, and appends it to the current
 * container. The drawRecordWith methods first close off the current container and start a sibling,
 * then combine geometry into the state. detachRoot hands the finished tree back.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile.render;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.ArrayInfo;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.ComponentEntry;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.EmfPlusImage;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.EmfPlusImageAttributes;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.EmfPlusMetafile;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.EmfPlusPath;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.EmfPlusStringFormat;
import com.belvovio.signature.internal.external.graphics.imaging.fileformats.emf.emfplus.objects.NodeContainer;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Header;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.external.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.graphics.BitmapRenderer;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.external.graphics.imaging.internal.conversion.GeometryConverter;
import com.belvovio.signature.internal.c.a.i.internal.geometry.BezierCurves;
import com.belvovio.signature.internal.external.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.emfplayer.RecordDispatcher;
import com.belvovio.signature.internal.external.graphics.imaging.internal.emfplusconvert.BaseGraphics;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.EmfPlusBrushFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.PathConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.PenConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RegionConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfreader.EmfRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.PixelDataDecoder;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.external.graphics.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.external.graphics.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.external.graphics.imaging.internal.geometry.Region;
import com.belvovio.signature.internal.external.graphics.imaging.internal.geometry.RenderContext;
import com.belvovio.signature.internal.external.graphics.imaging.internal.imageexport.EmfCanvasRenderer;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.WmfCanvasRenderer;
import com.belvovio.signature.internal.c.a.i.internal.readers.MetafileReader;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.ArgbColor;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.BorderSource2;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.Brush;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.FormatProvider;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.LineInfo;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.TransformMatrix;
import com.belvovio.signature.internal.external.graphics.imaging.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.external.graphics.imaging.internal.scene.Cell;
import com.belvovio.signature.internal.external.graphics.imaging.internal.scene.DataLabels;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.external.graphics.imaging.internal.scene.TextRecord;
import com.belvovio.signature.internal.external.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class MetafileRenderer {
    /**
     * Shared by every renderer instance. addStringPath always uses it, and addStringRecord uses it
     * when it is given no format.
     */
    private static final EmfPlusStringFormat stringFormat = new EmfPlusStringFormat();

    private final EmfDrawingRecorder context;

    /**
     * Pens are looked up here with getImageObject and brushes with getBrushObject, both by the
     * index the drawing call passes.
     */
    private final ObjectTable transforms = new ObjectTable();
    /**
     * Keyed by the caller's originIndex. Saving twice under the same key keeps only the later
     * state.
     */
    private final Dictionary<Integer, GraphicsState> savedStates = new Dictionary<>();
    private GraphicsState currentState;
    private Header header;
    private SvgNode currentContainer;
    private SvgNode rootContainer;

    public MetafileRenderer(EmfDrawingRecorder context) {
        this.context = context;
        currentState = new GraphicsState(null);
    }

    public ObjectTable getTransforms() {
        return transforms;
    }

    public GraphicsState getCurrentState() {
        return currentState;
    }

    public void setHeader(Header value) {
        // The header can be set only once while it is non-null. Because the check is on null,
        // setHeader(null) followed by setHeader(h) is still accepted.
        if (this.header != null) {
            throw new InvalidValueException("Header already is set.");
        }

        this.header = value;
    }

    public void initialize() {
        // A second call while a tree exists does nothing. After detachRoot both fields are null
        // again, which the assertion expects before building a new tree.
        if (rootContainer == null) {
            Check.assertTrue(currentContainer == null);

            // The current container is always created as a child of the root, because
            // nestContainer needs it to have a parent to attach siblings to.
            rootContainer = new SvgNode();
            currentContainer = new SvgNode();
            rootContainer.addChild(currentContainer);
        }
    }

    /**
     * Both fields are cleared, so initialize must run again before any add or drawRecord call.
     * Until then those calls reach a null current container.
     */
    public SvgNode detachRoot() {
        SvgNode root = rootContainer;
        rootContainer = null;
        currentContainer = null;

        return root;
    }

    /**
     * Saves the current state under the index and starts a fresh one whose transform maps the
     * source bounds onto the destination. For example, a source of 200x100 at (10,20) and a
     * destination of 100x50 at (0,0) give scales of 2 and 2 and a translation of (10,20). A zero
     * destination width or height yields an infinite float scale rather than an exception.
     */
    public void saveScaledState(int windowOrgX, ImageRect srcLogicalBounds,
                                ImageRect destBounds, int originIndex) {
        savedStates.set_Item(originIndex, currentState);
        currentState = new GraphicsState(null);

        float scaleX = srcLogicalBounds.getWidth() / destBounds.getWidth();
        float scaleY = srcLogicalBounds.getHeight() / destBounds.getHeight();
        float translateX = srcLogicalBounds.getX() - destBounds.getX();
        float translateY = srcLogicalBounds.getY() - destBounds.getY();
        currentState.applyTransform(windowOrgX, translateX, translateY, scaleX, scaleY);
    }

    /**
     * The replacement is a new default state, not a copy, so the transform and clip start over
     * until the state at this index is restored.
     */
    public void saveState(int originIndex) {

        savedStates.set_Item(originIndex, currentState);
        currentState = new GraphicsState(null);
    }

    public void restoreState(int originIndex) {
        // The saved state is read before its entry is removed, so the key is free to be reused
        // afterwards.
        currentState = savedStates.get_Item(originIndex);
        savedStates.removeItemByKey(originIndex);
    }

    public void pushState(int originIndex) {
        saveState(originIndex);
    }

    public void popState(int originIndex) {
        restoreState(originIndex);
    }

    public void drawRecordWithFormat(byte recordType, EmfPlusPath format) {
        // The current container must be closed off before the state changes, so that it receives
        // the clip that was in force while its records were added.
        prepareRecord();

        EmfRecord record = PathConverter.toPath(format);
        // The path is put into transformed coordinates before it is combined into the state, using
        // the record type's combine mode.
        record.transform(currentState.getCombinedTransform());

        RecordDispatcher.dispatchRecord(currentState, BaseGraphics.toCombineMode(recordType), record);
    }

    public void drawRecordWithBrush(byte recordType, ArrayInfo points) {
        prepareRecord();

        // The region is built directly with the combined transform, so it reaches the state
        // already transformed.
        Region region = RegionConverter.toRegion(points,
                currentState.getCombinedTransform());

        RecordDispatcher.dispatchState(currentState, BaseGraphics.toCombineMode(recordType), region);
    }

    public void drawRecordWithRect(byte recordType, ImageRect rect) {
        prepareRecord();

        // The rectangle is replaced by its transformed form before dispatch, in the same way as
        // the path and region variants.
        rect = currentState.getCombinedTransform().transformRect(rect);
        RecordDispatcher.dispatchValue(currentState, BaseGraphics.toCombineMode(recordType), rect);
    }

    public void addRectPath(float width, float height, ImageRect rect, int penIndex) {
        Cell cell = new Cell(rect, width, height);

        PixelUtils path = new PixelUtils();
        path.addCell(cell);

        addPathWithPen(path, penIndex);
    }

    /**
     * scale is passed to BezierCurves.toBezierCurves as its third argument, together with false as
     * the second; addCurvePath passes true there.
     */
    public void addScaledBezierPath(BezierPoint[] points, float scale, int penIndex, boolean isContinuos) {
        BezierPoint[] bezierPoints = BezierCurves.toBezierCurves(points, false, scale);
        addBezierPath(bezierPoints, penIndex, isContinuos);
    }

    public void addBezierPath(BezierPoint[] points, int penIndex, boolean isContinuos) {
        PixelUtils path = new PixelUtils();
        path.addBeziers(points);
        path.setClosed(isContinuos);
        addPathWithPen(path, penIndex);
    }

    /**
     * The path is always closed here whatever isClosed says. isClosed is passed on as the
     * isRelative choice for the fill, and filled picks fill mode 1 or 0 on the record.
     */
    public void addCurvePath(BezierPoint[] points, float tension, boolean isClosed, int brushIndex, boolean filled) {
        BezierPoint[] bezierPoints = BezierCurves.toBezierCurves(points, true, tension);

        PixelUtils path = new PixelUtils();
        path.addBeziers(bezierPoints);
        path.setClosed(true);

        EmfRecord record = new EmfRecord();
        record.setFillMode(filled ? 1 : 0);
        record.addChild(path);
        addRecordWithFill(record, isClosed, brushIndex);
    }

    public void addRect(ImageRect rect, int penIndex) {
        Cell cell = new Cell(rect);

        PixelUtils path = new PixelUtils();
        path.addCell(cell);

        addPathWithPen(path, penIndex);
    }

    /**
     * Fills the rectangle instead of stroking it. penIndex is passed on as the brush index, and
     * isRelative decides how that index is read.
     */
    public void addRectPath(ImageRect rect, boolean isRelative, int penIndex) {
        Cell cell = new Cell(rect);

        PixelUtils path = new PixelUtils();
        path.addCell(cell);

        addPathWithFill(path, isRelative, penIndex);
    }

    public void addPolygonPath(BezierPoint[] points, int penIndex, boolean isClosed) {
        PixelUtils path = PixelUtils.fromPolygon(points, false);
        path.setClosed(isClosed);
        addPathWithPen(path, penIndex);
    }

    public void addPath(EmfPlusPath path, int penIndex) {
        addRecordWithPen(PathConverter.toPath(path), penIndex);
    }

    public void addPath(EmfPlusPath path, boolean isRelative, int brushIndex) {
        addRecordWithFill(PathConverter.toPath(path), isRelative, brushIndex);
    }

    /**
     * Same closed path as the overload below, but stroked with the pen from the object table
     * instead of filled.
     */
    public void addFilledRectPath(float width, float height, ImageRect rect, int penIndex) {
        Cell cell = new Cell(rect, width, height);

        PixelUtils path = new PixelUtils();
        path.addCell(cell);
        path.setClosed(true);

        addPathWithPen(path, penIndex);
    }

    public void addFilledRectPath(float width, float height, ImageRect rect, boolean isRelative, int penIndex) {
        Cell cell = new Cell(rect, width, height);

        PixelUtils path = new PixelUtils();
        path.addCell(cell);
        path.setClosed(true);

        addPathWithFill(path, isRelative, penIndex);
    }

    public void addPathFromRect(ImageRect rect, int penIndex) {
        PixelUtils path = PixelUtils.fromRectangle(rect);
        addPathWithPen(path, penIndex);
    }

    public void addPolygonPath(BezierPoint[] points, boolean isRelative, int brushIndex) {
        PixelUtils path = PixelUtils.fromPolygon(points, false);
        addPathWithFill(path, isRelative, brushIndex);
    }

    /**
     * All rectangles go into one path, so one record with one brush covers them. An empty array
     * still adds a record holding an empty path.
     */
    public void addRectsPath(ImageRect[] rects, boolean isRelative, int brushIndex) {
        PixelUtils path = new PixelUtils();
        for (ImageRect rect : rects) {
            path.addRectangle(rect.toRectangleF());
        }
        addPathWithFill(path, isRelative, brushIndex);
    }

    public void addStringPath(String s, BezierPoint[] alignedSize, LineInfo lineInfo, boolean isRelative,
                              int brushIndex, TransformMatrix scale) {
        // The string is measured with the line info, and the size drives both the text record and
        // the alignment offsets.
        RenderContext size = lineInfo.measureString(s);

        TextRecord record =
                new TextRecord(lineInfo, new ArgbColor(brushIndex), ArgbColor.EMPTY, alignedSize[0], s, size, 0.0f);
        // A one-element array lets alignText write back the point it mirrors, which then becomes
        // the record's origin.
        BezierPoint[] origin = (BezierPoint[]) ArrayFactory.unwrap(
                ArrayFactory.createInstance(TypeHelper.toType(BezierPoint.class), 1));
        alignedSize[0].copyTo(origin[0]);

        // Passing true makes the vertical offset come from the measured height instead of the
        // font's line metrics.
        TransformMatrix transform =
                alignText(origin, size, record.getLineInfo(), stringFormat, currentState.getCombinedTransform(), true);

        record.setTransform(transform);
        record.setOrigin(origin[0]);

        currentContainer.addChild(record);
    }

    public void addStringRecord(LineInfo lineInfo, int brushIndex, EmfPlusStringFormat stringFormat,
                                RectangleF rect, String s) {
        // A null format falls back to the shared default.
        if (stringFormat == null) {
            stringFormat = MetafileRenderer.stringFormat;
        }

        BezierPoint textPosition = GeometryConverter.toBezierPoint(rect.getLocation());

        RenderContext size = lineInfo.measureString(s);
        TextRecord record =
                new TextRecord(lineInfo, new ArgbColor(brushIndex), ArgbColor.EMPTY, textPosition, s, size, 0.0f);
        BezierPoint[] origin = (BezierPoint[]) ArrayFactory.unwrap(
                ArrayFactory.createInstance(TypeHelper.toType(BezierPoint.class), 1));
        textPosition.copyTo(origin[0]);

        // Passing false takes the vertical offset from the line metrics, for example the ascent
        // for line alignment 0.
        TransformMatrix transform = alignText(origin, size, record.getLineInfo(), stringFormat,
                currentState.getCombinedTransform(), false);
        record.setTransform(transform);
        record.setOrigin(origin[0]);

        currentContainer.addChild(record);
    }

    public void addImageRecord(EmfPlusImage imageObject, EmfPlusImageAttributes container,
                               ImageRect imageDst, ImageRect imageSrc, BezierPoint[] destPoints, int attribId) {
        // Without a source rectangle, the bounds come from three destination points: the x of the
        // second point and the y of the third, measured from the first. Points (10,10), (110,10)
        // and (10,60) give a 100x50 box at (10,10).
        ImageRect clipBounds = new ImageRect();
        boolean isClipBoundsSet = (imageSrc != null);
        if (!isClipBoundsSet) {
            BezierPoint location = new BezierPoint(destPoints[0].getX(), destPoints[0].getY());
            float width = destPoints[1].getX() - destPoints[0].getX();
            float height = destPoints[2].getY() - destPoints[0].getY();

            clipBounds = new ImageRect(location, new RenderContext(width, height));
        } else {
            imageSrc.copyTo(clipBounds);
        }

        // The ratios compare the clip box with the destination size. A 100x50 box drawn into a
        // 200x100 destination gives 0.5 on both axes.
        float scaleX = clipBounds.getWidth() / imageDst.getWidth();
        float scaleY = clipBounds.getHeight() / imageDst.getHeight();

        // Image type 1 is handled as a bitmap and type 2 as a metafile; any other type adds
        // nothing.
        switch (imageObject.getType()) {
            case 1: {
                byte[] data = null;
                NodeContainer bitmap = (NodeContainer) imageObject.getImageData();
                switch (bitmap.getType()) {
                    case 0:
                        PixelDataDecoder decoder = new PixelDataDecoder(bitmap, imageDst);
                        try {
                            // The decoder is run over a grid the size of the destination, with the
                            // width and height converted to int by castToInt32.
                            RegionTiler.processArea(
                                    new Rectangle2(
                                            0,
                                            0,
                                            TypeHelper.castToInt32(imageDst.getWidth()),
                                            TypeHelper.castToInt32(
                                                    imageDst.getHeight())),
                                    decoder);
                            data = BitmapRenderer.render(decoder.getImage()).toArray();
                        } finally {
                            // The decoder is disposed even when tiling or rendering throws.
                            decoder.dispose();
                        }

                        break;
                    case 1:
                        data = ((ComponentEntry) bitmap.getBitmapData()).getCompressedImageData();
                        break;
                    default:
                        // A bitmap type other than 0 or 1 returns before any record is built.
                        return;
                }

                // The raster sits at the clip box location but takes the destination size; the
                // clip-to-destination ratios go into the record's transform instead.
                RasterElement raster = new RasterElement(clipBounds.getLocation(),
                        imageDst.getSize(), data);

                TransformMatrix transform = currentState.getCombinedTransform();
                transform.scale(scaleX, scaleY);

                EmfRecord record = new EmfRecord();
                record.setTransform(transform);
                record.addChild(raster);

                currentContainer.addChild(record);

                break;
            }
            case 2: {
                EmfPlusMetafile metafile = (EmfPlusMetafile) imageObject.getImageData();
                switch (metafile.getType()) {
                    case 1:
                    case 2:
                        EmfRecord record = new EmfRecord();
                        // Types 1 and 2 read the whole data array as a WMF, while the EMF branch
                        // limits the stream to getMetafileDataSize.
                        ByteStream ms = new MemoryStream(metafile.getMetafileData(),
                                0, metafile.getMetafileData().length, false, false);
                        try {
                            OffsetStream stream = null;
                            // Cleanup runs in reverse order of acquisition: the metafile is
                            // closed, the offset stream is released to the registry, and then the
                            // memory stream is disposed. Each step runs even when drawing fails.
                            try {
                                stream = new OffsetStream(ms);
                                WmfImage metafile1 = (WmfImage) new MetafileReader(ms).readMetafile();

                                try {
                                    WmfCanvasRenderer.drawInto(
                                            record, metafile1, stream, 0);
                                } finally {
                                    if (metafile1 != null) {
                                        metafile1.close();
                                    }
                                }
                            } finally {
                                ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(stream);
                            }
                        } finally {
                            ms.dispose();
                        }

                        // The nested drawing is placed at the clip location and scaled by the
                        // ratios; the state's combined transform is then multiplied in, in that
                        // order.
                        TransformMatrix transform = new TransformMatrix();
                        transform.translate(clipBounds.getX(), clipBounds.getY());
                        transform.scale(scaleX, scaleY);
                        transform.multiply(currentState.getCombinedTransform());
                        record.setTransform(transform);

                        currentContainer.addChild(record);

                        break;
                    case 3:
                    case 4:
                    case 5:
                        record = new EmfRecord();
                        ms = new MemoryStream(metafile.getMetafileData(), 0,
                                metafile.getMetafileDataSize(), false, false);
                        try {
                            OffsetStream stream = null;
                            try {
                                stream = new OffsetStream(ms);
                                EmfMetafile metafile1 = (EmfMetafile) new EmfRecordReader(ms).readMetafile();
                                try {
                                    EmfCanvasRenderer.drawInto(
                                            record, metafile1, stream, metafile.getType());

                                    // Unlike the WMF branch, the matrix starts from one built from
                                    // the EMF header bounds and the metafile size, and then gets
                                    // the same translate, scale and multiply steps.
                                    transform = EmfCanvasRenderer.createTransform(
                                            metafile1.getEmfHeader().getBounds(),
                                            metafile1.getWidth(),
                                            metafile1.getHeight(),
                                            0.0f,
                                            0.0f);
                                    transform.translate(clipBounds.getX(), clipBounds.getY());
                                    transform.scale(scaleX, scaleY);
                                    transform.multiply(currentState.getCombinedTransform());
                                    record.setTransform(transform);
                                } finally {
                                    if (metafile1 != null) {
                                        metafile1.close();
                                    }
                                }
                            } finally {
                                ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(stream);
                            }
                        } finally {
                            ms.dispose();
                        }
                        // An EMF record is added only if drawing produced children, whereas the
                        // WMF branch adds its record even when it is empty.
                        if (record.getChildCount() > 0) {
                            currentContainer.addChild(record);
                        }
                        break;
                    default:
                        return;
                }
                break;
            }
            default:
                break;
        }
    }

    private static TransformMatrix alignText(BezierPoint[] textPosition, RenderContext size,
                                             LineInfo lineInfo, EmfPlusStringFormat stringFormat, TransformMatrix scale,
                                             boolean emfPlusOnly) {
        // dx comes from the horizontal string alignment; dy comes either from the measured height
        // or from the line metrics, as chosen by emfPlusOnly.
        float dx = horizontalAlignOffset(size, stringFormat);
        float dy = emfPlusOnly ? verticalAlignOffset(size, stringFormat) :
                lineAlignOffset(lineInfo, stringFormat);

        // The shift is applied to the matrix passed in before its elements are read, so the
        // returned matrix carries it.
        scale.translateWithOrder(-dx, dy, 0);

        // Axes flipped by the transform are mirrored back on the position and the offsets.
        float[] matrix = scale.getElements();
        float[] signs = new float[4];
        signs[0] = MathUtils.sign(matrix[0]);
        signs[1] = MathUtils.sign(matrix[3]);
        signs[2] = MathUtils.sign(matrix[4]);
        signs[3] = MathUtils.sign(matrix[5]);
        // Worked example: elements [-2,0,0,3,-40,5] give signs -1, 1, -1 and 1, so the result is
        // [2,0,0,3,40,5] and the position's x is negated. With elements [-2,0,0,3,40,-5], the y
        // translation sign is reset to 1 because the y axis is not flipped, so -5 is kept.
        signs[2] = (signs[0] < 0) ? signs[2] : 1.0F;
        signs[3] = (signs[1] < 0) ? signs[3] : 1.0F;

        textPosition[0] = new BezierPoint(signs[0] * textPosition[0].getX(), signs[1] *
                textPosition[0].getY());

        TransformMatrix result = new TransformMatrix(
                signs[0] * matrix[0],
                matrix[1],
                matrix[2],
                signs[1] * matrix[3],
                signs[2] * matrix[4],
                signs[3] * matrix[5]);

        return result;
    }

    /**
     * Alignment 1 gives half the width, 2 the full width, and 0 or any other value 0. For width 80
     * and alignment 1 the text is shifted left by 40.
     */
    private static float horizontalAlignOffset(RenderContext size, EmfPlusStringFormat stringFormat) {
        float result = 0.0f;

        switch (stringFormat.getStringAlignment()) {
            case 1:
                result = size.getWidth() / 2.0f;
                break;
            case 2:
                result = size.getWidth();
                break;
            case 0:
                result = 0.0f;
                break;
        }

        return result;
    }

    /**
     * Line alignment 1 gives half the line height, 2 the negated descent, and any other value the
     * ascent.
     */
    private static float lineAlignOffset(LineInfo lineInfo, EmfPlusStringFormat stringFormat) {
        float result = 0.0f;

        switch (stringFormat.getLineAlign()) {
            case 1:
                result = lineInfo.getLineHeight() / 2.0f;
                break;
            case 2:
                result = -lineInfo.getDescent();
                break;
            default:
                result = lineInfo.getAscent();
                break;
        }

        return result;
    }

    /**
     * Keyed by the same string alignment as the horizontal offset: for height 20, alignment 1
     * gives 10, 2 gives 20, and 0 or any other value gives 0.
     */
    private static float verticalAlignOffset(RenderContext size, EmfPlusStringFormat stringFormat) {
        float result = 0.0f;

        switch (stringFormat.getStringAlignment()) {
            case 1:
                result = size.getHeight() / 2.0f;
                break;
            case 2:
                result = size.getHeight();
                break;
            case 0:
                result = 0.0f;
                break;
        }

        return result;
    }

    private void prepareRecord() {
        // Order matters: the clip is stored on the container being closed before the new sibling
        // becomes current. Each container therefore gets the clip that was in force while its
        // records were added, since the sibling picks up the changed clip on the next call.
        ensureContainer();
        nestContainer();
    }

    private void ensureContainer() {
        // Only a container without a clip of its own takes the clip of the current state.
        if (currentContainer.getClip() == null || currentContainer.getClip().getChildCount() == 0) {
            // A state whose clip and transform are both default leaves the container without a
            // clip.
            if (!currentState.isClipDefault() || !currentState.isTransformDefault()) {
                currentContainer.setClip(currentState.getClip());
            }
        }
    }

    private void nestContainer() {
        // The new container copies the old one's transform and is added under the same parent, so
        // it follows the old one as a sibling rather than nesting inside it.
        SvgNode newContainer = new SvgNode();
        newContainer.setTransform(currentContainer.getTransform());

        DataLabels parent = (DataLabels) currentContainer.getParent();
        Check.assertTrueWithMessage(parent != null, "Parent must be not null.");

        parent.addChild(newContainer);
        currentContainer = newContainer;
    }

    /**
     * With isRelative set, brushIndex is read as an ARGB value for a solid colour; otherwise it
     * indexes a brush object in the table.
     */
    private Brush createFillAction(boolean isRelative, int brushIndex) {
        if (isRelative) {
            return new BorderSource2(new ArgbColor(brushIndex));
        } else {
            return EmfPlusBrushFactory.createEmfPlusBrush(transforms.getBrushObject(brushIndex));
        }
    }

    private void addRecordWithPen(EmfRecord record, int penIndex) {
        FormatProvider pen = PenConverter.toPen(transforms.getImageObject(penIndex));
        addRecordParts(record, pen, null);
    }

    private void addRecordWithFill(EmfRecord record, boolean isRelative, int brushIndex) {
        Brush action = createFillAction(isRelative, brushIndex);
        addRecordParts(record, null, action);
    }

    private void addPathWithPen(PixelUtils path, int penIndex) {
        FormatProvider pen = PenConverter.toPen(transforms.getImageObject(penIndex));
        addPathParts(path, pen, null);
    }

    private void addPathWithFill(PixelUtils path, boolean isRelative, int brushIndex) {
        Brush action = createFillAction(isRelative, brushIndex);
        addPathParts(path, null, action);
    }

    /**
     * Callers pass either a pen or a brush, with the other set to null. The record takes the
     * combined transform current at the time of the call.
     */
    private void addRecordParts(EmfRecord record, FormatProvider pen,
                                Brush action) {
        record.setPen(pen);
        record.setBrush(action);
        record.setTransform(currentState.getCombinedTransform());

        currentContainer.addChild(record);
    }

    /**
     * Wraps a bare path in a new record so that it can carry a pen, a brush and a transform, like
     * addRecordParts.
     */
    private void addPathParts(PixelUtils path, FormatProvider pen,
                              Brush action) {
        EmfRecord record = new EmfRecord();
        record.addChild(path);
        record.setPen(pen);
        record.setBrush(action);
        record.setTransform(currentState.getCombinedTransform());

        currentContainer.addChild(record);
    }
}
