/*
 * Builds a project's task tree from rows keyed by index, with row 0 as root: tasks are sorted by
 * IndexComparator, and each task after the first is merged when its parent flag is clear and added
 * under its parent row. Nothing happens without row 0.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;

class SimpleOutlineAssigner
  extends RecordCollector2
{
  public SimpleOutlineAssigner(Project owner, IDictionaryBase<Integer, ProjectTask> rows)
  {
    super(owner, rows);
  }

  @Override
  public void execute()
  {
    if (rows.containsKey(Integer.valueOf(0)))
    {
      owner.setRootTask(rows.get(Integer.valueOf(0)));
      owner.getRootTask().setProject(owner);
      owner.getRootTask().setParentTask(null);
      ObjectList list = new ObjectList(rows.getValues());
      list.sort(new IndexComparator());
      for (int i = 1; i < list.size(); i++)
      {
        ProjectTask task = (ProjectTask)list.getAt(i);
        task.setProject(owner);
        if (!task.isParentFlagSet())
        {
          mergeRow(task, list, i);
        }
        int parentId = task.getParentIndex();
        // A parent index with no row leaves the task unattached; negative indexes are not
        // redirected to the root.
        if (rows.containsKey(Integer.valueOf(parentId)))
        {
          ProjectTask parent = (ProjectTask)rows.get(Integer.valueOf(parentId));
          parent.getChildTasks().add(task);
        }
      }
    }
  }
}
