package com.fennevio.androidsdk.goid.models;

public class VerifierLicence extends GoIdEntity {
    private Role role = Role.NONE;
    private Object[] roleConfigurations = new Object[0];

    public enum Role {
        NONE,
        CITIZEN,
        VERIFIER;

        public static Role fromId(int id) {
            return id > 0 && id < values().length ? values()[id] : NONE;
        }
    }

    public Role getRole() {
        return role;
    }

    public Object[] getRoleConfigurations() {
        return roleConfigurations;
    }

    public boolean needsRoleConfiguration() {
        return roleConfigurations.length > 0;
    }
}
