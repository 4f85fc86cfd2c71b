/*
 * Runs the IMAP capability query and turns its reply into session settings. processResponses
 * checks the final status reply, gathers the paths of all earlier replies as lines and hands them
 * to parseCapabilities. That method first clears the capability flags, mechanisms and parameters
 * on the mailbox session, then splits each line into tokens and looks each token's first part up
 * in a fixed keyword table. The match sets a flag, an authentication mechanism, a parameter list
 * or a feature bit. The full token list and the combined feature flags are written to the mailbox
 * and session at the end.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ImapCapabilityCommand extends ImapResponseCommand
{
    /**
     * Holds the reply lines without the final status line.
     */
    private volatile String[] responseLines;

    public ImapCapabilityCommand(ImapSession2 session)
    {
        super(zbnx.a(new byte[]{}), session);
    }

    @Override
    public void processResponses()
    {
        // A null or empty reply array raises an ImapException before any session state is touched.
        if (getResponses() == null || getResponses().length < 1)
        {
            throw new ImapException("Empty response was received");
        }

        // The last reply is the status; any count other than 1 raises an ImapException carrying
        // that count and its path.
        ImapFetchResult responseStatus = getResponses()[getResponses().length - 1];
        if (responseStatus.getCount() != 1)
        {
            throw new ImapException(responseStatus.getCount(), responseStatus.getPath());
        }

        // For n replies this gives n-1 lines; for example, 3 replies give 2 lines.
        String[] lines = new String[getResponses().length - 1];
        for (int i = 0; i < getResponses().length - 1; i++)
        {
            lines[i] = getResponses()[i].getPath();
        }

        responseLines = lines;
        parseCapabilities(responseLines);
    }

    /**
     * A keyword's position in this table is the case value in parseCapabilities: the outer switch
     * uses positions 0 to 20, and position 21 is only checked among the words that follow the
     * keyword at position 15.
     */
    private static final LookupTable capabilityKeywords = new LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), "",
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));

    private void parseCapabilities(String[] lines)
    {
        // A null array leaves the session unchanged.
        if (lines == null)
        {
            return;
        }

        List<String> featureNames = new List<String>();

        // reset session values
        getMailboxSession().setAuthenticationMechanisms(0);
        getMailboxSession().clearCapabilityParameters();
        getMailboxSession().setCapabilitiesLoaded(false);
        getMailboxSession().setSupportsCapability0(false);
        getMailboxSession().setSupportsCapability1(false);
        getMailboxSession().setSupportsCapability2(false);
        getMailboxSession().setSupportsCapability3(false);
        getMailboxSession().setSupportsCapability4(false);
        getMailboxSession().setSupportsCapability5(false);
        getMailboxSession().setSupportsCapability6(false);
        getMailboxSession().setSupportsCapability7(false);
        getMailboxSession().setSupportsCapability8(false);
        getMailboxSession().setSupportsCapability9(false);
        getMailboxSession().setSupportsCapability10(false);
        getMailboxSession().setSupportsCapability11(false);
        getMailboxSession().setSupportsCapability12(false);
        getMailboxSession().setSupportsCapability13(false);
        getMailboxSession().setAuthenticationSupported(false);
        getMailboxSession().setSupportsCapability16(false);
        getMailboxSession().setSupportsCapability18(false);
        getMailboxSession().setSupportsCapability19(false);
        getMailboxSession().setSupportsCapability20(false);
        // Initial responses stay allowed unless a token at table position 14 appears.
        getMailboxSession().setInitialResponseAllowed(true);

        // by default we assume that the server supports this feature
        long featureFlags = 268435456L;
        String processedLine;
        for (String line : lines)
        {
            processedLine = StringHelper.trim(line);
            // The prefix test uses the untrimmed line and ignores case; the text after the prefix
            // is trimmed and upper-cased, while lines without the prefix are only trimmed.
            if (StringHelper.startsWith(line, zbnx.a(new byte[]{}), true, InvariantCulture.getInstance()))
            {
                processedLine = StringHelper.toUpper(
                        StringHelper.trim(StringHelper.substring(line, zbnx.a(new byte[]{}).length())));
            }

            // Every token is kept in featureNames, whether or not it matches a keyword.
            String[] parts = StringHelper.split(processedLine, new char[]{}, (short) 1);
            featureNames.addRange(Array.toGenericList(parts));
            for (String feature : parts)
            {
                // Each token is split again: the first part is the keyword and the remaining parts
                // are its arguments.
                String[] featureDetails = StringHelper.split(feature, new char[]{}, (short) 1);
                String caps = featureDetails[0];
                // The lookup uses the upper-cased keyword, so matching ignores case; a keyword not
                // found in the table falls to the default branch.
                switch (capabilityKeywords.indexOf(StringHelper.toUpper(caps)))
                {
                    case 0:
                        getMailboxSession().setSupportsCapability0(true);
                        break;
                    case 1:
                        getMailboxSession().setSupportsCapability1(true);
                        break;
                    case 2:
                        getMailboxSession().setSupportsCapability2(true);
                        break;
                    case 3:
                        getMailboxSession().setSupportsCapability3(true);
                        break;
                    case 4:
                        getMailboxSession().setSupportsCapability4(true);
                        break;
                    case 5:
                        getMailboxSession().setSupportsCapability5(true);
                        break;
                    case 6:
                        getMailboxSession().setSupportsCapability6(true);
                        break;
                    case 7:
                        getMailboxSession().setSupportsCapability7(true);
                        break;
                    case 8:
                        getMailboxSession().setSupportsCapability8(true);
                        break;
                    case 9:
                        getMailboxSession().setSupportsCapability9(true);
                        break;
                    case 10:
                        getMailboxSession().setSupportsCapability10(true);
                        break;
                    case 11:
                        getMailboxSession().setSupportsCapability11(true);
                        break;
                    case 12:
                        getMailboxSession().setSupportsCapability12(true);
                        break;
                    case 13:
                        getMailboxSession().setSupportsCapability13(true);
                        break;
                    case 14:
                        getMailboxSession().setInitialResponseAllowed(false);
                        // Clears the SASL_IR bit: 268435456 & ~0x10000000 gives 0 when no other
                        // bit has been set.
                        featureFlags = featureFlags & ~0x10000000L;
                        break;
                    case 15:
                        getMailboxSession().setAuthenticationSupported(true);
                        // Mechanisms restart at 0 here, so if the keyword appears in more than one
                        // token, only the last one's arguments count.
                        getMailboxSession().setAuthenticationMechanisms(0);
                        // check authentication types
                        for (int i = 1; i < featureDetails.length; i++)
                        {
                            String word = StringHelper.toUpper(featureDetails[i]);
                            switch (capabilityKeywords.indexOf(word))
                            {
                                case 21:
                                    // Each argument at table position 21 adds bit 1 and makes
                                    // mechanism 1 the preferred one; any other argument is
                                    // skipped.
                                    getMailboxSession().setAuthenticationMechanisms(getMailboxSession().getAuthenticationMechanisms() | 1);
                                    getMailboxSession().setPreferredAuthenticationMechanism(1);
                                    break;
                                default:
                                    break;
                            }
                        }

                        break;
                    case 16:
                        getMailboxSession().setSupportsCapability16(true);
                        break;
                    case 17:
                        // The second part names an ItemFlag; if one is found, its value is ORed
                        // in, so a flag of value 4 turns 268435456 into 268435460.
                        ItemFlag featureFlag = ItemFlag.findByName(StringHelper.toUpper(featureDetails[1]));
                        if (featureFlag != null)
                        {
                            featureFlags |= (long) (int) featureFlag.getValue();
                        }

                        break;
                    case 18:
                        getMailboxSession().setSupportsCapability18(true);
                        for (int i = 1; i < featureDetails.length; i++)
                        {
                            String word = StringHelper.toUpper(featureDetails[i]);
                            // Each argument is stored upper-cased, added to the parameter list
                            // that was cleared at the start.
                            getMailboxSession().addCapabilityParameter(word);
                        }

                        break;
                    case 19:
                        getMailboxSession().setSupportsCapability19(true);
                        break;
                    case 20:
                        getMailboxSession().setSupportsCapability20(true);
                        break;
                    default:
                        // ignore this capability
                        break;
                }
            }
        }

        // Written once after all lines have been read, so bits from every line are combined.
        getMailboxSession().setFeatureFlags(featureFlags);
        getMailbox().setCapabilities((String[]) featureNames.toArray(new String[0]));
    }
}
