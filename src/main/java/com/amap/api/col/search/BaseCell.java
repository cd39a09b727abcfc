/*
 * Holds the fields shared by every cell type: country and network codes kept as strings, signal
 * readings, two update times, age and two flags. Each subclass builds its copy() by constructing a
 * new instance, calling copyFrom for these base fields and then copying its own, and clone()
 * returns that copy.
 */
package com.amap.api.col.search;

public abstract class BaseCell {

    public boolean main = false;
    public boolean newApi = true;
    public String mcc = "";
    public String mnc = "";
    public int signalStrength = 99;
    public int asuLevel = Integer.MAX_VALUE;
    public long lastUpdateSystemMills = 0;
    public long lastUpdateUtcMills = 0;
    public int age = 0;

    public BaseCell(boolean paramBoolean1, boolean paramBoolean2) {
        this.main = paramBoolean1;
        this.newApi = paramBoolean2;
    }

    /**
     * Returns 0 and logs the exception when the string is null or not a decimal int, so getMcc and
     * getMnc never throw; "460" gives 460, while "46a" gives 0.
     */
    private static int parseIntOrZero(String s) {
        int i=0;
        try {
            i = Integer.parseInt(s);
        } catch (Exception e) {
            ErrorReporter.logError(e);
        }
        return i;
    }

    /**
     * A null source leaves this cell unchanged; only base fields are copied here, so each subclass
     * copies its own fields afterwards.
     */
    public final void copyFrom(BaseCell paramBaseCell) {
        if (paramBaseCell != null) {
            this.mcc = paramBaseCell.mcc;
            this.mnc = paramBaseCell.mnc;
            this.signalStrength = paramBaseCell.signalStrength;
            this.asuLevel = paramBaseCell.asuLevel;
            this.lastUpdateSystemMills = paramBaseCell.lastUpdateSystemMills;
            this.lastUpdateUtcMills = paramBaseCell.lastUpdateUtcMills;
            this.age = paramBaseCell.age;
            this.main = paramBaseCell.main;
            this.newApi = paramBaseCell.newApi;
        }
    }

    public abstract BaseCell copy();

    public final int getMcc() {
        return parseIntOrZero(this.mcc);
    }

    public final int getMnc() {
        return parseIntOrZero(this.mnc);
    }

    @Override
    public Object clone() {
        return copy();

    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + this.mcc + ", mnc=" + this.mnc + ", signalStrength=" + this.signalStrength + ", asulevel=" + this.asuLevel + ", lastUpdateSystemMills=" + this.lastUpdateSystemMills + ", lastUpdateUtcMills=" + this.lastUpdateUtcMills + ", age=" + this.age + ", main=" + this.main + ", newapi=" + this.newApi + '}';
    }
}
