package de.dalrefen.common.asn1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * One ASN.1 element: its tag and, if it is constructed, its child elements.
 */
public class ASN1 {

    private final ASN1Primitive primitive;
    private final byte[] encoded;

    /**
     * @throws IOException if the bytes hold no ASN.1 element
     */
    public ASN1(byte[] encoded) throws IOException {
        this(ASN1Primitive.fromByteArray(encoded));
    }

    private ASN1(ASN1Primitive primitive) throws IOException {
        this.primitive = primitive;
        this.encoded = primitive.getEncoded(ASN1Encoding.DER);
    }

    /**
     * @return the tag number, such as 6 for an object identifier, 16 for a sequence
     */
    public Integer getDTag() {
        int tag = encoded[0] & 0x1F;
        if (tag != 0x1F) {
            return tag;
        }
        tag = 0;
        for (int i = 1; i < encoded.length; i++) {
            tag = (tag << 7) | (encoded[i] & 0x7F);
            if ((encoded[i] & 0x80) == 0) {
                break;
            }
        }
        return tag;
    }

    /**
     * @return the elements inside a constructed element (sequence, set or tagged); empty otherwise
     */
    public List<ASN1> getChildElementList() throws IOException {
        List<ASN1> children = new ArrayList<>();
        ASN1Encodable[] elements = null;
        if (primitive instanceof ASN1Sequence) {
            elements = ((ASN1Sequence) primitive).toArray();
        } else if (primitive instanceof ASN1Set) {
            elements = ((ASN1Set) primitive).toArray();
        } else if (primitive instanceof ASN1TaggedObject && (encoded[0] & 0x20) != 0) {
            elements = ASN1Sequence.getInstance((ASN1TaggedObject) primitive, false).toArray();
        }
        if (elements != null) {
            for (ASN1Encodable e : elements) {
                children.add(new ASN1(e.toASN1Primitive()));
            }
        }
        return children;
    }

    public int getChildElementCount() throws IOException {
        return getChildElementList().size();
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }
}
