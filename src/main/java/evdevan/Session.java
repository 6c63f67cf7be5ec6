package evdevan;

import java.io.File;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Session {

    /**
     * Order matters: hasRole compares positions in this list, so each later role outranks every
     * earlier one.
     */
    static List<String> roles = Arrays.asList("user", "superuser", "admin", "superadmin");
    private static final SecureRandom RANDOM = new SecureRandom();
    public String id;
    public String user_id;
    public String role;
    /**
     * Epoch milliseconds, set at construction and refreshed on every hasRole call.
     */
    public long last_access;
    public String client;
    public String data_dir;
    public String temp_dir;

    public Session(String user_id, String role, String client) {
        this.user_id = user_id;
        last_access = new Date().getTime();
        this.id = newId();
        this.role = role;
        setClient(client);
    }

    /**
     * Hex-encodes 16 random bytes as two lowercase digits each, giving a 32-character id; a
     * negative byte prints as its unsigned value, so -1 becomes "ff".
     */
    private static String newId() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * A null or empty client returns early and keeps any earlier client and directories, which are
     * still null right after construction.
     */
    public void setClient(String client) {
        if (client == null || client.isEmpty()) {
            return;
        }
        this.client = client;
        this.data_dir = EvdeVan.app_dir + "data/" + client + "/";
        if (OSInfo.getOs() == OSInfo.OS.WINDOWS) {
            this.temp_dir = data_dir + "temp/";
        } else {
            // Off Windows the temp directory sits under /tmp, not inside the data directory.
            this.temp_dir = "/tmp/licence_conformity/" + client + "/temp/";
        }
        File dir = new File(this.data_dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        dir = new File(this.temp_dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public boolean hasRole(String role) {
        last_access = new Date().getTime();
        // indexOf gives -1 for an unlisted name: session "admin" (2) passes a "user" (0) check,
        // and every session passes an unlisted required role (-1).
        int role_index = roles.indexOf(role);
        int session_role_index = roles.indexOf(this.role);
        return session_role_index >= role_index;
    }

}
