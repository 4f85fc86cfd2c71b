/*
 * Extends RecordVisitor with a process step taking a project, stream and ErrorHandler.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;

interface SortedRecordHandler extends RecordVisitor
{
	void process(Project file, Stream stream, ErrorHandler layout);
}
