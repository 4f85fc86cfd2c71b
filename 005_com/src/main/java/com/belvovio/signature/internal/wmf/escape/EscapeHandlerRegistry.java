/*
 * Maps escape function numbers to the handler that parses each escape's body. The table is filled
 * once in the static initializer and shared by every caller, so each handler instance is reused
 * across records; the handlers in this package keep no per-record fields. Lookups of any number
 * not in the table fall back to a single default handler instead of returning null.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.vendor.ported.shared.collections.Generic.Dictionary;

public class EscapeHandlerRegistry {
    /**
     * Keyed by the escape function number as a boxed Integer; written only during class
     * initialization.
     */
    private static Dictionary<Integer, EscapeRecordHandler> handlers;
    /**
     * Returned for every unregistered number, so getHandler never hands back null.
     */
    private static WmfEscapeWordRecord defaultHandler;

    static {
        handlers = new Dictionary<Integer, EscapeRecordHandler>();
        defaultHandler = new WmfEscapeWordRecord();

        // Each 16-bit escape function number maps to one handler; a new escape type needs both a
        // handler class and an entry here, or it goes to the default handler without any log
        // message.
        handlers.addItem(0x0002, new AbortDocEscape());
        handlers.addItem(0x1000, new BeginPathEscape());
        handlers.addItem(0x1017, new SpoolEscape());
        handlers.addItem(0x1018, new WmfEscapeWordRecord2());
        handlers.addItem(0x1001, new ClipToPathEscapeHandler());
        handlers.addItem(0x1010, new CloseChannelEscapeHandler());
        handlers.addItem(0x0202, new DownloadFaceEscape());
        handlers.addItem(0x100F, new DownloadHeaderEscape());
        handlers.addItem(0x0019, new ExtendedDownloadHeaderEscape());
        handlers.addItem(0x1014, new TextEscape());
        handlers.addItem(0x1002, new EndPathEscapeHandler());
        handlers.addItem(0x000B, new WmfEndDocEscape());
        handlers.addItem(0x0021, new WmfRecord33Escape());
        handlers.addItem(0x0200, new ExtTextOutEscape());
        handlers.addItem(0x0005, new TextRunEscape());
        handlers.addItem(0x002A, new GetDeviceUnitsEscape());
        handlers.addItem(0x0100, new GetExtendedTextMetricsEscape());
        handlers.addItem(0x0201, new GetFaceNameEscapeHandler());
        handlers.addItem(0x0102, new GetPairKernTableEscapeHandler());
        handlers.addItem(0x000C, new GetPhysPageSizeEscapeHandler());
        handlers.addItem(0x000D, new GetPrintingOffsetEscape());
        handlers.addItem(0x1019, new GetPsFeatureSettingEscape());
        handlers.addItem(0x000E, new WmfGetScalingFactorEscape());
        handlers.addItem(0x000F, new EmfEscape());
        handlers.addItem(0x0801, new MetafileDriverEscapeHandler());
        handlers.addItem(0x0001, new NewFrameEscapeHandler());
        handlers.addItem(0x0003, new NextBandEscapeHandler());
        handlers.addItem(0x0013, new PostscriptDataEscapeHandler());
        handlers.addItem(0x0025, new SetCopyCountEscapeHandler());
        handlers.addItem(0x1015, new BufferEscape());
        handlers.addItem(0x0026, new PostScriptIgnoreEscape());
        handlers.addItem(0x1016, new OpaqueEscape());
        handlers.addItem(0x1013, new RawDataEscape());
        handlers.addItem(0x100E, new OpenChannelEscapeHandler());
        handlers.addItem(0x0C01, new QueryDibSupportEscapeHandler());
        handlers.addItem(0x0008, new QueryEscSupportEscapeHandler());
        handlers.addItem(0x0004, new BlobEscape());
        handlers.addItem(0x0011, new SetCopyCountEscape());
        handlers.addItem(0x0015, new SetLineCapEscapeHandler());
        handlers.addItem(0x0016, new SetLineJoinEscapeHandler());
        handlers.addItem(0x0017, new WmfSetMiterLimitEscape());
        handlers.addItem(0x11D8, new ExtTextOutEscapeHandler());
        handlers.addItem(0x000A, new TextDataEscapeHandler());
    }

    /**
     * Checks containsKey before get_Item so an unknown id, for example 0x9999, resolves to the
     * default handler rather than depending on what get_Item does for a missing key.
     */
    public static EscapeRecordHandler getHandler(int id) {
        EscapeRecordHandler res = defaultHandler;
        if (handlers.containsKey(id)) {
            res = handlers.get_Item(id);
        }
        return res;
    }
}
