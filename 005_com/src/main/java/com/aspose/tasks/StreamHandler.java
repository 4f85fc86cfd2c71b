/*
 * Single-method callback that receives a FillFormat and the Project it concerns.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.core.drawing.FillFormat;

interface StreamHandler
{
	void handle(FillFormat format, Project proj);
}
