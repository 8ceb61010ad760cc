/*
 * Implements ConnectionCheck without adding any state or methods.
 */
package com.soltario.core.connectionCheck

class ConnectionCheckImpl: ConnectionCheck{

}
