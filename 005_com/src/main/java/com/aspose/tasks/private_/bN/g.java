/*
 * Passes the bF.q record's e() value unchanged to the context's d method; any other record type
 * fails the cast.
 */
package com.aspose.tasks.private_.bN;

public class g implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.q rec = (com.aspose.tasks.private_.bF.q) element;
        ctx.d(rec.e());
    }
}
