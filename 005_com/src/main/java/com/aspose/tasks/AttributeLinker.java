/*
 * Holds a project's resources in a list with two hash indexes, one keyed by uid key and one by
 * calendar key, plus a counter for each index that supplies the next key. When built from existing
 * resources, initialize indexes them and starts each counter one past the highest key found; when
 * built empty, both counters start at 1. add stamps a resource with fresh keys, stores it in the
 * list and both indexes, and then links it to the calendar matching its name.
 */
package com.aspose.tasks;

import java.util.Comparator;
import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors.ArgumentException;

public class AttributeLinker implements Iterable<Resource> {
    private final Project project;
    private IDictionaryBase<Integer, Resource> uidMap = new HashIntMap<>();
    private Counter uidCounter;
    private IDictionaryBase<Integer, Resource> calendarMap = new HashIntMap<>();
    private Counter calendarCounter;
    private IObjectCollection<Resource> resources = new ObjectList<Resource>();

    /**
     * Creates the collection from existing resources and indexes them.
     *
     * @param resources The resources to index.
     */
    AttributeLinker(IObjectCollection<Resource> resources, Project project) {
        this.project = project;
        this.resources = resources;
        initialize();
    }

    /**
     * Creates an empty collection.
     */
    AttributeLinker(Project project) {
        this.project = project;
        this.uidCounter = new Counter(1);
        this.calendarCounter = new Counter(1);
    }

    /**
     * Gets the number of resources.
     */
    public int getCount() {
        return resources.size();
    }

    /**
     * Returns the resource registered under the given calendar key, or null.
     *
     * @param calendarKey The calendar key.
     * @return The resource.
     */
    public Resource getByCalendarKey(int calendarKey) {
        // An unknown key yields null instead of an exception.
        if (calendarMap.containsKey(calendarKey)) {
            return calendarMap.get(calendarKey);
        }
        return null;
    }

    @Override
    public Iterator<Resource> iterator() {
        return resources.getEnumerator();
    }

    /**
     * Assigns new keys to the resource and adds it.
     *
     * @param resource The resource argument.
     * @return The resource.
     */
    Resource add(Resource resource) {
        int calendarKey;
        // The keys are written onto the resource before it is indexed, so the map keys equal the
        // property values just set.
        calendarKey = calendarCounter.next();
        resource.setValue(PropertyKeys.ResourceCalendarKey.getKey(), calendarKey);
        int uidKey;
        uidKey = uidCounter.next();
        resource.setValue(PropertyKeys.ResourceUidKey.getKey(), uidKey);
        resources.add(resource);
        uidMap.add(uidKey, resource);
        calendarMap.add(calendarKey, resource);
        attachScope(resource);
        return resource;
    }

    /**
     * Sorts the elements of the collection with the given comparator.
     */
    void sort(Comparator<Resource> comparator) {
        // Sorting replaces the list with a sorted copy. The two indexes hold the same resource
        // objects and need no update.
        ObjectList<Resource> sorted = new ObjectList<Resource>(resources);
        sorted.sort(comparator);
        resources = sorted;
    }

    /**
     * Looks up the calendar named by the resource and stores it on the resource.
     *
     * @param resource The resource argument.
     */
    private void attachScope(Resource resource) {
        // A resource with a null or empty name gets no scope and keeps whatever ScopeKey value it
        // had.
        if (StringHelper.isNullOrEmpty(resource.readString(PropertyKeys.NameKey))) {
            return;
        }
        // Looks up the calendar by the resource's name through the project's indexer, passing the
        // project's CalendarKey value as the second argument.
        ProjectCalendar scope = project.getIndexer().getByName(resource.readString(PropertyKeys.NameKey), project.get(ContextKeys.CalendarKey));
        resource.set(PropertyKeys.ScopeKey, scope);
    }

    /**
     * Indexes the resources; if the uid keys cannot be indexed, renumbers them from 1.
     */
    private void initialize() {
        Iterator<Resource> iter;
        try {
            Resource resource;
            int calendarKey;
            int uidKey;
            int maxCalendarKey;
            int maxUidKey;
            maxUidKey = 0;
            maxCalendarKey = 0;
            iter = resources.getEnumerator();
            while (iter.hasNext()) {
                resource = iter.next();
                // Each resource is bound to this project and gets an empty assignment collection
                // if it has none, before its keys are read.
                resource.setDocument(project);
                if (resource.getAssignments() == null) {
                    resource.setAssignments(new AssignmentCollection(project, true));
                }
                calendarKey = resource.get(PropertyKeys.ResourceCalendarKey).intValue();
                uidKey = resource.get(PropertyKeys.ResourceUidKey).intValue();
                if (calendarKey > maxCalendarKey) {
                    maxCalendarKey = calendarKey;
                }
                if (uidKey > maxUidKey) {
                    maxUidKey = uidKey;
                }
                uidMap.add(uidKey, resource);
                calendarMap.add(calendarKey, resource);
            }
            // Counters start one past the largest key seen; for example, uid keys 3 and 7 give a
            // uid counter of 8. With no resources, both counters start at 1.
            this.uidCounter = new Counter(maxUidKey + 1);
            this.calendarCounter = new Counter(maxCalendarKey + 1);
        } catch (ArgumentException ex) {
            uidMap = new HashIntMap<>();
            calendarMap = new HashIntMap<>();
            Resource resource;
            int calendarKey;
            int uidKey;
            int maxCalendarKey;
            maxCalendarKey = 0;
            uidKey = 1;
            iter = resources.getEnumerator();
            while (iter.hasNext()) {
                resource = iter.next();
                resource.setDocument(project);
                if (resource.getAssignments() == null) {
                    resource.setAssignments(new AssignmentCollection(project, true));
                }
                calendarKey = resource.get(PropertyKeys.ResourceCalendarKey).intValue();
                if (calendarKey > maxCalendarKey) {
                    maxCalendarKey = calendarKey;
                }
                // Uid keys are renumbered 1, 2, 3 and onward in list order and written back to
                // each resource, while calendar keys keep their stored values.
                resource.set(PropertyKeys.ResourceUidKey, uidKey);
                uidMap.add(uidKey, resource);
                calendarMap.add(calendarKey, resource);
                uidKey++;
            }
            // uidKey already sits one past the last number given out; for example, it is 4 after
            // three resources.
            this.uidCounter = new Counter(uidKey);
            this.calendarCounter = new Counter(maxCalendarKey + 1);
        }
    }
}
