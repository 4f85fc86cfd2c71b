/*
 * Defines int codes for daily, weekly, monthly and yearly task regeneration, and registers them
 * with the shared Enum registry so each code can be mapped to a name.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class TaskRegeneratingType extends Enum {
    public static final int Daily = 0;
    public static final int Weekly = 1;
    public static final int Monthly = 2;
    public static final int Yearly = 3;

    private TaskRegeneratingType() {
        super();
    }

    static {
        // Each registered long value equals one int constant above, 0 to 3; keep both in step when
        // adding a code, or name lookup drifts.
        Enum.register(new Enum.SimpleEnum(TaskRegeneratingType.class, Integer.class) {
            {
                this.addConstant(zbnx.a(new byte[]{}), 0L);
                this.addConstant(zbnx.a(new byte[]{}), 1L);
                this.addConstant(zbnx.a(new byte[]{}), 2L);
                this.addConstant(zbnx.a(new byte[]{}), 3L);
            }
        });
    }
}
