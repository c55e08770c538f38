/*
 * Twelve level constants in ascending order, with Level1_ ordered before Level1.
 */
package com.evrilix.htsoundpaint.module.read.model;

public enum ReadLevel {
    Level1_, Level1, Level2, Level3, Level4, Level5, Level6, Level7, Level8, Level9, Level10, Level11

}
