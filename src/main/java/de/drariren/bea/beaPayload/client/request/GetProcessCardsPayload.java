package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Payload zum Abruf von Bearbeitungskarten.
 */
public class GetProcessCardsPayload extends DefaultPayload
{

  /**
   * IDs der Nachrichten für welche die Bearbeitungskarte angefordert wird, als Komma separierte Liste.
   */
  private String messageIds = "";

  public String getMessageIds()
  {
    return messageIds;
  }

  public void setMessageIds(String messageIDs)
  {
    messageIds = messageIDs;
  }

  /**
   * For example, "a,b" gives [a, b] with no trimming. The default "" gives a single empty entry.
   * Trailing empty entries are dropped. The list returned is a new mutable copy.
   */
  public List<String> getMessageIDList()
  {
    return new ArrayList<>(Arrays.asList(this.messageIds.split(",")));
  }

}
