package com.soltario.mobile.feature.news

/**
 * Private constructor keeps it uninstantiable; the companion is where navigation actions are
 * reached.
 */
class NewsFragmentDirections private constructor() {
    companion object
}
