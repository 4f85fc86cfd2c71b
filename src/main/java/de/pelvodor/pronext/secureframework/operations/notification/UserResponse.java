/*
 * Maps JOptionPane option codes to the three answers a notification window can give.
 */
package de.pelvodor.pronext.secureframework.operations.notification;

import javax.swing.JOptionPane;

public enum UserResponse
{
    OK(JOptionPane.OK_OPTION), CANCEL(JOptionPane.CANCEL_OPTION), CLOSE(JOptionPane.CLOSED_OPTION);
    private int code;

    private UserResponse(final int code)
    {
        this.code = code;
    }

    /**
     * Does a linear search over the constants, and any unmatched code becomes CANCEL. For example,
     * NO_OPTION (1) matches nothing, while YES_OPTION shares 0 with OK_OPTION and so gives OK.
     */
    public static UserResponse fromOption(final int code)
    {
        for (final UserResponse entry : UserResponse.values())
        {
            if (code == entry.code)
            {
                return entry;
            }
        }
        return UserResponse.CANCEL;
    }
}
