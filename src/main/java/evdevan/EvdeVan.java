/*
 * Holds process-wide state: the working-directory base path and active session.
 */
package evdevan;

public class EvdeVan {

    public static String app_dir = System.getProperty("user.dir") + "/";
    public static Session current_session;

}
