// Stand-in for the Seos access SDK's Session (no registry serves com.assaabloy): a session opened on a card, a type only here.
package com.assaabloy.seos.access;

public class Session {
}
