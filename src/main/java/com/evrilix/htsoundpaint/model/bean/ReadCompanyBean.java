/*
 * Groups three lists in one serializable bean: ReadCompanyLB labels, ReadCompanyResult entries and
 * HomeInfo.Banner entries, each stored and returned without copying. Both nested types are inner
 * rather than static classes, so each instance keeps a hidden reference to the ReadCompanyBean
 * that created it, and serializing one also writes that enclosing bean. ReadCompanyResult can hold
 * further results of its own type, so results form a tree of any depth.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class ReadCompanyBean implements Serializable {

    private List<ReadCompanyLB> readCompanyLBList;
    private List<ReadCompanyResult> readCompanyResults;
    private List<HomeInfo.Banner> banners;

    public List<HomeInfo.Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeInfo.Banner> banners) {
        this.banners = banners;
    }

    public List<ReadCompanyLB> getReadCompanyLBList() {
        return readCompanyLBList;
    }

    public void setReadCompanyLBList(List<ReadCompanyLB> readCompanyLBList) {
        this.readCompanyLBList = readCompanyLBList;
    }

    public List<ReadCompanyResult> getReadCompanyResults() {
        return readCompanyResults;
    }

    public void setReadCompanyResults(List<ReadCompanyResult> readCompanyResults) {
        this.readCompanyResults = readCompanyResults;
    }

    /**
     * Needs an enclosing instance to construct, as in bean.new ReadCompanyLB(). isSelected starts
     * false and id starts 0.
     */
    public class ReadCompanyLB implements Serializable {
        private int id;
        private String labelText;
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }
    }

    /**
     * The same enclosing-instance rule applies here. courseType, freed and showtype are plain ints
     * with no range check, and default to 0.
     */
    public class ReadCompanyResult implements Serializable {

        private int courseId;
        private int courseType;
        private int freed;
        private String name;
        private String picUrl;
        private int productId;
        /**
         * Child results of the same type, so the data can go several levels deep. Code walking it
         * has to expect a null list at any level.
         */
        private List<ReadCompanyResult> readCompanys;
        private int showtype;
        private String subname;


        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getFreed() {
            return freed;
        }

        public void setFreed(int freed) {
            this.freed = freed;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public List<ReadCompanyResult> getReadCompanys() {
            return readCompanys;
        }

        public void setReadCompanys(List<ReadCompanyResult> readCompanys) {
            this.readCompanys = readCompanys;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }
    }
}
