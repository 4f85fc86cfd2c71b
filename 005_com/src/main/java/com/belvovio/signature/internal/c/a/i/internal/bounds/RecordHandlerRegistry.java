/*
 * Maps WMF record types to the RecordRenderer types that handle them, and builds a renderer for a
 * given record on demand. A static initializer fills one shared dictionary. Its keys and values
 * are ResourceKey values made by TypeHelper.keyOf from class literals, taken from both the
 * internal and the shaded vendor package trees. getHandler derives the key of an incoming record
 * with ArrayHelper.typeOf, looks it up, and has Activator instantiate the mapped type. When the
 * key is absent it returns a new NoOpHandler2 instead. The dictionary is the only state, and it is
 * filled once when the class is initialised, before any getHandler call can run.
 */
package com.belvovio.signature.internal.c.a.i.internal.bounds;

import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.BitBltRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.BrushHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.Chord;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ColorRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.CreateBrush;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.CreateBrushHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.CreatePaletteRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.DeleteObject;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.DeleteObjectHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.DeleteObjectRenderer;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.DibBitBltRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.DibPatternHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.DibStretchBltHandler;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.DibStretchRecordRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.DrawTextRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.EmptyRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.EscapeRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ExtFloodFillRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ExtTextOutHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ExtTextOutRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.FillRegionRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.FloodFillRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.InvertRegionRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.MoveToHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.MoveToHandler2;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.MoveToRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.NoOpHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.NoOpHandler2;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.NoOpRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.PatBlt;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.PenHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.PolyPolygon;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.PolyPolygonHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.Polygon;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.Polyline;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.PolylineHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.RealizePalette;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.RecordRenderer;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.RegionHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ResizePalette;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.RestoreDc;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SaveDc;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ScaleViewportExt;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.ScaleWindowExt;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SelectClipRegionRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SelectObject;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SelectObjectHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SelectObjectRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SelectPaletteHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetBkColor;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetBkColorRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetBkModeHandler;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.SetBkModeRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetCharExtraHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetDibPaletteHandler;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.SetLayoutRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetMapModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetMapperValuesHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetPalette;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetPaletteEntriesHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetPolyFillModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetRelAbs;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetStretchModeHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetTextAlignHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetTextColor;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetTextColorHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetTextColorHandler2;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.wmfrender.SetTextColorRecordHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetTextColorRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.SetTextFontRenderer;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.StretchDibHandler;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.StretchDibRenderer;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.environment.Activator;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.BrushRecord2;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.ChordRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorOriginRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.CreatePatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibPatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DrawTextRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.DrawTextRecord2;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.EmptyObjectHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.EmptyRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.FloodFillRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.MoveToRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.NullRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PaletteEntriesRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.PatBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PatternBrushRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.PenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PointPairRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.PolyPolygonRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.PolygonRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.PolylineRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.RectClipRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecordB;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.RegionRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SaveDcRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.SaveDcRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleRatioRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleWindowExtRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.SetBkColorRecord2;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.SetBkColorRecord3;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetLayoutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapperFlagsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetParametersRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetPolyFillModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetRop2Record;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetStretchBltModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextAlignRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextCharExtraRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.SetTextColorRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.StretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowPointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfClipRect;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.signature.internal.shaded.vendor.imaging.system.collections.Generic.Dictionary2;

/**
 * Has only static members and keeps no per-instance state, so callers use getHandler directly and
 * never need an instance of this class.
 */
public class RecordHandlerRegistry {
    /**
     * Keys are record-class keys and values are the keys of the classes getHandler will
     * instantiate. final fixes only the field, not the contents: the dictionary is public and
     * addItem is reachable from outside its package, so any caller that adds or replaces an entry
     * changes the result of every later getHandler call in the process.
     */
    public static final Dictionary2<ResourceKey, ResourceKey> typeMap;

    static {
        // The dictionary is created before any addItem call. The enclosing static block runs once,
        // during JVM class initialisation, and that completes before another thread can call
        // getHandler, so no caller ever sees a partly filled map.
        typeMap = new Dictionary2<>();
        // Each of the seventy addItem calls pairs keyOf of one record class with keyOf of the
        // class to create for it, and no record class appears twice. The pairs are therefore
        // independent of one another, and reordering these lines does not change any lookup
        // result.
        typeMap.addItem(TypeHelper.keyOf(ExtTextOutRecord.class), TypeHelper.keyOf(ExtTextOutRenderer.class));
        // MoveToRecord and MoveToRecord2 are separate keys with separate values. A lookup matches
        // only a key that is present, so each record class needs its own line. Deleting one sends
        // that class to the NoOpHandler2 fallback, even though a similarly named record still has
        // an entry.
        typeMap.addItem(TypeHelper.keyOf(MoveToRecord.class), TypeHelper.keyOf(MoveToHandler2.class));
        // TextColorRecord, WmfSetTextColor, SetTextColorRecord, SetTextColorRecord2 and TextRecord
        // are five distinct keys, and each maps to a different value class. When changing one of
        // these entries, check the others by their exact class, not by name.
        typeMap.addItem(TypeHelper.keyOf(TextColorRecord.class), TypeHelper.keyOf(SetTextColorHandler2.class));
        typeMap.addItem(TypeHelper.keyOf(SetMapModeRecord.class), TypeHelper.keyOf(SetMapModeHandler.class));
        // The key class comes from the internal objects package and the value class from the
        // shaded vendor wmfrender package. The dictionary does not distinguish between the two
        // trees, because both sides become ResourceKey values through the same keyOf call.
        typeMap.addItem(TypeHelper.keyOf(SetBkModeRecord.class), TypeHelper.keyOf(SetBkModeRecordHandler.class));
        typeMap.addItem(TypeHelper.keyOf(SetPolyFillModeRecord.class), TypeHelper.keyOf(SetPolyFillModeHandler.class));
        typeMap.addItem(TypeHelper.keyOf(SetTextAlignRecord.class), TypeHelper.keyOf(SetTextAlignHandler.class));
        typeMap.addItem(TypeHelper.keyOf(WmfSetTextColor.class), TypeHelper.keyOf(SetTextColorHandler.class));
        // The value is whatever class is named here, whatever its name suggests. getHandler casts
        // the created object to RecordRenderer, so any replacement value class must also be a
        // RecordRenderer.
        typeMap.addItem(TypeHelper.keyOf(SetRop2Record.class), TypeHelper.keyOf(SetBkModeHandler.class));
        typeMap.addItem(TypeHelper.keyOf(EscapeRecord.class), TypeHelper.keyOf(EscapeRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(EmptyObjectHolder.class), TypeHelper.keyOf(CreateBrushHandler.class));
        typeMap.addItem(TypeHelper.keyOf(PatternBrushRecord.class), TypeHelper.keyOf(SelectObjectHandler.class));
        typeMap.addItem(TypeHelper.keyOf(ExtCreatePenRecord.class), TypeHelper.keyOf(DeleteObjectHandler.class));
        typeMap.addItem(TypeHelper.keyOf(PolygonRecord.class), TypeHelper.keyOf(Polygon.class));
        typeMap.addItem(TypeHelper.keyOf(PolyPolygonRecord.class), TypeHelper.keyOf(PolyPolygon.class));
        typeMap.addItem(TypeHelper.keyOf(PolylineRecord2.class), TypeHelper.keyOf(Polyline.class));
        typeMap.addItem(TypeHelper.keyOf(BrushRecord2.class), TypeHelper.keyOf(BrushHandler.class));
        typeMap.addItem(TypeHelper.keyOf(DrawTextRecord2.class), TypeHelper.keyOf(DrawTextRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(NullRecord.class), TypeHelper.keyOf(SetRelAbs.class));
        // SaveDcRecord and SaveDcRecord2 are separate keys, mapped to RestoreDc and SaveDc
        // respectively. Each resolves only through its own entry.
        typeMap.addItem(TypeHelper.keyOf(SaveDcRecord.class), TypeHelper.keyOf(RestoreDc.class));
        // This is one of three background-colour record keys. SetBkColorRecord2 maps to
        // SetBkColorRenderer, SetBkColorRecord3 maps to SetBkColor, and SetBkColorRecord maps to
        // MoveToHandler. A lookup for one of them never falls through to another's entry.
        typeMap.addItem(TypeHelper.keyOf(SetBkColorRecord2.class), TypeHelper.keyOf(SetBkColorRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(DeleteObjectRecord.class), TypeHelper.keyOf(SetPalette.class));
        typeMap.addItem(TypeHelper.keyOf(ObjectIndexRecord.class), TypeHelper.keyOf(DeleteObjectRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(CreatePatternBrushRecord.class), TypeHelper.keyOf(SelectPaletteHandler.class));
        typeMap.addItem(TypeHelper.keyOf(DeleteObjectIndexRecord.class), TypeHelper.keyOf(RealizePalette.class));
        typeMap.addItem(TypeHelper.keyOf(SetTextColorRecord.class), TypeHelper.keyOf(SetTextColorRecordHandler.class));
        typeMap.addItem(TypeHelper.keyOf(SetStretchBltModeRecord.class), TypeHelper.keyOf(SetStretchModeHandler.class));
        typeMap.addItem(TypeHelper.keyOf(WmfClipRect.class), TypeHelper.keyOf(CreateBrush.class));
        typeMap.addItem(TypeHelper.keyOf(ExtTextRecord2.class), TypeHelper.keyOf(SetTextFontRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(StretchBltRecord.class), TypeHelper.keyOf(StretchDibRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(SelectObjectRecord.class), TypeHelper.keyOf(DeleteObject.class));
        typeMap.addItem(TypeHelper.keyOf(SetTextCharExtraRecord.class), TypeHelper.keyOf(SetCharExtraHandler.class));
        typeMap.addItem(TypeHelper.keyOf(PaletteEntriesRecord.class), TypeHelper.keyOf(ResizePalette.class));
        typeMap.addItem(TypeHelper.keyOf(BrushRecord.class), TypeHelper.keyOf(CreatePaletteRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(SetLayoutRecord.class), TypeHelper.keyOf(SetLayoutRecordHandler.class));
        typeMap.addItem(TypeHelper.keyOf(SetTextColorRecord2.class), TypeHelper.keyOf(SetTextColor.class));
        typeMap.addItem(TypeHelper.keyOf(MoveToRecord2.class), TypeHelper.keyOf(MoveToRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(RegionBrushRecord.class), TypeHelper.keyOf(SelectClipRegionRenderer.class));
         typeMap.addItem(TypeHelper.keyOf(SetMapperFlagsRecord.class), TypeHelper.keyOf(SetMapperValuesHandler.class));
        typeMap.addItem(TypeHelper.keyOf(ColorRecord.class), TypeHelper.keyOf(ColorRecordHandler.class));
        // PolylineRecord and PolylineRecord2 are distinct keys, mapped to PolylineHandler and
        // Polyline. Because the shown imports draw them from different package trees, removing the
        // wrong line is easy to miss.
        typeMap.addItem(TypeHelper.keyOf(PolylineRecord.class), TypeHelper.keyOf(PolylineHandler.class));
        typeMap.addItem(TypeHelper.keyOf(SetBkColorRecord3.class), TypeHelper.keyOf(SetBkColor.class));
        typeMap.addItem(TypeHelper.keyOf(ScaleRatioRecord.class), TypeHelper.keyOf(ScaleViewportExt.class));
        typeMap.addItem(TypeHelper.keyOf(ScaleWindowExtRecord.class), TypeHelper.keyOf(ScaleWindowExt.class));
        // PenRecord maps to PenHandler, a value class taken from the shaded vendor package. For
        // such a record, getHandler asks Activator to create that type and returns it as a
        // RecordRenderer.
        typeMap.addItem(TypeHelper.keyOf(PenRecord.class), TypeHelper.keyOf(PenHandler.class));
        typeMap.addItem(TypeHelper.keyOf(RegionRecord.class), TypeHelper.keyOf(RegionHandler.class));
        typeMap.addItem(TypeHelper.keyOf(SaveDcRecord2.class), TypeHelper.keyOf(SaveDc.class));
        typeMap.addItem(TypeHelper.keyOf(TextRecord.class), TypeHelper.keyOf(SetTextColorRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(ColorOriginRecord.class), TypeHelper.keyOf(FloodFillRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(RegionBrushSizeRecord.class), TypeHelper.keyOf(FillRegionRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(ExtTextRecord.class), TypeHelper.keyOf(SetDibPaletteHandler.class));
        // EmptyRecord2 and EmptyRecord are separate keys, mapped to EmptyRecordHandler and
        // NoOpRenderer. Neither of them reaches the NoOpHandler2 fallback while these entries
        // exist.
        typeMap.addItem(TypeHelper.keyOf(EmptyRecord2.class), TypeHelper.keyOf(EmptyRecordHandler.class));
        typeMap.addItem(TypeHelper.keyOf(FloodFillRecord.class), TypeHelper.keyOf(ExtFloodFillRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(SetBkColorRecord.class), TypeHelper.keyOf(MoveToHandler.class));
        typeMap.addItem(TypeHelper.keyOf(RegionIndexRecord.class), TypeHelper.keyOf(InvertRegionRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(PatBltRecord.class), TypeHelper.keyOf(PatBlt.class));
        typeMap.addItem(TypeHelper.keyOf(ChordRecord.class), TypeHelper.keyOf(Chord.class));
        typeMap.addItem(TypeHelper.keyOf(DibBitBltRecord.class), TypeHelper.keyOf(DibBitBltRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(DrawTextRecord.class), TypeHelper.keyOf(SetPaletteEntriesHandler.class));
        // RegionIndexRecordB has its own key, apart from RegionIndexRecord, and maps to
        // SelectObject, not to InvertRegionRenderer.
        typeMap.addItem(TypeHelper.keyOf(RegionIndexRecordB.class), TypeHelper.keyOf(SelectObject.class));
        typeMap.addItem(TypeHelper.keyOf(PointPairRecord.class), TypeHelper.keyOf(PolyPolygonHandler.class));
        typeMap.addItem(TypeHelper.keyOf(WindowPointPairRecord.class), TypeHelper.keyOf(ExtTextOutHandler.class));
        typeMap.addItem(TypeHelper.keyOf(RectClipRecord.class), TypeHelper.keyOf(StretchDibHandler.class));
        typeMap.addItem(TypeHelper.keyOf(DibStretchRecord.class), TypeHelper.keyOf(DibStretchRecordRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(BitmapRecord2.class), TypeHelper.keyOf(BitBltRenderer.class));
        typeMap.addItem(TypeHelper.keyOf(DibStretchBltRecord.class), TypeHelper.keyOf(DibStretchBltHandler.class));
        typeMap.addItem(TypeHelper.keyOf(DibPatternBrushRecord.class), TypeHelper.keyOf(DibPatternHandler.class));
        typeMap.addItem(TypeHelper.keyOf(BrushHolder.class), TypeHelper.keyOf(SelectObjectRenderer.class));
        // SetParametersRecord is registered explicitly to NoOpHandler, which differs from the
        // NoOpHandler2 that getHandler returns for keys absent from the map. Removing this line
        // would change which class such records receive.
        typeMap.addItem(TypeHelper.keyOf(SetParametersRecord.class), TypeHelper.keyOf(NoOpHandler.class));
        // This is the last registration, and the dictionary is complete once it runs. WmfRecord's
        // own key is not among the seventy, so an object whose typeOf key is that of WmfRecord
        // takes the fallback path.
        typeMap.addItem(TypeHelper.keyOf(EmptyRecord.class), TypeHelper.keyOf(NoOpRenderer.class));
    }

    // Creates the renderer registered for the record's type; unregistered records get a no-op renderer.
    public static RecordRenderer getHandler(WmfRecord record){
        // The key is derived twice from the same record, once for the containsKey test and again
        // for get_Item. This test guards get_Item, so get_Item only ever runs for a key known to
        // be present. Example: for a PenRecord, typeOf yields the key registered with
        // keyOf(PenRecord.class), containsKey is true, and execution continues to the
        // instantiation below.
        if (typeMap.containsKey(ArrayHelper.typeOf(record))) {
            // get_Item returns the value key, such as keyOf(PenHandler.class) in the example, and
            // Activator.createInstance builds an object from it. The cast needs every value type
            // in the map to implement RecordRenderer. If one did not, this line would throw
            // ClassCastException for records of that key instead of returning.
            return (RecordRenderer) Activator.createInstance(typeMap.get_Item(ArrayHelper.typeOf(record)));
        }
        // This point is reached whenever the record's key was never added. A new NoOpHandler2 is
        // constructed on every such call, so no renderer instance is shared between callers on
        // this path.
        return new NoOpHandler2();
    }
}
