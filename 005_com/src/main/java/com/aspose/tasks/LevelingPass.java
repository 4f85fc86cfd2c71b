/*
 * Marks resources and tasks whose assigned units exceed what a resource can take at an
 * assignment's start. run makes two passes in a fixed order. The first sets each resource's label
 * flag from single open assignments. The second works per resource: it indexes the resource's
 * variable assignments by start and finish, sums units over each assignment's range, and raises
 * the task highlight and the resource flag where the sum is too high. The second pass only ever
 * sets the flag to true.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.generic.ItemCollection;

import java.util.Iterator;

class LevelingPass
{
    /**
     * Assignments scanned by the first pass; groups holds the resources that drive the second
     * pass.
     */
    private final Iterable<ProjectValueContext> items;
    private final Iterable<Resource> groups;

    public LevelingPass(Iterable<ProjectValueContext> items, Iterable<Resource> groups)
    {
        this.items = items;
        this.groups = groups;
    }

    public void run()
    {
        flagOverloaded();
        levelGroups();
    }

    private void flagOverloaded()
    {
        for (ProjectValueContext assignment : items)
        {
            if (assignment.isVariable())
            {
                // Both the task and the assignment must be short of 100 percent complete. The flag
                // is rewritten on every match, so for a resource with several such assignments the
                // last one visited decides.
                if (assignment.getProperty(TypeTokens.taskKey).get(TaskKeys.percentCompleteKey).intValue() != 100 && assignment.getProperty(TypeTokens.percentCompleteKey).intValue() != 100)
                {
                    Resource resource = assignment.getProperty(TypeTokens.resourceKey);

                    if (assignment.getProperty(TypeTokens.unitsKey).doubleValue() > resource.getWorkFactor(assignment.getProperty(TypeTokens.startKey)))
                    {
                        resource.setProperty(ResourceKeys.TextLabelKey, new BoolFlag(true));
                    }
                    else
                    {
                        resource.setProperty(ResourceKeys.TextLabelKey, new BoolFlag(false));
                    }
                }
            }
        }

    }

    private void levelGroups()
    {
        for (Resource resource : groups)
        {
            SortedRangeIndex index = new SortedRangeIndex<>(true);

            for (ProjectValueContext assignment : resource.getAssignments())
            {
                if (assignment.isVariable())
                {
                    ProjectTask task = assignment.getProperty(TypeTokens.taskKey);

                    // Highlights are cleared as each assignment is indexed, so the loop below
                    // starts from unhighlighted tasks for this resource.
                    if (task.isHighlighted())
                    {
                        task.setProperty(TaskKeys.highlightKey, new BoolFlag(false));
                    }

                    index.add(assignment.getProperty(TypeTokens.startKey), assignment.getProperty(TypeTokens.finishKey), assignment);
                }
            }

            Iterator iterator = index.values().getEnumerator();

            while (iterator.hasNext())
            {
                ProjectValueContext assignment = (ProjectValueContext)iterator.next();
                ItemCollection target = index.select(assignment.getProperty(TypeTokens.startKey), assignment.getProperty(TypeTokens.finishKey));
                double sum = 0.0D;

                // total units of all assignments overlapping this one
                Iterator overlapping = target.iterateItems();

                while (overlapping.hasNext())
                {
                    sum += ((ProjectValueContext)overlapping.next()).getProperty(TypeTokens.unitsKey).doubleValue();
                }

                // Example: overlapping units 0.5, 0.5 and 0.3 give 1.3. If the 0.5 assignment
                // being checked is complete, the sum drops to 0.8, which with a work factor of 1.0
                // is no longer over.
                if (assignment.getProperty(TypeTokens.percentCompleteKey).intValue() == 100)
                {
                    sum -= assignment.getProperty(TypeTokens.unitsKey).doubleValue();
                }

                if (sum > resource.getWorkFactor(assignment.getProperty(TypeTokens.startKey)))
                {
                    ProjectTask task = assignment.getProperty(TypeTokens.taskKey);

                    // Only a task that is not yet highlighted raises the resource flag, so a task
                    // already marked by an earlier overlap leaves the flag unchanged.
                    if (!task.isHighlighted())
                    {
                        task.setProperty(TaskKeys.highlightKey, new BoolFlag(true));
                        resource.setProperty(ResourceKeys.TextLabelKey, new BoolFlag(true));
                    }
                }
            }
        }

    }
}
