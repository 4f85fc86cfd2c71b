/*
 * Holds the records that make up one shape style, one field per part, from fill and line through
 * effects, 3D scene, text box, geometry, colors and font, plus a z-order and a blend mode. Each
 * setter stores the reference or value as given, with no checks, so a field stays null or 0 until
 * its setter runs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.ColorIndex;
import com.belvovio.signature.internal.chart.layout.model.impl.records.ColorMapping;
import com.belvovio.signature.internal.chart.layout.model.impl.records.EffectListProperties;
import com.belvovio.signature.internal.binary.records.ExtensionRecordC;
import com.belvovio.signature.internal.chart.layout.model.impl.records.ExtraColorList;
import com.belvovio.signature.internal.binary.records.ObjectTableRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.chart.layout.model.impl.records.OutlineProperties;
import com.belvovio.signature.internal.binary.records.PptAtomTypeA;
import com.belvovio.signature.internal.binary.records.PptAtomTypeB;
import com.belvovio.signature.internal.binary.records.ShapeRecord;
import com.belvovio.signature.internal.binary.records.UnsignedByteRecord;
import com.belvovio.signature.internal.binary.records.UnsignedByteValueRecord;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;

class ShapeStyle6 extends AttributeBase {
	private ShapeRecord fill;
	private OfficeArtPropertyTable line;
	private ExtensionRecordC shadow;
	private UserDefinedProperties glow;
	private PptAtomTypeB softEdge;
	private PptAtomTypeA reflection;
	private ObjectTableRecord scene3D;
	private UnsignedByteRecord textBox;
	private OutlineProperties outline;
	private UnsignedByteValueRecord geometry;
	private EffectListProperties effectList;
	private ColorIndex hyperlink;
	/**
	 * The z-order is stored as any int; no range is enforced here.
	 */
	private int zOrder;
	private byte blendMode;
	private CStringRecord fontStyle;
	private ColorMapping colorMap;
	private ExtraColorList extraColors;

	/**
	 * Returns the record last passed to setFill, or null if none was set.
	 */
	public ShapeRecord getFill() {
		return fill;
	}

	public void setFill(ShapeRecord value) {
		fill = value;
	}

	public OfficeArtPropertyTable getLine() {
		return line;
	}

	public void setLine(OfficeArtPropertyTable value) {
		line = value;
	}

	/**
	 * Setters replace any earlier record, and passing null clears that part.
	 */
	public void setShadow(ExtensionRecordC value) {
		shadow = value;
	}

	/**
	 * As with fill, this is null until setGlow runs.
	 */
	public UserDefinedProperties getGlow() {
		return glow;
	}

	public void setGlow(UserDefinedProperties value) {
		glow = value;
	}

	public void setSoftEdge(PptAtomTypeB value) {
		softEdge = value;
	}

	public void setReflection(PptAtomTypeA value) {
		reflection = value;
	}

	public void setScene3D(ObjectTableRecord value) {
		scene3D = value;
	}

	public void setTextBox(UnsignedByteRecord value) {
		textBox = value;
	}

	public void setOutline(OutlineProperties value) {
		outline = value;
	}

	public void setGeometry(UnsignedByteValueRecord value) {
		geometry = value;
	}

	public void setEffectList(EffectListProperties value) {
		effectList = value;
	}

	public void setHyperlink(ColorIndex value) {
		hyperlink = value;
	}

	public void setZOrder(int value) {
		zOrder = value;
	}

	/**
	 * A value held as an int must be cast to byte by the caller, which keeps only its low 8 bits;
	 * for example 200 becomes -56.
	 */
	public void setBlendMode(byte value) {
		blendMode = value;
	}

	public void setFontStyle(CStringRecord value) {
		fontStyle = value;
	}

	public void setColorMap(ColorMapping value) {
		colorMap = value;
	}

	public void setExtraColors(ExtraColorList value) {
		extraColors = value;
	}
}
