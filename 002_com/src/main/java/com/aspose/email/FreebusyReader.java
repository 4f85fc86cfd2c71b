/*
 * Parses a free/busy JSON response into a FreebusyResponse. readResponse walks the top-level keys
 * and passes the calendar and group maps to readCalendars and readGroups. Those build each entry
 * through FreebusyCalendarPredicate or FreebusyGroupPredicate, which read nested arrays with
 * per-element actions and readRange. Each read method creates its object in a one-slot proxy when
 * the first field arrives and copies it to the caller's slot at the end, so an object with no
 * fields yields null.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class FreebusyReader extends JsonReader
{
	public final void readRange(StreamReader r, final Range[] result)
	{
		final Range[] proxy = new Range[] { null };

		readObjectFields(r, new Predicate()
		{
			public boolean readField(final String k)
			{
				final String[] s = new String[] { null };
				if (proxy[0] == null)
				{
					proxy[0] = new Range();
				}
				// The value is read as a string before the key is checked, so every field of a
				// range object is consumed; DateTime.parse then turns it into start or end.
				readString(r, s);

				switch (keyNames.indexOf(k))
				{
					case 0:
						{
							proxy[0].setStart(DateTime.parse(s[0]).Clone());
							break;
						}
					case 1:
						{
							proxy[0].setEnd(DateTime.parse(s[0]).Clone());
							break;
						}
				}
				return true;
			}

			@Override
			public boolean invoke(Object o)
			{
				return readField((String)o);
			}
		});

		result[0] = proxy[0];
	}

	public final void readGroupInfo(StreamReader r, final FreebusyGroupInfo[] result)
	{
		final FreebusyGroupInfo[] proxy = new FreebusyGroupInfo[] { null };
		readObjectFields(r, new FreebusyGroupPredicate(this, proxy, r));
		result[0] = proxy[0];
	}

	public final void readGroups(StreamReader r, final Dictionary<String, FreebusyGroupInfo> groups)
	{
		readObjectFields(r, new Predicate()
		{
			public boolean readField(final String k)
			{
				final FreebusyGroupInfo[] gi = new FreebusyGroupInfo[] { null };
				readGroupInfo(r, gi);
				// The dictionary key becomes the group id; an entry whose object had no fields
				// yields null and is not added.
				if (gi[0] != null)
				{
					gi[0].setGroupId(k);
					groups.addItem(k, gi[0]);
				}
				return true;
			}

			@Override
			public boolean invoke(Object o)
			{
				return readField((String)o);
			}
		});
	}

	public final void readCalendarInfo(StreamReader r, final FreebusyCalendarInfo[] result)
	{
		final FreebusyCalendarInfo[] proxy = new FreebusyCalendarInfo[] { null };
		readObjectFields(r, new FreebusyCalendarPredicate(this, proxy, r));
		result[0] = proxy[0];
	}

	public final void readCalendars(StreamReader r, final Dictionary<String, FreebusyCalendarInfo> calendars)
	{
		readObjectFields(r, new Predicate()
		{
			public boolean readField(final String k)
			{
				final FreebusyCalendarInfo[] ci = new FreebusyCalendarInfo[] { null };
				readCalendarInfo(r, ci);
				if (ci[0] != null)
				{
					ci[0].setCalendarId(k);
					calendars.addItem(k, ci[0]);
				}
				return true;
			}

			@Override
			public boolean invoke(Object o)
			{
				return readField((String)o);
			}
		});
	}

	public final void readResponse(StreamReader r, final FreebusyResponse[] result)
	{
		final FreebusyResponse[] proxy = new FreebusyResponse[] { null };
		readObjectFields(r, new Predicate()
		{
			public boolean readField(final String k)
			{
				final String[] s = new String[] { null };
				if (proxy[0] == null)
				{
					proxy[0] = new FreebusyResponse();
				}

				switch (keyNames.indexOf(k))
				{
					case 3:
						{
							readCalendars(r, proxy[0].getCalendars());
							break;
						}
					case 5:
						{
							readString(r, s);
							// A kind other than FreebusyResponse.KIND aborts parsing with an
							// exception naming the value read and the expected one.
							if (!FreebusyResponse.KIND.equals(s[0]))
							{
								throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] { s[0], FreebusyResponse.KIND }));
							}
							break;
						}
					case 6:
						{
							readString(r, s);
							// Time bounds arrive as strings and are parsed with DateTime.parse; a
							// Clone of the parsed value is stored.
							proxy[0].setTimeMinDateTime(DateTime.parse(s[0]).Clone());
							break;
						}
					case 7:
						{
							readString(r, s);
							proxy[0].setTimeMaxDateTime(DateTime.parse(s[0]).Clone());
							break;
						}
					case 8:
						{
							readGroups(r, proxy[0].getGroups());
							break;
						}
				}
				return true;
			}

			@Override
			public boolean invoke(Object o)
			{
				return readField((String)o);
			}
		});

		result[0] = proxy[0];
	}

	/**
	 * Key table shared with the predicates; every switch depends on each key's position, so
	 * reordering entries changes which branch handles a key.
	 */
	final static LookupTable keyNames = new LookupTable(StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));

}
