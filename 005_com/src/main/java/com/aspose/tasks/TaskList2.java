/*
 * Keeps tasks (`Cell` objects) in two structures that `addTask` and `removeTaskAt` update
 * together: an ordered `ObjectList` for positional access, and a map keyed by each task's
 * `getHash()` for lookup. A third map records the `FieldEntry` indices of every task accepted by
 * `addTask`, so no index can be claimed twice. The `AbstractList` overrides at the bottom forward
 * `java.util.List` calls to the typed methods, so generic callers get the same checks.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.decimal.StringHelper;
import java.util.AbstractList;
import java.util.Iterator;

public class TaskList2 extends AbstractList {
    /**
     * Keyed by `getHash()`, so `findTaskById` and `containsTask` both look tasks up by that hash
     * value rather than by list position.
     */
    private IDictionaryBase<Integer, Cell> tasksById;

    /**
     * Used only as a set of indices: each value stored is `true`. The keys are the `getIndex()`
     * values of the resolved refs of tasks accepted by `addTask`.
     */
    private IDictionaryBase<Integer, Boolean> usedIds;

    private ObjectList<Cell> orderedTasks;

    private Project owner;

    TaskList2(Project owner) {
        initialize(owner, new ObjectList<Cell>());
    }

    /**
     * Sets the owner and indexes every given task by hash, but skips the name and ref-index checks
     * that `addTask` applies.
     */
    TaskList2(Project owner, ObjectList<Cell> tasks) {
        initialize(owner, new ObjectList<Cell>(tasks));
        Iterator iterator = this.orderedTasks.getEnumerator();
        while (iterator.hasNext()) {
            Cell task = (Cell) iterator.next();
            task.setOwner(owner);
            this.tasksById.put(Integer.valueOf(task.getHash()), task);
        }
    }

    /**
     * Rejects a null or empty name with `ArgumentException2`. Returns `false` without any change
     * when a task with the same hash is already indexed. Throws `InvalidOperationException2` when
     * a resolved-ref index was already recorded, whether by an earlier task or by a repeat within
     * this task's own refs.
     */
    public boolean addTask(Cell task) {
        if (StringHelper.isNullOrEmpty(task.getName()))
            throw new ArgumentException2(ByteUtil.decode(new byte[0]), ByteUtil.decode(new byte[0]));
        if (this.tasksById.containsKey(Integer.valueOf(task.getHash())))
            return false;
        Iterator iterator = task.getResolvedRefs().getEnumerator();
        while (iterator.hasNext()) {
            FieldEntry fieldEntry = (FieldEntry) iterator.next();
            if (this.usedIds.containsKey(Integer.valueOf(fieldEntry.getIndex())))
                throw new InvalidOperationException2(StringHelper.concatStrings(new String[0]));
            this.usedIds.put(Integer.valueOf(fieldEntry.getIndex()), Boolean.valueOf(true));
        }
        // The list and hash index are written only after every ref index has passed, so a task
        // rejected above never appears in either.
        this.orderedTasks.add(task);
        this.tasksById.put(Integer.valueOf(task.getHash()), task);
        task.setOwner(this.owner);
        return true;
    }

    @Override
    public void clear() {
        this.orderedTasks.clear();
        this.tasksById.clear();
    }

    /**
     * A null task gives `false` instead of failing on `getHash()`.
     */
    public boolean containsTask(Cell task) {
        if (task == null)
            return false;
        return this.tasksById.containsKey(Integer.valueOf(task.getHash()));
    }

    public Cell getTaskAt(int index) {
        return this.orderedTasks.get(index);
    }

    /**
     * `tryGetValue` writes into the one-element array used as an out parameter. When the id is
     * absent the slot keeps its initial null, which is returned.
     */
    public Cell findTaskById(int taskId) {
        Cell[] cellArray = {null};
        this.tasksById.tryGetValue(Integer.valueOf(taskId), cellArray);
        return cellArray[0];
    }

    @Override
    public Iterator<Cell> iterator() {
        return this.orderedTasks.getEnumerator();
    }

    /**
     * The bounds check throws before either structure is touched; for example, index 3 on a list
     * of size 3 is refused. The task is then dropped from the hash index and the list together.
     */
    public Cell removeTaskAt(int index) {
        if (index < 0 || index >= this.orderedTasks.size())
            throw new ArgumentOutOfRangeException2(ByteUtil.decode(new byte[0]));
        Cell task = this.orderedTasks.get(index);
        this.tasksById.removeKey(task.getHash());
        this.orderedTasks.remove(index);
        return task;
    }

    public Cell setTaskAt(int index, Cell task) {
        return this.orderedTasks.set(index, task);
    }

    @Override
    public int size() {
        return this.orderedTasks.size();
    }

    /**
     * Lowercases the alias with invariant rules, then returns the first task, in list order, whose
     * `isResolved` and kind both match and whose alias or field name equals the alias ignoring
     * case. A search for "Cost1" would match a task whose alias is "cost1". Returns null when
     * nothing matches.
     */
    Cell findTaskByFlags(boolean isResolved, int kind, String alias) {
        alias = StringHelper.toLowerInvariant(alias);
        for (Cell task : this) {
            if (task.isResolved() == isResolved) {
                int i = task.getKind();
                if (i == kind && (StringHelper.equalsOrdinal(StringHelper.toLowerInvariant(task.getAlias()), alias) || StringHelper.equalsOrdinal(StringHelper.toLowerInvariant(task.getFieldName()), alias)))
                    return task;
            }
        }
        return null;
    }

    /**
     * Only the ordered list comes from the caller. Both maps always start empty.
     */
    private void initialize(Project owner, ObjectList<Cell> tasks) {
        this.owner = owner;
        this.orderedTasks = tasks;
        this.tasksById = new HashIntMap<>();
        this.usedIds = new HashIntMap<>();
    }

    @Override
    public Object remove(int index) {
        return removeTaskAt(index);
    }

    @Override
    public Object set(int index, Object value) {
        return setTaskAt(index, (Cell) value);
    }

    @Override
    public Object get(int index) {
        return getTaskAt(index);
    }

    /**
     * A non-`Cell` argument fails the cast with `ClassCastException`, and a duplicate hash makes
     * this `List.add` return `false`.
     */
    @Override
    public boolean add(Object task) {
        return addTask((Cell) task);
    }
}
