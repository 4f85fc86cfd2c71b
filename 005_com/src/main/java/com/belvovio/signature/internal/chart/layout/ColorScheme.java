/*
 * Holds a theme color scheme of twelve SolidColorFormat slots, reachable by index or by named
 * getters, and reports changes to the handlers registered on changeEvent. Each slot gets
 * schemeChangeListener at construction. A change to any slot, or a rename through setName,
 * therefore runs notifyChanged, which clears the cached version and invokes schemeChangeNotifier,
 * and that callback calls every handler on changeEvent. getVersion combines the scheme's own
 * counter with every slot's version and caches the sum until the next notification. loadFrom fills
 * all slots and the name from a ThemeColors source, and getColorMapping lazily finds the enclosing
 * DocumentHolder through the parent chain.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.lang.MulticastEvent;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;

import java.util.Iterator;

public class ColorScheme implements IChartElement, ColorScheme2 {

	/**
	 * Declared before changeEvent and without an initializer; an initializer placed after
	 * changeEvent's would overwrite the callback that changeEvent's instance initializer assigns
	 * here.
	 */
	private ClrMapCallback schemeChangeNotifier;
	final MulticastEvent<ClrMapCallback> changeEvent = new MulticastEvent<ClrMapCallback>() {
		{
			ColorScheme.this.schemeChangeNotifier = new ClrMapCallback() {
				@Override
				public void perform() {
					// Calls each handler currently held by the event; with no handlers this does
					// nothing.
					for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
						ClrMapCallback handler = (ClrMapCallback) iterator.next();
						handler.perform();
					}
				}
			};

		}
	};

	/**
	 * Attached to every color slot in the constructor, so a slot edit lands here and goes straight
	 * to notifyChanged without bumping version, because slot versions are summed separately in
	 * getVersion.
	 */
	private final AbstractAction schemeChangeListener = new AbstractAction() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.Theme.ColorScheme.OnColorSchemeChanged()";
		}

		@Override
		public void perform() {
			ColorScheme.this.notifyChanged();
		}
	};

	private IChartElement parent;
	private DocumentHolder colorMapping;
	/**
	 * Own change counter for name edits; it starts at 1 and is the base of the sum in getVersion.
	 */
	private long version = 1;
	/**
	 * Zero means stale: getVersion recomputes whenever it reads 0 here.
	 */
	private long cachedVersion = 0;
	/**
	 * Slot order 0..11 follows the named getters: dark 1 and 2, light 1 and 2, accent 1 to 6,
	 * hyperlink, followed hyperlink.
	 */
	SolidColorFormat[] colors = new SolidColorFormat[12];
	private String name = "";
	private ColorSchemeHolder customData = new ColorSchemeHolder();

	ColorScheme(IChartElement parent) {
		this.parent = parent;
		for (int i = 0; i < this.colors.length; i++) {
			this.colors[i] = new SolidColorFormat(this);
			this.colors[i].changeNotifier.add(this.schemeChangeListener);
		}
	}

	@Override
	public final ColorFormat getColorByIndex(byte cindex) {
		// Masking reads the byte as unsigned, so (byte) -1 becomes 255, falls outside the 12 slots
		// and yields null instead of throwing.
		int index = cindex & 255;
		if (index >= 0 && index < this.colors.length) {
			return this.colors[index];
		} else {
			return null;
		}
	}

	@Override
	public final ColorFormat getColorDark1() {
		return this.getColorByIndex((byte) 0);
	}

	@Override
	public final ColorFormat getColorDark2() {
		return this.getColorByIndex((byte) 1);
	}

	@Override
	public final ColorFormat getColorLight1() {
		return this.getColorByIndex((byte) 2);
	}

	@Override
	public final ColorFormat getColorLight2() {
		return this.getColorByIndex((byte) 3);
	}

	@Override
	public final ColorFormat getColorAccent1() {
		return this.getColorByIndex((byte) 4);
	}

	@Override
	public final ColorFormat getColorAccent2() {
		return this.getColorByIndex((byte) 5);
	}

	@Override
	public final ColorFormat getColorAccent3() {
		return this.getColorByIndex((byte) 6);
	}

	@Override
	public final ColorFormat getColorAccent4() {
		return this.getColorByIndex((byte) 7);
	}

	@Override
	public final ColorFormat getColorAccent5() {
		return this.getColorByIndex((byte) 8);
	}

	@Override
	public final ColorFormat getColorAccent6() {
		return this.getColorByIndex((byte) 9);
	}

	@Override
	public final ColorFormat getColorHyperlink() {
		return this.getColorByIndex((byte) 10);
	}

	@Override
	public final ColorFormat getColorFollowedHyperlink() {
		return this.getColorByIndex((byte) 11);
	}

	@Override
	public final ISlide getFillFormat() {
		return null;
	}

	@Override
	public final Presentation getPresentation() {
		return this.getColorMapping().getPresentation();
	}

	final String getName() {
		return this.name;
	}

	final void setName(String value) {
		this.name = value;
		this.incrementVersion();
	}

	final ColorSchemeHolder getCustomData() {
		return this.customData;
	}

	final void loadFrom(ThemeColors z) {
		for (int i = 0; i < this.colors.length; i++) {
			// Slot i is filled from the source's entry for scheme index i, so both sides must use
			// the same 0..11 order.
			this.colors[i].setColor(ArgbColor.fromColor(z.getByColorSchemeIndex((byte) i)).copyOf());
		}

		if (TypeHelper.isOfType(z, ColorScheme4.class)) {
			ColorScheme4 c4 = (ColorScheme4) z;
			// Assigned directly rather than through setName, so the name itself causes no version
			// bump or notification here.
			this.name = c4.getSchemeName();
			this.getCustomData().copyFrom(c4.extras);
		} else {
			throw new NotImplementedException();
		}
	}

	@Override
	public final IChartElement getOwner() {
		return parent;
	}

	final DocumentHolder getColorMapping() {
		if (this.colorMapping == null) {
			// The finder reports through this one-element array; if no DocumentHolder ancestor
			// exists, the field stays null and the search runs again on the next call.
			DocumentHolder[] result = { this.colorMapping };
			OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.parent, result);
			colorMapping = result[0];
		}
		return this.colorMapping;
	}

	private void incrementVersion() {
		++this.version;
		this.notifyChanged();
	}

	private void notifyChanged() {
		this.cachedVersion = 0;
		if (this.schemeChangeNotifier != null)
			this.schemeChangeNotifier.perform();
	}

	final long getVersion() {
		// Each term is masked to 32 bits and the sum wraps modulo 2^32; with version 2 and every
		// slot at version 1 the result is 2 + 12 = 14. A sum that wraps to exactly 0 reads as
		// stale and is recomputed on each call.
		if ((this.cachedVersion & 4294967295L) == 0) {
			this.cachedVersion = this.version;
			for (SolidColorFormat scf : this.colors) {
				this.cachedVersion = (this.cachedVersion & 4294967295L) + (scf.getVersion() & 4294967295L)
						& 4294967295L;
			}
		}
		return this.cachedVersion;
	}
}
