/*
 * Resolves a record's short type code to the object that processes it. A static initializer fills
 * one shared HashMap once, when the class is first initialized, with 48 codes: 16385 and every
 * code from 16392 to 16438. Callers then use getHandler, which never returns null, so a dispatch
 * loop can call handle on the result for any code without first checking whether that code is
 * known.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers2;

import com.belvovio.signature.internal.c.a.s.i.handlers.ArrayLoadHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.BooleanStoreHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.ClearStackHandler;
import com.belvovio.signature.internal.c.a.s.i.recordhandlers.Code16416Handler;
import com.belvovio.signature.internal.c.a.s.i.handlers.DrawLineHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.DrawPaths;
import com.belvovio.signature.internal.c.a.s.i.handlers.DrawRectHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.DrawStringHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.DrawTextHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.ElementStoreHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.FieldLoadHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.FlagStoreHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.GroupStoreHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.IndexSelectHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.IntStoreHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.LengthHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.PairPopHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.PairPushHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.ReplayStateHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.ResetHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SelectFont;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetBrushHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetDashPhase;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetFillHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetFlagHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetFlatness;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetFontAndPath;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetHorizontalScale;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetIntegerStateHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetLimitHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetMatrixHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetPaint;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetPatternHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetRenderModeHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetTextHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetTextRenderMode;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetTextRise;
import com.belvovio.signature.internal.c.a.s.i.handlers.SetTextState;
import com.belvovio.signature.internal.c.a.s.i.handlers.ShowGlyphsWithFont;
import com.belvovio.signature.internal.c.a.s.i.handlers.ShowTextBase;
import com.belvovio.signature.internal.c.a.s.i.handlers.ShowTextGlyphs;
import com.belvovio.signature.internal.c.a.s.i.handlers.ShowTextPositioned;
import com.belvovio.signature.internal.c.a.s.i.handlers.ShowTextRun;
import com.belvovio.signature.internal.c.a.s.i.handlers.ShowTextWithOffsets;
import com.belvovio.signature.internal.c.a.s.i.handlers.TypeCheckHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.TypedLoadHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.TypedStoreHandler;
import com.belvovio.signature.internal.c.a.s.i.handlers.ValueStoreHandler;

import java.util.HashMap;
import java.util.Map;

// Maps record type codes to their handlers; unknown codes get the no-op handler.
public class HandlerRegistry {
	/**
	 * Keys are boxed Short values, so each put casts its literal to short; an int literal would
	 * box to Integer and getHandler's short lookup would never find it. The map is written only in
	 * the static initializer, which the JVM completes before any caller can run getHandler, and it
	 * is only read afterwards.
	 */
	private static Map<Short, Handler> handlersByCode = new HashMap<>();
    /**
     * One shared instance is returned for every unregistered code, such as 16386 through 16391, 0
     * or any negative code.
     */
    private static NoOpHandler defaultHandler = new NoOpHandler();

	static {
		// Each code appears once in this block, so no put replaces an earlier one; registering an
		// existing code again would silently swap its handler, since HashMap.put overwrites.
		// Insertion order has no effect on lookup. Every handler here is a single instance reused
		// for every record with its code, so any field state a handler keeps carries over from one
		// record to the next.
		handlersByCode.put((short)16437, new PairPopHandler());
		handlersByCode.put((short)16433, new ClearStackHandler());
		handlersByCode.put((short)16435, new SetFillHandler());
		handlersByCode.put((short)16434, new GroupStoreHandler());
		handlersByCode.put((short)16436, new ElementStoreHandler());
		// 16385 is the only registered code below 16392; the six codes between them fall to the
		// default handler.
		handlersByCode.put((short)16385, new ReplayStateHandler());
		handlersByCode.put((short)16393, new SetTextHandler());
		handlersByCode.put((short)16402, new DrawRectHandler());

		handlersByCode.put((short)16409, new TypedLoadHandler());
		handlersByCode.put((short)16407, new ShowTextPositioned());
		handlersByCode.put((short)16408, new ShowTextRun());
		// 16438 is the highest registered code; every value above it resolves to the default
		// handler.
		handlersByCode.put((short)16438, new ShowTextGlyphs());
		handlersByCode.put((short)16399, new SetFontAndPath());
		handlersByCode.put((short)16410, new DrawTextHandler());
		handlersByCode.put((short)16411, new DrawStringHandler());

		handlersByCode.put((short)16397, new TypedStoreHandler());

		handlersByCode.put((short)16405, new TypeCheckHandler());
		handlersByCode.put((short)16401, new ShowGlyphsWithFont());
		handlersByCode.put((short)16395, new DrawPaths());
		handlersByCode.put((short)16412, new ShowTextBase());
		handlersByCode.put((short)16406, new ShowTextWithOffsets());
		handlersByCode.put((short)16398, new SetPatternHandler());
		handlersByCode.put((short)16404, new SetBrushHandler());
		handlersByCode.put((short)16400, new FieldLoadHandler());
		handlersByCode.put((short)16396, new ValueStoreHandler());
		handlersByCode.put((short)16394, new ArrayLoadHandler());
		handlersByCode.put((short)16403, new SetPaint());
		handlersByCode.put((short)16392, new IntStoreHandler());
		handlersByCode.put((short)16414, new SetIntegerStateHandler());
		handlersByCode.put((short)16419, new SetTextRenderMode());
		handlersByCode.put((short)16420, new SelectFont());
		handlersByCode.put((short)16417, new IndexSelectHandler());
		handlersByCode.put((short)16418, new SetLimitHandler());
		handlersByCode.put((short)16413, new PairPushHandler());
		// The only handler taken from the recordhandlers package; every other one registered here
		// comes from the handlers package.
		handlersByCode.put((short)16416, new Code16416Handler());
		handlersByCode.put((short)16415, new SetRenderModeHandler());
		handlersByCode.put((short)16423, new DrawLineHandler());
		handlersByCode.put((short)16424, new SetFlatness());
		handlersByCode.put((short)16425, new SetHorizontalScale());
		handlersByCode.put((short)16422, new LengthHandler());
		handlersByCode.put((short)16421, new SetTextRise());
		handlersByCode.put((short)16428, new SetFlagHandler());
		handlersByCode.put((short)16427, new ResetHandler());
		handlersByCode.put((short)16431, new BooleanStoreHandler());
		handlersByCode.put((short)16430, new SetDashPhase());
		handlersByCode.put((short)16432, new SetTextState());
		handlersByCode.put((short)16426, new SetMatrixHandler());
		handlersByCode.put((short)16429, new FlagStoreHandler());
	}

    /**
     * Looks the code up once and substitutes the no-op handler on a miss. For example,
     * getHandler((short)16402) returns the DrawRectHandler registered above, while
     * getHandler((short)16390) finds no entry and returns the no-op handler, whose handle returns
     * without effect.
     */
    public static Handler getHandler(short code) {
        Handler handler = handlersByCode.get(code);
        return handler != null ? handler : defaultHandler;
    }
}
