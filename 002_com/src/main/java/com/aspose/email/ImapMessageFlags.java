package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.collections.generic.List;

/**
 * This is a helper class to work with IMAP message flags. IMAP flags are, basically, string values. However, some of
 * them are predefined and have common meaning across different IMAP servers.
 */
@ApiVisibility
public class ImapMessageFlags
{
    static
    {
        ANSWERED_NAME = zbnx.a(new byte[]{});
        DELETED_NAME = zbnx.a(new byte[]{});
        DRAFT_NAME = zbnx.a(new byte[]{});
        FLAGGED_NAME = zbnx.a(new byte[]{});
        RECENT_NAME = zbnx.a(new byte[]{});
        READ_NAME = zbnx.a(new byte[]{});
    }

    private static final String ANSWERED_NAME;
    private static final String DELETED_NAME;
    private static final String DRAFT_NAME;
    private static final String FLAGGED_NAME;
    private static final String RECENT_NAME;
    private static final String READ_NAME;

    /**
     * Returns an instance of {@link ImapMessageFlags} class for custom message keyword.
     *
     * @param name The keyword name.
     * @return Returns custom keyword ImapFlags value.
     */
    public static ImapMessageFlags keyword(String name)
    {
        return new ImapMessageFlags(name);
    }

    /**
     * Returns the predefined value defining that the message has been replied to.
     *
     */
    public static ImapMessageFlags getAnswered()
    {
        return ANSWERED;
    }

    private static final ImapMessageFlags ANSWERED = new ImapMessageFlags(ANSWERED_NAME);

    /**
     * Returns the predefined value defining that the message marked as deleted for later removal.
     *
     */
    public static ImapMessageFlags getDeleted()
    {
        return DELETED;
    }

    private static final ImapMessageFlags DELETED = new ImapMessageFlags(DELETED_NAME);

    /**
     * Returns the predefined value defining that the message is incomplete and being composed.
     *
     */
    public static ImapMessageFlags getDraft()
    {
        return DRAFT;
    }

    private static final ImapMessageFlags DRAFT = new ImapMessageFlags(DRAFT_NAME);

    /**
     * Returns the predefined value defining that the message is marked important.
     *
     */
    public static ImapMessageFlags getFlagged()
    {
        return FLAGGED;
    }

    private static final ImapMessageFlags FLAGGED = new ImapMessageFlags(FLAGGED_NAME);

    /**
     * Returns the predefined value defining that the message has recently arrived in the mailbox.
     *
     */
    public static ImapMessageFlags getRecent()
    {
        return RECENT;
    }

    private static final ImapMessageFlags RECENT = new ImapMessageFlags(RECENT_NAME);

    /**
     * Returns the predefined value defining that the message has been read.
     *
     */
    public static ImapMessageFlags isRead()
    {
        return READ;
    }

    private static final ImapMessageFlags READ = new ImapMessageFlags(READ_NAME);

    /**
     * Returns the predefined value with empty list of flags.
     *
     */
    public static ImapMessageFlags getEmpty()
    {
        return EMPTY;
    }

    private static final ImapMessageFlags EMPTY = new ImapMessageFlags("");

    private final List<String> flagNames;

    private ImapMessageFlags(List<String> nameList)
    {
        if (nameList == null)
        {
            nameList = new List<String>();
        }

        flagNames = nameList;
    }

    ImapMessageFlags(String name)
    {
        flagNames = new List<String>();
        if (!(StringHelper.isNullOrEmpty(name)))
        {
            flagNames.addItem(name);
        }
    }

    /**
     * Returns true if this value has no flags set.
     *
     */
    public final boolean isEmpty()
    {
        return flagNames.size() == 0;
    }

    /**
     * Returns unordered array of individual flags values of this combined value.
     *
     */
    public final ImapMessageFlags[] split()
    {
        List<ImapMessageFlags> messageFlagList = new List<ImapMessageFlags>();
        for (String name : flagNames)
        {
            messageFlagList.addItem(new ImapMessageFlags(name));
        }

        return messageFlagList.toArray(new ImapMessageFlags[0]);
    }
    
    @Override
    public int hashCode()
    {
    	int hashCode = 0;
        for(String name : flagNames)
        {
            hashCode += name.hashCode();
        }

        return hashCode;
    }

    @Override
    public boolean equals(Object obj)
    {
        return this.equals(ObjectConverter.asType(obj, ImapMessageFlags.class));
    }

    public static ImapMessageFlags to_ImapMessageFlags(String source)
    {
    	return new ImapMessageFlags(source);
    }

    public static ImapMessageFlags op_BitwiseOr(ImapMessageFlags left, ImapMessageFlags right)
    {
        return ImapMessageFlags.bitwiseOr(left, right);
    }

    public static ImapMessageFlags op_BitwiseOr(ImapMessageFlags left, String right)
    {
        return ImapMessageFlags.bitwiseOr(left, right);
    }

    public static ImapMessageFlags op_BitwiseOr(String left, ImapMessageFlags right)
    {
        return ImapMessageFlags.bitwiseOr(left, right);
    }

    public static ImapMessageFlags op_BitwiseAnd(ImapMessageFlags left, ImapMessageFlags right)
    {
        return ImapMessageFlags.bitwiseAnd(left, right);
    }

    /**
     * Bitwise OR for two sets of ImapFlags.
     *
     * @param left The set of left flags.
     * @param right The set of right flags.
     * @return Bitwise OR of two sets of ImapFlags.
     */
    public static ImapMessageFlags bitwiseOr(ImapMessageFlags left, ImapMessageFlags right)
    {
        List<String> flagNames = new List<String>(left.flagNames);
        for(String name : right.flagNames)
        {
            if (!flagNames.containsItem(name))
            {
                flagNames.addItem(name);
            }
        }

        return new ImapMessageFlags(flagNames);
    }

    /**
     * Bitwise OR for single set of ImapFlags and single custom keyword flag.
     *
     * @param left The left set of ImapFlags.
     * @param rightKeyword The keyword name of the right-side custom keyword flag.
     * @return Bitwise OR for single set of ImapFlags and single custom keyword flag.
     */
    public static ImapMessageFlags bitwiseOr(ImapMessageFlags left, String rightKeyword)
    {
        return ImapMessageFlags.bitwiseOr(left, new ImapMessageFlags(rightKeyword));
    }

    /**
     * Bitwise OR for single custom keyword flag and single set of ImapFlags.
     *
     * @param leftKeyword Keyword name for left-side custom keyword flag.
     * @param right ImapFlags value on the right side.
     * @return Returns bitwise OR between single custom keyword flag and single set of ImapFlags.
     */
    public static ImapMessageFlags bitwiseOr(String leftKeyword, ImapMessageFlags right)
    {
        return ImapMessageFlags.bitwiseOr(new ImapMessageFlags(leftKeyword), right);
    }

    /**
     * Bitwise AND for two sets of ImapFlags.
     *
     * @param left The set of left flags.
     * @param right The set of right flags.
     * @return Bitwise AND for two sets of ImapFlags.
     */
    public static ImapMessageFlags bitwiseAnd(ImapMessageFlags left, ImapMessageFlags right)
    {
        List<String> flagNames = new List<String>();
        for(String name : right.flagNames)
        {
            if (left.flagNames.containsItem(name))
            {
                flagNames.addItem(name);
            }
        }

        return new ImapMessageFlags(flagNames);
    }

    /**
     * Returns true if current ImapFlags includes right value. If right value specifies multiple flags, all
     * of them must exist in the current set of flags to have true as a result.
     *
     * @param right Right ImapFlags value.
     * @return Returns true if current ImapFlags includes right value. If right value specifies multiple flags, all
     * of them must exist in the current set of flags to have true as a result.
     */
    public final boolean hasFlag(ImapMessageFlags right)
    {
        if (right == null)
        {
            return false;
        }

        if (right.flagNames.size() > flagNames.size())
        {
            return false;
        }

        for(String name : right.flagNames)
        {
            if (!flagNames.containsItem(name))
            {
                return false;
            }
        }

        return true;
    }

    public static boolean op_Inequality(ImapMessageFlags left, ImapMessageFlags right)
    {
        if ((left == null) && (right == null))
        {
            return false;
        }

        if ((left == null) || (right == null))
        {
            return true;
        }

        if (left.flagNames.size() != right.flagNames.size())
        {
            return true;
        }

        for(String name : right.flagNames)
        {
            if (!left.flagNames.containsItem(name))
            {
                return true;
            }
        }

        return false;
    }

    public static boolean op_Equality(ImapMessageFlags left, ImapMessageFlags right)
    {
        if ((left == null) && (right == null))
        {
            return true;
        }

        if ((left == null) || (right == null))
        {
            return false;
        }

        if (left.flagNames.size() != right.flagNames.size())
        {
            return false;
        }

        for(String name : right.flagNames)
        {
            if (!left.flagNames.containsItem(name))
            {
                return false;
            }
        }

        return true;
    }

    public boolean equals(ImapMessageFlags obj)
    {
        return ImapMessageFlags.op_Equality((ImapMessageFlags)this, obj);
    }

    @Override
    public String toString()
    {
        TextBuilder sb = new TextBuilder();
        for(String name : flagNames)
        {
            sb.append("| " + name);
        }

        return StringHelper.trim(sb.toString(), new char[]{});
    }

    final String toProtocolString()
    {
        TextBuilder sb = new TextBuilder();
        for(String name : flagNames)
        {
            switch (SYSTEM_FLAG_TABLE.indexOf(name))
            {
                case 0:

                case 1:

                case 2:

                case 3:

                case 4:

                case 5:
                    sb.append("\\" + name + " ");
                    break;
                default:
                    sb.append(name + " ");
            }
        }

        // Drop the trailing separator
        if (sb.length() > 1)
        {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    final List<ImapMessageFlags> getSystemFlags()
    {
        List<ImapMessageFlags> systemFlags = new List<ImapMessageFlags>();
        for(String name : flagNames)
        {
            if (ANSWERED_NAME.equals(name) || DELETED_NAME.equals(name) || DRAFT_NAME.equals(name) || FLAGGED_NAME.equals(name) || RECENT_NAME.equals(name) || READ_NAME.equals(name))
            {
                systemFlags.addItem(new ImapMessageFlags(name));
            }
        }

        return systemFlags;
    }

    final List<ImapMessageFlags> getKeywordFlags()
    {
        List<ImapMessageFlags> keywordFlags = new List<ImapMessageFlags>();
        for(String name : flagNames)
        {
            if (!(ANSWERED_NAME.equals(name) || DELETED_NAME.equals(name) || DRAFT_NAME.equals(name) 
                        || FLAGGED_NAME.equals(name) || RECENT_NAME.equals(name) 
                        || READ_NAME.equals(name)))
            {
                keywordFlags.addItem(new ImapMessageFlags(name));
            }
        }

        return keywordFlags;
    }

    private static final LookupTable SYSTEM_FLAG_TABLE = new LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));

}
