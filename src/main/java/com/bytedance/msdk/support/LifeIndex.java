/*
 * Mutable data holder for one city's life index entry, with four public string fields reachable
 * directly or through matching getters and setters, filled either by setters after the no-argument
 * constructor or all at once by the four-argument constructor.
 */
package com.bytedance.msdk.support;

public class LifeIndex {
    public String cityId;
    public String name;
    public String index;
    public String details;

    public LifeIndex() {
    }

    @Override
    public String toString() {
        return "LifeIndex{" +
                ", cityId=" + cityId +
                ", name='" + name + '\'' +
                ", index='" + index + '\'' +
                ", details='" + details + '\'' +
                '}';
    }

    /**
     * Arguments are stored exactly as given, with no null or format checks.
     */
    public LifeIndex(String cityId, String name, String index, String details) {
        this.cityId = cityId;
        this.name = name;
        this.index = index;
        this.details = details;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public String getCityId() {
        return cityId;
    }

    public String getIndex() {
        return index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
