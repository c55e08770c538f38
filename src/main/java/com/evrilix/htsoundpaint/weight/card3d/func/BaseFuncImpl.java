/*
 * Holds the input range, output range and start value shared by the one-argument mappings in this
 * package, with a getter and setter for each. Subclasses set these fields and override execute
 * with their own formula. The execute here returns 0 for any input, so a subclass that only
 * delegates to it gets 0 back.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class BaseFuncImpl implements IFunc {

    /**
     * Offset that some subclasses add to the result of their linear formula.
     */
    public float initValue = 0.0f; //初始值
    public float inParamMax = 0.0f; //输入最大值
    public float inParamMin = 0.0f; //输入最小值

    public float outParamMax = 0.0f; //输出最大值
    public float outParamMin = 0.0f; //输出最小值

    public BaseFuncImpl() {
        super();
    }

    /**
     * Sets only these two values; inParamMin and both output bounds stay 0.0f.
     */
    public BaseFuncImpl(float initValue, float inParamMax) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
    }

    public float getInParamMax() {
        return inParamMax;
    }

    public float getInParamMin() {
        return inParamMin;
    }

    public float getInitValue() {
        return initValue;
    }

    public float getOutParamMax() {
        return outParamMax;
    }

    public float getOutParamMin() {
        return outParamMin;
    }

    public void setInParamMax(float inParamMax) {
        this.inParamMax = inParamMax;
    }

    public void setInParamMin(float inParamMin) {
        this.inParamMin = inParamMin;
    }

    public void setInitValue(float initValue) {
        this.initValue = initValue;
    }

    public void setOutParamMax(float outParamMax) {
        this.outParamMax = outParamMax;
    }

    public void setOutParamMin(float outParamMin) {
        this.outParamMin = outParamMin;
    }

    @Override
    public float execute(float iParam) {
        // Default mapping with no formula; ShadowDistanceFunc passes this 0 on unchanged.
        return 0;
    }


    @Override
    public String toString() {
        // The output bounds are not part of this text.
        return "BaseFuncImpl{" +
                "initValue=" + initValue +
                ", inParamMax=" + inParamMax +
                ", inParamMin=" + inParamMin +
                '}';
    }
}
