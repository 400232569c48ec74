/*
 * Stand-in for OkGo's header set (com.lzy.okgo.model.HttpHeaders of the OkGo HTTP library): an
 * ordered name -> value map.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * A null name or value is skipped, since a request cannot carry it.
     */
    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /**
     * Copies every header of the other set into this one, replacing values of the same name.
     */
    public void put(HttpHeaders other) {
        for (String name : other.getNames()) {
            put(name, other.get(name));
        }
    }

    public synchronized String get(String key) {
        return headers.get(key);
    }

    /**
     * A copy of the names in insertion order, safe to iterate while headers are added.
     */
    public synchronized List<String> getNames() {
        return new ArrayList<>(headers.keySet());
    }

    @Override
    public synchronized String toString() {
        return headers.toString();
    }
}
