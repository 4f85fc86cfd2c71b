package com.aspose.email;

import com.aspose.email.internal.common.Base642;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 * Provides methods to read Mboxo storage format.
 */
public final class MboxoStorageReader extends MboxStorageReader {

    public MboxoStorageReader(InputStream stream, MboxLoadOptions options) {
        this(Stream.fromJava(stream), options);
    }

    /**
     * Initializes class.
     *
     * @param stream  The stream for reading.
     * @param options The load options.
     */
    public MboxoStorageReader(Stream stream, MboxLoadOptions options) {
        super(stream, options);
    }

    /**
     * Initializes class.
     * Using fileName
     *
     * @param fileName file name with path
     * @param options  The load options.
     */
    public MboxoStorageReader(String fileName, MboxLoadOptions options) {
        super(fileName, options);
    }

    /**
     * Returns total items count in storage.
     */
    @Override
    public int getTotalItemsCount() {
        int count = 0;
        final long position = getStream().getPosition();
        byte[] line; // bytes copy
        while ((line = readLine(getStream())) != null) {
            if (byteArrayStartsFromMarker(line, MboxoMarker)) { // initial mark
                count++;
            }
        }
        getStream().setPosition(position);
        return count;
    }

    @Override
    void skipItems(int count) {
        int skipped = 0;
        byte[] line; // bytes copy
        while ((line = readLine(getStream())) != null && skipped < count) {
            if (byteArrayStartsFromMarker(line, MboxoMarker)) {
                skipped++;
            }
        }
        if (line != null) {
            // move back when message
            getStream().setPosition(getStream().getPosition() - line.length);
        } else {
            getStream().setPosition(0);
        }
    }

    /**
     * Reads next message from current position.
     *
     * @return {@link MailMessage} object or null if message was not found.
     */
    @Override
    public MailMessage readNextMessage() {
        final String[] ignoreMarker = new String[]{StringHelper.EMPTY};
        return readMessage(ignoreMarker, null, -1);
    }

    /**
     * Reads next message from current position.
     *
     * @param fromMarker The from marker for the message loaded.
     * @return {@link MailMessage} object or null if message was not found.
     */
    @Override
    public MailMessage readNextMessage(String[] fromMarker) {
        return readMessage(fromMarker, null, -1);
    }

    /**
     * Reads next message from current position.
     *
     * @param options The EML load options.
     * @return {@link MailMessage} object or null if message was not found.
     */
    @Override
    public MailMessage readNextMessage(EmlLoadOptions options) {
        final String[] ignoreMarker = new String[]{StringHelper.EMPTY};
        return readMessage(ignoreMarker, options, -1);
    }

    /**
     * Reads next message from current position.
     *
     * @param fromMarker The from marker for the message loaded.
     * @param options    The EML load options.
     * @return {@link MailMessage} object or null if message was not found.
     */
    @Override
    public MailMessage readNextMessage(String[] fromMarker, EmlLoadOptions options) {

        return readMessage(fromMarker, options, -1);
    }

    /**
     * Returns MboxMessageInfo message from current position.
     */
    @Override
    public MboxMessageInfo nextMessage() {
        return readMessageInfo(-1);
    }

    @Override
    MailMessage readMessageAt(EmlLoadOptions options, int index) {
        final String[] ignoreMarker = new String[]{StringHelper.EMPTY};
        return readMessage(ignoreMarker, options, index);
    }

    @Override
    MboxMessageInfo readMessageInfoAt(int index) {
        return readMessageInfo(index);
    }

    private MailMessage readMessage(String[] fromMarker, EmlLoadOptions options, int index_from_readat) {
        fromMarker[0] = StringHelper.EMPTY;

        final int limitState = readStateInt();

        // limit for evaluation mode feature
        if (itemIndex >= 50 &&
                (limitState == 1 || limitState == 0 && LicenseVerifier.checkLicense() == 0)) {
            // Запрещено чтение
            return null;
        }
        if (index_from_readat != -1 && (itemIndex == index_from_readat)) {
            return null;
        }

        byte[] line;

        long lastPosition = 0; // when last position ended (needed to get message position)
        boolean searchingMessageEnd = false;

        setCurrentDataSize(0);

        MemoryStream tempStream = new MemoryStream();
        try {
            while ((line = readLine(getStream())) != null) {
                if (byteArrayStartsFromMarker(line, MboxoMarker)) { // initial mark
                    Diagnostics.debug(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), Base642.toString(getStream().getPosition())}));

                    searchingMessageEnd = true;
                    if (tempStream.getLength() > 0) {
                        getStream().setPosition(lastPosition);
                        break;
                    }
                    fromMarker[0] = TextEncoding.getLineEncoding().getString(line);
                }
                if (searchingMessageEnd && !byteArrayStartsFromMarker(line, MboxoMarker)) {
                    tempStream.write(line, 0, line.length);
                }

                lastPosition = getStream().getPosition();
            }

            if (tempStream.getLength() <= 0) {
                return null;
            }

            itemIndex++;
            setCurrentDataSize(tempStream.getLength());

            EmlLoadOptions loadOpt = options;
            if (loadOpt == null) {
                loadOpt = new EmlLoadOptions();
                loadOpt.setVerifiedBlob((VerifiedBlob) this.markerState);
            }

            MailMessage mm = MailMessage.loadEml(tempStream, loadOpt);
            mm.setMarkerState(this.markerState);

            if (LicenseManager.isActivated()) {
                Metered.reportBytesUsed(getCurrentDataSize());
            }

            return mm;
        } finally {
            if (tempStream != null) {
                tempStream.dispose();
            }
        }
    }

    private MboxMessageInfo readMessageInfo(int index_from_readat) {
        String fromMarker = StringHelper.EMPTY;

        byte[] line;

        long entryId = 0;
        long lastPosition = 0; // when last position ended (needed to get message position)
        boolean searchingMessageEnd = false;
        boolean fullHeaderRead = false;

        int limitState = readStateInt();
        if (itemIndex >= 50) {
            if (limitState == 1) {
                // Запрещено чтение
                return null;
            }

            if (limitState == 0) {
                Integer licenseState = LicenseVerifier.checkLicense();
                if (licenseState == 0) {
                    // Запрещено чтение
                    return null;
                }
            }
        }
        if (index_from_readat != -1 && (itemIndex == index_from_readat)) {
            return null;
        }

        setCurrentDataSize(0);

        MemoryStream tempStream = new MemoryStream();
        try {
            // reading header
            while ((line = readLine(getStream())) != null) {
                if (byteArrayStartsFromMarker(line, MboxoMarker)) { // initial mark
                    Diagnostics.debug(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), Base642.toString(getStream().getPosition())}));

                    searchingMessageEnd = true;
                    fromMarker = TextEncoding.getLineEncoding().getString(line);
                    if (tempStream.getLength() == 0) {
                        entryId = getStream().getPosition();
                    }
                    if (tempStream.getLength() > 0) {
                        getStream().setPosition(lastPosition);
                        break;
                    }
                }
                if (searchingMessageEnd && !byteArrayStartsFromMarker(line, MboxoMarker)) {
                    if (StringHelper.areEqual(StringHelper.trim(TextEncoding.getLineEncoding().getString(line)), StringHelper.EMPTY)) {
                        // a blank line ends the header block
                        fullHeaderRead = true;
                    }
                    if (!fullHeaderRead) {
                        tempStream.write(line, 0, line.length);
                    }
                }

                lastPosition = getStream().getPosition();
            }

            if (tempStream.getLength() <= 0) {
                return null;
            }

            itemIndex++;
            setCurrentDataSize(tempStream.getLength());

            final HeaderCollection headers = new HeaderReader(tempStream).readHeaders();
            HeaderOnlyMessage msg = new HeaderOnlyMessage(headers);

            MboxEntryId id = new MboxEntryId(
                    (short) 1,
                    entryId);
            MboxMessageInfo info = new MboxMessageInfo(msg, id.toString(), fromMarker);

            if (LicenseManager.isActivated()) {
                Metered.reportBytesUsed(getCurrentDataSize());
            }

            return info;
        } finally {
            if (tempStream != null) {
                tempStream.dispose();
            }
        }
    }
}
