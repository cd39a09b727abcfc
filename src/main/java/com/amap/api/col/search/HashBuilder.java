/*
 * Builds a 32-bit hash over a sequence of values with a multiply-and-add scheme: each value
 * multiplies the running hash by 37 and then adds its own contribution. addValue picks a branch by
 * runtime type, walking primitive arrays element by element and passing object arrays to addArray,
 * which calls addValue back on each element, so nested arrays are walked recursively. The result
 * is read with getHash or hashCode and depends on the order of the calls.
 */
package com.amap.api.col.search;

public final class HashBuilder {
    private int hash = 0;
    private final int multiplier;

    /**
     * Starting at 17 means an empty builder reports 17, and addValue("a") then gives 17*37 + 97 =
     * 726.
     */
    public HashBuilder() {
        this.multiplier = 37;
        this.hash = 17;
    }

    /**
     * Folds 64 bits into 32 by XOR-ing the high half into the low half; the shift is signed, so
     * -1L contributes 0 and 1L contributes 1.
     */
    private HashBuilder mixLong(long value) {
        // Int overflow wraps silently, which is expected for a hash.
        this.hash = (this.hash * this.multiplier) + ((int) (value ^ (value >> 32)));
        return this;
    }

    public final int getHash() {
        return this.hash;
    }

    public final HashBuilder addValue(Object obj) {
        if (obj == null) {
            // Null still shifts the hash by one position while adding nothing, so hashing null
            // then x differs from hashing x alone.
            this.hash *= this.multiplier;
        } else if (obj.getClass().isArray()) {
            int i = 0;
            if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                if (longs == null) {
                    this.hash *= this.multiplier;
                } else {
                    while (i < longs.length) {
                        mixLong(longs[i]);
                        i++;
                    }
                }
            } else if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                if (ints == null) {
                    this.hash *= this.multiplier;
                } else {
                    for (; i < ints.length; i++) {
                        this.hash = (this.hash * this.multiplier) + ints[i];
                    }
                }
            } else if (obj instanceof short[]) {
                short[] shorts = (short[]) obj;
                if (shorts == null) {
                    this.hash *= this.multiplier;
                } else {
                    for (; i < shorts.length; i++) {
                        this.hash = (this.hash * this.multiplier) + shorts[i];
                    }
                }
            } else if (obj instanceof char[]) {
                char[] chars = (char[]) obj;
                if (chars == null) {
                    this.hash *= this.multiplier;
                } else {
                    for (; i < chars.length; i++) {
                        this.hash = (this.hash * this.multiplier) + chars[i];
                    }
                }
            } else if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                if (bytes == null) {
                    this.hash *= this.multiplier;
                } else {
                    for (; i < bytes.length; i++) {
                        this.hash = (this.hash * this.multiplier) + bytes[i];
                    }
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                if (doubles == null) {
                    this.hash *= this.multiplier;
                } else {
                    while (i < doubles.length) {
                        // Doubles contribute their raw bit pattern, so 0.0 and -0.0 hash
                        // differently.
                        mixLong(Double.doubleToLongBits(doubles[i]));
                        i++;
                    }
                }
            } else if (obj instanceof float[]) {
                float[] floats = (float[]) obj;
                if (floats == null) {
                    this.hash *= this.multiplier;
                } else {
                    while (i < floats.length) {
                        // Floats likewise use their bit pattern, so 0.0f and -0.0f differ.
                        this.hash = (this.hash * this.multiplier) + Float.floatToIntBits(floats[i]);
                        i++;
                    }
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                if (booleans == null) {
                    this.hash *= this.multiplier;
                } else {
                    while (i < booleans.length) {
                        // true contributes 0, false contributes 1
                        this.hash = (this.hash * this.multiplier) + ((booleans[i] ? 1 : 0) ^ 1);
                        i++;
                    }
                }
            } else {
                // Any array whose elements aren't primitives is an Object[], so this cast covers
                // String[] and arrays of arrays.
                addArray((Object[]) obj);
            }
        } else {
            // Other objects contribute their own hashCode, so equal objects add equal amounts.
            this.hash = (this.hash * this.multiplier) + obj.hashCode();
        }
        return this;
    }

    public final HashBuilder addArray(Object[] values) {
        // A null array multiplies once, while an empty array leaves the hash unchanged, so the two
        // hash differently.
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++) {
                addValue(values[i]);
            }
        }
        return this;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
