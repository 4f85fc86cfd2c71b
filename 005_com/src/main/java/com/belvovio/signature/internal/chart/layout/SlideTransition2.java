/*
 * Holds transition settings: an effect object selected by a type code, click and timed advance,
 * speed, sound data and flags, a named timing handle and extension data. setType is the central
 * mutator. It constructs the effect class for the code and, for most codes, also overwrites speed
 * and the timing name, so a custom speed must be set after setType. Reading or writing the sound
 * name goes through the sound data and fails until that data is assigned. Equality covers every
 * setting except the owner, and sound is compared by hash.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.documents.slides.impl.util.TypeHelper;

public class SlideTransition2 implements FormatData, SlideTransition
{
    /**
     * Effect for the current type; getType reports its type field. setType replaces the whole
     * object rather than editing it, so a reference taken from getAdvanceTrigger before a setType
     * call still points at the old effect.
     */
    ValueKey effect;
    
    /**
     * Starts with click advance on and speed and advance-after both 0; setType overwrites speed
     * for most codes.
     */
    boolean advanceOnClick = true;
    int speed = 0;
    long advanceAfterTime = 0L;
    
    /**
     * Null means no sound. In that case getSoundName and setSoundName throw, and isEqualTo checks
     * for it before comparing hashes.
     */
    AudioData sound;
    
    /**
     * Returned by getOwner and left out of isEqualTo.
     */
    private ArrayUtil owner;
    
    private boolean soundIsBuiltIn;
    
    private boolean soundLoop;
    
    /**
     * Starts at -1; setSoundMode stores any value as given, with no range check.
     */
    int soundMode = -1;
    
    /**
     * Final, so setType can only rename and clear this handle; the same instance stays in place
     * for the object's life.
     */
    private final NamedHandle timing;
    
    /**
     * Compared in isEqualTo through isSameValue.
     */
    private final LongValueKey extensions;
    
    /**
     * Also gives the timing handle a reference back to this transition.
     */
    SlideTransition2(ArrayUtil owner)
    {
        this.owner = owner;
        // Same effect that setType(0) installs, so a fresh object reports type 0.
        this.effect = new ValueKey(0);
        this.timing = new NamedHandle(this);
        this.extensions = new LongValueKey();
    }
    
    /**
     * Returns the one handle that setType renames and clears, the same instance on each call.
     */
    final NamedHandle getTiming()
    {
        return timing;
    }
    
    final LongValueKey getExtensions()
    {
        return extensions;
    }
    
    /**
     * Returns the stored AudioData through its BinaryContent interface, or null when none is set.
     */
    @Override
    public final BinaryContent getSoundData()
    {
        return sound;
    }
    
    @Override
    public final void setSoundData(BinaryContent value)
    {
        // The cast makes any BinaryContent that is not an AudioData fail with ClassCastException;
        // null is accepted and clears the sound.
        sound = (AudioData)value;
    }
    
    @Override
    public final int getSoundMode()
    {
        return soundMode;
    }
    
    @Override
    public final void setSoundMode(int value)
    {
        soundMode = value;
    }
    
    @Override
    public final boolean getSoundLoop()
    {
        return soundLoop;
    }
    
    @Override
    public final void setSoundLoop(boolean value)
    {
        soundLoop = value;
    }
    
    @Override
    public final boolean getAdvanceOnClick()
    {
        return advanceOnClick;
    }
    
    @Override
    public final void setAdvanceOnClick(boolean value)
    {
        advanceOnClick = value;
    }
    
    @Override
    public final long getAdvanceAfterTime()
    {
        return advanceAfterTime;
    }
    
    @Override
    public final void setAdvanceAfterTime(long value)
    {
        advanceAfterTime = value;
    }
    
    @Override
    public final int getSpeed()
    {
        return speed;
    }
    
    @Override
    public final void setSpeed(int value)
    {
        speed = value;
    }
    
    /**
     * Exposes the current effect object itself; a later setType swaps in a new object instead of
     * changing this one.
     */
    @Override
    public final Unit getAdvanceTrigger()
    {
        return effect;
    }
    
    @Override
    public final int getType()
    {
        // Reflects the last recognised code passed to setType; an unrecognised code leaves it
        // unchanged.
        return effect.type;
    }
    
    // Replaces the effect for the given type and, for most types, resets speed and duration to that type's defaults.
    @Override
    public final void setType(int value)
    {
        // Worked example: setType(5) installs a DirectionalEffect2 of type 5, sets speed to 2 and
        // names the timing "1000". Codes 0, 4, 10 and 14 replace the effect but leave speed and
        // the timing name as they were, so setType(5) followed by setType(4) keeps speed 2.
        switch (value)
        {
            case 0: 
                // Type 0 uses the plain ValueKey, as the constructor does.
                effect = new ValueKey(0); 
                break;
            
            case 1: 
                // When a direction or orientation is set after construction, the cast relies on
                // the object created just above in the same case, so the class and the cast must
                // change together.
                effect = new DirectionValue(value); 
                speed = 2; 
                timing.setName("1600"); 
                ((DirectionValue)effect).setDirection((byte) 1); 
                break;
            
            case 2: 
                effect = new DirectionValue(value); 
                speed = 2;
                timing.setName("2500"); 
                break;
            
            case 3: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("800"); 
                break;
            
            case 4: 
                effect = new DirectionValue(value);
                break;
            
            case 5: 
                effect = new DirectionalEffect2(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 6: 
                // Type 6 sets speed 0, unlike the 2 that most codes use.
                effect = new FromBlackFlag(value); 
                speed = 0; 
                timing.setName("100"); 
                break;
            
            case 7: 
                effect = new FixedNumericValue(value);
                speed = 2; 
                timing.setName("800"); 
                break;
            
            case 8: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("1200"); 
                break;
            
            case 9: 
                effect = new FromBlackFlag(value);
                // Type 9 is the only code that sets speed 1.
                speed = 1; 
                timing.setName("700"); 
                break;
            
            case 10: 
                effect = new FixedNumericValue(value); 
                break;
            
            case 11: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 12: 
                effect = new DirectionalEffect2(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 13: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2; 
                timing.setName("1000"); 
                ((ShapeDirectionProperties)effect).setDirection(1); 
                break;
            
            case 14: 
                effect = new FixedNumericValue(value); 
                break;
            
            case 15: 
                effect = new DirectionValue(value); 
                speed = 2; 
                timing.setName("1000"); 
                ((DirectionValue)effect).setDirection((byte) 1); 
                break;
            
            case 16: 
                // Type 16 is the only code that uses ShapeDirection and sets an orientation
                // instead of a direction.
                effect = new ShapeDirection(value); 
                speed = 2; 
                timing.setName("1500"); 
                ((ShapeDirection)effect).setOrientation((byte) 1); 
                break;
            
            case 17: 
                effect = new DirectedItem(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 18: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 19: 
                effect = new RadarChartOptions(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 20: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 21: 
                effect = new DirectionalOperation(value); 
                speed = 2; 
                timing.setName("1200"); 
                break;
            
            case 22: 
                effect = new ShapeDirectionProperties(value);
                speed = 2; 
                timing.setName("4000");
                ((ShapeDirectionProperties)effect).setDirection(3);
                break;
            
            case 23: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("1100");
                ((DirectionalOperationEx)effect).setDirection(1); 
                break;
            
            case 24: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("1200"); 
                ((DirectionalOperationEx)effect).setDirection(1); 
                break;
            
            case 25: 
                effect = new ThreeDLightingSettings(value); 
                speed = 2; 
                timing.setName("1400"); 
                break;
            
            case 26: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("4400"); 
                break;
            
            case 27: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2; 
                timing.setName("1200"); 
                break;
            
            case 28: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2; 
                timing.setName("1600"); 
                break;
            
            case 29: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2;
                timing.setName("2000");
                break;
            
            case 30: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2; 
                timing.setName("1600"); 
                break;
            
            case 31: 
                effect = new DirectionValue(value);
                speed = 2; 
                timing.setName("1400");
                ((DirectionValue)effect).setDirection((byte) 1); 
                break;
            
            case 32: 
                effect = new DirectionValue(value);
                speed = 2; 
                timing.setName("1500");
                ((DirectionValue)effect).setDirection((byte) 1); 
                break;
            
            case 33: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("2000");
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 34: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("1600");
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 35: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("1600");
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 36: 
                effect = new ShapeDirectionProperties(value); 
                speed = 2;
                timing.setName("1300");
                ((ShapeDirectionProperties)effect).setDirection(1);
                break;
            
            case 37: 
                // Type 37 is the only code that also sets a pattern, applied after its direction.
                effect = new PatternStyle(value); 
                speed = 2; 
                timing.setName("3900");
                ((PatternStyle)effect).setDirection(0);
                ((PatternStyle)effect).setPattern(1); 
                break;
            
            case 38: 
                effect = new DirectionalOperation(value); 
                speed = 2; 
                timing.setName("900");
                ((DirectionalOperation)effect).setDirection(0); 
                break;
            
            case 39: 
                effect = new DirectionalEffect(value); 
                speed = 2; 
                timing.setName("800");
                ((DirectionalEffect)effect).setDirection(0); 
                break;
            
            case 40: 
                effect = new FixedNumericValue(value); 
                speed = 2;
                timing.setName("1000");
                break;
            
            case 41: 
                effect = new SlideEffectOptions(value); 
                speed = 2; 
                timing.setName("3000"); 
                break;
            
            case 42: 
                effect = new DirectionThroughBlack(value);
                speed = 2;
                timing.setName("3400");
                ((DirectionThroughBlack)effect).setDirection(1); 
                break;
            
            case 43: 
                effect = new RadarChartOptions(value);
                speed = 2; 
                timing.setName("1000"); 
                break;
            
            case 44: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("2000");
                ((DirectionalOperationEx)effect).setDirection(0);  
                break;
            
            case 45: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("2000");
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 46: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("6000"); 
                break;
            
            case 47: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("2000");
                ((DirectionalOperationEx)effect).setDirection(1); 
                break;
            
            case 48: 
                effect = new FixedNumericValue(value);
                speed = 2; 
                timing.setName("2000"); 
                break;
            
            case 49: 
                effect = new FixedNumericValue(value); 
                speed = 2; 
                timing.setName("2000"); 
                break;
            
            case 50: 
                effect = new FixedNumericValue(value);
                speed = 2; 
                timing.setName("2000");
                break;
            
            case 51: 
                effect = new DirectionalOperationEx(value);  
                speed = 2; 
                timing.setName("1250");
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 52: 
                effect = new DirectionalOperationEx(value);  
                speed = 2; 
                timing.setName("1250"); 
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 53: 
                effect = new DirectionalOperationEx(value);  
                speed = 2; 
                timing.setName("1250");
                ((DirectionalOperationEx)effect).setDirection(0); 
                break;
            
            case 54: 
                effect = new DirectionalOperationEx(value);  
                speed = 2; 
                timing.setName("1250");
                ((DirectionalOperationEx)effect).setDirection(1); 
                break;
            
            case 55: 
                effect = new DirectionalOperationEx(value); 
                speed = 2; 
                timing.setName("3250"); 
                ((DirectionalOperationEx)effect).setDirection(1); 
                break;
            // An unrecognised code keeps the current effect, speed and timing name; only the
            // clearHandle call below still runs.
            default: 
                break;
        }
        // Runs for every code, unrecognised ones included, after any rename done in the switch.
        getTiming().clearHandle();
    }
    
    @Override
    public final boolean getSoundIsBuiltIn()
    {
        return soundIsBuiltIn;
    }
    
    @Override
    public final void setSoundIsBuiltIn(boolean value)
    {
        soundIsBuiltIn = value;
    }
    
    @Override
    public final String getSoundName()
    {
        // The name is stored on the sound's extras object, so the sound must be assigned first;
        // otherwise DocumentRuntimeException is thrown.
        if (sound == null)
        {
            throw new DocumentRuntimeException("Sound property is not assigned. Sound property must be assigned to use the SoundName property.");
        }
        
        return sound.getExtras().getName();
    }
    
    @Override
    public final void setSoundName(String value)
    {
        // Same guard as the getter, checked before anything is written.
        if (sound == null)
        {
            throw new DocumentRuntimeException("Sound property is not assigned. Sound property must be assigned to use the SoundName property.");
        }
        
        sound.getExtras().setName(value);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Delegates to isEqualTo only when TypeHelper.isInstanceOf accepts obj for
        // SlideTransition2, and returns false otherwise.
        return TypeHelper.isInstanceOf(obj, SlideTransition2.class) ? isEqualTo((SlideTransition)obj) : false;
    }
    
    @Override
    public int hashCode()
    {
        // A constant keeps hashCode consistent with equals whatever isEqualTo compares; every
        // instance shares this value, so hash-based collections put them all in one bucket.
        return 23454;
    }
    
    final boolean isEqualTo(SlideTransition model)
    {
        if (model == null)
        {
            return false;
        }
        
        // Because of this cast, a SlideTransition from another implementation throws
        // ClassCastException instead of returning false.
        SlideTransition2 m = (SlideTransition2)model;
        
        // If exactly one side has sound, the result is false at once. After this check a non-null
        // sound means m.sound is also non-null, which the sound.hash() comparison below depends
        // on.
        if (sound == null ^ m.sound == null)
        {
            return false;
        }
        
        // All fields except owner must match, and sound is compared only by hash. For example, two
        // transitions that differ only in speed (0 against 2) compare false.
        return effect.isEqualTo(m.effect)
               && advanceOnClick == m.advanceOnClick
               && speed == m.speed
               && advanceAfterTime == m.advanceAfterTime
               && (sound == null || sound.hash() == m.sound.hash())
               && soundIsBuiltIn == m.soundIsBuiltIn
               && soundLoop == m.soundLoop
               && soundMode == m.soundMode
               && timing.matchesKey(m.timing)
               && extensions.isSameValue(m.extensions);
    }
    
    @Override
    public final FormatData getOwner()
    {
        // Returns the ArrayUtil given to the constructor, typed as FormatData.
        return owner;
    }
}
