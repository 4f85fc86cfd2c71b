/*
 * Converts between three forms of contact data: folder entries, attachments and MAPI contacts.
 * toPropertyCollection turns name/alias/location entries into tagged MAPI properties, trying the
 * static codes table through tryAddProperty first and falling back to attributeIndex lookups for a
 * few special entries. toMapiAttachment writes an Attachment's content and text encoding into a
 * MapiAttachment with media type, location and size properties. toContactData goes the other way,
 * letting each non-null section of a MapiContact add its own vCard properties, then adding note,
 * name and certificate entries.
 */
package com.aspose.email;

import com.aspose.email.internal.mapping.FieldMapper;
import com.aspose.email.internal.util.ArrayCopy;
import com.aspose.email.internal.util.BinaryEncoder;
import com.aspose.email.internal.util.IntFormatter;
import com.aspose.email.internal.util.ListLabelFormatter;
import com.aspose.email.internal.util.StringFormatter;
import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;

class MapiContactConverter
{
    protected int kind;
    protected Contact contact;
    private FieldMapper fieldMapper;
    /**
     * Maps an entry's (name, alias) pair to a MAPI property tag; tryAddProperty reads the property
     * type from the tag's low 16 bits.
     */
    private static final Dictionary<StringPair, Long> codes = new Dictionary<StringPair, Long>();
    protected HtmlNode content = null;
    /**
     * Maps a normalized alias or name to an integer code that the switches in toPropertyCollection
     * branch on.
     */
    private static final LookupTable attributeIndex;

    /**
     * Entries that match nothing or whose value does not parse are skipped silently, so the result
     * holds only recognized entries; the one exception aborts the whole conversion.
     */
    private MapiPropertyCollection toPropertyCollection(Iterable<FolderEntry2> entries)
    {
        MapiPropertyCollection properties = new MapiPropertyCollection();

        for (FolderEntry2 nodes : entries)
        {
            // tryAddProperty returns true only after adding a property, so unknown pairs and parse
            // failures fall through to the alias switch below.
            if (tryAddProperty(nodes, properties))
            {
                continue;
            }

            // Only alias codes 241 and 243 are handled here; every other alias skips the entry.
            switch(attributeIndex.lookup(StringHelper.normalize(nodes.getAlias()))) {
                case 241:
					switch(attributeIndex.lookup(StringHelper.normalize(nodes.getName()))) {
                        case 245:
                            // For alias 241 with name 245, the location must equal an accepted
                            // value; any other location aborts the conversion.
                            if (TextDecoder.decode(new byte[] {}).equals(StringHelper.normalize(nodes.getLocation())) || TextDecoder.decode(new byte[] {}).equals(StringHelper.normalize(nodes.getLocation())))
                            {
                                continue;
                            }

                            // Throwing here discards the partly filled collection, since it is
                            // never returned.
                            throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));

                        default:
                            continue;
                    }
 
                case 243:
					// The location is HTML-decoded once and shared by both name cases below.
					String value = HttpUtility.htmlDecode(nodes.getLocation());
                    long id;
					MapiProperty mp;
					switch(attributeIndex.lookup(StringHelper.normalize(nodes.getName()))) {
                        case 251:
							long tmp;
							long[] tmp_arr1 = new long[1];
							// A non-numeric value skips the entry instead of failing.
							boolean tmp_res1 = StringFormatter.tryParseLong(value,tmp_arr1);
							tmp = tmp_arr1[0];
							if (!tmp_res1)
								continue;
                            // The parsed long is cast to int before matching, so 4294967297
                            // matches case 1. A value of 0 is stored as 0. For example, "4"
                            // becomes 32793, while an unlisted code such as 2 or 9 becomes
                            // 0xFFFFFFFD.
                            switch ((int)tmp)
                            {
                                case 0:
                                    break;
                                case 1: tmp = 32791L;
                                    break;
                                case 3: tmp = 14870L;
                                    break;
                                case 4: tmp = 32793L;
                                    break;
                                case 5: tmp = 32792L;
                                    break;
                                case 6: tmp = 32816L;
                                    break;
                                case 7: tmp = 32820L;
                                    break;
                                case 8: tmp = 32818L;
                                    break;
                                case 10: tmp = 32821L;
                                    break;
                                case 11: tmp = 32819L;
                                    break;
                                case 12: tmp = 32817L;
                                    break;

                                default: tmp = 0xFFFFFFFDL;
                                    break;
                            }


							// The 32-bit value fills the first four bytes of an 8-byte buffer; the
							// remaining four stay zero.
							byte[] buf = new byte[8];
                            Array.boxing(BitConverter.getBytesUInt32(tmp)).copyTo(Array.boxing(buf), 0);
                            mp = new MapiProperty(2147876867L, buf);
                            properties.add(2147876867L, mp);
                            continue;

                        case 247:
                        case 248:
                        case 249:
                        {
							MailAddressCollection addresses = new MailAddressCollection();
                            addresses.parseStrict(value);
                            // If parsing yields no address the entry is skipped; when several are
                            // parsed only the first is stored.
                            if (addresses.size() == 0) continue;

							MailAddress address = addresses.get_Item(0);
                            // the sixth character of the entry name picks the address slot
                            switch (nodes.getName().charAt(5))
                            {
                                // Only '1' and '2' select the first two tags; any other sixth
                                // character falls to the third. A name shorter than six characters
                                // makes charAt throw StringIndexOutOfBoundsException.
                                case '1': id = 2156068894L;
                                    break;
                                case '2': id = 2157117470L;
                                    break;
                                default: id = 2158166046L;
                                    break;
                            }
                            // Only the bare address is kept, encoded with the default text
                            // encoding.
                            mp = new MapiProperty(id, TextEncoding.getDefault().encode(address.getAddress()));
                            properties.add(id, mp);
                            continue;
                        }
                    }
 
                    // Other name codes under alias 243 add nothing.
                    continue;

                default:
                    continue;
            }

        }

        return properties;
    }

    /**
     * The attachment's content is written fully into memory before the MapiAttachment is built,
     * and idx is handed to its constructor unchanged.
     */
    private MapiAttachment toMapiAttachment(Attachment attach, int idx)
    {
        MemoryStream stream = new MemoryStream();
        attach.writeContentTo(stream);
        byte[] attachData = stream.toArray();

        TextEncoding c = attach.getTextEncoding();

		TextEncoding ttce = c;
        int flags = 0;
        int cpid = 0;

        if (c == null)
            ttce = TextEncoding.getDefault();

        // Unicode gives flags 1 and code page 0; the default encoding gives 0 and 0; any other
        // encoding keeps flags 0 and records its code page. A null encoding counts as the default.
        if (EncodingHelper.sameEncoding(ttce, TextEncoding.getUnicode()))
            flags = 1;
        else if (!EncodingHelper.sameEncoding(ttce, TextEncoding.getDefault()))
            cpid = ttce.getCodePage();

        MapiAttachment mattach = new MapiAttachment(attach.getName(), attachData, idx, flags, true, cpid);

        // The media type is stored only when a content type exists and its media type is
        // non-empty, using the same flags as the name.
        if (attach.getContentType() != null && !StringHelper.isEmpty(attach.getContentType().getMediaType()))
            mattach.setStringWithFlag(923664414L, attach.getContentType().getMediaType(), flags);

        // The header is looked up by a name taken from StringIndexTable; a missing or empty header
        // sets no location properties.
        String contentLocation = attach.getContentPart().getHeaders().get_Item(StringIndexTable.getName(5));
        if (!StringHelper.isEmpty(contentLocation))
        {
            contentLocation = StringHelper.trimEndChars(StringHelper.trimChars(contentLocation, new char[] {}), new char[] {});
            // If trimming leaves nothing, neither the location nor the inline flag is set.
            if (contentLocation.length() > 0)
            {
                mattach.setStringWithFlag(923926558L, contentLocation, flags);
                // The inline value 4 is written only for a location-bearing attachment whose
                // disposition is inline.
                if (attach.getContentDisposition() != null && attach.getContentDisposition().getInline())
                    mattach.setPropertyLong(924057603L, 4L);
            }
        }

        // This is set last so getPropertiesSize counts every property added above; a size of 120
        // stores 124.
        mattach.setPropertyLong(236978179L, mattach.getPropertiesSize() + 4);

        return mattach;
    }

    /**
     * Adds nothing and returns false when the pair is unknown, the value fails to parse or the
     * tag's type is not one handled below.
     */
    private boolean tryAddProperty(FolderEntry2 fe, MapiPropertyCollection properties)
    {
        StringPair keypair = new StringPair(fe.getName(), fe.getAlias());

        if (codes.containsKey(keypair))
        {
            long id = BinaryEncoder.toLong(codes.get_Item(keypair));
            String value = HttpUtility.htmlDecode(fe.getLocation());
			MapiProperty mp;
			long tmp;
            // the low 16 bits of the tag hold the property type
            switch ((int)(id & (long)0xFFFF))
            {
                // Types 2 and 11 both parse as a short. For example, "1" puts the 16-bit value 1
                // in the first two bytes of an 8-byte buffer.
                case 2:
				case 11:
					short[] tmp_arr1 = new short[1];
					boolean tmp_res1 = ListLabelFormatter.tryParseShort(value,tmp_arr1);
					tmp = tmp_arr1[0];
                    if (!tmp_res1) return false;


					byte[] buf = new byte[8];
                    Array.boxing(BitConverter.getBytesInt16((short)tmp)).copyTo(Array.boxing(buf), 0);
                    mp = new MapiProperty(id, buf);
                    break;

                // Type 3 parses a 32-bit int, stored in the first four bytes of an 8-byte buffer.
                case 3:
					int[] tmp_arr2 = new int[1];
					boolean tmp_res2 = IntFormatter.tryParseInt(value,tmp_arr2);
					tmp = tmp_arr2[0];
					if (!tmp_res2) return false;

					byte[] buf1 = new byte[8];
                    Array.boxing(BitConverter.getBytesInt32((int)tmp)).copyTo(Array.boxing(buf1), 0);
                    mp = new MapiProperty(id, buf1);
                    break;

                // Types 30 and 4126 store the decoded text as bytes of the default encoding.
                case 30:
                case 4126: mp = new MapiProperty(id, TextEncoding.getDefault().encode(value));
                    break;

                case 64:
					// tryParse returns its result through the one-element array, which is copied
					// back into dt; on failure the method returns before dt is used.
					DateTime dt = new DateTime();
					DateTime[] dt_arr = new DateTime[]{dt};
                    boolean parsed = DateTime.tryParse(value, dt_arr);
					dt_arr[0].CloneTo(dt);
                    if (!parsed)
                        return false;
                    
                    mp = MapiProperty.createDateTimeProperty(id, dt.Clone());
                    break;
                default:
                    return false;
            }

            properties.add(id, mp);

            return true;
        }

        return false;
    }

    /**
     * Sections are added in a fixed order, so later sections write after earlier ones in the same
     * PropertyList.
     */
    private PropertyList toContactData(MapiContact contact)
    {
        PropertyList vCard = new PropertyList();

        if (contact.getNameInfo() != null)
            contact.getNameInfo().addProperties(vCard);
        if (contact.getPersonalInfo() != null)
            contact.getPersonalInfo().addProperties(vCard);
        if (contact.getProfessionalInfo() != null)
            contact.getProfessionalInfo().addProperties(vCard);

        if (contact.getTelephones() != null)
            contact.getTelephones().addProperties(vCard);
        if (contact.getElectronicAddresses() != null)
            contact.getElectronicAddresses().addProperties(vCard);
        if (contact.getPhysicalAddresses() != null)
        {
            // Physical addresses get the professional office location as a label, or an empty
            // label when none is set.
            String label = contact.getProfessionalInfo() != null && !StringHelper.isEmpty(contact.getProfessionalInfo().getOfficeLocation()) ? contact.getProfessionalInfo().getOfficeLocation() : StringHelper.EMPTY;
            contact.getPhysicalAddresses().addProperties(vCard, label);
        }

        if (contact.getEvents() != null)
            contact.getEvents().addProperties(vCard);
        if (contact.getOtherFields() != null)
            contact.getOtherFields().addProperties(vCard);
        if (contact.getPhoto() != null)
            contact.getPhoto().addProperties(vCard);

        // The body is added as a separate property only when it is non-empty.
        if (!StringHelper.isEmpty(contact.getBody()))
        {
            VCardProperty note = new VCardProperty();
            note.setValue(TextDecoder.decode(new byte[] {}));
            note.setEncodingType(0);
            note.setDecodedValue(contact.getBody());

            vCard.setProperty(TextDecoder.decode(new byte[] {}), note);
        }

        // The subject is used only when no property exists under that key yet, so a value added by
        // the name section takes precedence.
        if (!StringHelper.isEmpty(contact.getSubject()) && !vCard.containsProperty(""))
        {
            VCardProperty fn = new VCardProperty();

            fn.setValue("");
            fn.setDecodedValue(contact.getSubject());

            vCard.setProperty("", fn);
        }

        // Only the first multi-valued entry that yields a type-3 record becomes a vCard property;
        // later entries are ignored.
        if (contact.getProperties() != null && contact.getProperties().containsKey(980422914L))
        {
            MapiProperty property = contact.getProperties().get_Item(980422914L);
            if (property.getMVEntries().size() > 0)
            {
                for (byte[] data : (Iterable<byte[]>) property.getMVEntries())
                {
                    byte[] certData = null;

                    // walk the type/length records and take the payload of the record of type 3
                    for (int pos = 0; pos < data.length - 4;)
                    {
                        // Each record is a 2-byte type and a 2-byte length that includes the
                        // 4-byte header. For example, type 1 with length 8 at pos 0 moves pos to
                        // 8, and type 3 with length 10 yields 6 payload bytes. A record header
                        // starting in the last four bytes is never read.
                        int type = BitConverter.toUInt16(data, pos);
						int length;
                        length = BitConverter.toUInt16(data, pos + 2);

                        // A length below 4 or past the remaining data stops the walk, leaving
                        // certData null for this entry.
                        if (length < 4 || length > data.length - pos)
                        {
                            break;
                        }

                        if (type == 3)
                        {
                            certData = new byte[length - 4];
                            ArrayCopy.copy(Array.boxing(data), pos + 4, Array.boxing(certData), 0, length - 4);
                            break;
                        }

                        pos = pos + (length & 0xFFFF);
                    }

                    if (certData != null)
                    {
                        VCardProperty category = new VCardProperty();
                        category.setValue(TextDecoder.decode(new byte[] {}));
                        category.addParam(TextDecoder.decode(new byte[] {}));
                        
						category.setEncodingType(1);
                        category.setEncoding(TextEncoding.getDefault());

                        // The certificate bytes are encoded with BinaryEncoder, have one substring
                        // replaced and are wrapped with fixed text to form the property's group.
                        category.setGroup(StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), StringHelper.replace(BinaryEncoder.encode(certData,1), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {})), TextDecoder.decode(new byte[] {}) }));

                        vCard.setProperty(TextDecoder.decode(new byte[] {}), category);
                        break;
                    }
                }
            }
        }

        return vCard;
    }

}
