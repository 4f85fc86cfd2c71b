/*
 * Lays out one axis label as a text shape whose size comes from its formatted text. The context
 * picks the path. onBeginLayout measures number-formatted text through getFormattedValue unless
 * the context is a TickAxisBase or forceFormat is set, in which case it uses getText. getText in
 * turn formats dates for AxisScaleBase contexts. Font, color and rotation are read from the
 * context axis at layout time, so axis changes made after construction still apply.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.model.impl.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.model.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.model.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringUtils;

class FormattedValueCell extends AutoShapeBase {
    /**
     * This is the owning axis layout. Every format, font, color and rotation lookup goes through
     * its getAxis(), so it must be non-null.
     */
    private AxisLabelLayoutBase context;
    private Object value;
    private Object rawValue;
    private boolean forceFormat;
    private float explicitWidth = Float.NaN;
    private int kind;

    /**
     * The value and the raw value start as the same object; setValue later changes only the one
     * used for text.
     */
    FormattedValueCell(Object value, AxisLabelLayoutBase context) {
        this.context = context;
        setValue(value);
        setRawValue(value);
    }

    @Override
    protected void applyBounds(LayoutPoint availableSize) {
    }

    @Override
    protected void onBeginLayout(LayoutPoint availableSize) {
        // For example, a ValueAxisBase context with forceFormat false takes layoutFormatted, while
        // a TickAxisBase context always takes layoutText.
        SizeF newSize = !TypeHelper.isInstanceOf(context, TickAxisBase.class) && !maxLayer()
                ? layoutFormatted(availableSize) : layoutText(availableSize);
        newSize = newSize.copy();
        setWidth(newSize.getWidth());
        setHeight(newSize.getHeight());
    }

    @Override
    public int layer() {
        return 5;
    }

    final Object applyTextFormatting() {
        return value;
    }

    final void setValue(Object value) {
        this.value = value;
    }

    final Object isEffectivelyVisible() {
        return rawValue;
    }

    final void setRawValue(Object value) {
        rawValue = value;
    }

    final boolean maxLayer() {
        return forceFormat;
    }

    final void setForceFormat(boolean value) {
        forceFormat = value;
    }

    final SizeF layoutText(LayoutPoint availableSize) {
        return addTextShape(getText(), availableSize.getX(), availableSize.getY());
    }

    /**
     * Measures each word on its own within the available size, then lays out the whole text in a
     * box as wide as the widest word and as tall as the tallest. With words 20 and 30 wide, the
     * text wraps into a width of 30.
     */
    final SizeF measureWrappedText(LayoutPoint availableSize) {
        SizeF size;
        float requredWidth = 0;
        float requredHeight = 0;
        String text = getText();
        String[] arr;
        // Hyphens count as break points only for a TickAxisBase context that reports
        // breaksOnHyphen.
        if (TypeHelper.isInstanceOf(context, TickAxisBase.class) && ((TickAxisBase) context).breaksOnHyphen()) {
            arr = StringUtils.splitChars(text, ' ', '-');
        } else {
            arr = StringUtils.splitChars(text, ' ');
        }

        for (int i = 0; i < arr.length; i++) {
            size = addTextShape(arr[i], availableSize.getX(), availableSize.getY()).copy();
            if (size.getWidth() > requredWidth)
                requredWidth = size.getWidth();
            if (size.getHeight() > requredHeight)
                requredHeight = size.getHeight();
        }
        size = addTextShape(text, requredWidth, requredHeight);
        return size;
    }

    final String getText() {
        // AxisScaleBase contexts without forceFormat get date text. Other non-string values go
        // through the axis number format, and strings are returned unchanged.
        if (TypeHelper.isInstanceOf(context, AxisScaleBase.class) && !maxLayer()) {
            return formatDate();
        } else if (!TypeHelper.isInstanceOf(applyTextFormatting(), String.class)) {
            return CssKeyword.formatObject(applyTextFormatting(),
                    context.getAxis().getFormatSettings().getNumberFormat(), false);
        } else {
            return (String) applyTextFormatting();
        }
    }

    private String formatDate() {
        String numberformat = context.getAxis().getFormatSettings().getNumberFormat();
        String newFormat = "";
        // The value is cut to whole days by toInt32Default before conversion, and the 1904 system
        // is never used here.
        DateTime dateTime = toDate(Convert.toInt32Default(applyTextFormatting()), false).copy();
        if (!"".equals(numberformat)) {
            try {
                // The formatted result is discarded; this call only tests whether the axis number
                // format can be applied to a date.
                dateTime.format(numberformat);
            } catch (RuntimeException ex) {
                ArrayHelper.ignoreException(ex);
                // A rejected or empty format falls back by base unit scale: 0 gives M/d/yyyy, 1
                // gives MMM-yy, and any other value gives yyyy.
                if (context.getAxis().getFormatSettings().getBaseUnitScale() == 0) {
                    numberformat = "M/d/yyyy";
                } else if (context.getAxis().getFormatSettings().getBaseUnitScale() == 1) {
                    numberformat = "MMM-yy";
                } else {
                    numberformat = "yyyy";
                }
            }
        } else {
            if (context.getAxis().getFormatSettings().getBaseUnitScale() == 0) {
                numberformat = "M/d/yyyy";
            } else if (context.getAxis().getFormatSettings().getBaseUnitScale() == 1) {
                numberformat = "MMM-yy";
            } else {
                numberformat = "yyyy";
            }
        }
        return CssKeyword.formatObject(dateTime.copy(), numberformat, false);
    }

    /**
     * Converts the specified value to date and time according the specified time system.
     */
    static DateTime toDate(double value, boolean isDate1904System) {
        // Values above this limit return MAX_VALUE without any conversion.
        if (value > 2958465.99) {
            return DateTime.MAX_VALUE;
        }
        // For example, a value of 0 with the 1904 flag set becomes 1462.
        double currentDate = isDate1904System != false ? value + 1462 : value;
        // Only results below 60 are raised by one: 10 becomes 11, while 100 stays 100 before
        // fromOADate.
        currentDate = currentDate < 60 ? (currentDate + 1) : currentDate;

        return DateTime.fromOADate(currentDate);
    }

    final SizeF layoutFormatted(LayoutPoint availableSize) {
        return addTextShape(getFormattedValue(), availableSize.getX(), availableSize.getY());
    }

    final String getFormattedValue() {
        if (TypeHelper.isInstanceOf(context, ValueAxisBase.class)) {
            // The value is scaled by the axis display unit factor, so 5000 with a factor of 0.001
            // gives 5.
            double value = TypeHelper.castTo(applyTextFormatting(), double.class).doubleValue()
                    * context.getAxis().getDisplayUnitFactor();
            // Reads the series of the first label item, so labelItems must not be empty. For a
            // percent type the value is divided by 100, so 50 becomes 0.5.
            if (ChartTypes.isPercentType(context.labelItems.get_Item(0).getSeries().getType())) {
                value = value / 100;
            }
            return AxisRenderer.formatValueForChart(value, context);
        }
        return AxisRenderer.formatValueForAxis(applyTextFormatting(),
                context.getAxis());
    }

    @Override
    protected FontSpec getTextFormat() {

        return context.getAxis().getFont();
    }

    @Override
    protected ArgbColor getParagraphFormat() {
        // The color starts from a copy of the axis font color, and the number format may choose a
        // different one for this value.
        return NumberFormatter.resolveColor(applyTextFormatting(),
                context.getAxis().getFormatSettings().getNumberFormat(),
                context.getAxis().getFontColor().copyOf());
    }

    final float getExplicitWidth() {
        return explicitWidth;
    }

    final void setExplicitWidth(float value) {
        explicitWidth = value;
    }

    @Override
    protected float getRotation() {
        // Once setExplicitWidth stores a non-NaN value, that value is returned as the rotation in
        // place of the axis rotation angle. NaN, the initial value, selects the axis angle.
        if (!DoubleUtils.isNaN(getExplicitWidth())) {
            return getExplicitWidth();
        } else {
            return context.getAxis().getRotationAngle();
        }
    }

    @Override
    protected void initShape(AutofitShape autofitShape) {

    }

    @Override
    protected void onLayout(LayoutPoint availableSize) {

    }

    @Override
    protected void onPending() {
        // Pending work is passed to the base class only while the cell is visible.
        if (isVisible2())
            super.onPending();
    }

    public final int getKind() {
        return kind;
    }

    public final void setKind(int valueKind) {
        this.kind = valueKind;
    }

    public final String measureAsLabel(LayoutPoint availableSize) {
        return super.measureText(availableSize.getX(), availableSize.getY());
    }
}
