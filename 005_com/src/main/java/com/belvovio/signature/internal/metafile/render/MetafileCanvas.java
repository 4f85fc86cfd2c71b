/*
 * Records drawing calls as a list of WMF records and packages them with a header into a WmfImage.
 * The constructor sets up the header's mapping from the target area and resolution, and reset
 * starts a fresh record list seeded with default state records. Object calls (addObject and its
 * typed helpers) append records tagged with an integer index. selectObject either finds such a
 * record or creates a fixed stock object, updates the pen, brush or font handle, and appends a
 * record that refers to it. Drawing calls read the path given to setPath or the object at the
 * current font handle, and buildMetafile joins the header with the accumulated records.
 */
package com.belvovio.signature.internal.metafile.render;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ElementList;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.imaging.PointCollection;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Region;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordList;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PenBase;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmfObjectHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.IndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PatternBrushRecord;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.wmf.objects.PolyPolygonRecord;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetPolyFillModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetRop2Record;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextAlignRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.StretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.brushes.PatternBrushObject;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.FontFactory;
import com.belvovio.signature.internal.core.graphics.imaging.internal.measure.RenderContext;
import com.belvovio.signature.internal.c.a.i.internal.recordindex.RecordIndexer;
import com.belvovio.signature.internal.c.a.i.internal.metafile2.MetafileRenderer;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.core.graphics.imaging.internal.typing.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader;
import com.belvovio.signature.internal.c.a.i.internal.wmfpath.WmfPathConverter;
import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.ObjectList;

public class MetafileCanvas extends MetafileRenderer {

    // State GDI objects of the device context
    private int penHandle;
    /**
     * brushHandle and fontHandle, like penHandle, get fixed starting values in reset and are
     * replaced by selectObject; drawString uses fontHandle to look up the font it rotates and
     * measures.
     */
    private int brushHandle;
    private int fontHandle;


    /**
     * Header whose mapping carries resolution, bounds and size; assignIndexes sets its colors-used
     * count and buildMetafile builds the image from it.
     */
    private final MetaHeader graphics;
    /**
     * Records in emission order; reset replaces the whole list, so anything added before a reset
     * is absent from the list used afterwards.
     */
    private EmfRecordList records;
    private Rectangle2 bounds = new Rectangle2();
    /**
     * Path read by fillPath and strokePath; it stays null until setPath is called, and either of
     * those methods would then fail with a NullPointerException.
     */
    private PointCollection source;

    /**
     * Sizes the header from the area's width and height, and a resolution of 0 falls back to 96
     * (roundHalfEvenToInt(96f)); the mapping bounds are computed from the area before the size is
     * copied from the frame. reset runs last because its initial lineTo reads the mapping bounds.
     */
    public MetafileCanvas(Rectangle2 area, int resolution) {
        this.graphics = new MetaHeader(area.getWidth(), area.getHeight());
        this.graphics.getMapping().setResolution(
                resolution == 0 ? HalfEvenRounding.roundHalfEvenToInt(96f) : resolution);
        this.graphics.getMapping().setBounds(this.graphics.getMapping().computeBounds(area));
        this.graphics.getMapping().setSize(this.graphics.getMapping().getFrame().getSize());
        this.reset();
    }

    /**
     * Returns the size of the header mapping's frame, the same size the constructor copies into
     * the mapping.
     */
    public Size getCurrentFont() {
        return this.graphics.getMapping().getFrame().getSize();
    }


    /**
     * After the base reset, starts a new record list and seeds it with background-mode, text-align
     * and ROP2 records, then a moveTo to the origin and a lineTo to the far corner of the mapping
     * bounds, so each new list begins with these five records in this order.
     */
    @Override
    public final void reset() {
        super.reset();

        this.records = new EmfRecordList();
        ;

        SetBkModeRecord bkModeRecord;
        bkModeRecord = null;
        bkModeRecord = new SetBkModeRecord();
        bkModeRecord.setBkMode((short) 1);
        this.addRecord(bkModeRecord);

        SetTextAlignRecord setTextAlignRecord;
        setTextAlignRecord = null;
        setTextAlignRecord = new SetTextAlignRecord();
        setTextAlignRecord.setTextAlign(24);
        this.addRecord(setTextAlignRecord);

        SetRop2Record setRop2Record;
        setRop2Record = null;
        setRop2Record = new SetRop2Record();
        setRop2Record.setDrawMode(13);
        this.addRecord(setRop2Record);

        this.moveTo(0, 0);
        this.lineTo(this.graphics.getMapping().getBounds().getWidth(), this.graphics.getMapping().getBounds().getHeight());
        Rectangle2.getEmpty().copyTo(this.bounds);

        // Fixed starting handles, restored on every reset; only selectObject changes them
        // afterwards.
        this.penHandle = -2147483641;
        this.brushHandle = Integer.MIN_VALUE;
        this.fontHandle = -2147483635;
    }

    /**
     * Appends a TextColorRecord carrying the given point; no current position is kept in this
     * class.
     */
    public void moveTo(int x, int y) {
        TextColorRecord textColorRec;
        textColorRec = null;

        textColorRec = new TextColorRecord();
        textColorRec.setPoint(new Point2(x, y));

        this.addRecord(textColorRec);
    }

    /**
     * Appends a MoveToRecord carrying the end point, again without updating any state here.
     */
    public void lineTo(int x, int y) {

        MoveToRecord moveToRecord;
        moveToRecord = null;

        moveToRecord = new MoveToRecord();
        moveToRecord.setPoint(new Point2(x, y));

        this.addRecord(moveToRecord);
    }

    /**
     * Appends one PolylineRecord for the points as given; fillPath uses it for open figures.
     */
    public void addPolyline(Point2[] points) {
        PolylineRecord polyline;
        polyline = null;

        polyline = new PolylineRecord();
        polyline.setPoints(points);

        this.addRecord(polyline);
    }


    /**
     * Splits the current path's figures: each open figure is emitted at once as its own polyline,
     * while closed ones are gathered and emitted afterwards as one poly-polygon. The polylines
     * therefore come first in the record list; for example figures [closed A, open B, closed C]
     * give Polyline(B), then PolyPolygon(A, C).
     */
    @Override
    public void fillPath() {
        ObjectList polygons;
        Point2[] lineCoords;
        ElementList item;

        polygons = new ObjectList<>();

        for (int i = 0; i < this.source.getFigures().length; i++) {
            item = null;

            item = this.source.getFigures()[i];
            if (item.isClosed()) {
                polygons.addItem(PathUtils.toPoints(item));
            } else {
                lineCoords = PathUtils.toPoints(item);

                this.addPolyline(lineCoords);
            }
        }

        // addPolyPolygon skips the record when no figure was closed.
        this.addPolyPolygon((Point2[][]) polygons.toArray(new Point2[0][0]));
    }


    /**
     * Unlike fillPath, treats every figure as a polygon whether closed or not and emits them all
     * in one poly-polygon in figure order; a path with no figures emits nothing.
     */
    @Override
    public void strokePath() {
        Point2[][] polygons;

        polygons = new Point2[this.source.getFigures().length][];

        for (int i = 0; i < this.source.getFigures().length; i++) {
            polygons[i] = PathUtils.toPoints(this.source.getFigures()[i]);
        }

        this.addPolyPolygon(polygons);
    }


    /**
     * Sets the current font's escapement to the angle in tenths, rounded half-even (45.5 gives
     * 455, and 12.25 gives 122 because 122.5 rounds to even), then appends an ExtTextOutRecord at
     * the point. The escapement is written into the font object itself, so it stays set for later
     * uses of that font. The record's bounds take the text size measured with a font built from
     * that object after the escapement is set.
     */
    @Override
    public void drawString(String text, Point2 point, float angle) {

        ExtTextOutRecord textRecord;
        textRecord = null;

        textRecord = new ExtTextOutRecord();
        textRecord.setText(text);
        textRecord.setPoint(point);

        FontObject font;
        // The object at fontHandle must be a FontObject for this cast and the calls below.
        font = (FontObject) this.getObjectAt(this.fontHandle);
        font.setEscapement(
                HalfEvenRounding.roundHalfEvenToInt(angle * 10.0F));

        RenderContext metrics;
        metrics = null;

        metrics = FontFactory.createFont(font).measureString(text);
        textRecord.setBounds(
                new Rectangle2(point.getX(), point.getY(), TypeHelper.round(metrics.getWidth(), 13),
                        TypeHelper.round(metrics.getHeight(), 13)));

        this.addRecord(textRecord);
    }


    /**
     * Appends a StretchBltRecord with a fixed raster operation, copying both rectangles into
     * 16-bit fields. The (short) casts keep only the low 16 bits, so a width of 40000 would be
     * stored as -25536; coordinates must stay within the short range to survive.
     */
    @Override
    public void drawBitmap(DibBitmapData bitmap, Rectangle2 sourceRect, Rectangle2 destRect) {

        StretchBltRecord stretchRecord;
        stretchRecord = null;

        stretchRecord = new StretchBltRecord();
        stretchRecord.setRasterOperation(13369376);

        stretchRecord.setDestHeight((short) destRect.getHeight());
        stretchRecord.setDestWidth((short) destRect.getWidth());
        stretchRecord.setXDest((short) destRect.getX());
        stretchRecord.setYDest((short) destRect.getY());

        stretchRecord.setSrcHeight((short) sourceRect.getHeight());
        stretchRecord.setSrcWidth((short) sourceRect.getWidth());
        stretchRecord.setXSrc((short) sourceRect.getX());
        stretchRecord.setYSrc((short) sourceRect.getY());

        stretchRecord.setDibData(bitmap);

        this.addRecord(stretchRecord);
    }


    /**
     * Converts the region to a RegionObject, wraps it in a BrushHolder with no index set, and
     * appends the holder followed by a SelectObjectRecord, so the select record always comes after
     * the object it refers to.
     */
    @Override
    public void fillRegion(Region region) {
        RegionObject regionObject;
        regionObject = null;

        regionObject = WmfPathConverter.convertToWmf(region);

        BrushHolder brushHolder;
        brushHolder = null;
        brushHolder = new BrushHolder();
        brushHolder.setBrush(regionObject);

        this.addRecord(brushHolder);
        this.addRecord(new SelectObjectRecord(brushHolder));
    }


    /**
     * Records go straight into the list as they are added, so there is nothing to flush.
     */
    @Override
    public void flush() {
    }


    /**
     * Makes a handle current. Each of four fixed handles creates a new stock pen or brush record
     * tagged with that handle and updates the pen or brush handle; selecting one twice creates a
     * second record with the same index, and later lookups return the first. Any other handle is
     * looked up among the recorded objects and routed by record type. When an object was found or
     * created, a DeleteObjectRecord referring to it is appended; an unknown handle changes nothing
     * and appends nothing.
     */
    @Override
    public void selectObject(int handle) {

        IndexRecord deletedObj;
        deletedObj = null;

        switch (handle) {
            case -2147483640:
                deletedObj = createBlackPen(handle);
                this.penHandle = handle;
                break;

            case -2147483630:
                deletedObj = createWhiteBrush(handle);
                this.brushHandle = handle;
                break;

            case -2147483629:
                deletedObj = createColoredPen(handle);
                this.penHandle = handle;
                break;

            case -2147483643:
                deletedObj = createNullBrush(handle);
                this.brushHandle = handle;
                break;

            default: {
                // Trying to find object with such index in
                // the records set. If one exists - link
                // it
                //
                IndexRecord indexRecord;
                indexRecord = null;

                indexRecord = this.findObjectByIndex(handle);
                // These are the record types made by addBrushObject, addPenObject and
                // addFontObject, so the helper that created a record decides which slot its handle
                // fills; other indexed types leave all handles unchanged but still get the record
                // below.
                if (TypeHelper.isInstance(indexRecord, PatternBrushRecord.class)) {
                    this.brushHandle = handle;
                } else if (TypeHelper.isInstance(indexRecord, EmfObjectHolder.class)) {
                    this.penHandle = handle;
                } else if (TypeHelper.isInstance(indexRecord, ExtCreatePenRecord.class)) {
                    this.fontHandle = handle;
                }

                // Same lookup as above; the list has not changed in between, so the result is the
                // same record.
                deletedObj = this.findObjectByIndex(handle);
                break;
            }
        }

        if (deletedObj != null) {
            this.addRecord(new DeleteObjectRecord(deletedObj));
        }
    }


    @Override
    public void setTransform(Matrix matrix) {
        // Transformations are ignored
    }


    @Override
    public void setPolyFillMode(int mode) {

        SetPolyFillModeRecord polyFillRecord;
        polyFillRecord = null;
        polyFillRecord = new SetPolyFillModeRecord();
        polyFillRecord.setPolyFillMode((short) mode);

        this.addRecord(polyFillRecord);
    }

    /**
     * Emits a SetTextColorRecord; setTextColorEx below emits a WmfSetTextColor record instead.
     */
    @Override
    public void setTextColor(int color) {

        SetTextColorRecord record;
        record = null;

        record = new SetTextColorRecord();
        record.setColorRef(color);

        this.addRecord(record);
    }

    @Override
    public void setBkMode(int mode) {

        SetBkModeRecord record;
        record = null;
        record = new SetBkModeRecord();
        record.setBkMode((short) mode);

        this.addRecord(record);
    }


    @Override
    public void setTextColorEx(int colorRef) {

        WmfSetTextColor record;
        record = null;

        record = new WmfSetTextColor();
        record.setColorRef(colorRef);

        this.addRecord(record);
    }


    /**
     * Stores the reference only; fillPath and strokePath read the figures when they run, so
     * changes made to this collection before then show up in their output.
     */
    @Override
    public void setPath(PointCollection path) {
        this.source = path;
    }


    /**
     * Counts every record in the list, including state, drawing and delete records, not only
     * object records.
     */
    @Override
    public int getObjectCount() {
        return this.records.size();
    }


    /**
     * Wraps a BrushObject in a PatternBrushRecord tagged with the index and returns it, so
     * createNullBrush and createWhiteBrush can pass it back to selectObject, which treats
     * PatternBrushRecord as a brush.
     */
    public PatternBrushRecord addBrushObject(BrushObject brushObject, int index) {
        PatternBrushRecord record;
        record = null;

        record = new PatternBrushRecord();
        record.setLogPalette(brushObject);
        record.setIndex(index);

        this.addRecord(record);
        return record;
    }


    /**
     * Builds a BrushRecord from a pattern brush's color usage and bitmap with a fixed style of 5
     * and tags it with the index; selectObject routes this record type to no handle.
     */
    public void addPatternBrushRecord(int colorUsage, DibBitmapData bmp, int index) {
        BrushRecord brushRecord;
        brushRecord = null;
        brushRecord = new BrushRecord();
        brushRecord.setColorUsage(colorUsage);
        brushRecord.setDibData(bmp);
        brushRecord.setStyle(5);
        brushRecord.setIndex(index);

        this.addRecord(brushRecord);
    }


    /**
     * Wraps a pen, cast to ExtPenObject, in an EmfObjectHolder tagged with the index. A pen whose
     * ARGB value is 0 has its style set to 5 first, which changes the caller's object.
     */
    public EmfObjectHolder addPenObject(PenBase penObject, int index) {
        if (penObject.getArgb32ColorRef() == 0) {
            penObject.setPenStyle(5);
        }

        EmfObjectHolder record;
        record = new EmfObjectHolder();
        record.setEmfObject(TypeHelper.<ExtPenObject>cast(penObject, ExtPenObject.class));
        record.setIndex(index);

        this.addRecord(record);
        return record;
    }


    /**
     * Stores a font in an ExtCreatePenRecord tagged with the index; selectObject maps that record
     * type to fontHandle, which drawString then uses.
     */
    public void addFontObject(FontObject fontObject, int index) {
        ExtCreatePenRecord record;
        record = null;

        record = new ExtCreatePenRecord();
        record.setLogPen(fontObject);
        record.setIndex(index);

        this.addRecord(record);
    }


    /**
     * Wraps a region in an indexed BrushHolder; unlike fillRegion, it sets the index and appends
     * no select record.
     */
    public void addRegionRecord(RegionObject regionObject, int index) {
        BrushHolder record;
        record = null;

        record = new BrushHolder();
        record.setBrush(regionObject);
        record.setIndex(index);

        this.addRecord(record);
    }


    /**
     * Dispatches by runtime type to the matching helper, checking BrushObject before
     * PatternBrushObject; an object of none of the five types adds nothing.
     */
    @Override
    public void addObject(Object obj, int index) {
        if (TypeHelper.isInstance(obj, BrushObject.class)) {
            this.addBrushObject((BrushObject) obj, index);
        } else if (TypeHelper.isInstance(obj, PatternBrushObject.class)) {
            PatternBrushObject patternBrushObject;
            patternBrushObject = TypeHelper.cast(obj, PatternBrushObject.class);

            this.addPatternBrushRecord(patternBrushObject.getColorUsage(),
                    patternBrushObject.getBitmap(), index);
        } else if (TypeHelper.isInstance(obj, PenBase.class)) {

            this.addPenObject((PenBase) obj, index);
        } else if (TypeHelper.isInstance(obj, FontObject.class)) {

            this.addFontObject((FontObject) obj, index);
        } else if (TypeHelper.isInstance(obj, RegionObject.class)) {
            this.addRegionRecord((RegionObject) obj, index);
        }
    }


    /**
     * Builds the image from the header and attaches the current record list; a later reset gives
     * this canvas a new list and leaves the attached one alone.
     */
    public WmfImage buildMetafile() {
        WmfImage image;
        image = WmfImage.fromData(this.graphics);

        image.setRecords(this.records);
        return image;
    }

    /**
     * Every emitted record passes through here and is appended at the end.
     */
    public void addRecord(WmfRecord record) {
        this.records.addItem(record);
    }


    /**
     * Appends an EmptyRecord before the base class reorders objects, so it is part of the list
     * that step works on.
     */
    @Override
    public void applyObjectOrder() {
        this.addRecord(new EmptyRecord());
        super.applyObjectOrder();
    }

    /**
     * Indices come from RecordIndexer over the whole record list rather than from the given slots,
     * and the header's colors-used field takes the count RecordIndexer reports.
     */
    @Override
    protected void assignIndexes(int[] objectSlots) {
        RecordIndexer.assignIndices(this.records);
        this.graphics.setColorsUsed(RecordIndexer.countIndices(this.records));
    }


    /**
     * Inserts, at the given record position, an ObjectIndexRecord for the first record with that
     * object index; if none exists, the record is built with null.
     */
    @Override
    protected void insertObjectRecord(int recordIndex, int objectIndex) {
        this.records.insertItem(recordIndex, new ObjectIndexRecord(this.findObjectByIndex(objectIndex)));
    }


    /**
     * Linear scan returning the first record that casts to a non-null IndexRecord with the given
     * index, or null if there is none.
     */
    private IndexRecord findObjectByIndex(int index) {
        for (WmfRecord item : this.records) {
            IndexRecord indexRecord;
            indexRecord = null;

            indexRecord = TypeHelper.<IndexRecord>cast(item, IndexRecord.class);
            if ((indexRecord != null) && (indexRecord.getIndex() == index)) {
                return indexRecord;
            }
        }

        return null;
    }

    /**
     * Stock pen for the given handle: empty style point, ARGB 0 and style 5, recorded through
     * addPenObject.
     */
    private IndexRecord createBlackPen(int index) {
        ExtPenObject extPen;
        extPen = null;

        extPen = new ExtPenObject();
        extPen.copyStyleInfoTo(Point2.getEmpty().copy());
        extPen.setArgb32ColorRef(0);
        extPen.setPenStyle(5);

        return this.addPenObject(extPen, index);
    }

    /**
     * Stock brush for the given handle: ARGB 0, style 1 and hatch 6, recorded through
     * addBrushObject.
     */
    private IndexRecord createNullBrush(int index) {
        BrushObject brush;
        brush = null;

        brush = new BrushObject();
        brush.setArgb32ColorRef(0);
        brush.setBrushStyle(1);
        brush.setBrushHatch(6);

        return this.addBrushObject(brush, index);
    }


    /**
     * Stock pen with a 1-by-1 style point, the ARGB value of Color2.ofKnownId35 and style 0.
     */
    private IndexRecord createColoredPen(int index) {
        ExtPenObject extPen;
        extPen = null;

        extPen = new ExtPenObject();
        extPen.copyStyleInfoTo(new Point2(1, 1));

        extPen.setArgb32ColorRef(Color2.ofKnownId35().toArgb());
        extPen.setPenStyle(0);

        return this.addPenObject(extPen, index);
    }


    /**
     * Stock brush with the ARGB value of Color2.ofKnownId164 and style 0.
     */
    private IndexRecord createWhiteBrush(int index) {
        BrushObject brush;
        brush = null;

        brush = new BrushObject();
        brush.setArgb32ColorRef(Color2.ofKnownId164().toArgb());
        brush.setBrushStyle(0);

        return this.addBrushObject(brush, index);
    }


    /**
     * Returns early on empty input, so no poly-polygon record is written with zero polygons.
     */
    private void addPolyPolygon(Point2[][] lines) {
        if (lines.length <= 0) {
            return;
        }

        PolyPolygonRecord polyPolygon;
        polyPolygon = null;

        polyPolygon = new PolyPolygonRecord();
        polyPolygon.setPolygons(lines);

        this.addRecord(polyPolygon);
    }

}
