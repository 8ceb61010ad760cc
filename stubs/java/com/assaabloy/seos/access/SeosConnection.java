// Stand-in for the Seos access SDK's SeosConnection (no registry serves com.assaabloy): a connection to a card or reader, a type only here.
package com.assaabloy.seos.access;

public interface SeosConnection {
}
