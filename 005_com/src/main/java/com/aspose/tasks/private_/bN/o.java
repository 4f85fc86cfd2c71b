/*
 * Passes the record's e() value, masked with 0xff to the range 0 to 255, to the c method of
 * ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class o implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.z rec = (com.aspose.tasks.private_.bF.z) element;
        int weight = rec.e() & 0xff;
        ctx.cnL().c(weight);
    }
}
