/*
 * Maps each concrete record class to the handler class that processes it, and hands out a handler
 * for a given record. A static initializer fills one shared dictionary with seventy
 * record-to-handler pairs. Both the key and the value of each pair are the ResourceKey that
 * TypeHelper.getKey yields for a class. getHandler derives a key from the record with
 * ArrayHelper.getType and looks it up. On a hit it passes the stored handler key to Invoker.invoke
 * and casts the result to WmfRecordHandler; on a miss it returns a fresh EscapeRecordHandler. The
 * table is filled during class initialization, so it is complete before getHandler can first run.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ObjectRefRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.BreakCountHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.BitBltRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.BrushIndirectHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.CharExtraHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ColorOriginHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ColorRefHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.CoordinateRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.DibBitBltHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.DibBitmapHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.DibBlitHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.DibPatternBrushRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.DrawModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.EmptyRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.EntryCountHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.EscapeRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.EscapeRecordHandler2;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ExtTextOutRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.FloodFillRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.FontRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.FontValueHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.NoOpRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.NoOpRecordHandler2;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ObjectIndexRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ObjectShortHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ObjectTwoIntsHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.OffsetValueHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PaletteRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PaletteRecordHandler2;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ParametersHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PatternBrushRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PenRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PointArrayHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PointRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PointsHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PolyFillModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PolyPolygonHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.PolylineRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RasterSizeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RatioFourShortsHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RectangleRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RegionBrushRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RegionBrushSizeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RegionIndexHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RegionIndexHandlerB;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.RegionRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ReferenceValueHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SavedDcHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ScaleRatioHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SelectObjectHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SelectObjectRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetBkColorHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetBkModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetLayoutHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetMapModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetMapperFlagsHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetPaletteEntriesHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SetTextColorHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.SizeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StretchBltRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StretchDibHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StretchModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StringValueHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StringValueHandlerB;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StringValueHandlerC;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StringValueHandlerD;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.StringValueHandlerE;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.TextAlignHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.TextOutHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.ViewportOriginRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.WindowOriginRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.WmfRecordHandler;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorOriginRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RectangleRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.StringRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PointArrayRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolyPolygonRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PointsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecordB;
import com.belvovio.signature.internal.fileformats.wmf.objects.StringRecordB;
import com.belvovio.signature.internal.fileformats.wmf.objects.StringRecordC;
import com.belvovio.signature.internal.fileformats.wmf.objects.StringRecordD;
import com.belvovio.signature.internal.fileformats.wmf.objects.StringRecordE;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecordB;
import com.belvovio.signature.internal.fileformats.wmf.objects.RasterSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectTwoIntsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetPolyFillModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextAlignRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetRop2Record;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmfObjectHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.PatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.NullRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SaveDcRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.CreatePatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DrawTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextJustificationRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetStretchBltModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfClipRect;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.StretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextCharExtraRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PaletteEntriesRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetLayoutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapperFlagsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleRatioRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleWindowExtRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RectClipRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowPointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibPatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetParametersRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.FloodFillRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowSizeRecord;
import com.belvovio.signature.internal.c.a.i.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.Invoker;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.environment.ResourceKey;

/**
 * Every member is static, so all callers share the single table below and never need an instance
 * of this class.
 */
public class WmfRecordHandlerMap {

    /**
     * The final modifier fixes only the reference; the dictionary itself is public and can be
     * changed, so code elsewhere can add pairs and alter which handler a record type gets. Java
     * runs static initializers in textual order, so this field is assigned before the static block
     * below runs. If the block were moved above this declaration, its qualified references to
     * handlerTypes would see null and addItem would fail during class initialization.
     */
    public static final Dictionary2<ResourceKey, ResourceKey> handlerTypes = new Dictionary2<>();

    // Creates the handler registered for the record's type, or the default handler if none is registered.
    public static WmfRecordHandler getHandler(WmfRecord wmfRecord) {
        // Only the one key returned by ArrayHelper.getType for this record is tested; no
        // superclass or interface keys are tried here. The containsKey check keeps get_Item from
        // being reached for a key the table lacks. The key is derived twice, once here and once on
        // the next line, so both calls must yield the same key for the same record.
        if (WmfRecordHandlerMap.handlerTypes.containsKey(ArrayHelper.getType(wmfRecord))) {
            // The stored value is a class key, not a handler object, and whatever Invoker.invoke
            // returns for it is cast to WmfRecordHandler. Every registered handler class must
            // therefore be a WmfRecordHandler, or this cast throws ClassCastException when a
            // record of that type is dispatched, not when the table is built. For example, a
            // TextOutRecord's key maps to TextOutHandler's key, and the result invoked from that
            // key is returned.
            return (WmfRecordHandler) Invoker.invoke(WmfRecordHandlerMap.handlerTypes.get_Item(ArrayHelper.getType(wmfRecord)));
        }
        // This is the result for any record whose type key is not in the table. A new
        // EscapeRecordHandler is built on every such call. A record type left out of the table
        // therefore raises no error; it is silently given this handler.
        return new EscapeRecordHandler();
    }

    static {
        // Each addItem call pairs one record class with one handler class. Across the seventy
        // pairs no record class is listed twice and no handler class is used twice. To route a new
        // record type, add a line here and import both classes.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ExtTextOutRecord.class), TypeHelper.getKey(ExtTextOutRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(MoveToRecord.class), TypeHelper.getKey(ReferenceValueHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(TextColorRecord.class), TypeHelper.getKey(FontValueHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetMapModeRecord.class), TypeHelper.getKey(SetMapModeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetBkModeRecord.class), TypeHelper.getKey(SetBkModeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetPolyFillModeRecord.class), TypeHelper.getKey(PolyFillModeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetTextAlignRecord.class), TypeHelper.getKey(TextAlignHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(WmfSetTextColor.class), TypeHelper.getKey(ColorRefHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetRop2Record.class), TypeHelper.getKey(DrawModeHandler.class));
        // EscapeRecord is routed to EscapeRecordHandler2. That is a different class from the
        // EscapeRecordHandler that getHandler returns for unregistered types, and it is not itself
        // a value anywhere in this table. Changing one of these two handlers does not affect the
        // records that reach the other.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(EscapeRecord.class), TypeHelper.getKey(EscapeRecordHandler2.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(EmfObjectHolder.class), TypeHelper.getKey(PenRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PatternBrushRecord.class), TypeHelper.getKey(BrushIndirectHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ExtCreatePenRecord.class), TypeHelper.getKey(FontRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PointsRecord.class), TypeHelper.getKey(PointsHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PolyPolygonRecord.class), TypeHelper.getKey(PolyPolygonHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PointArrayRecord.class), TypeHelper.getKey(PointArrayHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(StringRecordB.class), TypeHelper.getKey(StringValueHandlerB.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(StringRecord.class), TypeHelper.getKey(StringValueHandler.class));
        // NullRecord gets NoOpRecordHandler2, EmptyRecordB gets EmptyRecordHandler and
        // EmptyRecord, in the last entry, gets NoOpRecordHandler. These are three separate
        // registrations, so each of these record types keeps its own handler class.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(NullRecord.class), TypeHelper.getKey(NoOpRecordHandler2.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SaveDcRecord.class), TypeHelper.getKey(SavedDcHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RectangleRecord.class), TypeHelper.getKey(RectangleRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DeleteObjectRecord.class), TypeHelper.getKey(ObjectRefRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ObjectIndexRecord.class), TypeHelper.getKey(SelectObjectRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(CreatePatternBrushRecord.class), TypeHelper.getKey(PaletteRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DeleteObjectIndexRecord.class), TypeHelper.getKey(SelectObjectHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(EmptyRecordB.class), TypeHelper.getKey(EmptyRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DrawTextRecord.class), TypeHelper.getKey(SetPaletteEntriesHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(TextJustificationRecord.class), TypeHelper.getKey(BreakCountHandler.class));
        // Routing is set by these pairs alone. SetTextColorRecord goes to SetBkColorHandler here,
        // and SetBkColorRecord goes to SetTextColorHandler further down. WmfSetTextColor is a
        // third, separate key routed to ColorRefHandler, and TextColorRecord a fourth routed to
        // FontValueHandler. Check this table before renaming or changing either side of a pair.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetTextColorRecord.class), TypeHelper.getKey(SetBkColorHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetStretchBltModeRecord.class), TypeHelper.getKey(StretchModeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(WmfClipRect.class), TypeHelper.getKey(ObjectShortHandler.class));
        // ExtTextRecord2, ExtTextRecord (further down) and ExtTextOutRecord (the first entry) are
        // three separate keys. They map to WindowOriginRecordHandler, PaletteRecordHandler2 and
        // ExtTextOutRecordHandler respectively, and each record type is looked up only by its own
        // key.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ExtTextRecord2.class), TypeHelper.getKey(WindowOriginRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(StretchBltRecord.class), TypeHelper.getKey(StretchBltRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SelectObjectRecord.class), TypeHelper.getKey(ObjectIndexRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetTextCharExtraRecord.class), TypeHelper.getKey(CharExtraHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PaletteEntriesRecord.class), TypeHelper.getKey(EntryCountHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(BrushRecord.class), TypeHelper.getKey(DibPatternBrushRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetLayoutRecord.class), TypeHelper.getKey(SetLayoutHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(StringRecordD.class), TypeHelper.getKey(StringValueHandlerD.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(StringRecordC.class), TypeHelper.getKey(StringValueHandlerC.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RegionBrushRecord.class), TypeHelper.getKey(RegionBrushRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetMapperFlagsRecord.class), TypeHelper.getKey(SetMapperFlagsHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ColorRecord.class), TypeHelper.getKey(OffsetValueHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PolylineRecord.class), TypeHelper.getKey(PolylineRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(StringRecordE.class), TypeHelper.getKey(StringValueHandlerE.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ScaleRatioRecord.class), TypeHelper.getKey(ScaleRatioHandler.class));
        // ScaleRatioRecord and ScaleWindowExtRecord are separate keys mapped to ScaleRatioHandler
        // and RatioFourShortsHandler. As everywhere in this table, the handler is chosen by the
        // record's class key alone and not by any field inside the record.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ScaleWindowExtRecord.class), TypeHelper.getKey(RatioFourShortsHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(TextRecord.class), TypeHelper.getKey(ViewportOriginRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ColorOriginRecord.class), TypeHelper.getKey(ColorOriginHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RegionBrushSizeRecord.class), TypeHelper.getKey(RegionBrushSizeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ExtTextRecord.class), TypeHelper.getKey(PaletteRecordHandler2.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(TextOutRecord.class), TypeHelper.getKey(TextOutHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(FloodFillRecord.class), TypeHelper.getKey(FloodFillRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetBkColorRecord.class), TypeHelper.getKey(SetTextColorHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(WindowSizeRecord.class), TypeHelper.getKey(SizeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RasterSizeRecord.class), TypeHelper.getKey(RasterSizeHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(ObjectTwoIntsRecord.class), TypeHelper.getKey(ObjectTwoIntsHandler.class));
        // DibBitBltRecord is routed to StretchDibHandler. RectClipRecord, DibStretchRecord,
        // BitmapRecord2 and DibStretchBltRecord below go to DibBitBltHandler, DibBitmapHandler,
        // BitBltRecordHandler and DibBlitHandler. Since handler names and record names do not pair
        // up one to one, change these five entries together only after checking each pair.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DibBitBltRecord.class), TypeHelper.getKey(StretchDibHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RegionIndexRecord.class), TypeHelper.getKey(RegionIndexHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RegionIndexRecordB.class), TypeHelper.getKey(RegionIndexHandlerB.class));
        // PointPairRecord and WindowPointPairRecord each have their own entry, going to
        // CoordinateRecordHandler and PointRecordHandler. Because getHandler tests only one key,
        // one of these record types does not pick up the other's handler through any shared
        // supertype.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(PointPairRecord.class), TypeHelper.getKey(CoordinateRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(WindowPointPairRecord.class), TypeHelper.getKey(PointRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(RectClipRecord.class), TypeHelper.getKey(DibBitBltHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DibStretchRecord.class), TypeHelper.getKey(DibBitmapHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(BitmapRecord2.class), TypeHelper.getKey(BitBltRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DibStretchBltRecord.class), TypeHelper.getKey(DibBlitHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(DibPatternBrushRecord.class), TypeHelper.getKey(PatternBrushRecordHandler.class));
        // BrushHolder goes to RegionRecordHandler, while BrushRecord earlier goes to
        // DibPatternBrushRecordHandler. PatternBrushRecord, CreatePatternBrushRecord and
        // DibPatternBrushRecord have their own entries as well, so each of these five record
        // classes needs its own line to be handled by anything other than the fallback.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(BrushHolder.class), TypeHelper.getKey(RegionRecordHandler.class));
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(SetParametersRecord.class), TypeHelper.getKey(ParametersHandler.class));
        // This is the last registration. The block runs once, during class initialization, so the
        // pairs added here apply to every getHandler call. A pair added later through the public
        // field applies only from the moment it is added.
        WmfRecordHandlerMap.handlerTypes.addItem(TypeHelper.getKey(EmptyRecord.class), TypeHelper.getKey(NoOpRecordHandler.class));
    }

}
