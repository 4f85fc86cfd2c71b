/*
 * Accepts a ProjectValueContext whose TASK entry is the same task as the one given at construction
 * and which reports itself variable.
 */
package com.aspose.tasks;

class PredecessorFilter implements Filter {

	private final ProjectTask task;

	public PredecessorFilter(ProjectTask task) {
		this.task = task;
	}

	public boolean matchesPredecessor(ProjectValueContext context) {
		return task.isSameTask(context.get(ContextKeys.TASK)) && context.isVariable();
	}

	@Override
	public boolean test(Object item) {
		return matchesPredecessor((ProjectValueContext) item);
	}

}
