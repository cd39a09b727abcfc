// Stand-in for AMap's internal cell scan collector (no registry serves it): keeps the radio, operator and cells of a scan,
// its main cell, and the last three main cells seen.
package com.amap.api.col.search;

import java.util.ArrayList;
import java.util.List;

public final class CellScanner {
    private final CellInfo info = new CellInfo();

    public static final class CellInfo {
        public byte radio;
        public String operator;
        public BaseCell mainCell;
        public List<BaseCell> cells = new ArrayList<BaseCell>();
        public List<BaseCell> historyMainCellList = new ArrayList<BaseCell>();
    }

    /** The scan's cells, or null when clear is set. */
    public final synchronized CellInfo scan(GpsInfo location, boolean clear, byte radio, String operator, List<BaseCell> cells) {
        if (clear) {
            this.info.cells.clear();
            this.info.mainCell = null;
            return null;
        }
        this.info.radio = radio;
        this.info.operator = operator;
        this.info.cells.clear();
        this.info.mainCell = null;
        if (cells != null) {
            this.info.cells.addAll(cells);
            for (BaseCell cell : cells) {
                if (cell != null && cell.main) {
                    this.info.mainCell = cell;
                    break;
                }
            }
        }
        if (this.info.mainCell != null) {
            this.info.historyMainCellList.remove(this.info.mainCell);
            this.info.historyMainCellList.add(this.info.mainCell);
            while (this.info.historyMainCellList.size() > 3) {
                this.info.historyMainCellList.remove(0);
            }
        }
        return this.info;
    }
}
