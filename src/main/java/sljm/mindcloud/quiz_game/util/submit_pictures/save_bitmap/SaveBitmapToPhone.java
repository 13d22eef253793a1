/*
 * Writes a Bitmap as a JPEG at quality 30 into a folder, creating the folder if it is missing, and
 * returns the new file's path, or null when opening or writing the file throws. Both methods name
 * the file from the current time to the millisecond; saveBitmap also appends a caller-supplied
 * number so pictures saved in one batch get distinct names. After a successful write each method
 * recycles the bitmap, so callers must not draw or reuse it afterwards.
 */
package sljm.mindcloud.quiz_game.util.submit_pictures.save_bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveBitmapToPhone {

    private static final String TAG = "SaveBitmapToPhone";

    /**
     * 功能描述 保存图片到手机指定文件夹
     */
    public static String saveBitmap(Bitmap bitmap, String destPath, int progress) {
        Log.e(TAG, "开始保存图片");
        File file = new File(destPath);
        if (!file.exists()) {
            file.mkdir();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");

        // 设置文件名
        String filename = "MT" + sdf.format(new Date()) + progress
                + ".jpg";
        File mediaFile = new File(destPath, filename);// 产生文件

        try (FileOutputStream out = new FileOutputStream(mediaFile)) {
            // Quality 30 on the 0 to 100 scale gives strong compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.flush();
            out.close();

            // Recycling happens only after the write succeeds; when a catch branch returns null,
            // the bitmap is left intact.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            Log.i(TAG, "已经保存---" + mediaFile.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mediaFile.getPath();
    }

    /**
     * 功能描述 保存单张图片到手机指定文件夹
     */
    public static String saveBitmapDan(Bitmap bitmap, String destPath) {
        Log.e(TAG, "开始保存图片");
        File file = new File(destPath);
        if (!file.exists()) {
            file.mkdir();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");

        // 设置文件名
        String filename = "MT" + sdf.format(new Date())
                + ".jpg";
        File mediaFile = new File(destPath, filename);// 产生文件

        try (FileOutputStream out = new FileOutputStream(mediaFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.flush();
            out.close();

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            Log.i(TAG, "已经保存---" + mediaFile.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mediaFile.getPath();
    }

}
