/*
 * Converts the record's c() value with bM.c.rB and passes the result to the one-argument a method
 * of ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class x implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.M rec = (com.aspose.tasks.private_.bF.M) element;
        ctx.cnL().a(com.aspose.tasks.private_.bM.c.rB(rec.c()));
    }
}
