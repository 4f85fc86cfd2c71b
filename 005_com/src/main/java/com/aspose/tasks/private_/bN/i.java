/*
 * Chooses a mode from the record and passes it to f on ctx.cnL().
 */
package com.aspose.tasks.private_.bN;

public class i implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.t rec = (com.aspose.tasks.private_.bF.t) element;
        // Mode 5 and the flagged case are both mapped to mode 4
        if (rec.f()) {
            ctx.cnL().f(4);
        } else if (rec.e() == 5) {
            ctx.cnL().f(4);
        } else {
            // Any other value, such as 3, is passed through unchanged. The flag is checked first,
            // so when f() is true the result is 4 whatever e() holds.
            ctx.cnL().f(rec.e());
        }
    }
}
