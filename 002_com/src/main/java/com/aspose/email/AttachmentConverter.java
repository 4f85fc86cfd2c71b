/*
 * Converts attachments between JSON property-bag records and MapiAttachment objects. toAttachment
 * copies each non-blank text field of a record into a MAPI property, adds fixed access and type
 * values, and decodes the content text into the binary data property. toRecord goes the other way:
 * it encodes the binary data and takes the name from the display name, else the file name, else a
 * fixed placeholder text. toAttachmentCollection runs toAttachment on each record of a list and
 * gives each result an encoded ItemIdentifier. That identifier is built from the message's
 * identifier, the record's id and the folder id.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;

class AttachmentConverter
{
    public static MapiAttachment toAttachment(PropertyBag record)
    {
        MapiAttachment attachment = new MapiAttachment();

        // One record value feeds both DISPLAY_NAME and ATTACH_FILENAME, so the two properties
        // match after conversion.
        String displayName = record.getString(TextDecoder.decode(new byte[] {}));
        // A value that is blank after trimming sets neither property.
        if (!StringHelper.isNullOrEmpty(displayName.trim()))
        {
            attachment.setProperty(KnownPropertyList.DISPLAY_NAME, displayName);
            attachment.setProperty(KnownPropertyList.ATTACH_FILENAME, displayName);
        }

        
        String contentType = record.getString(TextDecoder.decode(new byte[] {}));
        if (!StringHelper.isNullOrEmpty(contentType.trim()))
            attachment.setProperty(KnownPropertyList.ATTACH_MIME_TAG, contentType);

        // The size is read before the key check, but ATTACH_SIZE is written only when
        // record.containsKey finds the decoded key.
        int size = record.getInt(TextDecoder.decode(new byte[] {}));
        if (record.containsKey(TextDecoder.decode(new byte[] {})))
            attachment.setProperty(KnownPropertyList.ATTACH_SIZE, size);

        String lastModifidedDateTimeUtcText = record.getString(TextDecoder.decode(new byte[] {}));
        
        // The text is used only to test for blank content; the stored date is parsed separately by
        // DateHelper.readUtcDate from the record.
        if (!StringHelper.isNullOrEmpty(lastModifidedDateTimeUtcText.trim()))
        {
            attachment.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, 
                    DateHelper.readUtcDate(record, TextDecoder.decode(new byte[] {})));
        }

        // These four properties get the same values for every record, whatever it holds;
        // OBJECT_TYPE is stored as a long (7L), the others as ints.
        attachment.setProperty(KnownPropertyList.RENDERING_POSITION, -1);
        attachment.setProperty(KnownPropertyList.ACCESS, 3);
        attachment.setProperty(KnownPropertyList.ACCESS_LEVEL, 1);
        attachment.setProperty(KnownPropertyList.OBJECT_TYPE, 7L);

        // Starting from an empty array means ATTACH_DATA_BINARY is set even when the record has no
        // content text.
        byte[] datas = new byte[0];
        String base64Content = record.getString(TextDecoder.decode(new byte[] {}));

        if (!StringHelper.isNullOrEmpty(base64Content.trim()))
            datas = BinaryEncoder.decode(base64Content);

        attachment.setProperty(KnownPropertyList.ATTACH_DATA_BINARY, datas);
        attachment.setProperty(KnownPropertyList.ATTACH_METHOD, 1);

        return attachment;
    }

    /**
     * Builds a record from the attachment's properties; only the three unconditional puts are sure
     * to appear, the rest depend on which properties exist.
     */
    public static PropertyBag toRecord(MapiAttachment attachment)
    {
        PropertyBag attRecord = new PropertyBag();

        attRecord.put(TextDecoder.decode(new byte[] {}), 
                (Object) TextDecoder.decode(new byte[] {}));
        attRecord.putOptional(TextDecoder.decode(new byte[] {}), attachment.getDisplayName());

        MapiProperty binDataProp = attachment.getProperty(KnownPropertyList.ATTACH_DATA_BINARY);

        // A missing property and a null value both become an empty array, so BinaryEncoder.encode
        // always gets a non-null array.
        byte[] binData = (binDataProp == null) ? new byte[0] : (byte[]) binDataProp.getValue();
        attRecord.put(TextDecoder.decode(new byte[] {}), 
                (Object) BinaryEncoder.encode((binData == null) ? new byte[0] : binData));

        MapiProperty fileNameProp = attachment.getProperty(KnownPropertyList.DISPLAY_NAME);
        MapiProperty attachFilenameProp = attachment.getProperty(KnownPropertyList.ATTACH_FILENAME);
        // DISPLAY_NAME wins over ATTACH_FILENAME; if neither exists the fixed placeholder text on
        // the next line is stored.
        MapiProperty filenameProperty = (fileNameProp == null) ? attachFilenameProp : fileNameProp;
        attRecord.put(TextDecoder.decode(new byte[] {}), 
                (filenameProperty != null) ? filenameProperty.getValue() : "Attachment name hasn't been defined");

        MapiProperty modifidedProperty = attachment.getProperty(KnownPropertyList.LAST_MODIFICATION_TIME);
        if (modifidedProperty != null)
        {
            attRecord.putOptional(TextDecoder.decode(new byte[] {}), DateHelper.formatUtc(modifidedProperty.getDateTimeValue()));
        }

        MapiProperty sizeProperty = attachment.getProperty(KnownPropertyList.ATTACH_SIZE);
        if (sizeProperty != null)
        {
            int size = sizeProperty.getInt32();
            attRecord.putOptional(
            		TextDecoder.decode(new byte[] {}), size);
        }

        MapiProperty mimePorperty = attachment.getProperty(KnownPropertyList.ATTACH_MIME_TAG);
        if (mimePorperty != null)
        {
            Object contentType = mimePorperty.getValue();
            attRecord.putOptional(TextDecoder.decode(new byte[] {}), contentType);
        }
        return attRecord;
    }

    /**
     * The raw Iterable cast lets the list be walked as PropertyBag items; an element of another
     * type would throw ClassCastException here.
     */
    public static MapiAttachmentCollection toAttachmentCollection(PropertyList jAttachmentList, ItemIdentifier messageIdentifier, String folderId)
    {
        MapiAttachmentCollection oAttachmentCollection = new MapiAttachmentCollection();
        for (PropertyBag jAttachment : (Iterable<PropertyBag>) (Iterable) jAttachmentList)
        {
            MapiAttachment oAttachment = toAttachment(jAttachment);

            String attachmentId = jAttachment.getId("");
            // The new identifier keeps the message's type, index and suffix, uses the record's id
            // as store id, has no path, and carries the given folder id.
            ItemIdentifier attachmentIdentifier = new ItemIdentifier(messageIdentifier.getType(), attachmentId, null, folderId, messageIdentifier.getIndex(), messageIdentifier.getSuffix());
            oAttachment.setItemId(attachmentIdentifier.toEncodedString());
            // OBJECT_URI repeats the encoded item id, so both hold the same string.
            oAttachment.setProperty(KnownPropertyList.OBJECT_URI, oAttachment.getItemId());
            oAttachmentCollection.addMapiAttachment(oAttachment);
        }
        return oAttachmentCollection;
    }
}
