/*
 * A result-returning command bound to a session; all of its behaviour comes from
 * Pop3ResultOperation.
 */
package com.aspose.email;

class Pop3LoginOperation extends Pop3ResultOperation
{
    public Pop3LoginOperation(ImapSession2 session)
    {
        super(zbnx.a(new byte[]{}), session);
    }
}
