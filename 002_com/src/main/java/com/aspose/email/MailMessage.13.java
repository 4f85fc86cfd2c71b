/*
 * Holds an e-mail message's alternate views, attachments and linked resources, and keeps derived
 * state in step when those collections change. Each private handler drops the cached parsed layout
 * and the source stream, and may also clear body text, edit the HTML body or remove a header. It
 * then calls refreshComposer, so later output is rebuilt from the current collections.
 * unSubscribeFromEvents detaches these handlers, and a one-shot enumerator lets the message be
 * iterated as a sequence holding only itself.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;
import java.io.Closeable;

/**
 * Represents an entire e-mail message, including the attachments, the linked
 * resources, and the alternate forms of the message body if any was specified.
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable,
		IGenericEnumerable<MailMessage>, Closeable {
	
	
	/**
	 * Concatenates a new GUID, the current time as a long time string and the text of an empty
	 * byte sequence, with decoded separators between them; as an instance field it is computed
	 * once, when the message is constructed.
	 */
	private final String uniqueId = StringHelper.concat(new String[]{Guid2.newGuid().toString(), StringDecoder.decode(new byte[]{}),
			DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[]{}),
			ByteEncoder.toText(new ByteSequenceBuilder().build())});

	private static final String blankLine = StringDecoder.decode(new byte[]{});

	private static final String baseUrl = StringDecoder.decode(new byte[]{});

	/**
	 * These three collections raise the events whose handlers are defined below.
	 */
	AlternateViewCollection alternateViews = new AlternateViewCollection();
	AttachmentCollection attachments = new AttachmentCollection();
	LinkedResourceCollection linkedResources = new LinkedResourceCollection();
	/**
	 * Cleared by the alternate-view handlers, together with htmlBody.
	 */
	String bodyText;
	String htmlBody;
	List<String> boundaries = new List<String>();
	

	/**
	 * Every handler below sets this and cachedLayout to null, so no layout or source stream from
	 * before a collection change is reused.
	 */
	Stream sourceStream;

	private ParsedMessage cachedLayout;

	
	/**
	 * Removes one handler from each of seven event lists, across alternate views, linked resources
	 * and attachments; each removed handler is a new anonymous object that forwards to a private
	 * callback and reports a decoded delegate id.
	 */
	protected void unSubscribeFromEvents() {
		this.getAlternateViews().clearedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void invoke(Object sender, EventArgs e) {
				onAlternateViewsChanged(sender, e);
			}
		});
		this.getAlternateViews().removedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void handle(Object sender, AlternateViewRemovedEventArgs e) {
				onAlternateViewRemoved(sender, e);
			}

			public void invoke(Object sender, EventArgs e) {
				handle(sender, (AlternateViewRemovedEventArgs) e);
			}
		});
		this.getAlternateViews().linkedResourceRemovedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
				onLinkedResourceRemoved(sender, e);
			}

			public void invoke(Object sender, EventArgs e) {
				handle(sender, (LinkedResourceRemovedEventArgs) e);
			}
		});
		this.getLinkedResources().removedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
				onLinkedResourceRemoved(sender, e);
			}

			public void invoke(Object sender, EventArgs e) {
				handle(sender, (LinkedResourceRemovedEventArgs) e);
			}
		});
		this.getAttachments().changedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void invoke(Object sender, EventArgs e) {
				onAttachmentsCleared(sender, e);
			}
		});
		this.getAlternateViews().changedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void invoke(Object sender, EventArgs e) {
				onAttachmentsChanged(sender, e);
			}
		});
		this.getLinkedResources().changedHandlers.remove(new EventHandler() {
			public String getDelegateId() {
				return StringDecoder.decode(new byte[]{});
			}

			public void invoke(Object sender, EventArgs e) {
				resetCache(sender, e);
			}
		});
		
	}
	
	
	/**
	 * Only drops the cached layout and stream, and unlike the attachment handlers neither removes
	 * a header nor calls refreshComposer; it is paired with linked-resource change events.
	 */
	private void resetCache(Object sender, EventArgs e) {
		cachedLayout = null;
		this.sourceStream = null;
	}

	/**
	 * Caches are cleared before refreshComposer runs, so the composer cannot pick up the stale
	 * layout or stream.
	 */
	private void onAttachmentsChanged(Object sender, EventArgs e) {
		cachedLayout = null;
		this.sourceStream = null;

		this.getHeaders().remove(StringDecoder.decode(new byte[]{}));

		this.refreshComposer();
	}

	/**
	 * Follows the same steps as onAttachmentsChanged: clear caches, remove the decoded header,
	 * refresh.
	 */
	private void onAttachmentsCleared(Object sender, EventArgs e) {
		cachedLayout = null;
		this.sourceStream = null;

		this.getHeaders().remove(StringDecoder.decode(new byte[]{}));

		this.refreshComposer();
	}

	/**
	 * Clears at most one body field: index 18 in mediaTypeMap clears bodyText and index 19 clears
	 * htmlBody; any other index, a null view, a null content type or an empty media type leaves
	 * both bodies as they are, and refreshComposer still runs.
	 */
	private void onAlternateViewRemoved(Object sender, AlternateViewRemovedEventArgs e) {
		this.cachedLayout = null;
		this.sourceStream = null;

		if ((e.getAlternateView() != null) && (e.getAlternateView().getContentType() != null)
				&& (!StringHelper.isNullOrEmpty(e.getAlternateView().getContentType().getMediaType()))) {
			String s = e.getAlternateView().getContentType().getMediaType();

			switch (MailMessage.mediaTypeMap.indexOf(s)) {
			case 18:
				bodyText = null;
				break;
			case 19:
				this.htmlBody = null;
				break;
			}
		}

		this.refreshComposer();
	}

	/**
	 * Unlike a single removal, a general change clears both bodyText and htmlBody.
	 */
	private void onAlternateViewsChanged(Object sender, EventArgs e) {
		this.cachedLayout = null;
		this.sourceStream = null;

		this.bodyText = null;
		this.htmlBody = null;
		this.refreshComposer();
	}

	/**
	 * Passes the HTML body through encodeText once per content id, feeding each result into the
	 * next call; with ids a then b the result is encodeText(b, encodeText(a, html)). An empty id
	 * list still calls setHtmlBody with the unchanged body.
	 */
	private void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e) {
		this.cachedLayout = null;
		this.sourceStream = null;

		String s = this.getHtmlBody();
		
		for (String i : e.getListContentId())
			s = encodeText(i, s);
		this.setHtmlBody(s);
		this.refreshComposer();
	}

	
	/**
	 * hasNext returns true once, then false until reset is called; next always returns the owner,
	 * so iterating the message yields it exactly once per reset.
	 */
	private static class MailMessageEnumerator implements IGenericEnumerator {

		private final MailMessage owner;
		private boolean consumed;

		public MailMessageEnumerator(MailMessage $owner) {
			this.owner = $owner;
			this.consumed = false;
		}

		public final MailMessage getMailMessage() {
			return owner;
		}

		public final boolean hasNext() {
			if (consumed)
				return false;
			consumed = true;
			return true;
		}

		public final void reset() {
			consumed = false;
		}

		public final void dispose() {
		}

		/**
		 * Elements cannot be removed; this always throws.
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}

		public Object next() {
			return getMailMessage();
		}
	}

	/**
	 * Looked up with indexOf in onAlternateViewRemoved, where only positions 18 and 19 have an
	 * effect.
	 */
	private static final LookupTable mediaTypeMap = new LookupTable(StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{})

	);

	/**
	 * Two byte-array transforms: encode and decode.
	 */
	interface ByteCodec {

		byte[] encode(byte[] objectBuffer);

		byte[] decode(byte[] Buffer);

	}

	/**
	 * transform takes a flag that selects the signing direction, and getAlgorithmName reports the
	 * algorithm used.
	 */
	interface Signer2 {
		byte[] transform(byte[] buffer, boolean isSign);

		String getAlgorithmName();
	}

	/**
	 * Each thread has its own value, which starts as null because no initial value is supplied.
	 */
	private static final ThreadLocal<Integer> depthCounter = new ThreadLocal<Integer>();

}
