/*
 * Passes an id taken from the record's e() byte to b on ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class n implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.y rec = (com.aspose.tasks.private_.bF.y) element;
        // Stored one-based, applied zero-based
        int id = (rec.e() & 0xff) - 1;
        ctx.cnL().b(id);
    }
}
