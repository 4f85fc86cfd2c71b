/*
 * Maps the 16-bit status read from an EMF+ record header to the handler that parses the rest of
 * that record. One table is filled once when the class initializes and is only read after that.
 * getHandler looks the status up in it and falls back to a shared SkipFilter for any status
 * without an entry. Every handler is a single instance shared by all readers and by all records
 * with that status, so any state a handler keeps between calls is seen by every later record of
 * that status.
 */
package com.belvovio.signature.internal.c.a.s.i.emfplus;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReferenceIndexReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ResetClipHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetClipPathHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetClipRectHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetClipRegionHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ValueAdjuster;
import com.belvovio.signature.internal.c.a.s.i.filters2.WrapFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.ListWrapper;
import com.belvovio.signature.internal.c.a.s.i.filters2.ObjectHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadListFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.DirectoryEntryReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawBeziersHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawClosedCurveHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawCurveHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawDriverStringHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadNameFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.RecordLinkReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.RecordTypeDecoder;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawLinesHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawPathHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawPieHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawRectsHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.DrawStringHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadTableFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.OptionalLinkReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ContentLinkReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.FillPieHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.FillPolygonHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadStringFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.EntryCountReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ObjectPayloadReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ObjectGuidReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ArrayWrapper;
import com.belvovio.signature.internal.c.a.s.i.filters2.CollectionWrapper;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetInterpolationModeHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReferenceWrapper;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetRenderingOriginHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.PageLinkReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadOffsetFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.EndContainerHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadLengthFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadCountFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetTsClipHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.SetTsGraphicsHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.StreamLinkReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.ResetWorldTransformHandler;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadFlagsFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.IndexPairReader;
import com.belvovio.signature.internal.c.a.s.i.filters2.SizeFieldAdjuster;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadBytesFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.ReadPairFilter;
import com.belvovio.signature.internal.c.a.s.i.filters2.SkipFilter;

/**
 * Package-private, so only code in this package, such as RecordReader, can ask it for handlers.
 */
class RecordHandlerFactory
{
	/**
	 * Keys are boxed Short values. The (short) casts in the static block make each key a Short, so
	 * the short passed to getHandler, boxed the same way, compares equal to it. The map is private
	 * and is written only in the static block.
	 */
	private static Dictionary<Short, RecordHandler> handlers = new Dictionary<Short, RecordHandler>();
	// Used for record types without a registered handler
	private static SkipFilter unknownHandler = new SkipFilter();

	/**
	 * Runs once, before the first getHandler call, and registers 54 distinct keys. It must stay
	 * after the field declaration so that handlers already exists when addItem runs. If any
	 * handler constructor throws here, class initialization fails and every later use of the class
	 * fails too.
	 */
	static
	{
		// Insertion order carries no meaning, since lookup is by key. Keys 16389, 16390 and 16391
		// appear nowhere in the table, so those statuses get unknownHandler.
		handlers.addItem((short) 16437, new ReferenceIndexReader());
        handlers.addItem((short) 16433, new ResetClipHandler());
        handlers.addItem((short) 16435, new SetClipPathHandler());
        handlers.addItem((short) 16434, new SetClipRectHandler());
        handlers.addItem((short) 16436, new SetClipRegionHandler());
        handlers.addItem((short) 16387, new ValueAdjuster());
        handlers.addItem((short) 16386, new WrapFilter());
        handlers.addItem((short) 16388, new ListWrapper());
        handlers.addItem((short) 16385, new ObjectHeaderReader());
        handlers.addItem((short) 16393, new ReadListFilter());
        handlers.addItem((short) 16402, new DirectoryEntryReader());

        // Each key is registered only once here, so a new entry needs a key not already present;
        // nothing here relies on what Dictionary does with a repeated key.
        handlers.addItem((short) 16409, new DrawBeziersHandler());
        handlers.addItem((short) 16407, new DrawClosedCurveHandler());

        handlers.addItem((short) 16408, new DrawCurveHandler());
        handlers.addItem((short) 16438, new DrawDriverStringHandler());
        handlers.addItem((short) 16399, new ReadNameFilter());
        handlers.addItem((short) 16410, new RecordLinkReader());
        handlers.addItem((short) 16411, new RecordTypeDecoder());
        handlers.addItem((short) 16397, new DrawLinesHandler());
        handlers.addItem((short) 16405, new DrawPathHandler());
        handlers.addItem((short) 16401, new DrawPieHandler());
        handlers.addItem((short) 16395, new DrawRectsHandler());
        handlers.addItem((short) 16412, new DrawStringHandler());

        // Key 16439 is absent between 16438 and 16440, so a record with that status falls through
        // to unknownHandler.
        handlers.addItem((short) 16406, new ReadTableFilter());
        handlers.addItem((short) 16398, new OptionalLinkReader());
        handlers.addItem((short) 16404, new ContentLinkReader());
        handlers.addItem((short) 16400, new FillPieHandler());
        handlers.addItem((short) 16396, new FillPolygonHandler());
        handlers.addItem((short) 16394, new ReadStringFilter());
        handlers.addItem((short) 16403, new EntryCountReader());
        handlers.addItem((short) 16392, new ObjectPayloadReader());
        handlers.addItem((short) 16440, new ObjectGuidReader());
        handlers.addItem((short) 16414, new com.belvovio.signature.internal.c.a.s.i.filters2.SetAntiAliasModeHandler());
        handlers.addItem((short) 16419, new ArrayWrapper());
        handlers.addItem((short) 16420, new CollectionWrapper());
        handlers.addItem((short) 16417, new SetInterpolationModeHandler());
        handlers.addItem((short) 16418, new ReferenceWrapper());
        handlers.addItem((short) 16413, new SetRenderingOriginHandler());
        handlers.addItem((short) 16416, new com.belvovio.signature.internal.c.a.s.i.filters2.SetTextContrastHandler());
        handlers.addItem((short) 16415, new com.belvovio.signature.internal.c.a.s.i.filters2.SetTextRenderingHintHandler());

        handlers.addItem((short) 16423, new PageLinkReader());
        handlers.addItem((short) 16424, new ReadOffsetFilter());
        handlers.addItem((short) 16425, new EndContainerHandler());
        handlers.addItem((short) 16422, new ReadLengthFilter());
        handlers.addItem((short) 16421, new ReadCountFilter());

        handlers.addItem((short) 16442, new SetTsClipHandler());
        handlers.addItem((short) 16441, new SetTsGraphicsHandler());
        handlers.addItem((short) 16428, new StreamLinkReader());
        handlers.addItem((short) 16427, new ResetWorldTransformHandler());

        // Registering a key here is the only way a status gets its own handler instead of
        // unknownHandler, because no other code adds entries.
        handlers.addItem((short) 16431, new ReadFlagsFilter());
        handlers.addItem((short) 16430, new IndexPairReader());
        handlers.addItem((short) 16432, new SizeFieldAdjuster());
        handlers.addItem((short) 16426, new ReadBytesFilter());
        handlers.addItem((short) 16429, new ReadPairFilter());
	}

	/**
	 Gets the handler.
	 @param status The status.
	 */
	public static RecordHandler getHandler(short status)
	{
        // Because containsKey is checked first, get_Item is only reached for a key that exists.
        // The result is never null, since every stored value is a new instance and the fallback is
        // set at initialization. For example, status 16397 returns the same DrawLinesHandler
        // object on every call, while 16439 or 0 returns the shared SkipFilter.
        RecordHandler handler;
        if (handlers.containsKey(status)) {
            handler = handlers.get_Item(status);
        } else {
            // Unknown statuses still get a handler, so callers need no null check and the reader
            // can go on to the next record.
            handler = RecordHandlerFactory.unknownHandler;
        }
        return handler;
	}
}
