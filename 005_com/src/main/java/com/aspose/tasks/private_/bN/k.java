/*
 * Converts the record's csG() value with bI.b.c into an f.d and passes it to ctx.cnL() with e()
 * masked to the range 0 to 255.
 */
package com.aspose.tasks.private_.bN;

public class k implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.v rec = (com.aspose.tasks.private_.bF.v) element;
        com.aspose.tasks.private_.f.d rect = com.aspose.tasks.private_.bI.b.c(rec.csG());
        int label = rec.e() & 0xff;
        ctx.cnL().a(rect, label);
    }
}
