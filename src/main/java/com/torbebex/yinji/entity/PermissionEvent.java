package com.torbebex.yinji.entity;

/**
 * EventBus event: type 0 asks for the permissions, 1 for the install-permission check.
 */
public class PermissionEvent {
    private int type;

    public PermissionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
