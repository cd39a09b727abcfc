// Stand-in for the measurement lite-proto holder zzfq (leaked name; the served zzfq has no nested zzb): zzb keeps one nested message as its encoded bytes.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

final class zzfq {
    private zzfq() {
    }

    static final class zzb {
        private static final zzb DEFAULT = new zzb(new byte[0]);
        private final byte[] bytes;

        zzb(byte[] bytes) {
            this.bytes = bytes;
        }

        /** The default instance, which tells the reader what kind of message to read. */
        static zzb OooOo00() {
            return DEFAULT;
        }

        byte[] bytes() {
            return bytes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof zzb && Arrays.equals(bytes, ((zzb) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
