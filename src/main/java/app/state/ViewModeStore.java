/*
 * Holds the mode in one field with no persistence or synchronization; setMode stores whatever it
 * is given, null included.
 */
package app.state;

/**
 * Keeps the mode in memory; a new store starts in BOOK.
 */
public final class ViewModeStore implements ViewMode {
    private Mode mode = Mode.BOOK;

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
