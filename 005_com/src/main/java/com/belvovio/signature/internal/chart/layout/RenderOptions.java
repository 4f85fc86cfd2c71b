/*
 * Holds chart rendering settings as public mutable fields with defaults, and copies them through
 * Object.clone. The copy is shallow, so a copy shares the background, clipPath and effects objects
 * with its source.
 */
package com.belvovio.signature.internal.chart.layout;

class RenderOptions implements Copyable, Cloneable {
	public boolean useDefaults;
	public boolean antialias = false;
	public float resolution = 3000000;
	public License2 background;
	public byte quality = (byte) 85;
	public float dpi = 96;
	public boolean transparent = false;
	public LayerResolver clipPath = null;
	public ListenerRegistry effects;
	public boolean embedFonts = false;
	public int pageWidth = 72;
	public boolean visible = true;
	public boolean grayscale;

	public final RenderOptions copy() {
		return (RenderOptions) this.cloneValue();
	}

	protected Object cloneValue() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			// Because the class implements Cloneable, clone does not throw here, and this wrapper
			// turns the checked exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}
}
