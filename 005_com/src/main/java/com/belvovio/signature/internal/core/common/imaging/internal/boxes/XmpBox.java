/*
 * Holds XMP metadata in a JPEG2000 UUID box whose identifier is Jp2Constants.XMP_UUID. The
 * metadata comes from a caller, from the default packet that setXmp builds, or from parsing the
 * UTF-8 text that follows the 16 UUID bytes in existing box data. When the box is written, getData
 * delegates to getExtraData, which serializes the current metadata to XML on every call. Changes
 * made through setXmp or to the held XmpMetadata therefore appear in the written bytes, not the
 * bytes given at construction.
 */
package com.belvovio.signature.internal.core.common.imaging.internal.boxes;

import com.belvovio.signature.internal.core.common.imaging.internal.environment.CompatibilitySettings;
import com.belvovio.signature.internal.core.common.imaging.internal.environment.PacketTemplate;
import com.belvovio.signature.internal.core.common.imaging.internal.jp2file.Jp2Constants;
import com.belvovio.signature.internal.core.common.imaging.internal.xmpparsing.XmpDocumentParser;
import com.belvovio.signature.internal.xmp.PacketTrailer;
import com.belvovio.signature.internal.xmp.XmpHeader;
import com.belvovio.signature.internal.xmp.XmpMeta;
import com.belvovio.signature.internal.xmp.XmpMetadata;
import com.belvovio.signature.internal.common.api.impl.xmp.schemas.xmpbaseschema.XmpBaseSchema;
import java.nio.charset.StandardCharsets;

/**
 * Represents a JPEG2000 box containing XMP metadata
 */
public class XmpBox extends UuidBox {
    /**
     * Xmp metadata
     */
    private XmpMetadata xmp;

    /**
     * Get XMP metadata
     */
    public XmpMetadata getXmp() {
        return xmp;
    }

    /**
     * Set XMP metadata; a null value creates new metadata with a base schema
     */
    public void setXmp(XmpMetadata value) {
        XmpMetadata valueLocal = value;
        if (valueLocal == null) {

            XmpHeader header;

            // A freshly created CompatibilitySettings value, turned into a string, seeds the
            // header of the default packet.
            header = new XmpHeader(CompatibilitySettings.create().toString());

            PacketTrailer trailer;
            trailer = new PacketTrailer(true);

            XmpMeta meta;
            meta = new XmpMeta();

            valueLocal = new XmpMetadata(header, trailer, meta);

            XmpBaseSchema baseSchema;

            baseSchema = new XmpBaseSchema();

            PacketTemplate template;
            // A single timestamp taken now is used for both the create date and the modify date,
            // so a new packet starts with the two equal.
            template = PacketTemplate.now().toUniversal();

            baseSchema.setCreateDate(template.toUniversal());
            baseSchema.setModifyDate(template.toUniversal());

            valueLocal.addSchema(baseSchema);
        }
        xmp = valueLocal;
    }

    public XmpBox() {
        this((XmpMetadata) null);
        setXmp(null);
    }

    public XmpBox(XmpMetadata metadata) {
        // The box type is the same value UuidBoxReader matches. XMP_UUID is passed as the box
        // data, so the UuidBox constructor takes its first 16 bytes as the UUID returned by
        // getUuid.
        super(1970628964, Jp2Constants.XMP_UUID);
        setXmp(metadata);
    }

    public XmpBox(int boxType, byte[] existingBoxData) {
        super(boxType, existingBoxData);
        // The bytes after the UUID are decoded as UTF-8 text and parsed as an XMP packet.
        String xmpMetadata = new String(extraData, 0, extraData.length, StandardCharsets.UTF_8);

        setXmp(new XmpDocumentParser(xmpMetadata).parse());
    }

    /**
     * Get extra data: XMP metadata packet
     */
    @Override
    public byte[] getExtraData() {
        String s = xmp.toXml();
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Unlike UuidBox, the result starts with the 16 UUID bytes and then holds the UTF-8 XML,
        // which is the whole box body Jp2Box.write sends. For example, a 200-byte XML packet gives
        // a 216-byte array.
        byte[] data = new byte[16 + bytes.length];
        System.arraycopy(getUuid().toByteArray(), 0, data, 0, 16);
        System.arraycopy(bytes, 0, data, 16, bytes.length);
        return data;
    }

    /**
     * Get data: XMP metadata
     */
    @Override
    protected byte[] getData() {
        return getExtraData();
    }
}
