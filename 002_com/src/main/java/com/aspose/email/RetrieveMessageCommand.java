/*
 * Retrieves one message by number, formatted as the command parameter, and releases the response
 * data once the base class has processed the responses.
 */
package com.aspose.email;

class RetrieveMessageCommand extends Pop3ResultOperation
{

    public RetrieveMessageCommand(ImapSession2 session, int messageNumber)
    {
        super(StringDecoder.decode(new byte[] {}), session, com.aspose.email.internal.b.IntFormatter.format(messageNumber));
    }

    @Override
    public void processResponses()
    {
        super.processResponses();
        getResponseData().release();
    }
}
