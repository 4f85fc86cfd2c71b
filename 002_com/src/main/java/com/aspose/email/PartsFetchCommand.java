/*
 * Requests a list of items and collects the returned literal data as part streams. Each
 * constructor copies the items and picks one of two request formats, depending on whether the
 * client reports an old server host. buildCommand joins the items with commas into the chosen
 * format. processResponses walks every reply in order. Index 1 replies with data become PartStream
 * entries tagged with a part number and an extension. Error replies raise ImapException, which
 * stops the walk.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class PartsFetchCommand extends ImapResponseCommand {
	private final String fetchSpec;
	private final List<Stream> streams = new List<Stream>();
	private final List items;

	public PartsFetchCommand(ImapSession2 s, boolean uid, int... items) {
		super( TextDecoder.decode(new byte[] {}), s);
		this.items = new List<>(Array.toGenericList(Array.boxing(items)));
        // The choice is made once, when the command is built, from the client that the session's
        // connection holds.
        fetchSpec = (( ImapClient )getSession().getConnection().getClient()).isOldServerHost() ? ( TextDecoder.decode(new byte[] {})) : ( TextDecoder.decode(new byte[] {}));
	}

	public PartsFetchCommand(ImapSession2 s, IGenericEnumerable<Integer> items, boolean uid) {
		super( TextDecoder.decode(new byte[] {}), s);
		this.items = new List<>(items);
        fetchSpec = (( ImapClient )getSession().getConnection().getClient()).isOldServerHost() ? ( TextDecoder.decode(new byte[] {})) : ( TextDecoder.decode(new byte[] {}));
	}

	public PartsFetchCommand(ImapSession2 s, int uid, String... items) {
		super( TextDecoder.decode(new byte[] {}), s);
		this.items = new List<>(Array.toGenericList(items));
        fetchSpec = (( ImapClient )getSession().getConnection().getClient()).isOldServerHost() ? ( TextDecoder.decode(new byte[] {})) : ( TextDecoder.decode(new byte[] {}));
	}

	public PartsFetchCommand(ImapSession2 s, IGenericEnumerable<String> items, int uid) {
		super( TextDecoder.decode(new byte[] {}), s);
		this.items = new List<>(items);
        fetchSpec = (( ImapClient )getSession().getConnection().getClient()).isOldServerHost() ? ( TextDecoder.decode(new byte[] {})) : ( TextDecoder.decode(new byte[] {}));
	}

	public final Stream[] getStreams() {
		return this.streams.toArray(new Stream[0]);
	}

	@Override
	public String buildCommand() {
		TextBuilder itemNames = new TextBuilder();
		for (Object item : this.items) {
			// A comma is placed only between items, so items 3, 5 and 7 yield "3,5,7".
			if (itemNames.getLength() > 0) {
				itemNames.append(",");
			}

			itemNames.appendValue(item);
		}

        return StringHelper.format(this.fetchSpec, new Object[] {itemNames});
	}

	@Override
	public void processResponses() {
		for (int responseCounter = 0; responseCounter < getResponses().length; responseCounter++) {
			ImapFetchResult response = getResponses()[responseCounter];
			int partNumber = 0;
			String extension = null;
			ImapTokenEnumerator atoms = response.createTokenizer();
			String[] result = new String[4];
			// Only when three leading tokens are read is the second one handed to the part-number
			// holder. partNumber stays 0 unless that call writes a new value into it.
			if (3 == atoms.readTokens(3, result)) {
                final int[] partNumber_ref = new int[] { partNumber };
                ArrayMembership.isInIntArray(result[1], partNumber_ref);
                partNumber = partNumber_ref[0];
				// Scans the remaining tokens, upper-cased, for a keyword. The token after the
				// first match becomes the extension. A keyword with nothing after it leaves
				// extension null.
				while (atoms.hasNext()) {
					String atom = StringHelper.toUpperCase(atoms.getCurrent());
                    if ( TextDecoder.decode(new byte[] {}).equals(atom)) {
						if (atoms.hasNext()) {
							extension = atoms.getCurrent();
						}

						break;
					}

				}

			}

			byte[] content = response.getData().size() > 0 ? (byte[])response.getData().get_Item(0) : new byte[0];
			int id = response.getIndex();
			int condition = 1;
			if ((condition == id)) {
				// The label is trimmed of '*', space, tab, CR and LF before the prefix test.
				if (StringHelper.startsWith(StringHelper.trim(response.getLabel(), '*', (char)32, (char)9, (char)13, (char)10), TextDecoder.decode(new byte[] {}), (short)3)) {
					throw new ImapException(response.getCount(), response.getLabel());
				}

				// Replies without data add no stream, so getStreams can hold fewer entries than
				// there were replies.
				if (content.length > 0) {
					this.streams.addItem(new PartStream(new MemoryStream(content), partNumber, extension));
				}

			}
			else {
				int condition2 = 2;
				if ((condition2 == id)) {
					// Index 2 replies with a count of 2 or 4 are raised as errors; other counts
					// are ignored.
					if (response.getCount() == 4 || response.getCount() == 2) {
						throw new ImapException(response.getCount(), response.getLabel());
					}

				}

			}

		}

	}

}
