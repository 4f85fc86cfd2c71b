/*
 * Forwards the record's f() value to ctx.cnL() with a mode of 1 when e() is true and 0 when it is
 * false.
 */
package com.aspose.tasks.private_.bN;

public class f implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.p rec = (com.aspose.tasks.private_.bF.p) element;
        int mode = rec.e() ? 1 : 0;
        ctx.cnL().a(rec.f(), mode);
    }
}
