/*
 * Filter that accepts a ProjectTask when its intCode1 field equals the id given at construction;
 * test casts its argument to ProjectTask.
 */
package com.aspose.tasks;

class ParentIdMatcher implements Filter {
	public ParentIdMatcher(int independentValue) {
		this.expectedId = independentValue;
	}

	private final int expectedId;

	public boolean matches(ProjectTask mpxjTask) {
		return mpxjTask.get(TypeCodeTable2.intCode1).equals(expectedId);
	}
	
    @Override
    public boolean test(Object task) {
        return matches((ProjectTask) task);
    }
}
