/*
 * Pairs a PoiSearch query with its search bound in public mutable fields, with no validation.
 */
package com.amap.api.col.search;

import com.amap.api.services.poisearch.PoiSearch;

public final class PoiSearchRequest {
    public PoiSearch.Query query;
    public PoiSearch.SearchBound bound;

    public PoiSearchRequest(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        this.query = query;
        this.bound = bound;
    }
}
