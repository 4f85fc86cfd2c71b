/*
 * Keeps an ordered list of task–resource assignments together with two lookup maps: one from an
 * assignment to its stored instance, used to catch a repeated add, and one from id to list
 * position, used by getById. addWeighted creates an assignment, stamps it with the next id from a
 * counter, records it in the list and both maps, links it into the task's and resource's own
 * collections and then passes the units to the task's solver. remove and reindex keep the
 * id-to-position map in line with the list after a deletion. The source constructor fills
 * everything from existing assignments and starts the counter above the highest id it saw.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import java.util.Iterator;

public class AssignmentCollection implements Iterable<ProjectValueContext> {
    private final IObjectCollection<ProjectValueContext> items;
    /**
     * Maps an assignment to the instance already held, so adding an equal assignment again returns
     * the first one instead of a second entry.
     */
    private final IDictionaryBase<ProjectValueContext, ProjectValueContext> index;
    private boolean readOnly;
    /**
     * Maps an assignment id to its index in items; it must be rebuilt after any removal because
     * later positions shift down.
     */
    private final IDictionaryBase<Integer, Integer> idToPosition;
    private final Project document;
    /**
     * Supplies new ids; starts at 1 in the first two constructors, or at the highest loaded id
     * plus one after rebuildFrom.
     */
    private Counter idGenerator;

    AssignmentCollection(Project document, boolean readOnly) {
        this.items = new ObjectList();
        this.index = new HashIntMap();
        this.idToPosition = new HashIntMap();
        this.document = document;
        this.readOnly = readOnly;
        this.idGenerator = new Counter(1);
    }

    /**
     * Leaves readOnly at its default of false.
     */
    AssignmentCollection(Project document) {
        this.items = new ObjectList();
        this.index = new HashIntMap();
        this.idToPosition = new HashIntMap();
        this.document = document;
        this.idGenerator = new Counter(1);
    }

    /**
     * Builds from existing assignments; readOnly stays false and the id counter is set inside
     * rebuildFrom.
     */
    AssignmentCollection(IObjectCollection<ProjectValueContext> source, Project document) {
        this.items = new ObjectList();
        this.index = new HashIntMap();
        this.idToPosition = new HashIntMap();
        this.document = document;
        this.rebuildFrom(source);
    }

    public int getCount() {
        return this.items.size();
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    /**
     * Rejects a read-only collection, a null task and negative units; zero units is allowed, and a
     * null resource creates an assignment linked only to the task.
     */
    public ProjectValueContext addWeighted(ProjectTask task, Resource resource, double units) {
        if (this.isReadOnly()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        } else if (task == null) {
            throw new ArgumentNullException2(StringDecoder.decode(new byte[]{}));
        } else if (units < 0.0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        } else {
            ProjectValueContext assignment = new ProjectValueContext(task, resource);
            // An equal assignment already present is returned as is, so its id and units are left
            // unchanged and the new units are ignored.
            if (this.index.containsKey(assignment)) {
                return (ProjectValueContext)this.index.getItem(assignment);
            } else {
                task.createSolver().prepare();
                // Ids come from the counter in order; in a fresh collection the first add gets 1
                // and the second gets 2.
                assignment.set(TypeTokens.IdKey, this.idGenerator.next());
                this.items.addItem(assignment);
                this.index.addEntry(assignment, assignment);
                // The item was just appended, so its position is count minus one; for example the
                // third assignment maps to position 2.
                this.idToPosition.addEntry(assignment.get(TypeTokens.IdKey), this.getCount() - 1);
                task.getAssignments().addLoaded(assignment);
                if (resource != null) {
                    resource.getAssignments().addLoaded(assignment);
                }

                // Units are applied only after the assignment is in this collection and in the
                // task's and resource's collections.
                task.createSolver().assign(assignment, units);
                return assignment;
            }
        }
    }

    public ProjectValueContext add(ProjectTask task, Resource resource) {
        return this.addWeighted(task, resource, 1.0);
    }

    /**
     * Returns null for an id that is not in the map.
     */
    public ProjectValueContext getById(int id) {
        if (!this.idToPosition.containsKey(id)) {
            return null;
        } else {
            int position = (Integer)this.idToPosition.getItem(id);
            return (ProjectValueContext)this.items.getAt(position);
        }
    }

    @Override
    public Iterator<ProjectValueContext> iterator() {
        return this.items.getGenericEnumerator();
    }

    /**
     * Only a read-only collection accepts this; the item is appended to the list alone, so getById
     * and the duplicate check in addWeighted do not see it.
     */
    void addLoaded(ProjectValueContext assignment) {
        if (!this.isReadOnly()) {
            throw new InvalidOperationException2(StringDecoder.decode(new byte[]{}));
        } else {
            this.items.addItem(assignment);
        }
    }

    void remove(ProjectValueContext assignment) {
        this.items.removeItem(assignment);
        // Rebuilds positions straight after the list removal; for example removing the first of
        // three items moves the other two ids from positions 1 and 2 to 0 and 1.
        this.reindex();
        this.index.removeKey(assignment);
        // Only a writable collection unlinks the assignment from its task's and resource's
        // collections.
        if (!this.isReadOnly()) {
            assignment.get(TypeTokens.TaskKey).getAssignments().remove(assignment);
            if (assignment.get(TypeTokens.ResourceKey) != null) {
                assignment.get(TypeTokens.ResourceKey).getAssignments().remove(assignment);
            }

        }
    }

    ObjectList<ProjectValueContext> getItemsCopy() {
        return new ObjectList(this.items);
    }

    /**
     * Skips assignments with no task, so positions count only the kept ones; each kept one gets
     * this project's calendar and is attached. With ids 3, 7 and 5 the counter starts at 8; with
     * no kept items it starts at 1.
     */
    private void rebuildFrom(IEnumerable<ProjectValueContext> source) {
        int maxId = 0;
        int position = 0;
        Iterator iterator = source.getGenericEnumerator();

        while(iterator.hasNext()) {
            ProjectValueContext assignment = (ProjectValueContext)iterator.next();
            if (assignment.get(TypeTokens.TaskKey) != null) {
                int id = assignment.get(TypeTokens.IdKey).intValue();
                this.items.addItem(assignment);
                this.idToPosition.addEntry(id, position++);
                // A repeated equal assignment is listed again but indexed only once, under its
                // first occurrence.
                if (!this.index.containsKey(assignment)) {
                    this.index.addEntry(assignment, assignment);
                }

                if (id > maxId) {
                    maxId = assignment.get(TypeTokens.IdKey);
                }

                assignment.setCalendar(this.document);
                assignment.attach();
            }
        }

        this.idGenerator = new Counter(maxId + 1);
    }

    /**
     * Numbers items from zero in list order, replacing every earlier position.
     */
    private void reindex() {
        this.idToPosition.clear();
        int position = 0;

        for (ProjectValueContext assignment : this.items) {
            this.idToPosition.addEntry(assignment.get(TypeTokens.IdKey), position++);
        }

    }
}
