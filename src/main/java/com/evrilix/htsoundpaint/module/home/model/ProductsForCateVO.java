/*
 * Serializable group of coupon products with a name and a sub-name. AICoursePresenter.getPartList
 * turns each group into an optional title row followed by one row per product.
 */
package com.evrilix.htsoundpaint.module.home.model;

import com.evrilix.htsoundpaint.module.order.model.CouponProduct;

import java.io.Serializable;
import java.util.List;

public class ProductsForCateVO implements Serializable {

    private String name;

    private String subName;

    /**
     * A null or empty product list makes getPartList skip the whole group, title included.
     */
    private List<CouponProduct> products;

    public String getName() {
        return name;
    }

    public List<CouponProduct> getProducts() {
        return products;
    }

    public String getSubName() {
        return subName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<CouponProduct> products) {
        this.products = products;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
