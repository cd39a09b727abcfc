// Stand-in for a measurement filter message (NumberFilter; StringFilter, Operand and PropertyFilter are the same stand-in under their names): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public class NumberFilter extends ProtoMessage<NumberFilter> {

    @Override
    public NumberFilter mergeFrom(ProtoInput input) throws ProtoDecodeException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o != null && o.getClass() == getClass()
                && UnknownFields.same(unknownFields, ((NumberFilter) o).unknownFields));
    }

    @Override
    public int hashCode() {
        return UnknownFields.hash(getClass(), unknownFields);
    }
}
