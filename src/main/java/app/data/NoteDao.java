/*
 * Declares the screenshot-record store: adding a record, reading all records or those of one
 * chapter, and deleting by file name.
 */
package app.data;

import app.model.ScreenShotFile;

import java.util.List;

/**
 * The screenshot records: one row per saved file name, with the chapter it was taken in.
 */
public interface NoteDao {

  void insert(ScreenShotFile file);

  List<ScreenShotFile> getAll();

  List<ScreenShotFile> getByChapter(int chapterId);

  void deleteByName(String name);
}
