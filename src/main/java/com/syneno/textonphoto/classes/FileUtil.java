package com.syneno.textonphoto.classes;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * A new, not yet existing image file in folderName under the app's pictures directory; the
     * folder is made when missing. Returns null when the folder can't be had.
     */
    public static File getNewFile(Context context, String folderName) {
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            return null;
        }
        File folder = new File(pictures, folderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + i + ".png");
        }
        return file;
    }
}
