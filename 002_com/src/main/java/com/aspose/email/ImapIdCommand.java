/*
 * Builds the arguments of an identification command from key/value pairs and parses the server's
 * reply into an identification object. getArguments formats each pair, choosing the pattern by
 * whether it is the first pair, and wraps the result in parentheses; it returns a fixed constant
 * text when there is nothing to send. processResponses runs the base processing first and then
 * inspects responses whose index is 1. It stores the parsed identity, or null, on the mailbox's
 * server info and sets the same value as the command result.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;

class ImapIdCommand extends ImapResponseCommand
{
    private final ImapIdentificationInfo identification;

    public ImapIdCommand(ImapSession2 mailbox, ImapIdentificationInfo identity)
    {
        super("", mailbox);
        identification = identity;
    }

    @Override
    public String getArguments()
    {
        TextBuilder commands = new TextBuilder();
        // A null identification and an empty value list are handled alike, so no parentheses are
        // sent in either case.
        if (identification == null || identification.getValues().size() == 0)
        {
            return TextDecoder.decode(new byte[] {});
        }
        commands.append("("); //$NON-NLS-1$

        int i = 0;
        for (KeyValuePair<String, String> pair : identification.getValues())
        {
            // i++ > 0 is false only for the first pair, so the first pair takes the second branch
            // of the conditional and every later pair takes the first; each format receives the
            // key and then the value.
            commands.appendFormat(i++ > 0 ? TextDecoder.decode(new byte[] {}) : TextDecoder.decode(new byte[] {}), new Object[] { pair.getKey(), pair.getValue() });
        }
        commands.append(")"); //$NON-NLS-1$
        return commands.toString();
    }

    @Override
    public void processResponses()
    {
        super.processResponses();
        ImapIdentificationInfo identity = new ImapIdentificationInfo();
        for (ImapFetchResult response : getResponses())
        {
            if (response.getIndex() == 1)
            {
                String path = StringHelper.unwrap(response.getPath());
                // A missing text, or one that fails the pattern, is a malformed reply and throws
                // ImapException before any server info is changed.
                if (StringHelper.isNullOrEmpty(path) || !StringHelper.matches(path, TextDecoder.decode(new byte[] {})))
                {
                    throw new ImapException("Imap server returned an invalid response.");
                }
                // Only the first five characters of the text are examined and split below.
                String item = StringHelper.substring(path, 0, 5);
                // On a match the stored identification and the result are both cleared, and later
                // responses are not examined.
                if (StringHelper.matches(item, TextDecoder.decode(new byte[] {})))
                {
                    this.getMailbox().getServerInfo().setIdentification((ImapIdentificationInfo) null);
                    setResult(null);
                    return;
                }

                // Parentheses are removed before splitting, so the tokens alternate key, value,
                // key, value.
                String[] splits = StringHelper.split(StringHelper
                                        .replace(StringHelper.replace(item, "(", ""), ")", ""), new String[] { TextDecoder.decode(new byte[] {}) }, 0); //$NON-NLS-1$ //$NON-NLS-2$
                // The i + 1 bound drops an unpaired last token: five tokens give two pairs and the
                // fifth is ignored.
                for (int i = 0; i + 1 < splits.length; i += 2)
                {
                    String key = StringHelper.trim(splits[i], new char[] {});
                    String value = StringHelper.trim(splits[i + 1], new char[] {});
                    identity.getValues().addItem(key, value);
                }
                // identity is created once before the loop, so if several responses have index 1
                // their pairs accumulate in the same object and it is stored again each time.
                this.getMailbox().getServerInfo().setIdentification(identity);
                setResult(identity);
            }
        }
    }

}
