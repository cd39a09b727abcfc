// Stand-in for a measurement filter message (PropertyFilter): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public final class PropertyFilter extends ProtoMessage<PropertyFilter> {

    private static volatile PropertyFilter[] emptyArray;

    public static PropertyFilter[] emptyArray() {
        if (emptyArray == null) {
            synchronized (ProtoUtil.lock) {
                if (emptyArray == null) {
                    emptyArray = new PropertyFilter[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public PropertyFilter mergeFrom(ProtoInput input) throws ProtoDecodeException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PropertyFilter)) {
            return false;
        }
        UnknownFields other = ((PropertyFilter) o).unknownFields;
        if (unknownFields == null || unknownFields.isEmpty()) {
            return other == null || other.isEmpty();
        }
        return unknownFields.equals(other);
    }

    @Override
    public int hashCode() {
        return (PropertyFilter.class.getName().hashCode() + 527) * 31
                + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
    }
}
