/*
 * Reads one page of a Gmail contacts response: the continuation token goes into nextToken, then
 * each returned contact is kept only if the bag in the first entry of its nested list holds a
 * string equal to folderName. Matching contacts are converted with MapiContactConverter and added
 * to contacts. A contact whose nested list is missing or empty, or whose first entry has no bag,
 * is skipped. A missing contact list ends the method after the token is stored.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.data.PropertyBag;
import com.aspose.email.internal.data.PropertyList;

class GmailGroupContactsRequest extends GmailContactsListRequest

{
    private String folderName;

    public GmailGroupContactsRequest(IBaseGmailClient client, String folderName)

    {
        super(client);
        this.folderName = folderName;
    }

    @Override
    protected void processResult(PropertyBag responseBag, TextBuilder text)

    {
        nextToken = responseBag.getString(StringDecoder.decode(new byte[]{}));
        PropertyList conactList = responseBag.getList(StringDecoder.decode(new byte[]{}));

        if (conactList == null)
        {
            return;
        }

        for (int i = 0; i < conactList.size(); i++)
        {
            PropertyBag contact = conactList.get(i);
            PropertyList propertyList = contact.getList(StringDecoder.decode(new byte[]{}));

            if (propertyList == null || propertyList.size() <= 0 || propertyList.get(0).getBag(StringDecoder.decode(new byte[]{})) == null)
            {
                continue;
            }

            // The bag's string is compared with folderName, so folderName must not be null because
            // equals is called on it. A null string from the bag simply fails the match.
            PropertyBag bag = propertyList.get(0).getBag(StringDecoder.decode(new byte[]{}));

            // Keep only contacts of the given folder
            if (folderName.equals(bag.getString(StringDecoder.decode(new byte[]{}))))
            {
                contacts.add(new MapiContactConverter(contact).toContact());
            }
        }
    }
}
