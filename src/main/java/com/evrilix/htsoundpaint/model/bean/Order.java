/*
 * Carries one order's details as plain fields with a getter and setter for each, plus a nested
 * GiftDetailDTO for the gift entries. No method computes, converts or checks anything: every
 * getter returns the stored value and every setter overwrites it. Amounts, flags, times and
 * addresses therefore arrive already formed from whoever fills the object. Implementing
 * Serializable lets the whole order, gift list included, be written with Java serialization. With
 * no serialVersionUID declared, the runtime derives one from the class shape, so adding or
 * removing fields makes earlier serialized copies unreadable.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {


    /**
     * orderNo  string  订单号
     * productGift  integer  产品赠品列表 ， ID
     * intervalTime  integer  支付完成后返回页面定时刷新的间隔时间，单位是毫秒
     * isGift(积分订单，是否有赠品)  integer  是否有赠品
     * isLogistic  integer  是否填写物流单号
     * isAddress  integer  订单收货地址是否跳转
     * type  integer  订单类型
     * creatTime  string  下单时间，yyyy-MM-dd HH:mm:ss
     * payMethod  integer  支付方式，0：微信，1：支付宝
     * couponAmount  double  (订单的实付价)
     * pcode  string  产品代码
     * logisticsNo  string  物流单号
     * logisticsFirm  string  物流公司
     * jumpType  integer  跳转类型 ，0 其他的，1微信 ，2支付宝
     * pcoverUrl  string  封面图片地址
     * pname  string  订单产品名称
     * price（ debtPrice）  double  (积分抵扣后的最终价钱。订单的总价布、产品订单的总价)
     * money  double  积分价格（购买订单需要的积分数）
     * paliasName  string  产品别名
     * logisticsName  string  物流名称
     * pid  integer  产品ID
     * prointro  string  产品简介
     * payTime  string  支付时间，yyyy-MM-dd HH:mm:ss
     * name  string  收货人姓名
     * payStatus  integer  支付状态，0：未支付，1：已支付
     * priceBeforeCoupon  double  (订单金额优惠前的原价)
     * addressStrV2  string  收货地址的字符串
     * giftUrl  string  交付页面URL
     * addressString  string  收货地址 ，地址字符串
     * mobile  string  收货人手机号
     * giftDetails(数据格式换成json 列表)  list  赠品详情列表
     */
    private String orderNo;
    /**
     * Held as raw text; nothing here parses or validates it, so callers that format or compare
     * times must cope with null or an unexpected layout.
     */
    private String creatTime;
    /**
     * Unset String fields like this one stay null, because no constructor is declared and the
     * implicit one assigns nothing.
     */
    private String pcode;
    private String pcoverUrl;
    private String pname;//订单产品名称
    /**
     * The amount fields price, money, priceBeforeCoupon and couponAmount are doubles, so values
     * such as 0.1 are stored inexactly. No relation among them is computed or enforced here: each
     * holds whatever its setter was last given.
     */
    private double price;
    /** 积分价格（购买订单需要的积分数） */
    private double money;
    /** 产品别名 */
    private String paliasName;
    /** 物流名称 */
    private String logisticsName;
    /** 物流单号 */
    private String logisticsNo;
    private String logisticsFirm;
    /**
     * Stored verbatim with no trimming, length or format check, like every string field in this
     * class.
     */
    private String name;
    /** 支付状态，0：未支付，1：已支付 */
    private int payStatus;
    /** 订单金额优惠前的原价 */
    private double priceBeforeCoupon;
    /** 订单的实付价 */
    private double couponAmount;
    /** 产品ID */
    private int pid;
    /** 产品介绍 */
    private  String prointro;
    /** 支付方法，0：微信，1：支付宝 */
    private int payMethod;
    /** 支付时间 */
    private String payTime;
    /** 是否填写物流单号 */
    private int isLogistic;
    /** 收货地址是否可以跳转 */
    private int isAddress;
    /** 订单类型 */
    private int type;
    /** 收货人手机号 */
    private String mobile;
    /** 是否有赠品 */
    private int isGift;
    /** 收货地址 */
    private String addressStrV2;
    /** 收货地址 */
    private String addressString;
    /** 赠品列表 */
    private int productGift;
    /** 赠品详情列表 */
    private List<GiftDetailDTO> giftDetails;
    /**  交付页面URL */
    private String giftUrl;
    /** 支付完成后返回页面定时刷新的间隔时间，单位是毫秒 */
    private int intervalTime;
    /** 跳转类型，0：其他，1：微信，2：支付宝 */
    private int jumpType;
    /** 跳转h5界面 */
    private String jumpH5;


    public String getAddressStrV2() {
        return addressStrV2;
    }

    public String getAddressString() {
        return addressString;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getCreatTime() {
        return creatTime;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this order's gift list; it is null until setGiftDetails is called.
     */
    public List<GiftDetailDTO> getGiftDetails() {
        return giftDetails;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Returns 0 when never set, because int fields default to 0; callers using it as a refresh
     * delay get no fallback value from this class.
     */
    public int getIntervalTime() {
        return intervalTime;
    }

    public int getIsAddress() {
        return isAddress;
    }

    /**
     * The is-prefixed flags are ints, not booleans, and are returned unchanged; the setters accept
     * any int, not only 0 or 1.
     */
    public int getIsGift() {
        return isGift;
    }

    public int getIsLogistic() {
        return isLogistic;
    }

    public String getJumpH5() {
        return jumpH5;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLogisticsFirm() {
        return logisticsFirm;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaliasName() {
        return paliasName;
    }

    public int getPayMethod() {
        return payMethod;
    }

    /**
     * Reads 0 when never set, which cannot be told apart from an order explicitly given status 0.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPcode() {
        return pcode;
    }

    public String getPcoverUrl() {
        return pcoverUrl;
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    /**
     * Returned exactly as stored; it is not derived from priceBeforeCoupon or couponAmount.
     */
    public double getPrice() {
        return price;
    }

    public double getPriceBeforeCoupon() {
        return priceBeforeCoupon;
    }

    public int getProductGift() {
        return productGift;
    }

    public String getProintro() {
        return prointro;
    }

    public int getType() {
        return type;
    }

    public void setAddressStrV2(String addressStrV2) {
        this.addressStrV2 = addressStrV2;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this order; passing null clears it.
     */
    public void setGiftDetails(List<GiftDetailDTO> giftDetails) {
        this.giftDetails = giftDetails;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIsAddress(int isAddress) {
        this.isAddress = isAddress;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setIsLogistic(int isLogistic) {
        this.isLogistic = isLogistic;
    }

    public void setJumpH5(String jumpH5) {
        this.jumpH5 = jumpH5;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLogisticsFirm(String logisticsFirm) {
        this.logisticsFirm = logisticsFirm;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaliasName(String paliasName) {
        this.paliasName = paliasName;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setPcoverUrl(String pcoverUrl) {
        this.pcoverUrl = pcoverUrl;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceBeforeCoupon(double priceBeforeCoupon) {
        this.priceBeforeCoupon = priceBeforeCoupon;
    }

    public void setProductGift(int productGift) {
        this.productGift = productGift;
    }

    public void setProintro(String prointro) {
        this.prointro = prointro;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared static, so each gift entry holds no reference to an enclosing Order and can be
     * created on its own. Being Serializable lets an Order's gift list serialize along with it.
     */
    public static class GiftDetailDTO implements Serializable{
        /**
         * name  string  赠品名称
         * num  integer  赠品数量
         */
        private String name;
        /**
         * Any int is accepted, including zero or negative counts.
         */
        private int num;

        /**
         * Leaves name null and num 0 until the setters run.
         */
        public GiftDetailDTO() {
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public GiftDetailDTO(String name, int num) {
            this.name = name;
            this.num = num;
        }
    }
}
