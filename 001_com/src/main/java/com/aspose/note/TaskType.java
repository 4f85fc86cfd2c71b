package com.aspose.note;

import com.aspose.note.internal.runtime.EnumBase;

/**
 * Represents the due date options of a task.
 */
public final class TaskType extends EnumBase {
    private TaskType() {
    }

    /**
     * The task is due today
     */
    public static final int DueToday = 100;
    /**
     * The task is due tomorrow
     */
    public static final int DueTomorrow = 101;
    /**
     * The task is due later this week
     */
    public static final int DueThisWeek = 102;
    /**
     * The task is due later next week
     */
    public static final int DueNextWeek = 103;
    /**
     * The task has no due date
     */
    public static final int NoDueDate = 104;
    /**
     * The task is due on a custom date
     */
    public static final int DueOnCustomDate = 105;

    static {
        EnumBase.register(new EnumBase.EnumValues(TaskType.class, Integer.class) {
            {
                addConstant(ResourceStrings.decode(new byte[]{}), DueToday);
                addConstant(ResourceStrings.decode(new byte[]{}), DueTomorrow);
                addConstant(ResourceStrings.decode(new byte[]{}), DueThisWeek);
                addConstant(ResourceStrings.decode(new byte[]{}), DueNextWeek);
                addConstant(ResourceStrings.decode(new byte[]{}), NoDueDate);
                addConstant(ResourceStrings.decode(new byte[]{}), DueOnCustomDate);
            }
        });
    }
}
