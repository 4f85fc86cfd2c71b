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
import com.inzoom.comjni.NativeMemory;
import jcw.Office.CommandBars;
import jcw.Word.Hyperlinks;
import jcw.Word.Indexes;
import jcw.Word.InlineShapes;
import jcw.Word.ListParagraphs;
import jcw.Word.ListTemplates;
import jcw.Word.Lists;
import jcw.Word.Range;
import jcw.Word.Shape;
import jcw.Word.Shapes;
import jcw.Word.StoryRanges;
import jcw.Word.Subdocuments;
import jcw.Word.Versions;
import jcw.Word.Window;
import jcw.VBIDE.VBProject;
import jcw.Word.Mailer;
import jcw.Word.ProofreadingErrors;
import jcw.Word.ReadabilityStatistics;
import jcw.Word.LetterContent;
import jcw.Office.HTMLProject;
import jcw.Office.Scripts;
import jcw.Office.jcw.HTMLProjectJCW;
import jcw.Office.jcw.ScriptsJCW;
import jcw.Word.Email;
import jcw.Word.Frameset;
import jcw.Word.WebOptions;
import jcw.Office.MsoEnvelope;
import jcw.Office.SignatureSet;
import jcw.Office.jcw.SignatureSetJCW;
import jcw.Word.HTMLDivisions;
import jcw.Word.SmartTags;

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

  /**
   * Java COM wrapper class for _Document
   */
  /**
   * Every member follows one pattern. It builds a Variant array in the order of the native
   * parameter list, calls the vtable slot at a fixed offset on _Document.IID, reads any result
   * from its slot, then releases every Variant in the array. The offsets advance by 4 per member
   * in declaration order (212, 216, 220, ...), so each number is bound to the member's position in
   * the interface. A wrong value calls a different member with these same arguments.
   */
  public Indexes getIndexes() throws ComJniException
  {
    // Starts null because this slot only receives; the native call fills it.
    Indexes RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(212,stackVariants,_Document.IID);
    
    // Detaching moves the interface pointer out of the Variant before the release loop. Releasing
    // the array then does not drop the reference the returned wrapper now holds.
    RAW_RETVAL=IndexesJCW.getIndexesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    // The result has to be read before this loop, because release frees what each Variant holds.
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getSaved() throws ComJniException
  {
    boolean saved;
    
    // The true flag marks this Variant as the slot the call writes its result into. The false
    // value is only its initial content and fixes the slot as a boolean.
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(216,stackVariants,_Document.IID);
    
    saved=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return saved;
  }
  
  public void setSaved(boolean saved) throws ComJniException
  {
    // Setters pass the value with false, as an input only, and read nothing back.
    Variant[] stackVariants={
       new Variant(saved,false),
    };
    
    // Offset 220 directly follows the getter's 216. Get/set pairs sit in adjacent slots, so
    // removing one shifts nothing, but the numbers must stay as they are.
    vtblCall(220,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public Range getContent() throws ComJniException
  {
    Range RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(224,stackVariants,_Document.IID);
    
    RAW_RETVAL=RangeJCW.getRangeFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Window getActiveWindow() throws ComJniException
  {
    Window RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(228,stackVariants,_Document.IID);
    
    RAW_RETVAL=WindowJCW.getWindowFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public int getKind() throws ComJniException
  {
    int kind;
    
    // Type code 3 is the COM VT_I4 tag, so the value travels as a 32-bit signed integer.
    Variant[] stackVariants={
       new Variant(0, (short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(232,stackVariants,_Document.IID);
    
    kind=stackVariants[0].toInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return kind;
  }
  
  public void setKind(int kind) throws ComJniException
  {
    // Tagged VT_I4 like the getter, so any Java int is passed unchanged with no range check here.
    Variant[] stackVariants={
       new Variant(kind,(short) 3,false),
    };
    
    vtblCall(236,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  /**
   * Read-only here: offset 240 is followed directly by getSubdocuments at 244, with no setter slot
   * in this class.
   */
  public boolean getReadOnly() throws ComJniException
  {
    boolean readOnly;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(240,stackVariants,_Document.IID);
    
    readOnly=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return readOnly;
  }
  
  public Subdocuments getSubdocuments() throws ComJniException
  {
    Subdocuments RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(244,stackVariants,_Document.IID);
    
    RAW_RETVAL=SubdocumentsJCW.getSubdocumentsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  /**
   * Read-only here, like getIsSubdocument; neither has a setter in this class.
   */
  public boolean getIsMasterDocument() throws ComJniException
  {
    boolean isMasterDocument;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(248,stackVariants,_Document.IID);
    
    isMasterDocument=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return isMasterDocument;
  }
  
  public float getDefaultTabStop() throws ComJniException
  {
    float tabStop;
    
    // The 0f seed makes this a float result slot, which getFloat below reads back.
    Variant[] stackVariants={
       new Variant(0f,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(252,stackVariants,_Document.IID);
    
    tabStop=stackVariants[0].getFloat();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return tabStop;
  }
  
  public void setDefaultTabStop(float tabStop) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(tabStop,false),
    };
    
    vtblCall(256,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getEmbedTrueTypeFonts() throws ComJniException
  {
    boolean embedTrueTypeFonts;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(260,stackVariants,_Document.IID);
    
    embedTrueTypeFonts=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return embedTrueTypeFonts;
  }
  
  public void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(embedTrueTypeFonts,false),
    };
    
    vtblCall(264,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getSaveFormsData() throws ComJniException
  {
    boolean saveFormsData;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(268,stackVariants,_Document.IID);
    
    saveFormsData=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return saveFormsData;
  }
  
  public void setSaveFormsData(boolean saveFormsData) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(saveFormsData,false),
    };
    
    vtblCall(272,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getReadOnlyRecommended() throws ComJniException
  {
    boolean readOnlyRecommended;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(276,stackVariants,_Document.IID);
    
    readOnlyRecommended=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return readOnlyRecommended;
  }
  
  public void setReadOnlyRecommended(boolean readOnlyRecommended) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(readOnlyRecommended,false),
    };
    
    vtblCall(280,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getSaveSubsetFonts() throws ComJniException
  {
    boolean saveSubsetFonts;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(284,stackVariants,_Document.IID);
    
    saveSubsetFonts=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return saveSubsetFonts;
  }
  
  public void setSaveSubsetFonts(boolean saveSubsetFonts) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(saveSubsetFonts,false),
    };
    
    vtblCall(288,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getCompatibility(
   int type)
   throws ComJniException
  {
    boolean compatibility;
    
    // The input type goes first and the result slot last, matching the native order where the
    // return value follows the in parameters.
    Variant[] stackVariants={
       new Variant(type,(short) 3,false),
       new Variant(false,true), // [1] = RAW_RETVAL
    };
    
    vtblCall(292,stackVariants,_Document.IID);
    
    // Index 1, not 0, because the type argument occupies slot 0.
    compatibility=stackVariants[1].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return compatibility;
  }
  
  public void setCompatibility(int type, boolean compatibility) throws ComJniException
  {
    // Both are inputs, passed as type then value, the same order as the getter's arguments.
    Variant[] stackVariants={
       new Variant(type,(short) 3,false),
       new Variant(compatibility,false),
    };
    
    vtblCall(296,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public StoryRanges getStoryRanges() throws ComJniException
  {
    StoryRanges RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(300,stackVariants,_Document.IID);
    
    RAW_RETVAL=StoryRangesJCW.getStoryRangesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public CommandBars getCommandBars() throws ComJniException
  {
    CommandBars RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(304,stackVariants,_Document.IID);
    
    // The wrapper factory is called on CommandBars from the Office package, not on a JCW class in
    // this package. The offset still belongs to _Document.
    RAW_RETVAL=CommandBars.getCommandBarsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getIsSubdocument() throws ComJniException
  {
    boolean isSubdocument;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(308,stackVariants,_Document.IID);
    
    isSubdocument=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return isSubdocument;
  }
  
  /**
   * Read-only here: this class has no setter for it. Offsets 312 and 316 go to this getter and
   * getProtectionType.
   */
  public int getSaveFormat() throws ComJniException
  {
    int format;
    
    Variant[] stackVariants={
       new Variant(0,(short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(312,stackVariants,_Document.IID);
    
    format=stackVariants[0].getInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return format;
  }
  
  public int getProtectionType() throws ComJniException
  {
    int type;
    
    Variant[] stackVariants={
       new Variant(0, (short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(316,stackVariants,_Document.IID);
    
    type=stackVariants[0].toInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return type;
  }
  
  public Hyperlinks getHyperlinks() throws ComJniException
  {
    Hyperlinks RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(320,stackVariants,_Document.IID);
    
    RAW_RETVAL=HyperlinksJCW.getHyperlinksFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Shapes getShapes() throws ComJniException
  {
    Shapes RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(324,stackVariants,_Document.IID);
    
    RAW_RETVAL=ShapesJCW.getShapesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public ListTemplates getListTemplates() throws ComJniException
  {
    ListTemplates RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(328,stackVariants,_Document.IID);
    
    RAW_RETVAL=ListTemplatesJCW.getListTemplatesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Lists getLists() throws ComJniException
  {
    Lists RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(332,stackVariants,_Document.IID);
    
    RAW_RETVAL=ListsJCW.getListsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getUpdateStylesOnOpen() throws ComJniException
  {
    boolean updateStylesOnOpen;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(336,stackVariants,_Document.IID);
    
    updateStylesOnOpen=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return updateStylesOnOpen;
  }
  
  public void setUpdateStylesOnOpen(boolean updateStylesOnOpen) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(updateStylesOnOpen,false),
    };
    
    vtblCall(340,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public Variant getAttachedTemplate() throws ComJniException
  {
    Variant attachedTemplate;
    
    // An empty Variant is wrapped as the result slot, so whatever variant type the document
    // returns can be carried back.
    Variant RAW_RETVAL=new Variant();
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(344,stackVariants,_Document.IID);
    
    // The contained Variant is returned as is, and its type depends on what the call left in it.
    attachedTemplate=stackVariants[0].getVariant();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return attachedTemplate;
  }
  
  /**
   * The parameter is a one-element holder. Element 0 is passed by reference and receives whatever
   * the call leaves in it.
   */
  public void setAttachedTemplate(Variant[] attachedTemplate) throws ComJniException
  {
    // A null array sends a Variant typed 12 (VT_VARIANT) with no memory behind it. An empty array
    // fails with ArrayIndexOutOfBoundsException before any native call. Only element 0 is ever
    // used.
    Variant[] stackVariants={
      attachedTemplate==null? new Variant((NativeMemory) null,(short) 12) : new Variant(attachedTemplate[0],true),
    };
    
    vtblCall(348,stackVariants,_Document.IID);
    
    // The copy-back must happen before the release loop, since release frees the Variant being
    // read here.
    if (attachedTemplate!=null) attachedTemplate[0]=stackVariants[0].getVariant();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public InlineShapes getInlineShapes() throws ComJniException
  {
    InlineShapes RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(352,stackVariants,_Document.IID);
    
    RAW_RETVAL=InlineShapesJCW.getInlineShapesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Shape getBackground() throws ComJniException
  {
    Shape RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(356,stackVariants,_Document.IID);
    
    RAW_RETVAL=ShapeJCW.getShapeFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public void setBackground(Shape background) throws ComJniException
  {
    // The Shape goes in as an input object, and nothing is read back after the call.
    Variant[] stackVariants={
       new Variant(background,false),
    };
    
    vtblCall(360,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getGrammarChecked() throws ComJniException
  {
    boolean grammarChecked;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(364,stackVariants,_Document.IID);
    
    grammarChecked=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return grammarChecked;
  }
  
  public void setGrammarChecked(boolean grammarChecked) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(grammarChecked,false),
    };
    
    vtblCall(368,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getSpellingChecked() throws ComJniException
  {
    boolean spellingChecked;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(372,stackVariants,_Document.IID);
    
    spellingChecked=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return spellingChecked;
  }
  
  public void setSpellingChecked(boolean spellingChecked) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(spellingChecked,false),
    };
    
    vtblCall(376,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getShowGrammaticalErrors() throws ComJniException
  {
    boolean showGrammaticalErrors;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(380,stackVariants,_Document.IID);
    
    showGrammaticalErrors=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return showGrammaticalErrors;
  }
  
  public void setShowGrammaticalErrors(boolean showGrammaticalErrors) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(showGrammaticalErrors,false),
    };
    
    vtblCall(384,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getShowSpellingErrors() throws ComJniException
  {
    boolean showSpellingErrors;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(388,stackVariants,_Document.IID);
    
    showSpellingErrors=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return showSpellingErrors;
  }
  
  public void setShowSpellingErrors(boolean showSpellingErrors) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(showSpellingErrors,false),
    };
    
    vtblCall(392,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public Versions getVersions() throws ComJniException
  {
    // Same pattern as the other object getters, with the variable named version rather than
    // RAW_RETVAL.
    Versions version=null;
    Variant[] stackVariants={
       new Variant(version,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(396,stackVariants,_Document.IID);
    
    version=VersionsJCW.getVersionsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return version;
  }
  
  public boolean getShowSummary() throws ComJniException
  {
    boolean showSummary;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(400,stackVariants,_Document.IID);
    
    showSummary=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return showSummary;
  }
  
  public void setShowSummary(boolean showSummary) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(showSummary,false),
    };
    
    vtblCall(404,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public int getSummaryViewMode() throws ComJniException
  {
    int summaryViewMode;
    
    Variant[] stackVariants={
       new Variant(0,(short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(408,stackVariants,_Document.IID);
    
    summaryViewMode=stackVariants[0].toInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return summaryViewMode;
  }
  
  public void setSummaryViewMode(int summaryViewMode) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(summaryViewMode,(short) 3,false),
    };
    
    vtblCall(412,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public int getSummaryLength() throws ComJniException
  {
    int summaryLength;
    
    Variant[] stackVariants={
       new Variant(0,(short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(416,stackVariants,_Document.IID);
    
    summaryLength=stackVariants[0].getInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return summaryLength;
  }
  
  public void setSummaryLength(int summaryLength) throws ComJniException
  {
    // Passed as VT_I4 like SummaryViewMode. The getter seeds its result slot with the same tag.
    Variant[] stackVariants={
       new Variant(summaryLength,(short) 3,false),
    };
    
    vtblCall(420,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getPrintFractionalWidths() throws ComJniException
  {
    boolean printFractionalWidths;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(424,stackVariants,_Document.IID);
    
    printFractionalWidths=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return printFractionalWidths;
  }
  
  public void setPrintFractionalWidths(boolean printFractionalWidths) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(printFractionalWidths,false),
    };
    
    vtblCall(428,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getPrintPostScriptOverText() throws ComJniException
  {
    boolean printPostScriptOverText;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(432,stackVariants,_Document.IID);
    
    printPostScriptOverText=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return printPostScriptOverText;
  }
  
  public void setPrintPostScriptOverText(boolean printPostScriptOverText) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(printPostScriptOverText,false),
    };
    
    vtblCall(436,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  /**
   * The container comes back only as a plain IDispatch wrapper, with no Word-specific type
   * attached.
   */
  public IDispatch getContainer() throws ComJniException
  {
    IDispatch RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(440,stackVariants,_Document.IID);
    
    RAW_RETVAL=IDispatchJCW.getIDispatchFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getPrintFormsData() throws ComJniException
  {
    boolean printFormsData;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(444,stackVariants,_Document.IID);
    
    printFormsData=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return printFormsData;
  }
  
  public void setPrintFormsData(boolean printFormsData) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(printFormsData,false),
    };
    
    vtblCall(448,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public ListParagraphs getListParagraphs() throws ComJniException
  {
    ListParagraphs RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(452,stackVariants,_Document.IID);
    
    RAW_RETVAL=ListParagraphsJCW.getListParagraphsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  /**
   * Write-only: this class has no getter for the password, and offset 456 is used only here.
   */
  public void setPassword(String savePwd) throws ComJniException
  {
    // Type code 8 is the COM VT_BSTR tag, so the Java string is passed as a BSTR input.
    Variant[] stackVariants={
       new Variant(savePwd,(short) 8,false),
    };
    
    vtblCall(456,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  /**
   * Write-only as well, at offset 460. It is the last slot this class calls.
   */
  public void setWritePassword(String writePwd) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(writePwd,(short) 8,false),
    };
    
    vtblCall(460,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }

	/**
	 * Calls the _Document interface through vtblCall at fixed offsets under _Document.IID. Every
	 * method follows one shape: build a Variant array with the arguments first and any result slot
	 * last, make the call, copy results out, then release every slot. The overloads of close share one
	 * offset, and so do those of saveAs2000, because each group reaches the same member and differs
	 * only in which slots the caller fills.
	 */
	public boolean getHasPassword() throws ComJniException {
		boolean propVal = false;

		// Getter pattern: the result slot is built with the flag true and read back after the
		// call. Setters build theirs with false and read nothing back.
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(464, pVarResult, _Document.IID);

		// Copy the result out before the release loop; no slot is read once released.
		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public boolean getWriteReserved() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(468, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * LanguageID is a holder whose element 0 is sent, then replaced with the value read back from
	 * slot 0 after the call. A null holder sends an empty slot of type code 12 with no memory
	 * instead, and nothing is written back. A non-null holder must have at least one element, or
	 * the indexing throws ArrayIndexOutOfBoundsException.
	 */
	public String getActiveWritingStyle(Variant[] LanguageID) throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[2];
		if (LanguageID == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(LanguageID[0], true);
		}

		// The result slot comes after the argument. It is created from null with type code 8 and
		// read with getString.
		pVarResult[1] = new Variant(propVal, (short) 8, true);

		vtblCall(472, pVarResult, _Document.IID);

		if (LanguageID != null) {
			LanguageID[0] = pVarResult[0].getVariant();
		}

		propVal = pVarResult[1].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * LanguageID follows the same holder rules as in the getter. WritingStyle goes in slot 1 with
	 * the flag false and is not read back.
	 */
	public void setActiveWritingStyle(Variant[] LanguageID, String WritingStyle) throws ComJniException {
		Variant[] pVarResult = new Variant[2];
		if (LanguageID == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(LanguageID[0], true);
		}

		pVarResult[1] = new Variant(WritingStyle, (short) 8, false);

		vtblCall(476, pVarResult, _Document.IID);

		if (LanguageID != null) {
			LanguageID[0] = pVarResult[0].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getUserControl() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(480, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * A boolean uses the two-argument constructor with no type code. The getter and setter of one
	 * property build their slots the same way apart from the flag.
	 */
	public void setUserControl(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(484, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getHasMailer() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(488, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setHasMailer(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(492, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public Mailer getMailer() throws ComJniException {
		Mailer propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(496, pVarResult, _Document.IID);

		// detachUnknownPtr has to run before the release loop, because the returned Mailer is
		// built from that pointer with the flag false.
		propVal = MailerJCW.getMailerFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public ReadabilityStatistics getReadabilityStatistics() throws ComJniException {
		ReadabilityStatistics propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(500, pVarResult, _Document.IID);

		propVal = ReadabilityStatisticsJCW.getReadabilityStatisticsFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public ProofreadingErrors getGrammaticalErrors() throws ComJniException {
		ProofreadingErrors propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(504, pVarResult, _Document.IID);

		// Grammatical and spelling errors use the same ProofreadingErrors wrapper and differ only
		// in offset, 504 here and 508 below.
		propVal = ProofreadingErrorsJCW.getProofreadingErrorsFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public ProofreadingErrors getSpellingErrors() throws ComJniException {
		ProofreadingErrors propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(508, pVarResult, _Document.IID);

		propVal = ProofreadingErrorsJCW.getProofreadingErrorsFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public VBProject getVBProject() throws ComJniException {
		VBProject propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(512, pVarResult, _Document.IID);

		// The wrapper comes from VBProject itself rather than a JCW helper, but the
		// detach-before-release order is the same.
		propVal = VBProject.getVBProjectFromComPtr(pVarResult[0].detachUnknownPtr(), false);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public boolean getFormsDesign() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(516, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	/**
	 * get_CodeName at 520 and getCodeName at 528 are separate members with their own offsets. Only
	 * the underscore form has a setter here, at 524.
	 */
	public String get_CodeName() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		// String slots carry type code 8 in both directions, so getter and setter agree on the
		// slot type.
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(520, pVarResult, _Document.IID);

		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void set_CodeName(String propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, false);

		vtblCall(524, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public String getCodeName() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(528, pVarResult, _Document.IID);

		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public boolean getSnapToGrid() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(532, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setSnapToGrid(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(536, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getSnapToShapes() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(540, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setSnapToShapes(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(544, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridDistanceHorizontal() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(548, pVarResult, _Document.IID);

		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridDistanceHorizontal(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(552, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridDistanceVertical() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(556, pVarResult, _Document.IID);

		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridDistanceVertical(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(560, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridOriginHorizontal() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(564, pVarResult, _Document.IID);

		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridOriginHorizontal(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(568, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public float getGridOriginVertical() throws ComJniException {
		float propVal = (float) 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(572, pVarResult, _Document.IID);

		propVal = pVarResult[0].getFloat();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridOriginVertical(float propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(576, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getGridSpaceBetweenHorizontalLines() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		// Int properties use type code 3 for both get and set.
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(580, pVarResult, _Document.IID);

		propVal = pVarResult[0].getInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridSpaceBetweenHorizontalLines(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(584, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getGridSpaceBetweenVerticalLines() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(588, pVarResult, _Document.IID);

		propVal = pVarResult[0].getInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridSpaceBetweenVerticalLines(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(592, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getGridOriginFromMargin() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(596, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setGridOriginFromMargin(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(600, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getKerningByAlgorithm() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(604, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setKerningByAlgorithm(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(608, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getJustificationMode() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(612, pVarResult, _Document.IID);

		// This value is read with toInt, as in getFarEastLineBreakLevel, while the grid-spacing
		// getters use getInt. The slot is still built with type code 3.
		propVal = pVarResult[0].toInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setJustificationMode(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(616, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public int getFarEastLineBreakLevel() throws ComJniException {
		int propVal = 0;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, true);

		vtblCall(620, pVarResult, _Document.IID);

		propVal = pVarResult[0].toInt();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setFarEastLineBreakLevel(int propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 3, false);

		vtblCall(624, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public String getNoLineBreakBefore() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(628, pVarResult, _Document.IID);

		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setNoLineBreakBefore(String propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, false);

		vtblCall(632, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public String getNoLineBreakAfter() throws ComJniException {
		String propVal = null;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, true);

		vtblCall(636, pVarResult, _Document.IID);

		propVal = pVarResult[0].getString();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setNoLineBreakAfter(String propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, (short) 8, false);

		vtblCall(640, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getTrackRevisions() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(644, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setTrackRevisions(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(648, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getPrintRevisions() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(652, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setPrintRevisions(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(656, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	public boolean getShowRevisions() throws ComJniException {
		boolean propVal = false;

		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, true);

		vtblCall(660, pVarResult, _Document.IID);

		propVal = pVarResult[0].getBoolean();

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

		return propVal;
	}

	public void setShowRevisions(boolean propVal) throws ComJniException {
		Variant[] pVarResult = new Variant[1];
		pVarResult[0] = new Variant(propVal, false);

		vtblCall(664, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * This overload sends all three arguments as Variant.createNoParam(). That differs from the
	 * empty type-12 slot the other overloads send for a null holder.
	 */
	public void close() throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		pVarResult[0] = new Variant(Variant.createNoParam(), true);
		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);

		vtblCall(668, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * Each close overload fills its leading slots from the caller and the rest with createNoParam,
	 * always sending three slots to offset 668. A null holder is therefore not the same as calling
	 * the shorter overload. Null sends an empty type-12 slot, while the shorter overload sends
	 * createNoParam.
	 */
	public void close(Variant[] SaveChanges) throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		if (SaveChanges == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(SaveChanges[0], true);
		}

		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);

		vtblCall(668, pVarResult, _Document.IID);

		if (SaveChanges != null) {
			// Each supplied holder gets element 0 replaced with the value read back from its slot,
			// so the caller sees whatever the call left there.
			SaveChanges[0] = pVarResult[0].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * SaveChanges fills slot 0 and OriginalFormat slot 1. Slot 2 always receives createNoParam.
	 */
	public void close(Variant[] SaveChanges, Variant[] OriginalFormat) throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		if (SaveChanges == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(SaveChanges[0], true);
		}

		if (OriginalFormat == null) {
			pVarResult[1] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[1] = new Variant(OriginalFormat[0], true);
		}

		pVarResult[2] = new Variant(Variant.createNoParam(), true);

		vtblCall(668, pVarResult, _Document.IID);

		if (SaveChanges != null) {
			SaveChanges[0] = pVarResult[0].getVariant();
		}

		if (OriginalFormat != null) {
			OriginalFormat[0] = pVarResult[1].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * All three slots come from the caller here. A null holder still yields an empty type-12 slot,
	 * never createNoParam.
	 */
	public void close(Variant[] SaveChanges, Variant[] OriginalFormat, Variant[] RouteDocument) throws ComJniException {
		Variant[] pVarResult = new Variant[3];
		if (SaveChanges == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(SaveChanges[0], true);
		}

		if (OriginalFormat == null) {
			pVarResult[1] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[1] = new Variant(OriginalFormat[0], true);
		}

		if (RouteDocument == null) {
			pVarResult[2] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[2] = new Variant(RouteDocument[0], true);
		}

		vtblCall(668, pVarResult, _Document.IID);

		if (SaveChanges != null) {
			SaveChanges[0] = pVarResult[0].getVariant();
		}

		if (OriginalFormat != null) {
			OriginalFormat[0] = pVarResult[1].getVariant();
		}

		if (RouteDocument != null) {
			RouteDocument[0] = pVarResult[2].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * saveAs2000 always sends 11 slots to offset 672, whichever overload is used. Arguments are
	 * placed by position, so the count and order must stay fixed.
	 */
	public void saveAs2000() throws ComJniException {
		Variant[] pVarResult = new Variant[11];
		pVarResult[0] = new Variant(Variant.createNoParam(), true);
		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);
		pVarResult[3] = new Variant(Variant.createNoParam(), true);
		pVarResult[4] = new Variant(Variant.createNoParam(), true);
		pVarResult[5] = new Variant(Variant.createNoParam(), true);
		pVarResult[6] = new Variant(Variant.createNoParam(), true);
		pVarResult[7] = new Variant(Variant.createNoParam(), true);
		pVarResult[8] = new Variant(Variant.createNoParam(), true);
		pVarResult[9] = new Variant(Variant.createNoParam(), true);
		pVarResult[10] = new Variant(Variant.createNoParam(), true);

		vtblCall(672, pVarResult, _Document.IID);

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * FileName fills slot 0, and slots 1 to 10 receive createNoParam. The holder follows the same
	 * null and write-back rules as in close.
	 */
	public void saveAs2000(Variant[] FileName) throws ComJniException {
		Variant[] pVarResult = new Variant[11];
		if (FileName == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(FileName[0], true);
		}

		pVarResult[1] = new Variant(Variant.createNoParam(), true);
		pVarResult[2] = new Variant(Variant.createNoParam(), true);
		pVarResult[3] = new Variant(Variant.createNoParam(), true);
		pVarResult[4] = new Variant(Variant.createNoParam(), true);
		pVarResult[5] = new Variant(Variant.createNoParam(), true);
		pVarResult[6] = new Variant(Variant.createNoParam(), true);
		pVarResult[7] = new Variant(Variant.createNoParam(), true);
		pVarResult[8] = new Variant(Variant.createNoParam(), true);
		pVarResult[9] = new Variant(Variant.createNoParam(), true);
		pVarResult[10] = new Variant(Variant.createNoParam(), true);

		vtblCall(672, pVarResult, _Document.IID);

		if (FileName != null) {
			FileName[0] = pVarResult[0].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * FileName fills slot 0 and FileFormat slot 1, with slots 2 to 10 left as createNoParam. Each
	 * holder is written back independently, so one may be null while the other is supplied.
	 */
	public void saveAs2000(Variant[] FileName, Variant[] FileFormat) throws ComJniException {
		Variant[] pVarResult = new Variant[11];
		if (FileName == null) {
			pVarResult[0] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[0] = new Variant(FileName[0], true);
		}

		if (FileFormat == null) {
			pVarResult[1] = new Variant((NativeMemory) null, (short) 12);
		}
		else {
			pVarResult[1] = new Variant(FileFormat[0], true);
		}

		pVarResult[2] = new Variant(Variant.createNoParam(), true);
		pVarResult[3] = new Variant(Variant.createNoParam(), true);
		pVarResult[4] = new Variant(Variant.createNoParam(), true);
		pVarResult[5] = new Variant(Variant.createNoParam(), true);
		pVarResult[6] = new Variant(Variant.createNoParam(), true);
		pVarResult[7] = new Variant(Variant.createNoParam(), true);
		pVarResult[8] = new Variant(Variant.createNoParam(), true);
		pVarResult[9] = new Variant(Variant.createNoParam(), true);
		pVarResult[10] = new Variant(Variant.createNoParam(), true);

		vtblCall(672, pVarResult, _Document.IID);

		if (FileName != null) {
			FileName[0] = pVarResult[0].getVariant();
		}

		if (FileFormat != null) {
			FileFormat[0] = pVarResult[1].getVariant();
		}

		for (int i = 0; i < pVarResult.length; i++) {
			pVarResult[i].release();
		}

	}

	/**
	 * Each method packs its arguments into a Variant array whose length and slot order are fixed for
	 * that method. It then calls vtblCall with a slot offset and _Document.IID. Overloads of one
	 * method share the offset and the array length, and differ only in how many leading slots come
	 * from the caller.
	 */
	/**
	 * This is the shortest saveAs2000 overload: the caller fills the first three of eleven
	 * positional slots, and the rest are passed as not supplied. Any non-null argument must have
	 * at least one element, because only element 0 is read. An empty array throws before the
	 * native call is made.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments) throws ComJniException
	{
		// There are always eleven slots, whatever the overload. Position, not name, tells the
		// callee which parameter a value is, so slot order here must stay the same as in the other
		// overloads.
		Variant[]   ppvArgs = new Variant[11];
		// A null array still fills its slot, with a Variant over null memory of type 12. That
		// keeps every later slot at its position.
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		// Slots past the caller's arguments get createNoParam values, which mark the argument as
		// not supplied rather than passing an empty value.
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		// All saveAs2000 overloads use offset 672. The following methods step up by 4 each: 676,
		// 680, 684 and so on.
		vtblCall(672, ppvArgs, _Document.IID);
		// The call may change a slot, so its value is copied back into element 0 of the caller's
		// array. A null array gets nothing back.
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		// Releasing runs only after every copy-back above has read its slot. The copy-back reads
		// from the same Variants being released, so keep this order.
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Same as the three-argument overload, plus password in slot 3; slots 4 to 10 stay not
	 * supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds addToRecentFiles in slot 4; slots 5 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds writePassword in slot 5; slots 6 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds readOnlyRecommended in slot 6; slots 7 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds embedTrueTypeFonts in slot 7; slots 8 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds saveNativePictureFormat in slot 8; slots 9 and 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts, Variant[]   saveNativePictureFormat) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = saveNativePictureFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveNativePictureFormat[0], true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		if (saveNativePictureFormat != null)
			saveNativePictureFormat[0] = ppvArgs[8].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds saveFormsData in slot 9; only slot 10 stays not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts, Variant[]   saveNativePictureFormat, Variant[]   saveFormsData) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = saveNativePictureFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveNativePictureFormat[0], true);
		ppvArgs[9] = saveFormsData==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveFormsData[0], true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		if (saveNativePictureFormat != null)
			saveNativePictureFormat[0] = ppvArgs[8].getVariant();
		if (saveFormsData != null)
			saveFormsData[0] = ppvArgs[9].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * This is the longest overload. All eleven slots come from the caller, so no createNoParam
	 * fillers remain, and every non-null argument gets a copy-back.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts, Variant[]   saveNativePictureFormat, Variant[]   saveFormsData, Variant[]   saveAsAOCELetter) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = saveNativePictureFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveNativePictureFormat[0], true);
		ppvArgs[9] = saveFormsData==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveFormsData[0], true);
		ppvArgs[10] = saveAsAOCELetter==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveAsAOCELetter[0], true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		if (saveNativePictureFormat != null)
			saveNativePictureFormat[0] = ppvArgs[8].getVariant();
		if (saveFormsData != null)
			saveFormsData[0] = ppvArgs[9].getVariant();
		if (saveAsAOCELetter != null)
			saveAsAOCELetter[0] = ppvArgs[10].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * This call takes no arguments and uses offset 676. The array is empty, so the release loop
	 * runs zero times.
	 */
	public void repaginate() throws ComJniException
	{
		// An empty array, not null, is passed, so vtblCall receives the same kind of argument as
		// in the methods with parameters.
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(676, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 680.
	 */
	public void fitToPages() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(680, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 684.
	 */
	public void manualHyphenation() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(684, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 688.
	 */
	public void select() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(688, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 692.
	 */
	public void dataForm() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(692, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 696.
	 */
	public void route() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(696, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 700. This is a separate slot from the saveAs2000 overloads at
	 * 672.
	 */
	public void save() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(700, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * printOutOld uses fourteen positional slots at offset 704. This overload supplies none of
	 * them, so every slot is not supplied.
	 */
	public void printOutOld() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[14];
		ppvArgs[0] = new Variant(Variant.createNoParam(), true);
		ppvArgs[1] = new Variant(Variant.createNoParam(), true);
		ppvArgs[2] = new Variant(Variant.createNoParam(), true);
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		ppvArgs[11] = new Variant(Variant.createNoParam(), true);
		ppvArgs[12] = new Variant(Variant.createNoParam(), true);
		ppvArgs[13] = new Variant(Variant.createNoParam(), true);
		// Nothing is copied back, because the caller passed no arrays; only the releases follow.
		vtblCall(704, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Slot 0 comes from fileName, and slots 1 to 13 are not supplied. If fileName is non-null it
	 * needs at least one element.
	 */
	public void printOutOld(Variant[]   fileName) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[14];
		// A null fileName still fills slot 0, so the thirteen fillers keep their positions.
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = new Variant(Variant.createNoParam(), true);
		ppvArgs[2] = new Variant(Variant.createNoParam(), true);
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		ppvArgs[11] = new Variant(Variant.createNoParam(), true);
		ppvArgs[12] = new Variant(Variant.createNoParam(), true);
		ppvArgs[13] = new Variant(Variant.createNoParam(), true);
		vtblCall(704, ppvArgs, _Document.IID);
		// fileName gets the slot 0 value back after the call, as in the saveAs2000 overloads.
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Slots 0 and 1 come from fileName and range, and slots 2 to 13 are not supplied. Either array
	 * may be null independently of the other.
	 */
	public void printOutOld(Variant[]   fileName, Variant[]   range) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[14];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = range==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(range[0], true);
		ppvArgs[2] = new Variant(Variant.createNoParam(), true);
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		ppvArgs[11] = new Variant(Variant.createNoParam(), true);
		ppvArgs[12] = new Variant(Variant.createNoParam(), true);
		ppvArgs[13] = new Variant(Variant.createNoParam(), true);
		vtblCall(704, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		// range reads back slot 1, matching the slot it was written to.
		if (range != null)
			range[0] = ppvArgs[1].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}

    /**
     * This implements _Document through IDispatchJCW.vtblCall. Every printOutOld overload builds the
     * same 14-slot argument array and differs only in how many leading slots come from the caller.
     */
    /**
     * This overload supplies the first three arguments. Each argument is a one-element array that
     * carries a value in and receives one back. For a non-null array only element 0 is read and
     * written, so an empty array throws ArrayIndexOutOfBoundsException before any call is made.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType) throws ComJniException{

        // All ten overloads pass this same method ID and _Document.IID, so they reach one COM
        // method. Changing the ID in one overload alone would make that overload call a different
        // method.
        int methodID = 704;

    /* 方法输入变量 */

        Variant threeInVariant[] = new Variant[14] ;
        // This is the next free slot. Each argument lands in the slot equal to its parameter
        // position, Copies in 0 through PageType in 2, and the copy-back below reads those same
        // fixed indexes. Reordering the fill steps would hand values back to the wrong arrays.
        int nParam1 = 0;

        Variant methodIn0;
        // A null array is still sent, as a Variant built from null memory with type code 12,
        // rather than being left out. Leaving it out would shift every later argument into the
        // wrong slot.
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        // This slot is read back at index 0 after the call.
        threeInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        // This slot is read back at index 1 after the call.
        threeInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        // This slot is read back at index 2 after the call, and it is the last supplied slot in
        // this overload.
        threeInVariant[nParam1++] = methodIn2;

        // The COM method always takes 14 arguments, so slots the caller does not supply are filled
        // with no-param placeholders: 3 supplied plus these 11 gives 14. An overload with n
        // arguments needs exactly 14 - n placeholders. One too few leaves a null slot, and the
        // release loop throws NullPointerException on it. One too many overruns the array with
        // ArrayIndexOutOfBoundsException.
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, threeInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = threeInVariant[0].getVariant();

        // As with Copies above, each non-null array gets element 0 replaced with its slot's value
        // as read after the call. Null arrays are skipped because they sent no value. If vtblCall
        // throws, the exception propagates and no caller array is written.
        if(Pages!=null)
            Pages[0] = threeInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = threeInVariant[2].getVariant();

        //释放variant
        for(int i= 0 ; i < threeInVariant.length ;i++ ){
            // This runs only after every copy-back, so each slot is read before it is released. It
            // walks all 14 slots, placeholders included, which is why every slot must hold a
            // Variant before the call.
            threeInVariant[i].release();
        }

    }

    /**
     * This works like the three-argument form, adding PrintToFile in slot 3. With 4 supplied
     * arguments, 10 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant fourInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        fourInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        fourInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        fourInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        // PrintToFile occupies slot 3, the index its copy-back reads.
        fourInVariant[nParam1++] = methodIn3;

        // 4 supplied plus 10 placeholders fills all 14 slots.
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, fourInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = fourInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = fourInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = fourInVariant[2].getVariant();

        // This reads slot 3, matching where PrintToFile was written.
        if(PrintToFile!=null)
            PrintToFile[0] = fourInVariant[3].getVariant();

        //释放variant
        for(int i= 0 ; i < fourInVariant.length ;i++ ){
            fourInVariant[i].release();
        }

    }

    /**
     * This adds Collate in slot 4. With 5 supplied arguments, 9 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant fiveInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        fiveInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        fiveInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        fiveInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        fiveInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        // Collate occupies slot 4, the index its copy-back reads.
        fiveInVariant[nParam1++] = methodIn4;

        // 5 supplied plus 9 placeholders fills all 14 slots.
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, fiveInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = fiveInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = fiveInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = fiveInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = fiveInVariant[3].getVariant();

        // This reads slot 4, matching where Collate was written.
        if(Collate!=null)
            Collate[0] = fiveInVariant[4].getVariant();

        //释放variant
        for(int i= 0 ; i < fiveInVariant.length ;i++ ){
            fiveInVariant[i].release();
        }

    }

    /**
     * This adds Background in slot 5. With 6 supplied arguments, 8 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant sixInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        sixInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        sixInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        sixInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        sixInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        sixInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        // Background occupies slot 5, the index its copy-back reads.
        sixInVariant[nParam1++] = methodIn5;

        // 6 supplied plus 8 placeholders fills all 14 slots.
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, sixInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = sixInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = sixInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = sixInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = sixInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = sixInVariant[4].getVariant();

        // This reads slot 5, matching where Background was written.
        if(Background!=null)
            Background[0] = sixInVariant[5].getVariant();

        //释放variant
        for(int i= 0 ; i < sixInVariant.length ;i++ ){
            sixInVariant[i].release();
        }

    }

    /**
     * This adds PrintOffice in slot 6. With 7 supplied arguments, 7 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant sevenInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        sevenInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        sevenInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        sevenInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        sevenInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        sevenInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        sevenInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        // PrintOffice occupies slot 6, the index its copy-back reads.
        sevenInVariant[nParam1++] = methodIn6;

        // 7 supplied plus 7 placeholders fills all 14 slots.
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, sevenInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = sevenInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = sevenInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = sevenInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = sevenInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = sevenInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = sevenInVariant[5].getVariant();

        // This reads slot 6, matching where PrintOffice was written.
        if(PrintOffice!=null)
            PrintOffice[0] = sevenInVariant[6].getVariant();

        //释放variant
        for(int i= 0 ; i < sevenInVariant.length ;i++ ){
            sevenInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomColumn in slot 7. With 8 supplied arguments, 6 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant eightInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        eightInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        eightInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        eightInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        eightInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        eightInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        eightInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        eightInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        // PrintZoomColumn occupies slot 7, the index its copy-back reads.
        eightInVariant[nParam1++] = methodIn7;

        // 8 supplied plus 6 placeholders fills all 14 slots.
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, eightInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = eightInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = eightInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = eightInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = eightInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = eightInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = eightInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = eightInVariant[6].getVariant();

        // This reads slot 7, matching where PrintZoomColumn was written.
        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = eightInVariant[7].getVariant();

        //释放variant
        for(int i= 0 ; i < eightInVariant.length ;i++ ){
            eightInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomRow in slot 8. With 9 supplied arguments, 5 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant nineInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        nineInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        nineInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        nineInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        nineInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        nineInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        nineInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        nineInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        nineInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        // PrintZoomRow occupies slot 8, the index its copy-back reads.
        nineInVariant[nParam1++] = methodIn8;

        // 9 supplied plus 5 placeholders fills all 14 slots.
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, nineInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = nineInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = nineInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = nineInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = nineInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = nineInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = nineInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = nineInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = nineInVariant[7].getVariant();

        // This reads slot 8, matching where PrintZoomRow was written.
        if(PrintZoomRow!=null)
            PrintZoomRow[0] = nineInVariant[8].getVariant();

        //释放variant
        for(int i= 0 ; i < nineInVariant.length ;i++ ){
            nineInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomPaperWidth in slot 9. With 10 supplied arguments, 4 placeholders are
     * needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant tenInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        tenInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        tenInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        tenInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        tenInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        tenInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        tenInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        tenInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        tenInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        tenInVariant[nParam1++] = methodIn8;

        Variant methodIn9;
        if(PrintZoomPaperWidth==null)
            methodIn9 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn9 = new Variant(PrintZoomPaperWidth[0],true);
        // PrintZoomPaperWidth occupies slot 9, the index its copy-back reads.
        tenInVariant[nParam1++] = methodIn9;

        // 10 supplied plus 4 placeholders fills all 14 slots.
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, tenInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = tenInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = tenInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = tenInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = tenInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = tenInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = tenInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = tenInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = tenInVariant[7].getVariant();

        if(PrintZoomRow!=null)
            PrintZoomRow[0] = tenInVariant[8].getVariant();

        // This reads slot 9, matching where PrintZoomPaperWidth was written.
        if(PrintZoomPaperWidth!=null)
            PrintZoomPaperWidth[0] = tenInVariant[9].getVariant();

        //释放variant
        for(int i= 0 ; i < tenInVariant.length ;i++ ){
            tenInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomPaperHeight in slot 10. With 11 supplied arguments, 3 placeholders are
     * needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth, Variant[] PrintZoomPaperHeight) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant elevenInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        elevenInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        elevenInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        elevenInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        elevenInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        elevenInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        elevenInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        elevenInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        elevenInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        elevenInVariant[nParam1++] = methodIn8;

        Variant methodIn9;
        if(PrintZoomPaperWidth==null)
            methodIn9 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn9 = new Variant(PrintZoomPaperWidth[0],true);
        elevenInVariant[nParam1++] = methodIn9;

        Variant methodIn10;
        if(PrintZoomPaperHeight==null)
            methodIn10 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn10 = new Variant(PrintZoomPaperHeight[0],true);
        // PrintZoomPaperHeight occupies slot 10, the index its copy-back reads.
        elevenInVariant[nParam1++] = methodIn10;

        // 11 supplied plus 3 placeholders fills all 14 slots.
        elevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        elevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        elevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, elevenInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = elevenInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = elevenInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = elevenInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = elevenInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = elevenInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = elevenInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = elevenInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = elevenInVariant[7].getVariant();

        if(PrintZoomRow!=null)
            PrintZoomRow[0] = elevenInVariant[8].getVariant();

        if(PrintZoomPaperWidth!=null)
            PrintZoomPaperWidth[0] = elevenInVariant[9].getVariant();

        // This reads slot 10, matching where PrintZoomPaperHeight was written.
        if(PrintZoomPaperHeight!=null)
            PrintZoomPaperHeight[0] = elevenInVariant[10].getVariant();

        //释放variant
        for(int i= 0 ; i < elevenInVariant.length ;i++ ){
            elevenInVariant[i].release();
        }

    }

    /**
     * This is the longest overload, adding ManualDuplexPrint in slot 11. With 12 supplied
     * arguments, only the last 2 slots get placeholders.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth, Variant[] PrintZoomPaperHeight, Variant[] ManualDuplexPrint) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant twelveInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        twelveInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        twelveInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        twelveInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        twelveInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        twelveInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        twelveInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        twelveInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        twelveInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        twelveInVariant[nParam1++] = methodIn8;

        Variant methodIn9;
        if(PrintZoomPaperWidth==null)
            methodIn9 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn9 = new Variant(PrintZoomPaperWidth[0],true);
        twelveInVariant[nParam1++] = methodIn9;

        Variant methodIn10;
        if(PrintZoomPaperHeight==null)
            methodIn10 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn10 = new Variant(PrintZoomPaperHeight[0],true);
        twelveInVariant[nParam1++] = methodIn10;

        Variant methodIn11;
        if(ManualDuplexPrint==null)
            methodIn11 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn11 = new Variant(ManualDuplexPrint[0],true);
        // ManualDuplexPrint occupies slot 11, the index its copy-back reads.
        twelveInVariant[nParam1++] = methodIn11;

        // 12 supplied plus 2 placeholders fills all 14 slots. Slots 12 and 13 are never
        // caller-supplied in any overload.
        twelveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        twelveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, twelveInVariant, _Document.IID);

    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = twelveInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = twelveInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = twelveInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = twelveInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = twelveInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = twelveInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = twelveInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = twelveInVariant[7].getVariant();

        if(PrintZoomRow!=null)
            PrintZoomRow[0] = twelveInVariant[8].getVariant();

        if(PrintZoomPaperWidth!=null)
            PrintZoomPaperWidth[0] = twelveInVariant[9].getVariant();

        if(PrintZoomPaperHeight!=null)
            PrintZoomPaperHeight[0] = twelveInVariant[10].getVariant();

        // This reads slot 11, matching where ManualDuplexPrint was written.
        if(ManualDuplexPrint!=null)
            ManualDuplexPrint[0] = twelveInVariant[11].getVariant();

        //释放variant
        for(int i= 0 ; i < twelveInVariant.length ;i++ ){
            // As in every overload, release follows the copy-back and covers all 14 slots.
            twelveInVariant[i].release();
        }

    }

	 /**
	  * Implements _Document by passing each method's arguments as a Variant array to vtblCall with the
	  * byte offset of its entry and _Document.IID. Overloads of one method share an offset and array
	  * length. Arguments an overload does not take are sent as Variant.createNoParam() markers, so
	  * every overload reaches the same entry with the same number of slots.
	  */
	 /**
	 * Gives the old prototype for PrintOut method.
	 * @param Background Specifies whether to print in the background. True prints in the background, returning control 
	 * to Word after the print job is spooled. False prints the document and then returns control to Word. The default 
	 * is True.
	 * @param Append Specifies whether to append a file being printed to an existing file opened for append.
	 * @param Range Specifies whether to print the current selection or the entire document. Can be one of the following
	 * WdPrintOutRange constants: wdPrintAllDocument, wdPrintCurrentPage, wdPrintFromTo, wdPrintRangeOfPages, wdPrintSelection.
	 * @param OutputFileName Specifies the path for a file you're printing to.
	 * @param From Specifies the starting page for printing. (Used with wdPrintFromTo.)
	 * @param To Specifies the ending page for printing. (Used with wdPrintFromTo.)
	 * @param Item Specifies the item to be printed. Can be one of the following WdPrintOutItem constants: wdPrintDocumentContent, 
	 * wdPrintProperties, wdPrintComments, wdPrintStyles, wdPrintAutoTextEntries, wdPrintKeyAssignments, wdPrintEnvelope
	 * @param Copies Specifies the number of copies to print.
	 * @param Pages Specifies the page numbers to be printed. (Used with wdPrintRangeOfPages.)
	 * @param PageType Specifies whether the even-numbered pages, odd-numbered pages, or all pages are printed. Can be one 
	 * of the following WdPrintOutPages constants: wdPrintAllPages, wdPrintEvenPagesOnly, wdPrintOddPagesOnly
	 * @param PrintToFile True to print to a file.
	 * @param Collate True to collate multiple copies.
	 * @param ActivePrinterMacGX Specifies the active printer on the Macintosh. If you use a printer name that Word doesn't 
	 * recognize, Word prompts the user with a dialog box.
	 */
	 @Override
	 public void printOutOld(Variant[] Background, Variant[] Append, Variant[] Range, Variant[] OutputFileName,
			Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies, Variant[] Pages, Variant[] PageType, 
			Variant[] PrintToFile, Variant[] Collate, Variant[] ActivePrinterMacGX
			)throws ComJniException{
		 // Fourteen slots although this overload takes thirteen parameters. Slot 13 is sent as a
		 // no-param marker, and the next overload fills it with ManualDuplexPrint.
		 Variant[] args = new Variant[14];
		 // A null array is sent as a Variant built from null memory with type code 12, not as the
		 // createNoParam() marker used for arguments the overload does not take. A non-null array
		 // must have at least one element, because element 0 is read here. An empty array throws
		 // ArrayIndexOutOfBoundsException before any call is made.
		 args[0] = Background==null?new Variant((NativeMemory)null,(short)12):new Variant(Background[0],true);
		 args[1] = Append==null?new Variant((NativeMemory)null,(short)12):new Variant(Append[0],true);
		 args[2] = Range==null?new Variant((NativeMemory)null,(short)12):new Variant(Range[0],true);
		 args[3] = OutputFileName==null?new Variant((NativeMemory)null,(short)12):new Variant(OutputFileName[0],true);
		 args[4] = From==null?new Variant((NativeMemory)null,(short)12):new Variant(From[0],true);
		 args[5] = To==null?new Variant((NativeMemory)null,(short)12):new Variant(To[0],true);
		 args[6] = Item==null?new Variant((NativeMemory)null,(short)12):new Variant(Item[0],true);
		 args[7] = Copies==null?new Variant((NativeMemory)null,(short)12):new Variant(Copies[0],true);
		 args[8] = Pages==null?new Variant((NativeMemory)null,(short)12):new Variant(Pages[0],true);
		 args[9] = PageType==null?new Variant((NativeMemory)null,(short)12):new Variant(PageType[0],true);
		 args[10] = PrintToFile==null?new Variant((NativeMemory)null,(short)12):new Variant(PrintToFile[0],true);
		 args[11] = Collate==null?new Variant((NativeMemory)null,(short)12):new Variant(Collate[0],true);
		 args[12] = ActivePrinterMacGX==null?new Variant((NativeMemory)null,(short)12):new Variant(ActivePrinterMacGX[0],true);
		 // The trailing argument this overload does not expose. It goes out as a no-param marker
		 // and nothing is copied back from it.
		 args[13] = new Variant(Variant.createNoParam(),true);
		 //process
		 vtblCall(704,args,_Document.IID);
	     // Each non-null array has element 0 replaced by the value left in its slot, so the arrays
	     // act as in/out references. This copy-back must stay ahead of the release loop, so the
	     // values are read while args still holds them. A null array was never given a slot of its
	     // own and gets nothing back.
	     if(null != Background){
	    	 Background[0] = args[0].getVariant();
	     }
	     if(null != Append){
	    	 Append[0] = args[1].getVariant();
	     }
	     if(null != Range){
	    	 Range[0] = args[2].getVariant();
	     }
	     if(null != OutputFileName){
	    	 OutputFileName[0] = args[3].getVariant();
	     }
	     if(null != From){
	    	 From[0] = args[4].getVariant();
	     }
	     if(null != To){
	    	 To[0] = args[5].getVariant();
	     }
	     if(null != Item){
	    	 Item[0] = args[6].getVariant();
	     }
	     if(null != Copies){
	    	 Copies[0] = args[7].getVariant();
	     }
	     if(null != Pages){
	    	 Pages[0] = args[8].getVariant();
	     }
	     if(null != PageType){
	    	 PageType[0] = args[9].getVariant();
	     }
	     if(null != PrintToFile){
	    	 PrintToFile[0] = args[10].getVariant();
	     }
	     if(null != Collate){
	    	 Collate[0] = args[11].getVariant();
	     }
	     if(null != ActivePrinterMacGX){
	    	 ActivePrinterMacGX[0] = args[12].getVariant();
	     }
		 //release
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Gives the old prototype for PrintOut method, including the ManualDuplexPrint parameter.
	 * @param ManualDuplexPrint True to print on both sides of the paper if the printer doesn't support automatic two-sided printing. 
	 * Word first prints the odd-numbered pages and then prompts the user to put the pages back in the printer to print the even-numbered 
	 * pages. The default is False.
	 */
	 @Override
	 public void printOutOld(
			Variant[] Background, Variant[] Append, Variant[] Range, Variant[] OutputFileName, Variant[] From, 
			Variant[] To, Variant[] Item, Variant[] Copies, Variant[] Pages, Variant[] PageType, 
			Variant[] PrintToFile, Variant[] Collate, Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint
			)throws ComJniException{
		 // Same length and same offset 704 as the thirteen-parameter overload. The only difference
		 // is that slot 13 carries ManualDuplexPrint instead of a no-param marker.
		 Variant[] args = new Variant[14];
		 args[0] = Background==null?new Variant((NativeMemory)null,(short)12):new Variant(Background[0],true);
		 args[1] = Append==null?new Variant((NativeMemory)null,(short)12):new Variant(Append[0],true);
		 args[2] = Range==null?new Variant((NativeMemory)null,(short)12):new Variant(Range[0],true);
		 args[3] = OutputFileName==null?new Variant((NativeMemory)null,(short)12):new Variant(OutputFileName[0],true);
		 args[4] = From==null?new Variant((NativeMemory)null,(short)12):new Variant(From[0],true);
		 args[5] = To==null?new Variant((NativeMemory)null,(short)12):new Variant(To[0],true);
		 args[6] = Item==null?new Variant((NativeMemory)null,(short)12):new Variant(Item[0],true);
		 args[7] = Copies==null?new Variant((NativeMemory)null,(short)12):new Variant(Copies[0],true);
		 args[8] = Pages==null?new Variant((NativeMemory)null,(short)12):new Variant(Pages[0],true);
		 args[9] = PageType==null?new Variant((NativeMemory)null,(short)12):new Variant(PageType[0],true);
		 args[10] = PrintToFile==null?new Variant((NativeMemory)null,(short)12):new Variant(PrintToFile[0],true);
		 args[11] = Collate==null?new Variant((NativeMemory)null,(short)12):new Variant(Collate[0],true);
		 args[12] = ActivePrinterMacGX==null?new Variant((NativeMemory)null,(short)12):new Variant(ActivePrinterMacGX[0],true);
		 // Fills the slot that the shorter overload sends as a no-param marker.
		 args[13] = ManualDuplexPrint==null?new Variant((NativeMemory)null,(short)12):new Variant(ManualDuplexPrint[0],true);
		 //process
		 vtblCall(704,args,_Document.IID);
	     if(null != Background){
	    	 Background[0] = args[0].getVariant();
	     }
	     if(null != Append){
	    	 Append[0] = args[1].getVariant();
	     }
	     if(null != Range){
	    	 Range[0] = args[2].getVariant();
	     }
	     if(null != OutputFileName){
	    	 OutputFileName[0] = args[3].getVariant();
	     }
	     if(null != From){
	    	 From[0] = args[4].getVariant();
	     }
	     if(null != To){
	    	 To[0] = args[5].getVariant();
	     }
	     if(null != Item){
	    	 Item[0] = args[6].getVariant();
	     }
	     if(null != Copies){
	    	 Copies[0] = args[7].getVariant();
	     }
	     if(null != Pages){
	    	 Pages[0] = args[8].getVariant();
	     }
	     if(null != PageType){
	    	 PageType[0] = args[9].getVariant();
	     }
	     if(null != PrintToFile){
	    	 PrintToFile[0] = args[10].getVariant();
	     }
	     if(null != Collate){
	    	 Collate[0] = args[11].getVariant();
	     }
	     if(null != ActivePrinterMacGX){
	    	 ActivePrinterMacGX[0] = args[12].getVariant();
	     }
	     // The one copy-back the shorter overload has no counterpart for.
	     if(null != ManualDuplexPrint){
	    	 ManualDuplexPrint[0] = args[13].getVariant();
	     }
		 //release
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	
	 /**
	 * Displays the Microsoft Outlook e-mail header for the document. 
	 */
	 @Override
	 public void sendMail()throws ComJniException{
		 // Zero-length array, so the release loop below never runs. The pattern is kept so every
		 // wrapper has the same shape.
		 Variant[] args = new Variant[0];
		 vtblCall(708,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Returns a Range object that represents the portion of a document that's contained in this object.
	 */
	 @Override
	 public Range range()throws ComJniException{
		 // Three slots: Start, End, then the result in slot 2. This overload sends both Start and
		 // End as no-param markers.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 // The result slot is seeded from a null Range and filled by the call.
		 args[2] = new Variant(res,true);
		 vtblCall(712,args,_Document.IID);
		 // The pointer is detached from slot 2 before the release loop runs over all three slots,
		 // including this one.
		 res = (Range)RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a Range object that represents the portion of a document that's contained in this object.
	 * @param Start The character position at which the range begins. The default value is 0.
	 */
	 @Override
	 public Range range(Variant[] Start)throws ComJniException{
		 // Only Start is taken, so End stays a no-param marker. A null Start array is sent as the
		 // null-memory placeholder, not as a no-param marker.
		 Variant[] args = new Variant[3];
		 args[0] = Start==null?new Variant((NativeMemory)null,(short)12):new Variant(Start[0],true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[2] = new Variant(res,true);
		 vtblCall(712,args,_Document.IID);
		 // Start is copied back before the result is read and before the release.
		 if(null != Start){
	    	 Start[0] = args[0].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a Range object that represents the portion of a document that's contained in this object.
	 * @param Start The character position at which the range begins. The default value is 0.
	 * @param End The character position at which the range ends. The default value is the last character. If this argument 
	 * specifies a character position that comes before the character position specified by the Start argument, the range will 
	 * start with the character specified by the Start argument and end at the end of the document.
	 */
	 @Override
	 public Range range(Variant[] Start, Variant[] End)throws ComJniException{
		 // Start and End fill both input slots, so only the result slot is built without caller
		 // data.
		 Variant[] args = new Variant[3];
		 args[0] = Start==null?new Variant((NativeMemory)null,(short)12):new Variant(Start[0],true);
		 args[1] = End==null?new Variant((NativeMemory)null,(short)12):new Variant(End[0],true);
		 Range res = null;
		 args[2] = new Variant(res,true);
		 vtblCall(712,args,_Document.IID);
		 if(null != Start){
	    	 Start[0] = args[0].getVariant();
	     }
		 if(null != End){
	    	 End[0] = args[1].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Runs the macro specified by the AutoNew, AutoOpen, AutoClose, or AutoExit macro. If the specified macro doesn't exist, 
	 * nothing happens and no error occurs.
	 * @param Which The macro to run. Can be one of the following WdAutoMacros constants: wdAutoClose, wdAutoNew, wdAutoOpen, wdAutoExec, wdAutoExit
	 * 
	 */
	 @Override
	 public void runAutoMacro(int Which)throws ComJniException{
		 Variant[] args = new Variant[1];
		 // Which is a plain int built with the final flag false, unlike the Variant[] and result
		 // slots, which use true. It is never copied back to the caller.
		 args[0] = new Variant(Which,(short)3,false);
		 vtblCall(716,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Activates the window pane that contains this document. The document must already be displayed in a window. To activate a 
	 * different window pane containing the same document, use the Activate method of the Window object, specifying the appropriate 
	 * window pane.
	 */
	 @Override
	 public void activate()throws ComJniException{
		 Variant[] args = new Variant[0];
		 vtblCall(720,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Displays the document in print preview.
	 */
	 @Override
	 public void printPreview()throws ComJniException{
		 Variant[] args = new Variant[0];
		 vtblCall(724,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 */
	 @Override
	 public Range goTo()throws ComJniException{
		 // Five slots: What, Which, Count and Name, then the Range result in slot 4. All four
		 // inputs are sent as no-param markers here.
		 Variant[] args = new Variant[5];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 */
	 @Override
	 public Range goTo(Variant[] What)throws ComJniException{
		 // Each goTo overload fills one more leading slot, in the order What, Which, Count, Name.
		 // The rest stay no-param markers, and the result always stays in slot 4.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }

	/**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 * @param Which Specifies how the selection is to be moved. Can be one of the following WdGoToDirection constants: wdGoToAbsolute, wdGoToFirst, wdGoToLast, wdGoToPrevious, wdGoToNext, wdGoToRelative
	 */
	 @Override
	 public Range goTo(Variant[] What,Variant[] Which)throws ComJniException{
		 // What and Which are taken. Count and Name go out as no-param markers.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = Which==null?new Variant((NativeMemory)null,(short)12):new Variant(Which[0],true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 if(null != Which){
	    	 Which[0] = args[1].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }

	/**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 * @param Which Specifies how the selection is to be moved. Can be one of the following WdGoToDirection constants: wdGoToAbsolute, wdGoToFirst, wdGoToLast, wdGoToPrevious, wdGoToNext, wdGoToRelative
	 * @param Count Specifies how many of the destinations given by What will be skipped to find the new selection. A positive value skips destinations forward and a negative value skips destinations backward. Used only when Which is wdGoToRelative.
	 */
	 @Override
	 public Range goTo(Variant[] What,Variant[] Which,Variant[] Count)throws ComJniException{
		 // Only Name, in slot 3, is left as a no-param marker.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = Which==null?new Variant((NativeMemory)null,(short)12):new Variant(Which[0],true);
		 args[2] = Count==null?new Variant((NativeMemory)null,(short)12):new Variant(Count[0],true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 if(null != Which){
	    	 Which[0] = args[1].getVariant();
	     }
		 if(null != Count){
	    	 Count[0] = args[2].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 
	 /**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 * @param Which Specifies how the selection is to be moved. Can be one of the following WdGoToDirection constants: wdGoToAbsolute, wdGoToFirst, wdGoToLast, wdGoToPrevious, wdGoToNext, wdGoToRelative
	 * @param Count Specifies how many of the destinations given by What will be skipped to find the new selection. A positive value skips destinations forward and a negative value skips destinations backward. Used only when Which is wdGoToRelative.
	 * @param Name Depending on the value of the What argument, the type of information specified by this argument varies, as described in the following table. What argument Type of Name argument 
	 * 		wdGoToBookmark -> Bookmark name 
	 * 		wdGoToComment -> Set this to an empty string ("") to go to the next comment. Set this to a string that contains the name of the comment author to go to the first comment in the document made by this author. Set this to a string in the form n, where n is an integer, and Word looks up the nth comment in the document. 
	 * 		wdGoToEndnote-> The current endnote number 
	 * 		wdGoToField -> The current field number
	 * 		wdGoToFootnote-> The current footnote number field name 
	 * 		wdGoToHeading-> The current header number 
	 * 		wdGoToLine -> The current line number 
	 * 		wdGoToObject-> The current object number 
	 * 		wdGoToPage -> The current page number 
	 * 		wdGoToPercent-> The current percentage 
	 * 		wdGoToSection-> The current section number 
	 * 		wdGoToTable -> The current table number 
	 * 
	 */
	 @Override
	 public Range goTo(Variant[] What,Variant[] Which,Variant[] Count,Variant[] Name)throws ComJniException{
		 // All four inputs come from the caller. Each non-null array is copied back before the
		 // Range is read from slot 4.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = Which==null?new Variant((NativeMemory)null,(short)12):new Variant(Which[0],true);
		 args[2] = Count==null?new Variant((NativeMemory)null,(short)12):new Variant(Count[0],true);
		 args[3] = Name==null?new Variant((NativeMemory)null,(short)12):new Variant(Name[0],true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 if(null != Which){
	    	 Which[0] = args[1].getVariant();
	     }
		 if(null != Count){
	    	 Count[0] = args[2].getVariant();
	     }
		 if(null != Name){
	    	 Name[0] = args[3].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent action. True if the command succeeds.
	 */
	 @Override
	 public boolean undo()throws ComJniException{
		 // Slot 0 is Times, sent here as a no-param marker. Slot 1 is the boolean result, seeded
		 // false.
		 Variant[] args = new Variant[2];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(732,args,_Document.IID);
		 // The boolean is read from slot 1 after the call and before the release, so the false
		 // seed is only returned if the call leaves it unchanged.
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent action. True if the command succeeds.
	 * @param Times Specifies the number of actions to reverse.
	 */
	 @Override
	 public boolean undo(Variant[] Times)throws ComJniException{
		 // Times fills slot 0 and is copied back before the result is read from slot 1.
		 Variant[] args = new Variant[2];
		 args[0] = Times==null?new Variant((NativeMemory)null,(short)12):new Variant(Times[0],true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(732,args,_Document.IID);
		 if(null != Times){
	    	 Times[0] = args[0].getVariant();
	     }
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent Undo action. True if the command succeeds.
	 */
	 @Override
	 public boolean redo()throws ComJniException{
		 // Same layout as undo under offset 736: Times in slot 0, boolean result in slot 1.
		 Variant[] args = new Variant[2];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(736,args,_Document.IID);
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent Undo action. True if the command succeeds.
	 * @param Times Specifies the number of actions to redo.
	 */
	 @Override
	 public boolean redo(Variant[] Times)throws ComJniException{
		 Variant[] args = new Variant[2];
		 args[0] = Times==null?new Variant((NativeMemory)null,(short)12):new Variant(Times[0],true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(736,args,_Document.IID);
		 if(null != Times){
	    	 Times[0] = args[0].getVariant();
	     }
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a statistic based on the contents of the document.
	 * @param Statistic The statistic for which you want to return the statistic value. Can be one of the following WdStatistic  constants: 
	 * wdStatisticCharacters, wdStatisticCharactersWithSpaces, wdStatisticFarEastCharacters, wdStatisticLines, wdStatisticPages, 
	 * wdStatisticParagraphs, wdStatisticWords
	 * <p>Return a long integer that represents requested statistics</p>
	 */
	 @Override
	 public int computeStatistics(int Statistic)throws ComJniException{
		 // Statistic is passed by value with type code 3 and flag false. Slot 1 is
		 // IncludeFootnotesAndEndnotes, sent as a no-param marker. Slot 2 is the int result,
		 // seeded 0, with the same type code but flag true.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Statistic,(short)3,false);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 int res = 0;
		 args[2] = new Variant(res,(short)3,true);
		 vtblCall(740,args,_Document.IID);
		 // The count comes from slot 2, read before the release loop.
		 res = args[2].getInt();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a statistic based on the contents of the document.
	 * @param Statistic The statistic for which you want to return the statistic value. Can be one of the following WdStatistic  constants: 
	 * wdStatisticCharacters, wdStatisticCharactersWithSpaces, wdStatisticFarEastCharacters, wdStatisticLines, wdStatisticPages, 
	 * wdStatisticParagraphs, wdStatisticWords
	 * @param IncludeFootnotesAndEndnotes True to return the sum including footnote and endnote values.
	 * <p>Return a long integer that represents requested statistics</p>
	 */
	 @Override
	 public int computeStatistics(int Statistic, Variant[] IncludeFootnotesAndEndnotes)throws ComJniException{
		 // Only slot 1 differs from the one-argument overload. The result still comes from slot 2.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Statistic,(short)3,false);
		 args[1] = IncludeFootnotesAndEndnotes==null?new Variant((NativeMemory)null,(short)12):new Variant(IncludeFootnotesAndEndnotes[0],true);
		 int res = 0;
		 args[2] = new Variant(res,(short)3,true);
		 vtblCall(740,args,_Document.IID);
		 if(null != IncludeFootnotesAndEndnotes){
	    	 IncludeFootnotesAndEndnotes[0] = args[1].getVariant();
		 }
		 res = args[2].getInt();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Makes the document's compatibility options the default settings.
	 */
	 @Override
	 public void makeCompatibilityDefault()throws ComJniException{
		 // No arguments. The empty array keeps the same call and release pattern as the other
		 // wrappers.
		 Variant[] args = new Variant[0];
		 vtblCall(744,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Protects the document by limiting formatting and editing changes.
	 * @param Type Specifies the type of protection, as described in the following table.
	 * <ul>
	 * <li>wdAllowOnlyComments->Comments only.</li>
	 * <li>wdAllowOnlyRevisions->Tracked changes only.</li>
	 * <li>wdAllowOnlyFormFields-> Form fields only.</li>
	 * <li>wdAllowOnlyReading->No changes (read only).</li>
	 * <li>wdNoProtection-> No protection.</li>
	 * </ul>
	 */
	 @Override
	 public void protect(int Type)throws ComJniException{
		 // Type is passed by value. NoReset in slot 1 and Password in slot 2 are both sent as
		 // no-param markers.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 vtblCall(748,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Protects the document by limiting formatting and editing changes.
	 * @param Type Specifies the type of protection, as described in the following table.
	 * <ul>
	 * <li>wdAllowOnlyComments->Comments only.</li>
	 * <li>wdAllowOnlyRevisions->Tracked changes only.</li>
	 * <li>wdAllowOnlyFormFields-> Form fields only.</li>
	 * <li>wdAllowOnlyReading->No changes (read only).</li>
	 * <li>wdNoProtection-> No protection.</li>
	 * </ul>
	 * @param NoReset True to prevent resetting of form field values. The default value is False. If the protection type is wdAllowOnlyFormFields,
	 *  you can use the FormFields.Locked property of each form field to specify whether it can contain information that is different from its 
	 *  default value. Applies only to protecting form fields.
	 */
	 @Override
	 public void protect(int Type,Variant[] NoReset)throws ComJniException{
		 // NoReset fills slot 1, and Password stays a no-param marker.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = NoReset==null?new Variant((NativeMemory)null,(short)12):new Variant(NoReset[0],true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 vtblCall(748,args,_Document.IID);
		 if(null != NoReset){
	    	 NoReset[0] = args[1].getVariant();
	     }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Protects the document by limiting formatting and editing changes.
	 * @param Type Specifies the type of protection, as described in the following table.
	 * <ul>
	 * <li>wdAllowOnlyComments->Comments only.</li>
	 * <li>wdAllowOnlyRevisions->Tracked changes only.</li>
	 * <li>wdAllowOnlyFormFields-> Form fields only.</li>
	 * <li>wdAllowOnlyReading->No changes (read only).</li>
	 * <li>wdNoProtection-> No protection.</li>
	 * </ul>
	 * @param NoReset True to prevent resetting of form field values. The default value is False. If the protection type is wdAllowOnlyFormFields,
	 *  you can use the FormFields.Locked property of each form field to specify whether it can contain information that is different from its 
	 *  default value. Applies only to protecting form fields.
	 * @param Password The password for the document. If an omitted or zero-length string specified, Word allows users to remove protection without 
	 * using a password.
	 */
	 @Override
	 public void protect(int Type,Variant[] NoReset,Variant[] Password)throws ComJniException{
		 // NoReset and Password are copied back after the call. Type is an int by value and is not
		 // copied back.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = NoReset==null?new Variant((NativeMemory)null,(short)12):new Variant(NoReset[0],true);
		 args[2] = Password==null?new Variant((NativeMemory)null,(short)12):new Variant(Password[0],true);
		 vtblCall(748,args,_Document.IID);
		if(null != NoReset){
	    	 NoReset[0] = args[1].getVariant();
	     }
		// Element 0 of Password is replaced by whatever value slot 2 holds after the call.
		if(null != Password){
	    	 Password[0] = args[2].getVariant();
	    }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Removes protection from a document.
	 */
	 @Override
	 public void unprotect()throws ComJniException{
		 // One slot for Password, sent as a no-param marker.
		 Variant[] args = new Variant[1];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 vtblCall(752,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Removes protection from a document.
	 * @param Password The password for the document. Required if the document is protected with a password.
	 */
	 @Override
	 public void unprotect(Variant[] Password)throws ComJniException{
		 // A null Password array sends the null-memory placeholder, not the no-param marker used
		 // by the overload above.
		 Variant[] args = new Variant[1];
		 args[0] = Password==null?new Variant((NativeMemory)null,(short)12):new Variant(Password[0],true);
		 vtblCall(752,args,_Document.IID);
		 if(null != Password){
	    	 Password[0] = args[0].getVariant();
	       }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Sets options for editions. Editions are references to specified parts of the document.
	 * @param Option The reference the edition will follow (wdManualUpdate, wdAutomaticUpdate, wdOpenSourceDocument, wdOpenDestinationDocument).
	 * <ul>
	 * <li>wdManualUpdate-> user update</li>
	 * <li>wdAutomaticUpdate-> auto update</li>
	 * <li>wdOpenSourceDocument -> open source doc</li>
	 * <li>wdOpenDestinationDocument-> open destination doc</li>
	 * </ul>
	 * @param Name The name of the edition.
	 * @param Password The password is needed if the file is protected.
	 */
	 @Override
	 public void editionOptions(int Type,int Option,String Name,Variant[] Password)throws ComJniException{
		 // Type, Option and Name are passed by value with flag false. Name uses type code 8, and
		 // the two ints use 3. Only Password is in/out and copied back.
		 Variant[] args = new Variant[4];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = new Variant(Option,(short)3,false);
		 args[2] = new Variant(Name,(short)8,false);
		 args[3] = Password==null?new Variant((NativeMemory)null,(short)12):new Variant(Password[0],true);
		 vtblCall(756,args,_Document.IID);
		 if(null != Password){
	    	 Password[0] = args[3].getVariant();
	      }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Sets options for editions. Editions are references to specified parts of the document.
	 * @param Option The reference the edition will follow (wdManualUpdate, wdAutomaticUpdate, wdOpenSourceDocument, wdOpenDestinationDocument).
	 * <ul>
	 * <li>wdManualUpdate-> user update</li>
	 * <li>wdAutomaticUpdate-> auto update</li>
	 * <li>wdOpenSourceDocument -> open source doc</li>
	 * <li>wdOpenDestinationDocument-> open destination doc</li>
	 * </ul>
	 * @param Name The name of the edition.
	 */
	 @Override
	 public void editionOptions(int Type,int Option,String Name)throws ComJniException{
		 // Same four slots as the overload with Password, but slot 3 is a no-param marker.
		 Variant[] args = new Variant[4];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = new Variant(Option,(short)3,false);
		 args[2] = new Variant(Name,(short)8,false);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 vtblCall(756,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Displays a wizard-style sequence of dialog boxes to help you compose a letter.
	 */
	 @Override
	 public void runLetterWizard()throws ComJniException{
		 // Two slots, LetterContent and Recipients, both sent as no-param markers.
		 Variant[] args = new Variant[2];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 vtblCall(760,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Displays a wizard-style sequence of dialog boxes to help you compose a letter.
	 * @param LetterContent The letter content to start the wizard with.
	 */
	 @Override
	 public void runLetterWizard(Variant[] LetterContent)throws ComJniException{
		 // LetterContent fills slot 0, and Recipients stays a no-param marker.
		 Variant[] args = new Variant[2];
		 args[0] = LetterContent==null?new Variant((NativeMemory)null,(short)12):new Variant(LetterContent[0],true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 vtblCall(760,args,_Document.IID);
		 if(null != LetterContent){
	    	 LetterContent[0] = args[0].getVariant();
	     }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	}
	 /**
	 * Displays a wizard-style sequence of dialog boxes to help you compose a letter.
	 * @param LetterContent The letter content to start the wizard with.
	 * @param Recipients The second wizard argument.
	 */
	 @Override
	 public void runLetterWizard(Variant[] LetterContent,Variant[] Recipients)throws ComJniException{
		 // Both slots come from the caller, and both are copied back before the release.
		 Variant[] args = new Variant[2];
		 args[0] = LetterContent==null?new Variant((NativeMemory)null,(short)12):new Variant(LetterContent[0],true);
		 args[1] = Recipients==null?new Variant((NativeMemory)null,(short)12):new Variant(Recipients[0],true);
		 vtblCall(760,args,_Document.IID);
		 if(null != LetterContent){
			 LetterContent[0] = args[0].getVariant();
		 }
		 if(null != Recipients){
	    	 Recipients[0] = args[1].getVariant();
	     }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	/**
	 * Implements _Document by forwarding each method to vtblCall under _Document.IID. Every method
	 * follows the same steps: build a Variant array of arguments, make the call, copy any by-reference
	 * results back into the caller's one-element arrays, then release every Variant it created.
	 */
	/**
	 * Returns the object reported through the single out slot; the caller gets no Variant to
	 * release.
	 */
	public jcw.Word.LetterContent getLetterContent() throws ComJniException
	{
		jcw.Word.LetterContent returnValue = null;
		// The slot starts from a null value so the call has somewhere to write its result.
		Variant[] params = {new Variant(returnValue, true)};
		
		vtblCall(764, params, _Document.IID);
		// The pointer is detached from params[0] before the release loop below, so the wrapper is
		// built before that Variant is released.
		jcw.Word.LetterContent output = jcw.Word.LetterContent.getLetterContentFromComPtr(params[0].detachUnknownPtr(), false);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
		
		return output;
	}
	
	/**
	 * content is an in/out holder: only content[0] is read and then overwritten with the value
	 * after the call. A null array sends an empty slot of type code 12 instead, and nothing is
	 * written back. A non-null but empty array throws ArrayIndexOutOfBoundsException before any
	 * native call.
	 */
	public void setLetterContent(Variant[] content) throws ComJniException
	{
		Variant[] params = {content == null ? new Variant((NativeMemory)null, (short)12) : new Variant(content[0], true)};
				
		vtblCall(768, params, _Document.IID);
		
		// Copy-back must happen before release, because getVariant reads params[0].
		if(content != null)
			content[0] = params[0].getVariant();
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * The string goes in with a false flag, unlike the in/out arguments elsewhere, and nothing is
	 * read back after the call.
	 */
	public void copyStylesFromTemplate(java.lang.String template) throws ComJniException
	{
		Variant[] params = {new Variant(template, (short)8, false)};
				
		vtblCall(772, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Takes no arguments, so the release loop runs zero times.
	 */
	public void updateStyles() throws ComJniException
	{
		Variant[] params = {};
				
		vtblCall(776, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Takes no arguments, so the release loop runs zero times.
	 */
	public void checkGrammar() throws ComJniException
	{
		Variant[] params = {};
				
		vtblCall(780, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Every checkSpelling overload passes exactly twelve arguments to vtblCall 784. Slots the
	 * caller does not supply are filled with Variant.createNoParam(), so this form sends twelve
	 * placeholders.
	 */
	public void checkSpelling() throws ComJniException
	{
		Variant[] params = {new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
				
		// All checkSpelling overloads use 784 and reach the same native method. They differ only
		// in how many leading slots come from the caller.
		vtblCall(784, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * From here on, each overload takes one more leading in/out argument and sends one fewer
	 * placeholder. With one caller array, params holds 1 caller slot and 11 placeholders.
	 */
	public void checkSpelling(Variant[] customDictionary) throws ComJniException
	{
		// A null array still occupies its position with an empty type-12 slot, so later arguments
		// keep their index.
		Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true)};
				
		vtblCall(784, params, _Document.IID);
		
		// params[i] corresponds to the i-th parameter in declaration order. Only non-null holders
		// get their element 0 replaced.
		if(customDictionary != null)
			customDictionary[0] = params[0].getVariant();
		
		for(int i=0; i<params.length; i++)
			params[i].release();	
	}
	
	/**
	 * With two caller arrays, params holds 2 caller slots and 10 placeholders. ignoreUppercase is
	 * written back from params[1].
	 */
	public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase) throws ComJniException
	{
		Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
							ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
				
		vtblCall(784, params, _Document.IID);
		
		if(customDictionary != null)
			customDictionary[0] = params[0].getVariant();
		
		if(ignoreUppercase != null)
			ignoreUppercase[0] = params[1].getVariant();
		
		for(int i=0; i<params.length; i++)
			params[i].release();	
	}
	
	/**
	 * With three caller arrays, params holds 3 caller slots and 9 placeholders, and the copy-back
	 * reads params[0] through params[2].
	 */
	public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
            Variant[] mainDictionary) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	// If vtblCall throws, neither the copy-back nor the release loop runs.
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With four caller arrays, params holds 4 caller slots and 8 placeholders. customDictionary2 maps
 * to params[3].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With five caller arrays, params holds 5 caller slots and 7 placeholders. customDictionary3 maps
 * to params[4].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2, 
        Variant[] customDictionary3) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With six caller arrays, params holds 6 caller slots and 6 placeholders. customDictionary4 maps
 * to params[5].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With seven caller arrays, params holds 7 caller slots and 5 placeholders. customDictionary5 maps
 * to params[6].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With eight caller arrays, params holds 8 caller slots and 4 placeholders. customDictionary6 maps
 * to params[7].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5, Variant[] customDictionary6) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						customDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary6[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	if(customDictionary6 != null)
		customDictionary6[0] = params[7].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With nine caller arrays, params holds 9 caller slots and 3 placeholders. customDictionary7 maps
 * to params[8].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5, Variant[] customDictionary6, 
        Variant[] customDictionary7) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						customDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary6[0], true),
						customDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary7[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	if(customDictionary6 != null)
		customDictionary6[0] = params[7].getVariant();
	
	if(customDictionary7 != null)
		customDictionary7[0] = params[8].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With ten caller arrays, params holds 10 caller slots and 2 placeholders. ignoreMixedDigits maps
 * to params[9], the last caller-supplied position.
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5, Variant[] customDictionary6, 
		Variant[] customDictionary7, Variant[] ignoreMixedDigits) throws ComJniException
{
	// Adding a parameter here means removing one trailing createNoParam so the total stays at
	// twelve. It also means adding a matching copy-back at the next index.
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						customDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary6[0], true),
						customDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary7[0], true),
						ignoreMixedDigits == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreMixedDigits[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	if(customDictionary6 != null)
		customDictionary6[0] = params[7].getVariant();
	
	if(customDictionary7 != null)
		customDictionary7[0] = params[8].getVariant();
	
	// This copy-back must use the same index as the argument's position in params. A shifted index
	// would hand one argument's result to another holder.
	if(ignoreMixedDigits != null)
		ignoreMixedDigits[0] = params[9].getVariant();
	
	// Releases all twelve Variants, placeholders included, after every copy-back has read its
	// slot.
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

  /**
   * Wraps a _Document COM pointer and calls its methods by vtable offset. Each method builds a
   * Variant array with one slot per interface parameter, including a trailing result slot where
   * there is one. It then calls vtblCall, copies by-reference values back into the callers' arrays
   * and releases every slot.
   */
  @Override
  public void checkSpelling( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[12];
    // Each argN is a one-element holder passed by reference: element 0 goes in and is overwritten
    // on return. A null array still fills the slot, with a null-memory Variant of type code 12, so
    // later positions never shift. An empty array throws ArrayIndexOutOfBoundsException here,
    // before any native call.
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = ( arg7 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg7[0], true );
    jcwArgs[7] = ( arg8 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg8[0], true );
    jcwArgs[8] = ( arg9 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg9[0], true );
    jcwArgs[9] = ( arg10 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg10[0], true );
    jcwArgs[10] = ( arg11 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg11[0], true );
    // This overload lacks the twelfth argument, so its slot gets the no-parameter placeholder
    // instead of being dropped. The callee always receives 12 slots, the same count the
    // 12-argument overload sends.
    jcwArgs[11] = new Variant( Variant.createNoParam(), true );
    // Both checkSpelling overloads use offset 784, and each method in this class has its own
    // offset, 4 above the previous method's. The offset and the slot count must match the
    // interface layout named by _Document.IID, or the call reaches a different method.
    vtblCall( 784, jcwArgs, _Document.IID );
    // Copy-back runs only after vtblCall returns and only for non-null arrays. It must come before
    // the release loop, which is the last use of each slot. Element 0 is replaced by the value
    // read back, so callers see the result through their own array.
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    if( arg7 != null )  arg7[0] = jcwArgs[6].getVariant();
    if( arg8 != null )  arg8[0] = jcwArgs[7].getVariant();
    if( arg9 != null )  arg9[0] = jcwArgs[8].getVariant();
    if( arg10 != null )  arg10[0] = jcwArgs[9].getVariant();
    if( arg11 != null )  arg11[0] = jcwArgs[10].getVariant();
    // Every slot is released, placeholders included, since each was created in this method. This
    // loop comes last because the copy-back above still reads the slots.
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void checkSpelling( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12 ) throws ComJniException
  {
    // All 12 slots come from the caller here, so no placeholder is needed; null arrays still go
    // through as null-memory Variants and get no copy-back.
    Variant[] jcwArgs = new Variant[12];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = ( arg7 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg7[0], true );
    jcwArgs[7] = ( arg8 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg8[0], true );
    jcwArgs[8] = ( arg9 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg9[0], true );
    jcwArgs[9] = ( arg10 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg10[0], true );
    jcwArgs[10] = ( arg11 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg11[0], true );
    jcwArgs[11] = ( arg12 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg12[0], true );
    vtblCall( 784, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    if( arg7 != null )  arg7[0] = jcwArgs[6].getVariant();
    if( arg8 != null )  arg8[0] = jcwArgs[7].getVariant();
    if( arg9 != null )  arg9[0] = jcwArgs[8].getVariant();
    if( arg10 != null )  arg10[0] = jcwArgs[9].getVariant();
    if( arg11 != null )  arg11[0] = jcwArgs[10].getVariant();
    if( arg12 != null )  arg12[0] = jcwArgs[11].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink() throws ComJniException
  {
    // followHyperlink always passes 7 slots at offset 788. The overloads differ only in how many
    // leading slots come from the caller; the rest get no-parameter placeholders. An earlier
    // argument can't be skipped while a later one is given except by passing null, which sends a
    // null-memory Variant, not the placeholder.
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    // With no caller values, nothing is copied back after the call.
    vtblCall( 788, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = new Variant( Variant.createNoParam(), true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = new Variant( Variant.createNoParam(), true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = new Variant( Variant.createNoParam(), true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = new Variant( Variant.createNoParam(), true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void followHyperlink( Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[7];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = ( arg4 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg4[0], true );
    jcwArgs[4] = ( arg5 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg5[0], true );
    jcwArgs[5] = ( arg6 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg6[0], true );
    jcwArgs[6] = ( arg7 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg7[0], true );
    vtblCall( 788, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    if( arg4 != null )  arg4[0] = jcwArgs[3].getVariant();
    if( arg5 != null )  arg5[0] = jcwArgs[4].getVariant();
    if( arg6 != null )  arg6[0] = jcwArgs[5].getVariant();
    if( arg7 != null )  arg7[0] = jcwArgs[6].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void addToFavorites() throws ComJniException
  {
    // The array is empty, so the release loop below runs zero times and nothing is copied back.
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 792, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void reload() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 796, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public Range autoSummarize() throws ComJniException
  {
    Range returnValue;
    // Slots 0 to 2 are optional inputs filled from the front, and slot 3 is created empty to
    // receive the Range.
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    // Slot 3 carries the Range back from the call. Its pointer is detached and wrapped before the
    // loop below releases every slot, including slot 3, so this line has to stay ahead of that
    // loop.
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public Range autoSummarize( Variant[] arg1 ) throws ComJniException
  {
    Range returnValue;
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public Range autoSummarize( Variant[] arg1, Variant[] arg2 ) throws ComJniException
  {
    Range returnValue;
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = new Variant( Variant.createNoParam(), true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public Range autoSummarize( Variant[] arg1, Variant[] arg2, Variant[] arg3 ) throws ComJniException
  {
    Range returnValue;
    Variant[] jcwArgs = new Variant[4];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = ( arg3 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg3[0], true );
    jcwArgs[3] = new Variant( (Range) null, true );
    vtblCall( 800, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    if( arg3 != null )  arg3[0] = jcwArgs[2].getVariant();
    returnValue = RangeJCW.getRangeFromComPtr( jcwArgs[3].detachUnknownPtr(), false );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public void removeNumbers() throws ComJniException
  {
    // removeNumbers and convertNumbersToText each pass a single slot. The overload without
    // arguments fills it with the no-parameter placeholder.
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    vtblCall( 804, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void removeNumbers( Variant[] arg1 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    vtblCall( 804, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void convertNumbersToText() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    vtblCall( 808, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void convertNumbersToText( Variant[] arg1 ) throws ComJniException
  {
    Variant[] jcwArgs = new Variant[1];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    vtblCall( 808, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public int countNumberedItems() throws ComJniException
  {
    int returnValue;
    // Two optional inputs come first, and index 2 holds the result.
    Variant[] jcwArgs = new Variant[3];
    jcwArgs[0] = new Variant( Variant.createNoParam(), true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    // The result slot starts as int 0 with type code 3 and is read with getInt after the call, so
    // the type code and the read have to change together.
    jcwArgs[2] = new Variant( 0, (short) 3, true );
    vtblCall( 812, jcwArgs, _Document.IID );
    returnValue = jcwArgs[2].getInt();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public int countNumberedItems( Variant[] arg1 ) throws ComJniException
  {
    int returnValue;
    Variant[] jcwArgs = new Variant[3];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = new Variant( Variant.createNoParam(), true );
    jcwArgs[2] = new Variant( 0, (short) 3, true );
    vtblCall( 812, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    // Inputs are copied back before the result is read, and both must happen before the release
    // loop.
    returnValue = jcwArgs[2].getInt();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public int countNumberedItems( Variant[] arg1, Variant[] arg2 ) throws ComJniException
  {
    int returnValue;
    Variant[] jcwArgs = new Variant[3];
    jcwArgs[0] = ( arg1 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg1[0], true );
    jcwArgs[1] = ( arg2 == null ) ? new Variant( (NativeMemory) null, (short) 12 ) : new Variant( arg2[0], true );
    jcwArgs[2] = new Variant( 0, (short) 3, true );
    vtblCall( 812, jcwArgs, _Document.IID );
    if( arg1 != null )  arg1[0] = jcwArgs[0].getVariant();
    if( arg2 != null )  arg2[0] = jcwArgs[1].getVariant();
    returnValue = jcwArgs[2].getInt();
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

    return returnValue;
  }

  @Override
  public void post() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 816, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

  @Override
  public void toggleFormsDesign() throws ComJniException
  {
    Variant[] jcwArgs = new Variant[0];
    vtblCall( 820, jcwArgs, _Document.IID );
    for( int i = 0; i < jcwArgs.length; i++ )
    {
      jcwArgs[i].release();
    }

  }

    
    /**
     * Wraps _Document by calling its methods through vtable byte offsets. Each wrapper packs its
     * arguments into a Variant array in the method's parameter order and calls vtblCall with the
     * offset and _Document.IID. It then copies by-reference values back into the caller's holder
     * arrays and releases every Variant it built. Consecutive methods here sit 4 bytes apart, and all
     * overloads of one method share one offset.
     */
    // --------------------------------------------------------------------
    //	_Document vtable call wrappers
    // --------------------------------------------------------------------
    public void compare2000(String name) throws ComJniException {
        // Strings are passed with type code 8 here, as in every string argument of this class. The
        // wrapper does not read anything back from this slot.
        Variant[] var = {new Variant(name, (short) 8, false)};
        vtblCall(0x338, var, _Document.IID);
        // Releases each Variant built for the call. With an empty argument array the loop does
        // nothing.
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void updateSummaryProperties() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x33C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    /**
     * referenceType is a one-element holder. Only element 0 is sent, and it is overwritten with
     * the value the call leaves in that slot. A null holder sends a null placeholder with type
     * code 12 instead. An empty non-null array throws before the call is made.
     */
    public Variant getCrossReferenceItems(Variant[] referenceType) throws ComJniException {
        Variant ret = new Variant();
        Variant[] var = { (referenceType == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(referenceType[0],true)), new Variant(ret,true) };
        vtblCall(0x340, var, _Document.IID);
        // Both the holder and the result are read back before the release loop, which frees these
        // slots.
        if (referenceType != null) referenceType[0] = var[0].getVariant();
        ret = var[1].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;
    }

    public void autoFormat() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x344, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void viewCode() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x348, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void viewPropertyBrowser() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x34C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void forwardMailer() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x350, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void reply() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x354, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void replyAll() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x358, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendMailer() throws ComJniException {
        // With no arguments both slots get no-param placeholders, so every sendMailer overload
        // passes exactly two Variants to 0x35C.
        Variant[] var = {new Variant(Variant.createNoParam(),true), new Variant(Variant.createNoParam(),true)};
        vtblCall(0x35C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendMailer(Variant[] msgFormat) throws ComJniException {
        // A null holder is passed as a null type-12 placeholder, not as a no-param one. Only the
        // omitted trailing argument gets the no-param marker.
        Variant[] var = { (msgFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(msgFormat[0],true)), new Variant(Variant.createNoParam(),true) };
        vtblCall(0x35C, var, _Document.IID);
        if (msgFormat != null) msgFormat[0] = var[0].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendMailer(Variant[] msgFormat,Variant[] sendOnCloseObj) throws ComJniException {
        // Each holder is independent: either may be null. A non-null holder must have at least one
        // element, since element 0 is read before the call.
        Variant[] var = { (msgFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(msgFormat[0],true)),(sendOnCloseObj == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(sendOnCloseObj[0],true)) };
        vtblCall(0x35C, var, _Document.IID);
        if (msgFormat != null) msgFormat[0] = var[0].getVariant();
        if (sendOnCloseObj != null) sendOnCloseObj[0] = var[1].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void undoClear() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x360, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void presentIt() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x364, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendFax(String faxNumber) throws ComJniException {
        // The omitted cover argument is still sent as a no-param placeholder, so this call always
        // carries two arguments, like the two-argument overload.
        Variant[] var = {new Variant(faxNumber, (short) 8, false),new Variant(Variant.createNoParam(),true)};
        vtblCall(0x368, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendFax(String faxNumber,Variant[] cover) throws ComJniException {
        Variant[] var = {new Variant(faxNumber, (short) 8, false), (cover == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(cover[0],true)) };
        vtblCall(0x368, var, _Document.IID);
        // cover[0] is replaced by whatever the call leaves in slot 1. The caller's original
        // Variant is no longer referenced by the holder afterwards.
        if (cover != null) cover[0] = var[1].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void merge2000(String mergeAs) throws ComJniException {
        Variant[] var = {new Variant(mergeAs, (short) 8, false)};
        vtblCall(0x36C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void closePrintPreview() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x370, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void checkConsistency() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x374, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    /**
     * Every createLetterContent overload calls the same slot, 0x378, with exactly 32 Variants. The
     * 23 fixed arguments sit at indexes 0 to 22, eight optional ones at 23 to 30, and the result
     * at 31. Here all eight optional slots are no-param placeholders, so 23 + 8 + 1 = 32.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        // The result slot starts from a null LetterContent and is filled by the call. Its index
        // must stay 31, since the line below reads var[31] by position.
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        // The interface pointer is taken out of the result slot before the release loop runs.
        // Moving this after the loop would read a slot that has already been released.
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * Adds senderCity at index 23 and drops one placeholder: 23 + 1 + 7 + 1 = 32, so the result
     * still lands at 31.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        // Holder values are copied back before the release loop, which frees var[23].
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 2 + 6 + 1 = 32; companyName takes index 24.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 3 + 5 + 1 = 32; countryRegion takes index 25.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)), (countryRegion == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(countryRegion[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        if (countryRegion != null) countryRegion[0] = var[25].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 4 + 4 + 1 = 32; senderTitle takes index 26.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion,Variant[] senderTitle) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)), (countryRegion == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(countryRegion[0],true)), (senderTitle == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderTitle[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        if (countryRegion != null) countryRegion[0] = var[25].getVariant();
        if (senderTitle != null) senderTitle[0] = var[26].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 5 + 3 + 1 = 32; companyAddr takes index 27, leaving three placeholders before the
     * result.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion,Variant[] senderTitle,Variant[] companyAddr) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)), (countryRegion == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(countryRegion[0],true)), (senderTitle == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderTitle[0],true)), (companyAddr == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyAddr[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        if (countryRegion != null) countryRegion[0] = var[25].getVariant();
        if (senderTitle != null) senderTitle[0] = var[26].getVariant();
        if (companyAddr != null) companyAddr[0] = var[27].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }
    // ********** Code for _Document *************
    /**
     * Each method builds one argument array, passes it to vtblCall with a slot number, copies
     * results out of the array, then releases every entry. This overload and the two below all
     * call slot 888 with exactly 32 entries. They differ only in how many trailing optional
     * arguments the caller supplies; createNoParam fills the rest.
     */
    @Override
    public LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter, String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation, float letterheadSize, String recipientName, String recipientAddress, String salutation, int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName, String senderName, String senderTitle, String senderReference, String senderInitials, String recipientCode, String senderJobTitle, String senderCity, String letterSubject, int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID, Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit)  throws ComJniException
    {
        LetterContent ppRet = (LetterContent)null; 

        // The 32 entries are laid out as 23 fixed inputs at indices 0-22, eight optional by-ref
        // arguments at 23-30, and the result holder at 31. Arguments are matched by position, so
        // this layout must stay the same in all three overloads.
        Variant[] pvars = new Variant[32];
        // Fixed inputs are built with the last flag false. Strings use type code 8 and ints use
        // type code 3, the same as every other by-value string and int in this class.
        pvars[0] = new Variant(dateFormat, (short) 8, false);
        pvars[1] = new Variant(includeHeaderFooter, false);
        pvars[2] = new Variant(pageDesign, (short) 8, false);
        pvars[3] = new Variant(letterStyle, (short) 3, false);
        pvars[4] = new Variant(letterhead, false);
        pvars[5] = new Variant(letterheadLocation, (short) 3, false);
        pvars[6] = new Variant(letterheadSize, false);
        pvars[7] = new Variant(recipientName, (short) 8, false);
        pvars[8] = new Variant(recipientAddress, (short) 8, false);
        pvars[9] = new Variant(salutation, (short) 8, false);
        pvars[10] = new Variant(salutationType, (short) 3, false);
        pvars[11] = new Variant(salutationOther, (short) 8, false);
        pvars[12] = new Variant(complimentaryClose, (short) 8, false);
        pvars[13] = new Variant(senderCompanyName, (short) 8, false);
        pvars[14] = new Variant(senderName, (short) 8, false);
        pvars[15] = new Variant(senderTitle, (short) 8, false);
        pvars[16] = new Variant(senderReference, (short) 8, false);
        pvars[17] = new Variant(senderInitials, (short) 8, false);
        pvars[18] = new Variant(recipientCode, (short) 8, false);
        pvars[19] = new Variant(senderJobTitle, (short) 8, false);
        pvars[20] = new Variant(senderCity, (short) 8, false);
        pvars[21] = new Variant(letterSubject, (short) 8, false);
        pvars[22] = new Variant(mergeFieldInsertion, (short) 3, false);
        // A null array sends a null pointer with type code 12, not createNoParam. A non-null array
        // must have at least one element: only element 0 is sent, and it is overwritten after the
        // call. An empty array throws before vtblCall is reached.
        pvars[23] = (enclosure == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(enclosure[0], true);
        pvars[24] = (dateFormatOtherLangID == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(dateFormatOtherLangID[0], true);
        pvars[25] = (isStationary == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(isStationary[0], true);
        pvars[26] = (vPhone == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vPhone[0], true);
        pvars[27] = (vFax == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vFax[0], true);
        pvars[28] = (vEdit == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vEdit[0], true);
        // This overload does not expose slots 29 and 30. They are filled with createNoParam so the
        // array still holds 32 entries.
        pvars[29] = new Variant(Variant.createNoParam(), true);
        pvars[30] = new Variant(Variant.createNoParam(), true);
        // ppRet is still null here. This entry only reserves the out slot that the call fills.
        pvars[31] = new Variant(ppRet, true);
        // If this throws, none of the by-ref arrays below are written, so callers keep their
        // original element 0.
        vtblCall(888, pvars, _Document.IID);

        // Get the by-ref results.
        if (enclosure != null)
        {
            // Each read-back happens only for an array the caller passed. Its index must match the
            // one used when the entry was built (23 here).
            enclosure[0] = pvars[23].getVariant();
        }
        if (dateFormatOtherLangID != null)
        {
            dateFormatOtherLangID[0] = pvars[24].getVariant();
        }
        if (isStationary != null)
        {
            isStationary[0] = pvars[25].getVariant();
        }
        if (vPhone != null)
        {
            vPhone[0] = pvars[26].getVariant();
        }
        if (vFax != null)
        {
            vFax[0] = pvars[27].getVariant();
        }
        if (vEdit != null)
        {
            vEdit[0] = pvars[28].getVariant();
        }

        // Get the return value.
        ppRet = LetterContent.getLetterContentFromComPtr(pvars[31].detachUnknownPtr(), false);

        // Every entry is released here, including by-value inputs and createNoParam fillers. All
        // reads from pvars must come before this loop.
        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return ppRet;
    }
    /**
     * This is the same call as the overload above, but vSaveOffice is supplied at index 29. Only
     * index 30 is filled with createNoParam.
     */
    @Override
    public LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter, String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation, float letterheadSize, String recipientName, String recipientAddress, String salutation, int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName, String senderName, String senderTitle, String senderReference, String senderInitials, String recipientCode, String senderJobTitle, String senderCity, String letterSubject, int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID, Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit, Variant[] vSaveOffice)  throws ComJniException
    {
        LetterContent ppRet = (LetterContent)null; 

        Variant[] pvars = new Variant[32];
        pvars[0] = new Variant(dateFormat, (short) 8, false);
        pvars[1] = new Variant(includeHeaderFooter, false);
        pvars[2] = new Variant(pageDesign, (short) 8, false);
        pvars[3] = new Variant(letterStyle, (short) 3, false);
        pvars[4] = new Variant(letterhead, false);
        pvars[5] = new Variant(letterheadLocation, (short) 3, false);
        pvars[6] = new Variant(letterheadSize, false);
        pvars[7] = new Variant(recipientName, (short) 8, false);
        pvars[8] = new Variant(recipientAddress, (short) 8, false);
        pvars[9] = new Variant(salutation, (short) 8, false);
        pvars[10] = new Variant(salutationType, (short) 3, false);
        pvars[11] = new Variant(salutationOther, (short) 8, false);
        pvars[12] = new Variant(complimentaryClose, (short) 8, false);
        pvars[13] = new Variant(senderCompanyName, (short) 8, false);
        pvars[14] = new Variant(senderName, (short) 8, false);
        pvars[15] = new Variant(senderTitle, (short) 8, false);
        pvars[16] = new Variant(senderReference, (short) 8, false);
        pvars[17] = new Variant(senderInitials, (short) 8, false);
        pvars[18] = new Variant(recipientCode, (short) 8, false);
        pvars[19] = new Variant(senderJobTitle, (short) 8, false);
        pvars[20] = new Variant(senderCity, (short) 8, false);
        pvars[21] = new Variant(letterSubject, (short) 8, false);
        pvars[22] = new Variant(mergeFieldInsertion, (short) 3, false);
        pvars[23] = (enclosure == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(enclosure[0], true);
        pvars[24] = (dateFormatOtherLangID == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(dateFormatOtherLangID[0], true);
        pvars[25] = (isStationary == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(isStationary[0], true);
        pvars[26] = (vPhone == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vPhone[0], true);
        pvars[27] = (vFax == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vFax[0], true);
        pvars[28] = (vEdit == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vEdit[0], true);
        // vSaveOffice follows the same rule as the other optional arguments: null sends a null
        // pointer with type code 12, otherwise element 0 is sent.
        pvars[29] = (vSaveOffice == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vSaveOffice[0], true);
        pvars[30] = new Variant(Variant.createNoParam(), true);
        pvars[31] = new Variant(ppRet, true);
        vtblCall(888, pvars, _Document.IID);

        // Get the by-ref results.
        if (enclosure != null)
        {
            enclosure[0] = pvars[23].getVariant();
        }
        if (dateFormatOtherLangID != null)
        {
            dateFormatOtherLangID[0] = pvars[24].getVariant();
        }
        if (isStationary != null)
        {
            isStationary[0] = pvars[25].getVariant();
        }
        if (vPhone != null)
        {
            vPhone[0] = pvars[26].getVariant();
        }
        if (vFax != null)
        {
            vFax[0] = pvars[27].getVariant();
        }
        if (vEdit != null)
        {
            vEdit[0] = pvars[28].getVariant();
        }
        if (vSaveOffice != null)
        {
            // Index 29 matches where vSaveOffice was placed above.
            vSaveOffice[0] = pvars[29].getVariant();
        }

        // Get the return value.
        ppRet = LetterContent.getLetterContentFromComPtr(pvars[31].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return ppRet;
    }
    /**
     * All eight optional arguments are supplied here, so no createNoParam fillers remain. Indices
     * 23-30 map one to one onto the arrays in parameter order.
     */
    @Override
    public LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter, String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation, float letterheadSize, String recipientName, String recipientAddress, String salutation, int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName, String senderName, String senderTitle, String senderReference, String senderInitials, String recipientCode, String senderJobTitle, String senderCity, String letterSubject, int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID, Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit, Variant[] vSaveOffice, Variant[] vHyphenateDestAddress)  throws ComJniException
    {
        LetterContent ppRet = (LetterContent)null; 

        Variant[] pvars = new Variant[32];
        pvars[0] = new Variant(dateFormat, (short) 8, false);
        pvars[1] = new Variant(includeHeaderFooter, false);
        pvars[2] = new Variant(pageDesign, (short) 8, false);
        pvars[3] = new Variant(letterStyle, (short) 3, false);
        pvars[4] = new Variant(letterhead, false);
        pvars[5] = new Variant(letterheadLocation, (short) 3, false);
        pvars[6] = new Variant(letterheadSize, false);
        pvars[7] = new Variant(recipientName, (short) 8, false);
        pvars[8] = new Variant(recipientAddress, (short) 8, false);
        pvars[9] = new Variant(salutation, (short) 8, false);
        pvars[10] = new Variant(salutationType, (short) 3, false);
        pvars[11] = new Variant(salutationOther, (short) 8, false);
        pvars[12] = new Variant(complimentaryClose, (short) 8, false);
        pvars[13] = new Variant(senderCompanyName, (short) 8, false);
        pvars[14] = new Variant(senderName, (short) 8, false);
        pvars[15] = new Variant(senderTitle, (short) 8, false);
        pvars[16] = new Variant(senderReference, (short) 8, false);
        pvars[17] = new Variant(senderInitials, (short) 8, false);
        pvars[18] = new Variant(recipientCode, (short) 8, false);
        pvars[19] = new Variant(senderJobTitle, (short) 8, false);
        pvars[20] = new Variant(senderCity, (short) 8, false);
        pvars[21] = new Variant(letterSubject, (short) 8, false);
        pvars[22] = new Variant(mergeFieldInsertion, (short) 3, false);
        pvars[23] = (enclosure == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(enclosure[0], true);
        pvars[24] = (dateFormatOtherLangID == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(dateFormatOtherLangID[0], true);
        pvars[25] = (isStationary == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(isStationary[0], true);
        pvars[26] = (vPhone == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vPhone[0], true);
        pvars[27] = (vFax == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vFax[0], true);
        pvars[28] = (vEdit == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vEdit[0], true);
        pvars[29] = (vSaveOffice == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vSaveOffice[0], true);
        // vHyphenateDestAddress takes index 30, the last optional position before the result
        // holder at 31.
        pvars[30] = (vHyphenateDestAddress == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vHyphenateDestAddress[0], true);
        pvars[31] = new Variant(ppRet, true);
        vtblCall(888, pvars, _Document.IID);

        // Get the by-ref results.
        if (enclosure != null)
        {
            enclosure[0] = pvars[23].getVariant();
        }
        if (dateFormatOtherLangID != null)
        {
            dateFormatOtherLangID[0] = pvars[24].getVariant();
        }
        if (isStationary != null)
        {
            isStationary[0] = pvars[25].getVariant();
        }
        if (vPhone != null)
        {
            vPhone[0] = pvars[26].getVariant();
        }
        if (vFax != null)
        {
            vFax[0] = pvars[27].getVariant();
        }
        if (vEdit != null)
        {
            vEdit[0] = pvars[28].getVariant();
        }
        if (vSaveOffice != null)
        {
            vSaveOffice[0] = pvars[29].getVariant();
        }
        if (vHyphenateDestAddress != null)
        {
            // Index 30 matches where vHyphenateDestAddress was placed above.
            vHyphenateDestAddress[0] = pvars[30].getVariant();
        }

        // Get the return value.
        ppRet = LetterContent.getLetterContentFromComPtr(pvars[31].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return ppRet;
    }
    /**
     * With no arguments, the empty array keeps the same call-and-release shape, and the release
     * loop runs zero times.
     */
    @Override
    public void acceptAllRevisions()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(892, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void rejectAllRevisions()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(896, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void detectLanguage()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(900, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void applyTheme(String filename)  throws ComJniException
    {
        // The filename is passed by value as a string with type code 8.
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(filename, (short) 8, false);
        vtblCall(904, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void removeTheme()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(908, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void webPagePreview()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(912, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void reloadAs(int encoding)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(encoding, (short) 3, false);
        vtblCall(916, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * In getters, the single entry is built with the last flag true so the call can write its
     * result into it. The initial null is only a placeholder.
     */
    @Override
    public String getActiveTheme()  throws ComJniException
    {
        String pbstrRet = (String)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pbstrRet, (short) 8, true);
        vtblCall(920, pvars, _Document.IID);

        // Get the return value.
        pbstrRet = pvars[0].getString();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pbstrRet;
    }
    @Override
    public String getActiveThemeDisplayName()  throws ComJniException
    {
        String pbstrRet = (String)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pbstrRet, (short) 8, true);
        vtblCall(924, pvars, _Document.IID);

        // Get the return value.
        pbstrRet = pvars[0].getString();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pbstrRet;
    }
    /**
     * Object getters detach the returned pointer from entry 0 and wrap it. retval is null only to
     * seed the out slot.
     */
    @Override
    public Email getEmail()  throws ComJniException
    {
        Email retval = (Email)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, true);
        vtblCall(928, pvars, _Document.IID);

        // Get the return value.
        retval = EmailJCW.getEmailFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    @Override
    public Scripts getScripts()  throws ComJniException
    {
        Scripts retval = (Scripts)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, true);
        vtblCall(932, pvars, _Document.IID);

        // Get the return value.
        retval = ScriptsJCW.getScriptsFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * The false seed is overwritten by the call. The result comes only from entry 0 after
     * vtblCall.
     */
    @Override
    public boolean getLanguageDetected()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(false, true);
        vtblCall(936, pvars, _Document.IID);

        boolean pbRet = pvars[0].getBoolean();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pbRet;
    }
    /**
     * Setters pass the value with the last flag false and use the slot right after the matching
     * getter, for example 936 to read and 940 to write.
     */
    @Override
    public void setLanguageDetected(boolean b)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(b, false);
        vtblCall(940, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * Int getters seed entry 0 with 0 and type code 3, then convert the result with toInt.
     */
    @Override
    public int getFarEastLineBreakLanguage()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(0, (short) 3, true);
        vtblCall(944, pvars, _Document.IID);

        int retval = pvars[0].toInt();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * This pairs with the getter above: 944 reads and 948 writes.
     */
    @Override
    public void setFarEastLineBreakLanguage(int l)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(l, (short) 3, false);
        vtblCall(948, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * This follows the same detach-then-wrap order as the other object getters.
     */
    @Override
    public Frameset getFrameset()  throws ComJniException
    {
        Frameset pFrameset = (Frameset)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pFrameset, true);
        vtblCall(952, pvars, _Document.IID);

        // Get the return value.
        pFrameset = FramesetJCW.getFramesetFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pFrameset;
    }
    @Override
    public Variant getClickAndTypeParagraphStyle()  throws ComJniException
    {
        // A fresh empty Variant stands in for the out slot. The value returned is the one copied
        // from entry 0 after the call, not this instance.
        Variant retval = new Variant();

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, true);
        vtblCall(956, pvars, _Document.IID);

        retval = pvars[0].getVariant();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * style is passed by reference even though this is a setter. A null array sends a null pointer
     * with type code 12. Otherwise only style[0] is sent, and it is replaced by whatever the call
     * leaves in the entry.
     */
    @Override
    public void setClickAndTypeParagraphStyle(Variant[] style)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = (style == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(style[0], true);
        vtblCall(960, pvars, _Document.IID);

        // Get the by-ref results.
        if (style != null)
        {
            // This overwrites the caller's element 0 after the call, so the caller sees any change
            // made to it.
            style[0] = pvars[0].getVariant();
        }

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * The pointer is detached before the release loop, as in the other object getters.
     */
    @Override
    public HTMLProject getHTMLProject()  throws ComJniException
    {
        HTMLProject pHTMLProject = (HTMLProject)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pHTMLProject, true);
        vtblCall(964, pvars, _Document.IID);

        // Get the return value.
        pHTMLProject = HTMLProjectJCW.getHTMLProjectFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pHTMLProject;
    }
    @Override
    public WebOptions getWebOptions()  throws ComJniException
    {
        WebOptions pWebOptions = (WebOptions)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pWebOptions, true);
        vtblCall(968, pvars, _Document.IID);

        // Get the return value.
        pWebOptions = WebOptionsJCW.getWebOptionsFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pWebOptions;
    }
    /**
     * Int getter on slot 972. No matching setter call appears in this class.
     */
    @Override
    public int getOpenEncoding()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(0, (short) 3, true);
        vtblCall(972, pvars, _Document.IID);

        int retval = pvars[0].toInt();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * This pairs with the setter below: 976 reads and 980 writes.
     */
    @Override
    public int getSaveEncoding()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(0, (short) 3, true);
        vtblCall(976, pvars, _Document.IID);

        int retval = pvars[0].toInt();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    @Override
    public void setSaveEncoding(int retval)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, (short) 3, false);
        vtblCall(980, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * This pairs with the setter below: 984 reads and 988 writes.
     */
    @Override
    public boolean getOptimizeForWord97()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(false, true);
        vtblCall(984, pvars, _Document.IID);

        boolean retval = pvars[0].getBoolean();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    @Override
    public void setOptimizeForWord97(boolean retval)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, false);
        vtblCall(988, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public boolean getVBASigned()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(false, true);
        vtblCall(992, pvars, _Document.IID);

        boolean retval = pvars[0].getBoolean();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * Calls slot 996 with all 18 arguments filled by createNoParam, so no print option is
     * supplied.
     */
    @Override
    public void printOut2000()  throws ComJniException
    {
        Variant[] pvars = new Variant[18];
        pvars[0] = new Variant(Variant.createNoParam(), true);
        pvars[1] = new Variant(Variant.createNoParam(), true);
        pvars[2] = new Variant(Variant.createNoParam(), true);
        pvars[3] = new Variant(Variant.createNoParam(), true);
        pvars[4] = new Variant(Variant.createNoParam(), true);
        pvars[5] = new Variant(Variant.createNoParam(), true);
        pvars[6] = new Variant(Variant.createNoParam(), true);
        pvars[7] = new Variant(Variant.createNoParam(), true);
        pvars[8] = new Variant(Variant.createNoParam(), true);
        pvars[9] = new Variant(Variant.createNoParam(), true);
        pvars[10] = new Variant(Variant.createNoParam(), true);
        pvars[11] = new Variant(Variant.createNoParam(), true);
        pvars[12] = new Variant(Variant.createNoParam(), true);
        pvars[13] = new Variant(Variant.createNoParam(), true);
        pvars[14] = new Variant(Variant.createNoParam(), true);
        pvars[15] = new Variant(Variant.createNoParam(), true);
        pvars[16] = new Variant(Variant.createNoParam(), true);
        pvars[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(996, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * Uses the same slot 996 and 18 entries. background goes at index 0, and the remaining 17
     * entries are createNoParam.
     */
    @Override
    public void printOut2000(Variant[] background)  throws ComJniException
    {
        Variant[] pvars = new Variant[18];
        // A null background sends a null pointer with type code 12, not createNoParam. A non-null
        // array needs at least one element.
        pvars[0] = (background == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(background[0], true);
        pvars[1] = new Variant(Variant.createNoParam(), true);
        pvars[2] = new Variant(Variant.createNoParam(), true);
        pvars[3] = new Variant(Variant.createNoParam(), true);
        pvars[4] = new Variant(Variant.createNoParam(), true);
        pvars[5] = new Variant(Variant.createNoParam(), true);
        pvars[6] = new Variant(Variant.createNoParam(), true);
        pvars[7] = new Variant(Variant.createNoParam(), true);
        pvars[8] = new Variant(Variant.createNoParam(), true);
        pvars[9] = new Variant(Variant.createNoParam(), true);
        pvars[10] = new Variant(Variant.createNoParam(), true);
        pvars[11] = new Variant(Variant.createNoParam(), true);
        pvars[12] = new Variant(Variant.createNoParam(), true);
        pvars[13] = new Variant(Variant.createNoParam(), true);
        pvars[14] = new Variant(Variant.createNoParam(), true);
        pvars[15] = new Variant(Variant.createNoParam(), true);
        pvars[16] = new Variant(Variant.createNoParam(), true);
        pvars[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(996, pvars, _Document.IID);

        // Get the by-ref results.
        if (background != null)
        {
            // background[0] is replaced with whatever the call left in entry 0.
            background[0] = pvars[0].getVariant();
        }

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * background goes at index 0 and append at index 1, while indices 2-17 stay createNoParam. Any
     * overload that supplies more arguments has to keep this positional order.
     */
    @Override
    public void printOut2000(Variant[] background, Variant[] append)  throws ComJniException
    {
        Variant[] pvars = new Variant[18];
        pvars[0] = (background == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(background[0], true);
        // append follows the same rule: null sends a null pointer with type code 12, otherwise
        // only element 0 is sent.
        pvars[1] = (append == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(append[0], true);
        pvars[2] = new Variant(Variant.createNoParam(), true);
        pvars[3] = new Variant(Variant.createNoParam(), true);
        pvars[4] = new Variant(Variant.createNoParam(), true);
        pvars[5] = new Variant(Variant.createNoParam(), true);
        pvars[6] = new Variant(Variant.createNoParam(), true);
        pvars[7] = new Variant(Variant.createNoParam(), true);
        pvars[8] = new Variant(Variant.createNoParam(), true);
        pvars[9] = new Variant(Variant.createNoParam(), true);
        pvars[10] = new Variant(Variant.createNoParam(), true);
        pvars[11] = new Variant(Variant.createNoParam(), true);
        pvars[12] = new Variant(Variant.createNoParam(), true);
        pvars[13] = new Variant(Variant.createNoParam(), true);
        pvars[14] = new Variant(Variant.createNoParam(), true);
        pvars[15] = new Variant(Variant.createNoParam(), true);
        pvars[16] = new Variant(Variant.createNoParam(), true);
        pvars[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(996, pvars, _Document.IID);

        // Get the by-ref results.
        if (background != null)
        {
            background[0] = pvars[0].getVariant();
        }
        if (append != null)
        {
            // Index 1 matches where append was placed above.
            append[0] = pvars[1].getVariant();
        }

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
	/**
	 * Wrapper for the Word document interface. Each printOut2000 overload packs its optional
	 * Variant arguments, fills the remaining slots with "no parameter" values, calls the native
	 * method through vtblCall, and copies the results back into the caller's arrays.
	 */
	/**
	 * Three-argument form. Each OptionN is an in/out holder: only element 0 is read before the
	 * call and overwritten after it. A null holder is sent as an empty slot and gets no
	 * write-back. A non-null but empty array throws ArrayIndexOutOfBoundsException before the
	 * native call is made.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3) throws ComJniException {
		// The native method always receives 18 arguments in a fixed order. Here that is 3 caller
		// slots plus 15 no-param fillers (3 + 15 = 18). Slot position matters, because OptionN
		// must land at index N-1.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Every overload uses the same slot 996 and _Document.IID, so they differ only in how many
		// leading slots carry caller values. If vtblCall throws, the write-back below never runs
		// and the caller's holders keep their old values.
		vtblCall(996, paramArray, _Document.IID);
		// The write-back mirrors the null checks used when packing, so only holders that were
		// actually sent get updated. Option1 reads back from paramArray[0].
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		// This loop runs after all write-backs, so each getVariant above reads a wrapper that has
		// not been released yet. All 18 entries are released, fillers included.
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Four-argument form with the same in/out and null rules as the three-argument form.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4) throws ComJniException {
		// 4 caller slots plus 14 fillers = 18. The total has to stay at 18 to match the other
		// overloads calling the same slot.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(996, paramArray, _Document.IID);
		// Holder N is read back from index N-1, for example Option4 from paramArray[3].
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		// Releasing only after the copy-back keeps the read order safe if more write-backs are
		// added.
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Five-argument form. Passing null for any holder skips that argument, and a no-param filler
	 * is not used for it.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5) throws ComJniException {
		// 5 caller slots plus 13 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as every other overload.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		// Option5 maps to paramArray[4].
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Six-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6) throws ComJniException {
		// 6 caller slots plus 12 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// An exception here leaves all six holders unchanged.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		// Option6 maps to paramArray[5].
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Seven-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7) throws ComJniException {
		// 7 caller slots plus 11 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		// Option7 maps to paramArray[6].
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Eight-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8) throws ComJniException {
		// 8 caller slots plus 10 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		// Option8 maps to paramArray[7].
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Nine-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8, Variant[] Option9) throws ComJniException {
		// 9 caller slots plus 9 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			Option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option9[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		// Option9 maps to paramArray[8].
		if (Option9 != null) {
			Option9[0] = paramArray[8].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Ten-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8, Variant[] Option9, Variant[] Option10) throws ComJniException {
		// 10 caller slots plus 8 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			Option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option9[0], true),
			Option10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option10[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		if (Option9 != null) {
			Option9[0] = paramArray[8].getVariant();
		}
		// Option10 maps to paramArray[9].
		if (Option10 != null) {
			Option10[0] = paramArray[9].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Eleven-argument form, the longest shown here. The holder rules are unchanged: element 0 goes
	 * in and comes back out, and null means no write-back.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8, Variant[] Option9, Variant[] Option10, Variant[] Option11) throws ComJniException {
		// 11 caller slots plus 7 fillers = 18. In a form with more arguments, each extra caller
		// slot replaces one filler from the front of the filler run, so the array length stays 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			Option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option9[0], true),
			Option10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option10[0], true),
			Option11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option11[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads. An exception here leaves all eleven
		// holders unchanged.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		if (Option9 != null) {
			Option9[0] = paramArray[8].getVariant();
		}
		if (Option10 != null) {
			Option10[0] = paramArray[9].getVariant();
		}
		// Option11 maps to paramArray[10], the last caller slot before the fillers.
		if (Option11 != null) {
			Option11[0] = paramArray[10].getVariant();
		}
		// The release loop covers all 18 entries, and it runs only after every holder has been
		// written back.
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}
	/**
	 * Implements the generated interface for Word Library
	 *
	 */
	// Each overload passes 18 slots to the vtable call: given by-ref arguments first (VT_ERROR when absent),
	// the remaining slots filled with "no parameter" markers; by-ref results are written back afterwards.
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate) throws ComJniException {
		// The array always holds 18 entries: the 12 parameters in declaration order, then 6 "no
		// parameter" markers. A null array becomes a Variant of type code 12 with no native
		// memory. A non-null array contributes only its element 0, so an empty array throws
		// ArrayIndexOutOfBoundsException here, before any call is made, and elements past 0 are
		// ignored.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// All six overloads make this same call with the same slot and interface IID, and each
		// passes exactly 18 entries. They differ only in how many leading entries carry caller
		// values, so adding a parameter means replacing one trailing marker rather than appending.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		// Write-back reads args by fixed position, so each index here must match the parameter's
		// place in the array above: Background is 0 and Collate is 11. Only non-null arrays
		// receive a value, so passing null both omits the argument and discards any result for it.
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		// Releases all 18 entries, including the markers and the Variants built for absent
		// arguments. It must stay after every write-back, because getVariant reads from these same
		// entries.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Same as the 12-parameter overload, plus ActivePrinterMacGX at index 12. That gives 13 caller
	 * entries and 5 markers, still 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX) throws ComJniException {
		// ActivePrinterMacGX takes index 12, which leaves five trailing markers: 13 + 5 = 18. Null
		// and empty arrays behave as in the 12-parameter overload.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same slot and IID as every other overload. Only the number of caller-supplied leading
		// entries changes.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		// Reads back from index 12, the slot ActivePrinterMacGX was placed in above.
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		// Release runs only after all 13 possible write-backs have read their entries.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds ManualDuplexPrint at index 13. That gives 14 caller entries and 4 markers, 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint) throws ComJniException {
		// ManualDuplexPrint sits at index 13, so four markers fill indexes 14 to 17.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// The call is unchanged; the extra parameter only turns one marker into a caller entry.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		// Reads back from index 13, where ManualDuplexPrint was placed.
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		// Frees all 18 entries once the 14 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds PrintZoomColumn at index 14. That gives 15 caller entries and 3 markers, 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn) throws ComJniException {
		// PrintZoomColumn sits at index 14, and three markers fill indexes 15 to 17.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				PrintZoomColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomColumn[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same call as the other overloads, with 15 of the 18 entries now carrying caller values.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		// Reads back from index 14, where PrintZoomColumn was placed.
		if (PrintZoomColumn != null) {
			PrintZoomColumn[0] = args[14].getVariant();
		}
		// Frees all 18 entries once the 15 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds PrintZoomRow at index 15. That gives 16 caller entries and 2 markers, 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn,
			Variant[] PrintZoomRow) throws ComJniException {
		// PrintZoomRow sits at index 15, and two markers fill indexes 16 and 17.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				PrintZoomColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomColumn[0], true),
				PrintZoomRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomRow[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same call as the other overloads, with 16 of the 18 entries now carrying caller values.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		if (PrintZoomColumn != null) {
			PrintZoomColumn[0] = args[14].getVariant();
		}
		// Reads back from index 15, where PrintZoomRow was placed.
		if (PrintZoomRow != null) {
			PrintZoomRow[0] = args[15].getVariant();
		}
		// Frees all 18 entries once the 16 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds PrintZoomPaperWidth at index 16. That gives 17 caller entries and 1 marker. Even with
	 * every parameter supplied, index 17 is still sent as a "no parameter" marker, and no overload
	 * fills it.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn,
			Variant[] PrintZoomRow,
			Variant[] PrintZoomPaperWidth) throws ComJniException {
		// PrintZoomPaperWidth sits at index 16, and the single remaining marker is at index 17.
		// The array length stays 18 like every other overload.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				PrintZoomColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomColumn[0], true),
				PrintZoomRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomRow[0], true),
				PrintZoomPaperWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomPaperWidth[0], true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same call as the other overloads, with 17 of the 18 entries carrying caller values.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		if (PrintZoomColumn != null) {
			PrintZoomColumn[0] = args[14].getVariant();
		}
		if (PrintZoomRow != null) {
			PrintZoomRow[0] = args[15].getVariant();
		}
		// Reads back from index 16, where PrintZoomPaperWidth was placed. Index 17 is never
		// written back because it is always a marker.
		if (PrintZoomPaperWidth != null) {
			PrintZoomPaperWidth[0] = args[16].getVariant();
		}
		// Frees all 18 entries, including the trailing marker, once the 17 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
    
    /**
     * Implements _Document by packing each call's arguments into a Variant array and passing it to
     * vtblCall with _Document.IID. Every method here follows that pattern and releases its argument
     * variants afterwards.
     */
    /**
     * Each parameter is a one-element holder. Element 0 is sent in, and after the call it is
     * overwritten with the value the callee left in that slot. A null holder sends an empty slot
     * of type 12 and receives nothing back. Only element 0 is read, so any extra elements are
     * ignored.
     */
    @Override
    public void printOut2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17) throws com.inzoom.comjni.ComJniException {
        // The 18 slots are filled in parameter order, with slot i carrying argi. Reordering these
        // lines changes which value the callee sees in each position.
        Variant args[] = new Variant[18];
        // A holder that is non-null but empty throws ArrayIndexOutOfBoundsException here, before
        // any native call is made.
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = arg6 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg6[0], true);
        args[7] = arg7 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg7[0], true);
        args[8] = arg8 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg8[0], true);
        args[9] = arg9 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg9[0], true);
        args[10] = arg10 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg10[0], true);
        args[11] = arg11 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg11[0], true);
        args[12] = arg12 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg12[0], true);
        args[13] = arg13 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg13[0], true);
        args[14] = arg14 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg14[0], true);
        args[15] = arg15 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg15[0], true);
        args[16] = arg16 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg16[0], true);
        args[17] = arg17 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg17[0], true);
        // This uses offset 996, not the 1008 used by printOut, although both send 18 slots. If
        // this call throws, nothing below runs, so every holder keeps its input value.
        vtblCall(996, args, _Document.IID); 
        // The copy-back must come before the release loop, because it reads from the argument
        // variants that the loop releases.
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = args[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = args[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = args[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = args[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = args[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = args[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = args[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = args[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = args[14].getVariant();
        }
        if (arg15 != null) {
            arg15[0] = args[15].getVariant();
        }
        if (arg16 != null) {
            arg16[0] = args[16].getVariant();
        }
        if (arg17 != null) {
            arg17[0] = args[17].getVariant();
        }
        // This releases all 18 argument variants, including the type-12 slots created for null
        // holders.
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Sends value as a single argument of type 8 at offset 1000. Nothing is copied back, so the
     * call never changes the caller's reference.
     */
    @Override
    public void sblt(String value) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[1];
        args[0] = new Variant(value, (short) 8, false);
        vtblCall(1000, args, _Document.IID); 
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    @Override
    public void convertVietDoc(int value) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[1];
        // The int is passed with type 3 and the same false flag as sblt, and nothing is written
        // back to the caller.
        args[0] = new Variant(value, (short) 3, false);
        vtblCall(1004, args, _Document.IID); 
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * In the no-argument form, all 18 slots hold the createNoParam placeholder. There is no
     * holder, so nothing is copied back after the call.
     */
    @Override
    public void printOut() throws com.inzoom.comjni.ComJniException {
        // Every printOut overload builds the full 18-slot list for offset 1008, whatever number of
        // holders it takes. Keep the array at 18 so that all overloads send the same slot count to
        // that offset.
        Variant args[] = new Variant[18];
        args[0] = new Variant(Variant.createNoParam(), true);
        args[1] = new Variant(Variant.createNoParam(), true);
        args[2] = new Variant(Variant.createNoParam(), true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Only the first slot comes from the caller, and the remaining 17 are createNoParam
     * placeholders.
     */
    @Override
    public void printOut(Variant[] arg0) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        // A null holder here sends an empty type-12 slot, not the createNoParam placeholder used
        // for the trailing slots. So printOut(null) sends different arguments than printOut().
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = new Variant(Variant.createNoParam(), true);
        args[2] = new Variant(Variant.createNoParam(), true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        // Only slot 0 can change the caller's data, and the placeholder slots are released without
        // being read.
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * The overload with n holders fills slots 0 to n-1 from them and slots n to 17 with
     * placeholders. Here n = 2 gives 2 holders + 16 placeholders = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = new Variant(Variant.createNoParam(), true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Three holders go in slots 0-2 and placeholders in slots 3-17, giving 3 + 15 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Four holders go in slots 0-3 and placeholders in slots 4-17, giving 4 + 14 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Five holders go in slots 0-4 and placeholders in slots 5-17, giving 5 + 13 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Six holders go in slots 0-5 and placeholders in slots 6-17, giving 6 + 12 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Seven holders go in slots 0-6 and placeholders in slots 7-17, giving 7 + 11 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = arg6 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg6[0], true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = args[6].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Eight holders go in slots 0-7 and placeholders in slots 8-17, giving 8 + 10 = 18. This is
     * the largest printOut overload. Only printOut2000 lets a caller set all 18 slots, and it
     * targets offset 996 instead.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = arg6 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg6[0], true);
        args[7] = arg7 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg7[0], true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = args[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = args[7].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    /**
     * Binds the _Document interface to COM calls through IDispatchJCW. Every printOut overload here
     * goes to the same vtblCall slot 1008 with an 18-entry argument array. The overloads differ only
     * in how many leading entries come from the caller; the rest are filled with no-param variants.
     */
    /**
     * Each optN is a one-element holder used in both directions. optN[0] is sent in, and after the
     * call it is overwritten with the value read back from the matching native argument. A null
     * holder sends a type-12 variant over null memory and receives nothing back. A zero-length
     * holder throws ArrayIndexOutOfBoundsException while the argument array is built, before any
     * native call is made.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9) throws ComJniException
    {
        // Position carries meaning here: argv[i] holds optN where N = i + 1, and the copy-back
        // below depends on the same mapping. A null holder still takes its own slot, so the
        // parameters after it keep their positions. 9 caller entries plus 9 no-param entries make
        // 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        // All overloads use this one slot and IID, so each must pass the same 18 entries in the
        // same order. When changing how many entries come from the caller, adjust the number of
        // no-param fillers so the total stays 18.
        vtblCall(1008, argv, _Document.IID);
        // Copy-back must run before the release loop, because getVariant reads from the argv
        // entries that release frees.
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        // Releases all 18 entries, including the no-param fillers and the null-holder
        // placeholders, neither of which is ever copied back.
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call as the 9-holder form, with opt10 as the tenth caller-supplied slot. The rules for
     * null and zero-length holders do not change.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10) throws ComJniException
    {
        // 10 caller entries plus 8 no-param entries keep the total at 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        // opt10 reads back argv[9], the last caller-supplied slot in this overload.
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        // argv.length is 18 here as well, so every entry built above is released, whatever mix of
        // null and non-null holders was passed.
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 11 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11) 
      throws ComJniException
    {
        // 11 caller entries plus 7 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        // opt11 reads back argv[10], the last caller-supplied slot in this overload.
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 12 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12) throws ComJniException
    {
        // 12 caller entries plus 6 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        // opt12 reads back argv[11], the last caller-supplied slot in this overload.
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 13 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12, Variant[] opt13) throws ComJniException
    {
        // 13 caller entries plus 5 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          opt13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt13[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        // opt13 reads back argv[12], the last caller-supplied slot in this overload.
        if (opt13 != null)
            opt13[0] = argv[12].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 14 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12, Variant[] opt13, Variant[] opt14) throws ComJniException
    {
        // 14 caller entries plus 4 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          opt13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt13[0], true),
          opt14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt14[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        if (opt13 != null)
            opt13[0] = argv[12].getVariant();
        // opt14 reads back argv[13], the last caller-supplied slot in this overload.
        if (opt14 != null)
            opt14[0] = argv[13].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 15 caller-supplied slots, the most of any overload. Holder rules are as in
     * the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12, Variant[] opt13, Variant[] opt14, Variant[] opt15) 
      throws ComJniException
    {
        // 15 caller entries plus 3 no-param entries make 18. Only the last three native arguments
        // are always sent as missing.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          opt13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt13[0], true),
          opt14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt14[0], true),
          opt15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt15[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the shorter forms. Only the number of caller-supplied leading
        // entries differs.
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        if (opt13 != null)
            opt13[0] = argv[12].getVariant();
        if (opt14 != null)
            opt14[0] = argv[13].getVariant();
        // opt15 reads back argv[14]. Entries 15 to 17 are fillers and are only released, never
        // copied back.
        if (opt15 != null)
            opt15[0] = argv[14].getVariant();
        // Release comes after every copy-back, so getVariant never reads an entry that has already
        // been freed.
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }	
	/**
	 * Forwards _Document members to the COM object through vtblCall with _Document.IID. Every method
	 * builds an array of Variant slots, makes the call, copies results out and then releases every
	 * slot.
	 */
	public void printOut(Variant[] WebEncoding, Variant[] ActivePrinterMacGX, Variant[] Append, Variant[] Range,
			Variant[] OutFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies, Variant[] Pages,
			Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] FileName, Variant[] ActivePrinterMacGX1, Variant[] ManualDuplexPrint) throws ComJniException
	{		
		// Slots are filled strictly by position, so reordering parameters here or in the other
		// overloads changes which argument the call receives.
		Variant[] _args = new Variant[18];
		// Every optional argument becomes a slot. A null array gives an empty VT_VARIANT (type
		// 12). Otherwise element 0 is wrapped with the true flag so the call can write back into
		// it. Each non-null array must have at least one element, or this line throws before the
		// native call.
		_args[0] = WebEncoding == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(WebEncoding[0],true);
		_args[1] = ActivePrinterMacGX == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX[0],true);
		_args[2] = Append == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Append[0],true);
		_args[3] = Range == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Range[0],true);
		_args[4] = OutFileName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(OutFileName[0],true);
		_args[5] = From == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(From[0],true);
		_args[6] = To == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(To[0],true);
		_args[7] = Item == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Item[0],true);
		_args[8] = Copies == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Copies[0],true);
		_args[9] = Pages == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Pages[0],true);
		_args[10] = PageType == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PageType[0],true);
		_args[11] = PrintToFile == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintToFile[0],true);
		_args[12] = Collate == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Collate[0],true);
		_args[13] = FileName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(FileName[0],true);
		_args[14] = ActivePrinterMacGX1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX1[0],true);
		_args[15] = ManualDuplexPrint == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ManualDuplexPrint[0],true);
		// This overload takes sixteen values, so the two remaining slots get the no-parameter
		// marker. The native side receives exactly 18 slots whichever printOut overload is used.
		_args[16] = new Variant(Variant.createNoParam(),true);
		_args[17] = new Variant(Variant.createNoParam(),true);
		// All three printOut overloads call the same member, 1008. They differ only in how many
		// trailing slots carry the no-parameter marker.
		vtblCall(1008,_args,_Document.IID);
		// Results are copied back only into arrays the caller supplied, and only into element 0.
		// This must happen before the release loop below, which discards the slots.
		if (WebEncoding != null)
			WebEncoding[0] = _args[0].getVariant();
		if (ActivePrinterMacGX != null)
			ActivePrinterMacGX[0] = _args[1].getVariant();
		if (Append != null)
			Append[0] = _args[2].getVariant();
		if (Range != null)
			Range[0] = _args[3].getVariant();
		if (OutFileName != null)
			OutFileName[0] = _args[4].getVariant();
		if (From != null)
			From[0] = _args[5].getVariant();
		if (To != null)
			To[0] = _args[6].getVariant();
		if (Item != null)
			Item[0] = _args[7].getVariant();
		if (Copies != null)
			Copies[0] = _args[8].getVariant();
		if (Pages != null)
			Pages[0] = _args[9].getVariant();
		if (PageType != null)
			PageType[0] = _args[10].getVariant();
		if (PrintToFile != null)
			PrintToFile[0] = _args[11].getVariant();
		if (Collate != null)
			Collate[0] = _args[12].getVariant();
		if (FileName != null)
			FileName[0] = _args[13].getVariant();
		if (ActivePrinterMacGX1 != null)
			ActivePrinterMacGX1[0] = _args[14].getVariant();
		if (ManualDuplexPrint != null)
			ManualDuplexPrint[0] = _args[15].getVariant();
		// Every slot is released, including the empty and no-parameter ones built above.
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	/**
	 * Same as the sixteen-value printOut, except that PrintZoomColumn__0 fills slot 16. Only slot
	 * 17 is left as the no-parameter marker.
	 */
	public void printOut(Variant[] WebEncoding__0, Variant[] ActivePrinterMacGX__0,
			Variant[] Append__0, Variant[]	Range__0, Variant[]	OutFileName__0,
			Variant[]	From__0, Variant[] To__0, Variant[]	Item__0, Variant[]	Copies__0,
			Variant[]	Pages__0, Variant[]	PageType__0, Variant[]	PrintToFile__0,
			Variant[]	Collate__0, Variant[] FileName__0,
			Variant[]	ActivePrinterMacGX1__0, Variant[]	ManualDuplexPrint__0, Variant[]	PrintZoomColumn__0) throws ComJniException
	{		
		Variant[] _args = new Variant[18];
		_args[0] = WebEncoding__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(WebEncoding__0[0],true);
		_args[1] = ActivePrinterMacGX__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX__0[0],true);
		_args[2] = Append__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Append__0[0],true);
		_args[3] = Range__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Range__0[0],true);
		_args[4] = OutFileName__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(OutFileName__0[0],true);
		_args[5] = From__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(From__0[0],true);
		_args[6] = To__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(To__0[0],true);
		_args[7] = Item__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Item__0[0],true);
		_args[8] = Copies__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Copies__0[0],true);
		_args[9] = Pages__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Pages__0[0],true);
		_args[10] = PageType__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PageType__0[0],true);
		_args[11] = PrintToFile__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintToFile__0[0],true);
		_args[12] = Collate__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Collate__0[0],true);
		_args[13] = FileName__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(FileName__0[0],true);
		_args[14] = ActivePrinterMacGX1__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX1__0[0],true);
		_args[15] = ManualDuplexPrint__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ManualDuplexPrint__0[0],true);
		_args[16] = PrintZoomColumn__0 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintZoomColumn__0[0],true);
		_args[17] = new Variant(Variant.createNoParam(),true);
		vtblCall(1008,_args,_Document.IID);
		if (WebEncoding__0 != null)
			WebEncoding__0[0] = _args[0].getVariant();
		if (ActivePrinterMacGX__0 != null)
			ActivePrinterMacGX__0[0] = _args[1].getVariant();
		if (Append__0 != null)
			Append__0[0] = _args[2].getVariant();
		if (Range__0 != null)
			Range__0[0] = _args[3].getVariant();
		if (OutFileName__0 != null)
			OutFileName__0[0] = _args[4].getVariant();
		if (From__0 != null)
			From__0[0] = _args[5].getVariant();
		if (To__0 != null)
			To__0[0] = _args[6].getVariant();
		if (Item__0 != null)
			Item__0[0] = _args[7].getVariant();
		if (Copies__0 != null)
			Copies__0[0] = _args[8].getVariant();
		if (Pages__0 != null)
			Pages__0[0] = _args[9].getVariant();
		if (PageType__0 != null)
			PageType__0[0] = _args[10].getVariant();
		if (PrintToFile__0 != null)
			PrintToFile__0[0] = _args[11].getVariant();
		if (Collate__0 != null)
			Collate__0[0] = _args[12].getVariant();
		if (FileName__0 != null)
			FileName__0[0] = _args[13].getVariant();
		if (ActivePrinterMacGX1__0 != null)
			ActivePrinterMacGX1__0[0] = _args[14].getVariant();
		if (ManualDuplexPrint__0 != null)
			ManualDuplexPrint__0[0] = _args[15].getVariant();
		if (PrintZoomColumn__0 != null)
			PrintZoomColumn__0[0] = _args[16].getVariant();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	/**
	 * All 18 slots come from the arguments, so no no-parameter marker is sent. A null array still
	 * yields an empty VT_VARIANT.
	 */
	public void printOut(Variant[] WebEncoding__1, Variant[] ActivePrinterMacGX__1,
			Variant[] Append__1, Variant[] Range__1, Variant[]OutFileName__1, Variant[] From__1,
			Variant[] To__1, Variant[] Item__1, Variant[] Copies__1, Variant[] Pages__1, Variant[]PageType__1,
			Variant[] PrintToFile__1, Variant[] Collate__1, Variant[] FileName__1,
			Variant[] ActivePrinterMacGX1__1, Variant[] ManualDuplexPrint__1, Variant[] PrintZoomColumn__1,
			Variant[] PrintZoomRow__1)
	throws ComJniException
	{		
		Variant[] _args = new Variant[18];
		_args[0] = WebEncoding__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(WebEncoding__1[0],true);
		_args[1] = ActivePrinterMacGX__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX__1[0],true);
		_args[2] = Append__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Append__1[0],true);
		_args[3] = Range__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Range__1[0],true);
		_args[4] = OutFileName__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(OutFileName__1[0],true);
		_args[5] = From__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(From__1[0],true);
		_args[6] = To__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(To__1[0],true);
		_args[7] = Item__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Item__1[0],true);
		_args[8] = Copies__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Copies__1[0],true);
		_args[9] = Pages__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Pages__1[0],true);
		_args[10] = PageType__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PageType__1[0],true);
		_args[11] = PrintToFile__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintToFile__1[0],true);
		_args[12] = Collate__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(Collate__1[0],true);
		_args[13] = FileName__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(FileName__1[0],true);
		_args[14] = ActivePrinterMacGX1__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ActivePrinterMacGX1__1[0],true);
		_args[15] = ManualDuplexPrint__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(ManualDuplexPrint__1[0],true);
		_args[16] = PrintZoomColumn__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintZoomColumn__1[0],true);
		_args[17] = PrintZoomRow__1 == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(PrintZoomRow__1[0],true);
		vtblCall(1008,_args,_Document.IID);
		if (WebEncoding__1 != null)
			WebEncoding__1[0] = _args[0].getVariant();
		if (ActivePrinterMacGX__1 != null)
			ActivePrinterMacGX__1[0] = _args[1].getVariant();
		if (Append__1 != null)
			Append__1[0] = _args[2].getVariant();
		if (Range__1 != null)
			Range__1[0] = _args[3].getVariant();
		if (OutFileName__1 != null)
			OutFileName__1[0] = _args[4].getVariant();
		if (From__1 != null)
			From__1[0] = _args[5].getVariant();
		if (To__1 != null)
			To__1[0] = _args[6].getVariant();
		if (Item__1 != null)
			Item__1[0] = _args[7].getVariant();
		if (Copies__1 != null)
			Copies__1[0] = _args[8].getVariant();
		if (Pages__1 != null)
			Pages__1[0] = _args[9].getVariant();
		if (PageType__1 != null)
			PageType__1[0] = _args[10].getVariant();
		if (PrintToFile__1 != null)
			PrintToFile__1[0] = _args[11].getVariant();
		if (Collate__1 != null)
			Collate__1[0] = _args[12].getVariant();
		if (FileName__1 != null)
			FileName__1[0] = _args[13].getVariant();
		if (ActivePrinterMacGX1__1 != null)
			ActivePrinterMacGX1__1[0] = _args[14].getVariant();
		if (ManualDuplexPrint__1 != null)
			ManualDuplexPrint__1[0] = _args[15].getVariant();
		if (PrintZoomColumn__1 != null)
			PrintZoomColumn__1[0] = _args[16].getVariant();
		if (PrintZoomRow__1 != null)
			PrintZoomRow__1[0] = _args[17].getVariant();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public MsoEnvelope getMailEnvelope() throws ComJniException
	{
		MsoEnvelope RHS=(MsoEnvelope)null;
		Variant[] _args = new Variant[1];
		// The slot starts from a null reference and carries the true flag, so the call can fill it
		// in.
		_args[0] = new Variant(RHS,true);
		vtblCall(1012,_args,_Document.IID);
		// The interface pointer is detached from the slot before the release loop runs, so this
		// line has to stay ahead of that loop. This getter converts through MsoEnvelope itself,
		// while the other object getters go through their JCW classes.
		RHS = MsoEnvelope.getMsoEnvelopeFromComPtr(_args[0].detachUnknownPtr(),false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS;
	}
	
	/**
	 * Getters and setters here share one shape. The getter sends a slot flagged true and reads it
	 * back after the call. The setter sends its value flagged false and reads nothing back. Each
	 * setter's member number is 4 above its getter's, for example 1016 and 1020 here.
	 */
	public boolean getDisableFeatures() throws ComJniException
	{
		boolean RHS__0=false;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__0,true);
		vtblCall(1016,_args,_Document.IID);
		RHS__0 = _args[0].getBoolean();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__0;
	}
	
	public void setDisableFeatures(boolean RHS__1) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__1,false);
		vtblCall(1020,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public boolean getDoNotEmbedSystemFonts() throws ComJniException
	{
		boolean RHS__2=false;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__2,true);
		vtblCall(1024,_args,_Document.IID);
		RHS__2 = _args[0].getBoolean();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__2;
	}
	
	public void setDoNotEmbedSystemFonts(boolean RHS__3) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__3,false);
		vtblCall(1028,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	

	public SignatureSet getSignatures() throws ComJniException
	{
		SignatureSet RHS__4=(SignatureSet)null;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__4, true);
		vtblCall(1032,_args,_Document.IID);
		RHS__4 = SignatureSetJCW.getSignatureSetFromComPtr(_args[0].detachUnknownPtr(), false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__4;
	}
	
	public String getDefaultTargetFrame() throws ComJniException
	{
		String RHS__5=(String)null;
		Variant[] _args = new Variant[1];
		// Type 8 is VT_BSTR. The slot starts from a null string and the result is read back with
		// getString.
		_args[0] = new Variant(RHS__5,(short) 8,true);
		vtblCall(1036,_args,_Document.IID);
		RHS__5 = _args[0].getString();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__5;
	}
	
	public void setDefaultTargetFrame(String RHS__6) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__6,(short) 8,false);
		vtblCall(1040,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public HTMLDivisions getHTMLDivisions() throws ComJniException
	{
		HTMLDivisions RHS__7=(HTMLDivisions)null;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__7, true);
		vtblCall(1044,_args,_Document.IID);
		RHS__7 = HTMLDivisionsJCW.getHTMLDivisionsFromComPtr(_args[0].detachUnknownPtr(), false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__7;
	}
	
	public int getDisableFeaturesIntroducedAfter() throws ComJniException
	{
		int RHS__8=0;
		Variant[] _args = new Variant[1];
		// Type 3 is VT_I4, so the value crosses as a 32-bit signed integer and is read back with
		// toInt.
		_args[0] = new Variant(RHS__8, (short) 3,true);
		vtblCall(1048,_args,_Document.IID);
		RHS__8 = _args[0].toInt();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__8;
	}
	
	
	public void setDisableFeaturesIntroducedAfter(int RHS__9) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__9, (short) 3,false);
		vtblCall(1052,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public boolean getRemovePersonalInformation() throws ComJniException
	{
		boolean RHS__10=false;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__10,true);
		vtblCall(1056,_args,_Document.IID);
		RHS__10 = _args[0].getBoolean();
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__10;
	}
	
	
	public void setRemovePersonalInformation(boolean RHS__11) throws ComJniException
	{
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__11,false);
		vtblCall(1060,_args,_Document.IID);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
	}
	
	public SmartTags getSmartTags() throws ComJniException
	{
		SmartTags RHS__12=(SmartTags)null;
		Variant[] _args = new Variant[1];
		_args[0] = new Variant(RHS__12, true);
		vtblCall(1064,_args,_Document.IID);
		RHS__12 = SmartTagsJCW.getSmartTagsFromComPtr(_args[0].detachUnknownPtr(), false);
		for(int i=0; i<_args.length; i++)
			_args[i].release();
		return RHS__12;
	}
	
	/**
	 * Only Name is sent; the five remaining slots carry the no-parameter marker. All compare
	 * overloads call member 1068 with exactly six slots.
	 */
	public void compare(String Name) throws ComJniException {
		Variant[] _args = new Variant[6];
		// Name goes by value (false flag) as VT_BSTR and is never copied back, unlike the optional
		// arguments.
		_args[0] = new Variant(Name,(short) 8,false);
		_args[1] = new Variant(Variant.createNoParam(),true);
		_args[2] = new Variant(Variant.createNoParam(),true);
		_args[3] = new Variant(Variant.createNoParam(),true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	public void compare(String Name, Variant[] AuthorName) throws ComJniException {
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8,false);
		// A null AuthorName still fills the slot with an empty VT_VARIANT (type 12), not the
		// no-parameter marker. So compare(Name, null) does not send the same arguments as
		// compare(Name).
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = new Variant(Variant.createNoParam(),true);
		_args[3] = new Variant(Variant.createNoParam(),true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		// The result is copied into element 0 only if the caller gave an array, and that array
		// must then have at least one element.
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	 public void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget) throws ComJniException {
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8, false);
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = CompareTarget  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(CompareTarget[0],true);
		_args[3] = new Variant(Variant.createNoParam(),true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		if (CompareTarget  != null) CompareTarget[0] = _args[2].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	
	public void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget, Variant[] DetectFormatChanges) throws ComJniException {
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8, false);
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = CompareTarget  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(CompareTarget[0],true);
		_args[3] = DetectFormatChanges == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(DetectFormatChanges[0],true);
		_args[4] = new Variant(Variant.createNoParam(),true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		if (CompareTarget  != null) CompareTarget[0] = _args[2].getVariant();
		if (DetectFormatChanges != null) DetectFormatChanges[0] = _args[3].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}
	
	public void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget, Variant[] DetectFormatChanges, Variant[] IgnoreAllComparisonWarnings) throws ComJniException
	{
		Variant[] _args = new Variant[6];
		_args[0] = new Variant(Name,(short) 8, false);
		_args[1] = AuthorName == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(AuthorName[0],true);
		_args[2] = CompareTarget  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(CompareTarget[0],true);
		_args[3] = DetectFormatChanges == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(DetectFormatChanges[0],true);
		_args[4] = IgnoreAllComparisonWarnings  == null ? new Variant((NativeMemory) null,(short) 12) : new Variant(IgnoreAllComparisonWarnings[0],true);
		_args[5] = new Variant(Variant.createNoParam(),true);
		vtblCall(1068,_args,_Document.IID);
		if (AuthorName != null) AuthorName[0] = _args[1].getVariant();
		if (CompareTarget  != null) CompareTarget[0] = _args[2].getVariant();
		if (DetectFormatChanges != null) DetectFormatChanges[0] = _args[3].getVariant();
		if (IgnoreAllComparisonWarnings  != null) IgnoreAllComparisonWarnings[0] = _args[4].getVariant();
		for (int i = 0; i < _args.length; i++)
			_args[i].release();
	}

    /**
     * Wraps _Document. Each method packs its arguments into a Variant array, calls the method at a
     * fixed offset under _Document.IID, copies results and in/out holders back, then releases every
     * slot. All overloads of one method share one offset and one array length.
     */
    /**
     * Each Variant[] parameter is an in/out holder. Only element 0 is sent, and after the call
     * element 0 is overwritten with what the call left in that slot. A null array sends an empty
     * slot and gets nothing back. A zero-length array throws ArrayIndexOutOfBoundsException here,
     * before any native call is made.
     */
    public void compare(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4, com.inzoom.comjni.Variant[] p5, com.inzoom.comjni.Variant[] p6) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[6];
	args[0] = new Variant(p1, (short) 8, false);
	// A null holder still takes up its position, so the later arguments keep their indices.
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	if (p5 == null) args[4] = new Variant((NativeMemory) null, (short) 12);
	else args[4] = new Variant(p5[0], true);
	if (p6 == null) args[5] = new Variant((NativeMemory) null, (short) 12);
	else args[5] = new Variant(p6[0], true);
	// call
	vtblCall(1068, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    // The read-back must stay ahead of the release loop. Moving it below would read from a
	    // released argument.
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	// get p5
	if (p5 != null) {
	    p5[0] = args[4].getVariant();
	}
	// get p6
	if (p6 != null) {
	    p6[0] = args[5].getVariant();
	}
	// Every slot is released, including those built from the caller's holders, so the caller keeps
	// only the values written back above. If the call throws, this loop is not reached.
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Shorthand for checkIn(true). The first argument defaults to true, the second is left
     * unsupplied and the third is false.
     */
    public void checkIn() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(true, false);
	// The no-param marker fills a position the caller did not give, so every overload sends
	// exactly three arguments.
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(false, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Same call as checkIn(), but the caller chooses the first flag.
     */
    public void checkIn(boolean p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(p1, false);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(false, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void checkIn(boolean p1, com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(p1, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(false, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Full form. The shorter overloads reach the same offset with the third flag fixed at false.
     */
    public void checkIn(boolean p1, com.inzoom.comjni.Variant[] p2, boolean p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(p1, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(p3, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Getter pattern: the slot flagged true receives the result, which is read out before the
     * slots are released.
     */
    public boolean canCheckin() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The false is only a starting value; the returned flag comes from the call.
	args[0] = new Variant(false, true);
	// call
	vtblCall(1076, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    /**
     * All five merge overloads build a five-slot array and use one offset. Positions past the
     * caller's arguments get the no-param marker, so a shorter overload matches the longest one
     * with those trailing positions left unsupplied.
     */
    public void merge(java.lang.String p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Same as merge(p1) except that position 1 comes from the caller's holder.
     */
    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4, com.inzoom.comjni.Variant[] p5) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	if (p5 == null) args[4] = new Variant((NativeMemory) null, (short) 12);
	else args[4] = new Variant(p5[0], true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	// get p5
	if (p5 != null) {
	    p5[0] = args[4].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Getter and setter pairs sit at adjacent offsets four apart, getter first, for example 1084
     * and 1088.
     */
    public boolean getEmbedSmartTags() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(false, true);
	// call
	vtblCall(1084, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setEmbedSmartTags(boolean p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(p1, false);
	// call
	vtblCall(1088, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public boolean getSmartTagsAsXMLProps() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(false, true);
	// call
	vtblCall(1092, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setSmartTagsAsXMLProps(boolean p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(p1, false);
	// call
	vtblCall(1096, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public int getTextEncoding() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The zero is a starting value for the out slot, replaced by the call's result.
	args[0] = new Variant(0, (short) 3, true);
	// call
	vtblCall(1100, args, jcw.Word._Document.IID);
	int ret = args[0].toInt();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setTextEncoding(int p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The setter passes the value with the same type code the getter uses for its slot.
	args[0] = new Variant(p1, (short) 3, false);
	// call
	vtblCall(1104, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public int getTextLineEnding() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(0, (short) 3, true);
	// call
	vtblCall(1108, args, jcw.Word._Document.IID);
	int ret = args[0].toInt();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setTextLineEnding(int p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(p1, (short) 3, false);
	// call
	vtblCall(1112, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * With no arguments, all four positions carry the no-param marker. Passing four null holders
     * to the four-argument overload is different: that sends four empty slots instead of markers.
     */
    public void sendForReview() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	args[0] = new Variant(Variant.createNoParam(), true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The first holder is in/out like the other Variant[] parameters, and the remaining three
     * positions get the marker.
     */
    public void sendForReview(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void replyWithChanges() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1120, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * A null holder sends an empty slot, while the no-argument overload sends the marker instead.
     */
    public void replyWithChanges(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	// call
	vtblCall(1120, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void endReview() throws com.inzoom.comjni.ComJniException {
	// No arguments, so the release loop below runs zero times.
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1124, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The result arrives in the out slot and is detached and wrapped before the release loop runs.
     */
    public jcw.Word.StyleSheets getStyleSheets() throws com.inzoom.comjni.ComJniException {
	jcw.Word.StyleSheets ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The typed null makes Java pick the Variant constructor for this interface type. The slot
	// starts with no object in it.
	ret = (jcw.Word.StyleSheets)null;
	args[0] = new Variant(ret, true);
	// call
	vtblCall(1128, args, jcw.Word._Document.IID);
	ret = jcw.Word.jcw.StyleSheetsJCW.getStyleSheetsFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public com.inzoom.comjni.Variant getDefaultTableStyle() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// A fresh empty Variant serves only as the out slot. The call's result replaces it, so the
	// object created here is never the one returned.
	ret = new Variant();
	args[0] = new Variant(ret, true);
	// call
	vtblCall(1132, args, jcw.Word._Document.IID);
	ret = args[0].getVariant();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public java.lang.String getPasswordEncryptionProvider() throws com.inzoom.comjni.ComJniException {
	java.lang.String ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// A null string with the string type code makes an empty out slot for the call to fill.
	ret = (java.lang.String)null;
	args[0] = new Variant(ret, (short) 8, true);
	// call
	vtblCall(1136, args, jcw.Word._Document.IID);
	ret = args[0].getString();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public java.lang.String getPasswordEncryptionAlgorithm() throws com.inzoom.comjni.ComJniException {
	java.lang.String ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	ret = (java.lang.String)null;
	args[0] = new Variant(ret, (short) 8, true);
	// call
	vtblCall(1140, args, jcw.Word._Document.IID);
	ret = args[0].getString();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public int getPasswordEncryptionKeyLength() throws com.inzoom.comjni.ComJniException {
	int ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(0, (short) 3, true);
	// call
	vtblCall(1144, args, jcw.Word._Document.IID);
	ret = args[0].getInt();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public boolean getPasswordEncryptionFileProperties() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(false, true);
	// call
	vtblCall(1148, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    /**
     * The fourth position is optional; without p4 it gets the no-param marker. The three leading
     * values are always sent.
     */
    public void setPasswordEncryptionOptions(java.lang.String p1, java.lang.String p2, int p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	args[0] = new Variant(p1, (short) 8, false);
	args[1] = new Variant(p2, (short) 8, false);
	args[2] = new Variant(p3, (short) 3, false);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1152, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void setPasswordEncryptionOptions(java.lang.String p1, java.lang.String p2, int p3, com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	args[0] = new Variant(p1, (short) 8, false);
	args[1] = new Variant(p2, (short) 8, false);
	args[2] = new Variant(p3, (short) 3, false);
	// A null p4 sends an empty slot rather than the marker, unlike the shorter overload.
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	// call
	vtblCall(1152, args, jcw.Word._Document.IID);
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void recheckSmartTags() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1156, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void removeSmartTags() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1160, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Both positions are always supplied: p1 is an in/out holder, and p2 has no default.
     */
    public void setDefaultTableStyle(com.inzoom.comjni.Variant[] p1, boolean p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[2];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	args[1] = new Variant(p2, false);
	// call
	vtblCall(1164, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void deleteAllComments() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1168, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void acceptAllRevisionsShown() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1172, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void rejectAllRevisionsShown() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1176, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void deleteAllCommentsShown() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1180, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void resetFormFields() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1184, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * All sixteen positions are optional, and this form sends the marker in every one.
     */
    public void saveAs() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[16];
	args[0] = new Variant(Variant.createNoParam(), true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	args[5] = new Variant(Variant.createNoParam(), true);
	args[6] = new Variant(Variant.createNoParam(), true);
	args[7] = new Variant(Variant.createNoParam(), true);
	args[8] = new Variant(Variant.createNoParam(), true);
	args[9] = new Variant(Variant.createNoParam(), true);
	args[10] = new Variant(Variant.createNoParam(), true);
	args[11] = new Variant(Variant.createNoParam(), true);
	args[12] = new Variant(Variant.createNoParam(), true);
	args[13] = new Variant(Variant.createNoParam(), true);
	args[14] = new Variant(Variant.createNoParam(), true);
	args[15] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1188, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Only the first position comes from the caller. The other fifteen always get the no-param
     * marker, and only element 0 of p1 is written back.
     */
    public void saveAs(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[16];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	args[5] = new Variant(Variant.createNoParam(), true);
	args[6] = new Variant(Variant.createNoParam(), true);
	args[7] = new Variant(Variant.createNoParam(), true);
	args[8] = new Variant(Variant.createNoParam(), true);
	args[9] = new Variant(Variant.createNoParam(), true);
	args[10] = new Variant(Variant.createNoParam(), true);
	args[11] = new Variant(Variant.createNoParam(), true);
	args[12] = new Variant(Variant.createNoParam(), true);
	args[13] = new Variant(Variant.createNoParam(), true);
	args[14] = new Variant(Variant.createNoParam(), true);
	args[15] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1188, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }
	/**
	 * JCW implementation for _Document.
	 * <p>
	 * Uses direct vtable invocation with output parameter handling.
	 * The vtblCall method is inherited from IDispatchJCW.
	 * </p>
	 */
	//-------------------------------------------------------------------------------------------------------------------------------------
	// Every saveAs overload passes all 16 arguments; the ones not given are sent as "no parameter".
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat) throws ComJniException {
		// Builds the 16 positional slots, and slot i is argument i of the call, so this order must
		// match the order of the write-backs below. A non-null array must hold at least one
		// element, since element 0 is read; an empty array throws ArrayIndexOutOfBoundsException
		// before anything is called. A null array is sent as a type-12 variant with no memory,
		// which is not the same as the no-parameter filler. Here slots 0 and 1 come from the
		// caller, and slots 2 to 15 (14 slots) are fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		// Every overload calls vtable entry 1188 on the same interface ID, so the only thing that
		// differs between them is how many leading slots the caller fills. If this throws
		// ComJniException, nothing below runs and no caller array is changed.
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			// The write-back makes each array an in/out parameter: element 0 is replaced with what
			// the slot holds after the call, which need not be what was passed in. A null array
			// gets nothing back.
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}

		// This must stay after every write-back, because the write-backs read the slots and this
		// loop releases them. It releases all 16 slots, including the fillers that are never read
		// back.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments) throws ComJniException {
		// Three caller slots (0 to 2) and 13 fillers at slots 3 to 15, so the total stays 16.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			// lockComments reads slot 2, its position in the array above. If the parameters are
			// reordered, the index here must move with them.
			lockComments[0] = variants[2].getVariant();
		}

		// The write-backs come first, because they read from slots that are freed here.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password) throws ComJniException {
		// Four caller slots (0 to 3) and 12 fillers, 16 in all.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			// password is in/out like the others, so password[0] is overwritten with the slot's
			// value after the call.
			password[0] = variants[3].getVariant();
		}

		// Releases all 16 slots only after the four write-backs above have read theirs.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles) throws ComJniException {
		// Five caller slots (0 to 4) and 11 fillers. Each extra parameter takes over one filler
		// position, so the total stays 16.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			// addToRecentFiles reads slot 4, the last caller slot in this overload. Slots 5 to 15
			// are fillers and are not read back.
			addToRecentFiles[0] = variants[4].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword) throws ComJniException {
		// Six caller slots (0 to 5) and 10 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			// writePassword reads slot 5, matching its position in the array above.
			writePassword[0] = variants[5].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword) throws ComJniException {
		// Seven caller slots (0 to 6) and 9 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			// writeResPassword reads slot 6. Slots 7 to 15 are fillers here.
			writeResPassword[0] = variants[6].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended) throws ComJniException {
		// Eight caller slots (0 to 7) and 8 fillers, so exactly half the slots come from the
		// caller.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			// readOnlyRecommended reads slot 7, the last slot this overload fills.
			readOnlyRecommended[0] = variants[7].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts) throws ComJniException {
		// Nine caller slots (0 to 8) and 7 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), embedTrueTypeFonts == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(embedTrueTypeFonts[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			readOnlyRecommended[0] = variants[7].getVariant();
		}
		if (embedTrueTypeFonts != null) {
			// embedTrueTypeFonts reads slot 8. Slots 9 to 15 are never copied back.
			embedTrueTypeFonts[0] = variants[8].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat) throws ComJniException {
		// Ten caller slots (0 to 9) and 6 fillers.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), embedTrueTypeFonts == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(embedTrueTypeFonts[0], true), saveNativePictureFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveNativePictureFormat[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			readOnlyRecommended[0] = variants[7].getVariant();
		}
		if (embedTrueTypeFonts != null) {
			embedTrueTypeFonts[0] = variants[8].getVariant();
		}
		if (saveNativePictureFormat != null) {
			// saveNativePictureFormat reads slot 9, the last caller slot in this overload.
			saveNativePictureFormat[0] = variants[9].getVariant();
		}

		for (int i = 0; i < variants.length; i++) variants[i].release();
	}
	//-------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData) throws ComJniException {
		// Eleven caller slots (0 to 10) and 5 fillers at slots 11 to 15. A longer overload would
		// put its next argument at slot 11 and keep the total at 16.
		Variant[] variants = new Variant[]{fileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0], true), fileFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileFormat[0], true), lockComments == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(lockComments[0], true), password == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(password[0], true), addToRecentFiles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(addToRecentFiles[0], true), writePassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writePassword[0], true), writeResPassword == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(writeResPassword[0], true), readOnlyRecommended == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(readOnlyRecommended[0], true), embedTrueTypeFonts == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(embedTrueTypeFonts[0], true), saveNativePictureFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveNativePictureFormat[0], true), saveFormsData == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveFormsData[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(1188, variants, _Document.IID);
		if (fileName != null) {
			fileName[0] = variants[0].getVariant();
		}
		if (fileFormat != null) {
			fileFormat[0] = variants[1].getVariant();
		}
		if (lockComments != null) {
			lockComments[0] = variants[2].getVariant();
		}
		if (password != null) {
			password[0] = variants[3].getVariant();
		}
		if (addToRecentFiles != null) {
			addToRecentFiles[0] = variants[4].getVariant();
		}
		if (writePassword != null) {
			writePassword[0] = variants[5].getVariant();
		}
		if (writeResPassword != null) {
			writeResPassword[0] = variants[6].getVariant();
		}
		if (readOnlyRecommended != null) {
			readOnlyRecommended[0] = variants[7].getVariant();
		}
		if (embedTrueTypeFonts != null) {
			embedTrueTypeFonts[0] = variants[8].getVariant();
		}
		if (saveNativePictureFormat != null) {
			saveNativePictureFormat[0] = variants[9].getVariant();
		}
		if (saveFormsData != null) {
			// saveFormsData reads slot 10, the last caller slot. Slots 11 to 15 are fillers and
			// are only released, never read.
			saveFormsData[0] = variants[10].getVariant();
		}

		// The release runs only after all eleven write-backs, since they read the same slot
		// objects that are freed here.
		for (int i = 0; i < variants.length; i++) variants[i].release();
	}

	/*
	 * JCW wrapper for the Word _Document interface. Every call goes through the
	 * interface's vtable via vtblCall, using _Document.IID.
	 */
	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slots are filled with "no parameter" values.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter) throws ComJniException {

		// All five saveAs overloads call this same position, 1188, so they reach one native
		// method. The only difference between them is how many of its sixteen slots the caller
		// fills; the rest are padded.
		int vtblPosition = 1188;

		// The array must always have 16 entries: here 12 caller slots plus 4 no-param fillers (12
		// + 4 = 16). Slot order must match the native parameter order, because the write-backs
		// below use these positions. A null argument becomes an empty type-12 variant with no
		// memory rather than a no-param value, so an omitted argument in the middle still holds
		// its place. A non-null array must have at least one element: element 0 is read here, and
		// an empty array throws ArrayIndexOutOfBoundsException before any native call. Caller
		// values are wrapped with the flag true, the same flag the getters use for their result
		// slot.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
		};

		// The write-backs below must run after this call and before the release loop, since they
		// read the slots this call was given.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Each index here must equal that argument's position in combinedParameter: fileName is 0,
		// saveAsAOCELetter is 11. Null arguments get nothing back, and the filler slots 12 to 15
		// are never read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();

		
		// This releases every slot, including the fillers and the type-12 placeholders made for
		// null arguments. It stays after the last write-back so no slot is released before it has
		// been read.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slots are filled with "no parameter" values.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param textEncoding
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] textEncoding) throws ComJniException {

		// This is the same position as the other saveAs overloads. This form adds textEncoding and
		// drops one filler.
		int vtblPosition = 1188;

		// The array stays at 16 entries: 13 caller slots plus 3 no-param fillers (13 + 3 = 16).
		// textEncoding takes slot 12, which the shorter overload fills with a no-param value.
		// Non-null arrays need at least one element, since element 0 is read.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, textEncoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(textEncoding[0], true)
				, new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
		};

		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions. fileName is 0 and textEncoding is 12; slots 13 to 15
		// are fillers and are not read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (textEncoding != null) textEncoding[0] = combinedParameter[12].getVariant();
		
		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slots are filled with "no parameter" values.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param encoding
	 * @param insertLineBreaks
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] encoding, Variant[] insertLineBreaks) throws ComJniException {

		// This is the same position as the other saveAs overloads. Here slot 12 is encoding and
		// slot 13 is insertLineBreaks.
		int vtblPosition = 1188;

		// The array stays at 16 entries: 14 caller slots plus 2 no-param fillers (14 + 2 = 16).
		// Slot 12 holds the same position as textEncoding in the 13-argument form, so both names
		// reach the same native parameter.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, encoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(encoding[0], true)
				, insertLineBreaks == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(insertLineBreaks[0], true)
				, new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
		};

		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions up to insertLineBreaks at 13. Slots 14 and 15 are
		// fillers and are not read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (encoding != null) encoding[0] = combinedParameter[12].getVariant();
		if (insertLineBreaks != null) insertLineBreaks[0] = combinedParameter[13].getVariant();

		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * The remaining trailing slot is filled with a "no parameter" value.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param encoding
	 * @param insertLineBreaks
	 * @param allowSubstitutions
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] encoding, Variant[] insertLineBreaks, Variant[] allowSubstitutions) throws ComJniException {

		// This is the same position as the other saveAs overloads. It adds allowSubstitutions at
		// slot 14.
		int vtblPosition = 1188;

		// The array stays at 16 entries: 15 caller slots plus 1 no-param filler (15 + 1 = 16).
		// Non-null arrays need at least one element, since element 0 is read.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, encoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(encoding[0], true)
				, insertLineBreaks == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(insertLineBreaks[0], true)
				, allowSubstitutions == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(allowSubstitutions[0], true)
				, new Variant(Variant.createNoParam(), true)
		};

		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions up to allowSubstitutions at 14. Slot 15 is a filler
		// and is not read.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (encoding != null) encoding[0] = combinedParameter[12].getVariant();
		if (insertLineBreaks != null) insertLineBreaks[0] = combinedParameter[13].getVariant();
		if (allowSubstitutions != null) allowSubstitutions[0] = combinedParameter[14].getVariant();
		
		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Saves the document.<br>
	 * "_Document:saveAs" method (_DocumentJCW), VTBL-Position: 1188<br>
	 * <br>
	 * Every argument is optional, pass null to leave it out.<br>
	 * A non-null array is an in/out parameter: element 0 is passed in and<br>
	 * replaced with the value found after the call.<br>
	 * @param fileName
	 * @param fileFormat
	 * @param lockComments
	 * @param password
	 * @param addToRecentFiles
	 * @param writePassword
	 * @param writeReservedPassword
	 * @param readOnlyRecommended
	 * @param embedTrueTypeFonts
	 * @param saveNativePictureFormat
	 * @param saveFormsData
	 * @param saveAsAOCELetter
	 * @param encoding
	 * @param insertLineBreaks
	 * @param allowSubstitutions
	 * @param lineEnding
	 * @throws ComJniException
	 */
	@Override
	public void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments, Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword, Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter, Variant[] encoding, Variant[] insertLineBreaks, Variant[] allowSubstitutions, Variant[] lineEnding) throws ComJniException {

		// This is the same position as the other saveAs overloads. This form fills all 16 slots
		// itself.
		int vtblPosition = 1188;

		// There are no filler slots here: 16 caller slots fill the whole array. A null argument is
		// still sent as a type-12 placeholder, so every position keeps its meaning.
		Variant[] combinedParameter = new Variant[]{
				fileName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileName[0], true)
				, fileFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(fileFormat[0], true)
				, lockComments == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lockComments[0], true)
				, password == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(password[0], true)
				, addToRecentFiles == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(addToRecentFiles[0], true)
				, writePassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writePassword[0], true)
				, writeReservedPassword == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(writeReservedPassword[0], true)
				, readOnlyRecommended == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(readOnlyRecommended[0], true)
				, embedTrueTypeFonts == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(embedTrueTypeFonts[0], true)
				, saveNativePictureFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveNativePictureFormat[0], true)
				, saveFormsData == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveFormsData[0], true)
				, saveAsAOCELetter == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(saveAsAOCELetter[0], true)
				, encoding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(encoding[0], true)
				, insertLineBreaks == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(insertLineBreaks[0], true)
				, allowSubstitutions == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(allowSubstitutions[0], true)
				, lineEnding == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(lineEnding[0], true)
		};

		// The write-backs read slots this call was given, so they must follow it.
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Indices must match slot positions 0 to 15 exactly. lineEnding at 15 is the last one.
		if (fileName != null) fileName[0] = combinedParameter[0].getVariant();
		if (fileFormat != null) fileFormat[0] = combinedParameter[1].getVariant();
		if (lockComments != null) lockComments[0] = combinedParameter[2].getVariant();
		if (password != null) password[0] = combinedParameter[3].getVariant();
		if (addToRecentFiles != null) addToRecentFiles[0] = combinedParameter[4].getVariant();
		if (writePassword != null) writePassword[0] = combinedParameter[5].getVariant();
		if (writeReservedPassword != null) writeReservedPassword[0] = combinedParameter[6].getVariant();
		if (readOnlyRecommended != null) readOnlyRecommended[0] = combinedParameter[7].getVariant();
		if (embedTrueTypeFonts != null) embedTrueTypeFonts[0] = combinedParameter[8].getVariant();
		if (saveNativePictureFormat != null) saveNativePictureFormat[0] = combinedParameter[9].getVariant();
		if (saveFormsData != null) saveFormsData[0] = combinedParameter[10].getVariant();
		if (saveAsAOCELetter != null) saveAsAOCELetter[0] = combinedParameter[11].getVariant();
		if (encoding != null) encoding[0] = combinedParameter[12].getVariant();
		if (insertLineBreaks != null) insertLineBreaks[0] = combinedParameter[13].getVariant();
		if (allowSubstitutions != null) allowSubstitutions[0] = combinedParameter[14].getVariant();
		if (lineEnding != null) lineEnding[0] = combinedParameter[15].getVariant();
		
		// Releases all 16 slots only after every write-back has read its slot.
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();
	}

	/**
	 * Reads the EmbedLinguisticData setting of the document.<br>
	 * "_Document:getEmbedLinguisticData" method (_DocumentJCW), VTBL-Position: 1192<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getEmbedLinguisticData() throws ComJniException {

		// Positions rise by 4 from one method to the next through this class, and each getter sits
		// just below its setter (1192 get, 1196 set). Each method must keep its own number.
		int vtblPosition = 1192;

		
		// A single result slot is flagged true so the call can place the property value in it. The
		// initial false is only what the slot holds before the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// The result is read from the slot before the release loop runs on that same slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the EmbedLinguisticData setting of the document.<br>
	 * "_Document:setEmbedLinguisticData" method (_DocumentJCW), VTBL-Position: 1196<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param embedLinguisticDataLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setEmbedLinguisticData(boolean embedLinguisticDataLastParameter) throws ComJniException {

		int vtblPosition = 1196;

		// The value is passed with the flag false, as input only, and nothing is read back from
		// the slot.
		Variant[] combinedParameter = new Variant[]{new Variant(embedLinguisticDataLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowFont setting.<br>
	 * "_Document:getFormattingShowFont" method (_DocumentJCW), VTBL-Position: 1200<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowFont() throws ComJniException {

		// The getter is at 1200 and the setter at 1204, 4 apart like the other property pairs.
		int vtblPosition = 1200;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowFont setting.<br>
	 * "_Document:setFormattingShowFont" method (_DocumentJCW), VTBL-Position: 1204<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowFontLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowFont(boolean formattingShowFontLastParameter) throws ComJniException {

		int vtblPosition = 1204;

		// The input-only slot is flagged false. The boolean is passed through unchanged.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowFontLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowClear setting.<br>
	 * "_Document:getFormattingShowClear" method (_DocumentJCW), VTBL-Position: 1208<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowClear() throws ComJniException {

		// The getter is at 1208 and the setter at 1212.
		int vtblPosition = 1208;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowClear setting.<br>
	 * "_Document:setFormattingShowClear" method (_DocumentJCW), VTBL-Position: 1212<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowClearLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowClear(boolean formattingShowClearLastParameter) throws ComJniException {

		int vtblPosition = 1212;

		// The input-only slot is flagged false. Nothing is read back.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowClearLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowParagraph setting.<br>
	 * "_Document:getFormattingShowParagraph" method (_DocumentJCW), VTBL-Position: 1216<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowParagraph() throws ComJniException {

		// The getter is at 1216 and the setter at 1220.
		int vtblPosition = 1216;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowParagraph setting.<br>
	 * "_Document:setFormattingShowParagraph" method (_DocumentJCW), VTBL-Position: 1220<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowParagraphLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowParagraph(boolean formattingShowParagraphLastParameter) throws ComJniException {

		int vtblPosition = 1220;

		// The input-only slot is flagged false. Nothing is read back.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowParagraphLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowNumbering setting.<br>
	 * "_Document:getFormattingShowNumbering" method (_DocumentJCW), VTBL-Position: 1224<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [boolean]
	 * @throws ComJniException
	 */
	@Override
	public boolean getFormattingShowNumbering() throws ComJniException {

		// The getter is at 1224 and the setter at 1228.
		int vtblPosition = 1224;

		
		// One result slot is flagged true for the value returned by the call.
		Variant[] combinedParameter = new Variant[]{new Variant(false, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// Read before release, since the loop below releases this slot.
		boolean toReturn = combinedParameter[0].getBoolean();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowNumbering setting.<br>
	 * "_Document:setFormattingShowNumbering" method (_DocumentJCW), VTBL-Position: 1228<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowNumberingLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowNumbering(boolean formattingShowNumberingLastParameter) throws ComJniException {

		int vtblPosition = 1228;

		// The input-only slot is flagged false. Nothing is read back.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowNumberingLastParameter, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Reads the FormattingShowFilter setting.<br>
	 * "_Document:getFormattingShowFilter" method (_DocumentJCW), VTBL-Position: 1232<br>
	 * <br>
	 * Property Get operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @return [int]
	 * @throws ComJniException
	 */
	@Override
	public int getFormattingShowFilter() throws ComJniException {

		// This is the only int property in the class. The getter is at 1232 and the setter at
		// 1236.
		int vtblPosition = 1232;

		
		// The result slot starts at 0 with type code 3 and is flagged true. The setter at 1236
		// builds its slot with the same type code 3, so the two must be kept in step.
		Variant[] combinedParameter = new Variant[]{new Variant(0, (short) 3, true)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		// The value is converted to int before the release loop runs on this slot.
		int toReturn = combinedParameter[0].toInt();
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

		return toReturn;
	}

	/**
	 * Sets the FormattingShowFilter setting.<br>
	 * "_Document:setFormattingShowFilter" method (_DocumentJCW), VTBL-Position: 1236<br>
	 * <br>
	 * Property Put operation.<br>
	 * <br>
	 * An exception will be thrown for invocation failure.<br>
	 * @param formattingShowFilterLastParameter
	 * @throws ComJniException
	 */
	@Override
	public void setFormattingShowFilter(int formattingShowFilterLastParameter) throws ComJniException {

		int vtblPosition = 1236;

		// This uses the same type code 3 as the getter and is flagged false, as input only. Any
		// int value is passed through without range checks here.
		Variant[] combinedParameter = new Variant[]{new Variant(formattingShowFilterLastParameter, (short) 3, false)};
		vtblCall(vtblPosition, combinedParameter, _Document.IID);
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();

	}

	/**
	 * Calls CheckNewSmartTags on the document.<br>
	 * "_Document:CheckNewSmartTags" method (_DocumentJCW), VTBL-Position: 1240<br>
	 * <br>
	 * The method takes no parameters.<br>
	 * @throws ComJniException
	 */
	@Override
	public void checkNewSmartTags() throws ComJniException {	
		int vtblPosition = 1240;		
		// The method takes no arguments, so an empty array is passed. The release loop below then
		// does nothing, but it keeps the same call-then-release shape as the other methods.
		Variant[] combinedParameter = new Variant[0];
		vtblCall(vtblPosition, combinedParameter, _Document.IID);	
		for (int i = 0; i<combinedParameter.length; i++) combinedParameter[i].release();	
	}
} // ends the class
