// Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry serves: a signed-in shop session.
package com.youzan.androidsdk;

public class YouzanToken {
}
