/*
 * An ImapResponseCommand bound to an ImapSession2 owner, with a fixed decoded first argument.
 */
package com.aspose.email;

class SessionCommand extends ImapResponseCommand {
    public SessionCommand(ImapSession2 owner) {
        super(StringDecoder.decode(new byte[] {}), owner);
    }
}
