/*
 * A base for commands whose server reply is kept as a Pop3ResponseData. processResponse stores the
 * first reply, or an empty one when there are none, and getResult returns null until
 * processResponse has run.
 */
package com.aspose.email;

class Pop3ResultOperation extends MailCommand
{
    /**
     * Declared volatile, so a thread reading getResult sees the value that processResponse wrote.
     */
    protected volatile Pop3ResponseData result;

    public Pop3ResultOperation(String keyword, ImapSession2 sessionContext)
    {
        super(keyword, true, sessionContext);
    }

    public Pop3ResultOperation(String keyword, ImapSession2 sessionContext, String commandString)
    {
        super(keyword, true, sessionContext, commandString);
    }

    public final Pop3ResponseData getResult()
    {
        return result;
    }

    @Override
    public void processResponse()
    {
        result = getResponses() != null && getResponses().length > 0 ? getResponses()[0] : new Pop3ResponseData();
    }
}
