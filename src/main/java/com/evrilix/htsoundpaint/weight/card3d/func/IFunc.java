/*
 * Contract for any mapping that turns one float into one float.
 */
package com.evrilix.htsoundpaint.weight.card3d.func;

public interface IFunc {

    //执行，输入一个参数，输出一个结果
    float execute(float iParam);

}
