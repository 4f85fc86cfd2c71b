/*
 * Builds the collection of message infos a caller asked for and sets it as the operation result.
 * execute can start the session first. It runs UIDL when the pool reports support, then takes the
 * infos held by the session, or lists them from the server. It narrows them to the requested
 * unique ids or sequence numbers and fills each one through TOP commands, either spread over
 * pooled connections or run on this operation's own connection. When a query is given, each info
 * is tested by writing the query as XML and walking its logic nodes down to field conditions. The
 * session and mMessages fields are set by execute and read by the private fetch helpers it calls.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.DateFormatInfo;
import com.aspose.email.internal.lang.BooleanFormatter;
import com.aspose.email.internal.lang.StringExtensions;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectExtensions;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.xml.MailQueryReader;
import com.aspose.email.internal.xml.QueryXmlWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/** 
 * Retrieves a listing of messages which match the specified options.
*/
class Pop3MessageListing extends Pop3Operation
{
    /** 
     Specifies the extent of data to be downloaded for each message.
    */
    private int mode = 1;

    /** 
     Specifies the search options.
    */
    private MailQuery query = null;

    /** 
     Indicates whether the synchronization step is run before listing.
    */
    private boolean requiresSync = false;

    /** 
     Specifies the maximum extent of data used for message info building.
    */
    private int chunkSize = 1;
    /**
     * Set at the start of execute; fetchMessagesParallel reads its connection pool, including from
     * the cleanup callback.
     */
    private Pop3Session session;
    /**
     * The working collection: each filtering step replaces it, and the fetch helpers update its
     * entries in place.
     */
    private Pop3MessageInfoCollection mMessages;

    /** 
     The list of unique message identifiers.
    */
    private Iterable<String> uniqueIds = null;

    /** 
     The list of message sequence numbers.
    */
    private Iterable<Integer> sequenceNumbers = null;

    /**
     * Keeps only the id list, so the sync step stays off and mode stays 1, which means TOP data is
     * still fetched for each listed message.
     */
    public Pop3MessageListing(IConnection context, Iterable<String> uniqueIds, boolean requiresSync)
    {
        super(zbnx.a(new byte[]{}), context);
        this.uniqueIds = uniqueIds;
    }

    public Pop3MessageListing(EmailClient client, Iterable<String> uniqueIds, boolean requiresSync)
    {
        super(zbnx.a(new byte[]{}), client);
        this.uniqueIds = uniqueIds;
    }

    /**
     * Keeps only the sequence numbers; options does not reach any field, and mode stays 1.
     */
    public Pop3MessageListing(IConnection context, Iterable<Integer> sequenceNumbers, int options)
    {
        super(zbnx.a(new byte[]{}), context);
        this.sequenceNumbers = sequenceNumbers;
    }

    public Pop3MessageListing(EmailClient client, Iterable<Integer> sequenceNumbers, int options)
    {
        super(zbnx.a(new byte[]{}), client);
        this.sequenceNumbers = sequenceNumbers;
    }

    /**
     * A query-based listing in which bit 1 of mode decides whether TOP data is fetched, and
     * requiresSync decides whether SessionStarter runs before anything else.
     */
    public Pop3MessageListing(IConnection context, MailQuery query, boolean requiresSync, int mode)
    {
        super(zbnx.a(new byte[]{}), context);
        this.query = query;
        this.requiresSync = requiresSync;
        this.mode = mode;
    }

    public Pop3MessageListing(EmailClient client, MailQuery query, boolean requiresSync, int mode)
    {
        super(zbnx.a(new byte[]{}), client);
        this.query = query;
        this.requiresSync = requiresSync;
        this.mode = mode;
    }

    @Override
    void execute()
    {
        session = getSession();

        if (requiresSync)
        {
            // Runs before the pool and the infos are read, so the rest of execute works on a
            // started session.
            new SessionStarter(this).run();
        }

        // The cast requires the session's pool to be a Pop3ConnectionPool; any other pool type
        // throws ClassCastException here.
        Pop3ConnectionPool pool = (Pop3ConnectionPool) session.getConnectionPool();

        // First, get unique identifiers of messages 
        if ((pool.isSupported() != null ? pool.isSupported() : false))
        {
            // Reached only when isSupported returns true; a null answer counts as unsupported.
            Pop3UidlCommand uidlCommand = new Pop3UidlCommand(this);
            uidlCommand.run();
        }
        else
        {
            if (uniqueIds != null && hasItems(uniqueIds))
            {
                // An empty id list passes through; only a non-empty one needs UIDL support and is
                // refused when it is missing.
                throw new AsposeNotSupportedException("Operation '{0}' is not supported", zbnx.a(new byte[]{}));
            }
        }

        // Extract all message infos from session
        mMessages = com.aspose.email.MessageIdIndex.toPop3Collection(session.getMessageInfos());

        // If there is no such infos then obtain them from the service
        if (mMessages == null)
        {
            // The server listing is used only when the session yields no collection at all.
            Pop3ListOperation listOp = new Pop3ListOperation(this);
            listOp.run();

            Pop3MessageInfoCollection pop3Infos = listOp.getMessageInfos();

            if (pop3Infos == null)
            {
                // A null listing becomes an empty collection, so the filters, the fetch step and
                // the result never see null.
                pop3Infos = new Pop3MessageInfoCollection();
            }
            mMessages = pop3Infos;
        }

        // If the user passed unique identifiers, keep only those messages
        if (uniqueIds != null && hasItems(uniqueIds))
        {
            Pop3MessageInfoCollection filteredInfos = new Pop3MessageInfoCollection();

            for (String id : uniqueIds)
            {
                // Ids without a matching info are skipped, and the new collection follows the
                // order of the caller's ids rather than the server order.
                Pop3MessageInfo info = mMessages.getMessage(id);

                if (info != null)
                {
                    filteredInfos.addItem(info);
                }
            }
            mMessages = filteredInfos;
        }

        // If the user passed sequence numbers, keep only those messages
        if (sequenceNumbers != null && hasItems(sequenceNumbers))
        {
            Pop3MessageInfoCollection filteredInfos = new Pop3MessageInfoCollection();

            for (int sequenceNumber : sequenceNumbers)
            {
                // As with the id filter, unknown sequence numbers are skipped and the caller's
                // order is kept.
                Pop3MessageInfo info = mMessages.getMessage(sequenceNumber);

                if (info != null)
                {
                    filteredInfos.addItem(info);
                }
            }
            mMessages = filteredInfos;
        }

        // Retrieve headers of messages
        if ((mode & 1) != 0)
        {
            // Only a mode with bit 1 set reaches this switch; a mode of 0 or 2 returns the infos
            // without TOP data. Connection mode 0 spreads the work over pooled sessions, 1 uses
            // this operation's context, and any other value throws.
            switch (getMultiConnectionMode())
            {
                case 0:

                    fetchMessagesParallel();
                    break;

                case 1:

                    fetchMessagesSequentially();
                    break;

                default:

                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(MultiConnectionMode.class, getMultiConnectionMode()));
            }
        }

        // Set the result
        setOperationResult(mMessages);

        // Filter messages by the query
        if (query != null)
        {
            // The full collection has already been set as the result; a query replaces it with
            // this subset, and matchesQuery writes the query out again for every message.
            Pop3MessageInfoCollection filteredMessages = new Pop3MessageInfoCollection();

            for (Pop3MessageInfo message : mMessages)
            {
                if (matchesQuery(message, query))
                {
                    filteredMessages.addItem(message);
                }
            }
            setOperationResult(filteredMessages);
        }
    }

    /**
     * Deals the messages round-robin over the sessions in list order. With five messages and two
     * sessions, the first session gets messages one, three and five, and the second gets two and
     * four. sessions must not be empty when messages is not, since index 0 is read after the wrap.
     * A session that receives no message gets no entry.
     */
    private Dictionary<Pop3Session, List<Pop3MessageInfo>> groupMessagesBySession(Pop3MessageInfoCollection messages, List<Pop3Session> sessions)
    {
        Dictionary<Pop3Session, List<Pop3MessageInfo>> sessionMessages = new Dictionary<Pop3Session, List<Pop3MessageInfo>>();
        int i = -1;

        for (Pop3MessageInfo pop3Info : messages)
        {
            i++;

            // Wraps back to the first session once every session has received a message in this
            // round.
            if (i >= sessions.size())
            {
                i = 0;
            }

            Pop3Session session = sessions.get_Item(i);

            if (!sessionMessages.containsKey(session))
            {
                sessionMessages.addItem(session, new List<Pop3MessageInfo>());
            }

            List<Pop3MessageInfo> messageIndices = sessionMessages.get_Item(session);
            messageIndices.addItem(pop3Info);
        }
        return sessionMessages;
    }

    /**
     * Acquires as many pooled connections as the pool's retry count, but never more than there are
     * messages. It starts a TOP command for each message on its assigned connection, then waits
     * for each command and stores the returned value as that message's unique id. For example, 3
     * messages and a count of 5 give 3 connections with one message each; 10 messages and a count
     * of 4 give 4 connections, and the first two handle 3 messages each.
     */
    private void fetchMessagesParallel()
    {
        // Get an acquaintance with pooled connections
        int connectionCount = mMessages.size() < session.getConnectionPool().getRetryCount() ? mMessages.size() : session.getConnectionPool().getRetryCount();
        final List<Pop3Session> sessions = new List<Pop3Session>();

        try
        {
            for (int i = 0; i < connectionCount; i++)
            {
                // Each session joins the list as soon as it is acquired, so the cleanup in finally
                // still covers the connections taken before a failure.
                sessions.addItem((Pop3Session) ObjectExtensions.asType(session.getConnectionPool().acquireConnection(false, null), Pop3Session.class));
            }

            // Keyed by sequence number, so each finished command can find the info it belongs to.
            Dictionary<Integer, Pop3MessageInfo> pop3MessageInfos = new Dictionary<Integer, Pop3MessageInfo>();

            // Start commands in multiple sessions
            Dictionary<Integer, TopCommand> messageCommands = new Dictionary<Integer, TopCommand>();

            Dictionary<Pop3Session, List<Pop3MessageInfo>> sessionsDictionary = groupMessagesBySession(mMessages, sessions);

            // Run TOP commands to retrieve specified number of lines from the top of each message

            for (KeyValuePair<Pop3Session, List<Pop3MessageInfo>> kvp : sessionsDictionary)
            {
                Pop3Session session = kvp.getKey();

                for (Pop3MessageInfo messageInfo : kvp.getValue())
                {
                    int sequenceNumber = messageInfo.getSequenceNumber();
                    pop3MessageInfos.addItem(sequenceNumber, messageInfo);
                    // Unlike the sequential path, the command is built from the session's
                    // connection, so this operation's settings are copied onto it explicitly.
                    TopCommand topCommand = new TopCommand(session.getConnection(), sequenceNumber, chunkSize);
                    topCommand.setOperationSettings(getOperationSettings());
                    messageCommands.addItem(sequenceNumber, topCommand.beginExecute(null, null));
                }
            }
            // Update unique identifiers of messages
            for (KeyValuePair<Integer, TopCommand> commandPair : messageCommands)
            {
                // All commands were begun in the loop above, so they can overlap across
                // connections; endExecute then waits for each one in turn.
                TopCommand topCommand = commandPair.getValue();
                topCommand.endExecute();
                pop3MessageInfos.get_Item(commandPair.getKey()).setUniqueId(topCommand.getMessage());
            }
        }
        catch (RuntimeException ex)
        {
            // AsposeException subtypes pass through unchanged; any other runtime failure is
            // wrapped in a Pop3Exception that keeps the cause.
            if (ObjectExtensions.isInstance(ex, AsposeException.class))
            {
                throw (RuntimeException)ex;
            }
            throw new Pop3Exception("Operation failed.", ex);
        }
        finally

        {
            // Clean up pooled connections

            com.aspose.email.internal.threading.ResourceCleaner.run(new com.aspose.email.internal.threading.CleanupAction()
            {
                // Removes each acquired connection from the pool by id instead of handing it back.
                // A failed removal is swallowed so the remaining connections are still removed.
                // Inside this callback, session refers to the outer field, not the loop variable.
                @Override
                public void invoke(Object state)
                {

                    for (Pop3Session item : sessions)
                    {
                        try
                        {
                            session.getConnectionPool().removeConnections(new int[]{item.getId()});
                        }
                        catch (RuntimeException e)
                        {
                            // Failures while releasing connections are ignored
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts one TOP command per message on this operation's own context, keyed by the message's
     * index. All commands are begun before the first is ended, and each returned value is then
     * stored as the unique id of the message at that index.
     */
    private void fetchMessagesSequentially()
    {
        // Run TOP commands to retrieve specified number of lines from the top of each message
        Dictionary<Integer, TopCommand> topCommands = new Dictionary<Integer, TopCommand>();
        for (int i = 0; i < mMessages.size(); i++)
        {
            TopCommand messageListCommand = new TopCommand(this, mMessages.get_Item(i).getSequenceNumber(), chunkSize);
            topCommands.addItem(i, messageListCommand.beginExecute(null, null));
        }

        // Update unique identifiers of messages
        for (KeyValuePair<Integer, TopCommand> commandPair : topCommands)
        {
            TopCommand topCommand = commandPair.getValue();
            topCommand.endExecute();
            mMessages.get_Item(commandPair.getKey()).setUniqueId(topCommand.getMessage());
        }
    }

    /**
     * Tests one info against a query by writing the query as XML under a root element into memory
     * and loading it into a reader. It then selects the single node given by a condition built
     * from the root and element names and leaves the decision to matchesFilter. A null info throws
     * before anything is written.
     */
    final boolean matchesQuery(Pop3MessageInfo info, MailQuery query)
    {
        if (info == null)
        {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        String condition = StringExtensions.format(zbnx.a(new byte[]{}), new Object[]{StringSwitchMap.queryRoot, StringSwitchMap.queryElement});

        MailQueryReader reader = new MailQueryReader();
        MemoryStream memory = new MemoryStream();
        try
        {
            QueryXmlWriter writer = QueryXmlWriter.create(memory);
            writer.writeStartElement(StringSwitchMap.queryRoot);
            query.writeXml(writer);
            writer.writeEndElement();
            // Flushing first puts every written byte into the stream; the seek then moves back to
            // offset 0 so the reader starts at the beginning of the XML rather than at its end.
            writer.flush();

            memory.seek(0L, 0);
            reader.load(memory);

            // Dispose temporary objects
            writer.close();

        }
        finally

        {

            if (memory != null)
                memory.dispose();
        }

        // If the selection comes back null, matchesFilter throws an argument-null exception.
        return matchesFilter(info, reader.selectSingleNode(condition));
    }

    /**
     * Evaluates one query node recursively. A node with a logic attribute combines its children, a
     * node with only a field attribute is a single condition, and any other node, including one
     * without attributes, yields false. Both arguments must be non-null.
     */
    private boolean matchesFilter(Pop3MessageInfo info, MailQueryBase filter)
    {
        if (info == null)
        {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (filter == null)
        {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        boolean matched = false;

        if (filter.getAttributes() != null)
        {
            if (filter.getAttributes().getItem(StringSwitchMap.logicAttribute) != null)
            {
                String op = filter.getAttributes().getItem(StringSwitchMap.logicAttribute).getValue();

                // Index 0 checks the children in order and stops at the first false, so it is true
                // only when every child matches. Index 1 stops at the first true. With no children
                // both give false, and any other logic value also leaves false.
                switch (operatorTable.indexOf(op))
                {
                    case 0:
                    {
                        Iterator iterator = filter.getChildNodes().iterator();
                        while (iterator.hasNext())
                        {
                            matched = matchesFilter(info, (MailQueryBase) iterator.next());
                            if (!matched)
                            {
                                break;
                            }
                        }

                        break;
                    }

                    case 1:
                    {
                        Iterator iterator = filter.getChildNodes().iterator();
                        while (iterator.hasNext())
                        {
                            matched = matchesFilter(info, (MailQueryBase) iterator.next());
                            if (matched)
                            {
                                break;
                            }
                        }
                        break;
                    }

                }
            }
            else
            {
                if (filter.getAttributes().getItem(StringSwitchMap.fieldAttribute) != null)
                {
                    matched = matchesCondition(info, filter);
                }
            }
        }
        return matched;
    }

    /**
     * Reads the field, operator and value attributes of a condition node and dispatches on the
     * field. Indices 2 to 5 compare the To, CC, From and Subject text through compareString, and
     * index 6 compares the sent time through compareDate. A missing field, operator or value
     * attribute throws. An empty field or operator, or a node without attributes, gives false, and
     * an unknown field throws NotSupported.
     */
    private boolean matchesCondition(Pop3MessageInfo info, MailQueryBase filter)
    {
        if (info == null)
        {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (filter == null)
        {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (filter.getAttributes() != null)
        {
            // Case is ignored by default; when the ignore-case attribute is present, its parsed
            // boolean is copied back from the one-element array.
            boolean ignoreCase = true;
            if (filter.getAttributes().getItem(StringSwitchMap.ignoreCaseAttribute) != null)
            {
                boolean[] dataIgnCase = {ignoreCase};
                BooleanFormatter.tryParse(filter.getAttributes().getItem(StringSwitchMap.ignoreCaseAttribute).getValue(), dataIgnCase);
                ignoreCase = dataIgnCase[0];
            }

            if (filter.getAttributes().getItem(StringSwitchMap.fieldAttribute) == null)
            {
                throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
            }
            String field = filter.getAttributes().getItem(StringSwitchMap.fieldAttribute).getValue();

            if (filter.getAttributes().getItem(StringSwitchMap.operatorAttribute) == null)
            {
                throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
            }

            String op = filter.getAttributes().getItem(StringSwitchMap.operatorAttribute).getValue();

            if (filter.getAttributes().getItem(StringSwitchMap.valueAttribute) == null)
            {
                throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
            }
            String value = filter.getAttributes().getItem(StringSwitchMap.valueAttribute).getValue();

            if (!(StringExtensions.isNullOrEmpty(field)) && !StringExtensions.isNullOrEmpty(op))
            {
                switch (operatorTable.indexOf(field))
                {
                    case 2:

                        return compareString(info.getTo().toString(), op, value, ignoreCase);

                    case 3:

                        return compareString(info.getCC().toString(), op, value, ignoreCase);

                    case 4:

                        return compareString(info.getFrom().toString(), op, value, ignoreCase);

                    case 5:

                        return compareString(info.getSubject(), op, value, ignoreCase);

                    case 6:

                        DateTime date1 = null;
                        // A value shorter than 12 characters is compared with the date part of the
                        // sent time only, so for a 10-character value the message's time of day is
                        // dropped; longer values are compared with the full timestamp.
                        if (value.length() < 12)
                        {
                            date1 = info.getSentTime().getDate();
                        }
                        else
                        {
                            date1 = info.getSentTime();
                        }
                        return compareDate(date1.Clone(), op, DateTime.parse(value, DateFormatInfo.getProvider()).Clone());

                    default:

                        throw new AsposeNotSupportedException(StringExtensions.format("Field '{0}' is not supported", new Object[]{field}));
                }
            }
        }
        return false;
    }

    /**
     * Applies a string operator by table index: 7 tests for null or empty, 8 for the opposite, 9
     * for containment, 10 for non-containment, 11 (=) for equality and 12 (!=) for inequality. For
     * 9 to 12 a null test string counts as empty, so a null subject with operator 9 searches the
     * empty string. ignoreCase selects which comparison argument or equality call is used, and any
     * other operator throws NotSupported.
     */
    private boolean compareString(String testString, String op, String expectedString, boolean ignoreCase)
    {
        switch (operatorTable.indexOf(op))
        {
            case 7:

                return StringExtensions.isNullOrEmpty(testString);

            case 8:

                return !StringExtensions.isNullOrEmpty(testString);

            case 9:

                String temptestString = testString;
                if (temptestString == null)
                {
                    temptestString = "";
                }

                String tempString = testString;
                if (tempString == null)
                {
                    tempString = "";
                }
                return ignoreCase ? StringExtensions.indexOf(temptestString, expectedString, EncodingHelper.getDefaultCodePageIndex()) != -1
                    : StringExtensions.indexOf(tempString, expectedString, (short)4) != -1;

            case 10:

                temptestString = testString;
                if (temptestString == null)
                {
                    temptestString = "";
                }

                tempString = testString;
                if (tempString == null)
                {
                    tempString = "";
                }

                return ignoreCase ? StringExtensions.indexOf(temptestString, expectedString, EncodingHelper.getDefaultCodePageIndex()) == -1
                    : StringExtensions.indexOf(tempString, expectedString, (short)4) == -1;

            case 11:

                temptestString = testString;
                if (temptestString == null)
                {
                    temptestString = "";
                }

                tempString = testString;
                if (tempString == null)
                {
                    tempString = "";
                }

                return ignoreCase ? StringExtensions.areEqualUsing(temptestString, expectedString, EncodingHelper.getDefaultCodePageIndex())
                    : StringExtensions.areEqual(tempString, expectedString);

            case 12:

                temptestString = testString;
                if (temptestString == null)
                {
                    temptestString = "";
                }

                tempString = testString;
                if (tempString == null)
                {
                    tempString = "";
                }

                return ignoreCase ? !StringExtensions.areEqualUsing(temptestString, expectedString, EncodingHelper.getDefaultCodePageIndex())
                    : !StringExtensions.areEqual(tempString, expectedString);

            default:

                throw new AsposeNotSupportedException(StringExtensions.format("Operator '{0}' is not supported", new Object[]{op}));
        }
    }

    /**
     * Compares with the message date on the left: = is equal, != is not equal, < is earlier, >= is
     * not earlier, > is later and <= is not later. For example, < is true when the message date
     * comes before the expected date. An empty operator throws argument-null, and indices outside
     * 11 to 16 throw NotSupported.
     */
    private boolean compareDate(DateTime testDate, String op, DateTime expectedDate)
    {
        if (StringExtensions.isNullOrEmpty(op))
        {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        switch (operatorTable.indexOf(op))
        {
            case 11:

                return DateTime.op_Equality(testDate, expectedDate);

            case 12:

                return DateTime.op_Inequality(testDate, expectedDate);

            case 13:

                return DateTime.op_LessThan(testDate, expectedDate);

            case 14:

                return DateTime.op_GreaterThanOrEqual(testDate, expectedDate);

            case 15:

                return DateTime.op_GreaterThan(testDate, expectedDate);

            case 16:

                return DateTime.op_LessThanOrEqual(testDate, expectedDate);

            default:

                throw new AsposeNotSupportedException(StringExtensions.format("Operator '{0}' is not supported", new Object[]{op}));
        }
    }

    /**
     * Every switch in this class depends on indexOf positions in this table, so the order must
     * hold: 0 and 1 for logic, 2 to 6 for fields, 7 to 16 for operators, with 11 and 12 shared by
     * strings and dates.
     */
    private static final LookupTable operatorTable = new LookupTable(zbnx.a(new byte[]{}), "", "", "",
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), "=", "!=", "<", ">=", ">", "<=");
}
