/*
 * Fixed-size cache of decoded bitmaps keyed by string, held in an array of slots whose positions
 * act as handles. setBitmapData decodes image bytes into a slot, choosing the first unallocated
 * slot, else the first invalid one, else the least recently used slot after invalidating up to
 * secondaryCapacity of the oldest entries. indexOfKey finds the first valid, unexpired slot for a
 * key and refreshes its use time, and getBitmap turns that index into the bitmap. recycle frees
 * every bitmap, after which lookups for those keys miss.
 */
package com.amap.api.col.search;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

final class BitmapCache {
    protected final int capacity; // 数组大小
    protected final int secondaryCapacity; // 每次淘汰的条目数
    protected final Entry[] entries; // 实体
    private boolean checkExpiry = false; // 是否检查过期
    /**
     * Derived from the millisecond constructor argument and compared against System.nanoTime
     * differences; 5000 ms becomes 5,000,000,000 ns.
     */
    private long expiryNanos = 0; // 过期时间（纳秒）
    /**
     * Scratch buffer of size secondaryCapacity, refilled on every eviction.
     */
    protected final Entry[] sortedEntries; // 按最后使用时间排序的淘汰候选

    /**
     * Bitmap 管理
     * @param capacity  缓存大小
     * @param secondaryCapacity  每次淘汰的条目数
     * @param checkExpiry   是否检测过期
     * @param expiry    过期时间（毫秒）
     * @param sl 未使用
     */
    public BitmapCache(int capacity, int secondaryCapacity, boolean checkExpiry, long expiry, TileLayer sl) {
        this.capacity = capacity;
        this.secondaryCapacity = secondaryCapacity;
        this.checkExpiry = checkExpiry;
        this.expiryNanos = expiry * 1000000;
        // With capacity zero or less no arrays exist, and the capacity-bounded loops in lookup and
        // recycle do nothing.
        if (capacity > 0) {
            entries = new Entry[capacity];
            sortedEntries = new Entry[secondaryCapacity];
        } else {
            entries = null;
            sortedEntries = null;
        }
    }

    /**
     * 通过key 获取对应实体
     * @param key 缓存 key
     * @return >=0 数组索引下标
     * -1 不存在
     */
    protected final int indexOfKey(String key) {
        if (key == null || key.equals("")) {
            return -1;
        }
        for (int i = 0; i < capacity; i++) {
            if (entries[i] == null) {
                continue;
            }
            if (entries[i].key == null) {
                continue;
            }
            if (entries[i].key.equals(key)) {
                // Invalid slots holding the key are skipped; the first valid one decides the result.
                if (!entries[i].valid) {
                    continue;
                }
                // An expired entry is marked invalid here so setBitmapData can reuse its slot
                // later, and the search goes on to later slots.
                if (checkExpiry) {
                    if ((System.nanoTime() - entries[i].createTime) > expiryNanos) {
                        entries[i].valid = false;
                        continue;
                    }
                }
                // A valid entry without a bitmap, such as one after recycle, ends the search as a
                // miss.
                if (entries[i].bitmap == null) {
                    return -1;
                }
                entries[i].lastUsedTime = System.nanoTime();
                return i;
            }
        }
        return -1;
    }

    /**
     * 添加或替换新的切片
     * @param bytes 首选的图片数据
     * @param head  备用的图片数据
     * @param isReadFromBytes   为 true 且 bytes 不为空时解码 bytes，否则解码 head
     * @param key 缓存 key
     * @return 数组内部索引
     * -1 缓存失败
     */
    protected final synchronized int setBitmapData(byte[] bytes, byte[] head, boolean isReadFromBytes, String key) {
        int index = -1;
        try {
            if ((bytes == null) && (head == null)) {
                return -1;
            }
            int freeIndex = -1;
            // Stops at the first unallocated slot. While scanning, it remembers the first invalid
            // slot as a fallback.
            for (int i = 0; i < capacity; i++) {
                // 数组没有分配内存
                if (entries[i] == null) {
                    entries[i] = new Entry();
                    // 记录索引
                    entries[i].index = i;
                    // 索引
                    index = i;
                    break;
                }
                // 第一个失效的条目
                if ((!entries[i].valid) && (freeIndex < 0)) {
                    // 可用索引
                    freeIndex = i;
                }
            }
            if (index < 0) {
                // 没有空位时使用失效的位置
                index = freeIndex;
            }
            if (index < 0) {
                // 淘汰最久未使用的条目
                int p = secondaryCapacity;
                for (int i = 0; i < p; i++) {
                    sortedEntries[i] = null;
                }
                // Insertion pass that keeps sortedEntries ascending by lastUsedTime: an older
                // entry swaps in, the displaced one moves on, and anything pushed past the last
                // slot is dropped. With two candidate slots and use times 5, 3, 9, the buffer ends
                // as 3, 5.
                for (int i = 0; i < capacity; i++) {
                    Entry e = entries[i];
                    for (int j = 0; j < p; j++) {
                        if (sortedEntries[j] == null) {
                            sortedEntries[j] = e;
                            break;
                        }
                        if (sortedEntries[j].lastUsedTime > e.lastUsedTime) {
                            Entry temp = sortedEntries[j];
                            sortedEntries[j] = e;
                            e = temp;
                        }
                    }
                }
                // Every candidate is invalidated, but only the oldest slot is reused now. The
                // others keep their bitmaps until a later call picks them as free slots.
                for (int i = 0; i < p; i++) {
                    if (sortedEntries[i] == null) {
                        break;
                    }
                    sortedEntries[i].valid = false;
                    if (index < 0) {
                        index = sortedEntries[i].index;
                    }
                }
            }
            if (index < 0) {
                return index;
            }
            if (entries == null) {
                return -1;
            }
            // 释放旧的 bitmap
            if ((entries[index] != null) && (entries[index].bitmap != null &&
                    !entries[index].bitmap.isRecycled())) {
                entries[index].bitmap.recycle();
                entries[index].bitmap = null;
            }
            // 清空 payloads
            if (entries[index].payloads != null) {
                entries[index].payloads.clear();
                entries[index].payloads = null;
            }
            // 优先解码 bytes，否则解码 head
            if (isReadFromBytes && bytes != null) {
                try {
                    entries[index].bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (OutOfMemoryError e) {
                    // 内存不足时放弃解码
                } catch (Throwable t) {
                    LogUtil2.logException(t, "BitmapManager", "setBitmapData");
                }
            } else if (head != null) {
                try {
                    entries[index].bitmap = BitmapFactory.decodeByteArray(head, 0, head.length);
                } catch (OutOfMemoryError e) {
                    // 内存不足时放弃解码
                } catch (Throwable t) {
                    LogUtil2.logException(t, "BitmapManager", "setBitmapData");
                }
            }
            // The slot is still invalid at this point, so a failed decode leaves it available as a
            // free slot.
            if (entries[index].bitmap == null && entries[index].payloads == null) {
                return -1;
            }
            // Only a slot holding a bitmap becomes valid and findable under the key. The fresh use
            // time also makes it the newest candidate for eviction.
            if (entries[index] != null) {
                entries[index].valid = true;
                entries[index].key = key;
                entries[index].lastUsedTime = System.nanoTime();
                if (checkExpiry) {
                    entries[index].createTime = System.nanoTime();
                }
            }
            return index;
        } catch (Throwable e) {
            LogUtil2.logException(e, "BitmapManager", "setBitmapData");

        }
        return index;
    }

    /**
     * 获取索引对应的bitmap
     * @param index 数组索引
     * @return 对应bitmap对像
     */
    protected final Bitmap getBitmap(int index) {
        // Does not check the valid flag or the key, so an evicted slot still yields its bitmap
        // until the slot is reused.
        if (index < 0 || index >= capacity) {
            return null;
        }
        if (entries[index] == null) {
            return null;
        }
        return entries[index].bitmap;
    }

    /**
     * 释放缓存
     */
    protected final void recycle() {
        // Frees memory but leaves keys and valid flags in place. indexOfKey then treats those
        // slots as misses because their bitmaps are null.
        for (int i = 0; i < capacity; i++) {
            if (entries[i] == null) {
                continue;
            }
            if (entries[i].bitmap != null && !entries[i].bitmap.isRecycled()) {
                entries[i].bitmap.recycle();
            }
            entries[i].bitmap = null;
        }
    }

    /**
     * 实体
     */
    private final class Entry {
        Bitmap bitmap = null; // 图片
        String key = ""; // 缓存 key
        boolean valid = false; // 是否有效
        long lastUsedTime = 0; // 最后更新时间
        int index = -1; // 数组索引
        long createTime = 0; // 创建时间
        List<Object> payloads = null;

        public Entry() {
        }
    }

}
