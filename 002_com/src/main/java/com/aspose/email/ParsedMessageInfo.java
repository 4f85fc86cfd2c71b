/*
 * Builds an ExchangeMessageInfo from a ParsedMessage's property groups. parseInto writes its
 * result into slot 0 of the caller's array and returns whether anything was recognized: a message
 * id, or an entry whose lowercased name is found in headerDescriptor, inside a part whose status
 * matches a pattern. Each recognized index fills one field (subject, sender, recipients, message
 * id, dates, read, draft, priority) from the HTML-decoded entry location. A failure in one field
 * is caught, so later entries are still read.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.DateTime;

class ParsedMessageInfo extends ExchangeMessageInfo
{
	private ParsedMessageInfo()
	{
	}

	static boolean parseInto(ParsedMessage msg, ParsedMessageInfo[] msgInfo)
	{
		// Slot 0 is cleared first, so a null, empty or part-less message leaves null there with a
		// false return; the array needs at least one slot.
		msgInfo[0] = null;
		boolean parsed = false;
		if (msg == null || msg.getParts() == null || msg.getParts().length == 0)
		{
			return false;
		}

		// From here on slot 0 holds an object even when the result is false, for example when no
		// part status matches and there is no message id.
		msgInfo[0] = new ParsedMessageInfo();
		if (msg.getMessageId() != null)
		{
			// The message id becomes the unique URI and by itself makes the result count as
			// parsed.
			msgInfo[0].setUniqueUri(msg.getMessageId());
			parsed = true;
		}

		for (PropertyGroup part : msg.getParts())
		{
			try
			{
				// A part whose status is null or doesn't match is skipped, and a RuntimeException
				// not caught per field drops the rest of that part's entries and moves on to the
				// next part.
				if (part.getStatus() != null && StringHelper.isMatch(part.getStatus(), TextDecoder.decode(new byte[] { })))
				{
					if (part.getPropertySet() != null && part.getPropertySet().getEntries() != null && part.getPropertySet().getEntries().length > 0)
					{
						for (FolderEntry2 header : part.getPropertySet().getEntries())
						{
							if (header.getName() != null) // skip entries without a name
							{
								// Names are lowercased before lookup, so table entries must be
								// lower case to match; for example "cc" sits at position 3 and
								// case 3 adds the value to the CC list.
								switch (headerDescriptor.indexOf(StringHelper.toLower(header.getName())))
								{
									case 0:
										{
											parsed = true;
											String st = HttpUtility.htmlDecode(header.getLocation());
											try
											{
												// If encoded-word decoding throws, the subject falls
												// back to the HTML-decoded text.
												msgInfo[0].setSubject(EncodedWordDecoder.decodeWords(st));
											}
											catch (RuntimeException ex)
											{
												msgInfo[0].setSubject(st);
											}
											break;
										}
									case 1:
										{
											parsed = true;
											try
											{
												MailAddressCollection col = new MailAddressCollection();
												col.add(HttpUtility.htmlDecode(header.getLocation()));
												if (col.size() > 0)
												{
													// Only the first address parsed becomes the sender;
													// any failure leaves the sender unset.
													msgInfo[0].setFrom(col.get_Item(0));
												}
											}
											catch (RuntimeException ex)
											{
											}
											break;
										}
									case 2:
										{
											parsed = true;
											try
											{
												msgInfo[0].getTo().add(HttpUtility.htmlDecode(header.getLocation()));
											}
											catch (RuntimeException ex)
											{
												// On failure, the value and the unique URI are
												// written to diagnostics and the To list stays as it
												// was.
												Diagnostics.writeLine(HttpUtility.htmlDecode(header.getLocation()));
												Diagnostics.writeLine(msgInfo[ 0].getUniqueUri());
											}
											break;
										}
									case 3:
										{
											parsed = true;
											try
											{
												msgInfo[0].getCC().add(HttpUtility.htmlDecode(header.getLocation()));
											}
											catch (RuntimeException ex)
											{
											}
											break;
										}
									case 4:
										{
											parsed = true;
											try
											{
												msgInfo[0].getBcc().add(HttpUtility.htmlDecode(header.getLocation()));
											}
											catch (RuntimeException ex)
											{
											}
											break;
										}
									case 5:
										{
											parsed = true;
											try
											{
												msgInfo[0].setMessageId(HttpUtility.htmlDecode(header.getLocation()));
											}
											catch (RuntimeException ex)
											{
											}
											break;
										}
									case 6:
										{
											parsed = true;
											try
											{
												// A value that DateTime.parse rejects leaves the
												// date unset; Clone stores a separate copy.
												msgInfo[0].setReceivedDate(DateTime.parse(HttpUtility.htmlDecode(header.getLocation())).Clone());
											}
											catch (RuntimeException ex)
											{
											}
											break;
										}
									case 7:
										{
											parsed = true;
											try
											{
												msgInfo[0].setSentDate(DateTime.parse(HttpUtility.htmlDecode(header.getLocation())).Clone());
											}
											catch (RuntimeException ex)
											{
											}
											break;
										}
									case 8:
										{
											parsed = true;
											try
											{
												// Read is true only for the exact decoded string
												// "1"; "true" or " 1" both give false.
												msgInfo[0].setRead("1".equals(HttpUtility.htmlDecode(header.getLocation())));
											}
											catch (RuntimeException ex)
											{
												Diagnostics.writeLine(ex.getMessage());
											}
											break;
										}
									case 9:
										{
											parsed = true;
											// This case has no try of its own, so if it throws,
											// the outer catch ends the whole part.
											msgInfo[0].setDraft("1".equals(HttpUtility.htmlDecode(header.getLocation())));
											break;
										}
									case 10:
										{
											parsed = true;
											String value = HttpUtility.htmlDecode(header.getLocation());
											// Three table strings map to priorities 1, 5 and 2 in
											// that order of checks; any other value gives 0.
											if (StringHelper.areEqual(value, TextDecoder.decode(new byte[] { })))
											{
												msgInfo[0].setPriority(1);
											}
											else if (StringHelper.areEqual(value, TextDecoder.decode(new byte[] { })))
											{
												msgInfo[0].setPriority(5);
											}
											else if (StringHelper.areEqual(value, TextDecoder.decode(new byte[] { })))
											{
												msgInfo[0].setPriority(2);
											}
											else
											{
												msgInfo[0].setPriority(0);
											}
											break;
										}
								}
							}
						}
					}
				}
			}
			catch (RuntimeException ex)
			{
			}
		}

		// True when a message id exists or at least one entry hit a known index, even if setting
		// that field then failed.
		return parsed;
	}

	/**
	 * An entry's position in this table is its case number in the switch above, so reordering
	 * entries changes which field each header fills.
	 */
	private static final LookupTable headerDescriptor = new LookupTable(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }), "", "cc", TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
}
