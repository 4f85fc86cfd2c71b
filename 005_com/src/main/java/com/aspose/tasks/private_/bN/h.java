/*
 * Forwards the record's f() and g() values to ctx.cnL() with a third argument of 1 when e() is
 * true and 0 otherwise.
 */
package com.aspose.tasks.private_.bN;

public class h implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.r rec = (com.aspose.tasks.private_.bF.r) element;
        int log = rec.e() ? 1 : 0;
        ctx.cnL().a(rec.f(), rec.g(), log);
    }
}
