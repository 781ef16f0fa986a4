// Stand-in for a shrunk interface of Yandex's ads SDK (mp) whose methods no caller here uses.
package com.yandex.mobile.ads.impl;

public interface mp {
}
