/*
 * Turns one record into a brush and a format and passes both together to ctx.cnL(). The element
 * must be a bF.d record, or the cast throws ClassCastException.
 */
package com.aspose.tasks.private_.bN;

import com.aspose.tasks.private_.objects.ag;

public class S implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.d rec = (com.aspose.tasks.private_.bF.d) element;
        com.aspose.tasks.private_.f.o brush;
        // Either an inline color or a reference to a stored brush object
        if (rec.e()) {
            brush = new com.aspose.tasks.private_.f.h(com.aspose.tasks.private_.f.q.rB(rec.f()));
        } else {
            brush = com.aspose.tasks.private_.bM.a.b((ag) ctx.sj(rec.f()));
        }
        // The format's key is masked with 0xff to the range 0 to 255, so a byte of -1 gives 255.
        // The object fetched under that key must be an objects.H.
        com.aspose.tasks.private_.f.e fmt = com.aspose.tasks.private_.bM.f.a((com.aspose.tasks.private_.objects.H) ctx.sj(rec.r()
                & 0xff));
        ctx.cnL().a(brush, fmt);
    }
}
