/*
 * Assigns the screenshot saver field of a BaseActivity from outside the class.
 */
package app.activity;

import ui.ScreenshotSaver;

public abstract class BaseActivityBinder {
    public static void setFileUtils(BaseActivity activity, ScreenshotSaver fileHelper) {
        activity.fileUtils = fileHelper;
    }
}
