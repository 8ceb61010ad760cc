package com.soltario.webkit.core.cookie.adder

import android.webkit.ValueCallback

/**
 * Answer of the cookie manager's session-cookie removal; the adder flushes right after asking, so
 * the answer itself is not needed.
 */
class CookieRemovalCallback : ValueCallback<Boolean> {

    /**
     * The result, whether true, false or null, is ignored; nothing waits on it.
     */
    override fun onReceiveValue(value: Boolean?) {
    }
}
