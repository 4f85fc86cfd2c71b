/*
 * Wraps an embedded object, such as an attached Outlook message, as a MAPI property. Its data
 * holds the serialized bytes, and its own property container holds extra properties kept beside
 * them. When built from a MapiMessage, it writes the message as MSG bytes and copies the message's
 * properties into the container. toMapiMessage reverses this by parsing the bytes and adding
 * copies of the container's properties to the result. isOutlookMessage checks three property tags
 * to decide whether that reverse step applies and whether getOleDocumentFormat detects the format
 * lazily.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ArrayCopy;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/** 
 The base class for a MapiProperty that contains a Microsoft Office document or a MAPI message.
*/
public class MapiObjectProperty extends MapiProperty
{
    /**
     * Created by the tag constructor and never replaced afterwards; getProperties reads from it,
     * so every constructor must reach the tag constructor.
     */
    private MapiPropertyContainer propertyContainer;

    MapiObjectProperty(MapiMessage msg)
    {
        // Delegating first creates the property container that the loop below fills.
        this(922812429L);

        MemoryStream stream = new MemoryStream();
        msg.writeDefaultMsg(stream);
        this.updateData(stream.toArray());
        // Properties are copied after the bytes are stored, so both the serialized form and the
        // container describe msg.
        for (MapiProperty mapiProperty : (IGenericCollection<MapiProperty>) msg.getProperties().getValues())
        {
            getProperties().add(mapiProperty.getTag(), mapiProperty);
        }
        this.setOleDocumentFormat(OleDocumentFormat.getMicrosoftOutlookMessage());
    }

    MapiObjectProperty(long tag)
    {
        super(tag);
        propertyContainer = new MapiPropertyContainer();
    }

    public final boolean isOutlookMessage()
    {
        // Any one of three tags marks an Outlook message: the first two are tested by a non-null
        // lookup and the third by key presence alone.
        if (getProperties().get_Item(1703966L) != null)
        {
            return true;
        }

        if (getProperties().get_Item(1703967L) != null)
        {
            return true;
        }

        if (getProperties().containsKey(269025538L))
        {
            return true;
        }

        return false;
    }

    public final MapiMessage toMapiMessage()
    {
        // Returns null instead of throwing when there are no bytes or when the tags do not mark an
        // Outlook message.
        if (this.getData() == null || this.getData().length == 0)
        {
            return null;
        }

        if (!this.isOutlookMessage())
        {
            return null;
        }

        MapiMessageReader reader = new MapiMessageReader(new MemoryStream(this.getData()));

        try
        {
            MapiMessage msg = reader.readMessage();

            // Container properties are added to the parsed message as copies, each under its own
            // tag.
            for (MapiProperty prop : getProperties().get_Values())
            {
                msg.getProperties().add(prop.getTag(), prop.copy());
            }

            return msg;
        }
        finally
        {
            // The reader is disposed even if readMessage throws.
            if (reader != null)
            {
                reader.dispose();
            }
        }
    }

    final MapiPropertyContainer getPropertyContainer()
    {
        return propertyContainer;
    }

    private OleDocumentFormat oleDocumentFormat;

    final void setOleDocumentFormat(OleDocumentFormat value)
    {
        oleDocumentFormat = value;
    }

    private String documentName;

    final void setDocumentName(String value)
    {
        documentName = value;
    }

    /**
     * Reads the message's property stream. When its content casts to a MemoryStream, it returns a
     * new stream 8 bytes shorter, keeping bytes 0-23, dropping bytes 24-31 and shifting the rest
     * down. For 100 input bytes, the result holds 92: bytes 0-23 followed by 32-99. The content
     * must be at least 32 bytes long, and with no property stream the result is null.
     */
    final MemoryStream extractMessageStream(MapiMessage message)
    {
        MapiPropertyStream propertyStream = message.getPropertyStream();

        if (propertyStream == null)
        {
            return null;
        }

        MemoryStream stream = ObjectConverter.cast(propertyStream.getContent(), MemoryStream.class);
        if (stream != null)
        {
            byte[] bytes = stream.toArray();
            byte[] tempArray = new byte[bytes.length - 8];
            ArrayCopy.copy(Array.boxing(bytes),  0, Array.boxing(tempArray), 0, 24);
            ArrayCopy.copy(Array.boxing(bytes),  32, Array.boxing(tempArray), 24, bytes.length - 32);
            stream = new MemoryStream(tempArray);
        }

        return stream;
    }

    public final OleDocumentFormat getOleDocumentFormat()
    {
        // The format is resolved lazily: when it is unset or Unknown and the tags mark an Outlook
        // message, the Outlook format is cached; otherwise the stored value, possibly null, is
        // returned unchanged.
        if (oleDocumentFormat == null || oleDocumentFormat == OleDocumentFormat.getUnknown())
        {
            if (isOutlookMessage())
            {
                this.oleDocumentFormat = OleDocumentFormat.getMicrosoftOutlookMessage();
            }
        }

        return this.oleDocumentFormat;
    }

    public final String getDocumentName()
    {
        return this.documentName;
    }

    final MapiPropertyWriter lookupNamedProperty(String guid)
    {
        return SingletonNodeFactory.getInstance3().create(guid);
    }

    public final MapiPropertyCollection getProperties()
    {
        return this.getPropertyContainer().getProperties();
    }

    /**
     * The copy gets the same tag, data, container properties and resolved format; documentName is
     * not carried over.
     */
    @Override
    MapiProperty copy()
    {
        MapiObjectProperty temp = new MapiObjectProperty(this.getTag());
        temp.setData(this.getData());

        if (this.getProperties() != null)
        {
            this.getProperties().copyPropertiesTo(temp.getProperties());
        }

        temp.setOleDocumentFormat(this.getOleDocumentFormat());
        return temp;
    }
}
