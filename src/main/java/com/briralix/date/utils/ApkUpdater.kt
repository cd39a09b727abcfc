/*
 * Downloads an APK from a URL into the app's files directory with FileDownloader, then hands it to
 * the system package installer. download builds a new progress dialog through showProgressDialog,
 * deletes any earlier copy of the file, and starts a task whose listener updates the shared
 * progressBar and dismisses the shared progressDialog. When the download completes, the listener
 * calls installDownloadedApk on the UI thread. That method picks a content Uri or a file Uri by
 * SDK level, and on Android 8.0 and later it calls launchInstaller when the app may not request
 * package installs.
 */
package com.briralix.date.utils

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import cn.trinea.android.common.util.ToastUtils
import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.FileDownloadListener
import com.briralix.date.R
import com.briralix.date.ui.app.ZimChatApplication_keyuan
import java.io.File

/**
 * Each instance downloads to one fixed apkFile, so a second download deletes and overwrites the
 * first one's file.
 */
class ApkUpdater {
    val logTag = "hzl"
    /**
     * Both fields are replaced on every showProgressDialog call, so the listener always works with
     * the dialog and bar from the latest call.
     */
    var progressDialog: Dialog? = null
        private set
    var progressBar: ProgressBar? = null
        private set
    private var downloadDir = ZimChatApplication_keyuan.getInstance().filesDir.path + "/jytvikoppo_dsppl.apk"
    /**
     * The file name is added straight onto downloadDir with no separator. The APK therefore sits
     * in filesDir beside the directory that createDownloadDir makes, not inside it.
     */
    private var apkPath = "$downloadDir" + "oppo_dsppl.apk"
    private val apkFile = File(apkPath)

    /**
     * mkdirs also creates any missing parent directories. A path that already exists is left
     * untouched.
     */
    fun createDownloadDir() {
        val file = File(downloadDir)
        if (!file.exists()) {
            file.mkdirs()
        }
    }



    /**
     * 下载文件
     *
     * @param url
     * @param activity
     */
    fun download(url: String, activity: AppCompatActivity) {
        // The dialog is shown before the URL is checked, so an empty URL shows it briefly and then
        // dismisses it below.
        showProgressDialog(activity)
        if (url.isEmpty()) {
            progressDialog?.dismiss()
            ToastUtils.showLong(ZimChatApplication_keyuan.getInstance(), "下载失败")
            return
        }
        // FileDownloader must be set up before getImpl is used, which is why this call comes
        // before the task is created.
        FileDownloader.setup(activity)
        createDownloadDir()
        // Deleting the old file first keeps the task from finding a leftover file at apkPath.
        if (apkFile.exists()) {
            apkFile.delete()
        }
        val task = FileDownloader.getImpl().create(url)
        // false makes apkPath the target file itself rather than a directory to download into.
        task.setPath(apkPath, false)
        task.setListener(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

            }

            //刷新进度条
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                Log.e(logTag, "progress:" + soFarBytes / totalBytes + " ")
                activity.runOnUiThread(Runnable {
                    // Multiplying by 1f first makes the division use floats. For example, 512 of
                    // 2048 bytes gives 25.0, which becomes bar progress 25.
                    val progress = soFarBytes * 1f / totalBytes * 100
                    Log.e(logTag, "progress  soFarBytes:" + soFarBytes + " ")
                    Log.e(logTag, "progress  totalBytes:" + totalBytes + " ")
                    progressBar?.progress = progress.toInt()
                })
            }

            override fun blockComplete(task: BaseDownloadTask) {
            }

            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}

            //显示进度弹窗
            override fun started(task: BaseDownloadTask?) {
                // Dialog work is posted through runOnUiThread, as in the other callbacks that
                // touch the dialog.
                activity.runOnUiThread(Runnable { progressDialog?.show() })
                super.started(task)
            }

            override fun connected(task: BaseDownloadTask, etag: String, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}

            //提示下载成功，关闭弹窗并安装
            override fun completed(task: BaseDownloadTask) {
                // The toast uses the application context, so it does not depend on the activity
                // still being alive.
                ToastUtils.showLong(ZimChatApplication_keyuan.getInstance(), "下载成功")
                activity.runOnUiThread(Runnable {
                    progressDialog?.dismiss()
                    installDownloadedApk(activity)
                })
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                Log.e("hzl","warn + task")
            }

            //关闭弹窗并打印异常
            override fun error(task: BaseDownloadTask, e: Throwable) {
                // The dialog is closed but no toast is shown here, unlike warn.
                activity.runOnUiThread(Runnable { progressDialog?.dismiss() })
                e.printStackTrace()
            }

            //关闭弹窗并提示下载失败
            override fun warn(task: BaseDownloadTask) {
                activity.runOnUiThread(Runnable { progressDialog?.dismiss() })
                ToastUtils.showLong(ZimChatApplication_keyuan.getInstance(), "下载失败")
            }
        })
        task.start()
    }

    /**
     * 文件下载进度条加载
     *
     * @param context
     */
    fun showProgressDialog(context: AppCompatActivity) {
        // setCancelable(false) below means the user cannot dismiss this dialog. Only the listener
        // callbacks or the empty-URL check close it.
        progressDialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_progressbar_keyuan, null)
        progressBar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        val gifLoading = view.findViewById<View>(R.id.gifLoading) as ImageView
        Glide.with(context).load(R.mipmap.loading).into(gifLoading)
        progressDialog?.setContentView(view)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    private fun installDownloadedApk(aty: AppCompatActivity) {
        // Installing needs the file the task wrote at apkPath, so a missing file stops here with a
        // toast.
        if (!apkFile.exists()){
            Toast.makeText(ZimChatApplication_keyuan.getInstance(),"文件不存在",Toast.LENGTH_SHORT).show()
            return
        }
        val install = Intent(Intent.ACTION_VIEW)
        val file = apkFile
        if (file != null) {
            try {
                // From Android 7.0 the file is shared through a FileProvider content Uri with a
                // read grant. getUriForFile throws when the authority or path is not configured,
                // and the catch below handles that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Assigning flags replaces any earlier value, so NEW_TASK has to be added
                    // afterwards with addFlags.
                    install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val uri =
                        FileProvider.getUriForFile(
                            ZimChatApplication_keyuan.getInstance(),
                            "com.jytvik.chat.fileProvider",
                            apkFile
                        )
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    install.setDataAndType(uri, "application/vnd.android.package-archive")
                    //判断安卓8.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //判断是否获取了安装权限
                        val b = ZimChatApplication_keyuan.getInstance().packageManager.canRequestPackageInstalls()
                        // Without install permission, launchInstaller starts the installer from
                        // the activity and finishes it, and the code below is skipped.
                        if (!b) {
                            launchInstaller(aty)
                            return
                        }
                    }
                } else {
                    // Before Android 7.0 a plain file Uri is used and no read grant is set.
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Starting only when some activity resolves the intent avoids an
                // ActivityNotFoundException. The activity finishes only in that case.
                if (ZimChatApplication_keyuan.getInstance().packageManager.queryIntentActivities(install, 0).size > 0) {
                    ZimChatApplication_keyuan.getInstance().startActivity(install)
                    aty.finish()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun launchInstaller(aty: AppCompatActivity) {
        val imageUri =
            FileProvider.getUriForFile(
                ZimChatApplication_keyuan.getInstance(),
                "com.jytvik.chat.fileProvider",
                apkFile
            )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(imageUri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        aty.startActivity(intent)
        aty.finish()
    }
}
