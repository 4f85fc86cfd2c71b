/*
 * Observer that copies the number from each onNumber call into the task's numberKey property as an
 * Integer; index and level events reach empty hooks.
 */
package com.aspose.tasks;

class OutlineVisitor implements Observer
{
    public void writeOutline(ProjectTask task, int index)
    {
        task.setProperty(TaskKeys.numberKey, Integer.valueOf(index));
    }

    public void skipLevel(ProjectTask task, int level)
    {
    }

    public void skipIndex(ProjectTask task, int index)
    {
    }

    /**
     * Each callback casts its node to ProjectTask, so any other node type throws
     * ClassCastException.
     */
    @Override
    public void onIndex(Object node, int index)
    {
        skipIndex((ProjectTask)node, index);
    }

    @Override
    public void onLevel(Object node, int level)
    {
        skipLevel((ProjectTask)node, level);
    }

    @Override
    public void onNumber(Object node, int number)
    {
        writeOutline((ProjectTask)node, number);
    }
}
