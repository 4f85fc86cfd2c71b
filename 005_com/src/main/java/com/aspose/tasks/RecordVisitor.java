/*
 * Declares one visit call receiving a project and a stream.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;

interface RecordVisitor
{
	void visit(Project file, Stream nviStream);
}
