/*
 * Turns an XML query element into an EWS search expression, and holds the mailbox, credential,
 * header, server-version and time-zone state of an EWS client. extractSearchTerms first reads the
 * element's attributes into a SearchCriterion. buildSearchExpression then picks a builder from the
 * position of the criterion's field name in searchFilterNames. Fixed fields are resolved through
 * the per-instance unindexedFieldUris map. Any other name is parsed as an extended property, and
 * that property's data type selects the comparison.
 */
package com.aspose.email;
import com.aspose.email.internal.common.BooleanFormatter;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.internal.xml.XmlElement;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExistsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OrType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;

/*
 * Remote Mail client for EWS service.
 */
abstract class EwsClientBase extends EWSClient
{
	/*
	 * Name of the mailbox.
	 */

	protected String mailbox;

	protected boolean impersonating;

	/*
	 * User credentials.
	 */
	protected String userName;
	protected String password;

	/*
	 * Http headers.
	 */
	protected Dictionary<String, String> headers = new Dictionary<String, String>();

	private boolean fetchAllPages;

	/*
	 * specifies the server version.
	 */
	protected ServerVersionInfo serverVersion;

	/*
	 * Specifies the user's timezone.
	 */
	TimeZoneDefinitionType timeZone;

	protected com.aspose.email.internal.buffers.Buffer bufferPool =
			new com.aspose.email.internal.buffers.Buffer(false);

	protected Dictionary<String, Integer> indexByName;

	/**
	 * Built per instance while the object is constructed, before any constructor body runs. It is
	 * read only by buildSearchExpression, which looks up the raw criterion field name, so that
	 * name must be present here as a key.
	 */
	private Dictionary<String, UnindexedFieldURIType> unindexedFieldUris = createFieldUriMap();

	/**
	 * Built once when the class loads and shared by every instance.
	 */
	private static final PathToUnindexedFieldType IS_READ_FIELD_PATH = toUnindexedFieldPath(UnindexedFieldURIType.MESSAGE_IS_READ);

	/**
	 * Maps filter field names to the EWS unindexed field URIs that the search cases resolve. A key
	 * must match the field name exactly as it arrives in the query attribute, because no
	 * normalising happens before the lookup.
	 */
	private Dictionary<String, UnindexedFieldURIType> createFieldUriMap()
	{
		Dictionary<String, UnindexedFieldURIType> result = new Dictionary<String, UnindexedFieldURIType>();
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_START_TIME_ZONE_ID);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_END_TIME_ZONE_ID);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_LOCATION);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.MESSAGE_FROM);
		result.addItem("", UnindexedFieldURIType.ITEM_DISPLAY_TO);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_BODY);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_BODY);
		result.addItem("", UnindexedFieldURIType.ITEM_DISPLAY_CC);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_SUBJECT);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_ITEM_CLASS);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_START);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_ORIGINAL_START);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_END);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_SIZE);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_IS_RECURRING);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_IS_CANCELLED);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_IS_ORGANIZER);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_IS_ALL_DAY_EVENT);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.CALENDAR_IS_MEETING);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.MESSAGE_IS_READ);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.ITEM_IS_SUBMITTED);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.TASK_STATUS);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.PERSONA_DISPLAY_NAME);
		result.addItem(TextDecoder.decode(new byte[] {  }), UnindexedFieldURIType.PERSONA_CREATION_TIME);
		return result;
	}

	/**
	 * Returns null rather than throwing when the element has no attributes or lacks a field name
	 * or operator, so callers must allow for a missing restriction. A null element throws
	 * AsposeArgumentNullException.
	 */
	private SearchExpressionType buildSearchExpression(XmlElement query)
	{
		if (query == null)
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {  }));
		SearchCriterion criteria = extractSearchTerms(query);
		if (criteria == null || StringHelper.isNullOrEmpty(criteria.getFieldName()) || StringHelper.isNullOrEmpty(criteria.getOperator()))
			return null;
		String normalizedName = criteria.getFieldName();
		// The index into searchFilterNames selects the builder. Adding a field means inserting its
		// name at the matching position and adding a key to unindexedFieldUris when it is an
		// unindexed field.
		switch (searchFilterNames.indexOf(normalizedName))
		{
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 52:
				{
					PathToUnindexedFieldType fieldPath = new PathToUnindexedFieldType();
					// Each field in this group becomes a contains-style comparison on its mapped
					// unindexed URI.
					fieldPath.setFieldURI(unindexedFieldUris.get_Item(criteria.getFieldName()));
					return buildContainsComparison(fieldPath, criteria);
				}
			case 23:
				// The same value is matched against both the sender name and the sender address
				// properties, and the OR makes an item match when either one matches.
				SearchExpressionType nameSearch = buildContainsComparison(toExtendedFieldPath(KnownPropertyList.SENDER_NAME), criteria);
				SearchExpressionType addressSearch = buildContainsComparison(toExtendedFieldPath(KnownPropertyList.SENDER_EMAIL_ADDRESS), criteria);
				OrType result = new OrType();
				result.setItems(new SearchExpressionType[] { nameSearch, addressSearch });
				return result;

			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 51:
				PathToUnindexedFieldType unindexedPath = new PathToUnindexedFieldType();
				unindexedPath.setFieldURI(unindexedFieldUris.get_Item(criteria.getFieldName()));
				// Parsing with the invariant culture keeps the result independent of the machine's
				// locale settings.
				DateTime dateLiteral = DateTime.parse(criteria.getValue8(), CultureInfo.getInvariantCulture()).Clone();
				// Value length decides between a date-only search and a date-and-time search. For
				// example, a 10-character value gives 0 and a 19-character value gives 1, and that
				// flag is passed on to buildDateComparison.
				int dateTimeSearch = criteria.getValue8().length() > 12 ? 1 : 0;
				return buildDateComparison(unindexedPath, criteria, dateLiteral.Clone(), dateTimeSearch);
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
				// These fields use a plain comparison with the criterion's operator instead of a
				// contains match.
				unindexedPath = new PathToUnindexedFieldType();
				unindexedPath.setFieldURI(unindexedFieldUris.get_Item(criteria.getFieldName()));
				return buildFieldComparison(unindexedPath, criteria);
			case 38:
				unindexedPath = new PathToUnindexedFieldType();
				unindexedPath.setFieldURI(unindexedFieldUris.get_Item(criteria.getFieldName()));
				// The task status value is normalised before the comparison, so the comparison is
				// built from the adjusted criterion.
				criteria.normalizeTaskStatus();
				return buildFieldComparison(unindexedPath, criteria);
			default:
				// parseExtendedProperty returns success and writes the descriptor into slot 0 of
				// this one-element array, which acts as an out parameter.
				PropertyDescriptor propDescriptor[] = new PropertyDescriptor[] { null };
				boolean parsed = criteria.parseExtendedProperty(propDescriptor);
				PropertyDescriptor descriptor = propDescriptor[0];
				// When the field name is neither a known filter nor a parsable extended property,
				// the method throws with that name in the message.
				if (!parsed)
					throw new InvalidOperationException(StringHelper.format(
							TextDecoder.decode(new byte[] {  }),
							new Object[] { criteria.getFieldName() }));

				PathToExtendedFieldType fieldPath1 = toExtendedFieldPath(descriptor);
				// The exists test is checked before the data-type switch, so it works for every
				// property type, including types the switch would reject.
				if (SearchOperators.EXISTS.equals(criteria.getOperator()))
				{
					return buildExistsExpression(fieldPath1, criteria);
				}

				// The property's data type code picks the builder. Codes 30 and 31 get a contains
				// match, and code 64 gets a date comparison using the same length rule as the
				// unindexed date fields. The other listed codes get a plain comparison, and any
				// unlisted code throws AsposeNotSupportedException.
				switch (descriptor.getDataType())
				{
					case 2:
					case 3:
					case 4:
					case 5:
					case 11:
					case 20:
					case 258:
						return buildFieldComparison(fieldPath1, criteria);
					case 30:
					case 31:
						return buildContainsComparison(fieldPath1, criteria);
					case 64:
						dateLiteral = DateTime.parse(criteria.getValue8(), CultureInfo.getInvariantCulture()).Clone();
						dateTimeSearch = criteria.getValue8().length() > 12 ? 1 : 0;
						return buildDateComparison(fieldPath1, criteria, dateLiteral.Clone(), dateTimeSearch);
					default:
						throw new AsposeNotSupportedException();
				}
		}
	}

	/**
	 * Returns null only when the element has no attribute collection at all. Any single missing
	 * attribute leaves its value empty, and case-insensitive matching stays on by default.
	 */
	private SearchCriterion extractSearchTerms(XmlElement query)
	{
		if (query.getAttributes() != null)
		{
			String field = StringHelper.EMPTY;
			String op = StringHelper.EMPTY;
			String value = StringHelper.EMPTY;
			boolean ignoreCase = true;
			if (query.getAttributes().getNamedItem(TextConstants.textC) != null)
			{
				// The array is seeded with the current default, and the parsed flag is read back
				// from slot 0.
				boolean res[] = new boolean[] { ignoreCase };
				BooleanFormatter.tryParse(query.getAttributes().getNamedItem(TextConstants.textC).getValue(), res);
				ignoreCase = res[0];
			}
			if (query.getAttributes().getNamedItem(TextConstants.textA) != null)
				field = query.getAttributes().getNamedItem(TextConstants.textA).getValue();
			if (query.getAttributes().getNamedItem(TextConstants.textB) != null)
				op = query.getAttributes().getNamedItem(TextConstants.textB).getValue();
			if (query.getAttributes().getNamedItem(TextConstants.textD) != null)
				value = query.getAttributes().getNamedItem(TextConstants.textD).getValue();
			SearchCriterion crit = new SearchCriterion(field, op, value, ignoreCase);
			return crit;
		}
		return null;
	}
	
	/**
	 * Builds a presence test on the given path. The bare Exists is returned only when the
	 * criterion value equals the decoded constant, and any other value is wrapped in Not so the
	 * search matches items lacking the property.
	 */
	private SearchExpressionType buildExistsExpression(BasePathToElementType fieldPath, SearchCriterion criteria)
	{
		ExistsType exists = new ExistsType();
		exists.setItem(ObjectFactory.getFactoryPath(fieldPath));
		if (TextDecoder.decode(new byte[] {}).equals(criteria.getValue8()))
			return exists;
		NotType result = new NotType();
		result.setItem(exists);
		return result;
	}
}
