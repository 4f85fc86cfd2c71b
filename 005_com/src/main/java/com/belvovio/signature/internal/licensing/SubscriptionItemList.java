/*
 * Holds SubscriptionItem objects and turns them into the XML body that
 * SubscriptionHttpClient.sendPutRequest signs and sends. toXml writes a declaration, an
 * ArrayOfSubscriptionItem root and one SubscriptionItem element per entry, in list order. An empty
 * list gives just the declaration and an empty root.
 */
package com.belvovio.signature.internal.licensing;

import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.text.CharBuffer2;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.xml.TextSpan;

import java.util.ArrayList;

class SubscriptionItemList extends ArrayList<SubscriptionItem>
{
    public String toXml()
    {
        CharBuffer2 xml = new CharBuffer2();
        xml.appendLine("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.appendLine("<ArrayOfSubscriptionItem xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");

        for (SubscriptionItem subscriptionItem : this)
        {
            xml.appendLine("<SubscriptionItem>");

            // UpdateDescription, Name and UnitName are written only when non-null; the other
            // elements are always present, in a fixed order.
            if (subscriptionItem.getUpdateDescription() != null)
            {
                xml.appendLine(StringHelper.concat(new String[]{ "<UpdateDescription>", subscriptionItem.getUpdateDescription(), "</UpdateDescription>" }));
            }

            // Boolean and numeric fields go through TextSpan.toXmlString.
            xml.appendLine(StringHelper.concat(new String[]{ "<IsQuantityAccumulated>", TextSpan.toXmlString(subscriptionItem.isQuantityAccumulated()), "</IsQuantityAccumulated>" }));

            if (subscriptionItem.getName() != null)
            {
                xml.appendLine(StringHelper.concat(new String[]{ "<Name>", subscriptionItem.getName(), "</Name>" }));
            }

            xml.appendLine(StringHelper.concat(new String[]{ "<ProductItemId>", TextSpan.toXmlString(subscriptionItem.getProductItemId()), "</ProductItemId>" }));
            // Quantity is written with its own toString, so getQuantity must not return null here.
            xml.appendLine(StringHelper.concat(new String[]{ "<Quantity>", subscriptionItem.getQuantity().toString(), "</Quantity>" }));
            xml.appendLine(StringHelper.concat(new String[]{ "<SubscriptionId>", TextSpan.toXmlString(subscriptionItem.getSubscriptionId()), "</SubscriptionId>" }));

            if (subscriptionItem.getUnitName() != null)
            {
                xml.appendLine(StringHelper.concat(new String[]{ "<UnitName>", subscriptionItem.getUnitName(), "</UnitName>" }));
            }

            // An empty ChangesHistory element closes every item.
            xml.appendLine("<ChangesHistory />");
            xml.appendLine("</SubscriptionItem>");
        }

        xml.appendLine("</ArrayOfSubscriptionItem>");
        return xml.toString();
    }
}
