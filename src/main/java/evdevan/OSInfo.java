/*
 * Classifies the platform by whether the os.name property starts with Windows.
 */
package evdevan;

public class OSInfo {

    public enum OS {
        WINDOWS, OTHER
    }

    public static OS getOs() {
        return System.getProperty("os.name").startsWith("Windows") ? OS.WINDOWS : OS.OTHER;
    }

}
