package com.aspose.tasks.private_.bN;

public class r implements com.aspose.tasks.private_.bL.a {
    @Override
    public void a(com.aspose.tasks.private_.bF.l element, com.aspose.tasks.private_.aa.b ctx,
            com.aspose.tasks.private_.E.c options) throws com.aspose.tasks.private_.Z.b {
        com.aspose.tasks.private_.bF.D rec = (com.aspose.tasks.private_.bF.D) element;
        ctx.cnL().a(new com.aspose.tasks.private_.drawing2.I(rec.e(), rec.f()));
    }
}
