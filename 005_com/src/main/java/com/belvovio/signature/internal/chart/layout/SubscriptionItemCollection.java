/*
 * Serializes the collection to an XML string by hand. The output is an XML declaration, an
 * ArrayOfSubscriptionItem root with the xsd and xsi namespace declarations, and one
 * SubscriptionItem element per item in iteration order. Each item writes its fields in a fixed
 * order. Optional strings are skipped when null, and the numeric and boolean fields are formatted
 * through XmlConvert.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.ObjectModel.ObjectModelBase;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

class SubscriptionItemCollection extends ObjectModelBase<SubscriptionItem>
{
    public final String toXml()
    {
        ManagedStringBuilder builder = new ManagedStringBuilder();

        builder.appendString("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        builder.appendString("<ArrayOfSubscriptionItem xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");

        // An empty collection still produces the declaration and an empty root element.
        for (SubscriptionItem item : this)
        {
            builder.appendString("<SubscriptionItem>");

            // A null string drops the whole element instead of writing an empty one; for example,
            // an item with no name has no Name element.
            if (item.getUpdateDescription() != null)
            {
                builder.appendString(StringUtils.concatAll("<UpdateDescription>", item.getUpdateDescription(), "</UpdateDescription>"));
            }

            builder.appendString(StringUtils.concatAll("<IsQuantityAccumulated>", XmlConvert.toXmlString(item.isQuantityAccumulated()), "</IsQuantityAccumulated>"));

            if (item.getName() != null)
            {
                builder.appendString(StringUtils.concatAll("<Name>", item.getName(), "</Name>"));
            }

            builder.appendString(StringUtils.concatAll("<ProductItemId>", XmlConvert.toXmlString(item.getProductItemId()), "</ProductItemId>"));
            // The quantity is formatted from a copy of the stored Decimal.
            builder.appendString(StringUtils.concatAll("<Quantity>", XmlConvert.toXmlString(item.getQuantity().copy()), "</Quantity>"));
            builder.appendString(StringUtils.concatAll("<SubscriptionId>", XmlConvert.toXmlString(item.getSubscriptionId()), "</SubscriptionId>"));

            if (item.getUnitName() != null)
            {
                builder.appendString(StringUtils.concatAll("<UnitName>", item.getUnitName(), "</UnitName>"));
            }

            // ChangesHistory is always written as an empty element, whatever the item holds.
            builder.appendString("<ChangesHistory />");
            builder.appendString("</SubscriptionItem>");
        }

        builder.appendString("</ArrayOfSubscriptionItem>");

        return builder.toString();
    }
}
