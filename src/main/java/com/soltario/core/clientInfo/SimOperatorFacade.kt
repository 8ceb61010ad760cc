/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.soltario.core.clientInfo

class SimOperatorFacade {
}
