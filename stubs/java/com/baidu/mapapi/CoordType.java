// Stands in for the Baidu map SDK's coordinate type (SDK not served here).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
