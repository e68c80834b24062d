package com.example.mentaldrillun.base;

/**
 * EventBus event: the user's figures changed and the homepage should load them again.
 */
public class Reload {
    private boolean reload;

    public Reload(boolean reload) {
        this.reload = reload;
    }
}
