/*
 * An event state with no data; as a plain class, two separate instances never compare equal.
 */
package com.fennevio.androidsdk.goid

class Connecting : EventCallbackState()
