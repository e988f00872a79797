/*
 * Names features; tests pass MAP_VR to CacheUtils.canUse for paid access.
 */
package com.rensatro.net.net.constants;

public enum FeatureEnum {
    MAP_VR
}
