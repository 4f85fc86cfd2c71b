/*
 * Calls the context's c method without casting or reading the element, so any record type is
 * accepted.
 */
package com.aspose.tasks.private_.bN;

public class d implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        ctx.c();
    }
}
