// Stand-in for ando.widget.wheelview.listener.OnItemSelectedListener (ando wheel view, not served): told the index
// a WheelView settles on after the user turns it.
package ando.widget.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
