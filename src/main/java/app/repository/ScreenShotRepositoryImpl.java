/*
 * Implements ScreenShotRepository by passing each call to a NoteDao. Only insert does any work of
 * its own, packing its arguments into a ScreenShotFile before storing it.
 */
package app.repository;

import app.data.NoteDao;
import app.model.ScreenShotFile;

import java.util.List;

public final class ScreenShotRepositoryImpl implements ScreenShotRepository {

    private final NoteDao dao;

    public ScreenShotRepositoryImpl(NoteDao dao) {
        this.dao = dao;
    }

    @Override
    public List<ScreenShotFile> getAll() {
        return dao.getAll();
    }

    @Override
    public List<ScreenShotFile> getByChapter(int chapterId) {
        return dao.getByChapter(chapterId);
    }

    @Override
    public void deleteByName(String name) {
        dao.deleteByName(name);
    }

    @Override
    public void insert(String fileName, String chapterName, int chapterId) {
        // The arguments go into the ScreenShotFile constructor in the order file name, chapter
        // name, chapter id.
        dao.insert(new ScreenShotFile(fileName, chapterName, chapterId));
    }
}
