/*
 * Declares an empty interface, which WLClientInfoProvider implements.
 */
package com.soltario.core.clientInfo

interface ClientInfoProvider {
}
