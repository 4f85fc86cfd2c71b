/*
 * Holds the URI, name and size of an attachment, filled in by the static parseAttachment from a
 * ParsedMessage. parseAttachment returns its result through a one-element array. A message with
 * parts yields a new instance and true, and anything else stores null and returns false. The URI
 * comes from the message id. Entries in matching parts are routed by their normalized alias
 * through the nameIndex table to set the name or the size. If no name is found, it falls back to
 * the file-name part of the URI.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.n.FileNameHelper;

public final class ExchangeAttachmentInfo {
    public ExchangeAttachmentInfo() {
    }

    /**
     * Package-private so parseAttachment can fill the fields directly; callers outside the package
     * only read them.
     */
    String attachmentUri;

    public final String getAttachmentUri() {
        return attachmentUri;
    }

    String name;

    public final String getName() {
        return name;
    }

    int size;

    public final int getSize() {
        return size;
    }

    /**
     * attachment must be non-null and hold at least one slot, because slot 0 is written on both
     * the success and the failure path.
     */
    static boolean parseAttachment(ParsedMessage message, ExchangeAttachmentInfo[] attachment) {
        if (message != null && message.getParts() != null && message.getParts().length >= 1) {
            attachment[0] = new ExchangeAttachmentInfo();
            attachment[0].attachmentUri = message.getMessageId();
            for (MessagePart part : message.getParts()) {
                // Only parts whose text starts with a fixed prefix, compared without case, and
                // that have at least one entry are scanned.
                if (part != null && StringHelper.startsWithIgnoreCase(part.getText(), zbnx.a(new byte[]{}), (short)5) && part.getEntryList() != null && part.getEntryList().getEntries() != null && part.getEntryList().getEntries().length > 0) {
                    for (FolderEntry2 item : part.getEntryList().getEntries()) {
                        // An entry without a name or alias cannot be routed, so it is skipped.
                        if (StringHelper.isNullOrEmpty(item.getName()) || StringHelper.isNullOrEmpty(item.getAlias()))
                            continue;
                        // The alias position in nameIndex picks the case. Aliases not in the table
                        // match no case and change nothing.
                        switch (nameIndex.indexOf(StringHelper.normalize(item.getAlias()))) {
                            case 0:
                                if (StringHelper.equalsIgnoreCase(item.getName(), "", (short)5))
                                    attachment[0].name = HttpUtility.htmlDecode(item.getLocation());
                                break;
                            case 1:
                                // This case fills the name only while it is still empty, so a name
                                // already taken from an earlier entry is kept.
                                if (StringHelper.equalsIgnoreCase(item.getName(), zbnx.a(new byte[]{}), (short)5) && StringHelper.isNullOrEmpty(attachment[0].name))
                                    attachment[0].name = HttpUtility.htmlDecode(item.getLocation());
                                break;
                            case 2:
                                if (StringHelper.equalsIgnoreCase(StringHelper.substring(item.getName(), 1, 4), zbnx.a(new byte[]{}), (short)5))
                                {
                                    // One-element array used as an out parameter for tryParse. It
                                    // is seeded with the current size, and whatever tryParse
                                    // leaves in it becomes the stored size.
                                    int[] t = new int[1];
                                    t[0] = attachment[0].size;
                                    IntFormatter.tryParse(HttpUtility.htmlDecode(item.getLocation()), t);
                                    attachment[0].size = t[0];
                                }
                                break;
                        }
                    }
                }
            }
            // The fallback applies only when no entry supplied a name and a URI exists. The URI's
            // file-name component is URL-decoded to get the name.
            if (StringHelper.isNullOrEmpty(attachment[0].name) && !StringHelper.isNullOrEmpty(attachment[0].attachmentUri))
                attachment[0].name = HttpUtility.urlDecode(FileNameHelper.getFileName(attachment[0].attachmentUri));
            return true;
        }
        attachment[0] = null;
        return false;
    }

    /**
     * Three aliases; their positions 0, 1 and 2 are the cases in the switch in parseAttachment, so
     * reordering them changes which field each alias sets.
     */
    private static final LookupTable nameIndex =
            new LookupTable(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
