/*
 * Processes content and text into ContentBlocks, reports to a listener, and exposes a result and a
 * finish call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Listener;

interface TaskHandler
{
	void setListener(Listener listener);

	ContentBlock processFirst(ShapeLayout content) throws Exception;

	ContentBlock processSecond(TextRun4 cursor) throws Exception;

	ContentBlock getResult();

	void finish();
}
