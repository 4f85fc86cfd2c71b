/*
 * Builds a project's task tree from rows keyed by index, with row 0 as root, and does nothing
 * without row 0. Tasks are first sorted by ZOrderComparator and given intCode1 numbers: a task
 * whose objectCode4 field is set gets its duration value as the number, and each other task takes
 * the lowest number not in the reserved list. The list is then re-sorted by IndexComparator, and
 * each later task is merged when its parent flag is clear and added under its parent row, or under
 * the root when the index is negative.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;

class OutlineAssigner extends RecordCollector2
{
  public OutlineAssigner(Project owner, IDictionaryBase<Integer, ProjectTask> rows)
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
      list.sort(new ZOrderComparator());
      // The reserved numbers are the duration values, as int, of the tasks kept by the filter.
      ObjectList<Integer> levels = computeLevelIndices(list);
      int counter = 0;
      for (int i = 0; i < list.size(); i++)
      {
        ProjectTask task = (ProjectTask)list.getAt(i);
        task.setProject(owner);
        if (task.getField(TypeCodeTable2.objectCode4).getValue())
        {
          Object t = Integer.valueOf(NumericConverter.toInt32(Double.valueOf(task.getDurationValue()), 14));
          task.setField(TypeCodeTable2.intCode1, t);
        }
        else
        {
          // skip indices already taken by the other tasks
          while (levels.containsItem(Integer.valueOf(counter)))
          {
            counter++;
          }
          // For example with reserved values 0 and 2, the next three such tasks get 1, 3 and 4.
          task.setField(TypeCodeTable2.intCode1, Integer.valueOf(counter++));
        }
      }
      list.sort(new IndexComparator());
      // The first task of the sorted list is skipped and gets no parent here.
      for (int i = 1; i < list.size(); i++)
      {
        ProjectTask task = (ProjectTask)list.getAt(i);

        if (!task.isParentFlagSet())
        {
          mergeRow(task, list, i);
        }
        int parentId = task.getParentIndex();
        // A negative parent index is redirected to row 0, the root.
        if (parentId < 0)
        {
          parentId = 0;
        }
        if (this.rows.containsKey(Integer.valueOf(parentId)))
        {
          ProjectTask parent = (ProjectTask)this.rows.get(Integer.valueOf(parentId));
          parent.getChildTasks().add(task);
        }
      }
    }
  }

  /**
   * Collects the duration value, converted to int, of each task passing the filter; the extra
   * capacity of 4 only sizes the list.
   */
  private ObjectList<Integer> computeLevelIndices(IEnumerable<ProjectTask> list)
  {
    ObjectList tasks = CommonUtil.filterList(list, new NotFilter(new NotCompletedFilter()));
    ObjectList<Integer> index = new ObjectList<Integer>(tasks.size() + 4);
    for (int i = 0; i < tasks.size(); i++)
    {
      ProjectTask task = (ProjectTask)tasks.getAt(i);
      index.append(Integer.valueOf(NumericConverter.toInt32(Double.valueOf(task.getDurationValue()), 14)));
    }
    return index;
  }
}
