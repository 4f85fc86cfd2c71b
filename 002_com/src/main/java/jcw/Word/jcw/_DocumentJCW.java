package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;
import jcw.Word.Application;
import jcw.Word.Bookmarks;
import jcw.Word.Characters;
import jcw.Word.Comments;
import jcw.Word.Endnotes;
import jcw.Word.Envelope;
import jcw.Word.Fields;
import jcw.Word.Footnotes;
import jcw.Word.FormFields;
import jcw.Word.Frames;
import jcw.Word.MailMerge;
import jcw.Word.PageSetup;
import jcw.Word.Paragraphs;
import jcw.Word.Revisions;
import jcw.Word.RoutingSlip;
import jcw.Word.Sections;
import jcw.Word.Sentences;
import jcw.Word.Styles;
import jcw.Word.Tables;
import jcw.Word.TablesOfAuthorities;
import jcw.Word.TablesOfAuthoritiesCategories;
import jcw.Word.TablesOfContents;
import jcw.Word.TablesOfFigures;
import jcw.Word.Variables;
import jcw.Word.Windows;
import jcw.Word.Words;
import jcw.Word._Document;

	/**
	 * Wraps a COM pointer to the _Document interface. Every accessor follows one pattern: build a
	 * Variant array, call vtblCall with a fixed number and _Document.IID, copy the result out of
	 * the Variant, then release every Variant. The numbers go up by 4 from one accessor to the
	 * next, and each setter comes right after its getter. A wrong number calls a different member
	 * of the interface, and nothing catches it at compile time.
	 */
	public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
	{
		/**
		 * Returns null for a 0 pointer instead of wrapping it. Unlike convertComPtrTo_Document,
		 * this builds the wrapper without _Document.IID and passes addRef to the base class
		 * unchanged.
		 */
		public static _Document get_DocumentFromComPtr(int comPtr, boolean addRef) throws ComJniException
		{
			return ((comPtr == 0) ? null : new _DocumentJCW(comPtr, addRef));
		}

		/**
		 * Takes an IUnknown* interface pointer and returns a _Document implementation.
		 */
		public static _Document get_DocumentFromComPtr(int comPtr) throws ComJniException
		{
			// A 0 pointer gives null; any other pointer is wrapped against _Document.IID.
			return ((comPtr == 0) ? null : new _DocumentJCW(comPtr));
		}

		/**
		 * Takes an IUnknown interface implementation and return a _Document implementation.
		 */
		public static _Document get_DocumentFromUnknown(IUnknown unknown) throws ComJniException
		{
			// A null IUnknown gives null; any other is wrapped against _Document.IID.
			return ((unknown == null) ? null : new _DocumentJCW(unknown));
		}

		/**
		*<br>Wraps the comPtr parameter as a _Document implementation; returns null for a null pointer.
		*<br>The addRef flag is passed on to the wrapper.
		*/
		public static _Document convertComPtrTo_Document(int comPtr, boolean addRef) throws ComJniException
		{
			// The true here is the checkInterface flag, which that constructor ignores; only
			// addRef changes the result.
			return ((comPtr == 0) ? null : new _DocumentJCW(comPtr,true,addRef));
		}

		/**
		 * This is the only constructor that passes no interface id to the base class.
		 */
		protected _DocumentJCW(int comPtr, boolean addRef) throws ComJniException
		{
			super(comPtr,addRef);
		}

		/**
		 * Wraps an interface pointer as a _Document implementation.
		 */
		protected _DocumentJCW(int comPtr) throws ComJniException
		{
			// Ties the wrapper to _Document.IID, the same id every accessor passes to vtblCall.
			super(comPtr,_Document.IID);
		}

		/**
		 * Wraps an interface pointer as an implementation of the provided guid.
		 */
		protected _DocumentJCW(int comPtr, Guid guid) throws ComJniException
		{
			// The given guid goes to the base class, but the accessors still call vtblCall with
			// _Document.IID.
			super(comPtr, guid);
		}

		/**
		 * Wraps an IUnknown interface implementation as a _Document implementation.
		 */
		protected _DocumentJCW(IUnknown unknown) throws ComJniException
		{
			super(unknown,_Document.IID);
		}

		/**
		 * Wraps an IUnknown interface implementation as an implementation of the provided guid.
		 */
		protected _DocumentJCW(IUnknown unknown, Guid guid) throws ComJniException
		{
			super(unknown, guid);
		}


		/**
		*<b>For internal use only</b>
		*<br>Wraps the comPtr parameter as a _Document implementation; checkInterface is not used.
		*/
		protected _DocumentJCW(int comPtr, boolean checkInterface, boolean addRef) throws ComJniException
		{
			// Whatever checkInterface holds, the interface id is always _Document.IID.
			super(comPtr,_Document.IID,addRef);
		}

		/**
		*<b>For internal use only</b>
		*<br>Wraps the comPtr parameter as an implementation of the provided guid.
		*/
		protected _DocumentJCW(int comPtr, Guid guid, boolean addRef) throws ComJniException
		{
			super(comPtr,guid,addRef);
		}


		/**
		 * Reads the document name as a VT_BSTR output, using the lowest number in this class.
		 */
		public String getName() throws ComJniException
		{
			// The null String only gives the output Variant its VT_BSTR type; whatever the call
			// writes replaces it.
			String name = (String)null;
			Variant[] args = new Variant[] {
					new Variant(name,Variant.VT_BSTR, true)// end: arg
			}; // end: args
			// The true flag marks args[0] as the slot the call writes its result into. The value
			// has to be copied out before the release loop.
			this.vtblCall(28,args,_Document.IID);

			// Copied into a Java String before args[0] is released, so the returned name does not
			// depend on the released Variant.
			name = args[0].getString();
		  // Every Variant in args is released, including the one whose value was just copied out.
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return name;
		}

		//  Returns an Application object that represents the Microsoft Word application.
		public Application getApplication() throws ComJniException
		{
			Application dispRet = (Application)null;
			Variant[] args = new Variant[] {
					new Variant(dispRet, true)// end: arg
			}; // end: args
			this.vtblCall(32,args,_Document.IID);

			// The returned pointer is detached from the Variant and given to the new wrapper, and
			// false adds no second reference on top of the one the call returned. The detach has
			// to stay before the release loop below, because that loop releases args[0].
			dispRet = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return dispRet;
		}

		//  Returns a 32-bit integer that indicates the application in which this object was created. Read-only Integer.
		public int getCreator() throws ComJniException
		{
			// The 0 only gives the output Variant its VT_I4 type; the result is whatever the call
			// writes.
			int lRet = 0;
			Variant[] args = new Variant[] {
					new Variant(lRet,Variant.VT_I4, true)// end: arg
			}; // end: args
			this.vtblCall(36,args,_Document.IID);

			lRet = args[0].getInt();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return lRet;
		}

		/**
		* Returns the parent object as an IDispatch.
		*/
		public IDispatch getParent() throws ComJniException
		{
			IDispatch dispRet = (IDispatch)null;
			Variant[] args = new Variant[] {
					new Variant(dispRet, true)// end: arg
			}; // end: args
			this.vtblCall(40,args,_Document.IID);

			// The parent is returned only as IDispatch; no narrower wrapper is chosen here.
			dispRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return dispRet;
		}

		//  Returns the built-in document properties of the specified document as an IDispatch.
		public IDispatch getBuiltInDocumentProperties() throws ComJniException
		{
			IDispatch dispRet = (IDispatch)null;
			Variant[] args = new Variant[] {
					new Variant(dispRet, true)// end: arg
			}; // end: args
			this.vtblCall(44,args,_Document.IID);

			dispRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return dispRet;
		}

		//  Returns the custom document properties of the specified document as an IDispatch.
		public IDispatch getCustomDocumentProperties() throws ComJniException
		{
			IDispatch dispRet = (IDispatch)null;
			Variant[] args = new Variant[] {
					new Variant(dispRet, true)// end: arg
			}; // end: args
			this.vtblCall(48,args,_Document.IID);

			dispRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return dispRet;
		}

		//  Returns a String that represents the path to the folder where the specified document is saved. Read-only String.
		public String getPath() throws ComJniException
		{
			String name = (String)null;
			Variant[] args = new Variant[] {
					new Variant(name,Variant.VT_BSTR,true)// end: arg
			}; // end: args
			this.vtblCall(52,args,_Document.IID);

			name = args[0].getString();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return name;
		}

		//  Returns a Bookmarks collection that represents the bookmarks in the specified document.
		public Bookmarks getBookmarks() throws ComJniException
		{
			Bookmarks dispRet = (Bookmarks)null;
			Variant[] args = new Variant[] {
					new Variant(dispRet, true)// end: arg
			}; // end: args
			this.vtblCall(56,args,_Document.IID);

			dispRet = BookmarksJCW.getBookmarksFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return dispRet;
		}

		//  Returns a Tables collection that represents all the tables in the specified document. Read-only.
		public Tables getTables() throws ComJniException
		{
			Tables dispRet = (Tables)null;
			Variant[] args = new Variant[] {
					new Variant(dispRet, true)// end: arg
			}; // end: args
			this.vtblCall(60,args,_Document.IID);

			dispRet = TablesJCW.getTablesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return dispRet;
		}

		/**
		  * Returns a Footnotes collection that represents all the footnotes in the current document.
		*/
		public Footnotes getFootnotes() throws ComJniException
		{
			Footnotes fn = (Footnotes)null;
			Variant[] args = new Variant[] {
					new Variant(fn, true)// end: arg
			}; // end: args
			this.vtblCall(64,args,_Document.IID);

			fn = FootnotesJCW.getFootnotesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return fn;
		}

		/**
	    * Returns an Endnotes collection that represents the endnote ranges in the specified document.
		*/
		public Endnotes getEndnotes() throws ComJniException
		{
			Endnotes endnotes = (Endnotes)null;
			Variant[] args = new Variant[] {
					new Variant(endnotes, true)// end: arg
			}; // end: args
			this.vtblCall(68,args,_Document.IID);

			endnotes = EndnotesJCW.getEndnotesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return endnotes;
		}

	    /**
		  * Returns a Comments collection that represents all the comments in the specified document. Read-only.
		  */
		public Comments getComments() throws ComJniException
		{
			Comments comments = (Comments)null;
			Variant[] args = new Variant[] {
					new Variant(comments, true)// end: arg
			}; // end: args
			this.vtblCall(72,args,_Document.IID);

			comments = CommentsJCW.getCommentsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return comments;
		}

		//  Returns a 32-bit integer that indicates the type of document. Read-only.
		public int getType() throws ComJniException
		{
			int lRet = 0;
			Variant[] args = new Variant[] {
					new Variant(lRet,Variant.VT_I4, true)// end: arg
			}; // end: args
			this.vtblCall(76,args,_Document.IID);

			lRet = args[0].toInt();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return lRet;
		}

		//  True if hyphens are automatically inserted in this document.
		public boolean getAutoHyphenation() throws ComJniException
		{
			// The boolean overload of the Variant constructor is used, with no VT type given;
			// false is only the starting value.
			boolean sRet = false;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(80,args,_Document.IID);

			sRet = args[0].getBoolean();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

		/**
		 * Sets the value read by getAutoHyphenation, using the number right after the getter's.
		 */
		public void setAutoHyphenation(boolean pIVal) throws ComJniException
		{
			// The false flag marks an input-only argument. Nothing is read back after the call,
			// but the Variant is still released.
			Variant[] args = new Variant[] {
					new Variant(pIVal, false)// end: arg
			}; // end: args
			this.vtblCall(84,args,_Document.IID);

		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		}

		//  True if the uppercase letters in this document are hyphenated.
		public boolean getHyphenateCaps() throws ComJniException
		{
			boolean sRet = false;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(88,args,_Document.IID);

			sRet = args[0].getBoolean();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

		/**
		 * Sets the value read by getHyphenateCaps, using the number right after the getter's.
		 */
		public void setHyphenateCaps(boolean pIVal) throws ComJniException
		{
			Variant[] args = new Variant[] {
					new Variant(pIVal, false)// end: arg
			}; // end: args
			this.vtblCall(92,args,_Document.IID);

		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		}

		/**
	    * Returns or sets the width, in points, of the hyphenation zone.
		*/
		public int getHyphenationZone() throws ComJniException
		{
			int lRet = 0;
			Variant[] args = new Variant[] {
					new Variant(lRet,Variant.VT_I4, true)// end: arg
			}; // end: args
			this.vtblCall(96,args,_Document.IID);

			lRet = args[0].getInt();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return lRet;
		}

		/**
		 * Sets the value read by getHyphenationZone, using the number right after the getter's.
		 */
		public void setHyphenationZone(int pIVal) throws ComJniException
		{
			// Sent as VT_I4, the same type getHyphenationZone reads back.
			Variant[] args = new Variant[] {
					new Variant(pIVal,Variant.VT_I4, false)// end: arg
			}; // end: args
			this.vtblCall(100,args,_Document.IID);

		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		}

		/**
	    * Returns or sets the maximum number of consecutive hyphens.
		*/
		public int getConsecutiveHyphensLimit() throws ComJniException
		{
			int consecutive = 0;
			Variant[] args = new Variant[] {
					new Variant(consecutive,Variant.VT_I4, true)// end: arg
			}; // end: args
			this.vtblCall(104,args,_Document.IID);

			consecutive = args[0].getInt();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return consecutive;
		}

		/**
		 * Sets the value read by getConsecutiveHyphensLimit, using the number right after the
		 * getter's.
		 */
		public void setConsecutiveHyphensLimit(int pIVal) throws ComJniException
		{
			// Sent as VT_I4, the same type getConsecutiveHyphensLimit reads back.
			Variant[] args = new Variant[] {
					new Variant(pIVal,Variant.VT_I4, false)// end: arg
			}; // end: args
			this.vtblCall(108,args,_Document.IID);

		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		}

		/**
	    * Returns a Sections collection that represents all the sections in the specified document.
	    * Read-only.
		*/
		public Sections getSections() throws ComJniException
		{
			Sections sections = (Sections)null;
			Variant[] args = new Variant[] {
					new Variant(sections, true)// end: arg
			}; // end: args
			this.vtblCall(112,args,_Document.IID);

			sections = SectionsJCW.getSectionsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sections;
		}

		//  Returns a Paragraphs collection that represents all the paragraphs in the specified document. Read-only.
		public Paragraphs getParagraphs() throws ComJniException
		{
			Paragraphs pars = (Paragraphs)null;
			Variant[] args = new Variant[] {
					new Variant(pars, true)// end: arg
			}; // end: args
			this.vtblCall(116,args,_Document.IID);

			pars = ParagraphsJCW.getParagraphsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return pars;
		}

		//  Returns a Words collection that represents all the words in the current document.
		public Words getWords() throws ComJniException
		{
			Words words = (Words)null;
			Variant[] args = new Variant[] {
					new Variant(words, true)// end: arg
			}; // end: args
			this.vtblCall(120,args,_Document.IID);

			words = WordsJCW.getWordsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return words;
		}

		//  Returns a Sentences collection that represents all the sentences in the current document.
		public Sentences getSentences() throws ComJniException
		{
			Sentences sentences = (Sentences)null;
			Variant[] args = new Variant[] {
					new Variant(sentences, true)// end: arg
			}; // end: args
			this.vtblCall(124,args,_Document.IID);

			sentences = SentencesJCW.getSentencesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sentences;
		}

		//  Returns a Characters collection that represents all the characters in the current document.
		public Characters getCharacters() throws ComJniException
		{
			Characters characters = (Characters)null;
			Variant[] args = new Variant[] {
					new Variant(characters, true)// end: arg
			}; // end: args
			this.vtblCall(128,args,_Document.IID);

			characters = CharactersJCW.getCharactersFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return characters;
		}

		//  Returns a Fields collection that represents all the fields in the specified document.
		public Fields getFields() throws ComJniException
		{
			Fields fields = (Fields)null;
			Variant[] args = new Variant[] {
					new Variant(fields, true)// end: arg
			}; // end: args
			this.vtblCall(132,args,_Document.IID);

			fields = FieldsJCW.getFieldsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return fields;
		}

		/**
	    * Returns a FormFields collection that represents all the form fields in the specified document.
		*/
		public FormFields getFormFields() throws ComJniException
		{
			FormFields ff = (FormFields)null;
			Variant[] args = new Variant[] {
					new Variant(ff, true)// end: arg
			}; // end: args
			this.vtblCall(136,args,_Document.IID);

			ff = FormFieldsJCW.getFormFieldsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return ff;
		}

		//  Returns a Styles collection that represents all the styles in the specified document. Read-only.
		public Styles getStyles() throws ComJniException
		{
			Styles styles = (Styles)null;
			Variant[] args = new Variant[] {
					new Variant(styles, true)// end: arg
			}; // end: args
			this.vtblCall(140,args,_Document.IID);

			styles = StylesJCW.getStylesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return styles;
		}

	    /**
		  * Returns a Frames collection that represents all the frames in the specified document. Read-only.
		  */
		public Frames getFrames() throws ComJniException
		{
			Frames frames = (Frames)null;
			Variant[] args = new Variant[] {
					new Variant(frames, true)// end: arg
			}; // end: args
			this.vtblCall(144,args,_Document.IID);

			frames = FramesJCW.getFramesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return frames;
		}

		/**
	    * Returns a TablesOfFigures collection that represents all the table of figures in the specified document. Read-only.
	    */
		public TablesOfFigures getTablesOfFigures() throws ComJniException
		{
			TablesOfFigures paras = (TablesOfFigures)null;
			Variant[] args = new Variant[] {
					new Variant(paras, true)// end: arg
			}; // end: args
			this.vtblCall(148,args,_Document.IID);

			paras = TablesOfFiguresJCW.getTablesOfFiguresFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return paras;
		}

	    /**
		  * Returns a Variables collection that represents all the variables that exist in the specified document. Read-only.
		  */
		public Variables getVariables() throws ComJniException
		{
			Variables vars = (Variables)null;
			Variant[] args = new Variant[] {
					new Variant(vars, true)// end: arg
			}; // end: args
			this.vtblCall(152,args,_Document.IID);

			vars = VariablesJCW.getVariablesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return vars;
		}

		//  Returns a MailMerge object that represents mail-merge properties for the specified document. Read-only.
		public MailMerge getMailMerge() throws ComJniException
		{
			MailMerge results = (MailMerge)null;
			Variant[] args = new Variant[] {
					new Variant(results, true)// end: arg
			}; // end: args
			this.vtblCall(156,args,_Document.IID);

			results = MailMergeJCW.getMailMergeFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return results;
		}

		//  Returns an Envelope object that represents envelope and label properties for the specified document. Read-only.
		public Envelope getEnvelope() throws ComJniException
		{
			Envelope sRet = (Envelope)null;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(160,args,_Document.IID);

			sRet = EnvelopeJCW.getEnvelopeFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

		//  Returns the full path (including the file name) for the specified document. Read-only String.
		public String getFullName() throws ComJniException
		{
			String fullPath = (String)null;
			Variant[] args = new Variant[] {
					new Variant(fullPath,Variant.VT_BSTR,true)// end: arg
			}; // end: args
			this.vtblCall(164,args,_Document.IID);

			fullPath = args[0].getString();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return fullPath;
		}

	    /**
		  * Returns a Revisions collection that represents all the tracked revisions in the specified document. Read-only.
		  */
		public Revisions getRevisions() throws ComJniException
		{
			Revisions revs = (Revisions)null;
			Variant[] args = new Variant[] {
					new Variant(revs, true)// end: arg
			}; // end: args
			this.vtblCall(168,args,_Document.IID);

			revs = RevisionsJCW.getRevisionsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return revs;
		}

		/**
		  * Returns a TablesOfContents collection that represents all the tables of contents in the specified document.
		  */
		public TablesOfContents getTablesOfContents() throws ComJniException
		{
			TablesOfContents sRet = (TablesOfContents)null;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(172,args,_Document.IID);

			sRet = TablesOfContentsJCW.getTablesOfContentsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

		/**
	    * Returns a TablesOfAuthorities collection that represents all the tables of authorities in the specified document.
	    * Read-only.
	    */
		public TablesOfAuthorities getTablesOfAuthorities() throws ComJniException
		{
			TablesOfAuthorities toas = (TablesOfAuthorities)null;
			Variant[] args = new Variant[] {
					new Variant(toas, true)// end: arg
			}; // end: args
			this.vtblCall(176,args,_Document.IID);

			toas = TablesOfAuthoritiesJCW.getTablesOfAuthoritiesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return toas;
		}

	    /**
		  * Returns a PageSetup object that contains the page layout settings for the specified document.
		  */
		public PageSetup getPageSetup() throws ComJniException
		{
			PageSetup sRet = (PageSetup)null;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(180,args,_Document.IID);

			sRet = PageSetupJCW.getPageSetupFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

		/**
		 * Passes the given PageSetup wrapper as an input-only argument. Null is not checked here
		 * and goes to the Variant constructor as is.
		 */
		public void setPageSetup(PageSetup pageSetup) throws ComJniException
		{
			Variant[] args = new Variant[] {
					new Variant(pageSetup,false)// end: arg
			}; // end: args
			this.vtblCall(184,args,_Document.IID);

		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		}

	    /**
		  * Returns a Windows collection that represents all the windows that display the specified document. Read-only.
		  */
		public Windows getWindows() throws ComJniException
		{
			Windows windows = (Windows)null;
			Variant[] args = new Variant[] {
					new Variant(windows, true)// end: arg
			}; // end: args
			this.vtblCall(188,args,_Document.IID);

			windows = WindowsJCW.getWindowsFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return windows;
		}

		//  True if the document has a routing slip.
		public boolean getHasRoutingSlip() throws ComJniException
		{
			boolean sRet = false;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(192,args,_Document.IID);

			sRet = args[0].getBoolean();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

		/**
		 * Sets the value read by getHasRoutingSlip, using the number right after the getter's.
		 */
		public void setHasRoutingSlip(boolean pIVal) throws ComJniException
		{
			Variant[] args = new Variant[] {
					new Variant(pIVal, false)// end: arg
			}; // end: args
			this.vtblCall(196,args,_Document.IID);

		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		}

		//  Returns a RoutingSlip object that contains information about the specified document's routing slip settings. Read-only.
		public RoutingSlip getRoutingSlip() throws ComJniException
		{
			RoutingSlip sRet = (RoutingSlip)null;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(200,args,_Document.IID);

			sRet = RoutingSlipJCW.getRoutingSlipFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

	    /**
		  * True if this document has been routed. Read-only Boolean.
		  */
		public boolean getRouted() throws ComJniException
		{
			boolean routed = false;
			Variant[] args = new Variant[] {
					new Variant(routed, true)// end: arg
			}; // end: args
			this.vtblCall(204,args,_Document.IID);

			routed = args[0].getBoolean();
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return routed;
		}

	    /**
		  * Returns a TablesOfAuthoritiesCategories collection for the specified document. Read-only.
		  */
		public TablesOfAuthoritiesCategories getTablesOfAuthoritiesCategories() throws ComJniException
		{
			TablesOfAuthoritiesCategories sRet = (TablesOfAuthoritiesCategories)null;
			Variant[] args = new Variant[] {
					new Variant(sRet, true)// end: arg
			}; // end: args
			this.vtblCall(208,args,_Document.IID);

			sRet = TablesOfAuthoritiesCategoriesJCW.getTablesOfAuthoritiesCategoriesFromComPtr(args[0].detachUnknownPtr(), false);
		  for (int i=0; i < args.length; i++)
		  {
		    args[i].release();
		  }
		  return sRet;
		}

	} // ends the class
