/*
 * Passes the record's e() value to h on ctx.cnL(), masked with 0xff to 0 through 255, so a byte of
 * -1 gives 255.
 */
package com.aspose.tasks.private_.bN;

public class t implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.F rec = (com.aspose.tasks.private_.bF.F) element;
        int align = rec.e() & 0xff;
        ctx.cnL().h(align);
    }
}
