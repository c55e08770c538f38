/*
 * Maps an angle-like input to a value that rises from 10 at 0 to outParamMax at 90, then moves
 * toward outParamMin at 180. Inputs outside the input range get fixed results.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class CardShadowDistanceFunc extends BaseFuncImpl {


    public CardShadowDistanceFunc(float initValue, float inParamMax, float inParamMin, float outParamMax, float outParamMin) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
        this.inParamMin = inParamMin;
        this.outParamMax = outParamMax;
        this.outParamMin = outParamMin;
    }

    @Override
    public float execute(float iParam) {

        //原点至90，离原点越远，距离越大，反之越小，当边缘值为90度时候，取最大距离
        //反之90至180度，离原点越远，距离越小
        // 0~90时，逐渐增大，>90时逐渐减小

        //当太小时，固定返回10
        if(iParam < this.inParamMin){
            // Below the range the result is the same 10 the rising segment starts from, not
            // outParamMin.
            return 10f;
        }
        //超出最大值反馈最小值
        if(iParam > inParamMax){
            return this.outParamMin;
        }

        if(iParam >= 0 && iParam < 90) {
            // For example, with outParamMax 40, input 45 gives 10 + 0.5 * 30 = 25.
            float _ret = 10f + (iParam/90 * (this.outParamMax - 10f));
            return _ret;
        }else{
            // From 90 on, the value changes by (outParamMin - outParamMax) / 90 per unit; with
            // outParamMax 40 and outParamMin 10, input 135 gives 40 + 45 * (-30/90) = 25.
            float _ret = this.outParamMax + (iParam-90)*((this.outParamMin-this.outParamMax) /90);
            return _ret;

        }

    }
}
