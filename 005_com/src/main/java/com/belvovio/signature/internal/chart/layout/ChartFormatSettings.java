/*
 * Plain holder for chart-level settings: visibility, name, the auto-deleted title flag, rounded
 * corners, the blanks display code, alternative text, and element data for the legend, plot area,
 * title, axis, gridlines, data table, shape properties and text properties. Every accessor just
 * reads or replaces a field with no checks and no copying, so null is accepted everywhere and
 * callers share the objects they pass in.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DataTableElementData;
import com.belvovio.signature.internal.odf.text.ShapePropertiesElementData;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.ExternalDataElementData;
import com.belvovio.signature.internal.odf.text.PieChartTypeElement;
import com.belvovio.signature.internal.odf.text.PieChartTypeElementAlt;
import com.belvovio.signature.internal.odf.text.PlotAreaExtensionA;
import com.belvovio.signature.internal.odf.text.PlotAreaExtensionB;

class ChartFormatSettings extends FillContext {
	/**
	 * visible and autoTitleDeleted start false, and name stays null until it is set.
	 */
	private boolean visible;
	private String name;
	private boolean autoTitleDeleted;

	public final boolean isVisible() {
		return visible;
	}

	public final void setVisible(boolean value) {
		visible = value;
	}

	/// <summary>
	/// Gets name of chart.
	/// </summary>
	public final String getName() {
		return name;
	}

	/// <summary>
	/// Sets name of chart.
	/// </summary>
	public final void setName(String value) {
		name = value;
	}

	public final boolean isAutoTitleDeleted() {
		return autoTitleDeleted;
	}

	public final void setAutoTitleDeleted(boolean value) {
		autoTitleDeleted = value;
	}

	private PieChartTypeElementAlt legend;

	public final PieChartTypeElementAlt getLegend() {
		return legend;
	}

	public final void setLegend(PieChartTypeElementAlt value) {
		legend = value;
	}

	private PlotAreaExtensionB plotArea;

	public final PlotAreaExtensionB getPlotArea() {
		return plotArea;
	}

	public final void setPlotArea(PlotAreaExtensionB value) {
		plotArea = value;
	}

	private PlotAreaExtensionA title;

	public final PlotAreaExtensionA getTitle() {
		return title;
	}

	public final void setTitle(PlotAreaExtensionA value) {
		title = value;
	}

	private PieChartTypeElement axis;

	public final PieChartTypeElement getAxis() {
		return axis;
	}

	public final void setAxis(PieChartTypeElement value) {
		axis = value;
	}

	/**
	 * Major and minor gridlines share the ExtensionListBase type but are stored separately; each
	 * setter replaces only its own field.
	 */
	private ExtensionListBase majorGridlines;

	public final ExtensionListBase getMajorGridlines() {
		return majorGridlines;
	}

	public final void setMajorGridlines(ExtensionListBase majorGridlines) {
		this.majorGridlines = majorGridlines;
	}

	/**
	 * dataTable has a setter but no getter in this class, so the value cannot be read back through
	 * it.
	 */
	private DataTableElementData dataTable;

	public final void setDataTable(DataTableElementData value) {
		dataTable = value;
	}

	/**
	 * shapeProperties is likewise set-only here.
	 */
	private ShapePropertiesElementData shapeProperties;

	public final void setShapeProperties(ShapePropertiesElementData value) {
		shapeProperties = value;
	}

	private ExtensionListBase minorGridlines;

	public final ExtensionListBase getMinorGridlines() {
		return minorGridlines;
	}

	public final void setMinorGridlines(ExtensionListBase minorGridlines) {
		this.minorGridlines = minorGridlines;
	}

	/**
	 * The only field with an explicit default: rounded corners stay on until
	 * setRoundedCorners(false) is called.
	 */
	private boolean roundedCorners = true;

	public final boolean isRoundedCorners() {
		return roundedCorners;
	}

	public final void setRoundedCorners(boolean value) {
		roundedCorners = value;
	}

	private ExternalDataElementData textProperties;

	public final ExternalDataElementData getTextProperties() {
		return textProperties;
	}

	public final void setTextProperties(ExternalDataElementData textProperties) {
		this.textProperties = textProperties;
	}

	/**
	 * Kept as a raw byte code with no validation; if never set, it is 0.
	 */
	private byte displayBlanksAs;

	public final byte getDisplayBlanksAs() {
		return displayBlanksAs;
	}

	public final void setDisplayBlanksAs(byte value) {
		displayBlanksAs = value;
	}

	/**
	 * altText and altTextDescription are independent strings, and both stay null until set.
	 */
	private String altText;

	public final String getAltText() {
		return altText;
	}

	public final void setAltText(String altText) {
		this.altText = altText;
	}

	private String altTextDescription;

	public final String getAltTextDescription() {
		return altTextDescription;
	}

	public final void setAltTextDescription(String altTextDescription) {
		this.altTextDescription = altTextDescription;
	}
}
