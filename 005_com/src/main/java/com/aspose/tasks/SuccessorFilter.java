/*
 * Accepts a ProjectValueContext whose TASK entry is the same task as the constructor's task and
 * which reports itself editable.
 */
package com.aspose.tasks;

class SuccessorFilter implements Filter {

	private final ProjectTask task;

	public SuccessorFilter(ProjectTask task) {
		this.task = task;
	}

	public boolean matchesSuccessor(ProjectValueContext context) {

		return task.isSameTask(context.get(ContextKeys.TASK)) && context.isEditable();
	}

	@Override
	public boolean test(Object item) {
		return matchesSuccessor((ProjectValueContext) item);
	}

}
