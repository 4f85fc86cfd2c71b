/*
 * Sends a fixed command through SmtpCommand2 and parses a 250 reply into capability records.
 * processReply stores every reply line after the first as an extension, and processExtensions
 * reads them to set the options flag and the capability flags. The extensions field is the state
 * the two share, so processExtensions does nothing until a 250 reply has been processed.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;

class SmtpEhloCommand extends SmtpCommand2
{
    /** 
     Initializes a new instance of the SmtpEhloCommand class.
     
    */
    public SmtpEhloCommand(ImapSession2 imapClient, String userName)
    {
        super(TextDecoder.decode(new byte[] {}), imapClient, userName);
    }

    public SmtpEhloCommand(String command, ImapSession2 imapClient, String parameters)
    {
        super(command, imapClient, parameters);
    }

    /** 
     Process the response sent by the SMTP Server.
     
    */
    @Override
    public void processReply()
    {
        super.processReply();

        // Any status other than 250 throws: codes below 400 are treated as a protocol violation,
        // and others pass their status code into the SmtpException.
        switch (getStatusCode())
        {
            case 250: 
            {
                //The first line isn't an extension so skip it
                this.extensions = new String[getReplyLines().length - 1];
                for (int c = 1; c < getReplyLines().length; c++)
                {
                    this.extensions[c - 1] = getReplyLines()[c].getText();
                }

                String[] exts = extensions;
                if (exts == null)
                    exts = new String[0];

                getCapabilities().setExtensions(exts);
                processExtensions();
                break;
            }
            default:
                if (getStatusCode() < 400)
                    throw new SmtpException("The server committed a protocol violation.", getResponse());
                throw new SmtpException(getStatusCode(), getResponse(), true);
        }
    }

    /** 
     Reads the extensions sent in the response.
     
    */
    protected final void processExtensions()
    {
        if (extensions == null)
            return;

        long flags = 0L;

        // Support is reset before the loop so it reflects only the latest reply.
        getOptions().setSupported(false);

        for (String extension : extensions)
        {
        	if (extension == null)
        		extension = StringHelper.EMPTY;
        	
            // Entry 0 must match the whole uppercased line, while the branches below compare only
            // a 5, 3 or 8 character prefix, ignoring case.
            switch (extensionKeys.indexOf(StringHelper.toUpperInvariant(extension)))
            {
                case 0:
                    getOptions().setSupported(true);
                    break;
            }

            if (StringHelper.regionCompare(extension, 0, TextDecoder.decode(new byte[] {}), 0, 5, true) == 0)
            {
                // Each space-separated word naming an ItemFlag adds that flag's value; flags from
                // all matching lines accumulate and are stored once after the loop, replacing
                // earlier flags.
                String[] parts = StringHelper.split(extension, ' ');
                for (String a : parts)
                {
                    final ItemFlag enumItem = ItemFlag.findByName(a);
                    if (enumItem != null)
                        flags |= (long) (int) (enumItem.getValue());
                }
            }
            else if (StringHelper.regionCompare(extension, 0, TextDecoder.decode(new byte[] {}), 0, 3, true) == 0)
            {
                getCapabilityFlags().setOptionThree(true);
            }
            else if (StringHelper.regionCompare(extension, 0, TextDecoder.decode(new byte[] {}), 0, 8, true) == 0)
            {
                getCapabilityFlags().setOptionEight(true);
            }
        }

        getCapabilityFlags().setFlags(flags);
    }

    private final static LookupTable extensionKeys = new LookupTable(TextDecoder.decode(new byte[] {}));

    private volatile String[] extensions;
}
