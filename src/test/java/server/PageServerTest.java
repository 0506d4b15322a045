package server;

import static org.junit.Assert.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts its own server, as each test class of the app will. */
public class PageServerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private PageServer server;
    private File page;

    @Before
    public void startServer() throws Exception {
        page = new File(folder.getRoot(), "books/chapter_2/bibpng_7.jpeg");
        page.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpeg", page);
        server = PageServer.start(folder.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void servesThePageUnderTheStorageHost() throws Exception {
        try (InputStream in = new URL("https://storage.example/books/chapter_2/bibpng_7.jpeg").openStream()) {
            assertArrayEquals(Files.readAllBytes(page.toPath()), in.readAllBytes());
        }
    }

    /** ChapterPageLoader falls back to the bib_en_ name when the bibpng_ one is missing. */
    @Test(expected = FileNotFoundException.class)
    public void missingPageIsNotFound() throws Exception {
        new URL("https://storage.example/books/chapter_2/bibpng_8.jpeg").openStream().close();
    }
}
