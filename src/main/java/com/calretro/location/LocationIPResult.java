/*
 * Location answer filled by Gson; a field is null when its key is absent.
 */
package com.calretro.location;

/**
 * IP定位结果：省份编号和城市
 */
public class LocationIPResult {
    private String province_id;
    private String city_name;

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
