/*
 * Reads an int and a float from the record and applies them to ctx.cnL() in two calls: first d
 * with the int, then a with the float.
 */
package com.aspose.tasks.private_.bN;

public class p implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.A rec = (com.aspose.tasks.private_.bF.A) element;
        int size = rec.e();
        float scale = rec.f();

        ctx.cnL().d(size);
        ctx.cnL().a(scale);
    }
}
