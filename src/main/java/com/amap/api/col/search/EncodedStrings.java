/*
 * Holds a Base64 table of byte blocks and returns a slice of it by index, decoding the table once
 * on first use. The decoded table starts with 4-byte header entries, each a big-endian offset and
 * length, and getBlock(i) reads entry i and copies that many bytes from that offset. It also keeps
 * a shared list of event strings that recordEvent appends to while holding the class lock.
 */
package com.amap.api.col.search;

public final class EncodedStrings {
    public static String saltKey = "YOUR_LOG_KEY";
    private static String encodedTable = "ADgAIwBbAA8AagAIAHIAEwCFAD8AxABDAQcAIQEoADgBYAA8AZwAnwI7APADKwAHAzIADAM+AA9LWVc1a2NtOXBaQzV2Y3k1VFpYSjJhV05sVFdGdVlXZGxjZ1FaMlYwVTJWeWRtbGpaUUljR2h2Ym1VVWFYQm9iMjVsYzNWaWFXNW1id01ZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsVVpXeGxjR2h2Ym5ra1UzUjFZZ1FZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsUWFHOXVaVk4xWWtsdVptOGtVM1IxWWdHVkZKQlRsTkJRMVJKVDA1ZloyVjBSR1YyYVdObFNXUT1FWTI5dExtRnVaSEp2YVdRdWFXNTBaWEp1WVd3dWRHVnNaWEJvYjI1NUxrbFVaV3hsY0dodmJua0lZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsUWFHOXVaVk4xWWtsdVptOEVJbXRsZVNJNklpVnpJaXdpY0d4aGRHWnZjbTBpT2lKaGJtUnliMmxrSWl3aVpHbDFJam9pSlhNaUxDSndhMmNpT2lJbGN5SXNJbTF2WkdWc0lqb2lKWE1pTENKaGNIQnVZVzFsSWpvaUpYTWlMQ0poY0hCMlpYSnphVzl1SWpvaUpYTWlMQ0p6ZVhOMlpYSnphVzl1SWpvaUpYTWlMQUdJbXRsZVNJNklpVnpJaXdpY0d4aGRHWnZjbTBpT2lKaGJtUnliMmxrSWl3aVpHbDFJam9pSlhNaUxDSnRZV01pT2lJbGN5SXNJblJwWkNJNklpVnpJaXdpZFcxcFpIUWlPaUlsY3lJc0ltMWhiblZtWVdOMGRYSmxJam9pSlhNaUxDSmtaWFpwWTJVaU9pSWxjeUlzSW5OcGJTSTZJaVZ6SWl3aWNHdG5Jam9pSlhNaUxDSnRiMlJsYkNJNklpVnpJaXdpWVhCd2RtVnljMmx2YmlJNklpVnpJaXdpWVhCd2JtRnRaU0k2SWlWeklnPUlZV2xrUFFNZkhObGNtbGhiRDBRWVc1a2NtOXBaRjlwWkE=";
    static String encodedValue = "CUlNBL0VDQi9QS0NTMVBhZGRpbmc";
    public static String encodedText = "IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz";
    static byte[] data = null;
    public static boolean enabled;
    public static boolean loaded = false;

    // Each 4-byte header entry holds a 2-byte offset and a 2-byte length into the decoded table.
    public static byte[] getBlock(int i) {
        // Decodes only on the first call; later calls reuse the cached bytes in the static field.
        if (data == null) {
            data = Base64Util.decode(encodedTable);
        }
        byte[] offActual = new byte[4];
        System.arraycopy(data, i * 4, offActual, 0, 4);
        // Masking with 255 stops a negative byte from sign-extending, so the offset is an unsigned
        // 16-bit value: header bytes 0x01, 0x2C give 1*256 + 44 = 300.
        int off = ((offActual[0] & 255) * 256) + (offActual[1] & 255);
        // The length is read the same way from bytes 2 and 3, so a block is at most 65535 bytes.
        // An index past the header, or an offset plus length past the table, makes arraycopy
        // throw.
        byte[] nd = new byte[((offActual[2] & 255) * 256) + (offActual[3] & 255)];
        System.arraycopy(data, off, nd, 0, nd.length);
        return nd;
    }

    /**
     * recordEvent adds under the EncodedStrings class monitor, so any other reader or writer of
     * this list should lock on the same monitor.
     */
    static final java.util.List<String> events = new java.util.ArrayList<String>();

    // Keeps the events it is told of.
    public static synchronized void recordEvent(android.content.Context context, String event) {
        events.add(event);
    }
}
