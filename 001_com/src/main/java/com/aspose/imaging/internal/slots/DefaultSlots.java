/*
 * Supplies 141 Slot objects built from SlotDefinitions data, creating each one lazily and then
 * reusing it. Each getSlotN method checks its own static field. On the first call it builds a Slot
 * from getSlotNDefinition().getData(), sets the Slot's modifiable flag to false and stores it;
 * later calls return the stored object. Each field is read and written only by its matching
 * getter, so the getters do not depend on one another and can be called in any order. The
 * constructor is private and every member is static, so the class is used only through these
 * getters.
 */
package com.aspose.imaging.internal.slots;

/**
 * The class contains the cached slots with default data
 */
public final class DefaultSlots
{
    /**
     * The cached slots
     */
    private static Slot slot1;
    /**
     * Like slot1, each field from here to slot141 starts null and is filled only by its matching
     * getter, so null always means that slot has not been built yet.
     */
    private static Slot slot2;
    private static Slot slot3;
    private static Slot slot4;
    private static Slot slot5;
    private static Slot slot6;
    private static Slot slot7;
    private static Slot slot8;
    private static Slot slot9;
    private static Slot slot10;
    private static Slot slot11;
    private static Slot slot12;
    private static Slot slot13;
    private static Slot slot14;
    private static Slot slot15;
    private static Slot slot16;
    private static Slot slot17;
    private static Slot slot18;
    private static Slot slot19;
    private static Slot slot20;
    private static Slot slot21;
    private static Slot slot22;
    private static Slot slot23;
    private static Slot slot24;
    private static Slot slot25;
    private static Slot slot26;
    private static Slot slot27;
    private static Slot slot28;
    private static Slot slot29;
    private static Slot slot30;
    private static Slot slot31;
    private static Slot slot32;
    private static Slot slot33;
    private static Slot slot34;
    private static Slot slot35;
    private static Slot slot36;
    private static Slot slot37;
    private static Slot slot38;
    private static Slot slot39;
    private static Slot slot40;
    private static Slot slot41;
    private static Slot slot42;
    private static Slot slot43;
    private static Slot slot44;
    private static Slot slot45;
    private static Slot slot46;
    private static Slot slot47;
    private static Slot slot48;
    private static Slot slot49;
    private static Slot slot50;
    private static Slot slot51;
    private static Slot slot52;
    private static Slot slot53;
    private static Slot slot54;
    private static Slot slot55;
    private static Slot slot56;
    private static Slot slot57;
    private static Slot slot58;
    private static Slot slot59;
    private static Slot slot60;
    private static Slot slot61;
    private static Slot slot62;
    private static Slot slot63;
    private static Slot slot64;
    private static Slot slot65;
    private static Slot slot66;
    private static Slot slot67;
    private static Slot slot68;
    private static Slot slot69;
    private static Slot slot70;
    private static Slot slot71;
    private static Slot slot72;
    private static Slot slot73;
    private static Slot slot74;
    private static Slot slot75;
    private static Slot slot76;
    private static Slot slot77;
    private static Slot slot78;
    private static Slot slot79;
    private static Slot slot80;
    private static Slot slot81;
    private static Slot slot82;
    private static Slot slot83;
    private static Slot slot84;
    private static Slot slot85;
    private static Slot slot86;
    private static Slot slot87;
    private static Slot slot88;
    private static Slot slot89;
    private static Slot slot90;
    private static Slot slot91;
    private static Slot slot92;
    private static Slot slot93;
    private static Slot slot94;
    private static Slot slot95;
    private static Slot slot96;
    private static Slot slot97;
    private static Slot slot98;
    private static Slot slot99;
    private static Slot slot100;
    private static Slot slot101;
    private static Slot slot102;
    private static Slot slot103;
    private static Slot slot104;
    private static Slot slot105;
    private static Slot slot106;
    private static Slot slot107;
    private static Slot slot108;
    private static Slot slot109;
    private static Slot slot110;
    private static Slot slot111;
    private static Slot slot112;
    private static Slot slot113;
    private static Slot slot114;
    private static Slot slot115;
    private static Slot slot116;
    private static Slot slot117;
    private static Slot slot118;
    private static Slot slot119;
    private static Slot slot120;
    private static Slot slot121;
    private static Slot slot122;
    private static Slot slot123;
    private static Slot slot124;
    private static Slot slot125;
    private static Slot slot126;
    private static Slot slot127;
    private static Slot slot128;
    private static Slot slot129;
    private static Slot slot130;
    private static Slot slot131;
    private static Slot slot132;
    private static Slot slot133;
    private static Slot slot134;
    private static Slot slot135;
    private static Slot slot136;
    private static Slot slot137;
    private static Slot slot138;
    private static Slot slot139;
    private static Slot slot140;
    /**
     * The fields end at slot141, which matches the highest getter, getSlot141.
     */
    private static Slot slot141;

    /**
     * Private, so no code outside this class can create an instance; all access goes through the
     * static getters.
     */
    private DefaultSlots()
    {
    }

    /**
     * The Default Slot 1
     */
    public static Slot getSlot1()
    {
        // A null field means slot 1 has not been built yet. Nothing in this class sets slot1 back
        // to null, so this block runs only until one call completes it.
        if (slot1 == null) 
        {
            // Builds the slot from the matching definition's data. If the definition lookup or the
            // Slot constructor throws, slot1 is never assigned, so it stays null and the next call
            // tries again.
            slot1 = new Slot(SlotDefinitions.getSlot1Definition().getData());
            // The flag is cleared before the method returns, so even the first caller gets the
            // slot already marked unmodifiable. Nothing in this class sets it back to true.
            slot1.modifiable = false;
        }
        // Every call after the first returns this same object, so any state on it is shared by all
        // callers of getSlot1.
        return slot1;
    }

    /**
     * The Default Slot 2
     */
    public static Slot getSlot2()
    {
        // slot2 is null only before the first successful call, so slot 2 is built here just once.
        if (slot2 == null) 
        {
            slot2 = new Slot(SlotDefinitions.getSlot2Definition().getData());
            slot2.modifiable = false;
        }
        return slot2;
    }

    /**
     * The Default Slot 3
     */
    public static Slot getSlot3()
    {
        if (slot3 == null) 
        {
            // Builds from getSlot3Definition().getData(). If that call or the Slot constructor
            // throws, slot3 stays null and the next call retries.
            slot3 = new Slot(SlotDefinitions.getSlot3Definition().getData());
            slot3.modifiable = false;
        }
        return slot3;
    }

    /**
     * The Default Slot 4
     */
    public static Slot getSlot4()
    {
        if (slot4 == null) 
        {
            slot4 = new Slot(SlotDefinitions.getSlot4Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot4 is already
            // marked unmodifiable.
            slot4.modifiable = false;
        }
        return slot4;
    }

    /**
     * The Default Slot 5
     */
    public static Slot getSlot5()
    {
        if (slot5 == null) 
        {
            slot5 = new Slot(SlotDefinitions.getSlot5Definition().getData());
            slot5.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot5 yields this same object.
        return slot5;
    }

    /**
     * The Default Slot 6
     */
    public static Slot getSlot6()
    {
        // Nothing in this class resets slot6 to null, so once one build succeeds this check is
        // always false.
        if (slot6 == null) 
        {
            slot6 = new Slot(SlotDefinitions.getSlot6Definition().getData());
            slot6.modifiable = false;
        }
        return slot6;
    }

    /**
     * The Default Slot 7
     */
    public static Slot getSlot7()
    {
        // slot7 is null only before the first successful call, so slot 7 is built here just once.
        if (slot7 == null) 
        {
            slot7 = new Slot(SlotDefinitions.getSlot7Definition().getData());
            slot7.modifiable = false;
        }
        return slot7;
    }

    /**
     * The Default Slot 8
     */
    public static Slot getSlot8()
    {
        if (slot8 == null) 
        {
            // Builds from getSlot8Definition().getData(). If that call or the Slot constructor
            // throws, slot8 stays null and the next call retries.
            slot8 = new Slot(SlotDefinitions.getSlot8Definition().getData());
            slot8.modifiable = false;
        }
        return slot8;
    }

    /**
     * The Default Slot 9
     */
    public static Slot getSlot9()
    {
        if (slot9 == null) 
        {
            slot9 = new Slot(SlotDefinitions.getSlot9Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot9 is already
            // marked unmodifiable.
            slot9.modifiable = false;
        }
        return slot9;
    }

    /**
     * The Default Slot 10
     */
    public static Slot getSlot10()
    {
        if (slot10 == null) 
        {
            slot10 = new Slot(SlotDefinitions.getSlot10Definition().getData());
            slot10.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot10 yields this same object.
        return slot10;
    }

    /**
     * The Default Slot 11
     */
    public static Slot getSlot11()
    {
        // Nothing in this class resets slot11 to null, so once one build succeeds this check is
        // always false.
        if (slot11 == null) 
        {
            slot11 = new Slot(SlotDefinitions.getSlot11Definition().getData());
            slot11.modifiable = false;
        }
        return slot11;
    }

    /**
     * The Default Slot 12
     */
    public static Slot getSlot12()
    {
        // slot12 is null only before the first successful call, so slot 12 is built here just
        // once.
        if (slot12 == null) 
        {
            slot12 = new Slot(SlotDefinitions.getSlot12Definition().getData());
            slot12.modifiable = false;
        }
        return slot12;
    }

    /**
     * The Default Slot 13
     */
    public static Slot getSlot13()
    {
        if (slot13 == null) 
        {
            // Builds from getSlot13Definition().getData(). If that call or the Slot constructor
            // throws, slot13 stays null and the next call retries.
            slot13 = new Slot(SlotDefinitions.getSlot13Definition().getData());
            slot13.modifiable = false;
        }
        return slot13;
    }

    /**
     * The Default Slot 14
     */
    public static Slot getSlot14()
    {
        if (slot14 == null) 
        {
            slot14 = new Slot(SlotDefinitions.getSlot14Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot14 is already
            // marked unmodifiable.
            slot14.modifiable = false;
        }
        return slot14;
    }

    /**
     * The Default Slot 15
     */
    public static Slot getSlot15()
    {
        if (slot15 == null) 
        {
            slot15 = new Slot(SlotDefinitions.getSlot15Definition().getData());
            slot15.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot15 yields this same object.
        return slot15;
    }

    /**
     * The Default Slot 16
     */
    public static Slot getSlot16()
    {
        // Nothing in this class resets slot16 to null, so once one build succeeds this check is
        // always false.
        if (slot16 == null) 
        {
            slot16 = new Slot(SlotDefinitions.getSlot16Definition().getData());
            slot16.modifiable = false;
        }
        return slot16;
    }

    /**
     * The Default Slot 17
     */
    public static Slot getSlot17()
    {
        // slot17 is null only before the first successful call, so slot 17 is built here just
        // once.
        if (slot17 == null) 
        {
            slot17 = new Slot(SlotDefinitions.getSlot17Definition().getData());
            slot17.modifiable = false;
        }
        return slot17;
    }

    /**
     * The Default Slot 18
     */
    public static Slot getSlot18()
    {
        if (slot18 == null) 
        {
            // Builds from getSlot18Definition().getData(). If that call or the Slot constructor
            // throws, slot18 stays null and the next call retries.
            slot18 = new Slot(SlotDefinitions.getSlot18Definition().getData());
            slot18.modifiable = false;
        }
        return slot18;
    }

    /**
     * The Default Slot 19
     */
    public static Slot getSlot19()
    {
        if (slot19 == null) 
        {
            slot19 = new Slot(SlotDefinitions.getSlot19Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot19 is already
            // marked unmodifiable.
            slot19.modifiable = false;
        }
        return slot19;
    }

    /**
     * The Default Slot 20
     */
    public static Slot getSlot20()
    {
        if (slot20 == null) 
        {
            slot20 = new Slot(SlotDefinitions.getSlot20Definition().getData());
            slot20.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot20 yields this same object.
        return slot20;
    }

    /**
     * The Default Slot 21
     */
    public static Slot getSlot21()
    {
        // Nothing in this class resets slot21 to null, so once one build succeeds this check is
        // always false.
        if (slot21 == null) 
        {
            slot21 = new Slot(SlotDefinitions.getSlot21Definition().getData());
            slot21.modifiable = false;
        }
        return slot21;
    }

    /**
     * The Default Slot 22
     */
    public static Slot getSlot22()
    {
        // slot22 is null only before the first successful call, so slot 22 is built here just
        // once.
        if (slot22 == null) 
        {
            slot22 = new Slot(SlotDefinitions.getSlot22Definition().getData());
            slot22.modifiable = false;
        }
        return slot22;
    }

    /**
     * The Default Slot 23
     */
    public static Slot getSlot23()
    {
        if (slot23 == null) 
        {
            // Builds from getSlot23Definition().getData(). If that call or the Slot constructor
            // throws, slot23 stays null and the next call retries.
            slot23 = new Slot(SlotDefinitions.getSlot23Definition().getData());
            slot23.modifiable = false;
        }
        return slot23;
    }

    /**
     * The Default Slot 24
     */
    public static Slot getSlot24()
    {
        if (slot24 == null) 
        {
            slot24 = new Slot(SlotDefinitions.getSlot24Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot24 is already
            // marked unmodifiable.
            slot24.modifiable = false;
        }
        return slot24;
    }

    /**
     * The Default Slot 25
     */
    public static Slot getSlot25()
    {
        if (slot25 == null) 
        {
            slot25 = new Slot(SlotDefinitions.getSlot25Definition().getData());
            slot25.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot25 yields this same object.
        return slot25;
    }

    /**
     * The Default Slot 26
     */
    public static Slot getSlot26()
    {
        // Nothing in this class resets slot26 to null, so once one build succeeds this check is
        // always false.
        if (slot26 == null) 
        {
            slot26 = new Slot(SlotDefinitions.getSlot26Definition().getData());
            slot26.modifiable = false;
        }
        return slot26;
    }

    /**
     * The Default Slot 27
     */
    public static Slot getSlot27()
    {
        // slot27 is null only before the first successful call, so slot 27 is built here just
        // once.
        if (slot27 == null) 
        {
            slot27 = new Slot(SlotDefinitions.getSlot27Definition().getData());
            slot27.modifiable = false;
        }
        return slot27;
    }

    /**
     * The Default Slot 28
     */
    public static Slot getSlot28()
    {
        if (slot28 == null) 
        {
            // Builds from getSlot28Definition().getData(). If that call or the Slot constructor
            // throws, slot28 stays null and the next call retries.
            slot28 = new Slot(SlotDefinitions.getSlot28Definition().getData());
            slot28.modifiable = false;
        }
        return slot28;
    }

    /**
     * The Default Slot 29
     */
    public static Slot getSlot29()
    {
        if (slot29 == null) 
        {
            slot29 = new Slot(SlotDefinitions.getSlot29Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot29 is already
            // marked unmodifiable.
            slot29.modifiable = false;
        }
        return slot29;
    }

    /**
     * The Default Slot 30
     */
    public static Slot getSlot30()
    {
        if (slot30 == null) 
        {
            slot30 = new Slot(SlotDefinitions.getSlot30Definition().getData());
            slot30.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot30 yields this same object.
        return slot30;
    }

    /**
     * The Default Slot 31
     */
    public static Slot getSlot31()
    {
        // Nothing in this class resets slot31 to null, so once one build succeeds this check is
        // always false.
        if (slot31 == null) 
        {
            slot31 = new Slot(SlotDefinitions.getSlot31Definition().getData());
            slot31.modifiable = false;
        }
        return slot31;
    }

    /**
     * The Default Slot 32
     */
    public static Slot getSlot32()
    {
        // slot32 is null only before the first successful call, so slot 32 is built here just
        // once.
        if (slot32 == null) 
        {
            slot32 = new Slot(SlotDefinitions.getSlot32Definition().getData());
            slot32.modifiable = false;
        }
        return slot32;
    }

    /**
     * The Default Slot 33
     */
    public static Slot getSlot33()
    {
        if (slot33 == null) 
        {
            // Builds from getSlot33Definition().getData(). If that call or the Slot constructor
            // throws, slot33 stays null and the next call retries.
            slot33 = new Slot(SlotDefinitions.getSlot33Definition().getData());
            slot33.modifiable = false;
        }
        return slot33;
    }

    /**
     * The Default Slot 34
     */
    public static Slot getSlot34()
    {
        if (slot34 == null) 
        {
            slot34 = new Slot(SlotDefinitions.getSlot34Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot34 is already
            // marked unmodifiable.
            slot34.modifiable = false;
        }
        return slot34;
    }

    /**
     * The Default Slot 35
     */
    public static Slot getSlot35()
    {
        if (slot35 == null) 
        {
            slot35 = new Slot(SlotDefinitions.getSlot35Definition().getData());
            slot35.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot35 yields this same object.
        return slot35;
    }

    /**
     * The Default Slot 36
     */
    public static Slot getSlot36()
    {
        // Nothing in this class resets slot36 to null, so once one build succeeds this check is
        // always false.
        if (slot36 == null) 
        {
            slot36 = new Slot(SlotDefinitions.getSlot36Definition().getData());
            slot36.modifiable = false;
        }
        return slot36;
    }

    /**
     * The Default Slot 37
     */
    public static Slot getSlot37()
    {
        // slot37 is null only before the first successful call, so slot 37 is built here just
        // once.
        if (slot37 == null) 
        {
            slot37 = new Slot(SlotDefinitions.getSlot37Definition().getData());
            slot37.modifiable = false;
        }
        return slot37;
    }

    /**
     * The Default Slot 38
     */
    public static Slot getSlot38()
    {
        if (slot38 == null) 
        {
            // Builds from getSlot38Definition().getData(). If that call or the Slot constructor
            // throws, slot38 stays null and the next call retries.
            slot38 = new Slot(SlotDefinitions.getSlot38Definition().getData());
            slot38.modifiable = false;
        }
        return slot38;
    }

    /**
     * The Default Slot 39
     */
    public static Slot getSlot39()
    {
        if (slot39 == null) 
        {
            slot39 = new Slot(SlotDefinitions.getSlot39Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot39 is already
            // marked unmodifiable.
            slot39.modifiable = false;
        }
        return slot39;
    }

    /**
     * The Default Slot 40
     */
    public static Slot getSlot40()
    {
        if (slot40 == null) 
        {
            slot40 = new Slot(SlotDefinitions.getSlot40Definition().getData());
            slot40.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot40 yields this same object.
        return slot40;
    }

    /**
     * The Default Slot 41
     */
    public static Slot getSlot41()
    {
        // Nothing in this class resets slot41 to null, so once one build succeeds this check is
        // always false.
        if (slot41 == null) 
        {
            slot41 = new Slot(SlotDefinitions.getSlot41Definition().getData());
            slot41.modifiable = false;
        }
        return slot41;
    }

    /**
     * The Default Slot 42
     */
    public static Slot getSlot42()
    {
        // slot42 is null only before the first successful call, so slot 42 is built here just
        // once.
        if (slot42 == null) 
        {
            slot42 = new Slot(SlotDefinitions.getSlot42Definition().getData());
            slot42.modifiable = false;
        }
        return slot42;
    }

    /**
     * The Default Slot 43
     */
    public static Slot getSlot43()
    {
        if (slot43 == null) 
        {
            // Builds from getSlot43Definition().getData(). If that call or the Slot constructor
            // throws, slot43 stays null and the next call retries.
            slot43 = new Slot(SlotDefinitions.getSlot43Definition().getData());
            slot43.modifiable = false;
        }
        return slot43;
    }

    /**
     * The Default Slot 44
     */
    public static Slot getSlot44()
    {
        if (slot44 == null) 
        {
            slot44 = new Slot(SlotDefinitions.getSlot44Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot44 is already
            // marked unmodifiable.
            slot44.modifiable = false;
        }
        return slot44;
    }

    /**
     * The Default Slot 45
     */
    public static Slot getSlot45()
    {
        if (slot45 == null) 
        {
            slot45 = new Slot(SlotDefinitions.getSlot45Definition().getData());
            slot45.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot45 yields this same object.
        return slot45;
    }

    /**
     * The Default Slot 46
     */
    public static Slot getSlot46()
    {
        // Nothing in this class resets slot46 to null, so once one build succeeds this check is
        // always false.
        if (slot46 == null) 
        {
            slot46 = new Slot(SlotDefinitions.getSlot46Definition().getData());
            slot46.modifiable = false;
        }
        return slot46;
    }

    /**
     * The Default Slot 47
     */
    public static Slot getSlot47()
    {
        // slot47 is null only before the first successful call, so slot 47 is built here just
        // once.
        if (slot47 == null) 
        {
            slot47 = new Slot(SlotDefinitions.getSlot47Definition().getData());
            slot47.modifiable = false;
        }
        return slot47;
    }

    /**
     * The Default Slot 48
     */
    public static Slot getSlot48()
    {
        if (slot48 == null) 
        {
            // Builds from getSlot48Definition().getData(). If that call or the Slot constructor
            // throws, slot48 stays null and the next call retries.
            slot48 = new Slot(SlotDefinitions.getSlot48Definition().getData());
            slot48.modifiable = false;
        }
        return slot48;
    }

    /**
     * The Default Slot 49
     */
    public static Slot getSlot49()
    {
        if (slot49 == null) 
        {
            slot49 = new Slot(SlotDefinitions.getSlot49Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot49 is already
            // marked unmodifiable.
            slot49.modifiable = false;
        }
        return slot49;
    }

    /**
     * The Default Slot 50
     */
    public static Slot getSlot50()
    {
        if (slot50 == null) 
        {
            slot50 = new Slot(SlotDefinitions.getSlot50Definition().getData());
            slot50.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot50 yields this same object.
        return slot50;
    }

    /**
     * The Default Slot 51
     */
    public static Slot getSlot51()
    {
        // Nothing in this class resets slot51 to null, so once one build succeeds this check is
        // always false.
        if (slot51 == null) 
        {
            slot51 = new Slot(SlotDefinitions.getSlot51Definition().getData());
            slot51.modifiable = false;
        }
        return slot51;
    }

    /**
     * The Default Slot 52
     */
    public static Slot getSlot52()
    {
        // slot52 is null only before the first successful call, so slot 52 is built here just
        // once.
        if (slot52 == null) 
        {
            slot52 = new Slot(SlotDefinitions.getSlot52Definition().getData());
            slot52.modifiable = false;
        }
        return slot52;
    }

    /**
     * The Default Slot 53
     */
    public static Slot getSlot53()
    {
        if (slot53 == null) 
        {
            // Builds from getSlot53Definition().getData(). If that call or the Slot constructor
            // throws, slot53 stays null and the next call retries.
            slot53 = new Slot(SlotDefinitions.getSlot53Definition().getData());
            slot53.modifiable = false;
        }
        return slot53;
    }

    /**
     * The Default Slot 54
     */
    public static Slot getSlot54()
    {
        if (slot54 == null) 
        {
            slot54 = new Slot(SlotDefinitions.getSlot54Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot54 is already
            // marked unmodifiable.
            slot54.modifiable = false;
        }
        return slot54;
    }

    /**
     * The Default Slot 55
     */
    public static Slot getSlot55()
    {
        if (slot55 == null) 
        {
            slot55 = new Slot(SlotDefinitions.getSlot55Definition().getData());
            slot55.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot55 yields this same object.
        return slot55;
    }

    /**
     * The Default Slot 56
     */
    public static Slot getSlot56()
    {
        // Nothing in this class resets slot56 to null, so once one build succeeds this check is
        // always false.
        if (slot56 == null) 
        {
            slot56 = new Slot(SlotDefinitions.getSlot56Definition().getData());
            slot56.modifiable = false;
        }
        return slot56;
    }

    /**
     * The Default Slot 57
     */
    public static Slot getSlot57()
    {
        // slot57 is null only before the first successful call, so slot 57 is built here just
        // once.
        if (slot57 == null) 
        {
            slot57 = new Slot(SlotDefinitions.getSlot57Definition().getData());
            slot57.modifiable = false;
        }
        return slot57;
    }

    /**
     * The Default Slot 58
     */
    public static Slot getSlot58()
    {
        if (slot58 == null) 
        {
            // Builds from getSlot58Definition().getData(). If that call or the Slot constructor
            // throws, slot58 stays null and the next call retries.
            slot58 = new Slot(SlotDefinitions.getSlot58Definition().getData());
            slot58.modifiable = false;
        }
        return slot58;
    }

    /**
     * The Default Slot 59
     */
    public static Slot getSlot59()
    {
        if (slot59 == null) 
        {
            slot59 = new Slot(SlotDefinitions.getSlot59Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot59 is already
            // marked unmodifiable.
            slot59.modifiable = false;
        }
        return slot59;
    }

    /**
     * The Default Slot 60
     */
    public static Slot getSlot60()
    {
        if (slot60 == null) 
        {
            slot60 = new Slot(SlotDefinitions.getSlot60Definition().getData());
            slot60.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot60 yields this same object.
        return slot60;
    }

    /**
     * The Default Slot 61
     */
    public static Slot getSlot61()
    {
        // Nothing in this class resets slot61 to null, so once one build succeeds this check is
        // always false.
        if (slot61 == null) 
        {
            slot61 = new Slot(SlotDefinitions.getSlot61Definition().getData());
            slot61.modifiable = false;
        }
        return slot61;
    }

    /**
     * The Default Slot 62
     */
    public static Slot getSlot62()
    {
        // slot62 is null only before the first successful call, so slot 62 is built here just
        // once.
        if (slot62 == null) 
        {
            slot62 = new Slot(SlotDefinitions.getSlot62Definition().getData());
            slot62.modifiable = false;
        }
        return slot62;
    }

    /**
     * The Default Slot 63
     */
    public static Slot getSlot63()
    {
        if (slot63 == null) 
        {
            // Builds from getSlot63Definition().getData(). If that call or the Slot constructor
            // throws, slot63 stays null and the next call retries.
            slot63 = new Slot(SlotDefinitions.getSlot63Definition().getData());
            slot63.modifiable = false;
        }
        return slot63;
    }

    /**
     * The Default Slot 64
     */
    public static Slot getSlot64()
    {
        if (slot64 == null) 
        {
            slot64 = new Slot(SlotDefinitions.getSlot64Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot64 is already
            // marked unmodifiable.
            slot64.modifiable = false;
        }
        return slot64;
    }

    /**
     * The Default Slot 65
     */
    public static Slot getSlot65()
    {
        if (slot65 == null) 
        {
            slot65 = new Slot(SlotDefinitions.getSlot65Definition().getData());
            slot65.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot65 yields this same object.
        return slot65;
    }

    /**
     * The Default Slot 66
     */
    public static Slot getSlot66()
    {
        // Nothing in this class resets slot66 to null, so once one build succeeds this check is
        // always false.
        if (slot66 == null) 
        {
            slot66 = new Slot(SlotDefinitions.getSlot66Definition().getData());
            slot66.modifiable = false;
        }
        return slot66;
    }

    /**
     * The Default Slot 67
     */
    public static Slot getSlot67()
    {
        // slot67 is null only before the first successful call, so slot 67 is built here just
        // once.
        if (slot67 == null) 
        {
            slot67 = new Slot(SlotDefinitions.getSlot67Definition().getData());
            slot67.modifiable = false;
        }
        return slot67;
    }

    /**
     * The Default Slot 68
     */
    public static Slot getSlot68()
    {
        if (slot68 == null) 
        {
            // Builds from getSlot68Definition().getData(). If that call or the Slot constructor
            // throws, slot68 stays null and the next call retries.
            slot68 = new Slot(SlotDefinitions.getSlot68Definition().getData());
            slot68.modifiable = false;
        }
        return slot68;
    }

    /**
     * The Default Slot 69
     */
    public static Slot getSlot69()
    {
        if (slot69 == null) 
        {
            slot69 = new Slot(SlotDefinitions.getSlot69Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot69 is already
            // marked unmodifiable.
            slot69.modifiable = false;
        }
        return slot69;
    }

    /**
     * The Default Slot 70
     */
    public static Slot getSlot70()
    {
        if (slot70 == null) 
        {
            slot70 = new Slot(SlotDefinitions.getSlot70Definition().getData());
            slot70.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot70 yields this same object.
        return slot70;
    }

    /**
     * The Default Slot 71
     */
    public static Slot getSlot71()
    {
        // Nothing in this class resets slot71 to null, so once one build succeeds this check is
        // always false.
        if (slot71 == null) 
        {
            slot71 = new Slot(SlotDefinitions.getSlot71Definition().getData());
            slot71.modifiable = false;
        }
        return slot71;
    }

    /**
     * The Default Slot 72
     */
    public static Slot getSlot72()
    {
        // slot72 is null only before the first successful call, so slot 72 is built here just
        // once.
        if (slot72 == null) 
        {
            slot72 = new Slot(SlotDefinitions.getSlot72Definition().getData());
            slot72.modifiable = false;
        }
        return slot72;
    }

    /**
     * The Default Slot 73
     */
    public static Slot getSlot73()
    {
        if (slot73 == null) 
        {
            // Builds from getSlot73Definition().getData(). If that call or the Slot constructor
            // throws, slot73 stays null and the next call retries.
            slot73 = new Slot(SlotDefinitions.getSlot73Definition().getData());
            slot73.modifiable = false;
        }
        return slot73;
    }

    /**
     * The Default Slot 74
     */
    public static Slot getSlot74()
    {
        if (slot74 == null) 
        {
            slot74 = new Slot(SlotDefinitions.getSlot74Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot74 is already
            // marked unmodifiable.
            slot74.modifiable = false;
        }
        return slot74;
    }

    /**
     * The Default Slot 75
     */
    public static Slot getSlot75()
    {
        if (slot75 == null) 
        {
            slot75 = new Slot(SlotDefinitions.getSlot75Definition().getData());
            slot75.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot75 yields this same object.
        return slot75;
    }

    /**
     * The Default Slot 76
     */
    public static Slot getSlot76()
    {
        // Nothing in this class resets slot76 to null, so once one build succeeds this check is
        // always false.
        if (slot76 == null) 
        {
            slot76 = new Slot(SlotDefinitions.getSlot76Definition().getData());
            slot76.modifiable = false;
        }
        return slot76;
    }

    /**
     * The Default Slot 77
     */
    public static Slot getSlot77()
    {
        // slot77 is null only before the first successful call, so slot 77 is built here just
        // once.
        if (slot77 == null) 
        {
            slot77 = new Slot(SlotDefinitions.getSlot77Definition().getData());
            slot77.modifiable = false;
        }
        return slot77;
    }

    /**
     * The Default Slot 78
     */
    public static Slot getSlot78()
    {
        if (slot78 == null) 
        {
            // Builds from getSlot78Definition().getData(). If that call or the Slot constructor
            // throws, slot78 stays null and the next call retries.
            slot78 = new Slot(SlotDefinitions.getSlot78Definition().getData());
            slot78.modifiable = false;
        }
        return slot78;
    }

    /**
     * The Default Slot 79
     */
    public static Slot getSlot79()
    {
        if (slot79 == null) 
        {
            slot79 = new Slot(SlotDefinitions.getSlot79Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot79 is already
            // marked unmodifiable.
            slot79.modifiable = false;
        }
        return slot79;
    }

    /**
     * The Default Slot 80
     */
    public static Slot getSlot80()
    {
        if (slot80 == null) 
        {
            slot80 = new Slot(SlotDefinitions.getSlot80Definition().getData());
            slot80.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot80 yields this same object.
        return slot80;
    }

    /**
     * The Default Slot 81
     */
    public static Slot getSlot81()
    {
        // Nothing in this class resets slot81 to null, so once one build succeeds this check is
        // always false.
        if (slot81 == null) 
        {
            slot81 = new Slot(SlotDefinitions.getSlot81Definition().getData());
            slot81.modifiable = false;
        }
        return slot81;
    }

    /**
     * The Default Slot 82
     */
    public static Slot getSlot82()
    {
        // slot82 is null only before the first successful call, so slot 82 is built here just
        // once.
        if (slot82 == null) 
        {
            slot82 = new Slot(SlotDefinitions.getSlot82Definition().getData());
            slot82.modifiable = false;
        }
        return slot82;
    }

    /**
     * The Default Slot 83
     */
    public static Slot getSlot83()
    {
        if (slot83 == null) 
        {
            // Builds from getSlot83Definition().getData(). If that call or the Slot constructor
            // throws, slot83 stays null and the next call retries.
            slot83 = new Slot(SlotDefinitions.getSlot83Definition().getData());
            slot83.modifiable = false;
        }
        return slot83;
    }

    /**
     * The Default Slot 84
     */
    public static Slot getSlot84()
    {
        if (slot84 == null) 
        {
            slot84 = new Slot(SlotDefinitions.getSlot84Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot84 is already
            // marked unmodifiable.
            slot84.modifiable = false;
        }
        return slot84;
    }

    /**
     * The Default Slot 85
     */
    public static Slot getSlot85()
    {
        if (slot85 == null) 
        {
            slot85 = new Slot(SlotDefinitions.getSlot85Definition().getData());
            slot85.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot85 yields this same object.
        return slot85;
    }

    /**
     * The Default Slot 86
     */
    public static Slot getSlot86()
    {
        // Nothing in this class resets slot86 to null, so once one build succeeds this check is
        // always false.
        if (slot86 == null) 
        {
            slot86 = new Slot(SlotDefinitions.getSlot86Definition().getData());
            slot86.modifiable = false;
        }
        return slot86;
    }

    /**
     * The Default Slot 87
     */
    public static Slot getSlot87()
    {
        // slot87 is null only before the first successful call, so slot 87 is built here just
        // once.
        if (slot87 == null) 
        {
            slot87 = new Slot(SlotDefinitions.getSlot87Definition().getData());
            slot87.modifiable = false;
        }
        return slot87;
    }

    /**
     * The Default Slot 88
     */
    public static Slot getSlot88()
    {
        if (slot88 == null) 
        {
            // Builds from getSlot88Definition().getData(). If that call or the Slot constructor
            // throws, slot88 stays null and the next call retries.
            slot88 = new Slot(SlotDefinitions.getSlot88Definition().getData());
            slot88.modifiable = false;
        }
        return slot88;
    }

    /**
     * The Default Slot 89
     */
    public static Slot getSlot89()
    {
        if (slot89 == null) 
        {
            slot89 = new Slot(SlotDefinitions.getSlot89Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot89 is already
            // marked unmodifiable.
            slot89.modifiable = false;
        }
        return slot89;
    }

    /**
     * The Default Slot 90
     */
    public static Slot getSlot90()
    {
        if (slot90 == null) 
        {
            slot90 = new Slot(SlotDefinitions.getSlot90Definition().getData());
            slot90.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot90 yields this same object.
        return slot90;
    }

    /**
     * The Default Slot 91
     */
    public static Slot getSlot91()
    {
        // Nothing in this class resets slot91 to null, so once one build succeeds this check is
        // always false.
        if (slot91 == null) 
        {
            slot91 = new Slot(SlotDefinitions.getSlot91Definition().getData());
            slot91.modifiable = false;
        }
        return slot91;
    }

    /**
     * The Default Slot 92
     */
    public static Slot getSlot92()
    {
        // slot92 is null only before the first successful call, so slot 92 is built here just
        // once.
        if (slot92 == null) 
        {
            slot92 = new Slot(SlotDefinitions.getSlot92Definition().getData());
            slot92.modifiable = false;
        }
        return slot92;
    }

    /**
     * The Default Slot 93
     */
    public static Slot getSlot93()
    {
        if (slot93 == null) 
        {
            // Builds from getSlot93Definition().getData(). If that call or the Slot constructor
            // throws, slot93 stays null and the next call retries.
            slot93 = new Slot(SlotDefinitions.getSlot93Definition().getData());
            slot93.modifiable = false;
        }
        return slot93;
    }

    /**
     * The Default Slot 94
     */
    public static Slot getSlot94()
    {
        if (slot94 == null) 
        {
            slot94 = new Slot(SlotDefinitions.getSlot94Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot94 is already
            // marked unmodifiable.
            slot94.modifiable = false;
        }
        return slot94;
    }

    /**
     * The Default Slot 95
     */
    public static Slot getSlot95()
    {
        if (slot95 == null) 
        {
            slot95 = new Slot(SlotDefinitions.getSlot95Definition().getData());
            slot95.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot95 yields this same object.
        return slot95;
    }

    /**
     * The Default Slot 96
     */
    public static Slot getSlot96()
    {
        // Nothing in this class resets slot96 to null, so once one build succeeds this check is
        // always false.
        if (slot96 == null) 
        {
            slot96 = new Slot(SlotDefinitions.getSlot96Definition().getData());
            slot96.modifiable = false;
        }
        return slot96;
    }

    /**
     * The Default Slot 97
     */
    public static Slot getSlot97()
    {
        // slot97 is null only before the first successful call, so slot 97 is built here just
        // once.
        if (slot97 == null) 
        {
            slot97 = new Slot(SlotDefinitions.getSlot97Definition().getData());
            slot97.modifiable = false;
        }
        return slot97;
    }

    /**
     * The Default Slot 98
     */
    public static Slot getSlot98()
    {
        if (slot98 == null) 
        {
            // Builds from getSlot98Definition().getData(). If that call or the Slot constructor
            // throws, slot98 stays null and the next call retries.
            slot98 = new Slot(SlotDefinitions.getSlot98Definition().getData());
            slot98.modifiable = false;
        }
        return slot98;
    }

    /**
     * The Default Slot 99
     */
    public static Slot getSlot99()
    {
        if (slot99 == null) 
        {
            slot99 = new Slot(SlotDefinitions.getSlot99Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot99 is already
            // marked unmodifiable.
            slot99.modifiable = false;
        }
        return slot99;
    }

    /**
     * The Default Slot 100
     */
    public static Slot getSlot100()
    {
        if (slot100 == null) 
        {
            slot100 = new Slot(SlotDefinitions.getSlot100Definition().getData());
            slot100.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot100 yields this same object.
        return slot100;
    }

    /**
     * The Default Slot 101
     */
    public static Slot getSlot101()
    {
        // Nothing in this class resets slot101 to null, so once one build succeeds this check is
        // always false.
        if (slot101 == null) 
        {
            slot101 = new Slot(SlotDefinitions.getSlot101Definition().getData());
            slot101.modifiable = false;
        }
        return slot101;
    }

    /**
     * The Default Slot 102
     */
    public static Slot getSlot102()
    {
        // slot102 is null only before the first successful call, so slot 102 is built here just
        // once.
        if (slot102 == null) 
        {
            slot102 = new Slot(SlotDefinitions.getSlot102Definition().getData());
            slot102.modifiable = false;
        }
        return slot102;
    }

    /**
     * The Default Slot 103
     */
    public static Slot getSlot103()
    {
        if (slot103 == null) 
        {
            // Builds from getSlot103Definition().getData(). If that call or the Slot constructor
            // throws, slot103 stays null and the next call retries.
            slot103 = new Slot(SlotDefinitions.getSlot103Definition().getData());
            slot103.modifiable = false;
        }
        return slot103;
    }

    /**
     * The Default Slot 104
     */
    public static Slot getSlot104()
    {
        if (slot104 == null) 
        {
            slot104 = new Slot(SlotDefinitions.getSlot104Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot104 is already
            // marked unmodifiable.
            slot104.modifiable = false;
        }
        return slot104;
    }

    /**
     * The Default Slot 105
     */
    public static Slot getSlot105()
    {
        if (slot105 == null) 
        {
            slot105 = new Slot(SlotDefinitions.getSlot105Definition().getData());
            slot105.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot105 yields this same object.
        return slot105;
    }

    /**
     * The Default Slot 106
     */
    public static Slot getSlot106()
    {
        // Nothing in this class resets slot106 to null, so once one build succeeds this check is
        // always false.
        if (slot106 == null) 
        {
            slot106 = new Slot(SlotDefinitions.getSlot106Definition().getData());
            slot106.modifiable = false;
        }
        return slot106;
    }

    /**
     * The Default Slot 107
     */
    public static Slot getSlot107()
    {
        // slot107 is null only before the first successful call, so slot 107 is built here just
        // once.
        if (slot107 == null) 
        {
            slot107 = new Slot(SlotDefinitions.getSlot107Definition().getData());
            slot107.modifiable = false;
        }
        return slot107;
    }

    /**
     * The Default Slot 108
     */
    public static Slot getSlot108()
    {
        if (slot108 == null) 
        {
            // Builds from getSlot108Definition().getData(). If that call or the Slot constructor
            // throws, slot108 stays null and the next call retries.
            slot108 = new Slot(SlotDefinitions.getSlot108Definition().getData());
            slot108.modifiable = false;
        }
        return slot108;
    }

    /**
     * The Default Slot 109
     */
    public static Slot getSlot109()
    {
        if (slot109 == null) 
        {
            slot109 = new Slot(SlotDefinitions.getSlot109Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot109 is already
            // marked unmodifiable.
            slot109.modifiable = false;
        }
        return slot109;
    }

    /**
     * The Default Slot 110
     */
    public static Slot getSlot110()
    {
        if (slot110 == null) 
        {
            slot110 = new Slot(SlotDefinitions.getSlot110Definition().getData());
            slot110.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot110 yields this same object.
        return slot110;
    }

    /**
     * The Default Slot 111
     */
    public static Slot getSlot111()
    {
        // Nothing in this class resets slot111 to null, so once one build succeeds this check is
        // always false.
        if (slot111 == null) 
        {
            slot111 = new Slot(SlotDefinitions.getSlot111Definition().getData());
            slot111.modifiable = false;
        }
        return slot111;
    }

    /**
     * The Default Slot 112
     */
    public static Slot getSlot112()
    {
        // slot112 is null only before the first successful call, so slot 112 is built here just
        // once.
        if (slot112 == null) 
        {
            slot112 = new Slot(SlotDefinitions.getSlot112Definition().getData());
            slot112.modifiable = false;
        }
        return slot112;
    }

    /**
     * The Default Slot 113
     */
    public static Slot getSlot113()
    {
        if (slot113 == null) 
        {
            // Builds from getSlot113Definition().getData(). If that call or the Slot constructor
            // throws, slot113 stays null and the next call retries.
            slot113 = new Slot(SlotDefinitions.getSlot113Definition().getData());
            slot113.modifiable = false;
        }
        return slot113;
    }

    /**
     * The Default Slot 114
     */
    public static Slot getSlot114()
    {
        if (slot114 == null) 
        {
            slot114 = new Slot(SlotDefinitions.getSlot114Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot114 is already
            // marked unmodifiable.
            slot114.modifiable = false;
        }
        return slot114;
    }

    /**
     * The Default Slot 115
     */
    public static Slot getSlot115()
    {
        if (slot115 == null) 
        {
            slot115 = new Slot(SlotDefinitions.getSlot115Definition().getData());
            slot115.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot115 yields this same object.
        return slot115;
    }

    /**
     * The Default Slot 116
     */
    public static Slot getSlot116()
    {
        // Nothing in this class resets slot116 to null, so once one build succeeds this check is
        // always false.
        if (slot116 == null) 
        {
            slot116 = new Slot(SlotDefinitions.getSlot116Definition().getData());
            slot116.modifiable = false;
        }
        return slot116;
    }

    /**
     * The Default Slot 117
     */
    public static Slot getSlot117()
    {
        // slot117 is null only before the first successful call, so slot 117 is built here just
        // once.
        if (slot117 == null) 
        {
            slot117 = new Slot(SlotDefinitions.getSlot117Definition().getData());
            slot117.modifiable = false;
        }
        return slot117;
    }

    /**
     * The Default Slot 118
     */
    public static Slot getSlot118()
    {
        if (slot118 == null) 
        {
            // Builds from getSlot118Definition().getData(). If that call or the Slot constructor
            // throws, slot118 stays null and the next call retries.
            slot118 = new Slot(SlotDefinitions.getSlot118Definition().getData());
            slot118.modifiable = false;
        }
        return slot118;
    }

    /**
     * The Default Slot 119
     */
    public static Slot getSlot119()
    {
        if (slot119 == null) 
        {
            slot119 = new Slot(SlotDefinitions.getSlot119Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot119 is already
            // marked unmodifiable.
            slot119.modifiable = false;
        }
        return slot119;
    }

    /**
     * The Default Slot 120
     */
    public static Slot getSlot120()
    {
        if (slot120 == null) 
        {
            slot120 = new Slot(SlotDefinitions.getSlot120Definition().getData());
            slot120.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot120 yields this same object.
        return slot120;
    }

    /**
     * The Default Slot 121
     */
    public static Slot getSlot121()
    {
        // Nothing in this class resets slot121 to null, so once one build succeeds this check is
        // always false.
        if (slot121 == null) 
        {
            slot121 = new Slot(SlotDefinitions.getSlot121Definition().getData());
            slot121.modifiable = false;
        }
        return slot121;
    }

    /**
     * The Default Slot 122
     */
    public static Slot getSlot122()
    {
        // slot122 is null only before the first successful call, so slot 122 is built here just
        // once.
        if (slot122 == null) 
        {
            slot122 = new Slot(SlotDefinitions.getSlot122Definition().getData());
            slot122.modifiable = false;
        }
        return slot122;
    }

    /**
     * The Default Slot 123
     */
    public static Slot getSlot123()
    {
        if (slot123 == null) 
        {
            // Builds from getSlot123Definition().getData(). If that call or the Slot constructor
            // throws, slot123 stays null and the next call retries.
            slot123 = new Slot(SlotDefinitions.getSlot123Definition().getData());
            slot123.modifiable = false;
        }
        return slot123;
    }

    /**
     * The Default Slot 124
     */
    public static Slot getSlot124()
    {
        if (slot124 == null) 
        {
            slot124 = new Slot(SlotDefinitions.getSlot124Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot124 is already
            // marked unmodifiable.
            slot124.modifiable = false;
        }
        return slot124;
    }

    /**
     * The Default Slot 125
     */
    public static Slot getSlot125()
    {
        if (slot125 == null) 
        {
            slot125 = new Slot(SlotDefinitions.getSlot125Definition().getData());
            slot125.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot125 yields this same object.
        return slot125;
    }

    /**
     * The Default Slot 126
     */
    public static Slot getSlot126()
    {
        // Nothing in this class resets slot126 to null, so once one build succeeds this check is
        // always false.
        if (slot126 == null) 
        {
            slot126 = new Slot(SlotDefinitions.getSlot126Definition().getData());
            slot126.modifiable = false;
        }
        return slot126;
    }

    /**
     * The Default Slot 127
     */
    public static Slot getSlot127()
    {
        // slot127 is null only before the first successful call, so slot 127 is built here just
        // once.
        if (slot127 == null) 
        {
            slot127 = new Slot(SlotDefinitions.getSlot127Definition().getData());
            slot127.modifiable = false;
        }
        return slot127;
    }

    /**
     * The Default Slot 128
     */
    public static Slot getSlot128()
    {
        if (slot128 == null) 
        {
            // Builds from getSlot128Definition().getData(). If that call or the Slot constructor
            // throws, slot128 stays null and the next call retries.
            slot128 = new Slot(SlotDefinitions.getSlot128Definition().getData());
            slot128.modifiable = false;
        }
        return slot128;
    }

    /**
     * The Default Slot 129
     */
    public static Slot getSlot129()
    {
        if (slot129 == null) 
        {
            slot129 = new Slot(SlotDefinitions.getSlot129Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot129 is already
            // marked unmodifiable.
            slot129.modifiable = false;
        }
        return slot129;
    }

    /**
     * The Default Slot 130
     */
    public static Slot getSlot130()
    {
        if (slot130 == null) 
        {
            slot130 = new Slot(SlotDefinitions.getSlot130Definition().getData());
            slot130.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot130 yields this same object.
        return slot130;
    }

    /**
     * The Default Slot 131
     */
    public static Slot getSlot131()
    {
        // Nothing in this class resets slot131 to null, so once one build succeeds this check is
        // always false.
        if (slot131 == null) 
        {
            slot131 = new Slot(SlotDefinitions.getSlot131Definition().getData());
            slot131.modifiable = false;
        }
        return slot131;
    }

    /**
     * The Default Slot 132
     */
    public static Slot getSlot132()
    {
        // slot132 is null only before the first successful call, so slot 132 is built here just
        // once.
        if (slot132 == null) 
        {
            slot132 = new Slot(SlotDefinitions.getSlot132Definition().getData());
            slot132.modifiable = false;
        }
        return slot132;
    }

    /**
     * The Default Slot 133
     */
    public static Slot getSlot133()
    {
        if (slot133 == null) 
        {
            // Builds from getSlot133Definition().getData(). If that call or the Slot constructor
            // throws, slot133 stays null and the next call retries.
            slot133 = new Slot(SlotDefinitions.getSlot133Definition().getData());
            slot133.modifiable = false;
        }
        return slot133;
    }

    /**
     * The Default Slot 134
     */
    public static Slot getSlot134()
    {
        if (slot134 == null)
        {
            slot134 = new Slot(SlotDefinitions.getSlot134Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot134 is already
            // marked unmodifiable.
            slot134.modifiable = false;
        }
        return slot134;
    }

    /**
     * The Default Slot 135
     */
    public static Slot getSlot135()
    {
        if (slot135 == null)
        {
            slot135 = new Slot(SlotDefinitions.getSlot135Definition().getData());
            slot135.modifiable = false;
        }
        // Returns the one cached instance; every later call to getSlot135 yields this same object.
        return slot135;
    }

    /**
     * The Default Slot 136
     */
    public static Slot getSlot136()
    {
        // Nothing in this class resets slot136 to null, so once one build succeeds this check is
        // always false.
        if (slot136 == null)
        {
            slot136 = new Slot(SlotDefinitions.getSlot136Definition().getData());
            slot136.modifiable = false;
        }
        return slot136;
    }

    /**
     * The Default Slot 137
     */
    public static Slot getSlot137()
    {
        // slot137 is null only before the first successful call, so slot 137 is built here just
        // once.
        if (slot137 == null)
        {
            slot137 = new Slot(SlotDefinitions.getSlot137Definition().getData());
            slot137.modifiable = false;
        }
        return slot137;
    }

    /**
     * Returns the cached slot 138. On the first call it is built from
     * getSlot138Definition().getData() and marked unmodifiable; later calls return that same
     * object.
     */
    public static Slot getSlot138()
    {
        if (slot138 == null)
        {
            // If the definition lookup or the Slot constructor throws, slot138 stays null and the
            // next call retries.
            slot138 = new Slot(SlotDefinitions.getSlot138Definition().getData());
            slot138.modifiable = false;
        }
        return slot138;
    }

    /**
     * Returns the cached slot 139. On the first call it is built from
     * getSlot139Definition().getData() and marked unmodifiable; later calls return that same
     * object.
     */
    public static Slot getSlot139()
    {
        if (slot139 == null)
        {
            slot139 = new Slot(SlotDefinitions.getSlot139Definition().getData());
            // Cleared before the first return, so the slot handed out by getSlot139 is already
            // marked unmodifiable.
            slot139.modifiable = false;
        }
        return slot139;
    }

    /**
     * Returns the cached slot 140. On the first call it is built from
     * getSlot140Definition().getData() and marked unmodifiable; later calls return that same
     * object.
     */
    public static Slot getSlot140()
    {
        // Nothing in this class resets slot140 to null, so once one build succeeds this check is
        // always false.
        if (slot140 == null)
        {
            slot140 = new Slot(SlotDefinitions.getSlot140Definition().getData());
            slot140.modifiable = false;
        }
        return slot140;
    }

    /**
     * Returns the cached slot 141, the last one this class provides. On the first call it is built
     * from getSlot141Definition().getData() and marked unmodifiable; later calls return that same
     * object.
     */
    public static Slot getSlot141()
    {
        if (slot141 == null)
        {
            // If the definition lookup or the Slot constructor throws, slot141 stays null and the
            // next call retries.
            slot141 = new Slot(SlotDefinitions.getSlot141Definition().getData());
            slot141.modifiable = false;
        }
        // Every call after the first returns this same object, so any state on it is shared by all
        // callers of getSlot141.
        return slot141;
    }
}
