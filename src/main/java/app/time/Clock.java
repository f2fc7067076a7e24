package app.time;

/**
 * The kind of clock a throttle is made with; SizedLruCache's throttle locks on it.
 */
public final class Clock {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }
}
