/*
 * Fetches an objects.H from the context under the masked r() key and converts it with bM.f.a. It
 * then passes the result to ctx.cnL() with e(), also masked to 0 through 255.
 */
package com.aspose.tasks.private_.bN;

public class l implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.w rec = (com.aspose.tasks.private_.bF.w) element;
        com.aspose.tasks.private_.f.e fmt = com.aspose.tasks.private_.bM.f.a((com.aspose.tasks.private_.objects.H) ctx.sj(rec.r()
                & 0xff));
        int path = rec.e() & 0xff;
        ctx.cnL().a(fmt, path);
    }
}
