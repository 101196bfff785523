/*
 * Stand-in for the lljjcoder city picker's CityConfig; written from its callers in this app.
 * The starting province/city/district, the wheels shown and whether they wrap around.
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    /**
     * The library's WheelType also has a province-only value, which this stub leaves out.
     */
    public enum WheelType {
        PRO_CITY, PRO_CITY_DIS
    }

    public String province;
    public String city;
    public String district;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public boolean provinceCyclic = true;
    public boolean cityCyclic = true;
    public boolean districtCyclic = true;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            config.wheelType = wheelType;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
