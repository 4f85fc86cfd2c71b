/*
 * Converts the record's csD() value with bM.c.b and passes it to ctx.cnL() with a flag as an int:
 * 1 when e() is true, 0 otherwise.
 */
package com.aspose.tasks.private_.bN;

public class T implements com.aspose.tasks.private_.bL.a {

    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.g rec = (com.aspose.tasks.private_.bF.g) element;
        int colorMode = rec.e() ? 1 : 0;
        ctx.cnL().a(com.aspose.tasks.private_.bM.c.b(rec.csD()), colorMode);
    }
}
