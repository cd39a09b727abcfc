/*
 * Process-wide singleton that remembers, for two independent streams of keyed values, when each
 * key's value last changed. Each stream has a pair of LongSparseArray maps, one current and one
 * spare. An update builds the spare from the current map and the new items, swaps the two and
 * clears the old map, all under that stream's lock. OooO0O0 reads ages from the first stream's
 * current map and OooO0o from the second's.
 */
package com.amap.api.col.sl2;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.Iterator;
import java.util.List;

public final class oOOO000o {
   /**
    * Created lazily with double-checked locking on OooO0oo; volatile makes the published instance
    * visible to other threads.
    */
   private static volatile oOOO000o OooO0oO = null;
   private static Object OooO0oo = new Object();
   private Object OooO0o0 = new Object();
   private Object OooO0o = new Object();
   private LongSparseArray<oOOO000o.OooO00o_2> OooO00o = new LongSparseArray();
   private LongSparseArray<oOOO000o.OooO00o_2> OooO0O0 = new LongSparseArray();
   private LongSparseArray<oOOO000o.OooO00o_2> OooO0OO = new LongSparseArray();
   private LongSparseArray<oOOO000o.OooO00o_2> OooO0Oo = new LongSparseArray();

   private oOOO000o() {
   }

   public static oOOO000o OooO00o() {
      if(OooO0oO == null) {
         synchronized(OooO0oo) {
            if(OooO0oO == null) {
               OooO0oO = new oOOO000o();
            }
         }
      }

      return OooO0oO;
   }

   // Age in seconds since the entry last changed, negated for entries from the initial fill.
   private static short OooO0OO(LongSparseArray<oOOO000o.OooO00o_2> entries, long key) {
      synchronized(entries) {
         oOOO000o.OooO00o_2 entry = entries.get(key);
         if(entry == null) {
            return 0;
         } else {
            // Elapsed milliseconds become whole seconds clamped to 1..32767. A change 5400 ms ago
            // gives 5, or -5 if the flag is false; 200 ms gives 1; a missing key gives 0.
            short age = (short)((int)Math.max(1L, Math.min(32767L, (SystemClock.elapsedRealtime() - entry.OooO0O0) / 1000L)));
            return entry.OooO0OO?age:(short)-age;
         }
      }
   }

   /**
    * Only keys present in items reach next, so keys that no longer appear are dropped. An empty
    * previous map marks the first fill, and every entry then gets flag false so its age reads
    * negative.
    */
   private static void OooO0o0(List<oOO> items, LongSparseArray<oOOO000o.OooO00o_2> previous, LongSparseArray<oOOO000o.OooO00o_2> next) {
      long now = SystemClock.elapsedRealtime();
      oOOO000o.OooO00o_2 entry;
      if(previous.size() == 0) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            oOO item = (oOO)iterator.next();
            entry = new oOOO000o.OooO00o_2();
            entry.OooO00o = item.b();
            entry.OooO0O0 = now;
            entry.OooO0OO = false;
            // Duplicate keys in items overwrite each other, and the last one wins.
            next.put(item.a(), entry);
         }
      } else {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            oOO item = (oOO)iterator.next();
            long key = item.a();
            // Entry objects are carried over from previous. An unchanged value keeps its timestamp
            // and flag, a changed value updates both in place, and a new key gets a fresh entry
            // with flag true.
            entry = previous.get(key);
            if(entry == null) {
               entry = new oOOO000o.OooO00o_2();
               entry.OooO00o = item.b();
               entry.OooO0O0 = now;
               entry.OooO0OO = true;
            } else if(entry.OooO00o != item.b()) {
               entry.OooO00o = item.b();
               entry.OooO0O0 = now;
               entry.OooO0OO = true;
            }

            next.put(key, entry);
         }
      }

   }

   final short OooO0O0(long key) {
      return OooO0OO(this.OooO00o, key);
   }

   final void OooO0Oo(List<oOO> items) {
      // An empty list leaves the maps untouched, so existing ages keep growing instead of
      // resetting.
      if(!items.isEmpty()) {
         synchronized(this.OooO0o0) {
            OooO0o0(items, this.OooO00o, this.OooO0O0);
            LongSparseArray<oOOO000o.OooO00o_2> current = this.OooO00o;
            this.OooO00o = this.OooO0O0;
            this.OooO0O0 = current;
            // The cleared map becomes the spare for the next update; the entries live on in the
            // new current map, since only the old map is emptied.
            current.clear();
         }
      }

   }

   final short OooO0o(long key) {
      return OooO0OO(this.OooO0OO, key);
   }

   /**
    * Works like OooO0Oo, but on the second pair of maps under its own lock.
    */
   final void OooO0oO(List<oOO> items) {
      if(!items.isEmpty()) {
         synchronized(this.OooO0o) {
            OooO0o0(items, this.OooO0OO, this.OooO0Oo);
            LongSparseArray<oOOO000o.OooO00o_2> current = this.OooO0OO;
            this.OooO0OO = this.OooO0Oo;
            this.OooO0Oo = current;
            current.clear();
         }
      }

   }

   /**
    * Per-key record: OooO00o holds the last value from b(), OooO0O0 the uptime when it was set,
    * and OooO0OO whether it was set after the first fill.
    */
   private static final class OooO00o_2 {
      int OooO00o;
      long OooO0O0;
      boolean OooO0OO;

      private OooO00o_2() {
      }
   }
}
