package com.briralix.date.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** Random number from min to max, both included. */
    public static Integer randomInt(int min, int max) {
        // A reversed or empty range returns min instead of throwing.
        if (max <= min) {
            return min;
        }
        // e.g. min 3, max 5: nextInt(3) gives 0 to 2, so 3 to 5.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
