/*
 * Carries five optional fields (an integer limited to 0 through 4, a boolean and three strings)
 * and converts them to and from the protobuf wire format. Parsing runs in the private OooO0oo,
 * which the public OooO00o calls. OooO0O0 writes the non-null fields in number order followed by
 * the superclass part, and OooO0OO predicts that output's byte count, so the two must stay in
 * step. equals and hashCode cover all five fields and the inherited OooO0O0 data.
 */
package com.google.android.gms.internal.measurement;

public final class OooOOO0 extends oO0000Oo<OooOOO0>
{
    public Integer OooO0OO;
    public Boolean OooO0Oo;
    public String OooO0o0;
    public String OooO0o;
    public String OooO0oO;
    
    /**
     * All fields start null, meaning unset, so only the inherited part is written until they are
     * assigned.
     */
    public OooOOO0() {
        this.OooO0OO = null;
        this.OooO0Oo = null;
        this.OooO0o0 = null;
        this.OooO0o = null;
        this.OooO0oO = null;
        this.OooO0O0 = null;
        this.OooO00o = -1;
    }
    
    /**
     * Returns this, typed as OooOOO0, both at a 0 tag and when the superclass declines a tag, so
     * either ends parsing without an error.
     */
    private final OooOOO0 OooO0oo(final oO00000o protoInput) throws zzzf {
        while (true) {
            final int tag = protoInput.OooOOO();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, 16 is field 2 as a varint bool, and 26, 34 and 42 are
            // fields 3, 4 and 5 as length-delimited strings.
            if (tag == 8) {
                // The position is saved before the value is read so the reader can be moved back
                // to it if the value is out of range.
                final int position = protoInput.OooO00o();
                try {
                    final int comparisonType = protoInput.OooOOOo();
                    // Only 0 through 4 are accepted. For example, 7 throws here, the catch rewinds
                    // to the saved position and hands the tag to OooO0oO, and OooO0OO keeps its
                    // old value, possibly null.
                    if (comparisonType < 0 || comparisonType > 4) {
                        throw new IllegalArgumentException(new StringBuilder(46).append(comparisonType)
                                .append(" is not a valid enum ComparisonType").toString());
                    }
                    this.OooO0OO = comparisonType;
                }
                catch (IllegalArgumentException e) {
                    // Unknown enum value: rewind and keep the field as unknown data.
                    protoInput.OooOO0(position);
                    OooO0oO(protoInput, tag);
                }
            }
            else if (tag == 16) {
                this.OooO0Oo = protoInput.OooOOOO();
            }
            else if (tag == 26) {
                this.OooO0o0 = protoInput.OooO0O0();
            }
            else if (tag == 34) {
                this.OooO0o = protoInput.OooO0O0();
            }
            else if (tag == 42) {
                this.OooO0oO = protoInput.OooO0O0();
            }
            else if (!super.OooO0oO(protoInput, tag)) {
                return this;
            }
        }
    }
    
    @Override
    public final oO0Ooooo OooO00o(final oO00000o protoInput) throws zzzf {
        // Delegates to the private parser, which returns the concrete type; its result is dropped
        // because it is this anyway.
        OooO0oo(protoInput);
        return this;
    }
    
    @Override
    public final void OooO0O0(final oO0000O protoOutput) throws zzyz {
        // Written in field order 1 to 5 with null fields left out; the inherited output comes
        // last, matching the sizing in OooO0OO.
        final Integer comparisonType = this.OooO0OO;
        if (comparisonType != null) {
            protoOutput.OooOo00(1, comparisonType);
        }
        final Boolean negated = this.OooO0Oo;
        if (negated != null) {
            protoOutput.OooO0oo(2, negated);
        }
        final String value = this.OooO0o0;
        if (value != null) {
            protoOutput.OooO0oO(3, value);
        }
        final String upperBound = this.OooO0o;
        if (upperBound != null) {
            protoOutput.OooO0oO(4, upperBound);
        }
        final String tag = this.OooO0oO;
        if (tag != null) {
            protoOutput.OooO0oO(5, tag);
        }
        super.OooO0O0(protoOutput);
    }
    
    @Override
    protected final int OooO0OO() {
        // Sums the superclass size with one term per non-null field, mirroring OooO0O0 field by
        // field.
        int serializedSize = super.OooO0OO();
        final Integer comparisonType = this.OooO0OO;
        if (comparisonType != null) {
            serializedSize += oO0000O.OooOo(1, comparisonType);
        }
        final Boolean negated = this.OooO0Oo;
        if (negated != null) {
            negated.booleanValue();
            // A bool always takes one varint byte, so its cost is the tag size plus 1 for true or
            // false alike.
            serializedSize += oO0000O.OooOO0(2) + 1;
        }
        final String value = this.OooO0o0;
        if (value != null) {
            serializedSize += oO0000O.OooOOOo(3, value);
        }
        final String upperBound = this.OooO0o;
        if (upperBound != null) {
            serializedSize += oO0000O.OooOOOo(4, upperBound);
        }
        final String tag = this.OooO0oO;
        if (tag != null) {
            serializedSize += oO0000O.OooOOOo(5, tag);
        }
        return serializedSize;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OooOOO0)) {
            return false;
        }
        // Fields are compared pairwise in the order they are written, and null matches only null.
        final OooOOO0 numberFilter = (OooOOO0)o;
        final Integer comparisonType = this.OooO0OO;
        if (comparisonType == null) {
            if (numberFilter.OooO0OO != null) {
                return false;
            }
        }
        else if (!comparisonType.equals(numberFilter.OooO0OO)) {
            return false;
        }
        final Boolean negated = this.OooO0Oo;
        if (negated == null) {
            if (numberFilter.OooO0Oo != null) {
                return false;
            }
        }
        else if (!negated.equals(numberFilter.OooO0Oo)) {
            return false;
        }
        final String value = this.OooO0o0;
        if (value == null) {
            if (numberFilter.OooO0o0 != null) {
                return false;
            }
        }
        else if (!value.equals(numberFilter.OooO0o0)) {
            return false;
        }
        final String upperBound = this.OooO0o;
        if (upperBound == null) {
            if (numberFilter.OooO0o != null) {
                return false;
            }
        }
        else if (!upperBound.equals(numberFilter.OooO0o)) {
            return false;
        }
        final String tag = this.OooO0oO;
        if (tag == null) {
            if (numberFilter.OooO0oO != null) {
                return false;
            }
        }
        else if (!tag.equals(numberFilter.OooO0oO)) {
            return false;
        }
        final oO000 unknownFields = this.OooO0O0;
        // Inherited data counts as absent when null or when OooO0OO() returns true. Two absent
        // sides are equal; otherwise the comparison goes to its equals.
        if (unknownFields == null || unknownFields.OooO0OO()) {
            final oO000 otherUnknownFields = numberFilter.OooO0O0;
            return otherUnknownFields == null || otherUnknownFields.OooO0OO();
        }
        return this.OooO0O0.equals(numberFilter.OooO0O0);
    }
    
    @Override
    public final int hashCode() {
        // Starts at (class name hash + 527) * 31, then for each field adds its hash (0 for null)
        // and multiplies by 31. The Integer contributes its int value, which equals its hashCode.
        final int n = (OooOOO0.class.getName().hashCode() + 527) * 31;
        final Integer comparisonType = this.OooO0OO;
        int hashCode = 0;
        int intValue;
        if (comparisonType == null) {
            intValue = 0;
        }
        else {
            intValue = comparisonType;
        }
        final int n2 = (n + intValue) * 31;
        final Boolean negated = this.OooO0Oo;
        int hashCode2;
        if (negated == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = negated.hashCode();
        }
        final int n3 = (n2 + hashCode2) * 31;
        final String value = this.OooO0o0;
        int hashCode3;
        if (value == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = value.hashCode();
        }
        final int n4 = (n3 + hashCode3) * 31;
        final String upperBound = this.OooO0o;
        int hashCode4;
        if (upperBound == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = upperBound.hashCode();
        }
        final int n5 = (n4 + hashCode4) * 31;
        final String tag = this.OooO0oO;
        int hashCode5;
        if (tag == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = tag.hashCode();
        }
        final int n6 = (n5 + hashCode5) * 31;
        final oO000 unknownFields = this.OooO0O0;
        // Same absent test as equals, so equal objects share a hash; absent inherited data adds 0.
        if (unknownFields != null && !unknownFields.OooO0OO()) {
            hashCode = this.OooO0O0.hashCode();
        }
        return n6 + hashCode;
    }
}
