/*
 * Forwards the record's f() and g() values to b on ctx.cnL() with a third argument of 1 when e()
 * is true, else 0.
 */
package com.aspose.tasks.private_.bN;

public class v implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.L rec = (com.aspose.tasks.private_.bF.L) element;
        int text = rec.e() ? 1 : 0;
        ctx.cnL().b(rec.f(), rec.g(), text);
    }
}
