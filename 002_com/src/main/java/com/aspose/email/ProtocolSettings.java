/*
 * Holds one protocol entry's status, server URL and display name, plus a name and type, either
 * built directly with type "0" or parsed from XML by read. read takes the name and type from the
 * current element's attributes, then walks the following nodes, maps three known child names
 * through fieldNames onto the status, server URL and display name, skips any other child element,
 * and stops at the matching end element.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.kz.LookupTable;

@ApiVisibility
final class ProtocolSettings
{
	private int status;
	private String name;
	private String type;
	private String serverUrl;
	private String displayName;

	private ProtocolSettings()
	{
	}
	
	ProtocolSettings(int status, String serverUrl, String displayName)
	{
		this.type = "0";
		this.status = status;
		this.serverUrl = serverUrl;
		this.displayName = displayName;
	}

	public final String getServerUrl()
	{
		return this.serverUrl;
	}

	static ProtocolSettings read(XmlElementReader reader)
	{
		// A null reader fails here, before any node is consumed.
		Preconditions.requireNonNull(reader, zbnx.a(new byte[]{}));

		ProtocolSettings result = new ProtocolSettings();
	    result.name = reader.readAttributeValue(TagConstants.TAG_NAME);
	    result.type = reader.readAttributeValue("");

	    do
	    {
	        reader.readNext();
	        // Only nodes of type 1 are dispatched; any other node is just read past.
	        if(reader.getNodeType() == 1)
	        {
	            // indexOf gives the name's place in fieldNames, 0 to 2; any other result goes to
	            // skipElement, so an unknown child is consumed whole.
	            switch(fieldNames.indexOf(reader.getLocalName()))
	            {
	            case 0:result.status = reader.<Integer>readElement(Integer.class); break;
	            case 1:result.serverUrl = reader.readQualifiedContent(); break;
	            case 2:result.displayName = reader.readQualifiedContent(); break;
	            default:reader.skipElement(); break;
	            }
	        }
	    } while (!reader.isEndElementOfType(0, TagConstants.END_ELEMENT_NAME));

		return result;
	}

	private static final LookupTable fieldNames =
			new LookupTable(
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}));
}
