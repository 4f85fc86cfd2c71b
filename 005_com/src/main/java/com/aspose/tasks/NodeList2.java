/*
 * Keeps an ordered list of Node2 for one ProjectTask, appending at the end and reading by
 * position. The second constructor adopts the given ObjectList instead of making a new one.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;

public class NodeList2 implements Iterable<Node2> {

    private ObjectList<Node2> items;

    private ProjectTask owner;

    NodeList2(ProjectTask owner) {
        super();
        this.owner = owner;
        items = new ObjectList<Node2>();
    }

    NodeList2(ProjectTask owner, ObjectList<Node2> items) {
        super();
        this.owner = owner;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Iterator<Node2> iterator() {
        return items.getItemEnumerator();
    }

    void add(Node2 item) {
        items.append(item);
    }

    Node2 get(int i) {
        return items.getAt(i);
    }
}
