/*
 * Forwards the record's e() and f() values, unchanged and in that order, to b on the object
 * reached through ctx.cnL().cjz().
 */
package com.aspose.tasks.private_.bN;

public class b implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.j rec = (com.aspose.tasks.private_.bF.j) element;
        ctx.cnL().cjz().b(rec.e(), rec.f());
    }
}
