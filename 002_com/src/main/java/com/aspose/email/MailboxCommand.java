/*
 * Sends an IMAP command with two arguments and masks the second in the log unless
 * showCredentialsInLog is set. If both arguments are ASCII they are sent as default-encoded bytes.
 * Otherwise both are quoted and encoded with the session's charset, or with a decoded default name
 * when none is set. The command is marked active even when sending fails. A status response with
 * count 1 moves the mailbox to state 1.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;

class MailboxCommand extends ImapResponseCommand {
    private final String firstArg;
    private final String secondArg;

    public MailboxCommand(ImapSession2 session, String firstArg, String secondArg) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.firstArg = firstArg;
        // Only the second argument is checked for parentheses or '*'. The first is always stored
        // as given.
        this.secondArg = quoteIfNeeded(secondArg);
    }

    // Values containing parentheses or an asterisk are put into a format string.
    private static String quoteIfNeeded(String str) {
        // Null or empty values are returned unchanged, so no formatting is applied to them.
        if (StringHelper.isNullOrEmpty(str)) {
            return str;
        }

        if (str.contains("(") || str.contains(")") || str.contains("*")) {
            return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{str});
        }

        return str;
    }

    @Override
    public void send() {
        try {
            byte[] tag = TextEncoding.getDefaultEncoding().getBytes(this.firstArg);
            byte[] pass = TextEncoding.getDefaultEncoding().getBytes(this.secondArg);
            // A non-ASCII character in either argument switches both to quoted, charset-encoded
            // form, so the two are always encoded the same way.
            if (!HostEndpoint.isAscii(this.firstArg) || !HostEndpoint.isAscii(this.secondArg)) {
                String result = getMailboxSession().getCharsetName();
                if (result == null) {
                    result = StringDecoder.decode(new byte[]{});
                }

                tag = TextEncoding.getEncoding(result).getBytes("\"" + this.firstArg + "\"");
                pass = TextEncoding.getEncoding(result).getBytes("\"" + this.secondArg + "\"");
            }

            ByteWriter writer = new ByteWriter();
            // The wire line is getName4, the command name, the first argument, the second argument
            // and lineEnd, separated by spaces.
            writer.appendString(getName4()).append(' ').appendString(getCommandName()).append(' ').append(tag).append(' ').append(pass)
                    .appendString(lineEnd);

            TextBuilder log = new TextBuilder();
            // The log text mirrors the wire line but uses the unencoded strings and replaces the
            // second argument unless showCredentialsInLog is set.
            log.append(getName4()).append(' ').append(getCommandName()).append(' ').append(this.firstArg).append(' ')
                    .append(EmailClient.showCredentialsInLog ? this.secondArg : Formatter.defaultHeaderText)
                    .append(StringDecoder.decode(new byte[]{}));

            getTransport().writeLabeled(writer.toByteArray(), log.toString());
        } catch (RuntimeException e) {
            throw new ImapException("An error has arisen while command is sent.", e);
        } finally {
            // Runs on success and on failure, so the command is always left marked active after a
            // send attempt.
            setActive(true);
        }
    }

    @Override
    public String getCommandText() {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{this.firstArg, this.secondArg});
    }

    @Override
    public void processResponses() {
        super.processResponses();

        if (getStatusResponse() != null && getStatusResponse().getCount() == 1) {
            // Only a status response whose count is 1 changes the mailbox state. Other outcomes
            // leave it unchanged.
            getMailbox().setState(1);
        }
    }

}
