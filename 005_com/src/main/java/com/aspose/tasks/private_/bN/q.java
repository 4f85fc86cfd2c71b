/*
 * Passes the record's e() value, masked to the range 0 to 255, to the e method of ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class q implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.C rec = (com.aspose.tasks.private_.bF.C) element;
        int tag = rec.e() & 0xff;
        ctx.cnL().e(tag);
    }
}
