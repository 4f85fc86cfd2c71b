package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

/**
 * <p>
 * Represents the collection of all taskDependencyLinks in the project.
 */
public class LinkCollection implements Iterable<TaskLink> {

    private final ObjectList<TaskLink> links;
    private final Project document;

    LinkCollection(Project document) {
        this.document = document;
        this.links = new ObjectList<TaskLink>();
    }


    /**
     * <p>
     * Returns the number of elements in the {@link LinkCollection}.
     *
     * @return System.Int32
     */
    public int getCount() {
        return this.links.size();
    }

    /**
     * <p>
     * Returns an {@link Iterator Iterator} that can be used to iterate through the
     * {@link LinkCollection}.
     *
     * @return {@link Iterator Iterator} of {@link TaskLink} for the {@link LinkCollection}.
     */
    @Override
    public Iterator<TaskLink> iterator() {
        return this.links.getEnumerator();
    }

    void add(TaskLink link) {
        insertLink(link);
    }

    /**
     * <p>
     * Returns the {@link TaskLink} object for the specified link's index.
     *
     * @param index int. The index of the link to be retrieved.
     * @return {@link TaskLink} at specified index.
     */
    TaskLink getLink(int index) {
        return this.links.getAt(index);
    }

    private void insertLink(TaskLink link) {
        if (link.getTo() == null || link.getFrom() == null) {
            return;
        }

        this.links.append(link);
        link.attachLinks();
        return;
    }
}
