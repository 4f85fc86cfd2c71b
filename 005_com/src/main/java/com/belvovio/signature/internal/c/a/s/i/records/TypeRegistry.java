/*
 * Maps integer record type values to RecordHandler objects, so that a caller holding a type value
 * can pick the handler that reads that record. The static initializer fills one shared dictionary
 * at class load, creating one handler instance per key. findType looks the value up and falls back
 * to a single shared WmfOffsetRecord for any type that was not registered. Because each instance
 * is created once and returned on every lookup, all callers asking for the same type get the same
 * object, so any per-record state a handler kept would be shared between those callers.
 */
package com.belvovio.signature.internal.c.a.s.i.records;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.wmf.draw.BitBltHandler;
import com.belvovio.signature.internal.wmf.draw.ExtFloodFillHandler;
import com.belvovio.signature.internal.wmf.draw.PolyPolygonHandler;
import com.belvovio.signature.internal.wmf.draw.SetMapModeHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfArcHandler;
import com.belvovio.signature.internal.wmf.draw.WmfBrushRecord;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfChordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfColorRecordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfCoordRecordHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfCreatePatternBrushHandler;
import com.belvovio.signature.internal.wmf.draw.WmfDibBitBltHandler;
import com.belvovio.signature.internal.wmf.draw.WmfDibPatternBrushHandler;
import com.belvovio.signature.internal.wmf.draw.WmfDibStretchBltHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfEllipseHandler;
import com.belvovio.signature.internal.wmf.draw.WmfEscapeRecord;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfExcludeClipRectHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfFloodFillHandler;
import com.belvovio.signature.internal.wmf.draw.WmfFontRecord;
import com.belvovio.signature.internal.wmf.draw.WmfFourParamRecordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfFourValueRecordHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfFrameRegionHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfIntersectClipRectHandler;
import com.belvovio.signature.internal.wmf.draw.WmfNestedRecord;
import com.belvovio.signature.internal.wmf.draw.WmfOffsetRecord;
import com.belvovio.signature.internal.wmf.draw.WmfPairRecordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfPairValueRecordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfPaletteRecord;
import com.belvovio.signature.internal.wmf.draw.WmfPatBltRecord;
import com.belvovio.signature.internal.wmf.draw.WmfPenRecord;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfPieHandler;
import com.belvovio.signature.internal.wmf.draw.WmfPointRecordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfPolygonRecord;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfPolylineHandler;
import com.belvovio.signature.internal.wmf.draw.WmfRecordWrapper;
import com.belvovio.signature.internal.wmf.draw.WmfRectRecordHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfRectangleHandler;
import com.belvovio.signature.internal.wmf.draw.WmfRegionRecord;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfResizePaletteHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfRestoreDcHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfRoundRectHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfSaveDcHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfScaleWindowExtHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfSelectClipRegionHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfSelectPaletteHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSelectRecord;
import com.belvovio.signature.internal.wmf.draw.WmfSetBkColorHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetBkModeHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetDibToDevRecord;
import com.belvovio.signature.internal.wmf.draw.WmfSetLayoutHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetLayoutRecord;
import com.belvovio.signature.internal.wmf.draw.WmfSetMapModeHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetPaletteHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetPenHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetPixelRecord;
import com.belvovio.signature.internal.wmf.draw.WmfSetPolyFillModeHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetRegionHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetRelAbsHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetRop2Handler;
import com.belvovio.signature.internal.wmf.draw.WmfSetStretchBltModeHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetTextAlignHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfSetTextCharExtraHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetTextColorHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetTextJustificationHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetViewportOrgHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetViewportRecord;
import com.belvovio.signature.internal.wmf.draw.WmfSetWindowExtHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSetWindowOrgHandler;
import com.belvovio.signature.internal.wmf.draw.WmfSingleWordRecordHandler;
import com.belvovio.signature.internal.wmf.draw.WmfStretchBltHandler;
import com.belvovio.signature.internal.wmf.draw.WmfStretchDibHandler;
import com.belvovio.signature.internal.core.lib.shared.formats.wmf.WmfTextOutHandler;

/**
 * The class holds only static state, and both fields are filled during class initialization before
 * any call to findType can run, so a lookup never sees a partly built table.
 */
public class TypeRegistry {

    /**
     * This is the single table that both the static block and findType use. It must be declared
     * and initialized above the static block, because Java runs static initializers in textual
     * order, and the block calls addItem on it. If the declaration came after the block, registry
     * would still be null there and class loading would fail.
     */
    private static Dictionary2<Integer, RecordHandler> registry = new Dictionary2<Integer, RecordHandler>();
    /**
     * This is the fallback handler that findType returns for any unregistered key. It is a single
     * instance shared by every caller that asks for an unknown type, in the same way as the
     * instances in the table.
     */
    private static WmfOffsetRecord defaultType = new WmfOffsetRecord();

    // Handlers keyed by WMF record type; unknown types use the default handler.
    static {
        // The block adds seventy entries, each with a distinct key, so no addItem call here
        // depends on how Dictionary2 treats a key added twice. Every key is below 4096, so each
        // one fits in the 16 bits that RecordHandler.tryRead keeps when it stores a type with
        // typeInt & 0xFFFF. Registration order does not affect lookups, which go by key only.
        registry.addItem(2338, new BitBltHandler());
        registry.addItem(2368, new WmfDibBitBltHandler());
        registry.addItem(2881, new WmfDibStretchBltHandler());
        registry.addItem(3379, new WmfSetDibToDevRecord());
        registry.addItem(2851, new WmfStretchBltHandler());
        registry.addItem(3907, new WmfStretchDibHandler());
        // Key 0 is registered explicitly, so a record whose type value is zero resolves to
        // WmfRecordWrapper rather than to the default WmfOffsetRecord.
        registry.addItem(0, new WmfRecordWrapper());
        registry.addItem(2071, new WmfArcHandler());
        registry.addItem(2096, new WmfChordHandler());
        registry.addItem(1048, new WmfEllipseHandler());
        registry.addItem(1352, new ExtFloodFillHandler());
        registry.addItem(2610, new WmfEscapeRecord());
        registry.addItem(552, new WmfSetRegionHandler());
        registry.addItem(1049, new WmfFloodFillHandler());
        registry.addItem(1065, new WmfFrameRegionHandler());
        registry.addItem(298, new WmfRectRecordHandler());
        registry.addItem(531, new WmfColorRecordHandler());
        registry.addItem(299, new WmfPointRecordHandler());
        registry.addItem(1565, new WmfPatBltRecord());
        registry.addItem(2074, new WmfPieHandler());
        registry.addItem(805, new WmfPolylineHandler());
        registry.addItem(804, new WmfPolygonRecord());
        registry.addItem(1336, new PolyPolygonHandler());
        registry.addItem(1051, new WmfRectangleHandler());
        registry.addItem(1564, new WmfRoundRectHandler());
        registry.addItem(1055, new WmfSetPixelRecord());
        registry.addItem(1313, new WmfTextOutHandler());
        registry.addItem(764, new WmfBrushRecord());
        registry.addItem(763, new WmfFontRecord());
        registry.addItem(247, new WmfPaletteRecord());
        registry.addItem(505, new WmfCreatePatternBrushHandler());
        registry.addItem(762, new WmfPenRecord());
        registry.addItem(1791, new WmfFourValueRecordHandler());
        registry.addItem(496, new WmfRegionRecord());
        registry.addItem(322, new WmfDibPatternBrushHandler());
        registry.addItem(300, new WmfSelectClipRegionHandler());
        registry.addItem(301, new WmfSelectRecord());
        registry.addItem(564, new WmfSelectPaletteHandler());
        registry.addItem(1078, new WmfFourParamRecordHandler());
        registry.addItem(1045, new WmfExcludeClipRectHandler());
        registry.addItem(1046, new WmfIntersectClipRectHandler());
        registry.addItem(532, new WmfSetPenHandler());
        registry.addItem(544, new WmfPairValueRecordHandler());
        registry.addItem(529, new WmfPairRecordHandler());
        registry.addItem(527, new WmfSetWindowOrgHandler());
        // Key 53 and key 329 each get a different layout-related handler, so the two values keep
        // separate readers even though the class names are similar.
        registry.addItem(53, new WmfSetLayoutHandler());
        registry.addItem(313, new WmfResizePaletteHandler());
        registry.addItem(295, new WmfRestoreDcHandler());
        registry.addItem(30, new WmfSaveDcHandler());
        registry.addItem(1042, new WmfSingleWordRecordHandler());
        registry.addItem(1040, new WmfScaleWindowExtHandler());
        registry.addItem(513, new WmfSetBkColorHandler());
        registry.addItem(258, new WmfSetBkModeHandler());
        registry.addItem(329, new WmfSetLayoutRecord());
        // Keys 259 and 561 map to two different map-mode handler classes, so changing one of these
        // entries leaves the other lookup unchanged.
        registry.addItem(259, new SetMapModeHandler());
        registry.addItem(561, new WmfSetMapModeHandler());
        registry.addItem(55, new WmfSetPaletteHandler());
        registry.addItem(262, new WmfSetPolyFillModeHandler());
        registry.addItem(261, new WmfSetRelAbsHandler());
        registry.addItem(260, new WmfSetRop2Handler());
        registry.addItem(263, new WmfSetStretchBltModeHandler());
        registry.addItem(302, new WmfSetTextAlignHandler());
        registry.addItem(264, new WmfSetTextCharExtraHandler());
        registry.addItem(521, new WmfSetTextColorHandler());
        registry.addItem(522, new WmfSetTextJustificationHandler());
        registry.addItem(526, new WmfSetViewportRecord());
        registry.addItem(525, new WmfSetViewportOrgHandler());
        registry.addItem(524, new WmfSetWindowExtHandler());
        registry.addItem(523, new WmfCoordRecordHandler());
        // This is the last registration. A new record type only becomes resolvable once an addItem
        // line for it appears in this block. Until then, findType returns the default handler for
        // that type and no error is raised.
        registry.addItem(1574, new WmfNestedRecord());
    }

    /**
     * The method never returns null, as long as the default field keeps its instance. For a
     * registered key it returns the stored handler; for any other int, including negative values,
     * it returns defaultType. For example, findType(1048) returns the WmfEllipseHandler created
     * above, while findType(7) finds no entry and returns the WmfOffsetRecord instance.
     */
    public static RecordHandler findType(int recordType) {
        // The result starts as the fallback, so the method needs no else branch. Only a successful
        // key check replaces it.
        RecordHandler type = defaultType;
        // The containsKey test guards the fetch, so get_Item is only ever called with a key that
        // the static block added. An int argument such as 2338 is autoboxed to Integer for both
        // calls, matching the Integer keys stored by addItem.
        if (registry.containsKey(recordType)) {
            type = registry.get_Item(recordType);
        }
        // The method returns the shared instance itself, not a new handler for each call. Code
        // that reads several records of the same type in a row therefore reuses one object for all
        // of them.
        return type;
    }
}
