package com.soltario.mobile.arch.app.analytics

/**
 * Analytics detail values sent with the side menu options.
 */
object SoltaRioEvents {
    object Details {
        /**
         * The text values are what is sent; renaming a constant does not change them.
         */
        enum class MenuOptions(val text: String) {
            PROFILE("profile"),
            SONS("sons"),
            SECURITY("security_and_privacy"),
            ABOUT("about_us"),
            TERMS_OF_USE("terms_of_use"),
        }
    }
}
