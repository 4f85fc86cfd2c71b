/*
 * Builds and runs an IMAP request whose text and reply handling depend on the value on top of a
 * synchronized state stack; the constructor pushes 0. In state 1 the request is formatted from
 * responseCode and, if present, responseText, and the reply is read as body bytes into content. In
 * state 2 the reply is parsed as a body structure into a tree of MimePart objects held in
 * bodyPart. The command counts as finished once the stack is empty, isNil or isCanceled reports
 * true, or error info is set. Runtime failures while reading replies are rethrown as
 * ImapException.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.LongParser;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.d.ValueStack;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.io.MemoryStream;

class BodyPartFetchCommand extends AttachmentCommandBase
{
    /**
     * Starts at -1. parseBody reads this field, not the stack top, to pick a decoder: 1 selects
     * quoted-printable, 0 the alternate decoder, and any other value keeps the raw bytes.
     */
    protected volatile int state = -1;
    protected volatile int responseCode;
    protected volatile String responseText;
    protected volatile MemoryStream content;
    protected volatile MimePart bodyPart;
    protected volatile String lastName;
	/**
	 * Guarded by its own monitor, so pushes and peeks from different threads do not interleave. An
	 * empty stack reads as Integer.MAX_VALUE.
	 */
	private final ValueStack<Integer> stateStack = new ValueStack<Integer>();

	public BodyPartFetchCommand(ImapSession2 s) {
		super(s);
		// Only states 1 and 2 have a request text, so buildCommand throws while this initial 0 is
		// on top.
		this.pushState(0);
	}

	@Override
	public boolean isFinished()
	{
		// The Integer.MAX_VALUE check matches the sentinel that peekState returns for an empty
		// stack.
		return this.isNil() || this.isCanceled() || this.getErrorInfo() != null || this.peekState() == Integer.MAX_VALUE;
	}

	protected final int peekState()
	{ 
	    synchronized (this.stateStack)
		{
	        return this.stateStack.size() == 0 ? java.lang.Integer.MAX_VALUE: this.stateStack.peek(); 
		}
	}

	protected final void pushState(int value)
	{
	    synchronized (this.stateStack)
		{
			this.stateStack.push(value);
		}
	}

	protected final int peekLastState()
	{ 
	    synchronized (this.stateStack)
		{
	        return this.stateStack.size() == 0 ? java.lang.Integer.MAX_VALUE: this.stateStack.peekLast(); 
		}
	}

	@Override
	public String buildCommand() {
		switch (peekState()) {
			case 1 : 
                // An empty or null responseText selects the one-argument format; otherwise both
                // code and text are passed.
                return StringHelper.isNullOrEmpty(this.responseText) ? StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {this.responseCode}) : StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {this.responseCode, this.responseText});
			case 2 : 
                return StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {this.responseCode});
			default : 
                // Any other top state, including the initial 0, is rejected here.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", peekState());
		}

	}

	@Override
	public void processResponses() {
		try {
			// For top states other than 1 and 2, the replies are left untouched.
			switch (peekState()) {
				case 1 : 
                    this.parseBody();
                    break;

				case 2 : 
                    this.parseBodyStructure();
                    break;
			}

		} catch (RuntimeException e) {
            throw new ImapException("An error has arisen while command is sent.", e);
		}

	}

	private void parseBody() {
		// Only the first reply is read. With no replies, the index throws, and processResponses
		// wraps that as ImapException.
		ImapFetchResult response = getResponses()[0];
		byte[] message = response.getData().size() > 0 ? (byte[])response.getData().get_Item(0) : new byte[0];
		if (message.length == 0) {
			// An empty literal gives an empty stream and skips decoding entirely.
			this.content = new MemoryStream(new byte[0]);
			return;
		}

		// only the states 1 and 0 carry an encoded body that has to be decoded first
		if (state == 1 || state == 0) {
			MemoryStream encoded = new MemoryStream(message);
			MemoryStream decoded = new MemoryStream();
			(this.state == 1 ? new QuotedPrintableEncoder() : new AltTransferEncodingDecoder()).decode(encoded, decoded);
			// The stream is rewound so readers start at the first decoded byte instead of at its
			// end.
			decoded.seek(0, 0);
			this.content = decoded;
		}
		else {
			this.content = new MemoryStream(message);
		}

	}

	final void parseBodyStructure() {
		// Cleared first, so a reply with no structure list leaves bodyPart null.
		this.bodyPart = null;
		for (int responsecounter = 0; responsecounter < getResponses().length; responsecounter++) {
			// Replies with index 1 carry the structure tokens. Replies with index 2 and a count of
			// 4 abort the parse.
			if (getResponses()[responsecounter].getIndex() == 1) {
				ImapTokenEnumerator atoms = getResponses()[responsecounter].createTokenizer();
				while (atoms.hasNext()) {
					String atom = atoms.getCurrent();
					if (atom == null) {
						atom = "";
					}

					// The atom is upper-cased before lookup, so matching ignores case. Table entry
					// 0 takes the following token as lastName, and entry 1 parses the following
					// list as the body tree. A later match overwrites an earlier one.
					switch (BodyPartFetchCommand.headerKeyTable.indexOf(StringHelper.toUpperInvariant(atom))) {
						case 0 : 
							// Moves to the value token; the boolean result is not checked.
							atoms.hasNext();
							this.lastName = atoms.getCurrent();
							break;

						case 1 : 
							if (atoms.hasNextList()) {
								this.bodyPart = this.parseBodyPart(atoms.getCurrent(), "");
							}

							break;
					}
				}

			}

			if (getResponses()[responsecounter].getIndex() == 2) {
				if (getResponses()[responsecounter].getCount() == 4) {
					throw new ImapException(getResponses()[responsecounter].getCount(), getResponses()[responsecounter].getLabel());
				}

			}

		}

	}

	/**
	 * Recursive. A value that opens with nested lists becomes a MultipartPart whose children are
	 * each leading list parsed in turn. Otherwise the first token, lower-cased, is the media type.
	 * Next come the subtype and parameters. Unless the type equals the constant tested below, the
	 * parser then reads description, charset, encoding, size, header offset and body offset. After
	 * those, an optional disposition list is read.
	 */
	private com.aspose.email.MimePart parseBodyPart(String value, String name) {
		ImapTokenEnumerator atoms = new ImapTokenEnumerator(value);
		com.aspose.email.MimePart part;
		String contentType;
		if (atoms.hasNextList()) {
			part = new com.aspose.email.MultipartPart();
			int partCount = 0;
			do {
				partCount++;
                // Children are numbered from 1. Under an empty parent name, three children are
                // named "1", "2", "3"; deeper names come from formatting the parent name with the
                // counter.
                String nestedName = StringHelper.isNullOrEmpty(name) ? IntFormatter.format(partCount) : StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {name, partCount});
				((com.aspose.email.MultipartPart)part).getChildren().addItem(this.parseBodyPart(atoms.getCurrent(), nestedName));
			}

			while (atoms.hasNextList());
            // A multipart node takes a constant type string rather than a token from the reply.
            contentType = TextDecoder.decode(new byte[] {});
		}
		else {
			part = new com.aspose.email.MimePart();
			atoms.hasNext();
			contentType = StringHelper.toLowerInvariant(atoms.getCurrent());
		}

		part.setName(name);
		// The next token is the subtype. It is lower-cased and formatted together with the type
		// into the content-type line.
		atoms.hasNext();
		TextBuilder contentTypeLine = new TextBuilder();
		contentTypeLine.appendFormat( TextDecoder.decode(new byte[] {}), new Object[] {contentType, StringHelper.toLowerInvariant(atoms.getCurrent())});
		// If a parameter list is present, its pairs are appended. Otherwise, for types other than
		// the constant, one token is consumed in its place so later fields stay aligned.
		if (atoms.hasNextList()) {
			this.appendParameters(contentTypeLine, atoms.getCurrent());
		}
		else if (!StringHelper.equalsWithComparison( TextDecoder.decode(new byte[] {}), contentType, ComparisonDefaults.getDefault())) {
			atoms.hasNext();
		}

		part.setContentType(new com.aspose.email.ContentType(contentTypeLine.toString()));
		// The single-part fields come in fixed order. Description, charset and encoding are each
		// set only when their token is not nil.
		if (!StringHelper.equalsWithComparison( TextDecoder.decode(new byte[] {}), contentType, ComparisonDefaults.getDefault())) {
			atoms.hasNext();
			if (!atoms.isNilToken()) {
				part.setDescription(atoms.getCurrent());
			}

			atoms.hasNext();
			if (!atoms.isNilToken()) {
				part.setCharset(atoms.getCurrent());
			}

			atoms.hasNext();
			if (!atoms.isNilToken()) {
				part.setEncoding(atoms.getCurrent());
			}

			atoms.hasNext();
			long[] result = new long[] {0};
			// On a failed parse the holder keeps 0, so an unreadable size becomes 0.
			LongParser.tryParse(atoms.getCurrent(), result);
			part.setSize(result[0]);
			atoms.hasNext();
            int[] offset = new int[] {0};
            // The same default applies: an unparsable header offset is stored as 0.
            IntFormatter.tryParse(atoms.getCurrent(), offset);
			part.setHeaderOffset(offset[0]);
			// The body offset is optional. When no token follows, the part is returned without a
			// disposition.
			if (atoms.hasNext()) {
                offset = new int[] {0 };
                IntFormatter.tryParse(atoms.getCurrent(), offset);
				part.setBodyOffset(offset[0]);
			}
			else {
				return part;
			}

		}

		if (atoms.hasNextList()) {
			// The first token of the disposition list is its type. An optional nested list adds
			// parameters in the same way as for the content type.
			ImapTokenEnumerator disposition = new ImapTokenEnumerator(atoms.getCurrent());
			disposition.hasNext();
			TextBuilder dispositionLine = new TextBuilder(disposition.getCurrent());
			if (disposition.hasNextList()) {
				this.appendParameters(dispositionLine, disposition.getCurrent());
			}

			part.setDisposition(new com.aspose.email.ContentDisposition(dispositionLine.toString()));
		}
		else if (!atoms.hasNext()) {
			return part;
		}

		// Every branch returns the same part; these calls only move the enumerator forward.
		if (atoms.hasNextList() || atoms.hasNext()) {
			if (atoms.hasNextList() || atoms.hasNext()) {
				return part;
			}
			else {
				return part;
			}

		}
		else {
			return part;
		}

	}

	/**
	 * Reads tokens in pairs. Each name is lower-cased and formatted, and each value is formatted
	 * as given. A trailing name with no value is appended alone.
	 */
	private void appendParameters(TextBuilder contentTypeLine, String v) {
		if (contentTypeLine == null) {
            throw new AsposeArgumentNullException( TextDecoder.decode(new byte[] {}));
		}

		ImapTokenEnumerator parameters = new ImapTokenEnumerator(v);
		while (parameters.hasNext()) {
            contentTypeLine.appendFormat( TextDecoder.decode(new byte[] {}), new Object[] {StringHelper.toLowerInvariant(parameters.getCurrent())});
			if (parameters.hasNext()) {
                contentTypeLine.appendFormat( TextDecoder.decode(new byte[] {}), new Object[] {parameters.getCurrent()});
			}

		}

	}

	/**
	 * The positions in this table, 0 and 1, select the lastName and body-tree branches in
	 * parseBodyStructure.
	 */
	private static final LookupTable headerKeyTable = new LookupTable( TextDecoder.decode(new byte[] {}),  TextDecoder.decode(new byte[] {}));
}
