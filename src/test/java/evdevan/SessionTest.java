/*
 * JUnit tests for Session ids, per-client folders, client switching and role ranking, each run
 * against a fresh temporary app_dir.
 */
package evdevan;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

public class SessionTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own base path, and the trailing slash matches the path joins asserted
        // below.
        EvdeVan.app_dir = Files.createTempDirectory("evdevan").toString() + "/";
    }

    @Test
    public void openCreatesIdAndFolders() {
        Session s = new Session("u1", "user", "acme");
        // Expects 32 lowercase hex characters, and a second session with the same arguments must
        // get a different id.
        assertTrue(s.id.matches("[0-9a-f]{32}"));
        assertNotEquals(s.id, new Session("u1", "user", "acme").id);
        assertEquals(EvdeVan.app_dir + "data/acme/", s.data_dir);
        assertTrue(new File(s.data_dir).isDirectory());
        assertTrue(new File(s.temp_dir).isDirectory());
    }

    @Test
    public void windowsTempFolderIsUnderDataFolder() {
        String os = System.getProperty("os.name");
        // Overrides os.name so OSInfo reports WINDOWS; the finally block restores it so later
        // tests see the real platform.
        System.setProperty("os.name", "Windows 10");
        try {
            Session s = new Session("u1", "user", "acme");
            assertEquals(s.data_dir + "temp/", s.temp_dir);
        } finally {
            System.setProperty("os.name", os);
        }
    }

    @Test
    public void switchClientMovesFoldersUnlessEmpty() {
        Session s = new Session("u1", "user", "acme");
        s.setClient("globex");
        assertEquals(EvdeVan.app_dir + "data/globex/", s.data_dir);
        assertTrue(new File(s.data_dir).isDirectory());
        // Empty and null client names are both expected to leave client and data_dir unchanged.
        s.setClient("");
        s.setClient(null);
        assertEquals("globex", s.client);
        assertEquals(EvdeVan.app_dir + "data/globex/", s.data_dir);
    }

    @Test
    public void hasRoleRanksOwnRole() {
        EvdeVan.current_session = new Session("u1", "admin", "acme");
        assertTrue(EvdeVan.current_session.hasRole("admin"));
        // An admin passes the lower user check but not superadmin.
        assertTrue(EvdeVan.current_session.hasRole("user"));
        assertFalse(EvdeVan.current_session.hasRole("superadmin"));
        assertFalse(new Session("u2", "user", "acme").hasRole("admin"));
    }

}
