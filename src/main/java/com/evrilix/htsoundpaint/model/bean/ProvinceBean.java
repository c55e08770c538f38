/*
 * Carries three region option lists at increasing nesting depth: a flat list of JsonBean, a
 * two-level list of strings and a three-level list of strings. All three are stored by reference
 * with no checks.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProvinceBean implements Serializable{

    /**
     * 省
     */
    private List<JsonBean> options1Items;
    /**
     * 市
     */
    private ArrayList<ArrayList<String>> options2Items;
    /**
     * 区
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    /**
     * Keeps the three lists as given, and nothing checks that their outer sizes agree, so code
     * indexing them together must ensure it. Serialization succeeds only if the JsonBean elements
     * are serializable too.
     */
    public ProvinceBean(List<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public ProvinceBean() {
    }

    public List<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions1Items(List<JsonBean> options1Items) {
        this.options1Items = options1Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
    }

}
