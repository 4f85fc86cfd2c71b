/*
 * Int codes for a task's progress state, registered with the Enum registry for name lookup;
 * Task.setStatus stores any int without checking it against these five.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class TaskStatus extends Enum {
    public static final int NotStarted = 0;
    public static final int InProgress = 1;
    public static final int Complete = 2;
    public static final int Waiting = 3;
    public static final int Deferred = 4;

    private TaskStatus() {
        super();
    }

    static {
        // Registered values 0 to 4 match the int constants above, one entry per constant.
        Enum.register(new Enum.SimpleEnum(TaskStatus.class, Integer.class) {
            {
                this.addConstant(zbnx.a(new byte[]{}), 0L);
                this.addConstant(zbnx.a(new byte[]{}), 1L);
                this.addConstant(zbnx.a(new byte[]{}), 2L);
                this.addConstant(zbnx.a(new byte[]{}), 3L);
                this.addConstant(zbnx.a(new byte[]{}), 4L);
            }
        });
    }
}
