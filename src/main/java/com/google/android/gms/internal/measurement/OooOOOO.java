/*
 * Holds an integer limited to 0 through 6, a string, a boolean and a repeated string array, and
 * converts them to and from the protobuf wire format. The private OooO0oo parses a tag stream and
 * appends each run of field 4 entries to the array already present. OooO0O0 writes the set fields
 * in number order, one entry per non-null array element, and OooO0OO computes the matching byte
 * count. equals and hashCode cover all four fields plus the inherited OooO0O0 data, with the array
 * handled by helpers in oO000O0O.
 */
package com.google.android.gms.internal.measurement;

public final class OooOOOO extends oO0000Oo<OooOOOO>
{
    public Integer OooO0OO;
    public String OooO0Oo;
    public Boolean OooO0o0;
    public String[] OooO0o;
    
    /**
     * The array starts as oO0Oo0oo.OooO0O0 rather than null; the other fields start null, meaning
     * unset.
     */
    public OooOOOO() {
        this.OooO0OO = null;
        this.OooO0Oo = null;
        this.OooO0o0 = null;
        this.OooO0o = oO0Oo0oo.OooO0O0;
        this.OooO0O0 = null;
        this.OooO00o = -1;
    }
    
    private final OooOOOO OooO0oo(final oO00000o protoInput) throws zzzf {
        while (true) {
            final int tag = protoInput.OooOOO();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, 18 is field 2 as a string, 24 is field 3 as a bool
            // varint, and 34 is field 4, one string per occurrence.
            if (tag == 8) {
                final int position = protoInput.OooO00o();
                try {
                    final int matchType = protoInput.OooOOOo();
                    // Accepts only 0 through 6. A value of 9, for example, throws and is caught,
                    // OooO0OO stays unchanged, and the rewound tag goes to OooO0oO.
                    if (matchType < 0 || matchType > 6) {
                        throw new IllegalArgumentException(new StringBuilder(41).append(matchType)
                                .append(" is not a valid enum MatchType").toString());
                    }
                    this.OooO0OO = matchType;
                }
                catch (IllegalArgumentException e) {
                    // Unknown enum value: rewind and keep the field as unknown data.
                    protoInput.OooOO0(position);
                    OooO0oO(protoInput, tag);
                }
            }
            else if (tag == 18) {
                this.OooO0Oo = protoInput.OooO0O0();
            }
            else if (tag == 24) {
                this.OooO0o0 = protoInput.OooOOOO();
            }
            else if (tag == 34) {
                // Append the run of consecutive entries of this repeated field to the existing ones.
                final int count = oO0Oo0oo.OooO00o(protoInput, 34);
                final String[] current = this.OooO0o;
                int n;
                // A null array is treated as empty, so the new array holds just the entries read
                // now.
                if (current == null) {
                    n = 0;
                }
                else {
                    n = current.length;
                }
                // For example, 2 existing entries and a run of 3 give a 5-slot array. Slots 0 and
                // 1 are copied, slots 2 and 3 are each read and followed by consuming the next tag
                // 34, and slot 4 is read last.
                final int newLength = count + n;
                final String[] merged = new String[newLength];
                if (n != 0) {
                    System.arraycopy(this.OooO0o, 0, merged, 0, n);
                }
                for (; n < newLength - 1; n++) {
                    merged[n] = protoInput.OooO0O0();
                    protoInput.OooOOO();
                }
                // The last entry is read without consuming a tag, so the outer loop's next
                // OooOOO() sees the tag that follows the run.
                merged[n] = protoInput.OooO0O0();
                // A new array replaces the field instead of the old one growing in place.
                this.OooO0o = merged;
            }
            else if (!super.OooO0oO(protoInput, tag)) {
                return this;
            }
        }
    }
    
    @Override
    public final oO0Ooooo OooO00o(final oO00000o protoInput) throws zzzf {
        OooO0oo(protoInput);
        return this;
    }
    
    @Override
    public final void OooO0O0(final oO0000O protoOutput) throws zzyz {
        final Integer matchType = this.OooO0OO;
        if (matchType != null) {
            protoOutput.OooOo00(1, matchType);
        }
        final String value = this.OooO0Oo;
        if (value != null) {
            protoOutput.OooO0oO(2, value);
        }
        final Boolean negated = this.OooO0o0;
        if (negated != null) {
            protoOutput.OooO0oo(3, negated);
        }
        final String[] values = this.OooO0o;
        // Each non-null element is written as its own field 4 entry; null elements are skipped,
        // and nothing is written for a null or empty array.
        if (values != null && values.length > 0) {
            int n = 0;
            while (true) {
                final String[] values2 = this.OooO0o;
                if (n >= values2.length) {
                    break;
                }
                final String s = values2[n];
                if (s != null) {
                    protoOutput.OooO0oO(4, s);
                }
                ++n;
            }
        }
        super.OooO0O0(protoOutput);
    }
    
    @Override
    protected final int OooO0OO() {
        int serializedSize;
        // Starts from the superclass size, then adds one term per set field in the order OooO0O0
        // writes them.
        final int n = serializedSize = super.OooO0OO();
        final Integer matchType = this.OooO0OO;
        if (matchType != null) {
            serializedSize = n + oO0000O.OooOo(1, matchType);
        }
        final String value = this.OooO0Oo;
        if (value != null) {
            serializedSize += oO0000O.OooOOOo(2, value);
        }
        final Boolean negated = this.OooO0o0;
        if (negated != null) {
            negated.booleanValue();
            // A bool is one varint byte, so it costs its tag size plus 1.
            serializedSize += oO0000O.OooOO0(3) + 1;
        }
        final String[] values = this.OooO0o;
        if (values != null && values.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int n2 = 0; n2 < this.OooO0o.length; ++n2) {
                final String s = this.OooO0o[n2];
                if (s != null) {
                    ++count;
                    dataSize += oO0000O.OooOo0o(s);
                }
            }
            // Each non-null element adds the size OooOo0o returns for it plus one tag byte, since
            // tag 34 is below 128 and fits in a single varint byte; two elements add 2 tag bytes.
            serializedSize += dataSize + count * 1;
        }
        return serializedSize;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OooOOOO)) {
            return false;
        }
        final OooOOOO stringFilter = (OooOOOO)o;
        final Integer matchType = this.OooO0OO;
        if (matchType == null) {
            if (stringFilter.OooO0OO != null) {
                return false;
            }
        }
        else if (!matchType.equals(stringFilter.OooO0OO)) {
            return false;
        }
        final String value = this.OooO0Oo;
        if (value == null) {
            if (stringFilter.OooO0Oo != null) {
                return false;
            }
        }
        else if (!value.equals(stringFilter.OooO0Oo)) {
            return false;
        }
        final Boolean negated = this.OooO0o0;
        if (negated == null) {
            if (stringFilter.OooO0o0 != null) {
                return false;
            }
        }
        else if (!negated.equals(stringFilter.OooO0o0)) {
            return false;
        }
        // Array comparison is delegated to oO000O0O.OooO0O0, while the other fields match when
        // both are null or equal.
        if (!oO000O0O.OooO0O0(this.OooO0o, stringFilter.OooO0o)) {
            return false;
        }
        final oO000 unknownFields = this.OooO0O0;
        // Inherited data that is null or whose OooO0OO() returns true counts as absent; then the
        // other side must be absent too, otherwise the two are compared with equals.
        if (unknownFields == null || unknownFields.OooO0OO()) {
            final oO000 otherUnknownFields = stringFilter.OooO0O0;
            return otherUnknownFields == null || otherUnknownFields.OooO0OO();
        }
        return this.OooO0O0.equals(stringFilter.OooO0O0);
    }
    
    @Override
    public final int hashCode() {
        // Begins with the class name hash plus 527 and multiplies by 31 between fields; nulls add
        // 0 and the array is hashed by oO000O0O.OooO0Oo.
        final int hashCode = OooOOOO.class.getName().hashCode();
        final Integer matchType = this.OooO0OO;
        int hashCode2 = 0;
        int intValue;
        if (matchType == null) {
            intValue = 0;
        }
        else {
            intValue = matchType;
        }
        final int n = (hashCode + 527) * 31 + intValue;
        final String value = this.OooO0Oo;
        int hashCode3;
        if (value == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = value.hashCode();
        }
        final int n2 = (n * 31 + hashCode3) * 31;
        final Boolean negated = this.OooO0o0;
        int hashCode4;
        if (negated == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = negated.hashCode();
        }
        final int n3 = ((n2 + hashCode4) * 31 + oO000O0O.OooO0Oo(this.OooO0o)) * 31;
        final oO000 unknownFields = this.OooO0O0;
        // Absent inherited data adds 0, keeping the hash consistent with equals.
        if (unknownFields != null && !unknownFields.OooO0OO()) {
            hashCode2 = this.OooO0O0.hashCode();
        }
        return n3 + hashCode2;
    }
}
