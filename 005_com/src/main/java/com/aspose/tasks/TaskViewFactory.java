/*
 * Entry reader bound to one project; it reports stream id 6 and creates a DocumentHeaderParser for
 * that project.
 */
package com.aspose.tasks;

class TaskViewFactory extends EntryReader {

	protected Project project;

	public TaskViewFactory(final Project mpp) {
		this.project = mpp;
	}

	@Override
	protected RecordParser createParser() {
		return new DocumentHeaderParser(this.project);
	}

	@Override
	protected int getStreamId() {
		return 6;
	}

}
