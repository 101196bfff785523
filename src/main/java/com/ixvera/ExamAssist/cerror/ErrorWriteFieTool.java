/*
 * Saves a text payload as a new file in the error directory, named after the current local time,
 * and creates that directory first if it is missing.
 */
package com.ixvera.ExamAssist.cerror;

import com.ixvera.ExamAssist.config.SystemDir;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ErrorWriteFieTool {


    public static void writeToFile(String result) throws Exception  {
        String fileSavePath = SystemDir.DIR_ERROR_MSG;

        //创建目录
        File dir = new File(fileSavePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        //创建文件名称
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // The name only goes down to the second, so two calls in the same second open the same
        // file and the later write replaces the earlier text.
        String filePath = fileSavePath + File.separator + sdf.format(new Date()) + ".txt";

        File file = new File(filePath);
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(file);

        fos.write(result.getBytes());
        fos.flush();
        fos.close();
    }
}
