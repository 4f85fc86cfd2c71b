package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.x509.Certificate;
import de.drariren.utils.secutils.SecurityUtils;
import de.osci.osci12.messageparts.MessagePart;
import de.osci.osci12.messageparts.OSCISignature;
import de.osci.osci12.messageparts.ProcessCardBundle;
import de.osci.osci12.messagetypes.AcceptDelivery;
import de.osci.osci12.messagetypes.OSCIMessage;
import de.osci.osci12.messagetypes.ProcessDelivery;
import de.osci.osci12.messagetypes.ResponseToFetchDelivery;
import de.osci.osci12.messagetypes.ResponseToFetchProcessCard;
import de.osci.osci12.messagetypes.ResponseToForwardDelivery;
import de.osci.osci12.messagetypes.ResponseToMediateDelivery;
import de.osci.osci12.messagetypes.ResponseToStoreDelivery;
import de.osci.osci12.messagetypes.StoredMessage;
import de.osci.osci12.roles.Role;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Miscellaneous OSCI utility functions.
 */
public class OSCIUtil
{
	
	/**
	 * Gives OSCI message type as String
	 * 
	 * @param _messageType
	 *            as int
	 * @return this message type as String
	 */
	public static String messageTypeToString(int _messageType)
	{
		String messageType;
		// Request types are 1 to 10; each response is its request's code times 16, e.g.
		// FETCH_DELIVERY 3 gives RESPONSE_TO_FETCH_DELIVERY 48. Any other value maps to
		// "UNKNOWN_MESSAGE_TYPE" and is never rejected.
		switch (_messageType)
		{
			case 1:
				messageType = "ACCEPT_DELIVERY";
				break;
			case 2:
				messageType = "EXIT_DIALOG";
				break;
			case 3:
				messageType = "FETCH_DELIVERY";
				break;
			case 4:
				messageType = "FETCH_PROCESS_CARD";
				break;
			case 5:
				messageType = "FORWARD_DELIVERY";
				break;
			case 6:
				messageType = "GET_MESSAGE_ID";
				break;
			case 7:
				messageType = "INIT_DIALOG";
				break;
			case 8:
				messageType = "MEDIATE_DELIVERY";
				break;
			case 9:
				messageType = "PROCESS_DELIVERY";
				break;
			case 10:
				messageType = "STORE_DELIVERY";
				break;
			case 16:
				messageType = "RESPONSE_TO_ACCEPT_DELIVERY";
				break;
			case 32:
				messageType = "RESPONSE_TO_EXIT_DIALOG";
				break;
			case 48:
				messageType = "RESPONSE_TO_FETCH_DELIVERY";
				break;
			case 64:
				messageType = "RESPONSE_TO_FETCH_PROCESS_CARD";
				break;
			case 80:
				messageType = "RESPONSE_TO_FORWARD_DELIVERY";
				break;
			case 96:
				messageType = "RESPONSE_TO_GET_MESSAGE_ID";
				break;
			case 112:
				messageType = "RESPONSE_TO_INIT_DIALOG";
				break;
			case 128:
				messageType = "RESPONSE_TO_MEDIATE_DELIVERY";
				break;
			case 144:
				messageType = "RESPONSE_TO_PROCESS_DELIVERY";
				break;
			case 160:
				messageType = "RESPONSE_TO_STORE_DELIVERY";
				break;
			default:
				messageType = "UNKNOWN_MESSAGE_TYPE";
				break;
		}
		return messageType;
	}

	/**
	 * Extract the cipher-certificate from given role.
	 * 
	 * @param role
	 *            which role
	 * @return the certificate or NULL on any error
	 */
	static Certificate getCipherCertificateOf(Role role)
	{
		Certificate certificate = null;
		// Any failure, including a null role, is logged and gives null rather than an exception.
		try
		{
			certificate = Certificate.forX509(role.getCipherCertificate());
		}
		catch (Exception e)
		{
			OSCIDocumentEntry.LOG.error("Cannot parse cipher certificate of " + role, e);
		}
		return certificate;
	}
    
    /**
     * This method gives the ProcesscardBundle from the OSCIMessage. If there are several correct possibilities
     * to get the ProcesscardBundle, the first will be returned and the others will be ignored.
     * 
     * @return gives the ProcesscardBundle or returns null
     */
    public static ProcessCardBundle getProcessCardBundle(OSCIMessage message)
    {
        if (message instanceof StoredMessage)
        {
            // Uses the codes of messageTypeToString: 1 ACCEPT_DELIVERY, 9 PROCESS_DELIVERY, 48 and
            // 80 and 160 responses to fetch, forward and store delivery, 128 response to mediate
            // delivery.
            int type = ((StoredMessage) message).getMessageType();
            // if it is a: AcceptDelivery, ResponseToForwardDelivery, ResponseToStoreDelivery,
            // ProcessDelivery or ResponseToFetchDelivery and has a ProcessCardBundle
            if ((type == 1 || type == 80
                    || type == 160 || type == 9 || type == 48)
                    && ((StoredMessage) message).getProcessCardBundle() != null)
            { // return the ProcessCardBundle
                return ((StoredMessage) message).getProcessCardBundle();
            }
            else if (type == 128 && ((StoredMessage) message).getProcessCardBundleReply() != null)
            { // if it is a ResponseToMediateDelivery, return the reply ProcessCardBundle
                return ((StoredMessage) message).getProcessCardBundleReply();
            }
            else
            {// else: try to get the custom header for the ProCardBundles
                // Reached for other stored types, or when the expected bundle is null; the custom
                // header is then the last source.
                ProcessCardBundle[] pcb = getProCardsFromCustomHeader((StoredMessage) message);
                if (pcb != null)
                {// return the first ProcessCardBundle
                    // Element 0 is the plain bundle; it can be null when the header held only a
                    // reply bundle.
                    return pcb[0];
                }
                else
                { // else throw an IllegalArgumentException
                    throw new IllegalArgumentException("Wrong message type to get a ProcessCardBundle.");
                }
            }
        }
        else
        {// managing OSCIMessages
            // Each type code here is tied to the message class it is cast to; adding a code needs
            // the matching cast.
            switch (message.getMessageType())
            {
                case 1:
                    return ((AcceptDelivery) message).getProcessCardBundle();
                case 9: 
                    return ((ProcessDelivery) message).getProcessCardBundle();
                case 48:
                    return ((ResponseToFetchDelivery) message).getProcessCardBundle();
                case 64:
                    ProcessCardBundle[] processCards = ((ResponseToFetchProcessCard) message).getProcessCardBundles();
                    if (processCards != null && processCards.length > 0)
                    {
                        return processCards[0];
                    }
                    return null;
                case 80:
                    return ((ResponseToForwardDelivery) message).getProcessCardBundle();
                case 128:
                    return ((ResponseToMediateDelivery) message).getProcessCardBundleReply();
                case 160:
                    return ((ResponseToStoreDelivery) message).getProcessCardBundle();
                default:
                    throw new IllegalArgumentException("Wrong message type to get a ProcessCardBundle.");
            }
        }
    }

    /**
     * Look for a possible ProCardBundle in the
     * StoredMessage.getCustomHeaders()
     * @param sm the StoredMessage to search at
     * @return first processCardBundle, second processCardBundle reply
     */
    private static ProcessCardBundle[] getProCardsFromCustomHeader(StoredMessage sm)
    {
        String head = null;
        String[] ch = sm.getCustomHeaders();
        for (int i = 0; i < ch.length; i++)
        {
            // The first header containing the marker wins; later ones are ignored.
            if (ch[i].indexOf("GOV2_CE_PROCESSCARD") >= 0)
            {
                head = ch[i];
                break;
            }
        }
        if (head != null)
        {
            try
            {
                // replaceAll takes a regular expression; this marker has no special characters, so
                // every occurrence is replaced literally.
                head = head.replaceAll("GOV2_CE_PROCESSCARD", "Delivery");
                return parseProcessCardBundles(head);
            }
            catch (SAXException e)
            {
                return null;
            }
            catch (IOException e)
            {
                return null;
            }
            catch (ParserConfigurationException e)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }
    
    /**
     * get a list of the references from an osci signature
     * @return {@link MessagePart[]} the referenced message parts
     */
    public static MessagePart[] getReferences(OSCISignature osciSignature)
    {
        // The array follows the iteration order of the references map's values.
        return osciSignature.getReferences().values().toArray(
                new MessagePart[osciSignature.getReferences().size()]);
    }
    
    /**
     * get the URI of the digest method, which has been used for the signature for this messagepart
     * @param osciSigRef the osci message part (attachment or message parts itself)
     * @return {@link String} the URI of the digest method, or null if the messagepart is not referenced
     */
    public static String getDigestMethodAlgorithm(MessagePart osciSigRef, OSCISignature osciSignature) 
    throws IllegalArgumentException
    {
        // Null when the part's RefID has no entry in the signature's digest methods.
        return (String) osciSignature.getDigestMethods().get(osciSigRef.getRefID());
    }

    /**
     * get the digest of this messagepart (attachment or messagepart itself)
     * @param osciSigRef the osci message part (attachment or message parts itself)
     * @return {@link byte[]} of the digest value, or null if the messagepart is not referenced
     */
    public static byte[] getDigestValue(MessagePart osciSigRef, OSCISignature osciSignature) 
    throws IllegalArgumentException
    {
        return (byte[]) osciSignature.getDigests().get(osciSigRef.getRefID());
    }

    /**
     * This method will parse an XML snippet and is able to parse a GOV2_PROCESSCARD
     * @return processCardBundle[0] is a ProcessCardBundle and [1] a ReplyProcessCardBundle
     */
    public static ProcessCardBundle[] parseProcessCardBundles(final String head) 
    throws SAXException, IOException, ParserConfigurationException
    {
        SAXParserFactory saxFactory = SAXParserFactory.newInstance();
        // Hardened against external entities before the parser is created, since the factory
        // settings apply only to parsers made afterwards.
        SecurityUtils.protectFactoryAgainstXXE(saxFactory);
        // Namespace awareness makes the osci prefixes of the bundle elements resolve; an
        // undeclared prefix would then fail the parse.
        saxFactory.setNamespaceAware(true);
        SAXParser parser = saxFactory.newSAXParser();
        XMLReader reader = parser.getXMLReader();
        reader.setFeature("http://xml.org/sax/features/validation", false);
        ProcessCardParser pcp = new ProcessCardParser(reader);
        reader.setContentHandler(pcp);
        String handleString = head;
        // Without a declared osci namespace, the declarations are inserted just before the first
        // "Id=", e.g. '<Delivery Id="a">' becomes '<Delivery xmlns:ds=... Id="a">'. In that case
        // the snippet must contain "Id=", or substring throws.
        if (handleString.indexOf("xmlns:osci") < 0)
        {
            handleString = handleString.substring(0, handleString.indexOf("Id=")) 
                         + "xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" xmlns:osci=\"http://www.osci.de/2002/04/osci\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xenc=\"http://www.w3.org/2001/04/xmlenc#\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " 
                         + handleString.substring(handleString.indexOf("Id="), handleString.length());
        }
        reader.parse(new InputSource(new StringReader(handleString)));

        // Either element may be null when the snippet lacks that bundle.
        return new ProcessCardBundle[] {pcp.procBundle, pcp.procBundleReply};
    }
}
