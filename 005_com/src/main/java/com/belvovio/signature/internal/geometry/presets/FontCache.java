/*
 * Keeps one shared registry of font sources and separately added fonts, and resolves a family name
 * plus bold and italic flags to a parser context. Each added source is indexed once as a
 * FontSourceIndex. findFont first adds the default fonts folder if no source exists. It then
 * searches the sources in the order they were added, then the added fonts by lower-cased text, and
 * finally asks the sources for Arial, returning null only when all three searches fail.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.adapted.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.common.adapted.shared.impl.fonts.FontFolder;
import com.belvovio.signature.internal.font2.ParserContext;
import com.belvovio.signature.internal.font2.RangeProvider;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.common.adapted.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.common.adapted.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.adapted.shared.ms.System.Environment;
import com.belvovio.signature.internal.common.adapted.shared.ms.System.StringUtils;

/**
 * Font cache and font source definer
 */
public final class FontCache {
	private static volatile FontCache instance;
	private static final Object lock = new Object();
	private GenericList<FontSourceIndex> fontSources;
	private GenericList<ParserContext> fonts;

	/**
	 * Double-checked locking: the volatile field lets callers skip the lock once the instance
	 * exists, and the second null test inside the lock stops two threads from each building one.
	 */
	public static FontCache getInstance() {
		if (null == instance) {
			synchronized (lock) {
				if (null == instance) {
					instance = new FontCache();
				}
			}
		}
		return instance;
	}

	private FontCache() {
		fontSources = new GenericList<FontSourceIndex>();
		fonts = new GenericList<ParserContext>();
	}

	public final void addFontFolder(String folderPath) {
		// A missing folder does not throw here: the exception is only handed to
		// ArrayHelper.ignoreException and nothing is added, so a later findFont may still have no
		// sources.
		if (!Directory.directoryExists(folderPath)) {
			ArrayHelper.ignoreException(
					new ArgumentException2(StringUtils.concat("Source directory must exist: ", folderPath)));
			return;
		}
		addFontSource(new FontFolder(folderPath));
	}

	public final void addFontSource(RangeProvider source) {
		if (source == null) {
			throw new ArgumentNullException2("source");
		}

		// The index reads the source's ranges now and keeps only the first definition for each
		// name, so a source is indexed once, when it is added.
		fontSources.addItem(new FontSourceIndex(source));
	}

	public final void addFont(ParserContext font) {
		if (font == null) {
			throw new ArgumentNullException2("font");
		}

		fonts.addItem(font);
	}

	/**
	 * Emptying the sources makes the next findFont add the default fonts folder again.
	 */
	public final void clearSources() {
		fontSources.clear();
		fonts.clear();
	}

	public final boolean hasFontSources() {
		return (fontSources.size() > 0);
	}

	public final boolean hasFonts() {
		return (fonts.size() > 0);
	}

	/**
	 * Search for parser context that has name specified and same style flags
	 *
	 * @param name Font family name
	 * @param bold True means bold desired
	 * @param italic True means italic desired
	 */
	final ParserContext findFont(String name, boolean bold, boolean italic) {
		// Only an empty source list triggers this; if that folder is absent nothing is added and
		// the check repeats on every call.
		if (this.fontSources.size() == 0) {
			// "Fonts" folder next to the system folder
			String defaultPath = FontNames.combine(Directory.getParentDirectory(Environment.getFolderPath(37)).getPath(), "Fonts");
			addFontFolder(defaultPath);
		}

		// The key appends the style words in a fixed order: name Times with both flags set gives
		// Times Bold Italic, and with only italic gives Times Italic.
		String languageHint = StringUtils.format("{0}{1}{2}", name, bold ? " Bold" : StringUtils.Empty, italic ? " Italic" : 
			StringUtils.Empty);
		ParserContext parser = null;
		java.util.Iterator<FontSourceIndex> iterator_0 = fontSources.iterator();
		try {
			while (iterator_0.hasNext()) {
				FontSourceIndex source = iterator_0.next();
				parser = source.findFont(languageHint);
				if (parser != null) {
					break;
				}
			}
		} finally {
			// The iterator is disposed only when it implements Disposable, and this runs even if a
			// lookup throws.
			if (TypeHelper.isInstanceOf(iterator_0, Disposable.class)) {
				((Disposable) iterator_0).dispose();
			}
		}

		// Added fonts are searched only when no source knew the key, comparing lower-cased text so
		// a font whose text is times bold matches the key Times Bold; the first match in adding
		// order is returned at once.
		if (parser == null) {
			java.util.Iterator<ParserContext> iterator_1 = fonts.iterator();
			try {
				while (iterator_1.hasNext()) {
					ParserContext fnt = iterator_1.next();
					if (StringUtils.equalsNullSafe(StringUtils.toLower(fnt.getText()), StringUtils.toLower(languageHint))) {
						return fnt;
					}
				}
			} finally {
				if (TypeHelper.isInstanceOf(iterator_1, Disposable.class)) {
					((Disposable) iterator_1).dispose();
				}
			}
		}

		// This fallback asks only the sources, not the added fonts, and drops the requested style.
		if (parser == null) {
			// the tail fallback: try to use Arial as default font
			java.util.Iterator<FontSourceIndex> iterator_2 = fontSources.iterator();
			try {
				while (iterator_2.hasNext()) {
					FontSourceIndex fi = iterator_2.next();
					parser = fi.findFont("Arial");
					if (parser != null) {
						break;
					}
				}
			} finally {
				if (TypeHelper.isInstanceOf(iterator_2, Disposable.class)) {
					((Disposable) iterator_2).dispose();
				}
			}
		}

		return parser;
	}
}
