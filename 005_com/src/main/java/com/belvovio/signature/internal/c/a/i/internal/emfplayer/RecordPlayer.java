/*
 * Replays an array of parsed EMF+ records in order, switching on each record's type code and
 * forwarding its converted rects, points, matrices and ids to a MetafileRenderer. Objects from
 * object records are stored in the renderer's ObjectTable and later fetched by id as paths,
 * images, fonts, brushes and string formats, so an object record has to come before any record
 * that references it. Transform and clip records change the renderer's current GraphicsState
 * rather than drawing. One record type ends playback early, another marks the player finished, and
 * unhandled types are reported with their frame and record index.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplayer;

import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.consts.RecordType;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.objects.GraphicsPath;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.objects.ImageAttributes;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.objects.ImageObject;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.objects.RegionObject;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.objects.StringFormat;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.BeginContainer;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.CardinalSplineRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ClosedCardinalSplineRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.CompositingMode;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DisplayOffset;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawArc;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawClosedCurveRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawDriverStringRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawImagePointsRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawImageRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawLines;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPath;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPathListRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPathRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPieRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawStringRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EndContainer;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillCurveRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPath;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPathRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPieRecord;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.records.FillPolygonRecord;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.records.FillRectsRecord;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.records.FillRegionRecord;
import com.belvovio.signature.internal.drawing.fileformats.emf.emfplus.records.HeaderRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ObjectRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ResetWorldTransform;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Restore;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.RotateTransform;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Save;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ScaleTransform;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetBrushRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetInterpolationMode;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetPageTransform;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetPenIdRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetWorldTransform;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.StackRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.TranslateTransform;
import com.belvovio.signature.internal.drawing.bridge.PointConverter;
import com.belvovio.signature.internal.drawing.internal.diagnostics.Check;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.EmfPlusBrushFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.FontConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.MatrixConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.GlyphLookup;
import com.belvovio.signature.internal.drawing.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.drawing.internal.geometry.ImageRect;
import com.belvovio.signature.internal.drawing.internal.geometry.Region;
import com.belvovio.signature.internal.drawing.internal.graphics.Brush;
import com.belvovio.signature.internal.drawing.internal.graphics.Font;
import com.belvovio.signature.internal.drawing.internal.graphics.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.metafile.render.MetafileRenderer;
import com.belvovio.signature.internal.c.a.i.internal.metafile.render.ObjectTable;
import com.belvovio.signature.internal.runtime.system.EnumBase;

public class RecordPlayer {
    /**
     * Played front to back in a single pass by playRecords.
     */
    private final EmfPlusRecord[] records;
    private final MetafileRenderer graphics;
    /**
     * Fetched from the renderer once in the constructor and shared with it, so objects stored here
     * are what later drawing records and the renderer see.
     */
    private final ObjectTable objectTable;
    /**
     * Used only in the diagnostic message for unhandled record types.
     */
    private final int frameIndex;
    /**
     * Set only by the finishing record type; isFinished exposes it so callers can tell normal
     * completion from an early return.
     */
    private boolean finished = false;

    public RecordPlayer(EmfPlusRecord[] records, int frameIndex, MetafileRenderer player) {
        this.records = records;
        graphics = player;

        objectTable = graphics.getTransforms();
        this.frameIndex = frameIndex;
    }

    public boolean isFinished() {
        return finished;
    }

    public void playRecords() {
        // Starts at -1 and is incremented before the switch, so the first record is reported as
        // index 0.
        int recordIndex = -1;
        for (EmfPlusRecord record : records) {
            // Any record that follows the finishing record fails this assertion, so that record
            // has to be the last one in the array.
            Check.assertTrue(!finished);
            recordIndex++;

            // The case labels are RecordType codes; the default branch names an unhandled code
            // through RecordType.
            switch (record.getType()) {
                case 16385: {
                    HeaderRecord emfPlusHeader = (HeaderRecord) record;
                    graphics.setHeader(emfPlusHeader);
                }
                break;
                // Returns from playRecords at once, skipping all later records and leaving
                // finished false.
                case 16386:
                    return;
                case 16388:
                    finished = true;
                    break;
                case 16392: {
                    // Every object id read through getObjectId in this switch passes through
                    // TypeHelper.castToInt before it is used as a table key.
                    ObjectRecord objectRecord = (ObjectRecord) record;
                    objectTable.setObject(
                            TypeHelper.castToInt(Byte.valueOf(objectRecord.getObjectId()), 6),
                            objectRecord.getObject());
                }
                break;
                case 16394: {
                    FillRectsRecord fillClosedCurve = (FillRectsRecord) record;
                    // The record's point data is read as rectangles, and the whole array goes to
                    // fillClosedCurve together with the color flag and brush id.
                    ImageRect[] array = RectConverter.toRectangleFArray(fillClosedCurve.getPoints());

                    graphics.fillClosedCurve(array, fillClosedCurve.isColor(), fillClosedCurve.getBrushId());
                }
                break;
                case 16395: {
                    DrawPathListRecord drawPathList = (DrawPathListRecord) record;

                    // Makes one addPath call per rectangle, each with the same object id; an empty
                    // array adds nothing.
                    ImageRect[] pathOffsets = RectConverter.toRectangleFArray(drawPathList.getPaths());
                    for (ImageRect pathOffset : pathOffsets) {
                        graphics.addPath(pathOffset.clone(), TypeHelper.castToInt(Byte.valueOf(drawPathList.getObjectId()), 6));
                    }
                }
                break;
                case 16396: {
                    FillPolygonRecord fillPolygon = (FillPolygonRecord) record;
                    graphics.fillPolygon(PointConverter.convertAll(fillPolygon.getPoints()), fillPolygon.isColor(),
                            fillPolygon.getBrushId());
                }
                break;
                case 16397: {
                    DrawClosedCurveRecord closedCurve = (DrawClosedCurveRecord) record;
                    graphics.drawClosedCurve(PointConverter.convertAll(closedCurve.getPoints()),
                            TypeHelper.castToInt(Byte.valueOf(closedCurve.getObjectId()), 6), closedCurve.getClosedShape());
                }
                break;
                case 16398: {
                    FillPathRecord fillPath = (FillPathRecord) record;
                    // Only the bounds of the record's path are passed on, converted to an
                    // ImageRect.
                    graphics.fillPath(
                            RectConverter.toRectangleF(fillPath.getPath().getBounds()).clone(),
                            fillPath.isColor(), fillPath.getBrushId());
                }
                break;
                case 16399: {
                    DrawPathRecord drawPath = (DrawPathRecord) record;
                    graphics.drawPath(RectConverter.toRectangleF(drawPath.getPath().getBounds()).clone(),
                            TypeHelper.castToInt(Byte.valueOf(drawPath.getObjectId()), 6));
                }
                break;
                case 16400: {
                    FillPieRecord fillPie = (FillPieRecord) record;
                    // Angles are passed first, then the bounds of the pie path, then the color
                    // flag and brush id.
                    graphics.fillPie(fillPie.getStartAngle(), fillPie.getSweepAngle(),
                            RectConverter.toRectangleF(fillPie.getPath().getBounds()).clone(),
                            fillPie.isColor(), fillPie.getBrushId());
                }
                break;
                case 16401: {
                    DrawPieRecord drawPie = (DrawPieRecord) record;
                    graphics.drawPie(drawPie.getStartAngle(), drawPie.getSweepAngle(),
                            RectConverter.toRectangleF(drawPie.getPath().getBounds()).clone(),
                            TypeHelper.castToInt(Byte.valueOf(drawPie.getObjectId()), 6));
                }
                break;
                case 16402: {
                    DrawArc drawArc = (DrawArc) record;
                    // The arc is passed to addRectPath as its start and sweep angles plus the
                    // bounds of its rectangle.
                    graphics.addRectPath(drawArc.getStartAngle(), drawArc.getSweepAngle(),
                            RectConverter.toRectangleF(drawArc.getRect().getBounds()).clone(),
                            TypeHelper.castToInt(Byte.valueOf(drawArc.getObjectId()), 6));
                }
                break;
                case 16403: {
                    FillRegionRecord setBrush = (FillRegionRecord) record;
                }
                break;
                case 16404: {
                    SetBrushRecord setBrush = (SetBrushRecord) record;
                    // The object at this id is cast to GraphicsPath. The masked flag test below is
                    // true only when bit 0x1000 is set: flags 0x1003 skip the call, while flags
                    // 0x0003 reach setBrushPath.
                    GraphicsPath path = (GraphicsPath) objectTable
                            .getObject(TypeHelper.castToInt(Byte.valueOf(setBrush.getObjectId()), 6));
                    // paths flagged with 0x1000 are not drawn
                    if ((path.getPathPointFlags() & 0x1000) == 4096)
                        break;
                    else
                        graphics.setBrushPath(path, setBrush.isColor(), setBrush.getBrushId());
                }
                break;
                case 16405: {
                    SetPenIdRecord pen = (SetPenIdRecord) record;
                    // Same lookup and 0x1000 flag test as the brush case, ending in setPenPath
                    // with the record's pen id.
                    GraphicsPath path = (GraphicsPath) objectTable
                            .getObject(TypeHelper.castToInt(Byte.valueOf(pen.getObjectId()), 6));
                    // paths flagged with 0x1000 are not drawn
                    if ((path.getPathPointFlags() & 0x1000) == 4096)
                        break;
                    else
                        graphics.setPenPath(path, pen.getPenId());
                }
                break;
                case 16406: {
                    FillCurveRecord fillCurve = (FillCurveRecord) record;
                    // Passes the tension and winding along with the points, so the renderer
                    // receives the curve's parameters rather than flattened geometry.
                    graphics.fillCurve(PointConverter.convertAll(fillCurve.getPoints()),
                            fillCurve.getTension(), fillCurve.isColor(), fillCurve.getBrushId(),
                            fillCurve.getWinding());
                }
                break;
                case 16407: {
                    CardinalSplineRecord spline = (CardinalSplineRecord) record;
                    // Both spline records use drawCurve; this one passes true as the last argument
                    // and the closed variant below passes false.
                    graphics.drawCurve(PointConverter.convertAll(spline.getPoints()),
                            spline.getTension(), TypeHelper.castToInt(Byte.valueOf(spline.getObjectId()), 6), true);
                }
                break;
                case 16408: {
                    ClosedCardinalSplineRecord closedSpline = (ClosedCardinalSplineRecord) record;
                    graphics.drawCurve(PointConverter.convertAll(closedSpline.getPoints()),
                            closedSpline.getTension(), TypeHelper.castToInt(Byte.valueOf(closedSpline.getObjectId()), 6),
                            false);
                }
                break;
                case 16409: {
                    DrawLines drawLines = (DrawLines) record;
                    graphics.drawLines(PointConverter.convertAll(drawLines.getPoints()),
                            TypeHelper.castToInt(Byte.valueOf(drawLines.getObjectId()), 6), false);
                }
                break;
                case 16410: {
                    DrawImageRecord drawImage = (DrawImageRecord) record;
                    // The image comes from the object table, and its attributes come through
                    // getMatrixObject using the separate image-attributes id.
                    ImageObject image = (ImageObject) objectTable
                            .getObject(TypeHelper.castToInt(Byte.valueOf(drawImage.getObjectId()), 6));
                    ImageAttributes imageAttribute = objectTable
                            .getMatrixObject(drawImage.getImageAttributesId());
                    // The rect taken from getTransform fills the renderer's third argument here,
                    // and the bounds of getPath fill the fourth.
                    ImageRect imageRect = RectConverter.toRectangleF(drawImage.getTransform().getBounds()).clone();
                    ImageRect sourceRect = RectConverter.toRectangleF(drawImage.getPath().getBounds()).clone();
                    int srcUnit = drawImage.getSrcUnit();
                    // Dest points are null here, while the points variant below passes null in the
                    // fourth argument instead, so each call supplies exactly one of the two.
                    graphics.drawImage(image, imageAttribute, imageRect.clone(), sourceRect.clone(), null, srcUnit);
                }
                break;
                case 16411: {
                    DrawImagePointsRecord drawImage = (DrawImagePointsRecord) record;
                    ImageObject image = (ImageObject) objectTable
                            .getObject(TypeHelper.castToInt(Byte.valueOf(drawImage.getObjectId()), 6));
                    ImageAttributes imageAttribute = objectTable
                            .getMatrixObject(drawImage.getImageAttributesId());
                    // In this variant the bounds of getTransform fill the third argument, and the
                    // record's points, converted to BezierPoint, give the destination.
                    ImageRect sourceRect = RectConverter.toRectangleF(drawImage.getTransform().getBounds()).clone();
                    BezierPoint[] destPoints = PointConverter.convertAll(drawImage.getPoints());
                    int srcUnit = drawImage.getSrcUnit();
                    graphics.drawImage(image, imageAttribute, sourceRect.clone(), null,
                            destPoints, srcUnit);
                }
                break;
                case 16412: {
                    DrawStringRecord drawString = (DrawStringRecord) record;

                    Font font = FontConverter
                            .toFont(objectTable.getPathObject(
                                    TypeHelper.castToInt(Byte.valueOf(drawString.getObjectId()), 6)));
                    // When flag bit 0x8000 is set, the brush id value itself is used as the color;
                    // otherwise it is treated as a table id and the color is read from the stored
                    // brush object.
                    int colorRef = (drawString.getFlags() & 0x8000) > 0 ? drawString.getBrushId()
                            : EmfPlusBrushFactory.getBrushColor(
                            objectTable.getBrushObject(drawString.getBrushId()));
                    // A format id of -1 means no string format, so null is passed and the table is
                    // not consulted.
                    StringFormat stringFormat = drawString.getFormatId() != -1
                            ? (StringFormat) objectTable.getObject(drawString.getFormatId())
                            : null;
                    graphics.drawString(font, colorRef, stringFormat, drawString.getPath().getBounds(),
                            drawString.getStringData());
                }
                break;
                case 16421: {
                    Save gsSave = (Save) record;
                    // Save and Restore both pass only the record's stack index, which is what
                    // matches a restore to its save.
                    graphics.pushState(gsSave.getStackIndex());
                }
                break;
                case 16422: {
                    Restore restoretoGraphicsStateList = (Restore) record;
                    graphics.popState(restoretoGraphicsStateList.getStackIndex());
                }
                break;
                case 16423: {
                    BeginContainer beginContainer = (BeginContainer) record;
                    // Passes the page unit and the destination and source rect bounds along with
                    // the stack index, so the renderer can set a scaled state for the container.
                    graphics.saveScaledState(
                            beginContainer.getPageUnit(),
                            RectConverter.toRectangleF(beginContainer.getDestRect().getBounds()).clone(),
                            RectConverter.toRectangleF(beginContainer.getSrcRect().getBounds()).clone(),
                            beginContainer.getStackIndex());
                }
                break;
                case 16424: {
                    EndContainer endContainer = (EndContainer) record;
                    graphics.saveState(endContainer.getStackIndex());
                }
                break;
                case 16425: {
                    StackRecord restoreContainer = (StackRecord) record;
                    graphics.restoreState(restoreContainer.getStackIndex());
                }
                break;
                case 16426: {
                    FillPath setTransform = (FillPath) record;
                    // The record's matrix replaces the world transform outright; GraphicsState
                    // notifies its owner and clears the combined cache.
                    graphics.getCurrentState().setWorldTransform(MatrixConverter.toMatrix(setTransform.getMatrix()));
                }
                break;
                case 16427: {
                    ResetWorldTransform resetTransformRecord = (ResetWorldTransform) record;
                    // Drops the world matrix, so the combined transform falls back to the base
                    // transform alone.
                    graphics.getCurrentState().resetWorldTransform();
                }
                break;
                case 16428: {
                    DrawPath multiplyTransform = (DrawPath) record;
                    TransformMatrix m = MatrixConverter.toMatrix(multiplyTransform.getPath());
                    // Passes order 1 when flag bit 13 (post-multiply) is set, else 0, matching the
                    // boolean variants.
                    graphics.getCurrentState().multiplyTransform(m, multiplyTransform.hasFlag(13) ? 1 : 0);
                }
                break;
                case 16429: {
                    TranslateTransform translateTransform = (TranslateTransform) record;
                    // The translate, scale and rotate records pass their post-multiply boolean,
                    // which GraphicsState maps to order 1 when true and 0 when false.
                    graphics.getCurrentState().translateTransform(translateTransform.getDx(),
                            translateTransform.getDy(), translateTransform.getPostMultipliedMatrix());
                }
                break;
                case 16430: {
                    ScaleTransform scaleTransformRecord = (ScaleTransform) record;
                    graphics.getCurrentState().scaleTransform(scaleTransformRecord.getSx(),
                            scaleTransformRecord.getSy(), scaleTransformRecord.getPostMultipliedMatrix());
                }
                break;
                case 16431: {
                    RotateTransform rotateTransform = (RotateTransform) record;
                    graphics.getCurrentState().rotateTransform(rotateTransform.getAngle(),
                            rotateTransform.getPostMultipliedMatrix());
                }
                break;
                case 16432: {
                    SetPageTransform setPageTransform = (SetPageTransform) record;
                    // One page scale value is used for both axes, with both offsets fixed at 0.
                    graphics.getCurrentState().setPageTransform(
                            setPageTransform.getPageUnit(), 0.0F, 0.0F,
                            setPageTransform.getPageScale(), setPageTransform.getPageScale());
                }
                break;
                case 16433:
                    // setRegion with null also clears the clip path, so both clip forms are
                    // removed from the current state.
                    graphics.getCurrentState().setRegion((Region) null);
                    break;
                case 16434: {
                    SetWorldTransform setClipRect = (SetWorldTransform) record;
                    // The clip rect's bounds are passed with the record's getCm value.
                    graphics.drawRecordWithRect(setClipRect.getCm(),
                            RectConverter.toRectangleF(setClipRect.getClipRect().getBounds()).clone());
                }
                break;
                case 16435: {
                    CompositingMode compositingMode = (CompositingMode) record;
                    // Looks the path up through the renderer's table again rather than the
                    // objectTable field, then passes it with the record's getCm value.
                    GraphicsPath gp = (GraphicsPath) graphics.getTransforms()
                            .getObject(TypeHelper.castToInt(Byte.valueOf(compositingMode.getObjectId()), 6));
                    graphics.drawRecordWithFormat(compositingMode.getCm(), gp);
                }
                break;
                case 16436: {
                    SetInterpolationMode interpolationMode = (SetInterpolationMode) record;
                    // Same pattern as the previous case, but the object is cast to RegionObject
                    // and passed on through drawRecordWithBrush.
                    RegionObject pen = (RegionObject) graphics.getTransforms().getObject(
                            TypeHelper.castToInt(Byte.valueOf(interpolationMode.getObjectId()), 6));
                    graphics.drawRecordWithBrush(interpolationMode.getCm(), pen);
                }
                break;
                case 16437: {
                    DisplayOffset displayOffset = (DisplayOffset) record;
                    // getClipPath builds the path from the region first if only a region is set,
                    // so an offset can act on either clip form.
                    EmfRecord clipPath = graphics.getCurrentState().getClipPath();
                    TransformMatrix matrix = clipPath.getTransform();
                    if (matrix == null) {
                        matrix = new TransformMatrix();
                    }

                    matrix.translate(displayOffset.getDx(), displayOffset.getDy());
                    // Setting the path back clears the cached region, so a later getRegion
                    // rebuilds the region from the offset path.
                    graphics.getCurrentState().setClipPath(clipPath);

                }
                break;
                case 16438:
                    DrawDriverStringRecord driverStringRecord = (DrawDriverStringRecord) record;
                    short[] glyphs = driverStringRecord.getGlyphs();

                    int flags = driverStringRecord.getDriverStringOptionsFlags();
                    Font font = FontConverter.toFont(objectTable
                            .getPathObject(TypeHelper.castToInt(Byte.valueOf(driverStringRecord.getObjectId()), 6)));
                    BezierPoint[] points = PointConverter.convertAll(driverStringRecord.getPoints());

                    // An optional matrix is converted only when getMatrixPresent is positive;
                    // otherwise null is passed on.
                    TransformMatrix matrix = driverStringRecord.getMatrixPresent() > 0 ? MatrixConverter.toMatrix(driverStringRecord.getFont()) : null;
                    int colorRef;
                    // When the color flag is set, the brush id value is the color; otherwise a
                    // brush is built from the stored brush object and its ARGB value is used.
                    if (driverStringRecord.isColor()) {
                        colorRef = driverStringRecord.getBrushId();
                    } else {
                        Brush brush = (Brush) EmfPlusBrushFactory.createEmfPlusBrush(
                                objectTable.getBrushObject(driverStringRecord.getBrushId()));
                        colorRef = brush.getColor().toArgb();
                    }

                    String codeString;
                    // flag 1: glyphs hold character codes, two bytes each
                    if ((flags & 1) == 1) {
                        // Each short is one UTF-16 code unit, so 3 glyphs give a 3-character
                        // string.
                        char[] codes = new char[glyphs.length];
                        for (int i = 0; i < glyphs.length; ++i) {
                            codes[i] = (char) glyphs[i];
                        }
                        codeString = StringHelper.fromChars(codes);
                    } else {
                        // Otherwise each glyph is mapped back to a character through the font's
                        // glyph lookup, so either branch yields one character per glyph.
                        GlyphLookup lookup = font.getSource().getGlyphLookup();
                        char[] chars = new char[glyphs.length];
                        for (int i = 0; i < glyphs.length; ++i) {
                            chars[i] = lookup.findGlyphByCode(glyphs[i]).getCharacter();
                        }
                        codeString = StringHelper.fromChars(chars);
                    }
                    // The same flags word drives the code-unit test above and this boolean: flags
                    // 3 set both, while flags 2 map glyphs through the lookup and pass true.
                    graphics.drawDriverString(codeString, points, font, (flags & 0x02) == 0x02, colorRef, matrix);

                    break;
                default:
                    // Unhandled types are reported through Check.report rather than thrown, and
                    // playback goes on with the next record.
                    Check.report(StringHelper.concat(new String[]{"Emf+ Player [", NumberFormatter.format(frameIndex), "][", NumberFormatter.format(recordIndex), "] NotImplemented record: ", EnumBase.getName(RecordType.class, record.getType())}));
                    break;
            }
        }
    }
}
