/*
 * Converts the record's csH() value with bM.c.b and hands the result to the context's b method,
 * not to ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class u implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.I rec = (com.aspose.tasks.private_.bF.I) element;
        ctx.b(com.aspose.tasks.private_.bM.c.b(rec.csH()));
    }
}
