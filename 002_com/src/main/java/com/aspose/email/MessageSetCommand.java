/*
 * Builds an IMAP command over one number, a range or a list of numbers, followed by the encoded
 * target mailbox. After the command runs, it extracts a result id from the replies. The status
 * response path is searched first, then each fetch label, and the first match wins. If nothing
 * matches, the id stays null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.common.StringHelper;

class MessageSetCommand extends ImapResponseCommand {
    /**
     * endId stays zero unless the range constructor sets it. With a positive startId, that zero
     * selects the single-number form in buildCommand.
     */
    private volatile int startId;
    private volatile int endId;
    private volatile Iterable<Integer> ids;
    private final String mailbox;
    private String resultId;

    public MessageSetCommand(ImapSession2 imapSession, int firstId, String destMailbox) {
        super(zbnx.a(new byte[]{}), imapSession);
        startId = firstId;
        mailbox = destMailbox;
    }

    public MessageSetCommand(ImapSession2 imapSession, Iterable<Integer> uids, String destMailbox) {
        super(zbnx.a(new byte[]{}), imapSession);
        this.ids = uids;
        this.mailbox = destMailbox;
    }


    public MessageSetCommand(ImapSession2 imapSession, int firstId, int lastId, String destMailbox) {
        super(zbnx.a(new byte[]{}), imapSession);
        this.startId = firstId;
        this.endId = lastId;
        this.mailbox = destMailbox;
    }

    @Override
    public String buildCommand() {
        TextBuilder charList = new TextBuilder();
        // A list takes priority over start and end: ids 3, 5 and 9 give "3,5,9".
        if (ids != null) {
            for (int uid : ids) {
                charList.append(charList.length() > 0 ? "," : "").appendInt(uid);
            }
        } else {
            // Start 7 with end 0 gives "7"; any other pair, including a start of 0, goes through
            // the two-value format.
            if (startId > 0 && endId <= 0) {
                charList.appendInt(startId);
            } else {
                charList.append(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{startId, endId}));
            }
        }

        charList.appendFormat(zbnx.a(new byte[]{}), new Object[]{FolderNameCodec.encodeFolderName(mailbox)});

        return charList.toString();
    }

    @Override
    public void processResponses() {
        super.processResponses();

        resultId = parseResultId(getStatusResponse().getPath());
        if (resultId != null) {
            return;
        }

        for (ImapFetchResult fetch : getResponses()) {
            resultId = parseResultId(fetch.getLabel());
            if (resultId != null) {
                return;
            }
        }
    }


    private String parseResultId(final String message) {
        RegexMatch match = Base64Encoder.match(message, zbnx.a(new byte[]{}));
        return match.hasMatch() ? match.getGroups().getGroup(1).getValue() : null;
    }

    public final String getResultId() {
        return resultId;
    }
}
