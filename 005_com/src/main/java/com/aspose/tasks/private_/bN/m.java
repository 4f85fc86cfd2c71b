/*
 * Passes the record's e() value, masked with 0xff to the range 0 to 255, to the one-argument a
 * method of ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class m implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.x rec = (com.aspose.tasks.private_.bF.x) element;
        ctx.cnL().a(rec.e() & 0xff);
    }
}
