package com.briralix.date.utils;

/**
 * Which parts of a located address are stored: 0 city and district, 1 city only, 2 district only.
 */
public class DistrictMode {

    public static final int CITY_AND_DISTRICT = 0;
    public static final int CITY_ONLY = 1;
    public static final int DISTRICT_ONLY = 2;

    /**
     * Always city and district; the other two modes are never returned here.
     */
    public static int getMode() {
        return CITY_AND_DISTRICT;
    }
}
