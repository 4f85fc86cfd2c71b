/*
 * Models a container MIME node that holds an ordered list of child nodes and makes sure its
 * content type carries a boundary. To write itself, it streams each child through a
 * MultipartNodeWriter bound to that boundary. Boundaries come from per-thread state that callers
 * can prime with a template or with a stack of preset strings before building nodes. Without that
 * state, a prefix, a per-thread counter and a random GUID are used. The node can also search its
 * tree for a charset that resolves to an encoder, and it can deep-copy itself.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ValueStack;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.runtime.Guid2;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.runtime.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

class MimeMultipartNode extends MimeBodyNode
{
	/**
	 * Child nodes in order: created lazily by getParts, or the caller's own list when passed to
	 * the headers-and-parts constructor.
	 */
	private List<MimeNode> parts;

	/**
	 * Per-thread stack of preset boundaries; nextBoundary takes from it only when no usable
	 * template is set.
	 */
	private static final ThreadLocal<ValueStack<String>> boundaryQueues = new ThreadLocal<ValueStack<String>>();

	/**
	 * Per-thread count built into generated boundaries; setBoundaryQueue resets it to 0, and
	 * nextBoundary sets it when it is still unset.
	 */
	private static final ThreadLocal<Integer> boundaryCounters = new ThreadLocal<Integer>();

	/**
	 * Per-thread boundary template, used only when it contains one of the two placeholder tokens
	 * nextBoundary looks for.
	 */
	private static final ThreadLocal<String> boundaryTemplate = new ThreadLocal<String>();

	/**
	 * Per-thread number substituted into the template; needsQuoting resets it and each template
	 * use increments it.
	 */
	private static final ThreadLocal<Integer> templateCounter = new ThreadLocal<Integer>();

	/**
	 * Only gives the content type a boundary; the media type is not set here.
	 */
	MimeMultipartNode() {
		ensureBoundary(false);
	}

	/**
	 * The index must be 0 to 4; the -1 constant that MediaKind registers is rejected by
	 * setMediaTypeByIndex.
	 */
	MimeMultipartNode(int MediaKind) {
		setMediaTypeByIndex(MediaKind, false);
	}

	/**
	 * customBoundary is passed on as forceStack, so a preset boundary is taken from the front of
	 * the per-thread stack instead of the back.
	 */
	MimeMultipartNode(int MediaKind, boolean customBoundary) {
		setMediaTypeByIndex(MediaKind, customBoundary);
	}

	MimeMultipartNode(HeaderCollection headers, List<MimeNode> parts) {
		super(headers);

		if (parts == null) {
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		// The list is kept by reference, so later changes the caller makes to it show up in this
		// node.
		this.parts = parts;
		ensureBoundary(false);
	}

	final List<MimeNode> getParts() {
		if(parts == null)
		{
			parts = new List<MimeNode>();
		}
		return parts;
	}

	/**
	 * Both values belong to the calling thread only, so the queue affects only nodes built on that
	 * thread, and the generated-boundary count restarts at 0.
	 */
	static void setBoundaryQueue(ValueStack<String> queue) {
		boundaryQueues.set(queue);
		boundaryCounters.set(0);
	}

	// Sets the template from which generated boundaries are built.
	static void needsQuoting(String template) {
		boundaryTemplate.set(template);
		templateCounter.set(0);
	}

	/**
	 * Precedence is template, then queue, then generated value; each source updates its own
	 * per-thread counter or stack.
	 */
	static String nextBoundary(boolean forceStack) {
		String boundary;

		// A template containing neither placeholder is ignored, and control falls through to the
		// queue or the generator.
		if (boundaryTemplate.get() != null &&
				(boundaryTemplate.get().contains(TextDecoder.decode(new byte[] {})) ||
						boundaryTemplate.get().contains(TextDecoder.decode(new byte[] {})))) {
			if (templateCounter.get() == null) {
				templateCounter.set(0);
			}

			// The first placeholder becomes the running template count and the second a fresh
			// GUID, so successive calls differ at least in the count.
			boundary = boundaryTemplate.get().replace(TextDecoder.decode(new byte[] {}), "" +
					templateCounter.get()).replace(TextDecoder.decode(new byte[] {}),
							Guid2.newGuid().toString());

			templateCounter.set(templateCounter.get().intValue() + 1);
		} else if (boundaryQueues.get() != null && boundaryQueues.get().size() > 0) {
			// With forceStack true the front entry is removed; with false the back entry is
			// removed.
			boundary = forceStack ? boundaryQueues.get().removeFirst() : boundaryQueues.get().removeLast();
		} else {
			if (boundaryCounters.get() == null) {
				boundaryCounters.set(0);
			}

			// Example: with the counter at 0 this yields the fixed prefix, then "0_" and a new
			// GUID; the next call on the same thread uses "1_".
			boundary = StringHelper.concat(new String[] {
					TextDecoder.decode(new byte[] {}),
					IntFormatter.format(boundaryCounters.get().intValue(), InvariantCulture.getInstance()),
					"_",
					Guid2.newGuid().toString()
				});

			boundaryCounters.set(boundaryCounters.get().intValue() + 1);
		}

		return boundary;
	}

	@Override
	void convertWithProgress(MimeNodeWriter output, boolean rootPart, boolean isAttachedMsg, ProgressEventHandlerInfo tracker, ConversionProgressEventHandler listener) {
		// A root part writes no headers through this method.
		if (!rootPart) {
			output.writeHeaders(getHeaders());
		}

		// Only a nested, non-attached part whose media type differs from one fixed value asks a
		// message writer to prepare a nested part.
		if (!rootPart && !isAttachedMsg) {
			MimeMessageNodeWriter ao = ObjectConverter.tryCast(output, MimeMessageNodeWriter.class);
			if (ao != null && !TextDecoder.decode(new byte[] {}).equals(getContentType().getMediaType())) {
				ao.prepareNestedPart();
			}
		}

		output.setAttachedMessage(isAttachedMsg);

		Stream outFragment = output.getStream();

		// Children are written through a separate writer bound to this node's own boundary,
		// sharing output's stream, options, flags and context.
		MultipartNodeWriter writer = new MultipartNodeWriter(outFragment,
				getContentType().getBoundary(), output.getOptions());

		writer.setFlags(output.getFlags());
		writer.setContext(output.getContext());

		for (MimeNode p : getParts()) {
			// Each child is written as a non-root, non-attached part, so it emits its own headers.
			p.convertWithProgress(writer, false, false, tracker, listener);
		}

		// The writer is closed first and then the shared stream, so output's stream cannot be used
		// after this call.
		writer.close();
		outFragment.close();
	}

	/**
	 * Returns this node's own charset encoder if CodePageInfo resolves it; otherwise searches the
	 * children depth-first and returns the first resolvable one, or null.
	 */
	final TextEncoding findCharset() {
		ContentType ct = getContentType();

		if (ct != null) {
			TextEncoding[] outParam_VALUE = {
					null
			};
			boolean outParam_RESULT = CodePageInfo.tryGetEncoderByName(ct.getCharSet(), outParam_VALUE);
			TextEncoding trque = outParam_VALUE[0];

			if (outParam_RESULT) {
				return trque;
			}
		}

		for (MimeNode p : getParts()) {
			MimeMultipartNode mime = ObjectConverter.tryCast(p, MimeMultipartNode.class);

			if (mime != null) {
				// A nested container that finds nothing does not end the search; the loop moves on
				// to the next sibling.
				TextEncoding trque = mime.findCharset();

				if (trque != null)
					return trque;
			} else {
				// Every other child must be a MimeBodyNode or the cast fails; a child with no
				// content type ends the whole search with null, even when a later sibling names a
				// charset.
				ct = ((MimeBodyNode)p).getContentType();

				if (ct == null) {
					return null;
				}

				TextEncoding[] outParam_VALUE = {
						null
				};
				boolean outParam_RESULT = CodePageInfo.tryGetEncoderByName(ct.getCharSet(), outParam_VALUE);
				TextEncoding trque = outParam_VALUE[0];

				if (outParam_RESULT) {
					return trque;
				}
			}
		}

		return null;
	}

	final MimeMultipartNode copy2() {
		// The default constructor gives the copy its own generated boundary before the headers are
		// copied entry by entry into a new collection.
		MimeMultipartNode copy = new MimeMultipartNode();

		if (headers != null) {
			copy.headers = new HeaderCollection();
			copy.headers.add(headers);
		}

		for (MimeNode itMimePart : getParts()) {
			MimeBodyNode part = (MimeBodyNode)itMimePart;
			// Each child is deep-copied through MimeBodyNode.copy, so every child must be a
			// MimeBodyNode.
			copy.getParts().addItem(part.copy());
		}

		// The body stream is copied into memory, so the copy does not share the original's stream.
		copy.bodyStream = StreamCopyUtils.copyToMemory(bodyStream);

		return copy;
	}

	/**
	 * An existing non-empty boundary is kept, so repeated calls do not replace it.
	 */
	protected final void ensureBoundary(boolean forceStack) {
		if (getContentType() == null) {
			setContentType(new ContentType());
		}

		if (StringHelper.isNullOrEmpty(getContentType().getBoundary())) {
			getContentType().setBoundary(nextBoundary(forceStack));
		}
	}

	private void setMediaTypeByIndex(int value, boolean customBoundary) {
		// Any value outside 0 to 4 throws, with the MediaKind name for that value (for example -1)
		// in the message.
		if (value > 4 || value < 0)
			throw new NotSupportedException(EnumExtensions.toString(MediaKind.class, value));

		// The boundary is assigned before the media type, so every node built through an index has
		// one.
		ensureBoundary(customBoundary);

		switch (value) {
			case 0:
				getContentType().setMediaType(TextDecoder.decode(new byte[] {}));
				break;
			case 1:
				getContentType().setMediaType(TextDecoder.decode(new byte[] {}));
				break;
			case 2:
				getContentType().setMediaType(TextDecoder.decode(new byte[] {}));
				break;
			case 3:
				getContentType().setMediaType(TextDecoder.decode(new byte[] {}));
				break;
			case 4:
				getContentType().setMediaType(TextDecoder.decode(new byte[] {}));
				break;
			default:
				getContentType().setMediaType(TextDecoder.decode(new byte[] {}));
				break;
		}
	}
}
