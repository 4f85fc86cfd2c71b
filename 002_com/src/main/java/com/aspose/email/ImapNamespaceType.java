package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents known namespace classes, which can exist on IMAP server.
 */
public final class ImapNamespaceType extends Enum
{
    private ImapNamespaceType()
    {
    }

    /*Namespace containing folders of the authenticated user.*/
    public static final int Personal = 0;

    /*Namespace containing folders of other users.*/
    public static final int OtherUsers = 1;

    /*Namespace containing shared folders.*/
    public static final int Shared = 2;

    static
    {
        Enum.register(new NamespaceTypeEnum());
    }

    private static class NamespaceTypeEnum extends Enum.SimpleEnum
    {
        public NamespaceTypeEnum()
        {
            super(ImapNamespaceType.class, Integer.class);
        }

        {
            addConstant(zbnx.a(new byte[]{}), Personal);
            addConstant(zbnx.a(new byte[]{}), OtherUsers);
            addConstant(zbnx.a(new byte[]{}), Shared);
        }
    }
}
