/*
 * Holds up to five optional fields, each null until set, and moves them to and from the protobuf
 * wire format through the oO00000o reader and oO0000O writer. OooO00o fills the fields from a tag
 * stream. OooO0O0 writes each non-null field in field-number order and then hands off to the
 * superclass. OooO0OO adds up the bytes that writing would produce, so the writer and the sizer
 * must list the same fields with the same numbers. equals and hashCode compare the five fields
 * plus the inherited OooO0O0 data, treating that data as absent when it is null or its OooO0OO()
 * returns true.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class OooOOO extends oO0000Oo<OooOOO>{
    /**
     * Shared zero-length array returned by OooO0oo(); it is volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile OooOOO[] OooO0oo;
    public Integer OooO0OO = null;
    public String OooO0Oo = null;
    public OooOO0O OooO0o0 = null;
    public Boolean OooO0o = null;
    public Boolean OooO0oO = null;

    /**
     * Clears the inherited OooO0O0 and sets OooO00o to -1; the five fields stay null, which marks
     * them unset so writing and sizing skip them.
     */
    public OooOOO() {
        OooO0O0 = null;
        OooO00o = -1;
    }

    public static OooOOO[] OooO0oo() {
        // Double-checked locking: the unsynchronized test skips the lock once the array exists,
        // and the second test under the lock on oO000O0O.OooO0O0 stops two threads from each
        // creating one.
        if (OooOOO.OooO0oo == null) {
            synchronized (oO000O0O.OooO0O0) {
                if (OooOOO.OooO0oo == null) {
                    OooOOO.OooO0oo = new OooOOO[0];
                }
            }
        }
        return OooOOO.OooO0oo;
    }

    @Override
    public final oO0Ooooo OooO00o(final oO00000o protoInput) throws IOException {
        // Each tag is the field number shifted left by three, combined with the wire type.
        while (true) {
            final int tag = protoInput.OooOOO();
            // A tag of 0 ends the loop, and the object is returned with whatever fields were read
            // so far.
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 with wire type 0 (varint), 18 and 26 are fields 2 and 3 as
            // length-delimited data, and 32 and 40 are fields 4 and 5 as varints.
            if (tag == 8) {
                this.OooO0OO = protoInput.OooOOOo();
            }
            else if (tag == 18) {
                this.OooO0Oo = protoInput.OooO0O0();
            }
            else if (tag == 26) {
                // An existing nested OooOO0O is passed to the reader again instead of a new one,
                // so a second field 3 in the stream is read into the same object.
                if (this.OooO0o0 == null) {
                    this.OooO0o0 = new OooOO0O();
                }
                protoInput.OooO0Oo(this.OooO0o0);
            }
            else if (tag == 32) {
                this.OooO0o = protoInput.OooOOOO();
            }
            else if (tag == 40) {
                this.OooO0oO = protoInput.OooOOOO();
            }
            else {
                // Any other tag goes to the superclass; true means it was consumed and parsing
                // goes on, false stops the loop.
                if (super.OooO0oO(protoInput, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public final void OooO0O0(final oO0000O protoOutput) throws zzyz {
        // Fields go out in ascending number, 1 to 5, with null ones skipped, and the superclass
        // output comes last.
        final Integer index = this.OooO0OO;
        if (index != null) {
            protoOutput.OooOo00(1, index);
        }
        final String name = this.OooO0Oo;
        if (name != null) {
            protoOutput.OooO0oO(2, name);
        }
        final OooOO0O value = this.OooO0o0;
        if (value != null) {
            protoOutput.OooO0o0(3, value);
        }
        final Boolean negated = this.OooO0o;
        if (negated != null) {
            protoOutput.OooO0oo(4, negated);
        }
        final Boolean ignoreCase = this.OooO0oO;
        if (ignoreCase != null) {
            protoOutput.OooO0oo(5, ignoreCase);
        }
        super.OooO0O0(protoOutput);
    }

    @Override
    protected final int OooO0OO() {
        // Starts from the superclass size so the total matches everything OooO0O0 writes,
        // including the inherited part.
        int serializedSize = super.OooO0OO();
        final Integer index = this.OooO0OO;
        if (index != null) {
            serializedSize += oO0000O.OooOo(1, index);
        }
        final String name = this.OooO0Oo;
        if (name != null) {
            serializedSize += oO0000O.OooOOOo(2, name);
        }
        final OooOO0O value = this.OooO0o0;
        if (value != null) {
            serializedSize += oO0000O.OooO0o(3, value);
        }
        final Boolean negated = this.OooO0o;
        if (negated != null) {
            negated.booleanValue();
            // A bool always encodes as one varint byte, so it costs its tag size plus 1 whatever
            // its value.
            serializedSize += oO0000O.OooOO0(4) + 1;
        }
        final Boolean ignoreCase = this.OooO0oO;
        if (ignoreCase != null) {
            ignoreCase.booleanValue();
            serializedSize += oO0000O.OooOO0(5) + 1;
        }
        return serializedSize;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof OooOOO)) {
            return false;
        }
        final OooOOO propertyFilter = (OooOOO)o;
        final Integer index = this.OooO0OO;
        // Each field matches when both sides are null or both hold equal values.
        if (index == null) {
            if (propertyFilter.OooO0OO != null) {
                return false;
            }
        }
        else if (!index.equals(propertyFilter.OooO0OO)) {
            return false;
        }
        final String name = this.OooO0Oo;
        if (name == null) {
            if (propertyFilter.OooO0Oo != null) {
                return false;
            }
        }
        else if (!name.equals(propertyFilter.OooO0Oo)) {
            return false;
        }
        final OooOO0O value = this.OooO0o0;
        if (value == null) {
            if (propertyFilter.OooO0o0 != null) {
                return false;
            }
        }
        else if (!value.equals(propertyFilter.OooO0o0)) {
            return false;
        }
        final Boolean negated = this.OooO0o;
        if (negated == null) {
            if (propertyFilter.OooO0o != null) {
                return false;
            }
        }
        else if (!negated.equals(propertyFilter.OooO0o)) {
            return false;
        }
        final Boolean ignoreCase = this.OooO0oO;
        if (ignoreCase == null) {
            if (propertyFilter.OooO0oO != null) {
                return false;
            }
        }
        else if (!ignoreCase.equals(propertyFilter.OooO0oO)) {
            return false;
        }
        final oO000 unknownFields = this.OooO0O0;
        // Inherited data that is null or whose OooO0OO() returns true counts as absent; then the
        // other side must be absent too, otherwise the two are compared with equals.
        if (unknownFields != null && !unknownFields.OooO0OO()) {
            return this.OooO0O0.equals(propertyFilter.OooO0O0);
        }
        final oO000 otherUnknownFields = propertyFilter.OooO0O0;
        return otherUnknownFields == null || otherUnknownFields.OooO0OO();
    }

    @Override
    public final int hashCode() {
        // Seeds with the class name hash plus 527 and folds in each field times 31, a null field
        // adding 0. With every field null and no inherited data the result is (h + 527) * 31^6 in
        // wrapping int arithmetic, h being the class name hash.
        int n = (((OooOOO.class.getName().hashCode() + 527) * 31 + ((this.OooO0OO == null) ? 0 : this.OooO0OO.hashCode())) * 31 + ((this.OooO0Oo == null) ? 0 : this.OooO0Oo.hashCode())) * 31;
        final OooOO0O value = this.OooO0o0;
        int hashCode = 0;
        int hashCode2;
        if (value == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = value.hashCode();
        }
        final int n2 = (n + hashCode2) * 31;
        final Boolean negated = this.OooO0o;
        int hashCode3;
        if (negated == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = negated.hashCode();
        }
        final int n3 = (n2 + hashCode3) * 31;
        final Boolean ignoreCase = this.OooO0oO;
        int hashCode4;
        if (ignoreCase == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = ignoreCase.hashCode();
        }
        final int n4 = (n3 + hashCode4) * 31;
        final oO000 unknownFields = this.OooO0O0;
        int hashCode5;
        // Uses the same absent test as equals, so objects that equals treats as equal also get the
        // same hash.
        if (unknownFields != null && !unknownFields.OooO0OO()) {
            hashCode5 = this.OooO0O0.hashCode();
        }
        else {
            hashCode5 = hashCode;
        }
        return n4 + hashCode5;
    }
}
