/*
 * Reacts to a bF.m record by calling c() on ctx.cnL(); the record is cast, but none of its values
 * are read.
 */
package com.aspose.tasks.private_.bN;

public class c implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.m rec = (com.aspose.tasks.private_.bF.m) element;
        ctx.cnL().c();
    }
}
