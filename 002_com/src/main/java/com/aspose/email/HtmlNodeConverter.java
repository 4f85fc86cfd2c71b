/*
 * Builds a MapiMessage from a parsed HTML node tree whose text and dates are read out of a
 * separate byte buffer. toMapiMessage dispatches on state: only state 2, which the three-argument
 * constructor sets, produces a message. States 0 and 1 throw NotImplementedException, and any
 * other value throws ArgumentOutOfRangeException. buildMessage accepts the root only when its name
 * matches a fixed decoded name. It then maps each child name through PROPERTY_MAP to the creation
 * time, modification time, body or subject of the message.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotImplementedException;

class HtmlNodeConverter
{
    protected int state;
    protected HtmlNode source = null;
    protected byte[] data = null;
    private VerifiedBlob options;

    /**
     * Leaves state at 0, so calling toMapiMessage on an object built this way throws
     * NotImplementedException.
     */
    public HtmlNodeConverter()
    {
    }

    public HtmlNodeConverter(HtmlNode source, byte[] data, VerifiedBlob options)
    {
        super();
        this.state = 2;
        this.source = source;
        this.data = data;
        this.options = options;
    }

    MapiMessage toMapiMessage()
    {
        switch (state)
        {
            case 0:
            case 1:
            {
                throw new NotImplementedException();
            }
            case 2:
            {
				return buildMessage();
            }
        }

        throw new ArgumentOutOfRangeException();
    }

	private MapiMessage buildMessage() {
		// A missing node or buffer yields null rather than an exception; a root with any other
		// name also yields null below.
		if (source == null || data == null)
            return null;

        if (StringDecoder.decode(new byte[]{}).equals(source.getName()))
        {
            MapiMessage mapiA = new MapiMessage(1);
			mapiA.setVerifiedBlob((Object) options);
            mapiA.setProperty(KnownPropertyList.MESSAGE_CLASS, StringDecoder.decode(new byte[]{}));

            // Child names that are not in PROPERTY_MAP give index -1 and are skipped. A repeated
            // name overwrites the earlier value, because its case sets the property again.
            for (HtmlNode toProcess : source.getChildren())
            {
                switch (PROPERTY_MAP.indexOf(toProcess.getName()))
                {
                    case 0:
                        DateTime createDate = toProcess.getDateTime(this.data).Clone();
                        // A date equal to DateTime.MinValue is treated as absent, and the property
                        // is left unset.
                        if (DateTime.op_Inequality(createDate, DateTime.MinValue))
                            mapiA.setProperty(KnownPropertyList.CREATION_TIME, createDate.Clone());
                        break;

                    case 1:
                        DateTime modifiedDate = toProcess.getDateTime(this.data).Clone();
                        if (DateTime.op_Inequality(modifiedDate, DateTime.MinValue))
                            mapiA.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, modifiedDate.Clone());
                        break;

                    case 2:
                            String body = toProcess.getText(this.data);
                            // The text is HTML-decoded before it becomes the body, so entities
                            // such as &amp; arrive as plain characters.
                            body = HttpUtility.htmlDecode(body);
                            mapiA.setBodyContent(body, 1);
                        break;

                    case 3:
						mapiA.setProperty(KnownPropertyList.TAG_SUBJECT, toProcess.getText(this.data));
                        break;
                }
            }
            return mapiA;
        }

        return null;
	}

    /**
     * The position of each name sets its case number in buildMessage, from 0 to 3.
     */
    private static final LookupTable PROPERTY_MAP =
            new LookupTable(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
}
