/*
 * Abstract handler whose single operation writes through an OutputWriter for a parent task.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.HandlerBase;
import com.aspose.tasks.private_.ms.system.io.OutputWriter;

abstract class OrderAction extends HandlerBase
{
	public abstract void execute(OutputWriter writer, ProjectTask parent);
}
