/*
 * Applies the same two-part rule as CardShadowDistanceFunc: it rises from 10 to outParamMax over
 * 0..90, then runs toward outParamMin, with fixed values outside the input range.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class CardShadowSizeFunc extends BaseFuncImpl {


    public CardShadowSizeFunc(float initValue, float inParamMax, float inParamMin, float outParamMax, float outParamMin) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
        this.inParamMin = inParamMin;
        this.outParamMax = outParamMax;
        this.outParamMin = outParamMin;
    }

    @Override
    public float execute(float iParam) {
        if(iParam < this.inParamMin){
            return 10f;
        }
        if(iParam > inParamMax){
            return this.outParamMin;
        }
        // The split at 90 is fixed and not taken from the bounds. Negative inputs that are not
        // below inParamMin fall through to the second line.
        if(iParam >= 0 && iParam < 90) {
            float _ret = 10f + (iParam/90 * (this.outParamMax - 10f));
            return _ret;
        }else{
            // For example, with outParamMax 30 and outParamMin 0, input 120 gives 30 - 30 * 30/90
            // = 20.
            float _ret = this.outParamMax + (iParam-90)*((this.outParamMin-this.outParamMax) /90);
            return _ret;

        }
    }
}
