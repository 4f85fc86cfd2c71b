/*
 * Holds one task's UID, work, cost, predecessor number, summary date-time and references to an
 * owner node and a calendar node. Identity rests on the UID alone: equals, hashCode and compareTo
 * all use it, so distinct objects sharing a UID are equal. The nested UidMatcher filters tasks by
 * UID, and TaskFactory lets ValueParser create blank instances.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.system.Integers;
import com.aspose.tasks.private_.util.Operators;

/**
 * Holds one Task.
 */
public class Task2 implements Comparable {
	private int uid;
	private double work;
	private double cost;
	private DecimalNumber predecessors = new DecimalNumber();
	private DetailedNode calendarRef;
	private DateTimeValue summary = new DateTimeValue();
	private ValueNode ownerRef;

	/**
	 * Task contstructor.
	 */
	Task2() {
	}

	/**
	 * Task UID.
	 */
	public int getUid() {
		return uid;
	}

	/**
	 * Task UID.
	 */
	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setWork(double work) {
		this.work = work;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public DateTimeValue getSummary() {
		return summary;
	}

	public void copySummaryTo(DateTimeValue other) {
		// The summary field is passed to other.copyTo rather than replaced, so getSummary keeps
		// returning the same instance.
		other.copyTo(summary);
	}

    DecimalNumber getPredecessors() {
        return predecessors;
     }
    void copyPredecessorsTo(DecimalNumber other) {
        other.copyTo(predecessors);
     }
	ValueNode getOwnerRef() {
		return ownerRef;
	}

	void setOwnerRef(ValueNode ownerRef) {
		this.ownerRef = ownerRef;
	}

	/**
	 * The calendar.
	 */
	DetailedNode getCalendarRef() {
		return calendarRef;
	}

	/**
	 * The calendar.
	 */
	void setCalendarRef(DetailedNode calendarRef) {
		this.calendarRef = calendarRef;
	}
   
	/**
	 * Compares current object with specified object.
	 */
	@Override
	public int compareTo(Object comparand1) {
		Task2 task1 = Operators.castTo(comparand1, Task2.class);
		// When the cast yields null, this task orders before the argument.
		if (task1 == null)
			return -1;
		return Integers.compare(this.getUid(), task1.getUid());
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) is false.
		if (!(obj instanceof Task2))
			return false;
		return this.getUid() == ((Task2) obj).getUid();
	}

	@Override
	public int hashCode() {
		// The UID itself is the hash, consistent with equals comparing only UIDs.
		return getUid();
	}

	/**
	 * Check if task UID matches.
	 */
	static class UidMatcher implements Filter {
		private final int uid;

		/**
		 * Constructor.
		 */
		public UidMatcher(int uid) {
			this.uid = uid;
		}

		public boolean matches(Task2 task) {
			return task.getUid() == uid;
		}

		@Override
		public boolean test(Object item) {
			// The cast throws ClassCastException for items that are not Task2.
			return matches((Task2) item);
		}
	}

	/**
	 * Task creator.
	 */
	static class TaskFactory implements ValueParser.Factory {

		public Task2 createTask() {
			// The new task has UID 0, zero work and cost, and null owner and calendar references.
			return new Task2();
		}

		@Override
		public Object create() {
			return createTask();
		}
	}


}
