/*
 * Abstract element base that exposes color, font and format scheme data plus a format scheme
 * factory; extension data and its adder default to null.
 */
package com.belvovio.signature.internal.odf.text;

abstract public class StyleSource extends ElementBase {
	public abstract FillProperties2 getColorSchemeData();

	public abstract ShapeProperties2 getFontSchemeData();

	public abstract StyleReferences getFormatSchemeData();

	public abstract StyleReferences.StyleReferencesFactory getFormatSchemeAdder();

	public ExtensionListBase getExtraData() {
		return null;
	}

	public ExtensionListBase.Setter getExtraDataAdder() {
		return null;
	}
}
