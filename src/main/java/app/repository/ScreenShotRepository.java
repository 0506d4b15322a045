/*
 * Declares storing, listing, filtering by chapter id and deleting screenshot records by name.
 */
package app.repository;

import app.model.ScreenShotFile;

import java.util.List;

public interface ScreenShotRepository {
    void insert(String file, String chapterNumber, int chapterId);

    List<ScreenShotFile> getAll();

    List<ScreenShotFile> getByChapter(int chapterId);

    void deleteByName(String imagePath);
}
