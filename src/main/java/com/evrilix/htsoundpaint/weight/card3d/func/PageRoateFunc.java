/*
 * Maps an input through a straight line whose slope is the output span over the input span and
 * whose intercept is initValue. It then clamps the result into outParamMin..outParamMax.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public class PageRoateFunc extends BaseFuncImpl {
    /**
     * The constructors and execute of this class read and write these fields.
     */
    public float initValue = 0.0f; //初始值
    public float inParamMax = 0.0f; //输入最大值
    public float inParamMin = 0.0f; //输入最小值

    public float outParamMax = 0.0f; //输出最大值
    public float outParamMin = 0.0f; //输出最小值


    public PageRoateFunc() {
        super();
    }

    public PageRoateFunc(float initValue, float inParamMax, float inParamMin, float outParamMax, float outParamMin) {
        super();
        this.initValue = initValue;
        this.inParamMax = inParamMax;
        this.inParamMin = inParamMin;
        this.outParamMax = outParamMax;
        this.outParamMin = outParamMin;
    }

    /**
     * Also passes both values to the BaseFuncImpl constructor; the remaining range fields here
     * stay 0.0f.
     */
    public PageRoateFunc(float initValue, float inParamMax) {
        super(initValue, inParamMax);
        this.initValue = initValue;
        this.inParamMax = inParamMax;
    }

    @Override
    public float execute(float iParam) {


        // The input is not shifted by inParamMin. For example, with input 0..180, output 0..90 and
        // initValue 10, input 60 gives 0.5 * 60 + 10 = 40.
        float _ret = ((outParamMax - outParamMin)/(inParamMax - inParamMin)) * iParam + initValue;
        //限定结果处于outParamMin~outParamMax范围内
        if(_ret >= outParamMin && _ret <= outParamMax){
            //直接输出
        }else if(_ret < outParamMin){
            _ret = outParamMin;
        }else {
            // A NaN result fails every comparison above and ends here as outParamMax.
            _ret = outParamMax;
        }

        return _ret;
    }
}
