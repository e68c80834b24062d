package com.example.mentaldrillun.base;

/**
 * EventBus event: type 1 asks for an eye rest after time minutes, type 3 tells that time minutes
 * of play were reached.
 */
public class ShowDialogEvent {
    private int type;
    private int time;

    public ShowDialogEvent(int type, int time) {
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }
}
