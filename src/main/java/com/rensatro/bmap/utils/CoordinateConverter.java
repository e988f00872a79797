/*
 * Projects longitude and latitude onto spherical Web Mercator.
 */
package com.rensatro.bmap.utils;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter {
    /**
     * The Earth's equatorial radius in metres.
     */
    private static final double R = 6378137;

    /** Degrees to spherical Mercator metres {"x","y"}. */
    public static Map<String, Double> lngLatToMercator(double lng, double lat) {
        Map<String, Double> m = new HashMap<>();
        // x grows linearly with longitude: 180° gives R·π ≈ 20037508 m.
        m.put("x", R * Math.toRadians(lng));
        // Latitude 0° gives ln(tan(π/4)) = 0; values near ±90° grow without bound.
        m.put("y", R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
        return m;
    }
}
