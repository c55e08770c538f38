// Stand-in for ando.widget.wheelview.WheelAdapter (ando wheel view, not served): the items a WheelView shows.
package ando.widget.wheelview;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
