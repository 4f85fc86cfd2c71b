/*
 * Builds a drawing2.H from the objects.C fetched under the masked r() key and passes it to
 * ctx.cnL() with an array of points.
 */
package com.aspose.tasks.private_.bN;

public class z implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.R rec = (com.aspose.tasks.private_.bF.R) element;
        com.aspose.tasks.private_.drawing2.H tool = com.aspose.tasks.private_.bM.e.a((com.aspose.tasks.private_.objects.C) ctx.sj(rec.r()
                & 0xff));
        // bI.a.a turns csJ() into drawing2.J points, taking f() and a false flag as its other two
        // arguments.
        com.aspose.tasks.private_.drawing2.J[] points = com.aspose.tasks.private_.bI.a.a(rec.csJ(), rec.f(), false);
        ctx.cnL().a(tool, points);
    }
}
