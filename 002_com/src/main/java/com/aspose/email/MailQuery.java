/*
 * Validates, normalizes and converts mail query strings built from quoted conditions such as
 * ('Subject' = 'hi') joined by & or |. The constructors check a query with isValidQuery and store
 * the rewrite from toCanonicalQuery, or store it as given when validation is off. writeXml and
 * writeOrderBy feed the stored query or order-by string to buildQueryNode, which builds a node
 * tree; addConditionNode fills each condition node, and the root query element is written as
 * attributes plus text. readXml goes the other way: it loads a query document and rebuilds the
 * string with toQueryString. The fields query, orderBy and options are the only state shared
 * between these paths.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.ai.PropertyReader;
import com.aspose.email.internal.ai.QueryDocument;
import com.aspose.email.internal.ai.QueryNode;
import com.aspose.email.internal.ai.QueryWriter;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Map;

/**
 * Mail query with an optional order-by string.
 */
public class MailQuery 
{
	/**
	 * Condition string. The constructors set it (canonical form when validated, verbatim
	 * otherwise), and so do readXml and setQuery. toString, getQuery, equals and writeXml read it.
	 */
	private java.lang.String query;
	/**
	 * Order-by string. Only the constructors set it, and it stays null when it is empty under
	 * validation; writeOrderBy serializes it.
	 */
	private java.lang.String orderBy;
	/**
	 * Stored by reference as passed to the four-argument constructor; in this class only
	 * getOptions reads it back.
	 */
	private Map<String, Object> options;
	
	/**
	 * buildQueryNode tests whether a query starts with this prefix and uses its length to work out
	 * how many leading characters to skip.
	 */
	private static final java.lang.String orderByPrefix = TextDecoder.decode(new byte[] {});
	/**
	 * Three-argument pattern (column, operator, value), shared by the single-condition constructor
	 * and toQueryString so both produce conditions of the same shape.
	 */
	private static final java.lang.String fieldFormat = TextDecoder.decode(new byte[] {});
    /**
     * Same as fieldFormat, with the options string as a fourth argument.
     */
    private static final java.lang.String fieldFormatWithParams = TextDecoder.decode(new byte[] {});
    
    /**
     * Constructs new instance of MailQuery class.
     * @param queryString String with query
     */
    public MailQuery(String queryString)
    {
        // Public construction always validates, so a malformed query throws
        // InvalidOperationException instead of being stored.
        this(queryString, true);
    }
    
    /**
     * Constructs new instance of MailQuery class.
     * @param queryString String with query
     * @param orderByString String with field name for sorting
     */
    public MailQuery(String queryString, String orderByString)
    {
        // Both parts are validated; either one may be empty, but not both.
        this(queryString, orderByString, true);
    }

    /**
     * Leaves every field null until setQuery or readXml assigns a query, so toString returns null
     * meanwhile.
     */
    MailQuery()
    {

    }
    
    MailQuery(String query, boolean validate)
    {
    	// Because orderBy and options are null here, an empty query triggers the
    	// ArgumentNullException in the main constructor.
    	this(query, null, validate);
    }
    
    /**
     * Constructs new instance of MailQuery class.
     * @param query String with query
     * @param orderBy String with order-by fields
     * @param validate whether need to validate query by grammar or not
     */
    MailQuery(String query, String orderBy, boolean validate)
    {
    	this(query, orderBy, null, validate);
    }
    
    /**
     * Main constructor; every other non-condition constructor ends up here.
     */
    MailQuery(String query, String orderBy, Map<String, Object> options, boolean validate)
    {
    	// Rejects only when all three parts are empty; a null query with a non-empty orderBy is
    	// accepted, for example.
    	if(StringHelper.isNullOrEmpty(query) && StringHelper.isNullOrEmpty(orderBy) && (options == null || options.size() == 0))
        	throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
    	            
    	// Options are kept whether or not validation runs.
    	this.options = options;
    	
        // Under validation each non-empty part is checked and then canonicalized, so "( 'a' = 'b'
        // )" is stored as "('a' = 'b')". Empty parts leave their field null.
        if (validate)
        {
        	if (!StringHelper.isNullOrEmpty(query))
        	{
        		if (!isValidQuery(query))
                    throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));

        		this.query = toCanonicalQuery(query);
        	}
        	
        	if (!StringHelper.isNullOrEmpty(orderBy))
        	{
        		if (!isValidQuery(orderBy))
                    throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));

        		this.orderBy = toCanonicalQuery(orderBy);
        	}
        }
        else
        {
        	// Without validation both strings are kept exactly, including empty strings.
        	this.query = query;
        	this.orderBy = orderBy;
        }
    }
    
    /**
     * Constructs new instance of MailQuery class with single condition.
     * @param fieldName Mail property name
     * @param value Mail property value
     * @param comparsionOperator Comparsion operators
     */
    MailQuery(String fieldName, String value, String comparsionOperator)
    {
        // Only the field name and operator are required; the value may be null or empty and is
        // handed to the format as is.
        if (StringHelper.isNullOrEmpty(fieldName))
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        if (StringHelper.isNullOrEmpty(comparsionOperator))
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        // The condition is formatted directly, with no grammar check and no canonical rewrite.
        this.query = StringHelper.format(fieldFormat, fieldName, comparsionOperator, value);
    }

    MailQuery(String fieldName, String value, String comparsionOperator, String options)
    {
        if (StringHelper.isNullOrEmpty(fieldName))
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        if (StringHelper.isNullOrEmpty(comparsionOperator))
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        // Like the three-argument constructor, with the options string as a fourth format
        // argument.
        this.query = StringHelper.format(fieldFormatWithParams, fieldName, comparsionOperator, value, options);
    }
    
    /**
     * Replaces only query, leaving orderBy and options untouched. The reader's next node must be
     * the query element, and its text is parsed as a query document.
     */
    void readXml(PropertyReader reader)
    {
        if (reader == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        // The reader is advanced first, so getName reports the element just read, not the previous
        // position.
        reader.read();
        if (!TextConstants.QUERY_ELEMENT.equals(reader.getName()))
            throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));

        String s = reader.readText();
        QueryDocument document = new QueryDocument();
        document.load(s);
        // Selects the condition element nested under the query element and turns that subtree back
        // into query syntax; the result is trimmed of outer whitespace.
        this.query = StringHelper.trim(toQueryString(document.select(StringHelper.format(TextDecoder.decode(new byte[] {}), TextConstants.QUERY_ELEMENT, TextConstants.CONDITION_ELEMENT))));
    }
    
    /**
     * Serializes the condition string through the shared writeQuery path.
     */
    void writeXml(QueryWriter writer)
    {
    	this.writeQuery(writer, query);
    }

    /**
     * Identical to writeXml except that the order-by string is serialized.
     */
    void writeOrderBy(QueryWriter writer)
    {
        this.writeQuery(writer, orderBy);
    }

    /**
     * Builds the node tree for the string, takes its query element, writes every property as an
     * attribute and then the element value as text, in that order.
     */
    private void writeQuery(QueryWriter writer, String queryString)
    {
        if (writer == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        // A null string is accepted here; buildQueryNode treats it as empty.
        MailQueryBase mailQuery = this.buildQueryNode(queryString);
        if (mailQuery != null)
        {
            MailQueryBase node = mailQuery.getChild(TextConstants.QUERY_ELEMENT);
            for (QueryNode property : (Iterable<QueryNode>) node.getProperties())
            {
                writer.writeAttribute(property.getName(), property.getValue());
            }

            writer.writeText(node.getValue());
        }
    }
    
    java.lang.String getQuery()
    {
    	return query;
    }
    
    void setQuery(String query)
    {
    	this.query = query;
    }
    
    public final java.lang.String getOrderByString()
    {
    	return orderBy;
    }
    
    Map<String, Object> getOptions()
    {
    	return options;
    }
    
    /**
     * Compares query and order-by strings only; options play no part, so instances that differ
     * only in options are equal.
     */
    public final boolean equals(MailQuery other)
    {
        if (ObjectHelper.referenceEquals(null, other)) return false;
        if (ObjectHelper.referenceEquals(this, other)) return true;
        return StringHelper.equals(this.getQuery(), other.getQuery()) && StringHelper.equals(this.getOrderByString(), other.getOrderByString());
    }

    /**
     * Every instance returns the same hash, which keeps hashCode consistent with both equals
     * overloads.
     */
    @Override
    public int hashCode()
    {
        return 1;
    }

    /**
     * Returns mail query string representation.
     * @return Query string.
     */
    @Override
    public String toString()
    {
        // Returns only the condition part; the order-by string is not included, and the result is
        // null when no query was set.
        return query;
    }

	@Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // tryCast yields null for objects that are not a MailQuery, which makes the result false.
        MailQuery f = ObjectConverter.tryCast(obj, MailQuery.class);
        return (f != null && equals(f));
    }
    
	/**
	 * Grammar check driven by counting single quotes (char code 39). Each condition is four
	 * quotes, 'field' op 'value', so the quote count modulo 4 tells which piece the text buffer
	 * tmp has just collected. Parentheses are counted separately and never enter tmp. Example:
	 * "('a' = 'b') & ('c' != 'd')" has 8 quotes and balanced brackets, so it passes.
	 */
	static boolean isValidQuery(String query)
    {
		Preconditions.requireNonNull(query, TextDecoder.decode(new byte[] {}));

        int brackets = 0;
        int comaNumber = 0;
        
        TextBuilder tmp = new TextBuilder();
        for (int i = 0; i < query.length(); i++)
        {
            char currentSymbol = query.charAt(i);

            switch (currentSymbol)
            {
                case 39:
                    // a doubled quote stands for one quote character
                    if (i + 1 < query.length() && query.charAt(i + 1) == 39)
                    {
                        // The second quote of the pair is consumed, so an escaped quote never
                        // changes comaNumber or the parsing state.
                        i++;
                        tmp.append(currentSymbol);
                        break;
                    }
                    comaNumber++;

                    // Each even count (2, 4, 6, ...) closes a quoted field name or value, so
                    // whatever that quoted text held is discarded.
                    if (comaNumber != 0 && (comaNumber % 2 == 0 || comaNumber % 4 == 0))
                    {
                        tmp = new TextBuilder(StringHelper.EMPTY);
                        break;
                    }

                    if (comaNumber != 1 && (comaNumber - 1) % 4 == 0)
                    {
                        // Counts 5, 9, 13... open the next condition's field, so tmp holds the
                        // text between two conditions. With parentheses removed it must be exactly
                        // & or |; for example ") & (" reduces to "&".
                        tmp.replace("(", StringHelper.EMPTY);
                        tmp.replace(")", StringHelper.EMPTY);

                        String operator = StringHelper.trim(tmp.toString());
                        if (!"&".equals(operator) && !"|".equals(operator))
                            return false;

                        tmp = new TextBuilder();
                        break;
                    }

                    if (comaNumber != 1 && (comaNumber - 1) % 2 == 0)
                    {
                        // Counts 3, 7, 11... close the operator section, so tmp holds the operator
                        // and any options. At most three pieces are allowed, and a third piece
                        // must be empty.
                        String[] tokenDetails = Base64Encoder.split(StringHelper.trim(tmp.toString()), TextDecoder.decode(new byte[] {}));
                        if (tokenDetails.length > 3)
                            return false;
                        if (tokenDetails.length == 3 && !StringHelper.equals(tokenDetails[2], StringHelper.EMPTY))
                            return false;

                        String fieldName = StringHelper.trim(tokenDetails[0]);
                        // Despite its name, fieldName holds token 0, the comparison operator,
                        // which must be one of the twelve listed operators.
                        if (!QueryOperators.CHARSET_OPERATOR.equals(fieldName) &&
                            !QueryOperators.MATCH_OPERATOR.equals(fieldName) &&
                            !"=".equals(fieldName) &&
                            !">".equals(fieldName) &&
                            !">=".equals(fieldName) &&
                            !"<".equals(fieldName) &&
                            !"<=".equals(fieldName) &&
                            !QueryOperators.NEGATED_CHARSET_OPERATOR.equals(fieldName) &&
                            !QueryOperators.NEGATED_MATCH_OPERATOR.equals(fieldName) &&
                            !"!=".equals(fieldName) &&
                            !QueryOperators.EXTRA_OPERATOR.equals(fieldName) &&
                            !QueryOperators.NEGATED_EXTRA_OPERATOR.equals(fieldName))
                        {
                            return false;
                        }

                        // Token 1, when present, is the options text with surrounding characters
                        // stripped; otherwise options is empty.
                        String options = tokenDetails.length > 1
							? StringHelper.trim(StringHelper.trimEnd(StringHelper.trimStart(tokenDetails[1], new char[] {}), new char[] {})) : StringHelper.EMPTY;
                        
						// Options are accepted only after =, != and the charset operators. They
						// must parse into key/value pairs, include the charset key, and name one
						// of the two accepted charsets, compared under the default code page.
						if (!StringHelper.isNullOrEmpty(options) &&
						    ("=".equals(fieldName) ||
						     QueryOperators.CHARSET_OPERATOR.equals(fieldName) ||
						     QueryOperators.NEGATED_CHARSET_OPERATOR.equals(fieldName) ||
						     "!=".equals(fieldName)))
						{
							Dictionary<String, String> optionsTable = new Dictionary<String, String>();
                            if (!parseOptions(options, optionsTable))
                                return false;
                            if (!optionsTable.containsKey(TextConstants.CHARSET_ATTRIBUTE))
                                return false;
                            String charset = optionsTable.get_Item(TextConstants.CHARSET_ATTRIBUTE);
                            if (charset == null) charset = StringHelper.EMPTY;
                            if (!StringHelper.equals(charset, TextDecoder.decode(new byte[] {}), EncodingHelper.getDefaultCodePageIndex()) && 
                                !StringHelper.equals(charset, TextDecoder.decode(new byte[] {}), EncodingHelper.getDefaultCodePageIndex()))
                                return false;
                        }
                        else
                        {
                            // Any other operator must carry no options at all.
                            if (!StringHelper.equals(options, StringHelper.EMPTY))
                                return false;
                        }

                        // Clears the buffer so the next quoted value starts from empty text.
                        tmp = new TextBuilder();
                    }
                    break;
                case '(':
                    // Brackets are counted but not added to tmp, so operator and condition text
                    // never contain them.
                    brackets++;
                    break;
                case ')':
                    brackets--;
                    // A closing bracket with no open one fails at once, so ")(" is rejected even
                    // though its final count is zero.
                    if (brackets < 0)
                        return false;
                    break;
                default:
                    tmp.append(currentSymbol);
                    break;
            }
        }

        // Needs balanced brackets, at least one condition, and complete conditions only: a quote
        // count that is a multiple of 4.
        if (brackets != 0 || comaNumber == 0 || comaNumber % 4 != 0)
            return false;

        return true;
    }
    
    /**
     * Splits the options text into entries, and each entry into exactly a key and a value, adding
     * the pairs to the given table. Empty input succeeds with no entries. A malformed entry
     * returns false, but pairs added before it stay in the table.
     */
    private static boolean parseOptions(String optionsString, Dictionary<String, String> options)
    {
    	if (StringHelper.isNullOrEmpty(optionsString))
            return true;

        String[] opts = StringHelper.split(optionsString, new char[] {}, (short)1);
        for (String s : opts)
        {
            // An entry that does not split into exactly two parts makes the whole options string
            // invalid.
            String[] v = StringHelper.split(StringHelper.trim(s), new char[] {}, (short)1);
            if (v.length != 2)
                return false;

            options.addItem(StringHelper.trim(v[0]), StringHelper.trim(v[1]));
        }

        return true;
    }
    
    /**
     * Rewrites a query into canonical form: whitespace and other text outside conditions is
     * dropped, while brackets, & and | are copied to result. Here bracketNumber counts quotes and
     * comaNumber is 1 while inside a condition. Trace for "( 'a' = 'b' )": "(" goes to result;
     * quote 1 starts tempValue as "'"; text up to quote 4 accumulates to "'a' = 'b'"; ")" then
     * appends it and ")", giving "('a' = 'b')".
     */
    static String toCanonicalQuery(String query)
    {
        TextBuilder result = new TextBuilder(StringHelper.EMPTY);
        TextBuilder tempValue = new TextBuilder(StringHelper.EMPTY);

        int bracketNumber = 0;
        int comaNumber = 0;
        boolean expressionDetected = false;

        // Outer whitespace is trimmed first, so the bracket test sees the real first and last
        // characters.
        query = StringHelper.trim(query);
        if (!(StringHelper.startsWith(query, "(") && StringHelper.endsWith(query, ")")))
            query = StringHelper.format(TextDecoder.decode(new byte[] {}), query);

        for (int i = 0; i < query.length(); i++)
        {
            char currentSymbol = query.charAt(i);

            switch (currentSymbol)
            {
                case 39:
                    // A doubled quote adds a single quote character to the condition text and is
                    // not counted toward the four quotes of a condition.
                    if (i + 1 < query.length() && query.charAt(i + 1) == 39)
                    {
                        i++; // skip quoted coma symbol, and prepend only one
                        if (comaNumber != 0 && !expressionDetected) // inside an expression, so copy the char
                            tempValue.append(currentSymbol);
                        break;
                    }
                    // bracketNumber is the running quote count; positions 1, 5, 9... open a
                    // condition and 4, 8, 12... close one.
                    bracketNumber++;

                    if (comaNumber != 0 && !expressionDetected)
                        tempValue.append(currentSymbol);

                    // The opening quote of a condition starts a new tempValue. The quote is not
                    // appended above because comaNumber was still 0.
                    if (comaNumber == 0 && (bracketNumber - 1) % 4 == 0)
                    {
                        comaNumber++;
                        tempValue = new TextBuilder(CharClassifier.charToString(currentSymbol));
                      
                    }

                    // The fourth quote ends the condition. It has already been appended above, and
                    // expressionDetected marks tempValue as ready to be emitted.
                    if (bracketNumber != 0 && bracketNumber % 4 == 0 && comaNumber != 0)
                    {
                        comaNumber--;
                        expressionDetected = true;
                    }

                    break;

                case '&':
                case '|':
                    {
                        // flush a completed expression before the logical operator
                        if (expressionDetected && comaNumber == 0)
        				{
        					result.append(StringHelper.format(TextDecoder.decode(new byte[] {}), tempValue));
        					expressionDetected = false;
        				}
        
        				result.append(currentSymbol);
                    }
                    break;

                // left bracket
                case '(':
                    result.append((currentSymbol));
                    break;

                // right bracket
                case ')':
                {
                    // A finished condition is emitted before the bracket. After an & or | it goes
                    // through the format; directly after "(" it is appended unchanged.
                    if (expressionDetected && comaNumber == 0)
                    {
        				if (StringHelper.endsWith(result.toString(), "&") ||
                            StringHelper.endsWith(result.toString(), "|"))
						{
							result.append(StringHelper.format(TextDecoder.decode(new byte[] {}), tempValue));
						}
        				else
						{
							result.append((Object) tempValue);
						}
        
        				expressionDetected = false;
        			}

        			result.append((currentSymbol));
                }
                    break;

                default:
					// Characters outside a condition, including spaces, are not copied anywhere,
					// which is what strips whitespace between conditions.
					if (comaNumber != 0 && !expressionDetected)
						tempValue.append(currentSymbol);
					break;
            }
        }

        // if query finishes not with right bracket
        if (expressionDetected && comaNumber == 0 &&
			(StringHelper.equals(result.toString(), StringHelper.EMPTY) ||
			 StringHelper.endsWith(result.toString(), "&") ||
			 StringHelper.endsWith(result.toString(), "|")))
			result.append(StringHelper.format(TextDecoder.decode(new byte[] {}), tempValue));

		// A condition still pending at the end is emitted only when result is empty or ends with
		// an operator; in any other position it is left out.
		return result.toString();
    }
    
    /**
     * Builds a query document whose root query element receives nested condition elements: "("
     * descends into a new child, ")" fills the current node via addConditionNode and climbs back
     * to its parent. Operator characters and brackets inside quoted text are kept as value text.
     * The document itself is returned, and writeQuery reads its query child.
     */
    private MailQueryBase buildQueryNode(String query)
    {
        QueryDocument doc = new QueryDocument();
        doc.setDeclaration(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), StringHelper.EMPTY);

        MailQueryBase rootNode = doc.setRoot(doc.createElement(TextConstants.QUERY_ELEMENT));
        MailQueryBase currentNode = rootNode;

        int prefixOffset = 0;
        TextBuilder tempValue = new TextBuilder(StringHelper.EMPTY);
        String inputQuery = query == null ? StringHelper.EMPTY : query;
        // For an order-by string, the word after the prefix becomes a property on the root.
        // prefixOffset then covers the prefix, that word and two separators; for the word "Date"
        // that is prefix length + 4 + 2 characters.
        if (StringHelper.startsWith(inputQuery, orderByPrefix))
        {
            String orderBy = StringHelper.split(inputQuery, ' ')[1];
            QueryNode prefix = doc.createProperty(orderByPrefix);
            prefix.setValue(orderBy);
            currentNode.getProperties().add(prefix);

            prefixOffset = orderByPrefix.length() + orderBy.length() + 2;
        }

        boolean quotedText = false;
        int quotedCount = 0;
        int brackets = 0;

        for (int i = 0; i < inputQuery.length(); i++)
        {
            char currentSymbol = inputQuery.charAt(i);

            // brackets serves as a count of characters visited; the post-increment makes the loop
            // skip exactly the first prefixOffset characters.
            if (brackets++ < prefixOffset)
            {
                continue;
            }

            switch (currentSymbol)
            {
                // handle logic operators
                case '&':
                case '|':
                    if (!quotedText)
                    {
                        if (currentNode != null && currentNode.getProperties() != null)
                        {
                            QueryNode logicalOperator = doc.createProperty(TextConstants.LOGICAL_OPERATOR_ATTRIBUTE);
                            // '&' stores the AND value and '|' stores an empty string;
                            // toQueryString maps the empty value back to '|'.
                            logicalOperator.setValue(currentSymbol == '&' ? TextConstants.AND_OPERATOR_VALUE : StringHelper.EMPTY);
                            currentNode.getProperties().add(logicalOperator);
                        }

                        break;
                    }

                    tempValue.append(currentSymbol);
                    break;

                // handle condition open bracket
                case '(':
                    if (!quotedText)
                    {
                        if (currentNode != null)
                        {
                            // The new condition element becomes the current node, so the following
                            // text and operators attach to it until the matching ")".
                            currentNode = currentNode.appendChild(doc.createElement(TextConstants.CONDITION_ELEMENT));
                        }

                        break;
                    }

                    tempValue.append(currentSymbol);
                    break;

                // handle condition closing bracket
                case ')':
                    if (!quotedText)
                    {
                        // process condition
                        if (currentNode != null)
                        {
                            this.addConditionNode(currentNode, doc, StringHelper.trim(tempValue.toString()));
                            // Climbing to the parent lets a later '&' or '|' attach to the
                            // enclosing condition, which joins its sibling conditions.
                            currentNode = currentNode.getParent();
                        }

                        // The text is cleared even when no node was available, so it never carries
                        // over into the next condition.
                        tempValue = new TextBuilder(StringHelper.EMPTY);
                        break;
                    }

                    tempValue.append(currentSymbol);
                    break;

                default:
                    // quotedCount counts quotes in the current quoted run. A quote opens a run
                    // unless it is the last character; while quoted, isClosingQuote decides
                    // whether it ends the run.
                    if (currentSymbol == '\'')
                    {
                        quotedCount++;

                        // check if it starts or ends the quoted value
                        if (!quotedText && i + 1 < inputQuery.length() ||
                            quotedText && this.isClosingQuote(inputQuery, i, quotedCount))
                        {
                            quotedText = !quotedText;
                            if (!quotedText)
                            {
                                quotedCount = 0;
                            }
                        }
                    }

                    // Quote characters stay in the text so that addConditionNode can split column,
                    // operator and value on them.
                    tempValue.append(currentSymbol);
                    break;
            }
        }

        return doc;
    }
    
    /**
     * Treats a quote as closing when it is the last character, or when it is not followed by
     * another quote and either follows a non-quote or has an even run count. For 'it''s', the
     * doubled pair gives false twice (the first has a quote after it, the second has run count 3),
     * and the final quote follows s, so it closes.
     */
    private boolean isClosingQuote(String inputQuery, int i, int quotedCount)
    {
        // it's last single quote
        if (i + 1 >= inputQuery.length()) return true;

        // double quote
        if (i + 1 < inputQuery.length() && inputQuery.charAt(i + 1) == '\'') return false;

        // single quote not preceded by another quote
        if (inputQuery.charAt(i - 1) != '\'') return true;

        // number of quotes before the current one. numbers of them should be even to be the closing quote
        if (i - 1 >= 0 && inputQuery.charAt(i - 1) == '\'' && quotedCount % 2 == 0)
            return true;

        return false;
    }
    
    /**
     * Splits one condition's text on quotes into non-empty trimmed tokens: column, operator with
     * options, and value. It then adds column, operator, any recognized options and value as
     * properties of the node, in that order. Example: "'Subject' = 'hi'" gives tokens Subject, =
     * and hi.
     */
    private void addConditionNode(MailQueryBase rootNode, QueryDocument document, String query)
    {
        if (rootNode == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        if (document == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        // Brackets that enclose only other brackets have no text of their own, so they get no
        // condition properties.
        if (StringHelper.isNullOrEmpty(query))
            return;

        List<String> elements = new List<java.lang.String>();

        TextBuilder tempValue = new TextBuilder();

        boolean quotedText = false;
        for (int i = 0; i < query.length(); i++)
        {
            char currentSymbol = query.charAt(i);
            if (currentSymbol == '\'')
            {
                // Outside quoted text every quote toggles the state. Inside it, a doubled quote is
                // collapsed to one literal quote character instead of ending the value.
                if (!(i + 1 < query.length() && query.charAt(i + 1) == '\'') || !quotedText)
                {
                    quotedText = !quotedText;
                    String val = StringHelper.trim(tempValue.toString());
                    if (!StringHelper.isNullOrEmpty(val))
                        elements.addItem(val);

                    // The buffer is reset at each toggle, so each token holds only the text
                    // between two quote boundaries.
                    tempValue.setLength(0);
                    continue;
                }

                i++;
            }

            tempValue.append(currentSymbol);
        }

        String[] tokens =(String[]) elements.toArray(new String[0]);

        if (rootNode.getProperties() == null) return;
        QueryNode columnName = document.createProperty(TextConstants.COLUMN_ATTRIBUTE);
        columnName.setValue(tokens[0]);
        rootNode.getProperties().add(columnName);

        QueryNode operatorNode = document.createProperty(TextConstants.OPERATOR_ATTRIBUTE);
        // The operator token may carry options after the operator itself; only the first piece is
        // stored as the operator.
        String[] operatorValue = StringHelper.split(StringHelper.trim(tokens[1]), new char[] {}, (short)1);
        operatorNode.setValue(StringHelper.trim(operatorValue[0]));
        rootNode.getProperties().add(operatorNode);

        if (operatorValue.length > 1)
        {
            Dictionary<String, String> options = new Dictionary<java.lang.String, java.lang.String>();
            // The result of parseOptions is not checked, so any pairs parsed before a malformed
            // entry are still applied.
            parseOptions(StringHelper.trim(operatorValue[1]), options);

            for (KeyValuePair<String, String> option : (Iterable<KeyValuePair<String, String>>) options)
            {
                // Only the two keys known to keyIndex become properties, at index 0 for charset
                // and 1 for use-time. Keys matching neither case are skipped because the switch
                // has no default.
                switch (MailQuery.keyIndex.getIndex(option.getKey()))
                {
                    case 0:
                        QueryNode charset = document.createProperty(TextConstants.CHARSET_ATTRIBUTE);
                        charset.setValue(option.getValue());
                        rootNode.getProperties().add(charset);
                        break;
                    case 1:
                        QueryNode useTime = document.createProperty(TextConstants.USE_TIME_ATTRIBUTE);
                        useTime.setValue(option.getValue());
                        rootNode.getProperties().add(useTime);
                        break;
                }
            }
        }

		QueryNode columnValue = document.createProperty(TextConstants.VALUE_ATTRIBUTE);
        // An empty quoted value produces no token. For "'a' = ''" the tokens are a and =, so the
        // value falls back to an empty string.
        columnValue.setValue(tokens.length != 2 ? tokens[2] : StringHelper.EMPTY);
        rootNode.getProperties().add(columnValue);
    }
    
    /**
     * Recursive inverse of buildQueryNode. A node with a logical-operator property renders its
     * child elements joined by & or |, a node with a column property renders a single condition,
     * and any other node renders as an empty string without visiting its children.
     */
    private String toQueryString(MailQueryBase rootNode)
    {
        if (rootNode == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        String result = StringHelper.EMPTY;
        TextBuilder tempValue = new TextBuilder();

        if (rootNode.getProperties() == null)
            return result;

        // first - check logical operator or some condition node
        if (rootNode.getProperties().getProperty(TextConstants.LOGICAL_OPERATOR_ATTRIBUTE) != null)
        {
            String op = rootNode.getProperties().getProperty(TextConstants.LOGICAL_OPERATOR_ATTRIBUTE).getValue();

            tempValue.append("(");

            // Only the AND value and the empty value are recognized. Any other operator value
            // renders no children, and only the opening bracket is formatted.
            if (TextConstants.AND_OPERATOR_VALUE.equals(op) || StringHelper.EMPTY.equals(op))
            {
                op = TextConstants.AND_OPERATOR_VALUE.equals(op) ? "&" : "|";
                for (MailQueryBase child : (Iterable<MailQueryBase>) rootNode.getChildElements())
                {
                    // The first child is appended bare and later ones through the format with the
                    // operator. A child that renders empty leaves the buffer at "(", so the child
                    // after it is also treated as first.
                    tempValue.append("(".equals(tempValue.toString())
						? this.toQueryString(child)
						: StringHelper.format(TextDecoder.decode(new byte[] {}), op, this.toQueryString(child)));
                }
            }

            return StringHelper.format(TextDecoder.decode(new byte[] {}), StringHelper.trim(tempValue.toString()));
        }
        else if (rootNode.getProperties().getProperty(TextConstants.COLUMN_ATTRIBUTE) != null)
        {
            String column = StringHelper.EMPTY;
            String operator = StringHelper.EMPTY;
            String value = StringHelper.EMPTY;

            // Missing column, operator or value properties default to empty strings, so a partial
            // node still yields a condition with the same three-part shape.
            if (rootNode.getProperties().getProperty(TextConstants.COLUMN_ATTRIBUTE) != null)
                column = rootNode.getProperties().getProperty(TextConstants.COLUMN_ATTRIBUTE).getValue();
            if (rootNode.getProperties().getProperty(TextConstants.OPERATOR_ATTRIBUTE) != null)
                operator = rootNode.getProperties().getProperty(TextConstants.OPERATOR_ATTRIBUTE).getValue();
            if (rootNode.getProperties().getProperty(TextConstants.VALUE_ATTRIBUTE) != null)
                value = rootNode.getProperties().getProperty(TextConstants.VALUE_ATTRIBUTE).getValue();

            tempValue.append(StringHelper.format(fieldFormat, column, operator, value));
            result = StringHelper.concat(result, StringHelper.format(TextDecoder.decode(new byte[] {}), tempValue.toString()));
        }

        return result;
    }
    
    /**
     * Maps option keys to the case numbers used when addConditionNode converts options into
     * properties; the order of the two arguments fixes which key gets index 0 and which gets index
     * 1.
     */
    private static final LookupTable keyIndex = new LookupTable(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    
}
