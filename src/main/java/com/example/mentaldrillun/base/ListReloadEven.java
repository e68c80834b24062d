package com.example.mentaldrillun.base;

/**
 * EventBus event: the list named by type (e.g. "21tian") should load again.
 */
public class ListReloadEven {
    private String type;

    public ListReloadEven(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
