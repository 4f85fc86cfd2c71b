package com.aspose.email;

import com.aspose.email.internal.lang.StringExtensions;
import com.aspose.email.internal.runtime.ObjectExtensions;
import com.aspose.email.system.io.Stream;

/** 
 Downloads the message with the specified sequence number or unique identifier to a stream.
*/
class Pop3MessageDownload extends Pop3Operation
{
    /** 
     The sequence number of the message which should be stored.
    */
    private int sequenceNumber;

    /** 
     The stream containing the result.
    */
    private final Stream content;

    /** 
     True instructs the method to dispose the message source.
    */
    private final boolean disposeContent;

    /** 
     The message id used for download.
    */
    private String uniqueId;

    /** 
     Initializes a new instance of the Pop3MessageDownload class.
     
     @param context The IConnection object.
     @param sequence The sequence number of the message.
     @param dest The stream to which the message will be downloaded.
     @param closeStream If true, the destination stream will be closed if all work with it has finished.
    */
    public Pop3MessageDownload(IConnection context, int sequence, Stream dest, boolean closeStream)
    {
        super(zbnx.a(new byte[]{}), context);
        sequenceNumber = sequence;
        content = dest;
        disposeContent = closeStream;
    }

    /** 
     Initializes a new instance of the Pop3MessageDownload class.
     
     @param client The EmailClient object.
     @param sequence The sequence number of the message.
     @param dest The stream to which the message will be downloaded.
     @param closeStream If true, the destination stream will be closed if all work with it has finished.
    */
    public Pop3MessageDownload(EmailClient client, int sequence, Stream dest, boolean closeStream)
    {
        super(zbnx.a(new byte[]{}), client);
        sequenceNumber = sequence;
        content = dest;
        disposeContent = closeStream;
    }

    /** 
     Initializes a new instance of the Pop3MessageDownload class.
     
     @param context The IConnection object.
     @param uId The unique identifier of the message.
     @param dest The stream to which the message will be downloaded.
     @param closeStream If true, the destination stream will be closed if all work with it has finished.
    */
    public Pop3MessageDownload(IConnection context, String uId, Stream dest, boolean closeStream)
    {
        super(zbnx.a(new byte[]{}), context);
        uniqueId = uId;
        content = dest;
        disposeContent = closeStream;
    }

    /** 
     Initializes a new instance of the Pop3MessageDownload class.
     
     @param client The EmailClient object.
     @param uId The unique identifier of the message.
     @param dest The stream to which the message will be downloaded.
     @param closeStream If true, the destination stream will be closed if all work with it has finished.
    */
    public Pop3MessageDownload(EmailClient client, String uId, Stream dest, boolean closeStream)
    {
        super(zbnx.a(new byte[]{}), client);
        uniqueId = uId;
        content = dest;
        disposeContent = closeStream;
    }

    @Override
    void execute()
    {
        try
        {
            // If an unique identifier is supplied, retrieve a POP3 sequence number corresponding to this message
            String tempUniqueId = uniqueId;
            if (tempUniqueId == null)
            {
                tempUniqueId = "";
            }

            if (!"".equals(StringExtensions.trim(tempUniqueId)))
            {
                Pop3UidLookupCommand uidCommand = new Pop3UidLookupCommand(this, uniqueId);
                uidCommand.run();

                sequenceNumber = ObjectExtensions.unbox(uidCommand.getOperationResult(), int.class).intValue();
            }

            // Retrieve requested message
            Pop3RetrieveCommand retrieveCommand = new Pop3RetrieveCommand(this, sequenceNumber, content);
            retrieveCommand.run();

            setOperationResult(content);
        }
        finally

        {
            if (disposeContent && content != null)
            {

                content.dispose();
            }
        }
    }
}
