/*
 * Passes the record's r() value, masked to 0 through 255, and its csE() value to the context's a
 * method with no other conversion.
 */
package com.aspose.tasks.private_.bN;

public class U implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.h rec = (com.aspose.tasks.private_.bF.h) element;
        ctx.a(rec.r() & 0xff, rec.csE());
    }
}
