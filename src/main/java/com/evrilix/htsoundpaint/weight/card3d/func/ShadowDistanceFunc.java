/*
 * Stores input and output ranges like its sibling classes, but execute delegates to BaseFuncImpl,
 * so it returns 0 for every input.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class ShadowDistanceFunc extends BaseFuncImpl {


    public ShadowDistanceFunc(float initValue, float inParamMax, float inParamMin, float outParamMax, float outParamMin) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
        this.inParamMin = inParamMin;
        this.outParamMax = outParamMax;
        this.outParamMin = outParamMin;
    }

    @Override
    public float execute(float iParam) {
        // None of the five stored values affects the result.
        return super.execute(iParam);
    }
}
