/*
 * Walks a task tree depth first: traverse calls the visitor around each subtree with its depth,
 * and find returns the first pre-order task the filter accepts, or null.
 */
package com.aspose.tasks;

public class NodeTraversal {

    public static void traverse(ProjectTask root, Observer<ProjectTask> visitor, int depth) {
        visitor.onModify(root, depth);
        visitor.onInsert(root, depth);

        for (ProjectTask task : root.getChildTasks()) {
            NodeTraversal.traverse(task, visitor, depth + 1);
        }

        // Runs only after every child subtree has been visited.
        visitor.onDelete(root, depth);
    }

    public static ProjectTask find(ProjectTask task, Filter<ProjectTask> filter) {
        if (filter.test(task)) {
            return task;
        } else {
            for (ProjectTask child : task.getChildTasks()) {
                ProjectTask foundNode = NodeTraversal.find(child, filter);
                if (foundNode != null) {
                    return foundNode;
                }
            }
        }
        return null;
    }
}
