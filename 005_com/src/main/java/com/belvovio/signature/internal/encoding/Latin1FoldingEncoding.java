/*
 * Encodes text one char at a time to a single byte and decodes bytes back to chars, plugging into
 * SingleByteEncoding through charToByte and byteToChar. Encoding keeps chars below 256 as they
 * are, folds a fixed set of higher chars to bytes between 32 and 126 through one switch, and
 * writes 63 for every other char. Decoding only widens the byte back to an unsigned char. Values
 * below 256 therefore round-trip, while a folded char comes back as its folded byte and never as
 * the char it came from.
 */
package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.codepage.SingleByteEncoding;

public class Latin1FoldingEncoding extends SingleByteEncoding {


    /**
     * Passes a fixed code-page number to SingleByteEncoding; the byte mapping this class applies
     * comes from the two overrides below.
     */
    public Latin1FoldingEncoding() {
        super(28591);
    }

    // Characters above Latin-1 are folded to a similar ASCII character; anything else unknown becomes '?'.
    @Override
    protected byte charToByte(char c) {
        // Every case assigns mapped before its break and the default covers all other values, so
        // mapped is always set when it is returned.
        byte mapped;
        // Switching on the int value compares the char's UTF-16 code unit with each case; a char
        // has no sign, so inputs run from 0 to 65535 and every listed case lies in that range.
        switch ((int)c) {
            // From 256 through 305 the codes come in pairs: the even code gives a capital ASCII
            // letter byte (65 to 90) and the next odd code gives the same letter 32 higher (97 to
            // 122), e.g. 256 gives 65 and 257 gives 97.
            case 256:
                mapped = 65;
                break;
            case 257:
                mapped = 97;
                break;
            case 258:
                mapped = 65;
                break;
            case 259:
                mapped = 97;
                break;
            case 260:
                mapped = 65;
                break;
            case 261:
                mapped = 97;
                break;
            // The even-capital pairing continues across letter groups: 262 to 269 give 67 and 99,
            // 270 to 273 give 68 and 100, and 274 to 283 give 69 and 101.
            case 262:
                mapped = 67;
                break;
            case 263:
                mapped = 99;
                break;
            case 264:
                mapped = 67;
                break;
            case 265:
                mapped = 99;
                break;
            case 266:
                mapped = 67;
                break;
            case 267:
                mapped = 99;
                break;
            case 268:
                mapped = 67;
                break;
            case 269:
                mapped = 99;
                break;
            case 270:
                mapped = 68;
                break;
            case 271:
                mapped = 100;
                break;
            case 272:
                mapped = 68;
                break;
            case 273:
                mapped = 100;
                break;
            case 274:
                mapped = 69;
                break;
            case 275:
                mapped = 101;
                break;
            case 276:
                mapped = 69;
                break;
            case 277:
                mapped = 101;
                break;
            case 278:
                mapped = 69;
                break;
            case 279:
                mapped = 101;
                break;
            case 280:
                mapped = 69;
                break;
            case 281:
                mapped = 101;
                break;
            case 282:
                mapped = 69;
                break;
            case 283:
                mapped = 101;
                break;
            // 284 to 291 give 71 and 103 in four pairs, then 292 to 295 give 72 and 104 in two
            // pairs.
            case 284:
                mapped = 71;
                break;
            case 285:
                mapped = 103;
                break;
            case 286:
                mapped = 71;
                break;
            case 287:
                mapped = 103;
                break;
            case 288:
                mapped = 71;
                break;
            case 289:
                mapped = 103;
                break;
            case 290:
                mapped = 71;
                break;
            case 291:
                mapped = 103;
                break;
            case 292:
                mapped = 72;
                break;
            case 293:
                mapped = 104;
                break;
            case 294:
                mapped = 72;
                break;
            case 295:
                mapped = 104;
                break;
            // 296 to 305 give 73 and 105 in five pairs; 304 and 305 still follow the even-capital
            // order.
            case 296:
                mapped = 73;
                break;
            case 297:
                mapped = 105;
                break;
            case 298:
                mapped = 73;
                break;
            case 299:
                mapped = 105;
                break;
            case 300:
                mapped = 73;
                break;
            case 301:
                mapped = 105;
                break;
            case 302:
                mapped = 73;
                break;
            case 303:
                mapped = 105;
                break;
            case 304:
                mapped = 73;
                break;
            case 305:
                mapped = 105;
                break;
            // 306 and 307 have no case, so they reach the default and, being at least 256, give
            // 63; 308 to 311 resume the even-capital pairing with 74/106 and 75/107.
            case 308:
                mapped = 74;
                break;
            case 309:
                mapped = 106;
                break;
            case 310:
                mapped = 75;
                break;
            case 311:
                mapped = 107;
                break;
            // From 313 the parity flips: odd codes give the capital byte and even codes the small
            // one, so 313 gives 76 and 314 gives 108; 312, 319 and 320 have no case and become 63.
            case 313:
                mapped = 76;
                break;
            case 314:
                mapped = 108;
                break;
            case 315:
                mapped = 76;
                break;
            case 316:
                mapped = 108;
                break;
            case 317:
                mapped = 76;
                break;
            case 318:
                mapped = 108;
                break;
            case 321:
                mapped = 76;
                break;
            case 322:
                mapped = 108;
                break;
            // 323 to 328 keep the odd-capital order with 78 and 110; 329 to 331 are unlisted and
            // give 63.
            case 323:
                mapped = 78;
                break;
            case 324:
                mapped = 110;
                break;
            case 325:
                mapped = 78;
                break;
            case 326:
                mapped = 110;
                break;
            case 327:
                mapped = 78;
                break;
            case 328:
                mapped = 110;
                break;
            // At 332 the order returns to even-capital and holds through 375: 332 to 339 give 79
            // and 111, 340 to 345 give 82 and 114, and 346 to 353 give 83 and 115.
            case 332:
                mapped = 79;
                break;
            case 333:
                mapped = 111;
                break;
            case 334:
                mapped = 79;
                break;
            case 335:
                mapped = 111;
                break;
            case 336:
                mapped = 79;
                break;
            case 337:
                mapped = 111;
                break;
            case 338:
                mapped = 79;
                break;
            case 339:
                mapped = 111;
                break;
            case 340:
                mapped = 82;
                break;
            case 341:
                mapped = 114;
                break;
            case 342:
                mapped = 82;
                break;
            case 343:
                mapped = 114;
                break;
            case 344:
                mapped = 82;
                break;
            case 345:
                mapped = 114;
                break;
            case 346:
                mapped = 83;
                break;
            case 347:
                mapped = 115;
                break;
            case 348:
                mapped = 83;
                break;
            case 349:
                mapped = 115;
                break;
            case 350:
                mapped = 83;
                break;
            case 351:
                mapped = 115;
                break;
            case 352:
                mapped = 83;
                break;
            case 353:
                mapped = 115;
                break;
            // 354 to 359 give 84 and 116, then 360 to 371 give 85 and 117 in six pairs.
            case 354:
                mapped = 84;
                break;
            case 355:
                mapped = 116;
                break;
            case 356:
                mapped = 84;
                break;
            case 357:
                mapped = 116;
                break;
            case 358:
                mapped = 84;
                break;
            case 359:
                mapped = 116;
                break;
            case 360:
                mapped = 85;
                break;
            case 361:
                mapped = 117;
                break;
            case 362:
                mapped = 85;
                break;
            case 363:
                mapped = 117;
                break;
            case 364:
                mapped = 85;
                break;
            case 365:
                mapped = 117;
                break;
            case 366:
                mapped = 85;
                break;
            case 367:
                mapped = 117;
                break;
            case 368:
                mapped = 85;
                break;
            case 369:
                mapped = 117;
                break;
            case 370:
                mapped = 85;
                break;
            case 371:
                mapped = 117;
                break;
            // 372 to 375 finish the even-capital run with 87/119 and 89/121.
            case 372:
                mapped = 87;
                break;
            case 373:
                mapped = 119;
                break;
            case 374:
                mapped = 89;
                break;
            case 375:
                mapped = 121;
                break;
            // 376 stands alone and gives the capital 89, which shifts the next pairs back to
            // odd-capital: 377 gives 90, 378 gives 122, and so on through 382.
            case 376:
                mapped = 89;
                break;
            case 377:
                mapped = 90;
                break;
            case 378:
                mapped = 122;
                break;
            case 379:
                mapped = 90;
                break;
            case 380:
                mapped = 122;
                break;
            case 381:
                mapped = 90;
                break;
            case 382:
                mapped = 122;
                break;
            // Above 382 the cases are sparse, and any code between the listed ones becomes 63,
            // e.g. 384 gives 98 while 383 and 385 both give 63.
            case 384:
                mapped = 98;
                break;
            // These codes fold singly without a partner: 393 gives 68, 401 and 402 give 70 and
            // 102, 407 gives 73, 410 gives 108, and 415 and 416 both give 79.
            case 393:
                mapped = 68;
                break;
            case 401:
                mapped = 70;
                break;
            case 402:
                mapped = 102;
                break;
            case 407:
                mapped = 73;
                break;
            case 410:
                mapped = 108;
                break;
            case 415:
                mapped = 79;
                break;
            case 416:
                mapped = 79;
                break;
            case 417:
                mapped = 111;
                break;
            case 427:
                mapped = 116;
                break;
            case 430:
                mapped = 84;
                break;
            case 431:
                mapped = 85;
                break;
            case 432:
                mapped = 117;
                break;
            case 438:
                mapped = 122;
                break;
            // 461 to 476 use the odd-capital order again: 461 gives 65, 462 gives 97, and 467 to
            // 476 repeat 85 and 117 five times.
            case 461:
                mapped = 65;
                break;
            case 462:
                mapped = 97;
                break;
            case 463:
                mapped = 73;
                break;
            case 464:
                mapped = 105;
                break;
            case 465:
                mapped = 79;
                break;
            case 466:
                mapped = 111;
                break;
            case 467:
                mapped = 85;
                break;
            case 468:
                mapped = 117;
                break;
            case 469:
                mapped = 85;
                break;
            case 470:
                mapped = 117;
                break;
            case 471:
                mapped = 85;
                break;
            case 472:
                mapped = 117;
                break;
            case 473:
                mapped = 85;
                break;
            case 474:
                mapped = 117;
                break;
            case 475:
                mapped = 85;
                break;
            case 476:
                mapped = 117;
                break;
            // 478 and 479 return to even-capital with 65 and 97; 477 and 480 to 483 are unlisted
            // and give 63.
            case 478:
                mapped = 65;
                break;
            case 479:
                mapped = 97;
                break;
            // 484 to 493 keep the even-capital order with 71/103 twice, 75/107, and 79/111 twice;
            // 496 and 609 each give a small-letter byte, 106 and 103.
            case 484:
                mapped = 71;
                break;
            case 485:
                mapped = 103;
                break;
            case 486:
                mapped = 71;
                break;
            case 487:
                mapped = 103;
                break;
            case 488:
                mapped = 75;
                break;
            case 489:
                mapped = 107;
                break;
            case 490:
                mapped = 79;
                break;
            case 491:
                mapped = 111;
                break;
            case 492:
                mapped = 79;
                break;
            case 493:
                mapped = 111;
                break;
            case 496:
                mapped = 106;
                break;
            case 609:
                mapped = 103;
                break;
            // From 697 to 818 the targets are ASCII punctuation bytes rather than letters: 34 and
            // 39 for the quote marks, 94 for the caret, 95 for the underscore, 96 for the backtick
            // and 126 for the tilde.
            case 697:
                mapped = 39;
                break;
            case 698:
                mapped = 34;
                break;
            case 700:
                mapped = 39;
                break;
            case 708:
                mapped = 94;
                break;
            case 710:
                mapped = 94;
                break;
            case 712:
                mapped = 39;
                break;
            case 715:
                mapped = 96;
                break;
            case 717:
                mapped = 95;
                break;
            case 732:
                mapped = 126;
                break;
            // 768 to 818 follow the same scheme, e.g. 768 gives 96, 771 gives 126, and both 817
            // and 818 give 95.
            case 768:
                mapped = 96;
                break;
            case 770:
                mapped = 94;
                break;
            case 771:
                mapped = 126;
                break;
            case 782:
                mapped = 34;
                break;
            case 817:
                mapped = 95;
                break;
            case 818:
                mapped = 95;
                break;
            // 8192 to 8198 all give 32, the ASCII space, so seven different codes collapse into
            // one byte and cannot be told apart after decoding.
            case 8192:
                mapped = 32;
                break;
            case 8193:
                mapped = 32;
                break;
            case 8194:
                mapped = 32;
                break;
            case 8195:
                mapped = 32;
                break;
            case 8196:
                mapped = 32;
                break;
            case 8197:
                mapped = 32;
                break;
            case 8198:
                mapped = 32;
                break;
            // 8208 to 8212 give 45, the ASCII hyphen-minus, except 8210, which has no case and
            // becomes 63.
            case 8208:
                mapped = 45;
                break;
            case 8209:
                mapped = 45;
                break;
            case 8211:
                mapped = 45;
                break;
            case 8212:
                mapped = 45;
                break;
            // 8216 to 8222 give 39 or 34 for quote forms and 44 for 8218; 8219 is unlisted and
            // becomes 63.
            case 8216:
                mapped = 39;
                break;
            case 8217:
                mapped = 39;
                break;
            case 8218:
                mapped = 44;
                break;
            case 8220:
                mapped = 34;
                break;
            case 8221:
                mapped = 34;
                break;
            case 8222:
                mapped = 34;
                break;
            // 8226 and 8230 both give 46, the ASCII period, and 8242 and 8245 give 39 and 96.
            case 8226:
                mapped = 46;
                break;
            case 8230:
                mapped = 46;
                break;
            case 8242:
                mapped = 39;
                break;
            case 8245:
                mapped = 96;
                break;
            // 8249 and 8250 give 60 and 62, and 8482 gives the capital-letter byte 84.
            case 8249:
                mapped = 60;
                break;
            case 8250:
                mapped = 62;
                break;
            case 8482:
                mapped = 84;
                break;
            // From 65281 to 65374 each listed code maps to its value minus 65248, e.g. 65281 -
            // 65248 = 33 and 65374 - 65248 = 126, so results span ASCII 33 to 126.
            case 65281:
                mapped = 33;
                break;
            case 65282:
                mapped = 34;
                break;
            case 65283:
                mapped = 35;
                break;
            case 65284:
                mapped = 36;
                break;
            case 65285:
                mapped = 37;
                break;
            case 65286:
                mapped = 38;
                break;
            case 65287:
                mapped = 39;
                break;
            case 65288:
                mapped = 40;
                break;
            case 65289:
                mapped = 41;
                break;
            case 65290:
                mapped = 42;
                break;
            case 65291:
                mapped = 43;
                break;
            case 65292:
                mapped = 44;
                break;
            case 65293:
                mapped = 45;
                break;
            case 65294:
                mapped = 46;
                break;
            case 65295:
                mapped = 47;
                break;
            case 65296:
                mapped = 48;
                break;
            case 65297:
                mapped = 49;
                break;
            case 65298:
                mapped = 50;
                break;
            case 65299:
                mapped = 51;
                break;
            case 65300:
                mapped = 52;
                break;
            case 65301:
                mapped = 53;
                break;
            case 65302:
                mapped = 54;
                break;
            case 65303:
                mapped = 55;
                break;
            case 65304:
                mapped = 56;
                break;
            case 65305:
                mapped = 57;
                break;
            case 65306:
                mapped = 58;
                break;
            case 65307:
                mapped = 59;
                break;
            case 65308:
                mapped = 60;
                break;
            case 65309:
                mapped = 61;
                break;
            // 65311 has no case, yet the default gives 63, which equals 65311 - 65248, so the
            // whole run from 65281 to 65374 still follows the same offset.
            case 65310:
                mapped = 62;
                break;
            case 65312:
                mapped = 64;
                break;
            case 65313:
                mapped = 65;
                break;
            case 65314:
                mapped = 66;
                break;
            case 65315:
                mapped = 67;
                break;
            case 65316:
                mapped = 68;
                break;
            case 65317:
                mapped = 69;
                break;
            case 65318:
                mapped = 70;
                break;
            case 65319:
                mapped = 71;
                break;
            case 65320:
                mapped = 72;
                break;
            case 65321:
                mapped = 73;
                break;
            case 65322:
                mapped = 74;
                break;
            case 65323:
                mapped = 75;
                break;
            case 65324:
                mapped = 76;
                break;
            case 65325:
                mapped = 77;
                break;
            case 65326:
                mapped = 78;
                break;
            case 65327:
                mapped = 79;
                break;
            case 65328:
                mapped = 80;
                break;
            case 65329:
                mapped = 81;
                break;
            case 65330:
                mapped = 82;
                break;
            case 65331:
                mapped = 83;
                break;
            case 65332:
                mapped = 84;
                break;
            case 65333:
                mapped = 85;
                break;
            case 65334:
                mapped = 86;
                break;
            case 65335:
                mapped = 87;
                break;
            case 65336:
                mapped = 88;
                break;
            case 65337:
                mapped = 89;
                break;
            case 65338:
                mapped = 90;
                break;
            // The offset rule holds through the symbols between the two letter runs, e.g. 65339
            // gives 91 and 65344 gives 96.
            case 65339:
                mapped = 91;
                break;
            case 65340:
                mapped = 92;
                break;
            case 65341:
                mapped = 93;
                break;
            case 65342:
                mapped = 94;
                break;
            case 65343:
                mapped = 95;
                break;
            case 65344:
                mapped = 96;
                break;
            case 65345:
                mapped = 97;
                break;
            case 65346:
                mapped = 98;
                break;
            case 65347:
                mapped = 99;
                break;
            case 65348:
                mapped = 100;
                break;
            case 65349:
                mapped = 101;
                break;
            case 65350:
                mapped = 102;
                break;
            case 65351:
                mapped = 103;
                break;
            case 65352:
                mapped = 104;
                break;
            case 65353:
                mapped = 105;
                break;
            case 65354:
                mapped = 106;
                break;
            case 65355:
                mapped = 107;
                break;
            case 65356:
                mapped = 108;
                break;
            case 65357:
                mapped = 109;
                break;
            case 65358:
                mapped = 110;
                break;
            case 65359:
                mapped = 111;
                break;
            case 65360:
                mapped = 112;
                break;
            case 65361:
                mapped = 113;
                break;
            case 65362:
                mapped = 114;
                break;
            case 65363:
                mapped = 115;
                break;
            case 65364:
                mapped = 116;
                break;
            case 65365:
                mapped = 117;
                break;
            case 65366:
                mapped = 118;
                break;
            case 65367:
                mapped = 119;
                break;
            case 65368:
                mapped = 120;
                break;
            case 65369:
                mapped = 121;
                break;
            case 65370:
                mapped = 122;
                break;
            case 65371:
                mapped = 123;
                break;
            case 65372:
                mapped = 124;
                break;
            case 65373:
                mapped = 125;
                break;
            case 65374:
                mapped = 126;
                break;
            // Chars below 256 keep their value, but casting 128 to 255 into a byte wraps them to
            // negatives, e.g. 233 becomes -23, which byteToChar turns back into 233. Every other
            // unlisted char becomes 63, including surrogate code units, since they all lie above
            // 256.
            default:
                mapped = (byte)(c < 256 ? c : 63);
        }
        return mapped;
    }

    @Override
    protected char byteToChar(byte b) {
        // Masking with 255 undoes the sign extension from byte to int, e.g. byte -23 gives 233
        // rather than 65513, so results always stay between 0 and 255.
        return (char)(b & 255);
    }
}
