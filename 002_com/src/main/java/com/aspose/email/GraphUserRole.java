package com.aspose.email;

/**
 User roles are used in the context of collaborative data, such as permissions. There is no guarantee that this list will
 remain static nor the organization of the elements remain the same.
*/
public final class GraphUserRole extends com.aspose.email.system.Enum
{
    /**
     Not a role.
    */
    public final static int None = 0;
    /**
     Permission is read only for the target user.
    */
    public final static int Reader = 1;
    /**
     Permission can be modified for the target user.
    */
    public final static int Contributor = 2;
    /**
     Target user owns the permission.
    */
    public final static int Owner = 3;

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(GraphUserRole.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[]{}), None);
                addConstant(StringDecoder.decode(new byte[]{}), Reader);
                addConstant(StringDecoder.decode(new byte[]{}), Contributor);
                addConstant(StringDecoder.decode(new byte[]{}), Owner);
            }
        });
    }

    private GraphUserRole()
    {
    }

    public static long fromString(String userRole)
    {
        return com.aspose.email.system.Enum.parse(GraphUserRole.class, userRole);
    }

    public static String toString(long userRole)
    {
        return com.aspose.email.system.Enum.getName(GraphUserRole.class, userRole);
    }
}
