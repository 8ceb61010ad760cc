/*
 * Holds a licence's role, service type, display name and role configurations behind getters only;
 * role starts as NONE and the configuration array as empty.
 */
package com.fennevio.androidsdk.goid.models;

public class VerifierLicence extends GoIdEntity {
    private Role role = Role.NONE;
    private Object[] roleConfigurations = new Object[0];
    private String serviceType;
    private String displayName;

    public enum Role {
        NONE,
        CITIZEN,
        VERIFIER;

        /**
         * Ids 1 and 2 give CITIZEN and VERIFIER; 0, negatives and ids past the last constant give
         * NONE, e.g. fromId(3) returns NONE.
         */
        public static Role fromId(int id) {
            return id > 0 && id < values().length ? values()[id] : NONE;
        }

        /**
         * The id is the ordinal, so reordering the constants changes every id and what fromId
         * returns.
         */
        public int getId() {
            return ordinal();
        }
    }

    public Role getRole() {
        return role;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object[] getRoleConfigurations() {
        return roleConfigurations;
    }

    /**
     * True only when at least one configuration is held; the array starts empty, so this is false
     * until it is replaced.
     */
    public boolean needsRoleConfiguration() {
        return roleConfigurations.length > 0;
    }
}
