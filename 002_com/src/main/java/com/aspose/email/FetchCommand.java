package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

class FetchCommand extends ImapResponseCommand {
    /** end index */
    private volatile int end;
    private volatile int start;
    private volatile Iterable<Integer> ids;
    private final ImapMessageFlags flags;
    private final long changedSince;
    private final int mode;

    /**
     * Creates a command for the given message indices.
     * @param ids message indices
     * @param mode fetch mode
     * @param flags message flags
     * @param changedSince modifier value, used when greater than zero
     * @param session imap session
     */
    public FetchCommand(ImapSession2 session, Iterable<Integer> ids, int mode, ImapMessageFlags flags, long changedSince) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.ids = ids;
        this.flags = flags;
        this.mode = mode;
        this.changedSince = changedSince;
    }

    /**
     * Creates a command for the message at the given index.
     * @param session imap session
     * @param start index for start message
     * @param mode fetch mode
     * @param flags flags
     * @param changedSince modifier value, used when greater than zero
     */
    public FetchCommand(ImapSession2 session, int start, int mode, ImapMessageFlags flags, long changedSince) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.start = start;
        this.flags = flags;
        this.mode = mode;
        this.changedSince = changedSince;
    }

    /**
     * Creates a command for a range of messages.
     * @param session imap session
     * @param start index for start message
     * @param end index for end message
     * @param mode fetch mode
     * @param flags flags
     * @param changedSince modifier value, used when greater than zero
     */
    public FetchCommand(ImapSession2 session, int start, int end, int mode, ImapMessageFlags flags, long changedSince) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.mode = mode;
        this.changedSince = changedSince;
    }

    @Override
    public String buildCommand() {
        TextBuilder builder = new TextBuilder();
        TextBuilder modifiers = new TextBuilder();

        if (ids != null) {
            int i = 0;
            for (int id : ids) {
                builder.append((i++ > 0 ? "," : "")).appendInt(id);
            }
        } else if (start > 0 && end <= 0) {
            builder.appendInt(start);
        } else {
            builder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), start, end));
        }
        builder.append(" ");

        if (getMailbox().getCapabilities().isChangedSinceSupported() != null && getMailbox().getCapabilities().isChangedSinceSupported() && (changedSince > 0)) {
            modifiers.append(TextDecoder.decode(new byte[]{})).append(changedSince);
        }
        if (modifiers.length() > 0) {
            builder.append("(").append(modifiers.toString()).append(") ");
        }
        switch (mode) {
            case 0:
                builder.append(TextDecoder.decode(new byte[]{}));
                break;
            case 1:
                builder.append(TextDecoder.decode(new byte[]{}));
                break;
            case 2:
                builder.append(TextDecoder.decode(new byte[]{}));
                break;
            default:
                throw new ImapException("Unexpected value is discovered: {0}", mode);
        }
        builder.appendFormat(TextDecoder.decode(new byte[]{}), flags.toProtocolString());
        return builder.toString();
    }

    @Override
    public void checkResponses() {
        for (ImapFetchResult result : getResponses()) {
            switch (result.getIndex()) {
                case 2:
                    if (result.getCount() == 4) {
                        throw new ImapException(result.getCount(), result.getPath());
                    }
                    break;
            }
        }
    }
}
