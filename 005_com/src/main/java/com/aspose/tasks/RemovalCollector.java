/*
 * Collects, during a tree walk, each visited task that passes the filter given at construction.
 * Tasks are only recorded here, and enter and exit events do nothing.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

class RemovalCollector implements Observer
{
    private final ObjectList<ProjectTask> removed = new ObjectList<ProjectTask>();
    private final Filter<ProjectTask> filter;

    public RemovalCollector(Filter<ProjectTask> stage1Filter) {
        filter = stage1Filter;
    }

    /**
     * Returns the field itself, so later visits still add to the list the caller holds. Order
     * follows visit order, and a task visited twice is appended twice.
     */
    public ObjectList<ProjectTask> getRemoved()
    {
        return removed;
    }

    public void onEnter(ProjectTask t, int level)
    {
    }

    public void removeIfPresent(ProjectTask t, int level)
    {
        if (filter.test(t))
        {
            removed.append(t);
        }
    }

    public void onExit(ProjectTask t, int level)
    {
    }

    @Override
    public void nodeExited(Object o, int level)
    {
        onExit((ProjectTask)o, level);
    }

    @Override
    public void nodeEntered(Object o, int level)
    {
        onEnter((ProjectTask)o, level);
    }

    @Override
    public void nodeVisited(Object o, int level)
    {
        removeIfPresent((ProjectTask)o, level);
    }
}
