/*
 * Maps a family code to the first font that FontHelper.tryCreateFont can build from a fixed name
 * list, and caches the result per code in a shared static map. getFont checks the map, calls
 * findFont on a miss, and stores whatever comes back, null included. findFont uses the serif names
 * for 0, the sans names for 1 and the monospace names for any other code, trying each name in
 * array order.
 */
package com.belvovio.signature.internal.c.a.s.i.font;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;

import java.util.HashMap;

public class FallbackFontResolver {
	private static HashMap<Integer, FontFamily> fontCache = new HashMap<Integer, FontFamily>(3);

	private static String[] sansFallbackNames = new String[] { "Helvetica", "Helv", "Arial", "MS Sans Serif",
			"Microsoft Sans Serif", "Pragmatica", "Swiss 721", "Nimbus Sans", "Nimbus Sans L", "CNN Sans", "FreeSans",
			"CG Triumvirate", "Liberation Sans", "Europa Grotesk", "Arial Narrow", "Arial Black" };

	private static String[] serifFallbackNames = new String[] { "Times New Roman", "Times", "Georgia", "Nimbus Roman",
			"Times Roman" };

	private static String[] monoFallbackNames = new String[] { "Courier New", "Courier", "Courier New Baltic",
			"Courier New CE", "Courier New Cyr", "Courier New Greek", "Courier New Tur", "Courier Final Draft",
			"Dark Courier", "Courier 10 Pitch BT", "Courier Prime", "Nimbus Mono L", "Nimbus Mono", "FreeMono",
			"Liberation Mono" };

	public static FontFamily getFont(int family) {
		// The test is containsKey rather than a null check, so a null result is cached too. For
		// example, if no serif name loads, getFont(0) returns null on every later call without
		// calling tryCreateFont again.
		if (!fontCache.containsKey(family)) {
			FontFamily font = findFont(family);
			fontCache.put(family, font);
		}

		return fontCache.get(family);
	}

	private static FontFamily findFont(int family) {
		switch (family) {
		case 0: {
			String[] names = serifFallbackNames;
			for (String name : names) {
				FontFamily font = FontHelper.tryCreateFont(name);
				if (font != null)
					return font;
			}

			break;
		}

		case 1: {
			String[] names = sansFallbackNames;
			for (String name : names) {
				FontFamily font = FontHelper.tryCreateFont(name);
				if (font != null)
					return font;
			}

			break;
		}

		// Any code other than 0 or 1, including negative ones, falls through to the monospace
		// list.
		default: {
			String[] names = monoFallbackNames;
			for (String name : names) {
				FontFamily font = FontHelper.tryCreateFont(name);
				if (font != null)
					return font;
			}

			break;
		}
		}
		return null;
	}
}
