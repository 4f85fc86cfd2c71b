/*
 * Accepts a ProjectTask whose COMPLETED property node value is false; test casts its argument to
 * ProjectTask.
 */
package com.aspose.tasks;

class NotCompletedFilter implements Filter {

	public boolean isNotCompleted(ProjectTask task) {

		return !task.getProperty(TaskFields.COMPLETED).getNode().getValue();
	}

	@Override
	public boolean test(Object item) {
		return isNotCompleted((ProjectTask) item);
	}

}
