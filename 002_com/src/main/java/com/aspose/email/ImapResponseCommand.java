/*
 * An IMAP command that writes itself as tag, command and an optional parameter, followed by a line
 * terminator. It then checks the responses collected for it. The tag is drawn once from the
 * mailbox's tag generator and reused, and processResponses checks the responses with the error
 * mask 6.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.strings.StringHelper;

abstract class ImapResponseCommand extends CommandMessage {

    /**
     * Holds the tag once it has been generated.
     */
    private volatile String name;
    private volatile ImapFetchResult statusResponse;

    protected ImapResponseCommand(String command, ImapSession2 mailbox) {
        this(command, mailbox, null);
    }

    protected ImapResponseCommand(String command, ImapSession2 mailbox, String parameter) {
        super(command, mailbox, parameter);
    }

    public ImapClientContext getMailbox() {
        return (ImapClientContext) getContext();
    }

    public ImapSession getMailboxSession() {
        return (ImapSession) getContext().getSession();
    }

    /**
     * Generates the tag on first use only, so send and any later calls see the same value.
     */
    public String getTag() {
        if (StringHelper.isNullOrEmpty(name)) {
            name = getMailbox().getTagGenerator().next();
        }

        return name;
    }

    public ImapFetchResult getStatusResponse() {
        return statusResponse;
    }

    public ImapFetchResult[] getResponses() {
        return ObjectConverter.castTo(super.getResults(), ImapFetchResult[].class);
    }

    final void setResponses(ImapFetchResult[] value) {
        setResults(value);
    }

    /**
     * Writes the tag, a space and the command, then a space and the parameter only when one is
     * set, then lineTerminator. Failures are wrapped in ImapException, and the command is marked
     * sent even when writing fails.
     */
    @Override
    public void send() {
        try {
            ByteWriter writer = new ByteWriter();
            writer.appendString(getTag());
            writer.append(' ');
            writer.appendString(getCommand());

            if (!StringHelper.isNullOrEmpty(getParameter())) {
                writer.append(' ');
                writer.appendString(getParameter());
            }

            writer.appendString(lineTerminator);
            getContext().write(writer.toByteArray());
        } catch (RuntimeException e) {
            throw new ImapException("An error has arisen while command is sent.", e);
        } finally {
            setSent(true);
        }
    }

    @Override
    public void processResponses() {
        checkResponses(6);
    }

    /**
     * Throws when no responses are stored. A response with index 1 throws only when its count is
     * exactly 16, and a response with index 2 is kept as the status response and throws when its
     * count shares any bit with errorCondition. For example, with the default mask 6, a count of 4
     * gives 4 & 6 = 4 and throws, while a count of 1 gives 0 and passes. Responses with other
     * indexes are ignored.
     */
    public void checkResponses(int errorCondition) {
        if (getResponses() == null || getResponses().length == 0) {
            throw new ImapException("Empty response was received");
        }

        for (ImapFetchResult response : getResponses()) {
            switch (response.getIndex()) {
                case 1:
                    if (response.getCount() == 16) {
                        throw new ImapException(response.getCount(), response.getPath());
                    }
                    break;
                case 2:
                    // The status response is stored before the check, so it stays readable even
                    // when the exception is thrown.
                    statusResponse = response;
                    if ((response.getCount() & errorCondition) != 0) {
                        throw new ImapException(response.getCount(), response.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
