/*
 * Maps an input onto the output range along a falling straight line, so the low input end gives
 * outParamMax and the high end gives outParamMin. Inputs outside the input range get the output
 * bound at that end.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class CardRotateFunc extends BaseFuncImpl {

    public CardRotateFunc() {
        super();
    }

    public CardRotateFunc(float initValue, float inParamMax, float inParamMin, float outParamMax, float outParamMin) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
        this.inParamMin = inParamMin;
        this.outParamMax = outParamMax;
        this.outParamMin = outParamMin;
    }

    @Override
    public float execute(float iParam) {

        if (iParam > inParamMax){
            return outParamMin;
        }
        if (iParam < inParamMin){
            return outParamMax;
        }
        //计算执行角度，直线比例方式
        float _ret = outParamMax + (iParam - inParamMin) * ((outParamMin - outParamMax)/(inParamMax - inParamMin));

        return _ret;
    }
}
