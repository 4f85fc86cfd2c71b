/*
 * Passes the bF.E record's e() value unchanged to the g method of ctx.cnL(); other record types
 * fail the cast.
 */
package com.aspose.tasks.private_.bN;

public class s implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.E rec = (com.aspose.tasks.private_.bF.E) element;
        ctx.cnL().g(rec.e());
    }
}
