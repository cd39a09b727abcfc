/*
 * Holds one message of a tagged binary wire format as nullable boxed fields, three repeated
 * message arrays and one embedded zzfq.zzb message, where each tag equals field number times eight
 * plus wire type (for example 354 = 44 × 8 + 2). OooO00o fills the fields by reading tags from an
 * oO00000o until tag 0, or until an unknown tag that the superclass declines. OooO0O0 writes every
 * non-null field to an oO0000O in ascending field-number order, and OooO0OO computes the byte
 * count that writing would produce. equals and hashCode cover the same fields plus the
 * superclass's oO000 container, so all five methods must be kept in step whenever a field is added
 * or renumbered. The static OooO0oo hands out one shared empty array of this type.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

/**
 * Every scalar field is boxed so that null can mean absent: such a field is written, counted and
 * hashed only when non-null, and in equals a null never matches a set value.
 */
public final class o00Ooo extends oO0000Oo<o00Ooo> {
    /**
     * Shared zero-length array created lazily by OooO0oo; it is volatile so that a thread seeing
     * it non-null outside the lock also sees a fully built array.
     */
    private static volatile o00Ooo[] Oooo;
    /**
     * Field 1, read from tag 8 with OooOOOo and written with OooOo00 as an int.
     */
    public Integer OooO0OO;
    /**
     * Repeated field 3 (tag 26); the constructor sets it to o0ooOOo's shared empty array rather
     * than null, and parsing appends to it.
     */
    public o0ooOOo[] OooO0o0;
    public Integer OooOOOO;
    public Long OooO0oO;
    /**
     * Repeated field 29 (tag 234) of Oooo0 messages, handled by the same append scheme as fields 2
     * and 3.
     */
    public Oooo0[] OooOoo;
    public String OooOoO;
    public String OooOOO;
    public String Oooo00o;
    /**
     * Repeated field 2 (tag 18); it starts as o0OoOo0's shared empty array and grows by appending
     * on each parse.
     */
    public o0OoOo0[] OooO0Oo;
    public Long OooOO0;
    /**
     * Field 44 (tag 354), an embedded zzfq.zzb; it is private, so within this class only the
     * constructor and OooO00o assign it, yet it is still written, sized, compared and hashed.
     */
    private zzfq.zzb Oooo0oo;
    public String OooOOO0;
    public String OooOOOo;
    public String OooOOo0;
    public String Oooo0OO;
    public String OooOOo;
    /**
     * Field 28 (tag 224); the only other Boolean is field 20 (OooOo0O, tag 160), and each is sized
     * as its tag plus one byte.
     */
    public Boolean OooOoo0;
    /**
     * Private string field 38 (tag 306), assigned within this class only by the constructor and
     * the parser.
     */
    private String Oooo0o0;
    public Long OooOo;
    public Long OooOo00;
    /**
     * Field 26 (tag 208) although declared among other longs; equals and hashCode visit it right
     * after field 6, while writing keeps strict field-number order.
     */
    public Long OooO;
    public Long OooO0o;
    public String OooOO0O;
    public Long OooOOoo;
    public String Oooo0oO;
    public String OooOoOO;
    public Integer OooOoO0;
    public String OooOo0o;
    /**
     * Private int field 32 (tag 256); like the other private fields it is set only by parsing
     * within this class.
     */
    private Integer Oooo000;
    public Long OooO0oo;
    public String OooOO0o;
    /**
     * Long field 35 (tag 280).
     */
    public Long Oooo0_2;
    public Long Oooo0O0;
    public Boolean OooOo0O;
    /**
     * Private int field 33 (tag 264).
     */
    private Integer Oooo00O;
    public String OooOo0;
    public Integer OooOooo;
    public String OooOooO;
    public Integer Oooo0o;

    /**
     * Starts every scalar field at null (absent) and every repeated field at its element type's
     * shared empty array, so the parser's append logic and the writers' length checks see zero
     * entries instead of null.
     */
    public o00Ooo() {
        OooO0OO = null;
        OooO0Oo = o0OoOo0.OooO0oo();
        OooO0o0 = o0ooOOo.OooO0oo();
        OooO0o = null;
        OooO0oO = null;
        OooO0oo = null;
        OooO = null;
        OooOO0 = null;
        OooOO0O = null;
        OooOO0o = null;
        OooOOO0 = null;
        OooOOO = null;
        OooOOOO = null;
        OooOOOo = null;
        OooOOo0 = null;
        OooOOo = null;
        OooOOoo = null;
        OooOo00 = null;
        OooOo0 = null;
        OooOo0O = null;
        OooOo0o = null;
        OooOo = null;
        OooOoO0 = null;
        OooOoO = null;
        OooOoOO = null;
        OooOoo0 = null;
        OooOoo = Oooo0.OooO0oo();
        OooOooO = null;
        OooOooo = null;
        Oooo000 = null;
        Oooo00O = null;
        Oooo00o = null;
        Oooo0_2 = null;
        Oooo0O0 = null;
        Oooo0OO = null;
        Oooo0o0 = null;
        Oooo0o = null;
        Oooo0oO = null;
        Oooo0oo = null;
        // OooO0O0 is the superclass oO000 container that equals and hashCode consult after the
        // declared fields; a null there is treated the same as a container whose OooO0OO() is
        // true.
        OooO0O0 = null;
        OooO00o = -1;
    }

    /**
     * Returns the same zero-length array on every call, creating it once with double-checked
     * locking on the lock object oO000O0O.OooO0O0. The outer null check skips the lock on later
     * calls; the inner one stops two threads that both passed the outer check from building two
     * arrays.
     */
    public static o00Ooo[] OooO0oo() {
        if (Oooo == null) {
            synchronized (oO000O0O.OooO0O0) {
                if (Oooo == null) {
                    Oooo = new o00Ooo[0];
                }
            }
        }
        return Oooo;
    }

    /**
     * Reads tags until tag 0, storing each known field and returning this instance. Scalars
     * overwrite any earlier value, so a later duplicate of a tag wins, while repeated fields
     * append. For an unknown tag the superclass's OooO0oO decides: true keeps the loop going, and
     * false stops parsing and returns what has been read so far. Read failures surface as
     * IOException from the input.
     */
    @Override
    public final oO0Ooooo OooO00o(oO00000o input) throws IOException {
        while (true) {
            // Each tag is field number times eight plus wire type: 8 is field 1 as a varint, and
            // 18 is field 2 length-delimited.
            int i = input.OooOOO();
            switch (i) {
                // Tag 0 ends parsing and returns the message as filled so far.
                case 0:
                    return this;
                case 8:
                    OooO0OO = input.OooOOOo();
                    continue;
                case 18:
                    // Grow the repeated field and read every entry that follows with the same tag
                    o0OoOo0 entry;
                    // The returned count is taken as the number of consecutive tag-18 entries to
                    // read, including the one whose tag was just consumed. It must be at least
                    // one, because the last entry is stored at index length. For example, with two
                    // existing entries and a count of 3, the new array holds 5: indices 0 and 1
                    // are copied, 2 and 3 are read in the loop, and 4 is read after it.
                    int entryCount = oO0Oo0oo.OooO00o(input, 18);
                    o0OoOo0[] oldEntries = this.OooO0Oo;
                    // A null array is treated as empty, so appending also works when the field was
                    // set to null after construction.
                    int length = oldEntries == null ? 0 : oldEntries.length;
                    entryCount += length;
                    o0OoOo0[] newEntries = new o0OoOo0[entryCount];
                    if (length != 0) {
                        System.arraycopy(oldEntries, 0, newEntries, 0, length);
                    }
                    // Every entry but the last is followed by a call to OooOOO that consumes the
                    // repeated tag before the next entry. The last entry is read without it, so
                    // the outer loop's own OooOOO picks up whatever tag comes next.
                    while (length < entryCount - 1) {
                        entry = new o0OoOo0();
                        newEntries[length] = entry;
                        input.OooO0Oo(newEntries[length]);
                        input.OooOOO();
                        length++;
                    }
                    entry = new o0OoOo0();
                    newEntries[length] = entry;
                    input.OooO0Oo(newEntries[length]);
                    // The field is replaced only after all entries are read, so an exception
                    // mid-read leaves the previous array in place.
                    this.OooO0Oo = newEntries;
                    continue;
                case 26:
                    o0ooOOo attribute;
                    // Same append scheme as tag 18, for field 3 of o0ooOOo entries.
                    int attributeCount = oO0Oo0oo.OooO00o(input, 26);
                    o0ooOOo[] oldAttributes = this.OooO0o0;
                    int length2 = oldAttributes == null ? 0 : oldAttributes.length;
                    attributeCount += length2;
                    o0ooOOo[] newAttributes = new o0ooOOo[attributeCount];
                    if (length2 != 0) {
                        System.arraycopy(oldAttributes, 0, newAttributes, 0, length2);
                    }
                    while (length2 < attributeCount - 1) {
                        attribute = new o0ooOOo();
                        newAttributes[length2] = attribute;
                        input.OooO0Oo(newAttributes[length2]);
                        input.OooOOO();
                        length2++;
                    }
                    attribute = new o0ooOOo();
                    newAttributes[length2] = attribute;
                    input.OooO0Oo(newAttributes[length2]);
                    this.OooO0o0 = newAttributes;
                    continue;
                // Wire-type-0 tags for fields 4 to 7 are read as longs via OooOOo0.
                case 32:
                    OooO0o = input.OooOOo0();
                    continue;
                case 40:
                    OooO0oO = input.OooOOo0();
                    continue;
                case 48:
                    OooO0oo = input.OooOOo0();
                    continue;
                case 56:
                    OooOO0 = input.OooOOo0();
                    continue;
                // Wire-type-2 tags for fields 8 to 11 are read as strings via OooO0O0.
                case 66:
                    OooOO0O = input.OooO0O0();
                    continue;
                case 74:
                    OooOO0o = input.OooO0O0();
                    continue;
                case 82:
                    OooOOO0 = input.OooO0O0();
                    continue;
                case 90:
                    OooOOO = input.OooO0O0();
                    continue;
                case 96:
                    OooOOOO = input.OooOOOo();
                    continue;
                case 106:
                    OooOOOo = input.OooO0O0();
                    continue;
                case 114:
                    OooOOo0 = input.OooO0O0();
                    continue;
                // Tag 130 is field 16; field 15 has no case and falls to the default branch.
                case 130:
                    OooOOo = input.OooO0O0();
                    continue;
                case 136:
                    OooOOoo = input.OooOOo0();
                    continue;
                case 144:
                    OooOo00 = input.OooOOo0();
                    continue;
                case 154:
                    OooOo0 = input.OooO0O0();
                    continue;
                // Field 20 is read as a Boolean through OooOOOO.
                case 160:
                    OooOo0O = input.OooOOOO();
                    continue;
                case 170:
                    OooOo0o = input.OooO0O0();
                    continue;
                case 176:
                    OooOo = input.OooOOo0();
                    continue;
                case 184:
                    OooOoO0 = input.OooOOOo();
                    continue;
                case 194:
                    OooOoO = input.OooO0O0();
                    continue;
                case 202:
                    OooOoOO = input.OooO0O0();
                    continue;
                // Tag 208 carries field 26 into OooO; field 27 has no case here.
                case 208:
                    OooO = input.OooOOo0();
                    continue;
                case 224:
                    OooOoo0 = input.OooOOOO();
                    continue;
                case 234:
                    Oooo0[] newProperties;
                    // Field 29 uses the same append scheme, with the count taken for tag 234.
                    int propertyCount = oO0Oo0oo.OooO00o(input, 234);
                    Oooo0[] oldProperties = this.OooOoo;
                    int length3 = oldProperties == null ? 0 : oldProperties.length;
                    propertyCount += length3;
                    newProperties = new Oooo0[propertyCount];
                    if (length3 != 0) {
                        System.arraycopy(oldProperties, 0, newProperties, 0, length3);
                    }
                    while (length3 < propertyCount - 1) {
                        Oooo0 property = new Oooo0();
                        newProperties[length3] = property;
                        input.OooO0Oo(newProperties[length3]);
                        input.OooOOO();
                        length3++;
                    }
                    Oooo0 lastProperty = new Oooo0();
                    newProperties[length3] = lastProperty;
                    input.OooO0Oo(newProperties[length3]);
                    this.OooOoo = newProperties;
                    continue;
                case 242:
                    OooOooO = input.OooO0O0();
                    continue;
                case 248:
                    OooOooo = input.OooOOOo();
                    continue;
                case 256:
                    Oooo000 = input.OooOOOo();
                    continue;
                case 264:
                    Oooo00O = input.OooOOOo();
                    continue;
                case 274:
                    Oooo00o = input.OooO0O0();
                    continue;
                case 280:
                    Oooo0_2 = input.OooOOo0();
                    continue;
                case 288:
                    Oooo0O0 = input.OooOOo0();
                    continue;
                case 298:
                    Oooo0OO = input.OooO0O0();
                    continue;
                case 306:
                    Oooo0o0 = input.OooO0O0();
                    continue;
                case 312:
                    Oooo0o = input.OooOOOo();
                    continue;
                // Tag 330 is field 41; fields 40, 42 and 43 have no case.
                case 330:
                    Oooo0oO = input.OooO0O0();
                    continue;
                case 354:
                    // Field 44 is read through OooO0OO with the result of zzfq.zzb.OooOo00(), and
                    // the returned message replaces any value from an earlier tag 354.
                    Oooo0oo = input.OooO0OO(zzfq.zzb.OooOo00());
                    continue;
                default:
                    // Unknown tags go to the superclass. break leaves only the switch, so the
                    // while loop reads the next tag, whereas false ends parsing.
                    if (super.OooO0oO(input, i)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Writes each non-null field in ascending field-number order, each repeated field as one
     * tagged message per non-null element, and finally calls the superclass's OooO0O0 so its part
     * follows the declared fields. Any change here must be matched in OooO0OO, which has to
     * predict the exact byte count of this output.
     */
    @Override
    public final void OooO0O0(oO0000O output) throws zzyz {
        // Field 1 is written first; every scalar is skipped when null, so an unset field adds no
        // bytes.
        Integer num = OooO0OO;
        if (num != null) {
            output.OooOo00(1, num.intValue());
        }
        o0OoOo0[] entries = OooO0Oo;
        // i is declared here but first used by the field-29 loop below; the loops for fields 2 and
        // 3 use their own counters, so i is still 0 there.
        int i = 0;
        if (entries != null && entries.length > 0) {
            int i2 = 0;
            while (true) {
                // The array is re-read from the field on each pass, and null elements are skipped
                // rather than written.
                o0OoOo0[] currentEntries = OooO0Oo;
                if (i2 >= currentEntries.length) {
                    break;
                }
                o0OoOo0 entry = currentEntries[i2];
                if (entry != null) {
                    output.OooO0o0(2, entry);
                }
                i2++;
            }
        }
        o0ooOOo[] attributes = OooO0o0;
        if (attributes != null && attributes.length > 0) {
            int i3 = 0;
            while (true) {
                o0ooOOo[] currentAttributes = OooO0o0;
                if (i3 >= currentAttributes.length) {
                    break;
                }
                o0ooOOo attribute = currentAttributes[i3];
                if (attribute != null) {
                    output.OooO0o0(3, attribute);
                }
                i3++;
            }
        }
        // Longs for fields 4 to 7 are written with OooOoO0, while ints use OooOo00 and strings use
        // OooO0oO.
        Long l = OooO0o;
        if (l != null) {
            output.OooOoO0(4, l.longValue());
        }
        l = OooO0oO;
        if (l != null) {
            output.OooOoO0(5, l.longValue());
        }
        l = OooO0oo;
        if (l != null) {
            output.OooOoO0(6, l.longValue());
        }
        l = OooOO0;
        if (l != null) {
            output.OooOoO0(7, l.longValue());
        }
        String str = OooOO0O;
        if (str != null) {
            output.OooO0oO(8, str);
        }
        str = OooOO0o;
        if (str != null) {
            output.OooO0oO(9, str);
        }
        str = OooOOO0;
        if (str != null) {
            output.OooO0oO(10, str);
        }
        str = OooOOO;
        if (str != null) {
            output.OooO0oO(11, str);
        }
        num = OooOOOO;
        if (num != null) {
            output.OooOo00(12, num.intValue());
        }
        str = OooOOOo;
        if (str != null) {
            output.OooO0oO(13, str);
        }
        str = OooOOo0;
        if (str != null) {
            output.OooO0oO(14, str);
        }
        str = OooOOo;
        if (str != null) {
            output.OooO0oO(16, str);
        }
        l = OooOOoo;
        if (l != null) {
            output.OooOoO0(17, l.longValue());
        }
        l = OooOo00;
        if (l != null) {
            output.OooOoO0(18, l.longValue());
        }
        str = OooOo0;
        if (str != null) {
            output.OooO0oO(19, str);
        }
        // Booleans go through OooO0oo; the size method counts each as its tag plus one byte.
        Boolean bool = OooOo0O;
        if (bool != null) {
            output.OooO0oo(20, bool.booleanValue());
        }
        str = OooOo0o;
        if (str != null) {
            output.OooO0oO(21, str);
        }
        l = OooOo;
        if (l != null) {
            output.OooOoO0(22, l.longValue());
        }
        num = OooOoO0;
        if (num != null) {
            output.OooOo00(23, num.intValue());
        }
        str = OooOoO;
        if (str != null) {
            output.OooO0oO(24, str);
        }
        str = OooOoOO;
        if (str != null) {
            output.OooO0oO(25, str);
        }
        // OooO is written here as field 26, between fields 25 and 28, matching its tag 208 in the
        // parser.
        l = OooO;
        if (l != null) {
            output.OooOoO0(26, l.longValue());
        }
        bool = OooOoo0;
        if (bool != null) {
            output.OooO0oo(28, bool.booleanValue());
        }
        // Field 29 reuses i from above, which is still 0 at this point.
        Oooo0[] properties = OooOoo;
        if (properties != null && properties.length > 0) {
            while (true) {
                Oooo0[] currentProperties = OooOoo;
                if (i >= currentProperties.length) {
                    break;
                }
                Oooo0 property = currentProperties[i];
                if (property != null) {
                    output.OooO0o0(29, property);
                }
                i++;
            }
        }
        str = OooOooO;
        if (str != null) {
            output.OooO0oO(30, str);
        }
        num = OooOooo;
        if (num != null) {
            output.OooOo00(31, num.intValue());
        }
        num = Oooo000;
        if (num != null) {
            output.OooOo00(32, num.intValue());
        }
        num = Oooo00O;
        if (num != null) {
            output.OooOo00(33, num.intValue());
        }
        str = Oooo00o;
        if (str != null) {
            output.OooO0oO(34, str);
        }
        l = Oooo0_2;
        if (l != null) {
            output.OooOoO0(35, l.longValue());
        }
        l = Oooo0O0;
        if (l != null) {
            output.OooOoO0(36, l.longValue());
        }
        str = Oooo0OO;
        if (str != null) {
            output.OooO0oO(37, str);
        }
        str = Oooo0o0;
        if (str != null) {
            output.OooO0oO(38, str);
        }
        num = Oooo0o;
        if (num != null) {
            output.OooOo00(39, num.intValue());
        }
        str = Oooo0oO;
        if (str != null) {
            output.OooO0oO(41, str);
        }
        // The embedded zzfq.zzb goes out as field 44 through OooOo0O, after every scalar and
        // repeated field.
        zzfq.zzb metrics = Oooo0oo;
        if (metrics != null) {
            output.OooOo0O(44, metrics);
        }
        // The superclass's part is written last, after field 44.
        super.OooO0O0(output);
    }

    /**
     * Sums the encoded sizes of exactly the fields OooO0O0 writes, under the same null and
     * null-element checks, starting from the superclass's size. Scalars use oO0000O's static
     * helpers for each type, repeated fields add OooO0o per non-null element, and field 44 alone
     * uses zzut.Ooooo00. A field written there but not counted here, or the reverse, makes the two
     * disagree.
     */
    @Override
    protected final int OooO0OO() {
        int computeSerializedSize = super.OooO0OO();
        Integer num = OooO0OO;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(1, num.intValue());
        }
        o0OoOo0[] entries = OooO0Oo;
        // As in OooO0O0, i stays 0 until the field-29 loop.
        int i = 0;
        if (entries != null && entries.length > 0) {
            int i2 = 0;
            while (true) {
                o0OoOo0[] currentEntries = OooO0Oo;
                if (i2 >= currentEntries.length) {
                    break;
                }
                o0OoOo0 entry = currentEntries[i2];
                if (entry != null) {
                    computeSerializedSize += oO0000O.OooO0o(2, entry);
                }
                i2++;
            }
        }
        o0ooOOo[] attributes = OooO0o0;
        if (attributes != null && attributes.length > 0) {
            int i3 = 0;
            while (true) {
                o0ooOOo[] currentAttributes = OooO0o0;
                if (i3 >= currentAttributes.length) {
                    break;
                }
                o0ooOOo attribute = currentAttributes[i3];
                if (attribute != null) {
                    computeSerializedSize += oO0000O.OooO0o(3, attribute);
                }
                i3++;
            }
        }
        // Longs for fields 4 to 7 are sized with OooOOoo, strings with OooOOOo and ints with
        // OooOo.
        Long l = OooO0o;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(4, l.longValue());
        }
        l = OooO0oO;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(5, l.longValue());
        }
        l = OooO0oo;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(6, l.longValue());
        }
        l = OooOO0;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(7, l.longValue());
        }
        String str = OooOO0O;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(8, str);
        }
        str = OooOO0o;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(9, str);
        }
        str = OooOOO0;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(10, str);
        }
        str = OooOOO;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(11, str);
        }
        num = OooOOOO;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(12, num.intValue());
        }
        str = OooOOOo;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(13, str);
        }
        str = OooOOo0;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(14, str);
        }
        str = OooOOo;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(16, str);
        }
        l = OooOOoo;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(17, l.longValue());
        }
        l = OooOo00;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(18, l.longValue());
        }
        str = OooOo0;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(19, str);
        }
        Boolean bool = OooOo0O;
        if (bool != null) {
            bool.booleanValue();
            // tag size plus one byte for the boolean value
            computeSerializedSize += oO0000O.OooOO0(20) + 1;
        }
        str = OooOo0o;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(21, str);
        }
        l = OooOo;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(22, l.longValue());
        }
        num = OooOoO0;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(23, num.intValue());
        }
        str = OooOoO;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(24, str);
        }
        str = OooOoOO;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(25, str);
        }
        l = OooO;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(26, l.longValue());
        }
        bool = OooOoo0;
        if (bool != null) {
            // Field 28 is counted the same way as field 20, since true and false take the same
            // number of bytes.
            bool.booleanValue();
            computeSerializedSize += oO0000O.OooOO0(28) + 1;
        }
        // Each non-null Oooo0 element adds its own tagged size for field 29.
        Oooo0[] properties = OooOoo;
        if (properties != null && properties.length > 0) {
            while (true) {
                Oooo0[] currentProperties = OooOoo;
                if (i >= currentProperties.length) {
                    break;
                }
                Oooo0 property = currentProperties[i];
                if (property != null) {
                    computeSerializedSize += oO0000O.OooO0o(29, property);
                }
                i++;
            }
        }
        str = OooOooO;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(30, str);
        }
        num = OooOooo;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(31, num.intValue());
        }
        num = Oooo000;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(32, num.intValue());
        }
        num = Oooo00O;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(33, num.intValue());
        }
        str = Oooo00o;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(34, str);
        }
        l = Oooo0_2;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(35, l.longValue());
        }
        l = Oooo0O0;
        if (l != null) {
            computeSerializedSize += oO0000O.OooOOoo(36, l.longValue());
        }
        str = Oooo0OO;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(37, str);
        }
        str = Oooo0o0;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(38, str);
        }
        num = Oooo0o;
        if (num != null) {
            computeSerializedSize += oO0000O.OooOo(39, num.intValue());
        }
        str = Oooo0oO;
        if (str != null) {
            computeSerializedSize += oO0000O.OooOOOo(41, str);
        }
        zzfq.zzb metrics = Oooo0oo;
        // Field 44 is added last, so the total is the superclass size plus every declared field
        // that is present.
        return metrics != null ? computeSerializedSize + zzut.Ooooo00(44, metrics) : computeSerializedSize;
    }

    /**
     * Two messages are equal when every declared field matches under null-safe equals, the three
     * repeated arrays match under oO000O0O.OooO0O0, and their oO000 containers agree. The check
     * order differs slightly from field numbers (OooO comes after field 6) but matches hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof o00Ooo)) {
            return false;
        }
        o00Ooo other = (o00Ooo) obj;
        // Each boxed field follows the same pattern: both null is a match, one null is a mismatch,
        // and otherwise boxed equals decides, so an Integer 0 and a null are not equal.
        Integer num = OooO0OO;
        if (num == null) {
            if (other.OooO0OO != null) {
                return false;
            }
        } else if (!num.equals(other.OooO0OO)) {
            return false;
        }
        // Repeated fields are compared through oO000O0O.OooO0O0 instead of by reference.
        if (!oO000O0O.OooO0O0(OooO0Oo, other.OooO0Oo)) {
            return false;
        }
        if (!oO000O0O.OooO0O0(OooO0o0, other.OooO0o0)) {
            return false;
        }
        Long l = OooO0o;
        if (l == null) {
            if (other.OooO0o != null) {
                return false;
            }
        } else if (!l.equals(other.OooO0o)) {
            return false;
        }
        l = OooO0oO;
        if (l == null) {
            if (other.OooO0oO != null) {
                return false;
            }
        } else if (!l.equals(other.OooO0oO)) {
            return false;
        }
        l = OooO0oo;
        if (l == null) {
            if (other.OooO0oo != null) {
                return false;
            }
        } else if (!l.equals(other.OooO0oo)) {
            return false;
        }
        l = OooO;
        if (l == null) {
            if (other.OooO != null) {
                return false;
            }
        } else if (!l.equals(other.OooO)) {
            return false;
        }
        l = OooOO0;
        if (l == null) {
            if (other.OooOO0 != null) {
                return false;
            }
        } else if (!l.equals(other.OooOO0)) {
            return false;
        }
        String str = OooOO0O;
        if (str == null) {
            if (other.OooOO0O != null) {
                return false;
            }
        } else if (!str.equals(other.OooOO0O)) {
            return false;
        }
        str = OooOO0o;
        if (str == null) {
            if (other.OooOO0o != null) {
                return false;
            }
        } else if (!str.equals(other.OooOO0o)) {
            return false;
        }
        str = OooOOO0;
        if (str == null) {
            if (other.OooOOO0 != null) {
                return false;
            }
        } else if (!str.equals(other.OooOOO0)) {
            return false;
        }
        str = OooOOO;
        if (str == null) {
            if (other.OooOOO != null) {
                return false;
            }
        } else if (!str.equals(other.OooOOO)) {
            return false;
        }
        num = OooOOOO;
        if (num == null) {
            if (other.OooOOOO != null) {
                return false;
            }
        } else if (!num.equals(other.OooOOOO)) {
            return false;
        }
        str = OooOOOo;
        if (str == null) {
            if (other.OooOOOo != null) {
                return false;
            }
        } else if (!str.equals(other.OooOOOo)) {
            return false;
        }
        str = OooOOo0;
        if (str == null) {
            if (other.OooOOo0 != null) {
                return false;
            }
        } else if (!str.equals(other.OooOOo0)) {
            return false;
        }
        str = OooOOo;
        if (str == null) {
            if (other.OooOOo != null) {
                return false;
            }
        } else if (!str.equals(other.OooOOo)) {
            return false;
        }
        l = OooOOoo;
        if (l == null) {
            if (other.OooOOoo != null) {
                return false;
            }
        } else if (!l.equals(other.OooOOoo)) {
            return false;
        }
        l = OooOo00;
        if (l == null) {
            if (other.OooOo00 != null) {
                return false;
            }
        } else if (!l.equals(other.OooOo00)) {
            return false;
        }
        str = OooOo0;
        if (str == null) {
            if (other.OooOo0 != null) {
                return false;
            }
        } else if (!str.equals(other.OooOo0)) {
            return false;
        }
        Boolean bool = OooOo0O;
        if (bool == null) {
            if (other.OooOo0O != null) {
                return false;
            }
        } else if (!bool.equals(other.OooOo0O)) {
            return false;
        }
        str = OooOo0o;
        if (str == null) {
            if (other.OooOo0o != null) {
                return false;
            }
        } else if (!str.equals(other.OooOo0o)) {
            return false;
        }
        l = OooOo;
        if (l == null) {
            if (other.OooOo != null) {
                return false;
            }
        } else if (!l.equals(other.OooOo)) {
            return false;
        }
        num = OooOoO0;
        if (num == null) {
            if (other.OooOoO0 != null) {
                return false;
            }
        } else if (!num.equals(other.OooOoO0)) {
            return false;
        }
        str = OooOoO;
        if (str == null) {
            if (other.OooOoO != null) {
                return false;
            }
        } else if (!str.equals(other.OooOoO)) {
            return false;
        }
        str = OooOoOO;
        if (str == null) {
            if (other.OooOoOO != null) {
                return false;
            }
        } else if (!str.equals(other.OooOoOO)) {
            return false;
        }
        bool = OooOoo0;
        if (bool == null) {
            if (other.OooOoo0 != null) {
                return false;
            }
        } else if (!bool.equals(other.OooOoo0)) {
            return false;
        }
        if (!oO000O0O.OooO0O0(OooOoo, other.OooOoo)) {
            return false;
        }
        str = OooOooO;
        if (str == null) {
            if (other.OooOooO != null) {
                return false;
            }
        } else if (!str.equals(other.OooOooO)) {
            return false;
        }
        num = OooOooo;
        if (num == null) {
            if (other.OooOooo != null) {
                return false;
            }
        } else if (!num.equals(other.OooOooo)) {
            return false;
        }
        num = Oooo000;
        if (num == null) {
            if (other.Oooo000 != null) {
                return false;
            }
        } else if (!num.equals(other.Oooo000)) {
            return false;
        }
        num = Oooo00O;
        if (num == null) {
            if (other.Oooo00O != null) {
                return false;
            }
        } else if (!num.equals(other.Oooo00O)) {
            return false;
        }
        str = Oooo00o;
        if (str == null) {
            if (other.Oooo00o != null) {
                return false;
            }
        } else if (!str.equals(other.Oooo00o)) {
            return false;
        }
        l = Oooo0_2;
        if (l == null) {
            if (other.Oooo0_2 != null) {
                return false;
            }
        } else if (!l.equals(other.Oooo0_2)) {
            return false;
        }
        l = Oooo0O0;
        if (l == null) {
            if (other.Oooo0O0 != null) {
                return false;
            }
        } else if (!l.equals(other.Oooo0O0)) {
            return false;
        }
        str = Oooo0OO;
        if (str == null) {
            if (other.Oooo0OO != null) {
                return false;
            }
        } else if (!str.equals(other.Oooo0OO)) {
            return false;
        }
        str = Oooo0o0;
        if (str == null) {
            if (other.Oooo0o0 != null) {
                return false;
            }
        } else if (!str.equals(other.Oooo0o0)) {
            return false;
        }
        num = Oooo0o;
        if (num == null) {
            if (other.Oooo0o != null) {
                return false;
            }
        } else if (!num.equals(other.Oooo0o)) {
            return false;
        }
        str = Oooo0oO;
        if (str == null) {
            if (other.Oooo0oO != null) {
                return false;
            }
        } else if (!str.equals(other.Oooo0oO)) {
            return false;
        }
        // Field 44 is compared with zzfq.zzb's equals under the same null rule.
        zzfq.zzb metrics = Oooo0oo;
        if (metrics == null) {
            if (other.Oooo0oo != null) {
                return false;
            }
        } else if (!metrics.equals(other.Oooo0oo)) {
            return false;
        }
        // A container whose OooO0OO() is true counts as absent. If this one is present, it must
        // equal the other's; otherwise the other must be null or also report true. For example, a
        // null container here and one reporting true on the other side gives true.
        oO000 fields = this.OooO0O0;
        if (fields != null && !fields.OooO0OO()) {
            return this.OooO0O0.equals(other.OooO0O0);
        }
        oO000 otherFields = other.OooO0O0;
        return otherFields == null || otherFields.OooO0OO();
    }

    /**
     * Folds every field that equals compares into a chain with multiplier 31, in the same order,
     * so equal messages hash alike. The seed is the class name's hash plus 527, which is 17 × 31.
     * Arrays contribute oO000O0O.OooO0Oo of the array, and nulls contribute 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = o00Ooo.class.getName().hashCode() + 527;
        hashCode = hashCode * 31 + (this.OooO0OO == null ? 0 : this.OooO0OO.hashCode());
        hashCode = hashCode * 31 + oO000O0O.OooO0Oo(this.OooO0Oo);
        hashCode = hashCode * 31 + oO000O0O.OooO0Oo(this.OooO0o0);
        hashCode = hashCode * 31 + (this.OooO0o == null ? 0 : this.OooO0o.hashCode());
        hashCode = hashCode * 31 + (this.OooO0oO == null ? 0 : this.OooO0oO.hashCode());
        hashCode = hashCode * 31 + (this.OooO0oo == null ? 0 : this.OooO0oo.hashCode());
        hashCode = hashCode * 31 + (this.OooO == null ? 0 : this.OooO.hashCode());
        hashCode = hashCode * 31 + (this.OooOO0 == null ? 0 : this.OooOO0.hashCode());
        hashCode = hashCode * 31 + (this.OooOO0O == null ? 0 : this.OooOO0O.hashCode());
        hashCode = hashCode * 31 + (this.OooOO0o == null ? 0 : this.OooOO0o.hashCode());
        hashCode = hashCode * 31 + (this.OooOOO0 == null ? 0 : this.OooOOO0.hashCode());
        hashCode = hashCode * 31 + (this.OooOOO == null ? 0 : this.OooOOO.hashCode());
        hashCode = hashCode * 31 + (this.OooOOOO == null ? 0 : this.OooOOOO.hashCode());
        hashCode = hashCode * 31 + (this.OooOOOo == null ? 0 : this.OooOOOo.hashCode());
        hashCode = hashCode * 31 + (this.OooOOo0 == null ? 0 : this.OooOOo0.hashCode());
        hashCode = hashCode * 31 + (this.OooOOo == null ? 0 : this.OooOOo.hashCode());
        hashCode = hashCode * 31 + (this.OooOOoo == null ? 0 : this.OooOOoo.hashCode());
        hashCode = hashCode * 31 + (this.OooOo00 == null ? 0 : this.OooOo00.hashCode());
        hashCode = hashCode * 31 + (this.OooOo0 == null ? 0 : this.OooOo0.hashCode());
        hashCode = hashCode * 31 + (this.OooOo0O == null ? 0 : this.OooOo0O.hashCode());
        hashCode = hashCode * 31 + (this.OooOo0o == null ? 0 : this.OooOo0o.hashCode());
        hashCode = hashCode * 31 + (this.OooOo == null ? 0 : this.OooOo.hashCode());
        hashCode = hashCode * 31 + (this.OooOoO0 == null ? 0 : this.OooOoO0.hashCode());
        hashCode = hashCode * 31 + (this.OooOoO == null ? 0 : this.OooOoO.hashCode());
        hashCode = hashCode * 31 + (this.OooOoOO == null ? 0 : this.OooOoOO.hashCode());
        hashCode = hashCode * 31 + (this.OooOoo0 == null ? 0 : this.OooOoo0.hashCode());
        hashCode = hashCode * 31 + oO000O0O.OooO0Oo(this.OooOoo);
        hashCode = hashCode * 31 + (this.OooOooO == null ? 0 : this.OooOooO.hashCode());
        hashCode = hashCode * 31 + (this.OooOooo == null ? 0 : this.OooOooo.hashCode());
        hashCode = hashCode * 31 + (this.Oooo000 == null ? 0 : this.Oooo000.hashCode());
        hashCode = hashCode * 31 + (this.Oooo00O == null ? 0 : this.Oooo00O.hashCode());
        hashCode = hashCode * 31 + (this.Oooo00o == null ? 0 : this.Oooo00o.hashCode());
        hashCode = hashCode * 31 + (this.Oooo0_2 == null ? 0 : this.Oooo0_2.hashCode());
        hashCode = hashCode * 31 + (this.Oooo0O0 == null ? 0 : this.Oooo0O0.hashCode());
        hashCode = hashCode * 31 + (this.Oooo0OO == null ? 0 : this.Oooo0OO.hashCode());
        hashCode = hashCode * 31 + (this.Oooo0o0 == null ? 0 : this.Oooo0o0.hashCode());
        hashCode = hashCode * 31 + (this.Oooo0o == null ? 0 : this.Oooo0o.hashCode());
        // The trailing multiplication by 31 here and on the next line is the chain step for the
        // following term, moved one line early; the result matches the pattern above.
        hashCode = (hashCode * 31 + (this.Oooo0oO == null ? 0 : this.Oooo0oO.hashCode())) * 31;
        zzfq.zzb metrics = this.Oooo0oo;
        hashCode = (hashCode + (metrics == null ? 0 : metrics.hashCode())) * 31;
        oO000 fields = this.OooO0O0;
        // The container adds 0 when it is null or when its OooO0OO() is true, mirroring equals so
        // such messages still hash alike.
        return hashCode + ((fields == null || fields.OooO0OO()) ? 0 : this.OooO0O0.hashCode());
    }
}
