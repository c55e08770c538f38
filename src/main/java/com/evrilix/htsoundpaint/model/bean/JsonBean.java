/*
 * One top-level picker entry with a name and a list of CityBean, each holding a name and a list of
 * area strings, forming a three-level tree for a wheel picker.
 */
package com.evrilix.htsoundpaint.model.bean;

import ando.widget.wheelview.IPickerViewData;

import java.util.List;

/**
 * json bean
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accessor names say CityList while the field is city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The picker text is name returned as is, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static nested, so a CityBean can be created without an enclosing JsonBean.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
