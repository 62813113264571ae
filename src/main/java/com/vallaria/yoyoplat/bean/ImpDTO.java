/*
 * Set once through the constructor and written by Gson under the field names; a default Gson omits
 * a null appFilterList.
 */
package com.vallaria.yoyoplat.bean;

import java.util.List;

/**
 * The impression asked for: ad type, ad id, how many ads, and the installed packages not to
 * advertise.
 */
public class ImpDTO {
    private int adType;
    private int adId;
    private int size;
    private List<String> appFilterList;

    public ImpDTO(int adType, int adId, int size, List<String> appFilterList) {
        this.adType = adType;
        this.adId = adId;
        this.size = size;
        this.appFilterList = appFilterList;
    }
}
