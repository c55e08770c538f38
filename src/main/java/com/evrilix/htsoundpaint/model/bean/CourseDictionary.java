/*
 * Bundles level dictionary entries and class levels as two lists for Java serialization; the
 * getters return the stored lists themselves, and both stay null until their setters run.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDictionary implements Serializable {
    private List<LevelDict> levelDicts;
    private List<ClassLevel>levels;

    public List<LevelDict> getLevelDicts() {
        return levelDicts;
    }

    public void setLevelDicts(List<LevelDict> levelDicts) {
        this.levelDicts = levelDicts;
    }

    public List<ClassLevel> getLevels() {
        return levels;
    }

    public void setLevels(List<ClassLevel> levels) {
        this.levels = levels;
    }
}
