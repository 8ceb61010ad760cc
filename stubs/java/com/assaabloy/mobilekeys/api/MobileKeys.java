// Stand-in for the mobile-keys SDK's MobileKeys (no registry serves com.assaabloy): the SDK's key store, a type only here.
package com.assaabloy.mobilekeys.api;

public interface MobileKeys {
}
