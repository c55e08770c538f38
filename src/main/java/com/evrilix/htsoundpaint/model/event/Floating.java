/*
 * Serializable holder of a flag, an int pisition and a list of Audio items. The three-argument
 * constructor sets all three together, and the setters set them one at a time.
 */
package com.evrilix.htsoundpaint.model.event;

import com.evrilix.htsoundpaint.model.bean.Audio;

import java.io.Serializable;
import java.util.List;

public class Floating implements Serializable{
   private boolean flag;
   private int pisition;

   /**
    * Serializing a Floating serializes this list too, and that throws NotSerializableException if
    * an element is not serializable. The one-argument and no-argument constructors leave the list
    * null.
    */
   private List<Audio> list;

    public Floating() {
    }

    public Floating(boolean flag) {
        this.flag = flag;
    }

    public Floating(boolean flag, int pisition, List<Audio> list) {
        this.flag = flag;
        this.pisition = pisition;
        this.list = list;
    }

    public List<Audio> getList() {
        return list;
    }

    public int getPisition() {
        return pisition;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setList(List<Audio> list) {
        this.list = list;
    }

    public void setPisition(int pisition) {
        this.pisition = pisition;
    }
}
