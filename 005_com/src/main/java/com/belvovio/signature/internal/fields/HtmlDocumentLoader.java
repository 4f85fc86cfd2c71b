package com.belvovio.signature.internal.fields;

final class HtmlDocumentLoader {
   private static com.belvovio.signature.internal.pdf.RegexReplacer CONTENT_TYPE_PATTERN = new com.belvovio.signature.internal.pdf.RegexReplacer("^['\"]?([^'\"; ]*)", 66);
   private static com.belvovio.signature.internal.pdf.RegexReplacer CHARSET_PATTERN = new com.belvovio.signature.internal.pdf.RegexReplacer("charset=([^'\"; ]*)", 66);
   private com.belvovio.signature.internal.pdf.CharReader input;
   private StringBuilder buffer = new StringBuilder();
   private int parseState;
   private com.belvovio.signature.internal.pdf.Encoding encoding;
   private boolean encodingFixed;
   private static final com.belvovio.signature.internal.pdf.ElementNameTable TAG_TOKENS = new com.belvovio.signature.internal.pdf.ElementNameTable("?xml", "!doctype", "html", "head", "title", "meta", "script", "/head", "body", "!--", "style", "", "table", "tr", "td", "h1", "h2", "h3", "h4", "h5", "h6", "div", "p", "img", "ol", "ul");

   private HtmlDocumentLoader(com.belvovio.signature.internal.pdf.CharReader input) {
      this.input = input;
   }

   static LoadInfo load(com.belvovio.signature.internal.pdf.CharReader source) throws Exception {
      HtmlDocumentLoader loader;
      (loader = new HtmlDocumentLoader(source)).encoding = loader.input.getEncoding();
      if (isUnicodeEncoding(loader.encoding)) {
         loader.encodingFixed = true;
      }

      // Scan tags until the input is known to be HTML with a settled encoding, or scanning gives up
      scan:
      while ((!loader.isHtml() && loader.parseState >= 0) || (loader.isHtml() && !loader.encodingFixed)) {
         HtmlDocumentLoader scanner = loader;

         while (true) {
            boolean hasTag;
            if (scanner.input.canRead()) {
               switch (scanner.input.readChar()) {
                  case '<':
                     scanner.input.stepBack();
                     hasTag = true;
                     break;
                  case '>':
                     hasTag = false;
                     break;
                  default:
                     continue;
               }
            } else {
               hasTag = false;
            }

            if (hasTag) {
               HtmlDocumentLoader tagLoader = loader;
               HtmlDocumentLoader nameLoader = loader;
               String tag;
               readName: {
                  if (loader.input.canRead()) {
                     nameLoader.input.readChar();
                     nameLoader.buffer.setLength(0);
                     char readChar1;
                     while (nameLoader.input.canRead() && (readChar1 = nameLoader.input.readChar()) != '\u0000') {
                        if (readChar1 == '>') {
                           nameLoader.input.stepBack();
                           tag = nameLoader.buffer.toString();
                           break readName;
                        }

                        if (com.belvovio.signature.internal.pdf.StringHelper2.isWhitespace(readChar1)) {
                           tag = nameLoader.buffer.toString();
                           break readName;
                        }

                        if (readChar1 == '-' && "!-".equals(nameLoader.buffer.toString())) {
                           tag = "!--";
                           break readName;
                        }

                        nameLoader.buffer.append(com.belvovio.signature.internal.pdf.StringHelper2.toLower(readChar1));
                     }
                  }

                  tag = "";
               }

               String name = tag;
               boolean handled;
               process: {
                  switch (TAG_TOKENS.indexOf(name)) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                     case 5:
                     case 6:
                        tagLoader.input.markPosition();
                        break;
                     case 7:
                     case 8:
                        tagLoader.input.markHeadEnd();
                        break;
                     case 9: {
                        // Skip the comment up to "-->"
                        HtmlDocumentLoader commentLoader = tagLoader;
                        int dashes = 0;
                        while (commentLoader.input.canRead()) {
                           switch (commentLoader.input.readChar()) {
                              case '\n':
                              case '\r':
                                 commentLoader.input.markPosition();
                                 break;
                              case '-':
                                 ++dashes;
                                 continue;
                              case '>':
                                 if (dashes >= 2) {
                                    handled = true;
                                    break process;
                                 }

                                 dashes = 0;
                                 continue;
                              default:
                                 break;
                           }

                           dashes = 0;
                        }

                        handled = false;
                        break process;
                     }
                     case 10: {
                        // Skip the style sheet up to "</style>"
                        HtmlDocumentLoader styleLoader = tagLoader;
                        EndTagMatcher matcher = new EndTagMatcher("</style>");
                        while (styleLoader.input.canRead()) {
                           char readChar3 = styleLoader.input.readChar();
                           if (matcher.push(com.belvovio.signature.internal.pdf.StringHelper2.toLower(readChar3))) {
                              styleLoader.input.markPosition();
                              handled = true;
                              break process;
                           }

                           if (readChar3 == '{' || readChar3 == '}' || readChar3 == ';' || readChar3 == ',') {
                              styleLoader.input.markPosition();
                           }
                        }

                        handled = false;
                        break process;
                     }
                     case 11:
                        handled = false;
                        break process;
                     default:
                        break;
                  }

                  String tagName = name;
                  HtmlDocumentLoader bodyLoader = tagLoader;
                  HtmlDocumentLoader attrLoader = tagLoader;
                  com.belvovio.signature.internal.pdf.OrderedMap attributes = new com.belvovio.signature.internal.pdf.OrderedMap();

                  while (true) {
                     AttributeEntry entry = new AttributeEntry((byte)0);
                     AttributeEntry current = entry;
                     HtmlDocumentLoader valueLoader = attrLoader;
                     current.name = valueLoader.readAttributeValue();
                     boolean hasName;
                     if (!"".equals(current.name)) {
                        while (true) {
                           if (valueLoader.input.canRead()) {
                              char readChar4;
                              if (com.belvovio.signature.internal.pdf.StringHelper2.isWhitespace(readChar4 = valueLoader.input.readChar())) {
                                 continue;
                              }

                              if (readChar4 != '=') {
                                 valueLoader.input.stepBack();
                                 hasName = true;
                                 break;
                              }
                           }

                           current.value = valueLoader.readAttributeValue();
                           hasName = true;
                           break;
                        }
                     } else {
                        hasName = false;
                     }

                     if (!hasName) {
                        break;
                     }

                     AttributeEntry last = entry;
                     com.belvovio.signature.internal.pdf.OrderedMap attrSink = attributes;
                     HtmlDocumentLoader pairLoader = attrLoader;
                     if (!"".equals(last.name)) {
                        String attrName = com.belvovio.signature.internal.pdf.StringHelper.toLowerInvariant(last.name);
                        attrSink.set(attrName, com.belvovio.signature.internal.pdf.StringHelper.toLowerInvariant(last.value));
                        if (attrName.startsWith("xmlns:")) {
                           pairLoader.input.markPosition();
                        }
                     }
                  }

                  boolean closed;
                  if (attrLoader.input.canRead()) {
                     if (attrLoader.input.readChar() == '>') {
                        closed = true;
                     } else if (attrLoader.input.canRead() && attrLoader.input.readChar() == '>') {
                        closed = true;
                     } else {
                        closed = false;
                     }
                  } else {
                     closed = false;
                  }

                  com.belvovio.signature.internal.pdf.OrderedMap tagAttributes;
                  if ((tagAttributes = closed ? attributes : null) == null) {
                     handled = false;
                  } else {
                     String charset;
                     switch (TAG_TOKENS.indexOf(tagName)) {
                        case 0:
                           if (!bodyLoader.encodingFixed) {
                              com.belvovio.signature.internal.pdf.OrderedMap attrs = tagAttributes;
                              HtmlDocumentLoader target = bodyLoader;
                              if ((charset = (String)attrs.get("encoding")) != null) {
                                 target.applyCharset(charset);
                              }
                           }
                           break;
                        case 1: {
                           com.belvovio.signature.internal.pdf.OrderedMap attrs = tagAttributes;
                           bodyLoader.parseState = attrs.contains("html") ? 3 : -1;
                           break;
                        }
                        case 2:
                           bodyLoader.parseState = 3;
                           break;
                        case 3:
                        case 4:
                        case 8:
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
                        case 23:
                        case 24:
                        case 25:
                           bodyLoader.parseState++;
                           break;
                        case 5:
                           bodyLoader.parseState++;
                           if (!bodyLoader.encodingFixed) {
                              com.belvovio.signature.internal.pdf.OrderedMap attrs = tagAttributes;
                              HtmlDocumentLoader target = bodyLoader;
                              String httpEquiv = (String)attrs.get("http-equiv");
                              if ((charset = (String)attrs.get("charset")) != null && httpEquiv == null) {
                                 target.applyCharset(charset);
                                 target.parseState = 3;
                              } else {
                                 String content;
                                 if (httpEquiv != null && "content-type".equals(com.belvovio.signature.internal.pdf.StringHelper.toLowerInvariant(httpEquiv))
                                       && (content = (String)attrs.get("content")) != null) {
                                    com.belvovio.signature.internal.pdf.RegexMatch match;
                                    if ((match = HtmlDocumentLoader.CONTENT_TYPE_PATTERN.match(content)).isSuccess() && "text/html".equals(com.belvovio.signature.internal.pdf.StringHelper.toLowerInvariant(match.getGroups().get(1).getValue()))) {
                                       target.parseState = 3;
                                    }

                                    com.belvovio.signature.internal.pdf.RegexMatch match1;
                                    if ((match1 = HtmlDocumentLoader.CHARSET_PATTERN.match(content)).isSuccess()) {
                                       target.applyCharset(match1.getGroups().get(1).getValue());
                                    }
                                 }
                              }
                           }
                           break;
                        default:
                           break;
                     }

                     handled = true;
                  }
               }

               if (handled) {
                  continue scan;
               }
            }

            break;
         }

         break;
      }

      if (loader.isHtml()) {
         LoadInfo info;
         (info = new LoadInfo()).setLoadFormat(50);
         info.setEncryption(loader.encoding);
         return info;
      } else {
         return null;
      }
   }

   // Reads a quoted or bare token; an empty quoted token reads as "empty"
   private String readAttributeValue() throws Exception {
      while(this.input.canRead()) {
         char readChar;
         if (!com.belvovio.signature.internal.pdf.StringHelper2.isWhitespace(readChar = this.input.readChar())) {
            label83: {
               char readChar1;
               HtmlDocumentLoader loader;
               char quote;
               switch (readChar) {
                  case '"':
                  case '\'':
                     quote = readChar;
                     loader = this;
                     this.buffer.setLength(0);

                     while(loader.input.canRead() && (readChar1 = loader.input.readChar()) != quote) {
                        loader.buffer.append(readChar1);
                     }

                     if (loader.buffer.length() > 0) {
                        return loader.buffer.toString();
                     }

                     return "empty";
                  default:
                     this.input.stepBack();
                     loader = this;
                     this.buffer.setLength(0);

                     while(true) {
                        if (!loader.input.canRead() || com.belvovio.signature.internal.pdf.StringHelper2.isWhitespace(readChar1 = loader.input.readChar())) {
                           break label83;
                        }

                        switch (readChar1) {
                           case '/':
                           case '=':
                           case '>':
                              loader.input.stepBack();
                              break label83;
                           default:
                              loader.buffer.append(readChar1);
                        }
                     }
               }
            }

            return this.buffer.toString();
         }
      }

      return "";
   }

   private void applyCharset(String name) {
      try {
         com.belvovio.signature.internal.pdf.Encoding charset;
         if (!isUnicodeEncoding(charset = com.belvovio.signature.internal.pdf.Encoding.forName(name))) {
            this.encoding = charset;
            this.encodingFixed = true;
         }
      } catch (IllegalArgumentException e) {
      }

   }

   private static boolean isUnicodeEncoding(com.belvovio.signature.internal.pdf.Encoding candidate) {
      if (candidate != com.belvovio.signature.internal.pdf.Encoding.getUnicode() && candidate != com.belvovio.signature.internal.pdf.Encoding.getBigEndianUnicode() && candidate != com.belvovio.signature.internal.pdf.Encoding.forCodePage(12001) && candidate != com.belvovio.signature.internal.pdf.Encoding.getUtf32() && candidate != com.belvovio.signature.internal.pdf.Encoding.getUtf8()) {
         return false;
      } else {
         return true;
      }
   }

   private boolean isHtml() {
      if (this.parseState >= 3) {
         return true;
      } else {
         return false;
      }
   }

   // Keeps the last characters in a ring buffer and compares them with the tag
   static final class EndTagMatcher {
      private String tag;
      private char[] window;
      private int matchedCount;
      private int writePos;

      EndTagMatcher(String tag) {
         com.belvovio.signature.internal.pdf.StringHelper2.requireNotNull(tag);
         this.tag = tag;
         this.window = new char[tag.length()];
      }

      final boolean push(char c) {
         this.window[this.writePos] = c;
         this.writePos = (this.writePos + 1) % this.window.length;
         ++this.matchedCount;
         if (this.matchedCount < this.tag.length()) {
            return false;
         } else {
            this.matchedCount = this.tag.length();

            for(int i = 0; i < this.tag.length(); ++i) {
               if (this.tag.charAt(i) != this.window[(this.writePos + i) % this.tag.length()]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   static final class AttributeEntry {
      String name;
      String value;

      private AttributeEntry() {
         this.name = "";
         this.value = "";
      }

      AttributeEntry(byte b1) {
         this();
      }
   }
}
