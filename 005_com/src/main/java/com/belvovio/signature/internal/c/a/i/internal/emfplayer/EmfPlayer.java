/*
 * Replays a parsed list of EMF records onto an EmfDrawingRecorder, one record at a time, by
 * switching on each record's numeric type and casting it to the record class that type expects.
 * Most records either change the recorder's graphics state or add shapes, bitmaps and text, while
 * object records store, select or remove entries in the recorder's handle table by index. EMF+
 * records carried inside comment records go to a separate RecordPlayer, which draws through a
 * MetafileRenderer built on the same recorder; its output is attached to the recorder as an SVG
 * group. Records must be played in list order, because later records read state that earlier ones
 * set.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplayer;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.EmfRecordList;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.consts.DibColorUsage;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.consts.EmfRecordType;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.emf.objects.GeometricPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PenBase;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.AlphaBlendRecord;
import com.belvovio.signature.internal.fileformats.emf.records.AngleArcRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ArcRecord;
import com.belvovio.signature.internal.fileformats.emf.records.ArcToRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.BitBltRecord;
import com.belvovio.signature.internal.fileformats.emf.records.ChordRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ColorMatchToTargetRecord;
import com.belvovio.signature.internal.fileformats.emf.records.CommentRecordRoot;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreateBrushIndirectRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreateColorSpaceRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreateColorSpaceWRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreateDibPatternBrushRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreateMonoBrushRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreatePaletteRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.CreatePenRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.DeleteColorSpaceRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.DeleteObjectRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.EllipseRecord;
import com.belvovio.signature.internal.fileformats.emf.records.EmfCommentRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.EofRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ExcludeClipRectRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ExtCreateFontIndirectRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.emf.records.ExtSelectClipRgnRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ExtTextOutARecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ExtTextOutWRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.FillRgnRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.FrameRgnRecord;
import com.belvovio.signature.internal.fileformats.emf.records.HeaderRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.IntersectClipRectRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.LineToRecord;
import com.belvovio.signature.internal.fileformats.emf.records.ModifyWorldTransformRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.MoveToExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.OffsetClipRgnRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PaintRgnRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PieRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PixelFormatRecord;
import com.belvovio.signature.internal.fileformats.emf.records.PolyBezier16Record;
import com.belvovio.signature.internal.fileformats.emf.records.PolyBezierRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyBezierTo16Record;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyBezierToRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyDraw16Record;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyDrawRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyPolygon16Record;
import com.belvovio.signature.internal.fileformats.emf.records.PolyPolygonRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyPolyline16Record;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyPolylineRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyTextOutARecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolyTextOutWRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.Polygon16Record;
import com.belvovio.signature.internal.fileformats.emf.records.PolygonRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.Polyline16Record;
import com.belvovio.signature.internal.fileformats.emf.records.PolylineRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolylineTo16Record;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.PolylineToRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.RectangleRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.RestoreDcRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.RoundRectRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ScaleViewportExtExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.ScaleWindowExtExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SelectClipPathRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.emf.records.SelectPaletteRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetArcDirectionRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetBkColorRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetBkModeRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetBrushOrgExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetColorAdjustmentRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetColorSpaceRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetIcmModeRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetIcmProfileARecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetIcmProfileWRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetLayoutRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetLinkedUfisRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetMapModeRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetMapperFlagsRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetMiterLimitRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetPaletteEntriesRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetPixelVRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetPolyFillModeRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetRop2Record;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetStretchBltModeRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetTextAlignRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetTextColorRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetTextJustificationRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetViewportExtExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetViewportOrgExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetWindowExtExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetWindowOrgExRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.SetWorldTransformRecord;
import com.belvovio.signature.internal.fileformats.emf.records.StretchBltRecord;
import com.belvovio.signature.internal.common.engine.imaging.fileformats.emf.emf.records.StretchDiBitsRecord;
import com.belvovio.signature.internal.common.engine.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.common.engine.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.common.engine.imaging.internal.brushes.DibPatternBrush;
import com.belvovio.signature.internal.common.engine.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.common.engine.imaging.internal.emfplusconvert.Border;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.MatrixConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.common.engine.imaging.internal.emfrender.IcmProfile;
import com.belvovio.signature.internal.common.engine.imaging.internal.emfrender.settings.ColorMatchTarget;
import com.belvovio.signature.internal.common.engine.imaging.internal.emfrender.settings.TextJustification;
import com.belvovio.signature.internal.common.engine.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.common.engine.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.engine.imaging.internal.geometry.ArcRect;
import com.belvovio.signature.internal.common.engine.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.common.engine.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.common.engine.imaging.internal.geometry.MarkerOrientation;
import com.belvovio.signature.internal.common.engine.imaging.internal.geometry.PointF;
import com.belvovio.signature.internal.common.engine.imaging.internal.geometry.RenderContext;
import com.belvovio.signature.internal.common.engine.imaging.internal.matrix.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.metafile.render.MetafileRenderer;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.runtime.system.EnumBase;

import java.util.Iterator;

/**
 * Keeps no drawing state of its own apart from the running record index. Every effect of a record
 * lands either in the recorder, meaning its state, its handle table or its output, or in the EMF+
 * path renderer. State that a later record depends on therefore lives in the recorder, not in this
 * player.
 */
public class EmfPlayer {
    private final HeaderRecord context;
    /**
     * Receives all EMF drawing. It owns the graphics state returned by getState and the handle
     * table returned by getEmfObjects, which most record types read or change.
     */
    private final EmfDrawingRecorder renderer;
    /**
     * Collects the output of EMF+ records found in comments under a root node. That root is
     * detached and appended to the recorder as a group, either after a RecordPlayer finishes (type
     * 70) or at end of file (type 14).
     */
    private final MetafileRenderer pathRecorder;
    /**
     * Filters records in playRecord. With the value 5, every record whose type is not 70 is
     * dropped before dispatch. Any other value plays every record.
     */
    private final int playMode;
    /**
     * Zero-based position of the record being played. It starts at -1 so the first increment gives
     * 0. It advances before the play-mode filter, so skipped records still count and the index in
     * each log line matches the record's position in the list.
     */
    private int recordIndex = -1;

    public EmfPlayer(HeaderRecord context, EmfDrawingRecorder renderer, int playMode) {
        this.context = context;
        this.renderer = renderer;
        // The path renderer wraps the same recorder that receives EMF drawing, so EMF+ output and
        // EMF output end up in one recorder.
        this.pathRecorder = new MetafileRenderer(renderer);
        this.playMode = playMode;
    }

    /**
     * Plays the list front to back through playRecord. Each element is cast to RecordBase, so an
     * element of another class throws ClassCastException at that point, and the records before it
     * stay applied.
     */
    public void playRecords(EmfRecordList records) {
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            playRecord((RecordBase) iterator.next());
        }
    }

    /**
     * Dispatches one record by its numeric type. Each case casts the record to the class it
     * expects, so a record whose type and class disagree throws ClassCastException. Types with no
     * case, such as 51 or 53, reach the default branch, which only logs them, so playback goes on.
     * Types 36 and 121 can throw for some field values, and that stops the caller's loop.
     */
    public void playRecord(RecordBase record) {
        // The index advances before anything can return or throw, so every record gets its own
        // index even when it is filtered out or fails.
        recordIndex++;

        // in play mode 5 only comment records are played
        switch (this.playMode) {
            case 5:
                // Returning here skips dispatch entirely, so in this mode no other record changes
                // the recorder's state or handle table.
                if (record.getType() != 70) return;
                break;
            default:
                break;
        }

        switch (record.getType()) {
            // Type 1 is accepted and ignored. The record is not cast and no state changes.
            case 1:
                break;

            case 2: {
                // The absolute forms pass the converted points to the recorder as they are. They
                // neither read nor move the current position, unlike types 5, 6, 88 and 89.
                BezierPoint[] points = PointConverter.toPointArray(((PolyBezierRecord) record).getPoints());

                this.renderer.addPolyBezier(points);
            }
            break;

            case 3: {
                BezierPoint[] points = PointConverter.toPointArray(((PolygonRecord) record).getPoints());

                this.renderer.addPolygon(points);
            }
            break;

            case 4: {
                BezierPoint[] points = PointConverter.toPointArray(((PolylineRecord) record).getPoints());

                this.renderer.addPolyline(points);
            }
            break;

            case 5: {
                // The "To" forms continue from the current position, which toTransformedPoints
                // receives along with the record's points. Afterwards the current position moves
                // to the last converted point, so a following LineTo or "To" record continues from
                // there.
                BezierPoint[] points = PointConverter.toTransformedPoints(((PolyBezierToRecord) record).getPoints(),
                        this.renderer.getState().getCurrentPosition().asPoint());

                this.renderer.addPolyBezier(points);

                // This reads points[points.length - 1], so the converted array must hold at least
                // one point for the update to succeed.
                this.renderer.getState().setCurrentPosition(points[points.length - 1].asPoint());
            }
            break;

            case 6: {
                BezierPoint[] points = PointConverter.toTransformedPoints(((PolylineToRecord) record).getPoints(),
                        this.renderer.getState().getCurrentPosition().asPoint());

                this.renderer.addPolyline(points);

                // The current position is updated only after the polyline is added, so the call
                // above still sees the old position.
                this.renderer.getState().setCurrentPosition(points[points.length - 1].asPoint());
            }
            break;

            case 7: {
                // Each inner array is one polyline. The outer array keeps them as separate
                // figures, so they are not joined end to end.
                BezierPoint[][] points = PointConverter.toPointArrays(((PolyPolylineRecord) record).getPolyPoints());

                this.renderer.addPolyPolyline(points);
            }
            break;

            case 8: {
                // Each inner array is one polygon. The arrays reach the recorder together, in one
                // call, rather than one call per polygon.
                BezierPoint[][] points = PointConverter.toPointArrays(((PolyPolygonRecord) record).getPolyPoints());

                this.renderer.addPolyPolygon(points);
            }
            break;

            case 9: {
                SetWindowExtExRecord rec = (SetWindowExtExRecord) record;

                // The four extent and origin records only replace one value in the state and draw
                // nothing. A drawing record sees whichever window or viewport values were set
                // last.
                this.renderer.getState().setWindowExtent(SizeConverter.toSize(rec.getExtent().getSize()).toMarkerOrientation());
            }
            break;

            case 10: {
                SetWindowOrgExRecord rec = (SetWindowOrgExRecord) record;

                // The origin point is converted through PointConverter and stored as a PointF. The
                // extent records above and below store a MarkerOrientation instead.
                this.renderer.getState().setWindowOrigin(PointConverter.toGraphicsPoint(rec.getOrigin().getPoint()).toPointF());
            }
            break;

            case 11: {
                SetViewportExtExRecord rec = (SetViewportExtExRecord) record;

                this.renderer.getState().setViewportExtent(SizeConverter.toSize(rec.getExtent().getSize()).toMarkerOrientation());
            }
            break;

            case 12: {
                SetViewportOrgExRecord rec = (SetViewportOrgExRecord) record;

                this.renderer.getState().setViewportOrigin(PointConverter.toGraphicsPoint(rec.getOrigin().getPoint()).toPointF());
            }
            break;

            case 13: {
                SetBrushOrgExRecord rec = (SetBrushOrgExRecord) record;

                // The brush origin is mapped through the combined transform in force when this
                // record plays, and the mapped point is stored. A later transform change does not
                // move it. For example, if the combined transform scales by 2, origin (4, 3) is
                // stored as (8, 6).
                this.renderer.getState().setBrushOrigin(this.renderer.getState().getCombinedTransform()
                        .transformPoint(PointConverter.toPointRecord(rec.getOrigin().getPoint()).asPoint()).asPoint());
            }
            break;

            case 14: {
                EofRecord rec = (EofRecord) record;

                // At end of file, the palette entries carried by this record replace the state's
                // palette with a new PaletteObject.
                PaletteObject palette = new PaletteObject();
                palette.setPaletteArgb32Entries(rec.getPaletteArgb32Entries());
                this.renderer.getState().setPalette(palette);

                // Flushes EMF+ output that is still held in the path renderer, for example after a
                // RecordPlayer that did not report finished. A null root is skipped, and a root
                // with no children is dropped rather than appended as an empty group.
                SvgNode root = this.pathRecorder.detachRoot();
                if (root != null && root.getChildCount() > 0) {
                    this.renderer.appendGroup(root);
                }
            }
            break;

            case 15: {
                // The pixel's point is converted the same way as a MoveTo point. The current
                // position is not changed.
                BezierPoint pt = PointF.of(PointConverter.toGraphicsPoint(((SetPixelVRecord) record).getPixel().getPoint())).asPoint();
                this.renderer.setPixel(pt.asPoint());
            }
            break;

            case 16: {
                SetMapperFlagsRecord rec = (SetMapperFlagsRecord) record;

                // The mapper flags, map mode and background mode are stored exactly as the record
                // gives them, with no conversion.
                this.renderer.getState().setMapperFlags(rec.getFlags());
            }
            break;

            case 17: {
                SetMapModeRecord rec = (SetMapModeRecord) record;

                this.renderer.getState().setMapMode(rec.getMapMode());
            }
            break;

            case 18: {
                SetBkModeRecord rec = (SetBkModeRecord) record;

                this.renderer.getState().setBackgroundMode(rec.getBackgroundMode());
            }
            break;

            case 19: {
                SetPolyFillModeRecord rec = (SetPolyFillModeRecord) record;

                // The record's polygon fill mode is translated by Border.toFillMode before it is
                // stored, so the state holds the converted value, not the raw record field.
                this.renderer.getState().setPolyFillMode(Border.toFillMode(rec.getPolygonFillMode()));
            }
            break;

            case 20: {
                SetRop2Record rec = (SetRop2Record) record;

                // The raster-operation, stretch-mode and text-align values are stored unconverted.
                // The recorder reads them when it draws.
                this.renderer.getState().setRop2Mode(rec.getRop2Mode());
            }
            break;

            case 21: {
                SetStretchBltModeRecord rec = (SetStretchBltModeRecord) record;

                this.renderer.getState().setStretchMode(rec.getStretchMode());
            }
            break;

            case 22: {
                SetTextAlignRecord rec = (SetTextAlignRecord) record;

                // Text alignment is stored here and takes effect only on later text records, types
                // 83, 84, 96 and 97.
                this.renderer.getState().setTextAlign(rec.getTextAlignmentMode());
            }
            break;

            case 23: {
                SetColorAdjustmentRecord rec = (SetColorAdjustmentRecord) record;

                this.renderer.getState().setColorAdjustment(rec.getColorAdjustment());
            }
            break;

            case 24: {
                SetTextColorRecord rec = (SetTextColorRecord) record;

                // The text colour and background colour are stored as ARGB32 ints taken from the
                // record.
                this.renderer.getState().setTextColor(rec.getArgb32Color());
            }
            break;

            case 25: {
                SetBkColorRecord rec = (SetBkColorRecord) record;

                this.renderer.getState().setBkColor(rec.getArgb32Color());
            }
            break;

            case 26: {
                OffsetClipRgnRecord rec = (OffsetClipRgnRecord) record;

                // The clip offset uses the record's raw x and y, with no PointConverter step.
                this.renderer.offsetClipRegion(rec.getPosition().getX(), rec.getPosition().getY());
            }
            break;

            case 27: {
                MoveToExRecord rec = (MoveToExRecord) record;

                // MoveTo only sets the current position and draws nothing. The next LineTo, ArcTo
                // or "To" record starts from this point.
                this.renderer.getState().setCurrentPosition(PointF.of(PointConverter.toGraphicsPoint(rec.getPosition().getPoint())).asPoint());
            }
            break;

            case 28:
                // Type 28 carries no fields that are read, so the record is not cast.
                this.renderer.clearClipRegion();
                break;

            case 29: {
                ExcludeClipRectRecord rec = (ExcludeClipRectRecord) record;

                // The clip rectangle is converted to an ArcRect first. Exclude and intersect (type
                // 30) both build the rectangle the same way and differ only in the recorder call.
                this.renderer.excludeClipRect(RectConverter.toRectangle(rec.getClipRect().getRectangle()).toArcRect());
            }
            break;

            case 30: {
                IntersectClipRectRecord rec = (IntersectClipRectRecord) record;

                this.renderer.intersectClipRect(RectConverter.toRectangle(rec.getClipRect().getRectangle()).toArcRect());
            }
            break;

            case 31: {
                // Scaling applies only while the state reports path mode. Otherwise the record is
                // ignored and the extent stays as it was.
                if (this.renderer.getState().isPathMode()) {
                    ScaleViewportExtExRecord rec = (ScaleViewportExtExRecord) record;

                    MarkerOrientation mo = this.renderer.getState().getViewportExtent().toMarkerOrientation();
                    // Each side is multiplied before it is divided, so a fractional ratio applies
                    // to the full value. For example, width 200 with xNum 3 and xDenom 2 gives
                    // 300, and height 100 with yNum 1 and yDenom 4 gives 25.
                    mo.setWidth(mo.getWidth() * rec.getXNum() / rec.getXDenom());
                    mo.setHeight(mo.getHeight() * rec.getYNum() / rec.getYDenom());
                    // The scaled extent is written back with setViewportExtent. Changing mo alone
                    // would not be enough, since mo came from a toMarkerOrientation call.
                    this.renderer.getState().setViewportExtent(mo.toMarkerOrientation());
                }
            }
            break;

            case 32: {
                if (this.renderer.getState().isPathMode()) {
                    ScaleWindowExtExRecord rec = (ScaleWindowExtExRecord) record;

                    MarkerOrientation mo = this.renderer.getState().getWindowExtent().toMarkerOrientation();
                    // Same arithmetic as type 31, applied to the window extent. For example, width
                    // 1000 with xNum 1 and xDenom 2 becomes 500.
                    mo.setWidth(mo.getWidth() * rec.getXNum() / rec.getXDenom());
                    mo.setHeight(mo.getHeight() * rec.getYNum() / rec.getYDenom());
                    this.renderer.getState().setWindowExtent(mo.toMarkerOrientation());
                }
            }
            break;

            case 33:
                // Saves the recorder's state. Type 34 passes the record's saved-DC value back to
                // popState unchanged, and the recorder decides how it picks the state to restore.
                this.renderer.pushState();
                break;

            case 34: {
                RestoreDcRecord raster = (RestoreDcRecord) record;

                this.renderer.popState(raster.getSavedDc());
            }
            break;

            case 35: {
                // Replaces the world transform with the record's matrix, whatever transform was
                // there before.
                TransformMatrix matrix = MatrixConverter.toMatrix(((SetWorldTransformRecord) record).getTransform());
                this.renderer.getState().setWorldTransform(matrix);
            }
            break;

            case 36: {
                ModifyWorldTransformRecord rec = (ModifyWorldTransformRecord) record;

                // Mode 1 resets the world transform. Modes 2 and 3 both multiply the current
                // transform by the record's matrix and differ only in the flag passed to
                // multiplyTransform (0 or 1). Mode 4 replaces the transform, as type 35 does. Any
                // other mode throws NotSupportedDetail.
                switch (rec.getModifyWorldTransformMode()) {
                    case 1:
                        this.renderer.getState().resetWorldTransform();
                        break;

                    case 2: {
                        TransformMatrix matrix = MatrixConverter.toMatrix(rec.getTransform());
                        this.renderer.getState().multiplyTransform(matrix, 0);
                        break;
                    }

                    case 3: {
                        TransformMatrix matrix2 = MatrixConverter.toMatrix(rec.getTransform());
                        this.renderer.getState().multiplyTransform(matrix2, 1);
                        break;
                    }

                    case 4: {
                        TransformMatrix matrix3 = MatrixConverter.toMatrix(rec.getTransform());
                        this.renderer.getState().setWorldTransform(matrix3);
                        break;
                    }

                    default:
                        throw new NotSupportedDetail();
                }
            }
            break;

            case 37: {
                int objectHandle = ((SelectObjectRecord) record).getObjectHandle();

                // Selection goes only by handle, and the handle table works out what kind of
                // object it holds. The same call serves palettes (type 48) and colour spaces (type
                // 100).
                this.renderer.getEmfObjects().selectHandle(objectHandle);
            }
            break;

            case 38: {
                CreatePenRecord pen32 = (CreatePenRecord) record;

                // Object-creation records store their object under the handle index given in the
                // record. Later select and delete records refer to the object by that same index.
                this.renderer.getEmfObjects().putObject(pen32.getIhPen(), pen32.getLogPen());
            }
            break;

            case 39: {
                CreateBrushIndirectRecord object32 = (CreateBrushIndirectRecord) record;

                this.renderer.getEmfObjects().putObject(object32.getIhBrush(), object32.getLogBrush());
            }
            break;

            case 40: {
                DeleteObjectRecord delObjectRecord = (DeleteObjectRecord) record;

                // Removes whatever object is stored under the handle. Objects of every kind share
                // this one table.
                this.renderer.getEmfObjects().removeObject(delObjectRecord.getObjectHandle());
            }
            break;

            case 41: {
                AngleArcRecord record_concrete = (AngleArcRecord) record;
                int radius = record_concrete.getRadius();
                // Bounding square of the arc's circle. For example, center (100, 50) with radius
                // 20 gives the values 80, 30, 40, 40.
                ArcRect r2 = new ArcRect(record_concrete.getCenter().getX() - radius, record_concrete.getCenter().getY() - radius,
                        2 * radius, 2 * radius);

                // The start and sweep angles pass through as they are. Only the bounding rectangle
                // is derived from the center and radius, and the current position is neither read
                // nor changed.
                this.renderer.addArc(ImageRect.of(r2).toImageRect(), record_concrete.getStartAngle(),
                        record_concrete.getSweepAngle());
            }
            break;

            case 42: {
                EllipseRecord record_concrete = (EllipseRecord) record;

                // The record's box is converted to an ImageRect. The ellipse is inscribed in that
                // box by the recorder.
                this.renderer.addEllipse(ImageRect.of(RectConverter.toRectangle(record_concrete.getBox().getRectangle())).toImageRect());
            }
            break;

            case 43: {
                // The box is converted to an ImageRect first because the width and height may be
                // adjusted below.
                ImageRect r = ImageRect.of(RectConverter.toRectangle(((RectangleRecord) record).getBox().getRectangle())).toImageRect();

                PenBase pen = this.renderer.getEmfObjects().getPen();
                // If the selected pen's style has both bits of the value 5 set, the rectangle is
                // shrunk by one unit in each direction before drawing. For example, styles 5 and 7
                // qualify but 4 does not, and a 100 by 50 box becomes 99 by 49. With no selected
                // pen, the box is used unchanged.
                if (pen != null && (pen.getPenStyle() & 5) == 5) {
                    r.setWidth(r.getWidth() - 1.0F);
                    r.setHeight(r.getHeight() - 1.0F);
                }

                this.renderer.addRectangle(r.toImageRect());
            }
            break;

            case 44: {
                RoundRectRecord record_concrete = (RoundRectRecord) record;

                // The extra size from the record sets the corner rounding and is converted to a
                // RenderContext. The box is converted the same way as for rectangles.
                this.renderer.addInsetRectangle(
                        ImageRect.of(RectConverter.toRectangle(record_concrete.getBox().getRectangle())).toImageRect(),
                        SizeConverter.toRenderSize(record_concrete.getExtra().getSize()).toRenderContext());
            }
            break;

            case 45: {
                ArcRecord record_concrete = (ArcRecord) record;

                // Arc, chord and pie each pass the bounding box and two radial points, start then
                // end, in the same form. None of them reads or moves the current position, unlike
                // ArcTo (type 55).
                this.renderer.addArcSegment(
                        RectConverter.toRectangle(record_concrete.getBox().getRectangle()).toArcRect(),
                        PointConverter.toGraphicsPoint(record_concrete.getStart().getPoint()).toPointF(),
                        PointConverter.toGraphicsPoint(record_concrete.getEnd().getPoint()).toPointF());
            }
            break;

            case 46: {
                ChordRecord record_concrete = (ChordRecord) record;

                this.renderer.addChord(
                        RectConverter.toRectangle(record_concrete.getBox().getRectangle()).toArcRect(),
                        PointConverter.toGraphicsPoint(record_concrete.getStart().getPoint()).toPointF(),
                        PointConverter.toGraphicsPoint(record_concrete.getEnd().getPoint()).toPointF());
            }
            break;

            case 47: {
                PieRecord record_concrete = (PieRecord) record;

                this.renderer.addPie(
                        RectConverter.toRectangle(record_concrete.getBox().getRectangle()).toArcRect(),
                        PointConverter.toGraphicsPoint(record_concrete.getStart().getPoint()).toPointF(),
                        PointConverter.toGraphicsPoint(record_concrete.getEnd().getPoint()).toPointF());
            }
            break;

            case 48: {
                SelectPaletteRecord selectPalette = (SelectPaletteRecord) record;

                this.renderer.getEmfObjects().selectHandle(selectPalette.getIhPal());
            }
            break;

            case 49: {
                CreatePaletteRecord logPalette = (CreatePaletteRecord) record;

                // The palette is stored under its handle so that types 48 and 50 can find it
                // later.
                this.renderer.getEmfObjects().putObject(logPalette.getIhPal(), logPalette.getPalette());
            }
            break;

            case 50: {
                SetPaletteEntriesRecord pal = (SetPaletteEntriesRecord) record;

                // Looks up the stored object by handle and casts it to PaletteObject, so the
                // handle must refer to a palette. Entries are written in place into that palette's
                // own array, and no new object is stored.
                PaletteObject ret = (PaletteObject) this.renderer.getEmfObjects().getObject(pal.getIhPal());
                int[] aet = pal.getArgb32PalEntries();
                int[] dst = ret.getPaletteArgb32Entries();

                int start = pal.getStart();
                int numberofEntries = pal.getNumberofEntries();
                // Bounds check on the destination. With 16 entries, start 10 and count 8 gives 18
                // and throws, while start 8 and count 8 gives exactly 16 and passes.
                if ((start + numberofEntries) > dst.length) {
                    throw new ImageLibException("The source palette values is outside of the destination palette.");
                }

                // Copying starts at index 0 of the record's entries. If the source array holds
                // fewer than numberofEntries values, System.arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(aet, 0, dst, start, numberofEntries);
            }
            break;

            case 52:
                // Type 52 reads no fields from its record.
                this.renderer.getState().realizePalette();
                break;

            case 54: {
                LineToRecord record_concrete = (LineToRecord) record;

                // The old position is read before the update below, so the line runs from the
                // previous point to the new one.
                BezierPoint oldPoint = this.renderer.getState().getCurrentPosition().asPoint();
                BezierPoint point = PointF.of(PointConverter.toGraphicsPoint(record_concrete.getPoint().getPoint())).asPoint();

                this.renderer.lineBetween(oldPoint.asPoint(), point.asPoint());

                // After the line is drawn, the end point becomes the current position, so the next
                // LineTo continues from it.
                this.renderer.getState().setCurrentPosition(point.asPoint());
            }
            break;

            case 55: {
                ArcToRecord record_concrete = (ArcToRecord) record;
                // The end point is kept in a local so the same value serves both as the arc's end
                // radial point and as the new current position.
                PointF endPoint = PointConverter.toGraphicsPoint(record_concrete.getEnd().getPoint()).toPointF();

                this.renderer.addArcSegment(
                        RectConverter.toRectangle(record_concrete.getBox().getRectangle()).toArcRect(),
                        PointConverter.toGraphicsPoint(record_concrete.getStart().getPoint()).toPointF(),
                        endPoint.toPointF());
                // Unlike types 45 to 47, ArcTo moves the current position, here to the end radial
                // point as given in the record.
                this.renderer.getState().setCurrentPosition(PointF.of(endPoint).asPoint());
            }
            break;

            case 56: {
                PolyDrawRecord logPalette = (PolyDrawRecord) record;

                BezierPoint[] points = PointConverter.toPointArray(logPalette.getPoints());

                // The points and the record's type array go to the recorder together, and the
                // recorder decides from the types how each point is used. The 16-bit form, type
                // 92, does the same.
                this.renderer.addPathPoints(points, logPalette.getAbTypes());
            }
            break;

            case 57: {
                SetArcDirectionRecord rec = (SetArcDirectionRecord) record;

                this.renderer.getState().setArcDirection(rec.getArcDirection());
            }
            break;

            case 58: {
                SetMiterLimitRecord rec = (SetMiterLimitRecord) record;

                this.renderer.getState().setMiterLimit(rec.getMiterLimit());
            }
            break;

            case 59:
                // The path records map one-to-one onto recorder calls and read no fields, so none
                // of their records are cast.
                this.renderer.beginPath();
                break;

            case 60:
                this.renderer.endPath();
                break;

            case 61:
                this.renderer.closeFigure();
                break;

            case 62:
                this.renderer.fillPath();
                break;

            case 63:
                this.renderer.fillAndStrokePath();
                break;

            case 64:
                this.renderer.strokePath();
                break;

            case 67: {
                SelectClipPathRecord rec = (SelectClipPathRecord) record;

                // Turns the current path into a clip region, combined according to the record's
                // region mode.
                this.renderer.closePathMode(rec.getRegionMode());
            }
            break;

            case 68:
                this.renderer.abortPath();
                break;

            case 70: {
                CommentRecordRoot record_commentRoot = (CommentRecordRoot) record;

                // Only the identifier handled below is played. Comments with any other identifier
                // are logged by class name and ignored.
                switch (record_commentRoot.getCommentIdentifier()) {
                    // EMF+ records embedded in a comment
                    case 726027589: {
                        EmfCommentRecord record_converted = (EmfCommentRecord) record_commentRoot;
                        // A missing or empty EMF+ array is logged with the record index and
                        // skipped before initialize, so whatever the path renderer already holds
                        // is left as it was.
                        if (record_converted.getEmfPlusRecords() == null || record_converted.getEmfPlusRecords().length <= 0) {
                            Check.log(StringHelper.concat(new String[]{"Emf Player [",
                                    NumberFormatter.format(this.recordIndex), "] Emf+ comment is empty"}));
                            break;
                        }

                        // The path renderer is initialized before each non-empty EMF+ comment is
                        // played.
                        this.pathRecorder.initialize();

                        // The RecordPlayer draws through the shared path renderer and is given
                        // this record's index.
                        RecordPlayer recordPlayer = new RecordPlayer(record_converted.getEmfPlusRecords(), this.recordIndex, this.pathRecorder);
                        recordPlayer.playRecords();
                        // Output is detached only when the player reports finished. Otherwise it
                        // stays in the path renderer, and the end-of-file record appends whatever
                        // is still attached there.
                        if (recordPlayer.isFinished()) {
                            SvgNode root = this.pathRecorder.detachRoot();
                            // Unlike type 14, this branch has no null check on the detached root.
                            // A root with no children is not appended.
                            if (root.getChildCount() > 0) {
                                this.renderer.appendGroup(root);
                            }
                        }
                    }
                    break;

                    default: {
                        Check.log(StringHelper.concat(new String[]{"Emf Player [",
                                NumberFormatter.format(this.recordIndex), "] NotImplemented Comment record type: ",
                                ArrayHelper.getTypeInfo(record_commentRoot).getName()}));
                    }
                    break;
                }
            }
            break;

            case 71: {
                FillRgnRecord rec = (FillRgnRecord) record;

                // FillRgn passes both the region and a brush handle. FrameRgn adds the frame width
                // and height, and PaintRgn passes only the region.
                this.renderer.fillRegion(rec.getRegion(), rec.getIhBrush());
            }
            break;

            case 72: {
                FrameRgnRecord rec = (FrameRgnRecord) record;

                this.renderer.frameRegion(rec.getWidth(), rec.getHeight(), rec.getRegion(), rec.getIhBrush());
            }
            break;

            case 74: {
                PaintRgnRecord rec = (PaintRgnRecord) record;

                this.renderer.paintRegion(rec.getRegion());
            }
            break;

            case 75: {
                ExtSelectClipRgnRecord rec = (ExtSelectClipRgnRecord) record;

                // The record's region mode decides how the region combines with the current clip.
                this.renderer.selectClipRegion(rec.getRegionMode(), rec.getRegion());
            }
            break;

            case 76: {
                BitBltRecord rec = (BitBltRecord) record;

                // Every BitBlt field is forwarded raw, with no point or rectangle conversion, in
                // the order drawBitmap takes: the destination x, y, width and height, the raster
                // operation, the source x and y, the source transform, the background colour and
                // the colour usage.
                this.renderer.drawBitmap(
                        rec.getSourceBitmap(),
                        rec.getXDest(),
                        rec.getYDest(),
                        rec.getCxDest(),
                        rec.getCyDest(),
                        rec.getBitBltRasterOperation(),
                        rec.getXSrc(),
                        rec.getYSrc(),
                        rec.getXformSrc(),
                        rec.getBkSrcArgb32Color(),
                        rec.getUsageSrc());
            }
            break;

            case 77: {
                StretchBltRecord rec = (StretchBltRecord) record;

                // A destination point and size are built from the record's raw integers and passed
                // with the source bitmap and raster operation.
                this.renderer.drawDibPattern(rec.getSourceBitmap(),
                        new BezierPoint(rec.getXDest(), rec.getYDest()),
                        new RenderContext(rec.getCxDest(), rec.getCyDest()),
                        rec.getBitBltRasterOperation());
            }
            break;

            case 81: {
                StretchDiBitsRecord rec = (StretchDiBitsRecord) record;

                // StretchDIBits builds its arguments the same way as type 77 but goes to
                // drawDibPatternBrush.
                this.renderer.drawDibPatternBrush(rec.getSourceBitmap(),
                        new BezierPoint(rec.getXDest(), rec.getYDest()),
                        new RenderContext(rec.getCxDest(), rec.getCyDest()),
                        rec.getBitBltRasterOperation());
            }
            break;

            case 82: {
                ExtCreateFontIndirectRecord rec = (ExtCreateFontIndirectRecord) record;

                // The font is stored under its handle and is used once a SelectObject record
                // selects it.
                this.renderer.getEmfObjects().putObject(rec.getIhFonts(), rec.getFont());
            }
            break;

            case 83: {
                ExtTextOutARecord et = (ExtTextOutARecord) record;

                EmrTextObject obj = et.getAnsiText();

                // ANSI and Unicode text (types 83 and 84) take the same path: the text object,
                // graphics mode and x and y scales go to drawText. Only the getter for the text
                // object differs.
                this.renderer.drawText(obj, et.getIGraphicsMode(), et.getExScale(), et.getEyScale());
            }
            break;

            case 84: {
                ExtTextOutWRecord et = (ExtTextOutWRecord) record;

                EmrTextObject obj = et.getUnicodeText();

                this.renderer.drawText(obj, et.getIGraphicsMode(), et.getExScale(), et.getEyScale());
            }
            break;

            case 85: {
                BezierPoint[] points = PointConverter.toPointArray(((PolyBezier16Record) record).getPoints());

                this.renderer.addPolyBezier(points);
            }
            break;

            case 86: {
                BezierPoint[] points = PointConverter.toPointArray(((Polygon16Record) record).getPoints());

                this.renderer.addPolygon(points);
            }
            break;

            case 87: {
                BezierPoint[] points = PointConverter.toPointArray(((Polyline16Record) record).getPoints());

                this.renderer.addPolyline(points);
            }
            break;

            case 88: {
                BezierPoint[] points = PointConverter.toTransformedPoints(((PolyBezierTo16Record) record).getPoints(),
                        this.renderer.getState().getCurrentPosition().asPoint());

                this.renderer.addPolyBezier(points);

                this.renderer.getState().setCurrentPosition(points[points.length - 1].asPoint());
            }
            break;

            case 89: {
                BezierPoint[] points = PointConverter.toTransformedPoints(((PolylineTo16Record) record).getPoints(),
                        this.renderer.getState().getCurrentPosition().asPoint());

                this.renderer.addPolyline(points);

                this.renderer.getState().setCurrentPosition(points[points.length - 1].asPoint());
            }
            break;

            case 90: {
                BezierPoint[][] points = PointConverter.toPointArrays(((PolyPolyline16Record) record).getPolyPoints());

                this.renderer.addPolyPolyline(points);
            }
            break;

            case 91: {
                BezierPoint[][] points = PointConverter.toPointArrays(((PolyPolygon16Record) record).getPolyPoints());

                this.renderer.addPolyPolygon(points);
            }
            break;

            case 92: {
                PolyDraw16Record logPalette = (PolyDraw16Record) record;

                BezierPoint[] points = PointConverter.toPointArray(logPalette.getPoints());

                this.renderer.addPathPoints(points, logPalette.getAbTypes());
            }
            break;

            case 93: {
                CreateMonoBrushRecord rec = (CreateMonoBrushRecord) record;

                // The monochrome brush is stored as the record's bitmap, with no wrapper object.
                this.renderer.getEmfObjects().putObject(rec.getIhBrush(), rec.getBitmap());
            }
            break;

            case 94: {
                CreateDibPatternBrushRecord rec = (CreateDibPatternBrushRecord) record;

                // The pattern brush is wrapped in a DibPatternBrush holding both the colour usage
                // and the bitmap, so the recorder has the usage when it later draws with this
                // brush.
                DibPatternBrush brush = new DibPatternBrush();
                brush.setUsage(rec.getUsage());
                brush.setBitmap(rec.getBitmap());

                this.renderer.getEmfObjects().putObject(rec.getIhBrush(), brush);
            }
            break;

            case 95: {
                ExtCreatePenRecord rec = (ExtCreatePenRecord) record;

                GeometricPenObject obj = rec.getGeometricPen();
                // The record's bitmap is attached to the geometric pen before the pen is stored,
                // so the stored pen carries its own brush.
                obj.setBrush(rec.getBitmap());

                this.renderer.getEmfObjects().putObject(rec.getIhPen(), obj);
            }
            break;

            case 96: {
                PolyTextOutARecord rec = (PolyTextOutARecord) record;

                // Each text object is drawn in record order, and all of them share the record's
                // graphics mode and scales.
                for (EmrTextObject to : rec.getAnsiTexts()) {
                    this.renderer.drawText(to, rec.getIGraphicsMode(), rec.getExScale(), rec.getEyScale());
                }
            }
            break;

            case 97: {
                PolyTextOutWRecord rec = (PolyTextOutWRecord) record;

                for (EmrTextObject to : rec.getUnicodeTexts()) {
                    this.renderer.drawText(to, rec.getIGraphicsMode(), rec.getExScale(), rec.getEyScale());
                }
            }
            break;

            case 98: {
                SetIcmModeRecord rec = (SetIcmModeRecord) record;

                // The stored ICM mode is read later by type 121, action 3.
                this.renderer.getState().setIcmMode(rec.getIcmMode());
            }
            break;

            case 99: {
                CreateColorSpaceRecord rec = (CreateColorSpaceRecord) record;

                // ANSI colour spaces (type 99) and wide ones (type 122) go into the same handle
                // table as pens and brushes. Type 100 selects one and type 101 removes it by
                // handle.
                this.renderer.getEmfObjects().putObject(rec.getIhCS(), rec.getColorSpace());
            }
            break;

            case 100: {
                SetColorSpaceRecord rec = (SetColorSpaceRecord) record;

                this.renderer.getEmfObjects().selectHandle(rec.getIhCS());
            }
            break;

            case 101: {
                DeleteColorSpaceRecord rec = (DeleteColorSpaceRecord) record;

                this.renderer.getEmfObjects().removeObject(rec.getIhCS());
            }
            break;

            case 104: {
                PixelFormatRecord obj = (PixelFormatRecord) record;

                // The record's pixel format is stored in the state.
                this.renderer.getState().setPixelFormat(obj.getPixelFormat());
            }
            break;

            case 112: {
                SetIcmProfileARecord rec = (SetIcmProfileARecord) record;

                this.renderer.getState().setIcmProfile(new IcmProfile());
            }
            break;

            case 113: {
                SetIcmProfileWRecord rec = (SetIcmProfileWRecord) record;

                this.renderer.getState().setIcmProfile(new IcmProfile());
            }
            break;

            case 114: {
                AlphaBlendRecord record_ = (AlphaBlendRecord) record;

                // Only usage values 0 and 1 are drawn. Any other value is logged with the record
                // type and usage names, and the record is skipped with no drawing.
                if (record_.getUsageSrc() != 0 && record_.getUsageSrc() != 1) {
                    Check.logDetailed(
                            StringHelper.concat(new String[]{"Emf Player [", NumberFormatter.format(this.recordIndex), "]"}),
                            StringHelper.concat(new String[]{EnumBase.getName(EmfRecordType.class, record.getType()),
                                    " NotImplemented UsageSrc: ",
                                    EnumBase.getName(DibColorUsage.class, record_.getUsageSrc())}));
                    break;
                }

                // Both rectangles are built as x, y, width, height straight from the record. For
                // example, xDest 10, yDest 20, cxDest 300 and cyDest 150 give a 300 by 150
                // destination at (10, 20).
                ArcRect destRect = new ArcRect(record_.getXDest(),
                        record_.getYDest(),
                        record_.getCxDest(),
                        record_.getCyDest());

                ArcRect srcRect = new ArcRect(record_.getXSrc(),
                        record_.getYSrc(),
                        record_.getCxSrc(),
                        record_.getCySrc());

                // The source rectangle lets the recorder draw only part of the bitmap into the
                // destination rectangle, using the record's blend function and background colours.
                this.renderer.drawImage(
                        record_.getSourceBitmap(),
                        destRect.toArcRect(),
                        srcRect.toArcRect(),
                        record_.getBkColorRef(),
                        record_.getBlendFunction(),
                        record_.getBkSrcArgb32Color());
            }
            break;

            case 115: {
                SetLayoutRecord rec = (SetLayoutRecord) record;

                // The layout mode is stored unconverted.
                this.renderer.getState().setLayout(rec.getLayoutMode());
            }
            break;

            case 119: {
                SetLinkedUfisRecord rec = (SetLinkedUfisRecord) record;

                // The linked UFIs value is stored as the record gives it.
                this.renderer.getState().setLinkedUfis(rec.getLinkedUfis());
            }
            break;

            case 120: {
                SetTextJustificationRecord rec = (SetTextJustificationRecord) record;

                this.renderer.getState().setTextJustification(new TextJustification());
            }
            break;

            case 121: {
                ColorMatchToTargetRecord rec = (ColorMatchToTargetRecord) record;
                // The target is fetched once and changed in place, so the changes below are
                // visible through the state without setting it back.
                ColorMatchTarget target = this.renderer.getState().getColorMatchTarget();

                switch (rec.getDwAction()) {
                    case 1:
                        // Action 1 enables the target and sets its name before it checks the
                        // flags. If the flags are not 1, NotSupportedException is thrown after
                        // those changes, and the target stays enabled with the new name but no new
                        // data.
                        target.setEnabled(true);
                        target.setName(rec.getName());
                        if (rec.getDwFlags() == 1) {
                            target.setData(rec.getRawData());
                            break;
                        }
                        throw new NotSupportedException();

                    case 2:
                        // Action 2 only disables the target. Its name and data are left as they
                        // are.
                        target.setEnabled(false);
                        break;

                    case 3:
                        // Action 3 deletes the target unless the stored ICM mode is 2, in which
                        // case it throws NotSupportedException and the target is left as it was.
                        if (this.renderer.getState().getIcmMode() != 2) {
                            target.delete();
                            break;
                        }
                        throw new NotSupportedException();

                    default:
                        // Action values other than 1, 2 and 3 are ignored.
                        break;
                }
            }
            break;

            case 122: {
                CreateColorSpaceWRecord rec = (CreateColorSpaceWRecord) record;

                this.renderer.getEmfObjects().putObject(rec.getIhCS(), rec.getColorSpaceW());
            }
            break;

            default:
                // Record types with no case are logged with their index and type name and then
                // ignored, so the remaining records still play.
                Check.log(StringHelper.concat(new String[]{"Emf Player [", NumberFormatter.format(this.recordIndex),
                        "] Unknown record: ", EnumBase.getName(EmfRecordType.class, record.getType())}));
                break;
        }
    }
}
