// Stand-in for ando.widget.pickerview.listener.OnOptionsSelectListener (ando picker view, not served).
package ando.widget.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
