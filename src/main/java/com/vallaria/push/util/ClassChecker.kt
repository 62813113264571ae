/*
 * Reports whether a class can be loaded by its fully qualified name, so callers can choose
 * behaviour based on what is on the classpath.
 */
package com.vallaria.push.util

/**
 * Checker for reflection
 */
internal object ClassChecker {

    /**
     * Check whether a class is available or not.
     *
     * @param clzName The fully qualified name of the class to check
     * @return Flag represents whether the class could be loaded
     */
    fun isClassAvailable(clzName: String): Boolean {
        var isOk = false
        try {
            // Class.forName also initialises the class. Only Exceptions are swallowed, so an Error
            // such as ExceptionInInitializerError propagates to the caller.
            Class.forName(clzName)
            isOk = true
        } catch (ignored: Exception) {

        }
        return isOk
    }
}
