/*
 * Plain query holder whose public fields NetApi reads directly; the setters only assign.
 */
package com.rensatro.net.net.common.dto;

/** Scenic search query; NetApi sends its fields. */
public class SearchScenicSpotDto {
    /**
     * Unset fields stay false, null or 0. Null strings are left out of the request body, while
     * false and 0 are sent.
     */
    public boolean international, userUpload;
    public String keyword, tag;
    public int pageIndex;
    public long countryId;

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }
}
