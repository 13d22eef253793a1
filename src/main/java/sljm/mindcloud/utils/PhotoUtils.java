/*
 * Starts the camera, gallery and crop activities with startActivityForResult, so each result comes
 * back to the calling activity's onActivityResult under the requestCode passed in. It also turns
 * image URIs into bitmaps or file paths. getPath handles a URI by kind: document URIs by their
 * provider authority, content URIs through a MediaStore DATA query in getDataColumn, and file URIs
 * directly. Anything it can't resolve gives null, and MeUtils.getRealFilePath relies on it for
 * every URI that has a scheme.
 */
package sljm.mindcloud.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 拍照、相册、裁剪
 */
public class PhotoUtils {

    /**
     * 拍照,照片写到 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, these flags give the camera app read and write access to imageUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The photo is written to imageUri, so the caller should read it from there instead of
        // from the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选图
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limits the picker to images. The chosen URI arrives as the data of the result Intent.
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪 orgUri 的图片,结果写到 desUri
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // Needs an installed activity that handles this crop action, or startActivityForResult
        // throws ActivityNotFoundException. The output is width × height at the aspect ratio
        // aspectX:aspectY.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data off, the cropped image is read from desUri and not from the result
        // Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 读取图片,读不到时返回 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            // Any failure, such as a missing file or a permission error, is logged through
            // LogUtils.e and turned into null.
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            LogUtils.e("读取图片失败 " + e);
            return null;
        }
    }

    /**
     * uri 对应的文件路径,找不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:rest, for example primary:DCIM/a.jpg or image:42.
            // split[1] is the second colon-separated part.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // For external storage the type part (primary) is ignored, so primary:DCIM/a.jpg
                // maps to the storage root plus /DCIM/a.jpg.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For media documents the second part is a MediaStore row id, so image:42 looks up
                // _ID=42 among external images.
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            // Documents from any other provider are not resolved.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // query may return null, which gives a null path. A cursor with no rows also gives null.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            // The cursor is closed in finally, even when the column lookup throws.
            cursor.close();
        }
    }
}
