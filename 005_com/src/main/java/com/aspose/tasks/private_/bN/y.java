/*
 * Builds a drawing2.H from the objects.C fetched under the masked r() key and converts csI() into
 * an f.d with bI.b.c. Both go to ctx.cnL() together with f() and g() unchanged.
 */
package com.aspose.tasks.private_.bN;

public class y implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.Q rec = (com.aspose.tasks.private_.bF.Q) element;
        com.aspose.tasks.private_.drawing2.H tool = com.aspose.tasks.private_.bM.e.a((com.aspose.tasks.private_.objects.C) ctx.sj(rec.r()
                & 0xff));
        com.aspose.tasks.private_.f.d bounds = com.aspose.tasks.private_.bI.b.c(rec.csI());
        int from = rec.f();
        int to = rec.g();
        ctx.cnL().a(tool, bounds, from, to);
    }
}
