/*
 * Fetches an objects.bB.w from the context under the record's masked r() key, converts it with
 * bM.d.a, and passes it to ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class j implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.u rec = (com.aspose.tasks.private_.bF.u) element;
        com.aspose.tasks.private_.g.j shape = com.aspose.tasks.private_.bM.d.a((com.aspose.tasks.private_.bB.w) ctx.sj(rec.r()
                & 0xff));
        // Masking keeps the value in 0 to 255, so a byte of -1 becomes 255 rather than a negative
        // number.
        int alpha = rec.e() & 0xff;
        ctx.cnL().a(shape, alpha);
    }
}
