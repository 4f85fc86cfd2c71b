/*
 * Walks a set of project tasks in link order and records the IDs of the tasks it reaches. add
 * takes a root task and builds the roots list from it. clear then runs three steps in order.
 * collectDirty picks the root tasks to work on and copies links from some of them onto their
 * children. seedQueue enqueues the starting tasks. drainPending walks the graph by consuming
 * links, appending each reached task and its intCode1 ID to lists that getChangedIds exposes.
 * setIncludeHidden must be called before clear to take effect; propagateAll separately strips auto
 * links from the per-mode lists of the roots.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.RingQueue;
import java.util.Iterator;

class NodeSetPropagator implements Accumulator<ProjectTask> {
    /**
     * Work queue for drainPending; it holds tasks whose links on the side being walked have all
     * been consumed.
     */
    private final RingQueue<ProjectTask> pendingNodes = new RingQueue<>();
    /**
     * Tasks in the order drainPending dequeued them; seedQueue empties it at the start of each
     * clear run.
     */
    private final ObjectList<ProjectTask> processedNodes;
    /**
     * The intCode1 attribute of each processed task, appended in step with processedNodes, so
     * index i in both lists refers to the same task.
     */
    private final ObjectList<Integer> changedIds = new ObjectList<>();
    /**
     * Filled by collectDirty; once that returns it holds only the tasks that failed
     * ActiveTaskFilter, and these are the only tasks seedQueue can enqueue.
     */
    private final ObjectList<ProjectTask> dirtyNodes = new ObjectList<>();
    /**
     * When true, seedQueue and drainPending walk from successors back to predecessors instead of
     * forward.
     */
    private boolean reverse;
    private boolean includeHidden;
    private ProjectTask root;
    /**
     * Task set built by add from the root; collectDirty scans it and propagateAll hands it to
     * registerEdges.
     */
    private ObjectList<ProjectTask> roots;

    public NodeSetPropagator() {
        this.processedNodes = new ObjectList<>();
    }

    /**
     * Returns the live list itself, so its contents are replaced when the next clear run reseeds.
     */
    public ObjectList<Integer> getChangedIds() {
        return this.changedIds;
    }

    void setIncludeHidden(final boolean value) {
        this.includeHidden = value;
    }

    /**
     * For every link of every given task whose getAutoLink is true, removes that link from the
     * per-mode list returned by getSuccessorsByType or getPredecessorsByType for the link's mode;
     * links with getAutoLink false are kept.
     */
    static void registerEdges(final ObjectList<ProjectTask> activeTasks) {
        Iterator<?> iterator = activeTasks.getEnumerator();
        while (iterator.hasNext()) {
            final ProjectTask task = (ProjectTask) iterator.next();
            Iterator<?> successorIt = task.getSuccessors().getEnumerator();
            while (successorIt.hasNext()) {
                final TaskLink link = (TaskLink) successorIt.next();
                final ObjectList<TaskLink> filtered = task.getSuccessorsByType().get(link.getMode());
                if (link.getAutoLink()) {
                    filtered.removeItem(link);
                }
            }

            Iterator<?> predecessorIt = task.getPredecessors().getEnumerator();
            while (predecessorIt.hasNext()) {
                final TaskLink link = (TaskLink) predecessorIt.next();
                final ObjectList<TaskLink> filtered = task.getPredecessorsByType().get(link.getMode());
                if (link.getAutoLink()) {
                    filtered.removeItem(link);
                }
            }
        }
    }

    /**
     * Copies link onto children of sourceTask: each qualifying child gets a new link to
     * targetTask. A targetTask flagged with booleanCode33Flagged is not linked directly; the call
     * recurses into its SuccessorFilter-selected children until unflagged targets are reached.
     */
    static void propagateTo(final ProjectTask sourceTask, final ProjectTask targetTask, final TaskLink link, final boolean includeHidden) {
        if (targetTask.attribute(TypeCodeTable2.booleanCode33Flagged)) {
            final ObjectList<ProjectTask> childTasks = CommonUtil.filterList(targetTask.getChildTasks(), new ProjectTask.SuccessorFilter(targetTask));
            Iterator<ProjectTask> iter = childTasks.getEnumerator();
            while (iter.hasNext()) {
                final ProjectTask childTask = iter.next();
                propagateTo(sourceTask, childTask, link, includeHidden);
            }
            return;
        }
        final ObjectList<ProjectTask> childTasks;
        // A simple link draws on the children chosen by PredecessorFilter, any other link on those
        // chosen by SuccessorFilter.
        if (link.isSimple()) {
            childTasks = CommonUtil.filterList(sourceTask.getChildTasks(), new ProjectTask.PredecessorFilter(sourceTask));
        } else {
            childTasks = CommonUtil.filterList(sourceTask.getChildTasks(), new ProjectTask.SuccessorFilter(sourceTask));
        }

        Iterator<ProjectTask> iter = childTasks.getEnumerator();
        while (iter.hasNext()) {
            final ProjectTask child = iter.next();
            // && binds tighter than ||, so a hidden child (objectCode99 true) is skipped only when
            // includeHidden is false, but a flagged child is skipped in every case.
            if (!includeHidden && BoolFlag.extractValue(child.attribute(TypeCodeTable2.objectCode99)) ||
                    child.attribute(TypeCodeTable2.booleanCode33Flagged)) {
                continue;
            }
            createLink(child, targetTask, link);
        }
    }

    /**
     * Mirror of propagateTo: new links run from targetTask to each qualifying child of sourceTask,
     * always picked with SuccessorFilter here; the link's isSimple choice applies instead when
     * descending into a flagged targetTask's children.
     */
    static void propagateFrom(final ProjectTask sourceTask, final ProjectTask targetTask, final TaskLink link, final boolean includeHidden) {
        if (targetTask.attribute(TypeCodeTable2.booleanCode33Flagged)) {
            final ObjectList<ProjectTask> childTasks;
            if (link.isSimple()) {
                childTasks = CommonUtil.filterList(targetTask.getChildTasks(), new ProjectTask.PredecessorFilter(targetTask));
            } else {
                childTasks = CommonUtil.filterList(targetTask.getChildTasks(), new ProjectTask.SuccessorFilter(targetTask));
            }
            Iterator<ProjectTask> iter = childTasks.getEnumerator();
            while (iter.hasNext()) {
                final ProjectTask childTask = iter.next();
                propagateFrom(sourceTask, childTask, link, includeHidden);
            }
            return;
        }
        final ObjectList<ProjectTask> childTasks = CommonUtil.filterList(sourceTask.getChildTasks(), new ProjectTask.SuccessorFilter(sourceTask));
        Iterator<ProjectTask> iter = childTasks.getEnumerator();
        while (iter.hasNext()) {
            final ProjectTask child = iter.next();
            if (!includeHidden && BoolFlag.extractValue(child.attribute(TypeCodeTable2.objectCode99)) ||
                    child.attribute(TypeCodeTable2.booleanCode33Flagged)) {
                continue;
            }
            createLink(targetTask, child, link);
        }
    }

    /**
     * The new link takes the original's mode and value and is hooked into the task link lists by
     * attachLinks; only getMode and getValue are read from the original link.
     */
    private static void createLink(final ProjectTask from, final ProjectTask to, final TaskLink link) {
        TaskLink newLink = new TaskLink(from, to, link.getMode(), true);
        newLink.setValue(link.getValue());
        newLink.attachLinks();
    }

    @Override
    public void clear() {
        // Without a root from add there is nothing to do, and the result lists keep their previous
        // contents.
        if (this.root == null) {
            return;
        }

        // collectDirty fills dirtyNodes, which seedQueue reads, and drainPending consumes the
        // queue that seedQueue fills.
        collectDirty();
        seedQueue();
        drainPending();
    }

    @Override
    public void add(ProjectTask element) {
        this.root = element;
        if (this.root != null) {
            this.root.getProject().setEntries((IDictionaryBase<?, ?>) null);
            this.roots = ProjectTask.cloneTasksWithCopies(this.root);
        }

        // If cloning yields no tasks, the root's getSelf() becomes the only entry, so collectDirty
        // still has a task to scan.
        if (this.roots.size() == 0 && this.root != null) {
            this.roots.append(this.root.getSelf());
        }
    }

    /**
     * Works on roots, so add must have run first.
     */
    void propagateAll() {
        registerEdges(this.roots);
    }

    /**
     * Breadth-first walk in topological order that uses the link lists as counters. Example with
     * links A→B, A→C and B→C, seeded with A: dequeuing A removes A→B, so B has no predecessor
     * links left and is enqueued, and removes A→C, which leaves C with one. Dequeuing B removes
     * B→C, so C is enqueued. The order is A, B, C. Tasks on a cycle never reach zero remaining
     * links and are never recorded.
     */
    private void drainPending() {
        // Process pending nodes
        while (this.pendingNodes.size() > 0) {
            final ProjectTask currentTask = this.pendingNodes.dequeue();
            this.processedNodes.append(currentTask);
            this.changedIds.append(currentTask.attribute(TypeCodeTable2.intCode1));

            if (!this.reverse) {
                Iterator<TaskLink> successorIterator = currentTask.getSuccessorLinks().getEnumerator();
                while (successorIterator.hasNext()) {
                    final TaskLink successorLink = successorIterator.next();
                    final ProjectTask successorTask = successorLink.getTo();
                    // Each removal shortens the successor's predecessor list for good, so the
                    // tasks are left with those links gone after the run.
                    successorTask.getPredecessorLinks().removeItem(successorLink);
                    if (successorTask.getPredecessorLinks().size() == 0) {
                        this.pendingNodes.enqueue(successorTask);
                    }
                }
                continue;
            }

            // Reverse branch: the same steps with predecessor and successor roles swapped.
            Iterator<TaskLink> predecessorIterator = currentTask.getPredecessorLinks().getEnumerator();
            while (predecessorIterator.hasNext()) {
                final TaskLink predecessorLink = predecessorIterator.next();
                final ProjectTask predecessorTask = predecessorLink.getFrom();
                predecessorTask.getSuccessorLinks().removeItem(predecessorLink);
                if (predecessorTask.getSuccessorLinks().size() == 0) {
                    this.pendingNodes.enqueue(predecessorTask);
                }
            }
        }
    }

    /**
     * Clears the results of any earlier run, then enqueues only dirty tasks with no predecessors,
     * or with no successors when reverse is set; tasks outside dirtyNodes enter the queue only
     * from drainPending.
     */
    private void seedQueue() {
        this.pendingNodes.reset();
        this.processedNodes.clear();
        this.changedIds.clear();

        Iterator<ProjectTask> iterator = this.dirtyNodes.getEnumerator();
        while (iterator.hasNext()) {
            final ProjectTask task = iterator.next();
            if (!this.reverse) {
                if (task.hasNoPredecessors()) {
                    this.pendingNodes.enqueue(task);
                }
                continue;
            }

            if (task.hasNoSuccessors()) {
                this.pendingNodes.enqueue(task);
            }
        }
    }

    private void collectDirty() {
        this.dirtyNodes.clear();

        // Collect initially dirty nodes
        Iterator<ProjectTask> rootIterator = this.roots.getEnumerator();
        while (rootIterator.hasNext()) {
            final ProjectTask baseTask = (ProjectTask) rootIterator.next();
            // A root is kept only when its objectCode111 value is true and it is not hidden,
            // unless includeHidden allows hidden ones; its getSelf() is what is stored.
            if (!this.includeHidden && BoolFlag.extractValue(baseTask.attribute(TypeCodeTable2.objectCode99)) ||
                    !baseTask.attribute(TypeCodeTable2.objectCode111).getValue()) {
                continue;
            }
            this.dirtyNodes.append(baseTask.getSelf());
        }

        // Propagate links of the filtered nodes, then drop those nodes from the set
        Iterator<ProjectTask> dirtyIterator = CommonUtil.filterList(this.dirtyNodes, new ProjectTask.ActiveTaskFilter()).getEnumerator();
        while (dirtyIterator.hasNext()) {
            final ProjectTask dirtyNode = dirtyIterator.next();
            if (dirtyNode.hasLinks()) {
                Iterator<TaskLink> predecessorIterator = dirtyNode.getPredecessorLinks().getEnumerator();
                while (predecessorIterator.hasNext()) {
                    final TaskLink predecessorLink = predecessorIterator.next();
                    // For a predecessor link P→D, this adds P→child for each
                    // SuccessorFilter-selected child of D.
                    propagateFrom(dirtyNode, predecessorLink.getFrom(), predecessorLink, this.includeHidden);
                }

                Iterator<TaskLink> successorIterator = dirtyNode.getSuccessorLinks().getEnumerator();
                while (successorIterator.hasNext()) {
                    final TaskLink successorLink = successorIterator.next();
                    // For a successor link D→S, this adds child→S for each child of D chosen by
                    // the link's filter.
                    propagateTo(dirtyNode, successorLink.getTo(), successorLink, this.includeHidden);
                }
            }
            // Removed whether or not it had links, so only tasks that failed ActiveTaskFilter
            // remain for moveHiddenEdges and seedQueue.
            this.dirtyNodes.removeItem(dirtyNode);
        }

        moveHiddenEdges();
    }

    /**
     * Only deletes links: from each remaining dirty task it drops predecessor links whose source,
     * and successor links whose target, carries booleanCode33Flagged; nothing is added elsewhere.
     */
    private void moveHiddenEdges() {
        Iterator<ProjectTask> tasks = this.dirtyNodes.getEnumerator();
        while (tasks.hasNext()) {
            final ProjectTask currentTask = tasks.next();
            // Drop predecessor links that come from flagged tasks
            final ObjectList<TaskLink> hiddenPredecessors = new ObjectList<>();
            Iterator<TaskLink> predecessorLinks = currentTask.getPredecessorLinks().getEnumerator();
            while (predecessorLinks.hasNext()) {
                final TaskLink predecessorLink = predecessorLinks.next();
                final ProjectTask predecessorFrom = predecessorLink.getFrom();
                if (predecessorFrom.attribute(TypeCodeTable2.booleanCode33Flagged)) {
                    hiddenPredecessors.append(predecessorLink);
                }
            }
            // Removal happens in a second pass so the link list is not changed while its own
            // enumerator is walking it.
            Iterator<TaskLink> hiddenPredecessorIterator = hiddenPredecessors.getEnumerator();
            while (hiddenPredecessorIterator.hasNext()) {
                final TaskLink hiddenPredecessor = hiddenPredecessorIterator.next();
                currentTask.getPredecessorLinks().removeItem(hiddenPredecessor);
            }

            // Drop successor links that lead to flagged tasks
            final ObjectList<TaskLink> hiddenSuccessors = new ObjectList<>();
            Iterator<TaskLink> successorLinks = currentTask.getSuccessorLinks().getEnumerator();
            while (successorLinks.hasNext()) {
                final TaskLink successorLink = successorLinks.next();
                final ProjectTask successorTo = successorLink.getTo();
                if (successorTo.attribute(TypeCodeTable2.booleanCode33Flagged)) {
                    hiddenSuccessors.append(successorLink);
                }
            }
            // Same two-pass removal as for predecessors, so the successor list is not changed
            // while it is being enumerated.
            Iterator<TaskLink> hiddenSuccessorIterator = hiddenSuccessors.getEnumerator();
            while (hiddenSuccessorIterator.hasNext()) {
                final TaskLink hiddenSuccessor = hiddenSuccessorIterator.next();
                currentTask.getSuccessorLinks().removeItem(hiddenSuccessor);
            }
        }
    }
}
