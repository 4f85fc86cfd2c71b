/*
 * An abstract text shape for one series point's data label. The label text comes from the point's
 * axis label when it is non-empty; otherwise it comes from the subclass's applyTextFormatting, and
 * the result is cached after the first call. Font, text matrix and rotation are all delegated to
 * the axis label. initShape copies custom text, fills in unset margins and takes fill and line
 * from the label, while measure sizes the shape from the cached text.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.core.chart.layout.internal.codec.Matrix;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.chart.layout.ms.System.StringUtils;

/// <summary>
/// Data point label
/// </summary>
abstract class LabelTextBase extends AutoShapeBase {
    private final SeriesPoint owner;
    private String cachedText;

    public final String getLabelText() {
        // Null means the text has not been computed yet. After the first call the same string is
        // returned.
        if (this.cachedText == null) {
            String labelText = this.owner.getAxisLabel().buildLabelText().getText();
            if (!StringUtils.isNullOrEmpty(labelText)) {
                this.cachedText = labelText;
            } else {
                // Subclasses build the text only when the label has no custom text.
                this.cachedText = this.applyTextFormatting();
            }
        }
        return this.cachedText;
    }

    // method for hide or show text shape for data points labels
    @Override
    public boolean isVisible2() {
        return this.owner.getAxisLabel().isLabelShown();
    }

    public final float getTopMargin() {
        float fLeft = 0.0f, fRight = 0.0f, fTop = 0.0f, fBottom = 0.0f;
        // Single-element arrays act as out parameters for computeMargins. Only the top value is
        // returned.
        float[] left = new float[] { fLeft }, right = new float[] { fRight }, top = new float[] { fTop }, bottom = new float[] { fBottom };
        this.computeMargins(left, right, top, bottom);
        fLeft = left[0];
        fRight = right[0];
        fTop = top[0];
        fBottom = bottom[0];
        return fTop;
    }

    protected final SeriesPoint getOwnerPoint() {
        return this.owner;
    }

    protected abstract String applyTextFormatting();

    protected LabelTextBase(SeriesPoint owner) {
        this.owner = owner;
    }

    protected final String getSeparatorOrDefault(String defaultSeparator) {
        PointDataLabels pointLabel = this.owner.getAxisLabel().getDataLabel();
        // The separator is looked up on the point, then on the series, then falls back to the
        // default, and a null or empty value moves on to the next source. A point value of "" and
        // a series value of "; " gives "; ".
        String separator = pointLabel.getFormat().getSeparator();
        if (StringUtils.isNullOrEmpty(separator)) {
            separator = pointLabel.getSeries().getLabelCollection().getDataLabels().getSeparator();
        }
        if (StringUtils.isNullOrEmpty(separator)) {
            separator = defaultSeparator;
        }
        return separator;
    }

    protected final String getSourceFormat() {
        return this.owner.getChartSeries().getFormatString();
    }

    @Override
    protected Matrix getTextMatrix() {
        return this.owner.getAxisLabel().getLabelMatrix();
    }

    @Override
    protected FontSpec getTextFont() {
        return this.owner.getAxisLabel().getLabelRect();
    }

    @Override
    protected float getTextRotation() {
        return this.owner.getAxisLabel().getRotation();
    }

    @Override
    protected void initShape(ComponentEntry shapeEntry) {
        PointDataLabels dl = this.owner.getAxisLabel().getDataLabel();
        TextBody textBoxBody = (TextBody) dl.getChildShape();
        // Only non-empty custom text replaces the shape's body. buildLabelText builds a fresh body
        // on each call, so it runs twice here.
        if (!StringUtils.isNullOrEmpty(this.owner.getAxisLabel().buildLabelText().getText())) {
            shapeEntry.getShape2().copyFrom(this.owner.getAxisLabel().buildLabelText());
            shapeEntry.getTextBody().getTextFrameFormat().setTextVerticalType((byte) -1);
        }
        float fLeft = 0.0f, fRight = 0.0f, fTop = 0.0f, fBottom = 0.0f;
        float[] left = new float[] { fLeft }, right = new float[] { fRight }, top = new float[] { fTop }, bottom = new float[] { fBottom };
        this.computeMargins(left, right, top, bottom);
        fLeft = left[0];
        fRight = right[0];
        fTop = top[0];
        fBottom = bottom[0];
        ITextFrameFormat format = shapeEntry.getShape2().getTextFrameFormat();
        // Margins already set on the shape are kept, and the computed margins fill only those that
        // are NaN.
        if (DoubleUtil.isNaN(format.getMarginLeft())) {
            format.setMarginLeft(fLeft);
        }
        if (DoubleUtil.isNaN(format.getMarginRight())) {
            format.setMarginRight(fRight);
        }
        if (DoubleUtil.isNaN(format.getMarginTop())) {
            format.setMarginTop(fTop);
        }
        if (DoubleUtil.isNaN(format.getMarginBottom())) {
            format.setMarginBottom(fBottom);
        }
        ((FillFormat4) shapeEntry.getShapeFill()).assignFrom(this.owner.getAxisLabel().getFill());
        ((LineFormat5) shapeEntry.getShapeLine()).mergeFrom((ILineFormat) this.owner.getAxisLabel().getLineFormat());
    }

    @Override
    protected void measure(LayoutBounds g) {
        String text = this.getLabelText();
        // The text shape is added even for empty text. Its size is then forced to 0 by 0, so an
        // empty label takes no space.
        SizeF size = this.addTextShape(text, g.getX(), g.getY()).copy();
        if (StringUtils.isNullOrEmpty(this.getLabelText())) {
            size = new SizeF(0.0f, 0.0f);
        }
        this.setShapeWidth(size.getWidth());
        this.setShapeHeight(size.getHeight());
    }

    private void computeMargins(float[] fLeft, float[] fRight, float[] fTop, float[] fBottom) {
        DataLabelsBody labelBody = this.owner.getAxisLabel().getDataLabel().getTextProperties().getBodyProperties();

        // default margins; top and bottom use half of the value
        final float MARGIN_Y = 3;
        // NaN in the label body means unset. The defaults are then 3 for left and right and 1.5
        // for top and bottom.
        final float MARGIN_X = MARGIN_Y;

        fLeft[0] = DoubleUtil.isNaN(labelBody.getMarginLeft()) ? MARGIN_X : (float) labelBody.getMarginLeft();
        fRight[0] = DoubleUtil.isNaN(labelBody.getMarginRight()) ? MARGIN_X : (float) labelBody.getMarginRight();
        fTop[0] = DoubleUtil.isNaN(labelBody.getMarginTop()) ? MARGIN_Y / 2 : (float) labelBody.getMarginTop();
        fBottom[0] = DoubleUtil.isNaN(labelBody.getMarginBottom()) ? MARGIN_Y / 2 : (float) labelBody.getMarginBottom();
    }
}
