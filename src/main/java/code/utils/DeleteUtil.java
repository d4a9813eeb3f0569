package code.utils;

import java.io.File;

/**
 * Deletes a file, or a folder with all it holds.
 */
public class DeleteUtil {
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // null for a plain file or an unreadable folder, which is then deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children's results are ignored, but a folder that still holds anything cannot be
        // deleted, so false means something stayed.
        return file.delete();
    }
}
