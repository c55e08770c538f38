// Stand-in for ando.widget.pickerview.listener.CustomListener (ando picker view, not served): handed the inflated
// custom picker layout so the caller can wire its own buttons.
package ando.widget.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
