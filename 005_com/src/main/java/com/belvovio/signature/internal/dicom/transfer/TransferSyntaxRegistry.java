/*
 * Maps transfer syntax UIDs to TransferSyntax entries through a fixed table and a case-insensitive
 * lookup. findByUid trims and lowercases its argument, scans transferSyntaxes in order and returns
 * the first entry whose lowercased UID matches. When none matches, it builds a new placeholder
 * instead. Each entry is created by an instance initializer that calls the setters, which makes it
 * an anonymous subclass of TransferSyntax.
 */
package com.belvovio.signature.internal.dicom.transfer;

import com.belvovio.signature.internal.environment.StringHelper;

public class TransferSyntaxRegistry {
	
	// The type value groups the syntaxes by how their pixel data is encoded.
	public static final TransferSyntax[] transferSyntaxes = new TransferSyntax[] {

				new TransferSyntax() {{
					// There is no setType call here, so this entry keeps the default type 0, like
					// the other entries whose names describe uncompressed encodings.
					setUid("1.2.840.10008.1.2");
					setName("Implicit VR Endian");
				}},
				
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.1");
					setName("Explicit VR Little Endian");
					setType(0);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.1.99");
					setName("\tDeflated Explicit VR Little Endian");
					setType(0);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.2");
					setName("\tExplicit VR Big Endian");
					setType(0);
				}},
				new TransferSyntax() {{
					// From here the JPEG and JPEG-LS entries share type 1, which runs through the
					// .4.81 entry.
					setUid("1.2.840.10008.1.2.4.50");
					setName("Implicit VR Endian");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.51");					
					setName("Implicit VR Endian");
					setType(1);
				}},
				
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.52");					
					setName("JPEG Extended (Processes 3 & 5)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.53");					
					setName("JPEG Spectral Selection, Nonhierarchical (Processes 6 & 8)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.54");
					setName("JPEG Spectral Selection, Nonhierarchical (Processes 7 & 9)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.55");
					setName("JPEG Full Progression, Nonhierarchical (Processes 10 & 12)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.56");
					setName("JPEG Full Progression, Nonhierarchical (Processes 11 & 13)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.57");
					setName("JPEG Lossless, Nonhierarchical (Processes 14)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.58");
					setName("JPEG Lossless, Nonhierarchical (Processes 15)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.59");
					setName("JPEG Extended, Hierarchical (Processes 16 & 18)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.60");
					setName("JPEG Extended, Hierarchical (Processes 17 & 19)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.61");
					setName("JPEG Spectral Selection, Hierarchical (Processes 20 & 22)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.62");
					setName("JPEG Spectral Selection, Hierarchical (Processes 21 & 23)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.63");
					setName("JPEG Full Progression, Hierarchical (Processes 24 & 26)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.64");
					setName("JPEG Full Progression, Hierarchical (Processes 25 & 27)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.65");
					setName("JPEG Lossless, Nonhierarchical (Process 28)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.66");
					setName("JPEG Lossless, Nonhierarchical (Process 29)");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.70");
					setName("JPEG Lossless, Nonhierarchical, First- Order Prediction"
							+
							"(Processes 14 [Selection Value 1]):Default Transfer Syntax for Lossless JPEG Image Compression");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.80");
					setName("JPEG-LS Lossless Image Compression");
					setType(1);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.81");
					setName("JPEG-LS Lossy (Near- Lossless) Image Compression");
					setType(1);
				}},
				new TransferSyntax() {{
					// The four JPEG 2000 entries use type 2.
					setUid("1.2.840.10008.1.2.4.90");
					setName("JPEG 2000 Image Compression (Lossless Only)");
					setType(2);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.91");
					setName("JPEG 2000 Image Compression");
					setType(2);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.92");
					setName("JPEG 2000 Part 2 Multicomponent Image Compression (Lossless Only)");
					setType(2);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.93");
					setName("JPEG 2000 Part 2 Multicomponent Image Compression");
					setType(2);
				}},
				new TransferSyntax() {{
					// Type values are not in table order: JPIP uses 5 here, before RLE (3) and
					// MIME (4). Lookup matches by UID only, so order would matter only if two
					// entries shared a UID.
					setUid("1.2.840.10008.1.2.4.94");
					setName("JPIP Referenced");
					setType(5);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.95");
					setName("JPIP Referenced Deflate");
					setType(5);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.5");
					setName("RLE Lossless");
					setType(3);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.6.1");
					setName("RFC 2557 MIME Encapsulation");
					setType(4);
				}},
				new TransferSyntax() {{
					// MPEG2 has type 6 and the two H.264 entries below have type 7; no table entry
					// uses 8, which findByUid gives the placeholder.
					setUid("1.2.840.10008.1.2.4.100");
					setName("MPEG2 Main Profile Main Level");
					setType(6);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.102");
					setName("MPEG-4 AVC/H.264 High Profile / Level 4.1");
					setType(7);
				}},
				new TransferSyntax() {{
					setUid("1.2.840.10008.1.2.4.103");
					setName("MPEG-4 AVC/H.264 BD-compatible High Profile / Level 4.1");
					setType(7);
				}},
 };
				
	/// <summary>Return a transfer syntax entry from the Transfer Syntax Registry table.</summary>
    public static TransferSyntax findByUid(String uid)
    {
    	// The argument is trimmed and both sides are lowercased, so " 1.2.840.10008.1.2.1 "
    	// matches the Explicit VR Little Endian entry; registry UIDs themselves are compared
    	// untrimmed.
    	String test = StringHelper.toLowerInvariant(StringHelper.trim(uid));

        // Scans all 35 entries in array order and stops at the first match.
        for (TransferSyntax syntax : transferSyntaxes)
        {
        	// Returns the table's own instance, shared by every caller; setters called on it
        	// change the table, so a caller needing a private value should take copy().
        	if (StringHelper.areEqual(StringHelper.toLowerInvariant(syntax.getUid()), test))
        		return syntax;
        }

        // Unknown UID: return a placeholder entry
        TransferSyntax syntax = new TransferSyntax();
        // A fresh placeholder is built on each miss and never added to the table; since equals
        // compares fields, any two placeholders are equal, and type 8 marks a miss.
        syntax.setUid("None");
        syntax.setName("Unknown");
        syntax.setType(8);

        return syntax;
	}
       

}
