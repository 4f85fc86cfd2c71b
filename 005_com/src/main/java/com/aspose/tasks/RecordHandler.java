/*
 * Extends RecordVisitor with a process step taking a project, stream and IndexHolder.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;

interface RecordHandler extends RecordVisitor
{
	void process(Project file, Stream stream, IndexHolder rawData);
}
