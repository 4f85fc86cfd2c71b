/*
 * Parses JSON error responses on top of JsonReader by walking an object's keys with
 * readObjectFields and a Predicate callback. Each callback maps the key to an index through the
 * shared keywordTable and stores the value in a one-element array that serves as an out parameter.
 * Values are copied to the caller's arrays after the walk. readGoogleError accepts a single
 * matching key and delegates to readErrorText. readErrorText reads text and a code, and calls
 * readHeaderFields for each element of the two array-valued keys to build a multi-line detail
 * string. The same table index is stored into different outputs in different methods, so every
 * method depends on the table's entry order.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

/// <summary>
/// A SAX-like parser for REST service responses. Wraps <see cref="JsonReader"/> with services-specific methods.
/// </summary>
class ResponseParser extends JsonReader
{
    //     SCHEMA PARSING METHODS                        ====================================
    
    
    /// <summary>
    /// Reads an error details object.
    /// </summary>
    public final void readErrorDetails(StreamReader reader, /*out*/ ErrorDetails[] pttrnErrorDetails)
    {
    	/*out*/ String[] domain = new String[]{null};
    	/*out*/ String[] reason = new String[]{null};
    	/*out*/ String[] message = new String[]{null};

    	// The three arrays receive the values for table entries 0, 1 and 2 in order. ErrorDetails
    	// is built from the entry 0 and entry 1 values.
    	readFields(reader, domain, reason, message);
    	pttrnErrorDetails[0] = new ErrorDetails(domain[0], reason[0]);
    }

    /// <summary>
    /// Reads the first three keyword fields of an object.
    /// </summary>
    public final void readFields(StreamReader reader
    		, /*out*/ String[] pttrnName, /*out*/ String[] pttrnDomain, /*out*/ String[] pttrnReason)
    {
    	/*out*/ String[] outName = new String[]{null};
    	/*out*/ String[] outDomain = new String[]{null};
    	/*out*/ String[] outReason = new String[]{null};

        readObjectFields(reader, new Predicate() 
        	{
        		@Override
        		public boolean invoke(Object _key) {
        			return accept((String)_key);
        		}
        		
        		public boolean accept (String key)
        		{
        			String[] value = new String[]{null};
        		    // The value is read before the switch, so keys with any other index still have
        		    // their value consumed and the reader moves on to the next key.
        		    readString(reader, value);
        		    switch (keywordTable.lookup(key))
        		    {
        		        case 0: 
        		        {
        		            outName[0] = value[0];
        		            break;
        		        }
        		        case 1: 
        		        {
        		            outDomain[0] = value[0];
        		            break;
        		        }
        		        case 2: 
        		        {
        		            outReason[0] = value[0];
        		            break;
        		        }
        		    }
        		    // Every key is accepted. A repeated key overwrites the earlier value, and a
        		    // missing key leaves null.
        		    return true;
        		}
        });
        pttrnName[0] = outName[0];
        pttrnDomain[0] = outDomain[0];
        pttrnReason[0] = outReason[0];
    }

    /// <summary>
    /// Reads an error entry and appends its non-empty fields to the given builder.
    /// </summary>
    public final void readHeaderFields(final StreamReader reader, TextBuilder pttrnHdrs)
    {
    	/*out*/ String[] outMessage = new String[]{null};
    	/*out*/ String[] outLocation = new String[]{null};
    	/*out*/ String[] outLocationType = new String[]{null};
    	/*out*/ String[] outReason = new String[]{null};
    	/*out*/ String[] outDomain = new String[]{null};

        readObjectFields(reader, 
            new Predicate()
            {
        		@Override
        		public boolean invoke(Object _key) {
        			return accept((String)_key);
        		}

        		public boolean accept(String key)
	            {
	                String[] value = new String[]{null};
	                readString(reader, value);
	                // Entries 0 to 4 fill five separate outputs, and all other indices are read
	                // and dropped.
	                switch (keywordTable.lookup(key)) 
                    {
                        case 0: 
                        {
                            outMessage[0] = value[0];
                            break;
                        }
                        case 1: 
                        {
                            outLocation[0] = value[0];
                            break;
                        }
                        case 2: 
                        {
                            outLocationType[0] = value[0];
                            break;
                        }
                        case 3: 
                        {
                            outReason[0] = value[0];
                            break;
                        }
                        case 4: 
                        {
                            outDomain[0] = value[0];
                            break;
                        }
	                }
	                return true;
	            }
            });

        // A newline is added only when earlier entries already wrote text. Two entries therefore
        // give two lines with no leading blank line.
        if (pttrnHdrs.length() > 0)
        {
            pttrnHdrs.appendLine();
        }

        // Each non-empty field is appended through its own format, in the order entry 2, 1, 0, 3,
        // 4. Null or empty fields are skipped.
        if (StringHelper.isNullOrEmpty(outLocationType[0]) == false) 
        	pttrnHdrs.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{outLocationType[0]});
        if (StringHelper.isNullOrEmpty(outLocation[0]) == false) 
        	pttrnHdrs.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{outLocation[0]});
        if (StringHelper.isNullOrEmpty(outMessage[0]) == false) 
        	pttrnHdrs.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{outMessage[0]});
        if (StringHelper.isNullOrEmpty(outReason[0]) == false) 
        	pttrnHdrs.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{outReason[0]});
        if (StringHelper.isNullOrEmpty(outDomain[0]) == false) 
        	pttrnHdrs.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{outDomain[0]});
    }

    /// <summary>
    /// Reads the error text and code, joining the text with the details of all error entries.
    /// </summary>
    public final void readErrorText(final StreamReader reader, /*out*/ String[] pttrnErrorText, /*out*/ int[] pttrnErrorCode)
    {
    	/*out*/ String[] outText = new String[] {null};
    	/*out*/ int[] outCode = new int[]{0};
    	/*out*/ TextBuilder[] headerJoiner = new TextBuilder[]{new TextBuilder()};

        readObjectFields(reader, 
            new Predicate()
            {
        		@Override
        		public boolean invoke(Object _key) {
        			return accept((String)_key);
        		}

        		public boolean accept(String key)
	            {
	                // Unlike the other readers, no value is read before the switch, so only the
	                // listed indices consume their values here.
	                switch (keywordTable.lookup(key))
	                {
	                    case 2: 
	                    {
	                        // Entries 2 and 7 both write the text, so whichever appears later in
	                        // the object wins.
	                        readString(reader, outText);
	                        break;
	                    }
	                    case 5: 
	                    {
	                        readArray(reader, 
	                            new Action()
		                        {
	                        		@Override
	                        		public void invoke(Object _obj) {
	                        			accept((Integer) _obj);
	                        		}

	                        		public void accept(Integer index)
	                        		{
	                                    // Each array element is parsed as one entry and appended
	                                    // to the shared builder. The element index is not used.
	                                    readHeaderFields(reader, headerJoiner[0]);
	                        		}
	                            });
	                        break;
	                    }
	                    case 6: 
	                    {
	                        // The code stays 0 when no entry 6 key is present.
	                        readInt(reader, outCode);
	                        break;
	                    }
	                    case 7: 
	                    {
	                        readString(reader, outText);
	                        break;
	                    }
	                    case 8: 
	                    {
	                        readArray(reader, 
	                            new Action()
	                            {
	                        		@Override
	                        		public void invoke(Object _obj) {
	                        			accept((Integer) _obj);
	                        		}

	                        		public void accept(Integer index)
	                        		{
	                                    readHeaderFields(reader, headerJoiner[0]);
	                        		}
	                            });
	                        break;
	                    }
	                }
	                return true;
	            }
            });

        if (headerJoiner[0].length() > 0)
        {
            // When any entry produced details, the text is formatted and inserted at the front of
            // the builder. Otherwise the builder holds only the text.
            headerJoiner[0].insert(0, StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{outText[0]}));
        }
        else
        {
            headerJoiner[0].append(outText[0]);
        }

        pttrnErrorText[0] = headerJoiner[0].toString();
        pttrnErrorCode[0] = outCode[0];
    }

    /// <summary>
    /// Reads the error object of a Google response into a <see cref="GoogleClientException"/>.
    /// </summary>
    public final void readGoogleError(final StreamReader reader, /*out*/ GoogleClientException[] pttrnError)
    {
    	/*out*/ GoogleClientException[] outError = new GoogleClientException[] {null};

        readObjectFields(reader, 
            new Predicate()
            {
        		@Override
        		public boolean invoke(Object _key) {
        			return accept((String)_key);
        		}

        		public boolean accept(String key)
	            {
	                // Keys are lower-cased before comparison, so the match ignores case. Any other
	                // key makes the callback return false without reading its value.
	                if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerCase(key)) == false)
	                {
	                    return false;
	                }
	            	/*out*/ String[] text = new String[] {null};
	            	/*out*/ int[] code = new int[] {0};
	                readErrorText(reader, text, code);
	                // Each matching key builds a new exception from the parsed code and text. The
	                // last one wins, and the result stays null if no key matches.
	                outError[0] = new GoogleClientException(code[0], text[0]);
	                return true;
	            }
            });

        pttrnError[0] = outError[0];
    }

	/**
	 * Nine keywords, indexed 0 to 8 in this order, are shared by all the readers above. Reordering
	 * them changes which output each key fills.
	 */
	static final LookupTable keywordTable = new LookupTable(
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}),
		   StringDecoder.decode(new byte[]{}));
}
