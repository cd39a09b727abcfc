/*
 * Holds one Wi-Fi access point reading: MAC as a 48-bit number, signal strength, SSID, frequency,
 * times, freshness and whether it is the connected network. parseMacToLong turns a MAC string into
 * that number, and clone copies every field into a new instance.
 */
package com.amap.api.col.search;

public final class WifiScanResult {
    public long mac;
    public int rssi;
    public String ssid;
    public int frequency;
    public long lastUpdateUtcMillis;
    public long timestamp;
    public short freshness;
    public boolean connected;

    public WifiScanResult(boolean connected) {
        // -113 is the RSSI until a reading sets another value.
        this.rssi = -113;
        this.lastUpdateUtcMillis = 0L;
        this.connected = connected;
    }

    /**
     * Reads hex digits from right to left, four bits each, skipping ':' and '|'; any other
     * character returns 0. Exactly 12 digits are required, otherwise the result is 0, and null or
     * empty input also gives 0. Example: "00:00:00:00:01:0a" gives 0x10a = 266.
     */
    public static long parseMacToLong(String macString) {
        if (macString != null && macString.length() != 0) {
            long macValue = 0L;
            int bitShift = 0;

            for(int i = macString.length() - 1; i >= 0; --i) {
                char currentChar = macString.charAt(i);
                long charValue;
                if (currentChar >= 48L && currentChar <= 57L) {
                    charValue = (long)(currentChar - 48);
                } else if (currentChar >= 97L && currentChar <= 102L) {
                    charValue = (long)(currentChar - 97 + 10);
                } else if (currentChar >= 65L && currentChar <= 70L) {
                    charValue = (long)(currentChar - 65 + 10);
                } else {
                    if (currentChar != 58L && currentChar != 124L) {
                        return 0L;
                    }
                    continue;
                }

                // Each digit goes into the next higher four bits, so the last character ends up in
                // the lowest four bits.
                macValue += charValue << bitShift;
                bitShift += 4;
            }

            if (bitShift != 48) {
                return 0L;
            } else {
                return macValue;
            }
        } else {
            return 0L;
        }
    }

    @Override
    public final Object clone() {
        WifiScanResult copy = new WifiScanResult(this.connected);
        copy.mac = this.mac;
        copy.ssid = this.ssid;
        copy.rssi = this.rssi;
        copy.frequency = this.frequency;
        copy.timestamp = this.timestamp;
        copy.lastUpdateUtcMillis = this.lastUpdateUtcMillis;
        copy.freshness = this.freshness;
        copy.connected = this.connected;
        return copy;
    }

    @Override
    public final String toString() {
        // The MAC is printed as its decimal number, not in colon form.
        return "AmapWifi{mac=" + this.mac + ", ssid=\'" + this.ssid + "\', rssi=" + this.rssi + ", frequency=" + this.frequency + ", timestamp=" + this.timestamp + ", lastUpdateUtcMills=" + this.lastUpdateUtcMillis + ", freshness=" + this.freshness + ", connected=" + this.connected + "}";
    }
}
