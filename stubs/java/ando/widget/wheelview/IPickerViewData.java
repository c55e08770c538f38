// Stand-in for ando.widget.wheelview.IPickerViewData (ando wheel view, not served): an item that gives its own wheel text.
package ando.widget.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}
