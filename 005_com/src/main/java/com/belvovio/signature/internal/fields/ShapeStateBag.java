/*
 * Holds forty-one package-visible fields typed as Object, with no behaviour; nothing in this class
 * limits what each slot holds, who sets it, or in what order.
 */
package com.belvovio.signature.internal.fields;

final class ShapeStateBag {
   Object slot01;
   Object slot02;
   Object slot03;
   Object slot04;
   Object slot05;
   Object slot06;
   Object slot07;
   Object slot08;
   Object slot09;
   Object slot10;
   Object slot11;
   Object slot12;
   Object slot13;
   Object slot14;
   Object slot15;
   Object slot16;
   Object slot17;
   Object slot18;
   Object slot19;
   Object slot20;
   Object slot21;
   Object slot22;
   Object slot23;
   Object slot24;
   Object slot25;
   Object slot26;
   Object slot27;
   Object slot28;
   Object slot29;
   Object slot30;
   Object slot31;
   Object slot32;
   Object slot33;
   Object slot34;
   Object slot35;
   Object slot36;
   Object slot37;
   Object slot38;
   Object slot39;
   Object slot40;
   Object slot41;
}
