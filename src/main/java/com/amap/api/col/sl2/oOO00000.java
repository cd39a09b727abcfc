/*
 * Picks a main cell from a fresh list of cells and decides whether the reading differs enough from
 * the last reported one. If it does, it records the cell in a short history and returns the shared
 * result object. The single result instance in OooO0Oo is reset and refilled on every call, so
 * whatever a caller got from an earlier call is overwritten by the next one. Fields OooO00o,
 * OooO0O0 and OooO0OO hold the last reported pair of candidate cells and the location, and the
 * next call compares against them.
 */
package com.amap.api.col.sl2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class oOO00000 {
   /**
    * These three fields are written only when a call returns a result, so a call that finds no
    * change leaves them as they were.
    */
   private oOOO0OO0 OooO00o;
   private oOOO0OO0 OooO0O0;
   private oOo0o00 OooO0OO;
   private OooO00o_2 OooO0Oo = new OooO00o_2();
   /**
    * History of up to three copied cells, guarded by its own lock; each entry carries the uptime
    * it was stored at in OooO0o0, and the list is copied into the result's OooO0oO.
    */
   private final List<oOOO0OO0> OooO0o0 = new ArrayList(3);

   /**
    * Returns null when clear is set, when no cell has OooO0oo set, or when nothing changed since
    * the last reported result.
    */
   final OooO00o_2 OooO00o(oOo0o00 location, boolean clear, byte radio, String operator, List<oOOO0OO0> cells) {
      if(clear) {
         this.OooO0Oo.OooO00o();
         return null;
      } else {
         OooO00o_2 info = this.OooO0Oo;
         info.OooO00o();
         info.OooO00o = radio;
         info.OooO0O0 = operator;
         // A null cells list leaves the cell list empty, which leads to the null return below.
         if(cells != null) {
            info.OooO0o.addAll(cells);
            Iterator iterator = info.OooO0o.iterator();

            while(iterator.hasNext()) {
               oOOO0OO0 cell = (oOOO0OO0)iterator.next();
               // When several cells qualify, the last one in list order wins for each of the two
               // groups.
               if(!cell.OooO && cell.OooO0oo) {
                  info.OooO0Oo = cell;
               } else if(cell.OooO && cell.OooO0oo) {
                  info.OooO0o0 = cell;
               }
            }
         }

         // Prefers the non-OooO candidate and falls back to the OooO one.
         info.OooO0OO = info.OooO0Oo != null?info.OooO0Oo:info.OooO0o0;
         if(this.OooO0Oo.OooO0OO == null) {
            return null;
         } else {
            boolean changed;
            if(this.OooO0OO != null) {
               // The threshold grows with location.OooO0o: 12 gives 2000, 5 gives 500, and 2 or
               // less gives 100. The value location.OooO00o returns for the previous location must
               // exceed it.
               float threshold = location.OooO0o > 10.0F?2000.0F:(location.OooO0o > 2.0F?500.0F:100.0F);
               changed = location.OooO00o(this.OooO0OO) > threshold;
               // A change of either candidate, judged by OooO0O0, also counts, including one going
               // from null to a cell or back.
               changed = changed || !OooO00o_2.OooO0O0(this.OooO0Oo.OooO0Oo, this.OooO00o) || !OooO00o_2.OooO0O0(this.OooO0Oo.OooO0o0, this.OooO0O0);
            } else {
               // With no previous location, the first main cell found is always reported.
               changed = true;
            }

            if(changed) {
               this.OooO00o = this.OooO0Oo.OooO0Oo;
               this.OooO0O0 = this.OooO0Oo.OooO0o0;
               this.OooO0OO = location;
               oOOO00Oo.OooO0OO(this.OooO0Oo.OooO0o);
               OooO00o_2 current = this.OooO0Oo;
               synchronized(this.OooO0o0) {
                  // Keeps at most three recent main cells, replacing the oldest one when full.
                  for(oOOO0OO0 cell : current.OooO0o) {
                     if(cell != null && cell.OooO0oo) {
                        // The copy is stamped with the current uptime so that its age can be
                        // compared with the cached entries.
                        oOOO0OO0 copy = cell.OooO0O0();
                        copy.OooO0o0 = SystemClock.elapsedRealtime();
                        int size = this.OooO0o0.size();
                        if(size == 0) {
                           this.OooO0o0.add(copy);
                           continue;
                        }

                        long oldest = Long.MAX_VALUE;
                        int oldestIndex = -1;
                        boolean found = false;

                        // Scans for an equal cached cell while tracking the smallest timestamp; on
                        // a tie the later index wins because of the == check.
                        for(int index = 0; index < size; ++index) {
                           oOOO0OO0 cached = this.OooO0o0.get(index);
                           if(copy.equals(cached)) {
                              if(copy.OooO0OO != cached.OooO0OO) {
                                 cached.OooO0o0 = copy.OooO0OO;
                                 cached.OooO0OO = copy.OooO0OO;
                              }
                              found = true;
                              break;
                           }

                           oldest = Math.min(oldest, cached.OooO0o0);
                           if(oldest == cached.OooO0o0) {
                              oldestIndex = index;
                           }
                        }

                        // When no match is found, oldestIndex is set on the first loop pass, so
                        // this check holds whenever the scan ends without a match. A full list is
                        // replaced only when the new time is later than the oldest.
                        if(!found && oldestIndex >= 0) {
                           if(size < 3) {
                              this.OooO0o0.add(copy);
                           } else if(copy.OooO0o0 > oldest && oldestIndex < size) {
                              this.OooO0o0.remove(oldestIndex);
                              this.OooO0o0.add(copy);
                           }
                        }
                     }
                  }

                  // The result's history is refreshed from the cache inside the lock, so it
                  // reflects this call's update.
                  this.OooO0Oo.OooO0oO.clear();
                  this.OooO0Oo.OooO0oO.addAll(this.OooO0o0);
               }
               return this.OooO0Oo;
            } else {
               return null;
            }
         }
      }
   }

    /**
     * Result holder; its toString labels the fields radio, operator, mainCell, mainOldInterCell,
     * mainNewInterCell, cells and historyMainCellList.
     */
    public final static class OooO00o_2 {
       public byte OooO00o;
       public String OooO0O0;
       public oOOO0OO0 OooO0OO;
       public oOOO0OO0 OooO0Oo;
       public oOOO0OO0 OooO0o0;
       public List<oOOO0OO0> OooO0o = new ArrayList();
       public List<oOOO0OO0> OooO0oO = new ArrayList();

       /**
        * Two nulls are equal and exactly one null is unequal. Otherwise both must be the same one
        * of four cell subclasses with matching identity fields, so mixed or other types compare
        * unequal.
        */
       public static boolean OooO0O0(oOOO0OO0 first, oOOO0OO0 second) {
          if(first != null && second != null) {
             if(first instanceof oOOOoo00 && second instanceof oOOOoo00) {
                oOOOoo00 firstCell = (oOOOoo00)first;
                oOOOoo00 secondCell = (oOOOoo00)second;
                return firstCell.OooOO0 == secondCell.OooOO0 && firstCell.OooOO0O == secondCell.OooOO0O;
             } else if(first instanceof oOOO0OOO && second instanceof oOOO0OOO) {
                oOOO0OOO firstCell = (oOOO0OOO)first;
                oOOO0OOO secondCell = (oOOO0OOO)second;
                return firstCell.OooOO0o == secondCell.OooOO0o && firstCell.OooOO0O == secondCell.OooOO0O && firstCell.OooOO0 == secondCell.OooOO0;
             } else if(first instanceof oOOOOo0O && second instanceof oOOOOo0O) {
                oOOOOo0O firstCell = (oOOOOo0O)first;
                oOOOOo0O secondCell = (oOOOOo0O)second;
                return firstCell.OooOO0 == secondCell.OooOO0 && firstCell.OooOO0O == secondCell.OooOO0O;
             } else {
                return first instanceof oOOo0000 && second instanceof oOOo0000?((oOOo0000)first).OooOO0 == ((oOOo0000)second).OooOO0 && ((oOOo0000)first).OooOO0O == ((oOOo0000)second).OooOO0O:false;
             }
          } else {
             return (first == null) == (second == null);
          }
       }

       /**
        * Resets the fields to defaults and empties both lists, keeping the same list objects.
        */
       public final void OooO00o() {
          this.OooO00o = 0;
          this.OooO0O0 = "";
          this.OooO0OO = null;
          this.OooO0Oo = null;
          this.OooO0o0 = null;
          this.OooO0o.clear();
          this.OooO0oO.clear();
       }

       @Override
       public final String toString() {
          return "CellInfo{radio=" + this.OooO00o + ", operator=\'" + this.OooO0O0 + '\'' + ", mainCell=" + this.OooO0OO + ", mainOldInterCell=" + this.OooO0Oo + ", mainNewInterCell=" + this.OooO0o0 + ", cells=" + this.OooO0o + ", historyMainCellList=" + this.OooO0oO + '}';
       }
    }
}
