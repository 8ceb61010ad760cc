/*
 * Builds namespaced extra keys of the form prefix_ClassSimpleName_EXTRA_name.
 */
package com.soltario.tutorial.utils

class Common {
    companion object {

        private val EXTRA = "EXTRA"

        var defaultPackageName = ""

        @JvmOverloads
        fun <T> getExtra(extraName: String, clazz: Class<T>? = null, packageName: String = defaultPackageName): String {
            // defaultPackageName wins whenever it is not blank, so the packageName argument is
            // only used when it is blank; e.g. defaultPackageName "com.a", clazz String and name
            // "id" give "com.a_String_EXTRA_id", and a null clazz gives "com.a__EXTRA_id".
            val classValue = when(defaultPackageName.isNullOrBlank()) {
                true -> {
                    packageName
                }
                else -> defaultPackageName
            }
            val clazzValue = when(clazz) {
                null -> ""
                else -> clazz.simpleName
            }
            val extra = "${classValue}_${clazzValue}_${EXTRA}_$extraName"
            return extra
        }
    }
}
