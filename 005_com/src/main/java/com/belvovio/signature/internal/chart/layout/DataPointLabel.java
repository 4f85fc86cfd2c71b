package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.core.chart.layout.internal.codec.Matrix;
import com.belvovio.signature.internal.core.chart.layout.internal.codec.PointF;
import com.belvovio.signature.internal.core.chart.layout.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.core.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.StringUtils;
import java.util.Iterator;

/// <summary>
/// Represents a data label for a cell
/// </summary>
class DataPointLabel
{

	/**
	 * Position fields start as copies of the shared empty point so that later edits never touch
	 * PointF.EMPTY.
	 */
	PointF origin = PointF.EMPTY.Clone();
	PointF offset = PointF.EMPTY.Clone();
	PointF anchor = PointF.EMPTY.Clone();
	boolean isChanged = false;


	ChartColorizer labelShape;
	double scale;

	ChartContext chart;

	private PointDataLabels dataLabel; // dataLabel for cell
	private FontSpec labelRect; // label font
	private Matrix labelMatrix = new Matrix(); // transformation matrix for the data label text
	private float rotation; // rotation angle for text
	
	/// <summary>
	/// Initializes a new instance of the <see cref="DataPointLabel"/> class.
	/// </summary>
	/// <param name="dataLabel">The data label.</param>
	/// <param name="chart">The chart.</param>
	public DataPointLabel(PointDataLabels dataLabel, ChartContext chart)
	{
		// Rotation is taken from the first source that defines it: the point's text properties,
		// then the label's text box, then the series label properties. It falls back to 0 when
		// none defines it.
		Chart chartObj = chart.getChart();

		this.dataLabel = dataLabel;

        this.chart = chart;

        TextBody textBody = (TextBody) dataLabel.getChildShape();

        ChartDataLabels labelFormat = (ChartDataLabels) dataLabel.getSeries().getLabelCollection().getDataLabels();

		// Label font
		labelRect = chartObj.getFont(((ChartDataLabels) dataLabel.getFormat()).getTextProperties());

        // series label text body props
        float shapeVertRotation = labelFormat.getTextProperties().getBodyProperties().getRotationAngle();
        // Vertical type 1 adds 90 degrees and type 2 adds 270. If no angle is set, the vertical
        // type alone gives 90 or 270.
        switch(labelFormat.getTextProperties().getBodyProperties().getTextVerticalType()) {
            case 1:
                shapeVertRotation = DoubleUtils.isNaN(shapeVertRotation) ? 90 : shapeVertRotation + 90;
                break;
            case 2:
                shapeVertRotation = DoubleUtils.isNaN(shapeVertRotation) ? 270 : shapeVertRotation + 270;
                break;
        }

        // local point text body props
        rotation = ((TextFrameFormat) dataLabel.getTextProperties().getBodyProperties()).getRotationAngle();
        switch (((TextFrameFormat) dataLabel.getTextProperties().getBodyProperties()).getTextVerticalType()) {
            case 1:
                rotation = DoubleUtils.isNaN(rotation) ? 90 : rotation + 90;
                break;
            case 2:
                rotation = DoubleUtils.isNaN(rotation) ? 270 : rotation + 270;
                break;
        }

        // label text box props
        if (DoubleUtils.isNaN(rotation) && textBody != null) {
            rotation = ((TextFrameFormat) textBody.getTextFrameFormat()).getRotationAngle();
            switch (((TextFrameFormat) textBody.getTextFrameFormat()).getTextVerticalType()) {
                case 1:
                    rotation = DoubleUtils.isNaN(rotation) ? 90 : rotation + 90;
                    break;
                case 2:
                    rotation = DoubleUtils.isNaN(rotation) ? 270 : rotation + 270;
                    break;
            }
        }

        // use shape param if we don't have any others
        if (DoubleUtils.isNaN(rotation) && !DoubleUtils.isNaN(shapeVertRotation)) {
            rotation = shapeVertRotation;
        }

        // The angle is negated on storage, so 30 becomes -30. An undefined angle becomes 0.
        rotation = DoubleUtils.isNaN(rotation) ? 0 : -1 * rotation;

        // Styles of 40 and above select base transform 1, and lower styles select 0. For example,
        // style 40 gives 41 > 40 and so 1, while style 39 gives 0.
        chartObj.getBaseTransform(chartObj.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).applyTo(labelMatrix);

        // series-level label text transform
        chartObj.getTextTransform(labelFormat.getTextProperties(), labelMatrix.copyOf()).applyTo(labelMatrix);
        // point-level label text transform
        chartObj.getTextTransform(((ChartDataLabels) dataLabel.getFormat()).getTextProperties(), labelMatrix.copyOf()).applyTo(labelMatrix);

        // This shape is used in series points as a label
        labelShape = new ChartColorizer((ShapeFormat) dataLabel.getFormat().getShapeFormat(), chart, dataLabel);
	}
	
	/// <summary>
	/// Gets the chart.
	/// </summary>
	/// <value>
	/// The chart.
	/// </value>
	public final ChartContext getChartContext()
	{
		return this.chart;
	}
	
	/// <summary>
	/// Gets the data label.
	/// </summary>
	/// <value>
	/// The data label.
	/// </value>
	public final PointDataLabels getDataLabel()
	{
		return this.dataLabel;
	}
	
	/// <summary>
	/// Returns label text, with category name fields filled in and [CELLRANGE] runs cleared
	/// </summary>
	public final TextBody buildLabelText()
	{
		        // A new body is always returned, so callers may edit it without changing the
		        // label's own text box. Each call rebuilds it.
		        TextBody tbody = new TextBody(this.getDataLabel());
        TextBody textBody = (TextBody) dataLabel.getChildShape();

        // Only a text box with non-empty text is copied. Otherwise the returned body stays empty.
        if (textBody != null && !"".equals(textBody.getText())) {
            tbody.copyFrom(dataLabel.getChildShape());
            for (int j = 0; j < tbody.getParagraphs().getCount(); j++) {
                Iterator iterator = tbody.getParagraphs().getParagraph(j).getPortions().iterator();
                try {
                    while (iterator.hasNext()) {
                        TextPortion textRun = (TextPortion) iterator.next();
                        if (textRun.getField() == null)
                            continue;

                        // Category name fields take the category at the label's index, read from
                        // the secondary categories when the series plots on the secondary axis.
                        if ("CATEGORYNAME".equals(textRun.getField().getFieldType().getInternalString())) {
                            GenericList categories = dataLabel.getSeries().getPlotOnSecondAxis()
                                    ? chart.getSecondaryCategories()
                                    : chart.getCategories();
                            int arrLabelIndex = dataLabel.getSeries().getLabelCollection().indexOf(dataLabel);
                            // Past the end of the category list, the 1-based point number is used
                            // instead. For example, index 5 with 3 categories gives "6".
                            if (dataLabel.getSeries().getLabelCollection().indexOf(dataLabel) < categories.size())
                                textRun.setText(((ChartDataValue) categories.get_Item(arrLabelIndex)).getValue().toString());
                            else
                                textRun.setText(Int32Helper.intToString(arrLabelIndex+1));
                        }
                        if ("[CELLRANGE]".equals(textRun.getText()))
                            textRun.setText("");
                    }
                } finally {
                    // The iterator is disposed in finally, so this also happens when a portion
                    // cast or lookup throws.
                    if (TypeHelper.is(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        return tbody;
	}
	/// <summary>
	/// Gets the label font.
	/// </summary>
	/// <value>
	/// The label font.
	/// </value>
	public final FontSpec getLabelRect()
	{
		return this.labelRect;
		
	}
	
	/// <summary>
	/// Gets the label font with its size scaled to the default renderer scale
	/// </summary>
	/// <value>
	/// The scaled label font.
	/// </value>
	public final FontSpec getScaledLabelRect()
	{
		// The size is scaled by 0.75 and divided by the default renderer scale. For example, a
		// 16-point font gives 12 before that division.
		float fontScale = 0.75F;
		float size = this.getLabelRect().getSize() * fontScale / ShapeRenderer2.getDefaultScale();
		return FontSpec.create(this.getLabelRect().getFamily(), size, this.getLabelRect().getStyle());
	}
	
	/// <summary>
	/// Gets the label matrix.
	/// </summary>
	/// <value>
	/// The label matrix.
	/// </value>
	public final Matrix getLabelMatrix()
	{
		return this.labelMatrix;
	}
	
	/// <summary>
	/// Gets the rotation.
	/// </summary>
	/// <value>
	/// The rotation.
	/// </value>
	public final float getRotation()
	{
		return this.rotation;
	}

	
	/// <summary>
	/// Returns the label position, using the chart type's default when the position is not set
	/// </summary>
	public final int getPosition4()
	{
		// Position -1 means unset. On non-3D charts the series chart type's default is used, while
		// 3D charts keep -1.
		if (dataLabel.getFormat().getPosition() == -1 &&
				!ChartTypes.is3DChart(this.getChartContext().getChart().getType()))
		{
			return DefaultLabelPosition.forChartType(dataLabel.getSeries().getType());
		}
		return dataLabel.getFormat().getPosition();
	}
	
	/// <summary>
	/// Gets a value indicating whether both X and Y of the data label are NaN.
	/// </summary>
	public final boolean hasExplicitLocation()
	{
		return DoubleUtils.isNaN(this.getDataLabel().getX()) && DoubleUtils.isNaN(this.getDataLabel().getY());
	}
	
	/// <summary>
	/// Gets a value indicating whether this instance is label shown.
	/// </summary>
	/// <value>
	///   <c>true</c> if this instance is label shown; otherwise, <c>false</c>.
	/// </value>
	public final boolean isLabelShown()
	{
		// Custom text makes the label shown even when it is not marked visible. This rebuilds the
		// label text on every call.
		return this.getDataLabel().isVisible() ||	!StringUtils.isNullOrEmpty(this.buildLabelText().getText());
	}
	
	/// <summary>
	/// Gets the fill.
	/// </summary>
	/// <value>
	/// The fill.
	/// </value>
	public final FillFormat4 getFill()
	{
		        DataLabels pointLabel = this.dataLabel.getFormat();
        DataLabels seriesLabel = this.dataLabel.getSeries().getLabelCollection().getDataLabels();

        // Fill type -1 on the point means it inherits the series-level label fill.
        if (pointLabel.getShapeFormat().getFillProperties().getFillType() == -1)
            return (FillFormat4) seriesLabel.getShapeFormat().getFillProperties();
        else
            return (FillFormat4) pointLabel.getShapeFormat().getFillProperties();
	}
	
	/// <summary>
	/// Gets the line format.
	/// </summary>
	/// <value>
	/// The line format.
	/// </value>
	public final LineFormat5 getLineFormat()
	{
		        DataLabels pointLabel = this.dataLabel.getFormat();
        DataLabels seriesLabel = this.dataLabel.getSeries().getLabelCollection().getDataLabels();

        // A point whose line format is undefined inherits the series-level label line.
        if (pointLabel.getShapeFormat().getLineProperties().isFormatNotDefined())
            return (LineFormat5) seriesLabel.getShapeFormat().getLineProperties();
        else
            return (LineFormat5) pointLabel.getShapeFormat().getLineProperties();
	}
	
	/// <summary>
	/// Gets the wrap text type
	/// </summary>
	/// <value>
	/// The wrap text.
	/// </value>
	public final boolean isWrapText()
	{
		byte defaultVal = this.getDataLabel().getSeries().getLabelCollection().getDataLabels().getTextProperties().getBodyProperties().getWrapText();
        byte thisVal = this.getDataLabel().getFormat().getTextProperties().getBodyProperties().getWrapText();
        // A point value of -1 inherits the series setting. Any other non-zero value means wrap.
        return (thisVal == -1) ? (defaultVal != 0 ? true : false) : (thisVal != 0 ? true : false);
	}
	
}
