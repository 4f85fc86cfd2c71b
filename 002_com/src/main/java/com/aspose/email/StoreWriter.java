/*
 * An operation on an IMAP session that, once the base finish has run, tells the session the
 * operation is complete.
 */
package com.aspose.email;

class StoreWriter extends Pop3ResultOperation
{
    public StoreWriter(ImapSession2 session)
    {
        super(zbnx.a(new byte[]{}), session);
    }

    @Override
    public void finish()
    {
        super.finish();
        getSession().completeOperation();
    }
}
