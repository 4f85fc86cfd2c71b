/*
 * A named theme font scheme with a major and a minor font set that keeps a version for change
 * detection. Both sets use the presentation's rendering cache when an ancestor document has a
 * presentation, and the shared cache otherwise. Each set sends its changes to schemeChangeHandler.
 * A rename or a change in either set clears the cached version and runs changeListener, which
 * calls each handler registered on changeNotifier in turn. getVersion caches the masked sum of the
 * scheme's own revision and both sets' versions until the next change.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.util.lang.ChangeNotifier;

import java.util.Iterator;

public class FontScheme implements IChartElement, TypefaceSet {
	private String name;
	private ShapeReference entries;
	private IChartElement parent;
	private FontSettings minorFont;
	private FontSettings majorFont;
	private DocumentHolder document;
	private long revision;
	private long cachedVersion;
	private static final FontDescriptor DEFAULT_FONT;
	final ChangeNotifier<AbstractCommand2> changeNotifier;
	private AbstractCommand2 changeListener;
	private final AbstractCommand schemeChangeHandler;

	FontScheme(final IChartElement parent) {
		this.entries = new ShapeReference();
		this.revision = 1L;
		this.cachedVersion = 0L;
		this.changeNotifier = new ChangeNotifier<AbstractCommand2>() {
			{
				FontScheme.this.changeListener = new AbstractCommand2() {
					@Override
					public void execute() {
						for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
							final AbstractCommand2 handler = (AbstractCommand2) iterator.next();
							handler.execute();
						}
					}
				};
			}
		};
		this.schemeChangeHandler = new AbstractCommand() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.Theme.FontScheme.OnFontSchemeChanged()";
			}

			@Override
			public void execute() {
				FontScheme.this.notifyChanged();
			}
		};
		// parent must be set before getDocument runs, because getDocument searches parent's
		// ancestors for the DocumentHolder.
		this.parent = parent;
		FontCache2 cache;
		if (this.getDocument().getPresentation() != null) {
			cache = ((Presentation2) this.getDocument().getPresentation()).getRenderingContext().getCache();
		} else {
			cache = CacheResolver.getSharedCache();
		}
		this.minorFont = new FontSettings(cache);
		this.majorFont = new FontSettings(cache);
		this.minorFont.changeNotifier.add(this.schemeChangeHandler);
		this.majorFont.changeNotifier.add(this.schemeChangeHandler);
	}

	@Override
	public final ViewSettings getMajorFont() {
		return this.majorFont;
	}

	@Override
	public final ViewSettings getMinorFont() {
		return this.minorFont;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void setName(final String value) {
		this.name = value;
		this.bumpRevision();
	}

	final ShapeReference getEntries() {
		return this.entries;
	}

	final void initDefaults() {
		// All six slots get the same Arial descriptor and the name is written to the field
		// directly, with one bumpRevision at the end instead of going through setName.
		this.minorFont.setLatin(FontScheme.DEFAULT_FONT);
		this.minorFont.setEastAsian(FontScheme.DEFAULT_FONT);
		this.minorFont.setComplexScript(FontScheme.DEFAULT_FONT);
		this.majorFont.setLatin(FontScheme.DEFAULT_FONT);
		this.majorFont.setEastAsian(FontScheme.DEFAULT_FONT);
		this.majorFont.setComplexScript(FontScheme.DEFAULT_FONT);
		this.name = "Arial";
		this.bumpRevision();
	}

	@Override
	public final IChartElement getParent() {
		return this.parent;
	}

	final DocumentHolder getDocument() {
		// A found holder is kept for later calls, but a null result is not stored, so the ancestor
		// search runs again on the next call.
		if (this.document == null) {
			final DocumentHolder[] out = new DocumentHolder[1];
			OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.parent, out);
			this.document = out[0];
		}
		return this.document;
	}

	private void bumpRevision() {
		++this.revision;
		this.notifyChanged();
	}

	private void notifyChanged() {
		// Setting cachedVersion to 0 marks it stale, because getVersion treats 0 as not yet
		// computed.
		this.cachedVersion = 0L;
		final AbstractCommand2 listener = this.changeListener;
		if (listener != null) {
			listener.execute();
		}
	}

	final long getVersion() {
		// versions are summed as unsigned 32-bit values; 0 means not yet computed
		if ((this.cachedVersion & 0xffffffffL) != 0L) {
			return this.cachedVersion;
		}
		// Worked example: revision 2, major version 5 and minor version 7 give 14, which is cached
		// until the next change; a sum that wraps to exactly 0 is recomputed on every call.
		return this.cachedVersion = ((this.revision & 0xffffffffL) + (this.majorFont.getVersion() & 0xffffffffL) & 0xffffffffL)
				+ (this.minorFont.getVersion() & 0xffffffffL) & 0xffffffffL;
	}

	static {
		DEFAULT_FONT = new FontDescriptor("Arial");
	}
}
