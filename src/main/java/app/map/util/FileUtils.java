/*
 * Filesystem and stream helpers: closing a Closeable while ignoring its IOException, deleting a
 * directory tree without recursion, reading a stream fully into memory, and making sure a path is
 * a directory. readAllBytes relies on closeQuietly to release its buffer stream. The path-based
 * methods take strings and give their outcome as a boolean instead of throwing.
 */
package app.map.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class FileUtils {

    /**
     * A null argument is ignored, and an IOException from close is dropped, so this can sit in a
     * finally block without masking the original exception.
     */
    public final static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * 迭代删除文件夹
     *
     * @param dirPath 要删除的路径
     * @return 路径为空返回false，否则返回true
     */
    public static boolean deleteRecursively(String dirPath) {
        // A null or empty path returns false before any filesystem access.
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        // The stack holds paths still to process. The visited set marks directories whose contents
        // were already handled, so the next visit deletes them.
        Stack<String> stack = new Stack<String>();
        Set<String> visited = new HashSet<String>();
        stack.push(dirPath);
        while (!stack.isEmpty()) {
            String tempPath = stack.peek();
            File dir = new File(tempPath);
            // A path that no longer exists is simply popped, so a missing root still ends with
            // true.
            if (dir.exists() == false) {
                stack.pop();
                continue;
            }

            // A directory stays on the stack until a later visit, which deletes it if it can and
            // pops it. The first visit deletes its files and pushes its subdirectories above it, so
            // children go before the parent.
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                // The directory is deleted and popped when listing fails, when it is empty, or
                // when add returns false because this is its second visit. Example: a root holding
                // file f and directory d. The first visit deletes f and pushes d. Then d is
                // emptied, deleted and popped. The root's second visit finds it already in visited
                // and deletes it.
                if (files == null || files.length == 0 || !visited.add(tempPath)) {
                    dir.delete();
                    stack.pop();
                    continue;
                } else {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            stack.push(file.getAbsolutePath());
                        } else {
                            file.delete();
                        }
                    }
                }
            } else {
                dir.delete();
                stack.pop();
            }
        }
        // Returns true whatever the individual delete calls returned; only a null or empty path
        // gives false.
        return true;
    }

    public final static byte[] readAllBytes(InputStream input) {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            int bufferSize = 1024 * 4;
            byte[] buffer = new byte[bufferSize];
            int curr = 0;
            while (true) {
                // Each read fills up to 4096 bytes and returns -1 at end of stream; only curr
                // bytes are copied, so short reads are handled. The input stream is not closed
                // here, so the caller keeps ownership of it.
                curr = input.read(buffer, 0, bufferSize);
                if (curr == -1) {
                    break;
                }
                os.write(buffer, 0, curr);
            }

            os.flush();
            return os.toByteArray();

        } catch (IOException e) {
            Log.e("tencentmapsdk", "IO:"+e.toString());
        } finally {
            closeQuietly(os);
        }

        // Reached only after an IOException, so callers must tell null apart from an empty array.
        return null;
    }

    /**
     * 确保目录存在，路径为文件时先删除该文件
     */
    public static boolean ensureDirectory(String dirPath) {
        boolean rst = false;
        if (TextUtils.isEmpty(dirPath)) {
            return rst;
        }
        try {
            File dir = new File(dirPath);
            // An existing directory returns true untouched. An existing regular file is deleted,
            // and then mkdirs creates the directory and any missing parents. The result is
            // whatever mkdirs returns, and any exception gives false.
            if (dir.exists() && dir.isDirectory()) {
                rst = true;
            } else {
                if (dir.exists() && dir.isFile()) {
                    dir.delete();
                }
                rst = dir.mkdirs();
            }
        } catch (Exception e) {
        }
        return rst;
    }
}
