/*
 * Builds a status request for one folder and parses the reply into an ImapFolderInfo, which is
 * read back through getFolderInfo. buildCommand encodes the folder name and joins the requested
 * items with spaces. It adds one more item when the server's capabilities report extended status
 * support. processResponses then walks the responses. Those with index 1 supply name and value
 * pairs from a parenthesized list, which are routed to setters through lookupTable. Those with
 * index 2 may clear the result and stop, or throw.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class FolderStatusCommand extends ImapResponseCommand {
    /**
     * The name is kept as given. FolderNameCodec encodes it only when the command text is built,
     * while the unencoded name labels the ImapFolderInfo.
     */
    public FolderStatusCommand(ImapSession2 session, String folderName)

    {
        super(zbnx.a(new byte[]{}), session);
        this.folderName = folderName;
    }

    private final String folderName;

    @Override
    public String buildCommand() {
        List<String> list = new List<String>();

        list.addRange(Array.<String>toGenericList(new String[]{

        }));

        // supportsExtendedStatus returns a Boolean that may be null. The null check keeps unboxing
        // from throwing, and null is treated like false.
        if (getMailbox().getCapabilities().supportsExtendedStatus() != null
                && getMailbox().getCapabilities().supportsExtendedStatus()) {
            list.addItem(zbnx.a(new byte[]{}));
        }

        TextBuilder sb = new TextBuilder();
        // The encoded folder name fills the format string, and the parenthesis appended after the
        // loop closes the list of items.
        sb.appendFormat(zbnx.a(new byte[]{}), new Object[]{FolderNameCodec.encodeFolderName(folderName)});

        int count = 0;
        // count is zero only for the first item, so a space goes between items but not before the
        // first. Items A and B give "A B".
        for (String item : list) {
            sb.append(count++ > 0 ? " " : "").append(item);
        }

        sb.append(")");

        return sb.toString();
    }

    /**
     * Declared volatile so a thread calling getFolderInfo sees the value written by
     * processResponses. It is null until a status list is parsed.
     */
    private volatile ImapFolderInfo folderInfo;

    public final ImapFolderInfo getFolderInfo() {
        return folderInfo;
    }

    @Override
    public void processResponses() {
        checkResponses(16);
        // Cleared first so a result from an earlier run never survives a reply that carries no
        // status data.
        folderInfo = null;

        for (ImapFetchResult response : getResponses()) {
            switch (response.getIndex()) {
                case 1: {
                    // A data response whose count is 16 is raised as an ImapException carrying
                    // that count and the response path.
                    if (response.getCount() == 16) {
                        throw new ImapException(response.getCount(), response.getPath());
                    }

                    ImapTokenEnumerator enumerator = response.createTokenizer();

                    // The first three tokens are stepped over and the return values are ignored.
                    // The list search below then starts from the fourth token.
                    enumerator.hasNext();
                    enumerator.hasNext();
                    enumerator.hasNext();

                    // A new info object is made for each data response, so when several arrive the
                    // last one is kept.
                    folderInfo = new ImapFolderInfo(this.folderName);

                    if ((enumerator.seekParenthesizedList()) && !enumerator.isNil()) {
                        // The list's contents are tokenized again, so the loop reads its items as
                        // alternating name and value tokens.
                        enumerator = new ImapTokenEnumerator(enumerator.current());
                        while (enumerator.hasNext()) {

                            // The name's index in lookupTable chooses the case. A name whose index
                            // matches no case is passed over.
                            switch (lookupTable.indexOf(enumerator.current())) {
                                case 0: {
                                    // A one-element array serves as the out parameter of tryParse.
                                    int[] values = {0};
                                    // hasNext moves to the value token. The setter runs only if
                                    // that token exists and parses, otherwise the field keeps its
                                    // default.
                                    boolean parsed = enumerator.hasNext()
                                            && NumberParser.tryParse(enumerator.current(), values);
                                    if (parsed) {
                                        folderInfo.setStatusCount(values[0]);
                                    }

                                    break;
                                }

                                case 1: {
                                    int[] values = {0};
                                    boolean parsed = enumerator.hasNext()
                                            && NumberParser.tryParse(enumerator.current(), values);
                                    if (parsed) {
                                        folderInfo.setStatusNumber(values[0]);
                                    }

                                    break;
                                }

                                case 2: {
                                    // Parsed as a long, so values beyond the int range are kept
                                    // whole.
                                    long[] values = {0L};
                                    boolean parsed = enumerator.hasNext()
                                            && NumberParser.tryParse(enumerator.current(), values);
                                    if (parsed) {
                                        folderInfo.setStatusNumber(values[0]);
                                    }

                                    break;
                                }

                                case 3: {
                                    long[] values = {0L};
                                    boolean parsed = enumerator.hasNext()
                                            && NumberParser.tryParse(enumerator.current(), values);
                                    if (parsed) {
                                        folderInfo.setStatusId(values[0]);
                                    }

                                    break;
                                }

                                case 4: {
                                    int[] values = {0};
                                    boolean parsed = enumerator.hasNext()
                                            && NumberParser.tryParse(enumerator.current(), values);
                                    if (parsed) {
                                        folderInfo.setStatusTotal(values[0]);
                                    }

                                    break;
                                }

                                case 5: {
                                    int[] values = {0};
                                    boolean parsed = enumerator.hasNext()
                                            && NumberParser.tryParse(enumerator.current(), values);
                                    if (parsed) {
                                        folderInfo.setStatusTotal((long) values[0]);
                                    }

                                    break;
                                }
                            }
                        }
                    }

                    break;
                }

                case 2:
                    // A response with count 2, or with count 4 whose label contains a fixed
                    // marker, clears folderInfo. It also ends processing, so later responses are
                    // not examined.
                    if ((response.getCount() == 2)
                            || ((response.getCount() == 4)
                            && StringHelper
                            .contains(response.getLabel(), zbnx.a(new byte[]{})))) {
                        folderInfo = null;
                        return;
                    }

                    // Any other response with count 4 raises an ImapException. Other counts fall
                    // through, and the loop goes on to the next response.
                    if ((response.getCount() == 4)) {
                        throw new ImapException(response.getCount(), response.getPath());
                    }

                    break;
            }
        }
    }

    /**
     * The order of entries is the contract with the switch in processResponses: the first entry is
     * case 0 and the sixth is case 5. Reordering them changes which setter receives each value.
     */
    private static final LookupTable lookupTable = new LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));
}
