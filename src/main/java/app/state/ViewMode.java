/*
 * Declares a readable and writable mode drawn from the three values of the nested enum.
 */
package app.state;

/**
 * The reader's current mode, chosen from the bottom menu.
 */
public interface ViewMode {
    Mode getMode();

    void setMode(Mode mode);

    enum Mode {
        BOOK,
        GALLERY,
        SCREENSHOT
    }
}
