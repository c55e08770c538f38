// Stand-in for Geetest OneLogin (com.geetest.onelogin), which no registry serves: the click handler of a view the
// app adds to the authorization page.
package com.geetest.onelogin.listener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
