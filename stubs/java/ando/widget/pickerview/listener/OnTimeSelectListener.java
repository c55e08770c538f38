// Stand-in for ando.widget.pickerview.listener.OnTimeSelectListener (ando picker view, not served).
package ando.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
