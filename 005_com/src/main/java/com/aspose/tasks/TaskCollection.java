package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.Duration;

import java.util.Comparator;
import java.util.Iterator;

import static com.aspose.tasks.private_.decimal.ObjectHelper.areEqual;

/**
 * <p>
 * Provides access to a collection of {@link ProjectTask} objects.
 */
public class TaskCollection implements Iterable<ProjectTask> {

    private IObjectCollection<ProjectTask> items = new ObjectList<ProjectTask>();
    private ProjectTask owner;
    private boolean readOnly;

    /**
     * <p>
     * Returns the number of elements in the {@link TaskCollection}.
     *
     * @return System.Int32
     */
    public int getCount() {
        return items.size();
    }

    /**
     * <p>
     * Returns the project of the task that owns this collection.
     *
     * @return {@link Project}
     */
    public Project getDocument() {
        return this.owner.getProject();
    }

    /**
     * <p>
     * Returns a value indicating whether this {@link TaskCollection} is read-only.
     *
     * @return System.Boolean
     */
    public boolean isReadOnly() {
        return this.readOnly;
    }

    TaskCollection(ProjectTask owner, boolean forReadOnly, IObjectCollection<ProjectTask> collection) {
        this.owner = owner;
        readOnly = forReadOnly;
        items = collection;
    }

    TaskCollection(ProjectTask owner) {
        this.owner = owner;
    }

    /**
     * <p>
     * Creates a new task as a subtask.
     *
     * @return {@link ProjectTask}
     */
    public ProjectTask add() {
        return addNamed(com.aspose.tasks.private_.decimal.StringHelper.empty);
    }

    /**
     * <p>
     * Creates a new task with the specified name as a subtask.
     *
     * @param name System.String
     * @return {@link ProjectTask}
     */
    public ProjectTask addNamed(java.lang.String name) {
        if (isReadOnly()) {
            throw new com.aspose.tasks.private_.errors2.NotSupportedException(StringDecoder.decode(new byte[]{}));
        }

        ProjectTask child = new ProjectTask(this.getDocument(), this.owner);
        child.setField(TypeCodeTable2.ID, Integer.valueOf(this.getDocument().getIdCount()));
        child.setField(TypeCodeTable2.NAME, name);

        this.owner.getChildTasks().attachItem(child);
        if (this.getDocument().getDocumentContext().isEnabled()) {
            this.updateAfterAdd(child);
        }

        return child;
    }

    /**
     * <p>
     * Returns the {@link ProjectTask} object that has the specified ID.
     *
     * @param taskId int
     * @return {@link ProjectTask}
     */
    public ProjectTask findById(int taskId) {
        return NodeTraversal.find(this.owner, new ParentIdMatcher(taskId));
    }

    /**
     * <p>
     * Returns the {@link ProjectTask} with the specified unique task ID.
     *
     * @param uniqueId int
     * @return {@link ProjectTask}
     */
    public ProjectTask findByUniqueId(int uniqueId) {
        return NodeTraversal.find(this.owner, new KeyIdMatcher(uniqueId));
    }

    /**
     * <p>
     * Returns an {@link Iterator Iterator} that can be used to iterate through the {@link TaskCollection}.
     *
     * @return {@link Iterator Iterator} of {@link ProjectTask} for the {@link TaskCollection}.
     */
    @Override
    public Iterator<ProjectTask> iterator() {
        return this.items.getGenericEnumerator();
    }

    ProjectTask itemAt(int index) {
        return this.items.getAt(index);
    }

    void attachItem(ProjectTask task) {
        task.setParentTask(this.owner);

        if (!this.owner.getField(TypeCodeTable2.CHILD_FLAG.getKey()).isAssigned()) {
            this.owner.setField(TypeCodeTable2.CHILD_FLAG.getKey(), new BoolFlag(false));
        }

        items.append(task);
    }

    void insertItem(ProjectTask task) {
        items.removeItem(task);
    }

    void refreshLayout() {
        this.getDocument().pushStep(new WrappedStep(this.getDocument().getDocumentContext()));
        NodeTraversal.traverse(this.getDocument().getRootTask(), new IndexingVisitor(0, FieldTypes.typeInteger1), 0);
        this.getDocument().getDocumentContext().flush();
    }

    void sort(Comparator<ProjectTask> comp) {

        ObjectList<ProjectTask> sorted = new ObjectList<>(items);
        sorted.sort(comp);

        items = sorted;
    }

    ObjectList<ProjectTask> copyItems() {
        return new ObjectList<>(items);
    }

    private void updateAfterAdd(ProjectTask newTask) {
        this.getDocument().pushStep(new WrappedStep(this.getDocument().getDocumentContext()));

        newTask.setField(TypeCodeTable2.OUTLINE_LEVEL, Integer.valueOf(this.owner.getField(TypeCodeTable2.OUTLINE_LEVEL).intValue() + 1));
        this.refreshLayout();

        if (this.getDocument().getCounter() == 1 &&
                areEqual(newTask.getField(TypeCodeTable2.START), newTask.getParentTask().getField(TypeCodeTable2.START))) {
            ProjectTask.recalculateTree(newTask.getParentTask());
        }

        if (this.getDocument().getDuration().getUnitType() == 2) {
            this.getDocument().getLayoutManager().layoutTask(newTask, null);
        }

        if (this.getDocument().getCounter() == 1 &&
                Duration.equalsDuration(this.getDocument().getRootTask().getField(TypeCodeTable2.DURATION).computeValue(), Duration.zero)) {
            this.getDocument().getRootTask().applyChanges();
        }

        this.getDocument().getDocumentContext().flush();
    }
}
