/*
 * Writes tagged messages to logcat by level and appends timestamped lines to a text file. logLevel
 * 6 is above every threshold used, so logError, logWarn and log all print under the tag devlog.
 * writeLogFile makes sure the folder and file exist through createFile, then appends one line.
 */
package com.briralix.date.emoji.util;

import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger {

    private static String tag = "devlog";
    private static int logLevel = 6;

    public static File createFile(String folderPath, String fileName){
        makeDir(folderPath);
        File targetFile = null;
        try {
            // The path is folderPath plus fileName with nothing between, so folderPath must end
            // with a separator.
            targetFile = new File(folderPath + fileName);
            if(!targetFile.exists()){
                targetFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetFile;
    }

    public static void logError(String str){
        if (logLevel >= 5) Log.e(tag, str);
    }

    public static void makeDir(String dir) {
        try {
            File fp = new File(dir);
            if (!fp.exists()) {
                // mkdir creates only the last directory level; with a missing parent it returns
                // false and nothing is reported.
                fp.mkdir();
            }

        } catch (Exception e) {
            Log.i("error:", e+"");
        }

    }

    public static void logWarn(String str){
        if (logLevel >= 4) Log.w(tag, str);
    }

    public static void log(String str){
        if (logLevel >= 3) Log.i(tag, str);
    }


    public static void writeLogFile(String log){
        String logTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String folder = "/sdcard/Test/";
        String fileName = "log.txt";
        createFile(folder, fileName);
        String filePathName = folder + fileName;

        // The timestamp is joined directly to the message with no separator, and each entry ends
        // with CRLF.
        log = logTime + log + "\r\n";

        try{
            File file = new File(filePathName);
            if(!file.exists()){
                Log.d("TestFile", "Create the file:" + filePathName);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode rwd writes content synchronously to storage; seeking to the current length
            // turns the write into an append.
            RandomAccessFile randomFile = new RandomAccessFile(file, "rwd");
            randomFile.seek(file.length());
            randomFile.write(log.getBytes());
            randomFile.close();
        }catch(Exception e){
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

}
