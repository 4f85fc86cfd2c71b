/*
 * Converts two of the record's values, csx() and csy(), into f.d objects with bI.b.c. It passes
 * them to the context's four-argument a method, between f() and ln().
 */
package com.aspose.tasks.private_.bN;

public class w implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.a rec = (com.aspose.tasks.private_.bF.a) element;
        com.aspose.tasks.private_.f.d layout1 = com.aspose.tasks.private_.bI.b.c(rec.csx());
        com.aspose.tasks.private_.f.d layout2 = com.aspose.tasks.private_.bI.b.c(rec.csy());
        int code = rec.ln();
        ctx.a(rec.f(), layout1, layout2, code);
    }
}
