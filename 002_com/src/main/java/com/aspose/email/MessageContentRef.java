/*
 * A GraphRequest for a MapiMessage built from a source that is either a MapiMessage or a
 * MailMessage. For a MapiMessage source, the parsed item id can supply the second resource index
 * and id. getAcceptHeader builds the payload. In mail format it converts the source to EML with
 * TNEF conversion and returns the encoded bytes. Otherwise it wraps the GraphMessageInfo record
 * and the withMetadata flag in a property bag.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.system.io.MemoryStream;

class MessageContentRef extends GraphRequest<MapiMessage>
{
    private final boolean withMetadata;
    private final ItemIdentifier itemId;
    private final Object source;
    private final boolean useMailFormat;
    
    public MessageContentRef(RequestContext requestContext, Object source, boolean withMetadata, boolean useMailFormat)
    {
        super(requestContext);
        this.withMetadata = withMetadata;
        this.useMailFormat = useMailFormat;
        this.source = source;
        // For a MailMessage source there is no identifier, so getResource2 and getResourceId2
        // defer to the superclass.
        itemId = (source instanceof MapiMessage) ? ItemIdentifier.parseLenient(((MapiMessage)source).getItemId()) : null;
    }
    
    @Override
    public String getRequestBody()
    {
    	return TextDecoder.decode(new byte[] {});
    }

    @Override
    protected int getOffset()
    {
        return 1;
    }
    
    @Override
    public int getResource2()
    {
        // An index of 0 means no index was encoded, so the inherited value is used.
        return (itemId != null && itemId.getIndex() != 0) ? itemId.getIndex() : super.getResource2();
    }
    
    @Override
    public String getResourceId2()
    {
        return (itemId != null && itemId.getIndex() != 0) ? itemId.getSuffix() : super.getResourceId2();
    }
    
    @Override
    protected String getAcceptHeader()
    {
        if (useMailFormat)
        {
            MailConversionOptions options = new MailConversionOptions();

            options.setConvertAsTnef(true);
            options.setPreserveEmbeddedMessageFormat(true);
            options.setKeepOriginalEmailAddresses(true);

            MailMessage mailMessage;
            MemoryStream ms = new MemoryStream();
            try
            {                
                if (source instanceof MapiMessage)
                {
                    mailMessage = ((MapiMessage)source).toMailMessage(options);
                }
                else
                {
                    // Any source that is not a MapiMessage must be a MailMessage, or this cast
                    // throws ClassCastException.
                    mailMessage = (MailMessage) source;   
                }        

                mailMessage.writeEml(ms);
                return BinaryEncoder.encode(ms.toArray());
            }
            finally 
            {
                // The stream is disposed even when conversion or writing throws.
                ms.dispose();
            }
        }
        
        // This branch casts the source to MapiMessage, so a MailMessage source works only in mail
        // format.
        PropertyBag record = GraphMessageInfo.fromMapiMessage((MapiMessage)source);
        PropertyBag body = new PropertyBag();
        body.put(TextDecoder.decode(new byte[] {}), record);
        body.putOptional(TextDecoder.decode(new byte[] {}), withMetadata);
        return body.toString();                	
    }     
}
