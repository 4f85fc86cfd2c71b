/*
 * Format codes read by Task.writeWithOptions: Msg converts through TaskConverter to a MapiTask,
 * Ics writes the built calendar text as UTF-8, and any other code writes nothing.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class TaskSaveFormat extends Enum {
    public static final int Msg = 0;
    public static final int Ics = 1;

    private TaskSaveFormat() {
        super();
    }

    static {
        Enum.register(new Enum.SimpleEnum(TaskSaveFormat.class, Integer.class) {
            {
                this.addConstant(zbnx.a(new byte[]{}), 0L);
                this.addConstant(zbnx.a(new byte[]{}), 1L);
            }
        });
    }
}
