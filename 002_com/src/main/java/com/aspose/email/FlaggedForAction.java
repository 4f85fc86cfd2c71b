package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*  Specifies the kind of action for which the message is flagged. 
*/
public final class FlaggedForAction extends Enum
{

    /**
    *  Undefined action.
    */
    public static final int Undefined = -1;
    /**
    *  This matches any of the other actions.
    */
    public static final int Any = 0;
    /**
    *  "Call" flag.
    */
    public static final int Call = 1;
    /**
    *  "Do Not Forward" flag.
    */
    public static final int DoNotForward = 2;
    /**
    *  "Follow Up" flag.
    */
    public static final int FollowUp = 3;
    /**
    *  "FYI" flag value.
    */
    public static final int FYI = 4;
    /**
    *  "Forward" flag value.
    */
    public static final int Forward = 5;
    /**
    *  "No Response Necessary" flag value.
    */
    public static final int NoResponseNecessary = 6;
    /**
    *  "Read" flag value.
    */
    public static final int Read = 7;
    /**
    *  "Reply" flag value.
    */
    public static final int Reply = 8;
    /**
    *  "Reply to All" flag value.
    */
    public static final int ReplyToAll = 9;
    /**
    *  "Review" flag value.
    */
    public static final int Review = 10;

    static
    {
        Enum.register(new SimpleEnum(FlaggedForAction.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), -1L);
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 5L);
                addConstant(zbnx.a(new byte[]{}), 6L);
                addConstant(zbnx.a(new byte[]{}), 7L);
                addConstant(zbnx.a(new byte[]{}), 8L);
                addConstant(zbnx.a(new byte[]{}), 9L);
                addConstant(zbnx.a(new byte[]{}), 10L);
            }
        });
    }

    private FlaggedForAction()
    {
    }
}
