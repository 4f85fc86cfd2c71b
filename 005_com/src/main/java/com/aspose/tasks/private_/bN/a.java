/*
 * Hands the record's x_() value to the context's b method unchanged; the element must be a bF.B
 * record, or the cast fails.
 */
package com.aspose.tasks.private_.bN;

public class a implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.B rec = (com.aspose.tasks.private_.bF.B) element;
        ctx.b(rec.x_());
    }
}
