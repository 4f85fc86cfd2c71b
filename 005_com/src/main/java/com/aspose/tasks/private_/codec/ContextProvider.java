/*
 * Declares one accessor that supplies an ImageData2 context.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.ImageData2;

public interface ContextProvider
{
	ImageData2 getContext();
}
