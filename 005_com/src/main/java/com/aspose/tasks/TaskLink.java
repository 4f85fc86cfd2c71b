/*
 * Models a dependency from one task to another, with a mode, a lag type and value, and a selected
 * flag. attachLinks puts the link into the from task's successor list and the to task's
 * predecessor list for its mode, detach takes it out, and setMode runs detach, changes the mode,
 * then attachLinks. Only the three-argument constructor validates the link. A link with a null end
 * is incomplete and is skipped by attachLinks, detach and matches.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.SimpleStack;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.IntegerHelper;
import com.aspose.tasks.private_.errors.InvalidOperationException;
import com.aspose.tasks.private_.runtime.ArrayConverter;

import java.util.Iterator;

import static com.aspose.tasks.private_.decimal.BooleanHelper.booleansEqual;
import static com.aspose.tasks.private_.decimal.Environment.newLine;
import static com.aspose.tasks.private_.decimal.StringHelper.concatStrings;
import static com.aspose.tasks.private_.decimal.StringHelper.empty;
import static com.aspose.tasks.private_.decimal.StringHelper.format;
import static com.aspose.tasks.private_.runtime.ArrayConverter.roundTo;
import static com.aspose.tasks.private_.runtime.ArrayConverter.scale;
import static com.aspose.tasks.private_.runtime.ArrayConverter.toText;
import static com.aspose.tasks.private_.runtime.ArrayConverter.typeOf;

/**
 * <p>
 * Represents a task dependency link.
 */
public class TaskLink {

    private int index;
    private String label;
    private int type;
    private int value;
    private int mode;
    private ProjectTask from;
    private ProjectTask to;
    private BoolFlag selected = new BoolFlag(false, true);
    /**
     * When true, attachLinks first re-resolves both ends by UID through the project's task index
     * and also adds the link to each task's plain successor or predecessor link list.
     */
    private boolean autoLink;

    /**
     * Checks run only when both ends are set, the from task has a project and its document context
     * is not an EmptyStep; otherwise the link is built unchecked. The constructor does not attach
     * itself; LinkCollection.add does that through attachLinks.
     */
    TaskLink(ProjectTask from, ProjectTask to, int mode) {
        this.from = from;
        this.to = to;
        this.mode = mode;
        if (!this.isIncomplete()) {
            if (getFrom().getProject() == null || typeOf(getFrom().getProject().getDocumentContext(), EmptyStep.class)) {
                return;
            }

            validateAndAdd();
        }
    }

    /**
     * Marks the link as auto, leaves mode at 0 and validates nothing.
     */
    TaskLink(ProjectTask from, ProjectTask to) {
        this.from = from;
        this.to = to;
        this.autoLink = true;
    }

    TaskLink(ProjectTask from, ProjectTask to, int mode, boolean autoLink) {
        this.from = from;
        this.to = to;
        this.mode = mode;
        this.autoLink = autoLink;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Returns early when the mode is unchanged. detach must run while the old mode is still
        // set, because it finds the per-mode lists through getMode; changing the mode first would
        // leave the link in the old lists.
        if (this.mode == mode) {
            return;
        }
        detach();
        this.mode = mode;
        attachLinks();
    }

    public ProjectTask getFrom() {
        return from;
    }

    /**
     * Only replaces the reference: unlike setMode, it neither detaches from the old task's lists
     * nor attaches to the new one's.
     */
    public void setFrom(ProjectTask from) {
        this.from = from;
    }

    public ProjectTask getTo() {
        return to;
    }

    public void setTo(ProjectTask to) {
        this.to = to;
    }

    /**
     * <p>
     * Gets a value indicating whether a task dependency link is selected.
     */
    public boolean getSelected() {
        return selected.getValue();
    }

    /**
     * <p>
     * Sets a value indicating whether a task dependency link is selected.
     */
    public void setSelected(boolean value) {
        selected.setValue(value);
    }

    Duration computeValue() {
        // Type 10 takes the scaled value as a percentage of the from task's duration, and any
        // other type divides it by 10; roundTo with 14 is applied before the Duration is built.
        // For example, if scale returned 50 and the duration were 8.0, type 10 gives 50 / 100 *
        // 8.0 = 4.0 and other types give 5.0.
        switch (getType()) {
            case 10:
                return Duration.fromDouble(roundTo(scale(getValue(), 9) / 100.0 * getFrom().getField(TypeCodeTable2.DURATION).computeValue().toDouble(), 14));
            default:
                return Duration.fromDouble(roundTo(scale(getValue(), 9) / 10.0, 14));
        }
    }

    String formatValue() {
        // A zero value gives an empty string. Type 10 prints the raw integer with a suffix and
        // other types print the project-formatted duration, then negative and non-negative values
        // use separate patterns.
        if (this.value == 0) {
            return empty;
        }

        String val;
        if (this.type == 10) {
            val = concatStrings(new String[]{IntegerHelper.toText(this.value), StringDecoder.decode(new byte[]{})});
        } else {
            val = from.getProject().formatDuration(computeValue().getRaw(), 4).toString();
        }

        return value < 0
                ? format(StringDecoder.decode(new byte[]{}), new Object[]{val})
                : format(StringDecoder.decode(new byte[]{}), new Object[]{val});
    }

    void bindSelected(BoolFlag flag) {
        flag.copyTo(this.selected);
    }

    void attachLinks() {
        if (isIncomplete()) return;

        // The per-mode lists come from the current ends before the autoLink branch may replace
        // them. Each append is guarded by containsItem, so a repeated call leaves a single entry
        // in each list.
        ObjectList<TaskLink> oFrom = (ObjectList<TaskLink>) getFrom().getSuccessorsByType().getByType(getMode());
        ObjectList<TaskLink> oTo = (ObjectList<TaskLink>) getTo().getPredecessorsByType().getByType(getMode());

        if (autoLink) {
            setFrom((ProjectTask) getFrom().getProject().getTaskIndex().lookup(getFrom().getField(TypeCodeTable2.UID)));
            setTo((ProjectTask) getTo().getProject().getTaskIndex().lookup(getTo().getField(TypeCodeTable2.UID)));

            if (!getFrom().getSuccessorLinks().containsItem(this)) {
                getFrom().getSuccessorLinks().append(this);
            }

            if (!getTo().getPredecessorLinks().containsItem(this)) {
                getTo().getPredecessorLinks().append(this);
            }
        }

        if (!oFrom.containsItem(this)) {
            oFrom.append(this);
        }

        if (!oTo.containsItem((this))) oTo.append(this);
    }

    void validateAndAdd() {
        // Checks in order: a summary target accepts only modes 3 and 1, a link from a task to
        // itself is rejected, then cycles, then duplicates. The first failing check throws, and no
        // list receives the link here.
        if (this.getTo().getField(TypeCodeTable2.SUMMARY).booleanValue() && this.mode != 3 &&
                this.mode != 1) {
            throw new ProjectStateException(StringDecoder.decode(new byte[]{}));
        } else if (this.getFrom().isSameTask(this.getTo())) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        checkCircular();
        checkDuplicate();
    }

    String formatWithIndex(int index) {
        String duration = formatValue();

        // Modes 0, 2 and 3 each have their own two-argument pattern; any other mode adds a third
        // argument that is empty when the value is 0.
        switch (mode) {
            case 0:
                return format(StringDecoder.decode(new byte[]{}),
                        new Object[]{toText(index),
                        duration});
            case 2:
                return format(StringDecoder.decode(new byte[]{}),
                        new Object[]{toText(index),
                        duration});
            case 3:
                return format(StringDecoder.decode(new byte[]{}),
                        new Object[]{toText(index),
                        duration});
            default:
                String lag = this.getValue() == 0 ? empty : StringDecoder.decode(new byte[]{});

                return format(StringDecoder.decode(new byte[]{}),
                        new Object[]{toText(index),
                        duration,
                        lag});
        }
    }

    void detach() {
        if (isIncomplete()) {
            return;
        }

        // Removes the link from the current mode's lists and from both plain link lists, whatever
        // autoLink is.
        ObjectList<TaskLink> fromList = (ObjectList<TaskLink>) getFrom().getSuccessorsByType().getByType(getMode());
        fromList.removeItem(this);
        getFrom().getSuccessorLinks().removeItem(this);

        ObjectList<TaskLink> toList = (ObjectList<TaskLink>) getTo().getPredecessorsByType().getByType(getMode());
        toList.removeItem((this));
        getTo().getPredecessorLinks().removeItem(this);

    }

    private void checkCircular() {
        // Seeds the stack with the to task, then walks predecessors backward from the from task,
        // and meeting a stacked task means the new link would close a loop. Example: with A→B and
        // B→C, adding C→A stacks A, visits C's predecessor B, then B's predecessor A, finds A on
        // the stack and throws.
        SimpleStack<ProjectTask> items = new SimpleStack<ProjectTask>();
        items.push(getTo());

        checkCircularFrom(getFrom(), items);
    }

    private void checkCircularFrom(ProjectTask from, SimpleStack<ProjectTask> items) {
        Iterator<TaskLink> predecessors = from.getPredecessors().getEnumerator();
        while (predecessors.hasNext()) {
            TaskLink newFrom = predecessors.next();

            if (items.contains(newFrom.getFrom())) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }

            // Pushing before the recursive call and popping after it keep the stack equal to the
            // to task plus the current path, so a task reached along two separate paths is not
            // taken for a cycle.
            items.push(newFrom.getFrom());
            checkCircularFrom(newFrom.getFrom(), items);
            items.pop();
        }
    }

    private void checkDuplicate() {
        // Throws when any link from the project's getCalendarSettings already joins the same two
        // tasks, compared with isSameTask; mode is not compared, so a second link with another
        // mode is rejected too.
        Iterator<TaskLink> it = getFrom().getProject().getCalendarSettings().iterator();
        while (it.hasNext()) {
            TaskLink link = it.next();

            if (link.getFrom().isSameTask(this.getFrom()) && link.getTo().isSameTask(this.getTo())) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }
        }
    }


    public boolean matches(TaskLink other) {
        // Compares both ends with isSameTask and the autoLink flags, ignoring mode, type, value
        // and label. A null argument or an incomplete link on either side gives false, so an
        // incomplete link does not equal itself.
        if (other == null) {
            return false;
        }

        if (other.isIncomplete() || this.isIncomplete()) {
            return false;
        }

        return other.from.isSameTask(this.from) &&
                other.to.isSameTask(this.to) &&
                booleansEqual(other.autoLink, this.autoLink);
    }

    @Override
    public boolean equals(Object object) {
        return matches(ArrayConverter.cast(object, TaskLink.class));
    }

    @Override
    public int hashCode() {
        // Hashes only the two ends, so a link with a null end throws a NullPointerException here.
        int hashcode = 17;
        hashcode = hashcode * 31 + getFrom().hashCode();
        hashcode = hashcode * 31 + getTo().hashCode();
        return hashcode;
    }

    @Override
    public String toString() {
        return format(StringDecoder.decode(new byte[]{}),
                new Object[]{getFrom().getText(TypeCodeTable2.NAME),
                getTo().getText(TypeCodeTable2.NAME),
                toText(getMode()),
                formatValue(),
                newLine(),
                toText(from.getField(TypeCodeTable2.UID)),
                toText(to.getField(TypeCodeTable2.UID))});
    }

    boolean isSimple() {
        return mode == 1 || mode == 0;
    }

    void setIndex(int index) {
        this.index = index;
    }

    boolean getAutoLink() {
        return this.autoLink;
    }

    private boolean isIncomplete() {
        return getFrom() == null || getTo() == null;
    }
}
