// Stand-in for Geetest OneLogin (com.geetest.onelogin), which no registry serves: how the privacy terms shake
// when the box is left unchecked.
package com.geetest.onelogin.config;

public enum ProtocolShakeStyle {
    SHAKE_HORIZONTAL
}
