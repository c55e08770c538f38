// Stand-in for JPush (cn.jpush.android), which no registry serves: the service the push SDK runs in. With no push
// connection here it does nothing and can't be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
