/*
 * Empty class with no fields and no methods.
 */
package com.rensatro.bmap.bean;

public class PoiBean {
}
