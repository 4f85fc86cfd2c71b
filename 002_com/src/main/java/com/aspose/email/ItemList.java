/*
 * Collects ContactField entries from an XML item list. parse steps through nodes one by one and
 * passes each item element to ContactField.read, until the end tag of the list is reached.
 */
package com.aspose.email;

final class ItemList
{
    /**
     * getItems returns this same list, so callers that add to it change this ItemList.
     */
    private com.aspose.email.system.collections.generic.List<ContactField> items;

    ItemList()
    {
        this.items = new com.aspose.email.system.collections.generic.List();
    }

    final com.aspose.email.system.collections.generic.List<ContactField> getItems()
    {
        return this.items;
    }

    static ItemList parse(XmlElementReader xmlElementReader)
    {
        ContactField item;
        ArgumentGuard.requireNonNull(xmlElementReader, StringDecoder.decode(new byte[]{}));
        ItemList itemList = new ItemList();
        // A do-while loop, so at least one node is read. Items for which ContactField.read returns
        // null are skipped.
        do
        {
            xmlElementReader.readNext();
            if ((xmlElementReader.getNodeType() == 1) && TagConstants.ITEM.equals(xmlElementReader.getLocalName()))
            {
                item = ContactField.read(xmlElementReader);
                if (item != null)
                {
                    itemList.getItems().addItem(item);
                }
            }
        }
        while (!xmlElementReader.isEndElementOfType(10, TagConstants.ITEM_LIST));
        return itemList;
    }
}
