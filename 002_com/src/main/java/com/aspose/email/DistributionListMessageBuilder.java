/*
 * Turns an Exchange distribution list item into a MapiMessage. The constructor checks the item and
 * keeps it. toMapiMessage then chooses a path by the state field; for state 0 it creates a message
 * through the factory and copies the display name onto it.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.system.EnumExtensions;

class DistributionListMessageBuilder {
    private final DistributionListType distributionList;
    private final MapiMessage mapiMessage = null;
    private final int state = 0;
    private int mode = 1;

    public DistributionListMessageBuilder(DistributionListType distributionList) {
        if (distributionList == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        // The item class must match a decoded pattern with option 3, or construction fails, so
        // every builder holds a validated, non-null list.
        if (!StringHelper.matches(distributionList.getItemClass(),
                StringDecoder.decode(new byte[]{}),
                (short) 3)) {
            throw new AsposeInvalidOperationException("Message class does not meet IPM.Contact");
        }

        this.distributionList = distributionList;
    }

    public final MapiMessage toMapiMessage() {

        switch (state) {
            case 0:
                return buildMessage();
            case 1:
                return mapiMessage;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        EnumExtensions.toString(MessageSource.class, state));
        }
    }

    /**
     * A new message is built on every call. The display name is set only when present, so a null
     * name leaves whatever the factory produced.
     */
    private MapiMessage buildMessage() {
        MapiMessage message = MapiMessageFactory.create(distributionList);

        if (distributionList.getDisplayName() != null) {
            message.setProperty(KnownPropertyList.DISPLAY_NAME, distributionList.getDisplayName());
        }

        return message;
    }
}
