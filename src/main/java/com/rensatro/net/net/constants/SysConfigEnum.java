/*
 * Names system configuration keys; only MAPVR_CHINA_ID is declared here.
 */
package com.rensatro.net.net.constants;

public enum SysConfigEnum {
    MAPVR_CHINA_ID
}
