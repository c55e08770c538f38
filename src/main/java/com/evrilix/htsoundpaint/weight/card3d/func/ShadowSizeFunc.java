/*
 * Maps an input through a straight line measured against half the input maximum, adds initValue,
 * and clamps the result into the output range.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class ShadowSizeFunc extends BaseFuncImpl {


    public ShadowSizeFunc(float initValue, float inParamMax, float inParamMin, float outParamMax, float outParamMin) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
        this.inParamMin = inParamMin;
        this.outParamMax = outParamMax;
        this.outParamMin = outParamMin;
    }

    @Override
    public float execute(float iParam) {

        // The slope is twice the output span over (inParamMax/2 - inParamMin). For example, with
        // input 0..100, output 0..50 and initValue 0, the slope is 1, so input 10 gives 20.
        float _ret = ((outParamMax - outParamMin)/((inParamMax/2) - inParamMin)) * 2*iParam + initValue;

        //限定结果处于outParamMin~outParamMax范围内
        if(_ret >= outParamMin && _ret <= outParamMax){
            //直接输出
        }else if(_ret < outParamMin){
            // Results below the range become outParamMin and results above it become outParamMax.
            _ret = outParamMin;
        }else {
            _ret = outParamMax;
        }

        return _ret;
    }
}
