/*
 * Base for steps that act on the session, DNG info and frame context arrays; subclasses supply
 * process and inherit Delegate.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.runtime.system.Delegate;

public abstract class Processor extends Delegate {

	public abstract void process(DecoderSession[] argSession, DngDecoderInfo[] argDngInfo,
			FrameContext[] argFrameContext);
}
