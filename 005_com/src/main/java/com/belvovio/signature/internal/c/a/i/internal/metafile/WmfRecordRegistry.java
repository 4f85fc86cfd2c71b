/*
 * Maps 16-bit WMF record type codes to record classes in both directions. A static table, filled
 * once when the class loads, pairs each code with one class. createRecord looks up the code from a
 * record header and builds an instance of the matching class, or falls back to UnknownRecord.
 * getRecordType scans the same table for a record's class and returns its code, or -1. The 70
 * entries use 70 distinct codes and 70 distinct classes, so each registered class maps back to
 * exactly the code that creates it, and every caller shares the one public table.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile;

import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.FloodFillRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorOriginRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushSizeRecord;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord1046;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecord;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord531;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord532;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord544;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord529;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord527;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecordB;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord1565;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord2074;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord805;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord1336;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord804;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord53;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextJustificationRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchBltRecord;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord1313;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.UnknownRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfClipRect;
import com.belvovio.signature.internal.fileformats.wmf.objects.PaletteEntriesRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SaveDcRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.NullRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleWindowExtRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleRatioRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetLayoutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapperFlagsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DrawTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetPolyFillModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetParametersRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetRop2Record;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetStretchBltModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextAlignRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextCharExtraRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RectClipRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowPointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.PatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.CreatePatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibPatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmfObjectHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.StretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextRecord;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord1078;
import com.belvovio.signature.internal.bundled.library.imaging.fileformats.wmf.objects.TypedRecord2071;
import com.belvovio.signature.internal.bundled.library.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.Invoker;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.bundled.library.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.bundled.library.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.bundled.library.imaging.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * Holds no instance state; both methods are static and read only the shared table.
 */
public class WmfRecordRegistry {

    // WMF record type code -> record class
    public static final Dictionary2<Short, ResourceKey> recordsByType = new Dictionary2<Short, ResourceKey>();

    static {
        // Entries are not sorted by code, and their order changes the result of neither lookup
        // here, since no code and no class appears twice.
        recordsByType.addItem(Short.valueOf((short)2610), TypeHelper.typeOf(FloodFillRecord.class));
        recordsByType.addItem(Short.valueOf((short)524), TypeHelper.typeOf(MoveToRecord.class));
        // TextColorRecord (523), WmfSetTextColor (521) and SetTextColorRecord (513) are three
        // separate entries, and each reports only its own code back from getRecordType.
        recordsByType.addItem(Short.valueOf((short)523), TypeHelper.typeOf(TextColorRecord.class));
        recordsByType.addItem(Short.valueOf((short)259), TypeHelper.typeOf(SetMapModeRecord.class));
        recordsByType.addItem(Short.valueOf((short)258), TypeHelper.typeOf(SetBkModeRecord.class));
        recordsByType.addItem(Short.valueOf((short)262), TypeHelper.typeOf(SetPolyFillModeRecord.class));
        recordsByType.addItem(Short.valueOf((short)302), TypeHelper.typeOf(SetTextAlignRecord.class));
        recordsByType.addItem(Short.valueOf((short)521), TypeHelper.typeOf(WmfSetTextColor.class));
        recordsByType.addItem(Short.valueOf((short)260), TypeHelper.typeOf(SetRop2Record.class));
        recordsByType.addItem(Short.valueOf((short)1574), TypeHelper.typeOf(EscapeRecord.class));
        recordsByType.addItem(Short.valueOf((short)762), TypeHelper.typeOf(EmfObjectHolder.class));
        recordsByType.addItem(Short.valueOf((short)764), TypeHelper.typeOf(PatternBrushRecord.class));
        recordsByType.addItem(Short.valueOf((short)763), TypeHelper.typeOf(ExtCreatePenRecord.class));
        // Each TypedRecord class in the table is registered under the number in its own name, such
        // as TypedRecord804 under 804 here and TypedRecord2071 under 2071 further down, so
        // getRecordType on one of them returns that number.
        recordsByType.addItem(Short.valueOf((short)804), TypeHelper.typeOf(TypedRecord804.class));
        recordsByType.addItem(Short.valueOf((short)1336), TypeHelper.typeOf(TypedRecord1336.class));
        recordsByType.addItem(Short.valueOf((short)805), TypeHelper.typeOf(TypedRecord805.class));
        recordsByType.addItem(Short.valueOf((short)532), TypeHelper.typeOf(TypedRecord532.class));
        recordsByType.addItem(Short.valueOf((short)531), TypeHelper.typeOf(TypedRecord531.class));
        // NullRecord is an ordinary entry: createRecord builds it for code 30 and getRecordType
        // returns 30 for it, unlike the UnknownRecord fallback, which has no entry.
        recordsByType.addItem(Short.valueOf((short)30), TypeHelper.typeOf(NullRecord.class));
        recordsByType.addItem(Short.valueOf((short)295), TypeHelper.typeOf(SaveDcRecord.class));
        recordsByType.addItem(Short.valueOf((short)1046), TypeHelper.typeOf(TypedRecord1046.class));
        recordsByType.addItem(Short.valueOf((short)301), TypeHelper.typeOf(DeleteObjectRecord.class));
        recordsByType.addItem(Short.valueOf((short)496), TypeHelper.typeOf(ObjectIndexRecord.class));
        // Codes in the table run from 0 to 3907, so every literal fits a short without wrapping
        // and none is negative, which keeps the -1 from getRecordType apart from every real code.
        recordsByType.addItem(Short.valueOf((short)247), TypeHelper.typeOf(CreatePatternBrushRecord.class));
        recordsByType.addItem(Short.valueOf((short)564), TypeHelper.typeOf(DeleteObjectIndexRecord.class));
        // Codes 53 and 55 are registered but 54 is not, so a header carrying 54 gets an
        // UnknownRecord.
        recordsByType.addItem(Short.valueOf((short)53), TypeHelper.typeOf(TypedRecord53.class));
        recordsByType.addItem(Short.valueOf((short)55), TypeHelper.typeOf(DrawTextRecord.class));
        recordsByType.addItem(Short.valueOf((short)522), TypeHelper.typeOf(TextJustificationRecord.class));
        recordsByType.addItem(Short.valueOf((short)513), TypeHelper.typeOf(SetTextColorRecord.class));
        recordsByType.addItem(Short.valueOf((short)263), TypeHelper.typeOf(SetStretchBltModeRecord.class));
        recordsByType.addItem(Short.valueOf((short)1051), TypeHelper.typeOf(WmfClipRect.class));
        recordsByType.addItem(Short.valueOf((short)1048), TypeHelper.typeOf(ExtTextRecord2.class));
        recordsByType.addItem(Short.valueOf((short)2881), TypeHelper.typeOf(StretchBltRecord.class));
        recordsByType.addItem(Short.valueOf((short)300), TypeHelper.typeOf(SelectObjectRecord.class));
        recordsByType.addItem(Short.valueOf((short)264), TypeHelper.typeOf(SetTextCharExtraRecord.class));
        recordsByType.addItem(Short.valueOf((short)313), TypeHelper.typeOf(PaletteEntriesRecord.class));
        recordsByType.addItem(Short.valueOf((short)322), TypeHelper.typeOf(BrushRecord.class));
        recordsByType.addItem(Short.valueOf((short)329), TypeHelper.typeOf(SetLayoutRecord.class));
        recordsByType.addItem(Short.valueOf((short)529), TypeHelper.typeOf(TypedRecord529.class));
        recordsByType.addItem(Short.valueOf((short)544), TypeHelper.typeOf(TypedRecord544.class));
        recordsByType.addItem(Short.valueOf((short)552), TypeHelper.typeOf(RegionBrushRecord.class));
        recordsByType.addItem(Short.valueOf((short)561), TypeHelper.typeOf(SetMapperFlagsRecord.class));
        recordsByType.addItem(Short.valueOf((short)525), TypeHelper.typeOf(ColorRecord.class));
        recordsByType.addItem(Short.valueOf((short)526), TypeHelper.typeOf(PolylineRecord.class));
        recordsByType.addItem(Short.valueOf((short)527), TypeHelper.typeOf(TypedRecord527.class));
        recordsByType.addItem(Short.valueOf((short)1040), TypeHelper.typeOf(ScaleRatioRecord.class));
        recordsByType.addItem(Short.valueOf((short)1042), TypeHelper.typeOf(ScaleWindowExtRecord.class));
        recordsByType.addItem(Short.valueOf((short)1045), TypeHelper.typeOf(TextRecord.class));
        recordsByType.addItem(Short.valueOf((short)1049), TypeHelper.typeOf(ColorOriginRecord.class));
        recordsByType.addItem(Short.valueOf((short)1065), TypeHelper.typeOf(RegionBrushSizeRecord.class));
        recordsByType.addItem(Short.valueOf((short)1078), TypeHelper.typeOf(TypedRecord1078.class));
        recordsByType.addItem(Short.valueOf((short)1313), TypeHelper.typeOf(TypedRecord1313.class));
        recordsByType.addItem(Short.valueOf((short)1352), TypeHelper.typeOf(ExtTextOutRecord.class));
        recordsByType.addItem(Short.valueOf((short)1055), TypeHelper.typeOf(SetBkColorRecord.class));
        recordsByType.addItem(Short.valueOf((short)1564), TypeHelper.typeOf(WindowSizeRecord.class));
        recordsByType.addItem(Short.valueOf((short)1565), TypeHelper.typeOf(TypedRecord1565.class));
        recordsByType.addItem(Short.valueOf((short)2074), TypeHelper.typeOf(TypedRecord2074.class));
        recordsByType.addItem(Short.valueOf((short)2851), TypeHelper.typeOf(DibBitBltRecord.class));
        // Adjacent codes 298 and 299 map to two separate classes, so a record of either class
        // reports its own code, never the other's.
        recordsByType.addItem(Short.valueOf((short)298), TypeHelper.typeOf(RegionIndexRecord.class));
        recordsByType.addItem(Short.valueOf((short)299), TypeHelper.typeOf(RegionIndexRecordB.class));
        recordsByType.addItem(Short.valueOf((short)2071), TypeHelper.typeOf(TypedRecord2071.class));
        recordsByType.addItem(Short.valueOf((short)2096), TypeHelper.typeOf(WindowPointPairRecord.class));
        recordsByType.addItem(Short.valueOf((short)2338), TypeHelper.typeOf(RectClipRecord.class));
        recordsByType.addItem(Short.valueOf((short)3379), TypeHelper.typeOf(DibStretchRecord.class));
        recordsByType.addItem(Short.valueOf((short)2368), TypeHelper.typeOf(BitmapRecord2.class));
        recordsByType.addItem(Short.valueOf((short)3907), TypeHelper.typeOf(DibStretchBltRecord.class));
        recordsByType.addItem(Short.valueOf((short)505), TypeHelper.typeOf(DibPatternBrushRecord.class));
        recordsByType.addItem(Short.valueOf((short)1791), TypeHelper.typeOf(BrushHolder.class));
        recordsByType.addItem(Short.valueOf((short)261), TypeHelper.typeOf(SetParametersRecord.class));
        // The zero code has its own entry, so a header of type 0 yields an EmptyRecord, and an
        // EmptyRecord reports 0 rather than -1.
        recordsByType.addItem(Short.valueOf((short)0), TypeHelper.typeOf(EmptyRecord.class));
    }

    /**
     * Reads only the type code from the header. It returns an instance of the registered class,
     * made through Invoker with no arguments passed, or an UnknownRecord when the code has no
     * entry.
     */
    public static WmfRecord createRecord(RecordHeader header)
    {
        // The key is checked first so that get_Item is only asked for a key that is present; an
        // unregistered code goes straight to the fallback.
        if (recordsByType.containsKey(header.getRecordType())) {
            // The short from the header is boxed to Short, the same key type the table was filled
            // with.
            return (WmfRecord)Invoker.createInstance(recordsByType.get_Item(Short.valueOf(header.getRecordType())));
        }
        // The fallback is built directly rather than through the table, and its class has no
        // entry, so getRecordType returns -1 for it.
        return new UnknownRecord();
    }

    /**
     * Reverses createRecord by scanning the table linearly, so its cost grows with the number of
     * entries. Because each class is registered once, the first match is the only match.
     */
    public static short getRecordType(WmfRecord record) {
        Iterator enumerator = recordsByType.getEnumerator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) enumerator.next();
                // Class keys are compared by reference, so a match needs ArrayHelper.getType to
                // yield the same ResourceKey object that TypeHelper.typeOf stored in the table.
                if (pair.getValue() == ArrayHelper.getType(record)) {
                    // Returning from inside the try block still runs the finally block, so the
                    // enumerator is released on a match as well as after a full scan.
                    return (Short) pair.getKey();
                }
            }
        } finally {
            // The enumerator is disposed only when it implements Disposable; otherwise the scan
            // ends with no cleanup step.
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable)enumerator).dispose();
            }
        }

        // -1 means the record's class has no entry, as for UnknownRecord; no registered code is
        // negative, so it cannot be mistaken for a real code.
        return -1;
    }

}
