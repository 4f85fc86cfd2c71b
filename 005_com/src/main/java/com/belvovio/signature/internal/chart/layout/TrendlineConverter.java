/*
 * Copies trendline settings between the model and a TrendlineElement2 in both directions.
 * applyTrendline loads an element into the model, setting optional values only when the element
 * carries them. saveTrendline writes the model out and emits optional values only when they are
 * set or apply to the type. Both cast the trendline to Trendline2 for its label format, so other
 * implementations fail with a ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.model.TrendlineElement2;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;

class TrendlineConverter
{
    public static void applyTrendline(Trendline trendline, TrendlineElement2 element, ResourceCache ctx)
    {
        // A null element leaves the model untouched.
        if (element == null)
        {
            return;
        }

        TrendlineLabelFormat format = ((Trendline2)trendline).getFillFormat8();
        trendline.setTrendlineName(element.getName());
        ShapeApplier.applyShape(trendline.getLabelFormat(), element.getShapeProperties(), ctx);
        trendline.setTrendlineType(element.getTrendlineType().getValue());

        // Absent optional values leave whatever the model already holds.
        if (element.getOrder() != null)
        {
            trendline.setOrder(element.getOrder().getValue());
        }

        if (element.getPeriod() != null)
        {
            trendline.setPeriod(element.getPeriod().getValue());
        }

        if (element.getForward() != null)
        {
            trendline.setForward(element.getForward().getValue());
        }

        if (element.getBackward() != null)
        {
            trendline.setBackward(element.getBackward().getValue());
        }

        if (element.getIntercept() != null)
        {
            trendline.setIntercept(element.getIntercept().getValue());
        }

        if (element.getDispRSqr() != null)
        {
            trendline.setDisplayRSquaredValue(element.getDispRSqr().getValue());
        }

        if (element.getDispEq() != null)
        {
            trendline.setDisplayEquation(element.getDispEq().getValue());
        }

        if (element.getTrendlineLabel() != null)
        {
            // Label text is read first; then the four label format parts are replaced, each
            // possibly with null.
            TextElementConverter.readTextElement(trendline, element.getTrendlineLabel().getTextNode(), element.getTrendlineLabel().getTextStyle(), ctx);

            format.setShapeProperties(element.getTrendlineLabel().getShapeProperties());
            format.setTextProperties(element.getTrendlineLabel().getTextProperties());
            format.setBodyProperties(element.getTrendlineLabel().getBodyProperties());
            format.setAnchorLayout(element.getTrendlineLabel().getAnchorLayout());
        }

        // Set on every call, so a missing extension list clears any earlier one.
        format.setLabelLayout(element.getExtensionList());
    }

    public static void saveTrendline(Trendline trendline, TrendlineElement2 element, SerializationContext2 context)
    {
        // A null trendline writes nothing; otherwise element must be non-null.
        if (trendline == null)
        {
            return;
        }

        TrendlineLabelFormat format = ((Trendline2)trendline).getFillFormat8();
        element.setName(trendline.getTrendlineName());
        ShapeApplier.applyShapeWithStyle(trendline.getLabelFormat(), element.getShapePropertiesAdder(), context, null, false);
        element.getTrendlineType().setValue(trendline.getTrendlineType());

        // Order is written only for type 4 and period only for type 3, the types getDisplayName
        // labels polynomial and moving average, so these values are dropped for other types.
        if (trendline.getTrendlineType() == 4)
        {
            element.getOrderAdder().getValueElement().setValue(trendline.getOrder());
        }

        if (trendline.getTrendlineType() == 3)
        {
            element.getPeriodAdder().getValueElement().setValue(trendline.getPeriod());
        }

        // NaN marks an unset forward, backward or intercept, matching hasIntercept in
        // TrendlineBase, and such values produce no child element.
        if (!DoubleUtil.isNaN(trendline.getForward()))
        {
            element.getForwardAdder().getValueElement().setValue(trendline.getForward());
        }

        if (!DoubleUtil.isNaN(trendline.getBackward()))
        {
            element.getBackwardAdder().getValueElement().setValue(trendline.getBackward());
        }

        if (!DoubleUtil.isNaN(trendline.getIntercept()))
        {
            element.getInterceptAdder().getValueElement().setValue(trendline.getIntercept());
        }

        // Both display flags are written every time, whether true or false.
        element.getDispRSqrAdder().getFlagElement().setValue(trendline.getDisplayRSquaredValue());
        element.getDispEqAdder().getFlagElement().setValue(trendline.getDisplayEquation());

        // A label element is added when there is any label text (child paragraphs or shadow-format
        // text) or when any of the four format parts is set; otherwise none is created.
        if ((trendline.getChildShape() != null && trendline.getChildShape().getParagraphs().getCount() != 0)
            || TextFormatConverter.hasTextContent(trendline.getShadowFormat())
            || format.getShapeProperties() != null
            || format.getTextProperties() != null
            || format.getBodyProperties() != null
            || format.getAnchorLayout() != null)
        {
            element.getTrendlineLabelAdder().add();

            TextElementConverter.writeTextElement(trendline, element.getTrendlineLabel().getTextNodeAdder(), element.getTrendlineLabel().getTextStyleAdder(), context);

            element.getTrendlineLabel().getShapePropertiesAdder().assign(format.getShapeProperties());
            element.getTrendlineLabel().getTextPropertiesAdder().assign(format.getTextProperties());
            element.getTrendlineLabel().getBodyPropertiesAdder().assign(format.getBodyProperties());
            element.getTrendlineLabel().getAnchorLayoutSetter().setAnchorLayout(format.getAnchorLayout());
        }

        // Written unconditionally, mirroring applyTrendline.
        element.getExtensionListSetter().setExtensionList(format.getLabelLayout());
    }
}
